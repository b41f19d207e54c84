package com.jaltato.customer.ui.customer.addOrder

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.data.model.Hub
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.databinding.ActivityAddOrderBinding
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ProductItemCardListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AddOrderActivity : JaltaToActivity(),
    View.OnClickListener,
    ConfirmationDialogActionListener,
    OnDropDownItemClickListener,
    ProductItemCardListener ,
    ThumbnailsListListener

{

    //<editor-fold desc="Properties">

    //<editor-fold desc="Instance">

    lateinit var binding: ActivityAddOrderBinding

    // Gates cost requests in edit mode until the form holds the order's data.
    private var isEditDataFilled: Boolean = false

    // Null means a new order is being created.
    var orderToEdit: FulfillmentOrder? = null

    private var selectedReceiverAddress: Address? = null

    private var selectedWarehouse: Hub? = null

    // Read once from shared preferences when the activity is constructed.
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()

    // Raw text of the weight field, not yet parsed.
    private var weight: String = ""

    //</editor-fold>

    //</editor-fold>


    //<editor-fold desc="Text Change Listeners">
    private fun addTextChangeListeners() {

        // debounce delivers text after 500 ms of no typing on an Rx background scheduler, so every
        // view change below is posted with runOnUiThread.
        binding.etReceiverAddress.editText.textChanges()
            .debounce(
                500,
                TimeUnit.MILLISECONDS
            )
            .subscribe({

                // Only text typed into the focused field starts a search. Text set while the field
                // has no focus, or cleared text, collapses the dropdown instead.
                if (binding.etReceiverAddress.editText.hasFocus() && it.isNotEmpty()) {
                    runOnUiThread {

                        // Typing replaces any earlier pick, so the selection, the chosen address
                        // and the address-book choice are cleared before new results arrive.
                        binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(null)

                        selectedReceiverAddress = null
                        resetSelectedReceiverAddressBook()

                        // Villages are searched only while the list is backed by a
                        // DropdownListAdapter.
                        if (binding.dropdownReceiverAddress.rvDropdownList.adapter is DropdownListAdapter) {
                            searchVillages(it.toString())
                        }
                    }
                }
                else {
                    runOnUiThread {
                        binding.dropdownReceiverAddress.rvDropdownList.collapse()
                    }
                }
            }
                ,
                { error -> run
                    {
                        // Errors from the address text stream are ignored
                    }
                })


        // The weight watcher exists only when per-kg pricing is enabled for the customer.
        if (customerInfo?.isEnablePricingPerkg!!) {
            binding.etOrderWeight.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    weight = s.toString()
                    // Same as "orderToEdit == null || isEditDataFilled". While an edit form is
                    // still being prefilled, weight changes request no cost.
                    if ((orderToEdit != null && isEditDataFilled) || orderToEdit == null)
                    {
                        // Empty or non-numeric weight text is sent as a null weight, and the
                        // regions may be null if nothing is selected yet.
                        getPackageCost(
                            GetPackageCostRequestBody(
                                selectedWarehouse?.address?.regionID,
                                selectedReceiverAddress?.regionID,
                                weight = weight.toDoubleOrNull()
                            )
                        )
                    }
                }
            })
        }

    }
    //</editor-fold>

    //<editor-fold desc="Click Listeners">
    private fun addOnClickListeners() {
        binding.selectorUser.setOnClickListener(this)
        binding.selectorCompany.setOnClickListener(this)
        binding.selectorCustomer.setOnClickListener(this)
        binding.selectorWarehouse.setOnClickListener(this)
        binding.buttonShowBackupMobile.setOnClickListener(this)
        binding.buttonHideBackupMobile.setOnClickListener(this)
        binding.buttonWarehouseDropdow.setOnClickListener(this)
        binding.buttonShipmentTypesDropdown.setOnClickListener(this)
        binding.buttonCodMethodsDropdown.setOnClickListener(this)
        binding.buttonCreateOrder.setOnClickListener(this)
        binding.buttonOrderItemsDropdown.setOnClickListener(this)
        binding.toolbarAddShipment.buttonCancel.setOnClickListener(this)
        binding.buttonLoadImage.setOnClickListener(this)
        binding.buttonCaptureImage.setOnClickListener(this)

        binding.countyCodePicker.setOnCountryChangeListener {
            setSelectedCountry()
        }
    }
    //</editor-fold>

    //<editor-fold desc="upload Order Image">

    private fun callUploadAttachmentImage(loadedImage: LoadedImage?) {
        // Shown before the connectivity check, so each branch must hide it.
        showWaitDialog()

        if (Helper.isInternetAvailable(this)) {

            GlobalScope.launch(Dispatchers.IO) {
                try {

                    val fileName =
                        File(Helper.getRealPathFromURI(context, loadedImage?.imageUri!!) ?: "")
                    val source = Uri.fromFile(fileName)

                    val bitmap = MediaStore.Images.Media.getBitmap(this@AddOrderActivity.contentResolver, source)
                    val stream = java.io.ByteArrayOutputStream()
                    // The picked image is re-encoded as JPEG at quality 50 before upload.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                    val byteArray = stream.toByteArray()

                    val file = byteArray.toRequestBody("image/jpeg".toMediaTypeOrNull())

                    // A fixed English locale keeps the digits ASCII whatever the device language.
                    val timeStamp = SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale("en")
                    ).format(Date())
                    val imageFileName = "JPEG_" + timeStamp + "_"
                    // Sent as form field "file", named like "JPEG_<yyyyMMdd_HHmmss>_.jpeg".
                    val part = MultipartBody.Part.createFormData(
                        "file",
                        imageFileName + ".jpeg",
                        file
                    )


                    val response = ApiAdapter.adminApiClient.uploadAttachmentImage(
                        file = part
                    )

                    // The dialog is hidden before the response is examined, for success and
                    // failure alike.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog() }

                    if (response?.isSuccessful == true && response.body() != null) {
                        // imagesPath is changed on the main thread, and only when the body carries
                        // a fileUrl.
                        withContext(Dispatchers.Main){ response.body()?.fileUrl?.let { imagesPath.add(it) } }
                    } else {
                        try {
                            // The error body is read as JSON with a "message" field. A missing
                            // field gives an empty message, and any read or parse failure falls
                            // back to the general error text.
                            val jObjError = JSONObject(response?.errorBody()!!.string())
                            withContext(Dispatchers.Main) { Helper.showErrorMessage(context, jObjError.optString("message")) }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) { Helper.showErrorMessage(context, getString(R.string.error_general)) }
                        }
                    }


                } catch (e: Exception) {
                    hideWaitDialog()

                    Helper.logException(e, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) { Helper.showErrorMessage(context, e.message) }
                }
            }
        }
        else{
            hideWaitDialog()

            Helper.showErrorMessage(
                this.context,
                 getString(R.string.error_check_internet_connection)
            )
        }

    }
    //</editor-fold>

}
