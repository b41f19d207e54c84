/*
 * Declares typed handles for every view the shipment row layout exposes, plus static entry points
 * that inflate or bind that layout. All inflate overloads reach inflateInternal with
 * R.layout.item_shipment and both bind overloads pass the same ID, so every path returns an
 * instance whose final fields the constructor sets once. Eight fields are nested
 * ItemPackagePropertyBinding objects for included property rows, and the rest are plain
 * containers, text views and image views.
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

public abstract class ItemShipmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout containerNumberOfAttempts;

    @NonNull
    public final android.widget.LinearLayout containerPrice;

    @NonNull
    public final android.widget.LinearLayout containerSubCustomer;

    @NonNull
    public final android.widget.ImageView editInvoice;

    /**
     * Nested binding for an included property row; its views and variables are reached through it,
     * not through this class.
     */
    @NonNull
    public final ItemPackagePropertyBinding itemDetailComment;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailCreatedDate;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailInvoice;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailLocation;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailReceiverName;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailReceiverPhone;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailShipmentId;

    @NonNull
    public final ItemPackagePropertyBinding itemSubCustomer;

    @NonNull
    public final android.widget.LinearLayout linearLayout;

    @NonNull
    public final android.widget.TextView textCodAmount;

    @NonNull
    public final android.widget.TextView textNumberOfAttempts;

    @NonNull
    public final android.widget.TextView textPackageStatus;

    @NonNull
    public final android.widget.TextView textPriceAmount;

    /**
     * Typed as ImageView, not TextView, so text setters are not available on it.
     */
    @NonNull
    public final android.widget.ImageView textViewOptions;

    @NonNull
    public final android.widget.LinearLayout textViewOptionsContainer;

    @NonNull
    public final android.widget.LinearLayout viewBackground;

    /**
     * Twenty view arguments follow _localFieldCount in a fixed positional order; a subclass must
     * pass them in exactly this order, since several share a type and a swap would still compile.
     */
    protected ItemShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerNumberOfAttempts
        , android.widget.LinearLayout containerPrice
        , android.widget.LinearLayout containerSubCustomer
        , android.widget.ImageView editInvoice
        , ItemPackagePropertyBinding itemDetailComment
        , ItemPackagePropertyBinding itemDetailCreatedDate
        , ItemPackagePropertyBinding itemDetailInvoice
        , ItemPackagePropertyBinding itemDetailLocation
        , ItemPackagePropertyBinding itemDetailReceiverName
        , ItemPackagePropertyBinding itemDetailReceiverPhone
        , ItemPackagePropertyBinding itemDetailShipmentId
        , ItemPackagePropertyBinding itemSubCustomer
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView textCodAmount
        , android.widget.TextView textNumberOfAttempts
        , android.widget.TextView textPackageStatus
        , android.widget.TextView textPriceAmount
        , android.widget.ImageView textViewOptions
        , android.widget.LinearLayout textViewOptionsContainer
        , android.widget.LinearLayout viewBackground
    ) {
        // The base class receives the observed-field count it needs to set up change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerNumberOfAttempts = containerNumberOfAttempts;
        this.containerPrice = containerPrice;
        this.containerSubCustomer = containerSubCustomer;
        this.editInvoice = editInvoice;
        this.itemDetailComment = itemDetailComment;
        this.itemDetailCreatedDate = itemDetailCreatedDate;
        this.itemDetailInvoice = itemDetailInvoice;
        this.itemDetailLocation = itemDetailLocation;
        this.itemDetailReceiverName = itemDetailReceiverName;
        this.itemDetailReceiverPhone = itemDetailReceiverPhone;
        this.itemDetailShipmentId = itemDetailShipmentId;
        this.itemSubCustomer = itemSubCustomer;
        this.linearLayout = linearLayout;
        this.textCodAmount = textCodAmount;
        this.textNumberOfAttempts = textNumberOfAttempts;
        this.textPackageStatus = textPackageStatus;
        this.textPriceAmount = textPriceAmount;
        this.textViewOptions = textViewOptions;
        this.textViewOptionsContainer = textViewOptionsContainer;
        this.viewBackground = viewBackground;
    }

    @NonNull
    public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_shipment under root; when attachToRoot is true the view is added
        // to root, and the type parameter fixes the returned binding type.
        return ViewDataBinding.<ItemShipmentBinding>inflateInternal(inflater, R.layout.item_shipment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the row comes back detached with no parent layout
        // params applied, so a caller attaches it later.
        return ViewDataBinding.<ItemShipmentBinding>inflateInternal(inflater, R.layout.item_shipment, null, false, component);
    }

    /**
     * Binds the given root view using the default binding component.
     *
     * @param view The root view associated with the inflated view hierarchy.
     * @return A binding (in this case an ItemShipmentBinding) instance for the provided view.
     */
    @NonNull
    public static ItemShipmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShipmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout ID picks which binding the lookup builds, and the cast narrows the result to
        // this type.
        return (ItemShipmentBinding)bind(component, view, R.layout.item_shipment);
    }

}
