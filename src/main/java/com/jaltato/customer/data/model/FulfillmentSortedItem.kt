package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A product's stock as sorted in a warehouse: quantities, category and location. Parcelled as its
 * JSON text.
 */
data class FulfillmentSortedItem(
    val id: Long? = null,
    val name: String? = null,
    val sku: String? = null,
    val quantity: Long? = null,
    val committedQuantity: Long? = null,
    val quantityInLocation: Long? = null,
    val category: String? = null,
    val warehouseName: String? = null,
    val image: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toParcelJson())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : JsonParcelCreator<FulfillmentSortedItem>(FulfillmentSortedItem::class.java)
}
