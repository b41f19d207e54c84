/*
 * Logs an admin in as an extension of LoginActivity and, on success, stores the login response,
 * the logged-in flag, company info and a feature-flag snapshot in SharedPreferenceWrapper. It then
 * checks whether a forced update is needed and calls getAdminInfo. UI work such as hiding the wait
 * dialog, showing messages and showing the update dialog is switched to the main dispatcher. The
 * network call and the preference writes run in whatever context the caller supplies. Errors reach
 * the user in three ways: a JSON error body, a generic message when that body can't be read, or
 * the text of any thrown exception.
 */
package com.jaltato.customer.ui.shared.login

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.api.responses.GetAdminInfoResponse
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.SharedPreferenceWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Returns nothing, so results reach the user only through dialogs, messages and the stored
 * preferences.
 */
internal suspend fun LoginActivity.callAdminLoginApi(loginRequestBody: LoginRequestBody) {
    try {
        val loginResponse =
            ApiAdapter.adminApiClient.adminLogin(loginRequestBody)
        // The wait dialog is hidden once a response has arrived, whether or not that response
        // succeeded.
        withContext(Dispatchers.Main) {
            hideWaitDialog()
        }

        // Both a successful status and a non-null body are required; a successful response with no
        // body falls to the else branch, where errorBody() is null, so the !! throws and the inner
        // catch shows the generic error.
        if (loginResponse.isSuccessful && loginResponse.body() != null) {
            val loginResponseModel = loginResponse.body()!!

            getCompanyInfo()
            SharedPreferenceWrapper.saveLoginResponse(loginResponseModel)
            SharedPreferenceWrapper.saveIsLoggedIn(true)
            // When user is null, hasRouteOptimization is stored as false, while every flag copied
            // below becomes null instead.
            SharedPreferenceWrapper.updateCompanyInfo(
                CompanyInfo(
                    hasRouteOptimization = loginResponseModel.user?.hasRouteOptimization ?: false,
                )
            )

            val getAdminInfoResponse = GetAdminInfoResponse(
                isSupportAddingDraftPackagesByCustomers = loginResponseModel.user?.isSupportAddingDraftPackagesByCustomers,
                isAddingPaymentTypesEnabled = loginResponseModel.user?.isAddingPaymentTypesEnabled,
                isDescriptionMandatoryInAddPackageForm = loginResponseModel.user?.isDescriptionMandatoryInAddPackageForm,
                isAllowAddingAttachment = loginResponseModel.user?.isAllowAddingAttachment,
                isEnableBringPrice = loginResponseModel.user?.isEnableBringPrice,
                isEnableSwapPrice = loginResponseModel.user?.isEnableSwapPrice,
                isSupportSubPkgs = loginResponseModel.user?.isSupportSubPkgs,
                isEnableCustomerPromo = loginResponseModel.user?.isEnableCustomerPromo,
                isEnabledCitiesForServiceTypes = loginResponseModel.user?.isEnabledCitiesForServiceTypes,
                isForceAddingInvoiceNumberWhenAddingPackages = loginResponseModel.user?.isForceAddingInvoiceNumberWhenAddingPackages,
                isSupportAdditionalFees = loginResponseModel.user?.isSupportAdditionalFees,
                isReceivingPointEnabled = loginResponseModel.user?.isReceivingPointEnabled,
                isDistributor = loginResponseModel.user?.isDistributor,
                isEnablePricingPerkg = loginResponseModel.user?.isEnablePricingPerkg,
                isTrucking = loginResponseModel.user?.isTrucking,
                isSupportDeliveringPackageItemsPartially = loginResponseModel.user?.isSupportDeliveringPackageItemsPartially,
                isEnableVolumetricWeight = loginResponseModel.user?.isEnableVolumetricWeight,
                isPricingPerServiceTypeEnabled = loginResponseModel.user?.isPricingPerServiceTypeEnabled,
                isHideDeliveredToSenderInChangeStatus = loginResponseModel.user?.isHideDeliveredToSenderInChangeStatus,
                isSupportInternationalPhoneNumbers = loginResponseModel.user?.isSupportInternationalPhoneNumbers,
                isEnableAddTheCnAndCrnFieldsWhenAddingPackages = loginResponseModel.user?.isEnableAddTheCnAndCrnFieldsWhenAddingPackages,
            )
            // Saved before getAdminInfo runs below.
            SharedPreferenceWrapper.saveAdminInfo(getAdminInfoResponse)
            // getString and showForceUpdateDialog act on the activity, so they stay inside this
            // main-dispatcher block; getAdminInfo still runs afterwards even when the update
            // dialog is shown.
            withContext(Dispatchers.Main) {
                // Force update check using the admin app's Android min version
                val androidMinVersion =
                    loginResponseModel.user?.andoidAdminAppMinVersion
                        ?: ""
                if (Helper.isMinVersionHigher(androidMinVersion, this@callAdminLoginApi)) {
                    val forceUpdateMsg = getString(R.string.message_update_app)
                    showForceUpdateDialog(forceUpdateMsg)
                }
            }
            getAdminInfo()
        } else {
            try {
                // The body is expected to be JSON with an "error" key; optString gives an empty
                // string when that key is missing, and a body that isn't JSON throws into the
                // catch below.
                val jObjError = JSONObject(loginResponse.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(this@callAdminLoginApi, jObjError.optString("error"))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(this@callAdminLoginApi, getString(R.string.error_general))
                }
            }
        }
    } catch (ex: Exception) {
        // Any exception from the request, the preference writes or the main-dispatcher blocks
        // lands here and is logged with the current stack before a message is chosen.
        hideWaitDialog()
        Helper.logException(ex, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            // The exception's message is shown when it has text; otherwise the full stack trace
            // text is shown.
            if (!ex.message.isNullOrEmpty() && ex.message!!.isNotEmpty()) {
                Helper.showErrorMessage(this@callAdminLoginApi, ex.message)
            } else {
                Helper.showErrorMessage(this@callAdminLoginApi, ex.stackTraceToString())
            }
        }
    }
}
