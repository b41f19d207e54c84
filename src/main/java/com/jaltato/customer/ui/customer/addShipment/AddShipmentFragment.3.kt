package com.jaltato.customer.ui.customer.addShipment

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.SubPackage
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlin.math.abs

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener,
    OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener,
    ParcelTypeListListener,
    ConfirmationDialogActionListener, ThumbnailsListListener {

    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()

    internal var loadedImagesList: ArrayList<LoadedImage> = ArrayList()
    internal val newItemViews: MutableList<View> = ArrayList()
    internal var addedSubPackages: ArrayList<SubPackage> = ArrayList()
    private val newSubPackageViews: MutableList<View> = ArrayList()
    private var cost: Double? = null
    private lateinit var selectedShipmentType: Lookup
    private var selectedPaymentType: String? = null
    private var selectedPaymentTypeId: Long? = null
    private var selectedAddressBookRegionId: Long? = null
    private var selectedReceiverAddress: Address? = null
    private var selectedDestinationLocationOnMap: LatLng? = null
    private lateinit var shipmentTypesList: ArrayList<Lookup>
    private lateinit var serviceTypesList: ArrayList<Lookup>
    internal var selectedServiceType: Lookup? = null
    private var attachmentsCount: Int? = 0
    private var isCloneDataFilled = false
    private var weight: String = ""
    private var width: Double? = null
    private var length: Double? = null
    private var height: Double? = null

    private var initialReceiverPhone1: String? = null
    private var initialReceiverPhone2: String? = null

    internal var packageToEdit: Package? = null

    // Fills the form with the data of the package being cloned.
    private fun fillClonePackageData(packageObj: Package) {

        // Runs first and throws if the origin address or its regionID is null, so a package
        // without one fails before any field is filled.
        selectedAddressBookRegionId = packageObj.originAddress?.regionID!!


        // Only a non-null, empty business name shows the plain person name. Any other value is
        // joined as "name - business", e.g. "A - B".
        if (packageObj.businessSenderName != null && packageObj.businessSenderName.isEmpty()) {

            // For BRING shipments the sender and receiver roles are swapped. The sender card shows
            // the receiver's name, phone and address, and the receiver fields show the sender's.
            if (packageObj.shipmentType == ShipmentTypes.BRING.value) {
                binding.textSelectedSenderAddressName.text = packageObj.receiverName
            } else {
                binding.textSelectedSenderAddressName.text = packageObj.senderName
            }

        } else {
            if (packageObj.shipmentType == ShipmentTypes.BRING.value) {
                binding.textSelectedSenderAddressName.text =
                    packageObj.receiverName + " - " + packageObj.businessReceiverName
            } else
                binding.textSelectedSenderAddressName.text =
                    packageObj.senderName + " - " + packageObj.businessSenderName
        }


        attachmentsCount = packageObj.attachmentsCount
        binding.switchIsDeliverToReceivingPoint.isChecked =
            packageObj.isDeliverToReceivingPoint ?: false
        if (packageObj.shipmentType == ShipmentTypes.BRING.value) {
            binding.textSelectedSenderAddressAddress.text =
                packageObj.destinationAddress?.toStringAddress()
        } else {
            binding.textSelectedSenderAddressAddress.text =
                packageObj.originAddress?.toStringAddress()
        }

        if (packageObj.shipmentType == ShipmentTypes.BRING.value) {

            binding.etReceiverName.setText(
                packageObj.senderName
            )

            // With international numbers enabled, a phone starting with "+" or "00" goes through
            // handlePhoneNumber; other numbers are set as typed. The !! throws here if the flag or
            // the phone is null.
            if (customerInfo?.isSupportInternationalPhoneNumbers!!) {

                if (!packageObj.senderPhone?.startsWith("+")!! && !packageObj.senderPhone?.startsWith(
                        "00"
                    )!!
                ) {
                    binding.etReceiverPhone1.setText(packageObj.senderPhone)

                } else {
                    handlePhoneNumber(packageObj.senderPhone)
                }

            } else {
                binding.etReceiverPhone1.setText(packageObj.senderPhone)

            }
        } else {

            binding.etReceiverName.setText(
                packageObj.receiverName
            )
            if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
                if (!packageObj.receiverPhone?.startsWith("+")!! && !packageObj.receiverPhone?.startsWith(
                        "00"
                    )!!
                ) {
                    binding.etReceiverPhone1.setText(packageObj.receiverPhone)

                } else {
                    handlePhoneNumber(packageObj.receiverPhone)
                }

            } else {
                binding.etReceiverPhone1.setText(packageObj.receiverPhone)
            }
        }

        // For BRING the origin address is the receiver address; otherwise the destination is. The
        // receiving-point switch is hidden for BRING, and otherwise shown only when
        // isReceivingPointEnabled is true (null hides it).
        if (packageObj.shipmentType == ShipmentTypes.BRING.value) {
            selectedReceiverAddress = packageObj.originAddress
            binding.etReceiverAddress.setText(
                packageObj.originAddress.toString()
            )
            binding.etReceiverAddressDescription.setText(
                packageObj.originAddress.addressLine1
            )
            binding.containerSwitchIsDeliverToReceivingPoint.visibility =
                View.GONE
        } else {
            selectedReceiverAddress = packageObj.destinationAddress
            binding.etReceiverAddress.setText(
                packageObj.destinationAddress.toString()
            )
            binding.etReceiverAddressDescription.setText(
                packageObj.destinationAddress!!.addressLine1
            )

            if (customerInfo?.isReceivingPointEnabled != true) {
                binding.containerSwitchIsDeliverToReceivingPoint.visibility =
                    View.GONE
            } else {
                binding.containerSwitchIsDeliverToReceivingPoint.visibility =
                    View.VISIBLE
            }
            binding.etReceiverNationalAddress.setText(
                packageObj.destinationAddress.nationalAddress
            )
        }


        // A coordinate of 0.0 counts as unset. The green marker and the map location are applied
        // only when both latitude and longitude are non-null and non-zero.
        if (selectedReceiverAddress?.latitude != null && selectedReceiverAddress?.latitude != 0.0 && selectedReceiverAddress?.longitude != null && selectedReceiverAddress?.longitude != 0.0) {

            binding.imageViewMarker.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_location_green
                )
            )

            selectedDestinationLocationOnMap = LatLng(
                selectedReceiverAddress?.latitude!!,
                selectedReceiverAddress?.longitude!!
            )
        }

        if (packageObj.receiverPhone2 != null && packageObj.receiverPhone2.isNotEmpty()) {
            binding.etBackupMobile.setText(packageObj.receiverPhone2)
            showBackupMobileField()
        }


        if (packageObj.businessReceiverName != null && packageObj.businessReceiverName.isNotEmpty() && packageObj.shipmentType != ShipmentTypes.BRING.value) {
            handleOnCompanySelectorClick()
            binding.etReceiverBusinessName.setText(
                packageObj.businessReceiverName
            )
        }



        // When adding payment types is disabled, the payment type is matched by its name;
        // otherwise it is matched by paymentTypeId.
        if (!customerInfo?.isAddingPaymentTypesEnabled!!) {
            callGetPaymentTypes(null, packageObj.paymentType)

            selectedPaymentType = packageObj.paymentType
        } else {
            callGetPaymentTypes(packageObj.paymentTypeId)

            selectedPaymentTypeId = packageObj.paymentTypeId
        }


        // Matches the package's shipmentType against the loaded list first. Otherwise it builds a
        // Lookup through ShipmentTypes.valueOf, which throws unless shipmentType is an enum
        // constant name. A null shipmentType makes the final cast throw.
        selectedShipmentType = (shipmentTypesList.firstOrNull { lookup ->
            lookup.key == packageObj.shipmentType
        } ?: packageObj.shipmentType?.let {
            Lookup(
                key = it, value = ShipmentTypes.valueOf(packageObj.shipmentType).value
            )
        }) as Lookup
        if (packageObj.shipmentType == ShipmentTypes.COD.value) {

            binding.etShipmentTypes.setText(selectedShipmentType.value)
            binding.etCodValue.setText(packageObj.cod?.let { Helper.format(it) })
            handleShowPrepaidCodMethod(false)
            binding.containerCodCollectionMethods.visibility = View.VISIBLE

        } else if (packageObj.shipmentType == ShipmentTypes.REGULAR.value) {
            binding.etCodValue.visibility = View.GONE
            if (Helper.companyId == 409L) {
                binding.containerReceiverPaysCostSwitch.visibility = View.GONE
            } else {
                binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
            }

            binding.etShipmentTypes.setText(selectedShipmentType.value)
            binding.switchReceiverPaysCost.isChecked = packageObj.isReceiverPayCost ?: false
            binding.etCodValue.setText("")
            handleShowPrepaidCodMethod(false)
            binding.containerCodCollectionMethods.visibility = View.GONE
        } else if (packageObj.shipmentType == ShipmentTypes.SWAP.value || packageObj.shipmentType == ShipmentTypes.BRING.value) {
            binding.etShipmentTypes.setText((selectedShipmentType.value))
            binding.containerCodEditText.visibility = View.GONE
            binding.stretcherShipmentTypesDropdown.visibility = View.GONE
            if (packageObj.shipmentType == ShipmentTypes.BRING.value) {
                setTheLayout(true)
            }

            // The sign of cod picks the swap direction. A positive value collects from the
            // receiver, a negative one pays the receiver its absolute value (cod -25.0 shows
            // "25.0"), and zero collects "0". A null cod leaves the swap fields untouched.
            if (packageObj.cod != null) {
                if (packageObj.cod!! > 0) {
                    makeCollectFromReceiverSelected()

                    binding.containerSwapValues.visibility = View.VISIBLE
                    binding.etAmountToCollectFromReceiver.setText(
                        abs(packageObj.cod!!).toString()
                    )
                } else if (packageObj.cod!! < 0) {
                    makePayToReceiverSelected()

                    binding.containerSwapValues.visibility = View.VISIBLE
                    binding.etAmountToPayToReceiver.setText(
                        abs(
                            packageObj.cod!!
                        ).toString()
                    )
                } else {
                    makeCollectFromReceiverSelected()

                    binding.containerSwapValues.visibility = View.VISIBLE
                    binding.etAmountToCollectFromReceiver.setText("0")
                }
            }
            handleShowPrepaidCodMethod(false)
            binding.containerCodCollectionMethods.visibility = View.VISIBLE
        }

        // Only an explicit false matches the service type from the local list by key. True or null
        // fetches it by serviceTypeId.
        if (customerInfo?.isPricingPerServiceTypeEnabled == false) {
            selectedServiceType = serviceTypesList.firstOrNull { lookup ->
                lookup.key == packageObj.serviceType
            }
            binding.etServiceTypes.setText((selectedServiceType?.value))
        } else {
            callGetServiceTypes(packageObj.serviceTypeId)
        }
        // The invoice number is never carried over from the cloned package.
        binding.etInvoiceNumber.setText("")

        // A quantity of zero or less keeps the current item count text.
        if (packageObj.quantity != null && packageObj.quantity!! > 0) {
            binding.textShipmentItemsCount.text = packageObj.quantity.toString()
        }

        if (packageObj.notes != null && packageObj.notes.isNotEmpty()) {
            binding.etNotes.setText(packageObj.notes)
        }
        binding.switchContainsHazardousMaterials.isChecked =
            packageObj.isHazardousMaterial ?: false
        binding.switchNeedsWrapping.isChecked = packageObj.isNeedPackaging ?: false
        binding.switchIsFragile.isChecked = packageObj.isFragile ?: false

        if (packageObj.description != null && packageObj.description.isNotEmpty()) {
            binding.etPackageContent.setText(packageObj.description)
        }

        if (packageObj.customerNotes != null && packageObj.customerNotes.isNotEmpty()) {
            binding.etPrivateNotes.setText(packageObj.customerNotes)
        }

        weight = packageObj.weight.toString()
        width = packageObj.width
        length = packageObj.length
        height = packageObj.height
        binding.etPackageWeight.setText(packageObj.weight.toString())
        binding.etPackageWidth.setText(packageObj.width.toString())
        binding.etPackageLength.setText(packageObj.length.toString())
        binding.etPackageHeight.setText(packageObj.height.toString())
        binding.etReceiverAddressLink.setText(packageObj.destinationAddress?.geoGraphUrl)
        Log.d("LINK", binding.etReceiverAddressLink.text)

        if (packageObj.cost != null) {
            binding.containerPackageCost.visibility = View.VISIBLE
            binding.tvPackageCost.text =
                "${getStringForFragment(R.string.delivery_cost)} ${packageObj.cost}"

            cost = packageObj.cost
        }

        // Any phoneType other than "MOBILE" or "TELEPHONE" leaves the phone type selection as it
        // is.
        if (packageObj.phoneType == "MOBILE") {

            makeMobileTypeSelected()

        } else if (packageObj.phoneType == "TELEPHONE") {

            makeTelephoneTypeSelected()
        }

        // One item view is created per packageItemsToDeliverList entry before fillDataInComponent
        // runs. The list is cleared first so view count and item count match.
        if (customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            binding.iconAddItem.visibility = View.VISIBLE
            binding.containerPackageContent.visibility = View.GONE
            binding.addButton.visibility = View.VISIBLE
            if (packageObj.packageItemsToDeliverList != null) {
                newItemViews.clear()

                val packageItems = packageObj.packageItemsToDeliverList!!
                for (itemNumber in 0 until packageItems.size) {
                    addNewItem()
                }
                fillDataInComponent(packageObj)
            }
        } else {
            binding.iconAddItem.visibility = View.GONE
            binding.containerPackageContent.visibility = View.VISIBLE
            binding.addButton.visibility = View.GONE
        }



        // addedSubPackages becomes the same list object as packageObj.subPackages, so changes to
        // one show in the other. The views are rebuilt one per sub-package before they are filled.
        if (customerInfo?.isSupportSubPkgs!!) {
            binding.containerCreateSubPackages.visibility = View.VISIBLE
            binding.buttonAddSubPackage.visibility = View.VISIBLE
            if (packageObj.subPackages != null) {
                addedSubPackages = packageObj.subPackages
                newSubPackageViews.clear()
                for (itemNumber in 0 until packageObj.subPackages.size) {
                    addNewSubPackage(false)
                }

                fillSubPackagesDataInComponent(packageObj)
            }
        } else {
            binding.containerCreateSubPackages.visibility = View.GONE
            binding.buttonAddSubPackage.visibility = View.GONE
        }

        // The cost is shown for the MAIN role, and for MEMBER only when costs are not hidden for
        // members. Additional fees also need isSupportAdditionalFees, and services fees need a
        // non-null otherRateFee.
        if (customerInfo?.role == "MAIN"
            || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!)) {
            if (customerInfo?.isSupportAdditionalFees!!) {
                binding.containerAdditionalFees.visibility = View.VISIBLE
                binding.tvAdditionalCodFeesValue.setText(packageObj.additionalCodFee.toString())
                binding.tvInsurenceValue.setText(packageObj.insuranceFee.toString())
                binding.switchIsInsurence.isChecked = packageObj.isInsured ?: false

                if (packageObj.otherRateFee != null) {
                    binding.containerServicesFees.visibility = View.VISIBLE
                    binding.tvServicesFeesValue.setText(packageObj.otherRateFee.toString())

                }
            }
            binding.containerPackageCost.visibility = View.VISIBLE
            binding.tvPackageCost.text =
                "${getStringForFragment(R.string.delivery_cost)} ${packageObj.cost}"

            cost = packageObj.cost

        }


        // Attachments are appended to loadedImagesList, each URL serving as both the Uri and the
        // stored string. The adapter is then refreshed with the whole list.
        if (!packageObj.attachmentsUrlList.isNullOrEmpty()) {
            for (attachmentUrl in packageObj.attachmentsUrlList) {
                val loadedImage = LoadedImage(Uri.parse(attachmentUrl), attachmentUrl)
                loadedImagesList.add(loadedImage)
            }
            (binding.rvThumbnails.adapter as? ThumbnailsAdapter)?.updateData(loadedImagesList)
            binding.containerThumbnails.visibility = View.VISIBLE
        }

        // CN and CRN come from packageToEdit, not from the cloned packageObj.
        binding.etCn.editText!!.setText(packageToEdit?.cn)
        binding.etCrn.editText!!.setText(packageToEdit?.crn)
        // These run after the earlier branches, so their values replace the service type and
        // package content text set above.
        binding.etServiceTypes.setText(packageObj.serviceType)
        binding.etVehicleTypes.setText(packageObj.vehicleTypeName)
        binding.etPackageContent.setText(packageObj.description)
        isCloneDataFilled = true

        // With promos enabled, the cost label is reset to "0.0" in both branches. A package with a
        // promo name requests promos with its promoId.
        if (customerInfo?.isEnableCustomerPromo == true) {
            binding.containerCustomerPromo.visibility = View.VISIBLE
            if (packageObj.promoName != null) {
                callGetCustomersPromo(packageObj.promoId)
                binding.tvPackageCost.text =
                    getStringForFragment(R.string.delivery_cost) + " " + "0.0"

            } else {
                callGetCustomersPromo()
                binding.tvPackageCost.text =
                    getStringForFragment(R.string.delivery_cost) + " " + "0.0"

            }

        } else {
            binding.containerCustomerPromo.visibility = View.GONE
        }

        // Captured last, after every setText and handlePhoneNumber call, so both values hold the
        // phones exactly as the form was filled.
        initialReceiverPhone1 = binding.etReceiverPhone1.editText?.text.toString()
        initialReceiverPhone2 = binding.etBackupMobile.editText?.text.toString()
    }
}
