/*
 * Shows a paged list of COD report packages for one of five report types, along with cost and COD
 * sums for the selected type. The left and right arrows and the dots indicator choose the type.
 * Every reload resets currentPageIndex, clears the adapter and then calls getCodReports for a
 * 50-item page and getHeaderValues for the sums; the scroll listener calls both again to append
 * the next page. The filters are shared fragment state: startDate and endDate override the dates
 * stored in SharedPreferenceWrapper, and searchPhrase goes with each list, sum and export request.
 * Requests run on GlobalScope IO coroutines and switch to Main for UI work, checking _binding or
 * mContext first because the view or context may be gone by then.
 */
package com.jaltato.customer.ui.customer.reports

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.TextView.OnEditorActionListener
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.HeaderSum
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.databinding.FragmentReportsBinding
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.customer.calculator.CalculatorActivity
import com.jaltato.customer.ui.customer.fulfillmentCenter.FulfillmentCenterActivity
import com.jaltato.customer.ui.customer.payments.CustomerPaymentsActivity
import com.jaltato.customer.ui.customer.wallet.CustomerWalletActivity
import com.jaltato.customer.ui.shared.dialogs.AskForDriverDialog
import com.jaltato.customer.utils.CODTypes
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.MainContextMenuListener
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.TextCopyListener
import com.jaltato.customer.utils.interfaces.DatePickerListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Passes itself as the listener to the adapter, the options popup menu and DatePickerBottomSheet,
 * so their callbacks land in the overrides near the end of the class.
 */
