/*
 * Reacts to emitted text in the sender-address dialog by running an address search on the UI
 * thread against the dialog's list adapter.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.databinding.DialogSenderAddressesBinding
import io.reactivex.rxjava3.functions.Consumer

internal class SenderSearchConsumer(
    private val binding: DialogSenderAddressesBinding,
    private val fragment: AddShipmentFragment
) : Consumer<CharSequence> {

    /**
     * Searches by the field's text only while the field is focused and the emitted text is
     * non-empty; otherwise it passes null as the query.
     */
    override fun accept(charSequence: CharSequence) {
        if (binding.etSearch.hasFocus() && charSequence.isNotEmpty()) {
            fragment.requireActivity().runOnUiThread {
                fragment.searchSenderAddresses(
                    binding.etSearch.text.toString(),
                    binding.rvSenderAddresses.adapter as SenderAddressesListAdapter
                )
            }
        } else {
            fragment.requireActivity().runOnUiThread {
                fragment.searchSenderAddresses(
                    null,
                    binding.rvSenderAddresses.adapter as SenderAddressesListAdapter
                )
            }
        }
    }
}
