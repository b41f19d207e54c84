/*
 * Binding for the layout item_package_content (one content kind of a package, with its
 * quantities). Its fields are the views of the layout, found by id when the layout is inflated.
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
 * Abstract holder of the four views of item_package_content: an edit ImageView, a selection
 * CheckBox and two TextViews. The factories resolve the concrete binding for
 * R.layout.item_package_content.
 */
public abstract class ItemPackageContentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buttonEditContentInfo;

    /**
     * A plain CheckBox whose checked state is kept only by the view. Nothing in this binding ties
     * it to data.
     */
    @NonNull
    public final android.widget.CheckBox checkBoxSelected;

    @NonNull
    public final android.widget.TextView textContentInfo;

    @NonNull
    public final android.widget.TextView textContentName;

    /**
     * The parameters follow the alphabetical order of the fields, and the subclass picks each one
     * from its slot array.
     */
    protected ItemPackageContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView buttonEditContentInfo
        , android.widget.CheckBox checkBoxSelected
        , android.widget.TextView textContentInfo
        , android.widget.TextView textContentName
    ) {
        // The base constructor records the component, the root and the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonEditContentInfo = buttonEditContentInfo;
        this.checkBoxSelected = checkBoxSelected;
        this.textContentInfo = textContentInfo;
        this.textContentName = textContentName;
    }

    @NonNull
    public static ItemPackageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Calls the four-argument inflate with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPackageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout params; when it is true, the content
        // row is added to root.
        return ViewDataBinding.<ItemPackageContentBinding>inflateInternal(inflater, R.layout.item_package_content, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPackageContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPackageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the row is built detached and gets no parent layout params.
        return ViewDataBinding.<ItemPackageContentBinding>inflateInternal(inflater, R.layout.item_package_content, null, false, component);
    }

    @NonNull
    public static ItemPackageContentBinding bind(@NonNull View view) {
        // Calls the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPackageContentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated item_package_content layout, and the cast takes the
        // result as this type.
        return (ItemPackageContentBinding)bind(component, view, R.layout.item_package_content);
    }
}
