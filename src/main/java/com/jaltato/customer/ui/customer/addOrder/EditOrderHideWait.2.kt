package com.jaltato.customer.ui.customer.addOrder

internal suspend fun editOrderHideWait(activity: AddOrderActivity) {
    // Only dismisses the wait dialog and shows no message either way.
    activity.hideWaitDialog()
}
