/*
 * Declares the typed view handles of the receipt row layout and the static entry points that
 * produce them. All inflate overloads end in inflateInternal with R.layout.item_receipt, and both
 * bind overloads pass that same layout ID, so each yields a subclass instance whose final fields
 * the constructor filled once. The four ItemPackagePropertyBinding fields are nested bindings for
 * included property rows rather than plain views, and the receipt implementation fills and rebinds
 * them along with the parent.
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

public abstract class ItemReceiptBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout containerAmount;

    @NonNull
    public final android.widget.LinearLayout containerNotes;

    /**
     * A nested binding, not a view; the receipt implementation sets its icon and turns on its copy
     * option in its first binding pass.
     */
    @NonNull
    public final ItemPackagePropertyBinding itemBarcode;

    @NonNull
    public final ItemPackagePropertyBinding itemCreatedDate;

    @NonNull
    public final ItemPackagePropertyBinding itemNotes;

    @NonNull
    public final ItemPackagePropertyBinding itemPaymentMethod;

    @NonNull
    public final android.widget.LinearLayout linearLayout;

    @NonNull
    public final android.widget.TextView textPriceAmount;

    @NonNull
    public final android.widget.ImageView textViewOptions;

    @NonNull
    public final android.widget.LinearLayout viewBackground;

    /**
     * _localFieldCount is the number of observed fields the base class tracks, and the receipt
     * implementation passes 4, one per nested binding. Arguments are positional, so their order
     * must match the subclass call exactly.
     */
    protected ItemReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerAmount
        , android.widget.LinearLayout containerNotes
        , ItemPackagePropertyBinding itemBarcode
        , ItemPackagePropertyBinding itemCreatedDate
        , ItemPackagePropertyBinding itemNotes
        , ItemPackagePropertyBinding itemPaymentMethod
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView textPriceAmount
        , android.widget.ImageView textViewOptions
        , android.widget.LinearLayout viewBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerAmount = containerAmount;
        this.containerNotes = containerNotes;
        this.itemBarcode = itemBarcode;
        this.itemCreatedDate = itemCreatedDate;
        this.itemNotes = itemNotes;
        this.itemPaymentMethod = itemPaymentMethod;
        this.linearLayout = linearLayout;
        this.textPriceAmount = textPriceAmount;
        this.textViewOptions = textViewOptions;
        this.viewBackground = viewBackground;
    }

    @NonNull
    public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReceiptBinding>inflateInternal(inflater, R.layout.item_receipt, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the row is returned detached and no parent layout
        // params are applied to its root.
        return ViewDataBinding.<ItemReceiptBinding>inflateInternal(inflater, R.layout.item_receipt, null, false, component);
    }

    /**
     * Binds the given root view using the default binding component.
     *
     * @param view The root view associated with the inflated view hierarchy.
     * @return A binding (in this case an ItemReceiptBinding) instance for the provided view.
     */
    @NonNull
    public static ItemReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReceiptBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout ID picks which binding the lookup builds, and the result is cast to this
        // type.
        return (ItemReceiptBinding)bind(component, view, R.layout.item_receipt);
    }

}
