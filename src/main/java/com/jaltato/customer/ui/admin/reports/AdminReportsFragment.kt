/*
 * Shows an admin screen that lists COD customer report entries for one of four report types,
 * picked with left and right arrows, and runs mass print, sort, export and deliver actions on a
 * report. Every list load goes through getCodReports, which reads the shared filter state
 * (selected type, 1-based page index, date range and search phrase). It calls the admin API on an
 * IO coroutine, then updates the adapter, paging flags and total count on the main thread. Each
 * filter change or finished mass action first resets the page index to 1 and clears the adapter,
 * then reloads. Scrolling near the end fetches the next page.
 */
package com.jaltato.customer.ui.admin.reports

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
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.DeliverMassCodReportRequestBody
import com.jaltato.customer.api.requests.IdsListRequestBody

import com.jaltato.customer.data.model.CodCustomer
import com.jaltato.customer.databinding.FragmentAdminReportsBinding
import com.jaltato.customer.ui.adapters.CodCustomerAdapter
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.shared.dialogs.DeliverMassReportDialog
import com.jaltato.customer.utils.AdminReportType
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.Helper.Companion.logException
import com.jaltato.customer.utils.Helper.Companion.showErrorMessage
import com.jaltato.customer.utils.Helper.Companion.showSuccessMessage
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.TextCopyListener
import com.jaltato.customer.utils.interfaces.AdminMainContextMenuListener
import com.jaltato.customer.utils.interfaces.DatePickerListener
import com.yariksoffice.lingver.Lingver
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Implements the listener interfaces so that the adapter, popup menu, date picker, deliver dialog
 * and confirmation dialog all call back into this fragment. Each callback ends in either a list
 * reload or a mass-action request.
 */
