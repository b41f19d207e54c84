/*
 * A shared base activity for the app's screens. On creation it records itself as the app's current
 * activity and plays a slide animation whose direction follows the app language; back presses play
 * the mirrored animation. The network helpers all follow one sequence: show the wait dialog, stop
 * with a message if offline, run the call on Dispatchers.IO in GlobalScope, then switch to
 * Dispatchers.Main to hide the dialog and show a bottom sheet or an error. Error bodies are read
 * as JSON, and their "error" field is shown, with a generic string as the fallback.
 */
package com.jaltato.customer.utils

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.BuildConfig
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.databinding.DialogConfirmActionBinding
import com.jaltato.customer.ui.bottomSheets.CompanyPolicyBottomSheet
import com.jaltato.customer.ui.bottomSheets.NotificationsBottomSheet
import com.jaltato.customer.ui.bottomSheets.ProfileBottomSheet
import com.jaltato.customer.ui.bottomSheets.customProfileSheets.WasilniExpressProfileBottomSheet
import com.jaltato.customer.ui.shared.login.LoginActivity
import com.jaltato.customer.utils.customViews.WaitDialog
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import maes.tech.intentanim.CustomIntent
import org.json.JSONObject
import java.lang.ref.WeakReference

abstract class JaltaToActivity : AppCompatActivity() {

    /**
     * Created on the first showWaitDialog call and reused after that. Until then it is null, so
     * hideWaitDialog does nothing.
     */
    private var waitDialog: WaitDialog? = null

    fun showWaitDialog() {
        // Skips creating or showing the dialog while the activity is finishing, so no dialog is
        // attached to a window that is closing.
        if (!isFinishing) {
            if (waitDialog == null) waitDialog = WaitDialog(this)
            waitDialog!!.showDialog()
        }
    }

    open fun hideWaitDialog() {
        waitDialog?.dismissDialog()
    }

    fun getContext(): Context { return this }

    /**
     * The same as getContext(), for callers that read it as a property.
     */
    val context: Context
        /**
         * The JvmName is needed because the default JVM getter for this property would be named
         * getContext(), which would clash with the function above.
         */
        @JvmName("contextValue") get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The weak reference lets the app-wide holder point at this activity without keeping it
        // alive after it is destroyed. It is set only in onCreate, so it names the most recently
        // created activity.
        JaltaToApp.instance.currentActivity = WeakReference(this)

