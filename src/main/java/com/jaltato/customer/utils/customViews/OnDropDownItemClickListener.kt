/*
 * Callback for a picked dropdown item together with its DropdownTag.
 */
package com.jaltato.customer.utils.customViews

import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.utils.DropdownTag

interface OnDropDownItemClickListener {
    fun onItemClick(item: DropdownItem, tag: DropdownTag)
}
