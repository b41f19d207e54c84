/*
 * Binding for the layout fragment_admin_users (customers and employees of the company). Its fields
 * are the views of the layout, found by id when the layout is inflated.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * FragmentAdminUsersBindingImpl fills all thirteen fields from its mapped slots. Callers get
 * instances through the static inflate and bind methods, since the constructor is protected.
 */
public abstract class FragmentAdminUsersBinding extends ViewDataBinding {

    /**
     * From slot 7 of the Impl. Like every field here, it is final and set once in the constructor.
     */
    @NonNull
    public final android.widget.ImageView buttonCancelSearch;

    @NonNull
    public final android.widget.ImageView buttonShowSearchBar;

    /**
     * A TextView from slot 3, not a Button. The binding attaches no listener to it or to any other
     * view.
     */
    @NonNull
    public final android.widget.TextView buttonUserType;

    /**
     * Slot 8, holding the switch in slot 9 by id order. The binding changes no visibility on
     * either.
     */
    @NonNull
    public final android.widget.LinearLayout containerNewCustomersSwitch;

    @NonNull
    public final android.widget.LinearLayout containerSearchControls;

    /**
     * Slot 6. The name is used as it stands; the binding reads and writes no text on it.
     */
    @NonNull
    public final android.widget.EditText etSearchShipments;

    /**
     * A material FloatingActionButton from slot 12, with no click handling set here.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAddUser;

    /**
     * Slot 10. Refresh listeners and the refreshing state are the caller's job.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutUsers;

    /**
     * Slot 11. The binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUsers;

    /**
     * SwitchCompat from slot 9. The binding sets neither its checked state nor a change listener.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchNewRequests;

    /**
     * Slot 13. Neither this view nor textHeader (slot 2) gets text from the binding.
     */
    @NonNull
    public final android.widget.TextView textCount;

    @NonNull
    public final android.widget.TextView textHeader;

    /**
     * Nested binding for the included toolbar_main, built from slot 1. The Impl passes null when
     * that view is absent.
     */
    @NonNull
    public final ToolbarMainBinding toolbarMain;

    /**
     * Parameters are in alphabetical order of field name; the Impl reorders its slots to fit.
     */
    protected FragmentAdminUsersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView buttonCancelSearch
        , android.widget.ImageView buttonShowSearchBar
        , android.widget.TextView buttonUserType
        , android.widget.LinearLayout containerNewCustomersSwitch
        , android.widget.LinearLayout containerSearchControls
        , android.widget.EditText etSearchShipments
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabAddUser
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutUsers
        , androidx.recyclerview.widget.RecyclerView rvUsers
        , androidx.appcompat.widget.SwitchCompat switchNewRequests
        , android.widget.TextView textCount
        , android.widget.TextView textHeader
        , ToolbarMainBinding toolbarMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancelSearch = buttonCancelSearch;
        this.buttonShowSearchBar = buttonShowSearchBar;
        this.buttonUserType = buttonUserType;
        this.containerNewCustomersSwitch = containerNewCustomersSwitch;
        this.containerSearchControls = containerSearchControls;
        this.etSearchShipments = etSearchShipments;
        this.fabAddUser = fabAddUser;
        this.refreshLayoutUsers = refreshLayoutUsers;
        this.rvUsers = rvUsers;
        this.switchNewRequests = switchNewRequests;
        this.textCount = textCount;
        this.textHeader = textHeader;
        this.toolbarMain = toolbarMain;
    }

    @NonNull
    public static FragmentAdminUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the DataBindingComponent installed through DataBindingUtil, or null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdminUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_admin_users. With attachToRoot false, the
        // view is not added to root.
        return ViewDataBinding.<FragmentAdminUsersBinding>inflateInternal(inflater, R.layout.fragment_admin_users, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAdminUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdminUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAdminUsersBinding>inflateInternal(inflater, R.layout.fragment_admin_users, null, false, component);
    }

    @NonNull
    public static FragmentAdminUsersBinding bind(@NonNull View view) {
        // Maps an existing fragment_admin_users root instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdminUsersBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on fragment_admin_users mapping to a FragmentAdminUsersBinding.
        return (FragmentAdminUsersBinding)bind(component, view, R.layout.fragment_admin_users);
    }
}
