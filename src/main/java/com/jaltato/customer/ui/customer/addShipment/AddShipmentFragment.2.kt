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

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener, OnDropDownItemClickListener, OnAddressBookEditClick,
    OnShipmentItemDeleteClick, BarcodeScanListener, ParcelTypeListListener, ConfirmationDialogActionListener,
    ThumbnailsListListener {

    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()

    private var selectedReceiverAddress: Address? = null

    private lateinit var shipmentTypesList: ArrayList<Lookup>

    var selectedServiceType: Lookup? = null

    private lateinit var selectedShipmentType: Lookup

    private lateinit var serviceTypesList: ArrayList<Lookup>

    var loadedImagesList: ArrayList<LoadedImage> = arrayListOf()

    private var isEditDataFilled: Boolean = false

    val newItemViews = mutableListOf<View>()
    var addedSubPackages = arrayListOf<SubPackage>()
    private val newSubPackageViews = mutableListOf<View>()

    var packageToEdit: Package? = null

    private var attachmentsCount: Int? = 0
    private var isYaqout: Boolean = false

    private var cost: Double? = null

    private var weight: String = ""

    private var width: Double? = null
    private var height: Double? = null
    private var length: Double? = null

    private var initialReceiverPhone1: String? = null
    private var initialReceiverPhone2: String? = null

    private var selectedPaymentType: String? = null

    private var selectedPaymentTypeId: Long? = null

    private var selectedAddressBookRegionId: Long? = null

    private var selectedDestinationLocationOnMap: LatLng? = null


    // Fills the form with the data of a package that is being edited.
    private fun fillPackageData(pkg: Package) {
        // Requires pkg.originAddress and its regionID to be non-null; the double-bang throws
        // otherwise, before any field of the form is filled.
        selectedAddressBookRegionId = pkg.originAddress?.regionID!!


        // A non-null but empty business sender name shows only the person's name. Any other value
        // shows "name - business name". For BRING the receiver's fields fill the sender slot
        // because the roles are swapped.
        if(pkg.businessSenderName!=null&&pkg.businessSenderName!!.isEmpty()){
            if (pkg.shipmentType == ShipmentTypes.BRING.value)
                binding.textSelectedSenderAddressName.setText(pkg.receiverName)
            else
                binding.textSelectedSenderAddressName.setText(pkg.senderName)
        }else{
            if (pkg.shipmentType == ShipmentTypes.BRING.value)
                binding.textSelectedSenderAddressName.setText(pkg.receiverName.toString() +" - "+pkg.businessReceiverName)
            else
                binding.textSelectedSenderAddressName.setText(pkg.senderName.toString() +" - "+pkg.businessSenderName)
        }

        attachmentsCount = pkg.attachmentsCount

        binding.switchIsDeliverToReceivingPoint.isChecked = pkg.isDeliverToReceivingPoint ?: false

        // BRING swaps roles: the sender section shows the destination address, and the receiver
        // section below shows the origin address.
        if (pkg.shipmentType == ShipmentTypes.BRING.value)
            binding.textSelectedSenderAddressAddress.setText(pkg.destinationAddress?.toStringAddress())
        else
            binding.textSelectedSenderAddressAddress.setText(pkg.originAddress?.toStringAddress())

        if (pkg.shipmentType == ShipmentTypes.BRING.value) {
            binding.etReceiverName.setText(pkg.senderName)
            // With international numbers enabled, a phone starting with "+" or "00" goes through
            // handlePhoneNumber and any other phone is set as is. The phone must be non-null here,
            // or the double-bang throws.
            if(customerInfo?.isSupportInternationalPhoneNumbers!!){
                if(!pkg.senderPhone?.startsWith("+")!! && !pkg.senderPhone?.startsWith("00")!!){
                    binding.etReceiverPhone1.setText(pkg.senderPhone)
                }else{
                    handlePhoneNumber(pkg.senderPhone)
                }
            }else{
                binding.etReceiverPhone1.setText(pkg.senderPhone)
            }

        } else {
            binding.etReceiverName.setText(pkg.receiverName)
            if(customerInfo?.isSupportInternationalPhoneNumbers!!){
                if(!pkg.receiverPhone?.startsWith("+")!! && !pkg.receiverPhone?.startsWith("00")!!){
                    binding.etReceiverPhone1.setText(pkg.receiverPhone)
                }else{
                    handlePhoneNumber(pkg.receiverPhone)
                }
            }else{
                binding.etReceiverPhone1.setText(pkg.receiverPhone)
            }

        }

        // Same role swap as above. For BRING the receiving-point switch is always hidden; for
        // other types it follows isReceivingPointEnabled.
        if (pkg.shipmentType == ShipmentTypes.BRING.value) {
            selectedReceiverAddress = pkg.originAddress
            binding.etReceiverAddress.setText(pkg.originAddress!!.toString())
            binding.etReceiverAddressDescription.setText(pkg.originAddress!!.addressLine1)
            binding.containerSwitchIsDeliverToReceivingPoint.visibility = View.GONE
        } else {
            selectedReceiverAddress = pkg.destinationAddress
            binding.etReceiverAddress.setText(pkg.destinationAddress.toString())
            binding.etReceiverAddressDescription.setText(pkg.destinationAddress!!.addressLine1)
            binding.etReceiverNationalAddress.setText(pkg.destinationAddress!!.nationalAddress)

            if(customerInfo?.isReceivingPointEnabled == true){
                binding.containerSwitchIsDeliverToReceivingPoint.visibility = View.VISIBLE
            }else{
                binding.containerSwitchIsDeliverToReceivingPoint.visibility = View.GONE
            }
        }
        // A coordinate of 0.0 counts as unset, so the green marker and stored map location are set
        // only when both latitude and longitude are non-null and non-zero.
        if(selectedReceiverAddress?.latitude != null && selectedReceiverAddress?.latitude != 0.0 &&
            selectedReceiverAddress?.longitude != null && selectedReceiverAddress?.longitude!=0.0){
            binding.imageViewMarker
                .setImageDrawable(ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_location_green)
                )
            selectedDestinationLocationOnMap = LatLng(
                selectedReceiverAddress?.latitude!!,
                selectedReceiverAddress?.longitude!!)

        }

        if (pkg.receiverPhone2 != null && pkg.receiverPhone2!!.isNotEmpty()) {
            binding.etBackupMobile.setText(pkg.receiverPhone2)
            showBackupMobileField()
        }

        // The business receiver name is restored only for non-BRING shipments, after the company
        // selector is switched on.
        if (pkg.businessReceiverName != null && pkg.businessReceiverName!!.isNotEmpty()) {
            if (pkg.shipmentType != ShipmentTypes.BRING.value) {
                handleOnCompanySelectorClick()
                binding.etReceiverBusinessName.setText(pkg.businessReceiverName)
            }
        }

        // Payment type is matched by name when adding payment types is disabled, and by id
        // otherwise.
        if (!customerInfo?.isAddingPaymentTypesEnabled!!) {
            callGetPaymentTypes(null,pkg.paymentType)
            selectedPaymentType = pkg.paymentType
        } else {
            callGetPaymentTypes(pkg.paymentTypeId)
            selectedPaymentTypeId = pkg.paymentTypeId
        }

        // Uses the loaded list entry when one matches. Otherwise it builds a Lookup from the enum,
        // which needs pkg.shipmentType to equal a ShipmentTypes constant name. The cast throws if
        // shipmentType is null and nothing matched.
        selectedShipmentType = (shipmentTypesList.firstOrNull { it.key == pkg.shipmentType }
            ?: pkg.shipmentType?.let {
                Lookup(
                    pkg.shipmentType!!,
                    ShipmentTypes.valueOf(pkg.shipmentType!!).value
                )
            }) as Lookup

        when (pkg.shipmentType) {

            ShipmentTypes.COD.value -> {
                binding.etShipmentTypes.setText(selectedShipmentType.value);
                binding.etCodValue.setText(pkg.cod?.let { Helper.format(it) });
                handleShowPrepaidCodMethod(false)
                binding.containerCodCollectionMethods.visibility = View.VISIBLE
            }

            ShipmentTypes.REGULAR.value -> {
                binding.etCodValue.visibility = View.GONE
                // The receiver-pays-cost switch is hidden for this company
                if(Helper.getCompanyId() == 409L){
                    binding.containerReceiverPaysCostSwitch.visibility = View.GONE
                }else{
                    binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
                }
                binding.etShipmentTypes.setText(selectedShipmentType.value);
                binding.switchReceiverPaysCost.isChecked = pkg.isReceiverPayCost ?: false
                binding.etCodValue.setText("")
                handleShowPrepaidCodMethod(false)
                binding.containerCodCollectionMethods.visibility = View.GONE
            }

            // SWAP and BRING share this branch. The sign of cod gives the direction: positive
            // means collect from the receiver, negative means pay the receiver, and the absolute
            // value is shown. For example, cod -25.0 selects pay-to-receiver and shows 25.0. Zero
            // selects collect with "0", and a null cod leaves the swap values hidden.
            ShipmentTypes.SWAP.value,

            ShipmentTypes.BRING.value -> {
                binding.etShipmentTypes.setText(selectedShipmentType.value);
                binding.containerCodEditText.visibility = View.GONE
                binding.stretcherShipmentTypesDropdown.visibility = View.GONE
                if(pkg.shipmentType == ShipmentTypes.BRING.value){
                    setTheLayout(true)
                }
                if(pkg.cod != null){
                    if(pkg.cod!! > 0.0 ){
                        makeCollectFromReceiverSelected()
                        binding.containerSwapValues.visibility = View.VISIBLE
                        binding.etAmountToCollectFromReceiver.setText(abs(pkg.cod!!).toString())
                    }else if(pkg.cod!! < 0.0){
                        makePayToReceiverSelected()
                        binding.containerSwapValues.visibility = View.VISIBLE
                        binding.etAmountToPayToReceiver.setText(abs(pkg.cod!!).toString())
                    }else{
                        makeCollectFromReceiverSelected()
                        binding.containerSwapValues.visibility = View.VISIBLE
                        binding.etAmountToCollectFromReceiver.setText("0")
                    }
                }
                handleShowPrepaidCodMethod(false)
                binding.containerCodCollectionMethods.visibility = View.VISIBLE
            }
        }

        // When pricing per service type is off, the type is looked up by key in the loaded list;
        // otherwise it is fetched by id. The field text is set again from pkg.serviceType further
        // down.
        if (customerInfo?.isPricingPerServiceTypeEnabled == false) {
            selectedServiceType =
                serviceTypesList.firstOrNull { it.key == pkg.serviceType }
            binding.etServiceTypes.setText(selectedServiceType?.value)
        } else {
            callGetServiceTypes(pkg.serviceTypeId)
        }

        if (pkg.invoiceNumber != null && pkg.invoiceNumber!!.isNotEmpty())
            binding.etInvoiceNumber.setText(pkg.invoiceNumber)

        // A quantity of zero or less leaves the item count field untouched.
        if (pkg.quantity != null && pkg.quantity!!.toInt() > 0)
            binding.textShipmentItemsCount.setText(pkg.quantity.toString())

        if (pkg.notes != null && pkg.notes!!.isNotEmpty())
            binding.etNotes.setText(pkg.notes)

        binding.switchContainsHazardousMaterials.isChecked = pkg.isHazardousMaterial ?: false

        binding.switchNeedsWrapping.isChecked = pkg.isNeedPackaging ?: false

        binding.switchIsFragile.isChecked = pkg.isFragile ?: false

        if (pkg.description != null && pkg.description!!.isNotEmpty())
            binding.etPackageContent.setText(pkg.description)

        if (pkg.customerNotes != null && pkg.customerNotes!!.isNotEmpty())
            binding.etPrivateNotes.setText(pkg.customerNotes)

        // Weight is kept as a String while the three dimensions are kept as Double.
        weight = pkg.weight.toString()
        width = pkg.width
        length = pkg.length
        height = pkg.height

        binding.etPackageWeight.setText(pkg.weight.toString())
        binding.etPackageWidth.setText(pkg.width.toString())
        binding.etPackageLength.setText(pkg.length.toString())
        binding.etPackageHeight.setText(pkg.height.toString())
        binding.etReceiverAddressLink.setText(pkg.destinationAddress?.geoGraphUrl)
        Log.d("LINK",binding.etReceiverAddressLink.text)
        // Cost is shown here only when non-null. The role check below can show it again for MAIN
        // users and for members when cost is not hidden from members.
        if (pkg.cost != null) {
            binding.containerPackageCost.visibility = View.VISIBLE
            binding.tvPackageCost.setText("${getStringForFragment(R.string.delivery_cost)} ${pkg.cost}")
            cost = pkg.cost
        }


        when(pkg.phoneType){
            "MOBILE" -> {
                makeMobileTypeSelected()
            }
            "TELEPHONE" -> {
                makeTelephoneTypeSelected()
            }
        }
        if (customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            binding.iconAddItem.visibility = View.VISIBLE
            binding.containerPackageContent.visibility = View.GONE
            binding.addButton.visibility = View.VISIBLE


            // The item views are cleared and one is added per list entry before
            // fillDataInComponent runs, so views and entries line up by index.
            if(pkg.packageItemsToDeliverList != null){
                newItemViews.clear()
                for (i in 0 until pkg.packageItemsToDeliverList!!.size) {
                    addNewItem()
                }
                fillDataInComponent(pkg)
            }

        } else {
            binding.iconAddItem.visibility = View.GONE
            binding.containerPackageContent.visibility = View.VISIBLE
            binding.addButton.visibility = View.GONE
        }

        if (customerInfo?.isSupportSubPkgs!!) {
            binding.containerCreateSubPackages.visibility = View.VISIBLE
            binding.buttonAddSubPackage.visibility = View.VISIBLE


            // addedSubPackages becomes the same list object as pkg.subPackages, not a copy. Views
            // are created first, one per sub-package, and then filled.
            if (pkg.subPackages != null) {
                addedSubPackages = pkg.subPackages!!
                newSubPackageViews.clear()
                for (i in 0 until pkg.subPackages!!.size) {
                    addNewSubPackage(false)
                }
                fillSubPackagesDataInComponent(pkg)
            }
        } else {
            binding.containerCreateSubPackages.visibility = View.GONE
            binding.buttonAddSubPackage.visibility = View.GONE
        }

        // Fees and cost are shown to MAIN users, and to MEMBER users only when
        // isHideCostForMembers is false.
        if ((customerInfo?.role == "MAIN" || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!))) {
            if(customerInfo?.isSupportAdditionalFees!!){
                binding.containerAdditionalFees.visibility = View.VISIBLE
                binding.tvAdditionalCodFeesValue.setText(pkg.additionalCodFee.toString())
                binding.tvInsurenceValue.setText(pkg.insuranceFee.toString())
                binding.switchIsInsurence.isChecked = pkg.isInsured ?: false
                if(pkg.otherRateFee!=null){
                    binding.containerServicesFees.visibility = View.VISIBLE
                    binding.tvServicesFeesValue.setText(pkg.otherRateFee.toString())
                }
            }
            binding.containerPackageCost.visibility = View.VISIBLE
            binding.tvPackageCost.setText("${getStringForFragment(R.string.delivery_cost)} ${pkg.cost}")
            cost = pkg.cost
        }

        // Attachment URLs are appended to loadedImagesList, and the adapter is refreshed with the
        // whole list.
        if(!pkg.attachmentsUrlList.isNullOrEmpty()){
            for(url in pkg.attachmentsUrlList!!){
                val loadedImage = LoadedImage(Uri.parse(url), url)
                loadedImagesList.add(loadedImage)
            }
            (binding.rvThumbnails.adapter as? ThumbnailsAdapter)?.updateData(loadedImagesList)
            binding.containerThumbnails.visibility = View.VISIBLE
        }

        binding.etCn.editText.setText(packageToEdit?.cn)

        binding.etCrn.editText.setText(packageToEdit?.crn)

        binding.etServiceTypes.setText(pkg.serviceType)

        binding.etVehicleTypes.setText(pkg.vehicleTypeName)

        // This sets the content field unconditionally, so an empty description overwrites whatever
        // the earlier check left.
        binding.etPackageContent.setText(pkg.description)

        // Set before the promo request is made.
        isEditDataFilled = true

        // With promos enabled, the cost label is reset to 0.0 in both branches. The existing promo
        // id is passed only when the package has a promo name.
        if(customerInfo?.isEnableCustomerPromo == true){
            binding.containerCustomerPromo.visibility = View.VISIBLE
            if(pkg.promoName != null){
                callGetCustomersPromo(pkg.promoId)
                binding.tvPackageCost.setText("${getStringForFragment(R.string.delivery_cost)} ${0.0}")
            }else{
                callGetCustomersPromo()
                binding.tvPackageCost.setText("${getStringForFragment(R.string.delivery_cost)} ${0.0}")
            }
        }else{
            binding.containerCustomerPromo.visibility = View.GONE
        }

        // These are taken last so that they hold the phone numbers as the form shows them after
        // all the phone handling above.
        initialReceiverPhone1 = binding.etReceiverPhone1.editText?.text.toString()
        initialReceiverPhone2 = binding.etBackupMobile.editText?.text.toString()
    }

    /**
     * Reads a package stored for editing and deletes it right away, so the next open starts in
     * create mode. If the flag exists but the package reads as null, the title, the add-more
     * container and packageToEdit are left as they were.
     */
    private fun handleShipmentEdit() {
        if (SharedPreferenceWrapper.doesPackageForEditExist()) {
            val pkg = SharedPreferenceWrapper.getPackageForEdit()
            if (pkg != null) {
                SharedPreferenceWrapper.deletePackageForEdit()
                packageToEdit = pkg
                // Company id 279 gets its own edit title.
                if (Helper.getCompanyId() == 279L) {
                    binding.toolbarAddShipment.textHeader.setText(
                        getStringForFragment(R.string.title_edit_shipment_yaqout)
                    )
                } else {
                    binding.toolbarAddShipment.textHeader.setText(
                        getStringForFragment(R.string.title_edit_shipment)
                    )
                }

                // Adding more shipments is hidden while editing.
                binding.containerAddMoreShipments.visibility = View.GONE
            }
        }else{
            binding.containerAddMoreShipments.visibility = View.VISIBLE
            binding.toolbarAddShipment.textHeader.setText(
                getStringForFragment(R.string.title_create_new_shipment)
            )
            // This replaces the create title set just above and switches the section labels to the
            // sprint strings.
            if(isYaqout){
                binding.toolbarAddShipment.textHeader.setText(
                    getStringForFragment(R.string.title_create_new_shipment_sprint)
                )
                binding.titleAddMoreShipments.text = getString(R.string.title_switch_add_more_shipments_sprint)
                binding.textNumberOfShipmentText.text = getString(R.string.hint_number_of_shipments_sprint)
                binding.senderInfo.titleText = getString(R.string.title_sender_info_sprint)
                binding.packageDetails.titleText = getString(R.string.title_package_details_sprint)

            }else{
                binding.packageDetails.titleText = getString(R.string.title_package_details)
                binding.textNumberOfShipmentText.text = getString(R.string.hint_number_of_shipments)
            }

            // In create mode packageToEdit is always null.
            packageToEdit = null
        }
    }

}
