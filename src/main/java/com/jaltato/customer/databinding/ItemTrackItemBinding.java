/*
 * Holds typed, non-null references to the views of one tracked-item row: a node circle, name, SKU,
 * quantity, picked/not-picked/packed texts and a bottom line. Callers either inflate the
 * item_track_item layout or bind an existing view; both paths end in bind, which looks up every
 * required child by id. If any child is missing, bind fails with an exception naming the first
 * absent id, so a binding object never exists with a missing view.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltato.customer.R;

public final class ItemTrackItemBinding implements ViewBinding {

    /**
     * This is the layout's top-level view, kept private and exposed through getRoot.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgNodeCircle;


    @NonNull
    public final TextView textItemName;

    @NonNull
    public final TextView textItemNotPicked;

    @NonNull
    public final TextView textItemPacked;

    @NonNull
    public final TextView textItemPicked;

    @NonNull
    public final TextView textItemQuantity;

    @NonNull
    public final TextView textItemSku;

    @NonNull
    public final View viewBottomLine;

    /**
     * This is private, so instances come only from bind, which has already checked every argument
     * for null.
     */
    private ItemTrackItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView imgNodeCircle,
                                         @NonNull TextView textItemName,
                                         @NonNull TextView textItemNotPicked,
                                         @NonNull TextView textItemPacked,
                                         @NonNull TextView textItemPicked,
                                         @NonNull TextView textItemQuantity,
                                         @NonNull TextView textItemSku,
                                         @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.imgNodeCircle = imgNodeCircle;
        this.textItemName = textItemName;
        this.textItemNotPicked = textItemNotPicked;
        this.textItemPacked = textItemPacked;
        this.textItemPicked = textItemPicked;
        this.textItemQuantity = textItemQuantity;
        this.textItemSku = textItemSku;
        this.viewBottomLine = viewBottomLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This inflates without a parent, so the root gets no layout params from a container and is
     * not attached.
     */
    @NonNull
    public static ItemTrackItemBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrackItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is always inflated with attach set to false so that it returns the layout's own
        // root, while a non-null parent still supplies layout params. Attaching happens afterwards
        // as a separate step.
        View root = inflater.inflate(R.layout.item_track_item, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in a fixed order (node circle, name, not picked, packed, picked, quantity,
     * SKU, bottom line). For example, if only text_item_packed is missing, the exception names
     * that id, even if later ids are also absent.
     */
    @NonNull
    public static ItemTrackItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing id is reported below.
        int id;
        missingId:
        {
            id = R.id.img_node_circle;
            ImageView imgNodeCircle = ViewBindings.findChildViewById(rootView, id);
            if (imgNodeCircle == null) {
                break missingId;
            }

            id = R.id.text_item_name;
            TextView textItemName = ViewBindings.findChildViewById(rootView, id);
            if (textItemName == null) {
                break missingId;
            }

            id = R.id.text_item_not_picked;
            TextView textItemNotPicked = ViewBindings.findChildViewById(rootView, id);
            if (textItemNotPicked == null) {
                break missingId;
            }

            id = R.id.text_item_packed;
            TextView textItemPacked = ViewBindings.findChildViewById(rootView, id);
            if (textItemPacked == null) {
                break missingId;
            }

            id = R.id.text_item_picked;
            TextView textItemPicked = ViewBindings.findChildViewById(rootView, id);
            if (textItemPicked == null) {
                break missingId;
            }

            id = R.id.text_item_quantity;
            TextView textItemQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textItemQuantity == null) {
                break missingId;
            }

            id = R.id.text_item_sku;
            TextView textItemSku = ViewBindings.findChildViewById(rootView, id);
            if (textItemSku == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other view type throws a ClassCastException
            // here, after all the child lookups have succeeded.
            return new ItemTrackItemBinding((LinearLayout) rootView, imgNodeCircle, textItemName,
                    textItemNotPicked, textItemPacked, textItemPicked, textItemQuantity, textItemSku,
                    viewBottomLine);
        }
        // `id` still holds the id whose lookup failed, and getResourceName turns it into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
