/*
 * Holds three optional failure-reason maps, filled by Gson from the POSTPONE, RETURN and FAIL
 * keys, plus a caching time, and makes them parcelable. Each map is written as a presence flag, a
 * size and then key/value string pairs, in postpone, return, fail order, with cachingTime last.
 * The reader must consume exactly this sequence, so any change to one side needs the same change
 * in the other.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetFailureReasonsResponse (
    @SerializedName("POSTPONE")val postpone: HashMap<String, String>?,
    @SerializedName("RETURN")val returnPackage: HashMap<String, String>?,
    @SerializedName("FAIL")val fail: HashMap<String, String>?,
    var cachingTime: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks a null map, so null and empty stay distinct: an empty map writes 1 and
        // then size 0.
        if (postpone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many pairs follow; two entries write 1, 2, then four
            // strings.
            parcel.writeInt(postpone.size)
            for (key in postpone.keys) {
                parcel.writeString(key)
                parcel.writeString(postpone[key])
            }
        }

        if (returnPackage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(returnPackage.size)
            for (key in returnPackage.keys) {
                parcel.writeString(key)
                parcel.writeString(returnPackage[key])
            }
        }

        if (fail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fail.size)
            for (key in fail.keys) {
                parcel.writeString(key)
                parcel.writeString(fail[key])
            }
        }

        parcel.writeString(cachingTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetFailureReasonsResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(p: Parcel): GetFailureReasonsResponse {
            // Entries are read as written; null keys or values are kept as they are
            var postpone: HashMap<String?, String?>? = null
            var returnPackages : HashMap<String?, String?>? = null
            var fail: HashMap<String?, String?>? = null

            // Any nonzero flag counts as present, which matches the 1 written for a non-null map.
            if (p.readInt() != 0) {
                val size = p.readInt()
                postpone = HashMap<String?, String?>(size)
                for (i in 0 until size) {
                    // The key is read before the value because Kotlin evaluates the index before
                    // the assigned value.
                    postpone[p.readString()] = p.readString()
                }
            }

            if (p.readInt() != 0) {
                val size = p.readInt()
                returnPackages = HashMap<String?, String?>(size)
                for (i in 0 until size) {
                    returnPackages[p.readString()] = p.readString()
                }
            }

            if (p.readInt() != 0) {
                val size = p.readInt()
                fail = HashMap<String?, String?>(size)
                for (i in 0 until size) {
                    fail[p.readString()] = p.readString()
                }
            }

            // These casts only narrow the nullable key and value types and do not check the
            // contents, hence the suppressed warning; cachingTime is read last, after all three
            // maps.
            return GetFailureReasonsResponse(
                postpone as HashMap<String, String>?,
                returnPackages as HashMap<String, String>?,
                fail as HashMap<String, String>?,
                p.readString()
            )
        }

        override fun newArray(size: Int): Array<GetFailureReasonsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
