package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A postal address: the village, city and region picked from the villages list plus free text.
 * Parcelled as its JSON text (see JsonParcelCreator).
 */
data class Address(
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var city: String? = null,
    @SerializedName("cityId")
    var cityID: Long = 0,
    var manualAddress: String? = null,
    var village: String? = null,
    @SerializedName("villageId")
    var villageID: Long = 0,
    var region: String? = null,
    @SerializedName("regionId")
    var regionID: Long = 0,
    var building: String? = null,
    var id: Long? = null,
    var country: String? = null,
    var countryCode: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var geoGraphUrl: String? = null,
    var nationalAddress: String? = null
) : Parcelable {

    /**
     * The form that names the country and the village/city/region names; the nullable cityID
     * keeps positional calls on the primary constructor.
     */
    constructor(
        countryName: String?,
        countryCode: String?,
        cityName: String?,
        cityID: Long?,
        addressLine1: String?,
        villageName: String?,
        villageID: Long?,
        regionName: String?,
        regionID: Long?,
        addressLine2: String?
    ) : this(
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        city = cityName,
        cityID = cityID ?: 0,
        village = villageName,
        villageID = villageID ?: 0,
        region = regionName,
        regionID = regionID ?: 0,
        country = countryName,
        countryCode = countryCode
    )

    /**
     * Village, city, region and the address line, the empty ones left out, e.g.
     * "Al-Bireh - Ramallah - West Bank - Main St.".
     */
    fun toStringAddress(): String {
        return listOf(village, city, region, addressLine1).filterNot { it.isNullOrBlank() }.joinToString(" - ")
    }

    /** The readable form that the forms show, as [toStringAddress]. */
    override fun toString(): String = toStringAddress()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toParcelJson())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : JsonParcelCreator<Address>(Address::class.java) {
        /** The address of a picked village, with the user's description as its first line. */
        fun getAddressFromVillage(village: Village, description: String): Address = Address(
            addressLine1 = description,
            city = village.cityName,
            cityID = village.cityID,
            village = village.name,
            villageID = village.id,
            region = village.regionName,
            regionID = village.regionID
        )
    }
}
