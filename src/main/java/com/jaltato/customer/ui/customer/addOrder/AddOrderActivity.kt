/*
 * Collects a fulfillment order (receiver name, phone and village, warehouse, shipment type, COD
 * method, products, packing side and up to five photos) and sends it as a new order, or as an edit
 * of the order passed in the "ORDER" extra. onCreate sets up the screen in a fixed order. Lookups
 * and dropdown adapters exist before fillOrderData copies an existing order into the fields, and
 * isEditDataFilled stays false until that copy ends. User choices arrive through onClick and
 * onItemClick and are kept in the selected* fields, with selectedProducts and selectedItems added
 * to in parallel. Network calls run in GlobalScope on Dispatchers.IO and mostly switch to
 * Dispatchers.Main for the view work that follows. The create button runs validateInput and then
 * createOrder or editOrder, depending on whether orderToEdit is set.
 */
package com.jaltato.customer.ui.customer.addOrder

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.data.model.Hub
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Product
import com.jaltato.customer.data.model.ProductItem
import com.jaltato.customer.databinding.ActivityAddOrderBinding
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ProductItemCardListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.api.ApiAdapter

import com.jaltato.customer.api.requests.DeleteImageRequestBody
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.CustomerInfo
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.PackageValidationResult
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.utils.AppCountryCode
import com.jaltato.customer.utils.AppCurrency
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.Helper.Companion.format
import com.jaltato.customer.utils.PhoneType
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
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

// Screen for creating a new order or editing an existing one.
class AddOrderActivity  : JaltaToActivity(), View.OnClickListener, ConfirmationDialogActionListener, OnDropDownItemClickListener, ProductItemCardListener, ThumbnailsListListener {
    /**
     * Order being edited, read from the "ORDER" extra. When it is non-null, the create button
     * calls editOrder instead of createOrder, and getAttachmentImagesUrls drops photos already in
     * its attachments.
     */
    var orderToEdit: FulfillmentOrder? = null

    /**
     * True whenever the launching intent carries any extras bundle. It decides whether showItems
     * takes its text from selectedItems (edit) or from selectedProducts (new), and whether
     * validateInput requires selected products.
     */
    private var isEdit = false
    /**
     * Gate for the weight TextWatcher while editing. It stays false while fillOrderData puts the
     * stored weight into the field, so that programmatic text does not start a package-cost
     * request. It becomes true only on the last line of fillOrderData.
     */
    private var isEditDataFilled = false
    private var isCameraAction = false
    private var isCompanyReceiver= false
    private var isShowItems = false
    /**
     * "file:" path of the photo file handed to the camera by openCamera. onActivityResult parses
     * it back into a Uri for request code 4001. It is an empty string when openCamera could not
     * start the camera.
     */
    private var mCurrentPhotoPath: String? = null
    var isSelectedProductsSet = false
    /**
     * Chosen packing side. It defaults to true, and createOrder and editOrder turn it into
     * "BY_WAREHOUSE" or "BY_CUSTOMER". The selector buttons and fillOrderData change it.
     * handlePackagingTypeSelection only repaints the buttons.
     */
    private var isWarehousePacking = true
    // Order Items
    var products: List<Product>? = null
    /**
     * Sender address book. It is filled when the default address book loads. If it is still null
     * at submit time, createOrder and editOrder build it from the cached login customer, or stop
     * with "sender address error" when that customer has no address.
     */
    private var selectedAddressBook: AddressBook? = null
    // Cod methods
    private lateinit var selectedCodMethod: Lookup
    /**
     * Uri of the most recent camera or gallery pick, set in onActivityResult before the image is
     * validated.
     */
    private var selectedPodImageUri: Uri? = null
    // Address
    private var selectedReceiverAddress: Address? = null
    private var selectedReceiverAddressBook: AddressBook? = null
    // Shipment Types
    private lateinit var selectedShipmentType: Lookup
    /**
     * Warehouse for the order. It comes from the warehouse dropdown by name match, or in edit mode
     * from the order's warehouse fields. Its id is needed by getProducts, and its region id feeds
     * the package-cost request.
     */
    private var selectedWarehouse: Hub? = null
    //warehouses
    var warehouses: List<Hub>? = null

    lateinit var binding: ActivityAddOrderBinding
    /**
     * Read once when the activity is constructed. Its flags isSupportInternationalPhoneNumbers and
     * isEnablePricingPerkg are used with !! in several places, so they decide which phone and
     * weight logic runs.
     */
    private val customerInfo = SharedPreferenceWrapper.customerInfo
    /**
     * COD method lookups shown in the COD dropdown. handleShowPrepaidCodMethod rebuilds the list
     * whenever the shipment type changes, with or without the prepaid entry.
     */
    private var codMethodsList = ArrayList<Lookup>()
    /**
     * Products picked in this session. onItemClick adds to this list and selectedItems together,
     * and onDeleteProduct removes the same index from both, so the two are expected to stay
     * index-aligned.
     */
    var selectedProducts = ArrayList<Product>()
    var selectedItems = ArrayList<ProductItem>()

    private var weight = ""
    /**
     * Country code value used by validateInput for phone checks. setSelectedCountry sets it from
     * the picker's dial code, so it stays null until the picker's change listener has fired.
     */
    private var country: String? = null

    /**
     * Photos shown as thumbnails and sent as attachment URLs. onClick refuses new picks once it
     * holds 5 entries. An entry whose imageUrl is still null is uploaded right after it is added.
     */
    var loadedImagesList = ArrayList<LoadedImage>()
    /**
     * Lookup entries for the products dropdown. onClick reads its size when expanding that
     * dropdown, which it does only once products is non-null.
     */
    lateinit var productsLookupList: ArrayList<Lookup>
    lateinit var warehousesLookupList: ArrayList<Lookup>
    private lateinit var shipmentTypesList: ArrayList<Lookup>

