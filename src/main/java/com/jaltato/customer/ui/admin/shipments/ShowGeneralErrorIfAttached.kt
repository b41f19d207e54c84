/*
 * Shows the generic error string only when the fragment's mContext is non-null; when it is null,
 * nothing is shown and nothing throws.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

class ShowGeneralErrorIfAttached(private val fragment: AdminShipmentsFragment) {

    suspend fun run(){
        fragment.mContext?.let {
            Helper.showErrorMessage(
                it,
                fragment.getString(R.string.error_general)
            )
        }
    }
}
