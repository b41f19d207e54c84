/*
 * Shows a bottom-sheet form for creating a new user or editing an existing one, then sends the
 * result to the admin API. After the view is inflated, onViewCreated runs initData, initDropdowns
 * and initListeners in that order to fill the fields, build the three dropdown lists and wire the
 * clicks. Typing in the address field is debounced and starts a village search. Picking an item
 * from a dropdown stores the chosen address, hub or role in fields that validateInput later
 * checks. The Done button builds a User and posts it; on success the sheet dismisses and asks the
 * delegate to refresh its list, and onDestroyView releases the subscription, search jobs and
 * binding.
 */
package com.jaltato.customer.ui.bottomSheets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.os.Bundle
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Hub
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.User
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.BottomSheetCreateUserBinding
import com.jaltato.customer.ui.admin.users.AdminUsersFragmentDelegate
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToBottomSheetFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * user is the record shown in the form when isEdit is true. hubs is turned into the hub dropdown
 * entries once, at construction. delegate is told to refresh after a successful save and may be
 * null, in which case nothing is refreshed.
 */
class CreateUserBottomSheet(
    private val user: User?,
    private val hubs: List<Hub>,
    private val isEdit: Boolean = false,
    val delegate: AdminUsersFragmentDelegate?
) : JaltaToBottomSheetFragment(), View.OnClickListener, OnDropDownItemClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws through its !! if it is
     * read outside that span, for example from a coroutine that resumes after the view is gone.
     */
    private var _binding: BottomSheetCreateUserBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds the debounced address-text subscription so onDestroyView can dispose it.
     */
    private var addressChangesDisposable: Disposable? = null
    /**
     * Parent job for village searches only; onDestroyView cancels its children but not the job
     * itself, so new searches can still attach to it if the view is created again.
     */
    private val searchVillagesJobs = SupervisorJob()
    /**
     * Filled from the user's address in edit mode or from a picked village; validateInput only
     * checks that it is non-null, and onClick writes the description text into its addressLine1
     * right before sending.
     */
    private var selectedAddress: Address? = null
    private var selectedHub: Lookup? = null
    private var selectedRole: Lookup? = null
    /**
     * Evaluated at construction, so the no-argument constructor leaves it built from an empty hub
     * list.
     */
    private val hubsLookupList: ArrayList<Lookup> = Helper.getHubsLookup(hubs)
    /**
     * A var because initData replaces it according to the logged-in user's role; the roles adapter
     * keeps whichever list object it was given.
     */
    private var rolesLookupList: ArrayList<Lookup> = ArrayList()
    /**
     * Read once when the fragment is constructed; only its role is used, to pick which role list
     * to load.
     */
    private val loggedInUser = SharedPreferenceWrapper.getLoginResponse().user


    /**
     * No-argument form used when the framework recreates the fragment; a save then refreshes no
     * list.
     */
    constructor() : this(null, emptyList(), false, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before onCreateDialog builds
        // the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the returned root view itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_create_user,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initData reassigns rolesLookupList before initDropdowns hands it to
        // the roles adapter. In the reverse order the adapter would keep the old empty list while
        // the overlay click expands by the new list's size.
        initData()
        initDropdowns()
        initListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens the sheet fully expanded when it is shown, so the whole form is visible at once;
        // the !! throws if the dialog has no view with the design_bottom_sheet id.
        dialog.setOnShowListener {
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the address subscription and cancels pending village searches before the binding
        // is nulled, so a late search result is less likely to touch binding after it is gone.
        addressChangesDisposable?.dispose()
        addressChangesDisposable = null
        searchVillagesJobs.cancelChildren()
        _binding = null
    }

    private fun initData() {
        // Role display values are needed by fillUserData, so load them first
        if (loggedInUser?.role == "ADMIN") {
            rolesLookupList = Helper.getUserRolesLookup(true)
        } else {
            rolesLookupList = Helper.getUserRolesLookup(false)
        }

        // In create mode the fields start empty and only the title changes.
        if (isEdit) {
            binding.textTitle.text = getString(R.string.title_edit_user)
            fillUserData()
        } else {
            binding.textTitle.text = getString(R.string.title_add_user)
        }

        // The hub and role fields hide their form button; their lists open through the overlay
        // views wired up in initListeners.
        binding.etHub.formButton.visibility = View.INVISIBLE
        binding.etRole.formButton.visibility = View.INVISIBLE
        binding.etRole.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.etHub.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // Gives the phone field a phone-number keypad.
        binding.etPhone.editText.inputType = InputType.TYPE_CLASS_PHONE
    }

    private fun fillUserData() {
        // The password field is hidden in edit mode, and validateInput skips it when isEdit is
        // true, so an edit can be saved without a password.
        binding.etPassword.visibility = View.GONE
        if (user != null) {
            binding.etFirstName.text = user.firstName
            binding.etLastName.text = user.lastName
            binding.etEmail.text = user.email
            binding.etAddress.text = user.address?.toString() ?: ""
            binding.etAddressDescription.text = user.address?.addressLine1
            selectedAddress = user.address
            binding.etPhone.text = user.phone
            // Shows the display value of the role whose key matches user.role; for example a role
            // key "DRIVER" shows the value of the lookup entry keyed "DRIVER".
            rolesLookupList.forEach {
                if (it.key == user.role) {
                    binding.etRole.text = it.value
                }
            }
            // When no lookup key matched, the raw role key is shown instead, so the field is not
            // left empty.
            if (binding.etRole.text.isEmpty()) {
                binding.etRole.text = user.role
            }
            // If this lookup yields null, validateInput marks the role field invalid until the
            // user picks a role from the dropdown.
            selectedRole = Helper.getUserRoleLookupByRoleKey(user.role)
            binding.etHub.text = user.hubName
            // Builds the hub choice from the stored id and name; for example hubID 7 with a null
            // hubName gives Lookup("7", ""), and a null hubID leaves selectedHub null so
            // validation flags the hub.
            selectedHub = user.hubID?.let { Lookup(it.toString(), user.hubName ?: "") }

            // The three permission switches are shown only for drivers, and a missing flag is
            // treated as allowed, so null shows as checked.
            if (user.role == "DRIVER") {
                binding.switchAllowReturningPackages.isChecked = user.isReturnPackages ?: true
                binding.switchAllowPostponingPackages.isChecked = user.isPostponePackages ?: true
                binding.switchAllowDeliveringPackages.isChecked = user.isDeliverPackages ?: true
                binding.switchesContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each dropdown gets its own adapter tagged so that onItemClick can tell which list the click
     * came from. The village list starts empty and is filled by searchVillages, while hubs and
     * roles use the lists prepared earlier.
     */
    private fun initDropdowns() {
        binding.dropdownVillages.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(
                ArrayList(),
                this@CreateUserBottomSheet,
                DropdownTag.SIGN_UP_VILLAGES
            )
        }

        binding.dropdownHubs.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(
                hubsLookupList,
                this@CreateUserBottomSheet,
                DropdownTag.HUBS
            )
        }
        binding.dropdownRoles.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(
                rolesLookupList,
                this@CreateUserBottomSheet,
                DropdownTag.ROLES
            )
        }

    }

    private fun initListeners() {
        // Tapping the background clears focus and hides the keyboard; the two overlays open the
        // hub and role lists.
        binding.containerView.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
        binding.hubDropdownOverlay.setOnClickListener(this)
        binding.roleDropdownOverlay.setOnClickListener(this)
        // Search villages once typing in the address field pauses
        addressChangesDisposable = binding.etAddress.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Searching only while the field has focus keeps text set by code from starting a
                // search: onItemClick clears focus before writing the chosen village, so that
                // change falls to the else branch and collapses the list. The previous selection
                // is cleared because a new search replaces the list.
                if (binding.etAddress.editText.hasFocus() && it.isNotEmpty()) {
                    binding.dropdownVillages.rvDropdownList.selectedItem = null
                    searchVillages(
                        it.toString(),
                        (binding.dropdownVillages.rvDropdownList.adapter as DropdownListAdapter).tag
                    )
                } else {
                    (context as Activity).runOnUiThread {
                        // Empty text, or text changed while the field has no focus, closes the
                        // village list.
                        binding.dropdownVillages.rvDropdownList.collapse()
                    }
                }

            }, {
                // An error ends the RxJava subscription, so address typing no longer starts
                // searches until the view is recreated.
                Log.e(UserTypeBottomSheet::class.qualifiedName, it.toString())
            })
    }

    /**
     * Runs the request on the IO dispatcher under searchVillagesJobs, so onDestroyView can cancel
     * it, and switches to Main for every UI change. Only the SIGN_UP_VILLAGES tag updates a list;
     * any other tag gets the response and does nothing with it.
     */
    private fun searchVillages(searchPhrase: String, tag: DropdownTag) {

        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(searchVillagesJobs + Dispatchers.IO) {
                try {
                    val response =
                        ApiAdapter.getApiClient().getVillages(search = searchPhrase)
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main)
                        {
                            when (tag) {
                                DropdownTag.SIGN_UP_VILLAGES -> {
                                    (binding.dropdownVillages.rvDropdownList.adapter as DropdownListAdapter).update(
                                        response.body()!!.data
                                    )
                                    // The list is expanded by the number of results; three
                                    // villages returned gives expand(3).
                                    binding.dropdownVillages.rvDropdownList.expand(response.body()!!.data.size)
                                }
                                else -> {}
                            }
                        }
                    } else {
                        try {
                            // Reads the server's "message" field from the error body. A missing
                            // body trips the !!, and a body that is not JSON makes JSONObject
                            // throw; both land in the catch below, which just closes the list.
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main)
                            {
                                Helper.showErrorMessage(
                                    requireActivity(),
                                    jObjError.optString("message")
                                )
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main)
                            {
                                binding.dropdownVillages.rvDropdownList.collapse()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        // Stops here if the fragment is no longer attached, because
                        // requireActivity would throw.
                        if (context == null) return@withContext
                        if (e.message != null && e.message!!.isNotEmpty())
                            Helper.showErrorMessage(
                                requireActivity(),
                                e.message
                            )
                        else
                            Helper.showErrorMessage(
                                requireActivity(),
                                e.stackTraceToString()
                            )
                    }
                }
            }
        } else {
            Helper.showErrorMessage(
                requireContext(),
                Helper.getGlobalString(R.string.error_check_internet_connection)
            )
        }

    }

    /**
     * Shows the wait dialog before anything else, so every branch below that can reach the UI
     * hides it again. On success the sheet is dismissed before the delegate refreshes its list. A
     * failed response shows the server's JSON "message", or the HTTP status message if the body
     * cannot be read.
     */
    private fun callCreateUser(user: User) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {

                try {
                    val response = ApiAdapter.getAdminApiClient().createUser(user)
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main)
                        {
                            hideWaitDialog()
                            dismiss()
                            delegate?.updateList()
                        }
                    } else {
                        try {
                            // Same error-body parsing as in searchVillages; if it fails, the catch
                            // shows response.message() instead.
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main)
                            {
                                hideWaitDialog()
                                Helper.showErrorMessage(
                                    requireContext(),
                                    jObjError.optString("message")
                                )
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main)
                            {
                                hideWaitDialog()
                                Helper.showErrorMessage(
                                    requireContext(),
                                    response.message()
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        // Without an attached context nothing is hidden or shown, since
                        // requireContext would throw.
                        if (context != null) {
                            hideWaitDialog()
                            if (e.message != null && e.message!!.isNotEmpty())
                                Helper.showErrorMessage(
                                    requireContext(),
                                    e.message
                                )
                            else
                                Helper.showErrorMessage(
                                    requireContext(),
                                    e.stackTraceToString()
                                )
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Works like callCreateUser but sends the record to the edit endpoint under its id. A null id
     * makes the !! throw inside the outer try, so it is logged and shown as an error message
     * instead of crashing.
     */
    private fun callEditUser(user: User) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getAdminApiClient().editUser(user.id!!, user)

                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main)
                        {
                            hideWaitDialog()
                            dismiss()
                            delegate?.updateList()
                        }
                    } else {
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main)
                            {
                                hideWaitDialog()
                                Helper.showErrorMessage(
                                    requireContext(),
                                    jObjError.optString("message")
                                )
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main)
                            {
                                hideWaitDialog()
                                Helper.showErrorMessage(
                                    requireContext(),
                                    response.message()
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            hideWaitDialog()
                            if (e.message != null && e.message!!.isNotEmpty())
                                Helper.showErrorMessage(
                                    requireContext(),
                                    e.message
                                )
                            else
                                Helper.showErrorMessage(
                                    requireContext(),
                                    e.stackTraceToString()
                                )
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Checks every field instead of stopping at the first failure, so all invalid fields are
     * marked in one pass and each valid field has an earlier error mark cleared. Address, role and
     * hub are judged by the stored selection, not by their text. Typed address text without a
     * picked village therefore fails in create mode, while in edit mode the user's existing
     * address counts.
     */
    private fun validateInput(): Boolean {
        var valid = true

        if (binding.etFirstName.isEmpty()) {
            binding.etFirstName.makeInvalid()
            valid = false
        } else {
            binding.etFirstName.makeValid()
        }

        if (binding.etLastName.isEmpty()) {
            binding.etLastName.makeInvalid()
            valid = false
        } else {
            binding.etLastName.makeValid()
        }

        if (binding.etEmail.isEmpty()) {
            binding.etEmail.makeInvalid()
            valid = false
        } else {
            binding.etEmail.makeValid()
        }

        // The password is required only when creating a user.
        if (!isEdit) {
            if (binding.etPassword.isEmpty()) {
                binding.etPassword.makeInvalid()
                valid = false
            } else {
                binding.etPassword.makeValid()
            }
        }

        if (selectedAddress == null) {
            binding.etAddress.makeInvalid()
            valid = false
        } else {
            binding.etAddress.makeValid()
        }

        if (binding.etAddressDescription.isEmpty()) {
            binding.etAddressDescription.makeInvalid()
            valid = false
        } else {
            binding.etAddressDescription.makeValid()
        }
        if (binding.etPhone.isEmpty()) {
            binding.etPhone.makeInvalid()
            valid = false
        } else {
            binding.etPhone.makeValid()
        }

        if (selectedRole == null) {
            binding.etRole.makeInvalid()
            valid = false
        } else {
            binding.etRole.makeValid()
        }

        if (selectedHub == null) {
            binding.etHub.makeInvalid()
            valid = false
        } else {
            binding.etHub.makeValid()
        }

        return valid
    }

    private fun clearFocus() {
        // Hides the soft keyboard using the root view's window token, then takes focus from every
        // form field.
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        binding.etFirstName.clearFocus()
        binding.etLastName.clearFocus()
        binding.etEmail.clearFocus()
        binding.etPassword.clearFocus()
        binding.etPhone.clearFocus()
        binding.etAddress.clearFocus()
        binding.etAddressDescription.clearFocus()
        binding.etRole.clearFocus()
        binding.etHub.clearFocus()
    }

    /**
     * Each branch collapses its list, marks the picked item, writes its text into the field and
     * stores the selection. A tag with no branch returns before clearFocus runs.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            DropdownTag.SIGN_UP_VILLAGES -> {
                // A picked village becomes an Address with the first two fields empty and a fixed
                // country name. addressLine1 is filled from the description field later, in
                // onClick.
                if (item is Village) {
                    binding.dropdownVillages.rvDropdownList.apply {
                        collapse()
                        selectedItem = item
                    }
                    // Focus is cleared before the text is set, so the debounced listener sees an
                    // unfocused field and does not search again for the chosen village's name.
                    binding.etAddress.clearEditTextFocus()
                    binding.etAddress.text = item.toString()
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

            DropdownTag.HUBS -> {
                if (item is Lookup) {
                    binding.dropdownHubs.rvDropdownList.apply {
                        collapse()
                        selectedItem = item
                    }
                    binding.etHub.clearEditTextFocus()
                    binding.etHub.text = item.toString()
                    selectedHub = item
                }
            }

            DropdownTag.ROLES -> {
                if (item is Lookup) {
                    binding.dropdownRoles.rvDropdownList.apply {
                        collapse()
                        selectedItem = item
                    }
                    binding.etRole.clearEditTextFocus()
                    binding.etRole.text = item.toString()
                    selectedRole = item
                    // Choosing the DRIVER role shows the permission switches and any other role
                    // hides them; their checked states are still sent on save either way.
                    if (item.key == "DRIVER") {
                        binding.switchesContainer.visibility = View.VISIBLE
                    } else {
                        binding.switchesContainer.visibility = View.GONE
                    }
                }
            }

            else -> return
        }
        clearFocus()
    }

    override fun onClick(v: View?) {
        // Every path checks validateInput first. In edit mode selectedAddress may be the same
        // object as user.address, so writing addressLine1 also changes the user passed in.
        when (v!!.id) {
            R.id.button_done -> {
                if (validateInput()) {
                    if (!isEdit) {
                        selectedAddress?.addressLine1 = binding.etAddressDescription.text
                        // Create sends no id. hubID comes from parsing the hub key, so the key
                        // must be numeric text: "12" becomes 12L, and anything else makes toLong
                        // throw.
                        callCreateUser(
                            User(
                                firstName = binding.etFirstName.text,
                                lastName = binding.etLastName.text,
                                email = binding.etEmail.text,
                                password = binding.etPassword.text,
                                address = selectedAddress,
                                phone = binding.etPhone.text,
                                role = selectedRole?.key,
                                countryName = "Palestine",
                                hubID = selectedHub?.key?.toLong(),
                                isReturnPackages = binding.switchAllowReturningPackages.isChecked,
                                isPostponePackages = binding.switchAllowPostponingPackages.isChecked,
                                isDeliverPackages = binding.switchAllowDeliveringPackages.isChecked
                            )
                        )
                    } else {
                        selectedAddress?.addressLine1 = binding.etAddressDescription.text
                        // Edit carries over the original user's id. The password field is hidden
                        // in this mode, so its current text is sent.
                        callEditUser(
                            User(
                                id = user?.id,
                                firstName = binding.etFirstName.text,
                                lastName = binding.etLastName.text,
                                email = binding.etEmail.text,
                                password = binding.etPassword.text,
                                address = selectedAddress,
                                phone = binding.etPhone.text,
                                role = selectedRole?.key,
                                countryName = "Palestine",
                                hubID = selectedHub?.key?.toLong(),
                                isReturnPackages = binding.switchAllowReturningPackages.isChecked,
                                isPostponePackages = binding.switchAllowPostponingPackages.isChecked,
                                isDeliverPackages = binding.switchAllowDeliveringPackages.isChecked
                            )
                        )
                    }
                } else {
                    // Shown when any check in validateInput failed; the invalid fields have
                    // already been marked.
                    Helper.showErrorMessage(
                        requireContext(),
                        Helper.getGlobalString(R.string.error_message_fill_all_fields)
                    )
                }
            }
            R.id.container_view -> clearFocus()
            // Expands the hub list to show all of its entries; for example four hubs gives
            // expand(4).
            R.id.hub_dropdown_overlay -> binding.dropdownHubs.rvDropdownList.expand(hubsLookupList.size)
            R.id.role_dropdown_overlay -> binding.dropdownRoles.rvDropdownList.expand(rolesLookupList.size)
        }
    }

}
