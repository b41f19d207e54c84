/*
 * Carries four cod amounts and their net counterparts as nullable Doubles in a Parcelable response
 * object.
 */
package com.jaltato.customer.api.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so an amount absent from the response stays null rather than zero.
 */
@Parcelize
data class GetFinancialCardsResponse(
    var futureCod: Double? = null,
    var codAtHand: Double? = null,
    var codWithCustomer: Double? = null,
    var readyToDeliverCod: Double? = null,
    var futureNetCod: Double? = null,
    var netCodAtHand: Double? = null,
    var netCodWithCustomer: Double? = null,
    var readyToDeliverNetCod: Double? = null,
) : Parcelable
