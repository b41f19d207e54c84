/*
 * Pairs a date with a list of fulfillment actions and parcels both, nesting each
 * FulfillmentActionMessage's own parcel format inside this one. The list is written as a presence
 * flag, then a count, then each action in turn. createFromParcel reads the same sequence back and
 * hands each element to FulfillmentActionMessage.CREATOR.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class FulfillmentHistoryItem(
        var date: Date? = null,
        var actions: List<FulfillmentActionMessage>? = null
) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(this.date)
                // A null list writes only the 0 flag, while an empty list writes 1 and then a
                // count of 0, so the reader gets back null and empty as different values.
                if (this.actions == null)
                        dest.writeInt(0)
                else {
                        dest.writeInt(1)
                        dest.writeInt(this.actions!!.size)
                        for (i in 0..( this.actions!!.size - 1)){
                                var item = this.actions!![i]
                                // Each action writes its fields straight into the same Parcel with
                                // no length prefix, so each element must be read in full before
                                // the next one starts.
                                item?.writeToParcel(dest, flags)
                        }

                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<FulfillmentHistoryItem> =
                    object : Parcelable.Creator<FulfillmentHistoryItem> {

                            override fun createFromParcel(source: Parcel): FulfillmentHistoryItem = FulfillmentHistoryItem(
                                source.readSerializable() as Date?
                                , //date
                                if (source.readInt() == 0) null
                                else {
                                    // This count sizes the list. With 0 the loop runs no times and
                                    // an empty list is returned.
                                    val size = source.readInt()
                                    val list = ArrayList<FulfillmentActionMessage>(size)
                                    for (j in 0 until size) {
                                        list.add(FulfillmentActionMessage.CREATOR.createFromParcel(source))
                                    }
                                    list
                                }


                            )

                            override fun newArray(size: Int): Array<FulfillmentHistoryItem?> = arrayOfNulls(size)

                    }

        }
}
