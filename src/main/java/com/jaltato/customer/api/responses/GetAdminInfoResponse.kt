package com.jaltato.customer.api.responses

/**
 * The company's feature flags as they apply to the signed-in admin, plus the company's name and
 * phone.
 */
data class GetAdminInfoResponse(
    val companyName: String? = null,
    val phone: String? = null,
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
)
