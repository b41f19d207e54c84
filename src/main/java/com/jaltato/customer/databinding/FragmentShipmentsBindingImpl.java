/*
 * Concrete binding for fragment_shipments. It finds all seventeen tracked views in one pass with
 * mapBindings, passes them to the parent constructor in the parent's parameter order, and then
 * sets up dirty-flag bookkeeping. The layout has no variables or observable fields, so
 * setVariable, onFieldChange and executeBindings do no view work. executeBindings only clears
 * mDirtyFlags. The synchronized blocks keep reads and writes of mDirtyFlags consistent between
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltato.customer.R;

public class FragmentShipmentsBindingImpl extends FragmentShipmentsBinding {

    /**
     * No included layouts are declared in this table. The toolbar is instead bound by hand from
     * its id slot in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are
        // absent because the root and mboundView1 have no entry here and are found by their tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_main, 2);
        sViewsWithIds.put(R.id.title_shipments, 3);
        sViewsWithIds.put(R.id.text_total_shipments_count, 4);
        sViewsWithIds.put(R.id.button_switch_archived_shipments_customer, 5);
        sViewsWithIds.put(R.id.button_show_search_bar, 6);
        sViewsWithIds.put(R.id.button_show_status_selector, 7);
        sViewsWithIds.put(R.id.button_date_filter, 8);
        sViewsWithIds.put(R.id.container_selected_items_controls, 9);
        sViewsWithIds.put(R.id.text_selected_shipments_count, 10);
        sViewsWithIds.put(R.id.button_select_all_shipments, 11);
        sViewsWithIds.put(R.id.button_cancel_selection, 12);
        sViewsWithIds.put(R.id.button_approve_draft_packages, 13);
        sViewsWithIds.put(R.id.button_print_selected_awbs, 14);
        sViewsWithIds.put(R.id.refresh_layout_shipments, 15);
        sViewsWithIds.put(R.id.rv_shipments, 16);
    }

    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x1, the
     * only bit this binding uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShipmentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slots 0 through 16, which is the highest index in sViewsWithIds
        // (16) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentShipmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields and maps slots to parameters by position. For example,
        // slot 13 becomes buttonApproveDraftPackages, and slot 0, the root, becomes
        // shipmentsFragmentContainer.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[7]
            , (Switch) bindings[5]
            , (LinearLayout) bindings[9]
            , (SwipeRefreshLayout) bindings[15]
            , (RecyclerView) bindings[16]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (bindings[2] != null) ? ToolbarMainBinding.bind((View) bindings[2]) : null
            );
        // mboundView1 has no id, so it is kept only in this private field. Clearing its tag and
        // the root's removes the markers that were used to locate them.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.shipmentsFragmentContainer.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs before the first
        // draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x1 already stands for every binding in this
                // layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means executeBindings has not run since the last invalidation. The
            // lock is held only for the read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing anything, and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there are no expressions to evaluate. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
