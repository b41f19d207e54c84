/*
 * Shows the app's generic error string resource, and is skipped entirely when the fragment has no
 * context.
 */
package com.jaltato.customer.ui.customer.summary

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

class ShowFinancialGeneralErrorTask(private val fragment: SummaryFragment) {
    fun run() {
        if (fragment.mContext != null) {
            Helper.showErrorMessage(fragment.mContext!!, fragment.getString(R.string.error_general))
        }
    }
}
