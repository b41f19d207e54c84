package com.jaltato.customer.ui.customer.addOrder

import android.view.View
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.data.model.Hub
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.ProductItem
import com.jaltato.customer.databinding.ActivityAddOrderBinding
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.Helper.Companion.format
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ProductItemCardListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

class AddOrderActivity : JaltaToActivity(), View.OnClickListener,
    ConfirmationDialogActionListener, OnDropDownItemClickListener, ProductItemCardListener,
    ThumbnailsListListener {
    private lateinit var binding: ActivityAddOrderBinding
    private lateinit var shipmentTypesList: ArrayList<Lookup>
    private var isEditDataFilled: Boolean = false

    private var selectedWarehouse: Hub? = null
    private lateinit var selectedCodMethod: Lookup
    private var selectedReceiverAddress: Address? = null
    private lateinit var selectedShipmentType: Lookup
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
    private var codMethodsList: ArrayList<Lookup> = arrayListOf()
    var selectedItems = ArrayList<ProductItem>()

    private fun fillOrderData(order: FulfillmentOrder) {
        binding.etReceiverName.setText(order.receiverName)

        // The international split only applies when the customer supports international numbers
        // and the stored phone starts with "+". Otherwise the whole string goes into the first
        // phone field.
        if (customerInfo?.isSupportInternationalPhoneNumbers!! && order.receiverPhone?.startsWith("+")!!) {
            handlePhoneNumber(order.receiverPhone)
        } else {
            binding.etReceiverPhone1.setText(order.receiverPhone)
        }
        selectedReceiverAddress = order.receiverAddress
        binding.etReceiverAddress.setText(order.receiverAddress.toString())
        binding.etReceiverAddressDescription.setText(order.receiverAddress!!.addressLine1)
        if (!order.receiverPhone2.isNullOrEmpty()) {
            binding.etBackupMobile.setText(order.receiverPhone2)
            showBackupMobileField()
        }
        val warehouseName = order.warehouseName
        val warehouseId = order.warehouseId
        val warehouseAddress = order.warehouseAddress
        selectedWarehouse =
            Hub(warehouseName, warehouseAddress = warehouseAddress, id = warehouseId)
        getProducts()
        binding.etWarehouse.setText(order.warehouseName)
        // The warehouse comes from the order and cannot be changed here, so both the dropdown
        // button and the text field stop taking clicks and focus.
        binding.buttonWarehouseDropdow.isClickable = false
        binding.etWarehouse.editText.isClickable = false
        binding.etWarehouse.editText.isFocusable = false

        // This matches against whatever codMethodsList holds at this point, before
        // handleShowPrepaidCodMethod below reloads it.
        codMethodsList.firstOrNull{it.key == order.paymentType}?.let { binding.etCodMethods.setText(it.value) }
        try {
            // first throws NoSuchElementException when no lookup has this key, so the catch shows
            // the raw shipmentType text and builds a Lookup from it instead.
            selectedShipmentType = shipmentTypesList.first { it.key == order.shipmentType }
            if (order.shipmentType == ShipmentTypes.COD.value){
                binding.etShipmentTypes.setText(selectedShipmentType.value)
                binding.etCodValue.setText(order.cod?.toDouble()?.format())
                handleShowPrepaidCodMethod(false)
            }
            else if (order.shipmentType == ShipmentTypes.REGULAR.value){
                // A REGULAR order has no COD amount, so the value field is hidden and cleared, and
                // prepaid becomes a COD option.
                binding.etCodValue.visibility = View.GONE
                binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
                binding.etShipmentTypes.setText(selectedShipmentType.value)
                binding.switchReceiverPaysCost.isChecked = order.isReceiverPayCost ?: false
                binding.etCodValue.setText("")
                handleShowPrepaidCodMethod(true)
            }
        }catch (e: Exception){
            binding.etShipmentTypes.setText(order.shipmentType)
            selectedShipmentType = Lookup.fromNullableString(order.shipmentType)!!
        }
        if (!order.notes.isNullOrEmpty()) {
            binding.etNotes.setText(order.notes)
        }
        if (order.cost != null) {
            binding.etDeliveryCost.editText.setText(order.cost.toString())
        }
        if (order.secondInvoiceNumber != null) {
            binding.etSecondInvoiceNumber.editText.setText(order.secondInvoiceNumber.toString())
        }
        if (order.packagingType == "BY_WAREHOUSE") {
            handlePackagingTypeSelection(true)
        } else if (order.packagingType == "BY_CUSTOMER") {
            handlePackagingTypeSelection(false)
        }
        if (order.weight != null) {
            binding.etOrderWeight.editText.setText(order.weight.toString())
        }

        // This overwrites the switch state set in the REGULAR branch, and requires
        // isReceiverPayCost to be non-null.
        binding.switchReceiverPaysCost.isChecked = order.isReceiverPayCost!!
        if (order.items != null) {
            // The cast needs the order's items to be an ArrayList at runtime, or it throws
            // ClassCastException.
            selectedItems = order.items as ArrayList<ProductItem>
            showItems()
        }
        // This is set only after every field above has been filled.
        isEditDataFilled = true
    }

    private fun handlePhoneNumber(phoneNumber: String?) {
        if(phoneNumber?.startsWith("+20")!!){
            binding.countyCodePicker.setCountryForNameCode("EG")
            binding.etReceiverPhone1.setText(phoneNumber.removePrefix("+20"))
        }
        else if(phoneNumber!!.startsWith("+972")){
            binding.countyCodePicker.setCountryForPhoneCode(970)
            binding.etReceiverPhone1.setText(phoneNumber.substring(4))
        }
        else {
            // Takes the three digits after "+" as the calling code and the rest as the local
            // number: "+962791234567" gives code 962 and "791234567".
            binding.countyCodePicker.setCountryForPhoneCode(phoneNumber.substring(1, 4).toInt())
            binding.etReceiverPhone1.setText(phoneNumber.substring(4))
        }
    }

    private fun handlePackagingTypeSelection(isWarehousePacking: Boolean) {
        if (isWarehousePacking) {
            binding.selectorWarehouse.setBackgroundResource(R.drawable.border_background_orange)
            binding.selectorWarehouse.setTextColor(resources.getColor(R.color.b7))
            binding.selectorCustomer.setBackgroundResource(R.drawable.border_background_gray)
            binding.selectorCustomer.setTextColor(resources.getColor(R.color.c17))
        } else {
            binding.selectorCustomer.setBackgroundResource(R.drawable.border_background_orange)
            binding.selectorCustomer.setTextColor(resources.getColor(R.color.b7))
            binding.selectorWarehouse.setBackgroundResource(R.drawable.border_background_gray)
            binding.selectorWarehouse.setTextColor(resources.getColor(R.color.c17))
        }
    }

    private fun handleShowPrepaidCodMethod(isShowPrepaid: Boolean){
        codMethodsList = Helper.getCodMethods(this, isShowPrepaid)
        (binding.dropdownCodMethods.rvDropdownList.adapter as DropdownListAdapter).update(codMethodsList)

        // A first selection is taken only once. This needs codMethodsList to be non-empty.
        if (!::selectedCodMethod.isInitialized){
            selectedCodMethod = codMethodsList[0]
        }
        // When prepaid is removed from the list, a PREPAID selection falls back to the first
        // method so the selection stays within the shown options.
        if (!isShowPrepaid && selectedCodMethod.key == "PREPAID"){
            selectedCodMethod = codMethodsList[0]
            binding.etCodMethods.editText.setText(codMethodsList[0].value)
        }
    }
}
