/*
 * Binds the status selector layout to typed fields. inflate attaches the layout under a parent and
 * passes that parent to bind. bind finds the frame container and the status text view by ID and
 * builds the binding from them. A missing child makes bind throw a NullPointerException that names
 * the first ID it could not find.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltato.customer.R;

public final class ViewStatusSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView textStatus;

  private ViewStatusSelectorBinding(@NonNull View rootView, @NonNull FrameLayout frameContainer,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced; a null parent fails before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_status_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStatusSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The lookup order is frame_container, then text_status. A break leaves id at the failing
    // lookup, and the error path below resolves that ID to its resource name.
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new ViewStatusSelectorBinding(rootView, frameContainer, textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
