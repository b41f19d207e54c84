package com.jaltato.customer.ui.customer.addShipment

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.CustomersPromo
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

class AddShipmentFragment : JaltaToFragment(),
    View.OnClickListener,
    OnDropDownItemClickListener,
    OnAddressBookEditClick,
    OnShipmentItemDeleteClick,
    BarcodeScanListener,
    ParcelTypeListListener,
    ConfirmationDialogActionListener,
    ThumbnailsListListener {

    /**
     * Read once when the fragment instance is created. Nothing here reloads it, so every role and
     * flag check below uses that snapshot.
     */
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()

    /**
     * Non-null only while the create-address dialog is shown. The ADDRESS branch does nothing
     * while it is null.
     */
    private var createAddressBinding: DialogCreateAddressBinding? = null

    private var selectedAddressBook: AddressBook? = null
    /**
     * Fallback pickup region, used only when selectedAddressBook has no address region. The
     * address book branches do not read it.
     */
    private var selectedAddressBookRegionId: Long? = null

    /**
     * Receiver destination for cost requests made after a service, vehicle or shipment type
     * change. Set from an address book entry or built from a chosen Village.
     */
    private var selectedReceiverAddress: Address? = null
    private var isDeliverToReceivingPoint: Boolean = false

    /**
     * Must be filled before a promo is picked: the PROMOS branch searches it, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var customersPromoListOrg: ArrayList<CustomersPromo>
    private var selectedServiceType: Lookup? = null
    /**
     * Must be set before any dropdown pick that requests a cost, since every
     * GetPackageCostRequestBody here reads its key.
     */
    private lateinit var selectedShipmentType: Lookup
    private var selectedVehicleType: Lookup? = null
    private var selectedCustomerPromo: Lookup? = null

    /**
     * Tracks whether the chosen promo's cost already covers the additional fees.
     */
    private var isAdditionalFeesIncludesInPromo = false

    private var selectedCodMethod: Lookup? = null


    /**
     * Dispatches a dropdown pick by its tag. Branches that change the receiver, service, vehicle
     * or shipment type recompute the cost, and the promo branch recomputes the fees.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            DropdownTag.ADDRESSBOOKNAME -> {
                binding.dropdownAddressBooks.rvDropdownList.collapse()
                binding.dropdownAddressBooks.rvDropdownList.setSelectedItem(item)

                binding.etReceiverName.clearEditTextFocus()

                if (item is AddressBook) {
                    binding.etReceiverName.setText((item as AddressBook).fullName)
                    binding.etReceiverPhone1.setText((item as AddressBook).phone1)
                    binding.etReceiverAddress.setText((item as AddressBook).address?.toStringAddress())
                    selectedReceiverAddress = (item as AddressBook).address
                    setSelectedReceiverAddressBook(item)

                    // Service types are refetched after the receiver changes, but only when both
                    // flags are true.
                    if (customerInfo?.isPricingPerServiceTypeEnabled == true
                        && customerInfo?.isEnabledCitiesForServiceTypes == true
                    ) {
                        callGetServiceTypes()
                    }

                    binding.etReceiverAddressDescription.setText((item as AddressBook).address?.addressLine1)

                    if ((item as AddressBook).businessName != null && (item as AddressBook).businessName?.isNotEmpty() == true) {
                        binding.etReceiverBusinessName.setText((item as AddressBook).businessName)
                    }

                    // Costs are shown to main customers, and to members unless hidden for them
                    if (customerInfo?.role == "MAIN" || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!)) {
                        // Additional fees are fetched only when the COD value field has content.
                        if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                            getAdditionalFees()
                        }

                        // Pickup region here comes from selectedAddressBook alone. The delivery
                        // region is the picked entry's, the same value just stored in
                        // selectedReceiverAddress.
                        getPackageCost(
                            GetPackageCostRequestBody(
                                pickUpAddressRegionCode = selectedAddressBook?.address?.regionID,
                                deliverAddressRegionCode = (item as AddressBook).address?.regionID,
                                parcelTypeCode = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                serviceTypeId = selectedServiceType?.key?.toLongOrNull() ?: null,
                                vehicleTypeId = selectedVehicleType?.key?.toLongOrNull() ?: null,
                                weight = getMaxWeight(),
                                shipmentType = selectedShipmentType.key,
                                isDeliverToReceivingPoint = isDeliverToReceivingPoint
                            )
                        )
                    }
                } else {
                    // A non-AddressBook item only fills the name field. The receiver address and
                    // cost stay as they were.
                    binding.etReceiverName.setText(item.toString())
                }
            }

            // Same flow as ADDRESSBOOKNAME, reached by looking the receiver up by phone.
            DropdownTag.ADDRESSBOOKPHONE -> {
                binding.dropdownPhoneAddressBooks.rvDropdownList.collapse()
                binding.dropdownPhoneAddressBooks.rvDropdownList.setSelectedItem(item)

                binding.etReceiverPhone1.clearEditTextFocus()

                if (item is AddressBook) {
                    binding.etReceiverName.setText((item as AddressBook).fullName)
                    binding.etReceiverPhone1.setText((item as AddressBook).phone1)
                    binding.etReceiverAddress.setText((item as AddressBook).address?.toStringAddress())
                    setSelectedReceiverAddressBook(item as AddressBook)

                    selectedReceiverAddress = (item as AddressBook).address

                    if (customerInfo?.isPricingPerServiceTypeEnabled == true
                        && customerInfo?.isEnabledCitiesForServiceTypes == true
                    ) {
                        callGetServiceTypes()
                    }

                    binding.etReceiverAddressDescription.setText((item as AddressBook).address?.addressLine1)

                    if ((item as AddressBook).businessName != null && (item as AddressBook).businessName?.isNotEmpty() == true) {
                        binding.etReceiverBusinessName.setText((item as AddressBook).businessName)
                    }

                    if (customerInfo?.role == "MAIN" || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!)) {
                        if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                            getAdditionalFees()
                        }

                        getPackageCost(
                            GetPackageCostRequestBody(
                                pickUpAddressRegionCode = selectedAddressBook?.address?.regionID,
                                deliverAddressRegionCode = (item as AddressBook).address?.regionID,
                                parcelTypeCode = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                serviceTypeId = selectedServiceType?.key?.toLongOrNull() ?: null,
                                vehicleTypeId = selectedVehicleType?.key?.toLongOrNull() ?: null,
                                weight = getMaxWeight(),
                                shipmentType = selectedShipmentType.key,
                                isDeliverToReceivingPoint = isDeliverToReceivingPoint
                            )
                        )
                    }
                } else {
                    binding.etReceiverPhone1.setText(item.toString())
                }
            }

            DropdownTag.ADDRESS -> {
                // Address dropdown of the create-address dialog, only while it is shown
                if (createAddressBinding != null) {
                    createAddressBinding!!.dropdownAddresses.rvDropdownList.collapse()
                    createAddressBinding!!.dropdownAddresses.rvDropdownList.setSelectedItem(item)
                    createAddressBinding!!.etAddress.clearEditTextFocus()
                    createAddressBinding!!.etAddress.setText(item.toString())
                }
            }

            DropdownTag.SERVICETYPES -> {
                if (item is Lookup) {
                    binding.etServiceTypes.editText.setText(item.value)
                    selectedServiceType = item
                }
                binding.dropdownServiceType.rvDropdownList.collapse()
                // Vehicle types depend on the chosen service type, so they are refetched after
                // each service type pick when per-service-type pricing is on.
                if (customerInfo?.isPricingPerServiceTypeEnabled!!) {
                    val serviceTypeId = selectedServiceType?.key?.toLongOrNull()
                    callGetVehicleTypes(
                        serviceTypeId!!
                    )
                }

                if (customerInfo?.role == "MAIN" || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!)) {
                    if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                        getAdditionalFees()
                    }

                    getPackageCost(
                        GetPackageCostRequestBody(
                            pickUpAddressRegionCode = selectedAddressBook?.address?.regionID
                                ?: selectedAddressBookRegionId,
                            deliverAddressRegionCode = selectedReceiverAddress?.regionID,
                            parcelTypeCode = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                            serviceTypeId = selectedServiceType?.key?.toLongOrNull() ?: null,
                            vehicleTypeId = selectedVehicleType?.key?.toLongOrNull() ?: null,
                            weight = getMaxWeight(),
                            shipmentType = selectedShipmentType.key,
                            isDeliverToReceivingPoint = isDeliverToReceivingPoint
                        )
                    )
                }
            }

            DropdownTag.VEHICLETYPES -> {
                if (item is Lookup) {
                    binding.etVehicleTypes.editText.setText(item.value)
                    selectedVehicleType = item
                }
                binding.dropdownVehicleType.rvDropdownList.collapse()

                if (customerInfo?.role == "MAIN" || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!)) {
                    if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                        getAdditionalFees()
                    }

                    getPackageCost(
                        GetPackageCostRequestBody(
                            pickUpAddressRegionCode = selectedAddressBook?.address?.regionID
                                ?: selectedAddressBookRegionId,
                            deliverAddressRegionCode = selectedReceiverAddress?.regionID,
                            parcelTypeCode = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                            serviceTypeId = selectedServiceType?.key?.toLongOrNull() ?: null,
                            vehicleTypeId = selectedVehicleType?.key?.toLongOrNull() ?: null,
                            weight = getMaxWeight(),
                            shipmentType = selectedShipmentType.key,
                            isDeliverToReceivingPoint = isDeliverToReceivingPoint
                        )
                    )
                }
            }

            DropdownTag.SHIPMENTTYPES -> {
                if (item is Lookup) {
                    binding.etShipmentTypes.editText.setText(item.value)
                    // Set before the cost request below, because that request reads
                    // selectedShipmentType.key and must carry the type just picked.
                    selectedShipmentType = item

                    // Unlike the other branches, this cost request is not gated by role or by the
                    // hide-cost setting.
                    getPackageCost(
                        GetPackageCostRequestBody(
                            pickUpAddressRegionCode = selectedAddressBook?.address?.regionID
                                ?: selectedAddressBookRegionId,
                            deliverAddressRegionCode = selectedReceiverAddress?.regionID,
                            parcelTypeCode = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                            serviceTypeId = selectedServiceType?.key?.toLongOrNull() ?: null,
                            vehicleTypeId = selectedVehicleType?.key?.toLongOrNull() ?: null,
                            weight = getMaxWeight(),
                            shipmentType = selectedShipmentType.key,
                            isDeliverToReceivingPoint = isDeliverToReceivingPoint
                        )
                    )

                    // Each shipment type sets which COD, receiver-pays, swap and COD-method views
                    // show. REGULAR keeps the COD container but hides the value field and the COD
                    // methods.
                    if (item.key == ShipmentTypes.REGULAR.value) {
                        binding.containerCodEditText.visibility = View.VISIBLE
                        binding.etCodValue.visibility = View.GONE

                        // The receiver-pays-cost switch is hidden for company 409
                        if (Helper.companyId == 409L)
                            binding.containerReceiverPaysCostSwitch.visibility = View.GONE
                        else
                            binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE

                        binding.containerSwapValues.visibility = View.GONE

                        binding.containerCodCollectionMethods.visibility = View.GONE

                        handleShowPrepaidCodMethod(true)

                        setTheLayout(false)
                    } else if (item.key == ShipmentTypes.COD.value) {
                        binding.containerCodEditText.visibility = View.VISIBLE
                        binding.etCodValue.visibility = View.VISIBLE
                        binding.containerReceiverPaysCostSwitch.visibility = View.GONE
                        binding.stretcherShipmentTypesDropdown.visibility = View.VISIBLE

                        binding.containerSwapValues.visibility = View.GONE

                        binding.containerCodCollectionMethods.visibility = View.VISIBLE

                        handleShowPrepaidCodMethod(false)

                        setTheLayout(false)
                    } else if (item.key == ShipmentTypes.BRING.value) {
                        // The collect and pay amounts are cleared and collect-from-receiver is
                        // reselected, so values from an earlier BRING or SWAP pick are not kept.
                        binding.etAmountToCollectFromReceiver.setText("")
                        binding.etAmountToPayToReceiver.setText("")

                        makeCollectFromReceiverSelected()

                        binding.containerCodEditText.visibility = View.GONE
                        binding.stretcherShipmentTypesDropdown.visibility = View.GONE

                        binding.containerSwapValues.visibility = View.VISIBLE

                        binding.containerCodCollectionMethods.visibility = View.VISIBLE

                        handleShowPrepaidCodMethod(true)

                        // BRING is the only type that passes true here.
                        setTheLayout(true)
                    } else if (item.key == ShipmentTypes.SWAP.value) {
                        binding.etAmountToCollectFromReceiver.setText("")
                        binding.etAmountToPayToReceiver.setText("")

                        makeCollectFromReceiverSelected()

                        binding.containerCodEditText.visibility = View.GONE
                        binding.stretcherShipmentTypesDropdown.visibility = View.GONE

                        binding.containerSwapValues.visibility = View.VISIBLE

                        binding.containerCodCollectionMethods.visibility = View.VISIBLE

                        handleShowPrepaidCodMethod(true)

                        setTheLayout(false)
                    }
                }
                // Collapses even when the item is not a Lookup.
                binding.dropdownShipmentType.rvDropdownList.collapse()
            }

            DropdownTag.RECEIVERADDRESS -> {
                if (item is Village) {
                    binding.dropdownReceiverAddress.rvDropdownList.collapse()
                    binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(item)

                    binding.etReceiverAddress.clearEditTextFocus()
                    binding.etReceiverAddress.setText(item.toString())

                    // Built from the Village alone. Country fields are empty strings and both
                    // address lines are null, so the description field is left as it was.
                    selectedReceiverAddress = Address(
                        countryName = "",
                        countryCode = "",
                        cityName = (item as Village).cityName,
                        cityID = (item as Village).cityID,
                        addressLine1 = null,
                        villageName = (item as Village).name,
                        villageID = (item as Village).id,
                        regionName = (item as Village).regionName,
                        regionID = (item as Village).regionID,
                        addressLine2 = null
                    )

                    if (customerInfo?.isPricingPerServiceTypeEnabled == true
                        && customerInfo?.isEnabledCitiesForServiceTypes == true
                    ) {
                        callGetServiceTypes()
                    }

                    if (customerInfo?.role == "MAIN" || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!)) {
                        if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                            getAdditionalFees()
                        }

                        getPackageCost(
                            GetPackageCostRequestBody(
                                pickUpAddressRegionCode = selectedAddressBook?.address?.regionID
                                    ?: selectedAddressBookRegionId,
                                deliverAddressRegionCode = (item as Village).regionID,
                                parcelTypeCode = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                serviceTypeId = selectedServiceType?.key?.toLongOrNull() ?: null,
                                vehicleTypeId = selectedVehicleType?.key?.toLongOrNull() ?: null,
                                weight = getMaxWeight(),
                                shipmentType = selectedShipmentType.key,
                                isDeliverToReceivingPoint = isDeliverToReceivingPoint
                            )
                        )

                        // Promos are refetched only inside the role gate, after the receiver
                        // region changes.
                        callGetCustomersPromo()
                    }
                }
            }

            DropdownTag.CODMETHODS -> {
                if (item is Lookup) {
                    binding.etCodMethods.editText.setText(item.value)
                    selectedCodMethod = item

                    // A COD method change refreshes only the additional fees, not the package
                    // cost.
                    if (customerInfo?.role == "MAIN" || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!)) {
                        if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                            getAdditionalFees()
                        }
                    }
                }
                binding.dropdownCodMethods.rvDropdownList.collapse()
            }

            DropdownTag.PROMOS -> {
                val promoLookupItem = item as? Lookup
                // Lookup keys are strings holding promo ids, so they are parsed to Int to match
                // CustomersPromo.id. If no promo matches, promo is null and fees are treated as
                // not included.
                if (promoLookupItem != null && promoLookupItem.key != "-1") {
                    val promo =
                        customersPromoListOrg.find { it.id == promoLookupItem.key!!.toInt() }
                    binding.etPromos.editText.setText(promoLookupItem.value)
                    selectedCustomerPromo = promoLookupItem

                    // Picking a promo resets the shown delivery cost to 0.0. This branch requests
                    // no package cost.
                    binding.tvPackageCost.text =
                        getStringForFragment(R.string.delivery_cost) + " 0.0"

                    // Stays false unless the matched promo says its cost includes the additional
                    // fees. The "-1" entry resets it to false.
                    isAdditionalFeesIncludesInPromo = promo?.isAdditionalFeesIncludedInCost == true

                    // Fees are refetched on every promo change, with no role check and no check on
                    // the COD value field.
                    getAdditionalFees()
                } else if (promoLookupItem != null && promoLookupItem.key == "-1") {
                    // The "-1" entry clears the promo and is shown highlighted
                    val spannableString2 = SpannableString(promoLookupItem.value)
                    spannableString2.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.inProgressOrange
                            )
                        ),
                        0,
                        promoLookupItem.value?.length ?: 0,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.etPromos.editText.setText(spannableString2)
                    // Null means no promo is applied.
                    selectedCustomerPromo = null

                    isAdditionalFeesIncludesInPromo = false

                    getAdditionalFees()
                }
                binding.dropdownPromos.rvDropdownList.collapse()
            }

            else -> {}
        }
    }

}
