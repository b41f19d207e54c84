package com.jaltato.customer.ui.customer.shipments

/**
 * Swap-flow name for hiding the wait dialog; it only calls hideWaitDialog.
 */
internal fun ShipmentsFragment.hideSwapWaitDialog() {
    hideWaitDialog()
}

/**
 * Touches the dialog, so the shown callers call it on Main.
 */
@JvmName("hideSwapWaitDialogOf") // the extension above has the same JVM signature
fun hideSwapWaitDialog(fragment: ShipmentsFragment) {
    fragment.hideWaitDialog()
}
