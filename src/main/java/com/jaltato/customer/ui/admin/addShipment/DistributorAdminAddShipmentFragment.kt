/*
 * Runs an admin screen that creates one regular shipment or edits an existing one, depending on
 * whether a package was left in shared preferences for editing. onViewCreated resets the selection
 * fields, wires listeners and lists, chooses add or edit mode and loads the content items. In edit
 * mode the first onResume copies the stored package into the form. Typing in the customer,
 * pickup-point and dialog address fields starts a debounced background search that fills a
 * dropdown, and picking an entry sets selectedCustomer, selectedPickupPoint or the dialog's chosen
 * village. Submitting validates the form, builds a Package from the selections and field text, and
 * sends a create or an edit request in a coroutine on Dispatchers.IO, switching to
 * Dispatchers.Main for every view update and message.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.google.gson.Gson
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.api.responses.GetAdminInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.PackageContent
import com.jaltato.customer.data.model.PackageContentInfo
import com.jaltato.customer.data.model.PackageValidationResult
import com.jaltato.customer.data.model.User
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.databinding.DialogEditPackageContentBinding
import com.jaltato.customer.databinding.DialogSenderAddressesBinding
import com.jaltato.customer.databinding.FragmentDistributorAdminAddShipmentBinding
import com.jaltato.customer.ui.adapters.PackageContentAdapter
import com.jaltato.customer.ui.customer.addShipment.OnAddressBookEditClick
import com.jaltato.customer.ui.customer.addShipment.SenderAddressesListAdapter
import com.jaltato.customer.utils.AddressBookType
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.PackageContentListListener
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The fragment registers itself as the handler for button clicks, dropdown picks, package-content
 * row edits and address-book edit taps, so all of those callbacks arrive as overrides on this
 * class.
 */
