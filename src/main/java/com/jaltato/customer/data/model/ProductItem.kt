package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A product line of a fulfilment order: the product, the quantity ordered and, once the order is
 * worked on, how many were picked and packed. Parcelled as its JSON text.
 */
data class ProductItem(
    var id: Long? = null,
    var productId: Long? = null,
    var name: String? = null,
    var sku: String? = null,
    @SerializedName("customerId")
    var customerID: Long? = null,
    var customerName: String? = null,
    var warehouseName: String? = null,
    var engName: String? = null,
    var onHandQuantity: Int? = null,
    var quantity: Int? = null,
    var sum: Double? = null,
    var pickedItemNumber: Long? = null,
    var unPickedItemNumber: Long? = null,
    var packedItemNumber: Long? = null
) : Parcelable {

    /**
     * A new line for a product picked from the products list.
     */
    constructor(
        customerID: Long?,
        productID: Long?,
        productName: String?,
        productSKU: String?,
        customerName: String?,
        warehouseName: String?,
        engName: String?,
        onHandQuantity: Int?
    ) : this(
        productId = productID,
        name = productName,
        sku = productSKU,
        customerID = customerID,
        customerName = customerName,
        warehouseName = warehouseName,
        engName = engName,
        onHandQuantity = onHandQuantity
    )

    /**
     * A line can be ordered once it names a product and asks for at least one of it.
     */
    fun isValid(): Boolean = productId != null && (quantity ?: 0) > 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toParcelJson())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : JsonParcelCreator<ProductItem>(ProductItem::class.java)
}
