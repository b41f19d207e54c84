package com.jaltato.customer.ui.customer.addShipment

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.Item
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.SubPackage
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick,
    BarcodeScanListener, ParcelTypeListListener,
    ConfirmationDialogActionListener, ThumbnailsListListener {

    private lateinit var selectedShipmentType: Lookup

    private var selectedPhoneType: PhoneType = PhoneType.MOBILE

    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()

    private var addedItems: ArrayList<Item> = arrayListOf()

    var addedSubPackages: ArrayList<SubPackage> = arrayListOf()
    private var isReceiverPhone1Changed: Boolean = false
    private var isReceiverPhone2Changed: Boolean = false

    var packageToEdit: Package? = null
    var selectedAddressBook: AddressBook? = null

    private var selectedReceiverAddress: Address? = null

    var selectedServiceType: Lookup? = null

    lateinit var selectedCodMethod: Lookup

    private var selectedDestinationLocationOnMap: LatLng? = null

    private var volumetricWeight: Double? = null

    /**
     * Starts at 0 and is sent as numberOfImage.
     */
    private var attachmentsCount: Int? = 0

    private var width: Double? = null
    private var length: Double? = null
    private var height: Double? = null

    private var cost: Double? = null
    var isDeliverToReceivingPoint: Boolean = false

    var selectedCustomerPromo: Lookup? = null
    var selectedVehicleType: Lookup? = null

    companion object {
        /**
         * The position is stored in the arguments under the key "adapterPosition".
         */
        fun newInstance(adapterPosition: Int): AddShipmentFragment {
            val fragment = AddShipmentFragment()
            val bundle = Bundle()
            bundle.putInt("adapterPosition", adapterPosition)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Builds a Package from the form and the stored packageToEdit, then sends it as an edit of
     * that package. If selectedReceiverAddress is null, the address writes below are skipped.
     */
    private fun editShipment() {
        selectedReceiverAddress?.addressLine1 = binding.etReceiverAddressDescription.getText()
        selectedReceiverAddress?.nationalAddress = binding.etReceiverNationalAddress.getText()
        selectedReceiverAddress?.geoGraphUrl = binding.etReceiverAddressLink.getText()

        // With no map pick, the coordinates are reset to 0.0 instead of keeping the old ones.
        if (selectedDestinationLocationOnMap == null) {
            selectedReceiverAddress?.latitude = 0.0
            selectedReceiverAddress?.longitude = 0.0
        } else {
            selectedReceiverAddress?.longitude = selectedDestinationLocationOnMap?.longitude
            selectedReceiverAddress?.latitude = selectedDestinationLocationOnMap?.latitude
        }

        // Only COD reads this field. Blank or non-numeric text throws here, so the field must hold
        // a number.
        var cod: Double =
            if (selectedShipmentType.key == ShipmentTypes.COD.value) binding.etCodValue.text.toDoubleOrNull()!! else 0.0
        var amountToCollectFromReceiver: Double = 0.0
        var amountToPayToReceiver: Double = 0.0
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value || selectedShipmentType.key == ShipmentTypes.BRING.value) {
            if (binding.radioCollectFromReceiver.isChecked) {
                amountToCollectFromReceiver =
                    binding.etAmountToCollectFromReceiver.text.toDouble()
            } else {
                amountToPayToReceiver =
                    binding.etAmountToPayToReceiver.text.toDouble()

            }


        }
        // A blank or non-numeric weight is sent as 0.0.
        val cd = binding.etPackageWeight.text.toString().toDoubleOrNull() ?: 0.0

        // +970 is only kept for numbers that already carry a 56/59 or +970 prefix
        if (
            customerInfo?.isSupportInternationalPhoneNumbers!! &&
            binding.countyCodePicker.selectedCountryCodeWithPlus == "+970" &&
            !binding.etReceiverPhone1.editText.text.toString().startsWith("056") &&
            !binding.etReceiverPhone1.editText.text.toString().startsWith("059") &&
            !binding.etReceiverPhone1.editText.text.toString().startsWith("56") &&
            !binding.etReceiverPhone1.editText.text.toString().startsWith("59") &&
            !binding.etReceiverPhone1.editText.text.toString().startsWith("00970") &&
            !binding.etReceiverPhone1.editText.text.toString().startsWith("+970")
        ) {

            // This must run before receiverPhone1 is built, because that value is prefixed with
            // the picker's code as it stands then.
            binding.countyCodePicker.setCountryForPhoneCode(972)


        }
        var receiverName: String? = binding.etReceiverName.editText.text.toString()
        var receiverBusinessName: String? = binding.etReceiverBusinessName.editText.text.toString()
        var receiverAddress: Address? = selectedReceiverAddress
        var codMethod: Lookup? = selectedCodMethod
        var senderName: String?
        var senderPhone: String?
        var senderBusinessName: String?
        var senderAddress: Address?

        if (selectedAddressBook == null) {

            // With no address book pick, the sender comes from packageToEdit, which must be
            // non-null. For BRING, the package's receiver side is the sender.
            if (selectedShipmentType.key == ShipmentTypes.BRING.value) {
                senderName = packageToEdit?.receiverName
                senderPhone = packageToEdit?.receiverPhone
                senderBusinessName = packageToEdit?.businessReceiverName
                senderAddress = packageToEdit!!.destinationAddress

            } else {
                senderName = packageToEdit?.senderName
                senderPhone = packageToEdit?.senderPhone
                senderBusinessName = packageToEdit?.businessSenderName

                senderAddress = packageToEdit!!.originAddress
            }

        } else {
            senderName = selectedAddressBook!!.fullName
            senderPhone = selectedAddressBook!!.phone1
            // A null business name is sent as an empty string.
            senderBusinessName = selectedAddressBook!!.businessName ?: ""
            senderAddress = selectedAddressBook!!.address
        }



        // Only REGULAR sends the switch state. Other types send null.
        val canCustomerPaySubPackageCost: Boolean? =
            if (this.selectedShipmentType.key == ShipmentTypes.REGULAR.value) {
                binding.switchReceiverPaysCost.isChecked
            } else null


        // Without partial-delivery support the items are dropped, so pkgItems goes out empty. This
        // throws if customerInfo or the flag is null.
        if (!customerInfo?.isSupportDeliveringPackageItemsPartially!!)
            addedItems.clear()

        // The == false test keeps the sub-packages when the flag is null.
        if (customerInfo?.isSupportSubPkgs == false)
            addedSubPackages.clear()
        var receiverPhone1: String? =
            if (isReceiverPhone1Changed) {
                if (
                    customerInfo?.isSupportInternationalPhoneNumbers!! &&
                    !binding.etReceiverPhone1.editText.text.toString().startsWith("00") &&
                    !binding.etReceiverPhone1.editText.text.toString().startsWith("+")
                ) {
                    var formattedNumber =
                        binding.etReceiverPhone1.editText.text.toString().replace("-", "").trim()
                    // Only one leading zero is removed.
                    if (formattedNumber.startsWith("0")) {
                        formattedNumber = formattedNumber.removePrefix("0")

                    }


                    // Example: picker "+972", typed "012-345" gives "012345", then "12345", then
                    // "+97212345".
                    binding.countyCodePicker.selectedCountryCodeWithPlus + formattedNumber

                } else {
                    binding.etReceiverPhone1.editText.text.toString().replace("-", "").trim()

                }

            } else {
                // An unedited phone is reused as stored, with no country code added.
                packageToEdit?.receiverPhone

            }

        // The backup phone gets no country code, even when edited.
        val receiverPhone2 = packageToEdit?.receiverPhone2
        // get the edited phone if it changed
        val phone2 = if (isReceiverPhone2Changed) {

            binding.etBackupMobile.editText.text.toString().replace("-", "").trim()
        } else {
            receiverPhone2
        }

        // shipment type based logic
        if (selectedShipmentType.key == ShipmentTypes.BRING.value
            || packageToEdit?.shipmentType == ShipmentTypes.BRING.value
        ) {
            if (packageToEdit?.shipmentType != ShipmentTypes.BRING.value) {
                // changed to BRING: the entered receiver becomes the sender
                senderPhone = packageToEdit?.receiverPhone!!
                receiverName = packageToEdit?.senderName
                receiverPhone1 = packageToEdit?.senderPhone
                receiverAddress = packageToEdit?.originAddress
                receiverBusinessName = packageToEdit?.businessSenderName
                senderName = binding.etReceiverName.editText.text.toString()
                senderAddress = selectedReceiverAddress
                senderBusinessName = binding.etReceiverBusinessName.editText.text.toString()
            } else if (selectedShipmentType.key != ShipmentTypes.BRING.value) {
                // changed from BRING: the sender is taken back from the package's receiver
                senderName = packageToEdit?.receiverName
                senderPhone = packageToEdit?.receiverPhone
                senderAddress = packageToEdit?.destinationAddress
                senderBusinessName = packageToEdit?.businessReceiverName
            } else {
                // still BRING: sender and receiver swap roles
                val previousSenderName = senderName
                val previousSenderPhone = senderPhone
                val previousSenderBusinessName = senderBusinessName
                val previousSenderAddress = senderAddress
                // receiverPhone1 must be non-null here. It is the edited or stored receiver phone.
                senderPhone = receiverPhone1!!
                senderName = binding.etReceiverName.editText.text.toString()
                senderAddress = selectedReceiverAddress
                senderBusinessName = binding.etReceiverBusinessName.editText.text.toString()
                receiverAddress = previousSenderAddress
                receiverName = previousSenderName
                receiverBusinessName = previousSenderBusinessName
                receiverPhone1 = previousSenderPhone
            }

            if (selectedShipmentType.key == ShipmentTypes.BRING.value) {
                // Example: collect chosen with 50 entered gives cod 50. Pay chosen gives the pay
                // amount, and the collect amount stays 0.0.
                cod = if (binding.radioCollectFromReceiver.isChecked) amountToCollectFromReceiver else amountToPayToReceiver
            }
        } else if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) {
            // REGULAR sends no COD collection method.
            codMethod = null
        }

        if (selectedShipmentType.key == ShipmentTypes.SWAP.value) {
            // SWAP replaces cod, which is 0.0 for non-COD types, with the amount chosen by the
            // radio button.
            cod = if (binding.radioCollectFromReceiver.isChecked) amountToCollectFromReceiver else amountToPayToReceiver
        }


        // A blank note becomes null. The items count text must parse as an Int, and a promo key
        // must parse as an Int when a promo is selected. Otherwise this throws before any request
        // is made.
        val shipment = Package(
            customerId = packageToEdit?.customerId,
            businessSenderName = senderBusinessName ?: "",
            receiverName = receiverName!!,
            receiverPhone = receiverPhone1!!,
            businessReceiverName = receiverBusinessName ?: "",
            shipmentType = selectedShipmentType.key,
            serviceType = selectedServiceType?.key,
            serviceTypeId = selectedServiceType?.key?.toLongOrNull() ?: 0,
            codCollectionMethod = codMethod?.key,
            codCollectionMethodId = codMethod?.key?.toLongOrNull() ?: 0,
            parcelType = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
            vehicleTypeId = selectedVehicleType?.key?.toLongOrNull() ?: 0,
            vehicleType = selectedVehicleType?.value ?: "",
            invoiceNumber = binding.etInvoiceNumber.editText.text.toString(),
            quantity = binding.textShipmentItemsCount.text.toString().toInt(),
            note = if (binding.etNotes.text.toString().isEmpty()) null else binding.etNotes.text.toString(),
            isFragile = binding.switchIsFragile.isChecked,
            containsHazardousMaterials = binding.switchContainsHazardousMaterials.isChecked,
            needsWrapping = binding.switchNeedsWrapping.isChecked,
            originAddress = senderAddress!!,
            destinationAddress = receiverAddress!!,
            contentDescription = binding.etPackageContent.text.toString(),
            privateNotes = binding.etPrivateNotes.text.toString(),
            defaultPhoneType = selectedPhoneType.name,
            imagesURLs = getAttachmentImagesUrls(),
            volumetricWeight = volumetricWeight,
            numberOfImage = attachmentsCount,
            width = width,
            length = length,
            height = height,
            realShippingCost = cost,
            pkgItems = addedItems,
            isInsured = binding.switchIsInsurence.isChecked,
            customsDeclarationNumberCN = binding.etCn.text,
            customsDeclarationNumberCRN = binding.etCrn.text,
            isDeliverToReceivingPoint = isDeliverToReceivingPoint,
            subPackages = addedSubPackages,
            customerPromoCodeValue = selectedCustomerPromo?.value,
            customerPromoCodeKey = selectedCustomerPromo?.key?.toInt(),
            fel = cod,
            weight = cd,
            senderName = senderName,
            senderPhone = senderPhone,
            senderEmail = "",
            receiverPhone2 = phone2,
            receiverEmail = "",
            amountToCollectFromSender = amountToCollectFromReceiver,
            amountToPayToSender = amountToPayToReceiver,
            isCustomerReceivePackageCost = canCustomerPaySubPackageCost
        )

        // The wait dialog opens before the connectivity check, and every path below closes it.
        showWaitDialog()

        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {

                    // packageToEdit and its id must be non-null. Otherwise the catch below reports
                    // a generic failure.
                    val response = ApiAdapter.getApiClient()
                        .editShipment(packageToEdit!!.id!!, shipment)

                    withContext(Dispatchers.Main) {
                        // The dialog closes before the response is inspected, so it closes on both
                        // success and error.
                        hideWaitDialog()
                    }

                    // Success needs a successful status and a non-null body. Only then is the
                    // screen left.
                    if (response!!.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            requireActivity().onBackPressed()
                        }
                    } else {
                        try {
                            // The same generic message is shown whether or not the error body
                            // parses as JSON.
                            val errorMessage = response.errorBody()!!.string()
                            val jsonObject = JSONObject(errorMessage)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    requireContext(),
                                    this@AddShipmentFragment.getStringForFragment(R.string.error_request_failed_message)
                                )
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    requireContext(),
                                    this@AddShipmentFragment.getStringForFragment(R.string.error_request_failed_message)
                                )
                            }

                        }
                    }
                } catch (ex: Exception) {
                    // Any exception, including the null checks above, closes the dialog, is
                    // logged, and shows the generic message.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    Helper.logException(ex, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(
                            requireContext(),
                            this@AddShipmentFragment.getStringForFragment(R.string.error_request_failed_message)
                        )
                    }
                }
            }
        } else {
            // Without a connection, nothing is sent and the form stays as entered.
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                this.getStringForFragment(R.string.error_check_internet_connection)
            )
        }

    }

}
