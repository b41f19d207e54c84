package com.jaltato.customer.ui.customer.addShipment

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.jakewharton.rxbinding4.widget.RxTextView
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener, OnDropDownItemClickListener,
    OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener,
    ParcelTypeListListener, ConfirmationDialogActionListener, ThumbnailsListListener {
    var packageToEdit: Package? = null
    private lateinit var selectedShipmentType: Lookup
    internal var selectedVehicleType: Lookup? = null
    internal var selectedServiceType: Lookup? = null
    private var packageToClone: Package? = null
    internal var selectedAddressBook: AddressBook? = null
    private var selectedReceiverAddress: Address? = null
    private var selectedAddressBookRegionId: Long? = null
    private var isEditDataFilled = false
    private var isCloneDataFilled = false
    internal var isDeliverToReceivingPoint = false
    private val customerInfo = SharedPreferenceWrapper.getCustomerInfo()
    private var isReceiverPhone1Changed = false
    private var isReceiverPhone2Changed = false
    private var initialReceiverPhone1: String? = null
    private var initialReceiverPhone2: String? = null
    private var width: Double? = null
    private var height: Double? = null
    private var length: Double? = null
    private var volumetricWeight: Double? = null
    private var weight: String = ""

    private fun addTextChangeListeners() {
        RxTextView.textChanges(binding.etReceiverName.editText!!)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                // Searches only while the field has focus; text that changes while unfocused, or
                // empty text, collapses the dropdown instead.
                if (binding.etReceiverName.editText!!.hasFocus() && it.isNotEmpty()) {
                    binding.dropdownAddressBooks.rvDropdownList.setSelectedItem(null)
                    searchReceiverBooks(it.toString(), DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK)
                } else {
                    // debounce delivers on a background scheduler, so view changes are posted back
                    // to the UI thread.
                    requireActivity().runOnUiThread {
                        binding.dropdownAddressBooks.rvDropdownList.collapse()
                    }
                }
            }, { it.printStackTrace() })

        RxTextView.textChanges(binding.etReceiverPhone1.editText!!)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                if (binding.etReceiverPhone1.editText!!.hasFocus() && it.isNotEmpty()) {
                    binding.dropdownAddressBooks.rvDropdownList.setSelectedItem(null)
                    // Editing the phone drops the chosen address book, unlike editing the name.
                    resetSelectedReceiverAddressBook()
                    searchReceiverBooks(
                        it.toString(), DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK
                    )
                } else {
                    requireActivity().runOnUiThread {
                        binding.dropdownAddressBooks.rvDropdownList.collapse()
                    }
                }
            }, { it.printStackTrace() })

        RxTextView.textChanges(binding.etReceiverAddress.editText!!)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                if (binding.etReceiverAddress.editText!!.hasFocus() && it.isNotEmpty()) {
                    requireActivity().runOnUiThread {
                        binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(null)
                        // Clearing the chosen address and address book keeps their region IDs out
                        // of the next cost request.
                        selectedReceiverAddress = null
                        resetSelectedReceiverAddressBook()
                        searchVillages(
                            it.toString(),
                            (binding.dropdownReceiverAddress.rvDropdownList.adapter as DropdownListAdapter).tag
                        )
                    }
                } else {
                    requireActivity().runOnUiThread {
                        binding.dropdownReceiverAddress.rvDropdownList.collapse()
                    }
                }
            }, { it.printStackTrace() })

        RxTextView.textChanges(binding.etPackageContent)
            .subscribe({
                // Palestine allows a longer package content description
                val maxLength = if (Helper.getAppCountryCode() == "PS") {
                    400
                } else {
                    50
                }

                // For example, with a limit of 50 and 12 characters typed, this shows "38"
                // followed by the characters-left text.
                binding.tvRemainingCharactersForPackageContent.text =
                    "${maxLength - it.length} ${getStringForFragment(R.string.characters_left)}"
                // The filter is set again on every change, so it follows the country limit that is
                // current at that moment.
                binding.etPackageContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }, { it.printStackTrace() })

        // The !! throws when customerInfo is null or its flag is null.
        if (customerInfo?.isEnablePricingPerkg!!) {
            binding.etPackageWeight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    weight = s.toString()
                    // This request is skipped only while both an edited and a cloned package are
                    // set and neither has finished filling the form.
                    if ((packageToEdit != null && isEditDataFilled) || packageToEdit == null ||
                        (packageToClone != null && isCloneDataFilled) || packageToClone == null
                    ) {
                        getPackageCost(
                            GetPackageCostRequestBody(
                                selectedAddressBookRegionId ?: selectedAddressBook?.address?.regionID,
                                selectedReceiverAddress?.regionID ?: packageToEdit?.destinationAddressID,
                                (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id
                                    ?: packageToEdit?.parcelTypeID,
                                selectedServiceType?.key?.toLongOrNull() ?: packageToEdit?.serviceTypeId,
                                selectedVehicleType?.key?.toLongOrNull() ?: packageToEdit?.vehicleTypeId,
                                maxWeight ?: packageToEdit?.weight,
                                selectedShipmentType.key,
                                isDeliverToReceivingPoint
                            )
                        )
                    }
                }
            })
        }

        // A null flag counts as disabled here.
        if (customerInfo?.isEnableVolumetricWeight == true) {
            binding.etPackageWidth.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    width = s.toString().toDoubleOrNull()
                    calculateVolumetricWeight()
                }
            })

            binding.etPackageHeight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    height = s.toString().toDoubleOrNull()
                    calculateVolumetricWeight()
                }
            })

            binding.etPackageLength.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    length = s.toString().toDoubleOrNull()
                    calculateVolumetricWeight()
                }
            })
        }
        binding.etReceiverPhone1.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val current = s?.toString() ?: ""
                // With a null initial value, any text, even an empty one, counts as changed,
                // because "" differs from null.
                isReceiverPhone1Changed = current != initialReceiverPhone1
            }
        })

        binding.etBackupMobile.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val current = s?.toString() ?: ""
                isReceiverPhone2Changed = current != initialReceiverPhone2
            }
        })
    }
    private fun calculateVolumetricWeight() {
        // Runs only once all three dimensions parse as numbers; a blank or non-numeric field hides
        // the label and sends no cost request.
        if (width != null && height != null && length != null) {

            binding.containerVolumetricWeightLabel.visibility = View.VISIBLE
            // For example, 50 × 40 × 30 = 60000, and 60000 / 5000 gives 12.0.
            volumetricWeight = (width!! * length!! * height!!) / 5000

            // Rounds to two decimals: 1.23456 becomes 123.456, then 123, then 1.23.
            volumetricWeight = (volumetricWeight!! * 100).roundToInt().toDouble() / 100

            binding.tvVolumetricWeight.text =
                "${getString(R.string.volumetric_weight)}: $volumetricWeight"

            // Same guard as the weight listener: the request is skipped only while both an edited
            // and a cloned package are set and neither has finished filling the form.
            if ((packageToEdit != null && isEditDataFilled) || packageToEdit == null ||
                (packageToClone != null && isCloneDataFilled) || packageToClone == null
            ) {
                getPackageCost(
                    GetPackageCostRequestBody(
                        selectedAddressBookRegionId ?: selectedAddressBook?.address?.regionID,
                        selectedReceiverAddress?.regionID ?: packageToEdit?.destinationAddressID,
                        (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                        selectedServiceType?.key?.toLongOrNull(),
                        selectedVehicleType?.key?.toLongOrNull(),
                        maxWeight,
                        selectedShipmentType.key,
                        isDeliverToReceivingPoint
                    )
                )
            }
        } else {
            binding.containerVolumetricWeightLabel.visibility = View.GONE
        }
    }

}
