/*
 * Binds the shipment-status bottom sheet's root LinearLayout and its twenty child views (a reset
 * label, a done button and eighteen StatusSelector views) to the fields of
 * BottomSheetShipmentStatusBinding. The static table gives each view id a slot in the array that
 * mapBindings fills. The private constructor then hands those slots to the base class in that
 * class's own parameter order. The layout has no variables or observable fields, so the
 * invalidateAll, requestRebind and executeBindings cycle only sets and clears a flag.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class BottomSheetShipmentStatusBindingImpl extends BottomSheetShipmentStatusBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is kept for the
        // root, so these run from 1 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_reset, 1);
        sViewsWithIds.put(R.id.selector_all, 2);
        sViewsWithIds.put(R.id.selector_delivered, 3);
        sViewsWithIds.put(R.id.selector_in_progress, 4);
        sViewsWithIds.put(R.id.selector_postponed, 5);
        sViewsWithIds.put(R.id.selector_returned, 6);
        sViewsWithIds.put(R.id.selector_cancelled, 7);
        sViewsWithIds.put(R.id.selector_being_processed, 8);
        sViewsWithIds.put(R.id.selector_pending, 9);
        sViewsWithIds.put(R.id.selector_in_car, 10);
        sViewsWithIds.put(R.id.selector_failed, 11);
        sViewsWithIds.put(R.id.selector_out_for_delivery, 12);
        sViewsWithIds.put(R.id.selector_brought, 13);
        sViewsWithIds.put(R.id.selector_swapped, 14);
        sViewsWithIds.put(R.id.selector_returned_and_received, 15);
        sViewsWithIds.put(R.id.selector_draft, 16);
        sViewsWithIds.put(R.id.selector_completed, 17);
        sViewsWithIds.put(R.id.selector_damaged, 18);
        sViewsWithIds.put(R.id.selector_lost, 19);
        sViewsWithIds.put(R.id.button_done, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BottomSheetShipmentStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the array size: the root in slot 0 plus the twenty slots from sViewsWithIds,
        // so slot 20 must fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BottomSheetShipmentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base class out of numeric order: bindings[20], the done button, comes
        // first and bindings[1], the reset text view, second. The 0 means no observable local
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[2]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[8]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[13]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[7]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[17]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[18]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[3]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[16]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[11]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[10]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[4]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[19]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[12]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[9]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[5]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[6]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[15]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[14]
            );
        // The field initializer has already run by the time super returns; this -1L, all bits set,
        // marks everything dirty until invalidateAll narrows it to one bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used; the lock keeps this write from interleaving with
                // executeBindings clearing it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, because invalidateAll
            // leaves 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; running only resets the flags, so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
