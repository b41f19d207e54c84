/*
 * Concrete binding for the admin postpone-package dialog: one mapBindings pass over the root fills
 * ten slots, which are handed to the base class in its parameter order. Slot 0 is the root
 * CardView, which also serves as containerView, and slot 1 is an inner LinearLayout found by its
 * binding tag. The layout has no variables or observed fields, so the dirty flag only records
 * whether the first, empty executeBindings has run.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class DialogAdminPostponePackageBindingImpl extends DialogAdminPostponePackageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 2 to 9; slots 0 and 1 are missing because the root and the content layout are
     * located by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dropdown_drivers, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.et_driver, 4);
        sViewsWithIds.put(R.id.et_postpone_date, 5);
        sViewsWithIds.put(R.id.delivery_date_overlay, 6);
        sViewsWithIds.put(R.id.et_notes, 7);
        sViewsWithIds.put(R.id.button_done, 8);
        sViewsWithIds.put(R.id.button_cancel, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public DialogAdminPostponePackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 must exceed the highest slot used, which is 9 for button_cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base parameter order; slot 2, the dropdown include, is wrapped only
     * when present, so dropdownDrivers may be null.
     */
    private DialogAdminPostponePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[6]
            , bindings[2] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[2]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[4]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[7]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // containerView is the root itself, so its tag is cleared before setRootTag places this
        // binding on it.
        this.containerView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variables exist, so any id is accepted and nothing is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; clearing the flag makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
