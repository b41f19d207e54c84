/*
 * Collects the remaining sign-up details for a user whose name, email and password arrive in the
 * launching intent, checks them, and sends a sign-up request. onCreate runs the setup steps in a
 * fixed order: category loading for one company id, a background refresh of the stored company
 * info, reading the intent and phone settings, building the dropdown adapters, and wiring
 * listeners. A debounced address search fills the villages dropdown. Picks from the dropdowns are
 * kept on the dropdown views and in fields, and onClick reads them to build the request body.
 * Network calls start on GlobalScope with the IO dispatcher and switch to Main before touching
 * views.
 */
package com.jaltato.customer.ui.customer.signUp

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.SignUpRequestBody
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.ActivitySignUpBinding
import com.jaltato.customer.ui.bottomSheets.CompanyPolicyBottomSheet
import com.jaltato.customer.utils.AppCountryCode
import com.jaltato.customer.utils.AppCurrency
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The activity is its own click listener and dropdown listener, so onClick branches on the view id
 * and onItemClick branches on the DropdownTag.
 */
class SignUpActivity : JaltaToActivity(), View.OnClickListener, OnDropDownItemClickListener {
    lateinit var binding: ActivitySignUpBinding
    private lateinit var firstName: String
    private lateinit var lastName: String
    private lateinit var email: String
    private lateinit var password: String
    private var villagesList: List<DropdownItem> = listOf()
    /**
     * Read once when the activity is constructed and never reassigned here, so initData sees the
     * company info that was stored before getCompanyInfo's refresh finishes.
     */
    private var customerInfo: CompanyInfo? = SharedPreferenceWrapper.getCompanyInfo()
    /**
     * Stays null until the country picker reports a change, and validateInput passes it to
     * Helper.validateMobileNumber as it is.
     */
    private var country: String? = null
    private var selectedMonthlyPackages: Lookup? = null
    private var selectedCategory: Lookup? = null
    /**
     * Set in initData. It must be set before initDropdowns builds the monthly packages adapter
     * from it.
     */
    private lateinit var monthlyPackagesList: ArrayList<Lookup>
    /**
     * onClick checks isInitialized before expanding the category list, so the category button does
     * nothing until this list has been set.
     */
    lateinit var categoriesList: ArrayList<Lookup>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()

        // Not awaited: the rest of onCreate runs while the request is in flight.
        getCompanyInfo()

        // Must run before initDropdowns, because the monthly packages adapter reads the lateinit
        // monthlyPackagesList.
        initData()

        initDropdowns()

