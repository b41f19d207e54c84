/*
 * Wraps the splash layout, whose root is a FrameLayout holding the customer logo image. Both
 * inflate overloads inflate the layout and pass the root to bind, which finds the one required
 * child and throws at once if it is absent.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltato.customer.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewCustomerLogo;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewCustomerLogo) {
    this.rootView = rootView;
    this.imageViewCustomerLogo = imageViewCustomerLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, so bind receives the FrameLayout. Attaching is done by hand just after.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared error path, with id still holding
    // the view that was not found.
    missingId: {
      id = R.id.image_view_customer_logo;
      ImageView imageViewCustomerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCustomerLogo == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, imageViewCustomerLogo);
    }
    // The resource name of the missing id goes into the exception message, e.g. a lookup that
    // fails for image_view_customer_logo reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
