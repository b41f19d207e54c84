/*
 * Shows an admin dashboard of package counts and COD totals for a date range, fetched from the
 * admin API and bound into the card views of a data-bound layout. onViewCreated sets a default
 * range of the last month, shapes the cards by role and language, requests the dashboard, wires
 * clicks and refreshes the cached failure reasons. Network calls run on Dispatchers.IO and switch
 * to Dispatchers.Main before touching views, and each result path checks _binding or mContext
 * because the view or context may be gone by then. Card taps save a status filter and ask the host
 * activity to navigate, while the date filter re-runs the request through onDateSelected.
 */
package com.jaltato.customer.ui.admin.summary

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetAdminDashboardInfoResponse
import com.jaltato.customer.api.responses.GetAdminInfoResponse
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.databinding.FragmentAdminSummaryBinding
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.utils.AdminPackageStatus
import com.jaltato.customer.utils.AppCurrency
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.DateFormats.DEFAULT_FORMAT
import com.jaltato.customer.utils.Helper.Companion.appCurrency
import com.jaltato.customer.utils.Helper.Companion.createAdminContextMenu
import com.jaltato.customer.utils.Helper.Companion.format
import com.jaltato.customer.utils.Helper.Companion.getColorFilter
import com.jaltato.customer.utils.Helper.Companion.isInternetAvailable
import com.jaltato.customer.utils.Helper.Companion.loadCustomerLogo
import com.jaltato.customer.utils.Helper.Companion.round
import com.jaltato.customer.utils.Helper.Companion.showErrorMessage
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper.Companion.getAdminInfo
import com.jaltato.customer.utils.SharedPreferenceWrapper.Companion.getFailureReasons
import com.jaltato.customer.utils.SharedPreferenceWrapper.Companion.getLoginResponse
import com.jaltato.customer.utils.SharedPreferenceWrapper.Companion.saveFailureReasons
import com.jaltato.customer.utils.SharedPreferenceWrapper.Companion.saveFilterStatus
import com.jaltato.customer.utils.SharedPreferenceWrapper.Companion.savePickedDate
import com.jaltato.customer.utils.SharedPreferenceWrapper.Companion.savePresetState
import com.jaltato.customer.utils.interfaces.AdminMainContextMenuListener
import com.jaltato.customer.utils.interfaces.DatePickerListener
import com.yariksoffice.lingver.Lingver
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own click listener for every card and toolbar button, its own context-menu
 * listener for the options popup, and the listener that DatePickerBottomSheet reports the chosen
 * range to.
 */
