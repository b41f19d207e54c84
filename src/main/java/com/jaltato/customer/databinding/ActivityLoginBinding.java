/*
 * Exposes the views of the login layout as public final fields, with static inflate and bind
 * factories. The fields cover the name, email and password inputs, the tracking input, the company
 * branding views and several images and texts. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones, which reach
 * ViewDataBinding with R.layout.activity_login. The protected constructor sets the fields once; a
 * concrete subclass calls it with the views it has found.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

/**
 * Binding for the activity_login layout: the login and sign-up form, the company branding and the public tracking field.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final TextView buttonSwitchServer;

  @NonNull
  public final ImageView buttonWhatsapp;

  @NonNull
  public final LinearLayout containerName;

  /**
   * The email, first name, last name and password fields are typed OutlinedFormEditText, unlike
   * etTrackBarcode, which is a plain EditText.
   */
  @NonNull
  public final OutlinedFormEditText etEmail;

  @NonNull
  public final OutlinedFormEditText etFirstName;

  @NonNull
  public final OutlinedFormEditText etLastName;

  @NonNull
  public final OutlinedFormEditText etPassword;

  @NonNull
  public final EditText etTrackBarcode;

  @NonNull
  public final ImageView imageViewChangeCompany;

  @NonNull
  public final ImageView imageViewCompanyLogo;

  @NonNull
  public final ImageView imageViewLanguage;

  @NonNull
  public final LinearLayout jaltatoLogoContainer;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView textSlogan;

  @NonNull
  public final TextView textViewCreateNewUser;

  @NonNull
  public final TextView textViewLoginTitle;

  /**
   * Seventeen views arrive in alphabetical order of field name. Four OutlinedFormEditText
   * parameters stand in a row, and so do the last four TextView parameters, so their order must
   * match the subclass exactly or fields will silently swap.
   */
  protected ActivityLoginBinding(Object bindingComponent, View view, int localFieldCount,
      Button buttonLogin,
      TextView buttonSwitchServer,
      ImageView buttonWhatsapp,
      LinearLayout containerName,
      OutlinedFormEditText etEmail,
      OutlinedFormEditText etFirstName,
      OutlinedFormEditText etLastName,
      OutlinedFormEditText etPassword,
      EditText etTrackBarcode,
      ImageView imageViewChangeCompany,
      ImageView imageViewCompanyLogo,
      ImageView imageViewLanguage,
      LinearLayout jaltatoLogoContainer,
      TextView textCompanyName,
      TextView textSlogan,
      TextView textViewCreateNewUser,
      TextView textViewLoginTitle) {
    super(bindingComponent, view, localFieldCount);
    this.buttonLogin = buttonLogin;
    this.buttonSwitchServer = buttonSwitchServer;
    this.buttonWhatsapp = buttonWhatsapp;
    this.containerName = containerName;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etTrackBarcode = etTrackBarcode;
    this.imageViewChangeCompany = imageViewChangeCompany;
    this.imageViewCompanyLogo = imageViewCompanyLogo;
    this.imageViewLanguage = imageViewLanguage;
    this.jaltatoLogoContainer = jaltatoLogoContainer;
    this.textCompanyName = textCompanyName;
    this.textSlogan = textSlogan;
    this.textViewCreateNewUser = textViewCreateNewUser;
    this.textViewLoginTitle = textViewLoginTitle;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the application registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login under root, attaching only when attachToRoot is true.
    // Otherwise root only lends layout parameters.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root carries no container layout parameters until it is added
    // somewhere.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_login; no views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to ActivityLoginBinding, which relies on the view having come from this
    // layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
