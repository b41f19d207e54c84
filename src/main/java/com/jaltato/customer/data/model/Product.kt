package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A product kept in a fulfilment warehouse, with the quantity on hand. Parcelled as its JSON text.
 */
data class Product(
    val id: Long,
    val name: String? = null,
    val sku: String? = null,
    val customerId: Long? = null,
    val customerName: String? = null,
    val warehouseName: String? = null,
    val onHandQuantity: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toParcelJson())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : JsonParcelCreator<Product>(Product::class.java)
}
