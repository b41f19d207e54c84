/*
 * Hides the swap wait dialog by delegating to the fragment's shared hideWaitDialog.
 */
package com.jaltato.customer.ui.admin.shipments

fun AdminShipmentsFragment.hideSwapWaitDialog(){
    hideWaitDialog()

}
