/*
 * Binding for the layout fragment_admin_reports (the accountant COD reports, one stage per page).
 * mapBindings fills the view slots from the ids in sViewsWithIds and the binding_N tags;
 * executeBindings applies what is pending.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Holds one dirty flag and no variables, so executeBindings has no view updates to make. Its work
 * ends after construction and view mapping.
 */
public class FragmentAdminReportsBindingImpl extends FragmentAdminReportsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes are listed. toolbar_main is found by id in slot 1 and wrapped by
        // ToolbarMainBinding.bind in the constructor instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 13 in the order of this list. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.toolbar_main, 1);
        sViewsWithIds.put(R.id.button_left_arrow, 2);
        sViewsWithIds.put(R.id.text_report_type_header, 3);
        sViewsWithIds.put(R.id.dots_indicator, 4);
        sViewsWithIds.put(R.id.button_right_arrow, 5);
        sViewsWithIds.put(R.id.button_show_search_bar, 6);
        sViewsWithIds.put(R.id.button_date_filter, 7);
        sViewsWithIds.put(R.id.text_total_reports_count, 8);
        sViewsWithIds.put(R.id.container_search_controls, 9);
        sViewsWithIds.put(R.id.et_search_reports, 10);
        sViewsWithIds.put(R.id.button_cancel_search, 11);
        sViewsWithIds.put(R.id.refresh_layout_reports, 12);
        sViewsWithIds.put(R.id.rv_report_packages, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAdminReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentAdminReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to the alphabetical parameter order: slot 11 (button_cancel_search)
        // goes first and slot 13 (rv_report_packages) tenth. The toolbar slot holds the included
        // layout's root, which ToolbarMainBinding.bind wraps; null is passed when that slot is
        // empty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.jaltato.customer.utils.customViews.DotsIndicator) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , bindings[1] != null ? ToolbarMainBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one initial pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag used, and it means a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True until the first pass clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        // No variables are declared, so every id is refused.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is ever observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flag under the lock. With no expressions, nothing else runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at first; invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
