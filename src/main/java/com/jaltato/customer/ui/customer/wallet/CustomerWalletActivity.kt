/*
 * Runs a customer wallet screen: it loads the wallet summary and a paged, searchable,
 * date-filtered list of receipts, and lets the customer add receipts with up to five images,
 * redeem points, and pay a receipt either through an external SoftPOS app or the Tap goSell card
 * SDK. Clicks, editor actions and dialog or adapter callbacks lead into call* methods, which run
 * the request on Dispatchers.IO inside GlobalScope and switch to Dispatchers.Main to update the
 * screen. Paging state is shared by the scroll listener, search, date filter and refresh:
 * currentPageIndex, searchPhrase, startDate/endDate, isLoading and receiptsRequestId. Each reset
 * that refetches sets the page back to 1 and clears the adapter before calling
 * callGetCustomerReceipts. Camera, gallery and SoftPOS results all come back through
 * onActivityResult, told apart by request codes 4001, 4002 and 1. selectedReceiptIdToCharge has to
 * be set before SoftPOS is launched, because callPaymentGateway reads it once the result arrives.
 */
package com.jaltato.customer.ui.customer.wallet

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddReceiptRequestBody
import com.jaltato.customer.api.requests.DeleteImageRequestBody
import com.jaltato.customer.api.requests.RedeemRequestBody
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.PaymentTypeModel
import com.jaltato.customer.data.model.Receipt
import com.jaltato.customer.databinding.ActivityCustomerWalletBinding
import com.jaltato.customer.ui.adapters.ReceiptAdapter
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.shared.dialogs.AddReceiptDialog
import com.jaltato.customer.ui.shared.dialogs.RedeemDialog
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.ChargeReceiptListener
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.TextCopyListener
import com.jaltato.customer.utils.interfaces.AddReceiptDialogListener
import com.jaltato.customer.utils.interfaces.DatePickerListener
import com.jaltato.customer.utils.interfaces.RedeemDialogListener
import com.yariksoffice.lingver.Lingver

import company.tap.gosellapi.GoSellSDK
import company.tap.gosellapi.internal.api.callbacks.GoSellError
import company.tap.gosellapi.internal.api.models.Authorize
import company.tap.gosellapi.internal.api.models.Charge
import company.tap.gosellapi.internal.api.models.PhoneNumber
import company.tap.gosellapi.internal.api.models.Token
import company.tap.gosellapi.open.controllers.SDKSession
import company.tap.gosellapi.open.delegate.SessionDelegate
import company.tap.gosellapi.open.enums.TransactionMode
import company.tap.gosellapi.open.models.CardsList
import company.tap.gosellapi.open.models.Customer
import company.tap.gosellapi.open.models.TapCurrency

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * The activity is its own click listener, date-picker target, receipt-adapter listener, dialog
 * listener and goSell session delegate, so every callback arrives here and shares the fields
 * below.
 */
