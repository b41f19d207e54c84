/*
 * Locates the twelve id-bearing views of the fulfillment center layout and passes them to
 * ActivityFulfillmentCenterBinding. mapBindings walks the inflated tree and fills a 13-slot array,
 * using the static table to place each id. The private constructor then casts the slots to their
 * widget types and wraps slot 1 as a ToolbarMainBinding. The binding has no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class ActivityFulfillmentCenterBindingImpl extends ActivityFulfillmentCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_main, 1);
        sViewsWithIds.put(R.id.tab_layout_returned, 2);
        sViewsWithIds.put(R.id.text_total_payments, 3);
        sViewsWithIds.put(R.id.button_add_order, 4);
        sViewsWithIds.put(R.id.button_show_search_bar, 5);
        sViewsWithIds.put(R.id.button_date_filter, 6);
        sViewsWithIds.put(R.id.container_search_controls, 7);
        sViewsWithIds.put(R.id.et_search_orders, 8);
        sViewsWithIds.put(R.id.button_cancel_search, 9);
        sViewsWithIds.put(R.id.refresh_layout_orders, 10);
        sViewsWithIds.put(R.id.rv_orders, 11);
        // Each list has its own slot, 11 and 12, which is how the constructor tells rvOrders from
        // rvSortedItems even though they share a type.
        sViewsWithIds.put(R.id.rv_sorted_items, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFulfillmentCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has thirteen slots: slot 0 holds the root LinearLayout, and slots 1 to 12 come
        // from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityFulfillmentCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the toolbar view is absent from the tree, null is handed on instead of calling
        // ToolbarMainBinding.bind on it.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , bindings[1] != null ? ToolbarMainBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used. Setting it replaces whatever value the flags held.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set at field initialisation, which runs before the constructor body. The
     * invalidateAll call in the constructor then narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
