package com.jaltato.customer.ui.customer.addOrder

import android.view.View
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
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
import org.json.JSONObject

class AddOrderActivity : JaltaToActivity(), View.OnClickListener,
    ConfirmationDialogActionListener, OnDropDownItemClickListener,
    ProductItemCardListener, ThumbnailsListListener {

    private lateinit var selectedShipmentType: Lookup
    private lateinit var selectedCodMethod: Lookup
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
    private var selectedAddressBook: AddressBook? = null
    private var selectedReceiverAddress: Address? = null

    var selectedItems: ArrayList<ProductItem> = ArrayList()

    private var selectedWarehouse: Hub? = null
    private var isWarehousePacking: Boolean = true
    lateinit var binding: ActivityAddOrderBinding

    var orderToEdit: FulfillmentOrder? = null


    private fun editOrder() {
        // Update address description if available
        selectedReceiverAddress?.addressLine1 = binding.etReceiverAddressDescription.text


        var editedCodValue = 0.0
        // For shipment types other than COD the value sent stays 0.0.
        if (selectedShipmentType.key == ShipmentTypes.COD.value) {
            if(!Helper.isDouble(binding.etCodValue.text)) {
                Helper.showErrorMessage(
                    this@AddOrderActivity,
                    getString(R.string.please_insert_valid_cod)
                )
                return
            }
            // Only reached after Helper.isDouble accepted the text.
            editedCodValue = binding.etCodValue.text.toDoubleOrNull()!!
        }

        // With no address book chosen, the logged-in customer becomes the sender; without a
        // customer address the edit stops before any request.
        if (selectedAddressBook == null) {
            val customer = SharedPreferenceWrapper.getLoginResponse().customer
            if(customer?.address == null) {
                Helper.showErrorMessage(
                    this@AddOrderActivity,
                    "sender address error"
                )
                return
            }

            selectedAddressBook = AddressBook(
                customer.fullName ?: "",
                customer.businessName ?: "",
                customer.phone ?: "",
                customer.address
            )
        }


        // Sent only for REGULAR shipments; null for every other type.
        var editedReceiverPaysCost: Boolean? = null
        if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) {
            editedReceiverPaysCost = binding.switchReceiverPaysCost.isChecked
        }

        // Empty or non-numeric weight text throws here, before the wait dialog or any request.
        val editedWeight: Double? = binding.etOrderWeight.editText.text.toString().toDouble()

        val editedClientNotes: String = binding.etNotes.text.toString()

        var newPhone: String? = null

        if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            /**
             * When the picker is on +970 and the number has no Palestinian mobile
             * or country prefix, switch the picker to +972.
             */
            val countyCodePickerExtra = binding.etReceiverPhone1.editText.text.toString()
            // The phone number built below reads the picker's code, so any switch to +972 has to
            // happen before that step.
            if (binding.countyCodePicker.selectedCountryCodeWithPlus == "+970") {
                if (!(countyCodePickerExtra.startsWith("056") || countyCodePickerExtra.startsWith("059") || countyCodePickerExtra.startsWith(
                        "56"
                    ) || countyCodePickerExtra.startsWith("59") || countyCodePickerExtra.startsWith(
                        "00970"
                    ) || countyCodePickerExtra.startsWith("+970"))
                ) {
                    binding.countyCodePicker.setCountryForPhoneCode(972)
                }
            }
        }

        val editedReceiverName = binding.etReceiverName.editText.text.toString()

        // Worked example: picker on +970 and "059-123-4567" typed gives "591234567", then
        // "+970591234567". Numbers typed with "00" or "+" are kept as typed, minus dashes and
        // outer spaces.
        val editedReceiverPhone1 = if (customerInfo?.isSupportInternationalPhoneNumbers!! &&
            !binding.etReceiverPhone1.editText.text.toString().startsWith("00") &&
            !binding.etReceiverPhone1.editText.text.toString().startsWith("+")
        ) {
            // Local number: drop the leading zero and prepend the selected country code
            var s = binding.etReceiverPhone1.editText.text.toString().replace("-", "").trim()
            // Only one leading zero is dropped.
            if (s.startsWith("0"))
                s = s.removePrefix("0")
            binding.countyCodePicker.selectedCountryCodeWithPlus + s
        } else {
            binding.etReceiverPhone1.editText.text.toString().replace("-", "").trim()
        }

        val editedReceiverAddress = selectedReceiverAddress

        val editedIsWarehousePacking: String = if (isWarehousePacking) {
            "BY_WAREHOUSE"
        } else {
            "BY_CUSTOMER"
        }

        // Unlike weight, an empty or non-numeric delivery cost becomes null instead of throwing.
        val editedDeliveryCost = binding.etDeliveryCost.editText.text.toString().toDoubleOrNull()



        val editedSecondInvoiceNumber = binding.etSecondInvoiceNumber.editText.text.toString()



        // Quantities come from the adapter, keyed by productId, with a missing productId looked up
        // as 0. onHandQuantity is cleared so it is not sent back.
        selectedItems.forEach { item: ProductItem ->
            val quantity = (binding.rvProducts.adapter as ProductItemAdapter).getQuantity(item.productId ?: 0L)
            item.quantity = quantity
            item.sum = quantity.toDouble()
            item.id = item.productId
            item.onHandQuantity = null
        }


        // Arguments are positional, so each value must stay in the slot matching
        // FulfillmentOrder's parameter order.
        val order = FulfillmentOrder(
            null, orderToEdit?.customerId, null, null, null,
            null, selectedWarehouse?.id, null, editedReceiverName, null, null,
            editedReceiverAddress, editedReceiverAddress?.id, null,
            editedReceiverAddress?.addressLine1, editedReceiverPhone1, null, null, null,
            null, editedClientNotes, editedIsWarehousePacking,
            selectedShipmentType.key, selectedCodMethod.key, editedCodValue,
            editedDeliveryCost, null, null, null, selectedItems, null, null, null,
            null, null, null, null, null, null, editedWeight,
            null, null, null, null, null, editedReceiverPaysCost, null, null,
            null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            null, editedSecondInvoiceNumber, null, "MANUAL", getAttachmentImagesUrls()
        )
        // Shown before the connectivity check, so the offline branch must hide it too.
        showWaitDialog()
        if (Helper.isInternetAvailable(this@AddOrderActivity)) {
            // GlobalScope is not tied to this activity, so the request keeps running after the
            // activity is destroyed.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response =
                        ApiAdapter.getApiClient().editFulfillmentOrder(orderToEdit?.id!!, order)
                    // Hidden before the response is inspected, so success and error both close the
                    // dialog.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    // Success needs a non-null body as well as a 2xx code; only then is the screen
                    // closed.
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            finish()
                        }
                    } else {
                        // The error body is read as JSON with an "error" field. A missing body or
                        // invalid JSON falls back to the general message, and a missing field
                        // gives an empty string.
                        try {
                            val errorBody = response.errorBody()!!.string()
                            val jsonError = JSONObject(errorBody)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    this@AddOrderActivity,
                                    jsonError.optString("error")
                                )
                            }
                        } catch (error: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    this@AddOrderActivity,
                                    getString(R.string.error_general)
                                )
                            }
                        }
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    Helper.logException(
                        e, Throwable().stackTraceToString()
                    )


                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(
                            this@AddOrderActivity,
                            e.message ?: ""
                        )
                    }

                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                this@AddOrderActivity,
                getString(R.string.error_check_internet_connection)
            )
        }
    }

}
