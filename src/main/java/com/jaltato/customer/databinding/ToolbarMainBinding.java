/*
 * Provides typed access to toolbar_main: an options image, a barcode-tracking EditText, profile
 * and notification-bell images, and the Toolbar under a FrameLayout root. inflate creates the tree
 * detached, optionally attaches it, then hands it to bind. bind checks the five ids in a fixed
 * order and fails on the first one missing.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltato.customer.R;

public final class ToolbarMainBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonOptions;

  @NonNull
  public final EditText etTrackBarcode;

  @NonNull
  public final ImageView imageBarProfile;

  @NonNull
  public final ImageView imageNotificationBell;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonOptions,
      @NonNull EditText etTrackBarcode, @NonNull ImageView imageBarProfile,
      @NonNull ImageView imageNotificationBell, @NonNull Toolbar toolbar) {
    // rootView is private and exposed only through getRoot. The child views are public final
    // fields.
    this.rootView = rootView;
    this.buttonOptions = buttonOptions;
    this.etTrackBarcode = etTrackBarcode;
    this.imageBarProfile = imageBarProfile;
    this.imageNotificationBell = imageNotificationBell;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the view returned here is the FrameLayout root and not
    // the parent.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. For example, if et_track_barcode is absent, id equals
    // R.id.et_track_barcode at the break, and the later lookups never run.
    int id;
    // Breaking out of this block skips the constructor call and goes straight to building the
    // error.
    missingId: {
      id = R.id.button_options;
      ImageView buttonOptions = ViewBindings.findChildViewById(rootView, R.id.button_options);
      if (buttonOptions == null) {
        break missingId;
      }

      id = R.id.et_track_barcode;
      EditText etTrackBarcode = ViewBindings.findChildViewById(rootView, R.id.et_track_barcode);
      if (etTrackBarcode == null) {
        break missingId;
      }

      id = R.id.image_bar_profile;
      ImageView imageBarProfile = ViewBindings.findChildViewById(rootView, R.id.image_bar_profile);
      if (imageBarProfile == null) {
        break missingId;
      }

      id = R.id.image_notification_bell;
      ImageView imageNotificationBell = ViewBindings.findChildViewById(rootView, R.id.image_notification_bell);
      if (imageNotificationBell == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout, as the layout's top-level view must be.
      return new ToolbarMainBinding((FrameLayout) rootView, buttonOptions, etTrackBarcode,
          imageBarProfile, imageNotificationBell, toolbar);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
