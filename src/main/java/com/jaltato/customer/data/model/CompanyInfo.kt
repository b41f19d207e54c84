package com.jaltato.customer.data.model

/**
 * The company the app serves: name, country, policy text, contact numbers, adverts and the
 * company-wide feature flags.
 */
data class CompanyInfo(
    val id: Long? = null,
    val name: String? = null,
    val countryCode: String? = null,
    val policy: String? = null,
    val whatsAppPhoneNumber: String? = null,
    val customerAndoidUrl: String? = null,
    val phone: String? = null,
    val ads: String? = null,
    val customerAdsAttachments: List<AdsAttachment?>? = null,
    val isTrucking: Boolean? = null,
    val isDistributor: Boolean? = null,
    val isBlackListEnabled: Boolean? = null,
    val isEnableSeparateInCarPackagesFromInProgressPackages: Boolean? = null,
    val isHideExpectedDeliveryDateForCustomer: Boolean? = null,
    val isShowPackageAttachmentsForPublicTracking: Boolean? = null,
    val isSupportInternationalPhoneNumbers: Boolean? = null,
    val hasRouteOptimization: Boolean? = null
)
