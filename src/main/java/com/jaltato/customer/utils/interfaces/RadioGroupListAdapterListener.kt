/*
 * Receives the Lookup chosen in a radio-style list.
 */
package com.jaltato.customer.utils.interfaces

import com.jaltato.customer.data.model.Lookup

interface RadioGroupListAdapterListener {
    fun onItemSelected(lookup: Lookup)
}
