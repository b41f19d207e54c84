/*
 * Binding for the layout item_sender_address (one sender address to choose in the add-shipment
 * form). Its fields are the views of the layout, found by id when the layout is inflated.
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
 * Holds one final reference per view in item_sender_address, each marked non-null; the concrete
 * subclass finds them in the inflated tree and passes them up through the protected constructor.
 */
public abstract class ItemSenderAddressBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buttonEdit;

    @NonNull
    public final android.widget.LinearLayout containerSenderAddress;

    @NonNull
    public final android.widget.RadioButton radioButtonSelected;

    @NonNull
    public final android.widget.TextView textAddress;

    @NonNull
    public final android.widget.TextView textDefault;

    @NonNull
    public final android.widget.TextView textName;

    @NonNull
    public final android.widget.TextView textPhone;

    /**
     * Views arrive in alphabetical field order, not layout order, and are stored as given;
     * _localFieldCount is the number of observed fields the subclass tracks, which is 0 for this
     * layout's subclass.
     */
    protected ItemSenderAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView buttonEdit
        , android.widget.LinearLayout containerSenderAddress
        , android.widget.RadioButton radioButtonSelected
        , android.widget.TextView textAddress
        , android.widget.TextView textDefault
        , android.widget.TextView textName
        , android.widget.TextView textPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonEdit = buttonEdit;
        this.containerSenderAddress = containerSenderAddress;
        this.radioButtonSelected = radioButtonSelected;
        this.textAddress = textAddress;
        this.textDefault = textDefault;
        this.textName = textName;
        this.textPhone = textPhone;
    }

    /**
     * Uses the app-wide default binding component; when attachToRoot is true the new tree is added
     * to root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ItemSenderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form, but the caller chooses the binding component instead of the
     * default one.
     */
    @NonNull
    @Deprecated
    public static ItemSenderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSenderAddressBinding>inflateInternal(inflater, R.layout.item_sender_address, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no parent layout
     * parameters until it is added to a container.
     */
    @NonNull
    public static ItemSenderAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSenderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSenderAddressBinding>inflateInternal(inflater, R.layout.item_sender_address, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_sender_address; the cast relies on the base
     * bind returning a binding made for that layout id.
     */
    @NonNull
    public static ItemSenderAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSenderAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the static bind of ViewDataBinding with this layout's id, passing the
        // chosen component through.
        return (ItemSenderAddressBinding)bind(component, view, R.layout.item_sender_address);
    }
}
