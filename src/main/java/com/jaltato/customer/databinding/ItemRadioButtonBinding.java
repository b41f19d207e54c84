/*
 * Binding for the layout item_radio_button (one choice of a single-choice list). Its fields are
 * the views of the layout, found by id when the layout is inflated.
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
 * Exposes a single RadioButton and no bindable variables; callers set the button's text and
 * checked state directly through the field.
 */
public abstract class ItemRadioButtonBinding extends ViewDataBinding {

    /**
     * The only named view; in the implementation it sits in slot 1, inside a root LinearLayout
     * that has no public field.
     */
    @NonNull
    public final android.widget.RadioButton radioButton;

    /**
     * Called by the implementation with the RadioButton already found by mapBindings.
     */
    protected ItemRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton radioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    @NonNull
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. attachToRoot decides whether the inflated layout
        // is added to root or only gets its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_radio_button; the cast holds only because that
        // layout maps to this binding type.
        return ViewDataBinding.<ItemRadioButtonBinding>inflateInternal(inflater, R.layout.item_radio_button, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRadioButtonBinding>inflateInternal(inflater, R.layout.item_radio_button, null, false, component);
    }

    @NonNull
    public static ItemRadioButtonBinding bind(@NonNull View view) {
        // Binds a view already inflated from item_radio_button, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRadioButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRadioButtonBinding)bind(component, view, R.layout.item_radio_button);
    }
}
