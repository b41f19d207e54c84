package com.jaltato.customer.ui.customer.addShipment

import android.util.Log
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.AddShipmentRequestBody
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

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick,
    BarcodeScanListener, ParcelTypeListListener, ConfirmationDialogActionListener, ThumbnailsListListener {
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
    private lateinit var selectedShipmentType: Lookup
    var selectedServiceType: Lookup? = null
    lateinit var selectedCodMethod: Lookup
    var selectedVehicleType: Lookup? = null
    var selectedCustomerPromo: Lookup? = null
    private var isReceiverPhone1Changed = false
    var selectedAddressBook: AddressBook? = null
    private var selectedReceiverAddress: Address? = null
    private var selectedDestinationLocationOnMap: LatLng? = null
    private var selectedPhoneType: PhoneType = PhoneType.MOBILE
    private var addedItems: ArrayList<Item> = ArrayList()
    var addedSubPackages: ArrayList<SubPackage> = ArrayList()
    private var volumetricWeight: Double? = null
    private var attachmentsCount: Int? = 0
    private var length: Double? = null
    private var width: Double? = null
    private var height: Double? = null
    private var cost: Double? = null
    private var isCloneDataFilled = false
    private var packageToClone: Package? = null
    var isDeliverToReceivingPoint = false

    /**
     * Copies the form into one AddShipmentRequestBody and sends it. Every validation failure shows
     * an error and returns before the wait dialog is shown.
     */
    private fun createShipment() {
        selectedReceiverAddress?.addressLine1 = binding.etReceiverAddressDescription.getText()
        selectedReceiverAddress?.nationalAddress = binding.etReceiverNationalAddress.getText()
        // Without a map pick, the coordinates are set to null so the request carries none for the
        // receiver address.
        if (selectedDestinationLocationOnMap !== null) {
            selectedReceiverAddress?.longitude = selectedDestinationLocationOnMap?.longitude
            selectedReceiverAddress?.latitude = selectedDestinationLocationOnMap?.latitude
        } else {
            selectedReceiverAddress?.latitude = null
            selectedReceiverAddress?.longitude = null
        }

        var codValue = 0.0
        // COD value is validated and read only for COD shipments. Every other type sends 0.0.
        if (selectedShipmentType.key == ShipmentTypes.COD.value) {
            if (!Helper.isDouble(binding.etCodValue.getText())) {
                Helper.showErrorMessage(
                    requireContext(),
                    getStringForFragment(R.string.please_insert_valid_cod)
                )
                return
            }
            // The isDouble check above is what lets the non-null assertion stand.
            codValue = binding.etCodValue.getText().toDoubleOrNull()!!
        }
        var amountToPayToReceiver = 0.0
        var amountToCollectFromReceiver = 0.0
        // For SWAP and BRING the radio button picks which amount is read. The other amount stays
        // 0.0, so at most one is non-zero.
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value || selectedShipmentType.key == ShipmentTypes.BRING.value) {
            if (binding.radioCollectFromReceiver.isChecked()) {
                amountToCollectFromReceiver = binding.etAmountToCollectFromReceiver.getText().toDouble()
            } else {
                amountToPayToReceiver = binding.etAmountToPayToReceiver.getText().toDouble()
            }
        }

        //let sender address equal customer address if it is not selected
        if (selectedAddressBook == null) {
            // With no address-book entry chosen, the logged-in customer becomes the sender. This
            // also stores it in selectedAddressBook for later calls.
            val customer = SharedPreferenceWrapper.getLoginResponse().customer
            if (customer?.address == null) {
                Helper.showErrorMessage(requireContext(), "sender address error")
                return
            }
            selectedAddressBook = AddressBook(
                customer.fullName ?: "",
                customer.businessName ?: "",
                customer.phone ?: "",
                customer.address
            )
        }
        // Receiver-pays is sent only for REGULAR shipments and is null for all other types.
        val isReceiverPaysDelivery =
            if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) binding.switchReceiverPaysCost.isChecked else null
        var packageWeight: Double? = null
        if (customerInfo?.isEnablePricingPerkg == true) {
            packageWeight = binding.etPackageWeight.getText().toString().toDouble()
        }
        // Clearing here empties the fragment's own list, not a copy, so items added earlier are
        // lost when partial delivery is unsupported.
        if (!customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            addedItems.clear()
        }
        if (customerInfo?.isSupportSubPkgs == false) {
            addedSubPackages.clear()
        }

        // Must run before receiverPrimaryPhone is built, because that reads the picker's code.
        // With +970 selected, a number outside the listed prefixes switches the picker to 972.
        if (customerInfo?.isSupportInternationalPhoneNumbers!! && binding.countyCodePicker.getSelectedCountryCodeWithPlus() == "+970"
            && binding.etReceiverPhone1.getEditText().getText().toString()
                .startsWith("056").not()
            && binding.etReceiverPhone1.getEditText().getText().toString()
                .startsWith("059").not()
            && binding.etReceiverPhone1.getEditText().getText().toString()
                .startsWith("56").not()
            && binding.etReceiverPhone1.getEditText().getText().toString()
                .startsWith("59").not()
            && binding.etReceiverPhone1.getEditText().getText().toString()
                .startsWith("00970").not()
            && binding.etReceiverPhone1.getEditText().getText().toString()
                .startsWith("+970").not()
        ) {
            binding.countyCodePicker.setCountryForPhoneCode(972)
        }

        var alternativeName: String? = selectedAddressBook?.fullName
        var reciverPhone: String? = selectedAddressBook?.phone1
        var receiverName: String? = binding.etReceiverName.getEditText().getText().toString()
        // Numbers starting with "00" or "+" are taken as already international and sent as typed,
        // minus dashes.
        var receiverPrimaryPhone: String? =
            if (customerInfo?.isSupportInternationalPhoneNumbers!! && (binding.etReceiverPhone1.getEditText().getText().toString()
                    .startsWith("00").not()
                        && binding.etReceiverPhone1.getEditText().getText().toString()
                    .startsWith("+").not())
            ) {
                var phoneNumber = binding.etReceiverPhone1.getEditText().getText().toString()
                    .replace("-", "")
                    .trim()
                // Only one leading zero is dropped before the country code is prepended. Example:
                // picker +970, input "052-123" gives "052123", the picker switches to +972, and
                // the result is "+97252123".
                phoneNumber = if (phoneNumber.startsWith("0")) phoneNumber.removePrefix("0") else phoneNumber
                binding.countyCodePicker.getSelectedCountryCodeWithPlus() + phoneNumber
            } else {
                binding.etReceiverPhone1.getEditText().getText().toString().replace("-", "")
                    .trim()
            }
        // A cloned package keeps its original receiver phone unless the phone field was edited.
        if (isCloneDataFilled && !isReceiverPhone1Changed) {
            receiverPrimaryPhone = packageToClone?.receiverPhone
        }
        var alternativeBusinessName: String? = selectedAddressBook?.businessName
        var receiverBusinessName: String? = binding.etReceiverBusinessName.getEditText().getText().toString()
        var senderAddress: Address? = selectedAddressBook?.address

        // An empty link field leaves the address's existing geoGraphUrl unchanged.
        if (binding.etReceiverAddressLink.getText().count() > 0) {
            selectedReceiverAddress?.geoGraphUrl = binding.etReceiverAddressLink.getText()
            Log.d("LINK", binding.etReceiverAddressLink.getText())
        }
        var receiverAddress: Address? = selectedReceiverAddress
        var codMethod: Lookup? = selectedCodMethod
        // From here the BRING branch swaps the two parties: the typed receiver fills the sender
        // fields and the address-book entry fills the receiver fields.
        if (selectedShipmentType.key == ShipmentTypes.BRING.value) {
            // for bring shipments the entered receiver becomes the sender and the address book entry the receiver
            alternativeName = binding.etReceiverName.getEditText().getText().toString()
            reciverPhone =
                if (customerInfo?.isSupportInternationalPhoneNumbers!! && (binding.etReceiverPhone1.getEditText().getText().toString()
                        .startsWith("00").not()
                            && binding.etReceiverPhone1.getEditText().getText().toString()
                        .startsWith("+").not())
                ) {
                    // Unlike receiverPrimaryPhone, this keeps a leading zero after the country
                    // code.
                    binding.countyCodePicker.getSelectedCountryCodeWithPlus() + binding.etReceiverPhone1.getEditText().getText().toString()
                        .replace("-", "")
                        .trim()
                } else {
                    binding.etReceiverPhone1.getEditText().getText().toString()
                        .replace("-", "")
                        .trim()
                }
            alternativeBusinessName = binding.etReceiverBusinessName.getEditText().getText().toString()
            senderAddress = selectedReceiverAddress
            receiverName = selectedAddressBook?.fullName
            receiverPrimaryPhone = selectedAddressBook?.phone1
            receiverBusinessName = selectedAddressBook?.businessName
            receiverAddress = selectedAddressBook?.address

        } else if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) {
            // REGULAR shipments send no COD method key or id.
            codMethod = null
        }

        // Package is built positionally, so every argument must stay in constructor order.
        // Inserting or dropping a null shifts every later field. The items-count text is parsed
        // with toInt, which throws on non-numeric text. The !! on receiverName,
        // receiverPrimaryPhone, senderAddress and receiverAddress throw if the BRING swap or the
        // address selection left them null.
        val addShipmentRequestBody = AddShipmentRequestBody(
            Package(
                null,
                binding.etNotes.getText().toString(),
                null,
                null,
                codValue,
                selectedServiceType?.key,
                (selectedServiceType?.key?.toLongOrNull()) ?: 0L,
                selectedShipmentType.key,
                codMethod?.key,
                (codMethod?.key?.toLongOrNull()) ?: 0L,
                binding.switchIsFragile.isChecked,
                binding.switchContainsHazardousMaterials.isChecked,
                binding.switchNeedsWrapping.isChecked,
                packageWeight,
                volumetricWeight,
                attachmentsCount,
                width,
                length,
                height,
                cost,
                binding.etInvoiceNumber.getEditText().getText().toString(),
                null, null, null, null, null, null,
                (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                (selectedVehicleType?.key?.toLongOrNull()) ?: 0L,
                selectedVehicleType?.value ?: "",
                binding.textShipmentItemsCount.getText().toString().toInt(),
                null, null, null, null, null, null, null, null,
                alternativeName ?: "",
                null,
                reciverPhone ?: "",
                alternativeBusinessName ?: "",
                "",
                null, null, null,
                receiverName!!,
                null,
                receiverPrimaryPhone!!,
                binding.etBackupMobile.getEditText().getText().toString(),
                receiverBusinessName ?: "",
                "",
                customerInfo?.id,
                null, null, null, null, null, null,
                amountToCollectFromReceiver,
                amountToPayToReceiver,
                binding.etPackageContent.getText().toString(),
                null,
                selectedPhoneType.name,
                isReceiverPaysDelivery,
                getAttachmentImagesUrls(),
                false,
                null,
                binding.etPrivateNotes.getText().toString(),
                null, null, null, null, null, null, null, null, null,
                addedItems,
                binding.switchIsInsurence.isChecked,
                null, null, null, null,
                binding.etCn.getText(),
                binding.etCrn.getText(),
                null,
                isDeliverToReceivingPoint,
                selectedCustomerPromo?.value,
                selectedCustomerPromo?.key?.toInt(),
                addedSubPackages
            ),
            senderAddress!!,
            receiverAddress!!
        )
        // The dialog is shown before the connectivity check, so the offline branch must hide it
        // again.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            // The request runs on the IO dispatcher and the fragment itself is passed as the
            // callback for the result.
            GlobalScope.launch(Dispatchers.IO) {
                mViewModel?.createShipmentCoroutine(addShipmentRequestBody, this@AddShipmentFragment)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }
}
