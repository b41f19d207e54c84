/*
 * Base fragment with shared helpers for screens hosted by JaltaToActivity. Wait-dialog calls are
 * forwarded to that activity, strings are read from the app-wide resources, and the profile sheet
 * is picked by the build's company id. Each permission helper returns true only when the checked
 * permission is already granted. Otherwise it starts an asynchronous system request and returns
 * false at once. The caller has to handle the answer in onRequestPermissionsResult and then call
 * again.
 */
package com.jaltato.customer.utils

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jaltato.customer.BuildConfig
import com.jaltato.customer.ui.bottomSheets.ProfileBottomSheet
import com.jaltato.customer.ui.bottomSheets.customProfileSheets.WasilniExpressProfileBottomSheet

open class JaltaToFragment : Fragment() {

    /**
     * Detached fragments and hosts other than JaltaToActivity get a silent no-op, not a crash.
     */
    open fun showWaitDialog() {
        try {
            if (requireActivity() is JaltaToActivity) {
                (requireActivity() as JaltaToActivity).showWaitDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors showWaitDialog, so a hide on a detached fragment is dropped too, and the dialog
     * stays up until the activity hides it some other way.
     */
    open fun hideWaitDialog() {
        try {
            if (requireActivity() is JaltaToActivity) {
                (requireActivity() as JaltaToActivity).hideWaitDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up through JaltaToApp.instance rather than the fragment's own context, so it never
     * calls requireContext.
     */
    open fun getStringForFragment(resId: Int): String {
        return JaltaToApp.instance.resources.getString(resId)
    }

    /**
     * Never returns null despite the nullable type; true means granted now, and false means either
     * no context or a request with the fixed code 3 was just started.
     */
    open fun getLocationPermission(): Boolean? {
        // Without a context the permission can neither be checked nor requested, so a detached
        // fragment just reports false.
        if (context == null) return false

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            // The dialog result comes back later, so the false below is returned before the user
            // answers.
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ),
                3
            )
        }
        return false
    }

    /**
     * Same flow as location, but the caller supplies the request code, which lets
     * onRequestPermissionsResult tell separate camera requests apart.
     */
    open fun getCameraPermission(requestCode: Int): Boolean? {
        if (context == null) return false

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.CAMERA
                ),
                requestCode
            )
        }
        return false
    }

    open fun getCameraAndStoragePermissions(requestCode: Int): Boolean? {
        if (context == null) return false

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            // Both permissions go into one system request under the caller's code.
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA
                ),
                requestCode
            )
        }
        return false
    }


    open fun getStoragePermission(requestCode: Int): Boolean? {
        if (context == null) return false

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            // Only storage write access is requested here, under the caller's code.
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                requestCode
            )
        }
        return false
    }

    /**
     * Both variants are shown on the activity's fragment manager with the same tag, so the sheet
     * outlives this fragment; requireActivity throws if the fragment is detached.
     */
    open fun openProfileBottomSheet() {
        if (BuildConfig.company_id == CompaniesIds.wasilniExpress.value) {
            WasilniExpressProfileBottomSheet().show(
                requireActivity().supportFragmentManager,
                "exampleBottomSheet"
            )
        } else {
            ProfileBottomSheet().show(
                requireActivity().supportFragmentManager,
                "exampleBottomSheet"
            )
        }
    }

}
