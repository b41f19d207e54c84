/*
 * Hands an already-fetched financial cards response to the summary fragment for binding.
 */
package com.jaltato.customer.ui.customer.summary

import com.jaltato.customer.api.responses.GetFinancialCardsResponse

class BindFinancialCardsTask(
    private val fragment: SummaryFragment,
    private val data: GetFinancialCardsResponse
) {
    fun run() {
        fragment.bindFinancialCardsData(data)
    }
}
