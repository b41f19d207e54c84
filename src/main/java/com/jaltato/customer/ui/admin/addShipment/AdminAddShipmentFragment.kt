/*
 * Runs an admin screen that gathers a shipment's customer, receiver, area, parcel type, service
 * and vehicle type, COD method and promo, prices it and sends it as a new shipment or as an edit.
 * Debounced text watchers start background searches for customers, villages and receiver address
 * books, and the results come back to onItemClick as dropdown picks. Each pick stores a selected
 * field, and picks that change the price call loadPackageCost, which asks the server only once
 * both a customer and a village are set. Network calls run on Dispatchers.IO in GlobalScope and
 * switch to Dispatchers.Main before they touch the views. submitShipment reads the same selected
 * fields, and recreateFragment clears them for the next shipment.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.GetAdminPackageAdditionalFeesRequsetBody
import com.jaltato.customer.api.requests.GetAdminPackageCostRequestBody
import com.jaltato.customer.api.responses.GetCustomersResponseBody
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.data.model.SubPackage
import com.jaltato.customer.data.model.VehicleType
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.databinding.FragmentAdminAddShipmentBinding
import com.jaltato.customer.ui.customer.addShipment.ParcelTypeListAdapter
import com.jaltato.customer.ui.customer.addShipment.ParcelTypeListListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.DropdownListRecycler
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The admin form that adds a shipment for a customer, or edits the shipment stored for edit (or
 * prefills a clone). Picking a customer loads its service types, COD methods and promos.
 */
