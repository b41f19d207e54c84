/*
 * Binding for the layout dialog_receiver_address_book_rating (delivery record of a receiver). Its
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
 * Parent type for the dialog_receiver_address_book_rating binding. Callers reach the rating bar,
 * the two count texts and the done button through its final fields, and get an instance from one
 * of the inflate or bind methods.
 */
public abstract class DialogReceiverAddressBookRatingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonDone;

    @NonNull
    public final android.widget.RatingBar ratingBar;

    @NonNull
    public final android.widget.TextView textDeliveredPackagesCount;

    @NonNull
    public final android.widget.TextView textReturnedPackagesCount;

    /**
     * A subclass passes the views in field order together with its count of observed fields; the
     * subclass for this layout passes 0.
     */
    protected DialogReceiverAddressBookRatingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonDone
        , android.widget.RatingBar ratingBar
        , android.widget.TextView textDeliveredPackagesCount
        , android.widget.TextView textReturnedPackagesCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.ratingBar = ratingBar;
        this.textDeliveredPackagesCount = textDeliveredPackagesCount;
        this.textReturnedPackagesCount = textReturnedPackagesCount;
    }

    @NonNull
    public static DialogReceiverAddressBookRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Three-argument form using the default component; the inflated root is added to root only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReceiverAddressBookRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_receiver_address_book_rating and returns the binding that
        // DataBindingUtil created for its root, typed by the generic argument.
        return ViewDataBinding.<DialogReceiverAddressBookRatingBinding>inflateInternal(inflater, R.layout.dialog_receiver_address_book_rating, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReceiverAddressBookRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReceiverAddressBookRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form called with a null root and attachToRoot set to false.
        return ViewDataBinding.<DialogReceiverAddressBookRatingBinding>inflateInternal(inflater, R.layout.dialog_receiver_address_book_rating, null, false, component);
    }

    @NonNull
    public static DialogReceiverAddressBookRatingBinding bind(@NonNull View view) {
        // For a root view that was inflated some other way; the default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReceiverAddressBookRatingBinding bind(@NonNull View view, @Nullable Object component) {
        // A binding already stored on the view is returned instead of a new one being built.
        return (DialogReceiverAddressBookRatingBinding)bind(component, view, R.layout.dialog_receiver_address_book_rating);
    }
}