class AdminSummaryFragment : JaltaToFragment(),
    View.OnClickListener,
    AdminMainContextMenuListener,
    DatePickerListener {


    /**
     * Set in onAttach and cleared in onDetach, so background callbacks test it for null to skip
     * error messages once the fragment is detached.
     */
    var mContext: Context? = null
    /**
     * Current range: both are set to the last month in onViewCreated, are replaced (nulls
     * included) by onDateSelected, and are handed back to the picker when it reopens.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * Both values are read once, when the fragment instance is created, so later changes to the
     * stored login or admin info only apply to a new instance.
     */
    private val loggedInUser: LoginResponse = getLoginResponse()
    private val adminInfo: GetAdminInfoResponse? = getAdminInfo()
    /**
     * Throws if used before onCreateView or after onDestroyView; code that can run after an
     * asynchronous delay reads _binding instead.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAdminSummaryBinding? = null
    private lateinit var popupMenu: PopupMenu

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_admin_summary, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; asynchronous results that arrive later
        // see null and stop.
        _binding = null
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
        // Clears any barcode left in the toolbar field each time the fragment comes back to the
        // foreground.
        binding.toolbarMain.etTrackBarcode.setText(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val today = LocalDate.now()
        // The default range runs from one month before today up to today; both ends are formatted
        // with DEFAULT_FORMAT before the request below.
        startDate = today.minusMonths(1)
        endDate = today
        // Stores the same one-month range together with the preset id R.id.preset_custom.
        savePickedDate(LocalDate.now().minus(1, ChronoUnit.MONTHS), LocalDate.now())
        savePresetState(R.id.preset_custom)

        // configureUI, handleUserRole and handleTextAlignment only shape views, so they run before
        // the request whose result fills the values; clicks are wired after the request starts.
        configureUI()
        handleUserRole()
        handleTextAlignment()
        callGetDashboardInfo(
            startDate?.format(
                DateTimeFormatter.ofPattern(
                    DEFAULT_FORMAT.value
                )
            ),
            endDate?.format(
                DateTimeFormatter.ofPattern(
                    DEFAULT_FORMAT.value
                )
            )
        )
        initOnClick()
        addTrackShipmentHandler()

        cacheFailureReasons()
        _binding?.let {
            // popupMenu is lateinit and is only assigned here, so the button_options branch of
            // onClick relies on this line having run; this is passed as the
            // AdminMainContextMenuListener, whose logout is implemented below.
            popupMenu =
                createAdminContextMenu(requireContext(), it.toolbarMain.buttonOptions, this)
            loadCustomerLogo(it.toolbarMain.imageBarProfile)
        }
    }

    /**
     * These status cards show only a count, so each one loses its title padding and its net COD
     * row.
     */
    private fun configureUI() {
        binding.dashItemCancelledPackages.textTitle.setPadding(0, 0, 0, 0)
        binding.dashItemCancelledPackages.netCodContainer.visibility = View.GONE

        binding.dashItemBrought.textTitle.setPadding(0, 0, 0, 0)
        binding.dashItemBrought.netCodContainer.visibility = View.GONE

        binding.dashItemInCarPackages.textTitle.setPadding(0, 0, 0, 0)
        binding.dashItemInCarPackages.netCodContainer.visibility = View.GONE
        binding.dashItemPendingPickup.textTitle.setPadding(0, 0, 0, 0)
        binding.dashItemPendingPickup.netCodContainer.visibility = View.GONE
        binding.dashItemSwapped.textTitle.setPadding(0, 0, 0, 0)
        binding.dashItemSwapped.netCodContainer.visibility = View.GONE
        binding.dashItemDelivered.textTitle.setPadding(0, 0, 0, 0)
        binding.dashItemDelivered.netCodContainer.visibility = View.GONE
        binding.dashItemPostponedPackages.textTitle.setPadding(0, 0, 0, 0)
        binding.dashItemPostponedPackages.netCodContainer.visibility = View.GONE
        binding.dashItemCompleted.textTitle.setPadding(0, 0, 0, 0)
        binding.dashItemCompleted.netCodContainer.visibility = View.GONE
        binding.dashItemInCarReturned.textTitle.setPadding(0, 0, 0, 0)
        binding.dashItemInCarReturned.netCodContainer.visibility = View.GONE
        binding.dashItemUncompletedPackages.textTitle.setPadding(0, 0, 0, 0)
        binding.dashItemUncompletedPackages.netCodContainer.visibility = View.GONE
        binding.dashItemBroughtPackages.textTitle.setPadding(0, 0, 0, 0)
        binding.dashItemBroughtPackages.netCodContainer.visibility = View.GONE
    }

    /**
     * ADMIN, ACCOUNTING_MANAGER and ACCOUNTANT see containerCodValues, and any other role,
     * including a null user or role, hides both COD containers. For the three roles,
     * containerBottomCodValues keeps whatever visibility the layout gives it.
     */
    private fun handleUserRole() {
        when (loggedInUser.user?.role) {
            "ADMIN",
            "ACCOUNTING_MANAGER",
            "ACCOUNTANT" -> {
                binding.containerCodValues.visibility = View.VISIBLE
            }
            else -> {
                binding.containerCodValues.visibility = View.GONE
                binding.containerBottomCodValues.visibility = View.GONE
            }
        }

        // A trucking or distributor account hides both COD containers even for the three roles
        // above, because this check runs last.
        if (adminInfo?.isTrucking == true || adminInfo?.isDistributor == true) {
            binding.containerCodValues.visibility = View.GONE
            binding.containerBottomCodValues.visibility = View.GONE
        }
    }

    private fun addTrackShipmentHandler() {
        // Only the Done action is handled; returning false for other actions lets the field apply
        // its default behaviour.
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The length check guards only the tracking call: Done on an empty field still
                // hides the keyboard, clears focus and consumes the action.
                if (binding.toolbarMain.etTrackBarcode.text.toString().length > 0)
                (requireActivity() as JaltaToActivity)
                    .trackAdminShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.toolbarMain.etTrackBarcode.clearFocus()
                handled = true
            }
            handled
        }
    }

    /**
     * Every listener is this fragment, so onClick dispatches on the view id;
     * dashItemCustomersCount, dashItemNewCustomersCount and dashItemExportedToThirdParty get no
     * listener.
     */
    private fun initOnClick() {
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)

        binding.dashItemPackagesToDeliverCod.root.setOnClickListener(this)
        binding.dashItemPackagesToDeliverCount.root.setOnClickListener(this)
        binding.dashItemInHubPackagesCod.root.setOnClickListener(this)
        binding.dashItemInHubPackagesCount.root.setOnClickListener(this)

        binding.dashItemInCarPackages.root.setOnClickListener(this)
        binding.dashItemUncompletedPackages.root.setOnClickListener(this)
        binding.dashItemCancelledPackages.root.setOnClickListener(this)
        binding.dashItemPostponedPackages.root.setOnClickListener(this)
        binding.dashItemInCarReturned.root.setOnClickListener(this)
        binding.dashItemPendingPickup.root.setOnClickListener(this)
        binding.dashItemBroughtPackages.root.setOnClickListener(this)
        binding.dashItemDelivered.root.setOnClickListener(this)

        binding.dashItemTotalPackagesCod.root.setOnClickListener(this)
        binding.dashItemTotalDriverCarriedCod.root.setOnClickListener(this)
        binding.dashItemCustomersDueCod.root.setOnClickListener(this)
        binding.dashItemPackagesCostSum.root.setOnClickListener(this)
        binding.dashItemCompleted.root.setOnClickListener(this)
        binding.dashItemSwapped.root.setOnClickListener(this)
        binding.dashItemBrought.root.setOnClickListener(this)
        binding.buttonDateFilter.setOnClickListener(this)
    }

    private fun cacheFailureReasons() {
        val failureReasons = getFailureReasons()
        if (failureReasons != null) {
            // cachingTime was written by loadFailureReasons with the same pattern and
            // Locale.ENGLISH, so it parses back with this formatter.
            val cachingTime = LocalDate.parse(
                failureReasons.cachingTime,
                DateTimeFormatter.ofPattern(DEFAULT_FORMAT.value, Locale.ENGLISH)
            )
            val today = LocalDate.now()

            // Refresh when the cache is older than a day
            if (cachingTime?.plusDays(1)?.isBefore(today) != false) {
                callGetFailureReasons()
            }
        } else {
            // With nothing cached, the reasons are always fetched.
            callGetFailureReasons()
        }
    }

    /**
     * The wait dialog opens first and every path closes it: at once when offline, in
     * loadDashboardInfo after a response, or in the catch when the call throws. Null dates are
     * passed to the API unchanged.
     */
    private fun callGetDashboardInfo(fromDate: String? = null, toDate: String? = null) {
        showWaitDialog()
        if (isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    loadDashboardInfo(fromDate, toDate)
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                        if (mContext != null) {
                            if (e.message != null && e.message!!.isNotEmpty())
                                showErrorMessage(mContext!!, e.message)
                            else
                                showErrorMessage(mContext!!, e.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Fire-and-forget: no wait dialog is shown, and when offline nothing is fetched, so the
     * existing cache stays until the next check.
     */
    private fun callGetFailureReasons() {
        if (isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                loadFailureReasons()
            }
        }
    }

    private suspend fun loadDashboardInfo(fromDate: String?, toDate: String?) {
        val response = ApiAdapter.getAdminApiClient().getAdminDashboardInfo(fromDate, toDate)
        // The response is read on IO but handled on Main, because hideWaitDialog and the views
        // need the main thread.
        withContext(Dispatchers.Main) {
            hideWaitDialog()
            if (response.isSuccessful && response.body() != null) {
                bindDashboardData(response.body()!!)
            } else if (mContext != null) {
                showErrorMessage(mContext!!, getString(R.string.error_general))
            }
        }
    }

    /**
     * The reasons are stored with today's date as cachingTime, which cacheFailureReasons reads.
     */
    private suspend fun loadFailureReasons() {
        // Only a successful, non-empty response replaces the cache; any exception is logged and
        // the existing cache is kept.
        try {
            val response = ApiAdapter.getAdminApiClient().getFailureReasons()
            if (response.isSuccessful && response.body() != null) {
                val failureReasons = response.body()!!
                // Stamps the body with today's date before saving, so cacheFailureReasons can
                // judge its age.
                failureReasons.cachingTime = LocalDate.now()
                    .format(DateTimeFormatter.ofPattern(DEFAULT_FORMAT.value, Locale.ENGLISH))
                saveFailureReasons(failureReasons)
            }
        } catch (e: Exception) {
            // Alongside the caught exception, the second argument is the stack of a new Throwable,
            // which is the stack of this call site.
            Helper.logException(e, Throwable().stackTraceToString())
        }
    }

    /**
     * Fills each card: money fields go through format with appCurrency appended after a space, and
     * counts are shown with toString. Internal rather than private, so it can be called with a
     * response from outside this class.
     */
    internal fun bindDashboardData(data: GetAdminDashboardInfoResponse) {
        // The local binding shadows the property, so a result arriving after onDestroyView returns
        // here instead of throwing.
        val binding = _binding ?: return

        binding.dashItemPackagesToDeliverCod.apply {
            textValue.text = "${format(data.toDeliverPackagesCod)} $appCurrency"
        }

        binding.dashItemPackagesToDeliverCount.apply {
            textValue.text = data.toDeliverPackagesCount.toString()
        }

        binding.dashItemInHubPackagesCod.apply {
            textValue.text = "${format(data.inHubPackagesCod)} $appCurrency"
        }

        binding.dashItemInHubPackagesCount.apply {
            textValue.text = data.inHubPackagesCount.toString()
        }

        binding.dashItemInCarPackages.apply {
            textValue.text = data.inCarPackagesCount.toString()
            // Each status card tints its corner image with that status's colour resource through
            // getColorFilter.
            imageCorner.setColorFilter(
                getColorFilter(requireContext(), R.color.status_submitted)
            )
        }

        binding.dashItemUncompletedPackages.apply {
            textValue.text = data.unCompletedPackagesCount.toString()
            imageCorner.setColorFilter(
                getColorFilter(requireContext(), R.color.status_failed)
            )

        }

        binding.dashItemCancelledPackages.apply {
            textValue.text = data.cancelledPackagesCount.toString()
            imageCorner.setColorFilter(
                getColorFilter(requireContext(), R.color.status_pending_pickup)
            )

        }

        binding.dashItemPostponedPackages.apply {
            textValue.text = data.postponedPackagesCount.toString()
            imageCorner.setColorFilter(
                getColorFilter(requireContext(), R.color.status_in_hub)
            )
        }

        binding.dashItemInCarReturned.apply {
            textValue.text = data.inCarReturnedPackagesCount.toString()
            imageCorner.setColorFilter(
                getColorFilter(requireContext(), R.color.status_ready_for_dispatch)
            )
        }

        binding.dashItemPendingPickup.apply {
            textValue.text = data.pendingPickupPackagesCount.toString()
            imageCorner.setColorFilter(
                getColorFilter(requireContext(), R.color.status_pending_return)
            )
        }

        binding.dashItemBroughtPackages.apply {
            textValue.text = data.broughtPackagesCount.toString()
            imageCorner.setColorFilter(
                getColorFilter(requireContext(), R.color.status_out_for_delivery)
            )
        }

        binding.dashItemDelivered.apply {
            textValue.text = data.deliveredPackagesCount.toString()
            imageCorner.setColorFilter(
                getColorFilter(requireContext(), R.color.status_delivered)
            )

        }

        binding.dashItemCompleted.apply {
            textValue.text = data.completedPackagesCount.toString()
            imageCorner.setColorFilter(
                getColorFilter(requireContext(), R.color.status_completed)
            )
        }

        binding.dashItemSwapped.apply {
            textValue.text = data.swappedPackagesCount.toString()
            imageCorner.setColorFilter(
                getColorFilter(requireContext(), R.color.status_swapped)
            )
        }

        binding.dashItemBrought.apply {
            // The Brought card shows partiallyDeliveredPackagesCount, while
            // dashItemBroughtPackages above shows broughtPackagesCount; onClick sends both to the
            // BROUGHT filter.
            textValue.text = (data.partiallyDeliveredPackagesCount).toString()
            imageCorner.setColorFilter(
                getColorFilter(requireContext(), R.color.status_brought)
            )
        }

        binding.dashItemTotalPackagesCod.apply {
            textValue.text = "${format(data.totalPackagesCod)} $appCurrency"
        }

        binding.dashItemTotalDriverCarriedCod.apply {
            textValue.text = "${format(data.totalDriversCarriedCod)} $appCurrency"
        }

        binding.dashItemCustomersDueCod.apply {
            textValue.text = "${format(data.customersDueCod)} $appCurrency"
        }

        binding.dashItemPackagesCostSum.apply {
            textValue.text = "${format(data.packagesCostSum)} $appCurrency"
        }

        binding.dashItemCustomersCount.apply {
            textValue.text = data.customersCount.toString()
        }

        binding.dashItemNewCustomersCount.apply {
            textValue.text = data.newCustomersCount.toString()
        }

        // The exported-to-third-party row is shown only when appCurrency equals
        // AppCurrency.SAR.value; otherwise its container is gone and its value is left unset.
        if (appCurrency == AppCurrency.SAR.value) {
            binding.containerExportedToThirdParty.visibility = View.VISIBLE
            binding.dashItemExportedToThirdParty.apply {
                textValue.text = data.exportedToThirdPartyCount.toString()
            }
        } else {
            binding.containerExportedToThirdParty.visibility = View.GONE
        }

        // The total is written both to the header and to the chart label.
        binding.textTotalShipmentsCount.text = data.totalPackagesCount.toString()
        binding.textChartTotalShipmentsCount.text = data.totalPackagesCount.toString()
        // toInt drops any fraction left after round, so a rate that rounds to 87.46 sets the bar
        // to 87, while the text beside it shows delvieryRate unrounded.
        binding.progressBarServiceLevel.progress = round(data.delvieryRate,2).toInt()
        binding.textServiceLevelPercentage.text = data.delvieryRate.toString()

        configurePieChartView(data)
    }

    private fun configurePieChartView(data: GetAdminDashboardInfoResponse) {
    }

    /**
     * Compares the string form of the Lingver locale with AppLanguages.ARABIC.value. A match
     * right-aligns the values of the COD and customer cards, and any other locale left-aligns
     * them. This runs once per view, so a language change made while the view exists is not
     * applied here.
     */
    private fun handleTextAlignment() {
        if (_binding != null) {
            if (Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value) {
                binding.dashItemPackagesToDeliverCod.textValue.gravity = Gravity.RIGHT
                binding.dashItemPackagesToDeliverCount.textValue.gravity = Gravity.RIGHT
                binding.dashItemInHubPackagesCod.textValue.gravity = Gravity.RIGHT
                binding.dashItemInHubPackagesCount.textValue.gravity = Gravity.RIGHT
                binding.dashItemTotalPackagesCod.textValue.gravity = Gravity.RIGHT
                binding.dashItemTotalDriverCarriedCod.textValue.gravity = Gravity.RIGHT
                binding.dashItemCustomersDueCod.textValue.gravity = Gravity.RIGHT
                binding.dashItemPackagesCostSum.textValue.gravity = Gravity.RIGHT
                binding.dashItemCustomersCount.textValue.gravity = Gravity.RIGHT
                binding.dashItemNewCustomersCount.textValue.gravity = Gravity.RIGHT
                binding.dashItemExportedToThirdParty.textValue.gravity = Gravity.RIGHT
            } else {
                binding.dashItemPackagesToDeliverCod.textValue.gravity = Gravity.LEFT
                binding.dashItemPackagesToDeliverCount.textValue.gravity = Gravity.LEFT
                binding.dashItemInHubPackagesCod.textValue.gravity = Gravity.LEFT
                binding.dashItemInHubPackagesCount.textValue.gravity = Gravity.LEFT
                binding.dashItemTotalPackagesCod.textValue.gravity = Gravity.LEFT
                binding.dashItemTotalDriverCarriedCod.textValue.gravity = Gravity.LEFT
                binding.dashItemCustomersDueCod.textValue.gravity = Gravity.LEFT
                binding.dashItemPackagesCostSum.textValue.gravity = Gravity.LEFT
                binding.dashItemCustomersCount.textValue.gravity = Gravity.LEFT
                binding.dashItemNewCustomersCount.textValue.gravity = Gravity.LEFT
                binding.dashItemExportedToThirdParty.textValue.gravity = Gravity.LEFT
            }
        }
    }

    /**
     * The status is saved by its enum name before navigation. The cast requires the host to be
     * AdminMainActivity, and redirectToReports has the same requirement.
     */
    private fun redirectToShipments(packageStatus: AdminPackageStatus) {
        saveFilterStatus(packageStatus.name)
        (requireActivity() as AdminMainActivity).navigateToShipment()
    }

    private fun redirectToReports() {
        (requireActivity() as AdminMainActivity).navigateToReports()
    }

    override fun onClick(view: View?) {
        // Ids not listed below, such as those of the customer count cards, fall through and do
        // nothing.
        when (view!!.id) {
            R.id.image_notification_bell -> {
                (requireActivity() as JaltaToActivity).getAdminNotifications()
            }

            R.id.image_bar_profile -> {
                openProfileBottomSheet()
            }

            R.id.button_options -> {
                popupMenu.show()
            }

            R.id.button_date_filter -> {
                // The button is disabled for 1000 ms so a quick double tap cannot open two
                // pickers. The re-enable goes through _binding because the view may be destroyed
                // within that second.
                binding.buttonDateFilter.isEnabled = false

                // Handler() binds to the current thread's looper, which is the main thread here
                // because onClick runs there.
                Handler().postDelayed({
                    _binding?.buttonDateFilter?.isEnabled = true
                }, 1000)

                // The current range is passed in, and this fragment receives the picker's result
                // in onDateSelected.
                DatePickerBottomSheet(
                    this,
                    startDate,
                    endDate,
                    true
                ).show(requireActivity().supportFragmentManager, DatePickerBottomSheet::class.qualifiedName)
            }

            // Status cards open the shipments list filtered by their status; COD cards open
            // the reports.
            R.id.dash_item_packages_to_deliver_cod, R.id.dash_item_packages_to_deliver_count,
            R.id.dash_item_in_car_packages -> redirectToShipments(AdminPackageStatus.SCANNED_BY_DRIVER_AND_IN_CAR)
            R.id.dash_item_in_hub_packages_cod, R.id.dash_item_in_hub_packages_count ->
                redirectToShipments(AdminPackageStatus.SCANNED_BY_HANDLER_AND_UNLOADED)
            R.id.dash_item_uncompleted_packages -> redirectToShipments(AdminPackageStatus.FAILED)
            R.id.dash_item_cancelled_packages -> redirectToShipments(AdminPackageStatus.CANCELLED)
            R.id.dash_item_postponed_packages -> redirectToShipments(AdminPackageStatus.POSTPONED_DELIVERY)
            R.id.dash_item_in_car_returned -> redirectToShipments(AdminPackageStatus.RETURNED_BY_RECIPIENT)
            R.id.dash_item_pending_pickup ->
                redirectToShipments(AdminPackageStatus.ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP)
            R.id.dash_item_brought_packages, R.id.dash_item_brought -> redirectToShipments(AdminPackageStatus.BROUGHT)
            R.id.dash_item_delivered -> redirectToShipments(AdminPackageStatus.DELIVERED_TO_RECIPIENT)
            R.id.dash_item_completed -> redirectToShipments(AdminPackageStatus.COMPLETED)
            R.id.dash_item_swapped -> redirectToShipments(AdminPackageStatus.SWAPPED)
            R.id.dash_item_total_packages_cod, R.id.dash_item_total_driver_carried_cod,
            R.id.dash_item_customers_due_cod, R.id.dash_item_packages_cost_sum -> redirectToReports()
        }
    }

    /**
     * Implements AdminMainContextMenuListener by passing the logout on to the host activity's
     * callAdminLogout.
     */
    override fun logout() {
        (requireActivity() as JaltaToActivity).callAdminLogout()
    }

    /**
     * A null start makes a request with no dates at all. A start with a null end uses the start
     * for both, so picking a single day queries just that day. The fields keep any nulls, and the
     * picker receives them the next time it opens.
     */
    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        this.startDate = startDate
        this.endDate = endDate

        if (this.startDate != null) {
            val startDateString =
                this.startDate?.format(DateTimeFormatter.ofPattern(DEFAULT_FORMAT.value))
            val endDateString =
                if (this.endDate != null)

                    this.endDate?.format(
                        DateTimeFormatter.ofPattern(
                            DEFAULT_FORMAT.value
                        )
                    )
                else
                    startDate?.format(
                        DateTimeFormatter.ofPattern(
                            DEFAULT_FORMAT.value
                        )
                    )

            callGetDashboardInfo(startDateString, endDateString)
        } else {
            callGetDashboardInfo()
        }
    }

}
