/*
 * Hides the summary fragment's wait dialog; it behaves the same as HideWaitDialogTask.
 */
package com.jaltato.customer.ui.customer.summary

class HideWaitDialogOnErrorTask(private val fragment: SummaryFragment) {
    fun run() {
        fragment.hideWaitDialog()
    }
}
