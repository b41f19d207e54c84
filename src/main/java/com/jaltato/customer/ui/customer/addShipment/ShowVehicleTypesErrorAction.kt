/*
 * Reports an exception to the user through Helper.showErrorMessage on the fragment's host
 * activity.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.utils.Helper

class ShowVehicleTypesErrorAction(private var e: Exception, private var fragment: AddShipmentFragment) {
    operator fun invoke() {
        // A null or empty message falls back to the full stack trace text. requireActivity throws
        // if the fragment is not attached.
        if (e.message != null && !e.message.isNullOrEmpty())                             Helper.showErrorMessage(
            fragment.requireActivity(),
            e.message)
        else
            Helper.showErrorMessage(
                fragment.requireActivity(),
                e.stackTraceToString())
    }
}
