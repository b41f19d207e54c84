/*
 * Provides typed access to toolbar_add_shipment: a cancel button, a profile image, a header text
 * and the Toolbar under a FrameLayout root. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id in a fixed order and throws NullPointerException naming the first
 * id it cannot find.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltato.customer.R;

public final class ToolbarAddShipmentBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ImageView imageBarProfile;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarAddShipmentBinding(@NonNull FrameLayout rootView, @NonNull Button buttonCancel,
      @NonNull ImageView imageBarProfile, @NonNull TextView textHeader,
      @NonNull Toolbar toolbar) {
    // The fields are set once and never changed, so a binding always refers to the views found
    // when it was built.
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.imageBarProfile = imageBarProfile;
    this.textHeader = textHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAddShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAddShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root, which bind casts
    // to FrameLayout. Attaching afterwards keeps that root instead of returning the parent.
    View root = inflater.inflate(R.layout.toolbar_add_shipment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAddShipmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the error after the labeled block names
    // exactly the view that failed.
    int id;
    // A failed lookup breaks out to the throw below. Success returns from inside the block, so the
    // throw is reached only on a missing view.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, R.id.button_cancel);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.image_bar_profile;
      ImageView imageBarProfile = ViewBindings.findChildViewById(rootView, R.id.image_bar_profile);
      if (imageBarProfile == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, R.id.text_header);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root view is a FrameLayout.
      return new ToolbarAddShipmentBinding((FrameLayout) rootView, buttonCancel, imageBarProfile,
          textHeader, toolbar);
    }
    // getResourceName gives the full package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
