package com.jaltato.customer.ui.customer.addOrder

import android.view.View
import com.jaltato.customer.R
import com.jaltato.customer.api.RetrofitClientInstance
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.CustomerInfo
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.data.model.Hub
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.ProductItem
import com.jaltato.customer.databinding.ActivityAddOrderBinding
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ProductItemCardListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddOrderActivity : JaltaToActivity(), View.OnClickListener,
    ConfirmationDialogActionListener, OnDropDownItemClickListener,
    ProductItemCardListener, ThumbnailsListListener {

    lateinit var binding: ActivityAddOrderBinding

    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.customerInfo

    private var selectedReceiverAddress: Address? = null
    var selectedItems: ArrayList<ProductItem> = arrayListOf()
    private var selectedAddressBook: AddressBook? = null
    private lateinit var selectedCodMethod: Lookup
    private var selectedWarehouse: Hub? = null
    private var isWarehousePacking: Boolean = true

    private lateinit var selectedShipmentType: Lookup


    private fun createOrder() {


        // The typed description overrides the selected area's first line and does nothing when no
        // receiver address is selected.
        selectedReceiverAddress?.addressLine1 = binding.etReceiverAddressDescription.text

        // Stays 0.0 for every shipment type other than COD.
        var cod: Double = 0.0

        //Check if it's COD
        if (selectedShipmentType.key == ShipmentTypes.COD.value) {
            if (Helper.isDouble(binding.etCodValue.text)) {
                // isDouble has already accepted the text, so the parse is expected to succeed
                // here.
                cod = binding.etCodValue.text.toDoubleOrNull()!!
            } else {
                Helper.showErrorMessage(this, getString(R.string.please_insert_valid_cod))
                return
            }
        }


        //Fall back to the logged in customer as the sender
        if (selectedAddressBook == null) {
            // With no address book chosen, the sender is the logged-in customer; missing name,
            // business name or phone become empty strings, but a missing address stops the order.
            val customer = SharedPreferenceWrapper.getLoginResponse().customer
            if (customer?.address == null) {
                Helper.showErrorMessage(this, "sender address error")
                return
            }
            selectedAddressBook = AddressBook(
                customer.fullName ?: "",
                customer.businessName ?: "",
                customer.phone ?: "",
                customer.address
            )
        }

        // Stays null for non-REGULAR types, so paidShipping is sent as null.
        var isReceiverPaysShippingFees: Boolean? = null
        //Check if receiver pays shipping fees switch is checked
        if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) {
            isReceiverPaysShippingFees = binding.switchReceiverPaysCost.isChecked
        }


        val orderWeight: Double =
            binding.etOrderWeight.editText.text.toString().toDouble()


        val notes: String = binding.etNotes.text.toString()


        //For customers with international numbers, switch +970 to the 972 code unless the number looks like a +970 one
        if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            // This must run before the order is built, because recipientPhone1 reads the picker's
            // code; a +970 number without one of these prefixes is sent with +972 instead.
            if (binding.countyCodePicker.selectedCountryCodeWithPlus == "+970") {
                if (binding.etReceiverPhone1.editText.text.toString().startsWith("056") ||
                    binding.etReceiverPhone1.editText.text.toString().startsWith("059") ||
                    binding.etReceiverPhone1.editText.text.toString().startsWith("56") ||
                    binding.etReceiverPhone1.editText.text.toString().startsWith("59") ||
                    binding.etReceiverPhone1.editText.text.toString().startsWith("00970") ||
                    binding.etReceiverPhone1.editText.text.toString().startsWith("+970")
                ) {

                } else {
                    binding.countyCodePicker.setCountryForPhoneCode(972)
                }
            }
        }


        //Create customerInfo item
        val customerInfo = CustomerInfo(
            customerId = selectedAddressBook?.customerID,
            senderAddressId = selectedAddressBook?.address?.id,
            sender = selectedAddressBook?.fullName,
            senderBusinessName = selectedAddressBook?.businessName,
            senderEmail = selectedAddressBook?.email,
            senderPhone1 = selectedAddressBook?.phone1,
            senderPhone2 = selectedAddressBook?.phone2,
            senderAddressLine1 = selectedAddressBook?.address?.addressLine1,
            senderAddressLine2 = selectedAddressBook?.address?.addressLine2,
            senderAreaObject = selectedAddressBook?.address
        )

        //Take each item's quantity from the adapter and reset its on-hand quantity
        for (item in selectedItems) {

            val productId = item.productId
            val adapter = binding.rvProducts.adapter as ProductItemAdapter

            // Get quantity by productId
            val quantity = adapter.getQuantity(productId ?: 0L)

            item.quantity = quantity
            // sum mirrors the quantity, and on-hand quantity is cleared so it is not sent with the
            // order.
            item.sum = quantity.toDouble()
            item.onHandQuantity = null
        }



        // Here the local customerInfo (sender data) shadows the property, so the phone check uses
        // this.customerInfo.
        val fulfillmentOrder =
            FulfillmentOrder(
                customerInfo = customerInfo,
                warehouseId = selectedWarehouse?.id,
                recipientAreaId = selectedReceiverAddress?.id,
                recipientAddressLine1 = selectedReceiverAddress?.addressLine1,
                tags = selectedShipmentType.key,
                cashOnDeliveryMethod = selectedCodMethod.key,
                items = selectedItems,

                recipient = binding.etReceiverName.editText.text.toString(),

                recipientAreaObject = selectedReceiverAddress,

                recipientPhone1 =


                    if (this.customerInfo?.isSupportInternationalPhoneNumbers!!) {
                        // Numbers typed with "00" or "+" already carry a country code, so they are
                        // sent as typed without dashes and the picker is ignored.
                        if (binding.etReceiverPhone1.editText.text.toString().startsWith("00") ||
                            binding.etReceiverPhone1.editText.text.toString().startsWith("+")
                        ) {
                            binding.etReceiverPhone1.editText.text.toString()
                                .replace("-", "").trim()
                        } else {
                            //Remove the leading 0 since the selected country code is prepended
                            val phoneNumber =
                                binding.etReceiverPhone1.editText.text.toString().replace("-", "")
                                    .trim()

                            var newNumber = phoneNumber

                            // The picker code replaces the leading 0, e.g. "0599-123456" with +970
                            // becomes "+970599123456".
                            if (phoneNumber.startsWith("0"))
                                newNumber = phoneNumber.removePrefix("0")


                            "${binding.countyCodePicker.selectedCountryCodeWithPlus}${newNumber}"
                        }
                    } else {
                        // Just send customer input
                        binding.etReceiverPhone1.editText.text.toString()
                            .replace("-", "").trim()
                    },

                codValue = cod,

                paidShipping = isReceiverPaysShippingFees,

                itemsDescription = notes,

                packing = if (isWarehousePacking) "BY_WAREHOUSE" else "BY_CUSTOMER",

                deliveryFees = binding.etDeliveryCost.editText.text.toString().toDoubleOrNull(),

                secondRecipient = binding.etSecondInvoiceNumber.editText.text.toString(),

                packagePieces = orderWeight,

                source = "MANUAL",

                attachments = getAttachmentImagesUrls()

            )



        // The dialog is shown before the connection check, so every exit path below must hide it.
        showWaitDialog()


        //Check if there is an internet connection
        if (!Helper.isInternetAvailable(this)) {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
            return
        }
        // The request runs on the IO dispatcher; dialog and message calls switch back to Main.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClientInstance.getInstance()?.getApi()
                    ?.createFulfillmentOrder(fulfillmentOrder)
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    // The screen closes only on a successful response; a null response, such as
                    // when no client instance exists, shows an empty error message.
                    if (response?.isSuccessful == true) {
                        finish()
                    } else {
                        Helper.showErrorMessage(this@AddOrderActivity, response?.message() ?: "")
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    Helper.showErrorMessage(this@AddOrderActivity, e.message ?: "")
                }
            }
        }


    }
}
