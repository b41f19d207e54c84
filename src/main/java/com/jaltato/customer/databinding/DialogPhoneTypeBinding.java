/*
 * Binding for the layout dialog_phone_type (mobile or landline for the receiver phone). Its fields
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
 * Parent type for the dialog_phone_type binding. It holds one final field per view with an id, and
 * its static methods either inflate the layout or wrap a root that is already inflated; both
 * return the concrete subclass as this type.
 */
public abstract class DialogPhoneTypeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonCancel;

    @NonNull
    public final android.widget.Button buttonDone;

    @NonNull
    public final android.widget.LinearLayout containerMobile;

    @NonNull
    public final android.widget.LinearLayout containerTelephone;

    @NonNull
    public final android.widget.RadioButton radioMobile;

    @NonNull
    public final android.widget.RadioButton radioTelephone;

    /**
     * Called by a subclass, which passes the views found by mapBindings and its count of observed
     * fields; each field is set once here and, being final, never changes.
     */
    protected DialogPhoneTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonCancel
        , android.widget.Button buttonDone
        , android.widget.LinearLayout containerMobile
        , android.widget.LinearLayout containerTelephone
        , android.widget.RadioButton radioMobile
        , android.widget.RadioButton radioTelephone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonDone = buttonDone;
        this.containerMobile = containerMobile;
        this.containerTelephone = containerTelephone;
        this.radioMobile = radioMobile;
        this.radioTelephone = radioTelephone;
    }

    @NonNull
    public static DialogPhoneTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set. When
        // attachToRoot is true the inflated view is added to root; otherwise root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPhoneTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_phone_type and builds the binding for its root
        // through DataBindingUtil, using the given component.
        return ViewDataBinding.<DialogPhoneTypeBinding>inflateInternal(inflater, R.layout.dialog_phone_type, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPhoneTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPhoneTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no layout params from a container and is not attached
        // to anything.
        return ViewDataBinding.<DialogPhoneTypeBinding>inflateInternal(inflater, R.layout.dialog_phone_type, null, false, component);
    }

    @NonNull
    public static DialogPhoneTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPhoneTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // DataBindingUtil returns the binding already stored on the view if there is one, so
        // calling bind twice on the same root gives the same object. The view must be the root of
        // this layout.
        return (DialogPhoneTypeBinding)bind(component, view, R.layout.dialog_phone_type);
    }
}
