/*
 * Screen that estimates a shipment's cost from a customer's choices. The customer picks origin and
 * destination villages through debounced searches, and chooses shipment and parcel types, plus
 * service and vehicle types when enabled. Weight and package dimensions can also be entered.
 * onCreate wires the views and dropdowns, then loads parcel types; when the stored customer info
 * enables per-service-type pricing, service types load too, and each chosen service type reloads
 * the vehicle types. Network calls run in GlobalScope on Dispatchers.IO and switch to
 * Dispatchers.Main for every view change. Dropdown picks are stored in the activity's fields, and
 * the calculate click reads them to build a GetPackageCostRequestBody whose returned cost fills
 * the value field.
 */
package com.jaltato.customer.ui.customer.calculator

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.api.responses.GetServiceTypesResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.PackageValidationResult
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.data.model.VehicleType
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.ActivityCalculatorBinding
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.yariksoffice.lingver.Lingver
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Acts as the click listener for the profile icon, the four dropdown buttons and the calculate
 * button, and as the item listener for every dropdown adapter, which it tells apart by
 * DropdownTag.
 */
class CalculatorActivity : JaltaToActivity(), View.OnClickListener,
    OnDropDownItemClickListener {

    /**
     * Starts empty, so the parcel dropdown button expands to zero rows until getParcelTypes
     * succeeds and replaces the list.
     */
    var parcelTypesList = ArrayList<Lookup>()
    /**
     * Assigned only after a successful parcel-type load or a parcel pick; the calculate click
     * checks isInitialized before reading it.
     */
    lateinit var selectedParcelType: Lookup
    private lateinit var shipmentTypesList: ArrayList<Lookup>
    private lateinit var selectedShipmentType: Lookup
    /**
     * Assigned only when callGetServiceTypes gets a successful response; the service dropdown
     * button reads its size as the row count.
     */
    lateinit var serviceTypesList: ArrayList<Lookup>
    var selectedServiceType: Lookup? = null
    /**
     * The vehicle dropdown button reads its size as the number of rows to expand.
     */
    lateinit var vehicleTypesList: ArrayList<Lookup>
    var selectedVehicleType: Lookup? = null
    /**
     * Null until a village suggestion is picked; any new typing in the matching field resets it to
     * null, so validation fails until a suggestion is chosen again.
     */
    private var selectedFromAddress: Address? = null
    private var selectedToAddress: Address? = null
    /**
     * The three dimensions are set by the text watchers and re-read on calculate; volumetricWeight
     * stays null until all three parse as numbers.
     */
    private var width: Double? = null
    private var height: Double? = null
    private var length: Double? = null
    private var volumetricWeight: Double? = null
    /**
     * Read once when the activity is constructed; its flags decide which fields are shown, which
     * watchers are attached and whether service types are fetched.
     */
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()

    lateinit var binding: ActivityCalculatorBinding

    /**
     * binding must be inflated before every helper below, because they all touch views;
     * initializeRecyclers sets selectedShipmentType, which the calculate click reads without a
     * check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUi()
        addOnClickListeners()
        addTextChangeListeners()
        initializeRecyclers(this)
        addTrackShipmentHandler()
        getParcelTypes()
    }

    private fun initUi() {
        binding.toolbarMain.imageNotificationBell.visibility = View.GONE
        binding.toolbarMain.buttonOptions.visibility = View.GONE
        // Weight and the three dimensions get a numeric keyboard that accepts a decimal point.
        binding.etWeight.editText.inputType =
            EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
        binding.etPackageHeight.inputType =
            EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
        binding.etPackageLength.inputType =
            EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
        binding.etPackageWidth.inputType =
            EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
        // TYPE_NULL stops the keyboard from editing the value field, which is filled only from the
        // server's cost.
        binding.etValue.inputType = InputType.TYPE_NULL
        binding.currency.text = Helper.getAppCurrency()

        // Comparing with true means a missing customer info or a null flag hides the weight field
        // too; getMaxWeight then sees empty text and falls back to the volumetric weight.
        if (customerInfo?.isEnablePricingPerkg != true) {
            binding.etWeight.visibility = View.GONE
        }
        // The label starts at "0.0" and changes only once all three dimensions parse.
        if (customerInfo?.isEnableVolumetricWeight == true) {
            binding.containerVolumetricWeight.visibility = View.VISIBLE
            binding.tvVolumetricWeight.visibility = View.VISIBLE
            binding.tvVolumetricWeight.text = getString(R.string.volumetric_weight) + ": 0.0"
        } else {
            binding.containerVolumetricWeight.visibility = View.GONE
            binding.tvVolumetricWeight.visibility = View.GONE
        }
        // This company uses its own hint texts
        if (Helper.getCompanyId() == 279L) {
            binding.etWeight.hintText = getString(R.string.hint_package_weight_yaqout)
            binding.etParcelType.hintText = getString(R.string.hint_parcel_type_yaqout)
            binding.etVehicleType.hintText = getString(R.string.hint_vehicle_type_yaqout)
        }else {
            binding.etWeight.hintText = getString(R.string.hint_package_weight)
            binding.etParcelType.hintText = getString(R.string.hint_parcel_type)
            binding.etVehicleType.hintText = getString(R.string.hint_vehicle_type)
        }
    }

    private fun addOnClickListeners() {
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.buttonParcelTypeDropdown.setOnClickListener(this)
        binding.buttonShipmentTypeDropdown.setOnClickListener(this)
        binding.buttonServiceTypeDropdown.setOnClickListener(this)
        binding.buttonVehicleTypeDropdown.setOnClickListener(this)
        binding.buttonCalculate.setOnClickListener(this)
    }

    /**
     * Each address field is debounced by 500 ms, so typing "ram" quickly sends one search 500 ms
     * after the last keystroke. Debounced values arrive off the main thread, which is why the
     * collapse is posted with runOnUiThread.
     */
    private fun addTextChangeListeners() {
        binding.etFrom.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                // The focus check matters because onItemClick clears focus before writing the
                // picked village into the field; that programmatic text then takes the collapse
                // branch instead of starting a new search.
                if (binding.etFrom.editText.hasFocus() && it.isNotEmpty()) {
                    binding.dropdownFrom.rvDropdownList.setSelectedItem(null)
                    selectedFromAddress = null
                    searchVillages(it.toString(), (binding.dropdownFrom.rvDropdownList.adapter as DropdownListAdapter).tag)
                } else {
                    runOnUiThread {
                        binding.dropdownFrom.rvDropdownList.collapse()
                    }
                }
            }, fromVillageSearchErrorLogger)

        binding.etTo.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                if (binding.etTo.editText.hasFocus() && it.isNotEmpty()) {
                    binding.dropdownTo.rvDropdownList.setSelectedItem(null)
                    selectedToAddress = null
                    searchVillages(it.toString(), (binding.dropdownTo.rvDropdownList.adapter as DropdownListAdapter).tag)
                } else {
                    runOnUiThread {
                        binding.dropdownTo.rvDropdownList.collapse()
                    }
                }
            }, toVillageSearchErrorLogger)
        // Watchers exist only when volumetric weight is enabled. Each one stores its parsed
        // dimension, which is null for empty text or a lone ".", and recomputes.
        if (customerInfo?.isEnableVolumetricWeight == true) {
            binding.etPackageWidth.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    width = s.toString().toDoubleOrNull()
                    calculateVolumetricWeight()
                }
            })

            binding.etPackageHeight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    height = s.toString().toDoubleOrNull()
                    calculateVolumetricWeight()
                }
            })

            binding.etPackageLength.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    length = s.toString().toDoubleOrNull()
                    calculateVolumetricWeight()
                }
            })
        }

    }

    /**
     * Shipment types come from Helper without a network call, and the first one is preselected.
     * The two address adapters start empty and are filled by the village searches.
     */
    private fun initializeRecyclers(context: Context) {
        shipmentTypesList = Helper.getShipmentTypes(context)
        // Indexing [0] expects Helper to return at least one shipment type.
        selectedShipmentType = shipmentTypesList[0]
        binding.etShipmentType.editText.setText(selectedShipmentType.value)
        binding.etShipmentType.editText.inputType = InputType.TYPE_NULL

        binding.dropdownShipmentType.apply {
            rvDropdownList.layoutManager = LinearLayoutManager(context)
            rvDropdownList.adapter =
                DropdownListAdapter(shipmentTypesList, this@CalculatorActivity, DropdownTag.SHIPMENT_TYPES)
        }

        binding.dropdownFrom.apply {
            rvDropdownList.layoutManager = LinearLayoutManager(context)
            rvDropdownList.adapter =
                DropdownListAdapter(emptyList(), this@CalculatorActivity, DropdownTag.CALCULATOR_FROM_ADDRESS)
        }

        binding.dropdownTo.apply {
            rvDropdownList.layoutManager = LinearLayoutManager(context)
            rvDropdownList.adapter =
                DropdownListAdapter(emptyList(), this@CalculatorActivity, DropdownTag.CALCULATOR_TO_ADDRESS)
        }

        if (customerInfo?.isPricingPerServiceTypeEnabled == true) {
            callGetServiceTypes()
        }
    }

    /**
     * The key is the id as a string and the value is the display name. Only a locale string equal
     * to the Arabic value selects arabicType; every other locale uses type, and a missing name
     * becomes an empty string.
     */
    private fun getParcelTypeLookup(parcelType: ParcelType): Lookup {
        return when (Lingver.getInstance().getLocale().toString()) {
            AppLanguages.ENGLISH.value -> Lookup(parcelType.id.toString(), parcelType.type ?: "")
            AppLanguages.ARABIC.value -> Lookup(
                parcelType.id.toString(),
                parcelType.arabicType ?: ""
            )
            else -> Lookup(parcelType.id.toString(), parcelType.type ?: "")
        }
    }
    /**
     * Uses the same locale rule as the parcel lookup, applied to name and arabicName.
     */
    private fun getServiceTypeLookup(serviceType: GetServiceTypesResponse): Lookup {
        return when (Lingver.getInstance().getLocale().toString()) {
            AppLanguages.ENGLISH.value -> Lookup(serviceType.id.toString(), serviceType.name ?: "")
            AppLanguages.ARABIC.value -> Lookup(serviceType.id.toString(), serviceType.arabicName ?: "")
            else -> Lookup(serviceType.id.toString(), serviceType.name ?: "")
        }
    }
    /**
     * Same locale rule for vehicle types; internal rather than private, so other code in the
     * module can call it.
     */
    internal fun getVehicleTypeLookup(vehicleType: VehicleType): Lookup {
        return when (Lingver.getInstance().getLocale().toString()) {
            AppLanguages.ENGLISH.value -> Lookup(vehicleType.id.toString(), vehicleType.name ?: "")
            AppLanguages.ARABIC.value -> Lookup(vehicleType.id.toString(), vehicleType.arabicName ?: "")
            else -> Lookup(vehicleType.id.toString(), vehicleType.name ?: "")
        }
    }

    /**
     * Both addresses are checked without stopping at the first failure, so both fields are
     * highlighted at once. The message is always the generic mandatory-fields text and is only
     * shown when the result is invalid.
     */
    private fun validateInput(): PackageValidationResult {
        val errorMessage = getString(R.string.error_fill_all_mandatory_fields)
        var validationResult = true

        if (selectedFromAddress == null) {
            binding.etFrom.makeInvalid()
            validationResult = false
        } else {
            binding.etFrom.makeValid()
        }

        if (selectedToAddress == null) {
            binding.etTo.makeInvalid()
            validationResult = false
        } else {
            binding.etTo.makeValid()
        }

        return PackageValidationResult(errorMessage, validationResult)
    }

    /**
     * On the Done action, non-empty text is tracked, and the keyboard is hidden and focus cleared
     * either way. Returning true consumes the action, while false leaves other actions to the
     * default handling.
     */
    private fun addTrackShipmentHandler() {
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.toolbarMain.etTrackBarcode.text.toString()
                        .isNotEmpty()
                ) {
                    trackShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                }
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.toolbarMain.etTrackBarcode.clearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Shows the wait dialog, and on success maps the parcel types to locale lookups, preselects
     * the first and builds the dropdown adapter. Error bodies are read as JSON and their "error"
     * field is shown.
     */
    private fun getParcelTypes() {
        showWaitDialog()

        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().getParcelTypes()
                    // The dialog is hidden before the response is inspected, so both the success
                    // and error branches leave it closed.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        val parcelTypes = response.body()!!.parcelTypes
                        // An empty parcel list makes parcelTypesList[0] throw, which lands in the
                        // outer catch, hides the dialog again and shows the exception text.
                        parcelTypesList = ArrayList(parcelTypes.map { parcelType ->
                            getParcelTypeLookup(parcelType)
                        })
                        selectedParcelType =
                            parcelTypesList[0]

                        withContext(Dispatchers.Main) {
                            binding.etParcelType.editText.setText(selectedParcelType.value)
                            // With TYPE_NULL the parcel field can't be typed into, so the value
                            // can only change through the dropdown.
                            binding.etParcelType.editText.inputType = InputType.TYPE_NULL
                            binding.dropdownParcelType.rvDropdownList.apply {
                                layoutManager = LinearLayoutManager(this@CalculatorActivity)
                                adapter = DropdownListAdapter(
                                    parcelTypesList,
                                    this@CalculatorActivity,
                                    DropdownTag.PARCEL_TYPES
                                )
                            }
                        }
                    } else {
                        // This inner try covers a null error body and a body that isn't JSON; both
                        // fall back to the general error message.
                        try {
                            val responseErrorBody = response.errorBody()!!
                            val jsonObject = JSONObject(responseErrorBody.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(context, jsonObject.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(context, getString(R.string.error_general))
                            }
                        }
                    }
                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(context, ex.stackTraceToString())
                    }
                }
            }
        } else {
            // Offline, the dialog shown above is hidden at once and only the connection message is
            // shown.
            hideWaitDialog()
            Helper.showErrorMessage(
                context,
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Runs on the debounce thread. The tag is taken from the field's own adapter so the results
     * can go back to the right dropdown.
     */
    private fun searchVillages(searchPhrase: String, tag: DropdownTag) {
        if (Helper.isInternetAvailable(context)) {
            searchVillagesRequest(searchPhrase, tag)
        } else {
            Helper.showErrorMessage(
                context,
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * On success, preselects the first service type, shows its dropdown on the main thread, then
     * loads vehicle types for that first service. A response that isn't successful is dropped
     * silently; exceptions are logged and passed to showServiceTypesError.
     */
    private fun callGetServiceTypes() {
        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().getServiceTypesDropDown()
                    if (response != null && response.isSuccessful && response.body() != null) {
                        serviceTypesList = ArrayList(response.body()!!.map { serviceType ->
                            getServiceTypeLookup(serviceType)
                        })
                        selectedServiceType =
                            serviceTypesList[0]

                        withContext(Dispatchers.Main) {
                            showServiceTypeDropdown()
                        }
                        // A key that isn't numeric gives null here, so the !! below throws and the
                        // catch handles it, just as it does for an empty list at
                        // serviceTypesList[0].
                        val serviceTypeId = selectedServiceType?.key?.toLongOrNull()
                        callGetVehicleTypes(serviceTypeId!!)
                    }
                } catch (ex: Exception) {
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showServiceTypesError(ex)
                    }
                }
            }
        } else {
            Helper.showErrorMessage(
                context,
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Called both from an IO coroutine and from onItemClick on the main thread, so it launches its
     * own coroutine either way.
     */
    private fun callGetVehicleTypes(serviceTypeId: Long) {
        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                callGetVehicleTypesRequest(serviceTypeId)
            }
        } else {
            Helper.showErrorMessage(
                context,
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Example: 23 × 17 × 11 = 4301, / 5000 = 0.8602, × 100 = 86.02, rounded to 86, / 100.0 = 0.86.
     * While any dimension is null, nothing changes and the label keeps its last value.
     */
    private fun calculateVolumetricWeight() {
        if (width != null && height != null && length != null) {
            binding.tvVolumetricWeight.visibility = View.VISIBLE
            // width x length x height / 5000, rounded to two decimals
            var weight = width!! * length!! * height!! / 5000
            weight *= 100
            var weightInTwoDecimals = weight.roundToInt()
            volumetricWeight = weightInTwoDecimals / 100.0
            binding.tvVolumetricWeight.text = getString(R.string.volumetric_weight) + ": $volumetricWeight"
        }
    }

    /**
     * Returns the larger of the entered and volumetric weights, and whichever exists if only one
     * does. With volumetric 0.86, an entry of 2.0 gives 2.0 and an entry of 0.5 gives 0.86; a tie
     * returns the volumetric value, and if both are missing the result is null.
     */
    private fun getMaxWeight(): Double? {
        val enteredWeight = binding.etWeight.editText.text.toString().toDoubleOrNull()

        if (enteredWeight == null) {
            return volumetricWeight
        } else {
            if (volumetricWeight == null) {
                return enteredWeight
            } else if (enteredWeight > volumetricWeight!!) {
                return enteredWeight
            }
        }
        return volumetricWeight
    }

    /**
     * Same request pattern as getParcelTypes, except that a non-JSON error body is not caught
     * separately here and goes to the outer catch. On success, the server's cost is written as
     * text into the value field.
     */
    private fun getPackageCost(body: GetPackageCostRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().getPackageCost(body)
                    withContext(Dispatchers.Main) {
                        hideWaitDialogAfterPackageCost()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            binding.etValue.setText(response.body()!!.cost.toString())
                        }
                    } else {
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(context, jsonObject.optString("error"))
                        }
                    }
                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialogAfterPackageCost()
                    }
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(context, ex.stackTraceToString())
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                this,
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * The when has no else, so clicks from other views do nothing; each dropdown button expands
     * its list to as many rows as its backing list holds.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.image_bar_profile -> openProfileBottomSheet()

            R.id.button_shipment_type_dropdown -> binding.dropdownShipmentType.rvDropdownList.expand(
                shipmentTypesList.size
            )

            R.id.button_parcel_type_dropdown -> binding.dropdownParcelType.rvDropdownList.expand(
                parcelTypesList.size
            )

            R.id.button_service_type_dropdown -> binding.dropdownServiceType.rvDropdownList.expand(
                serviceTypesList.size
            )
            R.id.button_vehicle_type_dropdown -> binding.dropdownVehicleType.rvDropdownList.expand(
                vehicleTypesList.size
            )

            // Validation runs first so the address fields are highlighted even if the request
            // isn't sent. The dimensions are then re-read from the fields, so the volumetric
            // weight matches the current text even when no watchers were attached.
            R.id.button_calculate -> {
                val validationResult = validateInput()

                length = binding.etPackageLength.text.toString().toDoubleOrNull()
                width = binding.etPackageWidth.text.toString().toDoubleOrNull()
                height = binding.etPackageHeight.text.toString().toDoubleOrNull()
                if (width == null || height == null || length == null) {
                    volumetricWeight = null
                    binding.tvVolumetricWeight.text = getString(R.string.volumetric_weight) + ": 0.0"
                } else {
                    // Computes the value from the current dimensions, rounded to two decimals, before showing it.
                    volumetricWeight = width!! * length!! * height!! / 5000 * 100
                    // Following the same steps as calculateVolumetricWeight, 86.02 becomes 86 and
                    // then 0.86; this value feeds getMaxWeight below.
                    volumetricWeight = volumetricWeight!!.roundToInt() / 100.0
                    binding.tvVolumetricWeight.text = getString(R.string.volumetric_weight) + ": $volumetricWeight"
                }
                // Only the two addresses and a loaded parcel type are checked. Weight, service type
                // and vehicle type can be null in the request.
                if (validationResult.isValid == true && ::selectedParcelType.isInitialized) {
                    // Both ends of the request use the regionID copied from the chosen village in
                    // onItemClick.
                    val toCityId = selectedToAddress?.regionID
                    val fromCityId = selectedFromAddress?.regionID
                    val parcelTypeId = selectedParcelType.key.toLong()
                    val weight = getMaxWeight()
                    // The shipment type is sent as its raw key string, while the parcel, service
                    // and vehicle keys are converted to Long.
                    val shipmentType = selectedShipmentType.key
                    val serviceTypeId = selectedServiceType?.key?.toLongOrNull()
                    val vehicleTypeId = selectedVehicleType?.key?.toLongOrNull()

                    val body =
                        GetPackageCostRequestBody(fromCityId, toCityId, parcelTypeId, serviceTypeId, vehicleTypeId, weight, shipmentType)
                    getPackageCost(body)
                } else {
                    Helper.showErrorMessage(this, validationResult.message)
                }
            }
        }
    }

    /**
     * Dispatches a dropdown pick by tag. An item of the wrong type is ignored, but the parcel,
     * shipment, service and vehicle dropdowns still collapse; the address branches act only on a
     * Village.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            DropdownTag.PARCEL_TYPES -> {
                if (item is Lookup) {
                    binding.etParcelType.editText.setText(item.value)
                    selectedParcelType = item
                }
                binding.dropdownParcelType.rvDropdownList.collapse()
            }
            DropdownTag.SHIPMENT_TYPES -> {
                if (item is Lookup) {
                    binding.etShipmentType.editText.setText(item.value)
                    selectedShipmentType = item
                }
                binding.dropdownShipmentType.rvDropdownList.collapse()
            }
            DropdownTag.CALCULATOR_FROM_ADDRESS -> {
                if (item is Village) {
                    binding.dropdownFrom.rvDropdownList.collapse()
                    binding.dropdownFrom.rvDropdownList.setSelectedItem(item)
                    // Focus is cleared before setText, so the debounced listener sees an unfocused
                    // field and collapses the list instead of searching for the picked name.
                    binding.etFrom.clearEditTextFocus()
                    binding.etFrom.setText(item.toString())
                    // Only city, village and region fields come from the pick; the others are
                    // empty strings or null, and regionID is what the calculate click sends.
                    selectedFromAddress = Address("", "", item.cityName, item.cityID, null, item.name, item.id, item.regionName, item.regionID, null)
                }
            }
            DropdownTag.CALCULATOR_TO_ADDRESS -> {
                if (item is Village) {
                    binding.dropdownTo.rvDropdownList.collapse()
                    binding.dropdownTo.rvDropdownList.setSelectedItem(item)
                    binding.etTo.clearEditTextFocus()
                    binding.etTo.setText(item.toString())
                    selectedToAddress = Address("", "", item.cityName, item.cityID, null, item.name, item.id, item.regionName, item.regionID, null)
                }
            }
            DropdownTag.SERVICE_TYPES -> {

                if (item is Lookup) {
                    binding.etServiceType.editText.setText(item.value)
                    selectedServiceType = item
                }
                binding.dropdownServiceType.rvDropdownList.collapse()
                // Every service-type pick reloads the vehicle types for that service, even when
                // the same item is picked again.
                val serviceTypeId = selectedServiceType?.key?.toLongOrNull()
                callGetVehicleTypes(serviceTypeId!!)
            }
            DropdownTag.VEHICLE_TYPES -> {
                if (item is Lookup) {
                    binding.etVehicleType.editText.setText(item.value)
                    selectedVehicleType = item
                }
                binding.dropdownVehicleType.rvDropdownList.collapse()
            }
            else -> return
        }
    }
}
