package com.jaltato.customer.api.responses

import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.Address

/**
 * The signed-in customer: identity, address, default package sizes, the shipment and service
 * types offered to them and the company's feature flags as they apply to this customer.
 */
data class GetCustomerInfoResponse(
    val id: Long? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val fullName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val businessName: String? = null,
    val role: String? = null,
    val customerFulfillmentType: String? = null,
    @SerializedName("addressId")
    val addressID: Long? = null,
    val address: Address? = null,
    val defaultPackageWidth: Double? = null,
    val defaultPackageLength: Double? = null,
    val defaultPackageHeight: Double? = null,
    val defaultPackageWeight: Double? = null,
    val shipmentTypes: List<String> = emptyList(),
    val serviceTypes: List<String>? = null,
    val hasSubCustomers: Boolean? = null,
    val hasRouteOptimization: Boolean? = null,
    val isSupportInternationalPhoneNumbers: Boolean? = null,
    val isHideCostForMembers: Boolean? = null,
    val isSupportAdditionalFees: Boolean? = null,
    val isPreventCustomersRequestCodChange: Boolean? = null,
    val isAddingPaymentTypesEnabled: Boolean? = null,
    val isPricingPerServiceTypeEnabled: Boolean? = null,
    val isSupportSubPkgs: Boolean? = null,
    val isSupportDeliveringPackageItemsPartially: Boolean? = null,
    val isEnableVolumetricWeight: Boolean? = null,
    val isEnablePricingPerkg: Boolean? = null,
    val isEnabledCitiesForServiceTypes: Boolean? = null,
    val isReceivingPointEnabled: Boolean? = null,
    val isForceAddingInvoiceNumberWhenAddingPackages: Boolean? = null,
    val isCustomerForceAddingInvoiceNumberWhenAddingPackages: Boolean? = null,
    val isEnableSwapPrice: Boolean? = null,
    val isEnableBringPrice: Boolean? = null,
    val isEnableCustomerPromo: Boolean? = null,
    val isAllowSubCustomersToAccessFinancialCards: Boolean? = null,
    val isAllowCustomersToEditPendingPackagesOnly: Boolean? = null,
    val isBlackListEnabled: Boolean? = null,
    val isAddDraftPackages: Boolean? = null,
    val isShowSenderAddressInPackageReport: Boolean? = null,
    val isShowCodSumInCustomerPortalCodReports: Boolean? = null,
    val isEnableCustomersNotifyAdminsToDeliverCod: Boolean? = null,
    val isEnableCashback: Boolean? = null,
    val isEnableAddTheCnAndCrnFieldsWhenAddingPackages: Boolean? = null,
    val isDescriptionMandatoryInAddPackageForm: Boolean? = null
)
