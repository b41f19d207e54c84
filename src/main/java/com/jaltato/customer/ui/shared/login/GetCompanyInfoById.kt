/*
 * Fetches a company's info by id, saves it to shared preferences, reloads it into companyInfo and
 * refreshes the WhatsApp icon. The wait dialog is closed on the main thread whether the call
 * returns or throws.
 */
package com.jaltato.customer.ui.shared.login

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.SharedPreferenceWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginActivity.loadCompanyInfoById(id:String){
    try {
        val response = ApiAdapter.getApiClient().getCompanyInfo(
            id
        )
        withContext(Dispatchers.Main) {
            hideCompanyInfoWaitDialog()
        }

        // A failed or empty response only closes the dialog, and nothing is saved.
        if (response.isSuccessful && response.body() != null) {
            SharedPreferenceWrapper.saveSelectedCompany(response.body()!!)
            SharedPreferenceWrapper.saveCompanyInfo(response.body()!!)
            // companyInfo is read back from preferences, not taken straight from the response.
            companyInfo = SharedPreferenceWrapper.getCompanyInfo()
            // The icon is a view, so it is updated on the main thread.
            withContext(Dispatchers.Main) { handleWhatsAppIcon() }
        }
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            hideCompanyInfoWaitDialog()
        }
    }
}
