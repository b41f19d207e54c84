/*
 * Carries per-customer collection totals that Gson maps from JSON and that travel between Android
 * components as a Parcelable. writeToParcel flattens the fields in declaration order, and
 * CREATOR.createFromParcel rebuilds them by reading that same sequence, so the two methods must
 * always change together. Nullable numbers travel as a 0/1 presence flag followed by the value,
 * while strings rely on Parcel's own null handling.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CodCustomer(
    @SerializedName("customerId")
    val customerID:Long? = null,
    val customerName:String? = null,
    val city:String? = null,
    val totalReceivedCod:Double? = null,
    val receivedCodPackagesNumber:Int? = null,
    val accountantName:String? = null,
    val costSum:Double? = null,
    val totalCodWithoutCost:Double? = null,
    val id:Long? = null,
    val totalCost:Double? = null
): Parcelable{
    /**
     * Returns 0 because nothing here is a file descriptor, so no special content flags are
     * reported.
     */
    override fun describeContents(): Int {
         return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is written as an Int flag, 0 for null and 1 for present, with the
        // value following only when present; for example, customerID = 5 writes 1 then 5L, while
        // null writes just 0.
        if (customerID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(customerID)
        }
        // Strings skip the flag because writeString accepts null directly and readString returns
        // it back.
        parcel.writeString(customerName)
        parcel.writeString(city)
        if (totalReceivedCod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalReceivedCod)
        }
        if (receivedCodPackagesNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(receivedCodPackagesNumber)
        }
        parcel.writeString(accountantName)
        if (costSum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(costSum)
        }
        if (totalCodWithoutCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalCodWithoutCost)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (totalCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalCost)
        }
    }

    /**
     * The companion is named CREATOR so the class exposes the static CREATOR field that Android's
     * Parcelable machinery looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CodCustomer> {
        override fun createFromParcel(parcel: Parcel): CodCustomer {
            // Constructor arguments are evaluated left to right, so each flag check and value read
            // consumes the parcel in exactly the order writeToParcel produced; reordering either
            // side would shift every later field onto the wrong bytes.
            return CodCustomer(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<CodCustomer?> {
            return arrayOfNulls(size)
        }
    }


}
