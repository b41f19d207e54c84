/*
 * Leaves the screen through back navigation, then shows the order-edited success message through
 * Helper.
 */
package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal suspend fun editOrderSuccessMessage(activity: AddOrderActivity) {
    activity.onBackPressed()
    Helper.showSuccessMessage(activity, activity.getString(R.string.success_order_edited))
}
