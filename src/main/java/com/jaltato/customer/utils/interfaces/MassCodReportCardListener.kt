/*
 * Print or confirm actions, each given a report id that may be null.
 */
package com.jaltato.customer.utils.interfaces

interface MassCodReportCardListener {
    fun onPrintMassCodReportPdf(reportId: Long?)
    fun onConfirmMassCodReport(reportId: Long?)
}
