/*
 * Shows one package's tracking history, its sub-packages and a long list of detail rows, and
 * offers copy, WhatsApp and attachment actions on them. onCreateView reads the package and its
 * nodes from the fragment arguments. onViewCreated then fills the lists and rows, choosing which
 * rows appear from the company id, the company and customer settings in SharedPreferenceWrapper,
 * and whether the shipment type is BRING. The context menu starts callGetPackageAttachments, which
 * runs the request on an IO coroutine kept in attachmentsJob and returns to the main thread for
 * every dialog or message. onDestroyView cancels that job and releases the binding.
 */
package com.jaltato.customer.ui.bottomSheets

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.api.responses.GetPackageAttachmentsResponse
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.SubPackage
import com.jaltato.customer.data.model.TrackNode
import com.jaltato.customer.databinding.BottomSheetShipmentTrackBinding
import com.jaltato.customer.ui.shared.dialogs.PackageAttachmentsDialog
import com.jaltato.customer.utils.AppCountryCode
import com.jaltato.customer.utils.AppFonts
import com.jaltato.customer.utils.BundleKeys
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.TextCopyListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * This bottom sheet shows a package's tracking nodes, its sub-packages and its details. isLoggedIn
 * separates public tracking from the signed-in view; it controls the attachments endpoint and
 * whether the menu is shown. It is a constructor argument, and it is kept in the saved instance
 * state so that a fragment recreated through the no-argument constructor restores it.
 */
