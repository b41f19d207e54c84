package com.jaltato.customer.api.responses

import com.jaltato.customer.data.model.Notification

/**
 * One page of the customer's notifications, with the count of all of them.
 */
data class GetNotificationsResponse(
    val notificationsList: ArrayList<Notification> = arrayListOf(),
    val totalRecordsNo: Int = 0
)
