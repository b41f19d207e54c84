/*
 * Runs the sign-in screen. It loads branding and company details on creation, checks the entered
 * credentials, and then does one of two things: it posts a customer or admin login request, or, in
 * register mode, passes the entered fields on to sign-up. The mutable fields tie the flows
 * together: inputMode switches between login and register, isAdmin (set through the user-type
 * sheet) picks which login call runs, and companyInfo controls the WhatsApp button. Network work
 * runs in coroutines on Dispatchers.IO and switches back with withContext(Dispatchers.Main) for UI
 * updates. Approving the policy marks the user logged in before customer info is fetched, and the
 * admin path can branch into the OTP dialog callbacks.
 */
package com.jaltato.customer.ui.shared.login

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.BuildConfig
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.api.responses.GetAdminInfoResponse
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.databinding.ActivityLoginBinding
import com.jaltato.customer.databinding.DialogForceUpdateBinding
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.admin.users.UserType
import com.jaltato.customer.ui.bottomSheets.UserTypeBottomSheet
import com.jaltato.customer.ui.customer.signUp.SignUpActivity
import com.jaltato.customer.ui.shared.companySelection.CompanySelectionActivity
import com.jaltato.customer.ui.shared.dialogs.OTPDialog
import com.jaltato.customer.ui.shared.serverSelection.ServerSelectionActivity
import com.jaltato.customer.ui.shared.webViewActivity.WebViewActivity
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.CompaniesIds
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.interfaces.OTPDialogListener
import com.jaltato.customer.utils.interfaces.UserTypeListener
import com.yariksoffice.lingver.Lingver
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Suppress("DEPRECATION")
class LoginActivity : JaltaToActivity(), View.OnClickListener, UserTypeListener,
    ConfirmationDialogActionListener, OTPDialogListener {
    private var tries: Int = 0
    /**
     * Starts in LOGIN and is flipped only by handleModeVisibility. Outside LOGIN, validateInput
     * also requires both name fields, the email watcher strips spaces, and onClick sends the
     * entries to sign-up instead of logging in.
     */
    private var inputMode = InputMode.LOGIN
    private lateinit var binding: ActivityLoginBinding
    /**
     * Set by onUserSelected and handed back to the user-type sheet each time it opens. On submit
     * it picks callAdminLoginApi over callLoginApi.
     */
    private var isAdmin = false
    /**
     * Read by handleWhatsAppIcon. Both this field and that method are public, so the button can be
     * refreshed after the info arrives. onCreate calls the method only if this is already non-null
     * once initData returns.
     */
    var companyInfo: CompanyInfo? = null

    /**
     * The binding must be inflated and set before initData, because initData and every listener
     * setup below write to binding views.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        if (companyInfo != null) {
            handleWhatsAppIcon()
        }
        initListeners()
        addTrackShipmentHandler()

    }

    /**
     * Empties the tracking field each time the screen returns to the foreground, so an earlier
     * barcode does not stay there.
     */
    override fun onResume() {
        super.onResume()
        binding.etTrackBarcode.setText(null)
    }

    private fun initData() {
        Helper.loadCustomerLogo(binding.imageViewCompanyLogo)

        // Resets the OTP-verified flag each time this screen is created, so a verification from an
        // earlier session does not carry into a new login.
        SharedPreferenceWrapper.saveOtpIsVerified(false )
        tries = 0

        if (!Helper.isMultiCustomerApp()) {
            binding.imageViewChangeCompany.visibility = View.GONE
        } else {
            binding.imageViewChangeCompany.visibility = View.VISIBLE
        }

        binding.etPassword.editText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // The company title is set in layers. First comes the selected company's name
        // (multi-customer) or a fixed name. A non-empty login_company_name string overrides that.
        // The multi-customer branch below then writes the selected name again, so the override
        // only lasts in single-customer builds.
        if (Helper.isMultiCustomerApp()) {
            binding.textCompanyName.text = SharedPreferenceWrapper.getSelectedCompany()?.name
        } else {
            binding.textCompanyName.text = "Example Express"
        }

        binding.jaltatoLogoContainer.visibility = View.VISIBLE

        if (getString(R.string.slogan).isEmpty()) {
            binding.textSlogan.visibility = View.GONE
        } else {
            binding.textSlogan.visibility = View.VISIBLE
        }

        if (getString(R.string.login_company_name).isNotEmpty()) {
            binding.textCompanyName.text = getString(R.string.login_company_name)
        }

        // With "SAR" as the app currency, the email field label switches to the variant without
        // the username wording.
        if (Helper.getAppCurrency() == "SAR") {
            binding.etEmail.textView.text = getString(R.string.hint_email_without_username)
        }

        // Only backend-customer builds show the server switch button.
        binding.buttonSwitchServer.visibility = if (Helper.isBackendCustomer()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The company id comes from the stored selection in multi-customer builds and from
        // BuildConfig.company_id otherwise. getCompanyInfoById shows the wait dialog before it
        // starts the request.
        if (Helper.isMultiCustomerApp()) {
            binding.textCompanyName.text = SharedPreferenceWrapper.getSelectedCompany()?.name
            getCompanyInfoById(
                SharedPreferenceWrapper.getSelectedCompany()?.id!!.toString()
            )
        } else {
            getCompanyInfoById(BuildConfig.company_id.toString())
        }
    }

    private fun initListeners() {
        binding.imageViewLanguage.setOnClickListener(this)
        binding.buttonLogin.setOnClickListener(this)
        binding.textViewCreateNewUser.setOnClickListener(this)
        binding.imageViewCompanyLogo.setOnClickListener(this)
        binding.imageViewChangeCompany.setOnClickListener(this)
        binding.buttonSwitchServer.setOnClickListener(this)

        binding.etEmail.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Acts only outside LOGIN mode. It shows the spaces error and rewrites the field
            // without spaces, so "a b@c" becomes "ab@c" with the cursor at 4. setText fires this
            // callback again, but the second pass finds no space, so the loop ends there.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                if (s.contains(" ") && inputMode != InputMode.LOGIN) {
                    Helper.showErrorMessage(
                        this@LoginActivity,
                        getString(R.string.error_insert_valid_email_spaces)
                    )

                    val trimmed = s.toString().replace(" ", "")
                    if (trimmed != s.toString()) {
                        binding.etEmail.editText.setText(trimmed)
                        binding.etEmail.editText.setSelection(trimmed.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Checks every field instead of stopping at the first empty one, so all bad fields get marked
     * at once. The email is trimmed before the check but the password is not, so a password of
     * only spaces counts as filled.
     */
    private fun validateInput(): Boolean {
        var isValid = true

        if (binding.etEmail.text.toString().trim().isEmpty()) {
            binding.etEmail.makeInvalid()
            isValid = false
        } else {
            binding.etEmail.makeValid()
        }

        if (binding.etPassword.text.isEmpty()) {
            binding.etPassword.makeInvalid()
            isValid = false
        } else {
            binding.etPassword.makeValid()
        }
        if (inputMode != InputMode.LOGIN) {
            if (binding.etFirstName.text.isEmpty()) {
                binding.etFirstName.makeInvalid()
                isValid = false
            } else {
                binding.etFirstName.makeValid()
            }

            if (binding.etLastName.text.isEmpty()) {
                binding.etLastName.makeInvalid()
                isValid = false
            } else {
                binding.etLastName.makeValid()
            }
        }

        return isValid
    }

    private fun addTrackShipmentHandler() {
        // Claims only the Done action and returns false for the rest, so other IME actions keep
        // their default handling. An empty field just hides the keyboard and drops focus without
        // tracking.
        binding.etTrackBarcode.setOnEditorActionListener { _, actionId, _ ->
            var isHandled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isHandled = true
                if (binding.etTrackBarcode.text.toString().isNotEmpty()) {
                    trackShipment(binding.etTrackBarcode.text.toString(), false)
                }
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etTrackBarcode.windowToken, 0)
                binding.etTrackBarcode.clearFocus()
            }
            isHandled
        }
    }

    /**
     * A touch-down outside the focused EditText clears its focus and hides the keyboard. The test
     * compares raw screen coordinates against the field's global visible rectangle. The event
     * still goes to super, so the tap also reaches whatever was under it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Toggles between login and register. In LOGIN mode for one specific CompaniesIds value,
     * registration opens in WebViewActivity instead, and inputMode stays LOGIN. In every other
     * case the name fields, button text and titles switch, and inputMode flips.
     */
    private fun handleModeVisibility() {
        if (inputMode == InputMode.LOGIN) {
            if (BuildConfig.company_id == CompaniesIds.wasilniExpress.value) {
                val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
                intent.putExtra(
                    "WEB_VIEW_URL",
                    "https://registration.example/sign-up/"
                )
                startActivity(intent)
            } else {
                binding.containerName.visibility = View.VISIBLE
                binding.buttonLogin.text = getString(R.string.button_register)
                binding.textViewCreateNewUser.text = getString(R.string.title_login)
                binding.textViewLoginTitle.text = getString(R.string.title_new_account_creation)
                inputMode = InputMode.REGISTER
            }
        } else {
            binding.containerName.visibility = View.GONE
            binding.buttonLogin.text = getString(R.string.button_login)
            binding.textViewCreateNewUser.text = getString(R.string.title_create_new_account)
            binding.textViewLoginTitle.text = getString(R.string.title_login)
            inputMode = InputMode.LOGIN
        }
    }

    /**
     * Any locale other than Arabic switches to Arabic, and Arabic switches to English. The
     * activity then restarts with CLEAR_TASK and NEW_TASK and finishes, so the whole task rebuilds
     * its views under the new locale.
     */
    private fun handleLanguage() {
        if (Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value) {
            Lingver
                .getInstance()
                .setLocale(this, AppLanguages.ENGLISH.value)

            val intent = Intent(this, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)

            finish()
        } else {
            Lingver
                .getInstance()
                .setLocale(this, AppLanguages.ARABIC.value)

            val intent = Intent(this, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Each navigation method marks the target with IS_LOGIN=true and finishes this activity, so
     * Back does not return to the login form.
     */
    fun navigateFromLoginToSummary() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("IS_LOGIN", true)
        startActivity(intent)
        finish()
    }

    private fun navigateFromLoginToCompanySelection() {
        val intent = Intent(this, CompanySelectionActivity::class.java)
        intent.putExtra("IS_LOGIN", true)
        startActivity(intent)
        finish()
    }

    fun navigateFromLoginToAdminSummary() {
        val intent = Intent(this, AdminMainActivity::class.java)
        intent.putExtra("IS_LOGIN", true)
        startActivity(intent)
        finish()
    }

    /**
     * Unlike the other navigations, this one does not call finish. Pressing Back from sign-up
     * returns here with the fields still filled.
     */
    private fun navigateFromLoginToSignUp() {
        val intent = Intent(this, SignUpActivity::class.java)
        intent.putExtra("USER_EMAIL", binding.etEmail.text.toString().trim())
        intent.putExtra("USER_PASSWORD", binding.etPassword.text)
        intent.putExtra("FIRST_NAME", binding.etFirstName.text)
        intent.putExtra("LAST_NAME", binding.etLastName.text)
        startActivity(intent)
    }

    /**
     * The button appears only when a non-empty WhatsApp number exists. On tap, a leading "00"
     * becomes "+", so "0012345" turns into "+12345", and Arabic digits are converted by Helper.
     * The chat link opens only if some activity resolves the intent, and exceptions are just
     * printed.
     */
    fun handleWhatsAppIcon() {
        if (companyInfo?.whatsAppPhoneNumber != null && companyInfo!!.whatsAppPhoneNumber!!.isNotEmpty()) {
            binding.buttonWhatsapp.visibility = View.VISIBLE
            binding.buttonWhatsapp.setOnClickListener {
                val sendIntent = Intent(Intent.ACTION_VIEW)
                var phoneNumber = companyInfo!!.whatsAppPhoneNumber

                if ((phoneNumber != null) && (phoneNumber.startsWith("00")))
                    phoneNumber = phoneNumber.replaceFirst("00", "+");
                try {
                    sendIntent.data =
                        Uri.parse("https://api.whatsapp.com/send?phone=${Helper.replaceArabicNumbers(phoneNumber ?: "")}")

                    if (sendIntent.resolveActivity(packageManager) != null)
                        startActivity(sendIntent)


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            binding.buttonWhatsapp.visibility = View.GONE
        }
    }

    private fun callLoginApi() {
        // The device UUID is generated once and then persisted, so later logins from this install
        // send the same id.
        var uuid = SharedPreferenceWrapper.getUUID()
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            SharedPreferenceWrapper.saveUUID(uuid)
        }

        val loginData = LoginRequestBody(
            binding.etEmail.text.toString().trim(),
            binding.etPassword.text.toString(),
            Device(uuid, "ANDROID", device_version_code = Helper.isMultiCustomerApp()),
            clientType = "MOBILE",
            companyID = Helper.getCompanyId()
        )
        // The wait dialog appears before the connectivity check, which is why the offline branch
        // has to hide it again.
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                callLoginApi(loginData)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * The wait dialog is hidden as soon as a response arrives, whatever the outcome. On success
     * the customer info is saved before navigating to MainActivity. An error body is read as JSON
     * and its "error" field is shown; if the body is missing or not JSON, the general error
     * appears. A thrown exception is logged and handed to CustomerInfoFailure on the main thread.
     */
    fun callGetCustomerInfo() {
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().getCustomerInfo()
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        SharedPreferenceWrapper.saveCustomerInfo(response.body() as GetCustomerInfoResponse)
                        withContext(Dispatchers.Main) {
                            navigateFromLoginToSummary()
                        }
                    } else {
                        try {
                            val errorJson =
                                JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(this@LoginActivity, errorJson.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(this@LoginActivity, getString(R.string.error_general))
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        CustomerInfoFailure(e, this@LoginActivity).invoke()
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Starts the fetch and returns at once. loadCompanyInfo stores the body only on a successful,
     * non-null response. Unsuccessful responses are ignored and exceptions are only logged, so the
     * UI gets no feedback here.
     */
    fun getCompanyInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            loadCompanyInfo()
        }
    }

    private suspend fun loadCompanyInfo() {
        try {
            val response = ApiAdapter.getApiClient().getCompanyInfo()
            if (response.isSuccessful && response.body() != null) {
                SharedPreferenceWrapper.saveCompanyInfo(response.body()!!)
            }
        } catch (e: Exception) {
            Helper.logException(e, Throwable().stackTraceToString())
        }
    }

    /**
     * Shows the wait dialog on the calling thread, then loads the company info by id on
     * Dispatchers.IO.
     */
    private fun getCompanyInfoById(companyId: String) {
        showWaitDialog()
        GlobalScope.launch(Dispatchers.IO) {
            loadCompanyInfoById(companyId)
        }
    }

    /**
     * Builds the same request body and reuses the same persisted UUID as customer login. Only the
     * call dispatched on IO is different.
     */
    private fun callAdminLoginApi() {
        var uuid = SharedPreferenceWrapper.getUUID()
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            SharedPreferenceWrapper.saveUUID(uuid)
        }

        val loginData = LoginRequestBody(
            binding.etEmail.text.toString().trim(),
            binding.etPassword.text.toString(),
            Device(uuid, "ANDROID", device_version_code = Helper.isMultiCustomerApp()),
            clientType = "MOBILE",
            companyID = Helper.getCompanyId()
        )
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                callAdminLoginApi(loginData)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Triggered through confirmAction with APPROVE_COMPANY_POLICY. On success the user is marked
     * logged in first, and then callGetCustomerInfo hides the wait dialog and navigates. Error
     * bodies go to the JSON error handler, and unparsable ones go to the general handler on the
     * main thread.
     */
    private fun callApproveCompanyPolicy() {
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().approveCompanyPolicy()
                    if (response.isSuccessful && response.body() != null) {
                        SharedPreferenceWrapper.saveIsLoggedIn(true)
                        callGetCustomerInfo()
                    } else {
                        try {
                            val errorJson =
                                JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                showApproveCompanyPolicyError(errorJson)
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                showApproveCompanyPolicyGeneralError()
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideApproveCompanyPolicyWait()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        ApproveCompanyPolicyFailure(e, this@LoginActivity).invoke()
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * In login mode the checks run in order: validateInput, then trimmed email length of at least
     * 5, then Helper.validatePassword, and only then the admin or customer call. For example,
     * "a@b" is filled in but has length 3, so it gets the invalid-email error. Register mode also
     * rejects an email containing spaces and goes to sign-up instead of calling the API.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.button_login -> {
                if (inputMode == InputMode.LOGIN) {
                    if (validateInput()) {
                        if (binding.etEmail.text.toString().trim().length >= 5) {
                            if (Helper.validatePassword(binding.etPassword.text)) {
                                if (isAdmin) {
                                    callAdminLoginApi()
                                } else {
                                    callLoginApi()
                                }
                            } else {
                                binding.etPassword.makeInvalid()
                                Helper.showErrorMessage(
                                    this,
                                    getString(R.string.error_insert_valid_password)
                                )
                            }

                        } else {
                            binding.etEmail.makeInvalid()
                            Helper.showErrorMessage(
                                this,
                                getString(R.string.error_insert_valid_email)
                            )
                        }

                    } else {
                        Helper.showErrorMessage(
                            this,
                            getString(R.string.error_insert_email_and_password)
                        )
                    }
                } else {
                    if (validateInput()) {
                        if (binding.etEmail.text.toString().trim().length >= 5) {
                            if (!binding.etEmail.text.toString().trim().contains(' ')) {
                                if (Helper.validatePassword(binding.etPassword.text)) {
                                    navigateFromLoginToSignUp()
                                } else {
                                    binding.etPassword.makeInvalid()
                                    Helper.showErrorMessage(
                                        this,
                                        getString(R.string.error_insert_valid_password)
                                    )
                                }

                            } else {
                                binding.etEmail.makeInvalid()
                                Helper.showErrorMessage(
                                    this,
                                    getString(R.string.error_insert_valid_email_spaces)
                                )
                            }
                        } else {
                            binding.etEmail.makeInvalid()
                            Helper.showErrorMessage(
                                this,
                                getString(R.string.error_insert_valid_email)
                            )
                        }
                    } else {
                        Helper.showErrorMessage(
                            this,
                            getString(R.string.error_fill_all_mandatory_fields)
                        )
                    }
                }
            }

            R.id.button_switch_server -> {
                val intent = Intent(this, ServerSelectionActivity::class.java)
                this.startActivity(intent)
                finish()
            }

            R.id.textView_create_new_user -> {
                handleModeVisibility()
            }

            // Opens the user-type sheet with the current isAdmin value. The choice comes back
            // through onUserSelected(Boolean).
            R.id.image_view_company_logo -> {
                val userTypeBottomSheet = UserTypeBottomSheet(isAdmin, null, this)
                userTypeBottomSheet.show(
                    supportFragmentManager,
                    UserTypeBottomSheet::class.qualifiedName
                )
            }

            // Removes the stored company selection before opening the company selection screen,
            // which then replaces this one.
            R.id.image_view_change_company -> {
                SharedPreferenceWrapper.deleteSelectedCompany()
                navigateFromLoginToCompanySelection()
            }

            R.id.imageView_language -> {
                handleLanguage()
            }
        }

    }

    /**
     * Touching outside does not cancel the dialog. Its confirm button does not dismiss it either;
     * it only shows message_update_error formatted with the app name.
     */
    fun showForceUpdateDialog(message: String = "") {
        val builder = AlertDialog.Builder(this, 0)
        val dialogLayout =
            DataBindingUtil.inflate<DialogForceUpdateBinding>(
                LayoutInflater.from(this),
                R.layout.dialog_force_update,
                null,
                false
            )

        builder.setView(dialogLayout.root)
        val dialog = builder.create()

        dialogLayout.textMessage.text = message
        dialogLayout.buttonConfirm.setOnClickListener {
            Helper.showErrorMessage(
                this, getString(
                    R.string.message_update_error,
                    "ExampleApp"
                )
            )
        }


        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * For an admin, the create-account link is hidden and the form is forced back to login.
     * Setting REGISTER first makes handleModeVisibility take its else branch, which restores the
     * login texts and sets inputMode to LOGIN. A non-admin choice only shows the link again and
     * leaves the mode as it is.
     */
    override fun onUserSelected(isAdmin: Boolean) {
        this.isAdmin = isAdmin
        if (isAdmin) {
            binding.textViewCreateNewUser.visibility = View.GONE
            inputMode = InputMode.REGISTER
            handleModeVisibility()
        } else {
            binding.textViewCreateNewUser.visibility = View.VISIBLE
        }
    }

    /**
     * Only APPROVE_COMPANY_POLICY does anything here, and the data argument is not used.
     */
    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        when (action) {
            ConfirmationDialogAction.APPROVE_COMPANY_POLICY -> callApproveCompanyPolicy()
            else -> {}
        }
    }

    fun getAdminInfo() {
        // The OTP-required flag is cleared before the request so that a thrown exception, which is
        // logged and reported below, leaves it false rather than carrying a value from an earlier attempt.
        SharedPreferenceWrapper.saveOtpIsRequired(false)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Success stores the admin info and clears the OTP-required flag before opening
                // the admin summary. Any status other than success or 433 resets both OTP flags,
                // hides the wait dialog and shows the general error.
                val response = ApiAdapter.getAdminApiClient().getAdminInfo()
                if (response.isSuccessful && response.body() != null) {
                    val adminInfo = response.body()
                    SharedPreferenceWrapper.saveAdminInfo(adminInfo as GetAdminInfoResponse)

                    SharedPreferenceWrapper.saveOtpIsRequired(false)

                    withContext(Dispatchers.Main) {
                        openAdminSummary()
                    }
                } else {
                    // 433: the server asks for OTP verification
                    if (response.code() == 433) {
                        SharedPreferenceWrapper.saveOtpIsRequired(true)
                        SharedPreferenceWrapper.saveOtpIsVerified(false)
                        withContext(Dispatchers.Main) {
                            openOtpDialog()
                        }
                    }else{
                        SharedPreferenceWrapper.saveOtpIsRequired(false)
                        SharedPreferenceWrapper.saveOtpIsVerified(false)
                        withContext(Dispatchers.Main) {
                            hideWaitDialog()
                            Helper.showErrorMessage(this@LoginActivity, getString(R.string.error_general))
                        }
                    }
                }
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    Helper.showErrorMessage(this@LoginActivity, getString(R.string.error_general))
                }
            }
        }
    }

    /**
     * The wait dialog is shown before the connectivity check. Offline, it is hidden again and no
     * coroutine starts.
     */
    private fun callVerifyOtp(otpCode: String) {
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                sendVerifyOtp(otpCode)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))

        }
    }

    /**
     * This activity is passed in as the OTP listener, so the dialog's result returns through
     * confirmOTP, cancelOTP or resendOTP below.
     */
    fun showOtpDialog() {
        OTPDialog(this, this).showDialog()
    }

    override fun confirmOTP(otp: String) {
        callVerifyOtp(otp)
    }

    /**
     * Cancelling OTP entry logs the admin out through the base activity.
     */
    override fun cancelOTP() {
        super.callAdminLogout()
    }

    /**
     * Unlike the other calls, resending shows no wait dialog. Success, a JSON error body, an
     * unparsable body and a thrown exception each go to their own main-thread handler.
     */
    override fun resendOTP() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.getAdminApiClient().sendOtp()
                if (response.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) {
                        showResendSuccess()
                    }
                } else {
                    try {
                        val errorJson =
                            JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            showResendError(errorJson)
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            showResendGeneralError()
                        }
                    }
                }
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())

                withContext(Dispatchers.Main) {
                    showResendException(e)
                }
            }
        }
    }

    /**
     * An empty implementation: for the user-type sheet, only the Boolean overload of
     * onUserSelected changes state in this class.
     */
    override fun onUserSelected(userType: UserType?) {}

}
