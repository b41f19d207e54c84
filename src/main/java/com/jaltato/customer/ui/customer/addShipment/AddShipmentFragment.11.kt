package com.jaltato.customer.ui.customer.addShipment

import androidx.core.content.ContextCompat
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.api.responses.GetServiceTypesResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.CodCollectionMethod
import com.jaltato.customer.data.model.Item
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.PackageValidationResult
import com.jaltato.customer.data.model.PaymentTypeModel
import com.jaltato.customer.data.model.SubPackage
import com.jaltato.customer.data.model.VehicleType
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import com.yariksoffice.lingver.Lingver
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Form for creating a shipment. Which fields are mandatory depends on the shipment type and on
 * flags in the customer info cached in shared preferences.
 */
class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick , BarcodeScanListener, ParcelTypeListListener,
    ConfirmationDialogActionListener, ThumbnailsListListener {
    private val addedItems = ArrayList<Item>()
    private val addedSubPackages = ArrayList<SubPackage>()
    private var selectedServiceType: Lookup? = null
    private lateinit var selectedShipmentType: Lookup
    private var selectedReceiverAddress: Address? = null
    private var selectedPhoneType: PhoneType = PhoneType.MOBILE
    /**
     * Read once when the fragment is created, so later changes to the stored customer info are not
     * seen by this instance.
     */
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
    private var country: String? = null

    /**
     * Loads on the IO dispatcher and passes this fragment as the callback. Without a connection it
     * only shows an error and nothing is loaded.
     */
    private fun callGetVehicleTypes(serviceTypeId: Long, vehicleTypeId: Long? = null) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                viewModel.loadVehicleTypes(serviceTypeId, this@AddShipmentFragment, vehicleTypeId)
            }
        } else
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
    }

    /**
     * Any locale other than English or Arabic falls back to the English name. A null name in the
     * chosen language becomes "", and an Arabic locale does not fall back to the English name.
     */
    private fun getServiceTypeLookup(serviceType: GetServiceTypesResponse): Lookup {
        return Lookup(
            serviceType.id.toString(), when (Lingver.getInstance().getLocale().toString()
            ) {
                AppLanguages.ENGLISH.value -> serviceType.name
                AppLanguages.ARABIC.value -> serviceType.arabicName
                else -> {
                    serviceType.name
                }
            } ?: ""
        )
    }

    private fun getPaymentTypeLookup(paymentType: PaymentTypeModel): Lookup {
        return Lookup(
            paymentType.id.toString(), when (Lingver.getInstance().getLocale().toString()
            ) {
                AppLanguages.ENGLISH.value -> paymentType.name
                AppLanguages.ARABIC.value -> paymentType.arabicName
                else -> {
                    paymentType.name
                }
            } ?: "")
    }

    /**
     * The list must not be null, because the !! throws.
     */
    private fun getCodcollectionMethodLookup(codMethods: List<CodCollectionMethod>?): List<Lookup> {
        val methods = ArrayList<Lookup>()
        codMethods!!.forEach { codMethod ->
            methods.add(
                Lookup(
                    codMethod.id.toString(), if (customerInfo?.isAddingPaymentTypesEnabled == true) {
                        codMethod.paymentTypeName
                    } else {
                        codMethod.paymentType
                    }.toString()
                )
            )
        }
        // Methods with the same label collapse into the first one, which keeps its id. For
        // example, ids 3 and 7 both labelled "CASH" give a single entry with id 3.
        return methods.distinctBy { it.value }
    }


    private fun getVehicleTypeLookup(vehicleType: VehicleType): Lookup {
        return Lookup(
            vehicleType.id.toString(), when (Lingver.getInstance().getLocale().toString()) {
                AppLanguages.ENGLISH.value -> vehicleType.name
                AppLanguages.ARABIC.value -> vehicleType.arabicName
                else -> {
                    vehicleType.name
                }
            } ?: ""
        )
    }

    /**
     * Every check runs even after an earlier one fails, so all bad fields are marked in one pass.
     * msg stays the generic mandatory-fields text unless the phone check replaces it.
     */
    private fun validateInput(): PackageValidationResult {
        var isValid = true
        var msg: String =
            getStringForFragment(R.string.error_fill_all_mandatory_fields)

        if (getBinding().etReceiverName.isEmpty()) {
            getBinding().etReceiverName.makeInvalid()
            isValid = false
        } else {
            getBinding().etReceiverName.makeValid()
        }
        if (getBinding().etReceiverName.isEmpty()) {
            getBinding().etReceiverName.makeInvalid()
            isValid = false
        } else {
            getBinding().etReceiverName.makeValid()
        }

        if (getBinding().etReceiverPhone1.isEmpty()) {
            getBinding().etReceiverPhone1.makeInvalid()
            isValid = false
        } else {
            val result = Helper.validateMobileNumber(
                selectedPhoneType,
                getBinding().etReceiverPhone1.text,
                country
            )
            if (result.isValid == true) {
                getBinding().etReceiverPhone1.makeValid()
            } else {

                // customerInfo and this flag must be non-null, or the !! throws. Both branches
                // build the same text: a telephone gets the range wrapped in a sentence, and a
                // mobile gets the bare numberRange.
                msg = if (!customerInfo?.isSupportInternationalPhoneNumbers!!) {
                    if (selectedPhoneType == PhoneType.TELEPHONE) {
                        "${getStringForFragment(R.string.telephone_number_must_consist_of)} ${result.numberRange} ${
                            getStringForFragment(
                                R.string.numbers
                            )
                        }"

                    } else {
                        result.numberRange.toString()
                    }

                } else {
                    if (selectedPhoneType == PhoneType.TELEPHONE) {
                        "${getStringForFragment(R.string.telephone_number_must_consist_of)} ${result.numberRange} ${
                            getStringForFragment(
                                R.string.numbers
                            )
                        }"

                    } else {
                        result.numberRange.toString()
                    }
                }

                getBinding().etReceiverPhone1.makeInvalid()
                isValid = false
            }
        }

        if (selectedReceiverAddress == null) {
            getBinding().etReceiverAddress.makeInvalid()
            isValid = false
        } else {
            getBinding().etReceiverAddress.makeValid()
        }
        if (getBinding().etReceiverAddressDescription.isEmpty()) {
            getBinding().etReceiverAddressDescription.makeInvalid()
            isValid = false
        } else {
            getBinding().etReceiverAddressDescription.makeValid()
        }

        // selectedShipmentType is lateinit, so it must be set before validation runs or the access
        // throws. A COD value is required only for COD shipments. For other types the field is
        // reset to valid.
        if (selectedShipmentType.key == ShipmentTypes.COD.value && getBinding().etCodValue.isEmpty()) {
            getBinding().etCodValue.makeInvalid()
            isValid = false
        } else {
            getBinding().etCodValue.makeValid()
        }

        if (selectedServiceType == null) {
            getBinding().etServiceTypes.makeInvalid()
            isValid = false
        } else {
            getBinding().etServiceTypes.makeValid()
        }
        // For SWAP and BRING, the radio button picks which amount is required, and that amount
        // must parse as a double. On success the other amount field is disabled.
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value || selectedShipmentType.key == ShipmentTypes.BRING.value) {
            if (getBinding().radioCollectFromReceiver.isChecked) {
                if (getBinding().etAmountToCollectFromReceiver.text.isNotEmpty() && Helper.isDouble(
                        getBinding().etAmountToCollectFromReceiver.text
                    )
                ) {
                    getBinding().etAmountToCollectFromReceiver.makeValid()
                    getBinding().etAmountToPayToReceiver.disableInput()
                } else {
                    getBinding().etAmountToCollectFromReceiver.makeInvalid()
                    isValid = false
                }
            } else {
                if (getBinding().etAmountToPayToReceiver.text.isNotEmpty() && Helper.isDouble(
                        getBinding().etAmountToPayToReceiver.text
                    )
                ) {
                    getBinding().etAmountToCollectFromReceiver.disableInput()
                    getBinding().etAmountToPayToReceiver.makeValid()
                } else {
                    getBinding().etAmountToPayToReceiver.makeInvalid()
                    isValid = false
                }
            }

        }

        // The !! requires customerInfo and this flag to be non-null. The error is shown once for
        // each item that lacks a COD or a name, so three bad items show it three times.
        if (customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            for (item in addedItems) {
                if (item.itemCOD == null || item.itemName == null || item.itemName!!.isEmpty()) {
                    Helper.showErrorMessage(
                        requireContext(),
                        getStringForFragment(R.string.validation_item_message)
                    )
                    isValid = false
                }
            }
        }
        // When invoice numbers are forced at either the company or the customer level, each
        // sub-package also needs an invoice number besides its four dimensions.
        if (customerInfo?.isSupportSubPkgs == true && ((customerInfo?.isForceAddingInvoiceNumberWhenAddingPackages == true)||
                    (customerInfo?.isCustomerForceAddingInvoiceNumberWhenAddingPackages == true))) {

            for (subPackage in addedSubPackages) {
                if (subPackage.weight == null ||  subPackage.height == null ||subPackage.length == null || subPackage.width == null || subPackage.invoiceNumber == null) {
                    Helper.showErrorMessage(
                        requireContext(),
                        getStringForFragment(R.string.validation_sub_package_message)
                    )
                    isValid = false
                }
            }
            // Incomplete sub-packages are dropped from the list right after being reported, even
            // though the result is invalid. A second call no longer sees them or reports them.
            addedSubPackages.removeAll { it.weight == null || it.height == null || it.length == null || it.width == null || it.invoiceNumber == null }

        }
        else if(customerInfo?.isSupportSubPkgs==true) {
            for (subPackage in addedSubPackages) {
                if (subPackage.weight == null ||  subPackage.height == null ||subPackage.length == null || subPackage.width == null) {
                    Helper.showErrorMessage(
                        requireContext(),
                        getStringForFragment(R.string.validation_sub_package_message)
                    )
                    isValid = false
                }

            }
            // The same removal as above, without the invoice-number condition.
            addedSubPackages.removeAll { it.weight == null || it.height == null || it.length == null || it.width == null }
        }


        // The description is mandatory only when items are not delivered partially. The !!
        // requires that flag to be non-null.
        if (customerInfo?.isDescriptionMandatoryInAddPackageForm == true && !customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            if (getBinding().etPackageContent.text.isEmpty()) {
                getBinding().containerPackageContent.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_outlined_edittext_red
                    )
                getBinding().textPackageContentHint.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selectedBottomBarItemTint
                    )
                )
                isValid = false
            } else {
                getBinding().containerPackageContent.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_outlined_edittext
                    )
                getBinding().textPackageContentHint.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.fontTitleBlack
                    )
                )

            }
        }

        // A weight of only zeros (e.g. "0", "00", "0.0") counts as missing
        if (customerInfo?.isEnablePricingPerkg == true) {
            // The regex also accepts "0." and "000". A value such as "0.50" does not match, so it
            // counts as a weight.
            if (getBinding().etPackageWeight.text.toString().trim().isNullOrEmpty() ||
                getBinding().etPackageWeight.text.toString().trim() == "0" ||
                getBinding().etPackageWeight.text.toString().trim().matches(Regex("^0+\\.?0*$"))) {

                getBinding().borderPackageWeight.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_outlined_edittext_red)

                getBinding().textPackageWeightText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selectedBottomBarItemTint)
                )

                isValid = false

            } else {
                getBinding().borderPackageWeight.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_outlined_edittext)

                getBinding().textPackageWeightText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.fontTitleBlack)
                )

            }
        }


        // With volumetric weight, width, height and length are each required. Only emptiness is
        // checked here, not whether the text is numeric.
        if (customerInfo?.isEnableVolumetricWeight == true) {
            if (getBinding().etPackageWidth.text.isEmpty()) {
                getBinding().borderPackageWidth.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_outlined_edittext_red
                    )
                getBinding().textPackageWidthText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selectedBottomBarItemTint
                    )
                )
                isValid = false
            } else {

                getBinding().borderPackageWidth.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_outlined_edittext
                    )
                getBinding().textPackageWidthText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.fontTitleBlack
                    )
                )

            }

            if (getBinding().etPackageHeight.text.isEmpty()) {
                getBinding().borderPackageHeight.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_outlined_edittext_red
                    )
                getBinding().textPackageHeightText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selectedBottomBarItemTint
                    )
                )
                isValid = false
            } else {
                getBinding().borderPackageHeight.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_outlined_edittext
                    )
                getBinding().textPackageHeightText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.fontTitleBlack
                    )
                )

            }

            if (getBinding().etPackageLength.text.isEmpty()) {
                getBinding().borderPackageLength.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_outlined_edittext_red
                    )
                getBinding().textPackageLengthText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selectedBottomBarItemTint
                    )
                )
                isValid = false
            } else {

                getBinding().borderPackageLength.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_outlined_edittext
                    )
                getBinding().textPackageLengthText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.fontTitleBlack
                    )
                )

            }

        }

        // An invoice number is required if either the company-level or the customer-level flag
        // forces it.
        if ((customerInfo?.isForceAddingInvoiceNumberWhenAddingPackages == true)||(customerInfo?.isCustomerForceAddingInvoiceNumberWhenAddingPackages==true)) {
            if (getBinding().etInvoiceNumber.isEmpty()) {
                getBinding().etInvoiceNumber.makeInvalid()
                isValid = false
            } else {
                getBinding().etInvoiceNumber.makeValid()
            }
        }



        // The message is returned even when isValid is true, so callers should check isValid
        // first.
        return PackageValidationResult(msg, isValid)
    }
}
