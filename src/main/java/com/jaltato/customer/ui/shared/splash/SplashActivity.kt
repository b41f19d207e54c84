/*
 * Runs the splash-screen startup checks and then opens the right first screen. When online, it
 * loads company info (skipped for a multi-customer app with no selected company), then checks the
 * app's minimum version. Next comes the admin minimum version plus admin info, or customer info,
 * and finally navigateIntoApp. Each network step runs in a GlobalScope IO coroutine and switches
 * to Main for dialogs or the next step. Any failure opens a retry dialog that restarts the same
 * chain. Separately, the Firebase token callback pushes the device's new notification token for
 * logged-in sessions.
 */
package com.jaltato.customer.ui.shared.splash

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.google.firebase.messaging.FirebaseMessaging
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.databinding.DialogForceUpdateBinding
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.shared.companySelection.CompanySelectionActivity
import com.jaltato.customer.ui.shared.login.LoginActivity
import com.jaltato.customer.utils.AppSharedMethods
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : JaltaToActivity() {
    /**
     * Set only when the launching intent carries a "packageId" string extra, parsed with toLong.
     * Null and 0 both mean no package is forwarded by navigateIntoApp.
     */
    var packageId: Long? = null
    /**
     * Read once when the activity is constructed. The version check and token refresh use this
     * copy to choose the admin or customer path, while navigateIntoApp reads the login response
     * from preferences again.
     */
    var loginResponse: LoginResponse = SharedPreferenceWrapper.getLoginResponse()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        AppSharedMethods.hideStatusBar(this)
        if (intent.extras?.getString("packageId") != null) packageId =
            intent.extras?.getString("packageId")!!.toLong()

        // The token task completes asynchronously and independently of the startup chain below, so
        // it may finish before or after navigation. A failed task skips the token refresh and the
        // logo load.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            if (SharedPreferenceWrapper.getIsLoggedIn()) {
                // A stored user marks an admin session.
                if (loginResponse.user != null) {
                    if (loginResponse.device != null) {
                        // The stored device object gets the fresh token and is sent as-is; nothing
                        // is sent when no device is stored.
                        loginResponse.device?.notificationToken = task.result
                        callResetAdminNotificationToken(loginResponse.device!!)
                    }
                } else {
                    if (loginResponse.device != null) {
                        loginResponse.device?.notificationToken = task.result
                        callResetNotificationToken(loginResponse.device!!)
                    }
                }
                // The logo is loaded only after a successful token task for a logged-in session.
                Helper.loadCustomerLogo(findViewById<ImageView>(R.id.image_view_customer_logo))
            }
        }

        // Connectivity is checked once here; the retry dialog checks it again on each retry.
        val hasInternet = Helper.isInternetAvailable(this)

        if (hasInternet) {
            // With no company selected there is no company info to fetch and no store link yet, so
            // the version check gets an empty update URL.
            if (Helper.isMultiCustomerApp() && SharedPreferenceWrapper.getSelectedCompany() == null) {
                callGetLatestAppVersion("")
            }else {
                getCompanyInfo()
            }
        } else {
            showNoInternetDialog()
        }

    }


    /**
     * Fetches company info, saves it, and hands its customerAndoidUrl (empty when null) to the
     * version check as the force-update link. A null response makes the !! throw, which lands in
     * the catch block and the retry dialog.
     */
    private fun getCompanyInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.getApiClient().getCompanyInfo()
                if (response!!.isSuccessful && response.body() != null) {
                    SharedPreferenceWrapper.saveCompanyInfo(response.body()!!)
                    callGetLatestAppVersion(response.body()?.customerAndoidUrl ?: "")
                } else {
                    // For backend customers, any failed company lookup wipes stored data and the
                    // selected server IP. A retry dialog is then shown.
                    if (Helper.isBackendCustomer()) {
                        SharedPreferenceWrapper.clearData()
                        SharedPreferenceWrapper.saveSelectedServerIp("")
                    }
                    withContext(Dispatchers.Main) {
                        showNoInternetDialog()
                    }
                }
            } catch (e: Exception) {
                if (Helper.isBackendCustomer()) {
                    SharedPreferenceWrapper.clearData()
                    SharedPreferenceWrapper.saveSelectedServerIp("")
                }
                // Throwable().stackTraceToString() records the stack at this call site, logged
                // alongside the caught exception.
                Helper.logException(e, Throwable().stackTraceToString())
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    showNoInternetDialog()
                }
            }
        }
    }
    private fun getAdminInfo() {
        // Resetting the OTP flag before the request keeps a value from an earlier run from
        // surviving an exception, since the catch block leaves it untouched.
        SharedPreferenceWrapper.saveOtpIsRequired(false)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.getAdminApiClient().getAdminInfo()
                if (response.isSuccessful && response.body() != null) {
                    SharedPreferenceWrapper.saveAdminInfo(response.body()!!)
                } else if (response.code() == 433) {
                    SharedPreferenceWrapper.saveOtpIsRequired(true)
                } else {
                    SharedPreferenceWrapper.saveOtpIsRequired(false)
                }
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
                e.printStackTrace()
            }
            // Navigation follows the try/catch, so the admin path always leaves the splash even
            // when the admin info request fails or throws.
            withContext(Dispatchers.Main) {
                navigateIntoApp()
            }
        }
    }

    /**
     * Fetches and stores customer info for the non-admin path. A 401 navigates with isUnauthorized
     * set, which sends a logged-in customer to LoginActivity instead of MainActivity.
     */
    fun callGetCustomerInfo() {
        GlobalScope.launch(Dispatchers.IO) {

            try {
                val response = ApiAdapter.getApiClient().getCustomerInfo()
                // Navigation happens only on success or 401. Other failures and exceptions show
                // the retry dialog.
                if (response != null && response.isSuccessful && response.body() != null) {
                    SharedPreferenceWrapper.saveCustomerInfo(response.body())
                    withContext(Dispatchers.Main) {
                        navigateIntoApp()
                    }
                } else if (response != null && response.code() == 401) {
                    withContext(Dispatchers.Main) {
                        navigateIntoApp(true)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        showNoInternetDialog()
                    }
                }
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    showNoInternetDialog()
                }
            }
        }
    }

    /**
     * Fire-and-forget: the response is not inspected, and exceptions are only logged, so startup
     * never waits on it.
     */
    private fun callResetNotificationToken(device: Device) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                ApiAdapter.getApiClient().resetNotificationToken(device)
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
            }
        }
    }

    private fun callResetAdminNotificationToken(device: Device) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                ApiAdapter.getAdminApiClient().resetNotificationToken(device)
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
            }
        }
    }

    /**
     * First version gate. The comparison runs on Main because it may open a dialog. If the version
     * is acceptable, the stored login response decides between the admin gate and the customer
     * info request. Failures clear backend-customer data the same way getCompanyInfo does.
     */
    private fun callGetLatestAppVersion(updateUrl: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.getApiClient().getLatestVersionCode()
                if (response!!.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) {
                        if (Helper.isMinVersionHigher(response.body()!!.version, this@SplashActivity)) {
                            showForceUpdateDialog(
                                getString(R.string.message_update_app),
                                updateUrl
                            )
                        } else {
                            if (loginResponse.user != null) {
                                getAdminMinVersion(updateUrl)
                            } else {
                                callGetCustomerInfo()
                            }
                        }
                    }
                } else {
                    if (Helper.isBackendCustomer()) {
                        SharedPreferenceWrapper.clearData()
                        SharedPreferenceWrapper.saveSelectedServerIp("")
                    }
                    withContext(Dispatchers.Main) {
                        showNoInternetDialog()
                    }
                }
            } catch (e: Exception) {
                if (Helper.isBackendCustomer()) {
                    SharedPreferenceWrapper.clearData()
                    SharedPreferenceWrapper.saveSelectedServerIp("")
                }
                Helper.logException(e, Throwable().stackTraceToString())
                withContext(Dispatchers.Main) {
                    showNoInternetDialog()
                }
            }
        }
    }

    /**
     * Second version gate for admin sessions, reached only after the app version check passed. It
     * reuses the same update URL and failure handling as callGetLatestAppVersion.
     */
    fun getAdminMinVersion(updateUrl: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.getAdminApiClient().getMinVersion()
                if (response!!.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) {
                        if (Helper.isMinVersionHigher(response.body()!!.version, this@SplashActivity)) {
                            showForceUpdateDialog(
                                getString(R.string.message_update_app),
                                updateUrl
                            )
                        } else {
                            // The admin path refreshes admin info, then navigates without
                            // fetching customer info.
                            getAdminInfo()
                        }
                    }
                } else {
                    if (Helper.isBackendCustomer()) {
                        SharedPreferenceWrapper.clearData()
                        SharedPreferenceWrapper.saveSelectedServerIp("")
                    }
                    withContext(Dispatchers.Main) {
                        showNoInternetDialog()
                    }
                }
            } catch (e: Exception) {
                if (Helper.isBackendCustomer()) {
                    SharedPreferenceWrapper.clearData()
                    SharedPreferenceWrapper.saveSelectedServerIp("")
                }
                Helper.logException(e, Throwable().stackTraceToString())
                withContext(Dispatchers.Main) {
                    showNoInternetDialog()
                }
            }
        }
    }


    /**
     * Shows a blocking update prompt. The confirm button opens updateUrl with ACTION_VIEW but does
     * not dismiss the dialog, so the user cannot continue into the app. If starting the intent
     * throws, an error message naming the application is shown instead.
     */
    fun showForceUpdateDialog(message: String = "", updateUrl: String) {

        val builder = AlertDialog.Builder(this)
        val layoutRes = R.layout.dialog_force_update
        val binding: DialogForceUpdateBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this), layoutRes,
                null,
                false
            )

        builder.setView(binding.root)
        val dialog = builder.create()
        binding.textMessage.text = message
        binding.buttonConfirm.setOnClickListener {
            // Use the passed-in updateUrl here
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
            try {
                startActivity(intent)
            } catch (e: Exception) {
                Helper.showErrorMessage(
                    this,
                    (getString(R.string.message_update_error, getString(R.string.application_name)))
                )
            }
        }
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }


    /**
     * Picks the next screen and finishes the splash. Without OTP, a logged-in admin goes to
     * AdminMainActivity, and a logged-in customer goes to MainActivity, or to LoginActivity after
     * a 401. With OTP required, a session only counts as logged in once OTP is verified. Example:
     * OTP off, logged in, no user, isUnauthorized false, packageId 42 gives MainActivity with 42
     * under NOTIFICATION_TRACK_PKG_BARCODE_KEY.
     */
    fun navigateIntoApp(isUnauthorized: Boolean = false) {
        val intent: Intent?
        if (!SharedPreferenceWrapper.getOtpIsRequired()) {
            intent = if (SharedPreferenceWrapper.getIsLoggedIn()) {
                if (SharedPreferenceWrapper.getLoginResponse().user != null)
                    // A packageId of null or 0 gives a plain intent. Any other value is attached
                    // as a Serializable extra for the target screen.
                    if (packageId == null || packageId == 0L) Intent(
                        this, AdminMainActivity::class.java
                    ) else Intent(
                        this, AdminMainActivity::class.java
                    ).putExtra(
                        "NOTIFICATION_TRACK_PKG_BARCODE_KEY", (packageId as Serializable?)
                    )
                else if (isUnauthorized) {
                    // In the non-OTP branch a 401 goes to login without clearing the stored
                    // session.
                    Intent(this, LoginActivity::class.java)
                } else
                    if (packageId == null || packageId == 0L)
                        Intent(this, MainActivity::class.java)
                    else Intent(this, MainActivity::class.java).putExtra(
                        "NOTIFICATION_TRACK_PKG_BARCODE_KEY", (packageId as Serializable?)
                    )
            } else if (Helper.isMultiCustomerApp()) {
                if( SharedPreferenceWrapper.getSelectedCompany() == null){
                    Intent(this, CompanySelectionActivity::class.java)
                } else{
                    Intent(this, LoginActivity::class.java)
                }
            } else {
                Intent(this, LoginActivity::class.java)
            }
        } else {
            //OTP
            intent = if (SharedPreferenceWrapper.getIsLoggedIn() && SharedPreferenceWrapper.getOtpIsVerified()) {
                if (SharedPreferenceWrapper.getLoginResponse().user != null)
                    if (packageId == null || packageId == 0L) Intent(
                        this, AdminMainActivity::class.java
                    ) else Intent(
                        this, AdminMainActivity::class.java
                    ).putExtra(
                        "NOTIFICATION_TRACK_PKG_BARCODE_KEY", (packageId as Serializable?)
                    )
                else if (!isUnauthorized && SharedPreferenceWrapper.getOtpIsVerified()) {
                    if (packageId == null || packageId == 0L)
                        Intent(this, MainActivity::class.java)
                    else Intent(this, MainActivity::class.java).putExtra(
                        "NOTIFICATION_TRACK_PKG_BARCODE_KEY", (packageId as Serializable?)
                    )
                } else{
                    // Unlike the non-OTP branch, an unauthorized customer here is logged out and
                    // the stored login response deleted before going to login.
                    SharedPreferenceWrapper.saveIsLoggedIn(false)
                    SharedPreferenceWrapper.deleteLoginResponse()
                    Intent(this, LoginActivity::class.java)
                }
            } else if (Helper.isMultiCustomerApp()) {
                if( SharedPreferenceWrapper.getSelectedCompany() == null){
                    Intent(this, CompanySelectionActivity::class.java)
                } else{
                    Intent(this, LoginActivity::class.java)
                }
            } else {
                Intent(this, LoginActivity::class.java)
            }

        }

        startActivity(intent)
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    /**
     * Reuses the force-update layout with a retry message and button text. Unlike the update
     * dialog, it closes on click before rechecking connectivity.
     */
    private fun showNoInternetDialog() {
        val builder = AlertDialog.Builder(this)
        val layoutRes = R.layout.dialog_force_update
        val binding: DialogForceUpdateBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this), layoutRes,
                null,
                false
            )

        builder.setView(binding.root)
        val dialog = builder.create()
        binding.textMessage.text = getString(R.string.message_not_connected_to_internet_retry)
        binding.buttonConfirm.text = getString(R.string.button_retry)
        binding.buttonConfirm.setOnClickListener {
            dialog.dismiss()

            // If still offline, a fresh dialog replaces the dismissed one, so the user stays on
            // the splash until a connection appears.
            if (Helper.isInternetAvailable(this)) {
                // A retry follows the same path as the first launch.
                if (Helper.isMultiCustomerApp() && SharedPreferenceWrapper.getSelectedCompany() == null) {
                    callGetLatestAppVersion("")
                } else {
                    getCompanyInfo()
                }
            }else{
                showNoInternetDialog()
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

}
