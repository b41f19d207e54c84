/*
 * Fills the promo dropdown once the fragment's promo list has loaded, and clears any earlier promo
 * choice either way. A non-empty list gets a placeholder entry at index 0, which is shown in the
 * field as orange text, and the cost label is reset to zero. An empty list is replaced by a single
 * "No data found" entry. In both cases a new DropdownListAdapter, tagged CUSTOMERS_PROMO and given
 * this fragment, is bound to the list.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.jaltato.customer.R
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter

suspend fun AddShipmentFragment.customersPromoLoaded() {
    if (customersPromoList.isNotEmpty()) {
        // This inserts into the shared list itself, so running this twice on the same list adds a
        // second placeholder.
        customersPromoList.add(0, Lookup("-1", "Select promo"))
        selectedCustomerPromo = null

        val message: CharSequence? = customersPromoList.get(0).value
        val hinted = SpannableString(message)
        val color = ContextCompat.getColor(requireContext(), R.color.inProgressOrange)
        val foregroundSpan = ForegroundColorSpan(color)
        // The span runs from 0 to the placeholder's length, so the whole hint is drawn in orange.
        hinted.setSpan(foregroundSpan, 0, message!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.etPromos.editText!!.setText(hinted)
        // TYPE_NULL blocks typing; the value comes only from the dropdown.
        binding.etPromos.editText!!.inputType = InputType.TYPE_NULL
        binding.tvPackageCost.text = "${getStringForFragment(R.string.delivery_cost)} 0.0"
    } else {
        binding.etPromos.editText!!.setText("")
        binding.etPromos.editText!!.inputType = InputType.TYPE_NULL
        selectedCustomerPromo = null
        // The list is replaced rather than cleared, so the adapter below shows exactly one row.
        customersPromoList = arrayListOf(Lookup("-1", "No data found"))
    }

    //update customersPromoList adapter
    binding.dropdownPromos.rvDropdownList.run {
        // A new adapter is built instead of updating the old one, so it always binds to the
        // current list object, which the empty branch replaces.
        layoutManager = LinearLayoutManager(this.context)
        adapter = DropdownListAdapter(customersPromoList,this@customersPromoLoaded, DropdownTag.CUSTOMERS_PROMO)
    }
}