class CustomerWalletActivity : JaltaToActivity(), View.OnClickListener, DatePickerListener,
    TextCopyListener, AddReceiptDialogListener, RedeemDialogListener, ChargeReceiptListener, SessionDelegate {

    lateinit var binding: ActivityCustomerWalletBinding

    /**
     * Reset to 1 whenever the list is cleared for a new query (refresh, search, cancel search, new
     * date range).
     */
    var currentPageIndex = 1
    /**
     * Empty when no search is active; cancel-search checks this to decide whether the list has to
     * be refetched.
     */
    var searchPhrase = ""

    /**
     * Both null means no date filter. When only startDate is set, callGetCustomerReceipts uses it
     * as the end date too, giving a single-day filter.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    /**
     * Holds the "file:"-prefixed path returned by openCamera; the 4001 result branch parses it
     * back into the Uri of the captured photo.
     */
    private var mCurrentPhotoPath: String? = null

    /**
     * Read once when the activity is constructed. It supplies the cashback flag, the payment-types
     * flag and the name, email and phone for the Tap customer; when it is null, these read as
     * disabled or null.
     */
    private val customerInfo = SharedPreferenceWrapper.getCustomerInfo()

    /**
     * Local payment methods from Helper.getCodMethods, filled lazily the first time the
     * add-receipt button is used while the server list is not enabled.
     */
    var codMethodsList: ArrayList<Lookup> = arrayListOf()
    /**
     * Server-provided payment methods, replaced on each successful callGetPaymentTypes.
     */
    var codMethodsListDynamic: ArrayList<Lookup> = arrayListOf()
    /**
     * Images attached to the receipt being drafted. onCaptureImage and onLoadImage cap it at 5
     * entries, callDeleteAttachmentImage removes by position, and a successful callAddReceipt
     * clears it.
     */
    var loadedImagesList: ArrayList<LoadedImage> = arrayListOf()

    private var isCameraAction = false
    private var selectedPodImageUri: Uri? = null

    /**
     * lateinit: assigned from the first entry of whichever method list is used, right before the
     * add-receipt dialog is built.
     */
    lateinit var selectedCodMethod: Lookup

    var addReceiptDialog: AddReceiptDialog? = null

    /**
     * Receipt id stored by chargeThroughInterPay and sent by callPaymentGateway after the SoftPOS
     * app returns; it stays 0 until a receipt is charged.
     */
    private var selectedReceiptIdToCharge = 0

    /**
     * isLoading is set before each receipts request so the scroll listener does not start a second
     * page load. receiptsRequestId is pre-incremented for every request and the new value is
     * handed to GetCustomerReceiptsTask.
     */
    var isLoading = false
    var receiptsRequestId = 0
    private var isLoadingMore = false
    /**
     * While true, scrolling to the bottom never requests another page.
     */
    var isLastPage = false

    /**
     * The redeem button opens the dialog only when this is non-null and above zero.
     */
    var points: Double? = null

    /**
     * selectedReceipt is stored when a Tap payment starts; selectedTapCustomer is rebuilt from
     * customerInfo for each Tap session.
     */
    var selectedReceipt: Receipt? = null
    var selectedTapCustomer: Customer? = null

    /**
     * The binding is inflated before the init* helpers touch its views, and the listeners are
     * wired before the first wallet and receipts requests start, so results always land on a ready
     * screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerWalletBinding.inflate(layoutInflater)
        // The goSell SDK is initialised here, before configureSDKSession can build any SDKSession.
        GoSellSDK.init(this, "YOUR_TAP_SECRET_KEY", "YOUR_TAP_APP_ID")

        setContentView(binding.root)

        initUi()
        initOnClick()
        initPullToRefresh()
        addSearchReceiptsHandler()
        initRecycler()
        addTrackShipmentHandler()

        callGetCustomerWallet()
        callGetCustomerReceipts()
    }

    override fun onResume() {
        super.onResume()
        // Clears the tracking field every time the screen comes back to the foreground, so a
        // previously tracked barcode does not linger.
        binding.toolbarMain.etTrackBarcode.setText(null)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the SoftPOS sale started by startSoftposApp, REQUEST_SELECT_PICTURE
        // (4002) is the gallery pick and 4001 is the camera capture from openCamera; any other
        // code goes to the superclass.
        when (requestCode) {
            1 -> { // SoftPOS
                when (resultCode) {
                    RESULT_OK -> {
                        // SoftPOS returns its results in a Bundle under "data". A missing rrNumber
                        // becomes "", and that value is still passed on as the transaction id.
                        val previousData = data?.getBundleExtra("data")

                        if (previousData != null) {
                            val rrn = previousData.getString("rrNumber", "")
                            callPaymentGateway(rrn)
                        } else {
                            handleExceptionFromSoftpos("400", "Invalid response from SoftPOS", null)
                        }
                    }
                    // On cancel, SoftPOS may or may not report an error; without errorCode the
                    // case is logged as a user cancellation with code "400".
                    RESULT_CANCELED -> {

                        val previousData = data?.getBundleExtra("data")
                        val errorCode = previousData?.getString("errorCode")

                        // errorCode being non-null implies previousData is non-null, which is why
                        // the next lines can use it without a safe call.
                        if (errorCode != null) {
                            val errorMessage = previousData.getString("errorMessage", "")
                            val errorDetails = previousData.getString("errorDetails", "")
                            handleExceptionFromSoftpos(errorCode, errorMessage, errorDetails)
                        } else {
                            handleExceptionFromSoftpos("400", "User has cancelled the payment.", null)
                        }
                    }
                    else -> { // Neither cancelled nor success.
                        // Any other result code is logged with code "404"; like every SoftPOS
                        // failure here, it is only logged and not shown to the user.
                        handleExceptionFromSoftpos("404", "Unable to get data", null)
                    }
                }
            }
            // Gallery result: the picked content Uri is validated and compressed; when that
            // returns null, the loading-error toast is shown.
            REQUEST_SELECT_PICTURE -> {
                if (resultCode == RESULT_OK && data != null) {
                    selectedPodImageUri = data.data

                    if (selectedPodImageUri != null) {
                        // The false flag marks a gallery image; the camera branch below passes
                        // true for the same helper.
                        val loadedImage = Helper.validateCompressedImage(
                            selectedPodImageUri!!,
                            false,
                            context
                        )

                        if (loadedImage != null) {
                            loadedImagesList.add(loadedImage)

                            if (loadedImagesList.size > 0) {
                                val lastImage = loadedImagesList[loadedImagesList.size - 1]

                                // Only an image with no imageUrl yet is uploaded; the image just
                                // appended is always the last entry.
                                if (lastImage.imageUrl == null) {
                                    callUploadAttachmentImage(lastImage)
                                }
                            }
                        } else {
                            Toast.makeText(
                                this, getString(R.string.error_image_loading), Toast.LENGTH_LONG
                            ).show()
                        }

                    } else {
                        Toast.makeText(
                            this, getString(R.string.error_image_loading), Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // Camera result: the photo was written to the file created in openCamera, so its Uri
            // is rebuilt from mCurrentPhotoPath instead of from the returned intent.
            4001 -> {
                if (resultCode == RESULT_OK) {
                    selectedPodImageUri = mCurrentPhotoPath?.let { Uri.parse(it) }

                    if (selectedPodImageUri != null) {
                        val loadedImage = Helper.validateCompressedImage(
                            selectedPodImageUri!!,
                            true,
                            context
                        )

                        if (loadedImage != null) {
                            loadedImagesList.add(loadedImage)

                            if (loadedImagesList.size > 0) {
                                val lastImage = loadedImagesList[loadedImagesList.size - 1]

                                if (lastImage.imageUrl == null) {
                                    callUploadAttachmentImage(lastImage)
                                }
                            }
                        } else {
                            Toast.makeText(
                                this,
                                getString(R.string.error_image_capture_failed),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.error_image_capture_failed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The cashback and points containers are shown only when isEnableCashback is exactly true; a
     * null customerInfo or a null flag hides them.
     */
    private fun initUi() {
        binding.toolbarMain.imageNotificationBell.visibility = View.GONE
        binding.toolbarMain.buttonOptions.visibility = View.GONE

        if (customerInfo?.isEnableCashback == true) {
            binding.containerCashback.visibility = View.VISIBLE
            binding.containerPoints.visibility = View.VISIBLE
        } else {
            binding.containerCashback.visibility = View.GONE
            binding.containerPoints.visibility = View.GONE
        }
    }

    private fun addTrackShipmentHandler() {
        // Reacts only to the keyboard Done action. Non-empty text is passed to trackShipment, the
        // keyboard is hidden and focus is cleared. Returning false for every other action leaves
        // it to the default handling.
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { _, actionId, _ ->
            var isTriggered = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    trackShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                }
                val inputMethodManager =
                    context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    binding.toolbarMain.etTrackBarcode.windowToken,
                    0
                )

                binding.toolbarMain.etTrackBarcode.clearFocus()
                isTriggered = true
            }
            isTriggered
        }
    }

    /**
     * The adapter starts empty; receipt pages are added later by the receipts request path.
     */
    private fun initRecycler() {
        val recyclerView: RecyclerView = binding.rvReceipts

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = ReceiptAdapter(arrayListOf(), this, this)

        recyclerView.addOnScrollListener(recyclerViewOnScrollListener)
    }

    /**
     * Loads the next page when the last item becomes visible. Example: 8 visible children, first
     * visible position 12, 20 items in total gives 8 + 12 >= 20, so a request starts; with only 19
     * items nothing loads, because fewer than 20 items never trigger paging.
     * firstVisibleItemPosition >= 0 excludes the -1 returned when no item is visible.
     */
    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = binding.rvReceipts.layoutManager!!.childCount
                val totalItemCount = binding.rvReceipts.layoutManager!!.itemCount
                val firstVisibleItemPosition =
                    (binding.rvReceipts.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // Both guards must pass: no request in flight and the last page not yet reached.
                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition >= 0 &&
                        totalItemCount >= 20
                    ) {
                        callGetCustomerReceipts()
                    }
                }
            }
        }

    private fun initPullToRefresh() {
        binding.refreshLayoutReceipts.setOnRefreshListener {
            refreshReceipts()
        }
    }

    /**
     * Full reset: page 1, empty list, no date range, search bar hidden and emptied, and then both
     * the wallet summary and the receipts are fetched again.
     */
    private fun refreshReceipts() {
        currentPageIndex = 1
        (binding.rvReceipts.adapter as ReceiptAdapter).clearList()
        startDate = null
        endDate = null

        binding.containerSearchControls.visibility = View.GONE
        binding.etSearchReports.setText("")
        searchPhrase = ""

        callGetCustomerWallet()
        callGetCustomerReceipts()
    }

    /**
     * Shows the pull-to-refresh spinner by hand, because setting isRefreshing does not fire the
     * refresh listener. Used after a successful add, redeem or payment; the spinner is stopped in
     * hideWaitDialog.
     */
    fun triggerRefresh() {
        binding.refreshLayoutReceipts.isRefreshing = true
        refreshReceipts()
    }

    /**
     * Every button is routed to the single onClick below, which dispatches on the view id.
     */
    private fun initOnClick() {
        binding.apply {
            toolbarMain.imageNotificationBell.setOnClickListener(this@CustomerWalletActivity)
            toolbarMain.imageBarProfile.setOnClickListener(this@CustomerWalletActivity)
            toolbarMain.buttonOptions.setOnClickListener(this@CustomerWalletActivity)
            buttonRedeem.setOnClickListener(this@CustomerWalletActivity)
            buttonAddReceipt.setOnClickListener(this@CustomerWalletActivity)
            buttonDateFilter.setOnClickListener(this@CustomerWalletActivity)
            buttonShowSearchBar.setOnClickListener(this@CustomerWalletActivity)
            buttonCancelSearch.setOnClickListener(this@CustomerWalletActivity)
        }
    }

    private fun addSearchReceiptsHandler() {
        // Reacts only to the keyboard Search action. A non-empty phrase replaces searchPhrase and
        // restarts from page 1; an empty field leaves the current search and list as they are. The
        // keyboard is hidden and focus cleared in both cases.
        binding.etSearchReports.setOnEditorActionListener { _, actionId, _ ->
            var isTriggered = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.etSearchReports.text.toString().isNotEmpty()) {
                    searchPhrase = binding.etSearchReports.text.toString()
                    currentPageIndex = 1
                    (binding.rvReceipts.adapter as ReceiptAdapter).clearList()
                    callGetCustomerReceipts()
                }
                val inputMethodManager =
                    context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    binding.toolbarMain.etTrackBarcode.windowToken,
                    0
                )

                binding.etSearchReports.clearFocus()
                isTriggered = true
            }
            isTriggered
        }
    }

    /**
     * Launches the SoftPOS app explicitly by package and class with a "Sale" request. The amount
     * is formatted with two decimals and English symbols, so the separator is always "."; for
     * example "12.5" becomes "12.50" and "0.5" becomes ".50". Request code 1 matches the SoftPOS
     * branch of onActivityResult.
     */
    private fun startSoftposApp(cod: String) {

        val formattedAmount =
            DecimalFormat("#.00", DecimalFormatSymbols(Locale.ENGLISH)).format(cod.toDoubleOrNull())
        val sendIntent = Intent()
        sendIntent.setClassName("com.interpaymea.softpos", "com.interpaymea.softpos.MainActivity")

        val previousData = Bundle().apply {
            putString("amount", formattedAmount)
            putString("transaction_type", "Sale")
        }


        sendIntent.putExtra("data", previousData)
        sendIntent.type = "text/plain"
      

        // If no activity resolves, the failure is only logged and the user sees nothing.
        if (sendIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(sendIntent, 1)
        } else {
            Log.e("Error", "SoftPOS app not installed")
        }
    }

    // Function to handle exceptions from the SoftPOS app
    private fun handleExceptionFromSoftpos(
        errorCode: String,
        errorMessage: String,
        errorDetails: String?
    ) {
        // Only writes to the log; none of the SoftPOS failure paths shows a message or changes
        // state.
        Log.e(
            "SoftPOS Exception",
            "ErrorCode: $errorCode, ErrorMessage: $errorMessage, ErrorDetails: $errorDetails"
        )
    }

    override fun onClick(v: View?) {
        // v is force-unwrapped; clicks arrive only from the views registered in initOnClick.
        when (v!!.id) {
            R.id.image_bar_profile -> {
                openProfileBottomSheet()
            }
            R.id.button_redeem -> {
                // Redeeming needs a positive balance; zero, a negative balance or a not-yet-loaded
                // null shows error_redeem.
                if (points != null && points!! > 0) {
                    val redeemDialog = RedeemDialog(
                        this, this, points!!
                    )
                    redeemDialog.showDialog()
                } else {
                    Helper.showErrorMessage(context, getString(R.string.error_redeem))
                }

            }
            R.id.button_add_receipt -> {
                // When isAddingPaymentTypesEnabled is true, the methods are fetched from the
                // server and callGetPaymentTypes opens the dialog. Otherwise the local list is
                // used and the first method is preselected.
                val isSimulator = customerInfo?.isAddingPaymentTypesEnabled == true

                if (!isSimulator) {
                    if (codMethodsList.isEmpty()) {
                        codMethodsList = Helper.getCodMethods(this)
                    }
                    selectedCodMethod = codMethodsList[0]

                    // The dialog receives the activity's current method and image lists and
                    // reports back through AddReceiptDialogListener (onReceiptAdded,
                    // onCaptureImage, onLoadImage, onDeleteImage).
                    addReceiptDialog = AddReceiptDialog(
                        this,
                        this,
                        selectedCodMethod,
                        codMethodsList,
                        codMethodsListDynamic,
                        loadedImagesList
                    )
                    addReceiptDialog?.showDialog()
                } else {
                    callGetPaymentTypes()
                }
            }
            R.id.button_date_filter -> {
                // The button is disabled for 1000 ms so a quick double tap cannot open two date
                // sheets.
                binding.buttonDateFilter.isEnabled = false
                Handler().postDelayed({
                    binding.buttonDateFilter.isEnabled = true
                }, 1000)

                // The sheet receives the current range so it can show it; the chosen range comes
                // back through onDateSelected.
                val datePickerBottomSheet = DatePickerBottomSheet(this, startDate, endDate)
                datePickerBottomSheet.show(
                    supportFragmentManager, DatePickerBottomSheet::class.qualifiedName
                )
            }
            R.id.button_show_search_bar -> {
                if (binding.containerSearchControls.visibility == View.VISIBLE) {
                    binding.containerSearchControls.visibility = View.GONE
                } else {
                    binding.containerSearchControls.visibility = View.VISIBLE
                }
            }
            // Hiding the bar always empties the field, but the list is refetched only when a
            // search phrase was actually applied.
            R.id.button_cancel_search -> {
                binding.containerSearchControls.visibility = View.GONE
                if (searchPhrase.isEmpty()) {
                    binding.etSearchReports.setText("")
                } else {
                    searchPhrase = ""
                    binding.etSearchReports.setText("")
                    currentPageIndex = 1
                    (binding.rvReceipts.adapter as ReceiptAdapter).clearList()
                    callGetCustomerReceipts()
                }
            }
            else -> {}
        }
    }

    /**
     * Also stops the pull-to-refresh spinner, so every path that ends the wait dialog ends the
     * refresh animation too; an exception here is logged and not rethrown.
     */
    override fun hideWaitDialog() {
        super.hideWaitDialog()

        try {
            binding.refreshLayoutReceipts.isRefreshing = false
        } catch (ex: Exception) {
            Helper.logException(ex, Throwable().stackTraceToString())
        }
    }

    /**
     * Picks the display name from the current Lingver locale string: Arabic uses arabicName,
     * English and any other locale use name, and a null name becomes "". The numeric id becomes
     * the Lookup key as a string.
     */
    private fun getPaymentTypeLookup(paymentType: PaymentTypeModel): Lookup {
        val currentLanguage = Lingver.getInstance().getLocale().toString()
        val paymentTypeName = when (currentLanguage) {
            AppLanguages.ENGLISH.value -> {
                paymentType.name
            }
            AppLanguages.ARABIC.value -> {
                paymentType.arabicName
            }
            else -> {
                paymentType.name
            }
        }

        return Lookup(paymentType.id.toString(), if (paymentTypeName != null) paymentTypeName else "")
    }
    
    /**
     * Gallery request code; it has to stay distinct from 4001 (camera) and 1 (SoftPOS) for
     * onActivityResult to route results.
     */
    private val REQUEST_SELECT_PICTURE = 4002

    /**
     * Returns the path of the file the camera will write to, or "" when no camera app resolves or
     * the file cannot be created; in those cases no activity is started. The camera gets a
     * FileProvider content Uri, while the returned path is a plain file path.
     */
    private fun openCamera(): String {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(packageManager) == null) {
            return ""
        }

        // Create the File where the photo should go
        val photoFile: File = try {
            Helper.createImageFile(this) ?: return ""
        } catch (ex: IOException) {
            // Error occurred while creating the File
            return ""
        }

        // Continue only if the File was successfully created
        // Get the content URI for the image file
        val photoURI = FileProvider.getUriForFile(
            applicationContext,
            "com.jaltato.customer_speedDirection.fileprovider",
            photoFile
        )

        // The "file:" prefix lets Uri.parse in the 4001 branch produce a file Uri for the captured
        // image.
        val currentPhotoPath = "file:" + photoFile.absolutePath

        // Add the URI so the camera can store the image
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

        // On API 21 and below, the write and read grants are attached through clipData and flags
        // so the camera app is allowed to write to the content Uri.
        if (Build.VERSION.SDK_INT <= 21) {
            takePictureIntent.clipData =
                ClipData.newRawUri("", photoURI)
            takePictureIntent.addFlags(
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        // Start the camera activity
        startActivityForResult(takePictureIntent, 4001)

        return currentPhotoPath
    }

    /**
     * No permission check is made here, unlike the camera path; the picked image returns under
     * REQUEST_SELECT_PICTURE.
     */
    private fun openGallery() {
        val pickPhoto = Intent(Intent.ACTION_PICK)
        pickPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(pickPhoto, REQUEST_SELECT_PICTURE)
    }

    //region API Calls
    private fun callGetCustomerWallet() {
        // Shows no wait dialog. Each of the four outcomes (success, parseable error body,
        // unparseable error body, thrown exception) is handed to its own Show* helper, which is
        // invoked on the main thread.
        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getCustomerWallet()
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            ShowCustomerWallet(this@CustomerWalletActivity, response)()
                        }
                    } else {
                        // The error body is expected to be JSON with an "error" field; optString
                        // gives "" when the field is absent. A missing or unparseable body shows
                        // the general error instead.
                        try {
                            val jsonObject: JSONObject =
                                JSONObject(response.errorBody()!!.string())

                            withContext(Dispatchers.Main) {
                                ShowCustomerWalletError(this@CustomerWalletActivity, jsonObject)()
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                ShowCustomerWalletGeneralError(this@CustomerWalletActivity)()
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Network or parsing exceptions are logged first, then shown through
                    // ShowCustomerWalletException.
                    Helper.logException(ex, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        ShowCustomerWalletException(ex, this@CustomerWalletActivity)()
                    }
                }
            }
        } else {
            Helper.showErrorMessage(context, getString(R.string.error_check_internet_connection))
        }
    }
    
    /**
     * The wait dialog is shown before the connectivity check, so the offline branch has to hide it
     * again.
     */
    private fun callGetCustomerReceipts() {
        showWaitDialog()
        if (Helper.isInternetAvailable(context)) {
            // Dates are formatted with DateFormats.DEFAULT_FORMAT; with no start date both strings
            // are null, and with only a start date the end string copies it.
            val fromDateString =
                startDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
            val toDateString =
                endDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
                    ?: fromDateString

            // isLoading and the new request id are set on the main thread before the background
            // work starts, so the scroll listener sees the request as in flight right away.
            isLoading = true
            val requestId = ++receiptsRequestId
            GlobalScope.launch(Dispatchers.IO) {
                GetCustomerReceiptsTask(fromDateString, toDateString, this@CustomerWalletActivity, requestId)()
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(context, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Fetches the server payment types, maps each one through getPaymentTypeLookup and preselects
     * the first one before opening the dialog on the main thread. An empty list makes the [0]
     * access throw, and the catch below shows that as an error message.
     */
    private fun callGetPaymentTypes() {
        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getPaymentMethods()

                    if (response.isSuccessful && response.body() != null) {
                        codMethodsListDynamic = ArrayList(response.body()!!.data!!.map { getPaymentTypeLookup(it) })

                        selectedCodMethod = codMethodsListDynamic[0]

                        withContext(Dispatchers.Main) {
                            ShowAddReceiptDialog(this@CustomerWalletActivity)()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(context, getString(R.string.error_general))
                        }
                    }
                } catch (ex: Exception) {
                    Helper.logException(ex, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(context, ex.message ?: ex.toString())
                    }
                }
            }
        } else {
            Helper.showErrorMessage(context, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Re-encodes the image before upload: the Uri is resolved to a file path, decoded to a Bitmap
     * and compressed to JPEG at quality 50. The result is sent as a multipart part named "file"
     * with a name of the form JPEG_yyyyMMdd_HHmmss_.jpeg.
     */
    private fun callUploadAttachmentImage(imageObject: LoadedImage?) {
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val realPath = Helper.getRealPathFromURI(context, imageObject?.imageUri!!) ?: ""
                    val image = File(realPath)
                    val imageUri = Uri.fromFile(image)
                    val bitmap =
                        MediaStore.Images.Media.getBitmap(context.contentResolver, imageUri)

                    val byteArrayOutputStream = ByteArrayOutputStream()
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        50,
                        byteArrayOutputStream
                    )
                    val byteArray = byteArrayOutputStream.toByteArray()

                    val imageTxtBody: RequestBody =
                        byteArray.toRequestBody("image/jpeg".toMediaTypeOrNull())
                    // An English locale keeps the timestamp digits ASCII whatever the device
                    // language.
                    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale("en")).format(Date())
                    val imageFileName = "JPEG_${timeStamp}_"

                    val imageData: MultipartBody.Part = MultipartBody.Part.createFormData(
                        "file", "$imageFileName.jpeg", imageTxtBody
                    )

                    val response = ApiAdapter.apiClient.uploadAttachmentImage(imageData)

                    withContext(Dispatchers.Main) {
                        // The upload-specific hide runs before the response is examined, so it
                        // runs for both success and error responses.
                        hideWaitDialogAfterUpload()
                    }

                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            showUploadedImage(response)
                        }
                    } else {
                        try {
                            val jsonObject: JSONObject =
                                JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                showUploadError(jsonObject)
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                showUploadGeneralError()
                            }
                        }
                    }
                } catch (ex: Exception) {
                    hideWaitDialog()
                    Helper.logException(ex, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        showUploadException(ex)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(context, getString(R.string.error_check_internet_connection))
        }

    }

    /**
     * The position is read on the IO thread to build the request, and on success the same position
     * is removed from loadedImagesList on the main thread.
     */
    private fun callDeleteAttachmentImage(position: Int) {
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val deleteImageRequestBody =
                        DeleteImageRequestBody(loadedImagesList[position].imageUrl, null)

                    val response =
                        ApiAdapter.apiClient.deleteAttachmentImage(deleteImageRequestBody)

                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            loadedImagesList.removeAt(position)
                        }
                    } else {

                        try {
                            val jsonObject: JSONObject =
                                JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                showDeleteAttachmentError(this@CustomerWalletActivity, jsonObject)
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                showDeleteAttachmentGeneralError(this@CustomerWalletActivity)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    hideWaitDialog()
                    Helper.logException(ex, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        showDeleteAttachmentException(this@CustomerWalletActivity, ex)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(context, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * On success, the drafted images are cleared and the whole screen refreshes so the new receipt
     * shows up.
     */
    private fun callAddReceipt(addReceiptRequestBody: AddReceiptRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.addReceipt(addReceiptRequestBody)

                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            loadedImagesList.clear()
                            triggerRefresh()
                        }
                    } else {
                        try {
                            val jsonObject: JSONObject =
                                JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                // optString gives "" when the error body has no "error" field, so
                                // that case shows an empty message.
                                Helper.showErrorMessage(context, jsonObject.optString("error"))
                            }
                        } catch (e: Exception) {
                            // An unreadable error body is reported with the connection-error
                            // string, as in callRedeem and callPaymentGateway.
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    context,
                                    getString(R.string.error_check_internet_connection)
                                )
                            }
                        }
                    }
                } catch (ex: Exception) {
                    hideWaitDialog()
                    Helper.logException(ex, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(context, ex.message ?: ex.toString())
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(context, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Sends the amount chosen in RedeemDialog; on success the full refresh reloads the points and
     * the receipts.
     */
    private fun callRedeem(redeemRequestBody: RedeemRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.redeem(redeemRequestBody)

                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            triggerRefresh()
                        }
                    } else {
                        try {
                            val jsonObject: JSONObject =
                                JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(context, jsonObject.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    context,
                                    getString(R.string.error_check_internet_connection)
                                )
                            }
                        }
                    }
                } catch (ex: Exception) {
                    hideWaitDialog()
                    Helper.logException(ex, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(context, ex.message ?: ex.toString())
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(context, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Reports the SoftPOS transaction: the id of the receipt chosen in chargeThroughInterPay,
     * widened to Long, plus the rrNumber returned by the SoftPOS app. On success the screen
     * refreshes.
     */
    private fun callPaymentGateway(transactionId: String) {
        showWaitDialog()
        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response =
                        ApiAdapter.apiClient.paymentGateway(
                            selectedReceiptIdToCharge.toLong(),
                            transactionId
                        )

                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            triggerRefresh()
                        }
                    } else {
                        try {
                            val jsonObject: JSONObject =
                                JSONObject(response.errorBody()!!.string())

                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(context, jsonObject.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    context,
                                    getString(R.string.error_check_internet_connection)
                                )
                            }
                        }
                    }
                } catch (ex: Exception) {
                    hideWaitDialog()
                    Helper.logException(ex, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(context, ex.message ?: ex.toString())
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(context, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Only the connectivity check and the wait dialog are handled here; the charge itself runs in
     * runTapCharge on the IO dispatcher.
     */
    private fun callTapCharge(token: String) {
        showWaitDialog()
        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) { runTapCharge(token) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(context, getString(R.string.error_check_internet_connection))
        }
    }
    //endregion

    //region Interfaces
    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        // Null dates clear the filter; the list always restarts at page 1 with the new range.
        currentPageIndex = 1
        (binding.rvReceipts.adapter as ReceiptAdapter).clearList()
        this.startDate = startDate
        this.endDate = endDate
        callGetCustomerReceipts()
    }

    override fun copyText(text: String) {
        // Called by the receipt adapter to copy a value to the clipboard.
        Helper.copyTextToClipboard(this, text)
    }

    override fun onReceiptAdded(addReceiptRequestBody: AddReceiptRequestBody) {
        // The dialog builds the request body; the images it refers to are already uploaded at this
        // point.
        callAddReceipt(addReceiptRequestBody)
    }

    override fun onCaptureImage() {
        // Allows at most 5 images. The camera opens only when the permission helper (request code
        // 5005) returns true right now; otherwise nothing opens here.
        if (loadedImagesList.size < 5) {
            isCameraAction = true
            val permissionsStatus: Boolean? = getCameraAndStoragePermissions(5005)
            if (permissionsStatus == true) {
                // Keeps the target path so the 4001 result branch can find the photo.
                mCurrentPhotoPath = openCamera()
            }
        } else {
            Helper.showErrorMessage(this, getString(R.string.error_max_images) + " 5")
        }
    }

    override fun onLoadImage() {
        // Same 5-image cap as the camera path.
        if (loadedImagesList.size < 5) {
            isCameraAction = false
            openGallery()
        } else {
            Helper.showErrorMessage(this, getString(R.string.error_max_images) + " 5")
        }
    }

    override fun onDeleteImage(position: Int) {
        // The image is removed from the list only after the server confirms the delete.
        callDeleteAttachmentImage(position)
    }

    override fun onRedeem(amount: Double) {
        // Wraps the amount from RedeemDialog into the request body.
        callRedeem(RedeemRequestBody(amount))
    }

    override fun chargeThroughInterPay(receipt: Receipt) {
        // The id is stored before the SoftPOS app starts, because the payment is reported only
        // after onActivityResult returns. A receipt with a null id or amount throws here.
        selectedReceiptIdToCharge = receipt.id!!
        if (Helper.isAppInstalled(packageManager, "com.interpaymea.softpos")) {
            // Helper.format turns the amount into a string, which startSoftposApp parses back into
            // a number and reformats with two decimals.
            startSoftposApp(Helper.format(receipt.amount!!))
        } else {
            Helper.showErrorMessage(context, getString(R.string.error_app_is_not_installed))
        }
    }

    override fun chargeThroughTap(receipt: Receipt) {
        // The receipt is kept on the activity while the goSell session runs, since the charge
        // continues in later delegate callbacks.
        this.selectedReceipt = receipt
        configureSDKSession(receipt)
    }
    //endregion

    //region Tap Payment
    private fun configureSDKSession(receipt: Receipt) {
            // Instantiate SDK Session
        SDKSession().apply {
            // Register this activity as the session delegate
            addSessionDelegate(this@CustomerWalletActivity)

            // Initiate PaymentDataSource
            instantiatePaymentDataSource()

            // Set transaction currency
            setTransactionCurrency(TapCurrency("SAR"))

            // Build the customer from the stored customer info
            val phone = PhoneNumber("966", customerInfo?.phone)

            // The customer is built with a null id from the stored name, email and phone, with the
            // phone under country code "966"; null fields are passed through unchanged.
            selectedTapCustomer = Customer.CustomerBuilder(null)
                .firstName(customerInfo?.firstName)
                .lastName(customerInfo?.lastName)
                .email(customerInfo?.email)
                .phone(phone)
                .build()

            // The customer has to be set on the session before start is called.
            setCustomer(selectedTapCustomer)

            // Set transaction amount
            setAmount(BigDecimal.valueOf(receipt.amount!!))

            // Set boolean flag to switch save card option ( ON/OFF )
            isUserAllowedToSaveCard(false)

            // Enable or disable 3DSecure
            isRequires3DSecure(true)

            // Set payment type
            setPaymentType("CARD")

            // Allow the user to enter the card holder name
            isUserAllowedToEnableCardHolderName(true)

            // Tokenize the card only
            setTransactionMode(TransactionMode.TOKENIZE_CARD)

            // Starting in TOKENIZE_CARD mode means the SDK returns only a card token, through
            // cardTokenizedSuccessfully; no charge happens inside the SDK.
            start(this@CustomerWalletActivity)
        }
    }

    override fun cardTokenizedSuccessfully(token: Token) {
        // The only delegate callback that moves the payment forward: the token id is handed to
        // callTapCharge, which performs the charge.
        callTapCharge(token.id)
    }

    /**
     * The remaining SessionDelegate callbacks do nothing, so cancellation, SDK errors, invalid
     * card details or failed authorization leave the screen unchanged and show no message.
     */
    override fun asyncPaymentStarted(charge: Charge) {}

    override fun authorizationFailed(authorize: Authorize?) {}

    override fun authorizationSucceed(authorize: Authorize) {}

    override fun backendUnknownError(message: String?) {}

    override fun cardSaved(charge: Charge) {}

    override fun cardSavingFailed(charge: Charge) {}

    /**
     * This two-argument tokenization overload does nothing; only the single-argument version above
     * starts a charge.
     */
    override fun cardTokenizedSuccessfully(token: Token, saveCardEnabled: Boolean) {}

    override fun invalidCardDetails() {}

    override fun invalidCustomerID() {}

    override fun invalidTransactionMode() {}

    override fun paymentFailed(charge: Charge?) {}

    override fun paymentInitiated(charge: Charge?) {}

    override fun paymentSucceed(charge: Charge) {}

    override fun savedCardsList(cardsList: CardsList) {}

    override fun sdkError(goSellError: GoSellError?) {}

    override fun sessionCancelled() {}

    override fun sessionFailedToStart() {}

    override fun sessionHasStarted() {}

    override fun sessionIsStarting() {}

    override fun userEnabledSaveCardOption(saveCardEnabled: Boolean) {}
    //endregion
}
