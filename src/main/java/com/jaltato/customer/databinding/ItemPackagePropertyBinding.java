/*
 * Binding for the layout item_package_property (one icon-and-text row of a shipment card). itemSrc
 * sets the icon; isCopyVisible and isWhatsappVisible show the copy and WhatsApp buttons. Its
 * fields are the views of the layout, found by id when the layout is inflated.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Abstract base that holds the view references and the three bindable values. Its setters are left
 * to the implementation, which stores the value, marks a dirty bit and schedules a rebind.
 */
public abstract class ItemPackagePropertyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buttonCopy;

    @NonNull
    public final android.widget.ImageView buttonWhatsapp;

    /**
     * No bindable value controls this button; only the layout decides how it looks.
     */
    @NonNull
    public final android.widget.ImageView buttonWhatsappSecondary;

    @NonNull
    public final android.widget.TextView textItem;

    @Bindable
    protected android.graphics.drawable.Drawable mItemSrc;

    /**
     * A boxed Boolean, so it can be null; when the visibility is applied, null counts as false and
     * the button is hidden.
     */
    @Bindable
    protected java.lang.Boolean mIsCopyVisible;

    @Bindable
    protected java.lang.Boolean mIsWhatsappVisible;

    /**
     * Called only by the implementation, with views already found by mapBindings. The local field
     * count tells ViewDataBinding how many observed objects this binding tracks.
     */
    protected ItemPackagePropertyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView buttonCopy
        , android.widget.ImageView buttonWhatsapp
        , android.widget.ImageView buttonWhatsappSecondary
        , android.widget.TextView textItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCopy = buttonCopy;
        this.buttonWhatsapp = buttonWhatsapp;
        this.buttonWhatsappSecondary = buttonWhatsappSecondary;
        this.textItem = textItem;
    }

    /**
     * Abstract so that setting the value can also mark it dirty and request a rebind, instead of
     * only writing the field.
     */
    public abstract void setItemSrc(@Nullable android.graphics.drawable.Drawable itemSrc);

    @Nullable
    public android.graphics.drawable.Drawable getItemSrc() {
        return mItemSrc;
    }

    public abstract void setIsCopyVisible(@Nullable java.lang.Boolean isCopyVisible);

    @Nullable
    public java.lang.Boolean getIsCopyVisible() {
        return mIsCopyVisible;
    }

    public abstract void setIsWhatsappVisible(@Nullable java.lang.Boolean isWhatsappVisible);

    @Nullable
    public java.lang.Boolean getIsWhatsappVisible() {
        return mIsWhatsappVisible;
    }

    @NonNull
    public static ItemPackagePropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil. With attachToRoot true
        // the inflated layout is added to root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPackagePropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_package_property and returns the binding created
        // for its root. The cast holds only because that layout maps to this binding type.
        return ViewDataBinding.<ItemPackagePropertyBinding>inflateInternal(inflater, R.layout.item_package_property, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPackagePropertyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no layout parameters from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPackagePropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPackagePropertyBinding>inflateInternal(inflater, R.layout.item_package_property, null, false, component);
    }

    @NonNull
    public static ItemPackagePropertyBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from item_package_property; a view from another
        // layout will not map to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPackagePropertyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPackagePropertyBinding)bind(component, view, R.layout.item_package_property);
    }
}
