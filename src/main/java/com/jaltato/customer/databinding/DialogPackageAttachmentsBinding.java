/*
 * Binding for the layout dialog_package_attachments (browses the images attached to a package).
 * Its fields are the views of the layout, found by id when the layout is inflated.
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
 * Gives typed, final access to the six views of the attachments dialog: title and added-by texts,
 * one image view, left and right arrow images and a done button. Callers get instances only
 * through the static inflate or bind methods, because the class is abstract and its constructor
 * protected. The overloads without a component add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated versions. Those give ViewDataBinding the layout id
 * R.layout.dialog_package_attachments.
 */
public abstract class DialogPackageAttachmentsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView addedBy;

    @NonNull
    public final android.widget.Button buttonDone;

    /**
     * The arrows are ImageViews rather than Buttons, so they take clicks through the plain View
     * listener.
     */
    @NonNull
    public final android.widget.ImageView buttonLeftArrow;

    @NonNull
    public final android.widget.ImageView buttonRightArrow;

    /**
     * A single ImageView, so only one attachment image is on screen at a time.
     */
    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView title;

    /**
     * The views follow the superclass arguments in field declaration order, so a subclass must
     * pass them in that order.
     */
    protected DialogPackageAttachmentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addedBy
        , android.widget.Button buttonDone
        , android.widget.ImageView buttonLeftArrow
        , android.widget.ImageView buttonRightArrow
        , android.widget.ImageView imageView
        , android.widget.TextView title
    ) {
        // Runs first, as Java requires, before the final fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.addedBy = addedBy;
        this.buttonDone = buttonDone;
        this.buttonLeftArrow = buttonLeftArrow;
        this.buttonRightArrow = buttonRightArrow;
        this.imageView = imageView;
        this.title = title;
    }

    @NonNull
    public static DialogPackageAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged together with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPackageAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated because it takes an explicit component; it always inflates
        // dialog_package_attachments.
        return ViewDataBinding.<DialogPackageAttachmentsBinding>inflateInternal(inflater, R.layout.dialog_package_attachments, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPackageAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent, so the caller attaches its root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPackageAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogPackageAttachmentsBinding>inflateInternal(inflater, R.layout.dialog_package_attachments, null, false, component);
    }

    @NonNull
    public static DialogPackageAttachmentsBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPackageAttachmentsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base ViewDataBinding is cast to this class.
        return (DialogPackageAttachmentsBinding)bind(component, view, R.layout.dialog_package_attachments);
    }
}
