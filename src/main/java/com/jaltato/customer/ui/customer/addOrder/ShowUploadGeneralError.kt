/*
 * Shows the generic error_general string resource as an error message, with no detail from the
 * failure.
 */
package com.jaltato.customer.ui.customer.addOrder

import android.content.Context

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal fun AddOrderActivity.showUploadGeneralError(context: Context?) {
    Helper.showErrorMessage(context, getString(R.string.error_general))
}
