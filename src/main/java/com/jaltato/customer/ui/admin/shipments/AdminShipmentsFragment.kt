/*
 * Shows a paged, filterable list of admin shipments and runs per-shipment and bulk actions from
 * it. Filter callbacks from bottom sheets and menus all follow the same steps: write a filter
 * field, reset currentPageIndex to 1, clear the adapter, then call getPackages. getPackages
 * resolves the dates, sends both the list and the count requests on Dispatchers.IO, and switches
 * to Dispatchers.Main for every UI change. Each action method shows the wait dialog, checks
 * connectivity, and hands the network work to a worker function that receives this fragment.
 * Confirmation dialogs call back into confirmAction with the data they were given.
 */
package com.jaltato.customer.ui.admin.shipments

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddCodChangeRequestBody
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.GetAdminPackagesRequestBody
import com.jaltato.customer.api.requests.PostponePackageRequestBody
import com.jaltato.customer.api.requests.PrintMultipleAWBsRequestBody
import com.jaltato.customer.api.requests.ResolveFailedShipmentRequestBody
import com.jaltato.customer.api.responses.GetAdminPackagesResponse
import com.jaltato.customer.api.responses.GetHubsResponse
import com.jaltato.customer.data.model.FailureResolveMessage
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.SearchQuery
import com.jaltato.customer.databinding.DialogEditCodBinding
import com.jaltato.customer.databinding.DialogResolveFailedMessagesBinding
import com.jaltato.customer.databinding.FragmentAdminShipmentsBinding
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.bottomSheets.AdminPackageSearchBottomSheet
import com.jaltato.customer.ui.bottomSheets.AdminPackageSearchListener
import com.jaltato.customer.ui.bottomSheets.AdminShipmentStatusBottomSheet
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentStatusBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentTypesBottomSheet
import com.jaltato.customer.ui.customer.shipments.FailedShipmentMessagesAdapter
import com.jaltato.customer.ui.customer.shipments.StatusFilterChangeListener
import com.jaltato.customer.ui.shared.dialogs.AddNoteDialog
import com.jaltato.customer.ui.shared.dialogs.AdminPostponePackageDialog
import com.jaltato.customer.utils.AppFonts
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.FilterMenuListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PackageStatus
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.TextCopyListener
import com.jaltato.customer.utils.interfaces.AddNoteDialogListener
import com.jaltato.customer.utils.interfaces.AdminMainContextMenuListener
import com.jaltato.customer.utils.interfaces.DatePickerListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The fragment is the listener for its own list adapter, the bottom sheets, the note and postpone
 * dialogs, the confirmation dialog and the barcode scanner, so all of those components call back
 * into the methods below.
 */
