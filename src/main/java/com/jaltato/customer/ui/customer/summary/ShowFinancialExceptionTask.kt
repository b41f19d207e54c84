/*
 * Shows a financial request's exception message through Helper when the fragment has a context. It
 * falls back to the stack trace text when the message is null or empty.
 */
package com.jaltato.customer.ui.customer.summary

import com.jaltato.customer.utils.Helper

class ShowFinancialExceptionTask(
    private val fragment: SummaryFragment,
    private val exception: Exception
) {
    fun run() {
        if (fragment.mContext != null) {
            if (exception.message != null && exception.message!!.isNotEmpty()) {
                Helper.showErrorMessage(fragment.mContext!!, exception.message)
            } else {
                Helper.showErrorMessage(fragment.mContext!!, exception.stackTraceToString())
            }
        }
    }
}
