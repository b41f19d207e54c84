/*
 * Shows a success message, then navigates to the admin shipments destination.
 */
package com.jaltato.customer.ui.admin.shipments

import androidx.navigation.fragment.findNavController

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

fun AdminShipmentsFragment.showSwapSuccess(msg: String) {
    // requireContext throws if the fragment is not attached.
    Helper.showSuccessMessage(
        requireContext(),
        msg
    )

    findNavController().navigate(R.id.adminShipmentsFragment)
}