        initListeners()
    }

    private fun initUI() {
        val companyId: Long = Helper.getCompanyId()
        // Only company id 418 shows the category section and fetches categories. validateInput
        // repeats the same check, so a category is required only for that company.
        if (companyId == 418L) {
            callGetCategories()
            binding.categoryContainer.visibility = View.VISIBLE
        } else binding.categoryContainer.visibility = View.GONE
    }

    private fun initData() {
        // A missing extra becomes an empty string, so the lateinit fields are always set and
        // neither the header nor the request body sees null.
        firstName = intent.getStringExtra("FIRST_NAME") ?: ""
        lastName = intent.getStringExtra("LAST_NAME") ?: ""
        email = intent.getStringExtra("USER_EMAIL") ?: ""
        password = intent.getStringExtra("USER_PASSWORD") ?: ""

        binding.toolbarMain.textHeader.text = getString(R.string.text_hi) + " " + firstName + " " + lastName

        monthlyPackagesList = Helper.getMonthlyPackagesList(this)

        // do not make line break
        binding.etMonthlyPackages.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        // With the SAR currency the mobile and registration fields get alternate labels. Other
        // currencies keep the labels from the layout.
        if (Helper.getAppCurrency() == "SAR") {
            binding.etMobileNumber.textView.text = getString(R.string.hint_jawwal_number)
            binding.etRegistrationNumber.textView.text = getString(R.string.hint_commercial_register)
        }

        // When international numbers are supported, the picker starts on the app's country code.
        // Otherwise the picker is hidden.
        if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            val countryCode: String? = Helper.getAppCountryCode()
            binding.countyCodePicker.setCountryForNameCode(countryCode)
        } else binding.countyCodePicker.visibility = View.GONE
    }

    private fun initDropdowns() {
        // The villages adapter starts on an empty list. searchVillages later replaces the whole
        // adapter with the search results.
        binding.dropdownVillages.rvDropdownList.layoutManager = LinearLayoutManager(this)
        binding.dropdownVillages.rvDropdownList.adapter =
            DropdownListAdapter(villagesList, this, DropdownTag.SIGN_UP_VILLAGES)

        binding.dropdownMonthlyPackages.rvDropdownList.layoutManager = LinearLayoutManager(binding.dropdownMonthlyPackages.rvDropdownList.context)
        binding.dropdownMonthlyPackages.rvDropdownList.adapter =
            DropdownListAdapter(monthlyPackagesList, this, DropdownTag.MONTHLY_PACKAGES)
    }

    private fun initListeners() {
        binding.buttonDone.setOnClickListener(this)
        binding.buttonExit.setOnClickListener(this)
        binding.buttonExpectedNumberOfMonthlyPackages.setOnClickListener(this)
        binding.buttonCategory.setOnClickListener(this)

        // Typing is debounced by 500 ms. For example, typing "Ram" and pausing sends one search
        // for "Ram" instead of one per letter.
        binding.etAddress.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                val currentlyFocusedView = binding.etAddress.editText
                // The focus check means text set by a village pick does not start a new search,
                // because onItemClick clears focus before setting the text.
                if (currentlyFocusedView.hasFocus() && it.isNotEmpty()) {
                    // Dropping the old selection forces a new pick after the text changes, so a
                    // stale village cannot pass validateInput.
                    binding.dropdownVillages.rvDropdownList.selectedItem = null
                    searchVillages(it.toString())
                }

            }, LogThrowableConsumer)

        binding.checkBoxAgreePolicy.setOnClickListener(this)
        binding.textViewAgreePolicy.setOnClickListener(this)

        //when country selection change
        binding.countyCodePicker.setOnCountryChangeListener {
            setSelectedCountry()
        }
    }

    //region Validations
    private fun validateInput(): Boolean {
        var isValidated = true

        // The dialing prefix is cut off before validation: "+" drops the first 4 characters and
        // "00" drops the first 5. For example, "+970599..." and "00970599..." both become
        // "599...". A null isValid counts as invalid.
        isValidated = if (Helper.validateMobileNumber(
                PhoneType.MOBILE,
                if (binding.etMobileNumber.text.startsWith("+")) binding.etMobileNumber.text.substring(4) else if (binding.etMobileNumber.text.startsWith(
                        "00"
                    )
                ) binding.etMobileNumber.text.substring(5) else binding.etMobileNumber.text,
                country
            ).isValid != true
        ) {
            binding.etMobileNumber.makeInvalid()
            false
        } else {
            binding.etMobileNumber.makeValid()
            true
        }


        // Each later check returns false when it fails and the earlier result when it passes, so
        // one failure stays false. Every field is still marked, so all errors show at once.
        isValidated =
            if (binding.dropdownVillages.rvDropdownList.selectedItem != null && binding.etAddress.text.isNotEmpty()) {
                binding.etAddress.makeValid()
                isValidated
            } else {
                binding.etAddress.makeInvalid()
                false
            }

        isValidated = if (binding.etAddressDescription.text.isEmpty()) {
            binding.etAddressDescription.makeInvalid()
            false
        } else {
            binding.etAddressDescription.makeValid()
            isValidated
        }

        if (Helper.getCompanyId() == 418L) {
            isValidated = if (binding.etCategory.text.isEmpty()) {
                binding.etCategory.makeInvalid()
                false
            } else {
                binding.etCategory.makeValid()
                isValidated
            }
        }

        return isValidated
    }
    //endregion

    //region Hide keyboard on touch outside
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // On a touch-down outside the focused EditText's on-screen rectangle, focus is cleared and
        // the keyboard hidden. The event is still passed to super, so the touched view handles it
        // as usual.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
    //endregion

    private fun setDefaultCountryCodeByCurrency() {
        val selectedCurrency = Helper.getAppCurrency()

        val currencyToCountryMap = mapOf(
            AppCurrency.NIS.value to "PS",
            AppCurrency.JOD.value to "JO",
            AppCurrency.BHD.value to "BH",
            AppCurrency.KWD.value to "KW",
            AppCurrency.IQD.value to "IQ",
            AppCurrency.SAR.value to "SA",
            AppCurrency.LYD.value to "LY",
            AppCurrency.OMR.value to "OM",
            AppCurrency.EGP.value to "EG"
        )

        val countryName: String? = currencyToCountryMap[selectedCurrency]
        binding.countyCodePicker.setCountryForNameCode(countryName)
    }

    private fun setSelectedCountry() {
        // Maps the picker's dialing prefix to an app country code. Both +970 and +972 give PS. Any
        // other prefix leaves country at its previous value.
        when (binding.countyCodePicker.selectedCountryCodeWithPlus) {
            "+971" -> country = AppCountryCode.AE.value
            "+968" -> country = AppCountryCode.OM.value
            "+962" -> country = AppCountryCode.JO.value
            "+966" -> country = AppCountryCode.SA.value
            "+974" -> country = AppCountryCode.QA.value
            "+973" -> country = AppCountryCode.BH.value
            "+965" -> country = AppCountryCode.KW.value
            "+20" -> country = AppCountryCode.EG.value
            "+213" -> country = AppCountryCode.DZ.value
            "+970" -> country = AppCountryCode.PS.value
            "+972" -> country = AppCountryCode.PS.value
            "+218" -> country = AppCountryCode.LY.value
            "+964" -> country = AppCountryCode.IQ.value
        }
    }

    //region Api functions
    private fun getCompanyInfo() {
        // On success the fresh company info is saved. If its policy is null or empty, the policy
        // section is hidden on the main thread. Failures are only logged, and the section stays
        // visible.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.getApiClient().getCompanyInfo()

                if (response.isSuccessful && response.body() != null) {
                    SharedPreferenceWrapper.saveCompanyInfo(response.body()!!)
                    if (response.body()!!.policy.isNullOrEmpty())
                        withContext(Dispatchers.Main) {
                            binding.containerCompanyPolicy.visibility = View.GONE
                        }
                }

            } catch (ex: Exception) {
                Helper.logException(ex, Throwable().stackTraceToString())
                ex.printStackTrace()
            }
        }
    }

    /**
     * Without internet, only an error message is shown. A failed or empty response is silently
     * ignored, and the previous list stays in place.
     */
    private fun searchVillages(searchPhrase: String) {
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().getVillages(search = searchPhrase)
                    if (response?.isSuccessful == true && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            // The list and adapter are replaced together on the main thread. The
                            // dropdown is expanded to the number of results, for example 3 rows
                            // for 3 villages.
                            villagesList = response.body()!!.data
                            binding.dropdownVillages.rvDropdownList.adapter =
                                DropdownListAdapter(villagesList, this@SignUpActivity, DropdownTag.SIGN_UP_VILLAGES)
                            binding.dropdownVillages.rvDropdownList.expand(villagesList.size)
                        }
                    }
                } catch (ex: Exception) {
                    Helper.logException(ex, Throwable().stackTraceToString())
                    ex.printStackTrace()
                }
            }
        } else {
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
        }
    }

    private fun callSignUp(body: SignUpRequestBody) {
        // Counts as agreed unless the stored company info has a non-empty policy. In that case the
        // checkbox state decides.
        var isPolicyAgreed: Boolean = true
        if (SharedPreferenceWrapper.getCompanyInfo()?.policy != null &&
            SharedPreferenceWrapper.getCompanyInfo()?.policy!!.isNotEmpty())
            isPolicyAgreed = binding.checkBoxAgreePolicy.isChecked
        // The wait dialog is shown before the connectivity check. It is hidden right away when
        // offline, and otherwise stays up while callSignUpRequest runs on IO.
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) { callSignUpRequest(body, isPolicyAgreed) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Shows the wait dialog, fetches categories on IO and passes every outcome to a main-thread
     * handler.
     */
    private fun callGetCategories() {
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().getCategories()
                    // The dialog is hidden as soon as a response arrives, before success is
                    // checked, so each later branch runs without it.
                    withContext(Dispatchers.Main) {
                        callGetCategoriesHideWaitDialog()
                    }
                    if (response?.isSuccessful == true && response.body() != null) {
                        val body = response.body()!!
                        withContext(Dispatchers.Main) {
                            callGetCategoriesSetupList(body)
                        }
                    } else {
                        try {
                            // A missing or unparsable error body ends in the inner catch, which
                            // shows the general error instead of the server's message.
                            val responseBody = response?.errorBody()?.string() ?: ""
                            val errorObject = JSONObject(responseBody)
                            withContext(Dispatchers.Main) {
                                callGetCategoriesShowError(errorObject)
                            }
                        } catch (_: Exception) {
                            withContext(Dispatchers.Main) {
                                callGetCategoriesShowGeneralError()
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // A thrown exception dismisses the dialog, is logged, and is then passed to
                    // the failure handler on the main thread.
                    withContext(Dispatchers.Main) {
                        callGetCategoriesDismissWaitDialog()
                    }
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        callGetCategoriesFailure(ex)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
        }
    }

    //endregion

    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            DropdownTag.SIGN_UP_VILLAGES -> {
                // Focus is cleared before setText, so the debounced address listener sees no focus
                // and does not search for the picked name.
                binding.dropdownVillages.rvDropdownList.collapse()
                binding.dropdownVillages.rvDropdownList.selectedItem = item
                binding.etAddress.editText.clearFocus()
                binding.etAddress.editText.setText(item.toString())
            }
            DropdownTag.MONTHLY_PACKAGES -> {

                if (item is Lookup) {
                    // The "NONE" entry clears both the text and the selection, so the request
                    // sends a null package key.
                    if (item.key == "NONE") {
                        binding.etMonthlyPackages.editText.setText("")
                        selectedMonthlyPackages = null
                    } else {
                        binding.etMonthlyPackages.editText.setText(item.value)
                        selectedMonthlyPackages = item as Lookup?
                    }
                }
                binding.dropdownMonthlyPackages.rvDropdownList.collapse()
            }
            DropdownTag.CATEGORIES -> {

                if (item is Lookup) {
                    binding.etCategory.editText.setText(item.value)
                    // A pick that is not a Lookup changes nothing, but the dropdown still
                    // collapses.
                    selectedCategory = item as Lookup?
                }
                binding.dropdownCategory.rvDropdownList.collapse()
            }

            else -> {}
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.button_done -> {
                if (validateInput()) {
                    // A policy is required only when the stored company info has a non-empty
                    // policy. In that case an unchecked box stops sign-up with a toast.
                    var isPolicyRequired = false
                    if (SharedPreferenceWrapper.getCompanyInfo()?.policy != null &&
                        SharedPreferenceWrapper.getCompanyInfo()?.policy!!.isNotEmpty())
                        isPolicyRequired = true

                    if (!binding.checkBoxAgreePolicy.isChecked && isPolicyRequired) {
                        Toast.makeText(this, "Please agree the company policy", Toast.LENGTH_LONG).show()
                    } else {
                        // validateInput has already required a selected village, which is cast to
                        // Village to build the address. The category key is parsed to an Int, or
                        // sent as null when no category was picked.
                        val requestBody = SignUpRequestBody(
                            firstName, lastName,
                            binding.etBusinessName.text,
                            binding.etRegistrationNumber.text,
                            binding.etMobileNumber.text,
                            email, password,
                            Address.getAddressFromVillage(
                                binding.dropdownVillages.rvDropdownList.selectedItem as Village,
                                binding.etAddressDescription.text
                            ),
                            selectedMonthlyPackages?.key,
                            "NORMAL",
                            selectedCategory?.key?.let { Integer.parseInt(it) }
                        )
                        callSignUp(requestBody)
                    }
                } else {
                    Toast.makeText(this, "Please fill required fields", Toast.LENGTH_LONG).show()
                }

            }
            R.id.button_exit -> {
                finish()
            }
            R.id.button_expected_number_of_monthly_packages -> {
                // Expands the packages dropdown to one row per package in monthlyPackagesList.
                binding.dropdownMonthlyPackages.rvDropdownList.expand(monthlyPackagesList.size)
            }
            R.id.button_category -> {
                if (::categoriesList.isInitialized)
                    binding.dropdownCategory.rvDropdownList.expand(categoriesList.size)
            }
            R.id.text_view_agree_policy -> {
                // Opens a bottom sheet showing the stored company policy text.
                val dialog = CompanyPolicyBottomSheet(SharedPreferenceWrapper.getCompanyInfo()?.policy!!)
                dialog.show(supportFragmentManager, "exampleBottomSheet")
            }
        }
    }
}
