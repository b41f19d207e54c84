/*
 * Holds one customer's COD report totals, filled from JSON through Gson and moved between Android
 * components as a Parcelable. writeToParcel and createFromParcel work as a pair: the reader
 * consumes the parcel strictly in the order the writer fills it. Adding, removing or reordering
 * any field means changing both methods together, or every later field reads the wrong bytes.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so JSON may omit any of them; the JSON key customerId maps onto
 * customerID.
 */
data class MassCodReport(
    @SerializedName("customerId")
    val customerID: Long? = null, // ID of the customer
    val customerName: String? = null, // Name of the customer
    val city: String? = null,

    val totalReceivedCod: Double? = null, // Total received COD amount
    val receivedCodPackagesNumber: Int? = null, // Number of received COD packages

    val accountantName: String? = null, // Name of the accountant

    val costSum: Double? = null, // Total cost sum
    val totalCodWithoutCost: Double? = null, // Total COD without cost
    val id: Long? = null, // Report ID
    val totalCost: Double? = null, // Total cost
    val barcode: String? = null,
    val status: String? = null, // Status of the report
    val netSum: Double? = null // Net sum
) : Parcelable {

    override fun describeContents(): Int {
        // Zero because no file descriptors are written.
        return 0
    }

    // Nullable numbers are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For customerID = 42 this writes the int 1 and then the long 42; for null it writes only
        // 0 and no long.
        if (customerID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(customerID)
        }
        // Strings take no flag because writeString accepts null and readString gives it back.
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
            // Flag and value are both ints here, so reading them in the wrong order would not fail
            // loudly, just yield wrong data.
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
        parcel.writeString(barcode)
        parcel.writeString(status)
        if (netSum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(netSum)
        }
    }

    /**
     * A companion object named CREATOR becomes the static CREATOR field Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<MassCodReport> {
        override fun createFromParcel(parcel: Parcel): MassCodReport {
            // Kotlin evaluates these named arguments in written order, so each readInt flag is
            // consumed before its value; a 0 flag yields null and skips the value read.
            return MassCodReport(
                customerID = if (parcel.readInt() == 0) null else parcel.readLong(),
                customerName = parcel.readString(),
                city = parcel.readString(),
                totalReceivedCod = if (parcel.readInt() == 0) null else parcel.readDouble(),
                receivedCodPackagesNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                accountantName = parcel.readString(),
                costSum = if (parcel.readInt() == 0) null else parcel.readDouble(),
                totalCodWithoutCost = if (parcel.readInt() == 0) null else parcel.readDouble(),
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                totalCost = if (parcel.readInt() == 0) null else parcel.readDouble(),
                barcode = parcel.readString(),
                status = parcel.readString(),
                netSum = if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MassCodReport?> {
            return arrayOfNulls(size)
        }
    }
}
