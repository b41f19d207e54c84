package com.jaltato.customer.data.model

/**
 * Base of every item a dropdown list shows; the row text is the item's toString().
 * describeContents serves the Parcelable subclasses that do not declare it.
 */
open class DropdownItem {
    open fun describeContents(): Int = 0
}
