package com.jaltato.customer.ui.customer.shipments

import androidx.lifecycle.lifecycleScope
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

fun ShipmentsFragment.callGetShipmentByIdForClone(packageId: Long) {
    lifecycleScope.launch {

        try {
            val mResponseCall = ApiAdapter.getApiClient().getShipmentById(packageId)
            // hideWaitDialogAfterClone runs for every HTTP response, successful or not, before
            // branching; the exception path below never calls it.
            withContext(Dispatchers.Main) {
                hideWaitDialogAfterClone()
            }
            if (mResponseCall.isSuccessful && mResponseCall.body() != null) {
                withContext(Dispatchers.Main) {
                    navigateToCloneEdit(mResponseCall.body()!!)
                }
            } else {
                // A null or non-JSON error body throws here and is reported through
                // showCloneGeneralError instead of showCloneServerError.
                try {
                    val jObjError =
                        JSONObject(mResponseCall.errorBody()!!.string())

                    withContext(Dispatchers.Main) {
                        showCloneServerError(jObjError)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        showCloneGeneralError()
                    }
                }

            }
        } catch (e: Exception) {
            // Runs hideWaitDialogAfterCloneFailure, logs, then showCloneException, in that order.
            withContext(Dispatchers.Main) {
                hideWaitDialogAfterCloneFailure()
            }
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                showCloneException(e)
            }
        }
    }
}
