/*
 * Shows the signed-in customer's shipments as a paged list and lets the user filter, search,
 * select, print and act on single shipments. Filter, date, search, archive and refresh actions all
 * follow the same path: set currentPageIndex to 1, clear the adapter, then call getPackages.
 * getPackages builds the request, runs it on an IO coroutine and hands the result to
 * onPackagesLoaded on the main thread. Row context-menu callbacks from ShipmentsListAdapter go to
 * call* wrappers, and each launches a coroutine helper. The paging fields (currentPageIndex,
 * isLoading, isLastPage, packagesRequestId) are shared by the scroll listener and getPackages, and
 * initData must run before the adapter is built.
 */
package com.jaltato.customer.ui.customer.shipments

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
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
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddCodChangeRequestBody
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.ApproveDraftPackageRequestBody
import com.jaltato.customer.api.requests.GetAdminPackagesRequestBody
import com.jaltato.customer.api.requests.GetPackagesRequestBody
import com.jaltato.customer.api.requests.PrintMultipleAWBsRequestBody
import com.jaltato.customer.api.requests.ResolveFailedShipmentRequestBody
import com.jaltato.customer.data.model.FailureResolveMessage
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.SearchQuery
import com.jaltato.customer.databinding.DialogEditCodBinding
import com.jaltato.customer.databinding.DialogResolveFailedMessagesBinding
import com.jaltato.customer.databinding.DialogResolveFailedShipmentBinding
import com.jaltato.customer.databinding.FragmentShipmentsBinding
import com.jaltato.customer.ui.bottomSheets.AdminPackageSearchBottomSheet
import com.jaltato.customer.ui.bottomSheets.CustomerPackageSearchBottomSheet
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.PackageSearchListener
import com.jaltato.customer.ui.bottomSheets.ShipmentStatusBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentTypesBottomSheet
import com.jaltato.customer.ui.customer.calculator.CalculatorActivity
import com.jaltato.customer.ui.customer.fulfillmentCenter.FulfillmentCenterActivity
import com.jaltato.customer.ui.customer.payments.CustomerPaymentsActivity
import com.jaltato.customer.ui.customer.wallet.CustomerWalletActivity
import com.jaltato.customer.ui.shared.dialogs.AddNoteDialog
import com.jaltato.customer.ui.shared.dialogs.AskForDriverDialog
import com.jaltato.customer.utils.AppFonts
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.FilterMenuListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.MainContextMenuListener
import com.jaltato.customer.utils.PackageStatus
import com.jaltato.customer.utils.PrintMenuListener
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.TextCopyListener
import com.jaltato.customer.utils.interfaces.AddNoteDialogListener
import com.jaltato.customer.utils.interfaces.DatePickerListener
import com.jaltato.customer.utils.interfaces.UpdateShipmentListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Serves as the listener for clicks, adapter context-menu actions, popup menus, bottom sheets,
 * dialogs and barcode scans. All of these callbacks therefore arrive in methods of this one class
 * and share the paging and filter fields declared below.
 */
