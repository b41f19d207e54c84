/*
 * Holds a village with its city and region names and ids. It is Parcelable so it can be passed
 * between Android components, and it can serve as a DropdownItem.
 */
package com.jaltato.customer.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Village(
        val name: String,
        val id: Long,
        val cityName: String,
        @SerializedName("cityId")
        val cityID: Long,
        val regionName: String,
        @SerializedName("regionId")
        val regionID: Long
) : DropdownItem(), Parcelable {
    /**
     * Joins the three names with dashes, e.g. name Alpha, city Beta and region Gamma give "Alpha -
     * Beta - Gamma".
     */
    override fun toString(): String {
        return "$name - $cityName - $regionName"
    }
}
