/*
 * Concrete binding for fragment_admin_shipments. A static table gives each view id a slot, and the
 * public constructor asks mapBindings to walk the view tree once into a 16-slot array. The private
 * constructor then casts those slots into the base fields in parameter order. The layout binds no
 * variables or observable fields, so the only state is a dirty-flag word. invalidateAll sets bit 0
 * and requests a rebind, hasPendingBindings reports any set bit, and executeBindings just clears
 * the flags.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.R;

public class FragmentAdminShipmentsBindingImpl extends FragmentAdminShipmentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes are listed: the toolbar is found by plain id in slot 2 and wrapped later
        // with ToolbarMainBinding.bind.
        sIncludes = null;
        // Slots 0 and 1 are not in this table; mapBindings fills them from the binding tags on the
        // root and inner LinearLayout, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_main, 2);
        sViewsWithIds.put(R.id.text_total_shipments_count, 3);
        sViewsWithIds.put(R.id.button_switch_archived_shipments, 4);
        sViewsWithIds.put(R.id.button_show_search_bar, 5);
        sViewsWithIds.put(R.id.button_show_status_selector, 6);
        sViewsWithIds.put(R.id.button_date_filter, 7);
        sViewsWithIds.put(R.id.container_selected_items_controls, 8);
        sViewsWithIds.put(R.id.text_selected_shipments_count, 9);
        sViewsWithIds.put(R.id.button_select_all_shipments, 10);
        sViewsWithIds.put(R.id.button_cancel_selection, 11);
        sViewsWithIds.put(R.id.button_change_status, 12);
        sViewsWithIds.put(R.id.button_print_selected_awbs, 13);
        sViewsWithIds.put(R.id.refresh_layout_shipments, 14);
        sViewsWithIds.put(R.id.rv_shipments, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAdminShipmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: 0 and 1 for the tagged views plus 2 through 15 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAdminShipmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order, not slot order. For example, the second view
        // argument, buttonCancelSelection, reads slot 11 (R.id.button_cancel_selection), and the
        // last wraps slot 2 as the toolbar binding.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Switch) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (bindings[2] != null) ? com.jaltato.customer.databinding.ToolbarMainBinding.bind((View) bindings[2]) : null
            );
        // Clears the binding tag that mapBindings read on the root, so the view no longer carries
        // that marker.
        this.adminShipmentsFragmentContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The inner LinearLayout is kept only to clear its tag; no field in the base exposes it.
        this.mboundView1.setTag(null);
        // Records this binding on the root so a later bind(view) on the same view finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first pass through executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used. The field starts as all ones, and the constructor's
                // call to invalidateAll narrows it to 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into views, so executing bindings only clears the dirty
            // state, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
