/*
 * Concrete wallet binding that locates each view once and runs a single-flag rebind cycle. The
 * static table maps view ids to slots 1 to 16, and mapBindings fills a 17-slot array from the
 * root. The private constructor casts those slots into the superclass fields and keeps slot 0, the
 * root layout, privately. invalidateAll sets the dirty flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltato.customer.R;

public class ActivityCustomerWalletBindingImpl extends ActivityCustomerWalletBinding {

    /**
     * Null because the included toolbar is located by its id and wrapped separately, not mapped by
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots, which must match the constructor's indexes. For
     * example, R.id.button_add_receipt maps to 3, and bindings[3] becomes buttonAddReceipt.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_main, 1);
        sViewsWithIds.put(R.id.text_total_receipts, 2);
        sViewsWithIds.put(R.id.button_add_receipt, 3);
        sViewsWithIds.put(R.id.button_redeem, 4);
        sViewsWithIds.put(R.id.button_show_search_bar, 5);
        sViewsWithIds.put(R.id.button_date_filter, 6);
        sViewsWithIds.put(R.id.text_receipts_value, 7);
        sViewsWithIds.put(R.id.container_cashback, 8);
        sViewsWithIds.put(R.id.text_cashback_value, 9);
        sViewsWithIds.put(R.id.container_points, 10);
        sViewsWithIds.put(R.id.text_points_value, 11);
        sViewsWithIds.put(R.id.container_search_controls, 12);
        sViewsWithIds.put(R.id.et_search_reports, 13);
        sViewsWithIds.put(R.id.button_cancel_search, 14);
        sViewsWithIds.put(R.id.refresh_layout_receipts, 15);
        sViewsWithIds.put(R.id.rv_receipts, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * 17 is one more than the highest slot, 16; adding a mapped view requires raising it.
     */
    public ActivityCustomerWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slots for views missing from the tree arrive as null.
     */
    private ActivityCustomerWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields. The toolbar slot is wrapped in its own binding only when
        // non-null.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (EditText) bindings[13]
            , (SwipeRefreshLayout) bindings[15]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , bindings[1] != null ? ToolbarMainBinding.bind((android.view.View) bindings[1]) : null
            );
        // Slot 0 is the root LinearLayout; its tag is cleared so that it is free for application
        // use.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later bind call on that view can find it.
        setRootTag(root);
        // Makes the first binding pass pending and schedules it.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1 under the lock and then asks the library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has cleared the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts any variableId and returns true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, matching the zero local fields tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist to evaluate, so a pass only clears the dirty flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