class ShipmentsFragment : JaltaToFragment(),
    View.OnClickListener,
    ShipmentContextMenuListener,
    TextCopyListener,
    ConfirmationDialogActionListener,
    MainContextMenuListener,
    FilterMenuListener,
    PrintMenuListener,
    StatusFilterChangeListener,
    DatePickerListener,
    PackageSearchListener,
    AddNoteDialogListener,
    UpdateShipmentListener,
    BarcodeScanListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Code that may run after the view is gone,
     * such as the delayed re-enable and the scroll listener, reads this nullable field instead of
     * binding.
     */
    private var _binding: FragmentShipmentsBinding? = null
    /**
     * Because of the !!, this throws NullPointerException before onCreateView and after
     * onDestroyView. hideWaitDialog catches that case, since coroutine results can arrive after
     * the view is destroyed.
     */
    internal val binding get() = _binding!!
    /**
     * Built lazily from statusFilterList and shipmentTypeFilterList by getPackages or
     * onPackageSearch, and it also carries the search phrase and query list. Pull-to-refresh sets
     * it to null so the next load rebuilds it without any search. onClick hands it to the customer
     * search sheet.
     */
    private var getPackagesRequestBody: GetPackagesRequestBody? = null
    /**
     * The page number the next getPackages call asks for. After each current response it becomes
     * the following page, or 1 once the server total shows the last page was reached. Every
     * filter, date, search or archive change sets it back to 1.
     */
    var currentPageIndex = 1
    /**
     * True while a page request is in flight. The scroll listener refuses to start another page
     * while it is set, so one scroll gesture doesn't fire several requests.
     */
    private var isLoading = false
    /**
     * Incremented on each getPackages call. A response whose captured id no longer matches is
     * ignored, so a slow answer for old filters cannot overwrite the list loaded for new ones.
     */
    private var packagesRequestId = 0
    /**
     * Set when the server total shows no further pages. Scroll paging stays blocked until a later
     * current response clears it.
     */
    private var isLastPage = false
    /**
     * Turned on in initData for the listed company ids. The flag is then passed to the list
     * adapter and the status filter sheet.
     */
    private var isYaqout = false
    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * The statuses sent to the server. initData seeds it with the status stored in shared
     * preferences, or ALL when none is stored. The same list instance is handed to the status
     * sheet and to the request body.
     */
    val statusFilterList: ArrayList<String> = ArrayList()
    private val shipmentTypeFilterList: ArrayList<SearchQuery> = ArrayList()
    /**
     * The number of selected rows. The adapter receives this LiveData and changes it. The print
     * and approve actions act only when it is above 0, and cancel selection and the first-page
     * load set it back to 0.
     */
    lateinit var selectedItemsCountLiveData: MutableLiveData<Int>
    /**
     * A date picked in this fragment. When non-null it takes priority over the matching date saved
     * in shared preferences. Pull-to-refresh sets it back to null.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    private val customerInfo = SharedPreferenceWrapper.getCustomerInfo()
    /**
     * allPackagesList is the list updateShipment edits in place. Every reload and every onResume
     * sets it to null, and while it is null updateShipment does nothing.
     */
    var packagesList: ArrayList<Package>? = null
    var allPackagesList: ArrayList<Package>? = null
    /**
     * Sent with each page request. It is flipped by the archived-shipments switch, and the list is
     * then reloaded from page 1.
     */
    private var isArchived: Boolean = false
    /**
     * The package id onScan sends with the scanned invoice number. initData resets it to 0, so a
     * scan only targets a real package after something assigns this field.
     */
    var packageIdForEditInvoice: Long = 0

    /**
     * The three popups are created at the end of onViewCreated. popupMenu and popupPrint are both
     * anchored on the toolbar options button, and popupFilter on the status selector button.
     */
    private lateinit var popupMenu: PopupMenu
    private lateinit var popupFilter: PopupMenu
    private lateinit var popupPrint: PopupMenu


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_shipments, container, false
        )
        // Looks up the bottom navigation in the host activity's layout, so the host activity must
        // contain a view with this id.
        bottomNavigationView = requireActivity().findViewById(R.id.bottom_nav)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is not held while the fragment object lives
        // on.
        _binding = null
    }

    /**
     * Holds the context from onAttach until onDetach, and is null outside that window.
     */
    var mContext: Context? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onResume() {
        super.onResume()
        // Each time the fragment resumes, this clears any tracking number typed earlier and drops
        // allPackagesList. Edits reported to updateShipment are then ignored until the list is
        // assigned again.
        binding.toolbarMain.etTrackBarcode.text = null
        allPackagesList = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the adapter below is created, because it initializes the lateinit
        // selectedItemsCountLiveData and sets isYaqout, and both are passed to the adapter
        // constructor.
        initData()

        view.findViewById<ImageView>(R.id.image_bar_profile).setOnClickListener(this)

        binding.rvShipments.run {
            layoutManager = LinearLayoutManager(activity)
            // The adapter starts empty. getPackages fills it page by page, and this fragment
            // receives its row actions and text-copy requests.
            adapter = ShipmentsListAdapter(
                ArrayList(),
                this@ShipmentsFragment,
                this@ShipmentsFragment,
                selectedItemsCountLiveData,
                isYaqout
            )
            // Drives paging. Its onScrolled starts the next page request near the end of the list.
            addOnScrollListener(recyclerViewOnScrollListener)
        }

        // Pull-to-refresh resets the page, the selection-driving list, the status filter (to ALL),
        // the shipment types, both dates and the request body, then reloads page 1.
        binding.refreshLayoutShipments.setOnRefreshListener {
            currentPageIndex = 1

            (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()

            // reset status to all
            statusFilterList.clear()
            // The refresh always returns to ALL, even when initData had seeded the list from a
            // stored status.
            statusFilterList.add(PackageStatus.ALL.value)
            shipmentTypeFilterList?.clear()

            startDate = null
            endDate = null
            // Nulling the body makes getPackages rebuild it from the current lists, which also
            // drops any search phrase and search query list.
            getPackagesRequestBody = null

            allPackagesList = null
            getPackages()
            // Re-applies the draft-approval button visibility after the refresh.
            initUI()
        }
        // Wires every toolbar and list button to onClick. The profile image is registered twice,
        // once above by id and once here through the binding, and both point to the same handler.
        initOnClick()
        initUI()

        // First load: starts from page 1 with an empty adapter.
        currentPageIndex = 1
        (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
        getPackages()

        addTrackShipmentHandler()

        // Helper builds each popup with this fragment as its listener, so menu choices come back
        // through MainContextMenuListener, FilterMenuListener and PrintMenuListener.
        popupMenu = Helper.createContextMenu(requireContext(), binding.toolbarMain.buttonOptions, this)
        popupFilter = Helper.createFilterMenu(requireContext(), binding.buttonShowStatusSelector, this)
        popupPrint = Helper.createPrintMenu(requireContext(), binding.toolbarMain.buttonOptions, this)
        Helper.loadCustomerLogo(binding.toolbarMain.imageBarProfile)
    }

    /**
     * Prepares the filter and selection state. It reads binding and viewLifecycleOwner, so it can
     * only run once the view exists, as it does from onViewCreated.
     */
    private fun initData() {
        statusFilterList.clear()
        // A non-empty status stored in shared preferences replaces the default ALL filter for the
        // first load.
        val statusFromMarketers = SharedPreferenceWrapper.getFilterStatus()
        if (statusFromMarketers.isEmpty()) {
            statusFilterList.add(PackageStatus.ALL.value)
        } else {
            statusFilterList.add(statusFromMarketers)
        }
        // A fresh LiveData is created for each view. It starts at 0 and the counter text shows 0
        // until the observer updates it.
        selectedItemsCountLiveData = MutableLiveData()
        selectedItemsCountLiveData.value = 0
        binding.textSelectedShipmentsCount.text = selectedItemsCountLiveData.value.toString()
        // Observed with the fragment's view as lifecycle owner.
        selectedItemsCountLiveData.observe(viewLifecycleOwner, initDataObserver(binding, this))


        // these companies get their own shipments title and track hint
        if (Helper.companyId == 279L || Helper.companyId == 240L) {
            // Besides the title and hint change below, this flag changes which statuses the status
            // sheet offers and how the adapter renders rows.
            isYaqout = true
            binding.titleShipments.text = this.getString(R.string.title_shipments_sprint)
            binding.toolbarMain.etTrackBarcode.hint = this.getString(R.string.hint_login_track_sprint)
        }

        // Clears any package id left over from an earlier view, so onScan does not reuse it.
        packageIdForEditInvoice = 0
    }

    /**
     * Only ever hides the button. It stays visible when customerInfo is null or the flag is true,
     * because the check is for exactly false.
     */
    private fun initUI() {
        // Hide buttons if feature is not enabled
        if (customerInfo?.isAddDraftPackages == false) {
            binding.buttonApproveDraftPackages.visibility = View.GONE
        }
    }

    private fun addTrackShipmentHandler() {
        // Handles the keyboard action on the tracking field. Returning false for other actions
        // leaves them to the default editor handling.
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            // Only the Done action is handled. An empty field skips the tracking call but still
            // hides the keyboard and clears focus.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    (requireActivity() as JaltaToActivity).trackShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                }
                // Hides the soft keyboard using the field's window token, then drops focus so the
                // cursor leaves the toolbar field.
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.toolbarMain.etTrackBarcode.clearFocus()

                handled = true
            }
            handled
        }
    }

    /**
     * The !! throws if a null view is passed. Ids not listed in the when are ignored.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.button_switch_archived_shipments_customer -> {
                // Flips between archived and active shipments, then reloads page 1 with the new
                // flag.
                isArchived = !isArchived
                refreshCustomerPayments()
            }

            R.id.button_show_search_bar -> {
                // The sheet receives the current request body, and the search it returns comes
                // back through onPackageSearch.
                CustomerPackageSearchBottomSheet(getPackagesRequestBody, this).show(
                    requireActivity().supportFragmentManager, AdminPackageSearchBottomSheet::class.qualifiedName
                )
            }

            R.id.button_cancel_selection -> {
                // Resets the counter before clearing the adapter's selection, so the counter text
                // and the action buttons update at once.
                selectedItemsCountLiveData.value = 0
                (binding.rvShipments.adapter as ShipmentsListAdapter).clearSelection()
            }

            R.id.button_select_all_shipments -> {
                (binding.rvShipments.adapter as ShipmentsListAdapter).selectAllShipments()
            }

            R.id.button_show_status_selector -> {
                popupFilter.show()
            }

            R.id.button_date_filter -> {
                // Disables the button for one second so a quick double tap can't stack two date
                // sheets. The re-enable goes through _binding because the view may be destroyed by
                // then.
                binding.buttonDateFilter.isEnabled = false
                Handler().postDelayed({
                    _binding?.buttonDateFilter?.isEnabled = true
                }, 1000)
                // The sheet opens with the current start and end dates and reports the new range
                // through onDateSelected.
                DatePickerBottomSheet(this, startDate, endDate).show(
                    requireActivity().supportFragmentManager, DatePickerBottomSheet::class.qualifiedName
                )
            }

            R.id.button_options -> {
                popupMenu.show()
            }

            R.id.button_print_selected_awbs -> {
                // For this one company id the print button offers the print popup, which leads to
                // print or externalPrint. All other companies print the selected AWBs directly.
                if (Helper.companyId == 409L) {
                    popupPrint.show()
                } else {
                    // The !! relies on initData having set the value, which it does with 0. With
                    // nothing selected the tap does nothing.
                    if (selectedItemsCountLiveData.value!! > 0) {
                        val printMultipleAWBsRequestBody = PrintMultipleAWBsRequestBody(
                            (binding.rvShipments.adapter as ShipmentsListAdapter).getAllSelectedItems()
                        )
                        callPrintMultipleAWBs(printMultipleAWBsRequestBody)
                    }
                }
            }

            R.id.button_approve_draft_packages -> {
                // Approves every selected draft package in one request, and does nothing when the
                // selection count is 0.
                if (selectedItemsCountLiveData.value!! > 0) {
                    val approveDraftPackageRequestBody = ApproveDraftPackageRequestBody(
                        (binding.rvShipments.adapter as ShipmentsListAdapter).getAllSelectedItems()
                    )
                    callApproveDraftPackage(approveDraftPackageRequestBody)
                }
            }

            R.id.image_bar_profile -> openProfileBottomSheet()
            // Both toolbar icons hand off to the host activity or the profile sheet. The cast
            // requires the host to be a JaltaToActivity.
            R.id.image_notification_bell -> (requireActivity() as JaltaToActivity).getNotifications()
        }
    }

    /**
     * Despite its name, this reloads the shipment list from page 1, using the isArchived value
     * just toggled in onClick.
     */
    private fun refreshCustomerPayments() {
        currentPageIndex = 1
        (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()

        allPackagesList = null
        getPackages()
    }

    /**
     * Every button here routes to onClick. initUI may hide the approve button but leaves its
     * listener set.
     */
    private fun initOnClick() {
        binding.run {
            toolbarMain.imageBarProfile.setOnClickListener(this@ShipmentsFragment)
            toolbarMain.imageNotificationBell.setOnClickListener(this@ShipmentsFragment)
            toolbarMain.buttonOptions.setOnClickListener(this@ShipmentsFragment)
            buttonShowStatusSelector.setOnClickListener(this@ShipmentsFragment)
            buttonPrintSelectedAwbs.setOnClickListener(this@ShipmentsFragment)
            buttonSelectAllShipments.setOnClickListener(this@ShipmentsFragment)
            buttonCancelSelection.setOnClickListener(this@ShipmentsFragment)
            buttonShowSearchBar.setOnClickListener(this@ShipmentsFragment)
            buttonDateFilter.setOnClickListener(this@ShipmentsFragment)
            buttonApproveDraftPackages.setOnClickListener(this@ShipmentsFragment)
            buttonSwitchArchivedShipmentsCustomer.setOnClickListener(this@ShipmentsFragment)
        }
    }

    /**
     * Decides when to fetch the next page. It reads only layout-manager counts, so it works no
     * matter which adapter data is shown.
     */
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Scroll callbacks can still reach this listener while the view is being torn down, so
            // it works only when the binding still exists.
            _binding?.let {
                val childCount = it.rvShipments.layoutManager!!.childCount
                val itemCount = it.rvShipments.layoutManager!!.itemCount
                val firstVisibleItemPosition =
                    (it.rvShipments.layoutManager!! as LinearLayoutManager).findFirstVisibleItemPosition()

                // check if we reached end
                if (isLoading || isLastPage) {
                    // Returns from onScrolled itself, because let is inline. No request is made
                    // while one is running or after the last page.
                    return
                }
                // check if pagination is required
                if (childCount + firstVisibleItemPosition >= itemCount && firstVisibleItemPosition >= 0
                    && itemCount >= 50
                ) {
                    // Example: with 50 rows loaded, the first visible position at 42 and 8 rows on
                    // screen, 8 + 42 >= 50 and the next page is requested. With fewer than 50 rows
                    // loaded there is only one page, so no request is made.
                    getPackages()
                }
            }
        }
    }

    // get initial data
    fun getPackages() {
        // Loads the page in currentPageIndex, both for the first load and for scroll paging. The
        // wait dialog shows at once, and the internet check below hides it again when offline.
        showWaitDialog()
        // This request's id is captured so the coroutine can later tell whether a newer call
        // replaced it.
        val requestId = ++packagesRequestId

        if (Helper.isInternetAvailable(requireContext())) {

            // Dates saved in shared preferences are formatted with the app's default pattern and
            // used as a fallback. Either may be null, and null is then sent as the date.
            val pickedStartDate =
                SharedPreferenceWrapper.getPickedStartDate()?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
            val pickedEndDate =
                SharedPreferenceWrapper.getPickedEndDate()?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
            var stringStartDate = pickedStartDate
            var stringEndDate = pickedEndDate

            // A date picked in this fragment through onDateSelected overrides the stored one.
            if (this.startDate != null) {
                stringStartDate =
                    startDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
            }
            if (this.endDate != null) {
                stringEndDate =
                    endDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
            }

            // Built only when absent, so a search phrase set by onPackageSearch is kept across
            // page loads.
            if (getPackagesRequestBody == null) {
                getPackagesRequestBody = GetPackagesRequestBody(statusFilterList, shipmentTypeFilterList)
            }

            // A new first page starts with no selection, so the count is set back to 0 before the
            // list refills.
            if (currentPageIndex == 1) {
                selectedItemsCountLiveData.value = 0
            }

            // isLoading is set before the coroutine starts, so scroll events arriving meanwhile
            // are blocked.
            isLoading = true
            // The requested page is captured because currentPageIndex may change before the
            // response arrives, and the paging math below must use the page actually asked for.
            val requestedPageIndex = currentPageIndex

            // The network call runs on the IO dispatcher. Every view update inside switches to
            // Dispatchers.Main with withContext.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The page size of 50 here must match the divisor used in the paging math
                    // below and the 50-row threshold in the scroll listener.
                    val response = ApiAdapter.apiClient.getPackages(
                        getPackagesRequestBody!!,
                        stringStartDate,
                        stringEndDate,
                        getPackagesRequestBody?.searchPhrase,
                        50,
                        requestedPageIndex,
                        isArchived,
                        false
                    )
                    // The wait dialog is hidden before the result is checked, so it also closes
                    // for failed and outdated responses.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    // The !! throws when the call returns a null response. The outer catch then
                    // logs it and shows the exception.
                    if (response!!.isSuccessful && response.body() != null) {
                        val getPackagesResponse = response.body()!!
                        withContext(Dispatchers.Main) {
                            // Only the newest request may move the page index or touch the list.
                            // Older responses are dropped here.
                            if (requestId == packagesRequestId) {
                                // Integer division by the rows fetched so far detects the end.
                                // With 120 records, page 2 gives 120 / 100 = 1, so the next page
                                // is 3. Page 3 gives 120 / 150 = 0, so isLastPage is set and the
                                // index goes back to 1.
                                currentPageIndex =
                                    if (getPackagesResponse.totalRecordsNo / (requestedPageIndex * 50) == 0) {
                                        isLastPage = true
                                        1
                                    } else {
                                        isLastPage = false
                                        requestedPageIndex.inc()
                                    }
                                // Hands the parsed response to onPackagesLoaded, which receives
                                // this fragment.
                                onPackagesLoaded(this@ShipmentsFragment, getPackagesResponse)
                            }
                        }
                    } else {
                        try {
                            // A failed response's error body is parsed as JSON for showJsonError.
                            // A missing body or invalid JSON throws, and showGeneralError is shown
                            // instead.
                            val errorBody = response.errorBody()!!.string()
                            val jsonError = JSONObject(errorBody)
                            withContext(Dispatchers.Main) {
                                showJsonError(jsonError)
                            }
                        } catch (ex: Exception) {
                            withContext(Dispatchers.Main) { showGeneralError() }
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception from the call or its parsing closes the dialog, is logged with
                    // a fresh stack trace, and is shown to the user.
                    withContext(Dispatchers.Main) { hideWaitDialog() }
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) { showException(ex) }
                }

                withContext(Dispatchers.Main) {
                    // Runs after success, failure and exception alike. Only the current request
                    // clears isLoading, so a dropped old response cannot unblock paging while a
                    // newer request is still running.
                    if (requestId == packagesRequestId) isLoading = false
                }
            }

        } else {
            // Offline: nothing is sent. The flags and dialog are reset, and the user is told to
            // check the connection.
            isLoading = false
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * The call* wrappers below share one pattern: show the wait dialog, check connectivity, then
     * run the matching submit helper on a GlobalScope IO coroutine. That coroutine is not
     * cancelled with the fragment. Offline, the dialog is hidden and an error message is shown
     * instead.
     */
    private fun sendCodChangeRequest(body: AddCodChangeRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { submitCodChange(body, this@ShipmentsFragment) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Used both for one row's approve action and for the approve-selected button. The request body
     * carries the list of package ids.
     */
    private fun callApproveDraftPackage(body: ApproveDraftPackageRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { submitApproveDraftPackage(body, this@ShipmentsFragment) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Reuses the draft-approval request body type to send the ids of returned packages to confirm.
     */
    private fun callConfirmReturnedPackage(body: ApproveDraftPackageRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { submitConfirmReturnedPackage(body, this@ShipmentsFragment) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    private fun callPrintAwb(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { submitPrintAwb(packageId, this@ShipmentsFragment) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Runs only after the user accepts the confirmation dialog, through confirmAction.
     */
    private fun callCancelShipment(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { submitCancelShipment(packageId) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * The adapter position is passed on so the edited result can later be merged back into that
     * row by updateShipment.
     */
    private fun callGetShipmentById(packageId: Long, adapterPosition: Int) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                submitGetShipmentById(packageId, adapterPosition)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Delegates to the one-argument lookup for cloning. adapterPosition is accepted but not
     * forwarded.
     */
    private fun callGetShipmentByIdForClone(packageId: Long, adapterPosition: Int) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { callGetShipmentByIdForClone(packageId) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Delegates to the one-argument lookup that prepares a pickup package. adapterPosition is not
     * forwarded.
     */
    private fun callGetShipmentByIdToCreatePickupPackage(packageId: Long, adapterPosition: Int) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { callGetShipmentByIdToCreatePickupPackage(packageId) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Builds a CreateSwapPackageLookup for the package and invokes it at once inside the
     * coroutine.
     */
    private fun callGetShipmentByIdToCreateSwapPackage(packageId: Long, adapterPosition: Int) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { CreateSwapPackageLookup(packageId, this@ShipmentsFragment)() }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Unlike the other wrappers, this one launches without the connectivity check, so offline
     * handling is left to addShipmentCoroutine.
     */
    fun callAddShipment(body: AddShipmentRequestBody) {
        showWaitDialog()
        GlobalScope.launch(Dispatchers.IO) { addShipmentCoroutine(body) }
    }

    /**
     * Fetches the shipment before the invoice number is edited. onScan later sends the scanned
     * value for packageIdForEditInvoice.
     */
    private fun callGetShipmentByIdToEditInvoice(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { submitGetShipmentByIdToEditInvoice(packageId) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Sends the ids of all selected rows to print their AWBs in one request.
     */
    private fun callPrintMultipleAWBs(body: PrintMultipleAWBsRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { submitPrintMultipleAWBs(body, this@ShipmentsFragment) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Same selection as the regular print, but handed to the external-AWB submit helper.
     */
    private fun callPrintMultipleExternalAWBs(body: PrintMultipleAWBsRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { submitPrintMultipleExternalAWBs(body, this@ShipmentsFragment) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * The body carries the resolution note the user typed in showResolveFailedShipmentDialog.
     */
    private fun callResolveFailedShipment(packageId: Long, body: ResolveFailedShipmentRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { submitResolveFailedShipment(packageId, body, this@ShipmentsFragment) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Fetches the failure notes for one package. showFailedShipmentMessagesDialog is the public
     * method that can list such messages.
     */
    private fun callGetFailureNotes(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { submitGetFailureNotes(packageId, this@ShipmentsFragment) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * The note may be null, and addNote passes -1 as the id when the package is null.
     */
    private fun callAddNote(packageId: Long, note: String?) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { submitAddNote(packageId, note, this@ShipmentsFragment) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Sends the scanned invoice number for the package id given by onScan.
     */
    private fun callEditInvoice(packageId: Long, invoiceNumber: String) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { editInvoiceCoroutine(packageId, invoiceNumber, this@ShipmentsFragment) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Builds a read-only summary of the package with a COD input field. It sends a COD change
     * request only when the input parses as a double.
     */
    private fun showEditCodDialog(pkg: Package, context: Context) {
        // Theme 0 makes the builder use the context's default alert dialog theme.
        val builder = AlertDialog.Builder(requireContext(), 0)
        val inflaterCustom = LayoutInflater.from(context)
        val binding: DialogEditCodBinding = DataBindingUtil.inflate(
            inflaterCustom, R.layout.dialog_edit_cod, null, false
        )
        builder.setView(binding.root)
        val finalDialog = builder.create()

        // Several fields are written more than once below. The last assignment wins, so the
        // created date shows the value formatted with DEFAULT_FORMAT.
        binding.itemDetailShipmentId.textItem.text = pkg.barcode
        binding.itemDetailCreatedDate.textItem.text = pkg.createdDate
        binding.textPackageStatus.text = pkg.status

        binding.itemDetailShipmentId.textItem.typeface = Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailShipmentId.textItem.text = pkg.barcode

        // The middle name is included only when it is non-null and non-empty, giving "first last"
        // or "first middle last".
        binding.itemDetailReceiverName.textItem.text =
            if (pkg.receiverMiddleName == null || pkg.receiverMiddleName!!.isEmpty())
                "${pkg.receiverFirstName} ${pkg.receiverLastName}"
            else "${pkg.receiverFirstName} ${pkg.receiverMiddleName} ${pkg.receiverLastName}"

        binding.itemDetailCreatedDate.textItem.text = pkg.createdDate
        binding.itemDetailCreatedDate.textItem.typeface = Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailCreatedDate.textItem.text = Helper.formatServerDate(pkg.createdDate, DateFormats.DEFAULT_FORMAT)

        binding.itemDetailLocation.textItem.maxLines = 1
        binding.itemDetailLocation.textItem.text = pkg.destinationAddress?.toStringAddress()
        binding.itemDetailInvoice.textItem.typeface = Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailInvoice.textItem.text = pkg.invoiceNumber
        binding.itemDetailComment.textItem.text = pkg.notes
        // Without a cost or COD value the text is empty instead of showing just the currency
        // label.
        binding.textPriceAmount.text = pkg.cost?.let { "${getString(R.string.currency)} ${Helper.format(it)}" } ?: ""
        binding.textCodAmount.text = pkg.cod?.let { "${getString(R.string.currency)} ${Helper.format(it)}" } ?: ""

        // Invoice and comment rows are shown only when their text is non-empty, and are otherwise
        // removed from the layout with GONE.
        if (pkg.invoiceNumber != null && pkg.invoiceNumber.toString().isNotEmpty()) {
            binding.itemDetailInvoice.textItem.text = pkg.invoiceNumber
            binding.itemDetailInvoice.root.visibility = View.VISIBLE
        } else {
            binding.itemDetailInvoice.root.visibility = View.GONE
        }

        if (pkg.notes != null && pkg.notes.toString().isNotEmpty()) {
            binding.itemDetailComment.textItem.text = pkg.notes
            binding.itemDetailComment.root.visibility = View.VISIBLE
        } else {
            binding.itemDetailComment.root.visibility = View.GONE
        }

        // The comment starts clipped to one line, like the location. Tapping either row expands
        // it.
        binding.itemDetailComment.textItem.maxLines = 1

        // Animates the TextView's maxLines property from its current value up to 25 over four
        // seconds, revealing a long address gradually.
        binding.itemDetailLocation.textItem.setOnClickListener {
            ObjectAnimator.ofInt(
                binding.itemDetailLocation.textItem,
                "maxLines",
                25
            ).setDuration(4000).start()
        }
        binding.itemDetailComment.textItem.setOnClickListener {
            ObjectAnimator.ofInt(
                binding.itemDetailComment.textItem,
                "maxLines",
                25
            ).setDuration(4000).start()
        }

        binding.buttonCancel.setOnClickListener { finalDialog.dismiss() }

        // Styles the COD input and switches it to currency entry.
        binding.etCodValue.setBorderFillerColor(R.color.c18)
        binding.etCodValue.setCurrency()

        binding.buttonSendEditCodRequest.setOnClickListener {
            // Both checks must pass: a non-empty value that Helper.isDouble accepts. Otherwise the
            // dialog stays open and shows an error.
            if (binding.etCodValue.editText.text.toString().isNotEmpty() && Helper.isDouble(
                    binding.etCodValue.editText.text.toString()
                )
            ) {
                finalDialog.dismiss()
                // The pkg.id!! throws if the package has no id. The dialog is dismissed before the
                // request starts.
                sendCodChangeRequest(
                    AddCodChangeRequestBody(
                        pkg.id!!,
                        binding.etCodValue.editText.text.toString().toDouble()
                    )
                )
            } else {
                Helper.showErrorMessage(context, getString(R.string.error_insert_cod_amount))
            }
        }

        // The !! means a package without customerStatusType throws here, before the dialog is
        // shown.
        val currentStatus = pkg.customerStatusType!!
        handleStatusTagColor(currentStatus, binding)
        finalDialog.setCanceledOnTouchOutside(false)
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        finalDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        finalDialog.show()
    }

    /**
     * Asks for a resolution note and sends it only when it is non-empty.
     */
    private fun showResolveFailedShipmentDialog(packageId: Long) {
        val builder = AlertDialog.Builder(requireContext(), 0)
        val inflaterCustom = LayoutInflater.from(context)
        val binding: DialogResolveFailedShipmentBinding = DataBindingUtil.inflate(
            inflaterCustom, R.layout.dialog_resolve_failed_shipment, null, false
        )
        builder.setView(binding.root)
        val finalDialog = builder.create()

        binding.buttonCancel.setOnClickListener { finalDialog.dismiss() }

        binding.buttonDone.setOnClickListener {
            // Empty input keeps the dialog open with an error. Valid input starts the request
            // first, then dismisses the dialog.
            if (binding.etNotes.text.toString().isNotEmpty()) {
                callResolveFailedShipment(
                    packageId, ResolveFailedShipmentRequestBody(binding.etNotes.text.toString())
                )
                finalDialog.dismiss()
            } else {
                Helper.showErrorMessage(requireContext(), getString(R.string.erroe_please_insert_resolve_message))
            }
        }

        finalDialog.setCanceledOnTouchOutside(false)
        finalDialog.show()
    }

    /**
     * Shows the given failure messages in a list inside a dialog. The caller supplies the
     * messages, and the dialog only displays them and closes.
     */
    fun showFailedShipmentMessagesDialog(messages: List<FailureResolveMessage>) {
        val builder = AlertDialog.Builder(requireContext(), 0)
        val inflaterCustom = LayoutInflater.from(context)
        val binding: DialogResolveFailedMessagesBinding = DataBindingUtil.inflate(
            inflaterCustom, R.layout.dialog_resolve_failed_messages, null, false
        )
        builder.setView(binding.root)
        val finalDialog = builder.create()

        binding.rvShipmentItems.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = FailedShipmentMessagesAdapter(messages)
        }

        binding.buttonDone.setOnClickListener { finalDialog.dismiss() }

        finalDialog.setCanceledOnTouchOutside(false)
        finalDialog.show()
    }

    /**
     * Maps each known package status to a color on the status tag. A status not listed keeps the
     * tag's default color.
     */
    private fun handleStatusTagColor(status: String, binding: DialogEditCodBinding) {
        when (status) {
            PackageStatus.DELIVERED.value -> Helper.changeShipmentStatusColor(
                requireContext(), binding.textPackageStatus, R.color.deliveredGreen
            )
            PackageStatus.BEING_PROCESSED.value -> Helper.changeShipmentStatusColor(
                requireContext(), binding.textPackageStatus, R.color.fontCornflowerBlue
            )
            PackageStatus.FAILED.value -> Helper.changeShipmentStatusColor(
                requireContext(), binding.textPackageStatus, R.color.selectedBottomBarItemTint
            )
            PackageStatus.IN_PROGRESS.value -> Helper.changeShipmentStatusColor(
                requireContext(), binding.textPackageStatus, R.color.borderCircularProfile
            )
            PackageStatus.PENDING.value -> Helper.changeShipmentStatusColor(
                requireContext(), binding.textPackageStatus, R.color.fontDashboardTurquoise
            )
            PackageStatus.POSTPONED.value -> Helper.changeShipmentStatusColor(
                requireContext(), binding.textPackageStatus, R.color.fontDashboardBlack
            )
            PackageStatus.RETURNED.value -> Helper.changeShipmentStatusColor(
                requireContext(), binding.textPackageStatus, R.color.fontDashboardViolet
            )
            PackageStatus.CANCELLED.value -> Helper.changeShipmentStatusColor(
                requireContext(), binding.textPackageStatus, R.color.fontDashboardBrown
            )
            PackageStatus.PARTIALLY_DELIVERED.value -> Helper.changeShipmentStatusColor(
                requireContext(), binding.textPackageStatus, R.color.status_partially_delivered
            )
            PackageStatus.SWAPPED.value -> Helper.changeShipmentStatusColor(
                requireContext(), binding.textPackageStatus, R.color.status_swapped
            )
            PackageStatus.BROUGHT.value -> Helper.changeShipmentStatusColor(
                requireContext(), binding.textPackageStatus, R.color.status_brought
            )
        }
    }

    // context menu actions
    override fun editShipmentCod(pkg: Package, context: Context) {
        // Opens the COD editing dialog for the row's package.
        showEditCodDialog(pkg, context)
    }

    override fun editShipment(packageId: Long, adapterPosition: Int) {
        // Loads the full shipment for editing, keeping the row position for updateShipment.
        callGetShipmentById(packageId, adapterPosition)
    }

    override fun createPickupShipment(packageId: Long, adapterPosition: Int) {
        callGetShipmentByIdToCreatePickupPackage(packageId, adapterPosition)
    }

    override fun createSwapShipment(packageId: Long, adapterPosition: Int) {
        callGetShipmentByIdToCreateSwapPackage(packageId, adapterPosition)
    }

    /**
     * Tracking from a row goes through the same host-activity method as the toolbar tracking
     * field.
     */
    override fun trackShipment(packageId: String) {
        (requireActivity() as JaltaToActivity).trackShipment(packageId)
    }

    override fun resolveFailedShipment(packageId: Long) {
        showResolveFailedShipmentDialog(packageId)
    }

    override fun showFailureNotes(packageId: Long) {
        callGetFailureNotes(packageId)
    }

    override fun approveDraftPackage(packageId: Long?) {
        // A null id is sent as -1 inside a one-element list.
        val approveDraftPackageRequestBody = ApproveDraftPackageRequestBody(arrayListOf(packageId ?: -1L))
        callApproveDraftPackage(approveDraftPackageRequestBody)
    }

    override fun showAddNoteDialog(pkg: Package?) {
        // The dialog reports back through addNote on this fragment.
        AddNoteDialog(requireContext(), pkg, this).showDialog()
    }

    override fun confirmReturnedPackage(pkg: Package?) {
        // A null package is sent with id -1, as in addNote.
        val approveDraftPackageRequestBody = ApproveDraftPackageRequestBody(arrayListOf(pkg?.id ?: -1L))
        callConfirmReturnedPackage(approveDraftPackageRequestBody)
    }

    override fun editInvoiceNumber(packageId: Long) {
        // Starts the invoice edit by first fetching the shipment by id.
        callGetShipmentByIdToEditInvoice(packageId)
    }

    override fun cloneShipment(packageId: Long, adapterPosition: Int) {
        callGetShipmentByIdForClone(packageId, adapterPosition)
    }

    override fun hideWaitDialog() {
        // Also stops the pull-to-refresh spinner. If the view is already destroyed, binding
        // throws, and the exception is only logged.
        super.hideWaitDialog()
        try {
            binding.refreshLayoutShipments.isRefreshing = false
        } catch (ex: Exception) {
            Helper.logException(ex, Throwable().stackTraceToString())
        }
    }

    override fun printAwb(packageId: Long) {
        callPrintAwb(packageId)
    }

    /**
     * Only asks for confirmation, and the index is not used. If the user accepts, the host dialog
     * calls confirmAction with the packageId as data.
     */
    override fun cancelShipment(packageId: Long, index: Int) {
        (requireActivity() as JaltaToActivity).showConfirmationDialog(
            getString(R.string.message_confirm_shipment_delete),
            packageId,
            ConfirmationDialogAction.CANCEL_SHIPMENT,
            this
        )
    }

    /**
     * The action argument is not read, so any confirmation delivered here is handled as a shipment
     * cancel. The cast throws if data is not a Long.
     */
    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        // here data will always be passed as a Long (the packageId)
        callCancelShipment(data as Long)
    }

    override fun copyText(text: String) {
        // Copies the text through Helper, using the activity as the context.
        Helper.copyTextToClipboard(requireActivity(), text)
    }

    // menu actions
    override fun logout() {
        (requireActivity() as JaltaToActivity).callLogout()
    }

    /**
     * The menu actions below each start a separate activity with no extras.
     */
    override fun openPaymentsActivity() {
        startActivity(Intent(requireContext(), CustomerPaymentsActivity::class.java))
    }

    override fun openWalletActivity() {
        startActivity(Intent(requireContext(), CustomerWalletActivity::class.java))
    }

    override fun openCalculatorActivity() {
        startActivity(Intent(requireContext(), CalculatorActivity::class.java))
    }

    /**
     * Reloads from page 1 using whatever statusFilterList holds now. The status sheet was given
     * that same list instance.
     */
    override fun updateSelectedStatuses() {
        currentPageIndex = 1
        (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()

        allPackagesList = null
        getPackages()
    }

    /**
     * Stores the picked range, where either end may be null, so getPackages prefers it over the
     * stored dates. Then reloads from page 1.
     */
    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        currentPageIndex = 1
        (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
        this.startDate = startDate
        this.endDate = endDate

        allPackagesList = null
        getPackages()
    }

    /**
     * Keeps the current status and type filters but replaces the search part of the request, then
     * reloads page 1.
     */
    override fun onPackageSearch(searchBody: GetPackagesRequestBody?) {
        currentPageIndex = 1
        (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
        if (getPackagesRequestBody == null) {
            getPackagesRequestBody =
                GetPackagesRequestBody(statusFilterList, shipmentTypeFilterList)
        }

        // A null searchBody sets both search fields to null, which clears any earlier search.
        getPackagesRequestBody?.searchQueryList = searchBody?.searchQueryList
        getPackagesRequestBody?.searchPhrase = searchBody?.searchPhrase

        allPackagesList = null
        getPackages()
    }

    override fun updateSelectedAdminShipmentTypes(shipmentTypesFilterBody: GetAdminPackagesRequestBody?) {
        // not needed for this class
    }

    override fun updateSelectedAdminStatus(status: String?) {
        // not needed for this class
    }

    override fun addNote(pkg: Package?, note: String?) {
        // A null package is sent with id -1.
        callAddNote(pkg?.id ?: -1L, note)
    }

    override fun openAskForDriverDialog() {
        // The driver request dialog needs only the context and reports nothing back here.
        AskForDriverDialog(requireContext()).showDialog()
    }

    override fun openFulfillmentCenterActivity() {
        // Opens the fulfillment center screen with no extras.
        startActivity(Intent(requireContext(), FulfillmentCenterActivity::class.java))
    }

    /**
     * Merges the edited package into the existing one at the given position.
     * Values missing from the edited package are taken from the existing package.
     */
    override fun updateShipment(adapterPosition: Int, packageToEdit: Package) {
        // Does nothing while allPackagesList is null, which is the case after onResume and after
        // every reload until the list is assigned again.
        allPackagesList?.let {

            // An out-of-range position is ignored, for example a stale row index after the list
            // was reloaded with fewer items.
            if (adapterPosition < 0 || adapterPosition >= it.size) {
                return
            } else {

                val packageFromServer = it[adapterPosition]

                // Each field takes the edited value when it is non-null and otherwise keeps the
                // listed value. For example, an edit with cod null over a listed cod of 25 keeps
                // 25. isSelected and isDeliverToReceivingPoint are always taken from the edited
                // package.
                val packageAfterEdit = Package(
                    id = packageToEdit.id ?: packageFromServer.id,
                    notes = packageToEdit.notes ?: packageFromServer.notes,
                    status = packageToEdit.status ?: packageFromServer.status,
                    customerStatusType = packageToEdit.customerStatusType ?: packageFromServer.customerStatusType,
                    cod = packageToEdit.cod ?: packageFromServer.cod,
                    serviceType = packageToEdit.serviceType ?: packageFromServer.serviceType,
                    serviceTypeId = packageToEdit.serviceTypeId ?: packageFromServer.serviceTypeId,
                    shipmentType = packageToEdit.shipmentType ?: packageFromServer.shipmentType,
                    paymentType = packageToEdit.paymentType ?: packageFromServer.paymentType,
                    isFragile = packageToEdit.isFragile ?: packageFromServer.isFragile,
                    isHazardousMaterial = packageToEdit.isHazardousMaterial ?: packageFromServer.isHazardousMaterial,
                    isNeedPackaging = packageToEdit.isNeedPackaging ?: packageFromServer.isNeedPackaging,
                    weight = packageToEdit.weight ?: packageFromServer.weight,
                    attachmentsCount = packageToEdit.attachmentsCount ?: packageFromServer.attachmentsCount,
                    width = packageToEdit.width ?: packageFromServer.width,
                    length = packageToEdit.length ?: packageFromServer.length,
                    height = packageToEdit.height ?: packageFromServer.height,
                    cost = packageToEdit.cost ?: packageFromServer.cost,
                    invoiceNumber = packageToEdit.invoiceNumber ?: packageFromServer.invoiceNumber,
                    createdDate = packageToEdit.createdDate ?: packageFromServer.createdDate,
                    deliveryDate = packageToEdit.deliveryDate ?: packageFromServer.deliveryDate,
                    barcode = packageToEdit.barcode ?: packageFromServer.barcode,
                    barcodeImage = packageToEdit.barcodeImage ?: packageFromServer.barcodeImage,
                    codBarcode = packageToEdit.codBarcode ?: packageFromServer.codBarcode,
                    codBarcodeImage = packageToEdit.codBarcodeImage ?: packageFromServer.codBarcodeImage,
                    parcelTypeID = packageToEdit.parcelTypeID ?: packageFromServer.parcelTypeID,
                    quantity = packageToEdit.quantity ?: packageFromServer.quantity,
                    originAddress = packageToEdit.originAddress ?: packageFromServer.originAddress,
                    destinationAddress = packageToEdit.destinationAddress ?: packageFromServer.destinationAddress,
                    originAddressID = packageToEdit.originAddressID ?: packageFromServer.originAddressID,
                    destinationAddressID = packageToEdit.destinationAddressID ?: packageFromServer.destinationAddressID,
                    nodes = packageToEdit.nodes ?: packageFromServer.nodes,
                    senderFirstName = packageToEdit.senderFirstName ?: packageFromServer.senderFirstName,
                    senderMiddleName = packageToEdit.senderMiddleName ?: packageFromServer.senderMiddleName,
                    senderLastName = packageToEdit.senderLastName ?: packageFromServer.senderLastName,
                    senderName = packageToEdit.senderName ?: packageFromServer.senderName,
                    senderEmail = packageToEdit.senderEmail ?: packageFromServer.senderEmail,
                    senderPhone = packageToEdit.senderPhone ?: packageFromServer.senderPhone,
                    businessSenderName = packageToEdit.businessSenderName ?: packageFromServer.businessSenderName,
                    senderAuthorizedGovRegistrationNumber = packageToEdit.senderAuthorizedGovRegistrationNumber ?: packageFromServer.senderAuthorizedGovRegistrationNumber,
                    receiverFirstName = packageToEdit.receiverFirstName ?: packageFromServer.receiverFirstName,
                    receiverMiddleName = packageToEdit.receiverMiddleName ?: packageFromServer.receiverMiddleName,
                    receiverLastName = packageToEdit.receiverLastName ?: packageFromServer.receiverLastName,
                    receiverName = packageToEdit.receiverName ?: packageFromServer.receiverName,
                    receiverEmail = packageToEdit.receiverEmail ?: packageFromServer.receiverEmail,
                    receiverPhone = packageToEdit.receiverPhone ?: packageFromServer.receiverPhone,
                    receiverPhone2 = packageToEdit.receiverPhone2 ?: packageFromServer.receiverPhone2,
                    businessReceiverName = packageToEdit.businessReceiverName ?: packageFromServer.businessReceiverName,
                    receiverAuthorizedGovRegistrationNumber = packageToEdit.receiverAuthorizedGovRegistrationNumber ?: packageFromServer.receiverAuthorizedGovRegistrationNumber,
                    customerId = packageToEdit.customerId ?: packageFromServer.customerId,
                    customerName = packageToEdit.customerName ?: packageFromServer.customerName,
                    isShowSenderAddressInReport = packageToEdit.isShowSenderAddressInReport ?: packageFromServer.isShowSenderAddressInReport,
                    isFailed = packageToEdit.isFailed ?: packageFromServer.isFailed,
                    failuresNumber = packageToEdit.failuresNumber ?: packageFromServer.failuresNumber,
                    isFailureResolved = packageToEdit.isFailureResolved ?: packageFromServer.isFailureResolved,
                    toCollectFromReceiver = packageToEdit.toCollectFromReceiver ?: packageFromServer.toCollectFromReceiver,
                    toPayToReceiver = packageToEdit.toPayToReceiver ?: packageFromServer.toPayToReceiver,
                    description = packageToEdit.description ?: packageFromServer.description,
                    customerNotes = packageToEdit.customerNotes ?: packageFromServer.customerNotes,
                    phoneType = packageToEdit.phoneType ?: packageFromServer.phoneType,
                    isReceiverPayCost = packageToEdit.isReceiverPayCost ?: packageFromServer.isReceiverPayCost,
                    attachmentsUrlList = packageToEdit.attachmentsUrlList ?: packageFromServer.attachmentsUrlList,
                    isSelected = packageToEdit.isSelected,
                    expectedDeliveryDate = packageToEdit.expectedDeliveryDate ?: packageFromServer.expectedDeliveryDate,
                    adminNotes = packageToEdit.adminNotes ?: packageFromServer.adminNotes,
                    customer = packageToEdit.customer ?: packageFromServer.customer,
                    isDone = packageToEdit.isDone ?: packageFromServer.isDone,
                    packageContent = packageToEdit.packageContent ?: packageFromServer.packageContent,
                    packageContents = packageToEdit.packageContents ?: packageFromServer.packageContents,
                    serviceTypeColor = packageToEdit.serviceTypeColor ?: packageFromServer.serviceTypeColor,
                    driverPhone = packageToEdit.driverPhone ?: packageFromServer.driverPhone,
                    isReturnedPackageCanBeConfirmed = packageToEdit.isReturnedPackageCanBeConfirmed ?: packageFromServer.isReturnedPackageCanBeConfirmed,
                    postponedDeliveryDate = packageToEdit.postponedDeliveryDate ?: packageFromServer.postponedDeliveryDate,
                    integrationSource = packageToEdit.integrationSource ?: packageFromServer.integrationSource,
                    packageItemsToDeliverList = packageToEdit.packageItemsToDeliverList ?: packageFromServer.packageItemsToDeliverList,
                    isInsured = packageToEdit.isInsured ?: packageFromServer.isInsured,
                    insuranceFee = packageToEdit.insuranceFee ?: packageFromServer.insuranceFee,
                    additionalCodFee = packageToEdit.additionalCodFee ?: packageFromServer.additionalCodFee,
                    firstPickupDate = packageToEdit.firstPickupDate ?: packageFromServer.firstPickupDate,
                    isDeliverToReceivingPoint = packageToEdit.isDeliverToReceivingPoint
                )

                // The merged package replaces the entry in allPackagesList. The adapter gets the
                // item, the whole list and a change notice for that row, then the list scrolls to
                // it.
                it[adapterPosition] = packageAfterEdit
                (binding.rvShipments.adapter as ShipmentsListAdapter).updateItemAtPosition(adapterPosition, packageAfterEdit)
                (binding.rvShipments.adapter as ShipmentsListAdapter).update(it)
                (binding.rvShipments.adapter as ShipmentsListAdapter).notifyItemChanged(adapterPosition)
                binding.rvShipments.scrollToPosition(adapterPosition)
            }
        }
    }

    /**
     * The sheet edits the status list shared with this fragment and reports back through
     * updateSelectedStatuses.
     */
    override fun openStatusFilterDialog() {
        ShipmentStatusBottomSheet(this, statusFilterList, isYaqout).show(
            requireActivity().supportFragmentManager, ShipmentStatusBottomSheet::class.qualifiedName
        )
    }

    /**
     * The sheet receives the shared shipment type list to edit. It is shown under the status
     * sheet's tag.
     */
    override fun openShipmentTypeFilterDialog() {
        ShipmentTypesBottomSheet(this, shipmentTypeFilterList).show(
            requireActivity().supportFragmentManager, ShipmentStatusBottomSheet::class.qualifiedName
        )
    }

    override fun print() {
        // Print option from the print popup. It sends the selected ids, and does nothing when the
        // selection count is 0.
        if (selectedItemsCountLiveData.value!! > 0) {
            val printMultipleAWBsRequestBody = PrintMultipleAWBsRequestBody(
                (binding.rvShipments.adapter as ShipmentsListAdapter).getAllSelectedItems()
            )
            callPrintMultipleAWBs(printMultipleAWBsRequestBody)
        }
    }

    override fun externalPrint() {
        // External print option from the print popup. It uses the same selection guard and ids as
        // print.
        if (selectedItemsCountLiveData.value!! > 0) {
            val printMultipleAWBsRequestBody = PrintMultipleAWBsRequestBody(
                (binding.rvShipments.adapter as ShipmentsListAdapter).getAllSelectedItems()
            )
            callPrintMultipleExternalAWBs(printMultipleAWBsRequestBody)
        }
    }

    override fun onScan(scannedValue: String, viewTag: Int) {
        // Sends the scanned value as the invoice number for packageIdForEditInvoice, then asks the
        // main activity to change the bottom navigation for edit mode. The cast requires the host
        // to be MainActivity.
        callEditInvoice(packageIdForEditInvoice, scannedValue)
        (requireActivity() as MainActivity).bottomNavForEdit(true)
    }
}
