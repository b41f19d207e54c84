/*
 * Shows the customer dashboard for a date range: money cards, per-status shipment counts with net
 * COD, a service-level bar and a pie chart of status shares. onViewCreated saves a one-month range
 * to SharedPreferenceWrapper and sets card titles and visibility from Helper.companyId, the
 * country code and the company and customer flags. It then starts two background fetches on
 * Dispatchers.IO; bindFinancialCardsData and bindDashboardData write responses into the views, and
 * the second also builds the chart. Card taps save a filter or report index and navigate through
 * MainActivity, while the date bottom sheets call back here to fetch again.
 */
package com.jaltato.customer.ui.customer.summary

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.api.responses.GetDashboardInfoResponse
import com.jaltato.customer.api.responses.GetFinancialCardsResponse
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.data.model.DeliveryProof
import com.jaltato.customer.databinding.FragmentSummaryBinding
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.DateTypesBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentStatusBottomSheet
import com.jaltato.customer.ui.customer.calculator.CalculatorActivity
import com.jaltato.customer.ui.customer.fulfillmentCenter.FulfillmentCenterActivity
import com.jaltato.customer.ui.customer.payments.CustomerPaymentsActivity
import com.jaltato.customer.ui.customer.wallet.CustomerWalletActivity
import com.jaltato.customer.ui.shared.dialogs.AskForDriverDialog
import com.jaltato.customer.ui.shared.dialogs.PackageAttachmentsDialog
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.DateType
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.MainContextMenuListener
import com.jaltato.customer.utils.PackageStatus
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.interfaces.DatePickerListener
import com.jaltato.customer.utils.interfaces.DateTypeListener
import com.jaltato.customer.utils.setTextColorRes
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lecho.lib.hellocharts.model.PieChartData
import lecho.lib.hellocharts.model.SliceValue
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.ArrayList

/**
 * Handles view clicks, the options-menu callbacks and both date listener callbacks itself. That is
 * why the same instance is passed to every clickable view, to Helper.createContextMenu and to both
 * bottom sheets.
 */
