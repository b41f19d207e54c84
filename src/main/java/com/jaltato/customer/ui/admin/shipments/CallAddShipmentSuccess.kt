/*
 * Shows the given success message, then navigates to the adminShipmentsFragment destination
 * through the fragment's NavController.
 */
package com.jaltato.customer.ui.admin.shipments

import androidx.navigation.fragment.findNavController

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal class CallAddShipmentSuccess(
    private val fragment: AdminShipmentsFragment,
    private val msg: String
) {

    fun run() {
        Helper.showSuccessMessage(fragment.requireContext(), msg)
        // findNavController throws if the fragment has no NavController.
        fragment.findNavController().navigate(R.id.adminShipmentsFragment)
    }
}
