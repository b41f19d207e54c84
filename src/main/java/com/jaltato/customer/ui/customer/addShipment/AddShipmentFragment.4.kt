package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.View.OnClickListener
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.SubPackage
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.utils.AppCurrency
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlin.math.roundToInt

/**
 * This fragment builds the form for a new, edited or cloned shipment. It also receives dropdown
 * picks, scan results, dialog answers and thumbnail events itself.
 */
class AddShipmentFragment : JaltaToFragment(), OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick,
    BarcodeScanListener, ParcelTypeListListener,
    ConfirmationDialogActionListener, ThumbnailsListListener {

    private var addressesList = listOf<DropdownItem>()
    var selectedAddressBook: AddressBook? = null
    var defaultAddressBook: AddressBook? = null
    private var selectedAddressBookForEdit: AddressBook? = null
    private var selectedReceiverAddress: Address? = null
    var packageToEdit: Package? = null
    private var packageToClone: Package? = null
    var loadedImagesList: ArrayList<LoadedImage> = arrayListOf()

    var selectedCustomerPromo: Lookup? = null
    lateinit var customersPromoList: ArrayList<Lookup>
    var createAddressBinding: DialogCreateAddressBinding? = null
    private var subPackagesCount: Int = 0

    // keep all SubPackages in one List.
    var addedSubPackages = arrayListOf<SubPackage>()

    private var country: String? = null

    private var isYaqout = false
    private var isCompanyReceiver = false
    private var isCloneDataFilled = false
    private var isEditDataFilled = false
    private var isReceiverPhone1Changed = false
    private var isReceiverPhone2Changed = false

    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()

    private var width: Double? = null
    private var length: Double? = null
    private var height: Double? = null
    private var volumetricWeight: Double? = null
    private var weight = ""

    private fun handleShipmentClone() {
        if (SharedPreferenceWrapper.doesPackageForCloneExist()) {
            val clonePackage = SharedPreferenceWrapper.getPackageForClone()
            clonePackage?.let {
                // The stored clone is deleted as soon as it is read, so clone mode applies only to
                // the first call. A later call takes the else branch. If the stored package reads
                // back as null, neither branch runs and the header is left untouched.
                SharedPreferenceWrapper.deletePackageForClone()
                packageToClone = clonePackage
                binding?.toolbarAddShipment?.textHeader
                    ?.text =
                    if (Helper.companyId == 279L) getStringForFragment(R.string.title_clone_package_sprint) else getStringForFragment(
                        R.string.title_clone_package
                    )
                binding?.containerAddMoreShipments?.visibility = View.GONE
            }
        } else {
            binding?.containerAddMoreShipments?.visibility = View.VISIBLE
            binding?.toolbarAddShipment?.textHeader
                ?.text =
                getStringForFragment(R.string.title_create_new_shipment)
            if (isYaqout) {
                binding?.toolbarAddShipment?.textHeader
                    ?.text =
                    getStringForFragment(R.string.title_create_new_shipment_sprint)
                binding?.titleAddMoreShipments?.text =
                    getString(R.string.title_switch_add_more_shipments_sprint)
                binding?.textNumberOfShipmentText?.text =
                    getString(R.string.hint_number_of_shipments_sprint)
                binding?.senderInfo?.setTitleText(getString(R.string.title_sender_info_sprint))
                binding?.packageDetails?.setTitleText(getString(R.string.title_package_details_sprint))
            } else {
                binding?.packageDetails?.setTitleText(getString(R.string.title_package_details))
                binding?.textNumberOfShipmentText?.text =
                    getString(R.string.hint_number_of_shipments)
            }
            // Outside clone mode, any earlier clone package is dropped so it cannot prefill this
            // form.
            packageToClone = null
        }
    }

    // Handle the device back button press
    private fun handleBackButton(view: View) {
        // set focus to the main view to control when back button pressed
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // The key listener only fires while this view holds focus, which is why focus is requested
        // first. Only ACTION_UP is handled, so one back press opens one dialog.
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // ask the user to confirm cancelling the package
                (requireActivity() as JaltaToActivity).showConfirmationDialog(
                    getString(R.string.cancel_package_confirmation_message),
                    0,
                    ConfirmationDialogAction.CANCEL_SHIPMENT,
                    this
                )
                // Returning true consumes the back press, so the fragment stays until the user
                // confirms CANCEL_SHIPMENT in the dialog.
                return@setOnKeyListener true
            }
            // work as usual
            return@setOnKeyListener false
        }
    }

    /**
     * Resets all per-shipment state (addresses, sub-packages, promo, edit and clone data, images)
     * so the form starts fresh. It must run before edit or clone data is filled, since it clears
     * packageToEdit and packageToClone.
     */
    private fun initData() {
        isCompanyReceiver = false
        createAddressBinding = null
        addressesList = listOf()
        selectedAddressBookForEdit = null
        selectedAddressBook = null
        defaultAddressBook = null
        selectedReceiverAddress = null
        resetSelectedReceiverAddressBook()
        addedSubPackages = arrayListOf()
        subPackagesCount = 0
        selectedCustomerPromo = null
        customersPromoList = arrayListOf()
        packageToEdit = null
        isEditDataFilled = false
        packageToClone = null
        isCloneDataFilled = false
        isReceiverPhone1Changed = false
        isReceiverPhone2Changed = false
        loadedImagesList = arrayListOf()
        binding?.containerPackageWeight?.visibility = View.VISIBLE
        // The !! throws if customer info was never stored or the flag is null. customerInfo is
        // read once when the fragment is created and is not refreshed by initData.
        if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            binding?.countyCodePicker?.setCountryForNameCode(
                Helper.getAppCountryCode()
            )
        } else {
            binding?.countyCodePicker?.visibility = View.GONE
        }
        // for national address
        if (Helper.getAppCurrency() == AppCurrency.SAR.value) {
            binding?.containerNationalAddress?.visibility = View.VISIBLE
            (binding?.containerAddress?.layoutParams as LinearLayout.LayoutParams).bottomMargin = 0
            binding?.containerAddress?.setLayoutParams(binding?.containerAddress?.layoutParams as LinearLayout.LayoutParams)
        }

        if (customerInfo != null && customerInfo?.isReceivingPointEnabled == true) {
            binding?.containerSwitchIsDeliverToReceivingPoint?.visibility = View.VISIBLE
        } else {
            binding?.containerSwitchIsDeliverToReceivingPoint?.visibility = View.GONE
        }

        country = SharedPreferenceWrapper.getSelectedCompany()?.countryCode

        if (customerInfo != null && customerInfo?.isEnableVolumetricWeight == true) {
            if (customerInfo?.defaultPackageWidth != null) {
                width = customerInfo?.defaultPackageWidth!!
                binding?.etPackageWidth?.setText(width.toString())
            }
            if (customerInfo?.defaultPackageLength != null) {
                length = customerInfo?.defaultPackageLength!!
                binding?.etPackageLength?.setText(length.toString())
            }
            if (customerInfo?.defaultPackageHeight != null) {
                height = customerInfo?.defaultPackageHeight!!
                binding?.etPackageHeight?.setText(height.toString())
            }
            if (customerInfo?.defaultPackageWeight != null) {
                // The weight is kept as the text of the default value, for example 2.5 becomes
                // "2.5", and is written straight into the field.
                weight = customerInfo?.defaultPackageWeight.toString()
                binding?.etPackageWeight?.setText(weight)
            }
            // If any dimension is missing, the label shows 0.0 and the label container keeps its
            // current visibility. initData does not reset width, length and height, so values set
            // earlier still count.
            if (width == null || height == null || length == null) {
                binding?.tvVolumetricWeight?.text = getString(R.string.volumetric_weight) + ": 0.0"
            } else {
                binding?.containerVolumetricWeightLabel?.visibility = View.VISIBLE

                // Volumetric weight is width × length × height / 5000, rounded to two decimals on
                // the next line. For example, 20 × 31 × 17 = 10540, and 10540 / 5000 = 2.108,
                // which becomes 210.8 → 211 → 2.11.
                volumetricWeight = (width!! * length!! * height!!) / 5000
                volumetricWeight = ((volumetricWeight!! * 100).roundToInt()) / 100.0

                binding?.tvVolumetricWeight?.text =
                    getString(R.string.volumetric_weight) + ": " + volumetricWeight
            }
        }

        if (Helper.companyId == 279L)
            binding?.etVehicleTypes?.setHintText(getString(R.string.hint_vehicle_type_yaqout))
        else
            binding?.etVehicleTypes?.setHintText(getString(R.string.hint_vehicle_type))
        if (customerInfo != null && customerInfo?.isSupportSubPkgs == true) {
            binding?.containerCreateSubPackages?.visibility = View.VISIBLE
            binding?.buttonAddSubPackage?.visibility = View.VISIBLE
        } else {
            binding?.containerCreateSubPackages?.visibility = View.GONE
            binding?.buttonAddSubPackage?.visibility = View.GONE
        }

        binding?.containerCustomerPromo?.visibility = View.VISIBLE
        if (customerInfo != null && customerInfo?.isEnableCustomerPromo == true) {
            binding?.containerCustomerPromo?.visibility = View.VISIBLE
            binding?.etPromos?.editText?.setText("")
            // TYPE_NULL stops the keyboard from opening, so a promo can only be set from the
            // dropdown.
            binding?.etPromos?.editText?.inputType = InputType.TYPE_NULL

            // The dropdown starts with a single placeholder entry keyed "-1", so it is never empty
            // when first shown.
            customersPromoList = arrayListOf(Lookup("-1", "No data found"))
            binding?.dropdownPromos?.rvDropdownList?.layoutManager =
                LinearLayoutManager(binding?.dropdownPromos?.rvDropdownList?.context)
            binding?.dropdownPromos?.rvDropdownList?.adapter =
                DropdownListAdapter(
                    customersPromoList,
                    this,
                    DropdownTag.CUSTOMERS_PROMO
                )
        } else {
            binding?.containerCustomerPromo?.visibility = View.GONE
        }
    }

    /**
     * The radio buttons are kept exclusive by hand. Both amounts are cleared so the disabled field
     * never keeps a stale value.
     */
    private fun makePayToReceiverSelected() {
        binding?.radioPayReceiver?.isChecked = true
        binding?.radioCollectFromReceiver?.isChecked = false
        binding?.etAmountToCollectFromReceiver?.disableInput()
        binding?.etAmountToPayToReceiver?.enableInput()
        binding?.etAmountToCollectFromReceiver?.setText("")
        binding?.etAmountToPayToReceiver?.setText("")
    }

    /**
     * This mirrors makePayToReceiverSelected: only the collect amount is editable, and both
     * amounts start empty.
     */
    private fun makeCollectFromReceiverSelected() {
        binding?.radioPayReceiver?.isChecked = false
        binding?.radioCollectFromReceiver?.isChecked = true
        binding?.etAmountToCollectFromReceiver?.enableInput()
        binding?.etAmountToPayToReceiver?.disableInput()
        binding?.etAmountToCollectFromReceiver?.setText("")
        binding?.etAmountToPayToReceiver?.setText("")
    }

    private var selectedPhoneType = PhoneType.MOBILE

    /**
     * The icon on the first receiver phone field always follows selectedPhoneType.
     */
    private fun makeMobileTypeSelected() {
        binding?.etReceiverPhone1?.getIconImageView()?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_mobile
            )
        )
        selectedPhoneType = PhoneType.MOBILE
    }

    private fun makeTelephoneTypeSelected() {
        selectedPhoneType = PhoneType.TELEPHONE
        binding?.etReceiverPhone1?.getIconImageView()?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_telephone
            )
        )
    }

    // get the URLs of the loaded images that are not already attached to the edited package, or null if none
    private fun getAttachmentImagesUrls(): List<String>? {
        var attachmentsUrlList: List<String>? = null
        if (loadedImagesList.isNotEmpty()) {
            // removeIf shrinks loadedImagesList itself, not just the result, so images already
            // attached to packageToEdit are gone from the list afterwards. When packageToEdit is
            // null, nothing is removed.
            loadedImagesList.removeIf { attachmentItem ->
                packageToEdit?.attachmentsUrlList?.contains(attachmentItem.imageUrl) == true
            }
            // If every loaded image was already attached, ifEmpty turns the empty list into null,
            // so callers see null both for "no images" and for "nothing new".
            attachmentsUrlList =
                loadedImagesList.map { it.imageUrl }.ifEmpty { null }
        }
        return attachmentsUrlList
    }

    /**
     * customize views, edit texts, layouts ... etc
     */
    private fun customizeViews() {
        binding?.etReceiverPhone1?.getEditText()?.inputType = InputType.TYPE_CLASS_PHONE
        binding?.etBackupMobile?.getEditText()?.inputType = InputType.TYPE_CLASS_PHONE
        binding?.etCodValue?.getEditText()?.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding?.etAmountToCollectFromReceiver?.getEditText()?.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding?.etAmountToPayToReceiver?.getEditText()?.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // The CN and CRN fields take numbers only and are shown only when the customer setting
        // enables them.
        if (customerInfo != null && customerInfo?.isEnableAddTheCnAndCrnFieldsWhenAddingPackages == true) {
            binding?.containerCRN?.visibility = View.VISIBLE
            binding?.etCrn?.getEditText()?.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding?.etCn?.getEditText()?.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            binding?.containerCRN?.visibility = View.GONE
        }

        binding?.etCodValue?.setCurrency()


        // select location on map
        if (customerInfo != null && customerInfo?.hasRouteOptimization == true) {
            binding?.buttonSelectLocationOnMap?.visibility = View.VISIBLE
        } else {
            binding?.buttonSelectLocationOnMap?.visibility = View.GONE
        }

        // Same precondition as in initData: this throws if customerInfo or this flag is null.
        // Partial delivery swaps the free-text content field for per-item add buttons.
        if (customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            binding?.iconAddItem?.visibility = View.VISIBLE
            binding?.containerPackageContent?.visibility = View.GONE
            binding?.addButton?.visibility = View.VISIBLE
        } else {
            binding?.iconAddItem?.visibility = View.GONE
            binding?.containerPackageContent?.visibility = View.VISIBLE
            binding?.addButton?.visibility = View.GONE
        }

        // if volumetric weight feature is enabled
        if (customerInfo != null && customerInfo?.isEnableVolumetricWeight == true) {
            binding?.containerVolumetricWeight?.visibility = View.VISIBLE
        }

        // The !! throws if the view binding is not created yet, so this must run after the view
        // exists.
        Helper.loadCustomerLogo(
            binding?.toolbarAddShipment!!.imageBarProfile
        )
        Helper.loadCustomerLogo(binding?.imageViewCustomerLogo!!)

        setTheLayout(false)
    }
}
