/*
 * Provides a bottom-sheet form that either creates a customer or edits the one passed in,
 * depending on isEdit. When the view is created, the form is filled (from customer in edit mode),
 * the three dropdowns get their adapters, and the listeners are attached. Typing in the address
 * field runs a debounced village search, and picking a village builds selectedAddress, which
 * validation requires. Pressing Done validates every field, builds a Customer and posts it on an
 * IO coroutine. onCustomerSaved then hides the wait dialog and either dismisses the sheet and asks
 * the delegate to refresh, or shows the server's error. Destroying the view stops the address
 * subscription and pending searches before the binding is dropped.
 */
package com.jaltato.customer.ui.bottomSheets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetAdminInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.PricingList
import com.jaltato.customer.data.model.ValidationResult
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.BottomSheetCreateCustomerBinding
import com.jaltato.customer.ui.admin.users.AdminUsersFragmentDelegate
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToBottomSheetFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * customer is the source for prefilling and for the id sent on edit, pricingLists feeds the
 * pricing dropdown, and delegate is asked to refresh its list after a successful save.
 */
class CreateCustomerBottomSheet(
    private val customer: Customer?,
    private val pricingLists: List<PricingList>,
    private val isEdit: Boolean = false,
    val delegate: AdminUsersFragmentDelegate?
) : JaltaToBottomSheetFragment(), OnClickListener, OnDropDownItemClickListener {

    /**
     * Backing field for binding, non-null only between onCreateView and onDestroyView; reading
     * binding outside that window throws through the !! in the getter.
     */
    private var _binding: BottomSheetCreateCustomerBinding? = null
    private val binding get() = _binding!!
    /**
     * Subscription to address text changes, kept so onDestroyView can dispose it.
     */
    private var addressChangesDisposable: Disposable? = null
    /**
     * Parent job for village-search coroutines; cancelChildren in onDestroyView stops running
     * searches but leaves this job usable, and as a SupervisorJob one failed child does not cancel
     * the others.
     */
    private val searchVillagesJobs = SupervisorJob()
    /**
     * Set only by edit prefill or by picking a village; typed address text alone never sets it,
     * and validateInput fails while it is null.
     */
    private var selectedAddress: Address? = null
    /**
     * Its key holds the pricing list id as a string, parsed with toLong on submit; null means no
     * pricing list is sent.
     */
    private var selectedPricingList: Lookup? = null
    /**
     * Built once at construction from the constructor list, so later changes to pricingLists are
     * not reflected in the dropdown.
     */
    private val pricingListsLookup = Helper.getPricingListsLookup(pricingLists)
    private val paymentMethodsLookupList = Helper.paymentMethodsLookupList
    /**
     * Defaults to the first payment method; create mode shows this value, and edit mode keeps it
     * if the customer's method cannot be resolved.
     */
    private var selectedPaymentMethod: Lookup = paymentMethodsLookupList[0]
    /**
     * Read once at construction; it decides whether the attachment and draft-pickup switch
     * containers are shown.
     */
    private val adminInfo: GetAdminInfoResponse? = SharedPreferenceWrapper.adminInfo


    /**
     * No-argument form used when the framework recreates the fragment; a save then refreshes no
     * list.
     */
    constructor() : this(null, emptyList(), false, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the custom sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_create_customer,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initDropdowns must precede initListeners because the address subscription casts the
        // village list's adapter to DropdownListAdapter.
        initData()
        initDropdowns()
        initListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container only exists once the dialog is shown, so the expanded state is
        // forced from the show listener; otherwise the long form would open at its peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription and the search coroutines both touch binding, so they are stopped
        // before _binding is cleared.
        addressChangesDisposable?.dispose()
        addressChangesDisposable = null
        searchVillagesJobs.cancelChildren()
        _binding = null
    }

    private fun initData() {
        // Edit mode prefills from customer; create mode only shows the default payment method's
        // label.
        if (isEdit) {
            binding.textTitle.text = getString(R.string.option_edit_customer_information)
            fillCustomerData()
        } else {
            binding.textTitle.text = getString(R.string.title_add_customer)
            binding.etPaymentMethod.text = selectedPaymentMethod.value
        }

        // Pricing and payment fields are picked through the overlay views, so their form buttons
        // are hidden.
        binding.etPricingList.formButton.visibility = View.INVISIBLE
        binding.etPaymentMethod.formButton.visibility = View.INVISIBLE
        binding.etPricingList.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.etPaymentMethod.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.etPhone.editText.inputType = InputType.TYPE_CLASS_PHONE

        // When adminInfo is null, both switch containers are hidden.
        if (adminInfo != null && adminInfo?.isAllowAddingAttachment == true)
            binding.containerSwitchAllowLoginWithoutAttachment.visibility = View.VISIBLE
        else
            binding.containerSwitchAllowLoginWithoutAttachment.visibility = View.GONE

        if (adminInfo != null && adminInfo?.isSupportAddingDraftPackagesByCustomers == true)
            binding.containerSwitchAddDraftPickups.visibility = View.VISIBLE
        else
            binding.containerSwitchAddDraftPickups.visibility = View.GONE
    }

    private fun fillCustomerData() {
        // Hidden because the password is not edited here; validateInput also skips the password
        // check in edit mode.
        binding.etPassword.visibility = View.GONE

        customer?.let {

            binding.etFirstName.text = it.firstName
            binding.etLastName.text = it.lastName
            binding.etBusinessName.text = it.businessName
            binding.etRegistrationNumber.text = it.authorizedGovRegistrationNumber
            binding.etEmail.text = it.email
            selectedAddress = it.address
            // A null address gives an empty field and leaves selectedAddress null, so validation
            // fails until a village is picked.
            binding.etAddress.text = it.address?.toString() ?: ""
            binding.etAddressDescription.text = it.address?.addressLine1
            binding.etPhone.text = it.phone

            // The matching list becomes a Lookup whose key is the id as a string, which onClick
            // turns back into a Long; a null name shows as an empty string.
            if (it.pricingListId != null) {
                for (pricingList in pricingLists) {
                    if (it.pricingListId == pricingList.id) {
                        selectedPricingList = Lookup(
                            pricingList.id.toString(),
                            pricingList.name ?: ""
                        )
                        binding.etPricingList.text = selectedPricingList?.value
                    }
                }
            }

            // If the key resolves to no lookup, the field stays blank while selectedPaymentMethod
            // keeps the first list entry, and that entry's key is what gets submitted.
            if (!it.paymentMethod.isNullOrEmpty()) {
                val paymentMethod = Helper.getPaymentMethodLookupByPaymentMethodKey(it.paymentMethod)

                paymentMethod?.let {payment ->
                    selectedPaymentMethod = payment
                    binding.etPaymentMethod.text = payment.value

                    // The bank account field starts out gone and is shown only for the
                    // BANK_TRANSFER key.
                    if (selectedPaymentMethod.key == "BANK_TRANSFER") {
                        binding.etBankAccount.visibility = View.VISIBLE
                        binding.etBankAccount.text = it.iban
                    }
                }

            }

            // The iban is written whatever the method, even into a hidden field, and the edit path
            // submits this text unchanged.
            binding.etBankAccount.text = it.iban

            // Switches are only ever turned on here; a false or null flag leaves the layout
            // default.
            if (it.isAllowNoAttachment == true) {
                binding.switchAllowLoginWithoutAttachments.isChecked = true
            }

            if (it.isAddDraftPackages == true) {
                binding.switchAddDraftPickups.isChecked = true
            }

            if (it.isAutoApprovePackages == true) {
                binding.switchAllowApprovingPackages.isChecked = true
            }

            if (it.isShowSenderAddressInPackageReport == true) {
                binding.switchShowSenderAddress.isChecked = true
            }

        }
    }

    /**
     * All three lists report picks to this fragment, and onItemClick tells them apart by
     * DropdownTag; the village list starts empty and is filled by searchVillages.
     */
    private fun initDropdowns() {
        binding.dropdownVillages.rvDropdownList.layoutManager =
            LinearLayoutManager(binding.dropdownVillages.rvDropdownList.context)
        binding.dropdownVillages.rvDropdownList.adapter =
            DropdownListAdapter(arrayListOf(), this, DropdownTag.SIGN_UP_VILLAGES)

        binding.dropdownPricingLists.rvDropdownList.layoutManager =
            LinearLayoutManager(binding.dropdownPricingLists.rvDropdownList.context)
        binding.dropdownPricingLists.rvDropdownList.adapter =
            DropdownListAdapter(pricingListsLookup, this, DropdownTag.PRICING_LISTS)

        binding.dropdownPaymentMethods.rvDropdownList.layoutManager =
            LinearLayoutManager(binding.dropdownPaymentMethods.rvDropdownList.context)
        binding.dropdownPaymentMethods.rvDropdownList.adapter =
            DropdownListAdapter(paymentMethodsLookupList, this, DropdownTag.PAYMENT_METHODS)
    }

    private fun initListeners() {
        // All four views send clicks to onClick, which dispatches on the view id.
        binding.containerView.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
        binding.paymentMethodDropdownOverlay.setOnClickListener (this)
        binding.pricingListDropdownOverlay.setOnClickListener   (this)

        // debounce waits for 500 ms of silence, so typing "Ram" then "Rama" quickly triggers one
        // search for "Rama"; debounce emits off the main thread, so observeOn moves the handler
        // back before it touches views.
        addressChangesDisposable = binding.etAddress.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // The check runs after the debounce, so text set by onItemClick is seen only after
                // that method's clearFocus calls have run; empty text or an unfocused field
                // collapses the list instead.
                if (binding.etAddress.editText.hasFocus() && it.isNotEmpty()) {
                    // Only the highlighted item is cleared; selectedAddress is not reset, so an
                    // earlier village pick still passes validation.
                    binding.dropdownVillages.rvDropdownList.setSelectedItem(null)
                    searchVillages(it.toString(), (binding.dropdownVillages.rvDropdownList.adapter as DropdownListAdapter).tag)
                } else {
                    (context as Activity).runOnUiThread {
                        binding.dropdownVillages.rvDropdownList.collapse()
                    }
                }
            }, Consumer {
                // An Rx error ends the stream, so no further searches start until the view is
                // recreated.
                Log.e(UserTypeBottomSheet::class.qualifiedName, it.toString())
            })
    }

    private fun searchVillages(searchPhrase: String, tag: DropdownTag) {
        // Connectivity is checked on the calling thread before any coroutine starts; offline, the
        // user gets a message and no request is made.
        if (!Helper.isInternetAvailable(requireContext())) {
            Helper.showErrorMessage(
                requireContext(),
                Helper.getGlobalString(R.string.error_check_internet_connection)
            )
            return
        }

        // Running under searchVillagesJobs is what lets onDestroyView cancel the request.
        GlobalScope.launch(searchVillagesJobs + Dispatchers.IO) {
            try {
                val response = ApiAdapter.getApiClient().getVillages(search = searchPhrase)

                // Success needs both a 2xx status and a non-null body; anything else goes to the
                // error-body branch.
                if (response.isSuccessful && response.body() != null) {
                    val data = response.body()
                    withContext(Dispatchers.Main) {
                        // Only the village tag is handled; other tags discard the results.
                        when (tag) {
                            DropdownTag.SIGN_UP_VILLAGES -> {
                                (binding.dropdownVillages.rvDropdownList.adapter as DropdownListAdapter).update(
                                    data!!.data
                                )
                                // The list is expanded to fit the number of villages returned.
                                binding.dropdownVillages.rvDropdownList.expand(data.data.size)
                            }

                            else -> {}
                        }
                    }
                } else {
                    try {
                        // The message comes from the "error" field of a JSON error body; a missing
                        // body or non-JSON text throws and falls through to the general error
                        // string.
                        val errorJson = JSONObject(response.errorBody()!!.string())

                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(requireContext(), errorJson.optString("error"))
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(requireContext(), getString(R.string.error_general))
                        }
                    }
                }

            } catch (e: Exception) {
                // Logs the exception together with the stack trace of a new Throwable, so the log
                // also records where it was caught.
                Helper.logException(e, Throwable().stackTraceToString())

                withContext(Dispatchers.Main) {
                    // The exception message is shown when it is non-empty; otherwise the full
                    // stack trace text is shown.
                    if (e.message != null && e.message!!.isNotEmpty()) {
                        Helper.showErrorMessage(requireActivity(), e.message)
                    } else {
                        Helper.showErrorMessage(requireActivity(), e.stackTraceToString())
                    }
                }
            }
        }
    }

    private fun callCreateCustomer(customer: Customer) {
        // The wait dialog is shown before the connectivity check, so the offline branch must hide
        // it again.
        showWaitDialog()

        if (!Helper.isInternetAvailable(requireContext())) {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
            return
        }

        // The request runs on an IO thread; runCreateCustomer handles both the result and any
        // exception.
        GlobalScope.launch(Dispatchers.IO) {
            runCreateCustomer(customer)
        }
    }

    /**
     * customerId is the id of the customer being edited and may be null when no customer was
     * supplied.
     */
    private fun callEditCustomer(customer: Customer, customerId: Long?) {
        showWaitDialog()

        if (!Helper.isInternetAvailable(requireContext())) {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            runEditCustomer(customer, customerId)
        }
    }

    private suspend fun runCreateCustomer(customer: Customer) {
        try {
            // onCustomerSaved is inside the try, so its own exceptions are caught too; the catch
            // hides the wait dialog itself because onCustomerSaved may not have reached that step.
            onCustomerSaved(ApiAdapter.getAdminApiClient().createCustomer(customer))
        } catch (e: Exception) {
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                hideWaitDialog()
                // showCreateCustomerError does nothing once the fragment has lost its context.
                showCreateCustomerError(e)
            }
        }
    }

    private suspend fun runEditCustomer(customer: Customer, customerId: Long?) {
        try {
            // Same flow as runCreateCustomer, but it calls the edit endpoint with the customer id.
            onCustomerSaved(ApiAdapter.getAdminApiClient().editCustomer(customer, customerId))
        } catch (e: Exception) {
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                hideWaitDialog()
                showEditCustomerError(e)
            }
        }
    }

    /**
     * The sheet closes and the list reloads only on success; a failure keeps it open so the input
     * can be corrected.
     */
    private suspend fun onCustomerSaved(response: Response<ResponseBody>) {
        // Null means success; otherwise the error is the "message" field of a JSON error body, or
        // the HTTP status message when the body is missing or not JSON, so a 400 with
        // {"message":"Email exists"} shows "Email exists", and a JSON body without that key gives
        // an empty string that still counts as failure.
        val error = if (response.isSuccessful && response.body() != null) null else try {
            JSONObject(response.errorBody()!!.string()).optString("message")
        } catch (e: Exception) {
            response.message()
        }
        // Switches to the main thread because hiding the dialog, dismissing and showing messages
        // touch the UI.
        withContext(Dispatchers.Main) {
            hideWaitDialog()
            if (error == null) {
                dismiss()
                delegate?.updateList()
            } else {
                Helper.showErrorMessage(requireContext(), error)
            }
        }
    }

    /**
     * Every check runs even after an earlier one fails, so all bad fields are marked at once and
     * their messages are gathered; most messages are the field's hint text.
     */
    private fun validateInput(): ValidationResult {
        val validationResult = ValidationResult()

        if (binding.etFirstName.isEmpty()) {
            binding.etFirstName.makeInvalid()
            validationResult.isValid = false
            validationResult.appendMessage(binding.etFirstName.hintText)
        } else {
            binding.etFirstName.makeValid()
        }

        if (binding.etLastName.isEmpty()) {
            binding.etLastName.makeInvalid()
            validationResult.isValid = false
            validationResult.appendMessage(binding.etLastName.hintText)
        } else {
            binding.etLastName.makeValid()
        }

        if (binding.etEmail.isEmpty()) {
            binding.etEmail.makeInvalid()
            validationResult.isValid = false
            validationResult.appendMessage(binding.etEmail.hintText)
        } else {
            binding.etEmail.makeValid()
        }

        if (!isEdit) {
            // Create mode only: the password needs at least 6 characters, so "abc12" (5) fails and
            // "abc123" passes.
            if (binding.etPassword.text.length < 6) {
                binding.etPassword.makeInvalid()
                validationResult.isValid = false
                validationResult.appendMessage(getString(R.string.error_insert_valid_password))
            } else {
                binding.etPassword.makeValid()
            }
        }

        // Phone rules come from Helper for PhoneType.MOBILE, and its numberRange is put into the
        // message shown to the user.
        val mobileNumberValidationResult = Helper.validateMobileNumber(PhoneType.MOBILE, binding.etPhone.text)

        // A null isValid counts as invalid, just like false.
        if (mobileNumberValidationResult.isValid != true) {
            binding.etPhone.makeInvalid()
            validationResult.isValid = false
            val message =
                getString(R.string.mobile_number_must_consist_of) + " " + mobileNumberValidationResult.numberRange + " " + getString(
                    R.string.numbers
                )
            validationResult.appendMessage(message)
        } else {
            binding.etPhone.makeValid()
        }

        // Address validity depends on a chosen or prefilled Address, not on the text in the field.
        if (selectedAddress == null) {
            binding.etAddress.makeInvalid()
            validationResult.isValid = false
            validationResult.appendMessage(binding.etAddress.hintText)
        } else {
            binding.etAddress.makeValid()
        }

        if (binding.etAddressDescription.isEmpty()) {
            binding.etAddressDescription.makeInvalid()
            validationResult.isValid = false
            validationResult.appendMessage(binding.etAddressDescription.hintText)
        } else {
            binding.etAddressDescription.makeValid()
        }

        return validationResult
    }

    /**
     * Hides the keyboard through the view's window token, then clears focus from each text field;
     * requireView throws if the view is already gone.
     */
    private fun clearFocus() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

        binding.etFirstName.clearFocus()
        binding.etLastName.clearFocus()
        binding.etBusinessName.clearFocus()
        binding.etRegistrationNumber.clearFocus()
        binding.etEmail.clearFocus()
        binding.etPassword.clearFocus()
        binding.etPhone.clearFocus()
        binding.etAddress.clearFocus()
        binding.etAddressDescription.clearFocus()
        binding.etPricingList.clearFocus()
        binding.etPaymentMethod.clearFocus()
        binding.etBankAccount.clearFocus()
    }

    /**
     * Each handled pick closes its list and ends with clearFocus; an unknown tag returns before
     * that.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            DropdownTag.SIGN_UP_VILLAGES -> {
                // The item's type is checked, so a non-Village item sent with this tag is ignored.
                if (item is Village) {
                    binding.dropdownVillages.rvDropdownList.collapse()
                    binding.dropdownVillages.rvDropdownList.setSelectedItem(item)
                    binding.etAddress.clearEditTextFocus()
                    binding.etAddress.text = item.toString()
                    // Built from the village's city, region and id with a fixed country;
                    // addressLine1 is filled from the description field only when Done is pressed.
                    selectedAddress = Address(
                        "",
                        "",
                        item.cityName,
                        item.cityID,
                        "Palestine",
                        item.name,
                        item.id,
                        item.regionName,
                        item.regionID,
                        null
                    )
                }
            }

            DropdownTag.PRICING_LISTS -> {
                if (item is Lookup) {
                    binding.dropdownPricingLists.rvDropdownList.collapse()
                    binding.etPricingList.clearEditTextFocus()

                    // The NONE_LOOKUP entry clears the selection, so no pricingListId is sent.
                    if (item.key == "NONE_LOOKUP") {
                        binding.dropdownPricingLists.rvDropdownList.setSelectedItem(null)
                        binding.etPricingList.text = ""
                        selectedPricingList = null
                    } else {
                        binding.dropdownPricingLists.rvDropdownList.setSelectedItem(item)
                        binding.etPricingList.text = item.toString()
                        selectedPricingList = item
                    }
                }
            }

            DropdownTag.PAYMENT_METHODS -> {
                if (item is Lookup) {
                    binding.dropdownPaymentMethods.rvDropdownList.collapse()
                    binding.dropdownPaymentMethods.rvDropdownList.setSelectedItem(item)
                    binding.etPaymentMethod.clearEditTextFocus()
                    binding.etPaymentMethod.text = item.toString()
                    selectedPaymentMethod = item

                    // Hiding the bank account field does not clear its text, but the create path
                    // drops the iban unless BANK_TRANSFER is chosen.
                    if (selectedPaymentMethod.key == "BANK_TRANSFER")
                        binding.etBankAccount.visibility = View.VISIBLE
                    else
                        binding.etBankAccount.visibility = View.GONE
                }
            }

            else -> return
        }

        clearFocus()
    }

    /**
     * A null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_done -> {
                val validationResult = validateInput()

                if (validationResult.isValid) {
                    if (!isEdit) {
                        // In edit mode selectedAddress is the same Address object taken from
                        // customer, so this assignment also changes that object.
                        selectedAddress?.addressLine1 = binding.etAddressDescription.text

                        // The iban is sent only for BANK_TRANSFER, and pricingListId is the
                        // selected key parsed back to a Long.
                        val createCustomer = Customer(
                            firstName = binding.etFirstName.text,
                            lastName = binding.etLastName.text,
                            email = binding.etEmail.text,
                            password = binding.etPassword.text,
                            address = selectedAddress,
                            country = "Palestine",
                            phone = binding.etPhone.text,
                            authorizedGovRegistrationNumber = binding.etRegistrationNumber.text,
                            businessName = binding.etBusinessName.text,
                            isAllowNoAttachment = binding.switchAllowLoginWithoutAttachments.isChecked,
                            isAddDraftPackages = binding.switchAddDraftPickups.isChecked,
                            isAutoApprovePackages = binding.switchAllowApprovingPackages.isChecked,
                            isShowSenderAddressInPackageReport = binding.switchShowSenderAddress.isChecked,
                            paymentMethod = selectedPaymentMethod.key,
                            pricingListId = selectedPricingList?.key?.toLong(),
                            iban = if (selectedPaymentMethod.key == "BANK_TRANSFER") binding.etBankAccount.text else null
                        )

                        callCreateCustomer(createCustomer)
                    } else {
                        selectedAddress?.addressLine1 = binding.etAddressDescription.text

                        // Unlike create, this keeps the original addressID, sends the hidden
                        // password field's text, and always sends the bank account text.
                        val editCustomer = Customer(
                            firstName = binding.etFirstName.text,
                            lastName = binding.etLastName.text,
                            email = binding.etEmail.text,
                            password = binding.etPassword.text,
                            address = selectedAddress,
                            addressID = customer?.addressID,
                            country = "Palestine",
                            phone = binding.etPhone.text,
                            authorizedGovRegistrationNumber = binding.etRegistrationNumber.text,
                            businessName = binding.etBusinessName.text,
                            isAllowNoAttachment = binding.switchAllowLoginWithoutAttachments.isChecked,
                            isAddDraftPackages = binding.switchAddDraftPickups.isChecked,
                            isAutoApprovePackages = binding.switchAllowApprovingPackages.isChecked,
                            isShowSenderAddressInPackageReport = binding.switchShowSenderAddress.isChecked,
                            paymentMethod = selectedPaymentMethod.key,
                            pricingListId = selectedPricingList?.key?.toLong(),
                            iban = binding.etBankAccount.text
                        )

                        // The original customer's id selects which record the edit endpoint
                        // updates.
                        callEditCustomer(editCustomer, customer?.id)
                    }
                } else {
                    // All gathered validation messages are shown in a single error message.
                    Helper.showErrorMessage(context, validationResult.getMessages())
                }
            }

            R.id.container_view -> {
                clearFocus()
            }

            R.id.pricing_list_dropdown_overlay -> {
                // The pricing dropdown opens to its full length because its list is fixed.
                binding.dropdownPricingLists.rvDropdownList.expand(pricingListsLookup.size)
            }

            R.id.payment_method_dropdown_overlay -> {
                binding.dropdownPaymentMethods.rvDropdownList.expand(paymentMethodsLookupList.size)
            }
        }
    }
}
