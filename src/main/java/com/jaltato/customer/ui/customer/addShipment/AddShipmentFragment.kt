/*
 * Builds the form for creating a shipment, editing a stored package or cloning one, and submits it
 * to the server. onViewCreated runs the setup in a fixed order: initData resets state,
 * customizeViews and initializeRecyclers configure fields from the cached customer info, and
 * getParcelTypes and getDefaultAddressBook start loading. handleShipmentEdit and
 * handleShipmentClone then take any package left in shared preferences, and onResume fills the
 * form from it once. Network calls run in GlobalScope coroutines on the IO dispatcher and switch
 * to the main thread before touching views. Their results land in fields such as
 * selectedServiceType, selectedCodMethod and cost, which createShipment or editShipment read once
 * the create button passes validateInput; dropdown picks, dialog answers, scans and thumbnail
 * deletes return through the listener overrides and mostly re-request the package cost.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.CustomersPromo
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Item
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.data.model.SubPackage
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.databinding.FragmentAddShipmentBinding
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import com.jaltato.customer.utils.interfaces.UpdateShipmentListener
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View.OnClickListener
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.MainActivity
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.api.requests.DeleteImageRequestBody
import com.jaltato.customer.api.requests.GetPackageAdditionalFeesRequsetBody
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.responses.GetServiceTypesResponse
import com.jaltato.customer.data.model.CodCollectionMethod
import com.jaltato.customer.data.model.PackageValidationResult
import com.jaltato.customer.data.model.PaymentTypeModel
import com.jaltato.customer.data.model.VehicleType
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.DialogPhoneTypeBinding
import com.jaltato.customer.databinding.DialogSenderAddressesBinding
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter
import com.jaltato.customer.ui.shared.dialogs.ReceiverAddressBookRatingDialog
import com.jaltato.customer.ui.shared.locationSelectionMap.LocationSelectionMapActivity
import com.jaltato.customer.utils.AddressBookType
import com.jaltato.customer.utils.AppCountryCode
import com.jaltato.customer.utils.AppCurrency
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper.Companion.isInternetAvailable
import com.jaltato.customer.utils.Helper.Companion.showErrorMessage
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import com.yariksoffice.lingver.Lingver
import io.reactivex.rxjava3.functions.Consumer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * This fragment builds the form for a new, edited or cloned shipment. It also receives dropdown
 * picks, scan results, dialog answers and thumbnail events itself.
 * Fragment for creating a shipment. It is the listener for every click, dropdown, scan and dialog
 * callback, so all of them meet in one `onClick` and in the overrides below.
 * Form for creating a shipment. Which fields are mandatory depends on the shipment type and on
 * flags in the customer info cached in shared preferences.
 */