class AdminShipmentsFragment : JaltaToFragment(), View.OnClickListener,
    AdminShipmentsDelegate,
    TextCopyListener, ConfirmationDialogActionListener, AdminMainContextMenuListener,
    StatusFilterChangeListener, DatePickerListener, AdminPackageSearchListener,
    AddNoteDialogListener, FilterMenuListener, BarcodeScanListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws outside that
     * window, so code that may run after the view is gone reads _binding with a safe call instead.
     */
    internal var _binding: FragmentAdminShipmentsBinding? = null
    internal val binding get() = _binding!!

    /**
     * Blocks the scroll listener from starting a second page load while one is running. It is set
     * before each request and cleared only by the latest request.
     */
    private var isLoading: Boolean = false
    /**
     * Becomes true when a response holds a number of items other than 20, and stays true until a
     * later full page arrives. While it is true, scrolling loads nothing more.
     */
    private var isLastPage: Boolean = false

    /**
     * Created in initData. initData must run before the adapter is built, because the adapter
     * receives this same instance.
     */
    lateinit var selectedItemsCountLiveData: MutableLiveData<Int>

    /**
     * When non-null, these override the picked dates stored in SharedPreferenceWrapper for both
     * the list request and the count request.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    /**
     * Passed unchanged to both API calls. It is null when no status is chosen and no status was
     * stored in preferences.
     */
    private var selectedStatus: String? = null

    /**
     * The next page to request. Every filter change resets it to 1, each full page of 20 adds one,
     * and a short page puts it back to 1.
     */
    var currentPageIndex: Int = 1

    /**
     * Grows by one on each getPackages call. A response is applied only if the id it captured
     * still equals this value.
     */
    private var packagesRequestId: Int = 0

    /**
     * Built in onViewCreated and shown from onClick.
     */
    private lateinit var popupMenu: PopupMenu
    private lateinit var popupFilter: PopupMenu
    var mContext: Context? = null

    /**
     * Handed to ShipmentTypesBottomSheet so the sheet can show the current choice. It is replaced
     * by the search query list of the body chosen there, which may be null.
     */
    private var shipmentTypeFilterList: ArrayList<SearchQuery>? = arrayListOf()
    /**
     * Read by onScan to know which package receives the scanned invoice number. initData resets it
     * to 0.
     */
    var packageIdForEditInvoice: Long = 0

    /**
     * Holds the search phrase and search queries sent with every list and count request. It is
     * null until the first load or after a reset, and both request methods then create an empty
     * body.
     */
    private var getPackagesRequestBody: GetAdminPackagesRequestBody? = null

    /**
     * Flipped by the archive switch and sent with both the list and the count requests.
     */
    private var isArchived: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot set to false, because the fragment manager adds the returned
        // root to the container itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_admin_shipments,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold it after destruction. Any
        // later use of binding throws.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Holds the context only between onAttach and onDetach. At all other times it is null.
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onResume() {
        super.onResume()
        // Clears the tracking field on every resume, so a barcode typed earlier is not shown
        // again.
        binding.toolbarMain.etTrackBarcode.setText(null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: it creates the selected-count LiveData that the adapter below receives,
        // and it observes that LiveData with the view lifecycle owner.
        initData()

        val imageProfile: ImageView = view.findViewById(R.id.image_bar_profile) as ImageView
        imageProfile.setOnClickListener(this)

        binding.rvShipments.layoutManager = LinearLayoutManager(activity)
        // The adapter starts empty. It receives this fragment twice along with the selected-count
        // LiveData shared with the toolbar counter.
        binding.rvShipments.adapter =
            AdminShipmentsListAdapter(ArrayList(), this, this, selectedItemsCountLiveData)
        binding.rvShipments.addOnScrollListener(this@AdminShipmentsFragment.recyclerViewOnScrollListener)

        // Pull-to-refresh drops the status, the dates, the search body and the shipment types,
        // then reloads page 1. isArchived keeps its value.
        binding.refreshLayoutShipments.setOnRefreshListener {
            currentPageIndex = 1
            (binding.rvShipments.adapter as AdminShipmentsListAdapter).clearList()
            selectedStatus = null
            startDate = null
            endDate = null
            getPackagesRequestBody = null
            shipmentTypeFilterList?.clear()
            getPackages()
        }

        initOnClick()

        // First load: start at page 1 with an empty list.
        currentPageIndex = 1
        (binding.rvShipments.adapter as AdminShipmentsListAdapter).clearList()
        getPackages()
        addTrackShipmentHandler()
        // Both menus report their choices back to this fragment, through logout and the
        // filter-dialog callbacks.
        popupMenu = Helper.createAdminContextMenu(
            requireContext(),
            binding.toolbarMain.buttonOptions,
            this
        )
        popupFilter = Helper.createFilterMenu(
            requireContext(),
            binding.buttonShowStatusSelector,
            this
        )
        Helper.loadCustomerLogo(binding.toolbarMain.imageBarProfile)
    }

    private fun initData() {
        // A status saved in preferences becomes the starting filter. An empty saved value leaves
        // the filter null.
        selectedStatus = null
        if (SharedPreferenceWrapper.filterStatus.isNotEmpty()) {
            selectedStatus = SharedPreferenceWrapper.filterStatus
        }
        selectedItemsCountLiveData = MutableLiveData()
        // Sets the counter text directly to 0, so it reads correctly before the observer delivers
        // its first value.
        selectedItemsCountLiveData.value = 0
        binding.textSelectedShipmentsCount.text =
            selectedItemsCountLiveData.value.toString()
        // Count changes reach the UI through SelectedCountObserver, which is built with this
        // binding. The observation ends with the view lifecycle.
        selectedItemsCountLiveData.observe(viewLifecycleOwner, FunctionObserver(SelectedCountObserver(binding)))
        packageIdForEditInvoice = 0
    }

    private fun addTrackShipmentHandler() {
        // Only the IME Done action is handled. A non-empty barcode is sent to the activity for
        // tracking. The keyboard is hidden and focus cleared even for empty input. Returning true
        // consumes the action, and returning false for other actions leaves them to the default
        // handling.
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { textView, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                        (requireActivity() as JaltaToActivity)
                            .trackAdminShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                    }
                    val inputMethodManager =
                        requireContext().getSystemService(
                            Activity.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        binding.toolbarMain.etTrackBarcode.windowToken,
                        0
                    )
                    binding.toolbarMain.etTrackBarcode.clearFocus()
                    true
                }
                else -> false
            }
        }
    }


    /**
     * Requests the next page when the last loaded row comes into view.
     */
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Reads _binding with a safe call because scroll events can still arrive while the
            // view is being torn down.
            _binding?.let {
                val visibleItemCount = it.rvShipments.layoutManager!!.childCount
                val totalItemCount = it.rvShipments.layoutManager!!.itemCount
                val pastVisibleItems =
                    (it.rvShipments.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()

                // Load the next page once the end of a full list is reached
                if (!isLoading
                    && !isLastPage
                    && visibleItemCount + pastVisibleItems >= totalItemCount
                    && pastVisibleItems >= 0
                    && totalItemCount >= 20
                ) {
                    getPackages()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // Every registered view is non-null, so the id is read without a null check.
        when (view!!.id) {
            R.id.image_notification_bell -> {
                (requireActivity() as JaltaToActivity).getAdminNotifications()
            }
            R.id.button_show_status_selector -> {
                popupFilter.show()
            }
            R.id.image_bar_profile -> {
                openProfileBottomSheet()
            }
            R.id.button_select_all_shipments -> {
                (binding.rvShipments.adapter as AdminShipmentsListAdapter).selectAllShipments()
            }
            R.id.button_cancel_selection -> {
                // Resets the counter before the adapter clears its own selection.
                selectedItemsCountLiveData.value = 0
                (binding.rvShipments.adapter as AdminShipmentsListAdapter).clearSelection()
            }
            R.id.button_show_search_bar -> {
                // Passes the current request body so the search sheet can start from the active
                // search.
                AdminPackageSearchBottomSheet(getPackagesRequestBody, this)
                    .show(
                        requireActivity().supportFragmentManager,
                        AdminPackageSearchBottomSheet::class.qualifiedName
                    )
            }
            R.id.button_date_filter -> {
                // Disables the button for one second so a quick double tap cannot open two date
                // sheets. It is re-enabled through _binding because the view may be gone by then.
                binding.buttonDateFilter.isEnabled = false
                Handler().postDelayed({
                    _binding?.buttonDateFilter?.isEnabled = true
                }, 1000)
                DatePickerBottomSheet(this, startDate, endDate)
                    .show(
                        requireActivity().supportFragmentManager,
                        DatePickerBottomSheet::class.qualifiedName
                    )
            }
            R.id.button_print_selected_awbs -> {
                // With nothing selected, the tap does nothing. Otherwise the confirmation dialog
                // carries a body with the selected ids, and confirmAction later routes PRINT_AWB
                // to callPrintMultipleAWBs.
                if (selectedItemsCountLiveData.value!! > 0) {
                    (requireActivity() as JaltaToActivity)
                        .showConfirmationDialog(
                            getString(R.string.confirmation_print_awb),
                            PrintMultipleAWBsRequestBody(
                                (binding.rvShipments.adapter as
                                        AdminShipmentsListAdapter).getSelectedItemsIds()
                            ),
                            ConfirmationDialogAction.PRINT_AWB,
                            this
                        )
                }
            }
            R.id.button_options -> {
                popupMenu.show()
            }
            R.id.button_change_status -> {
                // Changing status first loads the hubs. The selected packages then go with the hub
                // list to HubsDialogCoroutine.
                callGetHubs((binding.rvShipments.adapter as
                        AdminShipmentsListAdapter).getAllSelectedItems())
            }
            R.id.button_switch_archived_shipments -> {
                // Toggles archived mode and reloads from page 1. All other filters stay as they
                // are.
                isArchived = !isArchived
                refreshCustomerPayments()
            }
        }
    }

    /**
     * Restarts paging with the current filters: page 1, an empty list, then a fresh load.
     */
    private fun refreshCustomerPayments() {
        currentPageIndex = 1
        (binding.rvShipments.adapter as AdminShipmentsListAdapter).clearList()
        getPackages()
    }

    private fun initOnClick() {
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.buttonShowStatusSelector.setOnClickListener(this)
        binding.buttonPrintSelectedAwbs.setOnClickListener(this)
        binding.buttonSelectAllShipments.setOnClickListener(this)
        binding.buttonCancelSelection.setOnClickListener(this)
        binding.buttonShowSearchBar.setOnClickListener(this)
        binding.buttonDateFilter.setOnClickListener(this)
        binding.buttonChangeStatus.setOnClickListener(this)
        binding.buttonSwitchArchivedShipments.setOnClickListener(this)
    }

    /**
     * Loads currentPageIndex for the active filters. The success handler receives only responses
     * from the newest call, and the paging state is updated to match.
     */
    internal fun getPackages() {
        showWaitDialog()
        // The count request is started on its own, before the connectivity check.
        getPackagesCount()
        if (Helper.isInternetAvailable(requireContext())) {
            // Date resolution: the dates stored in SharedPreferenceWrapper are the default, and a
            // non-null startDate or endDate replaces them. Both use DEFAULT_FORMAT, and a date
            // stays null when neither source has a value.
            var pickAStartDate: String? = SharedPreferenceWrapper.pickedStartDate?.format(
                    DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))

            var pickedEndDate: String? = SharedPreferenceWrapper.pickedEndDate?.format(
                    DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))

            startDate?.let {
                pickAStartDate = it.format(
                    DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)
                )
            }

            endDate?.let {
                pickedEndDate = it.format(
                    DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)
                )
            }

            // Makes sure a body exists, so the search phrase and the queries below read from an
            // empty body rather than a missing one.
            if (getPackagesRequestBody == null) {
                getPackagesRequestBody = GetAdminPackagesRequestBody(arrayListOf())
            }
            // Loading page 1 replaces the list, so any selection count from the old rows is reset
            // to 0.
            if (currentPageIndex == 1) {
                selectedItemsCountLiveData.value = 0
            }
            isLoading = true
            // Captures this call's id. A response whose id is older than packagesRequestId is
            // ignored below.
            val requestId = ++packagesRequestId
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // getPackagesRequestBody, selectedStatus, currentPageIndex and isArchived are
                    // read here, inside the coroutine, when it runs.
                    val response = ApiAdapter.adminApiClient.getAdminPackages(
                        getPackagesRequestBody ?: GetAdminPackagesRequestBody(arrayListOf()),
                        pickAStartDate,
                        pickedEndDate,
                        getPackagesRequestBody?.searchPhrase ?: "",
                        selectedStatus,
                        page = currentPageIndex,
                        isArchived = isArchived
                    )
                    // The wait dialog is hidden for every response, including responses from calls
                    // that are no longer the newest.
                    withContext(Dispatchers.Main) { HideWaitDialogAction(this@AdminShipmentsFragment).run() }
                    if (response.isSuccessful && response.body() != null) {
                        val body = response.body() as GetAdminPackagesResponse
                        withContext(Dispatchers.Main) {
                            // Drops the result if a newer getPackages call began after this one.
                            // That happens when a filter changes while a page is loading.
                            if (requestId == packagesRequestId) {
                                // A page shorter than 20 items is the last one
                                if (body.pkgs.size != 20) {
                                    // Example with 45 results: page 1 returns 20 and the index
                                    // becomes 2, page 2 returns 20 and the index becomes 3, page 3
                                    // returns 5. Then isLastPage is set and the index goes back to
                                    // 1 for the next filter change.
                                    currentPageIndex = 1
                                    isLastPage = true
                                } else {
                                    currentPageIndex++
                                    isLastPage = false
                                }
                                // The decoded page is handed to GetPackagesSuccessHandler, which
                                // receives the fragment and the response body.
                                GetPackagesSuccessHandler(this@AdminShipmentsFragment, body).handle()
                            }
                        }
                    } else {
                        // A failed response is shown through its JSON error body. A missing or
                        // unparseable body falls back to the general error action.
                        try {
                            val responseBody = response.errorBody()!!.string()
                            val jsonObject = JSONObject(responseBody)
                            withContext(Dispatchers.Main) {
                                ShowJsonErrorAction(this@AdminShipmentsFragment, jsonObject).run()
                            }
                        } catch (ex: Exception) {
                            withContext(Dispatchers.Main) { ShowGeneralErrorIfAttached(this@AdminShipmentsFragment).run() }
                        }
                    }
                } catch (ex: Exception) {
                    // Thrown exceptions, for example from the network, hide the dialog, get
                    // logged, and are passed to GetPackagesErrorHandler on the main thread.
                    withContext(Dispatchers.Main) { HideWaitDialogAfterFailure(this@AdminShipmentsFragment).run() }
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        GetPackagesErrorHandler(this@AdminShipmentsFragment, ex).handle()
                    }
                }
                // Only the newest call unlocks scrolling. An older call finishing therefore cannot
                // let the scroll listener start a second load while a newer one is still running.
                withContext(Dispatchers.Main) {
                    if (requestId == packagesRequestId) {
                        isLoading = false
                    }
                }
            }
        } else {
            // Offline: the dialog is hidden and a message is shown. isLoading is not touched,
            // because nothing was launched.
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Fetches the total for the same filters and writes it to the total counter. Unlike
     * getPackages, it has no request id check, so the count that arrives last is the one shown.
     */
    private fun getPackagesCount() {
        // Uses the same date resolution as getPackages: stored picked dates, overridden by
        // startDate and endDate.
        var pickAStartDate: String? = SharedPreferenceWrapper.pickedStartDate?.format(
            DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
        var pickedEndDate: String? = SharedPreferenceWrapper.pickedEndDate?.format(
            DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
        startDate?.let {
            pickAStartDate = it.format(
                DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)
            )
        }
        endDate?.let {
            pickedEndDate = it.format(
                DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)
            )
        }
        if (getPackagesRequestBody == null) {
            getPackagesRequestBody = GetAdminPackagesRequestBody(arrayListOf())
        }

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.adminApiClient.getAdminPackagesCount(
                    getPackagesRequestBody ?: GetAdminPackagesRequestBody(arrayListOf()),
                    pickAStartDate,
                    pickedEndDate,
                    getPackagesRequestBody?.searchPhrase ?: "",
                    selectedStatus,
                    page = currentPageIndex,
                    isArchived = isArchived
                )
                if (response.isSuccessful && response.body() != null) {
                    // The count endpoint's body is used as a plain Int and shown as text.
                    val body = response.body() as Int
                    withContext(Dispatchers.Main) {
                        binding.textTotalShipmentsCount.text = body.toString()
                    }
                } else {
                    try {
                        val responseBody = response.errorBody()!!.string()
                        val jsonObject = JSONObject(responseBody)
                        withContext(Dispatchers.Main) {
                            ShowJsonErrorAction(this@AdminShipmentsFragment, jsonObject).run()
                        }
                    } catch (ex: Exception) {
                        withContext(Dispatchers.Main) { ShowGeneralErrorIfAttached(this@AdminShipmentsFragment).run() }
                    }
                }
            } catch (ex: Exception) {
                Helper.logException(ex, Throwable().stackTraceToString())
                // Exceptions are logged and passed to GetPackagesCountErrorHandler. The wait
                // dialog is left to the list request.
                withContext(Dispatchers.Main) { GetPackagesCountErrorHandler(this@AdminShipmentsFragment, ex).handle() }
            }
        }
    }

    /**
     * Same pattern as the methods below: show the wait dialog, then either launch the worker on
     * Dispatchers.IO or, when offline, hide the dialog and show the connectivity error. Callers
     * pass -1 when the package or its id is null.
     */
    private fun callGetPackageById(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            // getPackageByIdWork loads the package for the edit flow.
            GlobalScope.launch(Dispatchers.IO) { getPackageByIdWork(packageId, this@AdminShipmentsFragment) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callGetPackageByIdForClone(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                // loadPackageForClone loads the package for the clone flow.
                loadPackageForClone(packageId) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callGetShipmentByIdToEditInvoice(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                // loadShipmentToEditInvoice loads the shipment whose invoice number will be
                // edited.
                loadShipmentToEditInvoice(packageId) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callGetShipmentByIdToCreatePickupPackage(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                // getShipmentByIdToCreatePickupPackage loads the source shipment for a new pickup
                // package.
                getShipmentByIdToCreatePickupPackage(packageId)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callGetShipmentByIdToCreateSwapPackage(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                // loadShipmentToCreateSwapPackage loads the source shipment for a new swap
                // package.
                loadShipmentToCreateSwapPackage(packageId)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Unlike the other action methods, this one launches without checking connectivity. Failures
     * are left to addShipmentCall.
     */
    internal fun callAddShipment(body: AddShipmentRequestBody) {
        showWaitDialog()
        GlobalScope.launch(Dispatchers.IO) {
            addShipmentCall(this@AdminShipmentsFragment, body)
        }
    }

    private fun callEditInvoice(packageId: Long, invoiceNumber: String) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                // EditInvoiceCoroutine receives the package id and the scanned invoice number from
                // onScan.
                EditInvoiceCoroutine(packageId, invoiceNumber, this@AdminShipmentsFragment).run() }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun sendCodChangeRequest(body: AddCodChangeRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                // Sends the COD change built by the edit-COD dialog.
                sendCodChangeRequestWork(body, this@AdminShipmentsFragment)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callPostponePackage(pkg: Package?, body: PostponePackageRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                // Receives the package together with the postpone body from the postpone dialog.
                callPostponePackageCoroutine(pkg, body)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callDeletePackage(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                // Reached only through confirmAction after the user confirms CANCEL_SHIPMENT.
                deletePackageCall(this@AdminShipmentsFragment, packageId)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callAddNote(packageId: Long, note: String?) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                // The note may be null. It is passed as is to addNoteWork.
                addNoteWork(packageId, note, this@AdminShipmentsFragment)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callSwapSenderAndReceiver(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                // Reached only through confirmAction after the user confirms
                // SWAP_SENDER_AND_RECEIVER.
                swapSenderAndReceiverWork(packageId, this@AdminShipmentsFragment)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callGetShipmentById(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                getShipmentByIdWork(packageId, this@AdminShipmentsFragment)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callPrintMultipleAWBs(body: PrintMultipleAWBsRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                // Reached through confirmAction with the body built from the selected ids.
                printMultipleAWBsWork(body, this@AdminShipmentsFragment)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callResolveFailedShipment(packageId: Long, body: ResolveFailedShipmentRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                resolveFailedShipmentWork(packageId, body, this@AdminShipmentsFragment)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callGetFailureNotes(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                getFailureNotesWork(packageId, this@AdminShipmentsFragment)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Used for both bulk and single-package status changes. The hub list and the packages are
     * passed together to HubsDialogCoroutine on the main thread.
     */
    private fun callGetHubs(pkgs: List<Package?>) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.getHubs()
                    withContext(Dispatchers.Main) { HideWaitDialogAction(this@AdminShipmentsFragment).run() }
                    if (response.isSuccessful && response.body() != null) {
                        val body = response.body() as GetHubsResponse
                        withContext(Dispatchers.Main) {
                            HubsDialogCoroutine(this@AdminShipmentsFragment, body, pkgs).run()
                        }
                    } else {
                        try {
                            val responseBody = response.errorBody()!!.string()
                            val jObjError = JSONObject(responseBody)
                            withContext(Dispatchers.Main) {
                                ShowJsonErrorAction(this@AdminShipmentsFragment, jObjError).run()
                            }
                        } catch (ex: Exception) {
                            withContext(Dispatchers.Main) { ShowGeneralErrorIfAttached(this@AdminShipmentsFragment).run() }
                        }
                    }
                } catch (ex: Exception) {
                    // Exceptions hide the dialog, get logged, and end in showGetHubsError.
                    withContext(Dispatchers.Main) { HideWaitDialogAfterFailure(this@AdminShipmentsFragment).run() }
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showGetHubsError(ex)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Builds a dialog that shows the package details and sends a new COD amount for it.
     */
    internal fun showEditCodDialog(pkg: Package, context: Context) {
        val builder = AlertDialog.Builder(requireContext(), 0)
        val dialogBinding = DataBindingUtil.inflate<DialogEditCodBinding>(
            LayoutInflater.from(context), R.layout.dialog_edit_cod, null, false
        )

        builder.setView(dialogBinding.root)
        val dialog = builder.create()

        // Some rows are assigned more than once below. The last assignment wins, so the
        // created-date row ends up with the value from Helper.formatServerDate.
        dialogBinding.itemDetailShipmentId.textItem.text = pkg.barcode
        dialogBinding.itemDetailCreatedDate.textItem.text = pkg.createdDate
        dialogBinding.textPackageStatus.text = pkg.status
        dialogBinding.itemDetailShipmentId.textItem.typeface =
            Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        dialogBinding.itemDetailShipmentId.textItem.text = pkg.barcode
        // The middle name is included only when it is non-empty. For example, first "A", middle
        // "", last "C" gives "A C".
        dialogBinding.itemDetailReceiverName.textItem.text =
            if (!pkg.receiverMiddleName.isNullOrEmpty()) {
                "${pkg.receiverFirstName} ${pkg.receiverMiddleName} ${pkg.receiverLastName}"
            } else {
                "${pkg.receiverFirstName} ${pkg.receiverLastName}"
            }
        dialogBinding.itemDetailCreatedDate.textItem.text = pkg.createdDate
        dialogBinding.itemDetailCreatedDate.textItem.typeface =
            Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        dialogBinding.itemDetailCreatedDate.textItem.text =
            Helper.formatServerDate(pkg.createdDate, DateFormats.DEFAULT_FORMAT)

        // The location starts as a single line. A tap animates it open, as handled below.
        dialogBinding.itemDetailLocation.textItem.maxLines = 1
        dialogBinding.itemDetailLocation.textItem.text = pkg.destinationAddress?.toStringAddress()
        dialogBinding.itemDetailInvoice.textItem.typeface =
            Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)


        dialogBinding.itemDetailInvoice.textItem.text = pkg.invoiceNumber
        dialogBinding.itemDetailComment.textItem.text = pkg.notes

        // The currency string, a space, then the amount formatted by Helper.format.
        dialogBinding.textPriceAmount.text =
            getString(R.string.currency) +
                    " " +
                    pkg.cost?.let { Helper.format(it) }

        dialogBinding.textCodAmount.text =
            getString(R.string.currency) +
                    " " +
                    pkg.cod?.let { Helper.format(it) }

        // The invoice and comment rows are hidden when their values are null or empty, and shown
        // with the value otherwise.
        if (!pkg.invoiceNumber.isNullOrEmpty()) {
            dialogBinding.itemDetailInvoice.textItem.text = pkg.invoiceNumber
            dialogBinding.itemDetailInvoice.root.visibility = View.VISIBLE
        } else {
            dialogBinding.itemDetailInvoice.root.visibility = View.GONE
        }

        if (!pkg.notes.isNullOrEmpty()) {
            dialogBinding.itemDetailComment.textItem.text = pkg.notes
            dialogBinding.itemDetailComment.root.visibility = View.VISIBLE
        } else {
            dialogBinding.itemDetailComment.root.visibility = View.GONE
        }

        // The comment starts as a single line. A tap animates maxLines up to 25 over 4000 ms,
        // revealing longer text gradually.
        dialogBinding.itemDetailComment.textItem.maxLines = 1

        dialogBinding.itemDetailLocation.textItem.setOnClickListener {
            val animator = ObjectAnimator.ofInt(dialogBinding.itemDetailLocation.textItem,"maxLines",25)
            animator.duration = 4000
            animator.start()
        }

        dialogBinding.itemDetailComment.textItem.setOnClickListener {
            val animator = ObjectAnimator.ofInt(dialogBinding.itemDetailComment.textItem,"maxLines",25)
            animator.duration = 4000
            animator.start()
        }

        dialogBinding.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }


        dialogBinding.buttonSendEditCodRequest.setOnClickListener {
            // Empty input or text that Helper.isDouble rejects shows an error and keeps the dialog
            // open. Valid input closes the dialog and sends pkg.id with the parsed value.
            if (dialogBinding.etCodValue.editText.text.toString().isEmpty() ||
                !Helper.isDouble(dialogBinding.etCodValue.editText.text.toString())) {

                Helper.showErrorMessage(context, getString(R.string.error_insert_cod_amount))
            } else {
                dialog.dismiss()
                sendCodChangeRequest(
                    AddCodChangeRequestBody(
                        pkg.id!!,
                        dialogBinding.etCodValue.editText.text.toString().toDouble()
                    )
                )
            }
        }

        // customerStatusType must be non-null. It chooses the colour of the status tag.
        handleStatusTagColor(pkg.customerStatusType!!, dialogBinding)

        dialog.setCanceledOnTouchOutside(false)
        // A transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Lists the failure messages for a shipment in a RecyclerView inside a dialog. The dialog
     * closes only through the Done button, since outside taps are disabled.
     */
    internal fun showFailedShipmentMessagesDialog(messages: List<FailureResolveMessage>) {
        val builder = AlertDialog.Builder(requireContext(), 0)
        val dialogBinding = DataBindingUtil.inflate<DialogResolveFailedMessagesBinding>(
            LayoutInflater.from(context), R.layout.dialog_resolve_failed_messages, null, false
        )
        builder.setView(dialogBinding.root)
        val dialog = builder.create()

        dialogBinding.rvShipmentItems.layoutManager = LinearLayoutManager(activity)
        dialogBinding.rvShipmentItems.adapter = FailedShipmentMessagesAdapter(messages)

        dialogBinding.buttonDone.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Maps each known status value to a tag colour. A status that matches none of the branches
     * leaves the colour unchanged.
     */
    private fun handleStatusTagColor(status: String, binding: DialogEditCodBinding) {
        when (status) {
            PackageStatus.DELIVERED.value -> Helper.changeShipmentStatusColor(
                requireContext(),
                binding.textPackageStatus,
                R.color.deliveredGreen
            )
            PackageStatus.BEING_PROCESSED.value -> Helper.changeShipmentStatusColor(
                requireContext(),
                binding.textPackageStatus,
                R.color.fontCornflowerBlue)
            PackageStatus.FAILED.value -> Helper.changeShipmentStatusColor(
                requireContext(),
                binding.textPackageStatus,
                R.color.selectedBottomBarItemTint)
            PackageStatus.IN_PROGRESS.value -> Helper.changeShipmentStatusColor(
                requireContext(),
                binding.textPackageStatus,
                R.color.borderCircularProfile)
            PackageStatus.PENDING.value -> Helper.changeShipmentStatusColor(
                requireContext(),
                binding.textPackageStatus,
                R.color.fontDashboardTurquoise
            )
            PackageStatus.POSTPONED.value -> Helper.changeShipmentStatusColor(
                requireContext(),
                binding.textPackageStatus,
                R.color.fontDashboardBlack)
            PackageStatus.RETURNED.value -> Helper.changeShipmentStatusColor(
                requireContext(),
                binding.textPackageStatus,
                R.color.fontDashboardViolet)
            PackageStatus.CANCELLED.value -> Helper.changeShipmentStatusColor(
                requireContext(),
                binding.textPackageStatus,
                R.color.fontDashboardBrown)
        }
    }

    /**
     * Also stops the pull-to-refresh spinner. The try block is there because binding throws once
     * the view has been destroyed, and this can be called from coroutines after that point.
     */
    override fun hideWaitDialog() {
        super.hideWaitDialog()
        try {
            binding.refreshLayoutShipments.isRefreshing = false
        } catch (ex: Exception) {
            Helper.logException(ex, Throwable().stackTraceToString())
        }
    }

    override fun updateSelectedStatuses() {
    }

    /**
     * Casts data back to the type passed when the dialog was opened: a Long for swap and cancel,
     * and a PrintMultipleAWBsRequestBody for printing. Other actions are ignored.
     */
    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        when (action) {
            ConfirmationDialogAction.SWAP_SENDER_AND_RECEIVER -> {
                callSwapSenderAndReceiver(data as Long)
            }
            ConfirmationDialogAction.CANCEL_SHIPMENT -> {
                callDeletePackage(data as Long)
            }
            ConfirmationDialogAction.PRINT_AWB -> {
                callPrintMultipleAWBs(data as PrintMultipleAWBsRequestBody)
            }
            else -> {}
        }
    }

    override fun copyText(text: String) {
        // Copies the given text through Helper with the hosting activity.
        Helper.copyTextToClipboard(requireActivity(), text)
    }

    override fun logout() {
        (requireActivity() as JaltaToActivity).callAdminLogout()
    }

    /**
     * Status filter changed: store it, then reload from page 1 with an empty list.
     */
    override fun updateSelectedAdminStatus(status: String?) {
        currentPageIndex = 1
        (binding.rvShipments.adapter as AdminShipmentsListAdapter).clearList()
        selectedStatus = status
        getPackages()
    }

    override fun updateSelectedAdminShipmentTypes(shipmentTypesFilterBody: GetAdminPackagesRequestBody?) {
        currentPageIndex = 1
        (binding.rvShipments.adapter as AdminShipmentsListAdapter).clearList()
        // The same body supplies both the request filters and the list used to prefill the
        // shipment-type sheet. If the body is null, both become null.
        getPackagesRequestBody = shipmentTypesFilterBody
        shipmentTypeFilterList = shipmentTypesFilterBody?.searchQueryList
        getPackages()
    }

    /**
     * Stores the chosen range, either end of which may be null, then reloads from page 1. These
     * dates take priority over the dates stored in preferences.
     */
    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        currentPageIndex = 1
        (binding.rvShipments.adapter as AdminShipmentsListAdapter).clearList()
        this.startDate = startDate
        this.endDate = endDate
        getPackages()
    }

    override fun onPackageSearch(searchBody: GetAdminPackagesRequestBody?) {
        currentPageIndex = 1
        (binding.rvShipments.adapter as AdminShipmentsListAdapter).clearList()
        // Replaces the whole request body, including any shipment-type queries it held, then
        // reloads.
        getPackagesRequestBody = searchBody
        getPackages()
    }

    override fun showPostponePackageDialog(pkg: Package?) {
        AdminPostponePackageDialog(requireContext(), pkg, this).showDialog()
    }

    override fun editPackage(pkg: Package?) {
        // A null package or id becomes -1 before the request.
        callGetPackageById(pkg?.id ?: -1)
    }

    override fun createPickupShipment(packageId: Long?) {
        callGetShipmentByIdToCreatePickupPackage(packageId ?: -1)
    }

    override fun createSwapShipment(packageId: Long?) {
        callGetShipmentByIdToCreateSwapPackage(packageId ?: -1)
    }

    override fun deletePackage(packageId: Long?) {
        var message = getString(R.string.delete_package_confirmation_message)

        // When Helper.companyId equals 279L, a different confirmation message resource is used.
        // The package id, or -1, travels with the dialog to confirmAction.
        if (Helper.companyId == 279L) {
            message = getString(R.string.delete_package_confirmation_message_yaqout)
        }
        (requireActivity() as JaltaToActivity)
            .showConfirmationDialog(
                message,
                packageId ?: -1,
                ConfirmationDialogAction.CANCEL_SHIPMENT,
                this
            )
    }

    override fun postponePackage(pkg: Package?, body: PostponePackageRequestBody) {
        callPostponePackage(pkg, body)
    }

    override fun trackPackage(pkg: Package?) {
        (requireActivity() as JaltaToActivity).trackAdminShipment(pkg?.barcode ?: "")
    }

    override fun showAddNoteDialog(pkg: Package?) {
        AddNoteDialog(requireContext(), pkg, this).showDialog()
    }

    override fun addNote(pkg: Package?, note: String?) {
        callAddNote(pkg?.id ?: -1, note)
    }

    override fun swapSenderAndReceiver(pkg: Package?) {
        var message = getString(R.string.are_you_sure_you_want_to_swap_sender_and_receiver)

        // The same companyId check as in deletePackage selects an alternative message resource.
        if (Helper.companyId == 279L) {
            message = getString(R.string.are_you_sure_you_want_to_swap_sender_and_receiver_yaqout)
        }

        (requireActivity() as JaltaToActivity)
            .showConfirmationDialog(
                message,
                pkg?.id ?: -1,
                ConfirmationDialogAction.SWAP_SENDER_AND_RECEIVER,
                this
            )
    }

    override fun changeStatus(pkg: Package?) {
        // A single package is wrapped in a list so it takes the same hub-loading path as a bulk
        // status change.
        callGetHubs(arrayListOf(pkg))
    }

    /**
     * Resets the status, the dates and the request body, then reloads page 1. Unlike
     * pull-to-refresh, it keeps shipmentTypeFilterList.
     */
    override fun updatePackages() {
        currentPageIndex = 1
        (binding.rvShipments.adapter as AdminShipmentsListAdapter).clearList()
        selectedStatus = null
        startDate = null
        endDate = null
        getPackagesRequestBody = null
        getPackages()
    }

    override fun editInvoiceNumber(packageId: Long) {
        callGetShipmentByIdToEditInvoice(packageId)
    }

    override fun cloneShipment(pkg: Package?) {
        callGetPackageByIdForClone(pkg?.id ?: -1)
    }

    override fun openStatusFilterDialog() {
        // The sheet opens with the current status so it can show that status as selected.
        AdminShipmentStatusBottomSheet(this, selectedStatus)
            .show(
                requireActivity().supportFragmentManager,
                ShipmentStatusBottomSheet::class.qualifiedName
            )
    }

    override fun openShipmentTypeFilterDialog() {
        // The sheet opens with the current shipment-type list. The third argument is true.
        ShipmentTypesBottomSheet(this, shipmentTypeFilterList, true)
            .show(
                requireActivity().supportFragmentManager,
                ShipmentStatusBottomSheet::class.qualifiedName
            )
    }

    /**
     * The scanned value becomes the new invoice number for packageIdForEditInvoice, and viewTag is
     * not used. The host must be an AdminMainActivity for the following cast.
     */
    override fun onScan(scannedValue: String, viewTag: Int) {
        callEditInvoice(packageIdForEditInvoice, scannedValue)
        (requireActivity() as AdminMainActivity).bottomNavForEdit(true)
    }

}
