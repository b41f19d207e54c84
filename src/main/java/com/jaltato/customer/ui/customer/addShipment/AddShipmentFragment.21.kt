package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.utils.AppCountryCode
import com.jaltato.customer.utils.AppCurrency
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

class AddShipmentFragment :
    JaltaToFragment(),
    View.OnClickListener,
    OnDropDownItemClickListener,
    OnAddressBookEditClick,
    OnShipmentItemDeleteClick,
    BarcodeScanListener,
    ParcelTypeListListener,
    ConfirmationDialogActionListener,
    ThumbnailsListListener {

    private lateinit var selectedShipmentType: Lookup
    /**
     * Read once when the fragment is created. Later changes in stored preferences are not seen.
     */
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
    var selectedVehicleType: Lookup? = null
    lateinit var selectedCodMethod: Lookup
    var selectedServiceType: Lookup? = null
    var isDeliverToReceivingPoint = false
    private var selectedAddressBookForEdit: AddressBook? = null
    var selectedAddressBook: AddressBook? = null
    private var selectedReceiverAddress: Address? = null
    private var country: String? = null

    private var codMethodsList = ArrayList<Lookup>()

    /**
     * For BRING the two cards swap roles: the sender card shows receiver details and the receiver
     * fields take sender hints.
     */
    private fun setTheLayout(bring: Boolean) {
        if (!bring) {
            binding.senderInfo.itemSrc =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_shipment_sender_info)
            binding.senderInfo.setTitleText(getText(R.string.title_sender_info).toString())

            binding.receiverInfo.itemSrc =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_shipment_receiver_info)
            binding.receiverInfo.setTitleText(getText(R.string.title_receiver_Info).toString())
            binding.etReceiverName.setHintText(getText(R.string.hint_receiver_name))
            binding.etReceiverAddress.setHintText(getText(R.string.hint_receiver_address))
            binding.containerSwitchIsDeliverToReceivingPoint.visibility = View.VISIBLE
        } else {
            binding.senderInfo.itemSrc =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_shipment_receiver_info)
            binding.senderInfo.setTitleText(getText(R.string.title_receiver_Info).toString())

            binding.receiverInfo.itemSrc =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_shipment_sender_info)
            binding.receiverInfo.setTitleText(getText(R.string.title_sender_info).toString())
            binding.etReceiverName.setHintText(getText(R.string.hint_sender_name))
            binding.etReceiverAddress.setHintText(getText(R.string.hint_sender_address))
            binding.containerSwitchIsDeliverToReceivingPoint.visibility = View.GONE
            // Unchecked as well as hidden, so the switch cannot stay on while out of sight.
            binding.switchIsDeliverToReceivingPoint.isChecked = false
        }
    }

    private fun setDefaultCountryCodeByCurrency() {
        val currencyCodeMap = mapOf(
            AppCurrency.NIS.value to "PS", // Palestine
            AppCurrency.JOD.value to "JO", // Jordan
            AppCurrency.BHD.value to "BH", // Bahrain
            AppCurrency.KWD.value to "KW", // Kuwait
            AppCurrency.IQD.value to "IQ", // Iraq
            AppCurrency.SAR.value to "SA", // Saudi Arabia
            AppCurrency.LYD.value to "LY", // Libya
            AppCurrency.OMR.value to "OM", // Oman
            AppCurrency.EGP.value to "EG", // Egypt
        )

        // A currency missing from the map gives null here.
        val defaultCountryCode = currencyCodeMap[Helper.appCurrency]

        binding.countyCodePicker.setCountryForNameCode(defaultCountryCode)
    }

    private fun setSelectedCountry() {
        // Both +970 and +972 map to PS. Any code not listed leaves `country` at its previous
        // value, which may be null.
        when (binding.countyCodePicker.selectedCountryCodeWithPlus) {
            "+20" -> country = AppCountryCode.EG.value
            "+962" -> country = AppCountryCode.JO.value
            "+970" -> country = AppCountryCode.PS.value
            "+972" -> country = AppCountryCode.PS.value
            "+966" -> country = AppCountryCode.SA.value
            "+971" -> country = AppCountryCode.AE.value
            "+973" -> country = AppCountryCode.BH.value
            "+965" -> country = AppCountryCode.KW.value
            "+974" -> country = AppCountryCode.QA.value
            "+964" -> country = AppCountryCode.IQ.value
            "+218" -> country = AppCountryCode.LY.value
            "+968" -> country = AppCountryCode.OM.value
            "+213" -> country = AppCountryCode.DZ.value
        }
    }

    private fun handlePhoneNumber(phoneNumber: String?) {
        when {
            // A null phone number throws here, so callers must pass a non-null value. The
            // fixed-length prefixes are tested before the generic "+"/"00" branch, which would
            // read "+201..." as country code 201.
            phoneNumber?.startsWith("+20")!! || phoneNumber?.startsWith("0020")!! -> {
                binding.countyCodePicker.setCountryForNameCode("EG")

                if (phoneNumber.startsWith("+20")) {
                    binding.etReceiverPhone1.setText(phoneNumber.removePrefix("+20"))
                } else if (phoneNumber.startsWith("0020")) {
                    binding.etReceiverPhone1.setText(phoneNumber.removePrefix("0020"))
                }
            }
            // Numbers with +972, 00972 or 00970 all select the 970 code in the picker.
            phoneNumber.startsWith("+972") ||
                phoneNumber.startsWith("00972") ||
                phoneNumber.startsWith("00970")
            -> {
                binding.countyCodePicker.setCountryForPhoneCode(970)

                val phone = if (phoneNumber.startsWith("+972")) {
                    // Drops "+972" (4 characters). The 00-prefixed forms below drop 5.
                    phoneNumber.substring(4)
                } else if (phoneNumber.startsWith("00972")) {
                    phoneNumber.substring(5)
                } else if (phoneNumber.startsWith("00970")) {
                    phoneNumber.substring(5)
                } else {
                    phoneNumber
                }
                binding.etReceiverPhone1.setText(phone)
            }
            // A number with no international prefix matches no branch, so the picker and the phone
            // field stay unchanged.
            phoneNumber.startsWith("+") || phoneNumber.startsWith("00") -> {
                var number = "+".length
                if (phoneNumber.startsWith("00")) {
                    number = "00".length
                }

                // The three digits after the international prefix are taken as the country code
                val countryCode = runCatching {
                    // For "+962791234567" the code is 962 and the field gets "791234567". Fewer
                    // than three digits after the prefix, or a non-digit, makes this null, and
                    // nothing is changed.
                    phoneNumber.substring(number, number + 3).toInt()
                }.getOrNull()

                countryCode?.let {
                    binding.countyCodePicker.setCountryForPhoneCode(it)

                    number += 3
                    // If the number ends right after the country code, the phone field keeps its
                    // old text rather than being cleared.
                    if (phoneNumber.length > number) {
                        binding.etReceiverPhone1.setText(phoneNumber.substring(number))
                    }
                }
            }
        }
    }

    private fun handleSelectedShipmentType() {
        when (selectedShipmentType.key) {
            ShipmentTypes.REGULAR.value -> {
                binding.containerCodEditText.visibility = View.VISIBLE
                binding.etCodValue.visibility = View.GONE

                // For one company id the receiver-pays switch is hidden on regular shipments.
                if (Helper.getCompanyId() == 409L) {
                    binding.containerReceiverPaysCostSwitch.isVisible = false
                } else {
                    binding.containerReceiverPaysCostSwitch.isVisible = true
                }

                binding.containerSwapValues.visibility = View.GONE
                handleShowPrepaidCodMethod(true)
                binding.containerCodCollectionMethods.visibility = View.GONE
            }

            ShipmentTypes.COD.value -> {
                binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
                binding.containerCodEditText.visibility = View.VISIBLE
                binding.etCodValue.visibility = View.VISIBLE
                binding.containerReceiverPaysCostSwitch.visibility = View.GONE
                binding.stretcherShipmentTypesDropdown.visibility = View.VISIBLE
                binding.containerSwapValues.visibility = View.GONE
                handleShowPrepaidCodMethod(false)
                binding.containerCodCollectionMethods.visibility = View.VISIBLE
            }

            ShipmentTypes.BRING.value -> {
                // BRING and SWAP clear both amounts and reset the direction to collect, so values
                // from an earlier type are not carried over.
                binding.etAmountToCollectFromReceiver.setText("")
                binding.etAmountToPayToReceiver.setText("")
                makeCollectFromReceiverSelected()
                binding.containerCodEditText.visibility = View.GONE
                binding.stretcherShipmentTypesDropdown.visibility = View.GONE
                binding.containerSwapValues.visibility = View.VISIBLE

                handleShowPrepaidCodMethod(true)
                binding.containerCodCollectionMethods.visibility = View.VISIBLE
            }

            ShipmentTypes.SWAP.value -> {
                binding.etAmountToCollectFromReceiver.setText("")
                binding.etAmountToPayToReceiver.setText("")
                makeCollectFromReceiverSelected()
                binding.containerCodEditText.visibility = View.GONE
                binding.stretcherShipmentTypesDropdown.visibility = View.GONE
                binding.containerSwapValues.visibility = View.VISIBLE
                handleShowPrepaidCodMethod(true)
                binding.containerCodCollectionMethods.visibility = View.VISIBLE
            }
        }

        binding.dropdownShipmentType.rvDropdownList.collapse()

        // Runs after every type branch, so leaving BRING restores the normal sender/receiver
        // layout.
        setTheLayout(selectedShipmentType.key == ShipmentTypes.BRING.value)
    }

    private fun handleShowPrepaidCodMethod(isShowPrepaid: Boolean) {
        // Throws if customer info or this flag is null. The method list is rebuilt only when
        // adding payment types is disabled.
        if (!customerInfo?.isAddingPaymentTypesEnabled!!) {
            codMethodsList = Helper.getCodMethods(requireContext(), isShowPrepaid)
            (binding.dropdownCodMethods.rvDropdownList.adapter as DropdownListAdapter).update(
                codMethodsList,
            )

            // On the first call the first method becomes the default. This assumes the list is
            // never empty.
            if (!::selectedCodMethod.isInitialized) selectedCodMethod = codMethodsList[0]

            if (!isShowPrepaid) {
                // When prepaid is not offered (COD), a PREPAID selection left over from another
                // type falls back to the first method.
                if (selectedCodMethod.key == "PREPAID") {
                    selectedCodMethod = codMethodsList[0]
                    binding.etCodMethods.editText.setText(
                        codMethodsList[0].value,
                    )
                }
            }
        }
    }

    override fun editAddressBook(addressBook: AddressBook) {
        selectedAddressBookForEdit = addressBook
        showCreateAddressDialog()
    }

    override fun deleteShipmentItem() {
        // The `true` passed here is part of the contract with `decrementShipmentItems`.
        decrementShipmentItems(true)
    }

    override fun onScan(scannedValue: String, viewTag: Int) {
        binding.etInvoiceNumber.setText(scannedValue)
    }

    override fun onParcelTypeSelect(parcelType: ParcelType?) {
        // A null parcel type is ignored.
        parcelType?.let {
            // Cost is fetched only for MAIN, or for MEMBER when costs are not hidden from members.
            // Any other role returns with no request.
            if (customerInfo?.role != "MAIN") {
                if (customerInfo?.role == "MEMBER") {
                    if (customerInfo?.isHideCostForMembers!!) {
                        return
                    }
                } else {
                    return
                }
            }

            // Throws if the additional-fees flag is null.
            if (customerInfo?.isSupportAdditionalFees!!) {
                getAdditionalFees()
            }

            getPackageCost(
                GetPackageCostRequestBody(
                    selectedAddressBook?.address?.regionID,
                    selectedReceiverAddress?.regionID,
                    it.id,
                    selectedServiceType?.key?.toLongOrNull(),
                    selectedVehicleType?.key?.toLongOrNull(),
                    getMaxWeight(),
                    selectedShipmentType.key,
                    isDeliverToReceivingPoint,
                ),
            )
        }
    }
}
