package com.jaltato.customer.ui.customer.shipments

import android.view.View
import androidx.lifecycle.Observer
import com.jaltato.customer.databinding.FragmentShipmentsBinding

/**
 * Shows the selection controls with the selected count, and hides them when nothing is selected.
 */
internal fun initDataObserver(binding: FragmentShipmentsBinding, fragment: ShipmentsFragment) = Observer<Int> { count ->
    binding.containerSelectedItemsControls.visibility = if (count > 0) View.VISIBLE else View.GONE
    binding.textSelectedShipmentsCount.text = count.toString()
}
