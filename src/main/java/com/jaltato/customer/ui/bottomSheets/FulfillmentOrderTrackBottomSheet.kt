/*
 * Shows the tracking details of one fulfillment order in a bottom sheet dialog. onCreateView
 * inflates the data-bound layout and reads a history list and an order from the fragment
 * arguments. onViewCreated fills two lists: the actions of the first history entry, and the
 * order's items. It also fills the detail rows and hides any row whose value is missing or empty.
 * onCreateDialog makes the sheet open fully expanded, and two selector buttons switch which list
 * is visible. The binding exists only between onCreateView and onDestroyView, so every view access
 * must happen in that window.
 */
package com.jaltato.customer.ui.bottomSheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.data.model.FulfillmentHistoryItem
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.databinding.BottomSheetFulfillmentOrderTrackBinding
import com.jaltato.customer.utils.AppFonts
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.BundleKeys
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.FulfillmentOrderStatus
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.yariksoffice.lingver.Lingver

/**
 * Also acts as the click listener for the two tab-like selectors, so onClick must tell them apart
 * by view id.
 */
class FulfillmentOrderTrackBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: BottomSheetFulfillmentOrderTrackBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Starts empty and is replaced from the arguments; onViewCreated reads index 0, so the passed
     * list must hold at least one entry.
     */
    private var details: List<FulfillmentHistoryItem> = emptyList()
    private var order: FulfillmentOrder? = null
    /**
     * Read once when the fragment object is built, not on each view creation; it may be null,
     * which the role check below allows for.
     */
    private val customerInfo = SharedPreferenceWrapper.getCustomerInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, for the custom sheet
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(
                inflater, R.layout.bottom_sheet_fulfillment_order_track, container, false
            )
        // Lets long private notes wrap up to 20 lines instead of the item layout's default.
        binding.itemPrivateNotes.textItem.maxLines = 20
        // The !! makes a missing history list in the arguments fail immediately, while a missing
        // order only leaves order null.
        details =
            arguments?.getParcelableArrayList(BundleKeys.FULFILLMENT_ORDER_DETAILS.toString())!!
        order = arguments?.getParcelable(BundleKeys.ORDER_KEY.toString())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // Set up the RecyclerView to display the order tracking history
        binding.rvTrackHistory.layoutManager = LinearLayoutManager(activity)
        // Only the first history entry is shown; its actions must be non-null, and its date is
        // passed to the adapter as a string.
        binding.rvTrackHistory.adapter = TrackOrderListAdapter(details[0].actions!!.toMutableList(), details[0].date.toString())
        binding.rvTrackItems.layoutManager = LinearLayoutManager(activity)
        // Requires both the order and its item list to be non-null, or this line throws.
        binding.rvTrackItems.adapter = TrackOrderItemsListAdapter(order?.items!!.toMutableList())

        binding.locationBubble.textBubbleLocation.text = order?.receiverAddressName
        binding.itemDetailShipmentId.textItem.typeface = Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailShipmentId.textItem.text = order?.barcode
        // Barcodes of 15 or more characters drop to 12sp so they fit; for example, a 16-character
        // barcode is shown at 12sp and a 14-character one keeps the layout size.
        if (binding.itemDetailShipmentId.textItem.length()>=15)
            binding.itemDetailShipmentId.textItem.textSize = 12F
        // When a name is null the row keeps whatever text the layout defines, rather than being
        // hidden.
        if (order?.customerName != null)
            binding.itemDetailSenderName.textItem.text = order?.customerName
        if (order?.receiverName != null)
            binding.itemDetailReceiverName.textItem.text = order?.receiverName
        binding.itemDetailReceiverPhone.textItem.text = order?.receiverPhone
        binding.itemDetailReceiverPhone.buttonCopy.setOnClickListener {
            // Falls back to copying an empty string when the phone is null.
            Helper.copyTextToClipboard(requireActivity(), order?.receiverPhone ?: "")
        }
        // The second phone row is hidden when the value is null or empty, and its copy button gets
        // a listener only when the row is shown.
        if (order?.receiverPhone2 != null && order?.receiverPhone2!!.isNotEmpty()) {
            binding.itemDetailReceiverPhone2.textItem.text = order?.receiverPhone2
            binding.itemDetailReceiverPhone2.buttonCopy.setOnClickListener {
                Helper.copyTextToClipboard(requireActivity(), order?.receiverPhone2!!)
            }
        } else
            binding.itemDetailReceiverPhone2.root.visibility = View.GONE
        binding.itemDetailCreatedDate.textItem.text = order?.createdDate
        binding.itemDetailCreatedDate.textItem.typeface = Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        // Replaces the raw date set two lines above with the server date reformatted to the
        // default display format.
        binding.itemDetailCreatedDate.textItem.text = Helper.formatServerDate(order?.createdDate, DateFormats.DEFAULT_FORMAT)
        // Cost is hidden for members when the hide-cost flag is true; otherwise it is shown only
        // to logged-in users. For example, a MEMBER with the flag false who is logged in sees the
        // cost.
        if (customerInfo?.role == "MEMBER" && customerInfo.isHideCostForMembers == true) {
            binding.itemDetailMoneyContainer.visibility = View.GONE
        } else {
            if (SharedPreferenceWrapper.getIsLoggedIn()){
                binding.itemDetailMoneyContainer.visibility = View.VISIBLE
                binding.itemDetailMoney.textItem.typeface = Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
                // Appends the app currency to the formatted amount, and shows nothing when cost is
                // null.
                binding.itemDetailMoney.textItem.text =
                    order?.cost?.let { "${Helper.format(it)} ${Helper.appCurrency}" } ?: ""

            }else{
                binding.itemDetailMoneyContainer.visibility = View.GONE
            }
        }
        binding.itemDetailCod.textItem.typeface = Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        // Cash on delivery is always shown, whatever the role or login state; a null value shows
        // as empty text.
        binding.itemDetailCod.textItem.text =
            order?.cod?.let { "${Helper.format(it)} ${Helper.appCurrency}" } ?: ""
        binding.itemDetailInvoice.textItem.typeface = Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        // Invoice, notes, status and warehouse rows all follow one rule: show the value when it is
        // non-empty, otherwise hide the whole row.
        if (order?.invoiceNumber != null && order?.invoiceNumber!!.isNotEmpty()) {
            binding.itemDetailInvoice.textItem.text =
                order?.invoiceNumber
        } else
            binding.itemDetailInvoice.root.visibility = View.GONE
        if (order?.notes != null && order?.notes!!.isNotEmpty()) {
            binding.itemPrivateNotes.textItem.text =
                order?.notes
        } else
            binding.itemPrivateNotes.root.visibility = View.GONE
        // The raw status code is shown through getTranslatedStatus, so an unrecognised code shows
        // as empty text but keeps the row visible.
        if (order?.status != null && order?.status!!.isNotEmpty()) {
            binding.itemPackageStatus.textItem.text =
                getTranslatedStatus(order?.status)
        } else
            binding.itemPackageStatus.root.visibility = View.GONE
        if (order?.warehouseName != null && order?.warehouseName!!.isNotEmpty()) {
            binding.itemWarehouse.textItem.text =
                order?.warehouseName
        } else
            binding.itemWarehouse.root.visibility = View.GONE



        binding.itemDetailShipmentId.buttonCopy.setOnClickListener {
            // The !! requires a non-null barcode when the copy button is tapped.
            Helper.copyTextToClipboard(requireActivity(), order?.barcode!!)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's container exists only once the dialog is shown, so the behaviour is
        // configured in the show listener. Expanded plus skipCollapsed makes it open at full
        // height and, when dragged down, hide without stopping at a collapsed height.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view, and stale views must not be
        // kept.
        _binding = null
    }

    /**
     * Both selectors send clicks to this fragment's onClick.
     */
    private fun initListeners() {
        binding.selectorHistory.setOnClickListener(this)
        binding.selectorItems.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Assumes a non-null view; clicks from any other id fall through and do nothing.
        when (v!!.id) {
            R.id.selector_history -> {
                handlePackagingTypeSelection(true)
            }

            R.id.selector_items -> {
                handlePackagingTypeSelection(false)
            }

        }
    }


    /**
     * Returns the Arabic label when the current Lingver locale string exactly equals the Arabic
     * language value, and the English label otherwise. The label is chosen by comparing status
     * with each FulfillmentOrderStatus constant's toString; for example, PACKED's string under an
     * English locale gives PACKED.english. A null or unmatched status returns an empty string.
     */
    private fun getTranslatedStatus(status: String?): String {
        val deviceLocale =
            Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.getValue()
        var translatedStatus = ""
        if (deviceLocale) {
            if (status
                == FulfillmentOrderStatus.CREATED.toString()
            ) translatedStatus =
                FulfillmentOrderStatus.CREATED.arabic else if (status == FulfillmentOrderStatus.PICKED.toString()) translatedStatus =
                FulfillmentOrderStatus.PICKED.arabic else if (status == FulfillmentOrderStatus.PARTIALLY_PICKED.toString()) translatedStatus =
                FulfillmentOrderStatus.PARTIALLY_PICKED.arabic else if (status == FulfillmentOrderStatus.PACKED.toString()) translatedStatus =
                FulfillmentOrderStatus.PACKED.arabic else if (status == FulfillmentOrderStatus.DELIVERED.toString()) translatedStatus =
                FulfillmentOrderStatus.DELIVERED.arabic else if (status == FulfillmentOrderStatus.PARTIALLY_DELIVERED.toString()) translatedStatus =
                FulfillmentOrderStatus.PARTIALLY_DELIVERED.arabic else if (status == FulfillmentOrderStatus.CANCELED.toString()) translatedStatus =
                FulfillmentOrderStatus.CANCELED.arabic else if (status == FulfillmentOrderStatus.RETURNED.toString()) translatedStatus =
                FulfillmentOrderStatus.RETURNED.arabic else if (status == FulfillmentOrderStatus.RECEIVED_IN_WAREHOUSE.toString()) translatedStatus =
                FulfillmentOrderStatus.RECEIVED_IN_WAREHOUSE.arabic

        } else {
            if (status
                == FulfillmentOrderStatus.CREATED.toString()
            ) translatedStatus =
                FulfillmentOrderStatus.CREATED.english else if (status == FulfillmentOrderStatus.PICKED.toString()) translatedStatus =
                FulfillmentOrderStatus.PICKED.english else if (status == FulfillmentOrderStatus.PARTIALLY_PICKED.toString()) translatedStatus =
                FulfillmentOrderStatus.PARTIALLY_PICKED.english else if (status == FulfillmentOrderStatus.PACKED.toString()) translatedStatus =
                FulfillmentOrderStatus.PACKED.english else if (status == FulfillmentOrderStatus.DELIVERED.toString()) translatedStatus =
                FulfillmentOrderStatus.DELIVERED.english else if (status == FulfillmentOrderStatus.PARTIALLY_DELIVERED.toString()) translatedStatus =
                FulfillmentOrderStatus.PARTIALLY_DELIVERED.english else if (status == FulfillmentOrderStatus.CANCELED.toString()) translatedStatus =
                FulfillmentOrderStatus.CANCELED.english else if (status == FulfillmentOrderStatus.RETURNED.toString()) translatedStatus =
                FulfillmentOrderStatus.RETURNED.english else if (status == FulfillmentOrderStatus.RECEIVED_IN_WAREHOUSE.toString()) translatedStatus =
                FulfillmentOrderStatus.RECEIVED_IN_WAREHOUSE.english

        }

        return translatedStatus
    }


    /**
     * true highlights the history selector and shows only the history list; false highlights the
     * items selector and shows the items container and list. Until the first click, the visibility
     * comes from the layout.
     */
    private fun handlePackagingTypeSelection(isHistory: Boolean) {
        if (isHistory) {
            binding.selectorHistory.setBackgroundResource(R.drawable.border_background_orange)
            binding.selectorHistory.setTextColor(resources.getColor(R.color.b7))
            binding.selectorItems.setBackgroundResource(R.drawable.border_background_gray)
            binding.selectorItems.setTextColor(resources.getColor(R.color.c17))
            // The items container and its list are always toggled together, so neither stays
            // visible on its own.
            binding.containerItems.visibility = View.GONE
            binding.rvTrackItems.visibility = View.GONE
            binding.rvTrackHistory.visibility = View.VISIBLE

        } else {
            binding.selectorItems.setBackgroundResource(R.drawable.border_background_orange)
            binding.selectorItems.setTextColor(resources.getColor(R.color.b7))
            binding.selectorHistory.setBackgroundResource(R.drawable.border_background_gray)
            binding.selectorHistory.setTextColor(resources.getColor(R.color.c17))
            binding.containerItems.visibility = View.VISIBLE
            binding.rvTrackItems.visibility = View.VISIBLE
            binding.rvTrackHistory.visibility = View.GONE

        }
    }
}
