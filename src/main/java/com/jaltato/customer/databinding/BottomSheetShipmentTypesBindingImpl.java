/*
 * Fills BottomSheetShipmentTypesBinding from an inflated root by mapping seven view ids to array
 * slots and passing those slots to the base constructor in its parameter order. With no variables
 * or observed fields, all binding work is a dirty flag that invalidateAll sets and executeBindings
 * clears.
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

public class BottomSheetShipmentTypesBindingImpl extends BottomSheetShipmentTypesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and the ids take slots 1 to 7. For example, selector_prepaid gets
        // slot 4, which the constructor passes last, so it lands in selectorPrepaid.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_reset, 1);
        sViewsWithIds.put(R.id.selector_all, 2);
        sViewsWithIds.put(R.id.selector_cod, 3);
        sViewsWithIds.put(R.id.selector_prepaid, 4);
        sViewsWithIds.put(R.id.selector_exchange, 5);
        sViewsWithIds.put(R.id.selector_pickup, 6);
        sViewsWithIds.put(R.id.button_done, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BottomSheetShipmentTypesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetShipmentTypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The arguments reorder the slots, with bindings[7], the done
        // button, first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[2]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[3]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[5]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[6]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[4]
            );
        // All bits are set until invalidateAll reduces the value to 0x1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked because executeBindings may clear the same flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs after construction or after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
