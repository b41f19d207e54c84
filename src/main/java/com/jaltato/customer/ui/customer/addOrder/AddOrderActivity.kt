package com.jaltato.customer.ui.customer.addOrder

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.data.model.Hub
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Product
import com.jaltato.customer.data.model.ProductItem
import com.jaltato.customer.databinding.ActivityAddOrderBinding
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ProductItemCardListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

class AddOrderActivity  : JaltaToActivity(), View.OnClickListener, ConfirmationDialogActionListener, OnDropDownItemClickListener, ProductItemCardListener, ThumbnailsListListener {
    var orderToEdit: FulfillmentOrder? = null

    private var isEdit = false
    private var isEditDataFilled = false
    private var isCameraAction = false
    private var isCompanyReceiver= false
    private var isShowItems = false
    private var mCurrentPhotoPath: String? = null
    var isSelectedProductsSet = false
    private var isWarehousePacking = true
    var products: List<Product>? = null
    private var selectedAddressBook: AddressBook? = null
    private lateinit var selectedCodMethod: Lookup
    private var selectedPodImageUri: Uri? = null
    private var selectedReceiverAddress: Address? = null
    private var selectedReceiverAddressBook: AddressBook? = null
    private lateinit var selectedShipmentType: Lookup
    private var selectedWarehouse: Hub? = null
    var warehouses: List<Hub>? = null


    lateinit var binding: ActivityAddOrderBinding
    private val customerInfo = SharedPreferenceWrapper.customerInfo
    private var codMethodsList = ArrayList<Lookup>()
    var selectedProducts = ArrayList<Product>()
    var selectedItems = ArrayList<ProductItem>()

    private var weight = ""
    private var country: String? = null

    var loadedImagesList = ArrayList<LoadedImage>()
    var productsLookupList: ArrayList<Lookup>? = null
    var warehousesLookupList: ArrayList<Lookup>? = null
    private lateinit var shipmentTypesList: ArrayList<Lookup>


    /**
     * Order matters here. getExtras must run before initializeRecyclers, which passes isEdit to
     * the product adapter. handleShipmentEdit must run after customizeViews, because both set the
     * toolbar title and the later call wins.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        getExtras()
        customizeViews()
        getDefaultAddressBook()
        getWarehouses()
        addOnClickListeners()
        addTextChangeListeners()
        initializeRecyclers(this)
        handleShipmentEdit()
        orderToEdit?.let { fillOrderData(it) }
    }

    private fun initData() {
        isEditDataFilled = false

        // This requires customerInfo and its flag to be non-null. A null in either throws before
        // any view is set up.
        if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            val countyCode = Helper.getAppCountryCode()
            binding.countyCodePicker.setCountryForNameCode(countyCode)
        } else
            binding.countyCodePicker.visibility = View.GONE
    }

    private fun getExtras() {
        // Any extras at all turn on edit mode, even when "ORDER" is absent and orderToEdit stays
        // null.
        if (intent.extras != null) {
            orderToEdit = intent.extras!!.getParcelable("ORDER")
            isEdit = true
        }
    }

    /**
     * This sets the final toolbar title. It replaces the one customizeViews chose, so that value
     * is not what ends up shown.
     */
    private fun handleShipmentEdit() {
        if (orderToEdit != null) {

            binding.toolbarAddShipment.textHeader.text = getString(R.string.title_edit_fulfillment_order)

        } else {
            binding.toolbarAddShipment.textHeader.text = getString(R.string.title_create_new_order)
            orderToEdit = null
        }
    }

    private fun customizeViews() {
        binding.etReceiverPhone1.editText.inputType = InputType.TYPE_CLASS_PHONE
        binding.etBackupMobile.editText.inputType = InputType.TYPE_CLASS_PHONE
        binding.etCodValue.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.etCodValue.setCurrency()
        binding.etOrderWeight.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // The header string depends on the company id. handleShipmentEdit overwrites it later in
        // onCreate.
        binding.toolbarAddShipment.textHeader.text = if(Helper.companyId == 279L) getString(R.string.title_edit_shipment_yaqout) else getString(
            R.string.title_edit_shipment)
        Helper.loadCustomerLogo(binding.toolbarAddShipment.imageBarProfile)
        Helper.loadCustomerLogo(binding.imageViewCustomerLogo)
    }

    fun updateSelectedSenderAddressBook(addressBook: AddressBook) {
        selectedAddressBook = addressBook
        binding.textSelectedSenderAddressAddress.text = "${addressBook.address}"
        // The business name is appended after " - " only when it is non-empty. Otherwise only the
        // full name is shown.
        if (!addressBook.businessName.isNullOrEmpty())
            binding.textSelectedSenderAddressName.text = "${addressBook.fullName} - ${addressBook.businessName}"
        else
            binding.textSelectedSenderAddressName.text = addressBook.fullName
    }

    /**
     * This sets isCompanyReceiver to true. Nothing in this method sets it back.
     */
    private fun handleOnCompanySelectorClick()
    {
        binding.selectorCompany.setBackgroundResource(R.drawable.ic_company_left_selected)
        binding.selectorUser.setBackgroundResource(R.drawable.ic_user_right_unselected)
        binding.linearLayoutContainerCompanyInformation.visibility = View.VISIBLE
        isCompanyReceiver = true
    }

    private fun initializeRecyclers(context: Context) {

        /**Receiver Address Dropdown List**/
        binding.dropdownReceiverAddress.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            // The list starts empty. Entries are expected to be supplied after creation.
            adapter =
                DropdownListAdapter(listOf(), this@AddOrderActivity, DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS)
        }

        /**Shipment Types Dropdown List**/

        shipmentTypesList = Helper.getShipmentTypesForFulfillmentOrder(this)
        // COD is preselected when it is present. indexOfFirst returns -1 when no key matches.
        val selectedValueIndex = shipmentTypesList.indexOfFirst {
            it.key == ShipmentTypes.COD.value
        }
        selectedShipmentType =
            if (selectedValueIndex != -1)
                // The fallback at index 0 requires shipmentTypesList to be non-empty; an empty
                // list throws.
                shipmentTypesList[selectedValueIndex]
            else
                //By default - value would be non-cod
                shipmentTypesList[0]
        binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
        // TYPE_NULL keeps the keyboard from opening, so the value changes only through the
        // dropdown.
        binding.etShipmentTypes.editText.inputType = InputType.TYPE_NULL

        binding.dropdownShipmentType.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter =
                DropdownListAdapter(shipmentTypesList, this@AddOrderActivity, DropdownTag.SHIPMENT_TYPES)
        }

        /**COD Methods Dropdown List**/
        if (codMethodsList.isEmpty())
            codMethodsList = Helper.getCodMethods(this)

        // The first method is the default selection, and the list must be non-empty here.
        selectedCodMethod = codMethodsList[0]
        binding.etCodMethods.editText.setText(selectedCodMethod.value)
        binding.etCodMethods.editText.inputType = InputType.TYPE_NULL

        binding.dropdownCodMethods.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter =
                DropdownListAdapter(codMethodsList, this@AddOrderActivity, DropdownTag.COD_METHODS)
        }


        // Both lateinit selections, selectedShipmentType and selectedCodMethod, are assigned above
        // before this call runs.
        handleSelectedShipmentType()
        /**Select products List**/
        binding.rvProducts.layoutManager = LinearLayoutManager(getContext())
        // The adapter starts with no items. isEdit is already final here because getExtras ran
        // earlier in onCreate.
        binding.rvProducts.adapter = ProductItemAdapter(arrayListOf(), this@AddOrderActivity, isEdit)
    }
}
