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

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick,
    BarcodeScanListener, ParcelTypeListListener,
    ConfirmationDialogActionListener, ThumbnailsListListener {

    private var _binding: FragmentAddShipmentBinding? = null
    /**
     * Throws a NullPointerException whenever _binding is null, so it may only be read after
     * onCreateView has assigned it.
     */
    internal val binding get() = _binding!!
    /**
     * Stays -1 when the fragment is created without an "adapterPosition" argument.
     */
    var adapterPosition: Int = -1

    companion object {
        /**
         * Puts the position under the same key that onCreateView reads back, so the two strings
         * must stay equal.
         */
        fun newInstance(adapterPosition: Int): AddShipmentFragment {
            val frag = AddShipmentFragment()
            val args = Bundle()
            args.putInt("adapterPosition", adapterPosition)
            frag.arguments = args
            return frag
        }
    }


    private var parcelTypesList: List<ParcelType> = emptyList()
    var serviceTypesListDynamic: ArrayList<Lookup>? = null

    var codMethodsListDynamic: ArrayList<Lookup> = ArrayList()

    private var codMethodsList: ArrayList<Lookup> = ArrayList()


    private var shipmentTypesList: ArrayList<Lookup>? = null

    private var addressesList: List<DropdownItem> = emptyList()

    private var selectedPhoneType: PhoneType = PhoneType.MOBILE

    var customersPromoList: ArrayList<Lookup>? = null
    private var customersPromoListOrg: ArrayList<CustomersPromo>? = null

    private var customerInfo: GetCustomerInfoResponse? =
        SharedPreferenceWrapper.customerInfo


    var loadedImagesList: ArrayList<LoadedImage> = ArrayList()

    var selectedVehicleType: Lookup? = null

    private var serviceTypesList: ArrayList<Lookup>? = null
    var selectedServiceType: Lookup? = null

    private lateinit var selectedShipmentType: Lookup
    private var selectedAddressBookForEdit: AddressBook? = null
    var selectedCustomerPromo: Lookup? = null
    var selectedCodMethod: Lookup? = null
    private var selectedAddressBookRegionId: Long? = null
    var selectedAddressBook: AddressBook? = null

    var vehicleTypesList: ArrayList<Lookup>? = null
    var defaultAddressBook: AddressBook? = null
    private var initialReceiverPhone1: String? = null
    private var initialReceiverPhone2: String? = null

    private var selectedPaymentTypeId: Long? = null

    var packageToEdit: Package? = null
    private var packageToClone: Package? = null
    private var isEditDataFilled = false
    private var isCloneDataFilled = false

    private var selectedPaymentType: String? = null

    private var country: String? = null

    private var addedItems = ArrayList<Item>()
    val newItemViews: List<View> = ArrayList()
    var addedSubPackages = ArrayList<SubPackage>()
    private val newSubPackageViews: List<View> = ArrayList()
    private var isNewSubPackage: Boolean? = false

    private var selectedReceiverAddress: Address? = null
    private var selectedReceiverAddressBook: AddressBook? = null
    private var isCompanyReceiver: Boolean = false
    var isDeliverToReceivingPoint = false
    private var isYaqout: Boolean = false
    private var isAdditionalFeesIncludesInPromo: Boolean = false


    private var isReceiverPhone1Changed = false
    private var isReceiverPhone2Changed = false

    private var subPackagesCount = 0
    private var cost : Double ?= null
    private var attachmentsCount: Int? = 0

    private var isCameraAction: Boolean = false
    private var mCurrentPhotoPath: String? = null

    private var selectedPodImageUri: Uri? = null

    private var weight: String = ""
    private var length: Double? = null
    private var width: Double? = null
    private var height: Double? = null
    private var volumetricWeight: Double? = null

    var createAddressBinding: DialogCreateAddressBinding? = null
    private var selectedDestinationLocationOnMap: LatLng? = null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_shipment, container, false)

        // Falls back to -1 when the key is absent, matching the field's default.
        arguments?.let { adapterPosition = it.getInt("adapterPosition", -1) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the setup calls below so any of them that read isYaqout see the final value.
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
        // Runs after the views, listeners and recyclers are set up, so any package data it loads
        // has somewhere to go.
        handleShipmentEdit()
        handleShipmentClone()
        handleBackButton(view)
    }


    override fun onResume() {
        super.onResume()
        binding.etServiceTypes.editText.setText(selectedServiceType?.value)
        // selectedShipmentType is lateinit, so it must be assigned before the first onResume or
        // this line throws UninitializedPropertyAccessException.
        binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
        // onResume runs every time the fragment comes back to the foreground. Once the flag is
        // set, the check stops the package from overwriting what the user has typed since.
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
     * Navigates to this same destination and pops the current copy inclusively, so the back stack
     * keeps a single instance. Passing the same arguments keeps adapterPosition.
     */
    internal fun recreateFragment() {
        findNavController().navigate(
            R.id.addShipmentFragment,
            arguments,
            NavOptions.Builder().setPopUpTo(R.id.addShipmentFragment, true).build()
        )
    }

}
