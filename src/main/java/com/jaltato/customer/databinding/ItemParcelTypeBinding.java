/*
 * Binding for the layout item_parcel_type (one parcel size in the add-shipment form). Its fields
 * are the views of the layout, found by id when the layout is inflated.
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
 * Holds only view references and no bindable variables, so callers fill and read these views
 * directly through the fields.
 */
public abstract class ItemParcelTypeBinding extends ViewDataBinding {

    /**
     * In the implementation this is the layout's root view (slot 0), so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final android.widget.LinearLayout containerParcelType;

    @NonNull
    public final android.widget.ImageView imageSelected;

    @NonNull
    public final android.widget.TextView textParcelDimensions;

    @NonNull
    public final android.widget.TextView textParcelType;

    @NonNull
    public final android.widget.TextView textParcelWeight;

    /**
     * The implementation passes the slots in this parameter order. Two TextView arguments swapped
     * there would still compile but would put each text in the wrong view.
     */
    protected ItemParcelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerParcelType
        , android.widget.ImageView imageSelected
        , android.widget.TextView textParcelDimensions
        , android.widget.TextView textParcelType
        , android.widget.TextView textParcelWeight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerParcelType = containerParcelType;
        this.imageSelected = imageSelected;
        this.textParcelDimensions = textParcelDimensions;
        this.textParcelType = textParcelType;
        this.textParcelWeight = textParcelWeight;
    }

    @NonNull
    public static ItemParcelTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot true the inflated layout is
        // added to root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemParcelTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_parcel_type and returns the binding created for
        // its root. The cast holds only because that layout maps to this type.
        return ViewDataBinding.<ItemParcelTypeBinding>inflateInternal(inflater, R.layout.item_parcel_type, root, attachToRoot, component);
    }

    @NonNull
    public static ItemParcelTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so no parent layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemParcelTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemParcelTypeBinding>inflateInternal(inflater, R.layout.item_parcel_type, null, false, component);
    }

    @NonNull
    public static ItemParcelTypeBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from item_parcel_type, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemParcelTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemParcelTypeBinding)bind(component, view, R.layout.item_parcel_type);
    }
}
