package com.jaltato.customer.ui.admin.reports

import com.jaltato.customer.api.requests.DeliverMassCodReportRequestBody

/**
 * Actions on a COD report card (CodCustomerAdapter) and on the deliver dialog, handled by
 * AdminReportsFragment.
 */
interface AdminReportsDelegate {
    fun printMassCodReport(reportId: Long)
    fun exportMassReport(reportId: Long)
    fun sortMassReport(reportId: Long)
    fun showDeliverMassReportDialog(reportId: Long)
    fun deliverMassReport(reportId: Long, body: DeliverMassCodReportRequestBody)
}
