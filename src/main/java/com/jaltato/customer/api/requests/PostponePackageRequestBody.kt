/*
 * Carries an optional driver, note and new delivery date for postponing a package; Parcelize
 * generates the Parcel code.
 */
package com.jaltato.customer.api.requests

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PostponePackageRequestBody (
    val driverId: Long?,
    val note: String?,
    val postponedDeliveryDate: String?
): Parcelable
