/*
 * Shows the customer's mass COD reports as a paged list loaded 20 at a time from the API, with a
 * date range, a search phrase and an archived switch as filters, plus pull-to-refresh and card
 * actions to confirm or print a report. Every filter change follows the same order: reset
 * currentPageIndex to 1, clear the adapter, then call callGetCustomerPayments, which reads the
 * shared filter fields when it builds the request. The request runs in a GlobalScope coroutine on
 * the IO dispatcher and switches to Main to touch views. A response updates the list and paging
 * state only if no newer request has started since, which requestGeneration tracks. The scroll
 * listener asks for the next page near the end of the list, unless isLoading or isLastPage says
 * not to.
 */
package com.jaltato.customer.ui.customer.payments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.MassCodReport
import com.jaltato.customer.databinding.ActivityCustomerPaymentsBinding
import com.jaltato.customer.ui.adapters.MassCodReportAdapter
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.Helper.Companion.isInternetAvailable

import com.jaltato.customer.utils.Helper.Companion.logException
import com.jaltato.customer.utils.Helper.Companion.showErrorMessage
import com.jaltato.customer.utils.Helper.Companion.showSuccessMessage
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.interfaces.DatePickerListener
import com.jaltato.customer.utils.interfaces.MassCodReportCardListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CustomerPaymentsActivity : JaltaToActivity(), View.OnClickListener,
    DatePickerListener, MassCodReportCardListener {

    /**
     * Page number, starting at 1, that the next callGetCustomerPayments request asks for. A
     * successful response advances it, and it goes back to 1 on the last page or on any filter
     * reset.
     */
    var currentPageIndex: Int = 1
    /**
     * True while the newest list request is in flight. The scroll listener checks it so that it
     * does not start a second page load.
     */
    var isLoading: Boolean = false
    /**
     * Set when the last response's total shows no further page, which stops the scroll listener
     * from loading more.
     */
    var isLastPage: Boolean = false
    /**
     * Sent with both the list and print requests. The archived button flips it, and
     * pull-to-refresh leaves it unchanged.
     */
    var isArchived: Boolean = false
    /**
     * Incremented for every list request. A response whose captured value no longer matches
     * belongs to an older request, so its list and paging updates are dropped.
     */
    private var requestGeneration: Int = 0

    /**
     * Search text sent with every list request. An empty string means no search phrase is applied.
     */
    var searchPhrase: String = ""
    /**
     * Dates chosen in the date picker. When one is null, the request falls back to the picked date
     * kept in SharedPreferenceWrapper for that end of the range.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    private var isLoadingMore: Boolean = false


    lateinit var binding: ActivityCustomerPaymentsBinding
    /**
     * Read once when the activity is constructed. Only initUi uses it, to decide whether the
     * notify-admin menu button is shown.
     */
    private val customerInfo = SharedPreferenceWrapper.getCustomerInfo()


    /**
     * The setup calls must run before the first callGetCustomerPayments, because the fetch casts
     * the RecyclerView adapter to MassCodReportAdapter and initRecycler is what installs that
     * adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCustomerPaymentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUi()
        initOnClick()
        initPullToRefresh()
        addSearchReportsHandler()
        initRecycler()

        addTrackShipmentHandler()
        callGetCustomerPayments()
    }

    override fun onResume() {
        super.onResume()
        // Clears the tracking field each time the screen returns to the foreground, so an earlier
        // barcode is not left in it.
        binding.toolbarMain.etTrackBarcode.text = null
    }

    private fun initUi() {
        binding.toolbarMain.imageNotificationBell.visibility = View.GONE
        binding.toolbarMain.buttonOptions.visibility = View.GONE

        // The button is made visible only when the customer info is present and the flag is true.
        // Otherwise its visibility stays as the layout sets it.
        if (customerInfo?.isEnableCustomersNotifyAdminsToDeliverCod == true) {
            binding.buttonContextMenu.visibility = View.VISIBLE
        }
    }

    private fun addTrackShipmentHandler() {
        // Handles the keyboard Done action on the toolbar barcode field and returns true so the
        // action counts as handled. Other actions return false and fall through to default
        // handling.
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { v, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // Blank input skips tracking, but the keyboard is still hidden and focus is
                    // still cleared.
                    if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                        trackShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                    }
                    val imm: InputMethodManager =
                        context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                    binding.toolbarMain.etTrackBarcode.clearFocus()
                    true
                }
                else -> false
            }
        }
    }

    private fun initRecycler() {
        val recyclerView = binding.rvReportPackages

        // Vertical linear layout. The scroll listener below casts the layout manager to
        // LinearLayoutManager, so it must stay this type.
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        // Starts with an empty list. Every page and reset later goes through this adapter's update
        // and clearList calls.
        val adapter = MassCodReportAdapter(
            dataSet = arrayListOf(),
            cardListener = this
        )
        recyclerView.adapter = adapter
        // The listener property is set up when the activity is constructed, so it already exists
        // by the time onCreate reaches this line.
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener)
    }

    private fun initPullToRefresh() {
        // A full reset: page 1, empty list, no dates, no search phrase, search bar hidden.
        // isArchived is kept, so a refresh stays on the same archived or active view.
        binding.refreshLayoutReports.setOnRefreshListener {
            currentPageIndex = 1
            (binding.rvReportPackages.adapter as MassCodReportAdapter).clearList()
            startDate = null
            endDate = null
            binding.containerSearchControls.visibility = View.GONE
            binding.etSearchReports.setText("")
            searchPhrase = ""
            callGetCustomerPayments()
        }
    }

    private fun initOnClick() {

        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.buttonDateFilter.setOnClickListener(this)
        binding.buttonShowSearchBar.setOnClickListener(this)
        binding.buttonCancelSearch.setOnClickListener(this)
        binding.buttonContextMenu.setOnClickListener(this)
        binding.buttonSwitchArchived.setOnClickListener(this)

    }

    private fun addSearchReportsHandler() {
        // Applies the search phrase when the keyboard Search action fires. An empty field does
        // nothing here, because clearing a search is handled by the cancel button.
        binding.etSearchReports.setOnEditorActionListener { v, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (binding.etSearchReports.text.toString().isNotEmpty()) {
                        searchPhrase = binding.etSearchReports.text.toString()
                        // Page and list are reset before the fetch so that the new results replace
                        // the old ones rather than continuing from the current page.
                        currentPageIndex = 1
                        (binding.rvReportPackages.adapter as MassCodReportAdapter).clearList()
                        callGetCustomerPayments()
                    }
                    val imm: InputMethodManager =
                        context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                    binding.etSearchReports.clearFocus()
                    true
                }
                else -> false
            }
        }
    }

    override fun onClick(v: View?) {
        // Each case matches a view that initOnClick registered. The bell and options buttons are
        // registered but have no case, so clicks on them do nothing.
        when (v!!.id) {
            R.id.button_cancel_search -> {
                binding.containerSearchControls.visibility = View.GONE
                // A refetch is needed only if a phrase had actually been applied. Otherwise
                // closing the bar just clears any text typed but not yet searched.
                if (searchPhrase.isEmpty()) {
                    binding.etSearchReports.setText("")
                } else {
                    searchPhrase = ""
                    binding.etSearchReports.setText("")
                    currentPageIndex = 1
                    (binding.rvReportPackages.adapter as MassCodReportAdapter).clearList()
                    callGetCustomerPayments()
                }
            }

            R.id.button_context_menu -> {
                val popup = PopupMenu(context, binding.buttonContextMenu)
                popup.inflate(R.menu.customer_payments_options_menu)
                popup.setOnMenuItemClickListener {
                    if (it.itemId == R.id.notify_admin_to_deliver_cod) {
                        callNotifyAdminToDeliverMassCodReport()
                    }
                    true
                }
                popup.show()
            }

            R.id.button_date_filter -> {
                // Disabling the button for 1000 ms on the main looper keeps quick repeated taps
                // from stacking several date picker sheets.
                binding.buttonDateFilter.isEnabled = false
                Handler().postDelayed({
                    binding.buttonDateFilter.isEnabled = true
                }, 1000)
                // Passes the current dates so the sheet can show them. The chosen range comes back
                // through onDateSelected.
                DatePickerBottomSheet(
                    mDatePickerListener = this,
                    startDate = startDate,
                    endDate = endDate
                ).show(supportFragmentManager, DatePickerBottomSheet::class.qualifiedName)
            }

            R.id.button_show_search_bar -> {
                if (binding.containerSearchControls.visibility == View.VISIBLE)
                    binding.containerSearchControls.visibility = View.GONE
                else binding.containerSearchControls.visibility = View.VISIBLE
            }

            R.id.button_switch_archived -> {
                // Flips the flag and reloads from page 1. The search phrase and dates stay as they
                // are.
                isArchived = !isArchived
                refreshCustomerPayments()
            }

            R.id.image_bar_profile -> {
                openProfileBottomSheet()
            }
        }
    }

    /**
     * Same reset-and-fetch order as the other filter changes, without touching any filter field.
     */
    private fun refreshCustomerPayments() {
        currentPageIndex = 1
        (binding.rvReportPackages.adapter as MassCodReportAdapter).clearList()
        callGetCustomerPayments()
    }

    /**
     * Also stops the pull-to-refresh spinner, so every path that ends the wait dialog also ends a
     * refresh gesture. Any exception from the binding is logged rather than thrown.
     */
    override fun hideWaitDialog() {
        super.hideWaitDialog()
        try {
            binding.refreshLayoutReports.isRefreshing = false
        } catch (e: Exception) {
            logException(e, Throwable().stackTraceToString())
        }
    }

    /**
     * Shows the wait dialog first. Every branch below, including offline and exception paths, ends
     * by calling hideWaitDialog.
     */
    fun callGetCustomerPayments() {
        showWaitDialog()
        if (isInternetAvailable(context = context)) {
            // The picker date wins over the stored picked date. If both are absent, the value is
            // null and the request is sent without that bound.
            val stringStartDate = startDate?.format(
                DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)
            ) ?: SharedPreferenceWrapper.getPickedStartDate()?.format(
                DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)
            )

            val stringEndDate = endDate?.format(
                DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)
            ) ?: SharedPreferenceWrapper.getPickedEndDate()?.format(
                DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)
            )

            // Both flags are set on the main thread before launching, so the scroll listener sees
            // isLoading at once, and this request's generation is fixed before any later call can
            // bump the counter.
            isLoading = true
            val generation = ++requestGeneration

            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The page size of 20 must match the 20 used in the page math below and in the
                    // scroll listener's threshold.
                    val response = ApiAdapter.getApiClient().getCustomerPayments(
                        fromDate = stringStartDate,
                        toDate = stringEndDate,
                        pageSize = 20,
                        page = currentPageIndex,
                        search = searchPhrase,
                        isArchived = isArchived
                    )

                    // The dialog is hidden whether or not the response is stale, because it is
                    // shared by all requests.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (response != null && response.isSuccessful && response.body() != null) {
                        val responseBody = response.body()!!

                        val totalRecordsNo = responseBody.totalRecordsNo ?: 0
                        withContext(Dispatchers.Main) {
                            if (generation == requestGeneration) {
                                // Integer division checks whether the total goes beyond the rows
                                // fetched so far. With 45 records: page 1 gives 45/20=2, so the
                                // page becomes 2; page 2 gives 45/40=1, so it becomes 3; page 3
                                // gives 45/60=0, which marks the last page and resets the index to
                                // 1.
                                val result: Int = totalRecordsNo / (currentPageIndex * 20)

                                if (result == 0) {
                                    currentPageIndex = 1
                                    isLastPage = true
                                } else {
                                    currentPageIndex += 1
                                    isLastPage = false
                                }

                                (binding.rvReportPackages.adapter as MassCodReportAdapter).update(
                                    responseBody.massCodPackages as ArrayList<MassCodReport>
                                )
                                binding.textTotalPayments.text = responseBody.totalRecordsNo.toString()
                            }
                        }
                    } else {
                        try {
                            // The server's error body is expected to be JSON with a "message"
                            // field. A missing body or text that is not JSON throws, and the catch
                            // shows the general error instead.
                            val errorBody = JSONObject(response?.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                showErrorMessage(
                                    context = context,
                                    message = errorBody.optString("message")
                                )
                            }
                        } catch (ex: java.lang.Exception) {
                            withContext(Dispatchers.Main) {
                                showErrorMessage(
                                    context = context,
                                    message = getString(R.string.error_general)
                                )
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // Only the newest request clears isLoading, so a slow, stale reply cannot
                        // re-enable paging while a newer request is still running.
                        if (generation == requestGeneration) isLoading = false
                    }
                } catch (e: java.lang.Exception) {
                    // Network or parsing exceptions land here. The flag, the dialog and an error
                    // message are handled in the same way as the response path.
                    withContext(Dispatchers.Main) {
                        if (generation == requestGeneration) isLoading = false
                    }
                    // hide wait dialog
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        // When the exception has no message, its stack trace text is shown
                        // instead.
                        if (e.message != null && e.message!!.isNotEmpty())
                            showErrorMessage(
                                context = context,
                                message = e.message
                            )
                        else
                            showErrorMessage(
                                context = context,
                                message = e.stackTraceToString()
                            )
                    }
                }
            }
        } else {
            // Offline: no request is made and isLoading is left unchanged.
            hideWaitDialog()
            showErrorMessage(
                context = context, message = getString(
                    R.string.error_check_internet_connection
                )
            )
        }
    }

    /**
     * Sends a single request with no parameters and reports only success or failure. The list is
     * not reloaded afterwards.
     */
    private fun callNotifyAdminToDeliverMassCodReport() {
        showWaitDialog()
        if (isInternetAvailable(context = context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().notifyAdminToDeliverMassCodReport()
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response != null && response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            showSuccessMessage(
                                context = context,
                                message = getString(
                                    R.string.operation_completed_successfully
                                )
                            )
                        }
                    } else {
                        try {
                            val errorBody = JSONObject(response?.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                showErrorMessage(
                                    context = context,
                                    message = errorBody.optString("message")
                                )
                            }
                        } catch (ex: java.lang.Exception) {
                            withContext(Dispatchers.Main) {
                                showErrorMessage(
                                    context = context,
                                    message = getString(R.string.error_general)
                                )
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // hide wait dialog
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (e.message != null && e.message!!.isNotEmpty())
                            showErrorMessage(
                                context = context,
                                message = e.message
                            )
                        else
                            showErrorMessage(
                                context = context,
                                message = e.stackTraceToString()
                            )
                    }
                }
            }
        } else {
            hideWaitDialog()
            showErrorMessage(
                context = context, message = getString(
                    R.string.error_check_internet_connection
                )
            )
        }
    }

    /**
     * On success, reloads the list from page 1 so the confirmed report's new state shows, then
     * reports success.
     */
    private fun callConfirmMassCodReport(reportId: Long?) {
        showWaitDialog()
        if (isInternetAvailable(context = context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().confirmMassCodReport(reportId)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response != null && response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            // Runs on Main because it touches the adapter. The reload's own wait
                            // dialog then appears right after this call's dialog is hidden.
                            currentPageIndex = 1
                            (binding.rvReportPackages.adapter as MassCodReportAdapter).clearList()
                            callGetCustomerPayments()
                            showSuccessMessage(
                                context = context,
                                message = getString(
                                    R.string.operation_completed_successfully
                                )
                            )
                        }
                    } else {
                        try {
                            val errorBody = JSONObject(response?.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                showErrorMessage(
                                    context = context,
                                    message = errorBody.optString("message")
                                )
                            }
                        } catch (ex: java.lang.Exception) {
                            withContext(Dispatchers.Main) {
                                showErrorMessage(
                                    context = context,
                                    message = getString(R.string.error_general)
                                )
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // hide wait dialog
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (e.message != null && e.message!!.isNotEmpty())
                            showErrorMessage(
                                context = context,
                                message = e.message
                            )
                        else
                            showErrorMessage(
                                context = context,
                                message = e.stackTraceToString()
                            )
                    }
                }
            }
        } else {
            hideWaitDialog()
            showErrorMessage(
                context = context, message = getString(
                    R.string.error_check_internet_connection
                )
            )
        }
    }

    /**
     * Asks the server for a printable report and opens the returned URL through ACTION_VIEW. The
     * device's UTC offset and the current archived flag are sent with it.
     */
    private fun callPrintMassCodReport(packageId: Long) {
        showWaitDialog()
        if (isInternetAvailable(context = context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().printMassCodReport(packageId, Helper.getUtcOffset(), isArchived = isArchived)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response != null && response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            // Depends on the response body's url being present. Any activity able
                            // to view that URI handles it.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.body()!!.url)))
                            showSuccessMessage(
                                context = context,
                                message = getString(
                                    R.string.operation_completed_successfully
                                )
                            )
                        }
                    } else {
                        try {
                            val errorBody = JSONObject(response?.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                showErrorMessage(
                                    context = context,
                                    message = errorBody.optString("message")
                                )
                            }
                        } catch (ex: java.lang.Exception) {
                            withContext(Dispatchers.Main) {
                                showErrorMessage(
                                    context = context,
                                    message = getString(R.string.error_general)
                                )
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // hide wait dialog
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (e.message != null && e.message!!.isNotEmpty())
                            showErrorMessage(
                                context = context,
                                message = e.message
                            )
                        else
                            showErrorMessage(
                                context = context,
                                message = e.stackTraceToString()
                            )
                    }
                }
            }
        } else {
            hideWaitDialog()
            showErrorMessage(
                context = context, message = getString(
                    R.string.error_check_internet_connection
                )
            )
        }
    }

    /**
     * Created when the activity is constructed and attached in initRecycler. It reads the paging
     * fields each time the list scrolls.
     */
    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = binding.rvReportPackages.layoutManager

                val visibleItemCount = layoutManager!!.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (!isLoading && !isLastPage) {
                    // Fires once the last visible row reaches the end of the loaded rows. For
                    // example, with 20 rows loaded, 8 visible and the first visible at 12,
                    // 12+8>=20 triggers a load. The check for at least 20 rows keeps a short first
                    // page from asking for more.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= 20) {
                        callGetCustomerPayments()
                    }
                }
            }
        }

    /**
     * Called by DatePickerBottomSheet. Null dates clear that bound here, so the request falls back
     * to the stored picked dates.
     */
    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        currentPageIndex = 1
        (binding.rvReportPackages.adapter as MassCodReportAdapter).clearList()
        this.startDate = startDate
        this.endDate = endDate
        callGetCustomerPayments()
    }

    override fun onPrintMassCodReportPdf(reportId: Long?) {
        // A null id from the card is passed on as -1L.
        callPrintMassCodReport(reportId ?: -1L)
    }

    override fun onConfirmMassCodReport(reportId: Long?) {
        // A null id becomes -1L here before it is sent to the confirm request.
        callConfirmMassCodReport(reportId ?: -1L)
    }
}
