/*
 * Holds a page of COD customers and their money totals, each nullable and defaulting to null, and
 * moves it through an Android Parcel. writeToParcel writes an int flag before each field, then the
 * value only when it is present. createFromParcel consumes the flags and values in the same order,
 * so adding, removing or reordering a field means changing both methods together.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.CodCustomer

data class GetCodCustomersResponse(
    val codCustomers: List<CodCustomer>? = null,
    val totalRecordsNo: Int? = null,
    val totalCod: Long? = null,
    val totalCodWithoutCost:Long? = null,
    val totalPackagesNumber:Long? = null,
    val receivedMoney:Long? = null,
    val mobReceivedMoney:Long? = null,
    val  isExcludeSort:Boolean? = null,
    val  totalCost:Long? = null,
    val codSumWithoutReleasingCustody:Long? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (codCustomers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // When the list is present, its size follows the flag and then each customer writes
            // itself; an empty list gives flag 1 and size 0, and it reads back as an empty list,
            // not null.
            parcel.writeInt(codCustomers.size)
            codCustomers.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (totalRecordsNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, totalRecordsNo = 5 writes 1 then 5, while null writes only 0.
            parcel.writeInt(totalRecordsNo)
        }
        if (totalCod == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(totalCod)
        }
        if (totalCodWithoutCost == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(totalCodWithoutCost)
        }
        if (totalPackagesNumber == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(totalPackagesNumber)
        }
        if (receivedMoney == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(receivedMoney)
        }
        if (mobReceivedMoney == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(mobReceivedMoney)
        }
        if (isExcludeSort == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The Boolean is stored as an int after its flag, so false becomes 1 then 0.
            parcel.writeInt(if (isExcludeSort) 1 else 0)
        }
        if (totalCost == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(totalCost)
        }
        if (codSumWithoutReleasingCustody == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(codSumWithoutReleasingCustody)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetCodCustomersResponse> {
        override fun createFromParcel(parcel: Parcel): GetCodCustomersResponse {
            // Every value is preceded by a presence flag (0 means null)
            val codCustomers = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Reads exactly size customers with CodCustomer's creator, which must consume what
                // CodCustomer.writeToParcel wrote.
                ArrayList<CodCustomer>(size).apply {
                    for (i in 0 until size) {
                        add(CodCustomer.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Arguments evaluate left to right, so each if reads a flag and reads the value only
            // when the flag is nonzero; a null field consumes just its flag, and the Boolean comes
            // back as readInt() != 0.
            return GetCodCustomersResponse(
                codCustomers,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        /**
         * Gives the Parcelable framework a sized array with every slot null.
         */
        override fun newArray(size: Int): Array<GetCodCustomersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
