/*
 * Concrete binding for the admin shipment status sheet. The static table assigns slots 1 to 26 to
 * the reset button, the status selectors and the done button, and mapBindings fills a 27-entry
 * array from the inflated root. The constructor forwards those entries in the superclass's
 * alphabetical parameter order and keeps slot 0, the root LinearLayout, for itself. There are no
 * variables or observed fields, so the dirty-flag methods only track whether the first pass queued
 * by the constructor has run.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.R;

public class BottomSheetAdminShipmentStatusBindingImpl extends BottomSheetAdminShipmentStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots here follow the layout order. Slot 0 is left for the root LinearLayout read into
        // mboundView0.
        sViewsWithIds.put(R.id.button_reset, 1);
        sViewsWithIds.put(R.id.selector_all, 2);
        sViewsWithIds.put(R.id.selector_delivered_to_recipient, 3);
        sViewsWithIds.put(R.id.selector_postponed_delivery, 4);
        sViewsWithIds.put(R.id.selector_pending_customer_care_approval, 5);
        sViewsWithIds.put(R.id.selector_returned_by_recipient, 6);
        sViewsWithIds.put(R.id.selector_delayed, 7);
        sViewsWithIds.put(R.id.selector_cancelled, 8);
        sViewsWithIds.put(R.id.selector_completed, 9);
        sViewsWithIds.put(R.id.selector_failed, 10);
        sViewsWithIds.put(R.id.selector_draft, 11);
        sViewsWithIds.put(R.id.selector_assigned_to_driver_and_pending_approval, 12);
        sViewsWithIds.put(R.id.selector_rejected_by_driver_and_pending_mangement, 13);
        sViewsWithIds.put(R.id.selector_accepted_by_driver_and_pending_pickup, 14);
        sViewsWithIds.put(R.id.selector_scanned_by_driver_and_in_car, 15);
        sViewsWithIds.put(R.id.selector_scanned_by_handler_and_unloaded, 16);
        sViewsWithIds.put(R.id.selector_moved_to_shelf_and_out_of_handler_custody, 17);
        sViewsWithIds.put(R.id.selector_approved_by_customer_care_and_waiting_for_dispatcher, 18);
        sViewsWithIds.put(R.id.selector_opened_issue_and_waiting_for_management, 19);
        sViewsWithIds.put(R.id.selector_transferred_out, 20);
        sViewsWithIds.put(R.id.selector_partially_delivered, 21);
        sViewsWithIds.put(R.id.selector_brought, 22);
        sViewsWithIds.put(R.id.selector_swapped, 23);
        sViewsWithIds.put(R.id.selector_damaged, 24);
        sViewsWithIds.put(R.id.selector_lost, 25);
        sViewsWithIds.put(R.id.button_done, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetAdminShipmentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the highest slot (26, button_done) plus one, so a new view with slot 27 would need
        // this count raised to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private BottomSheetAdminShipmentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are reordered to fit the superclass: buttonDone comes first from slot 26,
        // buttonReset from slot 1, then selectorAcceptedByDriverAndPendingPickup from slot 14 and
        // selectorAll from slot 2. Each cast runs at construction, so a slot holding a different
        // widget type than its cast throws ClassCastException there.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[14]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[2]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[18]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[12]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[22]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[8]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[9]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[24]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[7]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[3]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[11]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[10]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[25]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[17]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[19]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[21]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[5]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[4]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[13]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[6]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[15]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[16]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[23]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[20]
            );
        // The root's tag is cleared after its slot is read, and setRootTag then links the root to
        // this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. It stays set until executeBindings runs, so
                // hasPendingBindings returns true in between.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and stores nothing, because the class holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no views to update, so it only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
