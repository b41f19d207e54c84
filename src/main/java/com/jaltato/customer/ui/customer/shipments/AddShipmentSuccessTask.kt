/*
 * Shows the given message as a success on the fragment's context, then navigates its NavController
 * to the shipmentsFragment destination id.
 */
package com.jaltato.customer.ui.customer.shipments

import androidx.navigation.fragment.findNavController

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

class AddShipmentSuccessTask(private val fragment: ShipmentsFragment, private val msg: String) {
    fun run() {
        Helper.showSuccessMessage(fragment.requireContext(), msg)
        fragment.findNavController().navigate(R.id.shipmentsFragment)
    }
}
