/*
 * Sends the login request and routes its outcome. A successful body is saved and company info is
 * fetched; then either a policy-approval confirmation dialog is shown, or the login is marked
 * complete and customer info is loaded. For HTTP errors, the server's "error" field is shown, or a
 * general message if the error body can't be parsed. Thrown exceptions are logged and shown.
 */
package com.jaltato.customer.ui.shared.login

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.SharedPreferenceWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Extension on LoginActivity, so the dialog, string and helper calls use the activity as receiver.
 * It is suspend, so it must run in a coroutine, and UI work is moved to Dispatchers.Main.
 */
internal suspend fun LoginActivity.callLoginApi(loginRequestBody: LoginRequestBody) {

    try {
        val response = ApiAdapter.apiClient.login(loginRequestBody)

        if (response.isSuccessful && response.body() != null) {

            val loginResponse = response.body()!!
            SharedPreferenceWrapper.saveLoginResponse(loginResponse)
            getCompanyInfo()

            // The user must accept the company policy before the login completes
            if (!response.body()?.customer?.isCompanyPolicyApproved!!){
                withContext(Dispatchers.Main){

                    val message = getString(R.string.agree_to_policy_text)
                    showConfirmationDialog(message, 0, ConfirmationDialogAction.APPROVE_COMPANY_POLICY, this@callLoginApi)

                    hideWaitDialog()
                }

                // Returning here skips saving the logged-in flag and loading customer info.
                return
            }

            SharedPreferenceWrapper.saveIsLoggedIn(true)

            callGetCustomerInfo()

        } else {

            withContext(Dispatchers.Main){
                hideWaitDialog()
            }
            try {
                // Expects a JSON error body; a null body or non-JSON text throws here and falls
                // through to the general message below.
                val jObjError = JSONObject(response.errorBody()!!.string())

                withContext(Dispatchers.Main){
                    Helper.showErrorMessage(
                        this@callLoginApi,
                        jObjError.optString("error")
                    )
                }
            } catch (e: Exception) {

                withContext(Dispatchers.Main){
                    Helper.showErrorMessage(
                        this@callLoginApi,
                        getString(R.string.error_general)
                    )
                }
            }
        }
    } catch (e: Exception) {
        hideWaitDialog()

        // Throwable() captures the current call stack, which is logged alongside e.
        Helper.logException(e, Throwable().stackTraceToString())

        withContext(Dispatchers.Main){
            if (e.message != null && e.message!!.isNotEmpty())
                Helper.showErrorMessage(
                    this@callLoginApi,
                    e.message
                )
            else
                Helper.showErrorMessage(
                    this@callLoginApi,
                    e.stackTraceToString()
                )
        }

    }
}