class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick,
    BarcodeScanListener, ParcelTypeListListener,
    ConfirmationDialogActionListener, ThumbnailsListListener {

    /**
     * Set in onCreateView; the binding getter dereferences it with !!, so reading binding before
     * onCreateView has run throws a NullPointerException.
     */
    private var _binding: FragmentAddShipmentBinding? = null
    internal val binding get() = _binding!!
    // validateInput reads the binding through this getter form.
    @JvmName("requireBinding")
    fun getBinding() = binding
    /**
     * Row index of this shipment in the list the form was opened from, or -1 when none was passed.
     * onCreateView reads it back from the arguments, and after a successful edit it is handed to
     * updateShipment so the list can replace that row.
     */
    var adapterPosition: Int = -1

    companion object {
        /**
         * Puts the position into the arguments under the key "adapterPosition", the same key
         * onCreateView reads; recreateFragment navigates with these same arguments, so a recreated
         * form keeps its row index.
         */
        fun newInstance(adapterPosition: Int): AddShipmentFragment {
            val frag = AddShipmentFragment()
            val args = Bundle()
            args.putInt("adapterPosition", adapterPosition)
            frag.arguments = args
            return frag
        }
    }

    /**
     * Given to ParcelTypeListAdapter when the recycler is set up; the list loaded by
     * getParcelTypes reaches the screen through showParcelTypes rather than through this field.
     */
    private var parcelTypesList: List<ParcelType> = emptyList()
    /**
     * Filled by callGetServiceTypes when pricing per service type is enabled; the service types
     * dropdown button checks isInitialized to choose between this list and serviceTypesList for
     * the dropdown height.
     */
    lateinit var serviceTypesListDynamic: ArrayList<Lookup>

    /**
     * Lookups built from the server's COD collection methods by callGetPaymentTypes; when it is
     * not empty its size sets the height of the COD methods dropdown.
     */
    var codMethodsListDynamic: ArrayList<Lookup> = ArrayList()

    /**
     * Local COD method list rebuilt by handleShowPrepaidCodMethod, used only when adding payment
     * types is disabled; it starts empty and is the list the COD dropdown adapter receives at
     * setup.
     */
    private var codMethodsList: ArrayList<Lookup> = ArrayList()

    /**
     * Assigned in initializeRecyclers, either from the customer info's shipment types or from
     * Helper.getShipmentTypes; fillPackageData and fillClonePackageData look the package's type up
     * in it, so it must be set before they run.
     */
    private lateinit var shipmentTypesList: ArrayList<Lookup>

    /**
     * Items shown in the address dropdown of the create-address dialog; initData resets it to an
     * empty list.
     */
    private var addressesList: List<DropdownItem> = emptyList()

    /**
     * Decides which rules Helper.validateMobileNumber applies to the primary phone and is sent by
     * its enum name as the package's phoneType; the phone type dialog and the fill methods change
     * it.
     */
    private var selectedPhoneType: PhoneType = PhoneType.MOBILE

    /**
     * Built from customersPromoListOrg, so the two lists hold the same promos in the same order.
     */
    // Dynamic promos.
    lateinit var customersPromoList: ArrayList<Lookup>
    /**
     * Full promo objects from the last successful promo load, kept beside the lookups so a pick
     * can be matched back by id to read isAdditionalFeesIncludedInCost.
     */
    private lateinit var customersPromoListOrg: ArrayList<CustomersPromo?>

    /**
     * Read once when the fragment is created.
     */
    // Read once when the fragment is created, so later changes to the stored info are not seen
    // here.
    private var customerInfo: GetCustomerInfoResponse? =
        SharedPreferenceWrapper.customerInfo

    // To display the loaded images before upload.
    var loadedImagesList: ArrayList<LoadedImage> = ArrayList()

    /**
     * Set by a VEHICLE_TYPES pick; its key is parsed to a Long for cost requests and for the
     * package's vehicleTypeId, which becomes 0 when nothing is chosen.
     */
    var selectedVehicleType: Lookup? = null

    /**
     * Local service types used when pricing per service type is disabled; the fill methods look up
     * the package's serviceType key in it.
     */
    private lateinit var serviceTypesList: ArrayList<Lookup>
    /**
     * Defaults to the first loaded service type; validateInput rejects the form while it is null,
     * and its key is sent both as serviceType and, parsed to a Long, as serviceTypeId.
     */
    var selectedServiceType: Lookup? = null

    /**
     * Assigned in initializeRecyclers during onViewCreated; onResume and every cost request read
     * it, which works because onViewCreated runs before onResume.
     */
    private lateinit var selectedShipmentType: Lookup
    /**
     * A non-null value makes showCreateAddressDialog prefill its fields and save through
     * editSenderAddress; null makes Done create a new address through createSenderAddress.
     */
    private var selectedAddressBookForEdit: AddressBook? = null
    /**
     * The chosen promo; its value is sent as promoName and its key, converted with toInt, as
     * promoId. The "-1" placeholder entry resets it to null.
     */
    var selectedCustomerPromo: Lookup? = null
    /**
     * Set by callGetPaymentTypes, handleShowPrepaidCodMethod or a COD_METHODS pick; the COD text
     * watcher checks isInitialized before using it, since it may still be unset when the user
     * starts typing.
     */
    lateinit var selectedCodMethod: Lookup
    /**
     * Origin region taken from an edited or cloned package; cost requests fall back to it when no
     * sender address book has been picked in this form.
     */
    private var selectedAddressBookRegionId: Long? = null
    /**
     * The sender chosen in the sender dialog. When it is null, createShipment builds one from the
     * customer stored in the login response, and editShipment keeps the sender already on the
     * package.
     */
    var selectedAddressBook: AddressBook? = null

    /**
     * Filled by the vehicle type loader; the vehicle dropdown button checks isInitialized and uses
     * a height of 0 before it is loaded.
     */
    lateinit var vehicleTypesList: ArrayList<Lookup>
    var defaultAddressBook: AddressBook? = null
    /**
     * Snapshot of the primary phone text taken at the end of a fill; the phone text watcher
     * compares every later edit with it to set isReceiverPhone1Changed.
     */
    private var initialReceiverPhone1: String? = null
    private var initialReceiverPhone2: String? = null

    /**
     * Payment type id of an edited or cloned package, used when adding payment types is enabled;
     * it is also sent in the additional fees request.
     */
    private var selectedPaymentTypeId: Long? = null

    /**
     * If this is set with a non-zero parcelTypeID, getParcelTypes preselects the matching parcel
     * type.
     */
    // For Edit customer package.
    var packageToEdit: Package? = null
    /**
     * Package taken from shared preferences for cloning; onResume fills the form from it once,
     * guarded by isCloneDataFilled.
     */
    private var packageToClone: Package? = null
    /**
     * Stops onResume from filling the edit data twice, and lets the weight and dimension watchers
     * request a cost once the fill is finished.
     */
    private var isEditDataFilled = false
    private var isCloneDataFilled = false

    /**
     * Payment type key string of an edited or cloned package, used when adding payment types is
     * disabled.
     */
    private var selectedPaymentType: String? = null

    /**
     * Country code given to Helper.validateMobileNumber; it starts from the selected company's
     * country and setSelectedCountry replaces it when the picker changes.
     */
    private var country: String? = null

    /**
     * Rebuilt from newItemViews by collectItemsIntoList just before validation; it is cleared when
     * the customer does not support delivering items partially.
     */
    private var addedItems = ArrayList<Item>()
    /**
     * Inflated item rows in screen order; fillDataInComponent fills them by index and
     * collectItemsIntoList reads them back.
     */
    val newItemViews: MutableList<View> = ArrayList()
    // keep all SubPackages in one List.
    var addedSubPackages = ArrayList<SubPackage>()
    /**
     * Inflated sub-package rows in screen order; collectSubPackagesIntoList reads them and
     * fillSubPackagesDataInComponent fills them by index.
     */
    private val newSubPackageViews: MutableList<View> = ArrayList()
    /**
     * The flag passed to the latest addNewSubPackage call; collectSubPackagesIntoList adds freshly
     * read sub-packages to the list only while it is true.
     */
    private var isNewSubPackage: Boolean? = false

    /**
     * Destination chosen from the village dropdown or an address book, or taken from a package;
     * validateInput requires it, and createShipment and editShipment copy the description,
     * national address, link and coordinates into it.
     */
    private var selectedReceiverAddress: Address? = null
    /**
     * Receiver address book picked from the name or phone dropdown; its blackListStatus decides
     * whether saving asks for confirmation first.
     */
    private var selectedReceiverAddressBook: AddressBook? = null
    /**
     * True while the company selector is active, which shows the company information fields.
     */
    private var isCompanyReceiver: Boolean = false
    /**
     * Mirrors the receiving point switch; it is sent in cost requests and in the package.
     */
    var isDeliverToReceivingPoint = false
    /**
     * Set in onViewCreated from the company id; it switches headers and labels to the alternate
     * strings.
     */
    private var isYaqout: Boolean = false
    /**
     * True when the chosen promo includes additional fees in its cost; only then does
     * getAdditionalFees send the promo id.
     */
    private var isAdditionalFeesIncludesInPromo: Boolean = false

    /**
     * Set by text watchers when the primary or backup phone differs from the snapshot;
     * editShipment sends the stored phone instead of the field text while a flag is false.
     */
    private var isReceiverPhone1Changed = false
    private var isReceiverPhone2Changed = false

    /**
     * Number of sub-package rows. addNewSubPackage also uses it as the index into addedSubPackages
     * when creating views for stored sub-packages, so it must start at 0 for that to line up.
     */
    private var subPackagesCount = 0
    /**
     * Delivery cost from the last successful cost response or from the loaded package; it is sent
     * with the shipment.
     */
    private var cost : Double ?= null
    /**
     * Attachment count carried over from an edited or cloned package and sent back unchanged.
     */
    private var attachmentsCount: Int? = 0

    /**
     * Records whether the latest image action was the camera or the gallery.
     */
    private var isCameraAction: Boolean = false
    /**
     * "file:"-prefixed path returned by openCamera; the camera result handler parses it into the
     * Uri of the captured image.
     */
    private var mCurrentPhotoPath: String = ""

    /**
     * Uri of the latest captured or picked image before it is compressed and uploaded.
     */
    private var selectedPodImageUri: Uri? = null

    /**
     * Raw weight text; getMaxWeight parses it, and text that is not a number yields null there.
     */
    private var weight: String = ""
    /**
     * Package dimensions used for the volumetric weight; each is null until its field holds a
     * number.
     */
    private var length: Double? = null
    private var width: Double? = null
    private var height: Double? = null
    /**
     * Width times length times height divided by 5000, rounded to two decimals, or null until all
     * three dimensions are known.
     */
    private var volumetricWeight: Double? = null

    /**
     * Binding of the open create-address dialog; CREATE_ADDRESS_DIALOG picks are applied to it
     * only while it is non-null, and the dialog's dismiss listener clears it.
     */
    var createAddressBinding: DialogCreateAddressBinding? = null
    // Stays null until the map screen returns a point. A null value turns the marker red.
    // shipment common fields
    private var selectedDestinationLocationOnMap: LatLng? = null

    /**
     * Inflates the layout through data binding and recovers the row index from the arguments.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false; the fragment framework attaches the returned root
        // view.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_shipment, container, false)

        // Missing arguments or a missing key leave the row index at -1.
        arguments?.let { adapterPosition = it.getInt("adapterPosition", -1) }

        return binding.root
    }

    /**
     * The order of the setup steps matters: initData resets state and reads the cached customer
     * info, initializeRecyclers assigns selectedShipmentType and the service types the fill
     * methods use, and getParcelTypes is launched before handleShipmentEdit stores packageToEdit,
     * which the parcel preselection reads only when the response comes back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These two company ids turn on the alternate labels through isYaqout.
        if (Helper.companyId == 279L || Helper.companyId == 240L) {
            isYaqout = true
        }
        initData()
        customizeViews()
        addOnClickListeners()
        addTextChangeListeners()
        initializeRecyclers(requireContext())
        getParcelTypes()
        getDefaultAddressBook()
        handleShipmentEdit()
        handleShipmentClone()
        handleBackButton(view)
    }

    /**
     * Re-shows the chosen service and shipment type each time the fragment resumes, then fills an
     * edit or clone package the first time only, because the fill methods set their Filled flags.
     */
    override fun onResume() {
        super.onResume()
        // selectedServiceType may still be null here, which leaves the field blank;
        // selectedShipmentType was set during onViewCreated.
        binding.etServiceTypes.editText.setText(selectedServiceType?.value)
        binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
        packageToEdit?.let {
            if (!isEditDataFilled) {
                fillPackageData(it)
            }
        }
        packageToClone?.let {
            if (!isCloneDataFilled) {
                fillClonePackageData(it)
            }
        }

    }
    /**
     * Navigates to this same destination and pops the current instance inclusively, so a fresh
     * form with the same arguments replaces this one instead of stacking on top.
     */
    internal fun recreateFragment() {
        findNavController().navigate(
            R.id.addShipmentFragment,
            arguments,
            NavOptions.Builder().setPopUpTo(R.id.addShipmentFragment, true).build()
        )
    }

    // Fills the form with the data of a package that is being edited.
    private fun fillPackageData(pkg: Package) {
        // The !! throws when the package has no origin address or region, so an edited package
        // must carry an origin region; it is later the fallback origin in cost requests.
        selectedAddressBookRegionId = pkg.originAddress?.regionID!!

        // Only a non-null, empty business sender name shows the name alone; a null or filled
        // business name takes the else branch, which appends " - " and the business name.
        if(pkg.businessSenderName!=null&&pkg.businessSenderName!!.isEmpty()){
            // A BRING package stores the customer side as its receiver, so the sender card shows
            // receiverName and destinationAddress for BRING and senderName and originAddress
            // otherwise.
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

        // Carried over so the edit request sends the same attachment count.
        attachmentsCount = pkg.attachmentsCount

        // A null flag on the package counts as off.
        binding.switchIsDeliverToReceivingPoint.isChecked = pkg.isDeliverToReceivingPoint ?: false

        if (pkg.shipmentType == ShipmentTypes.BRING.value)
            binding.textSelectedSenderAddressAddress.setText(pkg.destinationAddress?.toStringAddress())
        else
            binding.textSelectedSenderAddressAddress.setText(pkg.originAddress?.toStringAddress())

        // For BRING the form's receiver fields show the package's sender, matching how
        // createShipment swapped the roles when the package was made.
        if (pkg.shipmentType == ShipmentTypes.BRING.value) {
            binding.etReceiverName.setText(pkg.senderName)
            // With international numbers on, a number that starts with neither "+" nor "00" goes
            // into the field as it is; otherwise handlePhoneNumber sets the country picker and
            // strips the prefix. The !! after startsWith throws when the phone is null.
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
            // Same phone handling as the BRING branch, applied to the package's receiver phone.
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

        // For BRING the address to edit is the package's origin, and the receiving point switch is
        // hidden because it applies only to deliveries.
        if (pkg.shipmentType == ShipmentTypes.BRING.value) {
            selectedReceiverAddress = pkg.originAddress
            binding.etReceiverAddress.setText(pkg.originAddress!!.toString())
            binding.etReceiverAddressDescription.setText(pkg.originAddress!!.addressLine1)
            binding.containerSwitchIsDeliverToReceivingPoint.visibility = View.GONE
        } else {
            // For other types the destination is edited, and the receiving point switch follows
            // the customer's isReceivingPointEnabled flag.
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
        // A coordinate pair counts as picked only when both values are non-null and non-zero; then
        // the marker turns green and the point is kept for the map screen and for saving.
        // editShipment writes 0.0 back when no point is picked, which this check reads as none.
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

        // A stored backup phone opens the backup field so it is visible.
        if (pkg.receiverPhone2 != null && pkg.receiverPhone2!!.isNotEmpty()) {
            binding.etBackupMobile.setText(pkg.receiverPhone2)
            showBackupMobileField()
        }

        // A business receiver name switches to the company selector and fills the business field,
        // except for BRING, where that name belongs to the customer side shown in the sender card.
        if (pkg.businessReceiverName != null && pkg.businessReceiverName!!.isNotEmpty()) {
            if (pkg.shipmentType != ShipmentTypes.BRING.value) {
                handleOnCompanySelectorClick()
                binding.etReceiverBusinessName.setText(pkg.businessReceiverName)
            }
        }

        // With adding payment types disabled, payment types are matched by their key string;
        // otherwise by numeric id. The !! throws when the flag is missing from the customer info.
        if (!customerInfo?.isAddingPaymentTypesEnabled!!) {
            callGetPaymentTypes(null,pkg.paymentType)
            selectedPaymentType = pkg.paymentType
        } else {
            callGetPaymentTypes(pkg.paymentTypeId)
            selectedPaymentTypeId = pkg.paymentTypeId
        }

        // Uses the matching offered shipment type, or builds a lookup from the ShipmentTypes enum
        // when the package's type is not offered. valueOf throws IllegalArgumentException for a
        // name outside the enum, and the cast to Lookup fails when shipmentType is null.
        selectedShipmentType = (shipmentTypesList.firstOrNull { it.key == pkg.shipmentType }
            ?: pkg.shipmentType?.let {
                Lookup(
                    pkg.shipmentType!!,
                    ShipmentTypes.valueOf(pkg.shipmentType!!).value
                )
            }) as Lookup

        // Each shipment type sets its own visible fields; handleShowPrepaidCodMethod(false)
        // rebuilds the local COD method list without the prepaid option.
        when (pkg.shipmentType) {

            ShipmentTypes.COD.value -> {
                binding.etShipmentTypes.setText(selectedShipmentType.value);
                // The COD amount is shown through Helper.format; a null COD leaves the field
                // empty.
                binding.etCodValue.setText(pkg.cod?.let { Helper.format(it) });
                handleShowPrepaidCodMethod(false)
                binding.containerCodCollectionMethods.visibility = View.VISIBLE
            }

            // REGULAR has no COD amount or collection method and offers the receiver-pays-cost
            // switch instead.
            ShipmentTypes.REGULAR.value -> {
                binding.etCodValue.visibility = View.GONE
                // The receiver-pays-cost switch is hidden for this company
                if(Helper.getCompanyId() == 409L){
                    binding.containerReceiverPaysCostSwitch.visibility = View.GONE
                }else{
                    binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
                }
                binding.etShipmentTypes.setText(selectedShipmentType.value);
                // A null receiver-pays flag shows the switch off.
                binding.switchReceiverPaysCost.isChecked = pkg.isReceiverPayCost ?: false
                binding.etCodValue.setText("")
                handleShowPrepaidCodMethod(false)
                binding.containerCodCollectionMethods.visibility = View.GONE
            }

            // SWAP and BRING share one branch: the plain COD field is hidden and the swap amounts
            // are shown instead.
            ShipmentTypes.SWAP.value,

            ShipmentTypes.BRING.value -> {
                binding.etShipmentTypes.setText(selectedShipmentType.value);
                binding.containerCodEditText.visibility = View.GONE
                binding.stretcherShipmentTypesDropdown.visibility = View.GONE
                if(pkg.shipmentType == ShipmentTypes.BRING.value){
                    setTheLayout(true)
                }
                // The sign of cod picks the radio button: positive selects collect, negative
                // selects pay, and zero selects collect with "0". For example cod = -25.0 selects
                // pay and shows "25.0". makeCollectFromReceiverSelected and
                // makePayToReceiverSelected clear both amount fields, so they must run before the
                // amount is set.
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

        // With local service types the package's service type key is matched in serviceTypesList;
        // otherwise the types are loaded and the package's serviceTypeId is selected when they
        // arrive.
        if (customerInfo?.isPricingPerServiceTypeEnabled == false) {
            selectedServiceType =
                serviceTypesList.firstOrNull { it.key == pkg.serviceType }
            binding.etServiceTypes.setText(selectedServiceType?.value)
        } else {
            callGetServiceTypes(pkg.serviceTypeId)
        }

        if (pkg.invoiceNumber != null && pkg.invoiceNumber!!.isNotEmpty())
            binding.etInvoiceNumber.setText(pkg.invoiceNumber)

        // A null or zero quantity leaves the item counter at its current value.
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

        // The weight text is pkg.weight.toString(), so a null weight becomes the text "null",
        // which getMaxWeight parses to null.
        weight = pkg.weight.toString()
        width = pkg.width
        length = pkg.length
        height = pkg.height

        binding.etPackageWeight.setText(pkg.weight.toString())
        binding.etPackageWidth.setText(pkg.width.toString())
        binding.etPackageLength.setText(pkg.length.toString())
        binding.etPackageHeight.setText(pkg.height.toString())
        // The link field shows the destination's stored map URL, and editShipment writes the field
        // back to the address.
        binding.etReceiverAddressLink.setText(pkg.destinationAddress?.geoGraphUrl)
        Log.d("LINK",binding.etReceiverAddressLink.text)
        // Shows the stored cost whenever the package has one; the role check further down sets the
        // same label again.
        if (pkg.cost != null) {
            binding.containerPackageCost.visibility = View.VISIBLE
            binding.tvPackageCost.setText("${getStringForFragment(R.string.delivery_cost)} ${pkg.cost}")
            cost = pkg.cost
        }

        // A phone type other than "MOBILE" or "TELEPHONE" keeps the current selection.
        when(pkg.phoneType){
            "MOBILE" -> {
                makeMobileTypeSelected()
            }
            "TELEPHONE" -> {
                makeTelephoneTypeSelected()
            }
        }
        // In partial delivery mode one empty row is created for each stored item, then
        // fillDataInComponent copies names and prices into the rows by index.
        if (customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            binding.iconAddItem.visibility = View.VISIBLE
            binding.containerPackageContent.visibility = View.GONE
            binding.addButton.visibility = View.VISIBLE

            if(pkg.packageItemsToDeliverList != null){
                // Cleared first so the rows created here line up by index with
                // packageItemsToDeliverList.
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

        // The package's sub-package list becomes addedSubPackages before the rows are created,
        // because addNewSubPackage(false) reads the stored ids from it to set the view ids.
        if (customerInfo?.isSupportSubPkgs!!) {
            binding.containerCreateSubPackages.visibility = View.VISIBLE
            binding.buttonAddSubPackage.visibility = View.VISIBLE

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

        // Costs are shown to the MAIN role, and to MEMBER unless isHideCostForMembers is set; the
        // !! throws for a MEMBER whose flag is missing.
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

        // Each stored URL becomes a LoadedImage with imageUrl set, so getAttachmentImagesUrls
        // leaves these images out of the edit request.
        if(!pkg.attachmentsUrlList.isNullOrEmpty()){
            for(url in pkg.attachmentsUrlList!!){
                val loadedImage = LoadedImage(Uri.parse(url), url)
                loadedImagesList.add(loadedImage)
            }
            (binding.rvThumbnails.adapter as? ThumbnailsAdapter)?.updateData(loadedImagesList)
            binding.containerThumbnails.visibility = View.VISIBLE
        }

        // The CN and CRN text comes from packageToEdit, which is the package being filled here.
        binding.etCn.editText.setText(packageToEdit?.cn)

        binding.etCrn.editText.setText(packageToEdit?.crn)

        // Writes the package's service type key text over the value set above; a later service
        // type selection replaces it.
        binding.etServiceTypes.setText(pkg.serviceType)

        binding.etVehicleTypes.setText(pkg.vehicleTypeName)

        binding.etPackageContent.setText(pkg.description)

        // Set before the promo load so the weight and dimension watchers may request a cost from
        // now on.
        isEditDataFilled = true

        // With promos enabled the cost label reads 0.0 while the promo list loads; passing promoId
        // lets callGetCustomersPromo reselect the stored promo and recompute fees.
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

        // Taken after every field has been set, so the phone watchers compare the user's later
        // edits against the values shown here.
        initialReceiverPhone1 = binding.etReceiverPhone1.editText?.text.toString()
        initialReceiverPhone2 = binding.etBackupMobile.editText?.text.toString()
    }

    /**
     * Decides between editing and creating. A package saved in shared preferences for editing
     * becomes packageToEdit, and the header and add-more-shipments controls change to match.
     */
    private fun handleShipmentEdit() {
        if (SharedPreferenceWrapper.doesPackageForEditExist()) {
            val pkg = SharedPreferenceWrapper.getPackageForEdit()
            if (pkg != null) {
                // Deleted at once, so the stored package is picked up by one fragment instance
                // only.
                SharedPreferenceWrapper.deletePackageForEdit()
                packageToEdit = pkg
                // Company id 279 gets its own edit header string.
                if (Helper.getCompanyId() == 279L) {
                    binding.toolbarAddShipment.textHeader.setText(
                        getStringForFragment(R.string.title_edit_shipment_yaqout)
                    )
                } else {
                    binding.toolbarAddShipment.textHeader.setText(
                        getStringForFragment(R.string.title_edit_shipment)
                    )
                }

                // Adding more shipments in one go is hidden while editing.
                binding.containerAddMoreShipments.visibility = View.GONE
            }
        }else{
            binding.containerAddMoreShipments.visibility = View.VISIBLE
            binding.toolbarAddShipment.textHeader.setText(
                getStringForFragment(R.string.title_create_new_shipment)
            )
            // isYaqout swaps the header, the add-more labels and the section titles for the
            // alternate strings.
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

            // No package was stored, so the form works as a new shipment.
            packageToEdit = null
        }
    }

    // Fills the form with the data of the package being cloned.
    private fun fillClonePackageData(packageObj: Package) {

        // The !! throws when the cloned package has no origin region; the value becomes the
        // fallback origin in cost requests, just as in an edit.
        selectedAddressBookRegionId = packageObj.originAddress?.regionID!!

        // Same name rule as the edit fill: only a non-null, empty business sender name shows the
        // name alone.
        if (packageObj.businessSenderName != null && packageObj.businessSenderName.isEmpty()) {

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

        // The clone starts with the source package's attachment count and the same receiving point
        // choice.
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

        // BRING shows the package's sender in the receiver fields, because the roles were swapped
        // when the package was created.
        if (packageObj.shipmentType == ShipmentTypes.BRING.value) {

            binding.etReceiverName.setText(
                packageObj.senderName
            )

            // International numbers that start with "+" or "00" go through handlePhoneNumber to
            // split off the country code; others are shown as stored.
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

        // For BRING the editable address is the package's origin and the receiving point switch is
        // hidden; for other types it is the destination.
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

            // Same visibility rule as the edit fill, written with the condition inverted.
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

        // Only a non-null, non-zero coordinate pair is treated as a picked point and turns the
        // marker green.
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

        // The company selector and business name are restored only for types other than BRING.
        if (packageObj.businessReceiverName != null && packageObj.businessReceiverName.isNotEmpty() && packageObj.shipmentType != ShipmentTypes.BRING.value) {
            handleOnCompanySelectorClick()
            binding.etReceiverBusinessName.setText(
                packageObj.businessReceiverName
            )
        }

        // Payment types are matched by key string when adding payment types is disabled, and by id
        // otherwise.
        if (!customerInfo?.isAddingPaymentTypesEnabled!!) {
            callGetPaymentTypes(null, packageObj.paymentType)

            selectedPaymentType = packageObj.paymentType
        } else {
            callGetPaymentTypes(packageObj.paymentTypeId)

            selectedPaymentTypeId = packageObj.paymentTypeId
        }

        // Falls back to a lookup built from the ShipmentTypes enum when the cloned type is not
        // offered; valueOf throws for an unknown name.
        selectedShipmentType = (shipmentTypesList.firstOrNull { lookup ->
            lookup.key == packageObj.shipmentType
        } ?: packageObj.shipmentType?.let {
            Lookup(
                key = it, value = ShipmentTypes.valueOf(packageObj.shipmentType).value
            )
        }) as Lookup
        // The same per-type field setup as the edit fill, written with if/else instead of when.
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

            // The sign of cod picks the radio button: positive means collect, negative means pay
            // with the absolute value, and zero shows collect with "0".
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

        // Local service types are matched by key; otherwise the list is loaded and the cloned
        // serviceTypeId is selected when it arrives.
        if (customerInfo?.isPricingPerServiceTypeEnabled == false) {
            selectedServiceType = serviceTypesList.firstOrNull { lookup ->
                lookup.key == packageObj.serviceType
            }
            binding.etServiceTypes.setText((selectedServiceType?.value))
        } else {
            callGetServiceTypes(packageObj.serviceTypeId)
        }
        // Unlike an edit, a clone starts with an empty invoice number.
        binding.etInvoiceNumber.setText("")

        // A null or zero quantity keeps the counter as it is.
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

        // A null weight on the source package becomes the text "null" here, which getMaxWeight
        // parses to null.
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

        // Shows the source package's stored cost when it has one.
        if (packageObj.cost != null) {
            binding.containerPackageCost.visibility = View.VISIBLE
            binding.tvPackageCost.text =
                "${getStringForFragment(R.string.delivery_cost)} ${packageObj.cost}"

            cost = packageObj.cost
        }

        // Phone types other than these two keep the current selection.
        if (packageObj.phoneType == "MOBILE") {

            makeMobileTypeSelected()

        } else if (packageObj.phoneType == "TELEPHONE") {

            makeTelephoneTypeSelected()
        }

        // In partial delivery mode one row is created for each stored item and then filled by
        // index.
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

        // The clone's sub-packages become addedSubPackages before the rows are created, so
        // addNewSubPackage(false) can give each row the stored sub-package id.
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

        // Fees and cost are shown to the MAIN role, and to MEMBER unless costs are hidden for
        // members.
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

        // Stored attachment URLs are listed as already uploaded images.
        if (!packageObj.attachmentsUrlList.isNullOrEmpty()) {
            for (attachmentUrl in packageObj.attachmentsUrlList) {
                val loadedImage = LoadedImage(Uri.parse(attachmentUrl), attachmentUrl)
                loadedImagesList.add(loadedImage)
            }
            (binding.rvThumbnails.adapter as? ThumbnailsAdapter)?.updateData(loadedImagesList)
            binding.containerThumbnails.visibility = View.VISIBLE
        }

        // The CN and CRN text comes from packageToEdit rather than packageObj; handleShipmentEdit
        // leaves packageToEdit null when no edit package is stored.
        binding.etCn.editText!!.setText(packageToEdit?.cn)
        binding.etCrn.editText!!.setText(packageToEdit?.crn)
        binding.etServiceTypes.setText(packageObj.serviceType)
        binding.etVehicleTypes.setText(packageObj.vehicleTypeName)
        binding.etPackageContent.setText(packageObj.description)
        // Marks the clone as filled, which also lets the weight and dimension watchers request
        // costs.
        isCloneDataFilled = true

        // With promos enabled the cost label is reset to 0.0 and the promos reload, reselecting
        // the source package's promo when it had one.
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

        // Snapshot taken after all fields are set; editing the phones afterwards sets the changed
        // flags.
        initialReceiverPhone1 = binding.etReceiverPhone1.editText?.text.toString()
        initialReceiverPhone2 = binding.etBackupMobile.editText?.text.toString()
    }

    /**
     * Picks up a package saved in shared preferences for cloning. With no clone package and no
     * edit package it resets the header and labels to the new-shipment strings.
     */
    private fun handleShipmentClone() {
        if (SharedPreferenceWrapper.doesPackageForCloneExist()) {
            val clonePackage = SharedPreferenceWrapper.getPackageForClone()
            clonePackage?.let {
                // Removed right away, so a later form does not clone the same package again.
                SharedPreferenceWrapper.deletePackageForClone()
                packageToClone = clonePackage
                // Company id 279 gets its own clone header string.
                binding?.toolbarAddShipment?.textHeader
                    ?.text =
                    if (Helper.companyId == 279L) getStringForFragment(R.string.title_clone_package_sprint) else getStringForFragment(
                        R.string.title_clone_package
                    )
                binding?.containerAddMoreShipments?.visibility = View.GONE
            }
        } else if (packageToEdit == null) {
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
            packageToClone = null
        }
    }

    // Handle the device back button press
    private fun handleBackButton(view: View) {
        // set focus to the main view to control when back button pressed
        view.isFocusableInTouchMode = true
        // The key listener receives key events only while this view holds focus, which is why it
        // is made focusable in touch mode and focused first.
        view.requestFocus()
        // Back is handled on ACTION_UP and consumed, so the fragment is not popped directly;
        // CANCEL_SHIPMENT returns through confirmAction, which pops the back stack after a short
        // delay.
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // ask the user to confirm cancelling the package
                (requireActivity() as JaltaToActivity).showConfirmationDialog(
                    getString(R.string.cancel_package_confirmation_message),
                    0,
                    ConfirmationDialogAction.CANCEL_SHIPMENT,
                    this
                )
                return@setOnKeyListener true
            }
            // work as usual
            return@setOnKeyListener false
        }
    }

    /**
     * Resets form state so a reused fragment instance starts clean, then shapes the layout from
     * the cached customer info. The !! on the international phone flag throws when customerInfo or
     * that flag is null.
     */
    private fun initData() {
        isCompanyReceiver = false
        createAddressBinding = null
        addressesList = listOf()
        selectedAddressBookForEdit = null
        selectedAddressBook = null
        defaultAddressBook = null
        selectedReceiverAddress = null
        // Also hides the blacklist rating button on the receiver name field.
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
        // The weight field is visible by default.
        binding?.containerPackageWeight?.visibility = View.VISIBLE
        // The country picker is shown only for international numbers and starts on the app's
        // country code.
        if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            binding?.countyCodePicker?.setCountryForNameCode(
                Helper.getAppCountryCode()
            )
        } else {
            binding?.countyCodePicker?.visibility = View.GONE
        }
        // for national address
        if (Helper.getAppCurrency() == AppCurrency.SAR.value) {
            // The national address field is shown only when the app currency is SAR, and the
            // address container's bottom margin is set to 0 to close the gap above it.
            binding?.containerNationalAddress?.visibility = View.VISIBLE
            (binding?.containerAddress?.layoutParams as LinearLayout.LayoutParams).bottomMargin = 0
            // Assigning the layout params again makes the view request a new layout with the
            // changed margin.
            binding?.containerAddress?.setLayoutParams(binding?.containerAddress?.layoutParams as LinearLayout.LayoutParams)
        }

        // The receiving point switch shows only when the customer has receiving points enabled.
        if (customerInfo != null && customerInfo?.isReceivingPointEnabled == true) {
            binding?.containerSwitchIsDeliverToReceivingPoint?.visibility = View.VISIBLE
        } else {
            binding?.containerSwitchIsDeliverToReceivingPoint?.visibility = View.GONE
        }

        // Starting country for phone validation; setSelectedCountry replaces it when the picker
        // changes.
        country = SharedPreferenceWrapper.getSelectedCompany()?.countryCode

        // With volumetric weight enabled, the customer's default dimensions and weight prefill
        // both the fields and the backing values.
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
                // Stored as text, because getMaxWeight parses weight as a string.
                weight = customerInfo?.defaultPackageWeight.toString()
                binding?.etPackageWeight?.setText(weight)
            }
            // While any dimension is missing the label reads 0.0 and volumetricWeight stays null.
            if (width == null || height == null || length == null) {
                binding?.tvVolumetricWeight?.text = getString(R.string.volumetric_weight) + ": 0.0"
            } else {
                binding?.containerVolumetricWeightLabel?.visibility = View.VISIBLE

                // Volume divided by 5000, then rounded to two decimals. For example 30 × 20 × 10 =
                // 6000 and 6000 / 5000 = 1.2; for 25 × 25 × 25 = 15625, 15625 / 5000 = 3.125,
                // which × 100 rounds to 313 and gives 3.13.
                volumetricWeight = (width!! * length!! * height!!) / 5000
                volumetricWeight = ((volumetricWeight!! * 100).roundToInt()) / 100.0

                binding?.tvVolumetricWeight?.text =
                    getString(R.string.volumetric_weight) + ": " + volumetricWeight
            }
        }

        // Company id 279 gets its own vehicle type hint.
        if (Helper.companyId == 279L)
            binding?.etVehicleTypes?.setHintText(getString(R.string.hint_vehicle_type_yaqout))
        else
            binding?.etVehicleTypes?.setHintText(getString(R.string.hint_vehicle_type))
        // Sub-package controls appear only when the customer supports sub-packages.
        if (customerInfo != null && customerInfo?.isSupportSubPkgs == true) {
            binding?.containerCreateSubPackages?.visibility = View.VISIBLE
            binding?.buttonAddSubPackage?.visibility = View.VISIBLE
        } else {
            binding?.containerCreateSubPackages?.visibility = View.GONE
            binding?.buttonAddSubPackage?.visibility = View.GONE
        }

        // Made visible first and hidden again below when promos are disabled.
        binding?.containerCustomerPromo?.visibility = View.VISIBLE
        if (customerInfo != null && customerInfo?.isEnableCustomerPromo == true) {
            binding?.containerCustomerPromo?.visibility = View.VISIBLE
            binding?.etPromos?.editText?.setText("")
            // TYPE_NULL keeps the keyboard away, so a promo can be chosen only from the dropdown.
            binding?.etPromos?.editText?.inputType = InputType.TYPE_NULL

            // Placeholder entry keyed "-1" until callGetCustomersPromo loads the real list;
            // picking it clears the selected promo.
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
     * Selects pay-to-receiver, disables the collect field and empties both amount fields; callers
     * that restore an amount must set it after this call.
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
     * Selects collect-from-receiver, disables the pay field and empties both amount fields.
     */
    private fun makeCollectFromReceiverSelected() {
        binding?.radioPayReceiver?.isChecked = false
        binding?.radioCollectFromReceiver?.isChecked = true
        binding?.etAmountToCollectFromReceiver?.enableInput()
        binding?.etAmountToPayToReceiver?.disableInput()
        binding?.etAmountToCollectFromReceiver?.setText("")
        binding?.etAmountToPayToReceiver?.setText("")
    }

    /**
     * Swaps the phone field icon and the type that phone validation uses.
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
        // Removes from loadedImagesList every image whose URL is already attached to the edited
        // package, then returns the URLs that are left. For example stored [a, b] plus a new
        // upload c leaves [c] and returns ["c"]; with no new uploads it returns null.
        var attachmentsUrlList: List<String>? = null
        if (loadedImagesList.isNotEmpty()) {
            loadedImagesList.removeIf { attachmentItem ->
                packageToEdit?.attachmentsUrlList?.contains(attachmentItem.imageUrl) == true
            }
            // mapNotNull skips images whose upload has not set an imageUrl, and ifEmpty turns an
            // empty result into null.
            attachmentsUrlList =
                loadedImagesList.mapNotNull { it.imageUrl }.ifEmpty { null }
        }
        return attachmentsUrlList
    }

    /**
     * customize views, edit texts, layouts ... etc
     */
    private fun customizeViews() {
        // Phone fields get the phone keyboard; amount fields accept decimal numbers only.
        binding?.etReceiverPhone1?.getEditText()?.inputType = InputType.TYPE_CLASS_PHONE
        binding?.etBackupMobile?.getEditText()?.inputType = InputType.TYPE_CLASS_PHONE
        binding?.etCodValue?.getEditText()?.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding?.etAmountToCollectFromReceiver?.getEditText()?.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding?.etAmountToPayToReceiver?.getEditText()?.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // The CN and CRN fields are shown only when the customer enables them, and both take
        // decimal numbers.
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
            // The map location button needs route optimization to be enabled.
            binding?.buttonSelectLocationOnMap?.visibility = View.VISIBLE
        } else {
            binding?.buttonSelectLocationOnMap?.visibility = View.GONE
        }

        // Partial delivery replaces the free-text package content with item rows and the add
        // button.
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
            // The dimensions section appears only with volumetric weight; the label inside it
            // stays hidden until all three values are known.
            binding?.containerVolumetricWeight?.visibility = View.VISIBLE
        }

        // The toolbar and the form header both show the customer logo.
        Helper.loadCustomerLogo(
            binding?.toolbarAddShipment!!.imageBarProfile
        )
        Helper.loadCustomerLogo(binding?.imageViewCustomerLogo!!)

        // Starts with the normal sender/receiver layout; handleSelectedShipmentType applies the
        // layout for the default shipment type later, during initializeRecyclers.
        setTheLayout(false)
    }

    /**
     * Every button below routes to onClick, which tells them apart by view id; the switches and
     * form buttons get their own lambdas.
     */
    private fun addOnClickListeners(){
        binding.selectorUser.setOnClickListener(this)
        binding.selectorCompany.setOnClickListener(this)
        binding.buttonShowBackupMobile.setOnClickListener(this)
        binding.buttonHideBackupMobile.setOnClickListener(this)
        binding.buttonIncreaseShipmentItems.setOnClickListener(this)
        binding.buttonDecreaseShipmentItems.setOnClickListener(this)
        binding.buttonSwitchSender.setOnClickListener(this)
        binding.buttonShipmentTypesDropdown.setOnClickListener(this)
        binding.buttonCodMethodsDropdown.setOnClickListener(this)
        binding.buttonServiceTypesDropdown.setOnClickListener(this)
        binding.buttonVehicleTypesDropdown.setOnClickListener(this)
        binding.buttonCreateShipment.setOnClickListener(this)
        binding.toolbarAddShipment.buttonCancel.setOnClickListener(this)
        binding.radioCollectFromReceiver.setOnClickListener(this)
        binding.radioPayReceiver.setOnClickListener(this)
        binding.buttonSelectLocationOnMap.setOnClickListener(this)
        binding.buttonLoadImage.setOnClickListener(this)
        binding.buttonCaptureImage.setOnClickListener(this)
        binding.buttonAddItem.setOnClickListener(this)
        binding.buttonAddSubPackage.setOnClickListener(this)
        binding.buttonPromosDropdown.setOnClickListener(this)

        // Each insurance toggle requests the additional fees again, and the insurance value is
        // shown only while insurance is on.
        binding.switchIsInsurence.setOnCheckedChangeListener { _, isChecked ->
            getAdditionalFees()
            if (isChecked){
                binding.tvInsurenceValue.visibility = View.VISIBLE
                binding.tvInsurence.visibility = View.VISIBLE
            } else {
                binding.tvInsurenceValue.visibility = View.GONE
                binding.tvInsurence.visibility = View.GONE
            }
        }

        // Switching receiving point mode empties the address text and drops
        // selectedReceiverAddress, so an address must be picked again under the new mode; the hint
        // changes to match.
        binding.switchIsDeliverToReceivingPoint.setOnCheckedChangeListener { _, isChecked ->
            binding.etReceiverAddress.setText("")
            selectedReceiverAddress = null

            if(isChecked)
            {
                binding.etReceiverAddress.setHintText(getStringForFragment(R.string.hint_receiving_point))
                isDeliverToReceivingPoint = true
            }
            else
            {
                binding.etReceiverAddress.setHintText(getStringForFragment(R.string.hint_receiver_address))
                isDeliverToReceivingPoint = false
            }
        }

        // Registers this fragment as the scan listener before starting the scanner, so the result
        // comes back through onScan. When permission is still missing, the grant in
        // onRequestPermissionsResult with code 2 starts the scanner.
        binding.etInvoiceNumber.getFormButton().setOnClickListener {
            BarcodeScanActivity.setBarcodeScanListener(this)
            // 2 is the camera permission request code for the barcode scanner
            if(getCameraPermission(2) == true) {
                val intent = Intent(requireActivity(), BarcodeScanActivity::class.java)
                requireActivity().startActivity(intent)
            }
        }

        // The phone field's button opens the mobile/telephone choice.
        binding.etReceiverPhone1.getFormButton().setOnClickListener {
            showPhoneTypeDialog()
        }

        // The name field's button shows the rating of the selected receiver address book;
        // setSelectedReceiverAddressBook makes it visible when blacklisting is enabled.
        binding.etReceiverName.getFormButton().setOnClickListener {
            ReceiverAddressBookRatingDialog(requireContext(), selectedReceiverAddressBook).showDialog()
        }

        // One watcher serves the COD amount and the collect amount. Fees are requested only for
        // non-blank text, once a COD method has been chosen, and when the customer supports
        // additional fees.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                    if (!s.toString()
                            .isBlank() && ::selectedCodMethod.isInitialized && customerInfo?.isSupportAdditionalFees!!
                    ) {
                        getAdditionalFees()
                    }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        // Attached through the custom view's setTextWatcher rather than to the inner EditText
        // directly.
        binding.etCodValue.setTextWatcher(textWatcher)
        binding.etAmountToCollectFromReceiver.setTextWatcher(textWatcher)
        // A new picker country updates the country used for phone validation.
        binding.countyCodePicker.setOnCountryChangeListener { setSelectedCountry() }
    }

    /**
     * Request code 2 is the barcode camera, 3 the map location, 5005 the image camera and 5006 the
     * gallery; the first two match the codes passed in the click handlers.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // barcode scanner camera permission
            2 -> {
                // Starts the scanner only when the first result is a grant; otherwise shows the
                // camera permission error.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(requireActivity(), BarcodeScanActivity::class.java)
                    requireActivity().startActivity(intent)
                } else {
                    Helper.showErrorMessage(
                        context,
                        getStringForFragment(R.string.error_camera_permission_is_needed)
                    )
                }
            }
            // location permission for picking the destination on the map
            3 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Passes any previously picked point as a Bundle under key "1" inside extra
                    // "1"; the result returns to onActivityResult with request code 1.
                    val i = Intent(requireActivity(), LocationSelectionMapActivity::class.java)

                    if (selectedDestinationLocationOnMap != null) {
                        val b = Bundle()
                        b.putParcelable(
                            "1",
                            selectedDestinationLocationOnMap
                        )
                        i.putExtra("1", b)
                    }

                    startActivityForResult(i, 1)
                } else {
                    Helper.showErrorMessage(
                        context,
                        getString(R.string.msg_grant_location_permission)
                    )
                }
            }
            // image capture permission
            5005 -> if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Code 5005 checks the camera permission with ContextCompat instead of reading
                // grantResults, and opens the camera when it is held.
                isCameraAction = true
                mCurrentPhotoPath = openCamera()
            }
            // gallery permission
            5006 -> {
                // Code 5006 opens the gallery picker.
                isCameraAction = false
                openGallery()
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Request code 1 is the map screen, 4001 the camera and 4002 the gallery, matching the codes
     * the launchers use.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // destination location picked on the map
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Unwraps the LatLng from the Bundle in extra "1" under key "1", the same
                        // nesting used when launching the map.
                        val b = data.getParcelableExtra<Bundle>("1")
                        selectedDestinationLocationOnMap = b?.getParcelable("1")

                        // The views are touched only while an activity is attached.
                        if (activity != null){
                            binding.imageViewMarker.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(), R.drawable.ic_location_green
                                )
                            )
                        }
                    } else {
                        // RESULT_OK with no data clears the picked point and turns the marker red.
                        selectedDestinationLocationOnMap = null
                        if (activity != null){
                            binding.imageViewMarker.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(), R.drawable.ic_location_red
                                )
                            )
                        }
                    }
                }

            }
            // image captured with the camera
            4001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote to the file openCamera created, so the stored path is
                    // parsed rather than read from the result intent.
                    selectedPodImageUri = Uri.parse(mCurrentPhotoPath)
                    selectedPodImageUri?.let {
                        // The second argument is true for a camera image and false for a gallery
                        // image; a null result means the image could not be used, and a toast is
                        // shown instead.
                        val validateCompressImage = Helper.validateCompressedImage(it, true, context)
                        if (validateCompressImage != null) {
                            loadedImagesList.add(validateCompressImage)
                            // The image just added has no URL yet, so it is uploaded; the upload
                            // handler is expected to fill its URL.
                            if (loadedImagesList.size > 0 && loadedImagesList[loadedImagesList.size - 1].imageUrl == null) {
                                callUploadAttachmentImage(loadedImagesList[loadedImagesList.size - 1])
                            }
                        } else {
                            Toast.makeText(requireContext(), getString(R.string.error_image_capture_failed), Toast.LENGTH_LONG).show()
                        }
                    } ?: kotlin.run {
                        Toast.makeText(requireContext(), getString(R.string.error_image_capture_failed), Toast.LENGTH_LONG).show()
                    }
                }
            }
            // image picked from the gallery
            4002 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The gallery returns the picked image's Uri in the intent data.
                    selectedPodImageUri = data.data
                    selectedPodImageUri?.let {
                        val validateCompressImage = Helper.validateCompressedImage(it, false, context)
                        if (validateCompressImage != null) {
                            loadedImagesList.add(validateCompressImage)
                            if (loadedImagesList.size > 0 && loadedImagesList[loadedImagesList.size - 1].imageUrl == null) {
                                callUploadAttachmentImage(loadedImagesList[loadedImagesList.size - 1])
                            }
                        } else {
                            Toast.makeText(requireContext(), getString(R.string.error_image_loading), Toast.LENGTH_LONG).show()
                        }
                    } ?: kotlin.run {
                        Toast.makeText(requireContext(), getString(R.string.error_image_loading), Toast.LENGTH_LONG).show()
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * RxBinding's textChanges emits the current text on subscribe and then on each change; the 500
     * ms debounce delivers on a background scheduler, which is why view work is posted with
     * runOnUiThread.
     */
    private fun addTextChangeListeners() {
        // Searches receiver address books by name only while the field has focus, so text set in
        // code (the dropdown clears focus first) does not start a search.
        binding.etReceiverName.editText!!.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                if (binding.etReceiverName.editText!!.hasFocus() && it.isNotEmpty()) {
                    binding.dropdownAddressBooks.rvDropdownList.setSelectedItem(null)
                    searchReceiverBooks(it.toString(), DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK)
                } else {
                    requireActivity().runOnUiThread {
                        binding.dropdownAddressBooks.rvDropdownList.collapse()
                    }
                }
            }, ReceiverNameTextChangeErrorLogger)

        // A phone search also drops the previously picked address book.
        binding.etReceiverPhone1.editText!!.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                if (binding.etReceiverPhone1.editText!!.hasFocus() && it.isNotEmpty()) {
                    binding.dropdownAddressBooks.rvDropdownList.setSelectedItem(null)
                    requireActivity().runOnUiThread { resetSelectedReceiverAddressBook() }
                    searchReceiverBooks(
                        it.toString(), DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK
                    )
                } else {
                    requireActivity().runOnUiThread {
                        binding.dropdownAddressBooks.rvDropdownList.collapse()
                    }
                }
            }, ReceiverPhoneTextChangeErrorLogger)

        // Typing an address drops the picked address and address book and searches villages, using
        // the tag of the dropdown's adapter.
        binding.etReceiverAddress.editText!!.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                if (binding.etReceiverAddress.editText!!.hasFocus() && it.isNotEmpty()) {
                    requireActivity().runOnUiThread {
                        binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(null)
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
            }, ReceiverAddressTextChangeErrorLogger)

        // The content limit is 400 characters when the app country code is "PS" and 50 otherwise.
        // For example 12 typed characters with the limit of 50 show "38" followed by the
        // characters-left text; the length filter is set again on each change.
        binding.etPackageContent.textChanges()
            .subscribe({
                // Palestine allows a longer package content description
                val maxLength = if (Helper.getAppCountryCode() == "PS") {
                    400
                } else {
                    50
                }

                binding.tvRemainingCharactersForPackageContent.text =
                    "${maxLength - it.length} ${getStringForFragment(R.string.characters_left)}"
                binding.etPackageContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }, PackageContentTextChangeErrorLogger)

        // With per-kg pricing every weight edit requests a cost. The condition is false only when
        // both packageToEdit and packageToClone are set and neither is filled yet; for a new
        // shipment both are null, so it is true.
        if (customerInfo?.isEnablePricingPerkg!!) {
            binding.etPackageWeight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    weight = s.toString()
                    if ((packageToEdit != null && isEditDataFilled) || packageToEdit == null ||
                        (packageToClone != null && isCloneDataFilled) || packageToClone == null
                    ) {
                        // Each value falls back to the edited package's own value when the form
                        // has none yet, for example the stored destination when no new address was
                        // picked.
                        getPackageCost(
                            GetPackageCostRequestBody(
                                selectedAddressBookRegionId ?: selectedAddressBook?.address?.regionID,
                                selectedReceiverAddress?.regionID ?: packageToEdit?.destinationAddressID,
                                (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id
                                    ?: packageToEdit?.parcelTypeID,
                                selectedServiceType?.key?.toLongOrNull() ?: packageToEdit?.serviceTypeId,
                                selectedVehicleType?.key?.toLongOrNull() ?: packageToEdit?.vehicleTypeId,
                                getMaxWeight() ?: packageToEdit?.weight,
                                selectedShipmentType.key,
                                isDeliverToReceivingPoint
                            )
                        )
                    }
                }
            })
        }

        // With volumetric weight enabled each dimension edit recomputes the volumetric weight and
        // the cost.
        if (customerInfo?.isEnableVolumetricWeight == true) {
            binding.etPackageWidth.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Text that is not a number sets the dimension to null, which hides the
                    // volumetric label.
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
        // The phone counts as changed whenever its text differs from the snapshot; a null Editable
        // counts as empty text.
        binding.etReceiverPhone1.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val current = s?.toString() ?: ""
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
    /**
     * Uses the same formula as initData and, when allowed, requests a cost with the new weight;
     * unlike the weight watcher it sends no fallbacks from the edited package for parcel, service,
     * vehicle or weight.
     */
    private fun calculateVolumetricWeight() {
        if (width != null && height != null && length != null) {

            binding.containerVolumetricWeightLabel.visibility = View.VISIBLE
            volumetricWeight = (width!! * length!! * height!!) / 5000

            // Rounds to two decimals, so 6.4512 becomes 645 and then 6.45.
            volumetricWeight = (volumetricWeight!! * 100).roundToInt().toDouble() / 100

            binding.tvVolumetricWeight.text =
                "${getString(R.string.volumetric_weight)}: $volumetricWeight"

            // True except while both an edit and a clone package are set and neither has been
            // filled.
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
                        getMaxWeight(),
                        selectedShipmentType.key,
                        isDeliverToReceivingPoint
                    )
                )
            }
        } else {
            binding.containerVolumetricWeightLabel.visibility = View.GONE
        }
    }

  /**
   * Attaches the dropdown and thumbnail adapters, chooses the default shipment and service types
   * and starts the payment type and service type loads.
   */
  private fun initializeRecyclers(context: Context) {
    //Initialize dropdown recycler
    binding.dropdownAddressBooks.rvDropdownList.apply {
      // Each dropdown adapter carries a DropdownTag, which tells onItemClick which list was picked
      // from.
      layoutManager = LinearLayoutManager(context)
      adapter = DropdownListAdapter(
          emptyList(), this@AddShipmentFragment,
          DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK
      )
    }

    //Initialize images recycler

    binding.rvThumbnails.layoutManager =
        LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
    // The thumbnails adapter gets the same list object that images are added to.
    binding.rvThumbnails.adapter =
        ThumbnailsAdapter(loadedImagesList, this@AddShipmentFragment)

    binding.dropdownReceiverAddress.rvDropdownList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = DropdownListAdapter(emptyList(), this@AddShipmentFragment,
          DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS)
    }

    binding.dropdownPhoneAddressBooks.rvDropdownList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = DropdownListAdapter(emptyList(), this@AddShipmentFragment,
          DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK)
    }

    // Starts with the still-empty local list; handleShowPrepaidCodMethod updates this adapter.
    binding.dropdownCodMethods.rvDropdownList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter =
          DropdownListAdapter(codMethodsList, this@AddShipmentFragment, DropdownTag.COD_METHODS)
    }