class AdminReportsFragment : JaltaToFragment(),
    View.OnClickListener,
    TextCopyListener,
    AdminMainContextMenuListener,
    DatePickerListener,
    AdminReportsDelegate,
    ConfirmationDialogActionListener{

    /**
     * Non-null only between onCreateView and onDestroyView. Code that may run after the view is
     * gone, such as the delayed re-enable in onClick, reads this field with ?. instead of going
     * through binding.
     */
    private var _binding: FragmentAdminReportsBinding? = null
    /**
     * Uses !!, so any read while _binding is null throws a NullPointerException. hideWaitDialog
     * catches that case.
     */
    private val binding get() = _binding!!

    /**
     * Set in onAttach and cleared in onDetach. Background error paths reach it through ?.let, so
     * while the fragment is detached no message is shown.
     */
    var mContext: Context? = null
    /**
     * Must equal reportTypes.size. The right arrow and the arrow visibility checks compare against
     * it, so currentSelectorPage stays in 0..3.
     */
    private val selectorPagesCount = 4
    private var currentSelectorPage = 0
    private lateinit var popupMenu: PopupMenu
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * 1-based page number sent to the API. Every filter change resets it to 1, and each successful
     * load either advances it or resets it.
     */
    private var currentPageIndex: Int = 1
    private val reportTypes = arrayOf(
        AdminReportType.RECEIVED,
        AdminReportType.SORTED_BY_ACCOUNTANT,
        AdminReportType.EXPORTED_BY_ACCOUNTANT,
        AdminReportType.DELIVERED
    )

    /**
     * Blocks the scroll listener from starting another page load while a request is in flight.
     */
    private var isLoading = false
    /**
     * Incremented by every list request. A response whose captured id no longer matches this value
     * is stale and must not touch paging, the list or isLoading.
     */
    private var codReportsRequestId = 0
    /**
     * Set from the server's total count after each load. It stops the scroll listener from
     * requesting pages past the end.
     */
    private var isLastPage = false
    /**
     * Sent with every list request. It changes only through the search action, pull-to-refresh and
     * the cancel-search button.
     */
    private var searchPhrase = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_reports, container, false)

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initRecycler must run before initViews and getCodReports, because both
        // cast the RecyclerView adapter to CodCustomerAdapter.
        initOnClick()
        initPullToRefresh()
        addSearchReportsHandler()
        initRecycler()
        addTrackShipmentHandler()
        initViews()
        updateHeaderLabel()
        getCodReports()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference. Later reads of binding throw, while reads of
        // _binding see null.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Clears the tracking field each time the fragment resumes, so a barcode entered earlier
        // does not linger.
        binding.toolbarMain.etTrackBarcode.text = null
    }

    /**
     * Handles only the Done action. Non-empty text is handed to the activity for tracking, and the
     * keyboard is hidden either way. Returning true consumes the action, and returning false
     * leaves other actions to default handling.
     */
    private fun addTrackShipmentHandler(){
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { textView, actionId, _ ->

            if(actionId == EditorInfo.IME_ACTION_DONE){

                if(binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty())
                    (requireActivity() as JaltaToActivity).trackAdminShipment(
                        binding.toolbarMain.etTrackBarcode.text.toString()
                    )

                val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.toolbarMain.etTrackBarcode.clearFocus()
                true
            } else
                false
        }

    }

    /**
     * Resets the selector to the first report type. The left arrow is hidden because there is no
     * earlier type. The adapter is switched to that type and emptied.
     */
    private fun initViews(){
        _binding?.let {
            it.buttonLeftArrow.visibility = View.INVISIBLE
            currentSelectorPage = 0
            currentPageIndex = 1
            (it.rvReportPackages.adapter as CodCustomerAdapter).updateReportType(reportTypes[currentSelectorPage])
            (it.rvReportPackages.adapter as CodCustomerAdapter).clearList()
            // Fills the lateinit popupMenu. The options button's click handler calls show() on it,
            // so this must run before that button can be used.
            popupMenu = Helper.createAdminContextMenu(
                requireContext(),
                it.toolbarMain.buttonOptions,
                this
            )
            Helper.loadCustomerLogo(it.toolbarMain.imageBarProfile)
        }

    }

    private fun updateHeaderLabel(){
        // Compares the Lingver locale string with the Arabic language value. Any other locale gets
        // the English label.
        if(Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value)
            binding.textReportTypeHeader.text = reportTypes[currentSelectorPage].arabicValue
        else
            binding.textReportTypeHeader.text = reportTypes[currentSelectorPage].englishValue
    }

    private fun initRecycler(){
        _binding?.let {
            it.rvReportPackages.layoutManager = LinearLayoutManager(activity)
            // The adapter starts empty with the current report type and receives this fragment as
            // its delegate for per-report actions.
            it.rvReportPackages.adapter =
                CodCustomerAdapter(
                    arrayListOf(),
                    reportTypes[currentSelectorPage],
                    this
                )
            // Attaches the paging listener. It reads layoutManager as a LinearLayoutManager, which
            // is set just above.
            it.rvReportPackages.addOnScrollListener(recyclerViewOnScrollListener)
        }
    }

    private fun initPullToRefresh(){
        _binding?.let {
            // Pull-to-refresh clears only this fragment's own dates. The picked dates stored in
            // SharedPreferenceWrapper still apply in getCodReports. The search box is also hidden
            // and emptied before reloading page 1. The spinner stops in hideWaitDialog.
            it.refreshLayoutReports.setOnRefreshListener {
                // remove all items
                currentPageIndex = 1;
                (it.rvReportPackages.adapter as CodCustomerAdapter).clearList()
                startDate = null
                endDate = null
                it.containerSearchControls.visibility = View.GONE
                it.etSearchReports.setText("")
                searchPhrase = ""
                getCodReports()
            }
        }
    }

    private fun initOnClick(){
        // Routes every click to onClick, which dispatches on the view id.
        binding.let {
            it.toolbarMain.imageNotificationBell.setOnClickListener(this)
            it.toolbarMain.imageBarProfile.setOnClickListener(this)
            it.toolbarMain.buttonOptions.setOnClickListener(this)
            it.buttonLeftArrow.setOnClickListener(this)
            it.buttonRightArrow.setOnClickListener(this)
            it.buttonDateFilter.setOnClickListener(this)
            it.buttonShowSearchBar.setOnClickListener(this)
            it.buttonCancelSearch.setOnClickListener(this)
        }
    }

    /**
     * Runs after currentSelectorPage has changed. It reloads page 1 for the new type and shows
     * only the arrows that can still move. For example, page 3 (selectorPagesCount - 1) hides the
     * right arrow, and page 0 hides the left arrow.
     */
    private fun arrowClickedHandling(){
        currentPageIndex = 1
        (binding.rvReportPackages.adapter as CodCustomerAdapter).clearList()
        (binding.rvReportPackages.adapter as CodCustomerAdapter).updateReportType(reportTypes[currentSelectorPage])
        updateHeaderLabel()
        getCodReports()
        if(currentSelectorPage == 0)
            binding.buttonLeftArrow.visibility = View.INVISIBLE
        else
            binding.buttonLeftArrow.visibility = View.VISIBLE
        if(currentSelectorPage == selectorPagesCount-1)
            binding.buttonRightArrow.visibility = View.INVISIBLE
        else
            binding.buttonRightArrow.visibility = View.VISIBLE
    }

    /**
     * A non-null reportId means "print this report once the reload has finished". Otherwise the
     * wait dialog is hidden when the load completes.
     */
    internal fun getCodReports(reportId: Long? = null){

        showWaitDialog()

        if(Helper.isInternetAvailable(requireContext())){

            // Starts from the stored picked dates. The fragment's own startDate and endDate
            // replace each one independently when non-null, so a null endDate keeps the stored end
            // date.
            var startDateStr = SharedPreferenceWrapper.getPickedStartDate()?.format(
                DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)
            )
            var endDateStr = SharedPreferenceWrapper.getPickedEndDate()?.format(
                DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)
            )
            if(startDate != null)
                startDateStr = startDate!!.format(
                    DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)
                )
            if(endDate != null)
                endDateStr = endDate!!.format(
                    DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)
                )
            // Set before the coroutine starts so that scroll events during the request can't start
            // a second page load. It is cleared on the main thread on success, on error-body
            // responses and on exceptions, by the latest request only.
            isLoading = true
            // Captures this request's id. Any later call to getCodReports makes this response
            // stale.
            val requestId = ++codReportsRequestId
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Page size is 20, which matches the divisor in the paging check below and the
                    // threshold in the scroll listener. The report type is sent as its enum name.
                    val response = ApiAdapter.getAdminApiClient().getCodCustomers(
                        startDateStr,
                        endDateStr,
                        20,
                        currentPageIndex,
                        searchPhrase,
                        reportTypes[currentSelectorPage].name
                    )

                    if (response.isSuccessful && response.body() != null) {

                        val resp = response.body()!!

                        withContext(Dispatchers.Main){

                            // A response to a request replaced by a newer load leaves paging and
                            // the list alone.
                            if (requestId == codReportsRequestId) {
                                // Worked example with 45 records. On page 1, 45/20 = 2, so the
                                // index becomes 2. On page 2, 45/40 = 1, so it becomes 3. On page
                                // 3, 45/60 = 0, so isLastPage is set and the index resets to 1. A
                                // null total counts as 0, so the first page is treated as the
                                // last.
                                if ((resp.totalRecordsNo ?: 0) / (currentPageIndex * 20) == 0) {

                                    currentPageIndex = 1
                                    isLastPage = true

                                } else {

                                    currentPageIndex += 1
                                    isLastPage = false

                                }

                                (binding.rvReportPackages.adapter as CodCustomerAdapter).update(
                                    resp.codCustomers as ArrayList<CodCustomer>
                                )

                                binding.textTotalReportsCount.text = resp.totalRecordsNo.toString()
                            }

                            // Runs whether or not this response was stale. In the print case the
                            // wait dialog stays up, and callPrintMassCodReport hides it when
                            // printing finishes.
                            if(reportId != null)
                                callPrintMassCodReport(reportId)
                            else
                                hideWaitDialog()

                        }
                    } else {

                        // The dialog is hidden before the error body is read. If parsing fails,
                        // onCodReportsErrorBodyFailed hides it again, which does nothing further.
                        withContext(Dispatchers.Main){
                            onCodReportsNotSuccessful()
                        }

                        try {

                            // A null error body throws here through !!, and the inner catch
                            // handles it the same way as unparseable JSON.
                            val errJsonObject = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main){
                                onCodReportsErrorBody(errJsonObject)
                            }

                        } catch (e: Exception) {

                            withContext(Dispatchers.Main){
                                onCodReportsErrorBodyFailed()
                            }
                        }

                    }

                    // Only the latest request clears isLoading. An older one finishing here leaves
                    // the flag set for the newer request still running.
                    withContext(Dispatchers.Main) {
                        if (requestId == codReportsRequestId) isLoading = false
                    }

                } catch (e: Exception) {
                    // Network and conversion exceptions land here. The dialog is hidden, and the
                    // exception message is shown, or the stack trace when the message is empty.
                    withContext(Dispatchers.Main) {
                        if (requestId == codReportsRequestId) isLoading = false
                        onCodReportsLoadFailed()
                    }
                    // The new Throwable records the stack at this catch site, and logException
                    // receives it alongside the caught exception.
                    logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {

                        mContext?.let { _mContext ->
                            if (e.message != null && e.message!!.isNotEmpty())
                                showErrorMessage(_mContext, e.message)
                            else
                                showErrorMessage(_mContext, e.stackTraceToString())
                        }
                    }
                }
            }

        } else {
            // Offline path: neither isLoading nor the request id changes, so a later scroll or
            // refresh can still start a load.
            hideWaitDialog()
            showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }


    }

    /**
     * The four on* handlers below run on the main thread, called from getCodReports' coroutine
     * through withContext.
     */
    private fun onCodReportsNotSuccessful() {
        hideWaitDialog()
    }

    private fun onCodReportsErrorBody(errJsonObject: JSONObject) {
        // Shows the server's message field. optString returns an empty string when the field is
        // absent.
        showErrorMessage(requireContext(), errJsonObject.optString("message"))
    }

    private fun onCodReportsErrorBodyFailed() {
        hideWaitDialog()
    }

    private fun onCodReportsLoadFailed() {
        hideWaitDialog()
    }

    /**
     * Reached from the confirmation dialog through confirmAction, and from getCodReports after a
     * reload that asked to print. The wait dialog shown here is hidden in
     * requestPrintMassCodReport.
     */
    internal fun callPrintMassCodReport(reportId: Long){

        showWaitDialog()

        if(Helper.isInternetAvailable(requireContext())){
            GlobalScope.launch (Dispatchers.IO){
                requestPrintMassCodReport(reportId)
            }
        } else {
           hideWaitDialog()
           showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }

    }

    /**
     * Same shape as the other call* methods: show the wait dialog, check connectivity, then run
     * the suspend request on an IO coroutine. Offline, the dialog is hidden and an error is shown.
     */
    private fun callSortMassReport(reportId: Long){
        showWaitDialog()
        if(Helper.isInternetAvailable(requireContext())){
            GlobalScope.launch (Dispatchers.IO){
                requestSortMassReport(reportId)
            }
        } else {
            hideWaitDialog()
            showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    private fun callExportMassReport(reportId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                requestExportMassReport(reportId)
            }
        } else {
            hideWaitDialog()
            showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    private fun callDeliverMassCodReport(reportId: Long, body: DeliverMassCodReportRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                requestDeliverMassCodReport(reportId, body)
            }
        } else {
            hideWaitDialog()
            showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    private suspend fun requestPrintMassCodReport(reportId: Long) {
        try {
            // Passes the device's UTC offset from Helper along with the report id.
            val response = ApiAdapter.getAdminApiClient().printMassCodReport(reportId, Helper.getUtcOffset())
            withContext(Dispatchers.Main) {
                hideWaitDialog()
            }
            // Print counts as failed when there is no response or no body. The error body is then
            // parsed as JSON, and a null or unparseable body throws into the catch below. The
            // document made by the server is handed to a viewer.
            if (response?.isSuccessful != true || response.body() == null) {
                val errJsonObject = JSONObject(response?.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    mContext?.let { _mContext ->
                        showErrorMessage(_mContext, errJsonObject.optString("message"))
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Opens the returned URL with ACTION_VIEW. If no app can handle it,
                    // startActivity throws inside this withContext, and the outer catch shows the
                    // error.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.body()!!.url)))
                }
            }
        } catch (e: Exception) {
            logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                showPrintMassCodReportError(e)
            }
        }
    }

    /**
     * Success only needs isSuccessful; the body is not read. The wait dialog is hidden before
     * branching, and onSortMassReportDone starts a new one through its reload.
     */
    private suspend fun requestSortMassReport(reportId: Long) {
        try {
            // Sends the single report id wrapped in a one-element list.
            val response = ApiAdapter.getAdminApiClient().sortMassReport(IdsListRequestBody(listOf(reportId)))
            withContext(Dispatchers.Main) {
                hideWaitDialog()
            }
            if (response?.isSuccessful == true) {
                withContext(Dispatchers.Main) {
                    onSortMassReportDone()
                }
            } else {
                // A null response or null error body throws through !!, and so does non-JSON text.
                // All of these go to the catch below.
                val errJsonObject = JSONObject(response?.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    // requireContext throws if the fragment is detached by now. That exception is
                    // also caught below, where mContext is null and nothing is shown.
                    showErrorMessage(requireContext(), errJsonObject.optString("message"))
                }
            }
        } catch (e: Exception) {
            logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                showSortMassReportError(e)
            }
        }
    }

    private suspend fun requestExportMassReport(reportId: Long) {
        try {
            // Same request shape as sort: a one-element id list, with success judged only by the
            // status.
            val response = ApiAdapter.getAdminApiClient().exportMassReport(IdsListRequestBody(listOf(reportId)))
            withContext(Dispatchers.Main) {
                hideWaitDialog()
            }
            if (response?.isSuccessful == true) {
                withContext(Dispatchers.Main) {
                    onExportMassReportDone()
                }
            } else {
                val errJsonObject = JSONObject(response?.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    showErrorMessage(requireContext(), errJsonObject.optString("message"))
                }
            }
        } catch (e: Exception) {
            logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                showExportMassReportError(e)
            }
        }
    }

    /**
     * The body comes from DeliverMassReportDialog through deliverMassReport, and
     * onDeliverMassCodReportDone receives it again to decide whether to print.
     */
    private suspend fun requestDeliverMassCodReport(reportId: Long, body: DeliverMassCodReportRequestBody) {
        try {
            val response = ApiAdapter.getAdminApiClient().deliverMassReport(reportId, body)
            withContext(Dispatchers.Main) {
                hideWaitDialog()
            }
            if (response?.isSuccessful == true) {
                withContext(Dispatchers.Main) {
                    onDeliverMassCodReportDone(reportId, body)
                }
            } else {
                val errJsonObject = JSONObject(response?.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    showErrorMessage(requireContext(), errJsonObject.optString("message"))
                }
            }
        } catch (e: Exception) {
            logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                showDeliverMassCodReportError(e)
            }
        }
    }

    /**
     * When doesPrint is set, reportId is passed into getCodReports, which calls
     * callPrintMassCodReport after the list has reloaded. Otherwise the list reloads and a success
     * message is shown right away.
     */
    private fun onDeliverMassCodReportDone(reportId: Long, body: DeliverMassCodReportRequestBody) {
        currentPageIndex = 1
        (binding.rvReportPackages.adapter as CodCustomerAdapter).clearList()
        if (body.doesPrint)
            getCodReports(reportId)
        else {
            getCodReports()
            showSuccessMessage(
                requireContext(),
                getString(R.string.mass_cod_report_delivered_successfully)
            )
        }
    }

    /**
     * Shown on the main thread. It uses the exception message, falling back to the stack trace
     * when the message is empty, and shows nothing while detached.
     */
    private fun showDeliverMassCodReportError(e: Exception) {
        mContext?.let { _mContext ->
            if (e.message != null && e.message!!.isNotEmpty())
                showErrorMessage(_mContext, e.message)
            else
                showErrorMessage(_mContext, e.stackTraceToString())
        }
    }

    /**
     * Reloads from page 1 so the exported report shows in its new state.
     */
    private fun onExportMassReportDone() {
        currentPageIndex = 1
        (binding.rvReportPackages.adapter as CodCustomerAdapter).clearList()
        getCodReports()
        showSuccessMessage(
            requireContext(),
            getString(R.string.mass_cod_report_exported_successfully)
        )
    }

    private fun showExportMassReportError(e: Exception) {
        mContext?.let { _mContext ->
            if (e.message != null && e.message!!.isNotEmpty())
                showErrorMessage(_mContext, e.message)
            else
                showErrorMessage(_mContext, e.stackTraceToString())
        }
    }

    /**
     * Same reload-then-confirm pattern as the export and deliver handlers.
     */
    private fun onSortMassReportDone(){
        currentPageIndex = 1
        (binding.rvReportPackages.adapter as CodCustomerAdapter).clearList()
        getCodReports()
        showSuccessMessage(requireContext(), getString(R.string.cod_packages_sorted_sucessfully))
    }

    private fun showSortMassReportError(e: Exception){
        mContext?.let { _mContext ->
            if (e.message != null && e.message!!.isNotEmpty())
                showErrorMessage(_mContext, e.message)
            else
                showErrorMessage(_mContext, e.stackTraceToString())
        }
    }

    private fun showPrintMassCodReportError(e: Exception){
        mContext?.let { _mContext ->
            if (e.message != null && e.message!!.isNotEmpty())
                showErrorMessage(_mContext, e.message)
            else
                showErrorMessage(_mContext, e.stackTraceToString())
        }
    }

    /**
     * Only non-empty text applies a search and reloads from page 1. Submitting empty text just
     * hides the keyboard and keeps the current searchPhrase; clearing happens through the cancel
     * button.
     */
    private fun addSearchReportsHandler(){

        binding.etSearchReports.setOnEditorActionListener { textView, actionId, _ ->

            if(actionId == EditorInfo.IME_ACTION_SEARCH){

                if(binding.etSearchReports.text.toString().isNotEmpty()) {
                    searchPhrase = binding.etSearchReports.text.toString()
                    currentPageIndex = 1
                    (binding.rvReportPackages.adapter as CodCustomerAdapter).clearList()
                    getCodReports()
                }

                val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.etSearchReports.clearFocus()
                true
            } else
                false
        }

    }

    /**
     * Requests the next page when the last item comes into view. Example: 20 items loaded, 5
     * visible and the first visible at 15 gives 5 + 15 >= 20, so a load starts. Fewer than 20
     * items means the first page was not full, so no load starts. A position of -1 (no visible
     * item) is excluded.
     */
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val visibleItemCount = binding.rvReportPackages.layoutManager!!.childCount
            val totalItemCount = binding.rvReportPackages.layoutManager!!.itemCount
            val firstVisibleItemPosition =
                (binding.rvReportPackages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            if (
                !isLoading &&
                !isLastPage &&
                (visibleItemCount + firstVisibleItemPosition >= totalItemCount) &&
                firstVisibleItemPosition >= 0 &&
                totalItemCount >= 20
            ) {
                // getCodReports uses the currentPageIndex already advanced by the previous
                // successful load.
                getCodReports()
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.image_notification_bell -> {
                (requireActivity() as JaltaToActivity).getAdminNotifications()
            }
            R.id.image_bar_profile -> {
                openProfileBottomSheet()
            }
            R.id.button_options -> {
                popupMenu.show()
            }
            R.id.button_left_arrow -> {
                // The bounds are checked again, not only through arrow visibility, so
                // currentSelectorPage can never leave 0..selectorPagesCount-1.
                if(currentSelectorPage - 1 >= 0) {
                    currentSelectorPage -= 1
                    binding.dotsIndicator.setDotSelection(currentSelectorPage)
                    this.arrowClickedHandling()
                }
            }
            R.id.button_right_arrow -> {
                if(selectorPagesCount > currentSelectorPage + 1) {
                    currentSelectorPage += 1
                    binding.dotsIndicator.setDotSelection(currentSelectorPage)
                    this.arrowClickedHandling()
                }
            }
            R.id.button_date_filter -> {
                // The button is disabled for one second to stop a double tap from opening two
                // sheets. The re-enable goes through _binding?. because the view may be destroyed
                // by then.
                binding.buttonDateFilter.isEnabled = false
                Handler().postDelayed({
                    _binding?.buttonDateFilter?.isEnabled = true
                }, 1000)
                // Passes the current dates so the sheet can show them. The chosen range comes back
                // through onDateSelected.
                DatePickerBottomSheet(
                    this,
                    startDate,
                    endDate
                ).show(
                    requireActivity().supportFragmentManager,
                    DatePickerBottomSheet::class.qualifiedName
                )
            }
            R.id.button_show_search_bar -> {

                // Only toggles visibility. Hiding the bar this way keeps any applied searchPhrase.
                if(binding.containerSearchControls.visibility == View.VISIBLE)
                    binding.containerSearchControls.visibility = View.GONE
                else
                    binding.containerSearchControls.visibility = View.VISIBLE

            }
            R.id.button_cancel_search -> {
                binding.containerSearchControls.visibility = View.GONE
                // With no applied search, only the text is cleared, with no reload. Otherwise the
                // phrase is dropped and page 1 is reloaded without the filter.
                if(searchPhrase.isEmpty())
                    binding.etSearchReports.setText("")
                else{
                    searchPhrase = ""
                    binding.etSearchReports.setText("")
                    currentPageIndex = 1;
                    (binding.rvReportPackages.adapter as CodCustomerAdapter).clearList()
                    getCodReports()
                }
            }
        }
    }

    /**
     * Also stops the pull-to-refresh spinner. This runs from coroutines that may finish after
     * onDestroyView, when binding throws; that exception is logged instead of propagated.
     */
    override fun hideWaitDialog() {
        super.hideWaitDialog()
        try{
            binding.refreshLayoutReports.isRefreshing = false
        } catch (e: Exception){
            logException(e, Throwable().stackTraceToString());
        }
    }

    /**
     * Called by the adapter to copy row text to the clipboard through Helper.
     */
    override fun copyText(text: String) {
        Helper.copyTextToClipboard(
            requireActivity(),
            text
        )
    }

    /**
     * Reached from the admin context menu created in initViews.
     */
    override fun logout() {
        (requireActivity() as JaltaToActivity).callAdminLogout()
    }

    /**
     * Both dates replace the fragment's filter, nulls included. A null here falls back to the
     * stored picked date in getCodReports.
     */
    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        currentPageIndex = 1
        (binding.rvReportPackages.adapter as CodCustomerAdapter).clearList()
        this.startDate = startDate
        this.endDate = endDate
        getCodReports()
    }

    /**
     * Printing asks for confirmation first. The report id travels as the dialog's data and comes
     * back through confirmAction.
     */
    override fun printMassCodReport(reportId: Long) {
        (requireActivity() as JaltaToActivity).showConfirmationDialog(
            getString(R.string.confirmation_cod_report),
            reportId,
            ConfirmationDialogAction.NONE,
            this
        )
    }

    /**
     * Export and sort start right away with no confirmation.
     */
    override fun exportMassReport(reportId: Long) {
        callExportMassReport(reportId)
    }

    override fun sortMassReport(reportId: Long) {
        callSortMassReport(reportId)
    }

    /**
     * The dialog collects the deliver request body and calls back deliverMassReport with it.
     */
    override fun showDeliverMassReportDialog(reportId: Long) {
        DeliverMassReportDialog(
            requireContext(),
            reportId,
            this
        ).showDialog()
    }

    override fun deliverMassReport(reportId: Long, body: DeliverMassCodReportRequestBody) {
        callDeliverMassCodReport(reportId, body)
    }

    /**
     * The action is ignored, so any confirmation from this fragment prints. The data must be the
     * Long passed in printMassCodReport, or the cast throws ClassCastException.
     */
    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        callPrintMassCodReport(data as Long)
    }

}
