/*
 * Customer account model that lists in dropdowns by name. It crosses Android components as one
 * Gson JSON string: writeToParcel stores toParcelJson(), and the CREATOR companion reads that
 * string back. Fields go under their SerializedName, so addressID travels as addressId.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A customer account as the admin side lists, creates and edits it. Parcelled as its JSON text.
 */
data class Customer(
    val id: Long? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    var fullName: String? = null,
    var businessName: String? = null,
    val email: String? = null,
    val password: String? = null,
    var phone: String? = null,
    var address: Address? = null,
    @SerializedName("addressId")
    val addressID: Long? = null,
    val country: String? = null,
    val authorizedGovRegistrationNumber: String? = null,
    val isAllowNoAttachment: Boolean? = null,
    val isAddDraftPackages: Boolean? = null,
    val isAutoApprovePackages: Boolean? = null,
    val isShowSenderAddressInPackageReport: Boolean? = null,
    val paymentMethod: String? = null,
    val pricingListId: Long? = null,
    val iban: String? = null,
    val verificationDate: String? = null,
    val isCompanyPolicyApproved: Boolean? = null
) : DropdownItem(), Parcelable {

    /**
     * The dropdown row text: the full name, else first and last name.
     */
    override fun toString(): String {
        // A blank but non-null fullName still wins. With fullName null, firstName "A" and lastName
        // null give "A", and no names at all give an empty row.
        return fullName ?: listOfNotNull(firstName, lastName).joinToString(" ")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested Address is serialised inside this same JSON, not by its own writeToParcel.
        parcel.writeString(toParcelJson())
    }

    /**
     * Overrides DropdownItem's open version; 0 because only a string is written.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion must be named CREATOR, because Android looks up a static CREATOR field when
     * unparcelling.
     */
    companion object CREATOR : JsonParcelCreator<Customer>(Customer::class.java)
}
