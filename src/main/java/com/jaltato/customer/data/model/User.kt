/*
 * Company user model used as a dropdown item and passed between components as one JSON string.
 * writeToParcel stores toParcelJson(), and the CREATOR companion rebuilds the object with Gson, so
 * hubID travels under its JSON name hubId.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A company user (admin, driver, accountant…). On login it also carries the company's feature
 * flags that the admin side keeps as GetAdminInfoResponse. Parcelled as its JSON text.
 */
data class User(
    val id: Long? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val password: String? = null,
    val address: Address? = null,
    val phone: String? = null,
    val role: String? = null,
    val countryName: String? = null,
    @SerializedName("hubId")
    val hubID: Long? = null,
    val hubName: String? = null,
    val distributorId: Long? = null,
    val isReturnPackages: Boolean? = null,
    val isPostponePackages: Boolean? = null,
    val isDeliverPackages: Boolean? = null,
    val hasRouteOptimization: Boolean? = null,
    val andoidAdminAppMinVersion: String? = null,
    val isSupportAddingDraftPackagesByCustomers: Boolean? = null,
    val isAddingPaymentTypesEnabled: Boolean? = null,
    val isDescriptionMandatoryInAddPackageForm: Boolean? = null,
    val isAllowAddingAttachment: Boolean? = null,
    val isEnableBringPrice: Boolean? = null,
    val isEnableSwapPrice: Boolean? = null,
    val isSupportSubPkgs: Boolean? = null,
    val isEnableCustomerPromo: Boolean? = null,
    val isEnabledCitiesForServiceTypes: Boolean? = null,
    val isForceAddingInvoiceNumberWhenAddingPackages: Boolean? = null,
    val isSupportAdditionalFees: Boolean? = null,
    val isReceivingPointEnabled: Boolean? = null,
    val isDistributor: Boolean? = null,
    val isEnablePricingPerkg: Boolean? = null,
    val isTrucking: Boolean? = null,
    val isSupportDeliveringPackageItemsPartially: Boolean? = null,
    val isEnableVolumetricWeight: Boolean? = null,
    val isPricingPerServiceTypeEnabled: Boolean? = null,
    val isHideDeliveredToSenderInChangeStatus: Boolean? = null,
    val isSupportInternationalPhoneNumbers: Boolean? = null,
    val isEnableAddTheCnAndCrnFieldsWhenAddingPackages: Boolean? = null
) : DropdownItem(), Parcelable {

    /**
     * The dropdown row text: first and last name.
     */
    override fun toString(): String {
        // Only nulls are skipped, not blanks. firstName "" with lastName "B" gives " B", and a
        // user with neither name shows an empty row.
        return listOfNotNull(firstName, lastName).joinToString(" ")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Gson writes the whole object, nested Address included, into this one string. By default
        // it leaves out null fields, which read back as null.
        parcel.writeString(toParcelJson())
    }

    // Overrides DropdownItem's open version; 0 because only a string is written.
    override fun describeContents(): Int = 0

    // Android finds the creator by the static field name CREATOR, so the companion must keep that
    // name.
    companion object CREATOR : JsonParcelCreator<User>(User::class.java)
}
