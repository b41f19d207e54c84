/*
 * Provides typed access to toolbar_sign_up: a profile image, a header text and the Toolbar under a
 * FrameLayout root. Both inflate overloads end in bind. bind checks the three child ids in order
 * and throws NullPointerException with the resource name of the first one missing.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltato.customer.R;

public final class ToolbarSignUpBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBarProfile;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarSignUpBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBarProfile,
      @NonNull TextView textHeader, @NonNull Toolbar toolbar) {
    // Every field is assigned once here from views that bind has already checked are non-null.
    this.rootView = rootView;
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
  public static ToolbarSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the FrameLayout root is what gets bound. It is attached manually only
    // when asked.
    View root = inflater.inflate(R.layout.toolbar_sign_up, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSignUpBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the exception names the exact view that is missing.
    int id;
    missingId: {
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

      // Reached only when all three lookups succeeded. The root is cast to FrameLayout.
      return new ToolbarSignUpBinding((FrameLayout) rootView, imageBarProfile, textHeader, toolbar);
    }
    // Builds the exception message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
