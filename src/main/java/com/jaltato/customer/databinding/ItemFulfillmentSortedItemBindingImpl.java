/*
 * Binding for the layout item_fulfillment_sorted_item (a stock item of the fulfilment centre).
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
 * Binds item_fulfillment_sorted_item with no variables. It only maps the twelve id views into the
 * parent's fields and keeps the root frame.
 */
public class ItemFulfillmentSortedItemBindingImpl extends ItemFulfillmentSortedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 go to the id views in this order, and slot 0 is the FrameLayout root.
        // These numbers must stay in step with the casts in the private constructor.
        sViewsWithIds.put(R.id.view_background, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.image_product, 3);
        sViewsWithIds.put(R.id.text_name, 4);
        sViewsWithIds.put(R.id.text_sku, 5);
        sViewsWithIds.put(R.id.text_warehouse, 6);
        sViewsWithIds.put(R.id.container_category, 7);
        sViewsWithIds.put(R.id.text_category, 8);
        sViewsWithIds.put(R.id.text_quantity, 9);
        sViewsWithIds.put(R.id.text_committed_quantity, 10);
        sViewsWithIds.put(R.id.text_quantity_in_location, 11);
        sViewsWithIds.put(R.id.text_less_capacity, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemFulfillmentSortedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root and twelve id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemFulfillmentSortedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot order:
        // container_category is slot 7, image_product 3, linearLayout 2, and so on down to
        // view_background at slot 1. When two views share a type, a wrong index gives the wrong
        // view without any ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the root frame's binding tag once it is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass to settle the initial all-ones flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending only while that bit is set, as nothing else is tracked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the result is false for every id.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A pass only clears the flags, since the layout sets no values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
