/*
 * Shows a two-tab screen: one tab lists fulfillment orders and the other lists sorted items, each
 * in its own RecyclerView filled page by page from the network. The flags isFulfillmentOrder and
 * isFulfillmentSortedItems choose which list is live. Resume, pull to refresh, search, cancel
 * search, a date pick and a tab switch each reset currentPageIndex to 1, clear that list's adapter
 * and call its load method; reaching the end of the list loads more without clearing it. Each load
 * shows the wait dialog, then runs on Dispatchers.IO in GlobalScope with the date range as strings
 * and a fresh request id. Order cards call back to open, track or delete one order, and a delete
 * runs only after the confirmation dialog answers through confirmAction.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jaltato.customer.R
import com.jaltato.customer.databinding.ActivityFulfillmentCenterBinding
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.customer.addOrder.AddOrderActivity
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.TextCopyListener
import com.jaltato.customer.utils.interfaces.DatePickerListener
import com.jaltato.customer.utils.interfaces.FulfillmentOrderCardListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The activity is itself the listener for clicks, date-picker results, copy requests, order-card
 * actions and confirmation answers, so every event on this screen ends up in one of its methods.
 */
class FulfillmentCenterActivity : JaltaToActivity(), View.OnClickListener, DatePickerListener, TextCopyListener, FulfillmentOrderCardListener, ConfirmationDialogActionListener {
    internal lateinit var binding: ActivityFulfillmentCenterBinding
    /**
     * A null date means no bound on that side; both dates are cleared on resume and on pull to
     * refresh.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * Exactly one of this flag and isFulfillmentOrder is true once a tab has been selected; every
     * reload path checks both flags to decide which list to clear and load.
     */
    private var isFulfillmentSortedItems = false
    private var isLoadingMore = false
    /**
     * isLastPage and isLoading together gate the scroll listener; this class only ever sets
     * isLoading to true, when a list load starts.
     */
    var isLastPage = false
    var isLoading = false
    /**
     * Incremented before each list load, so the first load gets id 1 and every later load gets a
     * larger id than any before it.
     */
    var listRequestId = 0

    /**
     * Set back to 1 by every full reload; the scroll listener leaves it unchanged when it loads
     * more.
     */
    var currentPageIndex = 1

    /**
     * Empty means no search filter; it is set only when the search action is pressed with
     * non-empty text.
     */
    var searchPhrase = ""
    private var isFulfillmentOrder = true

