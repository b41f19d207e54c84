/*
 * Holds one fulfillment action record and turns it into an Android Parcel and back. writeToParcel
 * and CREATOR.createFromParcel must stay in step: fields are written and read in the same order.
 * Each nullable Long is preceded by an Int flag, 0 for null and 1 for a value.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class FulfillmentActionMessage(
    var id: Int = 0,
    var action: String? = null,
    var time: Date? = null,
    var userId: Long? = null,
    var userName: String? = null,
    var userImage: String? = null,
    var userCompanyId: Long = 0,
    var shippingPlanId: Long? = null,
    var fulfillmentOrderId: Long? = null,
    var numberOfItems: Long? = null


) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.action)
        dest.writeSerializable(this.time)
        // writeLong has no null form, so this flag tells the reader whether a Long follows.
        // createFromParcel treats 0 as null and any other value as present.
        if (this.userId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(this.userId!!)
        }
        dest.writeString(this.userName)
        dest.writeString(this.userImage)
        // userCompanyId is non-null, so it is written bare with no flag, and the reader takes it
        // with a plain readLong.
        dest.writeLong(this.userCompanyId)


        if (this.shippingPlanId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(this.shippingPlanId!!)
        }

        if (this.fulfillmentOrderId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(this.fulfillmentOrderId!!)
        }


        if (this.numberOfItems == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(this.numberOfItems!!)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FulfillmentActionMessage> =
            object : Parcelable.Creator<FulfillmentActionMessage> {

                // Arguments are read in constructor order, which must match writeToParcel exactly.
                // For example, a null userId uses one Int, while a present one uses an Int plus a
                // Long, which shifts every later read.
                override fun createFromParcel(source: Parcel): FulfillmentActionMessage = FulfillmentActionMessage(
                    source.readInt(),//id
                    source.readString(),//action
                    source.readSerializable() as Date?,//time
                    if (source.readInt() == 0) null else source.readLong(),//userId
                    source.readString(),//userName
                    source.readString(),//userImage
                    source.readLong(),//userCompanyId
                    if (source.readInt() == 0) null else source.readLong(),//shippingPlanId
                    if (source.readInt() == 0) null else source.readLong(),//fulfillmentOrderId
                    if (source.readInt() == 0) null else source.readLong()//numberOfItems



                )

                override fun newArray(size: Int): Array<FulfillmentActionMessage?> = arrayOfNulls(size)

            }

    }
}
