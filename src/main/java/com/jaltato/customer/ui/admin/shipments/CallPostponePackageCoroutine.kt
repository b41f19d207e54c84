/*
 * Sends a postpone request for one package through the admin API client and turns the result into
 * feedback on the main thread. The network call runs in the caller's coroutine context, and each
 * UI step switches to Dispatchers.Main. A successful response with a body goes to
 * callPostponePackageSuccess. An error response is read as JSON to choose a snackbar message. Any
 * thrown exception is logged and passed to callPostponePackageFailure.
 */
package com.jaltato.customer.ui.admin.shipments

import android.graphics.Color
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.PostponePackageRequestBody
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.snack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun AdminShipmentsFragment.callPostponePackageCoroutine(
    pkg: Package?,
    postponePackageBody: PostponePackageRequestBody
) {
    try {
        // A null pkg still makes the call, with id -1.
        val postponePackageRes = ApiAdapter.getAdminApiClient().postponePackage(
            pkg?.id ?: -1L,
            postponePackageBody
        )

        // The wait dialog is hidden before the result is checked, so every branch below
        // starts with it already gone.
        withContext(Dispatchers.Main) {
            hideWaitDialog()
        }

        // Success needs both a 2xx status and a non-null body, so a successful response with no
        // body takes the error branch.
        if (postponePackageRes.isSuccessful && postponePackageRes.body() != null) {
            //package postponed

            // company 279 has its own success message
            var successfulMessage: String =
                getString(R.string.package_postponed_successfully)
            if (Helper.companyId == 279L) {
                successfulMessage =
                    getString(R.string.package_postponed_successfully_yaqout)
            }
            withContext(Dispatchers.Main) {
                //package postponed successfully
                callPostponePackageSuccess(successfulMessage)
            }
        } else {
            try {
                // If errorBody is null, the !! throws, and the inner catch shows the generic
                // message. Text that is not a JSON object fails the same way.
                val errorBody = postponePackageRes.errorBody()!!.string()
                val body = JSONObject(errorBody)

                withContext(Dispatchers.Main) {
                    var errorMessage: String? = null
                    try {
                        // A missing message key makes get throw; the exception is swallowed and
                        // errorMessage stays null.
                        errorMessage = body.get("message").toString()
                    } catch (e: Exception) {

                    }

                    // Only messages that are keys of objectMap are kept, and anything else becomes
                    // empty. So the resource-name lookup below is reached only for known keys.
                    if (!Helper.objectMap.containsKey(errorMessage))
                        errorMessage = "";

                    // Nothing is shown once the fragment has no context. The checks run in
                    // priority order: a mapped exception name, then a mapped message, then the
                    // generic text.
                    if (mContext != null) {
                        if (Helper.exceptionsMap.containsKey(
                                body.optString(
                                    "exception",
                                    ""
                                )
                            ) &&
                            Helper.exceptionsMap[body.optString(
                                "exception",
                                ""
                            )] != null
                        ) {
                            binding.root.snack(
                                getString(Helper.exceptionsMap[body.optString("exception", "")]!!),
                                getString(R.string.ok_text),
                                Color.WHITE,
                                Color.RED
                            ) {}
                        } else if (errorMessage?.length!! > 0) {
                            // objectMap values are used as string resource names and resolved at
                            // runtime through getIdentifier in this app's package.
                            binding.root.snack(
                                getString(
                                    resources.getIdentifier(
                                        Helper.objectMap[errorMessage],
                                        "string",
                                        mContext?.packageName
                                    )
                                ),
                                getString(R.string.ok_text),
                                Color.WHITE,
                                Color.RED
                            ) {}
                        } else {
                            binding.root.snack(
                                getString(R.string.something_went_wrong),
                                getString(R.string.ok_text),
                                Color.WHITE,
                                Color.RED
                            ) {}
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    if (mContext != null) {
                        binding.root.snack(
                            getString(R.string.something_went_wrong),
                            getString(R.string.ok_text),
                            Color.WHITE,
                            Color.RED
                        ) {}
                    }
                }
            }
        }
    } catch (e: Exception) {
        // The dialog is hidden again here because the exception may have come before the first
        // hide ran.
        withContext(Dispatchers.Main) {
            hideWaitDialog()
        }
        // Logs the caught exception together with a new stack trace taken at this point.
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            callPostponePackageFailure(e)
        }
    }
}
