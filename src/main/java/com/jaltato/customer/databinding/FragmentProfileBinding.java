/*
 * Exposes the fragment_profile layout's views as final typed fields, so profile code can fill the
 * customer texts and logo and attach handlers to the edit, map and policy controls. The static
 * inflate and bind factories pass this layout id to ViewDataBinding, which builds a concrete
 * subclass that fills the fields through the protected constructor. Overloads without a component
 * use DataBindingUtil's default component, and the toolbar is reached through its own nested
 * binding.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Abstract; instances come only from the factories, and every field is final after construction.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * The only Button among the controls. The edit and map controls are ImageViews, so click
   * handling on them uses plain View listeners.
   */
  @NonNull
  public final Button buttonCompanyPolicy;

  @NonNull
  public final ImageView buttonEditPassword;

  @NonNull
  public final ImageView buttonEditProfile;

  @NonNull
  public final ImageView buttonSelectLocationOnMap;

  /**
   * An ImageView; the logo is loaded into it by code that uses this binding.
   */
  @NonNull
  public final ImageView imageViewCustomerLogo;

  @NonNull
  public final TextView textBusinessName;

  @NonNull
  public final TextView textCustomerAddress;

  @NonNull
  public final TextView textCustomerName;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textPhone;

  /**
   * Nested binding for the toolbar; the concrete subclass creates it with ToolbarMainBinding.bind
   * from the mapped toolbar view.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Parameters follow field order. Four ImageViews and five TextViews sit next to each other, so a
   * swapped pair still compiles and wires the wrong view.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCompanyPolicy, ImageView buttonEditPassword, ImageView buttonEditProfile,
      ImageView buttonSelectLocationOnMap, ImageView imageViewCustomerLogo,
      TextView textBusinessName, TextView textCustomerAddress, TextView textCustomerName,
      TextView textEmail, TextView textPhone, ToolbarMainBinding toolbarMain) {
    // Runs before the field assignments so the base has the component and root first.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCompanyPolicy = buttonCompanyPolicy;
    this.buttonEditPassword = buttonEditPassword;
    this.buttonEditProfile = buttonEditProfile;
    this.buttonSelectLocationOnMap = buttonSelectLocationOnMap;
    this.imageViewCustomerLogo = imageViewCustomerLogo;
    this.textBusinessName = textBusinessName;
    this.textCustomerAddress = textCustomerAddress;
    this.textCustomerName = textCustomerName;
    this.textEmail = textEmail;
    this.textPhone = textPhone;
    this.toolbarMain = toolbarMain;
  }

  /**
   * The parent supplies layout params; attachToRoot controls whether the root is added to it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given component is passed through so its binding adapters apply.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component, giving a detached root.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the caller must add the root to a container itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from fragment_profile.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the base returns, so this cast matches.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
