/*
 * Shows the "error" field of a parsed API error object. A missing key shows an empty string, and
 * nothing is shown without a context.
 */
package com.jaltato.customer.ui.customer.summary

import com.jaltato.customer.utils.Helper

import org.json.JSONObject

class ShowFinancialApiErrorTask(
    private val fragment: SummaryFragment,
    private val jObjError: JSONObject
) {
    fun run() {
        if (fragment.mContext != null) {
            Helper.showErrorMessage(fragment.mContext!!, jObjError.optString("error"))
        }
    }
}
