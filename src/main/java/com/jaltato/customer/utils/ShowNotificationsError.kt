/*
 * Shows an exception's message to the user, or its full stack trace when the message is null or
 * empty.
 */
package com.jaltato.customer.utils

import com.jaltato.customer.utils.Helper.Companion.showErrorMessage

internal fun showNotificationsError(activity : JaltaToActivity , e: Exception) {
 if (e.message != null && e.message!!.isNotEmpty()) {
  showErrorMessage(activity, e.message!!)
 } else {
  showErrorMessage(activity, e.stackTraceToString())
 }
}
