/*
 * Writes a successful wallet response into the activity: receipts and cashback amounts, each
 * formatted with the app currency appended, and the cashback points. It also stores the points on
 * the activity.
 */
package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.api.responses.GetCustomerWalletResponse
import com.jaltato.customer.utils.Helper

import retrofit2.Response

class ShowCustomerWallet(
    val activity: CustomerWalletActivity,
    val response: Response<GetCustomerWalletResponse>
) {
    operator fun invoke() {
        // The body must be non-null; a null body throws here.
        activity.binding.textReceiptsValue.text = Helper.format(response.body()!!.amount)+" ${Helper.getAppCurrency()}"
        activity.binding.textCashbackValue.text = Helper.format(response.body()!!.cashbackAmount)+" ${Helper.getAppCurrency()}"
        activity.binding.textPointsValue.text=Helper.format(response.body()!!.cashbackPoint)
        activity.points=response.body()!!.cashbackPoint
    }
}
