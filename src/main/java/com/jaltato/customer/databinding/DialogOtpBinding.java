/*
 * Binding for the layout dialog_otp (a one-time code sent by SMS). Its fields are the views of the
 * layout, found by id when the layout is inflated.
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
 * Gives typed, final access to the six views of the one-time code dialog: title and message texts,
 * a code input, a resend control and cancel and confirm buttons. The abstract class and protected
 * constructor mean a subclass supplies the views, and callers use the static inflate or bind
 * methods. The overloads without a component add DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones. Those pass R.layout.dialog_otp to ViewDataBinding.
 */
public abstract class DialogOtpBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonCancel;

    @NonNull
    public final android.widget.Button buttonConfirm;

    /**
     * buttonResend is typed as a TextView, not a Button, so only TextView methods are available on
     * it.
     */
    @NonNull
    public final android.widget.TextView buttonResend;

    /**
     * A plain platform EditText, unlike the outlined form fields of the other dialogs.
     */
    @NonNull
    public final android.widget.EditText etOtp;

    @NonNull
    public final android.widget.TextView textMessage;

    @NonNull
    public final android.widget.TextView textTitle;

    /**
     * The views come in field declaration order after the superclass arguments.
     */
    protected DialogOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonCancel
        , android.widget.Button buttonConfirm
        , android.widget.TextView buttonResend
        , android.widget.EditText etOtp
        , android.widget.TextView textMessage
        , android.widget.TextView textTitle
    ) {
        // The superclass is initialised before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.buttonResend = buttonResend;
        this.etOtp = etOtp;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }

    @NonNull
    public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go unchanged to the inflater; with attachToRoot true the view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form with an explicit, possibly null component; the layout is fixed to
        // dialog_otp.
        return ViewDataBinding.<DialogOtpBinding>inflateInternal(inflater, R.layout.dialog_otp, root, attachToRoot, component);
    }

    @NonNull
    public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller has to attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogOtpBinding>inflateInternal(inflater, R.layout.dialog_otp, null, false, component);
    }

    @NonNull
    public static DialogOtpBinding bind(@NonNull View view) {
        // Wraps an already inflated dialog_otp view tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOtpBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base type that ViewDataBinding.bind returns.
        return (DialogOtpBinding)bind(component, view, R.layout.dialog_otp);
    }
}
