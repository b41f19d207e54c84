/*
 * Binding for the layout item_thumbnail (an attached image with a delete button). Its fields are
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
 * Public non-null handles to the delete button, the thumbnail image and the upload progress bar of
 * item_thumbnail, filled by the subclass's constructor call.
 */
public abstract class ItemThumbnailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buttonDeleteImage;

    @NonNull
    public final android.widget.ImageView imageThumbnail;

    @NonNull
    public final android.widget.ProgressBar progressBarUploading;

    /**
     * Views come in alphabetical field order and are stored as passed; _localFieldCount is
     * forwarded to the base class unchanged.
     */
    protected ItemThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView buttonDeleteImage
        , android.widget.ImageView imageThumbnail
        , android.widget.ProgressBar progressBarUploading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDeleteImage = buttonDeleteImage;
        this.imageThumbnail = imageThumbnail;
        this.progressBarUploading = progressBarUploading;
    }

    @NonNull
    public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemThumbnailBinding>inflateInternal(inflater, R.layout.item_thumbnail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemThumbnailBinding>inflateInternal(inflater, R.layout.item_thumbnail, null, false, component);
    }

    @NonNull
    public static ItemThumbnailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemThumbnailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemThumbnailBinding)bind(component, view, R.layout.item_thumbnail);
    }
}
