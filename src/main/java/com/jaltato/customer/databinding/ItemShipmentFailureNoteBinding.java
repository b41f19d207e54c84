/*
 * Binding for the layout item_shipment_failure_note (one note left on a failed shipment). Its
 * fields are the views of the layout, found by id when the layout is inflated.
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
 * Exposes the three text views of item_shipment_failure_note as public non-null fields; they are
 * resolved by the concrete subclass and handed to the protected constructor.
 */
public abstract class ItemShipmentFailureNoteBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textAuthor;

    @NonNull
    public final android.widget.TextView textDate;

    @NonNull
    public final android.widget.TextView textNote;

    /**
     * Views are taken in alphabetical field order and stored unchanged; _localFieldCount tells the
     * base class how many observed fields the subclass tracks.
     */
    protected ItemShipmentFailureNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textAuthor
        , android.widget.TextView textDate
        , android.widget.TextView textNote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textAuthor = textAuthor;
        this.textDate = textDate;
        this.textNote = textNote;
    }

    @NonNull
    public static ItemShipmentFailureNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShipmentFailureNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemShipmentFailureNoteBinding>inflateInternal(inflater, R.layout.item_shipment_failure_note, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShipmentFailureNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShipmentFailureNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemShipmentFailureNoteBinding>inflateInternal(inflater, R.layout.item_shipment_failure_note, null, false, component);
    }

    @NonNull
    public static ItemShipmentFailureNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShipmentFailureNoteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemShipmentFailureNoteBinding)bind(component, view, R.layout.item_shipment_failure_note);
    }
}