        handleForwardNavigationAnimation()
    }

    override fun onBackPressed() {
        // The backward animation is set before either branch runs. It therefore plays both for a
        // fragment pop and for the default back handling.
        handleBackwardNavigationAnimation()

        // Fragments on the back stack are popped one at a time. Only when the stack is empty does
        // the default handling run, which normally closes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * On confirm, the same input and action are passed unchanged to listener.confirmAction, and
     * the dialog is dismissed after that callback returns. Cancel only dismisses the dialog.
     */
    fun showConfirmationDialog(message: String, input: Any, action: ConfirmationDialogAction, listener: ConfirmationDialogActionListener) {

        val activity = this
        // A theme id of 0 makes the builder use the default alert dialog theme from this context.
        val dialogBuilder = AlertDialog.Builder(this, 0)
        val binding: DialogConfirmActionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_confirm_action, null, false)
        dialogBuilder.setView(binding.root)
        val alertDialog = dialogBuilder.create()

        binding.textMessage.text = message

        // Policy mode is chosen by an exact match against the agree_to_policy_text string. In this
        // mode, an outside touch does not close the dialog and there is no cancel button, so
        // confirm is the only on-screen choice. The back key can still cancel, because the dialog
        // itself stays cancelable.
        if (message == getString(R.string.agree_to_policy_text)) {
            alertDialog.setCanceledOnTouchOutside(false)
            binding.buttonCancel.visibility = View.GONE

            // The message is tinted holo_blue_dark so it reads as a tappable link to the policy.
            val colorWhiteTextColor = ContextCompat.getColorStateList(this, android.R.color.holo_blue_dark)
            binding.textMessage.setTextColor(colorWhiteTextColor)

            binding.textMessage.setOnClickListener {
                // Throws a NullPointerException if no company info is stored or if its policy is
                // null.
                val companyPolicy = SharedPreferenceWrapper.getCompanyInfo()?.policy!!
                    val bottomSheet = CompanyPolicyBottomSheet(companyPolicy)
                    bottomSheet.show(activity.supportFragmentManager, "exampleBottomSheet")
            }

        } else {
            alertDialog.setCanceledOnTouchOutside(true)
        }

        binding.buttonConfirm.setOnClickListener {
            listener.confirmAction(input, action)
            alertDialog.dismiss() }
        binding.buttonCancel.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }

    private fun handleForwardNavigationAnimation() {
        // The Lingver locale string must equal AppLanguages.ARABIC.value exactly. When it does,
        // forward navigation uses RTL; any other locale uses LTR.
        if (Lingver.getInstance().getLocale().toString().equals(AppLanguages.ARABIC.value)) {
            CustomIntent.customType(this, IntentAnimation.RTL.value)
        } else {
            CustomIntent.customType(this, IntentAnimation.LTR.value)
        }
    }

    private fun handleBackwardNavigationAnimation() {
        // This is the mirror of the forward case: Arabic goes back with LTR and other languages
        // with RTL, so going back reverses the slide direction.
        if (Lingver.getInstance().getLocale().toString().equals(AppLanguages.ARABIC.value)) {
            CustomIntent.customType(this, IntentAnimation.LTR.value)
        } else {
            CustomIntent.customType(this, IntentAnimation.RTL.value)
        }
    }

    /**
     * Each call opens a fresh NotificationsBottomSheet. Its arguments carry the notifications list
     * and the totalRecordsNo count under the BundleKeys names.
     */
    fun getNotifications() {
        showWaitDialog()

        if (!Helper.isInternetAvailable(this)) {
            hideWaitDialog()
            Helper.showErrorMessage(getContext(), getString(R.string.error_check_internet_connection))
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.getApiClient().getNotifications()
                // The dialog is hidden on Main before the response is examined, so both the
                // success and the error branch start with no dialog showing.
                withContext(Dispatchers.Main) { hideWaitDialog() }

                // Success needs both a 2xx status and a non-null body. A 2xx response with an
                // empty body goes to the error branch.
                if (response.isSuccessful && response.body() != null) {
                    val result = response.body()!!
                    val notificationBottomSheet = NotificationsBottomSheet()
                    val bundle = Bundle().apply {
                        putParcelableArrayList(BundleKeys.NOTIFICATIONS_KEY.toString(), result.notificationsList)
                        putInt(BundleKeys.UNREAD_NOTIFICATIONS_COUNT.toString(), result.totalRecordsNo)
                    }
                    notificationBottomSheet.arguments = bundle
                    withContext(Dispatchers.Main) { notificationBottomSheet.show(supportFragmentManager, "exampleBottomSheet") }
                }
                else {
                    try {
                        // If the error body is null, the !! throws; if it is not valid JSON, the
                        // constructor throws. Either way the inner catch shows error_general. With
                        // org.json, optString returns an empty string when there is no "error"
                        // key.
                        val errorJSON = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) { Helper.showErrorMessage(getContext(), errorJSON.optString("error")) }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) { Helper.showErrorMessage(getContext(), getString(R.string.error_general)) }
                    }
                }

            } catch (e: Exception) {
                // The dialog is hidden again here because the exception may come from
                // getNotifications() itself, before the earlier hide ran.
                withContext(Dispatchers.Main) { hideWaitDialog() }
                // Throwable().stackTraceToString() records the trace of this logging site inside
                // the coroutine, not the trace of e.
                Helper.logException(e, Throwable().stackTraceToString())
                // Uses the exception message, or the stack trace when it is empty.
                withContext(Dispatchers.Main) { showNotificationsError(this@JaltaToActivity, e) }
            }
        }
    }

    /**
     * This mirrors getNotifications but uses the admin client. Its body is the notification list
     * itself, and the sheet is built with true. No unread count is passed.
     */
    fun getAdminNotifications() {
        showWaitDialog()

        if (!Helper.isInternetAvailable(this)) {
            hideWaitDialog()
            Helper.showErrorMessage(getContext(), getString(R.string.error_check_internet_connection))
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.getAdminApiClient().getNotifications()
                withContext(Dispatchers.Main) { hideWaitDialog() }

                if (response.isSuccessful && response.body() != null) {
                    val result = response.body()
                    val notificationBottomSheet = NotificationsBottomSheet(true)
                    val bundle = Bundle().apply {
                        // The !! cannot throw here, because the body was checked for null just
                        // above.
                        putParcelableArrayList(BundleKeys.NOTIFICATIONS_KEY.toString(), result!!)
                    }
                    notificationBottomSheet.arguments = bundle
                    withContext(Dispatchers.Main) { notificationBottomSheet.show(supportFragmentManager, "exampleBottomSheet") }
                }
                else {
                    try {
                        val errorJSON = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) { Helper.showErrorMessage(getContext(), errorJSON.optString("error")) }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) { Helper.showErrorMessage(getContext(), getString(R.string.error_general)) }
                    }
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) { hideWaitDialog() }
                Helper.logException(e, Throwable().stackTraceToString())
                withContext(Dispatchers.Main) { showAdminNotificationsError(this@JaltaToActivity, e) }
            }
        }
    }

    /**
     * isLoggedIn picks either the logged-in or the guest search, and it is also passed into that
     * search. This method shows the wait dialog but does not hide it after launching.
     */
    fun trackShipment(barcode: String, isLoggedIn: Boolean = true) {
        showWaitDialog()

        if (!Helper.isInternetAvailable(this)) {
            hideWaitDialog()
            Helper.showErrorMessage(getContext(), getString(R.string.error_check_internet_connection))
            return
        }

        if (isLoggedIn) {
            GlobalScope.launch(Dispatchers.IO) {
                searchShipmentLoggedIn(barcode, isLoggedIn, this@JaltaToActivity)
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                searchShipmentGuest(barcode, isLoggedIn, this@JaltaToActivity)
            }
        }
    }

    /**
     * The same flow as trackShipment, keyed by a numeric package id instead of a barcode.
     */
    fun trackShipmentNotification(packageId: Long, isLoggedIn: Boolean = true) {
        showWaitDialog()

        if (!Helper.isInternetAvailable(this)) {
            hideWaitDialog()
            Helper.showErrorMessage(getContext(), getString(R.string.error_check_internet_connection))
            return
        }

        if (isLoggedIn) {
            GlobalScope.launch(Dispatchers.IO) {
                searchPackageLoggedIn(packageId, isLoggedIn, this@JaltaToActivity)
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                searchPackageGuest(packageId, isLoggedIn, this@JaltaToActivity)
            }
        }
    }

    /**
     * There is a single admin path with no logged-in flag; only the connectivity check runs before
     * the launch.
     */
    fun trackAdminShipment(barcode: String) {
        showWaitDialog()

        if (!Helper.isInternetAvailable(this)) {
            hideWaitDialog()
            Helper.showErrorMessage(getContext(), getString(R.string.error_check_internet_connection))
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            searchAdminShipment(barcode, this@JaltaToActivity)
        }
    }

    /**
     * Searches an order by barcode, using the same dialog and connectivity steps as the shipment
     * helpers.
     */
    fun trackOrder(barcode: String) {
        showWaitDialog()

        if (!Helper.isInternetAvailable(this)) {
            hideWaitDialog()
            Helper.showErrorMessage(getContext(), getString(R.string.error_check_internet_connection))
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            searchOrder(barcode, this@JaltaToActivity)
        }
    }

    /**
     * Unlike the other network helpers, this one has no connectivity check first. An offline
     * failure reaches the catch block, which hides the dialog and shows the logout error.
     */
    fun callLogout() {
        showWaitDialog()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.getApiClient().logout()

                withContext(Dispatchers.Main) { hideWaitDialog() }

                if (response.isSuccessful && response.body() != null) {
                    // The logged-out flag is written after clearData, so it stays stored as false
                    // whatever clearData removes.
                    SharedPreferenceWrapper.clearData()
                    SharedPreferenceWrapper.saveIsLoggedIn(false)
                    // This runs inside the IO coroutine, not on Main.
                    navigateFromMainToLogin()
                }
                else {
                    try {
                        val errorJSON = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) { Helper.showErrorMessage(getContext(), errorJSON.optString("error")) }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) { Helper.showErrorMessage(getContext(), getString(R.string.error_general)) }
                    }
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) { hideWaitDialog() }
                withContext(Dispatchers.Main) { showLogoutError(this@JaltaToActivity, e) }
                // Here the failure is printed with printStackTrace rather than passed to
                // Helper.logException.
                e.printStackTrace()
            }
        }
    }

    /**
     * The admin counterpart of callLogout. Only the client and the error handler differ; success
     * clears the same stored data and opens the same login screen.
     */
    fun callAdminLogout() {
        showWaitDialog()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.getAdminApiClient().logout()

                withContext(Dispatchers.Main) { hideWaitDialog() }

                if (response.isSuccessful && response.body() != null) {
                    SharedPreferenceWrapper.clearData()
                    SharedPreferenceWrapper.saveIsLoggedIn(false)
                    navigateFromMainToLogin()
                } else {
                    try {
                        val errorJSON = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) { Helper.showErrorMessage(getContext(), errorJSON.optString("error")) }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) { Helper.showErrorMessage(getContext(), getString(R.string.error_general)) }
                    }
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) { hideWaitDialog() }
                withContext(Dispatchers.Main) { showAdminLogoutError(this@JaltaToActivity, e) }
                e.printStackTrace()
            }
        }
    }

    private fun navigateFromMainToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so back
        // cannot return to a logged-in screen. finish() then closes this activity as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    open fun openProfileBottomSheet() {
        // BuildConfig.company_id is fixed at build time, so each build always opens the same kind
        // of profile sheet.
        val profileBottomSheet = if (BuildConfig.company_id == CompaniesIds.wasilniExpress.value) {
            WasilniExpressProfileBottomSheet()
        } else {
            ProfileBottomSheet()
        }

        profileBottomSheet.show(supportFragmentManager, "exampleBottomSheet")
    }

    /**
     * Only the CAMERA grant is checked. If it is missing, both WRITE_EXTERNAL_STORAGE and CAMERA
     * are requested and false is returned right away; the user's answer arrives later in
     * onRequestPermissionsResult with this requestCode. The return type is nullable, but this code
     * only returns true or false.
     */
    open fun getCameraAndStoragePermissions(requestCode: Int): Boolean? {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), requestCode
            )
            return false
        }
        return true
    }

    /**
     * Returns false as soon as the request has been made. The outcome comes back through
     * onRequestPermissionsResult with the given requestCode.
     */
    open fun getStoragePermission(requestCode: Int): Boolean? {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode
            )
            return false
        }
        return true
    }
}
