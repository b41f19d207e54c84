/*
 * Sends the sign-up request on a worker thread and switches to the main thread for each UI step. A
 * successful response with a body closes the activity. Otherwise the "error" field of the server's
 * JSON error body is shown, or the general error string if that body cannot be parsed. Any
 * exception thrown along the way is stored, then the wait dialog is hidden, the exception is
 * logged and callSignUpFailure reports it.
 */
package com.jaltato.customer.ui.customer.signUp

import androidx.annotation.WorkerThread
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.SignUpRequestBody
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@WorkerThread
suspend fun SignUpActivity.callSignUpRequest(signUpRequestBody: SignUpRequestBody, isPolicyChecked: Boolean) {
    // Holds the single failure that is reported after all the try blocks have ended.
    var e: Exception? = null
    try {
        // The second API parameter keeps its default value
        val response = ApiAdapter.getApiClient().signUp(signUpRequestBody, isPolicyApproved = isPolicyChecked)


        withContext(Dispatchers.Main) {
            hideWaitDialog()
        }

        if (response!!.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) {
                finish()
            }
        } else {
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(this@callSignUpRequest, jObjError.optString("error"))
                }
            } catch (ex: Exception) {
                try {
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(this@callSignUpRequest, getString(R.string.error_general))
                    }
                } catch (ex1: java.lang.Exception) {
                    e = ex1
                }
            }
        }
    } catch (ex: java.lang.Exception) {
        e = ex
    }
    // Hiding the dialog again covers failures thrown before the first hide ran.
    if (e != null) {
        withContext(Dispatchers.Main) {
            hideWaitDialog()
        }

        Helper.logException(e, Throwable().stackTraceToString()
        )
        withContext(Dispatchers.Main) {
            callSignUpFailure(e)
        }
    }
}