class SummaryFragment : JaltaToFragment(), View.OnClickListener, MainContextMenuListener,
    DatePickerListener, DateTypeListener {

    /**
     * Holds the views only from onCreateView until onDestroyView. Code that can run after the view
     * is gone, such as the bind methods and the delayed re-enable of the date button, reads this
     * with ?. and does nothing when it is null.
     */
    private var _binding: FragmentSummaryBinding? = null
    /**
     * The !! throws NullPointerException when the view does not exist, so use this accessor only
     * between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    internal var mContext: Context? = null
    /**
     * Assigned at the end of onViewCreated. The options button that shows it gets its listener
     * earlier in the same method, but no click can be handled before onViewCreated returns, so the
     * menu always exists by the time of a tap.
     */
    private lateinit var popupMenu: PopupMenu
    /**
     * When null, both request builders use the picked start and end dates saved in
     * SharedPreferenceWrapper instead. The pair is also handed to DatePickerBottomSheet as its
     * starting selection.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * Built in onViewCreated from the company's ad attachments. An entry is null when its
     * attachment or URL was null.
     */
    private var urlsList: List<DeliveryProof?>? = null
    /**
     * Both are read once from SharedPreferenceWrapper when the fragment object is built. Later
     * changes to the saved values do not reach this instance.
     */
    private var companyInfo: CompanyInfo? = SharedPreferenceWrapper.getCompanyInfo()
    val customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
    /**
     * Starts as the CREATED_DATE value. It is given to DateTypesBottomSheet as the current choice
     * and is replaced by onDateTypeSelected.
     */
    var selectedDateType = DateType.CREATED_DATE.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_summary, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view tree be collected while the fragment instance
        // lives on, for example on the back stack.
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
        // Empties the tracking field on every resume, so a barcode typed before leaving the screen
        // is not left behind.
        binding.toolbarMain.etTrackBarcode.text = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saves today minus one month as the start and today as the end, overwriting any range
        // saved before. LocalDate clamps the day, so from the 31st the start lands on the last day
        // of a shorter previous month. This must run before the two fetches, because they fall
        // back to these saved dates.
        SharedPreferenceWrapper.savePickedDate(
            LocalDate.now().minus(1, ChronoUnit.MONTHS),
            LocalDate.now()
        )
        // Records the custom preset as the current state, alongside the range saved above.
        SharedPreferenceWrapper.savePresetState(R.id.preset_custom)

        // initUI sets titles first and handleTextAlignment then fixes text gravity. The fetches
        // start before addTrackShipmentHandler and polishUI, but their results are bound later on
        // another path, so the visibility rules in polishUI do not depend on the data.
        initUI()
        handleTextAlignment()
        initOnClick()
        callGetFinancialCards()
        callGetDashboardInfo()
        addTrackShipmentHandler()
        polishUI()

        // Turns each attachment into a DeliveryProof when its url is non-null and into a null
        // entry otherwise. A missing attachment list becomes an empty list.
        urlsList =
            companyInfo?.customerAdsAttachments?.map { it?.url?.let { url -> DeliveryProof(url) } } ?: emptyList()

        _binding?.let { binding ->
            if (companyInfo?.ads != null) {
                if (companyInfo?.ads!!.isNotEmpty()) {
                    binding.containerAds.visibility = View.VISIBLE
                    binding.textAd.text = companyInfo?.ads
                } else
                    binding.containerAds.visibility = View.GONE
            } else
                binding.containerAds.visibility = View.GONE

            // Shows the attachment button whenever the list has any entry at all. A list made only
            // of null entries still counts as non-empty here.
            if (!urlsList.isNullOrEmpty()) {
                binding.viewAttachment.visibility = View.VISIBLE
            } else {
                binding.viewAttachment.visibility = View.GONE
            }

            // This fragment is passed as the MainContextMenuListener, and its overrides below
            // (logout, payments, wallet, calculator, fulfillment center, ask for driver) handle
            // the menu's actions.
            popupMenu = Helper.createContextMenu(
                requireContext(),
                binding.toolbarMain.buttonOptions,
                this@SummaryFragment
            )
        }
    }


    /**
     * Picks card titles per company and hides cards per company id and country. Like the other
     * view setup, it does nothing when the view is gone.
     */
    private fun initUI() {
        _binding?.let { binding ->
            when (Helper.companyId) {
                // Companies 279 and 240 get the _sprint variants of the card titles, the
                // shipments-count labels and the tracking hint. For other companies,
                // titleShipmentsCount, chartCount and the hint keep their layout text.
                279L, 240L -> {
                    binding.titleShipmentsCount.text = getString(R.string.title_shipments_count_sprint)
                    binding.dashItemFutureCod.setTitleText(getString(R.string.title_future_cod_sprint))
                    binding.dashItemCompletedPackages.setTitleText(getString(R.string.title_completed_packages_sprint))
                    binding.dashItemReturnedShipments.setTitleText(getString(R.string.title_returned_shipments_sprint))
                    binding.dashItemCancelledShipments.setTitleText(getString(R.string.title_cancelled_shipments_sprint))
                    binding.dashItemFailedShipments.setTitleText(getString(R.string.title_failed_sprint))
                    binding.chartCount.text = getString(R.string.title_shipments_count_sprint)
                    binding.toolbarMain.etTrackBarcode.hint = getString(R.string.hint_login_track_sprint)
                }
                else -> {
                    binding.dashItemFutureCod.setTitleText(getString(R.string.title_future_cod))
                    binding.dashItemCompletedPackages.setTitleText(getString(R.string.title_completed_packages))
                    binding.dashItemReturnedShipments.setTitleText(getString(R.string.title_returned_shipments))
                    binding.dashItemCancelledShipments.setTitleText(getString(R.string.title_cancelled_shipments))
                    binding.dashItemFailedShipments.setTitleText(getString(R.string.title_failed))
                }
            }
            // For company 368 the COD-at-hand card is hidden completely, not just emptied.
            if(Helper.companyId == 368L){
                binding.dashItemCodAtHand.root.visibility = View.GONE
            }
            // The out-for-delivery card is hidden for country code PS or JO and set visible
            // explicitly for every other code, including a null code.
            if (Helper.appCountryCode == "PS" || Helper.appCountryCode == "JO") {
                binding.dashItemOutForDelivery.root.visibility = View.GONE
            } else {
                binding.dashItemOutForDelivery.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides COD-related parts by company type and customer permission, loads the toolbar logo, and
     * hides future COD for one company.
     */
    private fun polishUI() {
        _binding?.let { binding ->
            if (companyInfo?.isTrucking == true) {
                binding.containerCodValues.visibility = View.GONE
            } else if (companyInfo?.isDistributor == true) {
                binding.containerCodValues.visibility = View.GONE
            }

            // Matches only when customerInfo exists, the flag is exactly false (a null flag does
            // not match) and role equals "MEMBER" exactly. Such a member loses the COD row and the
            // net COD box on twelve status cards; the completed-packages card is not touched here.
            if (customerInfo != null && customerInfo.isAllowSubCustomersToAccessFinancialCards == false && customerInfo.role == "MEMBER") {
                binding.containerCodValues.visibility = View.GONE
                binding.dashItemSwapped.netCodContainer.visibility = View.GONE
                binding.dashItemOutForDelivery.netCodContainer.visibility = View.GONE
                binding.dashItemBrought.netCodContainer.visibility = View.GONE
                binding.dashItemPartiallyDelivered.netCodContainer.visibility = View.GONE
                binding.dashItemCancelledShipments.netCodContainer.visibility = View.GONE
                binding.dashItemPostponedShipments.netCodContainer.visibility = View.GONE
                binding.dashItemFailedShipments.netCodContainer.visibility = View.GONE
                binding.dashItemReturnedShipments.netCodContainer.visibility = View.GONE
                binding.dashItemProcessedShipments.netCodContainer.visibility = View.GONE
                binding.dashItemInProgressShipments.netCodContainer.visibility = View.GONE
                binding.dashItemDeliveredShipments.netCodContainer.visibility = View.GONE
                binding.dashItemPendingShipments.netCodContainer.visibility = View.GONE
            } else {
                // Sets every one of the same views again in the other direction, so the result
                // does not depend on the layout's starting visibility.
                binding.containerCodValues.visibility =
                    if (companyInfo?.isTrucking == true || companyInfo?.isDistributor == true) View.GONE else View.VISIBLE
                binding.dashItemSwapped.netCodContainer.visibility = View.VISIBLE
                binding.dashItemOutForDelivery.netCodContainer.visibility = View.VISIBLE
                binding.dashItemBrought.netCodContainer.visibility = View.VISIBLE
                binding.dashItemPartiallyDelivered.netCodContainer.visibility = View.VISIBLE
                binding.dashItemCancelledShipments.netCodContainer.visibility = View.VISIBLE
                binding.dashItemPostponedShipments.netCodContainer.visibility = View.VISIBLE
                binding.dashItemFailedShipments.netCodContainer.visibility = View.VISIBLE
                binding.dashItemReturnedShipments.netCodContainer.visibility = View.VISIBLE
                binding.dashItemProcessedShipments.netCodContainer.visibility = View.VISIBLE
                binding.dashItemInProgressShipments.netCodContainer.visibility = View.VISIBLE
                binding.dashItemDeliveredShipments.netCodContainer.visibility = View.VISIBLE
                binding.dashItemPendingShipments.netCodContainer.visibility = View.VISIBLE
            }
            Helper.loadCustomerLogo(binding.toolbarMain.imageBarProfile)
            // Company 234 always loses the future COD box, whatever the rules above decided.
            if (Helper.companyId == 234L) {
                binding.containerFutureCod.visibility = View.GONE
            }
        }
    }

    /**
     * Sends the barcode typed in the toolbar to the activity's tracking when the keyboard action
     * is Done.
     */
    private fun addTrackShipmentHandler() {
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Only truly empty text is skipped; whitespace-only text is still passed to
                // trackShipment. The cast throws if the host activity is not a JaltaToActivity.
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    (requireActivity() as JaltaToActivity).trackShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                }
                // hide keyboard
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden and focus cleared even when nothing was sent, so Done
                // always closes the input.
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)

                // clear focus
                binding.toolbarMain.etTrackBarcode.clearFocus()
                // Returning true marks the Done action as consumed.
                true
            } else false
        }
    }


    /**
     * All these views go to the single onClick below, which tells them apart by view id.
     */
    private fun initOnClick() {
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.dashItemFutureCod.root.setOnClickListener(this)
        binding.dashItemReadyCodToDeliver.root.setOnClickListener(this)
        binding.dashItemCodAtHand.root.setOnClickListener(this)
        binding.dashItemCodWithCustomer.root.setOnClickListener(this)
        binding.dashItemCompletedPackages.root.setOnClickListener(this)
        binding.dashItemPendingShipments.root.setOnClickListener(this)
        binding.dashItemDeliveredShipments.root.setOnClickListener(this)
        binding.dashItemInProgressShipments.root.setOnClickListener(this)
        binding.dashItemProcessedShipments.root.setOnClickListener(this)
        binding.dashItemReturnedShipments.root.setOnClickListener(this)
        binding.dashItemFailedShipments.root.setOnClickListener(this)
        binding.dashItemPostponedShipments.root.setOnClickListener(this)
        binding.dashItemCancelledShipments.root.setOnClickListener(this)
        binding.dashItemPartiallyDelivered.root.setOnClickListener(this)
        binding.dashItemSwapped.root.setOnClickListener(this)
        binding.dashItemBrought.root.setOnClickListener(this)
        binding.dashItemOutForDelivery.root.setOnClickListener(this)
        binding.buttonDateFilter.setOnClickListener(this)
        binding.buttonDateType.setOnClickListener(this)
        binding.viewAttachment.setOnClickListener(this)
    }

    /**
     * Fetches the money cards for the current range in the background, or shows an offline error.
     */
    private fun callGetFinancialCards() {
        // The wait dialog is shown before the connectivity check, so the offline branch has to
        // hide it again.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            // Uses the startDate field first, else the saved picked start, formatted with the
            // DEFAULT_FORMAT pattern. If both are null the string is null and is passed on as
            // null.
            val startIso8601 = startDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
                ?: SharedPreferenceWrapper.getPickedStartDate()?.format(
                    DateTimeFormatter.ofPattern(
                        DateFormats.DEFAULT_FORMAT.value
                    )
                )
            val endIso8601 = endDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
                ?: SharedPreferenceWrapper.getPickedEndDate()?.format(
                    DateTimeFormatter.ofPattern(
                        DateFormats.DEFAULT_FORMAT.value
                    )
                )
            // GlobalScope work is not tied to this fragment's lifecycle and can finish after the
            // view is destroyed. This is why the bind methods guard with _binding?.
            GlobalScope.launch(Dispatchers.IO) {
                requestFinancialCards(startIso8601, endIso8601)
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
     * Same flow as callGetFinancialCards, but for the status counts, service level and chart data.
     */
    private fun callGetDashboardInfo() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            val startIso8601 = startDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
                ?: SharedPreferenceWrapper.getPickedStartDate()?.format(
                    DateTimeFormatter.ofPattern(
                        DateFormats.DEFAULT_FORMAT.value
                    )
                )
            val endIso8601 = endDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
                ?: SharedPreferenceWrapper.getPickedEndDate()?.format(
                    DateTimeFormatter.ofPattern(
                        DateFormats.DEFAULT_FORMAT.value
                    )
                )
            GlobalScope.launch(Dispatchers.IO) {
                // The task gets this fragment so it can reach it once the dashboard response
                // arrives.
                DashboardInfoTask(startIso8601, endIso8601, this@SummaryFragment).run()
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
     * Builds the pie chart from each status count as a percentage of all packages. For example, 90
     * delivered out of 200 gives 45f and the label "45%".
     */
    private fun configurePieChartView(data: GetDashboardInfoResponse) {
        // Company 4 uses the in-car count for the turquoise slice instead of pending. The counts
        // are divided as floats, so when every count is 0 each share is 0f/0, which is NaN.
        val pendingPercentage = if (Helper.companyId == 4L) {
            (data.statusCards.inCar.pkgsCount.toFloat() / data.statusCards.allPackages.pkgsCount) * 100
        } else {
            (data.statusCards.pending.pkgsCount.toFloat() / data.statusCards.allPackages.pkgsCount) * 100
        }
        val pendingColor = ContextCompat.getColor(
            requireContext(),
            R.color.fontDashboardTurquoise
        )


        // Each share uses the color of its status card in bindDashboardData, so a slice matches
        // its card.
        val deliveredPercentage =
            (data.statusCards.delivered.pkgsCount.toFloat() / data.statusCards.allPackages.pkgsCount) * 100
        val deliveredColor = ContextCompat.getColor(
            requireContext(),
            R.color.deliveredGreen
        )


        val inProgressPercentage =
            (data.statusCards.inProgress.pkgsCount.toFloat() / data.statusCards.allPackages.pkgsCount) * 100
        val inProgressColor = ContextCompat.getColor(
            requireContext(),
            R.color.borderCircularProfile
        )


        val postponedPercentage =
            (data.statusCards.postponed.pkgsCount.toFloat() / data.statusCards.allPackages.pkgsCount) * 100
        val postponedColor = ContextCompat.getColor(
            requireContext(),
            R.color.fontDashboardBlack
        )


        val cancelledPercentage =
            (data.statusCards.cancelled.pkgsCount.toFloat() / data.statusCards.allPackages.pkgsCount) * 100
        val cancelledColor = ContextCompat.getColor(
            requireContext(),
            R.color.fontDashboardBrown
        )


        val returnedPercentage =
            (data.statusCards.returned.pkgsCount.toFloat() / data.statusCards.allPackages.pkgsCount) * 100
        val returnedColor = ContextCompat.getColor(
            requireContext(),
            R.color.fontDashboardViolet
        )


        val failedPercentage =
            (data.statusCards.failed.pkgsCount.toFloat() / data.statusCards.allPackages.pkgsCount) * 100
        val failedColor = ContextCompat.getColor(
            requireContext(),
            R.color.selectedBottomBarItemTint
        )


        val beingProcessedPercentage =
            (data.statusCards.beingProcessed.pkgsCount.toFloat() / data.statusCards.allPackages.pkgsCount) * 100
        val beingProcessedColor = ContextCompat.getColor(
            requireContext(),
            R.color.fontCornflowerBlue
        )


        // Slices are added in a fixed order (postponed, pending, delivered, in progress,
        // cancelled, returned, failed, being processed), which sets their order around the chart.
        val values = ArrayList<SliceValue>()

        // A slice is added only at 1% or more. For example, 1 out of 200 is 0.5% and is left out,
        // and NaN fails the test too, so all-zero data gives an empty chart. The label truncates:
        // 33.3 shows as "33%".
        if (postponedPercentage >= 1)
            values.add(
                SliceValue(postponedPercentage, postponedColor).setLabel(
                    "${
                        postponedPercentage.toInt()
                            .toString()
                    }%"
                )
            )
        if (pendingPercentage >= 1)
            values.add(
                SliceValue(
                    pendingPercentage,
                    pendingColor
                ).setLabel("${pendingPercentage.toInt().toString()}%")
            )
        if (deliveredPercentage >= 1)
            values.add(
                SliceValue(
                    deliveredPercentage,
                    deliveredColor
                ).setLabel("${deliveredPercentage.toInt().toString()}%")
            )
        if (inProgressPercentage >= 1)
            values.add(
                SliceValue(
                    inProgressPercentage,
                    inProgressColor
                ).setLabel("${inProgressPercentage.toInt().toString()}%")
            )
        if (cancelledPercentage >= 1)
            values.add(
                SliceValue(
                    cancelledPercentage,
                    cancelledColor
                ).setLabel("${cancelledPercentage.toInt().toString()}%")
            )
        if (returnedPercentage >= 1)
            values.add(
                SliceValue(
                    returnedPercentage,
                    returnedColor
                ).setLabel("${returnedPercentage.toInt().toString()}%")
            )
        if (failedPercentage >= 1)
            values.add(
                SliceValue(
                    failedPercentage,
                    failedColor
                ).setLabel("${failedPercentage.toInt().toString()}%")
            )
        if (beingProcessedPercentage >= 1)
            values.add(
                SliceValue(
                    beingProcessedPercentage,
                    beingProcessedColor
                ).setLabel("${beingProcessedPercentage.toInt().toString()}%")
            )

        // Labels are size 10 with no background and the slices have no gap between them. The
        // center circle takes 60% of the radius and its text is empty, so its font size and color
        // have no visible effect.
        val pieChartData = PieChartData(values)
        pieChartData
            .setHasLabels(true)
            .setValueLabelTextSize(10)
        pieChartData.setValueLabelBackgroundEnabled(false)
        pieChartData.setCenterCircleScale(0.6f)
        pieChartData.setSlicesSpacing(0)
        pieChartData
            .setHasCenterCircle(true)
            .setCenterText1("")
            .setCenterText1FontSize(20)
            .setCenterText1Color(Color.parseColor("#0097A7"))
        // The chart is display-only: taps are off and it is fixed at 0° rotation. This uses
        // binding directly, so it must run while the view exists.
        with(binding) {
            chart.pieChartData = pieChartData
            chart.isClickable = false
            chart.setChartRotation(0, false)
            chart.isChartRotationEnabled = false
        }
    }


    /**
     * Writes the four money values as the formatted amount followed by Helper.appCurrency. A null
     * amount leaves its card blank rather than showing zero. Like any view update, it must run on
     * the main thread.
     */
    internal fun bindFinancialCardsData(data: GetFinancialCardsResponse) {
        _binding?.apply {
            dashItemFutureCod.textValue.text =
                data.futureCod?.let { "${Helper.format(it)} ${Helper.appCurrency}" } ?: ""
            dashItemReadyCodToDeliver.textValue.text =
                data.readyToDeliverCod?.let { "${Helper.format(it)} ${Helper.appCurrency}" } ?: ""
            dashItemCodWithCustomer.textValue.text =
                data.codWithCustomer?.let { "${Helper.format(it)} ${Helper.appCurrency}" } ?: ""
            dashItemCodAtHand.textValue.text =
                data.codAtHand?.let { "${Helper.format(it)} ${Helper.appCurrency}" } ?: ""
        }
    }

    /**
     * Fills every status card, the totals, the service level and then the chart from one response.
     * Some cards show a different status depending on company flags and ids, and onClick follows
     * the same rules so that tapping a card opens the status it shows.
     */
    internal fun bindDashboardData(data: GetDashboardInfoResponse) {
        _binding?.apply {
            // The completed card shows its count plus a net COD line, and that line's box is made
            // visible on every bind.
            dashItemCompletedPackages.textValue.text =
                data.statusCards.completed.pkgsCount.toString()
            dashItemCompletedPackages.textNetCodValueContainer.visibility = View.VISIBLE
            dashItemCompletedPackages.textNetCodValue.text =
                "${data.statusCards.completed.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"

            // Each card gets its corner icon and net COD background tinted with its status color.
            // The pending card's background is tinted once here and again in both branches below.
            binding.dashItemPendingShipments.imageCorner.setColorFilter(
                Helper.getColorFilter(
                    requireContext(),
                    R.color.fontDashboardTurquoise
                )
            )
            binding.dashItemPendingShipments.textNetCodValue.background.setColorFilter(
                Helper.getColorFilter(
                    requireContext(), R.color.fontDashboardTurquoise
                )
            )

            // With the in-car flag on, the pending card shows in-car packages and is retitled.
            // Company 279 gets its own title string.
            if (companyInfo?.isEnableSeparateInCarPackagesFromInProgressPackages == true) {
                dashItemPendingShipments.textValue.text =
                    data.statusCards.inCar.pkgsCount.toString()
                dashItemPendingShipments.textTitle.text =
                    if (Helper.companyId == 279L)
                        getString(R.string.title_in_car_yaqout)
                    else
                        getString(R.string.title_in_car)
                dashItemPendingShipments.textNetCodValue.text =
                    "${data.statusCards.inCar.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
                binding.dashItemPendingShipments.textNetCodValue.background.setColorFilter(
                    Helper.getColorFilter(
                        requireContext(), R.color.fontDashboardTurquoise
                    )
                )
            } else {
                // With the flag off, the card shows pending counts but its title is not set here,
                // so it keeps whatever text it already has.
                dashItemPendingShipments.textValue.text =
                    data.statusCards.pending.pkgsCount.toString()
                dashItemPendingShipments.textNetCodValue.text =
                    "${data.statusCards.pending.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
                binding.dashItemPendingShipments.textNetCodValue.background.setColorFilter(
                    Helper.getColorFilter(
                        requireContext(), R.color.fontDashboardTurquoise
                    )
                )
            }


            // The delivered, in-progress and returned cards each show their own status with a
            // fixed tint.
            dashItemDeliveredShipments.textValue.text =
                data.statusCards.delivered.pkgsCount.toString()
            binding.dashItemDeliveredShipments.imageCorner.setColorFilter(
                Helper.getColorFilter(
                    requireContext(),
                    R.color.deliveredGreen
                )
            )
            dashItemDeliveredShipments.textNetCodValue.text =
                "${data.statusCards.delivered.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
            binding.dashItemDeliveredShipments.textNetCodValue.background.setColorFilter(
                Helper.getColorFilter(
                    requireContext(), R.color.deliveredGreen
                )
            )

            dashItemInProgressShipments.textValue.text =
                data.statusCards.inProgress.pkgsCount.toString()
            binding.dashItemInProgressShipments.imageCorner.setColorFilter(
                Helper.getColorFilter(
                    requireContext(),
                    R.color.borderCircularProfile
                )
            )
            dashItemInProgressShipments.textNetCodValue.text =
                "${data.statusCards.inProgress.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
            binding.dashItemInProgressShipments.textNetCodValue.background.setColorFilter(
                Helper.getColorFilter(
                    requireContext(), R.color.borderCircularProfile
                )
            )
            dashItemReturnedShipments.textValue.text =
                data.statusCards.returned.pkgsCount.toString()
            binding.dashItemReturnedShipments.imageCorner.setColorFilter(
                Helper.getColorFilter(
                    requireContext(),
                    R.color.fontDashboardViolet
                )
            )
            dashItemReturnedShipments.textNetCodValue.text =
                "${data.statusCards.returned.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
            binding.dashItemReturnedShipments.textNetCodValue.background.setColorFilter(
                Helper.getColorFilter(
                    requireContext(), R.color.fontDashboardViolet
                )
            )

            // With the in-car flag on, and for companies other than 432 and 431, the cancelled
            // card shows pending packages, retitled and recolored turquoise. The pending data
            // moves here because the pending card above now holds in-car packages.
            if (companyInfo?.isEnableSeparateInCarPackagesFromInProgressPackages == true && (Helper.companyId != 432L && Helper.companyId != 431L)) {
                dashItemCancelledShipments.textValue.text =
                    data.statusCards.pending.pkgsCount.toString()
                dashItemCancelledShipments.textTitle.text =
                    getString(R.string.title_pending_shipments)
                dashItemCancelledShipments.textNetCodValue.text =
                    "${data.statusCards.pending.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
                binding.dashItemCancelledShipments.textNetCodValue.background.setColorFilter(
                    Helper.getColorFilter(
                        requireContext(), R.color.fontDashboardTurquoise
                    )
                )
                binding.dashItemCancelledShipments.imageCorner.setColorFilter(
                    Helper.getColorFilter(
                        requireContext(),
                        R.color.fontDashboardTurquoise
                    )
                )
                // Text colors are set in both branches, so a card that switches role on a later
                // bind does not keep the previous colors.
                binding.dashItemCancelledShipments.textTitle.setTextColorRes(R.color.fontDashboardTurquoise)
                binding.dashItemCancelledShipments.textValue.setTextColorRes(R.color.fontDashboardTurquoise)
            } else {
                // Otherwise the card shows cancelled data in brown. Its title is not set here, so
                // it stays as set earlier.
                dashItemCancelledShipments.textValue.text =
                    data.statusCards.cancelled.pkgsCount.toString()
                dashItemCancelledShipments.textNetCodValue.text =
                    "${data.statusCards.cancelled.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
                binding.dashItemCancelledShipments.textNetCodValue.background.setColorFilter(
                    Helper.getColorFilter(
                        requireContext(), R.color.fontDashboardBrown
                    )
                )
                binding.dashItemCancelledShipments.imageCorner.setColorFilter(
                    Helper.getColorFilter(
                        requireContext(),
                        R.color.fontDashboardBrown
                    )
                )
                binding.dashItemCancelledShipments.textTitle.setTextColorRes(R.color.fontDashboardBrown)
                binding.dashItemCancelledShipments.textValue.setTextColorRes(R.color.fontDashboardBrown)
            }


            // The processed card shows the beingProcessed status, the same one the chart's
            // cornflower slice uses.
            dashItemProcessedShipments.textValue.text =
                data.statusCards.beingProcessed.pkgsCount.toString()
            binding.dashItemProcessedShipments.imageCorner.setColorFilter(
                Helper.getColorFilter(
                    requireContext(),
                    R.color.fontCornflowerBlue
                )
            )
            dashItemProcessedShipments.textNetCodValue.text =
                "${data.statusCards.beingProcessed.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
            binding.dashItemProcessedShipments.textNetCodValue.background.setColorFilter(
                Helper.getColorFilter(
                    requireContext(), R.color.fontCornflowerBlue
                )
            )

            // The failed card shows the failed count, while tapping it filters by
            // UNRESOLVED_FAILURE in onClick.
            dashItemFailedShipments.textValue.text = data.statusCards.failed.pkgsCount.toString()
            binding.dashItemFailedShipments.imageCorner.setColorFilter(
                Helper.getColorFilter(
                    requireContext(),
                    R.color.selectedBottomBarItemTint
                )
            )
            dashItemFailedShipments.textNetCodValue.text =
                "${data.statusCards.failed.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
            binding.dashItemFailedShipments.textNetCodValue.background.setColorFilter(
                Helper.getColorFilter(
                    requireContext(), R.color.selectedBottomBarItemTint
                )
            )

            dashItemPostponedShipments.textValue.text =
                data.statusCards.postponed.pkgsCount.toString()
            binding.dashItemPostponedShipments.imageCorner.setColorFilter(
                Helper.getColorFilter(
                    requireContext(),
                    R.color.fontDashboardBlack
                )
            )
            dashItemPostponedShipments.textNetCodValue.text =
                "${data.statusCards.postponed.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
            binding.dashItemPostponedShipments.textNetCodValue.background.setColorFilter(
                Helper.getColorFilter(
                    requireContext(), R.color.fontDashboardBlack
                )
            )

            // Fills the partially-delivered card with its own status first. The block below then
            // sets its title and values again.
            dashItemPartiallyDelivered.textValue.text =
                data.statusCards.partiallyDelivered.pkgsCount.toString()
            binding.dashItemPartiallyDelivered.imageCorner.setColorFilter(
                Helper.getColorFilter(
                    requireContext(),
                    R.color.status_partially_delivered
                )
            )
            dashItemPartiallyDelivered.textNetCodValue.text =
                "${data.statusCards.partiallyDelivered.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
            binding.dashItemPartiallyDelivered.textNetCodValue.background.setColorFilter(
                Helper.getColorFilter(
                    requireContext(), R.color.status_partially_delivered
                )
            )

            // For companies 432 and 431 this card shows pending packages instead. In both branches
            // the net COD text here has no currency suffix, unlike the other cards.
            if (Helper.companyId == 432L || Helper.companyId == 431L) {
                dashItemPartiallyDelivered.textNetCodValue.text =
                    "${data.statusCards.pending.netCod.let { Helper.format(it) }}"
                dashItemPartiallyDelivered.textValue.text =
                    data.statusCards.pending.pkgsCount.toString()
                dashItemPartiallyDelivered.textTitle.text =
                    getString(R.string.title_pending_shipments)
            } else {
                dashItemPartiallyDelivered.textTitle.text =
                    getString(R.string.title_partially_delivered)
                dashItemPartiallyDelivered.textNetCodValue.text =
                    "${data.statusCards.partiallyDelivered.netCod.let { Helper.format(it) }}"
                dashItemPartiallyDelivered.textValue.text =
                    data.statusCards.partiallyDelivered.pkgsCount.toString()
                binding.dashItemPartiallyDelivered.imageCorner.setColorFilter(
                    Helper.getColorFilter(
                        requireContext(),
                        R.color.status_partially_delivered
                    )
                )
            }
            // The swapped, brought and out-for-delivery cards each show their own status and tint
            // without any company-specific handling.
            dashItemSwapped.textValue.text =
                data.statusCards.swapped.pkgsCount.toString()
            binding.dashItemSwapped.imageCorner.setColorFilter(
                Helper.getColorFilter(
                    requireContext(),
                    R.color.status_swapped
                )
            )
            dashItemSwapped.textNetCodValue.text =
                "${data.statusCards.swapped.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
            binding.dashItemSwapped.textNetCodValue.background.setColorFilter(
                Helper.getColorFilter(
                    requireContext(), R.color.status_swapped
                )
            )
            dashItemBrought.textValue.text =
                data.statusCards.brought.pkgsCount.toString()
            binding.dashItemBrought.imageCorner.setColorFilter(
                Helper.getColorFilter(
                    requireContext(),
                    R.color.status_brought
                )
            )
            dashItemBrought.textNetCodValue.text =
                "${data.statusCards.brought.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
            binding.dashItemBrought.textNetCodValue.background.setColorFilter(
                Helper.getColorFilter(
                    requireContext(), R.color.status_brought
                )
            )

            dashItemOutForDelivery.textValue.text =
                data.statusCards.outForDelivery.pkgsCount.toString()
            binding.dashItemOutForDelivery.imageCorner.setColorFilter(
                Helper.getColorFilter(
                    requireContext(),
                    R.color.status_out_for_delivery_1
                )
            )
            dashItemOutForDelivery.textNetCodValue.text =
                "${data.statusCards.outForDelivery.netCod.let { Helper.format(it) }} ${Helper.appCurrency}"
            binding.dashItemOutForDelivery.textNetCodValue.background.setColorFilter(
                Helper.getColorFilter(
                    requireContext(), R.color.status_out_for_delivery_1
                )
            )

            // The same all-packages total appears in the count text and in the chart's total.
            textTotalShipmentsCount.text =
                data.statusCards.allPackages.pkgsCount.toString()

            textChartTotalShipmentsCount.text =
                data.statusCards.allPackages.pkgsCount.toString()

            // The bar gets the truncated value, while the text below is rounded, so 87.6 shows bar
            // 87 and text "88%".
            progressBarServiceLevel.progress =
                data.serviceLevel.toInt()

            // Rounds half up from the fractional part. For example, 87.5 % 1 is 0.5, so it becomes
            // 88. For negative values the remainder is negative and toInt truncates toward zero,
            // so -0.7 gives 0.
            val serviceLevelPercentage =
                if ((data.serviceLevel % 1) >= 0.5)
                    data.serviceLevel.toInt() + 1
                else data.serviceLevel.toInt()

            // Limits the shown percentage to 0..100. For example, 100.6 rounds to 101 and is shown
            // as 100.
            val finalServiceLevelPercentage =
                if (serviceLevelPercentage > 100) 100
                else if (serviceLevelPercentage < 0) 0 else serviceLevelPercentage

            textServiceLevelPercentage.text =
                finalServiceLevelPercentage.toString() + "%"

            // The chart is built last, from the same response, after every card has been filled.
            configurePieChartView(data)
        }
    }


    // Aligns text left or right according to the locale
    private fun handleTextAlignment() {
        // The check compares the whole Lingver locale string with the Arabic value. In Arabic,
        // card values are aligned right and net COD values stay left; in every other locale both
        // are aligned left.
        if (Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value) {
            with(binding) {
                dashItemFutureCod.textValue.gravity = Gravity.RIGHT
                dashItemReadyCodToDeliver.textValue.gravity = Gravity.RIGHT
                dashItemCodWithCustomer.textValue.gravity = Gravity.RIGHT
                dashItemCodAtHand.textValue.gravity = Gravity.RIGHT
                dashItemCompletedPackages.textValue.gravity = Gravity.RIGHT
                dashItemDeliveredShipments.textValue.gravity = Gravity.RIGHT
                dashItemPendingShipments.textValue.gravity = Gravity.RIGHT
                dashItemCancelledShipments.textValue.gravity = Gravity.RIGHT
                dashItemReturnedShipments.textValue.gravity = Gravity.RIGHT
                dashItemPartiallyDelivered.textValue.gravity = Gravity.RIGHT
                dashItemSwapped.textValue.gravity = Gravity.RIGHT
                dashItemBrought.textValue.gravity = Gravity.RIGHT
                dashItemOutForDelivery.textValue.gravity = Gravity.RIGHT

                dashItemDeliveredShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemPendingShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemCancelledShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemReturnedShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemPartiallyDelivered.textNetCodValue.gravity = Gravity.LEFT
                dashItemSwapped.textNetCodValue.gravity = Gravity.LEFT
                dashItemBrought.textNetCodValue.gravity = Gravity.LEFT
                dashItemOutForDelivery.textNetCodValue.gravity = Gravity.LEFT
                dashItemPostponedShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemProcessedShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemFailedShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemInProgressShipments.textNetCodValue.gravity = Gravity.LEFT
            }
        } else {
            with(binding) {
                dashItemFutureCod.textValue.gravity = Gravity.LEFT
                dashItemReadyCodToDeliver.textValue.gravity = Gravity.LEFT
                dashItemCodWithCustomer.textValue.gravity = Gravity.LEFT
                dashItemCodAtHand.textValue.gravity = Gravity.LEFT
                dashItemCompletedPackages.textValue.gravity = Gravity.LEFT
                dashItemDeliveredShipments.textValue.gravity = Gravity.LEFT
                dashItemPendingShipments.textValue.gravity = Gravity.LEFT
                dashItemCancelledShipments.textValue.gravity = Gravity.LEFT
                dashItemReturnedShipments.textValue.gravity = Gravity.LEFT
                dashItemPartiallyDelivered.textValue.gravity = Gravity.LEFT
                dashItemSwapped.textValue.gravity = Gravity.LEFT
                dashItemBrought.textValue.gravity = Gravity.LEFT

                dashItemDeliveredShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemPendingShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemCancelledShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemReturnedShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemPartiallyDelivered.textNetCodValue.gravity = Gravity.LEFT
                dashItemSwapped.textNetCodValue.gravity = Gravity.LEFT
                dashItemBrought.textNetCodValue.gravity = Gravity.LEFT
                dashItemOutForDelivery.textNetCodValue.gravity = Gravity.LEFT
                dashItemPostponedShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemProcessedShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemFailedShipments.textNetCodValue.gravity = Gravity.LEFT
                dashItemInProgressShipments.textNetCodValue.gravity = Gravity.LEFT
            }
        }
    }

    /**
     * Saves the status as the shipments filter and then asks MainActivity to navigate, in that
     * order. The cast throws ClassCastException if the host activity is a different class.
     */
    private fun redirectToShipments(packageStatus: PackageStatus) {
        SharedPreferenceWrapper.saveFilterStatus(packageStatus.value)
        (requireActivity() as MainActivity).navigateToShipment()
    }

    /**
     * Saves the report index and then navigates to reports, with the same MainActivity cast rule.
     */
    private fun redirectToReports(index: Int) {
        SharedPreferenceWrapper.saveReportsIndex(index)
        (requireActivity() as MainActivity).navigateToReports()
    }

    /**
     * Sends each click on to the matching action by view id. An id that is not listed is ignored.
     */
    override fun onClick(v: View?) {
        // v!! throws if the framework passes a null view.
        when (v!!.id) {
            R.id.image_notification_bell -> {
                (requireActivity() as JaltaToActivity).getNotifications()
            }

            R.id.image_bar_profile -> {
                openProfileBottomSheet()
            }

            R.id.button_options -> {
                popupMenu.show()
            }

            // Each money card opens reports at a fixed index: future COD 3, ready COD 1, COD at
            // hand 2 and COD with customer 4.
            R.id.dash_item_future_cod -> {
                redirectToReports(3)
            }

            R.id.dash_item_ready_cod_to_deliver -> {
                redirectToReports(1)
            }

            R.id.dash_item_cod_at_hand -> {
                redirectToReports(2)
            }

            R.id.dash_item_cod_with_customer -> {
                redirectToReports(4)
            }

            R.id.dash_item_completed_packages ->
                redirectToShipments(PackageStatus.COMPLETED)

            // Follows bindDashboardData: when the in-car flag is on, this card shows in-car
            // packages, so the tap filters IN_CAR.
            R.id.dash_item_pending_shipments -> {
                if (companyInfo?.isEnableSeparateInCarPackagesFromInProgressPackages == true) {
                    redirectToShipments(PackageStatus.IN_CAR)
                } else {
                    redirectToShipments(PackageStatus.PENDING)
                }
            }
            R.id.dash_item_delivered_shipments -> redirectToShipments(PackageStatus.DELIVERED)
            R.id.dash_item_in_progress_shipments -> redirectToShipments(PackageStatus.IN_PROGRESS)
            R.id.dash_item_returned_shipments -> redirectToShipments(PackageStatus.RETURNED)
            R.id.dash_item_failed_shipments -> redirectToShipments(PackageStatus.UNRESOLVED_FAILURE)
            R.id.dash_item_postponed_shipments -> redirectToShipments(PackageStatus.POSTPONED)
            R.id.dash_item_processed_shipments -> redirectToShipments(PackageStatus.BEING_PROCESSED)
            R.id.dash_item_swapped -> redirectToShipments(PackageStatus.SWAPPED)
            R.id.dash_item_out_for_delivery -> redirectToShipments(PackageStatus.OUT_FOR_DELIVERY)
            // For companies 432 and 431 this card shows pending packages, so the tap filters
            // PENDING as well.
            R.id.dash_item_partially_delivered -> {
                if (Helper.companyId == 432L || Helper.companyId == 431L) {
                    redirectToShipments(PackageStatus.PENDING)
                } else {
                    redirectToShipments(PackageStatus.PARTIALLY_DELIVERED)
                }
            }

            R.id.dash_item_brought -> redirectToShipments(PackageStatus.BROUGHT)
            // Uses the same condition as bindDashboardData's cancelled-card branch, so a card that
            // shows pending packages opens the PENDING filter.
            R.id.dash_item_cancelled_shipments -> {
                if (companyInfo?.isEnableSeparateInCarPackagesFromInProgressPackages == true &&
                    (Helper.companyId != 432L && Helper.companyId != 431L)
                ) {
                    redirectToShipments(PackageStatus.PENDING)
                } else {
                    redirectToShipments(PackageStatus.CANCELLED)
                }
            }

            R.id.button_date_filter -> {
                // Disables the button for 1000 ms so a fast second tap cannot open a second
                // picker. The re-enable uses _binding? so it does nothing if the view is destroyed
                // in that time.
                binding.buttonDateFilter.isEnabled = false
                Handler().postDelayed({
                    _binding?.buttonDateFilter?.isEnabled = true
                }, 1000)
                // The sheet is given this fragment as its DatePickerListener, plus the current
                // startDate and endDate fields, which may be null.
                DatePickerBottomSheet(this@SummaryFragment, startDate, endDate).show(
                    requireActivity().supportFragmentManager,
                    DatePickerBottomSheet::class.qualifiedName
                )
            }

            R.id.button_date_type -> {
                // The sheet starts on selectedDateType and reports the new choice to
                // onDateTypeSelected.
                DateTypesBottomSheet(selectedDateType, this@SummaryFragment).show(
                    requireActivity().supportFragmentManager,
                    ShipmentStatusBottomSheet::class.qualifiedName
                )
            }

            R.id.view_attachment -> {
                // The dialog opens only when the list has entries, so the !! below cannot meet a
                // null list.
                if (!urlsList.isNullOrEmpty())
                    PackageAttachmentsDialog(
                        requireContext(),
                        urlsList!!,
                        getString(R.string.attachments)
                    ).showDialog()
            }
        }
    }

    /**
     * Called from the options menu. Logout is handed to the host JaltaToActivity, and the cast
     * throws if the host is a different class.
     */
    override fun logout() {
        (requireActivity() as JaltaToActivity).callLogout()
    }

    override fun openPaymentsActivity() {
        startActivity(
            Intent(
                requireContext(),
                CustomerPaymentsActivity::class.java
            )
        )
    }

    override fun openWalletActivity() {
        startActivity(
            Intent(
                requireContext(),
                CustomerWalletActivity::class.java
            )
        )
    }

    override fun openCalculatorActivity() {
        startActivity(
            Intent(
                requireContext(),
                CalculatorActivity::class.java
            )
        )
    }

    override fun openFulfillmentCenterActivity() {
        startActivity(
            Intent(
                requireContext(),
                FulfillmentCenterActivity::class.java
            )
        )
    }

    /**
     * Fetches both parts again. Each call rebuilds its date strings from the startDate and endDate
     * fields or the saved picked dates, not from these arguments.
     */
    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        callGetDashboardInfo()
        callGetFinancialCards()
    }

    override fun openAskForDriverDialog() {
        AskForDriverDialog(requireContext()).showDialog()
    }

    /**
     * Keeps the chosen type for the next time the sheet opens, then fetches both parts again.
     */
    override fun onDateTypeSelected(dateType: String) {
        selectedDateType = dateType
        callGetDashboardInfo()
        callGetFinancialCards()
    }
}
