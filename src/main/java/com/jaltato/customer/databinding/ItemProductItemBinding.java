/*
 * Binding for the layout item_product_item (a product line of an order). Its fields are the views
 * of the layout, found by id when the layout is inflated.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Holds only the views of a product line and has no bindable variables, so item name, on-hand and
 * quantity values are read and written through these fields.
 */
public abstract class ItemProductItemBinding extends ViewDataBinding {

    /**
     * A custom OutlinedFormEditText; its input and display behaviour lives in that class, not in
     * this binding.
     */
    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etItemName;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etOnHand;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etQuantity;

    /**
     * The view a caller uses for the delete action; this binding attaches no click handler to it.
     */
    @NonNull
    public final android.widget.ImageView imageDelete;

    /**
     * Called by the implementation with views already resolved. The local field count sets how
     * many observed objects ViewDataBinding tracks for this binding.
     */
    protected ItemProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etItemName
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etOnHand
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etQuantity
        , android.widget.ImageView imageDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etItemName = etItemName;
        this.etOnHand = etOnHand;
        this.etQuantity = etQuantity;
        this.imageDelete = imageDelete;
    }

    @NonNull
    public static ItemProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot true the inflated row is added
        // to root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_product_item and returns the binding for its
        // root. The cast depends on that layout mapping to this type.
        return ViewDataBinding.<ItemProductItemBinding>inflateInternal(inflater, R.layout.item_product_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so no parent layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemProductItemBinding>inflateInternal(inflater, R.layout.item_product_item, null, false, component);
    }

    @NonNull
    public static ItemProductItemBinding bind(@NonNull View view) {
        // Binds a view already inflated from item_product_item, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Takes the view and the layout id R.layout.item_product_item and casts the result to this
        // type.
        return (ItemProductItemBinding)bind(component, view, R.layout.item_product_item);
    }
}
