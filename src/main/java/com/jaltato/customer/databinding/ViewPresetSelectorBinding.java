/*
 * Binds the preset selector layout to typed fields. inflate attaches the layout under a parent and
 * passes that parent to bind. bind finds the container and the preset text view by ID and builds
 * the binding from them. If either child is absent, bind throws a NullPointerException that names
 * the first missing ID.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltato.customer.R;

public final class ViewPresetSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final TextView textPreset;

  private ViewPresetSelectorBinding(@NonNull View rootView,
      @NonNull LinearLayout linearLayoutContainer, @NonNull TextView textPreset) {
    this.rootView = rootView;
    this.linearLayoutContainer = linearLayoutContainer;
    this.textPreset = textPreset;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPresetSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent fails here before the layout is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_preset_selector, parent);
    // The parent becomes the binding's root, so getRoot returns the ViewGroup that was passed in.
    return bind(parent);
  }

  @NonNull
  public static ViewPresetSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The container is checked before the text view, so when both are missing only the container's
    // ID is reported.
    missingId: {
      id = R.id.linear_Layout_container;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.text_preset;
      TextView textPreset = ViewBindings.findChildViewById(rootView, id);
      if (textPreset == null) {
        break missingId;
      }

      return new ViewPresetSelectorBinding(rootView, linearLayoutContainer, textPreset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
