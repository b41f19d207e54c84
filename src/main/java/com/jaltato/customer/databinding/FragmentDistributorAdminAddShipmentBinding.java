/*
 * Binding for the layout fragment_distributor_admin_add_shipment (a distributor creates an order
 * for a customer). Its fields are the views of the layout, found by id when the layout is
 * inflated.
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
 * One public final field is declared for each view that the concrete subclass finds in the layout.
 * The fields are assigned once in the constructor, so showing a different tree needs a new
 * binding. Callers get instances through the static inflate and bind methods, which return the
 * subclass the data binding library registers for this layout id.
 */
public abstract class FragmentDistributorAdminAddShipmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonCreateShipment;

    /**
     * buttonSwitchSender is an ImageView, so click handling is attached to the image itself and
     * not to a Button.
     */
    @NonNull
    public final android.widget.ImageView buttonSwitchSender;

    /**
     * containerAddMoreShipments is typed as a SwitchCompat, even though its name suggests a
     * container, so its checked state can be read like switchAddOtherPackage.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat containerAddMoreShipments;

    /**
     * dropdownCustomers holds the binding of an included dropdown layout, not a view. Its own
     * views are reached through this object, and getRoot() gives its root view.
     */
    @NonNull
    public final DropdownListComponentBinding dropdownCustomers;

    /**
     * dropdownReceiverAddress binds a second instance of the same dropdown layout as
     * dropdownCustomers. The two hold separate view trees and do not share state.
     */
    @NonNull
    public final DropdownListComponentBinding dropdownReceiverAddress;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etAddressDescription;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etCustomer;

    @NonNull
    public final android.widget.EditText etNotes;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etPackageCost;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etPickupPoint;

    @NonNull
    public final android.widget.ImageView imageViewCustomerLogo;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPackageContent;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchAddOtherPackage;

    @NonNull
    public final android.widget.TextView textSelectedSenderAddressAddress;

    @NonNull
    public final android.widget.TextView textSelectedSenderAddressName;

    /**
     * toolbarAddShipment is the binding of the included toolbar layout. Its views are reached
     * through this nested binding rather than through fields of this class.
     */
    @NonNull
    public final ToolbarAddShipmentBinding toolbarAddShipment;

    /**
     * The arguments are positional and follow the order of the field declarations, not the slot
     * order of the subclass's id table. The subclass must pass each view in the same position as
     * its field, or a view lands in the wrong field, or a cast fails.
     */
    protected FragmentDistributorAdminAddShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonCreateShipment
        , android.widget.ImageView buttonSwitchSender
        , androidx.appcompat.widget.SwitchCompat containerAddMoreShipments
        , DropdownListComponentBinding dropdownCustomers
        , DropdownListComponentBinding dropdownReceiverAddress
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etAddressDescription
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etCustomer
        , android.widget.EditText etNotes
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etPackageCost
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etPickupPoint
        , android.widget.ImageView imageViewCustomerLogo
        , androidx.recyclerview.widget.RecyclerView rvPackageContent
        , androidx.appcompat.widget.SwitchCompat switchAddOtherPackage
        , android.widget.TextView textSelectedSenderAddressAddress
        , android.widget.TextView textSelectedSenderAddressName
        , ToolbarAddShipmentBinding toolbarAddShipment
    ) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields. The concrete subclass
        // passes 0 because this layout observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCreateShipment = buttonCreateShipment;
        this.buttonSwitchSender = buttonSwitchSender;
        this.containerAddMoreShipments = containerAddMoreShipments;
        this.dropdownCustomers = dropdownCustomers;
        this.dropdownReceiverAddress = dropdownReceiverAddress;
        this.etAddressDescription = etAddressDescription;
        this.etCustomer = etCustomer;
        this.etNotes = etNotes;
        this.etPackageCost = etPackageCost;
        this.etPickupPoint = etPickupPoint;
        this.imageViewCustomerLogo = imageViewCustomerLogo;
        this.rvPackageContent = rvPackageContent;
        this.switchAddOtherPackage = switchAddOtherPackage;
        this.textSelectedSenderAddressAddress = textSelectedSenderAddressAddress;
        this.textSelectedSenderAddressName = textSelectedSenderAddressName;
        this.toolbarAddShipment = toolbarAddShipment;
    }

    /**
     * Inflates with the default DataBindingComponent. When root is non-null, its layout params are
     * applied to the new tree. The tree is added to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentDistributorAdminAddShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component arrives as Object. inflateInternal inflates
     * R.layout.fragment_distributor_admin_add_shipment and returns the binding that the library
     * created for that tree.
     */
    @NonNull
    @Deprecated
    public static FragmentDistributorAdminAddShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDistributorAdminAddShipmentBinding>inflateInternal(inflater, R.layout.fragment_distributor_admin_add_shipment, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no parent layout params are applied and the tree is attached
     * nowhere until the caller adds it.
     */
    @NonNull
    public static FragmentDistributorAdminAddShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false to inflateInternal, matching the one-argument overload but with a
     * caller-chosen component.
     */
    @NonNull
    @Deprecated
    public static FragmentDistributorAdminAddShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDistributorAdminAddShipmentBinding>inflateInternal(inflater, R.layout.fragment_distributor_admin_add_shipment, null, false, component);
    }

    /**
     * Binds a tree that was already inflated from this layout, using the default component. The
     * view passed is expected to be the layout's root.
     */
    @NonNull
    public static FragmentDistributorAdminAddShipmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind for this layout id down to the abstract type.
     */
    @NonNull
    @Deprecated
    public static FragmentDistributorAdminAddShipmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDistributorAdminAddShipmentBinding)bind(component, view, R.layout.fragment_distributor_admin_add_shipment);
    }
}
