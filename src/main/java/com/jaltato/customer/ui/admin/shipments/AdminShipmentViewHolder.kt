/*
 * Binds one shipment package to a row of the admin shipment list and turns taps into selection
 * changes or into actions passed to the adapter's delegate. Selection lives in two places that
 * must move together: each Package's isSelected flag and the running count in the adapter's
 * selectedItemsCountLiveData. A long press starts selection, and while that count is above zero a
 * plain tap toggles selection instead of tracking the package. The status tag is tinted by status
 * using a freshly loaded shape drawable. The options popup is rebuilt on every tap, with items
 * hidden or renamed by the user's role, the distributor flag, the package status and the shipment
 * type.
 */
package com.jaltato.customer.ui.admin.shipments

import android.animation.ObjectAnimator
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
import com.jaltato.customer.databinding.ItemAdminShipmentBinding
import com.jaltato.customer.utils.AppFonts
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.PackageStatus
import com.jaltato.customer.utils.ShipmentTypes

/**
 * The adapter supplies the context, delegate, copy listener and user info; parent is used here
 * only for its context when loading fonts.
 */
class AdminShipmentViewHolder(
    private val binding: ItemAdminShipmentBinding,
    private val parent: ViewGroup,
    private val mAdapter: AdminShipmentsListAdapter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured once, from the freshly inflated layout, before any bind replaces it, so that a
     * recycled row can get its original background back when a status has no mapped colour.
     */
    private val defaultStatusBackground = binding.textPackageStatus.background

    /**
     * Called again each time the holder is reused for another package, so listeners, texts and
     * visibilities are set from pkg on every call, and each visibility is set in both branches.
     */
    fun bind(pkg: Package) {
        // Example: with the count at 2, tapping an unselected row selects it and the count becomes
        // 3. With the count at 0, the tap tracks the package. The !! reads rely on the adapter
        // having given the LiveData a non-null value.
        binding.root.setOnClickListener {
            // If the order is selected, unselect it
            if (pkg.isSelected) {
                pkg.isSelected = false
                // Rebinding the row is what updates binding.root.isSelected to match the changed
                // flag.
                mAdapter.notifyItemChanged(bindingAdapterPosition)
                mAdapter.selectedItemsCountLiveData.value =
                    mAdapter.selectedItemsCountLiveData.value!! - 1
            } else {
                if (mAdapter.selectedItemsCountLiveData.value!! > 0) {
                    pkg.isSelected = true
                    mAdapter.notifyItemChanged(bindingAdapterPosition)
                    mAdapter.selectedItemsCountLiveData.value =
                        mAdapter.selectedItemsCountLiveData.value!! + 1
                } else {
                    // If the order is not selected and there are no selected orders, track the package
                    mAdapter.adminShipmentsDelegate.trackPackage(pkg)
                }

            }
        }

        // The middle name is added only when it is non-null, so an empty middle name still leaves
        // two spaces between the other names.
        if (pkg.senderMiddleName != null) {
            binding.itemDetailSenderName.textItem.text =
                pkg.senderFirstName + " " + pkg.senderMiddleName + " " + pkg.senderLastName
        } else {
            binding.itemDetailSenderName.textItem.text =
                pkg.senderFirstName + " " + pkg.senderLastName
        }
        // A long press only ever selects, never deselects. Returning true consumes the press, so
        // the click listener does not also run.
        binding.root.setOnLongClickListener {
            // If the order is not selected, select it
            if (!pkg.isSelected) {
                pkg.isSelected = true
                mAdapter.notifyItemChanged(adapterPosition)
                mAdapter.selectedItemsCountLiveData.value =
                    mAdapter.selectedItemsCountLiveData.value!! + 1
            }
            return@setOnLongClickListener true
        }

        binding.root.isSelected = pkg.isSelected
        binding.itemDetailShipmentId.textItem.text = pkg.barcode
        binding.itemDetailShipmentId.buttonCopy.setOnClickListener {
            mAdapter.textCopyListener.copyText(pkg.barcode!!)
        }
        binding.itemDetailCreatedDate.textItem.text = pkg.createdDate
        // The label text comes from status, while the tag colour and the options visibility use
        // customerStatusType. These are separate fields. A null status is looked up as an empty
        // string.
        binding.textPackageStatus.text = Helper.getAdminStatus(pkg.status ?: "")
        handleStatusTagColor(pkg.customerStatusType)
        binding.itemDetailShipmentId.textItem.typeface =
            Helper.getFontStyle(parent.context, AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailShipmentId.textItem.text = pkg.barcode

        if (pkg.receiverMiddleName != null) {
            binding.itemDetailReceiverName.textItem.text =
                pkg.receiverFirstName + " " + pkg.receiverMiddleName + " " + pkg.receiverLastName
        } else {
            binding.itemDetailReceiverName.textItem.text =
                pkg.receiverFirstName + " " + pkg.receiverLastName
        }
        binding.itemDetailReceiverPhone.textItem.text = pkg.receiverPhone
        binding.itemDetailReceiverPhone.buttonCopy.setOnClickListener {
            // A null phone copies an empty string.
            mAdapter.textCopyListener.copyText(pkg.receiverPhone ?: "")
        }
        // The row is collapsed to one line on each bind because a tap may have expanded this
        // reused view.
        binding.itemDetailLocation.textItem.maxLines = 1
        binding.itemDetailLocation.textItem.text =
            pkg.destinationAddress?.toStringAddress()

        binding.itemDetailCreatedDate.textItem.typeface =
            Helper.getFontStyle(parent.context, AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailCreatedDate.textItem.text =
            Helper.formatServerDate(pkg.createdDate, DateFormats.DEFAULT_FORMAT)

        binding.itemDetailInvoice.textItem.typeface =
            Helper.getFontStyle(parent.context, AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailInvoice.textItem.text = pkg.invoiceNumber
        binding.itemDetailComment.textItem.text = pkg.notes
        // A null cost or cod leaves the text empty rather than hiding the view.
        binding.textPriceAmount.text =
            if (pkg.cost != null) "${Helper.format(pkg.cost!!)} ${Helper.appCurrency}" else ""
        binding.textCodAmount.text =
            if (pkg.cod != null) "${Helper.format(pkg.cod!!)} ${Helper.appCurrency}" else ""
        // The invoice row is hidden when the value is null or its text is empty.
        if (pkg.invoiceNumber == null || pkg.invoiceNumber.toString().isEmpty()) {
            binding.itemDetailInvoice.root.visibility = View.GONE
        } else {
            binding.itemDetailInvoice.textItem.text = pkg.invoiceNumber
            binding.itemDetailInvoice.root.visibility = View.VISIBLE
        }
        if (pkg.notes == null || pkg.notes.toString().isEmpty()) {
            binding.itemDetailComment.root.visibility = View.GONE
        } else {
            binding.itemDetailComment.textItem.text = pkg.notes
            binding.itemDetailComment.root.visibility = View.VISIBLE
        }
        // This resets the comment's line limit on each bind, because an earlier tap on this reused
        // view may have raised it to 25.
        binding.itemDetailComment.textItem.maxLines = 1
        binding.itemDetailLocation.textItem.setOnClickListener {
            // With a single target value, the animator reads the current maxLines and steps
            // setMaxLines from there up to 25 over 4 seconds, so the text unfolds line by line. A
            // second tap does not collapse it.
            val animation = ObjectAnimator.ofInt(
                binding.itemDetailLocation.textItem,
                "maxLines", 25
            )
            animation.duration = 4000
            animation.start()
        }
        binding.itemDetailComment.textItem.setOnClickListener {
            val animation =
                ObjectAnimator.ofInt(binding.itemDetailComment.textItem, "maxLines", 25)
            animation.duration = 4000
            animation.start()
        }

        // Cancelled and returned packages get no options menu.
        if (pkg.customerStatusType != PackageStatus.CANCELLED.value && pkg.customerStatusType != PackageStatus.RETURNED.value)
            binding.textViewOptionsContainer.visibility = View.VISIBLE
        else
            binding.textViewOptionsContainer.visibility = View.GONE

        // The attempts count is shown only for failed packages. In every other status, the hidden
        // container keeps stale text from a previous bind out of view.
        if (pkg.customerStatusType == PackageStatus.FAILED.value) {
            binding.containerNumberOfAttempts.visibility = View.VISIBLE
            binding.textNumberOfAttempts.text =
                "${mAdapter.mContext.getString(R.string.text_number_of_attempts)} ${pkg.failuresNumber!!}"

        } else
            binding.containerNumberOfAttempts.visibility = View.GONE

        // The id is unwrapped because editInvoiceNumber takes a non-null Long.
        binding.editInvoice.setOnClickListener {
            mAdapter.adminShipmentsDelegate.editInvoiceNumber(pkg.id!!)
        }

        // A new menu is inflated on each tap, so visibility and title changes made here never
        // carry over to other rows.
        binding.textViewOptions.setOnClickListener { view ->
            val menu = PopupMenu(mAdapter.mContext, binding.textViewOptions)
            menu.inflate(R.menu.admin_shipment_item_options_menu)
            // Delete is hidden unless the role is exactly "ADMIN". When loggedInUser is null, the
            // comparison is also unequal, so delete is hidden then too.
            if (mAdapter.loggedInUser?.role != "ADMIN") {
                menu.menu.findItem(R.id.delete_shipment).isVisible = false
            }
            // Distributors see "order" wording on three items. The actions behind those items stay
            // the same.
            if (mAdapter.adminInfo?.isDistributor == true) {
                menu.menu.findItem(R.id.edit_shipment).title =
                    mAdapter.mContext.getString(R.string.title_edit_order)
                menu.menu.findItem(R.id.delete_shipment).title =
                    mAdapter.mContext.getString(R.string.delete_order)
                menu.menu.findItem(R.id.track_shipment).title =
                    mAdapter.mContext.getString(R.string.track_order)
            }
            // Each item forwards pkg or its id to the delegate. The listener returns true for
            // every id, including ones that match no branch.
            menu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_clone_package -> mAdapter.adminShipmentsDelegate.cloneShipment(pkg)
                    R.id.add_private_note -> mAdapter.adminShipmentsDelegate.showAddNoteDialog(pkg)
                    R.id.change_shipment_status -> mAdapter.adminShipmentsDelegate.changeStatus(pkg)
                    R.id.create_a_pickup_package -> mAdapter.adminShipmentsDelegate.createPickupShipment(
                        pkg.id
                    )

                    R.id.create_a_swap_package -> mAdapter.adminShipmentsDelegate.createSwapShipment(
                        pkg.id
                    )

                    R.id.delete_shipment -> mAdapter.adminShipmentsDelegate.deletePackage(pkg.id)
                    R.id.edit_shipment -> mAdapter.adminShipmentsDelegate.editPackage(pkg)
                    R.id.postpone_shipment -> mAdapter.adminShipmentsDelegate.showPostponePackageDialog(
                        pkg
                    )

                    R.id.swap_sender_and_receiver -> mAdapter.adminShipmentsDelegate.swapSenderAndReceiver(
                        pkg
                    )

                    R.id.track_shipment -> mAdapter.adminShipmentsDelegate.trackPackage(pkg)
                }
                return@setOnMenuItemClickListener true
            }
            // Pickup and swap items stay visible only when the status is one of the four listed
            // and the shipment type is COD or REGULAR. Example: DELIVERED with COD shows both,
            // DELIVERED with any other type hides both, and PENDING hides both whatever the type.
            when (pkg.status) {
                PackageStatus.PARTIALLY_DELIVERED.value -> {
                    menu.menu.findItem(R.id.create_a_pickup_package).isVisible =
                        pkg.shipmentType == ShipmentTypes.COD.value || pkg.shipmentType == ShipmentTypes.REGULAR.value
                    menu.menu.findItem(R.id.create_a_swap_package).isVisible =
                        pkg.shipmentType == ShipmentTypes.COD.value || pkg.shipmentType == ShipmentTypes.REGULAR.value

                }

                PackageStatus.DELIVERED.value -> {
                    menu.menu.findItem(R.id.create_a_pickup_package).isVisible =
                        pkg.shipmentType == ShipmentTypes.COD.value || pkg.shipmentType == ShipmentTypes.REGULAR.value
                    menu.menu.findItem(R.id.create_a_swap_package).isVisible =
                        pkg.shipmentType == ShipmentTypes.COD.value || pkg.shipmentType == ShipmentTypes.REGULAR.value
                }

                PackageStatus.DELIVERED_TO_RECIPIENT.value -> {
                    menu.menu.findItem(R.id.create_a_pickup_package).isVisible =
                        pkg.shipmentType == ShipmentTypes.COD.value || pkg.shipmentType == ShipmentTypes.REGULAR.value
                    menu.menu.findItem(R.id.create_a_swap_package).isVisible =
                        pkg.shipmentType == ShipmentTypes.COD.value || pkg.shipmentType == ShipmentTypes.REGULAR.value
                }

                PackageStatus.COMPLETED.value -> {
                    menu.menu.findItem(R.id.create_a_pickup_package).isVisible =
                        pkg.shipmentType == ShipmentTypes.COD.value || pkg.shipmentType == ShipmentTypes.REGULAR.value
                    menu.menu.findItem(R.id.create_a_swap_package).isVisible =
                        pkg.shipmentType == ShipmentTypes.COD.value || pkg.shipmentType == ShipmentTypes.REGULAR.value
                }

                else -> {
                    menu.menu.findItem(R.id.create_a_pickup_package).isVisible = false
                    menu.menu.findItem(R.id.create_a_swap_package).isVisible = false
                }
            }

            // The menu is shown only after all visibility changes, so the user never sees the
            // unfiltered item list.
            menu.show()
        }
    }

    /**
     * This maps each status to a tag colour. A status not listed here, or null, restores the
     * layout's default background.
     */
    private fun handleStatusTagColor(status: String?) {
        when (status) {
            PackageStatus.DELIVERED.value -> {
                changeTextFieldBackground(binding.textPackageStatus, R.color.deliveredGreen)
            }
            PackageStatus.BEING_PROCESSED.value -> {
                changeTextFieldBackground(binding.textPackageStatus, R.color.fontCornflowerBlue)
            }
            PackageStatus.FAILED.value -> {
                changeTextFieldBackground(binding.textPackageStatus, R.color.selectedBottomBarItemTint)
            }
            PackageStatus.IN_PROGRESS.value -> {
                changeTextFieldBackground(binding.textPackageStatus, R.color.borderCircularProfile)
            }
            PackageStatus.PENDING.value -> {
                changeTextFieldBackground(binding.textPackageStatus, R.color.fontDashboardTurquoise)
            }
            PackageStatus.POSTPONED.value -> {
                changeTextFieldBackground(binding.textPackageStatus, R.color.fontDashboardBlack)
            }
            PackageStatus.RETURNED.value -> {
                changeTextFieldBackground(binding.textPackageStatus, R.color.fontDashboardViolet)
            }
            PackageStatus.CANCELLED.value -> {
                changeTextFieldBackground(binding.textPackageStatus, R.color.fontDashboardBrown)
            }
            else -> {
                // Without this reset, a recycled row would keep the tinted drawable of the package
                // it showed before.
                binding.textPackageStatus.background = defaultStatusBackground
            }
        }
    }

    /**
     * Loads a new instance of the shape drawable on each call. SRC_ATOP paints the colour only
     * where the shape is drawn, so the shape's outline and transparency stay the same. If the
     * drawable resolves to null, the field's background is cleared. A null textField is ignored.
     */
    private fun changeTextFieldBackground(textField: TextView?, color: Int) {
        val background = ContextCompat.getDrawable(
            mAdapter.mContext,
            R.drawable.shape_track_node_status
        )

        background?.apply {
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(
                    mAdapter.mContext,
                    color
                ), BlendModeCompat.SRC_ATOP
            )
        }
        textField?.background = background

    }

}