class AdminAddShipmentFragment : JaltaToFragment(), OnDropDownItemClickListener, ParcelTypeListListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that span throws,
     * including from a coroutine that answers after the view is gone.
     */
    private var _binding: FragmentAdminAddShipmentBinding? = null
    internal val binding get() = _binding!!

    /**
     * Holds the picked customer's promos; setupPromoDropdown puts a "Select promo" row with key -1
     * at index 0, or replaces the list with a single "No data found" row.
     */
    var customersPromoList: ArrayList<Lookup> = arrayListOf()
    var selectedCustomerPromo: Lookup? = null
    /**
     * True only after onSpecificPromoFound; setupPromoDropdown and recreateFragment set it back to
     * false.
     */
    var isPromoSelected: Boolean = false
    var codMethodsList: ArrayList<Lookup> = arrayListOf()
    /**
     * Key -1 stands for no COD method: submit sends no payment type for it, since only keys above
     * zero pass, while the fees request still sends -1.
     */
    var selectedCodMethod: Lookup = Lookup("-1", "")
    /**
     * Replaced by loadCustomerLists on the IO thread; its size tells the service-type dropdown how
     * far to expand.
     */
    var serviceTypesListDynamic: ArrayList<Lookup> = arrayListOf()
    var selectedServiceType: Lookup? = null
    var vehicleTypesList: ArrayList<Lookup> = arrayListOf()
    var selectedVehicleType: Lookup? = null
    /**
     * Non-null only for a shipment read from the edit store; a clone only fills the fields, so
     * submitting a clone creates a new shipment.
     */
    var packageToEdit: Package? = null
    /**
     * Sent unchanged in the submitted Package; recreateFragment resets it to null.
     */
    var cost: Double? = null
    /**
     * Mirrors the receiving-point switch, so loadPackageCost and submitShipment can read it
     * without the view.
     */
    var isDeliverToReceivingPoint: Boolean = false
    var createAddressBinding: DialogCreateAddressBinding? = null
    val loadedImagesList: ArrayList<LoadedImage> = arrayListOf()
    val newItemViews: MutableList<View> = mutableListOf()
    /**
     * Submit checks every entry with MissingDimensions or MissingSizeOrInvoiceNumber and sends a
     * copy; recreateFragment clears it.
     */
    val addedSubPackages: MutableList<SubPackage> = mutableListOf()
    /**
     * Set by a customer pick or from a stored shipment; searchReceiverBooks and loadPackageCost
     * return early while it is null.
     */
    private var selectedCustomer: Customer? = null
    /**
     * The receiver area; loadPackageCost needs it, and submit builds the destination address from
     * it.
     */
    private var selectedVillage: Village? = null
    private var selectedParcelType: ParcelType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here because the fragment manager adds it to the container.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_add_shipment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A shipment stored for edit wins over one stored for cloning; both are read once.
        if (SharedPreferenceWrapper.doesPackageForEditExist()) {
            // Deleting the shipment right after reading it means the next opening of the screen
            // starts empty instead of loading it again.
            packageToEdit = SharedPreferenceWrapper.getPackageForEdit()
            SharedPreferenceWrapper.deletePackageForEdit()
        } else if (SharedPreferenceWrapper.doesPackageForCloneExist()) {
            fillPackageData(SharedPreferenceWrapper.getPackageForClone())
            SharedPreferenceWrapper.deletePackageForClone()
        }
        // Runs after the branch so an edited shipment fills the form; for a clone or a fresh form
        // packageToEdit is null and this returns at once.
        fillPackageData(packageToEdit)
        // The parcel list starts empty and is filled when loadParcelTypes answers; a pick comes
        // back through onParcelTypeSelect.
        binding.rvParcelTypes.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvParcelTypes.adapter = ParcelTypeListAdapter(listOf(), this)
        GlobalScope.launch(Dispatchers.IO) { loadParcelTypes() }
        // Each list starts with an empty adapter whose tag tells onItemClick which list a pick
        // came from; the promo list gets its adapter from setupPromoDropdown.
        initDropdown(binding.dropdownCustomers.rvDropdownList, DropdownTag.CUSTOMERS)
        initDropdown(binding.dropdownReceiverAddress.rvDropdownList, DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS)
        initDropdown(binding.dropdownCodMethods.rvDropdownList, DropdownTag.COD_METHODS)
        initDropdown(binding.dropdownAddressBooks.rvDropdownList, DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK)
        initDropdown(binding.dropdownPhoneAddressBooks.rvDropdownList, DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK)
        // Waits 500 ms after the last change before searching; empty text is ignored, and so is
        // text set while the field has no focus, such as text filled in by fillPackageData.
        binding.etCustomer.editText.textChanges().debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                if (binding.etCustomer.editText.hasFocus() && it.isNotEmpty()) {
                    GlobalScope.launch(Dispatchers.IO) { callGetCustomers(it.toString()) }
                }
            }, CustomerTextChangeErrorLogger)
        binding.etReceiverAddress.editText.textChanges().debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                if (binding.etReceiverAddress.editText.hasFocus() && it.isNotEmpty()) {
                    GlobalScope.launch(Dispatchers.IO) {
                        searchVillages(it.toString(), DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS)
                    }
                }
            }, ReceiverAddressTextChangeErrorLogger)
        binding.etReceiverName.editText.textChanges().debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                if (binding.etReceiverName.editText.hasFocus() && it.isNotEmpty()) {
                    GlobalScope.launch(Dispatchers.IO) {
                        searchReceiverBooks(it.toString(), DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK)
                    }
                }
            }, ReceiverNameTextChangeErrorLogger)
        binding.etReceiverPhone1.editText.textChanges().debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                if (binding.etReceiverPhone1.editText.hasFocus() && it.isNotEmpty()) {
                    GlobalScope.launch(Dispatchers.IO) {
                        searchReceiverBooks(it.toString(), DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK)
                    }
                }
            }, ReceiverPhoneTextChangeErrorLogger)
        // The COD value and the insurance switch change the additional fees.
        binding.etCodValue.editText.textChanges().debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                // The debounced value arrives off the main thread, so the price reload is posted
                // to the UI thread; activity is null once the screen is gone, and then nothing
                // runs. Clearing the field reprices with a COD of 0.0.
                if (binding.etCodValue.editText.hasFocus()) activity?.runOnUiThread { loadPackageCost() }
            }, CodValueTextChangeErrorLogger)
        // The insurance flag goes into the fees request, so the price is reloaded.
        binding.switchIsInsurence.setOnCheckedChangeListener { _, _ -> loadPackageCost() }
        binding.switchIsDeliverToReceivingPoint.setOnCheckedChangeListener { _, isChecked ->
            isDeliverToReceivingPoint = isChecked
            loadPackageCost()
        }
        binding.buttonCreateShipment.setOnClickListener { submitShipment() }
        binding.buttonServiceTypesDropdown.setOnClickListener {
            toggleDropdown(binding.dropdownServiceType.rvDropdownList, serviceTypesListDynamic.size)
        }
        binding.buttonVehicleTypesDropdown.setOnClickListener {
            toggleDropdown(binding.dropdownVehicleType.rvDropdownList, vehicleTypesList.size)
        }
        binding.buttonCodMethodsDropdown.setOnClickListener {
            toggleDropdown(binding.dropdownCodMethods.rvDropdownList, codMethodsList.size)
        }
        binding.buttonPromosDropdown.setOnClickListener {
            toggleDropdown(binding.dropdownPromos.rvDropdownList, customersPromoList.size)
        }
    }

    /**
     * Expanding is given the item count so the list can size itself; a second press closes it.
     */
    private fun toggleDropdown(list: DropdownListRecycler, size: Int) {
        if (list.isExpanded) list.collapse() else list.expand(size)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the view can be released; binding must not be read after
        // this.
        _binding = null
    }

    private fun initDropdown(list: DropdownListRecycler, tag: DropdownTag) {
        // Each list gets its own layout manager, because a RecyclerView cannot share one.
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = DropdownListAdapter(arrayListOf(), this, tag)
    }

    private fun fillPackageData(pkg: Package?) {
        // Nothing is filled for null, so callers can pass packageToEdit directly; null text values
        // become empty strings.
        if (pkg == null) return
        binding.etReceiverName.setText(pkg.receiverName ?: "")
        binding.etReceiverPhone1.setText(pkg.receiverPhone ?: "")
        binding.etBackupMobile.setText(pkg.receiverPhone2 ?: "")
        binding.etReceiverBusinessName.setText(pkg.businessReceiverName ?: "")
        // A cod of 12.5 shows as "12.5"; a null cod leaves the field empty, which submit and the
        // fees request read as 0.0.
        binding.etCodValue.setText(pkg.cod?.toString() ?: "")
        binding.etInvoiceNumber.setText(pkg.invoiceNumber ?: "")
        binding.etNotes.setText(pkg.notes ?: "")
        binding.etPrivateNotes.setText(pkg.adminNotes ?: "")
        binding.etReceiverAddressDescription.setText(pkg.destinationAddress?.addressLine1 ?: "")
        binding.etReceiverAddress.setText(pkg.destinationAddress?.village ?: "")
        // The stored area stays picked, so the edit or clone saves without searching it again.
        pkg.destinationAddress?.let { selectedVillage = villageOf(it) }
        binding.etCustomer.setText(pkg.customerName ?: "")
        // Only the id and name are kept; the customer's COD methods and promos are not loaded
        // here, but only after a pick in onItemClick.
        pkg.customerId?.let { selectedCustomer = Customer(id = it, fullName = pkg.customerName) }
        // The stored service type is shown, and its vehicle types load with the stored one picked.
        pkg.serviceTypeId?.let { serviceTypeId ->
            selectServiceType(Lookup(serviceTypeId.toString(), pkg.serviceType ?: ""))
            GlobalScope.launch(Dispatchers.IO) { loadVehicleTypes(serviceTypeId, pkg.vehicleTypeId) }
        }
    }

    /**
     * Null names become empty strings, while the ids pass through unchanged.
     */
    private fun villageOf(it: Address) =
        Village(it.village ?: "", it.villageID, it.city ?: "", it.cityID, it.region ?: "", it.regionID)

    /**
     * The receiver area is the picked village, or the edited shipment's address when none was
     * picked. The wait dialog stays up until the request answers.
     */
    private fun submitShipment() {
        // The address line comes from the description field, and the area fields come from the
        // picked village.
        val address = selectedVillage?.let {
            Address(
                addressLine1 = binding.etReceiverAddressDescription.text,
                city = it.cityName, cityID = it.cityID,
                village = it.name, villageID = it.id,
                region = it.regionName, regionID = it.regionID
            )
        } ?: packageToEdit?.destinationAddress
        // Sub-packages need all dimensions, and an invoice number too when the company forces it.
        val subPackageMissing =
            if (SharedPreferenceWrapper.getAdminInfo()?.isForceAddingInvoiceNumberWhenAddingPackages == true)
                addedSubPackages.any(MissingSizeOrInvoiceNumber)
            else addedSubPackages.any(MissingDimensions)
        // Only customer, receiver name, first phone, area and the sub-package check are mandatory;
        // an unset service type, vehicle type or parcel type is sent as null.
        if (selectedCustomer == null || binding.etReceiverName.isEmpty() ||
            binding.etReceiverPhone1.isEmpty() || address == null || subPackageMissing
        ) {
            Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.error_fill_all_mandatory_fields))
            return
        }
        // COD text that is not a number, such as "" or "12,5", is sent as 0.0; an edited shipment
        // keeps its shipment type, and a new one is regular.
        val pkg = Package(
            customerId = selectedCustomer?.id,
            receiverName = binding.etReceiverName.text,
            receiverPhone = binding.etReceiverPhone1.text,
            receiverPhone2 = binding.etBackupMobile.text,
            businessReceiverName = binding.etReceiverBusinessName.text,
            cod = binding.etCodValue.text.toDoubleOrNull() ?: 0.0,
            invoiceNumber = binding.etInvoiceNumber.text,
            notes = binding.etNotes.text.toString(),
            adminNotes = binding.etPrivateNotes.text.toString(),
            shipmentType = packageToEdit?.shipmentType ?: ShipmentTypes.REGULAR.value,
            serviceTypeId = selectedServiceType?.key?.toLongOrNull(),
            vehicleTypeId = selectedVehicleType?.key?.toLongOrNull(),
            parcelTypeID = selectedParcelType?.id,
            paymentTypeId = selectedCodMethod.key.toLongOrNull()?.takeIf { it > 0 },
            isFragile = binding.switchIsFragile.isChecked,
            isHazardousMaterial = binding.switchContainsHazardousMaterials.isChecked,
            isNeedPackaging = binding.switchNeedsWrapping.isChecked,
            isReceiverPayCost = binding.switchReceiverPaysCost.isChecked,
            isDeliverToReceivingPoint = isDeliverToReceivingPoint,
            promoId = selectedCustomerPromo?.key?.toIntOrNull(),
            cost = cost,
            destinationAddress = address,
            subPackages = ArrayList(addedSubPackages)
        )
        // editShipment hides this dialog on both its success and its exception path.
        showWaitDialog()
        GlobalScope.launch(Dispatchers.IO) {
            val toEdit = packageToEdit
            // A stored shipment without an id is created as new instead of edited; the fragment is
            // passed so the call can report back to it.
            if (toEdit?.id == null) {
                CreateShipmentCall(AddShipmentRequestBody(pkg, null, address), this@AdminAddShipmentFragment).run()
            } else {
                editShipment(toEdit.id, pkg)
            }
        }
    }

    /**
     * On a failed response the error body is parsed as JSON; a null or non-JSON body throws inside
     * the try and is reported through ShowEditShipmentException.
     */
    private suspend fun editShipment(packageId: Long, pkg: Package) {
        try {
            val response = ApiAdapter.adminApiClient.editShipment(packageId, pkg)
            withContext(Dispatchers.Main) {
                hideWaitDialog()
                if (response.isSuccessful && response.body() != null) {
                    ShowEditShipmentSuccess(this@AdminAddShipmentFragment, getStringForFragment(R.string.success_package_edited)).run()
                } else {
                    ShowEditShipmentError(this@AdminAddShipmentFragment, JSONObject(response.errorBody()!!.string())).run()
                }
            }
        } catch (e: Exception) {
            // The new Throwable records where the log call was made and is sent along with the
            // exception.
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                hideWaitDialog()
                ShowEditShipmentException(e, this@AdminAddShipmentFragment).run()
            }
        }
    }

    /**
     * A picked customer loads its own service types, COD methods and promos.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            DropdownTag.CUSTOMERS -> {
                // The cast relies on the tag: a list tagged CUSTOMERS must hold Customer items,
                // and each other tag must hold its own type.
                selectedCustomer = item as Customer
                binding.etCustomer.setText(item.toString())
                binding.dropdownCustomers.rvDropdownList.collapse()
                // A customer without an id loads nothing; return@launch ends only this coroutine.
                GlobalScope.launch(Dispatchers.IO) { loadCustomerLists(item.id ?: return@launch) }
            }
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS -> {
                selectedVillage = item as Village
                binding.etReceiverAddress.setText(item.toString())
                binding.dropdownReceiverAddress.rvDropdownList.collapse()
                // Reprices because the destination region changed; without a customer
                // loadPackageCost still returns early.
                loadPackageCost()
            }
            // Either receiver search fills every receiver field from the book and picks its area,
            // and both lists close because either one may be open.
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK, DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK -> {
                val book = item as AddressBook
                binding.etReceiverName.setText(book.fullName)
                binding.etReceiverPhone1.setText(book.phone1)
                binding.etBackupMobile.setText(book.phone2 ?: "")
                binding.etReceiverBusinessName.setText(book.businessName ?: "")
                binding.etReceiverAddressDescription.setText(book.address?.addressLine1 ?: "")
                binding.etReceiverAddress.setText(book.address?.village ?: "")
                book.address?.let { selectedVillage = villageOf(it) }
                binding.dropdownAddressBooks.rvDropdownList.collapse()
                binding.dropdownPhoneAddressBooks.rvDropdownList.collapse()
                loadPackageCost()
            }
            DropdownTag.SERVICE_TYPES -> {
                selectServiceType(item as Lookup)
                binding.dropdownServiceType.rvDropdownList.collapse()
                // The key must be numeric, since toLong is used; vehicle types load with none
                // preselected.
                GlobalScope.launch(Dispatchers.IO) { loadVehicleTypes(item.key.toLong(), null) }
                loadPackageCost()
            }
            DropdownTag.VEHICLE_TYPES -> {
                selectVehicleType(item as Lookup)
                binding.dropdownVehicleType.rvDropdownList.collapse()
            }
            DropdownTag.COD_METHODS -> {
                applyPaymentType(item as Lookup)
                binding.dropdownCodMethods.rvDropdownList.collapse()
            }
            DropdownTag.CUSTOMERS_PROMO -> {
                binding.dropdownPromos.rvDropdownList.collapse()
                // The placeholder row has key -1; picking it clears the promo through
                // setupPromoDropdown, and any other row becomes the selected promo.
                if ((item as Lookup).key == "-1") setupPromoDropdown() else onSpecificPromoFound(item)
            }
            else -> {}
        }
    }

    /**
     * A response that fails without an exception leaves the parcel list empty and shows no error.
     */
    private suspend fun loadParcelTypes() {
        try {
            val response = ApiAdapter.adminApiClient.getParcelTypes()
            if (response.isSuccessful && response.body() != null) {
                withContext(Dispatchers.Main) { showParcelTypes(response.body()!!.parcelTypes) }
            }
        } catch (e: Exception) {
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) { showParcelTypesError(e) }
        }
    }

    override fun onParcelTypeSelect(parcelType: ParcelType?) {
        // A null parcel type clears the pick; the price reloads either way.
        selectedParcelType = parcelType
        loadPackageCost()
    }

    private suspend fun searchReceiverBooks(searchPhrase: String, tag: DropdownTag) {
        // Returns without a request while no customer is picked, because address books are looked
        // up by customer id.
        val customerId = selectedCustomer?.id ?: return
        try {
            val response = ApiAdapter.adminApiClient.getReceiverAddressBooks(customerId, search = searchPhrase)
            if (response.isSuccessful && response.body() != null) {
                withContext(Dispatchers.Main) { showReceiverBooks(response.body()!!, tag) }
            } else {
                // The message is built on the IO thread from the failed response, then shown on
                // the main thread.
                val message = searchReceiverErrorMessage(response)
                withContext(Dispatchers.Main) { showReceiverBooksError(message) }
            }
        } catch (e: Exception) {
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) { showReceiverBooksFailure(e) }
        }
    }

    /**
     * Prices the shipment from the customer's region to the receiver's village, then asks for the
     * COD and insurance fees when the company charges them.
     */
    private fun loadPackageCost() {
        // Because of these two early returns, no price appears until both a customer and a village
        // are picked.
        val customer = selectedCustomer ?: return
        val village = selectedVillage ?: return
        // The origin is the customer's own region and the destination is the picked village's
        // region; parcel, service and vehicle fields are null when nothing is picked.
        val costBody = GetAdminPackageCostRequestBody(
            customer.id, customer.address?.regionID, village.regionID,
            parcelTypeId = selectedParcelType?.id,
            weight = selectedParcelType?.weight,
            serviceTypeId = selectedServiceType?.key?.toLongOrNull(),
            vehicleTypeId = selectedVehicleType?.key?.toLongOrNull(),
            shipmentType = ShipmentTypes.REGULAR.value,
            isDeliverToReceivingPoint = isDeliverToReceivingPoint
        )
        // The fees use the same COD rule as submit, so "" or "abc" becomes 0.0, and the promo key
        // is sent when one is picked.
        val feesBody = GetAdminPackageAdditionalFeesRequsetBody(
            customer.id, binding.etCodValue.text.toDoubleOrNull() ?: 0.0, binding.switchIsInsurence.isChecked,
            selectedCodMethod.key.toLongOrNull(), ShipmentTypes.REGULAR.value, selectedCustomerPromo?.key?.toLongOrNull()
        )
        // Both bodies are built from the views on the main thread before the coroutine starts, so
        // the IO work never reads the binding.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val costResponse = ApiAdapter.adminApiClient.getPackageCost(costBody)
                if (costResponse.isSuccessful && costResponse.body() != null) {
                    withContext(Dispatchers.Main) { showPackageCost(costResponse.body()!!) }
                }
                // Fees are requested only when the admin info allows them; otherwise, or when the
                // fees body is null, the fee section is hidden. A failed cost request does not
                // stop the fee request.
                val fees = if (SharedPreferenceWrapper.getAdminInfo()?.isSupportAdditionalFees == true)
                    ApiAdapter.adminApiClient.getAdditionalFees(feesBody).body() else null
                withContext(Dispatchers.Main) {
                    if (fees != null) showAdditionalFees(fees) else hideAdditionalFees()
                }
            } catch (e: Exception) {
                // Failures here are only logged and show nothing to the user.
                Helper.logException(e, Throwable().stackTraceToString())
            }
        }
    }

    /**
     * The three requests run one after another, each in its own try, so a failure in one still
     * lets the others load.
     */
    private suspend fun loadCustomerLists(customerId: Long) {
        try {
            val serviceTypes = ApiAdapter.adminApiClient.getServiceTypesDropDown(customerId)
            if (serviceTypes.isSuccessful && serviceTypes.body() != null) {
                // The list is replaced on the IO thread before the dropdown is set up on the main
                // thread.
                serviceTypesListDynamic = ArrayList(serviceTypes.body()!!.map {
                    Lookup(it.id.toString(), it.name ?: "")
                })
                withContext(Dispatchers.Main) { setupServiceTypeDropdown() }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { showServiceTypesError(e) }
        }
        try {
            val codMethods = ApiAdapter.adminApiClient.getCustomerCodCollectionMethods(customerId)
            if (codMethods.isSuccessful && codMethods.body() != null) {
                codMethodsList = ArrayList(codMethods.body()!!.map {
                    // The payment type name is used when present, else the payment type, else an
                    // empty label.
                    Lookup(it.id.toString(), it.paymentTypeName ?: it.paymentType ?: "")
                })
                // The first method is preselected; an empty list keeps whatever was picked before.
                if (codMethodsList.isNotEmpty()) selectedCodMethod = codMethodsList[0]
                withContext(Dispatchers.Main) { updateCodMethodsDropdown() }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { showPaymentTypesError(e) }
        }
        try {
            val promos = ApiAdapter.adminApiClient.getAdminCustomersPromoList(customerId, null, null)
            if (promos.isSuccessful && promos.body() != null) {
                // setupPromoDropdown then adds the placeholder row in front of these promos.
                customersPromoList = ArrayList(promos.body()!!.map { Lookup(it.id.toString(), it.name ?: "") })
                withContext(Dispatchers.Main) { setupPromoDropdown() }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { showPromoError(e) }
        }
    }

    /**
     * Rebuilds this screen empty for the next shipment, without the last one's picks.
     */
    fun recreateFragment() {
        // The picks are cleared before the view is rebuilt, so onViewCreated finds nothing stale
        // to submit or price.
        selectedCustomer = null
        selectedVillage = null
        selectedParcelType = null
        selectedServiceType = null
        selectedVehicleType = null
        selectedCodMethod = Lookup("-1", "")
        selectedCustomerPromo = null
        isPromoSelected = false
        packageToEdit = null
        cost = null
        addedSubPackages.clear()
        // Detaching and then attaching with commitNow destroys the view and builds it again at
        // once, running onCreateView and onViewCreated on the same fragment instance.
        parentFragmentManager.beginTransaction().detach(this).commitNow()
        parentFragmentManager.beginTransaction().attach(this).commitNow()
    }

    /**
     * Wraps one vehicle type in a list to reuse the Helper conversion; the result is null when
     * that conversion gives no entry.
     */
    fun getVehicleTypeLookup(vehicleType: VehicleType): Lookup? =
        Helper.getVehicleTypesLookup(arrayListOf(vehicleType)).firstOrNull()

    fun bindVehicleTypes() {
        setupVehicleTypeDropdown()
    }

    fun hideVillagesLoading() {
        // Closes the village list.
        binding.dropdownReceiverAddress.rvDropdownList.collapse()
    }

    fun showVillagesResponseError(jObjError: JSONObject) {
        // Shows the "error" field of the server's JSON body.
        Helper.showErrorMessage(requireContext(), jObjError.optString("error"))
    }

    fun showVillagesFailure() {
        Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.error_general))
    }
    
    /**
     * Loads the verified customers matching the search phrase.
     */
    private suspend fun callGetCustomers(searchPhrase: String? = null) {
        try {
            val response = ApiAdapter.adminApiClient.getCustomers(
                search = searchPhrase ?: "",

                status = "VERIFIED"
            )
            // The body is read on the IO thread and handed to the main thread for the list update.
            if (response.isSuccessful && response.body() != null) {
                val customersResp = response.body()!!
                withContext(Dispatchers.Main) {
                    onCustomersLoaded(customersResp)
                }
            } else {
                try {
                    // An error body that is null or not JSON falls through to onCustomersFailure
                    // instead of onCustomersError.
                    val jsonObject = JSONObject(response.errorBody()!!.string())
                    withContext(Dispatchers.Main) {
                        onCustomersError(jsonObject)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        onCustomersFailure()
                    }
                }
            }
        } catch (e: Exception) {
            // On an exception the loading state is cleared first, then the exception is logged and
            // shown.
            withContext(Dispatchers.Main) {
                hideCustomersLoading()
            }
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                showCustomersError(e)
            }
        }
    }
    
    /**
     * Setup Promos dropdown
     */
    private fun setupPromoDropdown(): DropdownListRecycler {
        // With promos, the placeholder goes first and the promo is cleared, so promos A and B
        // become "Select promo", A, B, and the shown cost is reset to 0.0.
        if (customersPromoList.isNotEmpty()) {
            customersPromoList.add(0, Lookup("-1", "Select promo"))
            selectedCustomerPromo = null

            val string = SpannableString(customersPromoList[0].value)
            val colorId = ContextCompat.getColor(requireContext(), R.color.inProgressOrange)
            // The span colours the whole placeholder text, from 0 to its length.
            string.setSpan(ForegroundColorSpan(colorId), 0, customersPromoList[0].value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.etPromos.editText!!.setText(string)
            // TYPE_NULL keeps the keyboard away, so the field only shows the pick.
            binding.etPromos.editText!!.inputType = InputType.TYPE_NULL
            binding.etPackageCost.setText("0.0")
            binding.tvPackageCost.text = "${getStringForFragment(R.string.delivery_cost)} " + "0.0"
            isPromoSelected = false
        } else {
            binding.etPromos.editText!!.setText("")
            binding.etPromos.editText!!.inputType = InputType.TYPE_NULL
            selectedCustomerPromo = null
            isPromoSelected = false
            // With no promos the list holds one "No data found" row with key -1, so picking it
            // returns here through onItemClick.
            customersPromoList = arrayListOf(Lookup("-1", "No data found"))
        }

        // A new adapter is set on each call, so the list always shows the current
        // customersPromoList.
        val listView = binding.dropdownPromos.rvDropdownList
        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.adapter = DropdownListAdapter(
            customersPromoList,
            this@AdminAddShipmentFragment,
            DropdownTag.CUSTOMERS_PROMO
        )
        return listView
    }

    private fun onSpecificPromoFound(specificPromoType: Lookup) {
        // Shows the promo's name in a field that takes no typing; the promo key goes into the next
        // fees request and into submit.
        binding.etPromos.editText!!.setText(specificPromoType.value)
        binding.etPromos.editText!!.inputType = InputType.TYPE_NULL
        selectedCustomerPromo = specificPromoType
        // The shown cost resets to 0.0 when a promo is picked.
        binding.etPackageCost.setText("0.0")
        binding.tvPackageCost.text = "${getStringForFragment(R.string.delivery_cost)} " + "0.0"
        isPromoSelected = true
    }
    
    /**
     * Handle customers loaded
     */
    private fun onCustomersLoaded(resp: GetCustomersResponseBody) {
        // Hands the response to GetCustomersUpdateList, which updates the customer list.
        GetCustomersUpdateList(this, resp).run()
    }

    private fun showPromoError(e: Exception) {
        // Shows the exception's message, or its stack trace when the message is null or empty.
        if ((e.message?.length ?: 0) > 0) {
            Helper.showErrorMessage(requireActivity(), e.message)
        } else {
            Helper.showErrorMessage(
                requireActivity(),
                e.stackTraceToString()
            )
        }
    }

    private fun onCustomersError(_resJObj: JSONObject) {
        // The JSON error is not shown; only the loading state is cleared.
        hideCustomersLoading()
    }
    
    private fun onCustomersFailure() {
        hideCustomersLoading()
    }
    
    private fun showCustomersError(e: Exception) {
        // GetCustomersException reports the exception through this fragment.
        GetCustomersException(e, this).run()
    }
    
    private fun hideCustomersLoading() {
    }
    
    /**
     * Update COD Methods field with selected method
     */
    private fun updateCodMethodsField() {
        // Shows the picked method's name in a field that takes no typing, then refreshes the list
        // with the current methods.
        binding.etCodMethods.editText!!.setText(selectedCodMethod.value)
        binding.etCodMethods.editText!!.inputType = InputType.TYPE_NULL
        (binding.dropdownCodMethods.rvDropdownList.adapter as DropdownListAdapter).update(codMethodsList)
    }
    
    /**
     * Update COD Methods field and dropdown with selected method
     */
    private fun updateCodMethodsDropdown() {
        // Runs after loadCustomerLists on the main thread, so the preselected first method appears
        // in the field.
        binding.etCodMethods.editText!!.setText(selectedCodMethod.value)
        binding.etCodMethods.editText!!.inputType = InputType.TYPE_NULL
        (binding.dropdownCodMethods.rvDropdownList.adapter as DropdownListAdapter).update(codMethodsList)
    }

}
