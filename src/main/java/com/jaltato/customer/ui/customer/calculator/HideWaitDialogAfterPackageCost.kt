/*
 * A one-line wrapper that hides the calculator activity's wait dialog.
 */
package com.jaltato.customer.ui.customer.calculator

internal fun CalculatorActivity.hideWaitDialogAfterPackageCost() {
    hideWaitDialog()
}
