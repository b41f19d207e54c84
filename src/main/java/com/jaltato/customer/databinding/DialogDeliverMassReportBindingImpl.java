/*
 * Binding for the layout dialog_deliver_mass_report (records how a COD report was paid to the
 * customer). mapBindings fills the view slots from the ids in sViewsWithIds and the binding_N
 * tags; executeBindings applies what is pending.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Concrete binding for dialog_deliver_mass_report. With no variables or observed fields, it keeps
 * only the typed views and a single dirty flag.
 */
public class DialogDeliverMassReportBindingImpl extends DialogDeliverMassReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 9 in layout order, for example et_payment_type is slot 1 and
        // button_done is slot 9; slot 0 stays for the ScrollView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_payment_type, 1);
        sViewsWithIds.put(R.id.payment_type_dropdown_overlay, 2);
        sViewsWithIds.put(R.id.dropdown_payment_types, 3);
        sViewsWithIds.put(R.id.et_document_number, 4);
        sViewsWithIds.put(R.id.et_delivery_date, 5);
        sViewsWithIds.put(R.id.delivery_date_overlay, 6);
        sViewsWithIds.put(R.id.switch_print_report, 7);
        sViewsWithIds.put(R.id.button_cancel, 8);
        sViewsWithIds.put(R.id.button_done, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogDeliverMassReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must reach the highest slot, 9, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogDeliverMassReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parameters of the superclass: the overlays come
        // from slots 6 and 2 as plain Views, and the switch comes from slot 7. The included
        // dropdown's root in slot 3 is wrapped by DropdownListComponentBinding.bind, and the value
        // is null only if that slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[6]
            , bindings[3] != null ? DropdownListComponentBinding.bind((View) bindings[3]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[5]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[4]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag on the root once the root is held in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit, so any invalidation means a full pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables are declared, so every id is reported as not set.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the lock, so a flag set by invalidateAll on another thread
            // during the pass survives until the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first; invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
