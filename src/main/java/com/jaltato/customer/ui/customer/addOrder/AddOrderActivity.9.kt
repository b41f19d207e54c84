package com.jaltato.customer.ui.customer.addOrder

import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Product
import com.jaltato.customer.databinding.ActivityAddOrderBinding
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ProductItemCardListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Screen for creating a new order or editing an existing one.
class AddOrderActivity : JaltaToActivity(), View.OnClickListener,
    ConfirmationDialogActionListener, OnDropDownItemClickListener,
    ProductItemCardListener, ThumbnailsListListener {

    lateinit var binding: ActivityAddOrderBinding
    var orderToEdit: FulfillmentOrder? = null
    var products: List<Product>? = null
    lateinit var productsLookupList: ArrayList<Lookup>
    lateinit var warehousesLookupList: ArrayList<Lookup>
    private var codMethodsList = ArrayList<Lookup>()
    var loadedImagesList = ArrayList<LoadedImage>()

    private fun getPackageCost(body: GetPackageCostRequestBody) {
        // Without a connection no request is made; only the error message is shown.
        if (Helper.isInternetAvailable(this)) {
            // The cost request runs on the IO dispatcher, keeping network work off the main
            // thread.
            GlobalScope.launch(Dispatchers.IO) {
                getPackageCostBlock(body, this@AddOrderActivity)
            }
        } else {
            // runOnUiThread lets this method be called from a background thread and still show the
            // message on the main thread.
            runOnUiThread {
                Helper.showErrorMessage(
                    this,
                    getString(R.string.error_check_internet_connection)
                )
            }
        }

    }

    /**
     * Side effect: images already in orderToEdit's attachments are removed from loadedImagesList
     * itself, which also frees slots toward the five-image limit. Returns null when the list is
     * empty or every image was already attached, so only new images are sent.
     */
    private fun getAttachmentImagesUrls(): List<String>? {
        if (loadedImagesList.isEmpty())
            return null
        else {
            // Drop images that are already attached to the order being edited
            val iterator = loadedImagesList.iterator()
            while (iterator.hasNext()) {
                val image = iterator.next()
                // When orderToEdit is null the comparison is false, so nothing is dropped for a
                // new order.
                if (orderToEdit?.attachments?.contains(image.imageUrl) == true) {
                    iterator.remove()
                }
            }
            return loadedImagesList.map { it.imageUrl }.ifEmpty { null }
        }

    }

    private fun openGallery() {
        val i = Intent(Intent.ACTION_PICK)
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(i, 4002)
    }

    private fun openCamera(): String {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Stays empty when no camera app resolves or the image file could not be created, so
        // callers get "" rather than null.
        var photoPath = ""
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = Helper.createImageFile(this)
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.jaltato.customer_speedDirection.fileprovider",
                    photoFile
                )
                // The "file:" prefix makes this a file URI string rather than the content URI
                // handed to the camera through EXTRA_OUTPUT.
                photoPath = "file:" + photoFile.getAbsolutePath()

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // Older API levels need the URI permission granted through ClipData
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    takePictureIntent.setClipData(
                        ClipData.newRawUri(
                            "",
                            photoURI
                        )
                    )
                    takePictureIntent.addFlags(
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                // Request code 4001 marks a camera result and 4002 a gallery result, so the two
                // must stay distinct.
                startActivityForResult(takePictureIntent, 4001)
            }
        }

        return photoPath
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.selector_warehouse -> {
                isWarehousePacking = true
                handlePackagingTypeSelection(true)
            }
            R.id.selector_customer -> {
                isWarehousePacking = false
                handlePackagingTypeSelection(false)
            }
            R.id.button_capture_image -> {
                // Five is the shared cap for camera and gallery images; the error text appends the
                // same number, so change both together.
                if (loadedImagesList.size < 5) {
                    // Recorded before the permission check, so it reflects which button started
                    // the flow even when permission still has to be granted.
                    isCameraAction = true
                    if (getCameraAndStoragePermissions(5005) == true) {
                        // May store an empty path when the camera could not be started.
                        mCurrentPhotoPath = openCamera()
                    }
                } else {
                    Helper.showErrorMessage(
                        this@AddOrderActivity,
                        getString(R.string.error_max_images) + " 5"
                    )
                }
            }
            R.id.button_load_image -> {
                // Same five-image cap as the capture button.
                if (loadedImagesList.size < 5) {
                    isCameraAction = false
                    if (getStoragePermission(5006) == true) {
                        openGallery()
                    }
                } else {
                    Helper.showErrorMessage(
                        this@AddOrderActivity,
                        getString(R.string.error_max_images) + " 5"
                    )
                }
            }
            R.id.button_create_order -> {
                val validationResult = validateInput()
                if (validationResult.isValid == true) {
                    // A null orderToEdit means a new order; otherwise the existing one is edited.
                    if (orderToEdit == null)
                        createOrder()
                    else
                        editOrder()
                } else
                    Helper.showErrorMessage(
                        this@AddOrderActivity,
                        validationResult.message
                    )
            }
            R.id.button_warehouse_dropdow -> {
                resetItems()
                binding.dropdownWarehouse.rvDropdownList.expand(warehousesLookupList.size)
            }
            R.id.button_cancel -> {
                val message = getString(R.string.cancel_package_confirmation_message)
                showConfirmationDialog(message, 0, ConfirmationDialogAction.CANCEL_SHIPMENT, this)
            }
            R.id.button_order_items_dropdown -> {
                // Acts as a toggle. Products load lazily on first open when isShowItems is set; if
                // isShowItems is false and nothing is loaded, the click does nothing.
                if (binding.dropdownOrderItems.rvDropdownList.isExpanded) {
                    binding.dropdownOrderItems.rvDropdownList.collapse()
                } else {
                    if (isShowItems && products == null) {
                        getProducts()
                    } else if (products != null) {
                        binding.dropdownOrderItems.rvDropdownList.expand(productsLookupList.size)
                    }
                }
            }
            R.id.button_shipment_types_dropdown -> {
                binding.dropdownShipmentType.rvDropdownList.expand(shipmentTypesList.size)
            }
            R.id.button_cod_methods_dropdown -> {
                binding.dropdownCodMethods.rvDropdownList.expand(codMethodsList.size)
            }
            R.id.selector_company -> {
                handleOnCompanySelectorClick()
            }
            R.id.selector_user -> {
                binding.selectorCompany.setBackgroundResource(R.drawable.ic_company_left_unselected)
                binding.selectorUser.setBackgroundResource(R.drawable.ic_user_right_selected)
                binding.linearLayoutContainerCompanyInformation.visibility = View.GONE
                isCompanyReceiver = false
            }
            R.id.button_show_backup_mobile -> {
                showBackupMobileField()
            }
            R.id.button_hide_backup_mobile -> {
                binding.linearLayoutBackupMobileContainer.visibility = View.GONE
                binding.buttonShowBackupMobile.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_add_phone)
                // Clearing the text means a hidden backup number is not kept in the field.
                binding.etBackupMobile.editText.setText("")
            }
        }
    }

    private var isShowItems = false

    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        when (action) {
            ConfirmationDialogAction.CANCEL_SHIPMENT -> {
                onBackPressed()
            }
            else -> {}
        }
    }

    private var isCompanyReceiver = false
    private var isCameraAction = false

    private var mCurrentPhotoPath: String? = null
    private lateinit var shipmentTypesList: ArrayList<Lookup>
    private var isWarehousePacking = true
}
