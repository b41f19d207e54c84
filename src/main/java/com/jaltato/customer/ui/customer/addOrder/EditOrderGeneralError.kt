/*
 * Shows the app's general error string as an error message on the add-order screen.
 */
package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal suspend fun editOrderGeneralError(activity: AddOrderActivity) {
    Helper.showErrorMessage(activity, activity.getString(R.string.error_general))
}