    /**
     * Both recyclers share this listener, so the mode flags, not which list scrolled, decide what
     * gets loaded.
     */
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = recyclerView.layoutManager!!.childCount
            val totalItemCount = recyclerView.layoutManager!!.itemCount
            val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            // Load the next page once the end of a full page has been reached
            if (isLoading.not() && isLastPage.not()) {
                // The last visible row must reach the final item, and the list must hold at least
                // 20 items. For example, with 5 rows visible from position 15 of 20 items, 5 + 15
                // = 20 ≥ 20 and the next page loads. A list of 12 items never asks for more, and a
                // position of -1 (no rows laid out) is skipped.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= 20) {
                    if(isFulfillmentOrder){
                        callGetFulfillmentOrders()
                    }
                    if(isFulfillmentSortedItems){
                        callGetFulfillmentSortedItems()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFulfillmentCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUi()
        initOnClick()
        initPullToRefresh()
        addSearchReportsHandler()
        initRecycler()
        addTrackShipmentHandler()
        // The first page is loaded by onResume, which follows at once; a load here as well would
        // list every order twice.
        initTapLayout()
    }

    /**
     * Resume also follows the return from AddOrderActivity, so the live list is reloaded from page
     * 1 with date and search filters dropped and the tracking box emptied.
     */
    override fun onResume() {
        super.onResume()
        currentPageIndex = 1
        // The search box and search controls keep their contents here, even though searchPhrase is
        // reset.
        startDate = null
        endDate = null
        searchPhrase = ""
        if(isFulfillmentOrder){
            (binding.rvOrders.adapter as FulfillmentOrderAdapter).clearList()
            callGetFulfillmentOrders()
        }

        if(isFulfillmentSortedItems){
            (binding.rvSortedItems.adapter as FulfillmentSortedItemAdapter).clearList()
            callGetFulfillmentSortedItems()
        }
        binding.toolbarMain.etTrackBarcode.setText(null)
    }

    private fun initUi() {
        binding.toolbarMain.buttonOptions.visibility = View.GONE
        binding.toolbarMain.etTrackBarcode.hint = getString(R.string.hint_order_track)
    }


    /**
     * Pressing Done with text starts tracking that barcode. An empty box still hides the keyboard
     * and clears focus without calling trackOrder. Returning true tells the editor the action was
     * consumed.
     */
    private fun addTrackShipmentHandler() {
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    val trackBarcode: String = binding.toolbarMain.etTrackBarcode.text.toString()
                    trackOrder(trackBarcode)
                }
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.toolbarMain.etTrackBarcode.clearFocus()
                handled = true
            }
            handled
        }
    }

    /**
     * Each recycler starts with an empty adapter. The orders adapter gets this activity as both of
     * its listeners, so copy and card actions come back here.
     */
    private fun initRecycler() {
        val ordersRecycler = binding.rvOrders
        ordersRecycler.layoutManager = LinearLayoutManager(context)
        ordersRecycler.adapter = FulfillmentOrderAdapter(ArrayList(), this, this)
        ordersRecycler.addOnScrollListener(recyclerViewOnScrollListener)

        val sortedItemsRecycler = binding.rvSortedItems
        sortedItemsRecycler.layoutManager = LinearLayoutManager(context)
        sortedItemsRecycler.adapter = FulfillmentSortedItemAdapter(ArrayList())
        sortedItemsRecycler.addOnScrollListener(recyclerViewOnScrollListener)
    }

    private fun initPullToRefresh() {
        // A refresh also closes and empties the search bar, and it always clears the orders
        // adapter, even when the sorted-items tab is showing.
        binding.refreshLayoutOrders.setOnRefreshListener {
            currentPageIndex = 1
            (binding.rvOrders.adapter as FulfillmentOrderAdapter).clearList()
            startDate = null
            endDate = null
            binding.containerSearchControls.visibility = View.GONE
            binding.etSearchOrders.setText("")
            searchPhrase = ""
            if(isFulfillmentOrder){
                (binding.rvOrders.adapter as FulfillmentOrderAdapter).clearList()
                callGetFulfillmentOrders()
            }
            if(isFulfillmentSortedItems){
                (binding.rvSortedItems.adapter as FulfillmentSortedItemAdapter).clearList()
                callGetFulfillmentSortedItems()
            }
        }
    }


    /**
     * Every button routes to onClick below, which switches on the view id.
     */
    private fun initOnClick() {
        binding.apply {
            toolbarMain.imageNotificationBell.setOnClickListener(this@FulfillmentCenterActivity)
            toolbarMain.imageBarProfile.setOnClickListener(this@FulfillmentCenterActivity)
            toolbarMain.imageNotificationBell.setOnClickListener(this@FulfillmentCenterActivity)
            toolbarMain.buttonOptions.setOnClickListener(this@FulfillmentCenterActivity)
            buttonDateFilter.setOnClickListener(this@FulfillmentCenterActivity)
            buttonShowSearchBar.setOnClickListener(this@FulfillmentCenterActivity)
            buttonAddOrder.setOnClickListener(this@FulfillmentCenterActivity)
            buttonCancelSearch.setOnClickListener(this@FulfillmentCenterActivity)
        }
    }

    /**
     * Search runs only for non-empty text. Empty text leaves searchPhrase and the list as they
     * were but still hides the keyboard and clears focus.
     */
    private fun addSearchReportsHandler() {
        binding.etSearchOrders.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.etSearchOrders.text.toString().isNotEmpty()) {
                    searchPhrase = binding.etSearchOrders.text.toString()
                    currentPageIndex = 1
                    if(isFulfillmentOrder){
                        (binding.rvOrders.adapter as FulfillmentOrderAdapter).clearList()
                        callGetFulfillmentOrders()
                    }
                    if(isFulfillmentSortedItems){
                        (binding.rvSortedItems.adapter as FulfillmentSortedItemAdapter).clearList()
                        callGetFulfillmentSortedItems()
                    }
                }
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.etSearchOrders.clearFocus()
                handled = true
            }
            handled
        }
    }

    override fun onClick(v: View?) {
        // v is force-unwrapped, so a null view throws here.
        when (v!!.id) {
            R.id.image_notification_bell -> getNotifications()
            R.id.image_bar_profile -> openProfileBottomSheet()
            R.id.button_date_filter -> {
                // The button stays disabled for 1000 ms, so a quick second tap cannot open a
                // second picker sheet.
                binding.buttonDateFilter.isEnabled = false
                Handler().postDelayed({ binding.buttonDateFilter.isEnabled = true }, 1000)

                // The sheet gets the current range so it can show it; the chosen dates return
                // through onDateSelected.
                val datePickerBottomSheet = DatePickerBottomSheet(this, startDate, endDate)
                datePickerBottomSheet.show(
                    supportFragmentManager,
                    DatePickerBottomSheet::class.qualifiedName
                )
            }
            R.id.button_show_search_bar -> {
                binding.containerSearchControls.visibility = if (binding.containerSearchControls.visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            R.id.button_add_order -> {
                val addStoreIntent = Intent(this, AddOrderActivity::class.java)
                startActivity(addStoreIntent)
            }
            R.id.button_cancel_search -> {
                binding.containerSearchControls.visibility = View.GONE
                // With no active search the list was never filtered, so only the text is cleared
                // and nothing reloads.
                if (searchPhrase.isEmpty()) {
                    binding.etSearchOrders.setText("")
                } else {
                    searchPhrase = ""
                    binding.etSearchOrders.setText("")
                    currentPageIndex = 1
                    if(isFulfillmentOrder){
                        (binding.rvOrders.adapter as FulfillmentOrderAdapter).clearList()
                        callGetFulfillmentOrders()
                    }
                    if(isFulfillmentSortedItems){
                        (binding.rvSortedItems.adapter as FulfillmentSortedItemAdapter).clearList()
                        callGetFulfillmentSortedItems()
                    }
                }
            }
        }
    }

    /**
     * Besides the base dialog, this stops the pull-to-refresh spinner, so every load path that
     * hides the wait dialog also ends a refresh. Any exception from touching the refresh layout is
     * logged instead of thrown.
     */
    override fun hideWaitDialog() {
        super.hideWaitDialog()
        try {
            binding.refreshLayoutOrders.isRefreshing = false
        } catch (e: Exception) {
            Helper.logException(e, Throwable().stackTraceToString())
        }
    }

    /**
     * Two tabs are added: position 0 for orders and position 1 for sorted items. The selection
     * listener switches the flags and visible views, then clears and reloads the chosen list from
     * page 1.
     */
    private fun initTapLayout() {
        val tabs = findViewById<TabLayout>(R.id.tab_layout_returned)
        tabs.addTab(tabs.newTab().setText(getString(R.string.manage_orders)))
        tabs.addTab(tabs.newTab().setText(getString(R.string.manage_sorted_items)))
        tabs.tabIconTint = getColorStateList(R.color.switchActivatedColor)
        initRecycler()

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        currentPageIndex = 1
                        isFulfillmentOrder = true
                        isFulfillmentSortedItems = false
                        binding.buttonAddOrder.visibility = View.VISIBLE
                        binding.rvOrders.visibility = View.VISIBLE
                        binding.rvSortedItems.visibility = View.GONE
                        binding.buttonDateFilter.visibility = View.VISIBLE
                        (binding.rvOrders.adapter as FulfillmentOrderAdapter).clearList()
                        callGetFulfillmentOrders()
                    }

                    1 -> {
                        isFulfillmentOrder = false
                        isFulfillmentSortedItems = true
                        currentPageIndex = 1
                        binding.buttonAddOrder.visibility = View.GONE
                        binding.rvOrders.visibility = View.GONE
                        binding.rvSortedItems.visibility = View.VISIBLE
                        // The date button is hidden on this tab, but startDate and endDate keep
                        // any range already chosen, and callGetFulfillmentSortedItems still sends
                        // it.
                        binding.buttonDateFilter.visibility = View.GONE
                        (binding.rvSortedItems.adapter as FulfillmentSortedItemAdapter).clearList()
                        callGetFulfillmentSortedItems()
                    }
                }
                currentPageIndex = 1
            }
            // Nothing is cleaned up on unselect; the next selected tab clears its own list before
            // loading.
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tabs.getTabAt(0)?.select()
    }

    /**
     * Shows the wait dialog first and, with no connection, hides it again and shows an error, so
     * nothing is fetched and isLoading stays as it was.
     */
    fun callGetFulfillmentOrders() {
        showWaitDialog()
        if (Helper.isInternetAvailable(context)) {
            var sDate: String? = startDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
            // Without an end date the start date is used for both. For example, start 5 and no end
            // send 5 and 5, and with no dates both are null.
            val eDate: String? = endDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)) ?: sDate
            isLoading = true
            val requestId = ++listRequestId
            // The fetch runs off the main thread; this method returns at once, with isLoading
            // already true.
            GlobalScope.launch(Dispatchers.IO) {
                fetchFulfillmentOrders(sDate, eDate, requestId)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(context, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Follows the same steps as callGetFulfillmentOrders, handing off to the four-argument
     * callGetFulfillmentSortedItems overload with this activity, the two date strings and the new
     * request id.
     */
    private fun callGetFulfillmentSortedItems() {
        showWaitDialog()
        if (Helper.isInternetAvailable(context)) {
            var sDate: String? = startDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
            val eDate: String? = endDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)) ?: sDate
            isLoading = true
            val requestId = ++listRequestId
            GlobalScope.launch(Dispatchers.IO) {
                callGetFulfillmentSortedItems(this@FulfillmentCenterActivity, sDate, eDate, requestId)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(context, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Opened by the edit action on an order card; GetOrderByIdTask runs on the IO dispatcher with
     * this activity.
     */
    private fun callGetOrderById(orderId: Long?) {
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                GetOrderByIdTask(orderId, this@FulfillmentCenterActivity).run()
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Opened by the track action on an order card; the lookup runs on the IO dispatcher. An
     * offline device gets the same error message as the list loads.
     */
    private fun callTrackOrderById(orderId: Long?) {
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                loadTrackOrderById(orderId, activity = this@FulfillmentCenterActivity)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Reached only through confirmAction, after the user has confirmed the delete in the dialog.
     */
    private fun callDeleteOrder(orderId: Long?) {
        showWaitDialog()
        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                loadDeleteOrder(orderId, activity = this@FulfillmentCenterActivity)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(context, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Either date may be null, and callGetFulfillmentOrders turns a missing end into the start
     * date. The new range applies to whichever list is live, starting again from page 1.
     */
    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        currentPageIndex = 1
        this.startDate = startDate
        this.endDate = endDate

        if(isFulfillmentOrder){
            (binding.rvOrders.adapter as FulfillmentOrderAdapter).clearList()
            callGetFulfillmentOrders()
        }

        if(isFulfillmentSortedItems){
            (binding.rvSortedItems.adapter as FulfillmentSortedItemAdapter).clearList()
            callGetFulfillmentSortedItems()
        }
    }

    override fun copyText(text: String) {
        Helper.copyTextToClipboard(this, text)
    }

    override fun onEditFulfillmentOrder(orderId: Long?) {
        callGetOrderById(orderId)
    }

    override fun onTrackFulfillmentOrder(orderId: Long?) {
        callTrackOrderById(orderId)
    }

    override fun onDeleteFulfillmentOrder(orderId: Long?) {
        val confirmationMsg = getString(R.string.message_confirm_fulfillment_order_delete)
        // The order id is force-unwrapped, so a null id throws before the dialog opens. The id
        // travels through the dialog as its data and comes back in confirmAction.
        showConfirmationDialog(confirmationMsg, orderId!! ,ConfirmationDialogAction.DELETE_FULFILLMENT_ORDER, this)
    }

    /**
     * Only DELETE_FULFILLMENT_ORDER is handled. It deletes only when the data came back as a Long,
     * which the boxed id from onDeleteFulfillmentOrder is. Other actions are ignored.
     */
    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        when (action) {
            ConfirmationDialogAction.DELETE_FULFILLMENT_ORDER -> {
                if (data is Long) {
                    callDeleteOrder(data)
                }
            }
            else -> {}
        }
    }
}