class ShipmentTrackBottomSheet(var isLoggedIn: Boolean = false) : BottomSheetDialogFragment(),
    View.OnClickListener, TextCopyListener {

    /**
     * Backing field for binding. It is non-null only from onCreateView until onDestroyView sets it
     * back to null.
     */
    private var _binding: BottomSheetShipmentTrackBinding? = null
    /**
     * The !! makes any access outside the onCreateView–onDestroyView window throw, so click
     * listeners that use binding depend on the view still existing.
     */
    private val binding get() = _binding!!

    /**
     * Set from the PKG_KEY argument in onCreateView. It stays null if that argument is missing,
     * and most reads below use safe calls, so missing fields show as empty text.
     */
    private var pkg: Package? = null
    /**
     * Filled from the NODES_KEY argument, which must be present: the !! in onCreateView throws if
     * it is not.
     */
    private var nodesList = listOf<TrackNode>()
    /**
     * Stays empty unless the package carries sub-packages. Whether it is empty decides if
     * onViewCreated shows the sub-package section at all.
     */
    private var subPackagesList = listOf<SubPackage>()
    /**
     * Kept so onDestroyView can tell whether a request is still running, hide the wait dialog for
     * it and cancel it.
     */
    private var attachmentsJob: Job? = null
    /**
     * Read once, when the fragment is constructed. Only its role and hide-cost flag are used, to
     * decide whether the cost row is shown.
     */
    private val customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
    /**
     * Read once, at construction. Its flags decide whether the expected delivery date row and the
     * context menu are shown.
     */
    private val companyInfo: CompanyInfo? = SharedPreferenceWrapper.getCompanyInfo()

    /**
     * The saved value wins over the constructor argument. The field itself is passed as the
     * default, so a bundle without the key leaves the constructor value in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            isLoggedIn = savedInstanceState.getBoolean("isLoggedIn", isLoggedIn)
        }
        // setStyle only affects the dialog if it runs before onCreateDialog builds it, which is
        // why it is called here in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    /**
     * Writes the same key that onCreate reads back after the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isLoggedIn", isLoggedIn)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root view
        // itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_shipment_track,
            container,
            false
        )

        // These four rows can hold long text: location, driver comment, private notes and package
        // content. Each is allowed to wrap up to 20 lines.
        binding.itemDetailLocation.textItem.maxLines = 20

        binding.itemDetailComment.textItem.maxLines = 20

        binding.itemPrivateNotes.textItem.maxLines = 20

        binding.itemPackageContent.textItem.maxLines = 20

        // The arguments are read on every view creation, so a recreated view shows the same
        // package again.
        nodesList = arguments?.getParcelableArrayList(BundleKeys.NODES_KEY.toString())!!
        pkg = arguments?.getParcelable(BundleKeys.PKG_KEY.toString())

        // For example, a package with three sub-packages fills subPackagesList with those three. A
        // null list leaves it empty, and the section is hidden.
        if(pkg?.subPackages != null) {
            subPackagesList = pkg!!.subPackages!!
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracking nodes are listed vertically in the order the argument list gives them.
        binding.rvTrackNodes.layoutManager = LinearLayoutManager(activity)
        binding.rvTrackNodes.adapter = TrackNodesListAdapter(nodesList)

        // When sub-packages exist, they appear in a horizontal list. The outer section is shown,
        // but containerSubpackages starts hidden until buttonShowSubpackages toggles it. This
        // fragment is passed to the adapter as its TextCopyListener.
        if(!subPackagesList.isEmpty()){
            binding.rvTrackSubpackages.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.rvTrackSubpackages.adapter = SubPackagesListAdapter(subPackagesList, this)
            binding.containerViewSubpackages.visibility = View.VISIBLE
            binding.containerSubpackages.visibility = View.GONE
        }else{
            binding.containerViewSubpackages.visibility = View.GONE
        }

        // The bubble always shows the destination address. The location row further down switches
        // to the origin address for BRING shipments.
        binding.locationBubble.textBubbleLocation.text =
            pkg?.destinationAddress?.toStringAddress()

        binding.itemDetailShipmentId.textItem.typeface =
            Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailShipmentId.textItem.text = pkg?.barcode

        // Long barcodes are shrunk to 12sp so they fit the row. An 18-character barcode is shrunk;
        // a 14-character one keeps the layout's size.
        if (binding.itemDetailShipmentId.textItem.length() >= 15) {
            binding.itemDetailShipmentId.textItem.textSize = 12f
        }

        // For company id 452, only weight, the two country rows, shipment type and the shipment id
        // are filled, and most other detail rows are blanked and hidden. The else branch builds
        // the full detail list used for every other company id.
        if (Helper.getCompanyId() == 452L) {

            binding.itemDetailPromoContainer.visibility = View.GONE

            // pkg?.weight.toString() prints the raw number with no unit or formatting.
            if (pkg?.weight!= null) {
                binding.weight.root.visibility = View.VISIBLE
                binding.weight.textItem.text = pkg?.weight.toString()
            } else {
                binding.weight.root.visibility = View.GONE
            }

            // For BRING shipments the roles are swapped: the receiver row shows the origin country
            // and the sender row shows the destination country. This matches the phone logic
            // below, which uses the sender phone for BRING. Only the BRING case makes these rows
            // visible; otherwise just their text is set.
            if (pkg?.shipmentType == ShipmentTypes.BRING.value) {
                binding.itemDetailReceiverAddressP.root.visibility = View.VISIBLE
                binding.itemDetailSenderAddressP.root.visibility = View.VISIBLE
                binding.itemDetailReceiverAddressP.textItem.text =
                    pkg?.originAddress?.country
                binding.itemDetailSenderAddressP.textItem.text =
                    pkg?.destinationAddress?.country
            } else {
                binding.itemDetailReceiverAddressP.textItem.text =
                    pkg?.destinationAddress?.country
                binding.itemDetailSenderAddressP.textItem.text =
                    pkg?.originAddress?.country
            }

            if (pkg?.shipmentType != null) {
                binding.itemDetailShipmentTypeP.root.visibility = View.VISIBLE
                binding.itemDetailShipmentTypeP.textItem.text = pkg?.shipmentType
            }

            if (pkg?.shipmentType != null) {
                binding.itemDetailShipmentTypeP.root.visibility = View.VISIBLE
                binding.itemDetailShipmentTypeP.textItem.text = pkg?.shipmentType
            }

            // Each of these rows is hidden and its text cleared. Where a row has a copy button,
            // that is hidden too. The phone listeners set after this branch still attach to the
            // hidden receiver phone rows.
            binding.itemDetailReceiverPhone2.root.visibility = View.GONE
            binding.itemDetailReceiverPhone2.textItem.text = ""
            binding.itemDetailReceiverPhone2.buttonCopy.visibility = View.GONE

            binding.itemDetailDriverPhone.root.visibility = View.GONE
            binding.itemDetailDriverPhone.textItem.text = ""
            binding.itemDetailDriverPhone.buttonCopy.visibility = View.GONE

            binding.itemDetailCreatedDate.root.visibility = View.GONE
            binding.itemDetailCreatedDate.textItem.text = ""

            binding.itemDetailPostponedDate.root.visibility = View.GONE
            binding.itemDetailPostponedDate.textItem.text = ""

            binding.itemDetailLocation.root.visibility = View.GONE
            binding.itemDetailLocation.textItem.text = ""

            binding.itemDetailMoneyContainer.visibility = View.GONE
            binding.itemDetailMoney.textItem.text = ""

            binding.itemDetailCodContainer.visibility = View.GONE
            binding.itemDetailCod.textItem.text = ""

            binding.itemDetailInvoice.root.visibility = View.GONE
            binding.itemDetailInvoice.textItem.text = ""

            binding.itemDetailReceiverName.root.visibility = View.GONE
            binding.itemDetailReceiverName.textItem.text = ""

            binding.itemDetailSenderName.root.visibility = View.GONE
            binding.itemDetailSenderName.textItem.text = ""

            binding.itemDetailLocation.root.visibility = View.GONE
            binding.itemDetailLocation.textItem.text = ""

            binding.itemFirstPickupDate.root.visibility = View.GONE
            binding.itemFirstPickupDate.textItem.text = ""

            binding.itemOriginalCod.root.visibility = View.GONE
            binding.itemOriginalCod.textItem.text = ""

            binding.itemPackageStatus.root.visibility = View.GONE
            binding.itemPackageStatus.textItem.text = ""

            binding.itemDetailReceiverPhone.root.visibility = View.GONE
            binding.itemDetailReceiverPhone.textItem.text = ""
            binding.itemDetailReceiverPhone.buttonCopy.visibility = View.GONE

            binding.itemDetailComment.root.visibility = View.GONE
            binding.itemDetailComment.textItem.text = ""

            binding.itemPrivateNotes.root.visibility = View.GONE
            binding.itemPrivateNotes.textItem.text = ""

            binding.itemPackageContent.root.visibility = View.GONE
            binding.itemPackageContent.textItem.text = ""

        } else {
            // This branch first hides the four rows used only by the 452 layout. The promo row is
            // then decided by promoName.
            binding.itemDetailPromoContainer.visibility = View.VISIBLE

            binding.weight.root.visibility = View.GONE
            binding.itemDetailReceiverAddressP.root.visibility = View.GONE
            binding.itemDetailSenderAddressP.root.visibility = View.GONE
            binding.itemDetailShipmentTypeP.root.visibility = View.GONE

            if (pkg?.promoName != null) {
                binding.itemDetailPromoContainer.visibility = View.VISIBLE
                binding.itemDetailPromo.textItem.text = pkg?.promoName
            } else {
                binding.itemDetailPromoContainer.visibility = View.GONE
            }

            // The date is formatted with the localized helper and DEFAULT_FORMAT. A missing date
            // shows "N/A", and the row's visibility is left unchanged.
            if (pkg?.firstPickupDate != null) {
                binding.itemFirstPickupDate.textItem.text = Helper
                    .formatServerDateLocalized(pkg?.firstPickupDate, DateFormats.DEFAULT_FORMAT)
                    .toString()
            } else {
                binding.itemFirstPickupDate.textItem.text = "N/A"
            }

            // The row is shown only if company info is loaded and its hide flag is exactly false.
            // Null company info, or a null flag, hides the row.
            if (companyInfo != null &&
                companyInfo?.isHideExpectedDeliveryDateForCustomer == false
            ) {
                binding.itemExpectedDeliveryDate.root.visibility = View.VISIBLE
                // Inside the shown row, a missing expected date is written as "N/A" rather than
                // hiding the row.
                if (pkg?.expectedDeliveryDate != null) {
                    binding.itemExpectedDeliveryDate.textItem.text = Helper
                        .formatServerDateLocalized(
                            pkg?.expectedDeliveryDate,
                            DateFormats.DEFAULT_FORMAT
                        )
                        .toString()
                } else {
                    binding.itemExpectedDeliveryDate.textItem.text = "N/A"
                }

            } else {
                binding.itemExpectedDeliveryDate.root.visibility = View.GONE
            }

            // The middle name is included only when it is non-null. For example, first "Sara",
            // middle "M", last "Ali" gives "Sara M Ali"; with no middle name it gives "Sara Ali".
            // Receiver names follow the same rule.
            if (pkg?.senderMiddleName != null) {
                binding.itemDetailSenderName.textItem.text =
                    "${pkg?.senderFirstName} ${pkg?.senderMiddleName} ${pkg?.senderLastName}"

            } else {
                binding.itemDetailSenderName.textItem.text =
                    "${pkg?.senderFirstName} ${pkg?.senderLastName}"
            }

            if (pkg?.receiverMiddleName != null) {
                binding.itemDetailReceiverName.textItem.text =
                    "${pkg?.receiverFirstName} ${pkg?.receiverMiddleName} ${pkg?.receiverLastName}"
            } else {
                binding.itemDetailReceiverName.textItem.text =
                    "${pkg?.receiverFirstName} ${pkg?.receiverLastName}"
            }

            // The copy listener reads pkg at tap time, with an empty-string fallback.
            if (pkg?.driverPhone != null) {
                binding.itemDetailDriverPhone.root.visibility = View.VISIBLE
                binding.itemDetailDriverPhone.textItem.text = pkg?.driverPhone

                binding.itemDetailDriverPhone.buttonCopy.setOnClickListener {
                    Helper.copyTextToClipboard(
                        requireActivity(),
                        pkg?.driverPhone ?: ""
                    )
                }
            } else {
                binding.itemDetailDriverPhone.root.visibility = View.GONE
            }

            // The second receiver phone is filled only when it is non-empty and the shipment is
            // not BRING. For BRING shipments, or when the number is absent, the row is hidden.
            if (pkg?.receiverPhone2 != null && pkg?.receiverPhone2!!.isNotEmpty()) {
                if (pkg?.shipmentType != ShipmentTypes.BRING.value) {
                    binding.itemDetailReceiverPhone2.textItem.text = pkg?.receiverPhone2
                    binding.itemDetailReceiverPhone2.buttonCopy.setOnClickListener {
                        Helper.copyTextToClipboard(
                            requireActivity(),
                            pkg?.receiverPhone2!!
                        )
                    }
                } else {
                    binding.itemDetailReceiverPhone2.root.visibility = View.GONE
                }
            } else {
                binding.itemDetailReceiverPhone2.root.visibility = View.GONE
            }

            binding.itemDetailCreatedDate.textItem.text = pkg?.createdDate
            binding.itemDetailCreatedDate.textItem.typeface =
                Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
            // This replaces the raw createdDate text set two lines above with the server date
            // formatted by formatServerDate using DEFAULT_FORMAT.
            binding.itemDetailCreatedDate.textItem.text =
                Helper.formatServerDate(pkg?.createdDate, DateFormats.DEFAULT_FORMAT)

            // The postponed date row appears only for a non-empty value, formatted the same way as
            // the created date.
            if (pkg?.postponedDeliveryDate != null && pkg?.postponedDeliveryDate!!.isNotEmpty()) {
                binding.itemDetailPostponedDate.root.visibility = View.VISIBLE
                binding.itemDetailPostponedDate.textItem.typeface =
                    Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
                binding.itemDetailPostponedDate.textItem.text =
                    Helper.formatServerDate(pkg?.postponedDeliveryDate, DateFormats.DEFAULT_FORMAT)
            } else {
                binding.itemDetailPostponedDate.root.visibility = View.GONE
            }

            // Members whose customer info sets isHideCostForMembers never see the cost. Everyone
            // else sees it only when SharedPreferenceWrapper reports a login, which is independent
            // of the isLoggedIn field. A cost of 12.5 would show as Helper.format(12.5) followed
            // by the app currency; a null cost shows empty text.
            if (customerInfo?.role == "MEMBER" &&
                customerInfo?.isHideCostForMembers!!
            ) {
                binding.itemDetailMoneyContainer.visibility = View.GONE
            } else {
                if (SharedPreferenceWrapper.getIsLoggedIn()) { //check if guest or customer
                    binding.itemDetailMoneyContainer.visibility = View.VISIBLE
                    binding.itemDetailMoney.textItem.typeface =
                        Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
                    binding.itemDetailMoney.textItem.text =
                        pkg?.cost?.let { "${Helper.format(it)} ${Helper.getAppCurrency()}" } ?: ""
                } else {
                    binding.itemDetailMoneyContainer.visibility = View.GONE
                }
            }

            binding.itemDetailCod.textItem.typeface =
                Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
            // In this branch the COD row's visibility is never changed. A null COD leaves it
            // showing empty text.
            binding.itemDetailCod.textItem.text =
                pkg?.cod?.let { "${Helper.format(it)} ${Helper.getAppCurrency()}" } ?: ""

            binding.itemDetailInvoice.textItem.typeface =
                Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
            // The invoice row is hidden when the number is null or empty.
            if (pkg?.invoiceNumber != null && pkg?.invoiceNumber!!.isNotEmpty()) {
                binding.itemDetailInvoice.textItem.text = pkg?.invoiceNumber

            } else {
                binding.itemDetailInvoice.root.visibility = View.GONE
            }

            // Notes are hidden for company id 462 even when present, as well as when they are null
            // or empty.
            if (pkg?.notes != null && pkg?.notes!!.isNotEmpty() && Helper.getCompanyId() != 162L) {
                binding.itemDetailComment.textItem.text = pkg?.notes

            } else {
                binding.itemDetailComment.root.visibility = View.GONE
            }

            if (pkg?.customerNotes != null && pkg?.customerNotes!!.isNotEmpty()) {
                binding.itemPrivateNotes.textItem.text = pkg?.customerNotes

            } else {
                binding.itemPrivateNotes.root.visibility = View.GONE
            }

            if (pkg?.description != null && pkg?.description!!.isNotEmpty()) {
                binding.itemPackageContent.textItem.text = pkg?.description

            } else {
                binding.itemPackageContent.root.visibility = View.GONE
            }

            if (pkg?.status != null && pkg?.status!!.isNotEmpty()) {
                binding.itemPackageStatus.textItem.text = pkg?.status

            } else {
                binding.itemPackageStatus.root.visibility = View.GONE
            }

            // Original COD is hidden when it is null or exactly 0.0. A value of 25.5 is shown as
            // "25.5" through toString, without the currency formatting used for cost and COD.
            if (pkg?.originalCod != null) {
                if (pkg?.originalCod!! != 0.0) { // avoid showing info for cod = 0
                    binding.itemOriginalCod.textItem.text = pkg?.originalCod.toString()
                } else {
                    binding.itemOriginalCod.root.visibility = View.GONE
                }

            } else {
                binding.itemOriginalCod.root.visibility = View.GONE
            }

            // The location row uses the origin address for BRING and the destination address
            // otherwise, the same split as the country rows in the 452 branch.
            if (pkg?.shipmentType == ShipmentTypes.BRING.value) {
                binding.itemDetailLocation.textItem.text =
                    pkg?.originAddress?.toStringAddress()
            } else {
                binding.itemDetailLocation.textItem.text =
                    pkg?.destinationAddress?.toStringAddress()
            }
        }

        // From here on, the code runs for every company id, including 452.
        val appCountryCode = Helper.getAppCountryCode()

        // Despite its name, this holds the sender phone for BRING shipments and the receiver phone
        // otherwise. That is the same number the receiver phone row displays below, so the
        // WhatsApp and copy buttons act on the shown number.
        val senderPhone: String? = if (pkg?.shipmentType == ShipmentTypes.BRING.value) {
            pkg?.senderPhone
        }else{
            pkg?.receiverPhone
        }

        // The secondary WhatsApp button exists only when the app country code is PS. It rewrites
        // the number under a fixed "+972" prefix. A leading "+" drops the first 4 characters, "00"
        // drops 5, and "0" drops 1; anything else is prefixed whole. For example, "0591234567"
        // becomes "+972591234567".
        if (appCountryCode == AppCountryCode.PS.value) {
            binding.itemDetailReceiverPhone.buttonWhatsappSecondary.visibility = View.VISIBLE
            binding.itemDetailReceiverPhone.buttonWhatsappSecondary.setOnClickListener {
                val receiverPhoneNumber = when {
                    senderPhone?.startsWith("+") == true -> "+972" + senderPhone.substring(4)
                    senderPhone?.startsWith("00") == true -> "+972" + senderPhone.substring(5)
                    senderPhone?.startsWith("0") == true -> "+972" + senderPhone.substring(1)
                    else -> "+972" + senderPhone
                }
                openWhatsApp(receiverPhoneNumber)
            }
        } else {
            binding.itemDetailReceiverPhone.buttonWhatsappSecondary.visibility = View.GONE
        }

        // The primary button normalizes the number with the app's own dial code. A null phone is
        // passed as "". That passes the all-digits test, becomes only the dial code (4 characters,
        // e.g. "+970"), fails the length check and shows the invalid-mobile message.
        binding.itemDetailReceiverPhone.buttonWhatsapp.setOnClickListener {
            val standardizedPhoneNumber: String? =
                formatPhoneNumberForWhatsApp(senderPhone ?: "", appCountryCode)
            if (standardizedPhoneNumber != null) {
                openWhatsApp(standardizedPhoneNumber)
            } else {
                Helper.showErrorMessage(
                    requireContext(),
                    requireContext().getString(R.string.invalid_receiver_mobile)
                )
            }
        }

        // The value is captured once here, so both second-phone buttons use the number the package
        // had when the view was created.
        val receiverPhone2: String? = pkg?.receiverPhone2
        if (appCountryCode == AppCountryCode.PS.value) {
            binding.itemDetailReceiverPhone2.buttonWhatsappSecondary.visibility = View.VISIBLE
            binding.itemDetailReceiverPhone2.buttonWhatsappSecondary.setOnClickListener {
                val receiverPhoneNumber = when {
                    receiverPhone2?.startsWith("+") == true -> "+972" + receiverPhone2.substring(4)
                    receiverPhone2?.startsWith("00") == true -> "+972" + receiverPhone2.substring(5)
                    receiverPhone2?.startsWith("0") == true -> "+972" + receiverPhone2.substring(1)
                    else -> "+972" + receiverPhone2
                }
                openWhatsApp(receiverPhoneNumber)
            }
        } else {
            binding.itemDetailReceiverPhone2.buttonWhatsappSecondary.visibility = View.GONE
        }

        // Same flow as the primary receiver button, applied to the second receiver phone.
        binding.itemDetailReceiverPhone2.buttonWhatsapp.setOnClickListener {
            val standardizedPhoneNumber: String? =
                formatPhoneNumberForWhatsApp(receiverPhone2!!, appCountryCode)
            if (standardizedPhoneNumber != null) {
                openWhatsApp(standardizedPhoneNumber)
            } else {
                Helper.showErrorMessage(
                    requireContext(),
                    requireContext().getString(R.string.invalid_receiver_mobile)
                )
            }
        }

        // BRING shipments show and copy the sender phone in the receiver phone row; other types
        // show the receiver phone.
        if (pkg?.shipmentType == ShipmentTypes.BRING.value) {
            binding.itemDetailReceiverPhone.textItem.text = pkg?.senderPhone
            binding.itemDetailReceiverPhone.buttonCopy.setOnClickListener {
                Helper.copyTextToClipboard(
                    requireActivity(),
                    pkg?.senderPhone ?: ""
                )
            }
        } else {
            binding.itemDetailReceiverPhone.textItem.text = pkg?.receiverPhone
            binding.itemDetailReceiverPhone.buttonCopy.setOnClickListener {
                Helper.copyTextToClipboard(
                    requireActivity(),
                    pkg?.receiverPhone ?: ""
                )
            }
        }

        // Copies the barcode read from pkg at tap time.
        binding.itemDetailShipmentId.buttonCopy.setOnClickListener {
            Helper.copyTextToClipboard(
                requireActivity(),
                pkg?.barcode!!
            )
        }

        // The menu is hidden only for public tracking when company info is loaded and explicitly
        // disallows attachments. Signed-in users, and a missing companyInfo, keep it visible.
        if (!isLoggedIn &&
            companyInfo != null && companyInfo?.isShowPackageAttachmentsForPublicTracking == false
        ) {
            binding.buttonContextMenu.visibility = View.GONE
        } else {
            binding.buttonContextMenu.visibility = View.VISIBLE
        }

        // A new popup is built on each tap. show_attachments is the only item handled, and the
        // listener returns true for every item, so every click counts as handled.
        binding.buttonContextMenu.setOnClickListener {
            //creating a popup menu
            val popup =
                PopupMenu(requireContext(), binding.buttonContextMenu)
            //inflating menu from xml resource
            popup.inflate(R.menu.track_shipment_options_menu)
            //adding click listener
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.show_attachments -> {
                        callGetPackageAttachments()
                    }
                }
                true
            }
            //displaying the popup
            popup.show()
        }

        // Shows or hides the sub-package container inside the section that onViewCreated made
        // visible.
        binding.buttonShowSubpackages.setOnClickListener {
           if(binding.containerSubpackages.visibility == View.VISIBLE){
               binding.containerSubpackages.visibility = View.GONE
           }else{
               binding.containerSubpackages.visibility = View.VISIBLE
           }
        }

    }

    /**
     * If the attachments request is still running, its wait dialog is hidden here before the job
     * is cancelled, since a cancelled coroutine may never reach its own hide call. The job
     * reference is then cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        if (attachmentsJob?.isActive == true) {
            hideWaitDialog()
        }
        attachmentsJob?.cancel()
        attachmentsJob = null
    }

    /**
     * When the dialog is shown, the sheet opens fully expanded. skipCollapsed makes a downward
     * drag dismiss it instead of settling at the peek height. design_bottom_sheet is the Material
     * container view inside BottomSheetDialog, and the !! assumes it is present.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(parentLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
            behaviour.isHideable = true
        }

        return dialog
    }

    /**
     * Returns an international number for the given ISO country code, or null when it cannot.
     * Examples with "JO": "0791234567" → "+962791234567", "00962791234567" → "+962791234567",
     * "791234567" → "+962791234567", and "+962791234567" is kept as is. Only the all-digits branch
     * checks the characters; other branches keep whatever follows the prefix.
     */
    private fun formatPhoneNumberForWhatsApp(phone: String, countryCode: String): String? {
        val dialCodes = mapOf(
            "QA" to "+974",
            "DZ" to "+213",
            "JO" to "+962",
            "BH" to "+973",
            "KW" to "+965",
            "IQ" to "+964",
            "SA" to "+966",
            "OM" to "+968",
            "EG" to "+20",
            "LY" to "+218",
            "PS" to "+970",
            "AE" to "+971"
        )

        // A country code missing from the map returns null at once, so the caller shows the
        // invalid-mobile message.
        val dialCode = dialCodes[countryCode] ?: return null
        var standardizedPhone = phone.trim()

        // The single-"0" case excludes "00", so international "00" numbers fall through to the
        // replaceFirst branch. Because the text starts with "00", the first occurrence replaced is
        // the leading one.
        if (standardizedPhone.startsWith("0") && !standardizedPhone.startsWith("00")
            && !standardizedPhone.startsWith("+")
        ) {
            standardizedPhone = dialCode + standardizedPhone.substring(1)
        } else if (standardizedPhone.startsWith("+")) {
            // Phone number already includes the international dial code, no action needed
        } else if (standardizedPhone.startsWith("00")) {
            standardizedPhone = standardizedPhone.replaceFirst("00", "+")
        } else if (standardizedPhone.all { it.isDigit() }) {
            standardizedPhone = dialCode + standardizedPhone
        } else {
            return null
        }

        // Ensure the phone number is not too short
        if (standardizedPhone.length < 8) {
            // The length counts the "+" and the dial code. For example, "0123" with "JO" becomes
            // "+962123", which is 7 characters and is rejected.
            return null
        }

        return standardizedPhone
    }


    /**
     * Builds a view intent for WhatsApp's send endpoint with the number passed through
     * Helper.replaceArabicNumbers. It starts the intent only if some activity resolves it, so when
     * none does, nothing happens. A null number becomes an empty phone parameter. Exceptions are
     * printed, not rethrown.
     */
    private fun openWhatsApp(phoneNumber: String?) {
        val packageManager = requireContext().packageManager
        val i = Intent(Intent.ACTION_VIEW)

        try {
            val url =
                "https://api.whatsapp.com/send?phone=" + Helper.replaceArabicNumbers(phoneNumber ?: "")
            i.data = Uri.parse(url)
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the wait dialog first. Offline, it hides the dialog again and shows a connection
     * message. Online, the request runs in GlobalScope, which is not tied to the fragment's
     * lifecycle; that is why the job is stored and cancelled in onDestroyView.
     */
    private fun callGetPackageAttachments() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            // call API in background
            attachmentsJob = GlobalScope.launch(Dispatchers.IO) {

                try {
                    // Picks the endpoint: admin info present → admin client; otherwise the guest
                    // endpoint for public tracking (isLoggedIn false); otherwise the customer
                    // endpoint. Only the guest call asserts that the package id is non-null.
                    val response: Response<GetPackageAttachmentsResponse>? =
                        if (SharedPreferenceWrapper.getAdminInfo() != null) {
                            ApiAdapter.getAdminApiClient()
                                .getPackageAttachments(packageId = pkg?.id)
                        } else if (!isLoggedIn) {
                            ApiAdapter.getApiClient().getGuestPackageAttachments(packageId = pkg?.id!!)
                        } else {
                            ApiAdapter.getApiClient().getPackageAttachments(packageId = pkg?.id)
                        }

                    // The wait dialog is hidden as soon as the call returns, so every later branch
                    // starts with it gone.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    // Success needs a 2xx code and a non-null body. A non-empty
                    // deliveryProofAttachmentList opens PackageAttachmentsDialog. An empty or null
                    // list shows a no-attachments message, which uses a different string when the
                    // company id is 279.
                    if (response!!.isSuccessful && response.body() != null) {

                        val attachmentsResponse = response.body()!!

                        withContext(Dispatchers.Main) {

                            if (response.body()?.deliveryProofAttachmentList != null &&
                                response.body()?.deliveryProofAttachmentList!!.size > 0
                            ) {
                                val list = attachmentsResponse.deliveryProofAttachmentList ?: ArrayList()

                                // go to attachment bottom/dialog
                                PackageAttachmentsDialog(
                                    requireContext(), list
                                ).showDialog()
                            } else {
                                // error msg
                                val msg = if (Helper.getCompanyId() == 279L) {
                                    getString(R.string.error_package_has_no_attachments_yaqout)
                                } else {
                                    getString(R.string.error_package_has_no_attachments)
                                }
                                // super.getContext() may be null if the fragment was detached
                                // while the request ran.
                                Helper.showErrorMessage(
                                    super.getContext(),
                                    msg
                                )
                            }
                        }

                    } else {
                        // error response have no 200 code
                        try {
                            // The error body is expected to be JSON, and its "error" field is
                            // shown. If it cannot be read as JSON, the exception is passed on to
                            // the outer handler, which logs it and shows its message.
                            val jObjError = JSONObject(response.errorBody()!!.string())

                            // org.json's optString returns an empty string when the "error" key is
                            // absent, so such a body shows an empty message.
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(context, jObjError.optString("error"))
                            }

                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                hideWaitDialog()
                            }
                            throw e
                        }
                    }
                } catch (e: Exception) {

                    // Reached by network failures, by rethrown error-body parse failures and by
                    // anything else thrown above. The dialog is hidden again before logging.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    // The second argument is a stack trace of this point in the coroutine, not of
                    // where e was thrown.
                    Helper.logException(e, Throwable().stackTraceToString())

                    // show error msg
                    withContext(Dispatchers.Main) {
                        // Messages are skipped if the fragment no longer has a context. When the
                        // exception has no message, its full stack trace text is shown instead.
                        if (context != null) {
                            if (e.message != null && e.message!!.length > 0) {
                                Helper.showErrorMessage(context, e.message)
                            } else {
                                Helper.showErrorMessage(context, e.stackTraceToString())
                            }
                        }
                    }
                }

            }
        } else {
            // This path never launches a coroutine, so attachmentsJob keeps its previous value.
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }


    }

    /**
     * The wait dialog only works when the host is a JaltaToActivity. If the fragment is
     * detached, requireActivity throws, and the exception is caught and printed.
     */
    fun showWaitDialog() {
        try {
            if (requireActivity() is JaltaToActivity) {
                (requireActivity() as JaltaToActivity).showWaitDialog()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Mirrors showWaitDialog. It is called on the main thread by the coroutine and by
     * onDestroyView, while the fragment is still attached.
     */
    fun hideWaitDialog() {
        try {
            if (requireActivity() is JaltaToActivity) {
                (requireActivity() as JaltaToActivity).hideWaitDialog()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This fragment is passed to SubPackagesListAdapter as its TextCopyListener. This callback
     * copies the given text to the clipboard through the host activity.
     */
    override fun copyText(text: String) {
        Helper.copyTextToClipboard(requireActivity(), text)
    }

    override fun onClick(v: View?) {
    }

}
