/*
 * Takes a selected-item count and shows the selection controls with that count, or hides them when
 * the count is zero or less.
 */
package com.jaltato.customer.ui.admin.shipments

import android.view.View
import com.jaltato.customer.databinding.FragmentAdminShipmentsBinding

internal class SelectedCountObserver(val binding: FragmentAdminShipmentsBinding) : (Int) -> Unit {
    override fun invoke(selectedItemCount: Int) {
        if(selectedItemCount > 0) {
            // Visibility is switched only from GONE, so any other state is left as it is.
            if(binding.containerSelectedItemsControls.visibility == View.GONE)
                binding.containerSelectedItemsControls.visibility = View.VISIBLE


            binding.textSelectedShipmentsCount.text = selectedItemCount.toString()
        } else {
            // The count text keeps its last value while the container is hidden.
            binding.containerSelectedItemsControls.visibility =  View.GONE
        }
    }
}
