/*
 * Actions a main context menu hands to its implementer, from opening screens to logout.
 */
package com.jaltato.customer.utils

interface MainContextMenuListener {
    fun openPaymentsActivity()
    fun openWalletActivity()
    fun openFulfillmentCenterActivity()
    fun openCalculatorActivity()
    fun openAskForDriverDialog()
    fun logout()
}
