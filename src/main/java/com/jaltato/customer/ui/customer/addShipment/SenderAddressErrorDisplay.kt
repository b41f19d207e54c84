/*
 * Shows an exception in an error message on the fragment's activity, falling back to the full
 * stack trace when the message is null or empty.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.utils.Helper

internal class SenderAddressErrorDisplay(
    val e : Exception,
    val fragment: AddShipmentFragment
)
{
    /**
     * requireActivity throws if the fragment is not attached.
     */
    fun run()
    {
        if (e.message != null && e.message!!.isNotEmpty()) {
            Helper.showErrorMessage(
                fragment.requireActivity(),
                e.message
            )
        } else {
            Helper.showErrorMessage(
                fragment.requireActivity(),
                e.stackTraceToString()
            )
        }
    }

}
