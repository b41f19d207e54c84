/*
 * Shows the app's general error string when a village search fails, without any exception detail.
 */
package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

class SearchVillagesFailure(
    private val activity: AddOrderActivity
) {
    operator fun invoke() {
        Helper.showErrorMessage(activity, activity.getString(R.string.error_general))
    }
}
