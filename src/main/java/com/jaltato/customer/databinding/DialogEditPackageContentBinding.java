/*
 * Binding for the layout dialog_edit_package_content (unit, boxes, weight and packages of one
 * content kind). Its fields are the views of the layout, found by id when the layout is inflated.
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
 * Holds final references to the seven views of the package-content dialog, so callers reach them
 * without looking each one up by id. The class is abstract and its constructor is protected, so a
 * subclass must supply the views; callers get an instance only through the static inflate and bind
 * methods. The overloads without a component add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones. Those pass R.layout.dialog_edit_package_content to ViewDataBinding, so
 * every instance belongs to this one layout.
 */
public abstract class DialogEditPackageContentBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so it refers to the same view for
     * the whole life of the binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonEditContentInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etBoxes;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPackages;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etUnit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etWeight;

    @NonNull
    public final android.widget.LinearLayout linearLayoutContainer;

    @NonNull
    public final android.widget.TextView textView;

    /**
     * Takes the three values ViewDataBinding needs, then one view for each field, in the order the
     * fields are declared.
     */
    protected DialogEditPackageContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton buttonEditContentInfo
        , androidx.appcompat.widget.AppCompatEditText etBoxes
        , androidx.appcompat.widget.AppCompatEditText etPackages
        , androidx.appcompat.widget.AppCompatEditText etUnit
        , androidx.appcompat.widget.AppCompatEditText etWeight
        , android.widget.LinearLayout linearLayoutContainer
        , android.widget.TextView textView
    ) {
        // The superclass is set up before any field is assigned, because Java requires super(...)
        // to run first.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonEditContentInfo = buttonEditContentInfo;
        this.etBoxes = etBoxes;
        this.etPackages = etPackages;
        this.etUnit = etUnit;
        this.etWeight = etWeight;
        this.linearLayoutContainer = linearLayoutContainer;
        this.textView = textView;
    }

    @NonNull
    public static DialogEditPackageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditPackageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so whatever the arguments, this overload only inflates
        // dialog_edit_package_content; component may be null.
        return ViewDataBinding.<DialogEditPackageContentBinding>inflateInternal(inflater, R.layout.dialog_edit_package_content, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEditPackageContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a dialog or container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditPackageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogEditPackageContentBinding>inflateInternal(inflater, R.layout.dialog_edit_package_content, null, false, component);
    }

    @NonNull
    public static DialogEditPackageContentBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditPackageContentBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast to this class.
        return (DialogEditPackageContentBinding)bind(component, view, R.layout.dialog_edit_package_content);
    }
}