//Pick COD as default, otherwise the first shipment type
    if(customerInfo!!.shipmentTypes != null && customerInfo?.shipmentTypes!!.isNotEmpty()) {
      // A non-empty shipment type list from the customer info wins; otherwise the app's built-in
      // list is used. The customerInfo!! throws when no customer info is cached.
      getShipmentTypesFromResponse()
    } else shipmentTypesList=Helper.getShipmentTypes(requireContext())
    // COD is the default when offered, otherwise the first type; an empty list makes the [0]
    // access throw.
    var index = shipmentTypesList.indexOfFirst { it.key == ShipmentTypes.COD.value }

    this.selectedShipmentType =
        if (index != -1) shipmentTypesList[index] else shipmentTypesList[0]
    // Must run after the COD methods adapter is attached above, because handleShowPrepaidCodMethod
    // casts and updates that adapter.
    handleSelectedShipmentType()
    binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
    // TYPE_NULL keeps the keyboard away; shipment types are chosen from the dropdown only.
    binding.etShipmentTypes.editText.inputType = InputType.TYPE_NULL

    binding.dropdownShipmentType.rvDropdownList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter =
          DropdownListAdapter(shipmentTypesList, this@AddShipmentFragment, DropdownTag.SHIPMENT_TYPES)
    }
    // Payment types are loaded with nothing preselected; a package fill later loads them again
    // with its own id or key.
    if (!customerInfo?.isAddingPaymentTypesEnabled!!) {
      callGetPaymentTypes(null, selectedPaymentType)
    } else {
      callGetPaymentTypes(selectedPaymentTypeId)
    }

    // Without pricing per service type the local list is used and its first entry is selected; an
    // empty list makes the [0] access throw.
    if (!customerInfo?.isPricingPerServiceTypeEnabled!!) {
      this.serviceTypesList = Helper.getServiceTypes(customerInfo?.serviceTypes, requireContext())

      this.selectedServiceType = this.serviceTypesList[0]
      binding.etServiceTypes.editText.setText(selectedServiceType?.value)
      binding.etServiceTypes.editText.inputType = InputType.TYPE_NULL

      binding.dropdownServiceType.rvDropdownList.apply {
        layoutManager = LinearLayoutManager(context)
        adapter =
            DropdownListAdapter(
                serviceTypesList,
                this@AddShipmentFragment,
                DropdownTag.SERVICE_TYPES,
            )
      }
    } else {
      // With pricing per service type the list comes from the server, and its first entry and the
      // vehicle types follow from there.
      callGetServiceTypes()
    }

    // Initialize parcel types recycler
    binding.rvParcelTypes.adapter = ParcelTypeListAdapter(parcelTypesList, this@AddShipmentFragment)
  }

  /**
   * Shows the chosen sender's address and name, adding " - " and the business name when one is
   * set.
   */
  internal fun updateSelectedSenderAddressBook(addressBook: AddressBook) {
    selectedAddressBook = addressBook
    binding.textSelectedSenderAddressAddress.setText(addressBook.address.toString())
    // A null business name counts as length 0.
    if ((addressBook.businessName?.length ?: 0) > 0) {
      binding.textSelectedSenderAddressName.setText(
          addressBook.fullName + " - " + addressBook.businessName
      )
    } else {
      binding.textSelectedSenderAddressName.setText(addressBook.fullName)
    }
  }

  /**
   * Picking a receiver book reloads promos, which read selectedReceiverAddress only when the
   * coroutine runs, and shows the rating button when blacklisting is enabled.
   */
  private fun setSelectedReceiverAddressBook(addressBook: AddressBook) {
    this.selectedReceiverAddressBook = addressBook
    callGetCustomersPromo()
    if (customerInfo != null) {
      if (customerInfo?.isBlackListEnabled == true) {
        binding.etReceiverName.formButton.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Clears the receiver book and hides its rating button.
   */
  private fun resetSelectedReceiverAddressBook() {
    this.selectedReceiverAddressBook = null
    binding.etReceiverName.formButton.visibility = View.GONE
  }

  /**
   * Returns the larger of the entered and volumetric weights. For example "2" against 3.13 gives
   * 3.13, "5" gives 5.0, an empty or non-numeric weight gives 3.13, and with no volumetric weight
   * the entered value or null.
   */
  private fun getMaxWeight(): Double? {
    var w = weight.toDoubleOrNull()
    w = if (w != null) {
      if (volumetricWeight == null) {
        w
      } else if (w!! > volumetricWeight!!) {
        w
      } else {
        volumetricWeight
      }
    } else {
      volumetricWeight
    }
    return w
  }

    /**
     * Loads parcel types behind the wait dialog; when editing, the package's parcel type is marked
     * selected before the list is shown.
     */
    private fun getParcelTypes() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getParcelTypes()
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        val parcelTypes = response.body()!!.parcelTypes

                        if(packageToEdit != null){
                            // A parcelTypeID of 0 means none, so nothing is preselected.
                            if(packageToEdit!!.parcelTypeID != 0L) {
                                for (i in parcelTypes.indices) {
                                    if (parcelTypes[i].id == packageToEdit!!.parcelTypeID) {
                                        // Marks the item and tells the adapter while still on the
                                        // IO dispatcher, before showParcelTypes runs on the main
                                        // thread.
                                        parcelTypes[i].isSelected = true
                                        (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).setSelectedItem(
                                            parcelTypes[i]
                                        )
                                    }
                                }
                            }
                        }

                        withContext(Dispatchers.Main) {
                            showParcelTypes(parcelTypes)
                        }
                    } else {
                        try {
                            // Shows the "error" field of the JSON error body; an unreadable or
                            // non-JSON body falls back to the general error.
                            val obj = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(requireContext(), obj.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    requireContext(),
                                    getStringForFragment(R.string.error_general)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception hides the dialog, is logged, and is shown through
                    // showParcelTypesError.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showParcelTypesError(e)
                    }
                }
            }
        } else {
            // Offline: the wait dialog was already shown, so it is hidden before the error.
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Runs loadReceiverBooks on the IO dispatcher; the tag says which receiver field started the
     * search.
     */
    private fun searchReceiverBooks(phrase: String, dropdownTag: DropdownTag) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                loadReceiverBooks(phrase, dropdownTag)
            }
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Runs the village search on the IO dispatcher; the tag belongs to the dropdown that will show
     * the results.
     */
    fun searchVillages(phrase: String, dropdownTag: DropdownTag) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                VillagesSearch(phrase, this@AddShipmentFragment, dropdownTag).run()
            }
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Shows the wait dialog and hands the request and the open dialog to saveNewSenderAddress on
     * the IO dispatcher; offline hides the dialog and reports it.
     */
    private fun createSenderAddress(
        apiRequest: CreateAddressBookRequestBody,
        addAddressDialog: AlertDialog
    ) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                saveNewSenderAddress(apiRequest, this@AddShipmentFragment, addAddressDialog)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Same as creating, but sends the id of the address book being edited to
     * saveEditedSenderAddress.
     */
    private fun editSenderAddress(
        apiRequest: CreateAddressBookRequestBody,
        addressBookId: Long,
        editAddressDialog: AlertDialog
    ) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                saveEditedSenderAddress(
                    apiRequest,
                    addressBookId,
                    this@AddShipmentFragment,
                    editAddressDialog
                )
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Loads the default address book and copies its details into the saved login response.
     */
    private fun getDefaultAddressBook() {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getDefaultAddressBook()
                    if (response.isSuccessful && response.body() != null) {
                        val addressBook = response.body()!!
                        // The book is applied on the main thread, then the saved login response is
                        // updated, which createShipment reads when no sender was picked.
                        withContext(Dispatchers.Main) { applyDefaultAddressBook(addressBook) }
                        val customerOrganization = SharedPreferenceWrapper.getLoginResponse()
                        customerOrganization.customer?.address = addressBook.address
                        customerOrganization.customer?.fullName = addressBook.fullName
                        // A null business name is stored as an empty string.
                        customerOrganization.customer?.businessName = addressBook.businessName ?: ""
                        customerOrganization.customer?.phone = addressBook.phone1
                        SharedPreferenceWrapper.saveLoginResponse(customerOrganization)
                    }
                } catch (e: java.lang.Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    // Failures are logged and shown through showDefaultAddressBookError.
                    withContext(Dispatchers.Main) { showDefaultAddressBookError(e) }
                }
            }
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Requests the additional fees from the customer id, the COD amount (null when not a number),
     * the insurance switch, the payment type id, the fixed type "COD" and, when the promo includes
     * fees, the promo id.
     */
    private fun getAdditionalFees() {
        val context = requireContext()
        if (Helper.isInternetAvailable(context)) {
            // Read on the calling thread before the coroutine starts, so the coroutine sends the
            // promo state as it was at call time.
            val promoId =
                if (isAdditionalFeesIncludesInPromo) selectedCustomerPromo?.key else null
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getAdditionalFees(
                        GetPackageAdditionalFeesRequsetBody(
                            customerInfo?.id,
                            binding.etCodValue.getText().toDoubleOrNull(),
                            binding.switchIsInsurence.isChecked,
                            selectedPaymentTypeId,
                            "COD",
                            promoId?.toLong()
                        )
                    )
                    // A null body makes this line throw, so that case reaches
                    // handleAdditionalFeesError through the catch block, not
                    // hideAdditionalFees.
                    val res = response?.body()!!
                    // A successful response shows the fees; a failed one hides them.
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            showAdditionalFees(res)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            hideAdditionalFees()
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        handleAdditionalFeesError(e)
                    }
                }
            }
        } else {
            // Offline hides the cost section and reports the lost connection.
            binding.containerPackageCost.visibility = View.GONE
            Helper.showErrorMessage(
                context,
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Strips the shipment type from the request unless its pricing is enabled, then shows the
     * returned cost and stores it in cost. With only BRING pricing on, a COD request is sent with
     * a null type; with both on the type is kept.
     */
    private fun getPackageCost(body: GetPackageCostRequestBody) {
        val context = requireContext()
        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {

                    // Keep the shipment type only when the customer has pricing enabled for it
                    if (!(customerInfo?.isEnableBringPrice!! || customerInfo?.isEnableSwapPrice!!)) {
                        // Neither BRING nor SWAP pricing is enabled, so no type is sent.
                        body.shipmentType = null
                    } else {
                        // Only BRING pricing: the type is kept only for BRING.
                        if (customerInfo?.isEnableBringPrice!! && !customerInfo?.isEnableSwapPrice!!) {
                            if (body.shipmentType != ShipmentTypes.BRING.value) {
                                body.shipmentType = null
                            }
                        } else if (!customerInfo?.isEnableBringPrice!! && customerInfo?.isEnableSwapPrice!!) {
                            if (body.shipmentType != ShipmentTypes.SWAP.value) {
                                body.shipmentType = null
                            }
                        }
                    }

                    val response = ApiAdapter.apiClient.getPackageCost(body)
                    val result = response?.body()
                    // Views are updated on the UI thread after the request returns.
                    requireActivity().runOnUiThread {

                        if (response!!.isSuccessful && result != null) {
                            binding.containerPackageCost.visibility = View.VISIBLE
                            binding.tvPackageCost.text = "${getStringForFragment(R.string.delivery_cost)} ${result.cost}"
                            // The stored cost is what createShipment and editShipment send.
                            cost = result.cost
                        } else {
                            // A failed or empty response hides the cost rather than showing an old
                            // value.
                            binding.containerPackageCost.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    requireActivity().runOnUiThread {
                        binding.containerPackageCost.visibility = View.GONE
                        Helper.logException(e, Throwable().stackTraceToString())
                    }
                }
            }
        } else {
            requireActivity().runOnUiThread {
                binding.containerPackageCost.visibility = View.GONE
                Helper.showErrorMessage(
                    requireContext(),
                    getStringForFragment(R.string.error_check_internet_connection)
                )
            }
        }
    }

    /**
     * Loads the COD collection methods, turns them into lookups, defaults to the first one and,
     * when asked, preselects by id or by key.
     */
    private fun callGetPaymentTypes(paymentTypeId: Long? = null, paymentType: String? = null) {
        if (requireContext().isInternetAvailable()) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().getCodCollectionMethods()
                    if (response.isSuccessful && response.body() != null) {
                        val codMethods = response.body()
                        // The lookup labels follow isAddingPaymentTypesEnabled, and entries with
                        // the same label are merged.
                        codMethodsListDynamic = getCodcollectionMethodLookup(codMethods!!) as ArrayList<Lookup>

                        if (customerInfo?.isAddingPaymentTypesEnabled == false)
                            // With adding payment types disabled the server list is reduced to
                            // methods Helper.getMatchedCodMethods accepts.
                            codMethodsListDynamic = Helper.getMatchedCodMethods(requireContext(), codMethodsListDynamic)

                        // The first method becomes the default; an empty list throws
                        // IndexOutOfBoundsException, which the catch below reports.
                        selectedCodMethod = codMethodsListDynamic.get(0)
                        withContext(Dispatchers.Main) {
                            paymentTypesLoaded()
                        }

                        // With adding payment types enabled the preselection matches the numeric
                        // id as text.
                        if (paymentTypeId != null && customerInfo?.isAddingPaymentTypesEnabled == true) {
                            val lookup =
                                codMethodsListDynamic.find { it.key == paymentTypeId.toString() }

                            if (lookup != null) {
                                withContext(Dispatchers.Main) {
                                    specificPaymentSelected(lookup)
                                }
                            }
                        } else if (paymentType != null && customerInfo?.isAddingPaymentTypesEnabled == false) {
                            val lookup =
                                codMethodsListDynamic.find { it.key == paymentType.toString() }

                            if (lookup != null) {
                                withContext(Dispatchers.Main) {
                                    SelectPaymentTypeAction(this@AddShipmentFragment, lookup)()
                                    binding.buttonCodMethodsDropdown.isEnabled = false
                                }
                            }
                        }
                    }

                } catch (ex: Exception) {
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        // Timeouts show a generic message; other errors go to
                        // ShowPaymentTypesErrorAction.
                        when (ex) {
                            is SocketTimeoutException -> showErrorMessage(context, getStringForFragment(R.string.error_something_went_wrong))
                            else -> ShowPaymentTypesErrorAction(ex, this@AddShipmentFragment)()
                        }
                    }
                }
            }
        } else
            showErrorMessage(requireContext(), getStringForFragment(R.string.error_check_internet_connection))
    }

    /**
     * Loads service types, by the receiver's city when cities per service type are enabled,
     * selects the first, then loads vehicle types for the requested or default service type.
     */
    private fun callGetServiceTypes(serviceTypeId: Long? = null) {
        if (requireContext().isInternetAvailable()) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = if (customerInfo?.isEnabledCitiesForServiceTypes == true)
                        // Sends the city of the receiver address picked so far; with no address it
                        // is null.
                        ApiAdapter.getApiClient().getServiceTypesDropDown(cityId = selectedReceiverAddress?.cityID)
                    else
                        ApiAdapter.getApiClient().getServiceTypesDropDown()

                    if (response?.isSuccessful == true && response.body() != null) {
                        val serviceTypes = response.body()
                        serviceTypesListDynamic = serviceTypes!!.map { serviceType ->
                            getServiceTypeLookup(serviceType)
                        }.toCollection(ArrayList())

                        // The first service type becomes the default before any preselection.
                        selectedServiceType = serviceTypesListDynamic.get(0)
                        withContext(Dispatchers.Main) {
                            SetupServiceTypesDropdownAction(this@AddShipmentFragment)()
                        }

                        // An id missing from the list ends the coroutine through return@launch, so
                        // no vehicle types are loaded in that case.
                        if (serviceTypeId != null) {
                            val lookup  = serviceTypesListDynamic.find { it.key == serviceTypeId.toString() }
                                ?: return@launch

                            withContext(Dispatchers.Main) {
                                SelectServiceTypeAction(this@AddShipmentFragment, lookup)()
                            }

                            // Reads selectedServiceType after the select action has run on the
                            // main thread and passes the edited package's vehicle type for
                            // preselection; the !! throws into the catch when the key is not a
                            // number.
                            callGetVehicleTypes(selectedServiceType?.key?.toLongOrNull()!!, packageToEdit?.vehicleTypeId)
                        } else {
                            // Without an id, vehicle types load for the default first service
                            // type.
                            callGetVehicleTypes(selectedServiceType?.key?.toLongOrNull()!!)
                        }
                    }
                } catch (ex: Exception) {
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        when (ex) {
                            is SocketTimeoutException -> showErrorMessage(context,
                                getStringForFragment(R.string.error_something_went_wrong)
                            )
                            else -> ShowServiceTypesErrorAction(ex, this@AddShipmentFragment)()
                        }
                    }
                }
            }
        } else
            showErrorMessage(requireContext(), getStringForFragment(R.string.error_check_internet_connection))
    }

    private fun callGetVehicleTypes(serviceTypeId: Long, vehicleTypeId: Long? = null) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                loadVehicleTypes(serviceTypeId, vehicleTypeId)
            }
        } else
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
    }

    /**
     * Labels the service type by the Lingver locale string: Arabic uses arabicName, English and
     * any other locale use name, and a null name becomes an empty label.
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

    /**
     * Same locale rule as for service types, applied to a payment type.
     */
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
     * Turns COD methods into lookups labelled by paymentTypeName or paymentType depending on the
     * customer flag; distinctBy keeps the first of each label. For example ids 1 and 2 with the
     * same label and id 3 with another give keys "1" and "3".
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
        return methods.distinctBy { it.value }
    }

    /**
     * Labels a vehicle type by locale, the same way as service types.
     */
    internal fun getVehicleTypeLookup(vehicleType: VehicleType): Lookup {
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
     * Marks each required field valid or invalid and returns one message with the overall result.
     * The message stays the general one unless the phone check fails; a phone failure plus a
     * missing address still returns the phone message.
     */
    private fun validateInput(): PackageValidationResult {
        var isValid = true
        var msg: String =
            getStringForFragment(R.string.error_fill_all_mandatory_fields)

        // Receiver name must not be empty.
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
            // The phone is checked against the selected phone type and the current country;
            // numberRange describes the allowed length.
            val result = Helper.validateMobileNumber(
                selectedPhoneType,
                getBinding().etReceiverPhone1.text,
                country
            )
            if (result.isValid == true) {
                getBinding().etReceiverPhone1.makeValid()
            } else {

                // Whichever the international flag, a telephone gets the must-consist-of text
                // around numberRange, while a mobile gets numberRange alone.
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

        // The address counts only when one was picked from a dropdown or restored from a package,
        // not when it was merely typed.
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

        // The COD amount is required only for COD shipments.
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
        // For SWAP and BRING the field of the checked radio must hold a number, and on success the
        // other field is disabled.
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

        // In partial delivery mode every item row needs a name and a numeric price; the error is
        // shown once for each bad row.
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
        // When an invoice number is forced, every sub-package also needs one, on top of weight and
        // all three dimensions.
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
            // Incomplete new sub-packages are dropped from the list right after being reported,
            // even though the result is invalid; stored ones stay, so a fix updates them.
            addedSubPackages.removeAll { it.id == null && MissingDimensionsOrInvoice(it) }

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
            // Without forced invoices only weight and dimensions are required, and incomplete new
            // sub-packages are dropped the same way.
            addedSubPackages.removeAll { it.id == null && MissingDimensions(it) }
        }

        // The description is mandatory only in free-text mode, since item rows replace it in
        // partial delivery mode.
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

        // A weight of only zeros (e.g. "0", "00", "0.0") or no number (e.g. ".") counts as missing
        if (customerInfo?.isEnablePricingPerkg == true) {
            // With per-kg pricing the weight must be a positive number; "0.5" passes because the
            // pattern matches only strings made of zeros and at most one point.
            if (getBinding().etPackageWeight.text.toString().trim().isNullOrEmpty() ||
                !Helper.isDouble(getBinding().etPackageWeight.text.toString().trim()) ||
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

        // With volumetric weight all three dimensions must be non-empty; their content is not
        // checked for being a number here.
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

        // Either customer flag makes the invoice number mandatory.
        if ((customerInfo?.isForceAddingInvoiceNumberWhenAddingPackages == true)||(customerInfo?.isCustomerForceAddingInvoiceNumberWhenAddingPackages==true)) {
            if (getBinding().etInvoiceNumber.isEmpty()) {
                getBinding().etInvoiceNumber.makeInvalid()
                isValid = false
            } else {
                getBinding().etInvoiceNumber.makeValid()
            }
        }

        return PackageValidationResult(msg, isValid)
    }

    /**
     * Turns the form into an AddShipmentRequestBody and posts it. It fills the receiver address
     * from the fields, parses the amounts, falls back to the stored customer as sender, normalizes
     * the phone and, for BRING, swaps sender and receiver.
     */
    private fun createShipment() {
        // selectedReceiverAddress may be the very address object of a picked address book, so
        // these assignments change that object in place.
        selectedReceiverAddress?.addressLine1 = binding.etReceiverAddressDescription.getText()
        selectedReceiverAddress?.nationalAddress = binding.etReceiverNationalAddress.getText()
        if (selectedDestinationLocationOnMap !== null) {
            selectedReceiverAddress?.longitude = selectedDestinationLocationOnMap?.longitude
            selectedReceiverAddress?.latitude = selectedDestinationLocationOnMap?.latitude
        } else {
            selectedReceiverAddress?.latitude = null
            selectedReceiverAddress?.longitude = null
        }

        var codValue = 0.0
        if (selectedShipmentType.key == ShipmentTypes.COD.value) {
            // validateInput checks only that the COD field is filled; this check also requires a
            // number and stops before the wait dialog appears.
            if (!Helper.isDouble(binding.etCodValue.getText())) {
                Helper.showErrorMessage(
                    requireContext(),
                    getStringForFragment(R.string.please_insert_valid_cod)
                )
                return
            }
            codValue = binding.etCodValue.getText().toDoubleOrNull()!!
        }
        var amountToPayToReceiver = 0.0
        var amountToCollectFromReceiver = 0.0
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value || selectedShipmentType.key == ShipmentTypes.BRING.value) {
            if (binding.radioCollectFromReceiver.isChecked()) {
                amountToCollectFromReceiver = binding.etAmountToCollectFromReceiver.getText().toDouble()
            } else {
                amountToPayToReceiver = binding.etAmountToPayToReceiver.getText().toDouble()
            }
        }

        //let sender address equal customer address if it is not selected
        if (selectedAddressBook == null) {
            // Uses the customer saved in the login response, which getDefaultAddressBook updates.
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
        // Only REGULAR sends the receiver-pays-cost choice; other types send null.
        val isReceiverPaysDelivery =
            if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) binding.switchReceiverPaysCost.isChecked else null
        var packageWeight: Double? = null
        if (customerInfo?.isEnablePricingPerkg == true) {
            // Read only with per-kg pricing, where validateInput has required a positive number.
            packageWeight = binding.etPackageWeight.getText().toString().toDouble()
        }
        // Items and sub-packages are emptied when the customer does not support them, so none are
        // sent.
        if (!customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            addedItems.clear()
        }
        if (customerInfo?.isSupportSubPkgs == false) {
            addedSubPackages.clear()
        }

        // With "+970" selected, a number that starts with none of 056, 059, 56, 59, 00970 or +970
        // switches the picker to 972 before the phone is built. For example "0521234567" switches
        // it and later becomes "+972521234567".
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
        // In international mode a local number loses dashes, spaces at the ends and one leading 0,
        // then gets the picker's code. For example "059-123-4567" with "+970" gives
        // "+970591234567"; numbers starting with "00" or "+" are only cleaned.
        var receiverPrimaryPhone: String? =
            if (customerInfo?.isSupportInternationalPhoneNumbers!! && (binding.etReceiverPhone1.getEditText().getText().toString()
                    .startsWith("00").not()
                        && binding.etReceiverPhone1.getEditText().getText().toString()
                    .startsWith("+").not())
            ) {
                var phoneNumber = binding.etReceiverPhone1.getEditText().getText().toString()
                    .replace("-", "")
                    .trim()
                phoneNumber = if (phoneNumber.startsWith("0")) phoneNumber.removePrefix("0") else phoneNumber
                binding.countyCodePicker.getSelectedCountryCodeWithPlus() + phoneNumber
            } else {
                binding.etReceiverPhone1.getEditText().getText().toString().replace("-", "")
                    .trim()
            }
        // A clone whose phone was not edited sends the source package's stored receiver phone.
        if (isCloneDataFilled && !isReceiverPhone1Changed) {
            receiverPrimaryPhone = packageToClone?.receiverPhone
        }
        var alternativeBusinessName: String? = selectedAddressBook?.businessName
        var receiverBusinessName: String? = binding.etReceiverBusinessName.getEditText().getText().toString()
        var senderAddress: Address? = selectedAddressBook?.address

        // The map link is written to the address only when the field is not empty.
        if (binding.etReceiverAddressLink.getText().count() > 0) {
            selectedReceiverAddress?.geoGraphUrl = binding.etReceiverAddressLink.getText()
            Log.d("LINK", binding.etReceiverAddressLink.getText())
        }
        var receiverAddress: Address? = selectedReceiverAddress
        var codMethod: Lookup? = selectedCodMethod
        // For BRING the entered receiver becomes the sender and the sender address book becomes
        // the receiver, so the package stores the customer side as its receiver.
        if (selectedShipmentType.key == ShipmentTypes.BRING.value) {
            // for bring shipments the entered receiver becomes the sender and the address book entry the receiver
            alternativeName = binding.etReceiverName.getEditText().getText().toString()
            reciverPhone =
                if (customerInfo?.isSupportInternationalPhoneNumbers!! && (binding.etReceiverPhone1.getEditText().getText().toString()
                        .startsWith("00").not()
                            && binding.etReceiverPhone1.getEditText().getText().toString()
                        .startsWith("+").not())
                ) {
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
            // REGULAR shipments send no COD method.
            codMethod = null
        }

        // Package is built by position, so every argument must stay in the constructor's parameter
        // order; the sender and receiver addresses are also passed separately, and their !! throws
        // when either is missing.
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
        showWaitDialog()
        // The request runs in createShipmentCoroutine on the IO dispatcher; offline hides the wait
        // dialog at once.
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                createShipmentCoroutine(addShipmentRequestBody, this@AddShipmentFragment)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Builds an updated Package and sends it to editShipment. The sender stays as stored unless a
     * new sender book was chosen, unchanged phones keep their stored values, and BRING roles are
     * handled for three cases.
     */
    private fun editShipment() {
        selectedReceiverAddress?.addressLine1 = binding.etReceiverAddressDescription.getText()
        selectedReceiverAddress?.nationalAddress = binding.etReceiverNationalAddress.getText()
        // The link is written back even when empty, which clears a stored link.
        selectedReceiverAddress?.geoGraphUrl = binding.etReceiverAddressLink.getText()

        // With no picked point the coordinates become 0.0, which the fill methods read as no
        // point.
        if (selectedDestinationLocationOnMap == null) {
            selectedReceiverAddress?.latitude = 0.0
            selectedReceiverAddress?.longitude = 0.0
        } else {
            selectedReceiverAddress?.longitude = selectedDestinationLocationOnMap?.longitude
            selectedReceiverAddress?.latitude = selectedDestinationLocationOnMap?.latitude
        }

        // Only COD reads this field, and only once it holds a number, as createShipment asks.
        if (selectedShipmentType.key == ShipmentTypes.COD.value && !Helper.isDouble(binding.etCodValue.text)) {
            Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.please_insert_valid_cod))
            return
        }
        // Only COD takes the field value; the check above guarantees it parses.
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
        // A weight that is not a number is sent as 0.0.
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

            // Moves the picker to 972 before the phone is rebuilt below.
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

            // With no new sender book the stored sender stays; BRING stores the customer side as
            // receiver, so those fields are read from the receiver side.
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
            // A chosen sender book replaces the stored sender; a null business name is sent as
            // empty.
            senderName = selectedAddressBook!!.fullName
            senderPhone = selectedAddressBook!!.phone1
            senderBusinessName = selectedAddressBook!!.businessName ?: ""
            senderAddress = selectedAddressBook!!.address
        }

        // REGULAR sends the receiver-pays-cost switch, other types send null.
        val canCustomerPaySubPackageCost: Boolean? =
            if (this.selectedShipmentType.key == ShipmentTypes.REGULAR.value) {
                binding.switchReceiverPaysCost.isChecked
            } else null

        if (!customerInfo?.isSupportDeliveringPackageItemsPartially!!)
            addedItems.clear()

        if (customerInfo?.isSupportSubPkgs == false)
            addedSubPackages.clear()
        // A changed phone is normalized like createShipment does; an unchanged one sends the
        // stored value, keeping its stored format.
        var receiverPhone1: String? =
            if (isReceiverPhone1Changed) {
                if (
                    customerInfo?.isSupportInternationalPhoneNumbers!! &&
                    !binding.etReceiverPhone1.editText.text.toString().startsWith("00") &&
                    !binding.etReceiverPhone1.editText.text.toString().startsWith("+")
                ) {
                    var formattedNumber =
                        binding.etReceiverPhone1.editText.text.toString().replace("-", "").trim()
                    if (formattedNumber.startsWith("0")) {
                        formattedNumber = formattedNumber.removePrefix("0")

                    }

                    binding.countyCodePicker.selectedCountryCodeWithPlus + formattedNumber

                } else {
                    binding.etReceiverPhone1.editText.text.toString().replace("-", "").trim()

                }

            } else {
                packageToEdit?.receiverPhone

            }

        // The backup phone is sent as typed only when it changed.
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
                // Switching to BRING: the stored sender becomes the receiver and the entered
                // receiver becomes the sender.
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
                // Switching away from BRING: the stored receiver, which held the customer side,
                // becomes the sender again.
                senderPhone = packageToEdit?.receiverPhone
                senderAddress = packageToEdit?.destinationAddress
                senderBusinessName = packageToEdit?.businessReceiverName
            } else {
                // still BRING: sender and receiver swap roles
                val previousSenderName = senderName
                // Staying BRING: the entered receiver becomes the sender and the sender chosen
                // above becomes the receiver. The !! on receiverPhone1 throws when the stored
                // phone is null.
                val previousSenderPhone = senderPhone
                val previousSenderBusinessName = senderBusinessName
                val previousSenderAddress = senderAddress
                senderPhone = receiverPhone1!!
                senderName = binding.etReceiverName.editText.text.toString()
                senderAddress = selectedReceiverAddress
                senderBusinessName = binding.etReceiverBusinessName.editText.text.toString()
                receiverAddress = previousSenderAddress
                receiverName = previousSenderName
                receiverBusinessName = previousSenderBusinessName
                receiverPhone1 = previousSenderPhone
            }

            // For BRING the amount of the checked radio becomes cod; for example collect 30 gives
            // cod = 30.0.
            if (selectedShipmentType.key == ShipmentTypes.BRING.value) {
                cod = if (binding.radioCollectFromReceiver.isChecked) amountToCollectFromReceiver else amountToPayToReceiver
            }
        } else if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) {
            codMethod = null
        }

        // SWAP takes cod from the checked radio's amount in the same way.
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value) {
            cod = if (binding.radioCollectFromReceiver.isChecked) amountToCollectFromReceiver else amountToPayToReceiver
        }

        // Named arguments; the !! on the name, phone and addresses throw when any of them is
        // missing.
        val shipment = Package(
            customerId = packageToEdit?.customerId,
            businessSenderName = senderBusinessName ?: "",
            receiverName = receiverName!!,
            receiverPhone = receiverPhone1!!,
            businessReceiverName = receiverBusinessName ?: "",
            shipmentType = selectedShipmentType.key,
            serviceType = selectedServiceType?.key,
            serviceTypeId = selectedServiceType?.key?.toLongOrNull() ?: 0,
            paymentType = codMethod?.key,
            paymentTypeId = codMethod?.key?.toLongOrNull() ?: 0,
            parcelTypeID = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
            vehicleTypeId = selectedVehicleType?.key?.toLongOrNull() ?: 0,
            vehicleTypeName = selectedVehicleType?.value ?: "",
            invoiceNumber = binding.etInvoiceNumber.editText.text.toString(),
            quantity = binding.textShipmentItemsCount.text.toString().toInt(),
            notes = if (binding.etNotes.text.toString().isEmpty()) null else binding.etNotes.text.toString(),
            isFragile = binding.switchIsFragile.isChecked,
            isHazardousMaterial = binding.switchContainsHazardousMaterials.isChecked,
            isNeedPackaging = binding.switchNeedsWrapping.isChecked,
            originAddress = senderAddress!!,
            destinationAddress = receiverAddress!!,
            description = binding.etPackageContent.text.toString(),
            adminNotes = binding.etPrivateNotes.text.toString(),
            phoneType = selectedPhoneType.name,
            attachmentsUrlList = getAttachmentImagesUrls(),
            volumetricWeight = volumetricWeight,
            attachmentsCount = attachmentsCount,
            width = width,
            length = length,
            height = height,
            cost = cost,
            packageItemsToDeliverList = addedItems,
            isInsured = binding.switchIsInsurence.isChecked,
            cn = binding.etCn.text,
            crn = binding.etCrn.text,
            isDeliverToReceivingPoint = isDeliverToReceivingPoint,
            subPackages = addedSubPackages,
            promoName = selectedCustomerPromo?.value,
            promoId = selectedCustomerPromo?.key?.toInt(),
            cod = cod,
            weight = cd,
            senderName = senderName,
            senderPhone = senderPhone,
            senderEmail = "",
            receiverPhone2 = phone2,
            receiverEmail = "",
            toCollectFromReceiver = amountToCollectFromReceiver,
            toPayToReceiver = amountToPayToReceiver,
            isReceiverPayCost = canCustomerPaySubPackageCost
        )

        showWaitDialog()

        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {

                    // The !! on packageToEdit and its id throw into the catch when either is null.
                    val response = ApiAdapter.getApiClient()
                        .editShipment(packageToEdit!!.id!!, shipment)

                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    // On success the list fragment implementing UpdateShipmentListener, looked up
                    // among the primary navigation fragment's children, receives the edited
                    // package at adapterPosition before the form closes.
                    if (response!!.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            // The list under the form shows the edit at the row it was opened from.
                            (requireActivity().supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                                ?.firstOrNull { it is UpdateShipmentListener } as? UpdateShipmentListener)?.updateShipment(adapterPosition, shipment)
                            (requireActivity() as MainActivity).bottomNavForEdit(true)
                            // Restores the bottom navigation and closes the form through the
                            // activity's back handling.
                            requireActivity().onBackPressed()
                        }
                    } else {
                        try {
                            // Any failed response ends in the same request-failed message, whether
                            // or not its error body parses.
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
                    // Network or parsing exceptions hide the dialog, are logged and show the
                    // request-failed message.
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
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                this.getStringForFragment(R.string.error_check_internet_connection)
            )
        }

    }

    /**
     * Loads the sender address books behind the wait dialog and opens the selection dialog with
     * them.
     */
    internal fun showSenderAddressesDialog() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Keeps a direct reference to the fragment for the calls below.
                    val scope = this@AddShipmentFragment
                    val response = ApiAdapter.getApiClient().getSenderAddressBooks()
                    withContext(Dispatchers.Main) {
                        scope.hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        // The safe cast gives null when the data is not an ArrayList, and the
                        // dialog is then built with null.
                        val addresses = response.body()!!.data as? ArrayList<AddressBook>
                        withContext(Dispatchers.Main) {
                            scope.constructSenderAddressesDialog(addresses)
                        }
                    } else {
                        try {
                            val errorJson = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(scope.requireContext(), errorJson.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    scope.requireContext(),
                                    scope.getStringForFragment(R.string.error_general)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        this@AddShipmentFragment.hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        // An exception without a message shows its stack trace.
                        SenderAddressErrorDisplay(e, this@AddShipmentFragment).run()
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.error_check_internet_connection))
        }
    }

    /**
     * A null adapter makes no request; otherwise the search runs on the IO dispatcher and updates
     * that adapter.
     */
    internal fun searchSenderAddresses(searchPhrase: String?, adapter: SenderAddressesListAdapter?) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                adapter?.let { searchSenderAddressesRequest(searchPhrase, it) }
            }
        } else {
            Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.error_check_internet_connection))
        }
    }

    /**
     * Builds the sender selection dialog; Done applies the adapter's selected item through
     * updateSelectedSenderAddressBook.
     */
    internal fun constructSenderAddressesDialog(addresses: ArrayList<AddressBook>?) {
        val alertDialog = AlertDialog.Builder(requireContext(), 0)
        val inflater =
            DataBindingUtil.inflate<DialogSenderAddressesBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_sender_addresses, null, false
            )
        alertDialog.setView(inflater.root)
        val dialog = alertDialog.create()
        // The adapter receives the dialog too.
        inflater.rvSenderAddresses.layoutManager = LinearLayoutManager(activity as Context?)
        inflater.rvSenderAddresses.adapter =
            SenderAddressesListAdapter(
                addresses, this,
                dialog
            )
        inflater.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Done needs a selection; without one a toast asks for it and the dialog stays open.
        inflater.buttonDone.setOnClickListener {
            if ((inflater.rvSenderAddresses.adapter as SenderAddressesListAdapter).selectedItem != null) {
                selectedAddressBook =
                    (inflater.rvSenderAddresses.adapter as SenderAddressesListAdapter).selectedItem
                dialog.dismiss()
                updateSelectedSenderAddressBook(selectedAddressBook!!)
            } else {
                Toast.makeText(requireContext(), "please select an item", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Search the address book once typing pauses
        inflater.etSearch.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe(
                SenderSearchConsumer(inflater, this),
                SenderAddressesErrorConsumer)

        // Adding an address closes this dialog, clears the edit target so Done creates a new book,
        // and opens the create dialog; that dialog's Cancel reopens this list.
        inflater.buttonAddAddress.setOnClickListener {
            dialog.dismiss()
            selectedAddressBookForEdit = null
            showCreateAddressDialog()
        }
        // MEMBER customers cannot add sender addresses.
        if (customerInfo?.role == "MEMBER") {
            inflater.buttonAddAddress.visibility = View.GONE
        }

        // Only the buttons close this dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    //Create Address Dialog
    private fun showCreateAddressDialog() {
        // Inside this method binding means the dialog's binding, which hides the fragment's
        // binding property.
        val builder = AlertDialog.Builder(requireContext(), 0)
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.dialog_create_address,
            null,
            false
        ) as DialogCreateAddressBinding
        builder.setView(binding.root)
        val dialog = builder.create()

        //init list
        binding.dropdownAddresses.rvDropdownList.layoutManager = LinearLayoutManager(requireContext())
        // The address dropdown uses addressesList and the CREATE_ADDRESS_DIALOG tag, which
        // onItemClick applies to createAddressBinding.
        binding.dropdownAddresses.rvDropdownList.adapter = DropdownListAdapter(
            list = addressesList,
            mListener = this,
            tag = DropdownTag.CREATE_ADDRESS_DIALOG)

        //Edit Address
        if (selectedAddressBookForEdit != null) {
            // Prefills all fields when an address book is being edited; business name and email
            // are set only when present.
            binding.etSenderName.editText.setText(selectedAddressBookForEdit!!.fullName)
            if (selectedAddressBookForEdit!!.businessName != null && selectedAddressBookForEdit!!.businessName?.isNotEmpty()!!)
                binding.etBusinessName.editText.setText(selectedAddressBookForEdit!!.businessName)
            binding.etAddressDescription.editText.setText(selectedAddressBookForEdit!!.address?.addressLine1)
            binding.etMobileNumber.editText.setText(selectedAddressBookForEdit!!.phone1)
            if (selectedAddressBookForEdit!!.email != null && selectedAddressBookForEdit!!.email?.isNotEmpty()!!)
                binding.etEmail.editText.setText(selectedAddressBookForEdit!!.email)

            // village, village id, city, city id, region, region id
            binding.dropdownAddresses.rvDropdownList.setSelectedItem(
                Village(
                    selectedAddressBookForEdit!!.address?.village!!,
                    selectedAddressBookForEdit!!.address?.villageID!!,
                    selectedAddressBookForEdit!!.address?.city!!,
                    selectedAddressBookForEdit!!.address?.cityID!!,
                    selectedAddressBookForEdit!!.address?.region!!,
                    selectedAddressBookForEdit!!.address?.regionID!!
                )
            )
            // Shows the selected village's text in the address field.
            binding.etAddress.editText.setText(binding.dropdownAddresses.rvDropdownList.getSelectedItem().toString())
        }

        //<editor-fold desc="OnClick Listeners">
        binding.buttonCancel.setOnClickListener{
                // Cancel goes back to the sender list, which loads again from the server.
                dialog.dismiss()
                showSenderAddressesDialog()
        }

        binding.buttonDone.setOnClickListener {
            // The dialog overload of validateInput requires a name, a picked village, a mobile
            // number and a description.
            if (validateInput(binding)) {
                if (selectedAddressBookForEdit != null) {//Edit address
                    // Address is built by position from the description and the village's city,
                    // village and region ids; empty optional fields are sent as null.
                    val addressBody = CreateAddressBookRequestBody(
                        address = Address(
                            binding.etAddressDescription.editText.text.toString(),
                            null,
                            null,
                            (binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village).cityID,
                            null,
                            null,
                            (binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village).id,
                            null,
                            (binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village).regionID,
                            null
                        ),
                        fullName = binding.etSenderName.editText.text.toString(),
                        type = AddressBookType.SENDER.value,
                        phone1 = binding.etMobileNumber.editText.text.toString(),
                        businessName = if (binding.etBusinessName.editText.text.isNotEmpty()) binding.etBusinessName.editText.text.toString() else null,
                        email = if (binding.etEmail.editText.text.isNotEmpty()) binding.etEmail.editText.text.toString() else null
                    )
                    // An edit saves under the existing address book id.
                    editSenderAddress(addressBody, selectedAddressBookForEdit!!.id, dialog)
                } else {//Create new address
                    val addressBody = CreateAddressBookRequestBody(
                        address = Address(
                            binding.etAddressDescription.editText.text.toString(),
                            null,
                            null,
                            (binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village).cityID,
                            null,
                            null,
                            (binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village).id,
                            null,
                            (binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village).regionID,
                            null
                        ),
                        fullName = binding.etSenderName.editText.text.toString(),
                        type = AddressBookType.SENDER.value,
                        phone1 = binding.etMobileNumber.editText.text.toString(),
                        businessName = if (binding.etBusinessName.editText.text.isNotEmpty()) binding.etBusinessName.editText.text.toString() else null,
                        email = if (binding.etEmail.editText.text.isNotEmpty()) binding.etEmail.editText.text.toString() else null
                    )
                    createSenderAddress(addressBody, dialog)
                }
            }
        }
        //</editor-fold>

        //<editor-fold desc="TextChange Listeners">
        binding.etAddress.editText
            .textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe(AddressSearchConsumer<CharSequence>(binding, this), AddressSearchErrorConsumer)
        //</editor-fold>

        createAddressBinding = binding

        //<editor-fold desc="Dialog Config">
        dialog.setOnDismissListener {
            // Clearing the binding on dismiss makes later CREATE_ADDRESS_DIALOG picks do nothing.
            createAddressBinding = null
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        //</editor-fold>
    }

    /**
     * Reads the image file, decodes it, re-encodes it as JPEG at quality 50 and uploads it as
     * multipart field "file"; the name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp plus "_.jpeg".
     */
    private fun callUploadAttachmentImage(loadedImage: LoadedImage?) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // A null loadedImage or imageUri throws here; the outer catch reports it
                    // through showUploadError.
                    val filePath = Helper.getRealPathFromURI(context, loadedImage?.imageUri!!)
                    // A null path becomes File(""), which fails to decode and reaches the outer
                    // catch.
                    val file = File(filePath ?: "")
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        requireContext().contentResolver,
                        Uri.fromFile(file)
                    )
                    val bos = ByteArrayOutputStream()
                    // Re-encode as JPEG at reduced quality before upload
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
                    val bitmapdata = bos.toByteArray()
                    val requestFile =
                        bitmapdata.toRequestBody("image/jpeg".toMediaTypeOrNull())
                    // The fixed English locale keeps the digits of the timestamp the same whatever
                    // the app language.
                    val timeStamp: String =
                        SimpleDateFormat("yyyyMMdd_HHmmss", Locale("en")).format(Date())
                    val fileNameprefix = "JPEG_" + timeStamp + "_"
                    val imageBody = MultipartBody.Part.createFormData(
                        "file",
                        "$fileNameprefix.jpeg",
                        requestFile
                    )
                    val response = ApiAdapter.getApiClient().uploadAttachmentImage(imageBody)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    when {
                        response?.isSuccessful == true && response.body() != null -> {
                            withContext(Dispatchers.Main) {
                                // A successful upload is handed to updateUploadedImage on the main
                                // thread.
                                updateUploadedImage(response)
                            }
                            return@launch
                        }
                        else -> {
                            try {
                                // A missing error body or one that is not JSON throws, which
                                // routes to the general error instead of the server's message.
                                val errorObject = JSONObject(response?.errorBody()!!.string())
                                withContext(Dispatchers.Main) {
                                    Helper.showErrorMessage(context, errorObject.optString("error"))
                                }
                            } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                    Helper.showErrorMessage(context, getString(R.string.error_general))
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Failures hide the wait dialog, are logged and shown through showUploadError.
                    hideWaitDialog()
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showUploadError(ex)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                super.getContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Asks the server to delete one attachment by URL and package id; on success
     * deleteAttachmentSuccess handles the removal at that position.
     */
    private fun callDeleteAttachmentImage(position: Int) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // position must be a valid index into loadedImagesList. It is read on the IO
                    // thread, and an out-of-range index is reported through
                    // deleteAttachmentError. A null packageToEdit sends a null id.
                    val response =
                        ApiAdapter.getApiClient().deleteAttachmentImage(
                            DeleteImageRequestBody(
                                loadedImagesList[position].imageUrl,
                                packageToEdit?.id
                            )
                        )
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    when {
                        // Success is a 2xx response with a body; anything else shows the server's
                        // "error" text or the general error.
                        response?.isSuccessful == true && response.body() != null -> {
                            withContext(Dispatchers.Main) {
                                deleteAttachmentSuccess(position)
                            }
                            return@launch
                        }
                        else -> {
                            try {
                                // A missing or non-JSON error body goes to
                                // the general error.
                                val errorObject = JSONObject(response?.errorBody()!!.string())
                                withContext(Dispatchers.Main) {
                                    Helper.showErrorMessage(context, errorObject.optString("error"))
                                }
                            } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                    Helper.showErrorMessage(context, getString(R.string.error_general))
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // The wait dialog is hidden here because the response branch was not
                    // reached.
                    hideWaitDialog()
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        deleteAttachmentError(ex)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                super.getContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

 /**
  * Loads promos for the current receiver region and city, rebuilds both promo lists, and when
  * promoId is given reselects that promo and requests fees again.
  */
 private fun callGetCustomersPromo(promoId: Int? = null) {
    if(Helper.isInternetAvailable(requireContext())) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.getApiClient().getCustomersPromoList(
                    selectedReceiverAddress?.regionID,
                    selectedReceiverAddress?.cityID
                )

                if (response.isSuccessful && response.body() != null) {
                    // Every response element is dereferenced with !!, so a null element throws
                    // into the catch below.
                    customersPromoList = ArrayList(response.body()!!.mapNotNull { getCustomersPromoLookup(it!!) })
                    customersPromoListOrg = arrayListOf()
                    customersPromoListOrg.addAll(response.body()!!)
                    withContext(Dispatchers.Main) {
                        customersPromoLoaded()
                    }

                    // Without promoId the lists are only refreshed and no promo is selected.
                    if (promoId != null) {
                        val selectedPromo = customersPromoListOrg.find { it?.id == promoId }
                        val selectedLookup = customersPromoList.find { it.key == promoId.toString() }
                        if (selectedLookup != null) {
                            withContext(Dispatchers.Main) {
                                specificPromoSelected(selectedLookup)
                            }
                        }
                        // A promo that includes fees sets the flag and requests fees only when
                        // fees are supported; otherwise the flag is cleared and fees are requested
                        // in either case.
                        if (selectedPromo != null && selectedPromo.isAdditionalFeesIncludedInCost == true) {
                            isAdditionalFeesIncludesInPromo = true
                            if (customerInfo?.isSupportAdditionalFees!!) {
                                getAdditionalFees()
                            }
                        } else {
                            isAdditionalFeesIncludesInPromo = false
                            getAdditionalFees()
                        }
                    }
                }
            } catch (ex: Exception) {
                Helper.logException(ex, Throwable().stackTraceToString())
                withContext(Dispatchers.Main) {
                    customersPromoError(ex)
                }
            }
        }
    } else {
        Helper.showErrorMessage(requireContext(),getStringForFragment(R.string.error_check_internet_connection))
    }
}

    /**
     * The promo id becomes the key text and a null name an empty label.
     */
    private fun getCustomersPromoLookup(customersPromo: CustomersPromo): Lookup {
        return Lookup(
            customersPromo.id.toString(),
            customersPromo.name ?: ""
        )
    }

    /**
     * Opens the mobile/telephone dialog with the current type checked; Done applies the checked
     * choice and Cancel leaves it unchanged.
     */
    private fun showPhoneTypeDialog() {

        val dialogBuilder = AlertDialog.Builder(requireContext(), 0)
        // This local binding hides the fragment's binding property inside the method.
        val binding: DialogPhoneTypeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_phone_type, null, false
        )

        dialogBuilder.setView(binding.root)

        val dialog = dialogBuilder.create()

        when (selectedPhoneType) {
            PhoneType.MOBILE -> {
                binding.radioMobile.isChecked = true
                binding.radioTelephone.isChecked = false
            }
            PhoneType.TELEPHONE -> {
                binding.radioMobile.isChecked = false
                binding.radioTelephone.isChecked = true
            }
            else -> {}
        }

        binding.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.buttonDone.setOnClickListener {
            if (binding.radioMobile.isChecked) {
                makeMobileTypeSelected()
            } else if (binding.radioTelephone.isChecked) {
                makeTelephoneTypeSelected()
            }

            dialog.dismiss()
        }

        // Tapping a row checks its radio; the checked-change listeners below uncheck the other.
        binding.containerMobile.setOnClickListener {
            binding.radioMobile.isChecked = true
        }

        binding.containerTelephone.setOnClickListener {
            binding.radioTelephone.isChecked = true
        }

        // The two radios are kept exclusive by hand, since each unchecks the other when it becomes
        // checked.
        binding.radioMobile.setOnCheckedChangeListener { compoundButton, b ->
            if (b)
                binding.radioTelephone.isChecked = false
        }

        binding.radioTelephone.setOnCheckedChangeListener { compoundButton, b ->
            if (b)
                binding.radioMobile.isChecked = false
        }

        // Only the buttons close this dialog.
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }

    /**
     * Checks the create-address dialog; a missing village marks the address text field invalid.
     */
    private fun validateInput(binding: DialogCreateAddressBinding): Boolean {
        var isValid = true

        if (binding.etSenderName.editText.text.isEmpty()) {
            binding.etSenderName.makeInvalid()
            isValid = false
        } else {
            binding.etSenderName.makeValid()
        }

        // The village must come from the dropdown selection; typed text alone does not count.
        if (binding.dropdownAddresses.rvDropdownList.selectedItem == null) {
            binding.etAddress.makeInvalid()
            isValid = false
        } else {
            binding.etAddress.makeValid()
        }

        if (binding.etMobileNumber.editText.text.isEmpty()) {
            binding.etMobileNumber.makeInvalid()
            isValid = false
        } else {
            binding.etMobileNumber.makeValid()
        }

        if (binding.etAddressDescription.editText.text.isEmpty()) {
            binding.etAddressDescription.makeInvalid()
            isValid = false
        } else {
            binding.etAddressDescription.makeValid()
        }

        return isValid
    }

    /**
     * Adds one to the item counter shown on screen.
     */
    private fun incrementShipmentItems() {
        binding.textShipmentItemsCount.text =
            (binding.textShipmentItemsCount.text.toString().toInt() + 1).toString()
    }

    /**
     * Never lowers the counter below 1: from "1" the result 0 fails the check and the text stays
     * "1".
     */
    private fun decrementShipmentItems(isDialogClose: Boolean = false) {
        if ((binding.textShipmentItemsCount.text.toString().toInt() - 1) > 0)
            binding.textShipmentItemsCount.text =
                (binding.textShipmentItemsCount.text.toString().toInt() - 1).toString()
    }

    /**
     * Shows the backup phone field and swaps the button to its disabled icon; it does nothing when
     * already visible.
     */
    private fun showBackupMobileField() {
        if (binding.linearLayoutBackupMobileContainer.visibility != View.VISIBLE) {
            binding.linearLayoutBackupMobileContainer.visibility = View.VISIBLE
            binding.buttonShowBackupMobile.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_add_phone_disabled
                )
        }
    }

    /**
     * Switches to the company receiver mode, showing the company fields and setting
     * isCompanyReceiver.
     */
    private fun handleOnCompanySelectorClick() {
        binding.selectorCompany.setBackgroundResource(R.drawable.ic_company_left_selected)

        binding.selectorUser.setBackgroundResource(
            R.drawable.ic_user_right_unselected
        )

        binding.linearLayoutContainerCompanyInformation.visibility = View.VISIBLE

        isCompanyReceiver = true
    }

    /**
     * Copies item names and prices into the existing rows by index; items beyond the number of
     * rows are skipped.
     */
    private fun fillDataInComponent(barcodePackage: Package) {
        barcodePackage.packageItemsToDeliverList!!.forEachIndexed { index, item ->
            if (index < newItemViews.size) {
                val itemView = newItemViews[index] // Get the correct item view
                itemView.findViewById<OutlinedFormEditText>(R.id.et_item_name).setText(item?.itemName)
                itemView.findViewById<OutlinedFormEditText>(R.id.et_item_price).setText(item?.itemCOD.toString())
            }
        }
    }

    /**
     * Adds an empty item row with a numeric price field and a remove button; addedItems is cleared
     * because collectItemsIntoList rebuilds it from the rows.
     */
    private fun addNewItem(){
        val newItemView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_new_item, null)
        // prevent alphabet input characters
        newItemView.findViewById<OutlinedFormEditText>(R.id.et_item_price).editText.setInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        )
        // The generated id links a row to its Item through viewId, which the remove button uses to
        // find it.
        newItemView.id = View.generateViewId()
        binding.iconAddItem.addView(newItemView)
        // Set delete listener after inflation
        newItemView.findViewById<View>(R.id.button_remove_item).setOnClickListener {
            // Find the index of the Item with the matching viewId
            val index = addedItems.indexOfFirst { it.viewId == newItemView.id }

            // If the item is found, remove it from items
            if (index != -1) {
                // Items built from this row are dropped together with the row.
                addedItems.removeAt(index)
            }

            // Remove the inflated view from the layout
            binding.iconAddItem.removeView(newItemView)

            // Remove the view from the list of added views
            newItemViews.remove(newItemView)

            // Control the visibility of the itemsTitle based on whether there are added views
            if (newItemViews.isEmpty()) {
                // With no rows left the section title is shown again.
                binding.itemsTitle.visibility = View.VISIBLE
            }
        }

        // Rows are kept in order so they line up with item indexes.
        newItemViews.add(newItemView)
        addedItems.clear()
    }

    /**
     * Copies each stored sub-package's invoice and sizes into the row at the same index; a missing
     * value shows as empty text.
     */
    private fun fillSubPackagesDataInComponent(packageToEdit: Package) {
        val subPackages = packageToEdit.subPackages ?: return
        subPackages.forEachIndexed { index, subPackage ->
            if (index < newSubPackageViews.size) {
                val subPackageView = newSubPackageViews[index]
                subPackageView?.apply {
                    findViewById<OutlinedFormEditText>(R.id.et_sub_package_invoice)
                        ?.setText(subPackage?.invoiceNumber)
                    findViewById<OutlinedFormEditText>(R.id.et_sub_package_width)
                        ?.setText(subPackage?.width?.toString() ?: "")
                    findViewById<OutlinedFormEditText>(R.id.et_sub_package_height)
                        ?.setText(subPackage?.height?.toString() ?: "")
                    findViewById<OutlinedFormEditText>(R.id.et_sub_package_length)
                        ?.setText(subPackage?.length?.toString() ?: "")
                    findViewById<OutlinedFormEditText>(R.id.et_sub_package_weight)
                        ?.setText(subPackage?.weight?.toString() ?: "")
                }
            }
        }
    }

    /**
     * Adds a sub-package row. Rows for stored sub-packages take the stored id as their view id,
     * indexed by subPackagesCount; for example stored ids 801 and 802 give rows 801 and 802 as the
     * count moves 0, 1, 2. New rows get generated ids.
     */
    private fun addNewSubPackage(isNewSubPackage: Boolean) {
        this.isNewSubPackage = isNewSubPackage
        val inflater = LayoutInflater.from(requireContext())
        val newSubPackageView = inflater.inflate(R.layout.layout_sub_package, null)
        newSubPackageView.apply {
            findViewById<OutlinedFormEditText>(R.id.et_sub_package_width).editText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            findViewById<OutlinedFormEditText>(R.id.et_sub_package_height).editText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            findViewById<OutlinedFormEditText>(R.id.et_sub_package_weight).editText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            findViewById<OutlinedFormEditText>(R.id.et_sub_package_length).editText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

            // The invoice hint says the field is required when either invoice flag is on.
            if (customerInfo?.isForceAddingInvoiceNumberWhenAddingPackages == true
                || customerInfo?.isCustomerForceAddingInvoiceNumberWhenAddingPackages == true
            ) {
                findViewById<OutlinedFormEditText>(R.id.et_sub_package_invoice).setHintText(
                    getStringForFragment(R.string.hint_invoice_number)
                )
            } else {
                findViewById<OutlinedFormEditText>(R.id.et_sub_package_invoice).setHintText(
                    getStringForFragment(R.string.hint_sub_package_invoice)
                )
            }
            // Existing sub-packages use their id as the view id so they can be matched later
            id = if (addedSubPackages.size > 0  && !isNewSubPackage) {
                addedSubPackages[subPackagesCount].id!!.toInt()
            } else {
                View.generateViewId()
            }

            // Counted before the row is attached; the count also drives the quantity lock below.
            subPackagesCount++

            binding.containerCreateSubPackages.addView(this)

            // Removing a row drops the matching stored sub-package by id and the view, and clears
            // the list when no rows remain. With more than 9 rows the add button stays hidden.
            findViewById<View>(R.id.button_remove_sub_package).setOnClickListener {
                subPackagesCount--
                val subPackage =
                    addedSubPackages.find { it.id?.toInt() == this.id }
                subPackage?.let { addedSubPackages.remove(it) }
                binding.containerCreateSubPackages.removeView(this)
                newSubPackageViews.remove(this)
                // No rows left means no sub-packages are sent.
                if (newSubPackageViews.isEmpty()) {
                    addedSubPackages.clear()
                }
                if (subPackagesCount > 9) {
                    binding.buttonAddSubPackage.visibility = View.GONE
                } else {
                    binding.buttonAddSubPackage.visibility = View.VISIBLE
                }
                // With no sub-packages the quantity goes back to "1" and can be edited; otherwise
                // it is locked to the number of rows.
                if (subPackagesCount == 0) {
                    binding.buttonIncreaseShipmentItems.isClickable = true
                    binding.buttonDecreaseShipmentItems.isClickable = true
                    binding.buttonIncreaseShipmentItems.isEnabled = true
                    binding.buttonDecreaseShipmentItems.isEnabled = true
                    binding.textShipmentItemsCount.text = "1"
                    binding.textShipmentItemsCount.isClickable = true
                    binding.textShipmentItemsCount.isEnabled = true
                } else {
                    binding.buttonIncreaseShipmentItems.isClickable = false
                    binding.buttonDecreaseShipmentItems.isClickable = false
                    binding.buttonIncreaseShipmentItems.isEnabled = false
                    binding.buttonDecreaseShipmentItems.isEnabled = false
                    binding.textShipmentItemsCount.text = subPackagesCount.toString()
                    binding.textShipmentItemsCount.isClickable = false
                    binding.textShipmentItemsCount.isEnabled = false
                }
            }
            // The row is recorded only after its listeners are set.
            newSubPackageViews.add(this)
            // The count was incremented above, so from a non-negative start this takes the else
            // branch and locks the quantity; for example a third row shows "3" with the buttons
            // disabled.
            if (subPackagesCount == 0) {
                binding.buttonIncreaseShipmentItems.isClickable = true
                binding.buttonDecreaseShipmentItems.isClickable = true
                binding.buttonIncreaseShipmentItems.isEnabled = true
                binding.buttonDecreaseShipmentItems.isEnabled = true
                binding.textShipmentItemsCount.text = "1"
                binding.textShipmentItemsCount.isClickable = true
                binding.textShipmentItemsCount.isEnabled = true
            } else {
                binding.buttonIncreaseShipmentItems.isClickable = false
                binding.buttonDecreaseShipmentItems.isClickable = false
                binding.buttonIncreaseShipmentItems.isEnabled = false
                binding.buttonDecreaseShipmentItems.isEnabled = false
                binding.textShipmentItemsCount.text = subPackagesCount.toString()
                binding.textShipmentItemsCount.isClickable = false
                binding.textShipmentItemsCount.isEnabled = false
            }
        }
    }

    private fun collectSubPackagesIntoList() {
        // New sub-packages are read again from their views on each call, so they are not added
        // twice.
        addedSubPackages.removeAll { it.id == null }
        // Reads every row: blank invoices become null, dimensions are parsed as Int and weight as
        // Double, and text that does not parse becomes null.
        newSubPackageViews.forEach { subPackageView ->
            val invoiceNumber = subPackageView.findViewById<OutlinedFormEditText>(
                R.id.et_sub_package_invoice
            )?.editText?.text?.toString()?.takeIf { it.isNotBlank() }

            val width = subPackageView.findViewById<OutlinedFormEditText>(R.id.et_sub_package_width)
                ?.editText?.text?.toString()?.toIntOrNull()

            val height = subPackageView.findViewById<OutlinedFormEditText>(R.id.et_sub_package_height)
                ?.editText?.text?.toString()?.toIntOrNull()

            val length = subPackageView.findViewById<OutlinedFormEditText>(R.id.et_sub_package_length)
                ?.editText?.text?.toString()?.toIntOrNull()

            val weight = subPackageView.findViewById<OutlinedFormEditText>(R.id.et_sub_package_weight)
                ?.editText?.text?.toString()?.toDoubleOrNull()

            // A stored sub-package matches a row when its packageId equals the edited package's id
            // and its id equals the row's view id; it is updated in place.
            val existingSubPackage =
                addedSubPackages.firstOrNull { it.packageId == packageToEdit?.id && it.id?.toInt() == subPackageView.id }

            if (existingSubPackage != null) {
                existingSubPackage.apply {
                    this.invoiceNumber = invoiceNumber
                    this.width = width
                    this.height = height
                    this.length = length
                    this.weight = weight
                }
                return@forEach
            }

            val subPackage = SubPackage(
                invoiceNumber = invoiceNumber,
                weight = weight,
                packageId = packageToEdit?.id,
                width = width,
                length = length,
                height = height
            )
            // New sub-packages are added only while the latest addNewSubPackage call was for a new
            // row.
            if(isNewSubPackage == true) addedSubPackages.add(subPackage)
        }
    }

    /**
     * Rebuilds addedItems from the rows in order; a price that is not a number becomes null, which
     * validateInput rejects.
     */
    private fun collectItemsIntoList() {
        addedItems.clear()
        newItemViews.forEach { itemView ->
            val item = Item(
                itemName = itemView.findViewById<OutlinedFormEditText>(R.id.et_item_name)
                    .editText.text.toString(),
                itemCOD = itemView.findViewById<OutlinedFormEditText>(R.id.et_item_price)
                    .editText.text.toString().toDoubleOrNull(),
                viewId = itemView.id

            )
            addedItems.add(item)
        }
    }
    
    /**
     * Routes every registered button by view id.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.button_add_item -> {
                binding.itemsTitle.visibility = View.GONE
                addNewItem()
            }
            // The button stays while there are at most 9 rows and hides at 10, so it can add at
            // most 10.
            R.id.button_add_sub_package -> {
                addNewSubPackage(true)
                if (subPackagesCount <= 9) {
                    binding.buttonAddSubPackage.visibility = View.VISIBLE
                } else {
                    binding.buttonAddSubPackage.visibility = View.GONE
                }
            }
            R.id.button_cancel -> {
                val msg = getString(R.string.cancel_package_confirmation_message)
                (requireActivity() as JaltaToActivity).showConfirmationDialog(msg, 0, ConfirmationDialogAction.CANCEL_SHIPMENT, this)
            }
            // The dropdown height comes from the server list when it has entries, otherwise from
            // the local list.
            R.id.button_cod_methods_dropdown -> {
                val list = codMethodsListDynamic
                var listSize = codMethodsList.size

                if (!list.isNullOrEmpty()) {
                    listSize = codMethodsListDynamic.size
                }
                binding.dropdownCodMethods.rvDropdownList.expand(listSize)
            }

            R.id.button_create_shipment -> {
                // Rows are read into their lists before validation, so validateInput sees what is
                // currently on screen.
                collectSubPackagesIntoList()
                collectItemsIntoList()

                val blackListReceiverWarning = if (Helper.getCompanyId() == 279L) {
                    getString(R.string.error_black_listed_recipient_yaqout)
                } else {
                    getString(R.string.error_black_listed_recipient)
                }

                val packageValidationResult = validateInput()
                if (packageValidationResult.isValid == true) {
                    // A blacklisted receiver with blacklisting enabled needs confirmation;
                    // confirmAction then resumes the create or edit.
                    if (selectedReceiverAddressBook?.blackListStatus == "BLACK_LIST" && customerInfo?.isBlackListEnabled == true) {
                        (requireActivity() as JaltaToActivity).showConfirmationDialog(
                            blackListReceiverWarning,
                            0,
                            ConfirmationDialogAction.BLACK_LISTED_RECEIVER,
                            this
                        )
                    } else {
                        // packageToEdit being set is what makes the button save an edit instead of
                        // a new shipment.
                        if (packageToEdit == null) {
                            createShipment()
                        } else {
                            editShipment()
                        }
                    }
                } else {
                    Helper.showErrorMessage(requireContext(), packageValidationResult.message)
                }
            }
            R.id.button_decrease_shipment_items -> {
                decrementShipmentItems()
            }

            R.id.button_hide_backup_mobile -> {
                binding.linearLayoutBackupMobileContainer.visibility = View.GONE
                binding.buttonShowBackupMobile.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_phone)
                binding.etBackupMobile.editText.setText("")
            }

            R.id.button_increase_shipment_items -> {
                incrementShipmentItems()
            }

            R.id.button_load_image -> {
                // At most 5 images; the gallery opens at once when storage permission is already
                // held, otherwise after the grant with code 5006.
                if (loadedImagesList.size < 5) {
                    isCameraAction = false
                    val permission = getStoragePermission(5006)
                    if (permission == true) openGallery()
                } else {
                    Helper.showErrorMessage(
                        requireContext(),
                        getString(R.string.error_max_images) + " 5"
                    )
                }
            }

            R.id.button_capture_image -> {
                // The same 5-image limit applies to the camera; the photo path is kept for the
                // result handler.
                if (loadedImagesList.size < 5) {
                    isCameraAction = true
                    if (getCameraAndStoragePermissions(5005) == true)
                        mCurrentPhotoPath = openCamera()
                } else {
                    Helper.showErrorMessage(
                        requireContext(),
                        getString(R.string.error_max_images) + " 5"
                    )
                }
            }

            R.id.button_promos_dropdown -> {
                // Before promos are initialized the dropdown opens with room for one row.
                val listSize = if (::customersPromoList.isInitialized) customersPromoList.size else 1
                binding.dropdownPromos.rvDropdownList.expand(listSize)
            }

            // Location services must be on and the permission granted; a previously picked point
            // is passed to the map so it opens there.
            R.id.button_select_location_on_map -> {
                if (Helper.isLocationEnabled(context)) {
                    val permission = getLocationPermission()
                    if (permission == true) {
                        val intent =
                            Intent(requireActivity(), LocationSelectionMapActivity::class.java)
                        selectedDestinationLocationOnMap?.let {
                            val bundle = Bundle()
                            bundle.putParcelable("1", it)
                            intent.putExtra("1", bundle)
                        }
                        startActivityForResult(intent, 1)
                    }

                } else
                    Helper.showErrorMessage(
                        context,
                        getString(R.string.msg_enable_location_services)
                    )
            }

            R.id.button_service_types_dropdown -> {
                // Uses the server list once loaded, otherwise the local list.
                val listSize = if (::serviceTypesListDynamic.isInitialized) serviceTypesListDynamic.size else serviceTypesList.size
                binding.dropdownServiceType.rvDropdownList.expand(listSize)
            }

            R.id.button_shipment_types_dropdown -> binding.dropdownShipmentType.rvDropdownList.expand(
                shipmentTypesList.size
            )

            R.id.button_show_backup_mobile -> {
                showBackupMobileField()
            }

            R.id.button_switch_sender -> {
                showSenderAddressesDialog()
            }

            // Before vehicle types load the dropdown opens with a height of 0.
            R.id.button_vehicle_types_dropdown -> binding.dropdownVehicleType.rvDropdownList.expand(
                if (::vehicleTypesList.isInitialized) vehicleTypesList.size else 0
            )

            // COD only fields.
            R.id.radio_pay_receiver -> {
                makePayToReceiverSelected()
            }

            R.id.radio_collect_from_receiver -> {
                makeCollectFromReceiverSelected()
            }

            // Switches to the individual receiver mode and hides the company fields.
            R.id.selector_user -> {
                binding.selectorCompany.setBackgroundResource(R.drawable.ic_company_left_unselected)
                binding.selectorUser.setBackgroundResource(R.drawable.ic_user_right_selected)
                binding.linearLayoutContainerCompanyInformation.visibility = View.GONE
                isCompanyReceiver = false
            }

            R.id.selector_company -> handleOnCompanySelectorClick()
        }
    }

    /**
     * Asks for an image from external storage; the result arrives with request code 4002.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")  // Pick only images
        startActivityForResult(intent, 4002)
    }

    /**
     * Starts the camera writing into a new file shared through FileProvider and returns that
     * file's path with a "file:" prefix. It returns an empty string when no camera app exists or
     * the file could not be created; the result arrives with code 4001.
     */
    private fun openCamera(): String {
        var currentPhotoPath = ""
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = Helper.createImageFile(requireActivity())
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.jaltato.customer_speedDirection.fileprovider", photoFile
                )

                currentPhotoPath = "file:" + photoFile.absolutePath;
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                // On API 21 and lower the write and read grants are attached through ClipData so
                // the camera app can use the URI.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    takePictureIntent.clipData =
                        ClipData.newRawUri("", photoURI);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                startActivityForResult(takePictureIntent, 4001)
            }

        }

        return currentPhotoPath;
    }

    /**
     * Builds shipment type lookups from the customer info's list; known types get localized titles
     * and unknown keys use the key itself as the title.
     */
    private fun getShipmentTypesFromResponse() {
        val titlesMap = mapOf(
            ShipmentTypes.COD.value to requireContext().getString(R.string.shipment_type_cod),
            ShipmentTypes.REGULAR.value to requireContext().getString(R.string.shipment_type_regular),
            ShipmentTypes.SWAP.value to requireContext().getString(R.string.shipment_type_swap),
            ShipmentTypes.BRING.value to requireContext().getString(R.string.shipment_type_bring),
        )

        shipmentTypesList = ArrayList(
            customerInfo!!.shipmentTypes.map { shipmentType ->
                val title = titlesMap[shipmentType] ?: shipmentType
                Lookup(shipmentType, title)
            }
        )
    }

    /**
     * Applies a pick from any dropdown; the tag tells the lists apart, and most picks also request
     * the cost again.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            // A receiver found by name fills name, phone, address and description, selects the
            // book, reloads service types by city when enabled, and requests fees and cost.
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK -> {
                binding.dropdownAddressBooks.rvDropdownList.collapse()
                binding.dropdownAddressBooks.rvDropdownList.setSelectedItem(item)

                // Focus is cleared first so the name search subscriber, which needs focus, ignores
                // the text set below.
                binding.etReceiverName.clearEditTextFocus()

                if (item is AddressBook) {
                    binding.etReceiverName.setText((item as AddressBook).fullName)
                    binding.etReceiverPhone1.setText((item as AddressBook).phone1)
                    binding.etReceiverAddress.setText((item as AddressBook).address?.toStringAddress())
                    selectedReceiverAddress = (item as AddressBook).address
                    setSelectedReceiverAddressBook(item)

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
                        if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                            getAdditionalFees()
                        }

                        getPackageCost(
                            GetPackageCostRequestBody(
                                originRegionId = selectedAddressBook?.address?.regionID,
                                destinationRegionId = (item as AddressBook).address?.regionID,
                                parcelTypeId = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                serviceTypeId = selectedServiceType?.key?.toLongOrNull() ?: null,
                                vehicleTypeId = selectedVehicleType?.key?.toLongOrNull() ?: null,
                                weight = getMaxWeight(),
                                shipmentType = selectedShipmentType.key,
                                isDeliverToReceivingPoint = isDeliverToReceivingPoint
                            )
                        )
                    }
                } else {
                    // A non-address-book item only fills the name text.
                    binding.etReceiverName.setText(item.toString())
                }
            }

            // Same flow as ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK, reached by looking the receiver up by phone.
            DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK -> {
                binding.dropdownPhoneAddressBooks.rvDropdownList.collapse()
                binding.dropdownPhoneAddressBooks.rvDropdownList.setSelectedItem(item)

                binding.etReceiverPhone1.clearEditTextFocus()

                if (item is AddressBook) {
                    binding.etReceiverName.setText((item as AddressBook).fullName)
                    binding.etReceiverPhone1.setText((item as AddressBook).phone1)
                    binding.etReceiverAddress.setText((item as AddressBook).address?.toStringAddress())
                    // Here the receiver book is selected before selectedReceiverAddress is set;
                    // the promo load reads the address only when its coroutine runs.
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
                                originRegionId = selectedAddressBook?.address?.regionID,
                                destinationRegionId = (item as AddressBook).address?.regionID,
                                parcelTypeId = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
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

            // Applies the village pick to the create-address dialog only while it is open.
            DropdownTag.CREATE_ADDRESS_DIALOG -> {
                // Address dropdown of the create-address dialog, only while it is shown
                if (createAddressBinding != null) {
                    createAddressBinding!!.dropdownAddresses.rvDropdownList.collapse()
                    createAddressBinding!!.dropdownAddresses.rvDropdownList.setSelectedItem(item)
                    createAddressBinding!!.etAddress.clearEditTextFocus()
                    createAddressBinding!!.etAddress.setText(item.toString())
                }
            }

            // A service type pick reloads vehicle types when pricing per service type is on; the
            // !! throws when the key is not a number.
            DropdownTag.SERVICE_TYPES -> {
                if (item is Lookup) {
                    binding.etServiceTypes.editText.setText(item.value)
                    selectedServiceType = item
                }
                binding.dropdownServiceType.rvDropdownList.collapse()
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

                    // The origin falls back to the edited or cloned package's region when no
                    // sender book was chosen.
                    getPackageCost(
                        GetPackageCostRequestBody(
                            originRegionId = selectedAddressBook?.address?.regionID
                                ?: selectedAddressBookRegionId,
                            destinationRegionId = selectedReceiverAddress?.regionID,
                            parcelTypeId = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                            serviceTypeId = selectedServiceType?.key?.toLongOrNull() ?: null,
                            vehicleTypeId = selectedVehicleType?.key?.toLongOrNull() ?: null,
                            weight = getMaxWeight(),
                            shipmentType = selectedShipmentType.key,
                            isDeliverToReceivingPoint = isDeliverToReceivingPoint
                        )
                    )
                }
            }

            // A vehicle type pick updates the field and requests fees and cost again.
            DropdownTag.VEHICLE_TYPES -> {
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
                            originRegionId = selectedAddressBook?.address?.regionID
                                ?: selectedAddressBookRegionId,
                            destinationRegionId = selectedReceiverAddress?.regionID,
                            parcelTypeId = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                            serviceTypeId = selectedServiceType?.key?.toLongOrNull() ?: null,
                            vehicleTypeId = selectedVehicleType?.key?.toLongOrNull() ?: null,
                            weight = getMaxWeight(),
                            shipmentType = selectedShipmentType.key,
                            isDeliverToReceivingPoint = isDeliverToReceivingPoint
                        )
                    )
                }
            }

            // A shipment type pick requests a new cost first, then sets the fields for that type;
            // BRING alone uses the swapped layout.
            DropdownTag.SHIPMENT_TYPES -> {
                if (item is Lookup) {
                    binding.etShipmentTypes.editText.setText(item.value)
                    selectedShipmentType = item

                    getPackageCost(
                        GetPackageCostRequestBody(
                            originRegionId = selectedAddressBook?.address?.regionID
                                ?: selectedAddressBookRegionId,
                            destinationRegionId = selectedReceiverAddress?.regionID,
                            parcelTypeId = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                            serviceTypeId = selectedServiceType?.key?.toLongOrNull() ?: null,
                            vehicleTypeId = selectedVehicleType?.key?.toLongOrNull() ?: null,
                            weight = getMaxWeight(),
                            shipmentType = selectedShipmentType.key,
                            isDeliverToReceivingPoint = isDeliverToReceivingPoint
                        )
                    )

                    // REGULAR shows the receiver-pays switch (hidden for company 409) instead of
                    // the COD amount and includes the prepaid option.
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
                        binding.etAmountToCollectFromReceiver.setText("")
                        binding.etAmountToPayToReceiver.setText("")

                        makeCollectFromReceiverSelected()

                        binding.containerCodEditText.visibility = View.GONE
                        binding.stretcherShipmentTypesDropdown.visibility = View.GONE

                        binding.containerSwapValues.visibility = View.VISIBLE

                        binding.containerCodCollectionMethods.visibility = View.VISIBLE

                        handleShowPrepaidCodMethod(true)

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
                binding.dropdownShipmentType.rvDropdownList.collapse()
            }

            // A village pick builds the receiver address from the village's city, village and
            // region; addressLine1 stays null until createShipment copies in the description.
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS -> {
                if (item is Village) {
                    binding.dropdownReceiverAddress.rvDropdownList.collapse()
                    binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(item)

                    binding.etReceiverAddress.clearEditTextFocus()
                    binding.etReceiverAddress.setText(item.toString())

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
                                originRegionId = selectedAddressBook?.address?.regionID
                                    ?: selectedAddressBookRegionId,
                                destinationRegionId = (item as Village).regionID,
                                parcelTypeId = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                serviceTypeId = selectedServiceType?.key?.toLongOrNull() ?: null,
                                vehicleTypeId = selectedVehicleType?.key?.toLongOrNull() ?: null,
                                weight = getMaxWeight(),
                                shipmentType = selectedShipmentType.key,
                                isDeliverToReceivingPoint = isDeliverToReceivingPoint
                            )
                        )

                        // Promos depend on the receiver region and city, so they reload after a
                        // new address.
                        callGetCustomersPromo()
                    }
                }
            }

            // A COD method pick updates the field and requests fees when a COD amount is present.
            DropdownTag.COD_METHODS -> {
                if (item is Lookup) {
                    binding.etCodMethods.editText.setText(item.value)
                    selectedCodMethod = item

                    if (customerInfo?.role == "MAIN" || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!)) {
                        if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                            getAdditionalFees()
                        }
                    }
                }
                binding.dropdownCodMethods.rvDropdownList.collapse()
            }

            DropdownTag.CUSTOMERS_PROMO -> {
                // The promo is matched by numeric id in customersPromoListOrg; the cost label is
                // reset to 0.0 and fees are requested with the promo's fee rule.
                val promoLookupItem = item as? Lookup
                if (promoLookupItem != null && promoLookupItem.key != "-1") {
                    val promo =
                        customersPromoListOrg.find { it?.id == promoLookupItem.key!!.toInt() }
                    binding.etPromos.editText.setText(promoLookupItem.value)
                    selectedCustomerPromo = promoLookupItem

                    binding.tvPackageCost.text =
                        getStringForFragment(R.string.delivery_cost) + " 0.0"

                    // A promo missing from the full list counts as not including fees.
                    isAdditionalFeesIncludesInPromo = promo?.isAdditionalFeesIncludedInCost == true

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
                    selectedCustomerPromo = null

                    isAdditionalFeesIncludesInPromo = false

                    getAdditionalFees()
                }
                binding.dropdownPromos.rvDropdownList.collapse()
            }

            else -> {}
        }
    }

    /**
     * For BRING the sender and receiver cards swap icons and titles, the receiver field hints ask
     * for the sender, and the receiving point switch is hidden and turned off.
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
            // In the normal layout the receiving point switch follows the customer flag.
            binding.containerSwitchIsDeliverToReceivingPoint.visibility =
                if (customerInfo?.isReceivingPointEnabled == true) View.VISIBLE else View.GONE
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
            // Turning a checked switch off fires its change listener, which also clears the
            // receiver address text and selectedReceiverAddress.
            binding.switchIsDeliverToReceivingPoint.isChecked = false
        }
    }

    /**
     * Maps the app currency to a picker country code; a currency missing from the map passes null
     * to the picker.
     */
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

        val defaultCountryCode = currencyCodeMap[Helper.appCurrency]

        binding.countyCodePicker.setCountryForNameCode(defaultCountryCode)
    }

    /**
     * Maps the picker's dial code to the country used for phone validation; "+970" and "+972" both
     * give the PS value, and unlisted codes leave country unchanged.
     */
    private fun setSelectedCountry() {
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

    /**
     * Splits a stored international number into the picker country and the local part. For example
     * "+201001234567" selects EG and leaves "1001234567", and "00972591234567" selects 970 and
     * leaves "591234567". A null number throws at the first !!.
     */
    private fun handlePhoneNumber(phoneNumber: String?) {
        when {
            phoneNumber?.startsWith("+20")!! || phoneNumber?.startsWith("0020")!! -> {
                binding.countyCodePicker.setCountryForNameCode("EG")

                if (phoneNumber.startsWith("+20")) {
                    binding.etReceiverPhone1.setText(phoneNumber.removePrefix("+20"))
                } else if (phoneNumber.startsWith("0020")) {
                    binding.etReceiverPhone1.setText(phoneNumber.removePrefix("0020"))
                }
            }
            phoneNumber.startsWith("+972") ||
                phoneNumber.startsWith("00972") ||
                phoneNumber.startsWith("00970")
            -> {
                // Each of these three prefixes sets the picker to 970.
                binding.countyCodePicker.setCountryForPhoneCode(970)

                val phone = if (phoneNumber.startsWith("+972")) {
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
            phoneNumber.startsWith("+") || phoneNumber.startsWith("00") -> {
                // The international prefix is one character for "+" and two for "00".
                var number = "+".length
                if (phoneNumber.startsWith("00")) {
                    number = "00".length
                }

                // The three digits after the international prefix are taken as the country code
                val countryCode = runCatching {
                    // The three digits after the prefix must parse; for "+962791234567" that gives
                    // 962 and the field gets "791234567". Text that does not parse yields null and
                    // nothing changes.
                    phoneNumber.substring(number, number + 3).toInt()
                }.getOrNull()

                countryCode?.let {
                    binding.countyCodePicker.setCountryForPhoneCode(it)

                    number += 3
                    // A number with nothing after the country code leaves the field as it was.
                    if (phoneNumber.length > number) {
                        binding.etReceiverPhone1.setText(phoneNumber.substring(number))
                    }
                }
            }
        }
    }

    /**
     * Sets the visible fields for the current shipment type, used once at setup for the default
     * type, then applies the BRING or normal layout.
     */
    private fun handleSelectedShipmentType() {
        when (selectedShipmentType.key) {
            ShipmentTypes.REGULAR.value -> {
                binding.containerCodEditText.visibility = View.VISIBLE
                binding.etCodValue.visibility = View.GONE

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

        // The swapped layout applies only to BRING.
        setTheLayout(selectedShipmentType.key == ShipmentTypes.BRING.value)
    }

    /**
     * When adding payment types is disabled, rebuilds the local COD methods with or without
     * prepaid and updates the dropdown. With prepaid hidden, a selected "PREPAID" method falls
     * back to the first entry.
     */
    private fun handleShowPrepaidCodMethod(isShowPrepaid: Boolean) {
        if (!customerInfo?.isAddingPaymentTypesEnabled!!) {
            codMethodsList = Helper.getCodMethods(requireContext(), isShowPrepaid)
            (binding.dropdownCodMethods.rvDropdownList.adapter as DropdownListAdapter).update(
                codMethodsList,
            )

            // The first local method becomes the default when none was chosen yet.
            if (!::selectedCodMethod.isInitialized) selectedCodMethod = codMethodsList[0]

            if (!isShowPrepaid) {
                if (selectedCodMethod.key == "PREPAID") {
                    selectedCodMethod = codMethodsList[0]
                    binding.etCodMethods.editText.setText(
                        codMethodsList[0].value,
                    )
                }
            }
        }
    }

    /**
     * Opens the create-address dialog in edit mode for the given sender book.
     */
    override fun editAddressBook(addressBook: AddressBook) {
        selectedAddressBookForEdit = addressBook
        showCreateAddressDialog()
    }

    /**
     * Lowers the item counter, never below 1.
     */
    override fun deleteShipmentItem() {
        decrementShipmentItems(true)
    }

    /**
     * The scanned value becomes the invoice number; viewTag is not used here.
     */
    override fun onScan(scannedValue: String, viewTag: Int) {
        binding.etInvoiceNumber.setText(scannedValue)
    }

    /**
     * A parcel pick requests fees and cost only for the MAIN role, or MEMBER when costs are not
     * hidden; any other role returns early.
     */
    override fun onParcelTypeSelect(parcelType: ParcelType?) {
        parcelType?.let {
            if (customerInfo?.role != "MAIN") {
                if (customerInfo?.role == "MEMBER") {
                    if (customerInfo?.isHideCostForMembers!!) {
                        return
                    }
                } else {
                    return
                }
            }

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

    /**
     * Handles the answers from the confirmation dialogs opened by this fragment.
     */
    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        if (action == ConfirmationDialogAction.BLACK_LISTED_RECEIVER) {
            // Whether packageToEdit is set is the only thing that tells a new shipment
            // from an edit, so confirming a blacklisted receiver resumes whichever save was in
            // progress.
            if (packageToEdit == null)
                createShipment()
            else
                editShipment()
        } else if (action == ConfirmationDialogAction.CANCEL_SHIPMENT) {
            // Cancelling shows the wait dialog, then after 500 ms restores the bottom navigation
            // and pops the back stack.
            showWaitDialog()
            Handler(Looper.getMainLooper()).postDelayed({
                (requireActivity() as MainActivity).bottomNavForEdit(true)
                hideWaitDialog()
                activity?.supportFragmentManager!!.popBackStack()
            }, 500)
        }
    }

    /**
     * Thumbnail deletes go to the server first; the list is changed in callDeleteAttachmentImage's
     * success path.
     */
    override fun onDeleteImage(position: Int) {
        callDeleteAttachmentImage(position)
    }
}

