/*
 * Holds typed, non-null references to the views of the shipment track bottom sheet and provides
 * the static entry points that create them. Every inflate and bind overload funnels into
 * ViewDataBinding, which inflates or reads R.layout.bottom_sheet_shipment_track and returns a
 * concrete subclass whose constructor supplies each reference through the protected constructor
 * here. Repeated property rows are exposed as nested ItemPackagePropertyBinding objects.
 * Containers, the context menu icon and the two lists are plain views. Callers set text,
 * visibility and adapters through these fields, since the class binds no data itself.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.R;

public abstract class BottomSheetShipmentTrackBinding extends ViewDataBinding {

    /**
     * An ImageView rather than a Button, so it has no text of its own but still takes click
     * listeners.
     */
    @NonNull
    public final ImageView buttonContextMenu;
    @NonNull
    public final LinearLayout buttonShowSubpackages;
    /**
     * containerSubpackages and containerViewSubpackages are kept as separate references next to
     * buttonShowSubpackages, so each can be shown or hidden on its own.
     */
    @NonNull
    public final LinearLayout containerSubpackages;
    @NonNull
    public final LinearLayout containerViewSubpackages;
    /**
     * Each ItemPackagePropertyBinding field is a nested binding for one row; that row's inner
     * views are reached through it, not as fields of this class.
     */
    @NonNull
    public final ItemPackagePropertyBinding itemDetailCod;
    /**
     * A plain LinearLayout held beside the nested itemDetailCod binding; the money and promo rows
     * follow the same pairing with their own container fields.
     */
    @NonNull
    public final LinearLayout itemDetailCodContainer;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailComment;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailCreatedDate;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailDriverPhone;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailInvoice;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailLocation;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailMoney;
    @NonNull
    public final LinearLayout itemDetailMoneyContainer;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailPostponedDate;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailPromo;
    @NonNull
    public final LinearLayout itemDetailPromoContainer;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailReceiverAddressP;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailReceiverName;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailReceiverPhone;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailReceiverPhone2;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailSenderAddressP;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailSenderName;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailShipmentId;
    @NonNull
    public final ItemPackagePropertyBinding itemDetailShipmentTypeP;
    @NonNull
    public final ItemPackagePropertyBinding itemExpectedDeliveryDate;
    @NonNull
    public final ItemPackagePropertyBinding itemFirstPickupDate;
    @NonNull
    public final ItemPackagePropertyBinding itemOriginalCod;
    @NonNull
    public final ItemPackagePropertyBinding itemPackageContent;
    @NonNull
    public final ItemPackagePropertyBinding itemPackageStatus;
    @NonNull
    public final ItemPackagePropertyBinding itemPrivateNotes;
    /**
     * A nested binding of another layout, reached the same way as the property rows.
     */
    @NonNull
    public final ShapeLocationBubbleBinding locationBubble;
    /**
     * No adapter or layout manager is set on either list here; callers must attach both before any
     * items can appear.
     */
    @NonNull
    public final RecyclerView rvTrackNodes;
    @NonNull
    public final RecyclerView rvTrackSubpackages;
    /**
     * Same type as the itemDetail rows despite lacking the item prefix.
     */
    @NonNull
    public final ItemPackagePropertyBinding weight;

    /**
     * The class is abstract, so only a subclass can call this. Arguments must arrive in exactly
     * this order, and because many neighbours share the ItemPackagePropertyBinding type, a swapped
     * pair would still compile and wire the wrong row.
     */
    protected BottomSheetShipmentTrackBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView buttonContextMenu, LinearLayout buttonShowSubpackages,
        LinearLayout containerSubpackages, LinearLayout containerViewSubpackages,
        ItemPackagePropertyBinding itemDetailCod, LinearLayout itemDetailCodContainer,
        ItemPackagePropertyBinding itemDetailComment, ItemPackagePropertyBinding itemDetailCreatedDate,
        ItemPackagePropertyBinding itemDetailDriverPhone, ItemPackagePropertyBinding itemDetailInvoice,
        ItemPackagePropertyBinding itemDetailLocation, ItemPackagePropertyBinding itemDetailMoney,
        LinearLayout itemDetailMoneyContainer, ItemPackagePropertyBinding itemDetailPostponedDate,
        ItemPackagePropertyBinding itemDetailPromo, LinearLayout itemDetailPromoContainer,
        ItemPackagePropertyBinding itemDetailReceiverAddressP,
        ItemPackagePropertyBinding itemDetailReceiverName, ItemPackagePropertyBinding itemDetailReceiverPhone,
        ItemPackagePropertyBinding itemDetailReceiverPhone2,
        ItemPackagePropertyBinding itemDetailSenderAddressP, ItemPackagePropertyBinding itemDetailSenderName,
        ItemPackagePropertyBinding itemDetailShipmentId, ItemPackagePropertyBinding itemDetailShipmentTypeP,
        ItemPackagePropertyBinding itemExpectedDeliveryDate, ItemPackagePropertyBinding itemFirstPickupDate,
        ItemPackagePropertyBinding itemOriginalCod, ItemPackagePropertyBinding itemPackageContent,
        ItemPackagePropertyBinding itemPackageStatus, ItemPackagePropertyBinding itemPrivateNotes,
        ShapeLocationBubbleBinding locationBubble, RecyclerView rvTrackNodes,
        RecyclerView rvTrackSubpackages, ItemPackagePropertyBinding weight) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; it is passed
        // before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContextMenu = buttonContextMenu;
        this.buttonShowSubpackages = buttonShowSubpackages;
        this.containerSubpackages = containerSubpackages;
        this.containerViewSubpackages = containerViewSubpackages;
        this.itemDetailCod = itemDetailCod;
        this.itemDetailCodContainer = itemDetailCodContainer;
        this.itemDetailComment = itemDetailComment;
        this.itemDetailCreatedDate = itemDetailCreatedDate;
        this.itemDetailDriverPhone = itemDetailDriverPhone;
        this.itemDetailInvoice = itemDetailInvoice;
        this.itemDetailLocation = itemDetailLocation;
        this.itemDetailMoney = itemDetailMoney;
        this.itemDetailMoneyContainer = itemDetailMoneyContainer;
        this.itemDetailPostponedDate = itemDetailPostponedDate;
        this.itemDetailPromo = itemDetailPromo;
        this.itemDetailPromoContainer = itemDetailPromoContainer;
        this.itemDetailReceiverAddressP = itemDetailReceiverAddressP;
        this.itemDetailReceiverName = itemDetailReceiverName;
        this.itemDetailReceiverPhone = itemDetailReceiverPhone;
        this.itemDetailReceiverPhone2 = itemDetailReceiverPhone2;
        this.itemDetailSenderAddressP = itemDetailSenderAddressP;
        this.itemDetailSenderName = itemDetailSenderName;
        this.itemDetailShipmentId = itemDetailShipmentId;
        this.itemDetailShipmentTypeP = itemDetailShipmentTypeP;
        this.itemExpectedDeliveryDate = itemExpectedDeliveryDate;
        this.itemFirstPickupDate = itemFirstPickupDate;
        this.itemOriginalCod = itemOriginalCod;
        this.itemPackageContent = itemPackageContent;
        this.itemPackageStatus = itemPackageStatus;
        this.itemPrivateNotes = itemPrivateNotes;
        this.locationBubble = locationBubble;
        this.rvTrackNodes = rvTrackNodes;
        this.rvTrackSubpackages = rvTrackSubpackages;
        this.weight = weight;
    }

    @NonNull
    public static BottomSheetShipmentTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload for passing an explicit component; the non-deprecated overloads pass the
     * default component instead.
     */
    @NonNull
    @Deprecated
    public static BottomSheetShipmentTrackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not
        // resolved against any container.
        return ViewDataBinding.<BottomSheetShipmentTrackBinding>inflateInternal(inflater, R.layout.bottom_sheet_shipment_track, null, false, component);
    }

    @NonNull
    public static BottomSheetShipmentTrackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetShipmentTrackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetShipmentTrackBinding>inflateInternal(inflater, R.layout.bottom_sheet_shipment_track, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetShipmentTrackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetShipmentTrackBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from bottom_sheet_shipment_track.
        return (BottomSheetShipmentTrackBinding)bind(component, view, R.layout.bottom_sheet_shipment_track);
    }
}
