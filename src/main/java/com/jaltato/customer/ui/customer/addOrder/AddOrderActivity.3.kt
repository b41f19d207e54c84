package com.jaltato.customer.ui.customer.addOrder

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.DeleteImageRequestBody
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Product
import com.jaltato.customer.databinding.ActivityAddOrderBinding
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ProductItemCardListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddOrderActivity : JaltaToActivity(),
    View.OnClickListener,
    ConfirmationDialogActionListener,
    OnDropDownItemClickListener,
    ProductItemCardListener, ThumbnailsListListener {

    lateinit var binding: ActivityAddOrderBinding
    var orderToEdit: FulfillmentOrder? = null
    private lateinit var selectedShipmentType: Lookup
    var selectedProducts: ArrayList<Product> = ArrayList()
    private var selectedReceiverAddressBook: AddressBook? = null
    private var mCurrentPhotoPath: String? = null
    private var selectedPodImageUri: Uri? = null
    var loadedImagesList: ArrayList<LoadedImage> = ArrayList()

    private fun callDeleteAttachmentImage(position: Int) {
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The request sends the image's URL together with the order id. The id is null
                    // when no order is being edited.
                    val call = ApiAdapter.getAdminApiClient().deleteAttachmentImage(
                        DeleteImageRequestBody(
                            loadedImagesList[position].imageUrl,
                            orderToEdit?.id
                        )
                    )
                    // The wait dialog is closed on the main thread before the response is
                    // inspected, so it is gone on both the success and error paths.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (call != null && call.isSuccessful && call.body() != null) {
                        withContext(Dispatchers.Main) {
                            // The entry is removed on the main thread, so loadedImagesList changes
                            // only from the UI thread. The position is the index the request was
                            // made for.
                            loadedImagesList.removeAt(position)
                        }
                    } else {
                        try {
                            // The non-null assertion throws when there is no error body. The inner
                            // catch turns that, and any unparsable JSON, into the general error
                            // message.
                            val jsonResponse = JSONObject(call?.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    this@AddOrderActivity,
                                    jsonResponse.optString("message")
                                )
                            }
                        } catch (exception: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    this@AddOrderActivity,
                                    getString(R.string.error_general)
                                )
                            }
                        }
                    }
                } catch (ex: Exception) {
                    hideWaitDialog()
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(
                            this@AddOrderActivity,
                            ex.message ?: ex.stackTraceToString()
                        )
                    }
                }
            }

        } else {
            // When offline, no request is made and the wait dialog is closed at once.
            hideWaitDialog()
            Helper.showErrorMessage(
                super.getContext(),
                getString(R.string.error_check_internet_connection)
            )
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request code 2 opens the barcode scanner only when the camera permission was
            // granted. An empty grantResults, as from a cancelled request, counts as a denial.
            2 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(Intent(this, BarcodeScanActivity::class.java))
            } else {
                Helper.showErrorMessage(
                    this,
                    getString(R.string.error_camera_permission_is_needed)
                )
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 4001 is the camera result. The photo's location is read back from mCurrentPhotoPath
            // rather than from the result intent.
            4001 -> {
                if (resultCode == RESULT_OK) {
                    selectedPodImageUri = Uri.parse(mCurrentPhotoPath)
                    selectedPodImageUri?.let { uri ->
                        val imagePost: LoadedImage
                        val validatedImage = Helper.validateCompressedImage(
                            uri,
                            true,
                            super.getContext()
                        )
                        if (validatedImage != null) {
                            imagePost = validatedImage
                            loadedImagesList.add(imagePost)
                            // The size check always passes right after an add. Only the image just
                            // added is uploaded, and only while its imageUrl is still null, so an
                            // entry that already has a URL is not sent again.
                            if (loadedImagesList.size > 0 && loadedImagesList[loadedImagesList.size - 1].imageUrl == null) {
                                callUploadAttachmentImage(loadedImagesList[loadedImagesList.size - 1])
                            }
                        } else {
                            Toast.makeText(
                                this, getString(R.string.error_image_capture_failed),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } ?: Toast.makeText(
                        this, getString(R.string.error_image_capture_failed),
                        Toast.LENGTH_LONG
                    ).show()

                }
            }
            4002 -> {
                if (resultCode == RESULT_OK) {
                    // A successful pick with no data intent is ignored without any message.
                    if (data != null) {
                        val image: LoadedImage
                        selectedPodImageUri = data.data
                        selectedPodImageUri?.let { uri ->
                            val validatedImage =
                                Helper.validateCompressedImage(
                                    uri,
                                    false,
                                    super.getContext()
                                )
                            if (validatedImage != null) {
                                image = validatedImage
                                loadedImagesList.add(image);
                                if (loadedImagesList.size > 0 && loadedImagesList[loadedImagesList.size - 1].imageUrl == null) {
                                    callUploadAttachmentImage(loadedImagesList[loadedImagesList.size - 1])
                                }
                            } else {
                                Toast.makeText(
                                    this, getString(R.string.error_image_loading),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } ?: Toast.makeText(
                            this, getString(R.string.error_image_loading),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun resetSelectedReceiverAddressBook() {
        // Clearing the selection also hides the form button, so it never acts on a receiver that
        // is no longer chosen.
        selectedReceiverAddressBook = null
        binding.etReceiverName.formButton.visibility = View.GONE
    }

    private fun showBackupMobileField() {
        // Guarded so repeated taps do nothing. Once the field is shown, the button keeps the
        // disabled drawable.
        if (binding.linearLayoutBackupMobileContainer.visibility != View.VISIBLE) {
            binding.linearLayoutBackupMobileContainer.visibility = View.VISIBLE
            binding.buttonShowBackupMobile.background =
                ContextCompat.getDrawable(this, R.drawable.ic_add_phone_disabled)
        }
    }

    /**
     * selectedShipmentType must be set before this runs. Types other than REGULAR and COD leave
     * the fields as they are, but the dropdown is still collapsed.
     */
    private fun handleSelectedShipmentType() {
        if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) {
            binding.containerCodEditText.visibility = View.VISIBLE
            binding.etCodValue.visibility = View.GONE
            binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
            binding.containerSwapValues.visibility = View.GONE
            handleShowPrepaidCodMethod(true)
        } else if (selectedShipmentType.key == ShipmentTypes.COD.value) {
            // Only the COD branch writes the type's value into the shipment type field.
            binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
            binding.containerCodEditText.visibility = View.VISIBLE
            binding.etCodValue.visibility = View.VISIBLE
            binding.containerReceiverPaysCostSwitch.visibility = View.GONE
            binding.stretcherShipmentTypesDropdown.visibility = View.VISIBLE
            binding.containerSwapValues.visibility = View.GONE
            handleShowPrepaidCodMethod(false)
        }
        binding.dropdownShipmentType.rvDropdownList.collapse()
    }

    private fun resetItems() {
        binding.etOrderItems.editText.setText("")
        binding.dropdownOrderItems.rvDropdownList.collapse()
        // selectedProducts and the list adapter are both emptied, so the shown products always
        // match the selection. The cast below requires rvProducts to hold a ProductItemAdapter.
        selectedProducts.clear()
        binding.rvProducts.visibility = View.GONE
        (binding.rvProducts.adapter as ProductItemAdapter).clearList()
    }

}
