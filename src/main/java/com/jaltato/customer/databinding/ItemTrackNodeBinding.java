/*
 * Holds typed, non-null references to one tracking-history node: a status circle, date, time,
 * status text and a bottom line. inflate produces the item_track_node layout and hands it to bind,
 * and bind looks up each required child by id before building the object. A missing child stops
 * construction with an exception that names the first absent id.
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

public final class ItemTrackNodeBinding implements ViewBinding {

    /**
     * This is the top-level LinearLayout of the node, returned by getRoot.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgNodeCircle;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textPackageStatus;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final View viewBottomLine;

    /**
     * This is only reached from bind after all five children were found, so every field is
     * non-null.
     */
    private ItemTrackNodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNodeCircle,
                                         @NonNull TextView textDate, @NonNull TextView textPackageStatus,
                                         @NonNull TextView textTime, @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.imgNodeCircle = imgNodeCircle;
        this.textDate = textDate;
        this.textPackageStatus = textPackageStatus;
        this.textTime = textTime;
        this.viewBottomLine = viewBottomLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrackNodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrackNodeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The view is inflated unattached so the layout root itself is returned; the parent only
        // supplies layout params. With attachToParent true, the parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.item_track_node, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrackNodeBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing id is reported below.
        int id;
        missingId:
        {
            id = R.id.img_node_circle;
            ImageView imgNodeCircle = ViewBindings.findChildViewById(rootView, id);
            if (imgNodeCircle == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_package_status;
            TextView textPackageStatus = ViewBindings.findChildViewById(rootView, id);
            if (textPackageStatus == null) {
                break missingId;
            }

            id = R.id.text_time;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws a ClassCastException here.
            return new ItemTrackNodeBinding((LinearLayout) rootView, imgNodeCircle, textDate,
                    textPackageStatus, textTime, viewBottomLine);
        }
        // This converts the failed id into its resource name, so the message shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
