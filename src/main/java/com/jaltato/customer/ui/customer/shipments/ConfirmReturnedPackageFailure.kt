/*
 * Shows the exception's message as an error, or its stack trace when the message is null or empty,
 * and does nothing when `mContext` is null.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper

fun ShipmentsFragment.confirmReturnedPackageFailure(e: Exception) {
  if (mContext == null)
    return

  if (e.message != null && e.message!!.length > 0) {
    Helper.showErrorMessage(mContext!!, e.message)
  } else {
    Helper.showErrorMessage(mContext!!, e.stackTraceToString())
  }
}
