/*
 * Hides the summary fragment's wait dialog with a single fragment call.
 */
package com.jaltato.customer.ui.customer.summary

class HideWaitDialogTask(private val fragment: SummaryFragment) {
    fun run() {
        fragment.hideWaitDialog()
    }
}
