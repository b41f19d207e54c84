package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

/**
 * Creator for models parcelled as their Gson JSON text: writeToParcel writes toParcelJson(), and
 * createFromParcel reads that one string back. The field names are the JSON ones, so a model and
 * its parcel form cannot drift apart.
 */
open class JsonParcelCreator<T>(private val type: Class<T>) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = Gson().fromJson(parcel.readString(), type)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}

fun Any.toParcelJson(): String = Gson().toJson(this)
