/*
 * Saves the package for editing and registers the fragment as the scan listener before the scanner
 * may open, so scan results reach the fragment.
 */
package com.jaltato.customer.ui.customer.shipments

import android.content.Intent

import com.jaltato.customer.MainActivity
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper

internal class EditInvoiceStart(
    private val data: Package,
    private val fragment: ShipmentsFragment,
) {
    operator fun invoke() {
        SharedPreferenceWrapper.saveShipmentForEdit(data)
        BarcodeScanActivity.setBarcodeScanListener(fragment)
        // The scanner opens only when this returns true. The bottom navigation call below runs
        // either way.
        if (fragment.getCameraPermission(2) == true) {
            val intent = Intent(fragment.requireActivity(), BarcodeScanActivity::class.java)
            fragment.requireActivity().startActivity(intent)
        }
        (fragment.requireActivity() as MainActivity).bottomNavForEdit(false)
    }
}
