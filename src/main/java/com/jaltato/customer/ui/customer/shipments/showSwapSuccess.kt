/*
 * Shows a success message, then navigates to the shipments destination. A null mContext returns
 * early, so neither step runs.
 */
package com.jaltato.customer.ui.customer.shipments

import androidx.navigation.fragment.findNavController
import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal fun ShipmentsFragment.showSwapSuccess(msg: String) {
    Helper.showSuccessMessage(mContext ?: return, msg)
    findNavController().navigate(R.id.shipmentsFragment)
}
