package com.jaltato.customer.ui.customer.addShipment

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.ui.shared.locationSelectionMap.LocationSelectionMapActivity
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import java.io.File
import java.io.IOException
import java.util.ArrayList

class AddShipmentFragment
    : JaltaToFragment(), View.OnClickListener, OnDropDownItemClickListener,
    OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener,
    ParcelTypeListListener, ConfirmationDialogActionListener,
    ThumbnailsListListener {

    private lateinit var serviceTypesList: ArrayList<Lookup>
    private lateinit var shipmentTypesList: ArrayList<Lookup>
    lateinit var vehicleTypesList: ArrayList<Lookup>

    lateinit var serviceTypesListDynamic: ArrayList<Lookup>
    var codMethodsListDynamic = ArrayList<Lookup>()

    private var isCompanyReceiver: Boolean = false

    private var mCurrentPhotoPath: String = ""
    private var isCameraAction: Boolean = false

    // shipment common fields
    private var selectedDestinationLocationOnMap: LatLng? = null
    private var selectedReceiverAddressBook: AddressBook? = null

    private var subPackagesCount: Int = 0

    // For Edit customer package.
    var packageToEdit: com.jaltato.customer.data.model.Package? = null

    // Dynamic promos.
    lateinit var customersPromoList: ArrayList<Lookup>

    private var codMethodsList: ArrayList<Lookup> = ArrayList()

    // Read once when the fragment is created, so later changes to the stored info are not seen
    // here.
    private var customerInfo = SharedPreferenceWrapper.getCustomerInfo()

    // To display the loaded images before upload.
    var loadedImagesList = ArrayList<LoadedImage>()


    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!.id) {
            R.id.button_add_item -> {
                binding.itemsTitle.visibility = View.GONE
                addNewItem()
            }
            R.id.button_add_sub_package -> {
                addNewSubPackage(true)
                // This check runs after the add, so the button stays visible while the count is 9
                // or less and hides from 10 onward.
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
            R.id.button_cod_methods_dropdown -> {
                val list = codMethodsListDynamic
                // The dynamic COD list sizes the dropdown when it has entries; otherwise the
                // static list's size is used, which may be 0.
                var listSize = codMethodsList.size

                if (!list.isNullOrEmpty()) {
                    listSize = codMethodsListDynamic.size
                }
                binding.dropdownCodMethods.rvDropdownList.expand(listSize)
            }

            R.id.button_create_shipment -> {
                // Sub-package and item views are collected into their lists before validateInput
                // runs, so the checks see what is currently entered.
                collectSubPackagesIntoList()
                collectItemsIntoList()

                // Company 279 gets its own black-list warning text, and every other company gets
                // the default one.
                val blackListReceiverWarning = if (Helper.getCompanyId() == 279L) {
                    getString(R.string.error_black_listed_recipient_yaqout)
                } else {
                    getString(R.string.error_black_listed_recipient)
                }

                val packageValidationResult = validateInput()
                if (packageValidationResult.isValid == true) {
                    // The confirmation dialog appears only when the receiver is black-listed and
                    // the customer has black-listing enabled; otherwise the shipment is saved at
                    // once.
                    if (selectedReceiverAddressBook?.blackListStatus == "BLACK_LIST" && customerInfo?.isBlackListEnabled == true) {
                        (requireActivity() as JaltaToActivity).showConfirmationDialog(
                            blackListReceiverWarning,
                            0,
                            ConfirmationDialogAction.BLACK_LISTED_RECEIVER,
                            this
                        )
                    } else {
                        // A null packageToEdit means a new shipment, and anything else means an
                        // edit.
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
                // Hiding the field also clears the number, so reopening it starts empty.
                binding.etBackupMobile.editText.setText("")
            }

            R.id.button_increase_shipment_items -> {
                incrementShipmentItems()
            }


            R.id.button_load_image -> {
                // The camera and the gallery share the limit of 5 images. isCameraAction is set
                // before the permission check, whether or not permission is already granted.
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
                if (loadedImagesList.size < 5) {
                    isCameraAction = true
                    if (getCameraAndStoragePermissions(5005) == true)
                        // mCurrentPhotoPath is replaced on every capture attempt and can become ""
                        // if the camera did not start.
                        mCurrentPhotoPath = openCamera()
                } else {
                    Helper.showErrorMessage(
                        requireContext(),
                        getString(R.string.error_max_images) + " 5"
                    )
                }
            }

            R.id.button_promos_dropdown -> {
                // Before promos are loaded the dropdown expands by one row.
                val listSize = if (::customersPromoList.isInitialized) customersPromoList.size else 1
                binding.dropdownPromos.rvDropdownList.expand(listSize)
            }

            R.id.button_select_location_on_map -> {
                if (Helper.isLocationEnabled(context)) {
                    val permission = getLocationPermission()
                    if (permission == true) {
                        val intent =
                            Intent(requireActivity(), LocationSelectionMapActivity::class.java)
                        // A previously chosen point is passed under key "1" inside a nested
                        // Bundle. Without one, the map opens with no extra.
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
                // When the dynamic list is not initialized, serviceTypesList must be, or this
                // throws UninitializedPropertyAccessException.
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

            R.id.button_vehicle_types_dropdown -> binding.dropdownVehicleType.rvDropdownList.expand(
                vehicleTypesList.size
            )

            // COD only fields.
            R.id.radio_pay_receiver -> {
                makePayToReceiverSelected()
            }

            R.id.radio_collect_from_receiver -> {
                makeCollectFromReceiverSelected()
            }

            R.id.selector_user -> {
                binding.selectorCompany.setBackgroundResource(R.drawable.ic_company_left_unselected)
                binding.selectorUser.setBackgroundResource(R.drawable.ic_user_right_selected)
                binding.linearLayoutContainerCompanyInformation.visibility = View.GONE
                isCompanyReceiver = false
            }

            R.id.selector_company -> handleOnCompanySelectorClick()
        }
    }


    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")  // Pick only images
        startActivityForResult(intent, 4002)
    }


    // Returns "" when no app handles image capture or the file cannot be created; in those cases
    // no activity is started.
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
                // The authority must match a FileProvider declared for this app, and the file must
                // sit under one of its configured paths, or getUriForFile throws.
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.jaltato.customer_speedDirection.fileprovider", photoFile
                )

                // The returned path carries a "file:" prefix, unlike the content URI given to the
                // camera app; callers receive it in that form.
                currentPhotoPath = "file:" + photoFile.absolutePath;
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                // On these older versions the write grant for the FileProvider URI is passed
                // explicitly through ClipData and grant flags, so the camera app can write to it.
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


    private fun getShipmentTypesFromResponse() {
        val titlesMap = mapOf(
            ShipmentTypes.COD.value to requireContext().getString(R.string.shipment_type_cod),
            ShipmentTypes.REGULAR.value to requireContext().getString(R.string.shipment_type_regular),
            ShipmentTypes.SWAP.value to requireContext().getString(R.string.shipment_type_swap),
            ShipmentTypes.BRING.value to requireContext().getString(R.string.shipment_type_bring),
        )

        // This throws if no customer info was stored.
        shipmentTypesList = ArrayList(
            customerInfo!!.shipmentTypes.map { shipmentType ->
                val title = titlesMap[shipmentType] ?: shipmentType
                Lookup(shipmentType, title)
            }
        )
    }


}