class ReportsFragment : JaltaToFragment(),
    View.OnClickListener, TextCopyListener,
    MainContextMenuListener, DatePickerListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentReportsBinding? = null
    /**
     * Throws if read outside that window, which is why coroutine callbacks check _binding or go
     * through hideWaitDialog's catch.
     */
    private val binding get() = _binding!!
    /**
     * Set only by onDateSelected and cleared by pull-to-refresh; when non-null, each one replaces
     * the matching stored picked date in list and sum requests.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * One entry per report type, indexed by currentPage; stays null until the first successful sum
     * response, and the arrow buttons do nothing while it is null.
     */
    private var headerValues: ArrayList<HeaderSum>? = null
    /**
     * Together with isLoading, this decides whether the scroll listener may request another page.
     */
    var isLastPage: Boolean = false
    var isLoading: Boolean = false
    /**
     * Incremented on the main thread for each list request, so a coroutine can tell whether its
     * response is still the latest.
     */
    private var reportsRequestId: Int = 0
    /**
     * Set in onAttach and cleared in onDetach; background callbacks show errors only while it is
     * non-null.
     */
    var mContext: Context? = null
    private lateinit var popupMenu: PopupMenu

    /**
     * Loads the next page when the list is scrolled to its end, as long as no load is running and
     * the last page has not been reached.
     */
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int, dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = binding.rvReportPackages.layoutManager!!.childCount
            val totalItemCount = binding.rvReportPackages.layoutManager!!.itemCount
            val firstVisibleItemPosition = (binding.rvReportPackages.layoutManager!! as LinearLayoutManager)
                .findFirstVisibleItemPosition()

            if (!isLoading && !isLastPage) {
                // Example: with 50 items loaded, 8 children visible and the first visible at
                // position 42, 8 + 42 = 50 ≥ 50, so the next page loads. A list under 50 items
                // never pages, because it cannot be more than one page.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0
                    && totalItemCount >= 50
                ) {
                    // Sums are fetched again together with each appended page.
                    getCodReports()
                    getHeaderValues()
                }
            }
        }
    }

    /**
     * Index of the current report type, from 0 to pagesCount - 1, into both reportTypesList and
     * headerValues; onViewCreated reads it again from preferences.
     */
    private var currentPage = SharedPreferenceWrapper.reportsIndex
    /**
     * Number of report types the arrows can move through; right arrow stops at index 4.
     */
    private val pagesCount = 5
    var reportTypesList = arrayListOf<Lookup>()
    /**
     * 1-based server page number of the next list page to request; getCodReports advances it on
     * each successful response.
     */
    var currentPageIndex = 1
    /**
     * Empty means no search filter; set only through the search field and cleared by cancel or
     * refresh.
     */
    var searchPhrase = ""
    /**
     * Read once when the fragment is constructed.
     */
    val customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.customerInfo

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reports, container, false)

        return binding.root
    }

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
        // Clears any barcode left in the tracking field each time the fragment returns to the
        // foreground.
        binding.toolbarMain.etTrackBarcode.setText(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize Views
        initOnClick()
        addSearchReportsHandler()

        // Rebuilt on every view creation, so the label replacement below is applied to a fresh
        // list each time.
        reportTypesList = Helper.getReportTypes(requireContext())

        // These companies use the sprint wording for tracking and future COD
        if (Helper.companyId == 279L
            || Helper.companyId == 240L) {

            binding.toolbarMain.etTrackBarcode.hint = getString(R.string.hint_login_track_sprint)

            // Swaps only the displayed label of the future-COD entry; the key stays the same, so
            // requests for that type do not change.
            reportTypesList[reportTypesList.indexOf(Lookup(
                CODTypes.FUTURE.value,
                getString(R.string.cod_type_future))
            )] = Lookup(
                CODTypes.FUTURE.value,
                getString(R.string.cod_type_future_sprint))
        }

        // Uses the currentPage read when the field was initialised; it is set again from
        // preferences a few lines below and the header is refreshed after that.
        binding.textReportTypeHeader.text = reportTypesList[currentPage].value

        // Initialize Packages RecyclerView
        binding.rvReportPackages.layoutManager = LinearLayoutManager(activity)
        // Starts empty; getCodReports fills it through update.
        binding.rvReportPackages.adapter = ReportPackagesListAdapter(
            ArrayList(),this
        )
        binding.rvReportPackages.addOnScrollListener(recyclerViewOnScrollListener)

        // Get Data from API
        currentPage = SharedPreferenceWrapper.reportsIndex
        // Arrows are hidden at the two ends of the type range so the user cannot step outside
        // 0..pagesCount - 1.
        if (currentPage == 0) {
            binding.buttonLeftArrow.visibility = View.INVISIBLE
        }
        if (currentPage == pagesCount - 1) {
            binding.buttonRightArrow.visibility = View.INVISIBLE
        }
        // Starts a fresh load from page 1 with an empty list, the same reset sequence used by
        // refresh, arrows, search and date selection.
        currentPageIndex = 1
        (binding.rvReportPackages.adapter as ReportPackagesListAdapter).clearList()
        getCodReports()
        getHeaderValues()
        binding.dotsIndicator.setDotSelection(currentPage)
        binding.textReportTypeHeader.text = reportTypesList[currentPage].value

        // Pull-to-refresh drops the picked date range and the search, then reloads, so only the
        // stored picked dates from preferences still apply.
        binding.refreshLayoutReports.setOnRefreshListener {
            currentPageIndex = 1
            (binding.rvReportPackages.adapter as ReportPackagesListAdapter).clearList()
            startDate = null
            endDate = null
            binding.containerSearchControls.visibility = View.GONE
            binding.etSearchReports.setText("")
            searchPhrase = ""
            getCodReports()
            getHeaderValues()
        }

        addTrackShipmentHandler()

        // Initialize Option Menu
        popupMenu = Helper.createContextMenu(requireContext(),binding.toolbarMain.buttonOptions, this)

        Helper.loadCustomerLogo(binding.toolbarMain.imageBarProfile)

        // The sums are hidden only when the flag is explicitly false; a null customerInfo or a
        // null flag leaves them visible.
        if (customerInfo?.isShowCodSumInCustomerPortalCodReports == false) {
            binding.containerCodSumValues.visibility = View.GONE
        } else {
            binding.containerCodSumValues.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun addTrackShipmentHandler() {
        // Responds only to the Done action; other IME actions return false so the default handling
        // still runs.
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // An empty field just hides the keyboard and does not start tracking.
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    (requireActivity() as JaltaToActivity).trackShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                }
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.toolbarMain.etTrackBarcode.clearFocus()
                return@OnEditorActionListener true
            }
            false
        })
    }

    private fun initOnClick() {
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.buttonLeftArrow.setOnClickListener(this)
        binding.buttonRightArrow.setOnClickListener(this)
        binding.buttonDateFilter.setOnClickListener(this)
        binding.buttonShowSearchBar.setOnClickListener(this)
        binding.buttonCancelSearch.setOnClickListener(this)
        binding.buttonPrintPdf.setOnClickListener(this)
        binding.buttonPrintExcel.setOnClickListener(this)
    }

    /**
     * Called after currentPage has already been moved by an arrow click; reloads the list and sums
     * for the new type from page 1.
     */
    private fun arrowClickedHandling() {
        currentPageIndex = 1
        (binding.rvReportPackages.adapter as ReportPackagesListAdapter).clearList()
        binding.textReportTypeHeader.text = reportTypesList[currentPage].value
        // Shows the new type's sums right away from the cached headerValues array, before the
        // fresh sum request comes back.
        updateHeaderValues()
        getCodReports()
        getHeaderValues()

        if (currentPage == 0) {
            binding.buttonLeftArrow.visibility = View.INVISIBLE
        } else {
            binding.buttonLeftArrow.visibility = View.VISIBLE
        }

        if (currentPage == pagesCount - 1) {
            binding.buttonRightArrow.visibility = View.INVISIBLE
        } else {
            binding.buttonRightArrow.visibility = View.VISIBLE
        }
    }

    /**
     * Requests one 50-item page of the current type for the active dates and search, and appends
     * it to the adapter. On a network error or a non-success response, it shows a message and
     * leaves the list unchanged.
     */
    private fun getCodReports() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            // Stored picked dates are the defaults; fragment dates from the date sheet override
            // them below.
            var stringStartDate = SharedPreferenceWrapper.pickedStartDate?.format(
                DateTimeFormatter.ofPattern(
                    DateFormats.DEFAULT_FORMAT.value
                )
            )
            var stringEndDate = SharedPreferenceWrapper.pickedEndDate?.format(
                DateTimeFormatter.ofPattern(
                    DateFormats.DEFAULT_FORMAT.value
                )
            )

            if (startDate != null) {
                stringStartDate = startDate!!.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
            }

            if (endDate != null) {
                stringEndDate = endDate!!.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
            }

            // Set on the main thread before launching, so the scroll listener cannot start a
            // second request for the same page. It is cleared on the main thread after either
            // outcome of the latest request.
            isLoading = true
            // Captured by this coroutine and compared against the counter later, so a slower,
            // older response cannot change paging state or the list.
            val requestId = ++reportsRequestId
            GlobalScope.launch(Dispatchers.IO) {
                try {

                    // The page size of 50 matches the threshold in the scroll listener.
                    val response = ApiAdapter.apiClient.getCODReports(
                        stringStartDate, stringEndDate,
                        reportTypesList[currentPage].key, 50,
                        currentPageIndex, searchPhrase
                    )
                    withContext(Dispatchers.Main) {
                        // The wait dialog is hidden before any checks, so it also closes for
                        // dropped, stale responses.
                        hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        val responseBody = response.body()!!
                        withContext(Dispatchers.Main) {
                            // A response to a request replaced by a newer load is dropped.
                            if (requestId != reportsRequestId) {
                                return@withContext
                            }
                            // Example with 120 total records: page 1 gives 120/50 = 2, so the next
                            // index is 2; page 2 gives 120/100 = 1, so the next is 3; page 3 gives
                            // 120/150 = 0, which marks the last page and resets the index to 1.
                            val quotient = (responseBody.totalRecordsNo / (currentPageIndex * 50))
                            if (quotient == 0) {
                                currentPageIndex = 1
                                isLastPage = true
                            } else {
                                currentPageIndex += 1
                                isLastPage = false
                            }

                            // Page counters are updated even if the view is already gone; only the
                            // adapter update needs the binding.
                            if (_binding == null) {
                                return@withContext
                            }

                            // A null package list still advances paging but adds nothing to the
                            // list.
                            if (responseBody.reportPackages != null) {
                                (binding.rvReportPackages.adapter as ReportPackagesListAdapter).update(
                                    responseBody.reportPackages
                                )
                            }
                        }
                    } else {
                        try {
                            // If the error body is missing or is not JSON, the general error is
                            // shown.
                            val responseJson = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                // Shows the server's message field; optString returns an empty
                                // string if the field is missing.
                                mContext?.let { Helper.showErrorMessage(it, responseJson.optString("message")) }
                            }
                        } catch (ex: Exception) {
                            withContext(Dispatchers.Main) {
                                hideWaitDialog()
                                mContext?.let { Helper.showErrorMessage(it, getStringForFragment(R.string.error_general)) }
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // Reached after both success and error responses; an older request leaves
                        // the flag set for the newer one.
                        if (requestId == reportsRequestId) isLoading = false
                    }

                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        // Exceptions such as network failures clear the loading flag too, so
                        // scrolling can retry.
                        if (requestId == reportsRequestId) isLoading = false
                        hideWaitDialog()
                    }

                    Helper.logException(ex, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        val tempContext = mContext
                        if (tempContext != null) {
                            // Falls back to the stack trace text when the exception has no
                            // message.
                            if (ex.message != null && ex.message!!.isNotEmpty()) {
                                Helper.showErrorMessage(tempContext, ex.message)
                            } else {
                                Helper.showErrorMessage(tempContext, ex.stackTraceToString())
                            }
                        }
                    }
                }
            }
        } else {
            // Without a connection no request is sent and isLoading is not touched.
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Fetches cost and COD sums for every report type using the same date and search rules as the
     * list. It shows no wait dialog and uses no request counter, so whichever response arrives
     * last sets headerValues.
     */
    private fun getHeaderValues() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var stringStartDate = SharedPreferenceWrapper.pickedStartDate?.format(
                    DateTimeFormatter.ofPattern(
                        DateFormats.DEFAULT_FORMAT.value
                    )
                )
                var stringEndDate = SharedPreferenceWrapper.pickedEndDate?.format(
                    DateTimeFormatter.ofPattern(
                        DateFormats.DEFAULT_FORMAT.value
                    )
                )

                if (startDate != null) {
                    stringStartDate = startDate!!.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
                }

                if (endDate != null) {
                    stringEndDate = endDate!!.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
                }

                val response = ApiAdapter.apiClient.getReportsHeaderValues(stringStartDate, stringEndDate, searchPhrase)
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()!!
                    // Assigned on the IO thread and then read on Main by updateHeaderValues.
                    headerValues = Helper.getReportHeaderValuesArray(responseBody)
                    withContext(Dispatchers.Main) {
                        updateHeaderValues()
                    }
                } else {
                    try {
                        val responseJson = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            mContext?.let { Helper.showErrorMessage(it, responseJson.optString("message")) }
                        }
                    } catch (ex: Exception) {
                        withContext(Dispatchers.Main) {
                            // A non-JSON or missing error body shows nothing here; it only hides
                            // the dialog.
                            hideWaitDialog()
                        }
                    }
                }

            } catch (ex: Exception) {
                Helper.logException(ex, Throwable().stackTraceToString())

                withContext(Dispatchers.Main) {
                    val tempContext = mContext
                    if (tempContext != null) {
                        if (ex.message != null && ex.message!!.isNotEmpty()) {
                            Helper.showErrorMessage(tempContext, ex.message)
                        } else {
                            Helper.showErrorMessage(tempContext, ex.stackTraceToString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the server for a PDF of the current type and search, then opens the returned URL in an
     * outside viewer.
     */
    private fun printPdfReport() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {

                    // Unlike the list and sums, exports use only the fragment's picked dates and
                    // ignore the stored picked dates.
                    var stringStartDate = startDate?.format(
                        DateTimeFormatter.ofPattern(
                            DateFormats.DEFAULT_FORMAT.value
                        )
                    )
                    // With no end date the end is the start date; with neither date both are sent
                    // as null.
                    var stringEndDate = stringStartDate

                    if (endDate != null) {
                        stringEndDate = endDate!!.format(
                            DateTimeFormatter.ofPattern(
                                DateFormats.DEFAULT_FORMAT.value
                            )
                        )
                    }

                    val response = ApiAdapter.apiClient.getCodReportPdf(reportTypesList[currentPage].key, searchPhrase, stringStartDate, stringEndDate)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        val responseBody = response.body()!!
                        withContext(Dispatchers.Main) {
                            // Hands the URL to whichever app handles ACTION_VIEW for it.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(responseBody.url)))
                        }
                    } else {
                        try {
                            val responseJson = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                mContext?.let { Helper.showErrorMessage(it, responseJson.optString("message")) }
                            }
                        } catch (ex: Exception) {
                            withContext(Dispatchers.Main) {
                                hideWaitDialog()
                            }
                        }
                    }

                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    Helper.logException(ex, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        val tempContext = mContext
                        if (tempContext != null) {
                            if (ex.message != null && ex.message!!.isNotEmpty()) {
                                Helper.showErrorMessage(tempContext, ex.message)
                            } else {
                                Helper.showErrorMessage(tempContext, ex.stackTraceToString())
                            }
                        }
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
     * Same flow as printPdfReport, but it calls the Excel export endpoint.
     */
    private fun printExcelReport() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {

                    var stringStartDate = startDate?.format(
                        DateTimeFormatter.ofPattern(
                            DateFormats.DEFAULT_FORMAT.value
                        )
                    )
                    var stringEndDate = stringStartDate

                    if (endDate != null) {
                        stringEndDate = endDate!!.format(
                            DateTimeFormatter.ofPattern(
                                DateFormats.DEFAULT_FORMAT.value
                            )
                        )
                    }

                    val response = ApiAdapter.apiClient.getCodReportExcel(reportTypesList[currentPage].key, searchPhrase, stringStartDate, stringEndDate)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        val responseBody = response.body()!!
                        withContext(Dispatchers.Main) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(responseBody.url)))
                        }
                    } else {
                        try {
                            val responseJson = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                mContext?.let { Helper.showErrorMessage(it, responseJson.optString("message")) }
                            }
                        } catch (ex: Exception) {
                            withContext(Dispatchers.Main) {
                                hideWaitDialog()
                            }
                        }
                    }

                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    Helper.logException(ex, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        val tempContext = mContext
                        if (tempContext != null) {
                            if (ex.message != null && ex.message!!.isNotEmpty()) {
                                Helper.showErrorMessage(tempContext, ex.message)
                            } else {
                                Helper.showErrorMessage(tempContext, ex.stackTraceToString())
                            }
                        }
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
     * Shows the cached sums for currentPage; a no-op if the view has been destroyed.
     */
    fun updateHeaderValues() {
        if (_binding == null) {
            return
        }

        // Assumes headerValues holds an entry at currentPage; the arrow handlers only change pages
        // once it is non-null.
        binding.textCostSum.text = Helper.format(headerValues!![currentPage].costSum)
        binding.textCodSum.text = Helper.format(headerValues!![currentPage].codSum)
    }

    /**
     * Applies the search on the keyboard Search action and reloads from page 1.
     */
    private fun addSearchReportsHandler() {
        binding.etSearchReports.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty text is ignored, so it cannot clear an active search; the cancel button
                // does that.
                if (binding.etSearchReports.text.toString().isNotEmpty()) {
                    searchPhrase = binding.etSearchReports.text.toString()
                    currentPageIndex = 1
                    (binding.rvReportPackages.adapter as ReportPackagesListAdapter).clearList()
                    getCodReports()
                    getHeaderValues()
                }
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard through the toolbar field's window token, which belongs to
                // the same window.
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.etSearchReports.clearFocus()
                return@OnEditorActionListener true
            }
            false
        })
    }

    /**
     * Routes every click registered in initOnClick.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.image_notification_bell -> {
                (requireActivity() as JaltaToActivity).getNotifications()
            }
            R.id.image_bar_profile -> {
                openProfileBottomSheet()
            }
            R.id.button_options -> {
                popupMenu.show()
            }
            R.id.button_left_arrow -> {
                // Arrows stay inactive until the first sum response has filled headerValues.
                if (headerValues != null) {
                    if (currentPage - 1 >= 0) {
                        // The pre-decrement changes currentPage before arrowClickedHandling reads
                        // it.
                        binding.dotsIndicator.setDotSelection(--currentPage)
                        arrowClickedHandling()
                    }
                }
            }
            R.id.button_right_arrow -> {
                if (headerValues != null) {
                    if (pagesCount > currentPage + 1) {
                        binding.dotsIndicator.setDotSelection(++currentPage)
                        arrowClickedHandling()
                    }
                }
            }
            R.id.button_date_filter -> {
                // Disabled for 1000 ms so a quick double tap cannot open two date sheets; the safe
                // call skips re-enabling if the view has been destroyed by then.
                binding.buttonDateFilter.isEnabled = false
                Handler().postDelayed({
                    _binding?.buttonDateFilter?.isEnabled = true
                }, 1000)
                // The sheet gets the current range and reports the new one back through
                // onDateSelected.
                val datePickerBottomSheet = DatePickerBottomSheet(this, startDate, endDate)
                datePickerBottomSheet.show(
                    requireActivity().supportFragmentManager,
                    DatePickerBottomSheet::class.qualifiedName
                )
            }
            R.id.button_show_search_bar -> {
                if (binding.containerSearchControls.visibility == View.VISIBLE) {
                    binding.containerSearchControls.visibility = View.GONE
                } else {
                    binding.containerSearchControls.visibility = View.VISIBLE
                }
            }
            R.id.button_cancel_search -> {
                binding.containerSearchControls.visibility = View.GONE
                // Reloads only when a search was actually active; otherwise it just clears the
                // typed text.
                if (searchPhrase.isEmpty()) {
                    binding.etSearchReports.setText("")
                } else {
                    searchPhrase = ""
                    binding.etSearchReports.setText("")
                    currentPageIndex = 1
                    (binding.rvReportPackages.adapter as ReportPackagesListAdapter).clearList()
                    getCodReports()
                    getHeaderValues()
                }
            }
            R.id.button_print_pdf -> {
                printPdfReport()
            }
            R.id.button_print_excel -> {
                printExcelReport()
            }
        }
    }

    /**
     * Also stops the pull-to-refresh spinner, so every path that closes the wait dialog ends a
     * refresh.
     */
    override fun hideWaitDialog() {
        super.hideWaitDialog()
        try {
            // The binding getter throws once the view is destroyed; the catch logs that instead of
            // crashing a late coroutine callback.
            binding.refreshLayoutReports.isRefreshing = false
        } catch (e: Exception) {
            Helper.logException(e, Throwable().stackTraceToString())

        }
    }

    override fun copyText(text: String) {
        Helper.copyTextToClipboard(requireActivity(),text)
    }

    override fun logout() {
        (requireActivity() as JaltaToActivity).callLogout()
    }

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
     * Stores the picked range, where null clears a side so the stored picked dates apply again,
     * and reloads the list and sums from page 1.
     */
    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        currentPageIndex = 1
        (binding.rvReportPackages.adapter as ReportPackagesListAdapter).clearList()
        this.startDate = startDate
        this.endDate = endDate
        getCodReports()
        getHeaderValues()
    }

    override fun openAskForDriverDialog() {
        AskForDriverDialog(requireContext()).showDialog()
    }

    override fun openFulfillmentCenterActivity() {
        startActivity(Intent(requireContext(), FulfillmentCenterActivity::class.java))
    }

}
