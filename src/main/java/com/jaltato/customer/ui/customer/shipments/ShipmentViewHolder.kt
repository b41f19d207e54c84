/*
 * Binds one shipment package into a list row: it fills the detail fields, colours the row and its
 * status tag, and wires taps to the adapter's listener. ShipmentViewHolder.bind runs on every bind
 * and reads shared state from the adapter: the selected-item count LiveData, the context, customer
 * and company info, and the listener callbacks. Selection combines the package's isSelected flag
 * with the adapter's count. A long press starts selection, and while the count is above zero a tap
 * toggles rows instead of opening tracking. The options button builds a new PopupMenu on each tap;
 * item visibility comes from the package status through handleMenuItemsVisibility, then from
 * company flags, and handleStatusTagColor tints the status tag through changeTextFieldBackground.
 */
package com.jaltato.customer.ui.customer.shipments

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.ItemShipmentBinding
import com.jaltato.customer.utils.AppFonts
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.PackageStatus
import com.jaltato.customer.utils.ShipmentTypes

/**
 * Holds one row's views. parent only supplies the context for fonts. mAdapter carries everything
 * shared across rows: the selection count, the context used for colours and strings, customer and
 * company info, and the listener that performs each action.
 */
class ShipmentViewHolder(
    private val binding: ItemShipmentBinding,
    private val parent: ViewGroup,
    private val mAdapter: ShipmentsListAdapter
) :RecyclerView.ViewHolder(binding.root) {
    // The status tag background from the inflated layout, before any status colour is applied.
    private val defaultStatusTagBackground: Drawable? = binding.textPackageStatus.background
    /**
     * Must run for every position, because every listener, text, colour and visibility is
     * reassigned here. The lambdas capture this pkg, so a recycled holder acts on the package it
     * was last bound to. customerStatusType must be non-null, and the selection count LiveData
     * must already hold a value before any tap.
     */
    fun bind(pkg: Package) {
        // What a tap does depends on selection mode. A selected row is deselected. An unselected
        // row joins the selection only while at least one row is selected; otherwise the tap opens
        // tracking. Example: with a count of 2, tapping an unselected row selects it and the count
        // becomes 3; with a count of 0, the tap calls trackShipment with the barcode.
        binding.root.setOnClickListener {
            if (pkg.isSelected) {
                pkg.isSelected = false
                // Rebinding the row redraws its background from isSelected, so the flag is changed
                // before this call.
                mAdapter.notifyItemChanged(adapterPosition)
                // The count is kept by hand next to the flags, so each flip of isSelected is
                // paired with exactly one step of the count. value!! requires the LiveData to have
                // been given an initial value.
                mAdapter.selectedItemsCountLiveData.value = mAdapter.selectedItemsCountLiveData.value!!- 1
            } else {
                if(mAdapter.selectedItemsCountLiveData.value!! > 0) {
                    pkg.isSelected = true
                    mAdapter.notifyItemChanged(adapterPosition)
                    mAdapter.selectedItemsCountLiveData.value = mAdapter.selectedItemsCountLiveData.value!!+ 1
                }else{
                    mAdapter.shipmentContextMenuListener.trackShipment(pkg.barcode.toString())
                }
            }
        }

        // A long press is the only way to enter selection mode from a count of zero. An already
        // selected row is left unchanged, so the count is not raised twice.
        binding.root.setOnLongClickListener {
            if (!pkg.isSelected) {
                pkg.isSelected = true
                mAdapter.notifyItemChanged(adapterPosition)
                mAdapter.selectedItemsCountLiveData.value =  mAdapter.selectedItemsCountLiveData.value!!+ 1
            }
            // Returning true consumes the long press, so the click listener does not also run for
            // the same gesture.
            true
        }

        // The row background is rebuilt on each bind, so a recycled row never keeps the colour of
        // its previous package.
        if (pkg.isSelected) {

            val gradientDrawable = GradientDrawable().apply {
                setColor(ContextCompat.getColor(mAdapter.mContext, R.color.selectedShipmentItemBackground))
            }
            binding.viewBackground.background = gradientDrawable
        } else {
            val color = pkg.serviceTypeColor
            val gradientDrawable = GradientDrawable()
            // Only 7- or 9-character strings, such as "#1A73E8" or "#801A73E8", reach
            // Color.parseColor; anything else, including null or "#FFF", falls back to white. The
            // length check does not inspect the characters, and parseColor throws
            // IllegalArgumentException on a string it cannot read.
            if (color != null &&
                (color.length == 7 || color.length == 9)
            ) {
                gradientDrawable.setColor(Color.parseColor(color))
            } else {
                gradientDrawable.setColor(Color.WHITE)
            }
            binding.viewBackground.background = gradientDrawable
        }
        binding.itemDetailShipmentId.textItem.text = pkg.barcode
        binding.itemDetailShipmentId.buttonCopy.setOnClickListener {
            // barcode!! requires a barcode when the copy button is pressed; the value is read at
            // tap time from the captured package.
            mAdapter.textCopyListener.copyText(pkg.barcode!!)
        }
        // Raw server value; it is replaced further down by the formatted date.
        binding.itemDetailCreatedDate.textItem.text = pkg.createdDate

        binding.textPackageStatus.text = pkg.status

        binding.itemDetailShipmentId.textItem.typeface = Helper.getFontStyle(parent.context, AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailShipmentId.textItem.text = pkg.barcode

        // With a middle name, the three name parts are joined by single spaces. Otherwise a
        // non-null receiverName is used whole, and failing that, first and last name are joined.
        // Example: a receiver with a middle name shows "first middle last" with two spaces in
        // total.
        if(pkg.receiverMiddleName != null){
            binding.itemDetailReceiverName.textItem.text = pkg.receiverFirstName+" "+pkg.receiverMiddleName +" "+pkg.receiverLastName
        }
        else if (pkg.receiverName!=null){
            binding.itemDetailReceiverName.textItem.text = pkg.receiverName.toString()
        }
        else{
            binding.itemDetailReceiverName.textItem.text = pkg.receiverFirstName+" "+pkg.receiverLastName
        }

        binding.itemDetailReceiverPhone.textItem.text  = pkg.receiverPhone
        // Forces left-to-right so the digits and signs of the phone number keep their order inside
        // a right-to-left layout.
        binding.itemDetailReceiverPhone.textItem.textDirection = View.TEXT_DIRECTION_LTR

        binding.itemDetailReceiverPhone.buttonCopy.setOnClickListener {
            // A missing phone copies an empty string instead of throwing.
            mAdapter.textCopyListener.copyText(pkg.receiverPhone?:"")
        }
        // Reset to one line on each bind, so a location expanded by a tap collapses again when the
        // holder is reused.
        binding.itemDetailLocation.textItem.maxLines = 1
        binding.itemDetailLocation.textItem.text = pkg.destinationAddress?.toStringAddress()
        binding.itemDetailCreatedDate.textItem.typeface = Helper.getFontStyle(parent.context, AppFonts.ROBOTO_MEDIUM)
        // Overwrites the raw createdDate set earlier with the text formatted by
        // DateFormats.DEFAULT_FORMAT, after the medium font has been applied.
        binding.itemDetailCreatedDate.textItem.text = Helper.formatServerDate(pkg.createdDate, DateFormats.DEFAULT_FORMAT)

        binding.itemDetailInvoice.textItem.typeface = Helper.getFontStyle(parent.context, AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailInvoice.textItem.text = pkg.invoiceNumber
        binding.itemDetailComment.textItem.text  = pkg.notes

        // A null cost or cod shows an empty text.
        binding.textPriceAmount.text = pkg.cost?.let { "${Helper.format(it)} ${Helper.appCurrency}" } ?: ""
        binding.textCodAmount.text = pkg.cod?.let { "${Helper.format(it)} ${Helper.appCurrency}" } ?: ""
        // The invoice row appears only for a non-null value whose text is not empty; because
        // toString() is checked, a value that prints as empty is hidden too.
        if (pkg.invoiceNumber != null && pkg.invoiceNumber.toString().isNotEmpty()) {
            binding.itemDetailInvoice.textItem.text = pkg.invoiceNumber
            binding.itemDetailInvoice.root.visibility = View.VISIBLE
        } else {
            binding.itemDetailInvoice.root.visibility = View.GONE
        }
        // Same rule as the invoice: notes show only when present and non-empty; otherwise the
        // whole detail row is removed from the layout.
        if (pkg.notes != null && pkg.notes.toString().isNotEmpty()) {
            binding.itemDetailComment.textItem.text  = pkg.notes
            binding.itemDetailComment.root.visibility = View.VISIBLE
        } else {
            binding.itemDetailComment.root.visibility = View.GONE
        }
        // Collapsed like the location, so a reused row starts at one line.
        binding.itemDetailComment.textItem.maxLines = 1
        binding.itemDetailLocation.textItem.setOnClickListener {
            // ObjectAnimator drives the maxLines property through setMaxLines. Only the end value,
            // 25, is given, so it starts from the current value. Over 4000 ms a one-line address
            // grows line by line, and a second tap animates again from wherever it stands.
            ObjectAnimator.ofInt(binding.itemDetailLocation.textItem, "maxLines", 25).apply{
                duration = 4000
            }.start()
        }
        binding.itemDetailComment.textItem.setOnClickListener {
            ObjectAnimator.ofInt(binding.itemDetailComment.textItem, "maxLines", 25).apply{
                duration = 4000
            }.start()
        }
        // !! requires a status. The tag is recoloured on every bind, so no tint from a previous
        // package survives.
        handleStatusTagColor(pkg.customerStatusType!!)

        // Options are hidden for cancelled and returned packages. The next check must come after
        // this one, because it shows them again for a returned package whose return can be
        // confirmed.
        if(pkg.customerStatusType != PackageStatus.CANCELLED.value && pkg.customerStatusType != PackageStatus.RETURNED.value){
            binding.textViewOptionsContainer.visibility = View.VISIBLE
        }else{
            binding.textViewOptionsContainer.visibility = View.GONE
        }
        if(pkg.customerStatusType == PackageStatus.RETURNED.value && pkg.isReturnedPackageCanBeConfirmed == true){
            binding.textViewOptionsContainer.visibility = View.VISIBLE
        }
        // failuresNumber!! requires an attempt count whenever the status is FAILED; the label and
        // the count are joined by a space.
        if(pkg.customerStatusType == PackageStatus.FAILED.value){
            binding.containerNumberOfAttempts.visibility = View.VISIBLE
            binding.textNumberOfAttempts.text =mAdapter.mContext.getString(R.string.text_number_of_attempts) + " " + pkg.failuresNumber!!
        }else{
            binding.containerNumberOfAttempts.visibility = View.GONE
        }
        // id!! requires an id at tap time; whether this button is visible is decided by the status
        // switch further down.
        binding.editInvoice.setOnClickListener {
            mAdapter.shipmentContextMenuListener.editInvoiceNumber(pkg.id!!)
        }
        // A new PopupMenu is inflated on each tap, so every visibility change below starts from
        // the menu resource's defaults and nothing carries over between packages.
        binding.textViewOptions.setOnClickListener {
            val menu = PopupMenu(mAdapter.mContext, binding.textViewOptions)
            menu.inflate(R.menu.shipment_item_options_menu)

            // When isYaqout() is true, five items get alternate titles; the actions bound to those
            // items stay the same.
            if (mAdapter.isYaqout()) {
                menu.menu.findItem(R.id.edit_shipment).title =
                    mAdapter.mContext.getString(R.string.menu_option_edit_shipment_sprint)
                menu.menu.findItem(R.id.delete_shipment).title =
                    mAdapter.mContext.getString(R.string.delete_shipment_sprint)
                menu.menu.findItem(R.id.track_shipment).title =
                    mAdapter.mContext.getString(R.string.menu_option_track_shipment_sprint)
                menu.menu.findItem(R.id.action_confirm_returned_package).title =
                    mAdapter.mContext.getString(R.string.confirm_receiving_package_sprint)
                menu.menu.findItem(R.id.action_clone_package).title =
                    mAdapter.mContext.getString(R.string.title_clone_package_sprint)
            }

            // Each branch forwards to the adapter's listener. The when's value is discarded and
            // the lambda always returns true, so every item, known or not, counts as handled.
            menu.setOnMenuItemClickListener { menuItem: MenuItem ->
                when ( menuItem.itemId ) {
                    R.id.action_confirm_returned_package -> {
                        mAdapter.shipmentContextMenuListener.confirmReturnedPackage(pkg)
                        true
                    }
                    R.id.edit_shipment -> {
                        // adapterPosition is read when the item is chosen, not at bind time, so it
                        // reflects the row's current position.
                        mAdapter.shipmentContextMenuListener.editShipment(pkg.id!!, adapterPosition)
                        true
                    }
                    R.id.approve_draft-> {
                        mAdapter.shipmentContextMenuListener.approveDraftPackage(pkg.id)
                        true
                    }
                    R.id.edit_cod -> {
                        mAdapter.shipmentContextMenuListener.editShipmentCod(pkg,mAdapter.mContext)
                        true
                    }
                    R.id.create_a_pickup_package -> {
                        mAdapter.shipmentContextMenuListener.createPickupShipment(pkg.id!!, adapterPosition)
                        true
                    }

                    R.id.create_a_swap_package -> {
                        mAdapter.shipmentContextMenuListener.createSwapShipment(pkg.id!!, adapterPosition)
                        true
                    }
                    R.id.action_add_note -> {
                        mAdapter.shipmentContextMenuListener.showAddNoteDialog(pkg)
                        true
                    }
                    R.id.action_clone_package -> {
                        mAdapter.shipmentContextMenuListener.cloneShipment(pkg.id!!, adapterPosition)
                        true
                    }
                    R.id.delete_shipment -> {
                        mAdapter.shipmentContextMenuListener.cancelShipment(pkg.id!!, adapterPosition)
                        true
                    }
                    R.id.track_shipment -> {
                        mAdapter.shipmentContextMenuListener.trackShipment(pkg.barcode.toString())
                        true
                    }
                    R.id.show_messages -> {
                        mAdapter.shipmentContextMenuListener.showFailureNotes(pkg.id!!)
                        true
                    }
                    R.id.resolve_failure -> {
                        // A company id equal to 279 picks the other error string; any other id
                        // uses the default one.
                        val errorMessage: String = if (Helper.getCompanyId() == 279L) {
                            mAdapter.mContext.getString(R.string.error_failure_already_resolved_yaqout)
                        } else {
                            mAdapter.mContext.getString(R.string.error_failure_already_resolved)
                        }

                        // isFailureResolved!! requires the flag whenever this item is chosen. For
                        // an already resolved failure only the message is shown and the listener
                        // is not called.
                        if (pkg.isFailureResolved!!) {
                            Helper.showErrorMessage(mAdapter.mContext, errorMessage);
                        } else {
                            mAdapter.shipmentContextMenuListener.resolveFailedShipment(pkg.id!!);
                        }
                        true
                    }
                    R.id.print_awb -> {
                        mAdapter.shipmentContextMenuListener.printAwb(pkg.id!!)
                        true
                    }
                }
                true
            }


            // Approve-draft stays only for DRAFT packages, and even then it is hidden when the
            // customer's isAddDraftPackages is false. A null customerInfo yields null, not false,
            // so the item stays visible.
            if (pkg.customerStatusType == PackageStatus.DRAFT.value) {
                if (mAdapter.customerInfo?.isAddDraftPackages == false) {
                    menu.menu.findItem(R.id.approve_draft).isVisible = false
                }
            } else
                menu.menu.findItem(R.id.approve_draft).isVisible = false

            // Follows the same rule that showed the options button again: only a RETURNED package
            // flagged as confirmable offers confirmation.
            menu.menu.findItem(R.id.action_confirm_returned_package).isVisible = pkg.customerStatusType == PackageStatus.RETURNED.value && pkg.isReturnedPackageCanBeConfirmed == true

            // Each listed status resets the same ten items through handleMenuItemsVisibility, so
            // any parameter left out takes that method's default rather than the menu's. Unlisted
            // statuses, such as CANCELLED or null, skip it and keep the inflated visibility, apart
            // from the two items set above.
            when(pkg.customerStatusType){
                PackageStatus.PENDING.value -> {
                    // Pending keeps edit, delete, print and note; cod editing appears only when
                    // the shipment type isn't REGULAR.
                    handleMenuItemsVisibility(menu, canEditCod = pkg.shipmentType != ShipmentTypes.REGULAR.value)
                }
                PackageStatus.BEING_PROCESSED.value -> {
                    // customerInfo?.isAllowCustomersToEditPendingPackagesOnly!! throws if
                    // customerInfo or the flag is null. When the flag is true, both editing and
                    // the invoice button are withdrawn for this status.
                    handleMenuItemsVisibility(menu, canEditShipment = !mAdapter.customerInfo?.isAllowCustomersToEditPendingPackagesOnly!!, canEditCod = pkg.shipmentType != ShipmentTypes.REGULAR.value)
                    if(!mAdapter.customerInfo?.isAllowCustomersToEditPendingPackagesOnly!!)
                        binding.editInvoice.visibility = View.VISIBLE
                    else
                        binding.editInvoice.visibility = View.GONE
                }
                PackageStatus.IN_PROGRESS.value -> {
                    // The == false test hides cod editing when customerInfo or its flag is null;
                    // only an explicit false allows it. Example: a COD type with the flag false
                    // shows edit_cod, while the same type with the flag true hides it.
                    handleMenuItemsVisibility(menu, canEditShipment = false, canEditCod = pkg.shipmentType != ShipmentTypes.REGULAR.value && mAdapter.customerInfo?.isPreventCustomersRequestCodChange == false, canDeleteShipment = false)
                    binding.editInvoice.visibility = View.GONE
                }
                PackageStatus.DELIVERED.value -> {
                    // After delivery, pickup and swap creation are offered only for REGULAR or COD
                    // types.
                    handleMenuItemsVisibility(menu,
                        canCreatePickupShipment = pkg.shipmentType == ShipmentTypes.REGULAR.value || pkg.shipmentType == ShipmentTypes.COD.value,
                        canCreateSwapShipment = pkg.shipmentType == ShipmentTypes.REGULAR.value || pkg.shipmentType == ShipmentTypes.COD.value,
                        canEditShipment = false, canEditCod = false, canDeleteShipment = false)
                    binding.editInvoice.visibility = View.GONE
                }
                PackageStatus.POSTPONED.value -> {
                    handleMenuItemsVisibility(menu, canEditShipment = false,
                        canEditCod = pkg.shipmentType != ShipmentTypes.REGULAR.value && mAdapter.customerInfo?.isPreventCustomersRequestCodChange == false,
                        canDeleteShipment = false)
                    binding.editInvoice.visibility = View.GONE
                }
                PackageStatus.FAILED.value -> {
                    handleMenuItemsVisibility(menu, canEditShipment = false,
                        canEditCod = pkg.shipmentType != ShipmentTypes.REGULAR.value && mAdapter.customerInfo?.isPreventCustomersRequestCodChange == false,
                        canDeleteShipment = false, isShowMessageVisible = true, isResolveFailureVisible = true)
                    binding.editInvoice.visibility = View.GONE
                }
                PackageStatus.DRAFT.value -> {
                    // Drafts cannot be deleted from this menu, unlike pending packages, while
                    // edit, print and note remain.
                    handleMenuItemsVisibility(
                        menu,
                        canEditCod = pkg.shipmentType != ShipmentTypes.REGULAR.value,
                        canEditShipment = true,
                        isShowMessageVisible = false,
                        isResolveFailureVisible = false,
                        canDeleteShipment = false,
                        canPrintAwb = true,
                        canAddNote = true)
                }
                PackageStatus.RETURNED.value -> {
                    handleMenuItemsVisibility(
                        menu,
                        canEditCod = pkg.shipmentType != ShipmentTypes.REGULAR.value && mAdapter.customerInfo?.isPreventCustomersRequestCodChange == false,
                        canEditShipment = false,
                        isShowMessageVisible = false,
                        isResolveFailureVisible = false,
                        canDeleteShipment = false,
                        canPrintAwb = true,
                        canAddNote = true)
                    binding.editInvoice.visibility = View.GONE
                }
                PackageStatus.RETURNED_AND_RECEIVED.value -> {
                    handleMenuItemsVisibility(
                        menu,
                        canEditCod = pkg.shipmentType != ShipmentTypes.REGULAR.value && mAdapter.customerInfo?.isPreventCustomersRequestCodChange == false,
                        canEditShipment = false,
                        isShowMessageVisible = false,
                        isResolveFailureVisible = false,
                        canDeleteShipment = false,
                        canPrintAwb = true,
                        canAddNote = true)
                    binding.editInvoice.visibility = View.GONE
                }
                PackageStatus.SWAPPED.value -> {
                    handleMenuItemsVisibility(
                        menu,
                        canEditCod = pkg.shipmentType != ShipmentTypes.REGULAR.value && mAdapter.customerInfo?.isPreventCustomersRequestCodChange == false,
                        canEditShipment = false,
                        isShowMessageVisible = false,
                        isResolveFailureVisible = false,
                        canDeleteShipment = false,
                        canPrintAwb = true,
                        canAddNote = true)
                    binding.editInvoice.visibility = View.GONE
                }
                PackageStatus.PARTIALLY_DELIVERED.value -> {
                    handleMenuItemsVisibility(
                        menu,
                        canCreatePickupShipment = pkg.shipmentType == ShipmentTypes.REGULAR.value || pkg.shipmentType == ShipmentTypes.COD.value,
                        canCreateSwapShipment = pkg.shipmentType == ShipmentTypes.REGULAR.value || pkg.shipmentType == ShipmentTypes.COD.value,
                        canEditShipment = false,
                        canEditCod = pkg.shipmentType != ShipmentTypes.REGULAR.value && mAdapter.customerInfo?.isPreventCustomersRequestCodChange == false,
                        canDeleteShipment = false,
                        canAddNote = true)
                    binding.editInvoice.visibility = View.GONE
                }
                PackageStatus.BROUGHT.value -> {
                    handleMenuItemsVisibility(
                        menu,
                        canEditCod = pkg.shipmentType != ShipmentTypes.REGULAR.value && mAdapter.customerInfo?.isPreventCustomersRequestCodChange == false,
                        canEditShipment = false,
                        isShowMessageVisible = false,
                        isResolveFailureVisible = false,
                        canDeleteShipment = false,
                        canPrintAwb = true,
                        canAddNote = true)
                    binding.editInvoice.visibility = View.GONE
                }
                PackageStatus.COMPLETED.value -> {
                    // COMPLETED leaves canEditCod at its false default, so it never offers cod
                    // editing, unlike PARTIALLY_DELIVERED, which may.
                    handleMenuItemsVisibility(
                        menu,
                        canCreatePickupShipment = pkg.shipmentType == ShipmentTypes.REGULAR.value || pkg.shipmentType == ShipmentTypes.COD.value,
                        canCreateSwapShipment = pkg.shipmentType == ShipmentTypes.REGULAR.value || pkg.shipmentType == ShipmentTypes.COD.value,
                        canEditShipment = false,
                        canDeleteShipment = false,
                        canAddNote = true)
                    binding.editInvoice.visibility = View.GONE
                }
                PackageStatus.DAMAGED.value -> {
                    handleMenuItemsVisibility(
                        menu,
                        canEditCod = pkg.shipmentType != ShipmentTypes.REGULAR.value && mAdapter.customerInfo?.isPreventCustomersRequestCodChange == false,
                        canEditShipment = false,
                        isShowMessageVisible = false,
                        isResolveFailureVisible = false,
                        canDeleteShipment = false,
                        canPrintAwb = true,
                        canAddNote = true)
                    binding.editInvoice.visibility = View.GONE
                }
                PackageStatus.LOST.value -> {
                    handleMenuItemsVisibility(
                        menu,
                        canEditCod = pkg.shipmentType != ShipmentTypes.REGULAR.value && mAdapter.customerInfo?.isPreventCustomersRequestCodChange == false,
                        canEditShipment = false,
                        isShowMessageVisible = false,
                        isResolveFailureVisible = false,
                        canDeleteShipment = false,
                        canPrintAwb = true,
                        canAddNote = true)
                    binding.editInvoice.visibility = View.GONE
                }
                else -> {

                }
            }

            // Runs after the status switch, so a trucking or distributor company hides
            // edit_shipment whatever the status allowed.
            if (mAdapter.companyInfo != null) {
                if (mAdapter.companyInfo?.isTrucking == true)
                    menu.menu.findItem(R.id.edit_shipment).isVisible = false
                else if (mAdapter.companyInfo?.isDistributor == true)
                    menu.menu.findItem(R.id.edit_shipment).isVisible = false
            }

            // Shown only after all visibility changes, so the user never sees the unfiltered menu.
            menu.show()
        }

        // Sets the edit-invoice button at bind time; the menu handler repeats this only when the
        // menu is opened. Any status not listed here, including PENDING, DRAFT, CANCELLED or an
        // unknown value, shows the button.
        when(pkg.customerStatusType){
            PackageStatus.BEING_PROCESSED.value -> {
                // Same !! rule as in the menu: customerInfo and its flag must be non-null for a
                // BEING_PROCESSED package.
                if(!mAdapter.customerInfo?.isAllowCustomersToEditPendingPackagesOnly!!)
                    binding.editInvoice.visibility = View.VISIBLE
                else
                    binding.editInvoice.visibility = View.GONE
            }
            PackageStatus.IN_PROGRESS.value -> {
                binding.editInvoice.visibility = View.GONE
            }
            PackageStatus.DELIVERED.value -> {
                binding.editInvoice.visibility = View.GONE
            }
            PackageStatus.POSTPONED.value -> {
                binding.editInvoice.visibility = View.GONE
            }
            PackageStatus.FAILED.value -> {
                binding.editInvoice.visibility = View.GONE
            }
            PackageStatus.RETURNED.value -> {
                binding.editInvoice.visibility = View.GONE
            }
            PackageStatus.RETURNED_AND_RECEIVED.value -> {
                binding.editInvoice.visibility = View.GONE
            }
            PackageStatus.SWAPPED.value -> {
                binding.editInvoice.visibility = View.GONE
            }
            PackageStatus.PARTIALLY_DELIVERED.value -> {
                binding.editInvoice.visibility = View.GONE
            }
            PackageStatus.BROUGHT.value -> {
                binding.editInvoice.visibility = View.GONE
            }
            PackageStatus.COMPLETED.value -> {
                binding.editInvoice.visibility = View.GONE
            }
            PackageStatus.DAMAGED.value -> {
                binding.editInvoice.visibility = View.GONE
            }
            PackageStatus.LOST.value -> {
                binding.editInvoice.visibility = View.GONE
            }
            else -> {
                binding.editInvoice.visibility = View.VISIBLE
            }
        }

        // The !! is reached only when role equals "MEMBER", so non-members need no value for
        // isHideCostForMembers. This branch only hides the price container.
        if(mAdapter.customerInfo?.role == "MEMBER" && mAdapter.customerInfo?.isHideCostForMembers!!) {
            binding.containerPrice.visibility = View.GONE
        }
        // The sub-customer row shows the sender's name only when hasSubCustomers is true; a null
        // customerInfo hides it. Middle names are handled as for the receiver, but with no
        // single-field fallback.
        if(mAdapter.customerInfo?.hasSubCustomers == true) {
            binding.containerSubCustomer.visibility = View.VISIBLE
            if(pkg.senderMiddleName != null){
                binding.itemSubCustomer.textItem.text = pkg.senderFirstName+" "+pkg.senderMiddleName +" "+pkg.senderLastName
            }
            else{
                binding.itemSubCustomer.textItem.text = pkg.senderFirstName+" "+pkg.senderLastName
            }
        }
        else{
            binding.containerSubCustomer.visibility = View.GONE
        }
    }
    /**
     * Sets ten menu items in one pass, so each status names only its differences from the
     * defaults. By default edit, print, delete and note are on, and pickup, swap, cod, messages
     * and resolve are off; clone is always shown whatever the arguments. Each id must exist in the
     * inflated menu, because findItem gives null for a missing id and setting isVisible would then
     * fail.
     */
    private fun handleMenuItemsVisibility(
        popup: PopupMenu,
        canCreatePickupShipment: Boolean = false,
        canCreateSwapShipment: Boolean = false,
        canEditShipment: Boolean = true,
        canEditCod: Boolean = false,
        canPrintAwb: Boolean = true,
        canDeleteShipment: Boolean = true,
        isShowMessageVisible: Boolean = false,
        isResolveFailureVisible: Boolean = false,
        canAddNote: Boolean = true) {
        popup.menu.findItem(R.id.create_a_pickup_package).isVisible = canCreatePickupShipment
        popup.menu.findItem(R.id.create_a_swap_package).isVisible = canCreateSwapShipment
        popup.menu.findItem(R.id.edit_shipment).isVisible = canEditShipment
        popup.menu.findItem(R.id.edit_cod).isVisible = canEditCod
        popup.menu.findItem(R.id.print_awb).isVisible = canPrintAwb
        popup.menu.findItem(R.id.delete_shipment).isVisible = canDeleteShipment
        popup.menu.findItem(R.id.show_messages).isVisible = isShowMessageVisible
        popup.menu.findItem(R.id.resolve_failure).isVisible = isResolveFailureVisible
        popup.menu.findItem(R.id.action_add_note).isVisible = canAddNote
        popup.menu.findItem(R.id.action_clone_package).isVisible = true
    }

    /**
     * A null status, or one not listed here (such as DRAFT or COMPLETED), restores the tag's
     * background from the inflated layout.
     */
    private fun handleStatusTagColor(status: String?) {
       // bind calls this on every bind, so the else branch matters: without it a recycled tag
       // would keep the tint of the previous package. Each listed status maps to exactly one
       // colour resource; for example, DELIVERED maps to deliveredGreen.
       when(status){
           PackageStatus.DELIVERED.value->{
               changeTextFieldBackground(
                   binding.textPackageStatus,
                   R.color.deliveredGreen
               )
           }
           PackageStatus.BEING_PROCESSED.value->{
               changeTextFieldBackground(
                   binding.textPackageStatus,
                   R.color.fontCornflowerBlue
               )
           }
           PackageStatus.FAILED.value->{
               changeTextFieldBackground(
                   binding.textPackageStatus,
                   R.color.selectedBottomBarItemTint
               )
           }
           PackageStatus.IN_PROGRESS.value->{
               changeTextFieldBackground(
                   binding.textPackageStatus,
                   R.color.borderCircularProfile
               )
           }
           PackageStatus.PENDING.value->{
               changeTextFieldBackground(
                   binding.textPackageStatus,
                   R.color.fontDashboardTurquoise
               )
           }
           PackageStatus.POSTPONED.value->{
               changeTextFieldBackground(
                   binding.textPackageStatus,
                   R.color.fontDashboardBlack
               )
           }
           PackageStatus.RETURNED.value->{
               changeTextFieldBackground(
                   binding.textPackageStatus,
                   R.color.fontDashboardViolet
               )
           }
           PackageStatus.CANCELLED.value-> {
               changeTextFieldBackground(
                   binding.textPackageStatus,
                   R.color.fontDashboardBrown
               )
           }
           PackageStatus.PARTIALLY_DELIVERED.value->{
               changeTextFieldBackground(
                   binding.textPackageStatus,
                   R.color.status_partially_delivered
               )
           }
           PackageStatus.SWAPPED.value->{
               changeTextFieldBackground(
                   binding.textPackageStatus,
                   R.color.status_swapped
               )
           }
           PackageStatus.BROUGHT.value->{
               changeTextFieldBackground(
                   binding.textPackageStatus,
                   R.color.status_brought
               )
           }
           PackageStatus.DAMAGED.value->{
               changeTextFieldBackground(
                   binding.textPackageStatus,
                   R.color.status_damaged
               )
           }
           PackageStatus.LOST.value->{
               changeTextFieldBackground(
                   binding.textPackageStatus,
                   R.color.status_lost
               )
           }
           else -> {
               binding.textPackageStatus.background = defaultStatusTagBackground
           }
       }
    }
    /**
     * Loads a new Drawable instance of the status shape on each call and tints it with the given
     * colour resource. SRC_ATOP paints the colour only where the shape already has pixels, so its
     * outline and transparency are kept and only its colour changes. A null drawable clears the
     * background, and a null textField is ignored.
     */
    private fun changeTextFieldBackground(
        textField: TextView?,
        color: Int
    ) {
        val packageStatusBackground: Drawable? = ContextCompat.getDrawable(
            mAdapter.mContext,
            R.drawable.shape_track_node_status
        )
        packageStatusBackground?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(
                mAdapter.mContext,
                color
            ),
            BlendModeCompat.SRC_ATOP
        )
        textField?.background = packageStatusBackground
    }
}