class DistributorAdminAddShipmentFragment : JaltaToFragment() , View.OnClickListener,
    OnDropDownItemClickListener, PackageContentListListener,
    OnAddressBookEditClick{

    /**
     * Sender picked from the address-book dialogs. When it is non-null, its name, phone1 and
     * address win over adminInfo and selectedSenderAddress in createShipment and editShipment. It
     * is public, so it can also be set from outside this class.
     */
    var selectedSenderAddressBook: AddressBook? = null
    /**
     * Filled from the edited package's originAddress or by callGetCompanyAddress. It is the last
     * fallback for the pickup point, used only when neither a village nor a sender address book is
     * selected.
     */
    var selectedSenderAddress: Address? = null
    /**
     * Binding of the create/edit address dialog while that dialog is open, and null otherwise. The
     * dismiss listener clears it, and searchVillages and onItemClick reach it only through ?.let,
     * so results that arrive after the dialog closes are dropped.
     */
    var createAddressBinding: DialogCreateAddressBinding? = null
    /**
     * Holds the last village list returned for the address dialog. A newly opened create-address
     * dialog seeds its dropdown with this list, so an earlier search shows again without retyping.
     */
    private var addressesList = listOf<DropdownItem>()
    /**
     * Address built from the village picked in the receiver dropdown. It takes first priority as
     * the pickup point. Typing in the pickup field clears it, so only a picked entry counts, never
     * free text.
     */
    private var selectedPickupPoint: Address? = null
    /**
     * Receiver of the shipment. It stays null until a Customer is picked from the dropdown and is
     * cleared again by typing, and validateInput rejects the form while it is null.
     */
    private var selectedCustomer: Customer? = null
    private val myCalendar = Calendar.getInstance()
    private var _binding: FragmentDistributorAdminAddShipmentBinding? = null
    /**
     * Read once when the fragment is constructed. Its first name is only the display fallback for
     * the sender name when adminInfo has no company name.
     */
    private var loggedInUser: User? = SharedPreferenceWrapper.getLoginResponse().user
    /**
     * A non-null value means edit mode: onClick sends the form to editShipment, which needs this
     * package's id for the request.
     */
    internal var packageToEdit: Package? = null
    /**
     * Makes fillPackageData run once per edit session, so returning to the screen does not
     * overwrite what the user changed. initData resets it.
     */
    private var isEditDataFilled: Boolean = false
    /**
     * Cached admin details read at construction. Its companyName and phone stand in for the sender
     * when no sender address book is selected.
     */
    private val adminInfo: GetAdminInfoResponse? = SharedPreferenceWrapper.getAdminInfo()
    /**
     * Address book being edited in the address dialog. When non-null, showCreateAddressDialog
     * pre-fills the fields and Done calls editSenderAddress with its id instead of
     * createSenderAddress. editAddressBook sets it, and the Add Address button clears it.
     */
    private var selectedAddressBookForEdit: AddressBook? = null

    /**
     * Non-null accessor: it throws if read while _binding is still null, that is, before
     * onCreateView has inflated the layout.
     */
    internal val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_distributor_admin_add_shipment,
            container, false
        )

        return binding.root
    }

    /**
     * The order matters. initData nulls packageToEdit, so it must run before handleShipmentEdit
     * sets it. initializeRecyclers installs the dropdown adapters whose tag the text listeners
     * read, which is in place before the 500 ms debounce first fires. Content items are requested
     * last, once the content adapter exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        customizeViews()
        addOnClickListeners()
        addTextChangeListeners()
        initializeRecyclers(requireContext())
        handleShipmentEdit()
        callGetContentItems()
    }

    /**
     * onResume runs after onViewCreated, so packageToEdit from handleShipmentEdit is already set
     * here. The flag is set before filling, so later resumes skip the copy.
     */
    override fun onResume() {
        super.onResume()
        if (packageToEdit != null && !isEditDataFilled) {
            isEditDataFilled = true
            fillPackageData(packageToEdit!!)
        }
    }

    /**
     * Pops this destination, itself included, off the back stack and navigates to it again with
     * the same arguments. A new instance then runs onViewCreated from a clean state.
     */
    fun recreateFragment(){
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.adminDistributorAddShipmentFragment, true)
            .build()
        findNavController().navigate(R.id.adminDistributorAddShipmentFragment, arguments, navOptions)
    }

    /**
     * Copies the stored package into the form. Its origin becomes selectedSenderAddress, so an
     * unchanged edit resends that same origin as the pickup point. Nothing here sets
     * selectedPickupPoint or selectedSenderAddressBook.
     */
    private fun fillPackageData(pkg: Package) {
        this.binding.textSelectedSenderAddressName.setText(pkg.senderFirstName + " " + pkg.senderLastName )
        this.selectedSenderAddress = pkg.originAddress
        this.binding.textSelectedSenderAddressAddress.setText(pkg.originAddress.toString())
        // Example: first "Nour", last "Saleh", business "Shop" gives "Nour Saleh - Shop". With no
        // business name the result is "Nour Saleh", and a missing first or last name becomes an
        // empty string through orEmpty.
        this.binding.etCustomer.setText(pkg.customer?.firstName.orEmpty() + " " + pkg.customer?.lastName.orEmpty() + (if(!pkg.customer?.businessName.isNullOrEmpty()) " - " + pkg.customer?.businessName else ""))
        this.selectedCustomer = pkg.customer
        // A null cost gives setText(null). Otherwise the value goes through Helper.format as a
        // Double before it is shown.
        this.binding.etPackageCost.setText(pkg.cost?.let { Helper.format(it.toDouble()) })
        this.binding.etNotes.setText(pkg.notes)
    }

    /**
     * A package left for editing is read and then deleted from preferences, so it is used once and
     * a later recreate opens in add mode. If the flag says a package exists but reading returns
     * null, neither the header nor the add-more container is changed.
     */
    private fun handleShipmentEdit() {
        if (SharedPreferenceWrapper.doesPackageForEditExist()) {
            val pkg = SharedPreferenceWrapper.getPackageForEdit()
            if (pkg != null) {
                SharedPreferenceWrapper.deletePackageForEdit()
                this.packageToEdit = pkg
                this.binding.toolbarAddShipment.textHeader.setText(getStringForFragment(R.string.title_edit_order))
                this.binding.containerAddMoreShipments.visibility = View.GONE
            }
        } else {
            // Add mode: the add-more switch container is shown, and the sender header shows the
            // company name or the user's first name. The company address is fetched in the
            // background into selectedSenderAddress.
            this.binding.containerAddMoreShipments.visibility = View.VISIBLE
            this.binding.toolbarAddShipment.textHeader.setText(getStringForFragment(R.string.title_add_order))
            this.packageToEdit = null
            this.binding.textSelectedSenderAddressName.setText(this.adminInfo?.companyName ?: loggedInUser?.firstName)
            callGetCompanyAddress()
        }
    }

    /**
     * Resets the selection state but leaves the text fields and selectedAddressBookForEdit
     * untouched. It runs at view creation and after a successful create while the
     * add-another-package switch is on.
     */
    private fun initData(){
        this.createAddressBinding = null
        this.addressesList = listOf()
        this.selectedPickupPoint = null
        this.selectedCustomer = null
        this.selectedSenderAddress = null
        this.selectedSenderAddressBook = null
        this.packageToEdit = null
        this.isEditDataFilled = false
    }

    private fun customizeViews() {
        this.binding.etPackageCost.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        Helper.loadCustomerLogo(binding.toolbarAddShipment.imageBarProfile)
        Helper.loadCustomerLogo(binding.imageViewCustomerLogo)
    }

    /**
     * All three buttons send clicks to onClick, which tells them apart by view id.
     */
    private fun addOnClickListeners() {
        this.binding.buttonCreateShipment.setOnClickListener(this)
        this.binding.toolbarAddShipment.buttonCancel.setOnClickListener(this)
        this.binding.buttonSwitchSender.setOnClickListener(this)
    }


    /**
     * If the first requested permission was granted, BarcodeScanActivity is started on the host
     * activity. An empty result array, for example from an interrupted request, is treated as a
     * denial and shows the camera-permission error.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val switchActivityIntent = Intent(requireActivity(), BarcodeScanActivity::class.java)
            requireActivity().startActivity(switchActivityIntent)
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_camera_permission_is_needed)
            )
        }
    }

    /**
     * Each field emits its text, and debounce(500 ms) passes on only the value that stayed
     * unchanged for half a second. Example: typing "ram" quickly yields one search for "ram", not
     * three. The debounced values arrive off the main thread, which is why the view updates are
     * wrapped in runOnUiThread.
     */
    private fun addTextChangeListeners() {

        this.binding.etCustomer.editText.textChanges().debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                // The focus check keeps text set by code, such as fillPackageData or a dropdown
                // pick after its focus is cleared, from starting a new search. Empty text only
                // collapses the list.
                if (this.binding.etCustomer.editText.hasFocus() && it.isNotEmpty()) {
                    this.binding.dropdownCustomers.rvDropdownList.setSelectedItem(null)
                    // Editing the text drops the earlier choice, so validateInput forces the user
                    // to pick a customer again from the new results.
                    this.selectedCustomer = null
                    callGetCustomers(it.toString(), DropdownTag.CUSTOMERS)
                } else {
                    requireActivity().runOnUiThread {
                        this.binding.dropdownCustomers.rvDropdownList.collapse()
                    }
                }
            }, Throwable::printStackTrace)


        this.binding.etPickupPoint.editText.textChanges().debounce(500, TimeUnit.MILLISECONDS)
            .subscribe(
                {
                    // The same focus and non-empty rule applies to the pickup field. Its clearing
                    // work runs on the UI thread before the search starts.
                    if (this.binding.etPickupPoint.editText.hasFocus() && it.isNotEmpty()) {
                        val searchText = it.toString()
                        requireActivity().runOnUiThread {
                            this.binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(null)
                            this.selectedPickupPoint = null
                            // The description is cleared because createShipment and editShipment
                            // write it into addressLine1 of whichever village address is picked
                            // next.
                            this.binding.etAddressDescription.setText("")
                            // The tag comes from the adapter, so searchVillages sends the results
                            // back to this receiver dropdown and not to the address dialog.
                            val tag = (this.binding.dropdownReceiverAddress.rvDropdownList.adapter as DropdownListAdapter).tag
                            searchVillages(searchText, tag)
                        }
                    } else {
                        requireActivity().runOnUiThread {
                            this.binding.dropdownReceiverAddress.rvDropdownList.collapse()
                        }
                    }
                }, Throwable::printStackTrace
            )
    }

    /**
     * The two dropdown adapters start empty, with tags CUSTOMERS and
     * ADD_SHIPMENT_RECEIVER_ADDRESS, which onItemClick and searchVillages use to route picks and
     * results. The content list starts empty and is filled from callGetContentItems.
     */
    private fun initializeRecyclers (context: Context) {
        this.binding.dropdownCustomers.rvDropdownList.layoutManager = LinearLayoutManager(context)
        var adapter = DropdownListAdapter(listOf(), this, DropdownTag.CUSTOMERS)
        this.binding.dropdownCustomers.rvDropdownList.adapter = adapter

        this.binding.dropdownReceiverAddress.rvDropdownList.layoutManager = LinearLayoutManager(context)
        adapter = DropdownListAdapter(
            listOf(),
            this,
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS
        )
        this.binding.dropdownReceiverAddress.rvDropdownList.adapter = adapter

        this.binding.rvPackageContent.layoutManager = LinearLayoutManager(context)
        var contentAdapter = PackageContentAdapter(ArrayList(), this)
        this.binding.rvPackageContent.adapter = contentAdapter
    }

    /**
     * A null address book clears the address line and sets the name to null. Example: fullName
     * "Main Store" with business "Depot" shows "Main Store - Depot". An empty or null business
     * name shows only the full name.
     */
    private fun updateSelectedSenderAddressBook(addressBook: AddressBook?){
        this.selectedSenderAddressBook = addressBook
        this.binding.textSelectedSenderAddressAddress.setText(addressBook?.address?.toString() ?: "")
        if(addressBook != null && !addressBook.businessName.isNullOrEmpty())
            this.binding.textSelectedSenderAddressName.setText(addressBook.fullName + " - " + addressBook.businessName)
        else
            this.binding.textSelectedSenderAddressName.setText(addressBook?.fullName)
    }

    /**
     * Requests only villages flagged as receiving points, sorts them by their displayed text and
     * hands them to the dropdown that matches the tag. Tags other than the two handled ones are
     * ignored. With no connection, an error is shown and no request is made.
     */
    fun searchVillages(searchPhrase: String, tag: DropdownTag) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response =
                        ApiAdapter.apiClient.getVillages(
                            search = searchPhrase,
                            isReceivingPoint = true,
                        )
                    // Retrofit's isSuccessful is the same 200..299 test, so the inner else is
                    // reached only by a 2xx reply without a body. There errorBody is null, the !!
                    // throws, and the outer catch shows the generic error.
                    if (response.code() >= 200 && response.code() < 300) {
                        if (response.isSuccessful && response.body() != null) {
                            val list = ArrayList<DropdownItem>()
                            for (item in response.body()!!.data) {
                                list.add(item)
                            }
                            // Example: items shown as "Beit", "Aram", "Cana" are placed in the
                            // order Aram, Beit, Cana.
                            list.sortBy { it.toString() }

                            // Views may be touched only on the main thread, so the list is
                            // populated after switching to Dispatchers.Main. A failure while
                            // populating is logged and not shown to the user.
                            withContext(Dispatchers.Main) {
                                try {
                                    when (tag) {
                                        DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS -> {
                                            this@DistributorAdminAddShipmentFragment.binding.dropdownReceiverAddress.rvDropdownList.populate(
                                                list
                                            )
                                        }
                                        DropdownTag.CREATE_ADDRESS_DIALOG -> {
                                            // If the dialog was dismissed during the request, its
                                            // binding is null and the results are discarded.
                                            // Otherwise they are shown and also kept in
                                            // addressesList for the next dialog.
                                            this@DistributorAdminAddShipmentFragment.createAddressBinding?.let {
                                                it.dropdownAddresses.rvDropdownList.populate(list)
                                                addressesList = list
                                            }
                                        }
                                        else -> {}
                                    }
                                } catch (e: Exception) {
                                    Helper.logException(e, Throwable().stackTraceToString())
                                }
                            }
                        } else {
                            val error = response.errorBody()!!.string()
                            val responseObj = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorFromJSON(requireContext(), responseObj)
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(
                                requireContext(),
                                getStringForFragment(R.string.error_an_error_occured)
                            )
                        }
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(
                            requireContext(),
                            getStringForFragment(R.string.error_an_error_occured)
                        )
                    }
                }
            }
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Only verified customers are asked for. The order returned by the server is kept.
     */
    private fun callGetCustomers(searchPhrase: String, tag: DropdownTag) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.getCustomers(
                        search = searchPhrase,
                        status = "VERIFIED"
                    )
                    // Any wait dialog is hidden before the result is handled, on every path that
                    // gets a response.
                    withContext(Dispatchers.Main) { hideWaitDialog() }
                    if (response.code() >= 200 && response.code() < 300) {
                        if (response.isSuccessful && response.body() != null) {
                            val list = ArrayList<DropdownItem>()
                            // Each returned Customer is added as a DropdownItem. The server's
                            // order is kept, and onItemClick recognizes these items by their
                            // Customer type.
                            for (item in response.body()!!.customers) {
                                list.add(item)
                            }

                            withContext(Dispatchers.Main) {
                                try {
                                    this@DistributorAdminAddShipmentFragment.binding.dropdownCustomers.rvDropdownList.populate(
                                        list
                                    )
                                } catch (e: Exception) {
                                    Helper.logException(e, Throwable().stackTraceToString())
                                }
                            }
                        } else {
                            val error = response.errorBody()!!.string()
                            val responseObj = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorFromJSON(requireContext(), responseObj)
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(
                                requireContext(),
                                getStringForFragment(R.string.error_an_error_occured)
                            )
                        }
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                        Helper.showErrorMessage(
                            requireContext(),
                            getStringForFragment(R.string.error_an_error_occured)
                        )
                    }
                }
            }
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Fetches the company address into selectedSenderAddress, the fallback pickup point. It runs
     * in add mode and again when a submit finds no pickup source. An error body that cannot be
     * read as JSON falls back to the generic error message.
     */
    private fun callGetCompanyAddress() {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.getCompanyAddress()
                    if (response.isSuccessful && response.body() != null) {
                        val address = response.body()!!
                        withContext(Dispatchers.Main) {
                            // The assignment runs on the main thread, next to the reads made by
                            // the click handlers.
                            selectedSenderAddress = address
                        }
                    } else {
                        try {
                            val error = response.errorBody()!!.string()
                            val responseObj = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorFromJSON(requireContext(), responseObj)
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    requireContext(),
                                    getStringForFragment(R.string.error_an_error_occured)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The wait dialog is hidden first, then the exception is logged, and then the
                    // company-address error handler is built with the exception and this fragment
                    // and invoked.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        ShowCompanyAddressError(e, this@DistributorAdminAddShipmentFragment)()
                    }
                }
            }
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Loads the list of package content items. A successful body is passed to UpdateContentItems
     * on the main thread, and failures follow the same JSON-or-generic message path as
     * callGetCompanyAddress.
     */
    private fun callGetContentItems() {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.getPackageContent()
                    if (response.isSuccessful && response.body() != null) {
                        val contentResponse = response.body()!!
                        withContext(Dispatchers.Main) {
                            UpdateContentItems(this@DistributorAdminAddShipmentFragment, contentResponse)()
                        }
                    } else {
                        try {
                            val error = response.errorBody()!!.string()
                            val responseObj = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorFromJSON(requireContext(), responseObj)
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    requireContext(),
                                    getStringForFragment(R.string.error_an_error_occured)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        ShowContentItemsError(e, this@DistributorAdminAddShipmentFragment)()
                    }
                }
            }
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * The wait dialog is shown before the connectivity check, so the offline branch has to hide it
     * again. On success the raw body is read once as a string and parsed by Gson into the new
     * AddressBook, which becomes the selected sender. The dialog closes only on success, so the
     * user can correct the input after a server error.
     */
    private fun editSenderAddress(
        body: CreateAddressBookRequestBody,
        addressBookId: Long,
        dialog: AlertDialog
    ) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response =
                        ApiAdapter.adminApiClient.editAddressBook(body, addressBookId)
                    withContext(Dispatchers.Main) { hideWaitDialog() }
                    if (response.code() in 200..299) {
                        if (response.isSuccessful && response.body() != null) {
                            withContext(Dispatchers.Main) {
                                Helper.showSuccessMessage(
                                    requireContext(),
                                    getStringForFragment(R.string.success_address_edited),
                                    LENGTH_SHORT
                                )
                                // The success message is shown before the parsed book replaces the
                                // selection and refreshes the sender header.
                                selectedSenderAddressBook = Gson().fromJson(response.body()!!.string(), AddressBook::class.java)
                                updateSelectedSenderAddressBook(selectedSenderAddressBook)
                                dialog.dismiss()
                            }
                        } else {
                            val error = response.errorBody()!!.string()
                            val responseObj = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorFromJSON(
                                    requireContext(),
                                    responseObj
                                )
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(
                                requireContext(),
                                getStringForFragment(R.string.error_an_error_occured)
                            )
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showEditSenderAddressError(e)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Works like editSenderAddress but posts a new address book. The reply is parsed into
     * selectedSenderAddressBook on the IO thread, and the header and dialog are updated on the
     * main thread.
     */
    private fun createSenderAddress(body: CreateAddressBookRequestBody, dialog: AlertDialog) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.createAddressBook(body)
                    withContext(Dispatchers.Main) { hideWaitDialog() }
                    if (response.code() in 200..299) {
                        if (response.isSuccessful && response.body() != null) {
                            selectedSenderAddressBook = Gson().fromJson(response.body()!!.string(), AddressBook::class.java)
                            withContext(Dispatchers.Main) {
                                Helper.showSuccessMessage(
                                    requireContext(),
                                    getStringForFragment(R.string.success_address_created),
                                    LENGTH_SHORT
                                )
                                updateSelectedSenderAddressBook(selectedSenderAddressBook)
                                dialog.dismiss()
                            }
                        } else {
                            val error = response.errorBody()!!.string()
                            val responseObj = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorFromJSON(
                                    requireContext(),
                                    responseObj
                                )
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(
                                requireContext(),
                                getStringForFragment(R.string.error_an_error_occured)
                            )
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showCreateSenderAddressError(e)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Marks every checked field valid or invalid, rather than stopping at the first failure, so
     * the user sees all problems at once. The message is the mandatory-fields text whatever fails.
     * The description is required only when a pickup village was picked, and a customer is
     * required every time.
     */
    private fun validateInput(): PackageValidationResult {
        var hasNoErrors = true
        var message = getStringForFragment(R.string.error_fill_all_mandatory_fields)

 
        if (selectedPickupPoint != null && this.binding.etAddressDescription.isEmpty()) {
            this.binding.etAddressDescription.makeInvalid()
            hasNoErrors = false
        } else
            this.binding.etAddressDescription.makeValid()

        if(selectedCustomer == null) {
            this.binding.etCustomer.makeInvalid()
            hasNoErrors = false
        }else
            this.binding.etCustomer.makeValid()


        return PackageValidationResult(
            message,
            hasNoErrors
        )
    }

    /**
     * Sender name: if an address book is selected, "First Middle Last" when it has a middle name,
     * otherwise "First Last"; without a book, the company name. Phone: the book's phone1,
     * otherwise the admin phone. The request goes out only if a pickup point can be found.
     */
    private fun createShipment() {

        val senderName =
            if (selectedSenderAddressBook != null)
                if (!selectedSenderAddressBook?.middleName.isNullOrEmpty())
                    selectedSenderAddressBook?.firstName + " " + selectedSenderAddressBook?.middleName + " " + selectedSenderAddressBook?.lastName
                else
                    selectedSenderAddressBook?.firstName + " " + selectedSenderAddressBook?.lastName
            else
                adminInfo?.companyName
        val senderPhone = selectedSenderAddressBook?.phone1 ?: adminInfo?.phone
        // An empty or non-numeric cost field is sent as a null cost, not as zero.
        val cost =
            if (binding.etPackageCost.text.length > 0)
                binding.etPackageCost.text.toDoubleOrNull()
            else
                null

        val pickupPoint: Address?

        if (this.selectedPickupPoint != null) {
            // The selected village Address is changed in place: its addressLine1 takes the current
            // description text.
            this.selectedPickupPoint!!.addressLine1 = this.binding.etAddressDescription.text
            pickupPoint = this.selectedPickupPoint!!

        } else if (selectedSenderAddressBook != null)
            pickupPoint = selectedSenderAddressBook?.address
        else if(selectedSenderAddress != null)
            pickupPoint = selectedSenderAddress
        else{
            callGetCompanyAddress()
            Helper.showErrorMessage(context, "try again")
            pickupPoint = null
            return
        }

        // Receiver fields come from the picked customer, and the shipment type is REGULAR here.
        // The content items are converted from the content adapter's current list.
        val createItem = Package(
            customerId = this.selectedCustomer?.id,
            receiverFirstName = this.selectedCustomer?.fullName,
            businessReceiverName = this.selectedCustomer?.businessName,
            receiverPhone = this.selectedCustomer?.phone,
            shipmentType = ShipmentTypes.REGULAR.value,
            notes = this.binding.etNotes.text.toString(),
            senderFirstName = senderName,
            senderPhone = senderPhone,
            cost = cost,
            packageContent = ArrayList(PackageContent.getPackageContentInfoList((binding.rvPackageContent.adapter as PackageContentAdapter).list))
        )

        // For create, the pickup point (origin) and the receiver address (the customer's stored
        // address, destination) go beside the package in the request body.
        val body = AddShipmentRequestBody(
            createItem,
            pickupPoint,
            this.selectedCustomer?.address,
        )

        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.addShipment(body)

                    // The wait dialog is hidden on the main thread before the response is checked,
                    // so every result path starts without it.
                    withContext(Dispatchers.Main) { hideWaitDialog() }
                    if (response.code() in 200..299) {
                        if (response.isSuccessful && response.body() != null) {
                            withContext(Dispatchers.Main) {
                                // The cost and notes fields and the content list are reset on
                                // success, whether the Orders tab follows or the screen is recreated.
                                binding.etPackageCost.setText("")
                                binding.etNotes.text?.clear()
                                (binding.rvPackageContent.adapter as PackageContentAdapter).addNewItem()

                                // With the add-another switch on, the selections are cleared for
                                // the next package. The customer and pickup field text stays on
                                // screen, but validateInput will still require a new customer
                                // pick.
                                if(binding.switchAddOtherPackage.isChecked)
                                    initData()
                                
                                showCreateShipmentSuccess(getStringForFragment(R.string.success_package_created))
                            }
                        } else {
                            val error = response.errorBody()!!.string()
                            val responseObj = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorFromJSON(
                                    requireContext(),
                                    responseObj
                                )
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(
                                requireContext(),
                                getStringForFragment(R.string.error_an_error_occured)
                            )
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showCreateShipmentError(e)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Builds its payload the same way as createShipment, but the origin and destination go inside
     * the Package and the request targets packageToEdit's id. onClick calls this only when
     * packageToEdit is non-null. A null id throws inside the try and is reported through
     * showEditShipmentError.
     */
    private fun editShipment() {

        val senderName =
            if (selectedSenderAddressBook != null)
                if (!selectedSenderAddressBook?.middleName.isNullOrEmpty())
                    selectedSenderAddressBook?.firstName + " " + selectedSenderAddressBook?.middleName + " " + selectedSenderAddressBook?.lastName
                else
                    selectedSenderAddressBook?.firstName + " " + selectedSenderAddressBook?.lastName
            else
                adminInfo?.companyName
        val senderPhone = selectedSenderAddressBook?.phone1 ?: adminInfo?.phone

        val cost =
            if (binding.etPackageCost.text.length > 0)
                binding.etPackageCost.text.toDoubleOrNull()
            else
                null

        val pickupPoint: Address?

        if (this.selectedPickupPoint != null) {
            this.selectedPickupPoint!!.addressLine1 = this.binding.etAddressDescription.text
            pickupPoint = this.selectedPickupPoint!!

        } else if (selectedSenderAddressBook != null)
            pickupPoint = selectedSenderAddressBook?.address
        else if(selectedSenderAddress != null)
            pickupPoint = selectedSenderAddress
        else{
            callGetCompanyAddress()
            Helper.showErrorMessage(context, "try again")
            pickupPoint = null
            return
        }

        val editItem = Package(
            customerId = this.selectedCustomer?.id,
            receiverFirstName = this.selectedCustomer?.fullName,
            businessReceiverName = this.selectedCustomer?.businessName,
            receiverPhone = this.selectedCustomer?.phone,
            shipmentType = ShipmentTypes.REGULAR.value,
            notes = this.binding.etNotes.text.toString(),
            senderFirstName = senderName,
            senderPhone = senderPhone,
            cost = cost,
            originAddress = pickupPoint,
            destinationAddress = this.selectedCustomer?.address,
            packageContent = ArrayList(PackageContent.getPackageContentInfoList((binding.rvPackageContent.adapter as PackageContentAdapter).list)),
        )


        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.editShipment(
                        this@DistributorAdminAddShipmentFragment.packageToEdit!!.id!!,
                        editItem
                    )
                    withContext(Dispatchers.Main) { hideWaitDialog() }
                    // Success is judged by isSuccessful and a body alone, with no separate 2xx
                    // check.
                    if (response.isSuccessful && response.body() != null) {
                        // company 279 gets its own wording for the edit confirmation
                        val message = if(Helper.getCompanyId() == 279L) getStringForFragment(R.string.success_package_edited_yaqout) else  getStringForFragment(R.string.success_package_edited)
                        // The message is chosen on the IO thread, and only showing it happens on
                        // the main thread.
                        withContext(Dispatchers.Main) {
                            showEditShipmentSuccess(message)
                        }
                    } else {
                        // The error body is read inside its own try, so a missing or non-JSON body
                        // shows the generic error instead of going to the outer catch.
                        try {
                            val error = response.errorBody()!!.string()
                            val responseObj = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorFromJSON(
                                    requireContext(),
                                    responseObj
                                )
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    requireContext(),
                                    getStringForFragment(R.string.error_an_error_occured)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showEditShipmentError(e)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Create validates first, then creates when packageToEdit is null and edits otherwise. Cancel
     * acts as the system back press. Switch sender fetches the sender address books and opens the
     * choice dialog.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            this.binding.buttonCreateShipment.id -> {
                val validationResult = validateInput()
                if (validationResult.isValid == true) {
                    if(packageToEdit == null)
                        createShipment()
                    else
                        editShipment()
                } else {
                    Helper.showErrorMessage(requireContext(), validationResult.message)
                }
            }
            this.binding.toolbarAddShipment.buttonCancel.id -> requireActivity().onBackPressed()
            this.binding.buttonSwitchSender.id -> {
                showSenderAddressesDialog()
            }
        }
    }

    /**
     * Picks are routed by the tag of the dropdown that was tapped. In the receiver and dialog
     * cases, focus is cleared before setText, so the text listeners' focus check does not start a
     * search for the text just set.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {

        when (tag) {
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS -> {
                if (item is Village) {
                    this.binding.dropdownReceiverAddress.rvDropdownList.collapse()
                    this.binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(item)
                    this.binding.etPickupPoint.clearEditTextFocus()
                    this.binding.etPickupPoint.setText(item.toString())
                    // Example: picking a village copies its name, id, city, city id, region and
                    // region id into a new Address. addressLine1 starts empty and is filled from
                    // the description field at submit time.
                    selectedPickupPoint = Address(
                        addressLine1 = "",
                        addressLine2 = "",
                        city = item.cityName,
                        cityID = item.cityID,
                        manualAddress = null,
                        village = item.name,
                        villageID = item.id,
                        region = item.regionName,
                        regionID = item.regionID,
                        building = null
                    )
                }
            }
            // A pick in the address dialog only selects the village and shows its text. The
            // village itself is read back from the dropdown's selectedItem when Done is pressed.
            DropdownTag.CREATE_ADDRESS_DIALOG -> {
                this.createAddressBinding?.let {
                    it.dropdownAddresses.rvDropdownList.collapse()
                    it.dropdownAddresses.rvDropdownList.setSelectedItem(item)
                    it.etAddress.clearEditTextFocus()
                    it.etAddress.setText(item.toString())
                }
            }
            DropdownTag.CUSTOMERS -> {
                // The display text is built the same way as in fillPackageData. A non-Customer
                // item is ignored, but the list still collapses.
                if (item is Customer) {
                    this.binding.etCustomer.setText(item.firstName.orEmpty() + " " + item.lastName.orEmpty() + (if(item.businessName.isNullOrEmpty()) "" else " - " + item.businessName))
                    this.selectedCustomer = item
                }

                this.binding.dropdownCustomers.rvDropdownList.collapse()
            }
            else -> {}
        }
    }

    /**
     * PackageContentListListener callback. The index is the row position in
     * PackageContentAdapter's list and is passed through unchanged.
     */
    override fun editContentInfo(index: Int) {
        showEditContentInfoDialog(index)
    }

    private fun showEditContentInfoDialog(index: Int) {
        val adapter = binding.rvPackageContent.adapter as PackageContentAdapter
        val list = adapter.list
        // Reuses the row's existing info when present. Otherwise a new PackageContentInfo is
        // created, carrying only the content item's id, so the edit attaches to the right item.
        val info = if (list[index]?.packageContentInfo != null) list[index]?.packageContentInfo else PackageContentInfo(contentItemId = list[index]?.id)


        val builder = AlertDialog.Builder(requireContext(), 0)
        val bindingDialog: DialogEditPackageContentBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_edit_package_content,null,false)

        builder.setView(bindingDialog.root)
        val dialog = builder.create()


        bindingDialog.etUnit.setText(info?.unit)
        bindingDialog.etBoxes.setText(info?.boxes.toString())
        bindingDialog.etWeight.setText(info?.weight.toString())
        bindingDialog.etPackages.setText(info?.packages.toString())

        // Each numeric field becomes 0.0 when empty or unparsable. Example: boxes "3" gives 3.0,
        // "3.5" gives 3.5, and "three" gives 0.0.
        bindingDialog.buttonEditContentInfo.setOnClickListener{
            info?.unit = bindingDialog.etUnit.text.toString()
            info?.boxes = if (bindingDialog.etBoxes.text.toString().isEmpty()) 0.0 else bindingDialog.etBoxes.text.toString().toDoubleOrNull() ?: 0.0
            info?.packages = if (bindingDialog.etPackages.text.toString().isEmpty()) 0.0 else bindingDialog.etPackages.text.toString().toDoubleOrNull() ?: 0.0
            info?.weight = if (bindingDialog.etWeight.text.toString().isEmpty()) 0.0 else bindingDialog.etWeight.text.toString().toDoubleOrNull() ?: 0.0

            // Assigning info back attaches a newly created info to the row. notifyItemChanged
            // redraws only that row.
            list[index]?.packageContentInfo = info
            (binding.rvPackageContent.adapter as PackageContentAdapter).notifyItemChanged(index)
            dialog.dismiss()

        }

        // Outside taps do not close the dialog. Only the edit button dismisses it, after saving
        // the values.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.show()

    }

    /**
     * Fetches the address books of type SENDER. The body is cast with as?, so a body of another
     * type reaches markSenderAddressesSelected as null. The wait dialog is shown before the
     * connectivity check and hidden on every path.
     */
    fun showSenderAddressesDialog() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.getSenderAddressBooks(
                        type = "SENDER"
                    )
                    withContext(Dispatchers.Main) { hideWaitDialog() }
                    if (response.isSuccessful && response.body() != null) {
                        val list = response.body() as? ArrayList<AddressBook>
                        withContext(Dispatchers.Main) { markSenderAddressesSelected(list, this@DistributorAdminAddShipmentFragment) }
                    } else {
                        try {
                            val error = response.errorBody()!!.string()
                            val responseObj = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorFromJSON(
                                    requireContext(),
                                    responseObj
                                )
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    requireContext(),
                                    getStringForFragment(R.string.error_an_error_occured)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showSenderAddressError(e, this@DistributorAdminAddShipmentFragment)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Inside this method, the local val binding is the dialog's binding and hides the fragment's
     * binding property. Both validateInput(binding) and the listeners below use the dialog fields.
     * The village dropdown starts from addressesList.
     */
    private fun showCreateAddressDialog() {
        val builder = AlertDialog.Builder(requireContext(), 0)
        val binding: DialogCreateAddressBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_create_address, null, false
        )
        builder.setView(binding.root)
        val dialog = builder.create()

        binding.dropdownAddresses.rvDropdownList.layoutManager = LinearLayoutManager(requireContext())
        var adapter = DropdownListAdapter(
            addressesList,
            this@DistributorAdminAddShipmentFragment,
            DropdownTag.CREATE_ADDRESS_DIALOG
        )
        binding.dropdownAddresses.rvDropdownList.adapter = adapter

        binding.etMobileNumber.editText.inputType =
            InputType.TYPE_CLASS_PHONE or InputType.TYPE_CLASS_NUMBER


        // Edit mode pre-fills every field. It also rebuilds a Village from the stored address's
        // village, city and region names and ids, so the dropdown counts as selected and
        // validateInput(binding) passes without a new search.
        if(selectedAddressBookForEdit != null){
            binding.etSenderName.editText.setText(selectedAddressBookForEdit!!.fullName)
            if(!selectedAddressBookForEdit!!.businessName.isNullOrEmpty())
                binding.etBusinessName.editText.setText(selectedAddressBookForEdit!!.businessName)
            binding.etAddressDescription.editText.setText(selectedAddressBookForEdit!!.address?.addressLine1)
            binding.etMobileNumber.editText.setText(selectedAddressBookForEdit!!.phone1)
            if(!selectedAddressBookForEdit!!.email.isNullOrEmpty())
                binding.etEmail.editText.setText(selectedAddressBookForEdit!!.email)

            binding.dropdownAddresses.rvDropdownList.setSelectedItem(
                Village(
                selectedAddressBookForEdit!!.address?.village!!,
                selectedAddressBookForEdit!!.address?.villageID!!,
                selectedAddressBookForEdit!!.address?.city!!,
                selectedAddressBookForEdit!!.address?.cityID!!,
                selectedAddressBookForEdit!!.address?.region!!,
                selectedAddressBookForEdit!!.address?.regionID!!,
            ))
            binding.etAddress.editText.setText(binding.dropdownAddresses.rvDropdownList.selectedItem.toString())
        }



        // Cancel reopens the sender list by fetching it again from the server.
        binding.buttonCancel.setOnClickListener {
            dialog.dismiss()
            showSenderAddressesDialog()
        }

        // Empty business name and email are sent as null. The address carries only the village,
        // city and region ids plus the description line, with the names left null, and the entry
        // is saved with type SENDER. The dialog stays open until the request succeeds.
        binding.buttonDone.setOnClickListener {
            if (validateInput(binding)) {
                val businessName = if (binding.etBusinessName.editText.text.isNotEmpty()) binding.etBusinessName.editText.text.toString() else null
                val email = if (binding.etEmail.editText.text.isNotEmpty()) binding.etEmail.editText.text.toString() else null
                val selectedVillage = binding.dropdownAddresses.rvDropdownList.selectedItem as Village

                val body = CreateAddressBookRequestBody(
                    fullName = binding.etSenderName.editText.text.toString(),
                    type = AddressBookType.SENDER.value,
                    address = Address(
                        addressLine1 = binding.etAddressDescription.editText.text.toString(),
                        addressLine2 = null,
                        city = null,
                        cityID = selectedVillage.cityID,
                        manualAddress = null,
                        village = null,
                        villageID = selectedVillage.id,
                        region = null,
                        regionID = selectedVillage.regionID,
                        building = null
                    ),
                    phone1 = binding.etMobileNumber.editText.text.toString(),
                    businessName = businessName,
                    email = email
                )
                if(selectedAddressBookForEdit != null)
                    editSenderAddress(body, this.selectedAddressBookForEdit!!.id, dialog)
                else
                    createSenderAddress(body, dialog)
            }
        }

        // Uses the same debounce-and-focus rule as the main screen's fields. The tag read from the
        // adapter is CREATE_ADDRESS_DIALOG, so the results go to this dialog through
        // createAddressBinding.
        binding.etAddress.editText.textChanges().debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                if (binding.etAddress.editText.hasFocus() && it.isNotEmpty()) {
                    binding.dropdownAddresses.rvDropdownList.setSelectedItem(null)
                    val tag = (binding.dropdownAddresses.rvDropdownList.adapter as DropdownListAdapter).tag
                    searchVillages(it.toString(), tag)
                } else {
                    requireActivity().runOnUiThread {
                        binding.dropdownAddresses.rvDropdownList.collapse()
                    }
                }
            }, Throwable::printStackTrace)



        // Stored so that searchVillages and onItemClick can reach the open dialog. Clearing it on
        // dismiss stops late results from touching a closed dialog.
        createAddressBinding = binding
        dialog.setOnDismissListener { createAddressBinding = null }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Shows the fetched sender address books in a list. Done accepts only when the list adapter
     * reports a selectedItem, then makes it the sender and refreshes the header, and otherwise
     * shows a toast. Add Address clears any edit target first, so the dialog that opens creates a
     * new entry.
     */
    fun constructSenderAddressesDialog(addresses: ArrayList<AddressBook>) {
        val builder = AlertDialog.Builder(requireContext(), 0)
        val bindingDialog: DialogSenderAddressesBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_sender_addresses, null, false
        )
        builder.setView(bindingDialog.root)
        val dialog = builder.create()

        bindingDialog.rvSenderAddresses.layoutManager = LinearLayoutManager(activity)
        bindingDialog.rvSenderAddresses.adapter =
            SenderAddressesListAdapter(addresses, this@DistributorAdminAddShipmentFragment, dialog, true)

        bindingDialog.buttonCancel.setOnClickListener { dialog.dismiss() }

        bindingDialog.buttonDone.setOnClickListener {
            // get selectedValue from adapter
            val adapter = bindingDialog.rvSenderAddresses.adapter as SenderAddressesListAdapter
            val selectedItem = adapter.selectedItem
            if (selectedItem != null) {
                selectedSenderAddressBook = selectedItem
                dialog.dismiss()
                updateSelectedSenderAddressBook(selectedSenderAddressBook)
            } else {
                Toast.makeText(requireContext(), getString(R.string.error_select_sender_address), Toast.LENGTH_SHORT).show()
            }

        }

        bindingDialog.buttonAddAddress.setOnClickListener {
            dialog.dismiss()
            selectedAddressBookForEdit = null
            showCreateAddressDialog()

        }

        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }

    /**
     * Sender name, village, mobile number and description are required, while business name and
     * email are optional. The village rule looks at the dropdown's selectedItem and not at the
     * text, so typed text without a pick fails.
     */
    private fun validateInput(binding: DialogCreateAddressBinding): Boolean {
        var hasNoErrors = true

        if (binding.etSenderName.editText.text.isEmpty()) {
            binding.etSenderName.makeInvalid()
            hasNoErrors = false
        } else
            binding.etSenderName.makeValid()

        if (binding.dropdownAddresses.rvDropdownList.selectedItem == null) {
            binding.etAddress.makeInvalid()
            hasNoErrors = false
        } else
            binding.etAddress.makeValid()

        if (binding.etMobileNumber.editText.text.isEmpty()) {
            binding.etMobileNumber.makeInvalid()
            hasNoErrors = false
        } else
            binding.etMobileNumber.makeValid()


        if (binding.etAddressDescription.editText.text.isEmpty()) {
            binding.etAddressDescription.makeInvalid()
            hasNoErrors = false
        } else
            binding.etAddressDescription.makeValid()

        return hasNoErrors
    }

    /**
     * OnAddressBookEditClick callback. It marks the tapped address book as the edit target, so the
     * dialog opens pre-filled and Done sends editSenderAddress with that book's id.
     */
    override fun editAddressBook(addressBook: AddressBook) {
        selectedAddressBookForEdit = addressBook
        showCreateAddressDialog()
    }
}