    /**
     * The call order matters. initializeRecyclers must run before fillOrderData, because filling
     * reads shipmentTypesList and codMethodsList and casts the COD dropdown adapter.
     * handleShipmentEdit runs after customizeViews so that its header text replaces the one
     * customizeViews sets. The text listeners exist before fillOrderData, and the weight watcher
     * is held back by isEditDataFilled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        getExtras()
        customizeViews()
        getDefaultAddressBook()
        getWarehouses()
        addOnClickListeners()
        addTextChangeListeners()
        initializeRecyclers(this)
        handleShipmentEdit()
        orderToEdit?.let { fillOrderData(it) }
    }

    /**
     * When the customer supports international numbers, the country picker starts at the app's
     * country code. Otherwise the picker is hidden and phones are sent as typed.
     */
    private fun initData() {
        isEditDataFilled = false

        if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            val countyCode = Helper.getAppCountryCode()
            binding.countyCodePicker.setCountryForNameCode(countyCode)
        } else
            binding.countyCodePicker.visibility = View.GONE
    }

    /**
     * Any extras bundle switches on edit mode. orderToEdit is whatever parcelable sits under
     * "ORDER".
     */
    private fun getExtras() {
        if (intent.extras != null) {
            orderToEdit = intent.extras!!.getParcelable("ORDER")
            isEdit = true
        }
    }

    /**
     * This overwrites the toolbar title set in customizeViews, choosing the edit or create title
     * from whether an order was passed in.
     */
    private fun handleShipmentEdit() {
        if (orderToEdit != null) {

            binding.toolbarAddShipment.textHeader.text = getString(R.string.title_edit_fulfillment_order)

        } else {
            binding.toolbarAddShipment.textHeader.text = getString(R.string.title_create_new_order)
            orderToEdit = null
        }
    }

    /**
     * Phone fields get the phone keyboard, while COD value and weight accept decimals. The header
     * title chosen here is replaced later by handleShipmentEdit.
     */
    private fun customizeViews() {
        binding.etReceiverPhone1.editText.inputType = InputType.TYPE_CLASS_PHONE
        binding.etBackupMobile.editText.inputType = InputType.TYPE_CLASS_PHONE
        binding.etCodValue.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.etCodValue.setCurrency()
        binding.etOrderWeight.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // When Helper.companyId equals 279, a different title string resource is used.
        binding.toolbarAddShipment.textHeader.text = if(Helper.companyId == 279L) getString(R.string.title_edit_shipment_yaqout) else getString(
            R.string.title_edit_shipment)
        Helper.loadCustomerLogo(binding.toolbarAddShipment.imageBarProfile)
        Helper.loadCustomerLogo(binding.imageViewCustomerLogo)
    }

    /**
     * Public entry point for setting the sender. The name line shows "fullName - businessName"
     * when a business name exists, and only fullName otherwise.
     */
    fun updateSelectedSenderAddressBook(addressBook: AddressBook) {
        selectedAddressBook = addressBook
        binding.textSelectedSenderAddressAddress.text = "${addressBook.address}"
        if (!addressBook.businessName.isNullOrEmpty())
            binding.textSelectedSenderAddressName.text = "${addressBook.fullName} - ${addressBook.businessName}"
        else
            binding.textSelectedSenderAddressName.text = addressBook.fullName
    }

    /**
     * Marks the receiver as a company and reveals the company information block. The user selector
     * branch in onClick undoes these same three view changes.
     */
    private fun handleOnCompanySelectorClick()
    {
        binding.selectorCompany.setBackgroundResource(R.drawable.ic_company_left_selected)
        binding.selectorUser.setBackgroundResource(R.drawable.ic_user_right_unselected)
        binding.linearLayoutContainerCompanyInformation.visibility = View.VISIBLE
        isCompanyReceiver = true
    }

    /**
     * Builds the three dropdowns, the product list and the thumbnail strip, and picks the starting
     * shipment type and COD method. The receiver-address dropdown starts empty, and village search
     * results are expected to fill it later.
     */
    private fun initializeRecyclers(context: Context) {

        /**Receiver Address Dropdown List**/
        binding.dropdownReceiverAddress.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter =
                DropdownListAdapter(listOf(), this@AddOrderActivity, DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS)
        }

        /**Shipment Types Dropdown List**/

        shipmentTypesList = Helper.getShipmentTypesForFulfillmentOrder(this)
        // COD is the default shipment type when the list contains it. Otherwise index 0 is used.
        // For example, if COD sits at index 1, indexOfFirst returns 1 and that entry is selected.
        // If COD is absent it returns -1 and the first entry is used.
        val selectedValueIndex = shipmentTypesList.indexOfFirst {
            it.key == ShipmentTypes.COD.value
        }
        selectedShipmentType =
            if (selectedValueIndex != -1)
                shipmentTypesList[selectedValueIndex]
            else
                //By default - value would be non-cod
                shipmentTypesList[0]
        // TYPE_NULL keeps the keyboard from opening, so the type can only change through the
        // dropdown.
        binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
        binding.etShipmentTypes.editText.inputType = InputType.TYPE_NULL

        binding.dropdownShipmentType.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter =
                DropdownListAdapter(shipmentTypesList, this@AddOrderActivity, DropdownTag.SHIPMENT_TYPES)
        }

        /**COD Methods Dropdown List**/
        if (codMethodsList.isEmpty())
            // The list is loaded only when empty. The first entry becomes the starting COD method,
            // and handleShowPrepaidCodMethod may replace both just after.
            codMethodsList = Helper.getCodMethods(this)

        selectedCodMethod = codMethodsList[0]
        binding.etCodMethods.editText.setText(selectedCodMethod.value)
        binding.etCodMethods.editText.inputType = InputType.TYPE_NULL

        binding.dropdownCodMethods.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter =
                DropdownListAdapter(codMethodsList, this@AddOrderActivity, DropdownTag.COD_METHODS)
        }

        // This must come after the COD dropdown adapter is assigned above, because
        // handleShowPrepaidCodMethod casts that adapter to DropdownListAdapter.
        handleSelectedShipmentType()
        /**Select products List**/
        binding.rvProducts.layoutManager = LinearLayoutManager(getContext())
        // An empty product adapter is set here. showItems replaces it with a new adapter over
        // selectedItems each time the items change.
        binding.rvProducts.adapter = ProductItemAdapter(arrayListOf(), this@AddOrderActivity, isEdit)

        //Initialize images recycler
        binding.rvThumbnails.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter is given loadedImagesList itself, the same list that onActivityResult adds
        // to and getAttachmentImagesUrls removes from.
        binding.rvThumbnails.adapter =
            ThumbnailsAdapter(loadedImagesList, this@AddOrderActivity)
    }

    //<editor-fold desc="Properties">
    //<editor-fold desc="Instance">

    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="Text Change Listeners">
    private fun addTextChangeListeners() {

        // Waits 500 ms after the last keystroke before reacting. RxJava's debounce emits on a
        // background scheduler, so every view change below is posted with runOnUiThread. Errors go
        // to TextChangeErrorLogger.
        binding.etReceiverAddress.editText.textChanges()
            .debounce(
                500,
                TimeUnit.MILLISECONDS
            )
            .subscribe({

                // Only typing by the user starts a search. Text set in code arrives while the
                // field is unfocused: onItemClick clears focus before setText, so picking a
                // village does not search again for its own name. Empty text also skips the search
                // and collapses the list.
                if (binding.etReceiverAddress.editText.hasFocus() && it.isNotEmpty()) {
                    runOnUiThread {

                        binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(null)

                        // Any edit invalidates the earlier village choice. validateInput then
                        // fails on the address until the user picks a dropdown entry again.
                        selectedReceiverAddress = null
                        resetSelectedReceiverAddressBook()

                        if (binding.dropdownReceiverAddress.rvDropdownList.adapter is DropdownListAdapter) {
                            searchVillages(it.toString())
                        }
                    }
                }
                else {
                    runOnUiThread {
                        // Reached for empty text or an unfocused field, and hides any open
                        // suggestion list.
                        binding.dropdownReceiverAddress.rvDropdownList.collapse()
                    }
                }
            }
                ,
                TextChangeErrorLogger)

        // The watcher exists only for per-kg pricing customers. Each change stores the text in
        // weight and asks for a new cost with the warehouse region, the receiver region and the
        // parsed weight.
        if (customerInfo?.isEnablePricingPerkg!!) {
            binding.etOrderWeight.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    weight = s.toString()
                    // For a new order every change asks for a price. For an edit it waits until
                    // isEditDataFilled, so the weight written by fillOrderData does not start a
                    // request.
                    if ((orderToEdit != null && isEditDataFilled) || orderToEdit == null)
                    {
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
        // All buttons share this activity as listener, and onClick routes them by view id.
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

        // Changing the country refreshes country, which validateInput uses for the phone check.
        binding.countyCodePicker.setOnCountryChangeListener {
            setSelectedCountry()
        }
    }
    //</editor-fold>

    //<editor-fold desc="upload Order Image">

    private fun callUploadAttachmentImage(loadedImage: LoadedImage?) {
        // The wait dialog is shown before the connection check, and the offline branch hides it
        // again. The image is read through its real file path, compressed to JPEG at quality 50
        // and posted as multipart part "file". The result is applied on the main thread.
        showWaitDialog()

        if (Helper.isInternetAvailable(this)) {

            GlobalScope.launch(Dispatchers.IO) {
                try {

                    // The content Uri is turned into a file path and read back as a bitmap. An
                    // unresolvable path gives File(""), and the decode failure lands in the outer
                    // catch.
                    val fileName =
                        File(Helper.getRealPathFromURI(context, loadedImage?.imageUri!!) ?: "")
                    val source = Uri.fromFile(fileName)

                    val bitmap = MediaStore.Images.Media.getBitmap(this@AddOrderActivity.contentResolver, source)
                    val stream = java.io.ByteArrayOutputStream()
                    // 50 is the JPEG quality, from 0 to 100, so uploads are re-encoded at medium
                    // quality whatever the source format was.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                    val byteArray = stream.toByteArray()

                    val file = byteArray.toRequestBody("image/jpeg".toMediaTypeOrNull())

                    // The English locale keeps the time stamp in Latin digits whatever the device
                    // language. The upload is named "JPEG_" + yyyyMMdd_HHmmss + "_.jpeg".
                    val timeStamp = SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale("en")
                    ).format(Date())
                    val imageFileName = "JPEG_" + timeStamp + "_"
                    val part = MultipartBody.Part.createFormData(
                        "file",
                        imageFileName + ".jpeg",
                        file
                    )

                    // Runs on the IO dispatcher. The wait dialog is hidden on the main thread
                    // before the response is inspected, so it closes on both the success and the
                    // error path.
                    val response = ApiAdapter.apiClient.uploadAttachmentImage(
                        part
                    )

                    withContext(Dispatchers.Main) {
                        hideWaitDialogAfterUpload() }

                    if (response?.isSuccessful == true && response.body() != null) {
                        // The thumbnail list is changed on the main thread.
                        withContext(Dispatchers.Main){ applyUploadedImage(response) }
                    } else {
                        try {
                            // The error body is read as JSON with an "error" field. A missing
                            // field gives an empty message, and any read or parse failure falls
                            // back to the general error text.
                            val jObjError = JSONObject(response?.errorBody()!!.string())
                            withContext(Dispatchers.Main) { showUploadErrorMessage(context, jObjError) }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) { showUploadGeneralError(context) }
                        }
                    }

                } catch (e: Exception) {
                    hideWaitDialog()

                    Helper.logException(e, Throwable().stackTraceToString())

                    // Any exception in reading, compressing or uploading is logged with a stack
                    // trace and shown through UploadAttachmentErrorDisplay on the main thread.
                    withContext(Dispatchers.Main) { UploadAttachmentErrorDisplay(e, context).show() }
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

    private fun callDeleteAttachmentImage(position: Int) {
        // Asks the API to delete the image at position, sending its URL with the edited order's id
        // (null for a new order). The thumbnail is removed only after a successful, non-empty
        // response. Otherwise the JSON error body is shown, or a general error when it cannot be
        // read.
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The image URL is read from loadedImagesList on the IO thread, using the
                    // position given to onDeleteImage.
                    val call = ApiAdapter.getApiClient().deleteAttachmentImage(
                        DeleteImageRequestBody(
                            loadedImagesList[position].imageUrl,
                            orderToEdit?.id
                        )
                    )
                    // The wait dialog is closed before the result is checked, so it is hidden on
                    // every response path.
                    withContext(Dispatchers.Main) {
                        hideWaitDialogAfterDelete()
                    }
                    if (call != null && call.isSuccessful && call.body() != null) {
                        withContext(Dispatchers.Main) {
                            removeDeletedImageThumbnail(this@AddOrderActivity, position)
                        }
                    } else {
                        try {
                            val jsonResponse = JSONObject(call?.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                showDeleteErrorMessage(this@AddOrderActivity, jsonResponse)
                            }
                        } catch (exception: Exception) {
                            withContext(Dispatchers.Main) {
                                showDeleteGeneralError(this@AddOrderActivity)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    hideWaitDialog()
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showDeleteException(this@AddOrderActivity, ex)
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
     * Each request code matches a permission request elsewhere: 5005 comes from the capture button
     * and 5006 from the gallery button, and 2 opens the barcode scanner. Unknown codes are passed
     * to super a second time.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first grant result is checked, which is enough for a single camera
            // permission.
            2 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(Intent(this, BarcodeScanActivity::class.java))
            } else {
                Helper.showErrorMessage(
                    this,
                    getString(R.string.error_camera_permission_is_needed)
                )
            }
            // image capture permission
            5005 -> if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Camera access is read from ContextCompat instead of grantResults, so the camera
                // opens only if that permission is now held. The returned path is kept for the
                // 4001 result.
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

    /**
     * 4001 is the camera result and 4002 the gallery result, matching the codes passed to
     * startActivityForResult in openCamera and openGallery. A validated image is appended and
     * uploaded at once, and a failed validation or a missing Uri shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            4001 -> {
                if (resultCode == RESULT_OK) {
                    // mCurrentPhotoPath has a "file:" prefix, so parsing gives a file Uri for the
                    // photo the camera wrote.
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
                            // The image just appended is the last element and has no URL yet, so
                            // it is sent to upload. The size check always holds right after an
                            // add.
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
            // The gallery returns the picked image as the intent's data. A null intent is ignored
            // without a message, while a null Uri or failed validation shows error_image_loading.
            4002 -> {
                if (resultCode == RESULT_OK) {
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

    /**
     * Drops the receiver address book link and hides the receiver-name form button. It runs
     * whenever the receiver address text is edited.
     */
    private fun resetSelectedReceiverAddressBook() {
        selectedReceiverAddressBook = null
        binding.etReceiverName.formButton.visibility = View.GONE
    }

    /**
     * Idempotent: the container is shown and the add-phone icon greyed only if it is not already
     * visible. The hide-backup-mobile branch of onClick reverses both and clears the field.
     */
    private fun showBackupMobileField() {
        if (binding.linearLayoutBackupMobileContainer.visibility != View.VISIBLE) {
            binding.linearLayoutBackupMobileContainer.visibility = View.VISIBLE
            binding.buttonShowBackupMobile.background =
                ContextCompat.getDrawable(this, R.drawable.ic_add_phone_disabled)
        }
    }

    /**
     * REGULAR hides the COD value, shows the receiver-pays switch and allows the prepaid method.
     * COD shows the value field, hides the switch and removes prepaid. onItemClick repeats the
     * same layout rules for later picks.
     */
    private fun handleSelectedShipmentType() {
        if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) {
            binding.containerCodEditText.visibility = View.VISIBLE
            binding.etCodValue.visibility = View.GONE
            binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
            binding.containerSwapValues.visibility = View.GONE
            handleShowPrepaidCodMethod(true)
        } else if (selectedShipmentType.key == ShipmentTypes.COD.value) {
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

    /**
     * Clears the product choice when the warehouse dropdown is opened, since products belong to a
     * warehouse. The items text, selectedProducts and the product list are emptied and the list is
     * hidden.
     */
    private fun resetItems() {
        binding.etOrderItems.editText.setText("")
        binding.dropdownOrderItems.rvDropdownList.collapse()
        selectedProducts.clear()
        binding.rvProducts.visibility = View.GONE
        (binding.rvProducts.adapter as ProductItemAdapter).clearList()
    }

    // region private views and variables
    // endregion

    // region helper methods
    fun showItems() {
        // A new order lists the picked products, and an edit lists the order's items. The list is
        // then shown with a fresh adapter over selectedItems, so quantities come from the
        // ProductItem objects.
        if (!isEdit) {
            val products = selectedProducts.joinToString(", ") {
                ProductTextToShow(it)
            }
            binding.etOrderItems.editText.setText(products)
        } else {
            val items = selectedItems.joinToString(", ") {
                ProductItemTextToShow(it)
            }
            binding.etOrderItems.editText.setText(items)
        }
        binding.rvProducts.visibility = View.VISIBLE
        binding.rvProducts.layoutManager =
            LinearLayoutManager(context);
        binding.rvProducts.adapter = ProductItemAdapter(selectedItems, this@AddOrderActivity, isEdit)

    }

    /**
     * Checks every field and marks each one valid or invalid, so all errors show at once instead
     * of stopping at the first. The result carries a message and a flag. The message is the
     * generic mandatory-fields text, or the phone number range when a local-only customer enters a
     * bad number.
     */
    private fun validateInput(): PackageValidationResult {
        var validationMessage = getString(R.string.error_fill_all_mandatory_fields)
        var isValid = true
        if (binding.etReceiverName.isEmpty()) {
            binding.etReceiverName.makeInvalid()
            isValid = false
        } else
            binding.etReceiverName.makeValid()
        if (binding.etReceiverName.isEmpty()) {
            binding.etReceiverName.makeInvalid()
            isValid = false
        } else
            binding.etReceiverName.makeValid()

        // strip the international prefix before validating the number
        var index: Int? = if (binding.etReceiverPhone1.text.startsWith("+"))        4 else       null
        // For example, "+970..." has its first 4 characters removed and "00970..." its first 5, so
        // only the national part is validated. "00" is checked second and wins, but no text can
        // start with both prefixes.
        index = if (binding.etReceiverPhone1.text.startsWith("00"))        5 else       index
        val updatedText = index?.let { binding.etReceiverPhone1.text.substring(it) } ?: binding.etReceiverPhone1.text

        // country comes from setSelectedCountry and may still be null if the picker was never
        // changed.
        val isValidPhone = Helper.validateMobileNumber(PhoneType.MOBILE, updatedText, country)
        if (isValidPhone.isValid != true) {
            // Local-only customers see the accepted number range as the message. International
            // customers keep the generic message.
            if (!customerInfo?.isSupportInternationalPhoneNumbers!!) {
                validationMessage = isValidPhone.numberRange.toString()
            }

            binding.etReceiverPhone1.makeInvalid()
            isValid = false
        } else
            binding.etReceiverPhone1.makeValid()

        if (selectedReceiverAddress == null) {
            binding.etReceiverAddress.makeInvalid()
            isValid = false
        } else
            binding.etReceiverAddress.makeValid()

        if (binding.etReceiverAddressDescription.isEmpty()) {
            binding.etReceiverAddressDescription.makeInvalid()
            isValid = false
        } else
            binding.etReceiverAddressDescription.makeValid()

        if (selectedShipmentType.key == ShipmentTypes.COD.value && binding.etCodValue.isEmpty()) {
            binding.etCodValue.makeInvalid()
            isValid = false
        } else
            binding.etCodValue.makeValid()

       if(customerInfo?.isEnablePricingPerkg == true){
            val weight = binding.etOrderWeight.editText.text.toString().trim()
            // matches weights made only of zeros, such as "00" or "0.0"
            val isZero =  weight.matches("^0+\\.?0*$".toRegex())
            // Checked only for per-kg pricing. For example "0", "00" and "0.00" are rejected,
            // while "0.5" passes and so does ".0", because the pattern needs a leading zero.
            if (weight.isEmpty() || weight == "0" || isZero) {
                binding.etOrderWeight.makeInvalid()
                isValid = false
            } else
                binding.etOrderWeight.makeValid()
        }

        if (selectedWarehouse == null) {
            binding.etWarehouse.makeInvalid()
            isValid = false
        } else
            binding.etWarehouse.makeValid()

        // Products are required only for new orders. An edit relies on the items already on the
        // order.
        if (!isEdit) {
            if (selectedProducts.isEmpty()) {
                binding.etOrderItems.makeInvalid()
                isValid = false
            } else
                binding.etOrderItems.makeValid()
        }

        // Each item's own isValid check can fail the form without highlighting any field.
        selectedItems.forEach {
            if (!it.isValid())
                isValid = false
        }

        return PackageValidationResult(validationMessage, isValid)
    }

    /**
     * Maps the app currency to a two-letter country name code for the picker. For example, a JOD
     * currency gives "JO". A currency missing from the map looks up to null.
     */
    private fun setDefaultCountryCodeByCurrency() {
        val countryNameCode = mapOf(
            AppCurrency.NIS.value to "PS",
            AppCurrency.JOD.value to "JO",
            AppCurrency.BHD.value to "BH",
            AppCurrency.KWD.value to "KW",
            AppCurrency.IQD.value to "IQ",
            AppCurrency.SAR.value to "SA",
            AppCurrency.LYD.value to "LY",
            AppCurrency.OMR.value to "OM",
            AppCurrency.EGP.value to "EG"
        )[Helper.getAppCurrency()]
        binding.countyCodePicker.setCountryForNameCode(countryNameCode)
    }

    /**
     * Translates the picker's dial code into the country value used in phone validation. Both +970
     * and +972 map to PS. Any code not listed leaves country at its previous value.
     */
    private fun setSelectedCountry() {
        when (binding.countyCodePicker.selectedCountryCodeWithPlus) {
            "+970", "+972" -> country = AppCountryCode.PS.value
            "+962" -> country = AppCountryCode.JO.value
            "+973" -> country = AppCountryCode.BH.value
            "+965" -> country = AppCountryCode.KW.value
            "+964" -> country = AppCountryCode.IQ.value
            "+966" -> country = AppCountryCode.SA.value
            "+218" -> country = AppCountryCode.LY.value
            "+968" -> country = AppCountryCode.OM.value
            "+20" -> country = AppCountryCode.EG.value
            "+971" -> country = AppCountryCode.AE.value
            "+213" -> country = AppCountryCode.DZ.value
            "+974" -> country = AppCountryCode.QA.value
        }
    }
    // endregion

    private fun fillOrderData(order: FulfillmentOrder) {
        // Copies an existing order into the form. International numbers starting with "+" are
        // split into picker code and local part by handlePhoneNumber, and other numbers go into
        // the field as stored.
        binding.etReceiverName.setText(order.receiverName)

        if (customerInfo?.isSupportInternationalPhoneNumbers!! && order.receiverPhone?.startsWith("+")!!) {
            handlePhoneNumber(order.receiverPhone)
        } else {
            binding.etReceiverPhone1.setText(order.receiverPhone)
        }
        // The stored address is taken as the selected address, so validateInput passes without a
        // new village pick. Its addressLine1 fills the description field.
        selectedReceiverAddress = order.receiverAddress
        binding.etReceiverAddress.setText(order.receiverAddress.toString())
        binding.etReceiverAddressDescription.setText(order.receiverAddress!!.addressLine1)
        if (!order.receiverPhone2.isNullOrEmpty()) {
            binding.etBackupMobile.setText(order.receiverPhone2)
            showBackupMobileField()
        }
        val warehouseName = order.warehouseName
        val warehouseId = order.warehouseId
        val warehouseAddress = order.warehouseAddress
        // A Hub is built from the order's warehouse fields because the warehouse list may not have
        // loaded. getProducts must come after this line, since it reads selectedWarehouse?.id with
        // !!.
        selectedWarehouse =
            Hub(warehouseName, address = warehouseAddress, id = warehouseId)

        getProducts()
        binding.etWarehouse.setText(order.warehouseName)
        // The warehouse cannot be changed in edit mode. Both the dropdown button and the field are
        // made unclickable, and the field unfocusable.
        binding.buttonWarehouseDropdow.isClickable = false
        binding.etWarehouse.editText.isClickable = false
        binding.etWarehouse.editText.isFocusable = false

        // If the order's paymentType matches a lookup key, that method is selected and shown.
        // Otherwise the default from initializeRecyclers stays.
        codMethodsList.firstOrNull{it.key == order.paymentType}?.let { selectedCodMethod = it; binding.etCodMethods.setText(it.value) }
        try {
            // first throws NoSuchElementException when no lookup matches. The catch then shows the
            // raw shipment type and builds a Lookup from the string.
            selectedShipmentType = shipmentTypesList.first { it.key == order.shipmentType }
            if (order.shipmentType == ShipmentTypes.COD.value){
                binding.etShipmentTypes.setText(selectedShipmentType.value)
                binding.etCodValue.setText(order.cod?.toDouble()?.let { Helper.format(it) })
                handleShowPrepaidCodMethod(false)
            }
            else if (order.shipmentType == ShipmentTypes.REGULAR.value){
                binding.etCodValue.visibility = View.GONE
                binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
                binding.etShipmentTypes.setText(selectedShipmentType.value)
                binding.switchReceiverPaysCost.isChecked = order.isReceiverPayCost ?: false
                binding.etCodValue.setText("")
                handleShowPrepaidCodMethod(true)
            }
        }catch (e: Exception){
            binding.etShipmentTypes.setText(order.shipmentType)
            selectedShipmentType = Lookup.fromNullableString(order.shipmentType)!!
        }
        if (!order.notes.isNullOrEmpty()) {
            binding.etNotes.setText(order.notes)
        }
        if (order.cost != null) {
            binding.etDeliveryCost.editText.setText(order.cost.toString())
        }
        if (order.secondInvoiceNumber != null) {
            binding.etSecondInvoiceNumber.editText.setText(order.secondInvoiceNumber.toString())
        }
        // BY_WAREHOUSE only repaints, because isWarehousePacking already defaults to true.
        // BY_CUSTOMER must also clear the flag so that submitting keeps the customer packing.
        if (order.packagingType == "BY_WAREHOUSE") {
            handlePackagingTypeSelection(true)
        } else if (order.packagingType == "BY_CUSTOMER") {
            isWarehousePacking = false
            handlePackagingTypeSelection(false)
        }
        if (order.weight != null) {
            binding.etOrderWeight.editText.setText(order.weight.toString())
        }

        // This sets the switch again for any shipment type, so it matches the stored value even
        // for COD orders.
        binding.switchReceiverPaysCost.isChecked = order.isReceiverPayCost!!
        if (order.items != null) {
            // The order's own item list becomes selectedItems, so quantity edits and deletions act
            // on those objects before editOrder sends them.
            selectedItems = order.items as ArrayList<ProductItem>
            showItems()
        }
        // From here on, weight edits by the user request a package cost.
        isEditDataFilled = true
    }

    /**
     * Splits a stored "+" number into picker country and local digits. "+20" is two digits long
     * and goes to EG. "+972" maps to the 970 picker entry. Any other number is assumed to have a
     * three-digit code, so "+962xxxxxxxxx" sets 962 and leaves "xxxxxxxxx".
     */
    private fun handlePhoneNumber(phoneNumber: String?) {
        if(phoneNumber?.startsWith("+20")!!){
            binding.countyCodePicker.setCountryForNameCode("EG")
            binding.etReceiverPhone1.setText(phoneNumber.removePrefix("+20"))
        }
        else if(phoneNumber!!.startsWith("+972")){
            // The local part after "+972" is shown under the 970 code. On submit, the +970 check
            // in createOrder or editOrder may switch the picker back to 972.
            binding.countyCodePicker.setCountryForPhoneCode(970)
            binding.etReceiverPhone1.setText(phoneNumber.substring(4))
        }
        else {
            binding.countyCodePicker.setCountryForPhoneCode(phoneNumber.substring(1, 4).toInt())
            binding.etReceiverPhone1.setText(phoneNumber.substring(4))
        }
    }

    private fun handlePackagingTypeSelection(isWarehousePacking: Boolean) {
        if (isWarehousePacking) {
            binding.selectorWarehouse.setBackgroundResource(R.drawable.border_background_orange)
            binding.selectorWarehouse.setTextColor(resources.getColor(R.color.b7))
            binding.selectorCustomer.setBackgroundResource(R.drawable.border_background_gray)
            binding.selectorCustomer.setTextColor(resources.getColor(R.color.c17))
        } else {
            binding.selectorCustomer.setBackgroundResource(R.drawable.border_background_orange)
            binding.selectorCustomer.setTextColor(resources.getColor(R.color.b7))
            binding.selectorWarehouse.setBackgroundResource(R.drawable.border_background_gray)
            binding.selectorWarehouse.setTextColor(resources.getColor(R.color.c17))
        }
    }

    /**
     * Rebuilds the COD list with or without the prepaid entry and pushes it into the dropdown
     * adapter. A selection made earlier survives, except that PREPAID is replaced by the first
     * entry when prepaid is hidden. For example, going from REGULAR with PREPAID chosen to COD
     * resets the field to the first method.
     */
    private fun handleShowPrepaidCodMethod(isShowPrepaid: Boolean){
        codMethodsList = Helper.getCodMethods(this, isShowPrepaid)
        (binding.dropdownCodMethods.rvDropdownList.adapter as DropdownListAdapter).update(codMethodsList)

        // Guards the first call, before any method was selected, since reading a lateinit too
        // early would throw.
        if (!::selectedCodMethod.isInitialized){
            selectedCodMethod = codMethodsList[0]
        }
        if (!isShowPrepaid && selectedCodMethod.key == "PREPAID"){
            selectedCodMethod = codMethodsList[0]
            binding.etCodMethods.editText.setText(codMethodsList[0].value)
        }
    }

    /**
     * Loads the default sender address book. On success it is selected on the main thread, and the
     * cached login customer is updated with its address, names and phone. That cached customer is
     * the sender fallback used by createOrder and editOrder.
     */
    private fun getDefaultAddressBook() {
        if (Helper.isInternetAvailable(this))
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getDefaultAddressBook()
                    // body() is read with !! before the success check, so an empty body throws and
                    // goes to the catch, which logs it and calls defaultAddressBookException.
                    val addressBook = response.body()!!
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            defaultAddressBookSelect(addressBook, this@AddOrderActivity)
                        }

                        // The cached login response is changed in place and saved back. A null
                        // business name is stored as an empty string.
                        SharedPreferenceWrapper.getLoginResponse().apply {
                            this.customer?.address = addressBook.address
                            this.customer?.fullName = addressBook.fullName
                            this.customer?.businessName = addressBook.businessName ?: ""
                            this.customer?.phone = addressBook.phone1
                        }.also {
                            SharedPreferenceWrapper.saveLoginResponse(it)
                        }
                    }

                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        defaultAddressBookException(e, this@AddOrderActivity)
                    }
                }
            }
        else
            Helper.showErrorMessage(
                context,
                getString(R.string.error_check_internet_connection)
            )
    }

    /**
     * Fetches the customer's warehouses. On success the response goes to GetWarehousesSuccess on
     * the main thread. Exceptions are logged and go to GetWarehousesFailure, while an unsuccessful
     * response has no handler here.
     */
    private fun getWarehouses() {
        if (Helper.isInternetAvailable(this))
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getWarehouses()
                    if (response != null && response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            GetWarehousesSuccess(this@AddOrderActivity, response)()
                        }
                    }

                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        GetWarehousesFailure(e, this@AddOrderActivity)()
                    }
                }
            }
        else
            Helper.showErrorMessage(
                context,
                getString(R.string.error_check_internet_connection)
            )
    }

    /**
     * Called from the debounced address watcher. The village search runs in searchVillagesRequest
     * on the IO dispatcher.
     */
    private fun searchVillages(searchPhrase: String) {
        if (Helper.isInternetAvailable(this))
            GlobalScope.launch(Dispatchers.IO) {searchVillagesRequest(searchPhrase)}
        else
            Helper.showErrorMessage(
                this,
                getString(R.string.error_check_internet_connection)
            )
    }

    /**
     * Loads products for selectedWarehouse, so a warehouse must be chosen first. A null warehouse
     * id throws inside the coroutine and is reported through GetProductsFailure.
     */
    private fun getProducts() {
        if (Helper.isInternetAvailable(this))
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Only the warehouse id is passed; the other parameters keep their defaults.
                    val response = ApiAdapter.apiClient.getProducts(warehouseId = selectedWarehouse?.id!!)
                    if (response != null && response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            GetProductsSuccess(this@AddOrderActivity, response)()
                        }
                    }

                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        GetProductsFailure(e, this@AddOrderActivity)()
                    }
                }
            }
        else
            Helper.showErrorMessage(
                context,
                getString(R.string.error_check_internet_connection)
            )
    }

    /**
     * Builds a FulfillmentOrder from the form and sends it through CreateOrderRequest. The steps
     * run in order: address description, COD value, sender fallback, receiver-pays flag, phone
     * code switch, item quantities, request. Each early return stops before the wait dialog
     * appears.
     */
    private fun createOrder() {

        // The description typed by the user becomes the selected address's addressLine1, which is
        // also sent as receiverAddressLine1.
        selectedReceiverAddress?.addressLine1 = binding.etReceiverAddressDescription.text

        var cod: Double = 0.0

        //Check if it's COD
        if (selectedShipmentType.key == ShipmentTypes.COD.value) {
            // A non-numeric COD stops the submit with an error. A regular order sends a COD of
            // 0.0.
            if (Helper.isDouble(binding.etCodValue.text)) {
                cod = binding.etCodValue.text.toDoubleOrNull()!!
            } else {
                Helper.showErrorMessage(this, getString(R.string.please_insert_valid_cod))
                return
            }
        }

        //Fall back to the logged in customer as the sender
        if (selectedAddressBook == null) {
            // No default address book was loaded, so the sender comes from the cached login
            // customer, whose address is required.
            val customer = SharedPreferenceWrapper.getLoginResponse().customer
            if (customer?.address == null) {
                Helper.showErrorMessage(this, "sender address error")
                return
            }
            selectedAddressBook = AddressBook(
                customer.fullName ?: "",
                customer.businessName ?: "",
                customer.phone ?: "",
                customer.address
            )
        }

        // Only regular shipments send the receiver-pays flag. COD orders send null.
        var isReceiverPaysShippingFees: Boolean? = null
        //Check if receiver pays shipping fees switch is checked
        if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) {
            isReceiverPaysShippingFees = binding.switchReceiverPaysCost.isChecked
        }

        // An empty or non-numeric weight is sent as null.
        val orderWeight: Double? =
            binding.etOrderWeight.editText.text.toString().toDoubleOrNull()

        val notes: String = binding.etNotes.text.toString()

        //For customers with international numbers, switch +970 to the 972 code unless the number looks like a +970 one
        if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            // This must run before the phone string is built, because that string reads the
            // picker's current code. For example, with the picker on +970 and input "052...", the
            // picker switches to 972 and the number becomes "+97252...". Input "059..." keeps
            // +970.
            if (binding.countyCodePicker.selectedCountryCodeWithPlus == "+970") {
                if (binding.etReceiverPhone1.editText.text.toString().startsWith("056") ||
                    binding.etReceiverPhone1.editText.text.toString().startsWith("059") ||
                    binding.etReceiverPhone1.editText.text.toString().startsWith("56") ||
                    binding.etReceiverPhone1.editText.text.toString().startsWith("59") ||
                    binding.etReceiverPhone1.editText.text.toString().startsWith("00970") ||
                    binding.etReceiverPhone1.editText.text.toString().startsWith("+970")
                ) {

                } else {
                    binding.countyCodePicker.setCountryForPhoneCode(972)
                }
            }
        }

        //Create customerInfo item
        val customerInfo = CustomerInfo(
            id = selectedAddressBook?.customerID,
            addressID = selectedAddressBook?.address?.id,
            senderName = selectedAddressBook?.fullName,
            businessSenderName = selectedAddressBook?.businessName,
            senderEmail = selectedAddressBook?.email,
            senderPhone = selectedAddressBook?.phone1,
            senderPhone2 = selectedAddressBook?.phone2,
            originAddressLine1 = selectedAddressBook?.address?.addressLine1,
            originAddressLine2 = selectedAddressBook?.address?.addressLine2,
            address = selectedAddressBook?.address
        )

        //Take each item's quantity from the adapter and reset its on-hand quantity
        for (item in selectedItems) {

            // Quantities live in the product adapter, not in the items. Each item takes the
            // adapter's quantity for its productId, looked up as 0 when the id is null.
            val productId = item.productId
            val adapter = binding.rvProducts.adapter as ProductItemAdapter

            // Get quantity by productId
            val quantity = adapter.getQuantity(productId ?: 0L)

            // sum is set to the quantity as a double. onHandQuantity is cleared so it is not sent.
            item.quantity = quantity
            item.sum = quantity.toDouble()
            item.onHandQuantity = null
        }

        // customerInfo here is the local sender object built above. The phone branch below uses
        // this.customerInfo to read the stored customer flags.
        val fulfillmentOrder =
            FulfillmentOrder(
                customerInfo = customerInfo,
                warehouseId = selectedWarehouse?.id,
                receiverAddressId = selectedReceiverAddress?.id,
                receiverAddressLine1 = selectedReceiverAddress?.addressLine1,
                shipmentType = selectedShipmentType.key,
                paymentType = selectedCodMethod.key,
                items = selectedItems,

                receiverName = binding.etReceiverName.editText.text.toString(),

                receiverAddress = selectedReceiverAddress,

                receiverPhone =

                    if (this.customerInfo?.isSupportInternationalPhoneNumbers!!) {
                        // Numbers starting with "00" or "+" already carry a country code and are
                        // sent with dashes removed. Local numbers lose dashes and one leading
                        // zero, and get the picker code in front. For example, "0599-xxxxxx" with
                        // +970 becomes "+970599xxxxxx".
                        if (binding.etReceiverPhone1.editText.text.toString().startsWith("00") ||
                            binding.etReceiverPhone1.editText.text.toString().startsWith("+")
                        ) {
                            binding.etReceiverPhone1.editText.text.toString()
                                .replace("-", "").trim()
                        } else {
                            //Remove the leading 0 since the selected country code is prepended
                            val phoneNumber =
                                binding.etReceiverPhone1.editText.text.toString().replace("-", "")
                                    .trim()

                            var newNumber = phoneNumber

                            if (phoneNumber.startsWith("0"))
                                newNumber = phoneNumber.removePrefix("0")

                            "${binding.countyCodePicker.selectedCountryCodeWithPlus}${newNumber}"
                        }
                    } else {
                        // Just send customer input
                        binding.etReceiverPhone1.editText.text.toString()
                            .replace("-", "").trim()
                    },

                cod = cod,

                isReceiverPayCost = isReceiverPaysShippingFees,

                notes = notes,

                packagingType = if (isWarehousePacking) "BY_WAREHOUSE" else "BY_CUSTOMER",

                cost = binding.etDeliveryCost.editText.text.toString().toDoubleOrNull(),

                secondInvoiceNumber = binding.etSecondInvoiceNumber.editText.text.toString(),

                weight = orderWeight,

                integrationSource = "MANUAL",

                attachments = getAttachmentImagesUrls()

            )

        // The wait dialog opens before the connection check, and the offline branch closes it.
        // CreateOrderRequest runs on the IO dispatcher.
        showWaitDialog()

        //Check if there is an internet connection
        if (!Helper.isInternetAvailable(this)) {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            CreateOrderRequest(fulfillmentOrder, this@AddOrderActivity).run()
        }

    }

    /**
     * Edit version of createOrder. It follows the same checks and phone handling, but sends the
     * order positionally to editFulfillmentOrder with orderToEdit's id, and each item's id is set
     * to its productId.
     */
    private fun editOrder() {
        // Update address description if available
        selectedReceiverAddress?.addressLine1 = binding.etReceiverAddressDescription.text

        // Non-COD edits send 0.0. COD edits must hold a value that Helper.isDouble accepts, or the
        // submit stops.
        var editedCodValue = 0.0
        if (selectedShipmentType.key == ShipmentTypes.COD.value) {
            if(!Helper.isDouble(binding.etCodValue.text)) {
                Helper.showErrorMessage(
                    this@AddOrderActivity,
                    getString(R.string.please_insert_valid_cod)
                )
                return
            }
            editedCodValue = binding.etCodValue.text.toDoubleOrNull()!!
        }

        // Same sender fallback as createOrder: the cached login customer is used, and its address
        // is required.
        if (selectedAddressBook == null) {
            val customer = SharedPreferenceWrapper.getLoginResponse().customer
            if(customer?.address == null) {
                Helper.showErrorMessage(
                    this@AddOrderActivity,
                    "sender address error"
                )
                return
            }

            selectedAddressBook = AddressBook(
                customer.fullName ?: "",
                customer.businessName ?: "",
                customer.phone ?: "",
                customer.address
            )
        }

        // The receiver-pays flag is sent only for regular shipments, and null otherwise.
        var editedReceiverPaysCost: Boolean? = null
        if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) {
            editedReceiverPaysCost = binding.switchReceiverPaysCost.isChecked
        }

        // Empty or non-numeric weight text is sent as a null weight.
        val editedWeight: Double? = binding.etOrderWeight.editText.text.toString().toDoubleOrNull()

        val editedClientNotes: String = binding.etNotes.text.toString()

        var newPhone: String? = null

        if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            /**
             * When the picker is on +970 and the number has no Palestinian mobile
             * or country prefix, switch the picker to +972.
             */
            val countyCodePickerExtra = binding.etReceiverPhone1.editText.text.toString()
            // Must come before editedReceiverPhone1 is built, which reads the picker code. A
            // number without a Palestinian mobile or country prefix moves the picker from +970 to
            // +972.
            if (binding.countyCodePicker.selectedCountryCodeWithPlus == "+970") {
                if (!(countyCodePickerExtra.startsWith("056") || countyCodePickerExtra.startsWith("059") || countyCodePickerExtra.startsWith(
                        "56"
                    ) || countyCodePickerExtra.startsWith("59") || countyCodePickerExtra.startsWith(
                        "00970"
                    ) || countyCodePickerExtra.startsWith("+970"))
                ) {
                    binding.countyCodePicker.setCountryForPhoneCode(972)
                }
            }
        }

        val editedReceiverName = binding.etReceiverName.editText.text.toString()

        // Local numbers for international customers lose dashes and one leading zero and get the
        // picker code. Numbers with "00" or "+", and all numbers of local-only customers, are sent
        // with dashes removed only.
        val editedReceiverPhone1 = if (customerInfo?.isSupportInternationalPhoneNumbers!! &&
            !binding.etReceiverPhone1.editText.text.toString().startsWith("00") &&
            !binding.etReceiverPhone1.editText.text.toString().startsWith("+")
        ) {
            // Local number: drop the leading zero and prepend the selected country code
            var s = binding.etReceiverPhone1.editText.text.toString().replace("-", "").trim()
            if (s.startsWith("0"))
                s = s.removePrefix("0")
            binding.countyCodePicker.selectedCountryCodeWithPlus + s
        } else {
            binding.etReceiverPhone1.editText.text.toString().replace("-", "").trim()
        }

        val editedReceiverAddress = selectedReceiverAddress

        val editedIsWarehousePacking: String = if (isWarehousePacking) {
            "BY_WAREHOUSE"
        } else {
            "BY_CUSTOMER"
        }

        val editedDeliveryCost = binding.etDeliveryCost.editText.text.toString().toDoubleOrNull()

        val editedSecondInvoiceNumber = binding.etSecondInvoiceNumber.editText.text.toString()

        // Quantities are copied from the product adapter as in createOrder. item.id is also set to
        // productId before sending.
        selectedItems.forEach { item: ProductItem ->
            val quantity = (binding.rvProducts.adapter as ProductItemAdapter).getQuantity(item.productId ?: 0L)
            item.quantity = quantity
            item.sum = quantity.toDouble()
            item.id = item.productId
            item.onHandQuantity = null
        }

        // The constructor is called by position, so each named value must stay in its slot. Every
        // other field is null, apart from the customer id taken from orderToEdit, "MANUAL" as
        // integration source and the new attachment URLs.
        val order = FulfillmentOrder(
            null, orderToEdit?.customerId, null, null, null,
            null, selectedWarehouse?.id, null, editedReceiverName, null, null,
            editedReceiverAddress, editedReceiverAddress?.id, null,
            editedReceiverAddress?.addressLine1, editedReceiverPhone1, null, null, null,
            null, editedClientNotes, editedIsWarehousePacking,
            selectedShipmentType.key, selectedCodMethod.key, editedCodValue,
            editedDeliveryCost, null, null, null, selectedItems, null, null, null,
            null, null, null, null, null, null, editedWeight,
            null, null, null, null, null, editedReceiverPaysCost, null,
            null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            null, editedSecondInvoiceNumber, null, "MANUAL", getAttachmentImagesUrls()
        )
        showWaitDialog()
        if (Helper.isInternetAvailable(this@AddOrderActivity)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // orderToEdit is non-null here, since onClick only calls editOrder in that
                    // case.
                    val response =
                        ApiAdapter.getApiClient().editFulfillmentOrder(orderToEdit?.id!!, order)
                    withContext(Dispatchers.Main) {
                        // The wait dialog closes before the response is checked, so every response
                        // path hides it. An unsuccessful response shows the "error" JSON message,
                        // or a general error if the body cannot be parsed.
                        EditOrderHideWait(this@AddOrderActivity).hide()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            editOrderSuccessMessage(this@AddOrderActivity)
                        }
                    } else {
                        try {
                            val errorBody = response.errorBody()!!.string()
                            val jsonError = JSONObject(errorBody)
                            withContext(Dispatchers.Main) {
                                editOrderErrorMessage(this@AddOrderActivity, jsonError)
                            }
                        } catch (error: Exception) {
                            withContext(Dispatchers.Main) {
                                editOrderGeneralError(this@AddOrderActivity)
                            }
                        }
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // Exceptions also close the wait, are logged, and are shown through
                        // editOrderException.
                        editOrderHideWait(this@AddOrderActivity)
                    }

                    Helper.logException(
                        e, Throwable().stackTraceToString()
                    )

                    withContext(Dispatchers.Main) {
                        editOrderException(e, this@AddOrderActivity)
                    }

                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                this@AddOrderActivity,
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Asks for the delivery price of the current route and weight. It runs from the weight watcher
     * and after a village is picked. The request goes to packageCostRequest on the IO dispatcher.
     */
    private fun getPackageCost(body: GetPackageCostRequestBody) {
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                packageCostRequest(body, this@AddOrderActivity)
            }
        } else {
            // The offline message is posted to the UI thread with runOnUiThread.
            runOnUiThread {
                Helper.showErrorMessage(
                    this,
                    getString(R.string.error_check_internet_connection)
                )
            }
        }

    }

    /**
     * Returns the URLs of new attachments only, or null when there are none. It removes from
     * loadedImagesList every image whose URL is already among orderToEdit's attachments. For
     * example, with stored attachments [A] and loaded images A and B, the list becomes [B] and [B]
     * is returned. Images without a URL are skipped.
     */
    private fun getAttachmentImagesUrls(): List<String>? {
        if (loadedImagesList.isEmpty())
            return null
        else {
            // Drop images that are already attached to the order being edited
            val iterator = loadedImagesList.iterator()
            // An explicit iterator is used so entries can be removed during the loop without a
            // concurrent modification error.
            while (iterator.hasNext()) {
                val image = iterator.next()
                if (orderToEdit?.attachments?.contains(image.imageUrl) == true) {
                    iterator.remove()
                }
            }
            return loadedImagesList.mapNotNull { it.imageUrl }.ifEmpty { null }
        }

    }

    /**
     * Opens an image picker, and the chosen image returns under request code 4002.
     */
    private fun openGallery() {
        val i = Intent(Intent.ACTION_PICK)
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(i, 4002)
    }

    /**
     * Starts the camera writing into a new file and returns that file's "file:" path. It returns
     * an empty string when no camera app resolves the intent or the file cannot be created. The
     * photo comes back under request code 4001.
     */
    private fun openCamera(): String {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoPath = ""
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = Helper.createImageFile(this)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Toast.makeText(
                    this, getString(R.string.error_image_capture_failed),
                    Toast.LENGTH_LONG
                ).show()
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider resolves this authority only if it matches a provider declared in
                // the manifest. Otherwise getUriForFile throws.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.jaltato.customer_speedDirection.fileprovider",
                    photoFile
                )
                // The "file:" prefix lets onActivityResult rebuild a file Uri with Uri.parse.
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
                startActivityForResult(takePictureIntent, 4001)
            }
        }

        return photoPath
    }

    /**
     * Routes every registered button. Packing selectors set the flag and repaint. The image
     * buttons enforce the five-photo limit and permissions. The create button validates before it
     * submits. The dropdown buttons expand their lists with the list size.
     */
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
                // With 5 images loaded, the capture is refused and error_max_images is shown
                // followed by " 5". With 4 it continues. If permission is still missing, the
                // camera opens later from onRequestPermissionsResult with code 5005.
                if (loadedImagesList.size < 5) {
                    isCameraAction = true
                    if (getCameraAndStoragePermissions(5005) == true) {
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
            // Validation runs first. Only a valid form reaches createOrder, or editOrder when an
            // order is being edited, and an invalid one shows the validation message.
            R.id.button_create_order -> {
                val validationResult = validateInput()
                if (validationResult.isValid == true) {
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
            // Opening the warehouse list clears any picked products first. The list expands only
            // after the warehouse lookups are initialized, so a tap before they load does nothing.
            R.id.button_warehouse_dropdow -> {
                resetItems()
                if (::warehousesLookupList.isInitialized)
                    binding.dropdownWarehouse.rvDropdownList.expand(warehousesLookupList.size)
            }
            // Asks for confirmation, and confirmAction closes the screen when the user accepts.
            R.id.button_cancel -> {
                val message = getString(R.string.cancel_package_confirmation_message)
                showConfirmationDialog(message, 0, ConfirmationDialogAction.CANCEL_SHIPMENT, this)
            }
            R.id.button_order_items_dropdown -> {
                if (binding.dropdownOrderItems.rvDropdownList.isExpanded) {
                    binding.dropdownOrderItems.rvDropdownList.collapse()
                } else {
                    // After a warehouse pick, products is null and isShowItems is true, so this
                    // tap loads products instead of expanding. Once products are loaded, a later
                    // tap expands the list with productsLookupList's size.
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
                binding.etBackupMobile.editText.setText("")
            }
        }
    }

    /**
     * Only CANCEL_SHIPMENT is handled, and it leaves the screen through onBackPressed. Other
     * actions are ignored.
     */
    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        when (action) {
            ConfirmationDialogAction.CANCEL_SHIPMENT -> {
                onBackPressed()
            }
            else -> {}
        }
    }

    /**
     * Handles picks from the five dropdowns by tag. Each branch checks the item's type before
     * using it, so an item of the wrong type changes nothing.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            DropdownTag.ADD_ORDER_WAREHOUSE -> {
                if (item is Lookup) {
                    binding.dropdownWarehouse.rvDropdownList.collapse()
                    binding.dropdownWarehouse.rvDropdownList.setSelectedItem(item)

                    binding.etWarehouse.clearEditTextFocus()
                    binding.etWarehouse.setText(item.toString())

                    // The warehouse is found by comparing names with the picked lookup's text.
                    // With no match, or warehouses not loaded, selectedWarehouse becomes null and
                    // validateInput fails on it.
                    selectedWarehouse = warehouses?.find { it.name == item.toString() }
                    isShowItems = true
                    // A new warehouse drops the loaded product list, so the next items-dropdown
                    // tap fetches that warehouse's products.
                    products = null
                }
            }

            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS -> {
                if (item is Village) {
                    binding.dropdownReceiverAddress.rvDropdownList.collapse()
                    binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(item)

                    binding.etReceiverAddress.clearEditTextFocus()
                    binding.etReceiverAddress.setText(item.toString())

                    // The receiver address is built from the village's city, village and region.
                    // The first two fields are empty strings and the description is added from its
                    // own field at submit time.
                    selectedReceiverAddress = Address(
                        "",
                        "",
                        item.cityName,
                        item.cityID,
                        null,
                        item.name,
                        item.id,
                        item.regionName,
                        item.regionID,
                        null
                    )
                    // Picking a village updates the price at once, using the warehouse region, the
                    // village region and the last typed weight.
                    getPackageCost(
                        GetPackageCostRequestBody(
                            selectedWarehouse?.address?.regionID,
                            selectedReceiverAddress?.regionID,
                            null,
                            null,
                            null,
                            weight.toDoubleOrNull()
                        )
                    )
                }
            }

            // Applies the picked shipment type with the same layout rules as
            // handleSelectedShipmentType, and refreshes the COD methods so prepaid is offered only
            // for regular shipments.
            DropdownTag.SHIPMENT_TYPES -> {
                if (item is Lookup) {
                    binding.etShipmentTypes.editText.setText(item.value)
                    selectedShipmentType = item
                    if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) {
                        binding.containerCodEditText.visibility = View.VISIBLE
                        binding.etCodValue.visibility = View.GONE
                        binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
                        binding.containerSwapValues.visibility = View.GONE
                        handleShowPrepaidCodMethod(true)
                    } else if (selectedShipmentType.key == ShipmentTypes.COD.value) {
                        binding.containerCodEditText.visibility = View.VISIBLE
                        binding.etCodValue.visibility = View.VISIBLE
                        binding.containerReceiverPaysCostSwitch.visibility = View.GONE
                        binding.stretcherShipmentTypesDropdown.visibility = View.VISIBLE
                        binding.containerSwapValues.visibility = View.GONE
                        handleShowPrepaidCodMethod(false)
                    }
                }
                binding.dropdownShipmentType.rvDropdownList.collapse()
            }
            DropdownTag.COD_METHODS -> {
                if (item is Lookup) {
                    binding.etCodMethods.editText.setText(item.value)
                    selectedCodMethod = item
                }
                binding.dropdownCodMethods.rvDropdownList.collapse()
            }
            // The lookup key holds the product id as text. A non-numeric key, or an id not found
            // in products, is ignored.
            DropdownTag.ADD_ORDER_PRODUCTS -> {
                if (item is Lookup) {
                    // The lookup key holds the product id
                    val id = item.key.toIntOrNull()
                    id?.let {
                        val product = products?.find { it.id == id.toLong() }
                        product?.let {
                            // A product already picked is not added twice. The new ProductItem is
                            // added to selectedItems right after the product, which keeps both
                            // lists at the same index for onDeleteProduct.
                            if (!selectedProducts.contains(it)) {
                                selectedProducts.add(it)
                                val productItem = ProductItem(
                                    customerID = it.customerId,
                                    productID = it.id,
                                    productName = it.name,
                                    productSKU = it.sku,
                                    customerName = it.customerName,
                                    warehouseName = it.warehouseName,
                                    engName = it.name,
                                    onHandQuantity = it.onHandQuantity
                                )
                                selectedItems.add(productItem)
                            }
                            // Runs even for a repeated pick, so the items text and the list are
                            // redrawn either way.
                            showItems()
                        }
                    }
                }
                binding.dropdownOrderItems.rvDropdownList.collapse()
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Removes the same position from both parallel lists. It then rebuilds the items text with
     * OnDeleteProductTextToShow and tells the adapter to remove that row.
     */
    override fun onDeleteProduct(position: Int) {
        selectedItems.removeAt(position)
        selectedProducts.removeAt(position)
        val itemsToShow = selectedItems.joinToString(", ", transform = OnDeleteProductTextToShow)
        binding.etOrderItems.editText.setText(itemsToShow)
        (binding.rvProducts.adapter as ProductItemAdapter).deleteItem(position)
    }

    /**
     * The thumbnail is removed only after the server confirms the delete in
     * callDeleteAttachmentImage.
     */
    override fun onDeleteImage(position: Int) {
        callDeleteAttachmentImage(position)
    }
}

