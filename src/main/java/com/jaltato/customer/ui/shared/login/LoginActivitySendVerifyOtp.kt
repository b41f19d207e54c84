/*
 * Sends an entered OTP to the admin API from a coroutine and switches to the main thread for all
 * UI work. A successful response with a body stores the OTP as verified, dismisses an OTP dialog,
 * navigates to the admin summary and hides the wait dialog. An error response shows the body's
 * "error" text, or a general message if the body cannot be read. A thrown exception hides the wait
 * dialog, is logged and is shown to the user.
 */
package com.jaltato.customer.ui.shared.login

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.VerifyOtpRequestBody
import com.jaltato.customer.ui.shared.dialogs.OTPDialog
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.SharedPreferenceWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun LoginActivity.sendVerifyOtp(otp: String){
    try {
        val response = ApiAdapter.getAdminApiClient().verifyOtp(VerifyOtpRequestBody(otp))
        // A 2xx response with a null body takes the error branch, where errorBody() is null and
        // the general message is shown.
        if (response.isSuccessful && response.body() != null) {
            SharedPreferenceWrapper.saveOtpIsVerified(true)
            withContext(Dispatchers.Main){
                OTPDialog(this@sendVerifyOtp, this@sendVerifyOtp).dismissDialog()
                navigateFromLoginToAdminSummary()
                hideWaitDialog()
            }
            return
        } else  {
            try {
                // A null error body or text that is not JSON throws here and falls to the catch
                // that shows the general message.
                val jObjError = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main){
                    // optString gives an empty message instead of throwing when the "error" key is
                    // absent.
                    Helper.showErrorMessage(this@sendVerifyOtp, jObjError.optString("error"))
                    hideWaitDialog()
                }
                SharedPreferenceWrapper.saveOtpIsVerified(false)
                return
            }catch (e: Exception) {
                withContext(Dispatchers.Main){
                    Helper.showErrorMessage(
                        this@sendVerifyOtp,
                        this@sendVerifyOtp.getString(R.string.error_general)
                    )
                    hideWaitDialog()
                }
                return
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main){
            hideWaitDialog()
        }
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main){
            // The stack trace is shown when the exception has no message or an empty one.
            if (e.message != null && e.message!!.isNotEmpty())
                Helper.showErrorMessage(this@sendVerifyOtp, e.message!!)
            else
                Helper.showErrorMessage(
                    this@sendVerifyOtp, e.stackTraceToString()
                )
        }
    }
    // Only the outer catch reaches this line, because every other path returns first.
    SharedPreferenceWrapper.saveOtpIsVerified(false)
}
