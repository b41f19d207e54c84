/*
 * Saves the package for editing and registers the fragment as the barcode listener before the
 * scanner opens. The scanner opens only if getCameraPermission(2) returns true.
 * bottomNavForEdit(false) on the host activity runs either way.
 */
package com.jaltato.customer.ui.admin.shipments

import android.content.Intent
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper

fun AdminShipmentsFragment.showEditInvoiceScreen(data: Package) {
    SharedPreferenceWrapper.saveShipmentForEdit(data)
    BarcodeScanActivity.setBarcodeScanListener(this)
    if(getCameraPermission(2) == true) {
        requireActivity().startActivity(Intent(requireActivity(), BarcodeScanActivity::class.java))
    }
    (requireActivity() as AdminMainActivity).bottomNavForEdit(false)
}
