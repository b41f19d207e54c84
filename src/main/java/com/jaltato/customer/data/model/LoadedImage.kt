/*
 * LoadedImage holds an image as a local Uri, a remote URL string, or both, and can be passed as a
 * Parcelable. The Uri is written with writeParcelable, which also records its class. It is read
 * back with a class loader so it can be rebuilt. Null values for either field are written and read
 * back as null.
 */
package com.jaltato.customer.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class LoadedImage(
        var imageUri: Uri? = null,
        var imageUrl: String? = null
) : Parcelable {
    /**
     * Reads the Uri, then the URL, in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(LoadedImage::class.java.classLoader),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imageUri, flags)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoadedImage> {
        override fun createFromParcel(parcel: Parcel): LoadedImage {
            return LoadedImage(parcel)
        }

        override fun newArray(size: Int): Array<LoadedImage?> {
            return arrayOfNulls(size)
        }
    }

}
