/*
 * Builds an add-receipt dialog from the activity's selected method, method lists and loaded
 * images, keeps it on the activity, then shows it.
 */
package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.ui.shared.dialogs.AddReceiptDialog

class ShowAddReceiptDialog(
    val activity: CustomerWalletActivity
) {

    operator fun invoke() {
        activity.addReceiptDialog = AddReceiptDialog(
            activity,
            activity,
            activity.selectedCodMethod,
            activity.codMethodsList,
            activity.codMethodsListDynamic,activity.loadedImagesList
        )
        activity.addReceiptDialog!!.showDialog()
    }
}
