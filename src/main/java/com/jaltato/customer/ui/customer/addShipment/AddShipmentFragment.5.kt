package com.jaltato.customer.ui.customer.addShipment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.ui.shared.dialogs.ReceiverAddressBookRatingDialog
import com.jaltato.customer.ui.shared.locationSelectionMap.LocationSelectionMapActivity
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

/**
 * Fragment for creating a shipment. It is the listener for every click, dropdown, scan and dialog
 * callback, so all of them meet in one `onClick` and in the overrides below.
 */
class AddShipmentFragment : JaltaToFragment()
    , View.OnClickListener
    , OnDropDownItemClickListener
    , OnAddressBookEditClick, OnShipmentItemDeleteClick
    , BarcodeScanListener, ParcelTypeListListener
    , ConfirmationDialogActionListener
    , ThumbnailsListListener {

    // Stays null until the map screen returns a point. A null value turns the marker red.
    private var selectedDestinationLocationOnMap: LatLng? = null
    private var selectedReceiverAddress: Address? = null
    private var selectedReceiverAddressBook: AddressBook? = null
    private val customerInfo = SharedPreferenceWrapper.getCustomerInfo()
    internal var selectedCodMethod: Lookup? = null
    internal var isDeliverToReceivingPoint = false
    internal var loadedImagesList: ArrayList<LoadedImage> = ArrayList()
    private var selectedPodImageUri: Uri? = null
    private var isCameraAction = false
    // Kept between launching the camera and its result, because the `4001` branch parses it into
    // the image URI.
    private var mCurrentPhotoPath: String? = null

    companion object {

        /**
         * The adapter position is stored in the arguments under `"adapterPosition"`.
         */
        fun newInstance(adapterPosition: Int) =
            AddShipmentFragment().apply {
                arguments = Bundle().apply {
                    putInt("adapterPosition", adapterPosition)
                }
            }
    }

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

        // Turning insurance on or off changes the fees, so they are fetched again before the
        // insurance fields are shown or hidden.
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

        // A previously picked address belongs to the other delivery mode, so the text and the
        // selection are cleared on every toggle.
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

        binding.etInvoiceNumber.getFormButton().setOnClickListener {
            // The scan listener is registered before the permission check, so the result reaches
            // this fragment whether the scanner opens now or after the grant arrives in
            // `onRequestPermissionsResult`.
            BarcodeScanActivity.setBarcodeScanListener(this)
            // 2 is the camera permission request code for the barcode scanner
            if(getCameraPermission(2) == true) {
                val intent = Intent(requireActivity(), BarcodeScanActivity::class.java)
                requireActivity().startActivity(intent)
            }
        }

        binding.etReceiverPhone1.getFormButton().setOnClickListener {
            showPhoneTypeDialog()
        }

        binding.etReceiverName.getFormButton().setOnClickListener {
            ReceiverAddressBookRatingDialog(requireContext(), selectedReceiverAddressBook).showDialog()
        }

        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                    // Fees are requested only for non-blank text with a COD method chosen. The
                    // customer flag is read only after both of those checks pass.
                    if (!s.toString()
                            .isBlank() && selectedCodMethod != null && customerInfo?.isSupportAdditionalFees!!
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
        // The same watcher serves both amount fields, so editing either one refreshes the fees.
        binding.etCodValue.setTextWatcher(textWatcher)
        binding.etAmountToCollectFromReceiver.setTextWatcher(textWatcher)
        binding.countyCodePicker.setOnCountryChangeListener { setSelectedCountry() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // barcode scanner camera permission
            2 -> {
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
                    val i = Intent(requireActivity(), LocationSelectionMapActivity::class.java)

                    // A previously chosen point is sent along so the map can open at it. Key `1`
                    // is used for both the extra and the inner bundle, and the `1` result branch
                    // reads back the same nesting.
                    if (selectedDestinationLocationOnMap != null) {
                        val b = Bundle()
                        b.putParcelable(
                            "1",
                            selectedDestinationLocationOnMap
                        )
                        i.putExtra("1", b)
                    }

                    // Request code `1` is handled in `onActivityResult`, which stores the picked
                    // point.
                    startActivityForResult(i, 1)
                } else {
                    Helper.showErrorMessage(
                        context,
                        getString(R.string.msg_grant_location_permission)
                    )
                }
            }
            // image capture permission
            5005 -> {
                isCameraAction = true
                mCurrentPhotoPath = openCamera()
            }
            // gallery permission
            5006 -> {
                isCameraAction = false
                openGallery()
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // destination location picked on the map
            1 -> {
                // Only `RESULT_OK` is handled. A cancelled pick leaves the earlier point and
                // marker as they were.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        val b = data.getParcelableExtra<Bundle>("1")
                        selectedDestinationLocationOnMap = b?.getParcelable("1")

                        // `requireActivity()` throws when the fragment is detached, so the marker
                        // is updated only while it is attached.
                        if (activity != null){
                            binding.imageViewMarker.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(), R.drawable.ic_location_green
                                )
                            )
                        }
                    } else {
                        // An OK result with no data clears the point, and the red marker shows
                        // that none is set.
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
                    // The photo path was saved by `openCamera()` when the camera was launched. It
                    // is read back here to load the captured image.
                    selectedPodImageUri = Uri.parse(mCurrentPhotoPath)
                    selectedPodImageUri?.let {
                        val validateCompressImage = Helper.validateCompressedImage(it, true, context)
                        if (validateCompressImage != null) {
                            loadedImagesList.add(validateCompressImage)
                            // Only an image with no `imageUrl` yet is uploaded, and that is the
                            // one just added at the end of the list.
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
                    // A null gallery URI takes the `?: run` branch and shows the loading error.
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
}
