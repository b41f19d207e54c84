/*
 * Builds and refreshes a shipment tracking bottom sheet: a root LinearLayout, nested containers, a
 * location bubble, a package icon, twenty-five property rows, two RecyclerViews and a few buttons.
 * Construction maps a 39-slot array of views and included bindings and passes most of them to the
 * base class. It then attaches each included binding as a child and calls invalidateAll so the
 * first executeBindings pass runs. Every method shares one long mask, mDirtyFlags: onFieldChange
 * and its helpers set bits 0 to 24 when a child reports a change, invalidateAll sets bit 25, and
 * executeBindings reads and clears the mask under the object's lock. Only bit 25 triggers the
 * fixed icon and button setup of the rows, and every pass then forwards to each child binding.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.jaltato.customer.R;

/**
 * Holds no bound variables of its own. Its only added state is the dirty mask and five references
 * to plain views and the icon binding; per-row data lives in the included
 * ItemPackagePropertyBinding children, which this class attaches, configures once and then rebinds
 * on every pass.
 */
public class BottomSheetShipmentTrackBindingImpl extends BottomSheetShipmentTrackBinding {

    /**
     * Describes the included layouts, keyed by the slot of the parent view that contains them. The
     * 39 used to build it is the slot count, so every parent slot and include slot listed below
     * must stay under 39.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to array slots 33 to 38, so mapBindings can place these views in the
     * same array as the tagged views and included layouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 39 must match the length passed to mapBindings in the public constructor, and it is
        // one more than the highest slot used, 38 for rv_track_nodes; a new slot means raising
        // both numbers together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // Parent slot 1 holds one shape_location_bubble include whose binding lands in slot 7; the
        // private constructor casts slot 7 to ShapeLocationBubbleBinding, so the layout named here
        // and that cast must agree.
        sIncludes.setIncludes(1, 
            new String[] {"shape_location_bubble"},
            new int[] {7},
            new int[] {com.jaltato.customer.R.layout.shape_location_bubble});
        // Parent slot 2 holds the icon_circular_package include at slot 8. That binding becomes
        // mboundView21, which is not passed to the base constructor, so this class keeps the
        // reference and drives it itself.
        sIncludes.setIncludes(2, 
            new String[] {"icon_circular_package"},
            new int[] {8},
            new int[] {com.jaltato.customer.R.layout.icon_circular_package});
        // Parent slot 3 holds twenty-one item_package_property rows. The three arrays are read
        // position by position, so the name, slot and layout arrays must all have the same length,
        // 21 here. The slots skip 22, 23 and 24 because those three rows sit inside the containers
        // at parent slots 4, 5 and 6.
        sIncludes.setIncludes(3, 
            new String[] {"item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property"},
            new int[] {9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 25, 26, 27, 28, 29, 30, 31, 32},
            new int[] {com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property, com.jaltato.customer.R.layout.item_package_property});
        // Parent slot 4 wraps exactly one row, at slot 22; the private constructor casts slot 4
        // itself to LinearLayout.
        sIncludes.setIncludes(4, 
            new String[] {"item_package_property"},
            new int[] {22},
            new int[] {com.jaltato.customer.R.layout.item_package_property});
        // Parent slot 5 wraps the single row at slot 23, the row the constructor passes first
        // among the ItemPackagePropertyBinding arguments.
        sIncludes.setIncludes(5, 
            new String[] {"item_package_property"},
            new int[] {23},
            new int[] {com.jaltato.customer.R.layout.item_package_property});
        // Parent slot 6 wraps the single row at slot 24; with slots 4 and 5 this gives three
        // containers that each hold one row, separate from the block under slot 3.
        sIncludes.setIncludes(6, 
            new String[] {"item_package_property"},
            new int[] {24},
            new int[] {com.jaltato.customer.R.layout.item_package_property});
        // Views without a binding tag are found by id. Each id here must exist in the inflated
        // layout, or its slot stays empty and the cast of that slot in the private constructor
        // yields null.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 33 is cast to ImageView in the private constructor, so the view with this id must
        // be an ImageView, or construction fails with ClassCastException.
        sViewsWithIds.put(com.jaltato.customer.R.id.button_context_menu, 33);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_view_subpackages, 34);
        // Slots 34, 35 and 36 are cast to LinearLayout, so these three ids must name
        // LinearLayouts.
        sViewsWithIds.put(com.jaltato.customer.R.id.button_show_subpackages, 35);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_subpackages, 36);
        // Slots 37 and 38 are cast to RecyclerView and passed to the base class. Nothing in this
        // class binds data to them.
        sViewsWithIds.put(com.jaltato.customer.R.id.rv_track_subpackages, 37);
        sViewsWithIds.put(com.jaltato.customer.R.id.rv_track_nodes, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The containers at slots 1, 2 and 3 are kept as fields only so their tags can be cleared in
     * the constructor. No other method here reads them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Binding for the package icon in slot 8. It is not among the 25 local fields given to the
     * base class and has no case in onFieldChange, so changes inside it set no bit here. It is
     * still invalidated, checked for pending work, given the lifecycle owner and rebound along
     * with the rows.
     */
    @NonNull
    private final com.jaltato.customer.databinding.IconCircularPackageBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks the root view and fills a 39-element array, placing tagged views, included
     * bindings from sIncludes and id-matched views from sViewsWithIds at their slot numbers. The
     * private constructor then reads the array by slot.
     */
    public BottomSheetShipmentTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array. Each index read here must match a slot declared in sIncludes or
     * sViewsWithIds, or one of the tagged slots 0 to 6.
     */
    private BottomSheetShipmentTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of observed local fields, matching localFieldId 0 to 24 in
        // onFieldChange and bits 0 to 24 of mDirtyFlags. The casts must follow the base
        // constructor's parameter order and the real type at each slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 25
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[26]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[19]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[18]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[25]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[21]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[20]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[12]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[17]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[13]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[14]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[11]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[16]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[9]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[15]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[31]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[30]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[32]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[28]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[29]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[27]
            , (com.jaltato.customer.databinding.ShapeLocationBubbleBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[10]
            );
        // Attaches each included row to this binding as its container before the first pass. Every
        // row read by invalidateAll, hasPendingBindings and executeBindings has a matching
        // setContainedBinding call here.
        setContainedBinding(this.itemDetailCod);
        // Clears the tag that identified this view during mapping, so the view's tag is free
        // again.
        this.itemDetailCodContainer.setTag(null);
        setContainedBinding(this.itemDetailComment);
        setContainedBinding(this.itemDetailCreatedDate);
        setContainedBinding(this.itemDetailDriverPhone);
        setContainedBinding(this.itemDetailInvoice);
        setContainedBinding(this.itemDetailLocation);
        setContainedBinding(this.itemDetailMoney);
        this.itemDetailMoneyContainer.setTag(null);
        setContainedBinding(this.itemDetailPostponedDate);
        setContainedBinding(this.itemDetailPromo);
        this.itemDetailPromoContainer.setTag(null);
        setContainedBinding(this.itemDetailReceiverAddressP);
        setContainedBinding(this.itemDetailReceiverName);
        setContainedBinding(this.itemDetailReceiverPhone);
        setContainedBinding(this.itemDetailReceiverPhone2);
        setContainedBinding(this.itemDetailSenderAddressP);
        setContainedBinding(this.itemDetailSenderName);
        setContainedBinding(this.itemDetailShipmentId);
        setContainedBinding(this.itemDetailShipmentTypeP);
        setContainedBinding(this.itemExpectedDeliveryDate);
        setContainedBinding(this.itemFirstPickupDate);
        setContainedBinding(this.itemOriginalCod);
        setContainedBinding(this.itemPackageContent);
        setContainedBinding(this.itemPackageStatus);
        setContainedBinding(this.itemPrivateNotes);
        // The location bubble from slot 7 is attached like the rows. Its changes arrive as
        // localFieldId 5 and set bit 0x20.
        setContainedBinding(this.locationBubble);
        // Slot 0 is the root LinearLayout. Like slots 1 to 3 it is only stored and has its tag
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 8 is the icon include nested under parent slot 2. It is cast and attached here
        // because the base constructor does not receive it.
        this.mboundView21 = (com.jaltato.customer.databinding.IconCircularPackageBinding) bindings[8];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // weight comes from slot 10 through the base constructor and is attached last among the
        // rows. Its changes arrive as localFieldId 13.
        setContainedBinding(this.weight);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run after every field above is assigned, because invalidateAll calls invalidateAll
        // on each child and would throw NullPointerException on any field still null. It also
        // replaces the all-ones initial mask with 0x2000000, so the first pass runs the static
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags are always made under this object's lock, the same lock
        // executeBindings uses to snapshot and clear the mask.
        synchronized(this) {
                // This assigns rather than ORs, so any pending child bits 0 to 24 are dropped.
                // That loses nothing, because every child is invalidated below and rebound in the
                // next pass. Only bit 25, the static setup, remains set.
                mDirtyFlags = 0x2000000L;
        }
        // Each child gets its own full invalidation, so its next executeBindings reapplies
        // everything it holds, not just fields that changed.
        locationBubble.invalidateAll();
        mboundView21.invalidateAll();
        itemDetailShipmentId.invalidateAll();
        weight.invalidateAll();
        itemDetailSenderAddressP.invalidateAll();
        itemDetailReceiverAddressP.invalidateAll();
        itemDetailReceiverPhone.invalidateAll();
        itemDetailReceiverPhone2.invalidateAll();
        itemDetailShipmentTypeP.invalidateAll();
        itemDetailSenderName.invalidateAll();
        itemDetailReceiverName.invalidateAll();
        itemDetailDriverPhone.invalidateAll();
        itemDetailCreatedDate.invalidateAll();
        itemDetailPostponedDate.invalidateAll();
        itemDetailLocation.invalidateAll();
        itemDetailMoney.invalidateAll();
        itemDetailCod.invalidateAll();
        itemDetailPromo.invalidateAll();
        itemDetailInvoice.invalidateAll();
        itemDetailComment.invalidateAll();
        itemPrivateNotes.invalidateAll();
        itemPackageContent.invalidateAll();
        itemPackageStatus.invalidateAll();
        itemFirstPickupDate.invalidateAll();
        itemExpectedDeliveryDate.invalidateAll();
        itemOriginalCod.invalidateAll();
        // Schedules a rebind instead of running executeBindings immediately, so several
        // invalidations in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the lock because onChange helpers may set bits from another
        // thread.
        synchronized(this) {
            // Any bit counts here, including child bits 0 to 24, which executeBindings never tests
            // one by one. Example: after only weight changes the mask is 0x2000, which is nonzero,
            // so this returns true and a pass will run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in invalidateAll order and the first one with pending work ends the
        // scan. The order affects only how soon true is returned, not the result.
        if (locationBubble.hasPendingBindings()) {
            return true;
        }
        // mboundView21 is checked even though it sets no bit in this mask, so pending work inside
        // the icon binding alone still reports true here.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (itemDetailShipmentId.hasPendingBindings()) {
            return true;
        }
        if (weight.hasPendingBindings()) {
            return true;
        }
        if (itemDetailSenderAddressP.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverAddressP.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverPhone.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverPhone2.hasPendingBindings()) {
            return true;
        }
        if (itemDetailShipmentTypeP.hasPendingBindings()) {
            return true;
        }
        if (itemDetailSenderName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailDriverPhone.hasPendingBindings()) {
            return true;
        }
        if (itemDetailCreatedDate.hasPendingBindings()) {
            return true;
        }
        if (itemDetailPostponedDate.hasPendingBindings()) {
            return true;
        }
        if (itemDetailLocation.hasPendingBindings()) {
            return true;
        }
        if (itemDetailMoney.hasPendingBindings()) {
            return true;
        }
        if (itemDetailCod.hasPendingBindings()) {
            return true;
        }
        if (itemDetailPromo.hasPendingBindings()) {
            return true;
        }
        if (itemDetailInvoice.hasPendingBindings()) {
            return true;
        }
        if (itemDetailComment.hasPendingBindings()) {
            return true;
        }
        if (itemPrivateNotes.hasPendingBindings()) {
            return true;
        }
        if (itemPackageContent.hasPendingBindings()) {
            return true;
        }
        if (itemPackageStatus.hasPendingBindings()) {
            return true;
        }
        if (itemFirstPickupDate.hasPendingBindings()) {
            return true;
        }
        if (itemExpectedDeliveryDate.hasPendingBindings()) {
            return true;
        }
        if (itemOriginalCod.hasPendingBindings()) {
            return true;
        }
        // Returns false only when this mask is zero and all 26 children, the bubble, the icon and
        // the 24 rows, report nothing pending.
        return false;
    }

    /**
     * Ignores both arguments and returns true for every variableId. No value is stored, no bit is
     * set and no rebind is requested.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base class is given the owner first. Each child then gets the same owner, including
        // mboundView21; an included binding added later would not receive it unless it is added to
        // this list too.
        super.setLifecycleOwner(lifecycleOwner);
        locationBubble.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        itemDetailShipmentId.setLifecycleOwner(lifecycleOwner);
        weight.setLifecycleOwner(lifecycleOwner);
        itemDetailSenderAddressP.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverAddressP.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverPhone.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverPhone2.setLifecycleOwner(lifecycleOwner);
        itemDetailShipmentTypeP.setLifecycleOwner(lifecycleOwner);
        itemDetailSenderName.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverName.setLifecycleOwner(lifecycleOwner);
        itemDetailDriverPhone.setLifecycleOwner(lifecycleOwner);
        itemDetailCreatedDate.setLifecycleOwner(lifecycleOwner);
        itemDetailPostponedDate.setLifecycleOwner(lifecycleOwner);
        itemDetailLocation.setLifecycleOwner(lifecycleOwner);
        itemDetailMoney.setLifecycleOwner(lifecycleOwner);
        itemDetailCod.setLifecycleOwner(lifecycleOwner);
        itemDetailPromo.setLifecycleOwner(lifecycleOwner);
        itemDetailInvoice.setLifecycleOwner(lifecycleOwner);
        itemDetailComment.setLifecycleOwner(lifecycleOwner);
        itemPrivateNotes.setLifecycleOwner(lifecycleOwner);
        itemPackageContent.setLifecycleOwner(lifecycleOwner);
        itemPackageStatus.setLifecycleOwner(lifecycleOwner);
        itemFirstPickupDate.setLifecycleOwner(lifecycleOwner);
        itemExpectedDeliveryDate.setLifecycleOwner(lifecycleOwner);
        itemOriginalCod.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of the changed object among the 25 local fields counted in the
        // base constructor call, and each case sets bit 1L << localFieldId. Example: id 13 goes to
        // onChangeWeight, which ORs in 0x2000, that is 1 << 13. An id outside 0 to 24 falls
        // through and returns false without touching the mask.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDetailLocation((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 1 :
                return onChangeItemDetailPromo((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 2 :
                return onChangeItemPackageContent((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 3 :
                return onChangeItemPackageStatus((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 4 :
                return onChangeItemDetailCreatedDate((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 5 :
                return onChangeLocationBubble((com.jaltato.customer.databinding.ShapeLocationBubbleBinding) object, fieldId);
            case 6 :
                return onChangeItemDetailShipmentId((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 7 :
                return onChangeItemFirstPickupDate((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 8 :
                return onChangeItemDetailReceiverPhone((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 9 :
                return onChangeItemDetailShipmentTypeP((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 10 :
                return onChangeItemDetailSenderAddressP((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 11 :
                return onChangeItemDetailReceiverPhone2((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 12 :
                return onChangeItemOriginalCod((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 13 :
                return onChangeWeight((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 14 :
                return onChangeItemDetailPostponedDate((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 15 :
                return onChangeItemDetailDriverPhone((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 16 :
                return onChangeItemDetailMoney((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 17 :
                return onChangeItemDetailInvoice((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 18 :
                return onChangeItemDetailReceiverAddressP((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 19 :
                return onChangeItemDetailComment((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 20 :
                return onChangeItemDetailCod((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 21 :
                return onChangeItemExpectedDeliveryDate((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 22 :
                return onChangeItemDetailSenderName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 23 :
                return onChangeItemPrivateNotes((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 24 :
                return onChangeItemDetailReceiverName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper reacts only to fieldId 0. Any other fieldId returns false and leaves the mask
     * unchanged, and the binding argument is never read.
     */
    private boolean onChangeItemDetailLocation(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0. Like every child bit, it only makes the mask nonzero; executeBindings
                    // tests none of bits 0 to 24 one by one.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailPromo(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailPromo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1. If itemDetailPromo and weight both change before a pass, the mask
                    // becomes 0x2 | 0x2000 = 0x2002.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPackageContent(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemPackageContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPackageStatus(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemPackageStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 3 follows the pattern bit = localFieldId: case 3 maps to 0x8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailCreatedDate(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailCreatedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only helper that takes a ShapeLocationBubbleBinding. Its bit is 0x20, which is 1 << 5,
     * matching case 5 in onFieldChange.
     */
    private boolean onChangeLocationBubble(com.jaltato.customer.databinding.ShapeLocationBubbleBinding LocationBubble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailShipmentId(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailShipmentId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 6, 0x40. The shipment id row is one of four rows whose copy button is
                    // turned on in the static setup.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFirstPickupDate(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemFirstPickupDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverPhone(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 8, 0x100. The first receiver phone row shows both copy and WhatsApp
                    // buttons.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailShipmentTypeP(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailShipmentTypeP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailSenderAddressP(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailSenderAddressP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverPhone2(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverPhone2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 11, 0x800, for the second receiver phone row, which is set up the same
                    // way as the first.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOriginalCod(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemOriginalCod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeight(com.jaltato.customer.databinding.ItemPackagePropertyBinding Weight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 13: 0x2000 equals 8192, which is 1 << 13. The argument is named Weight
                    // after the field weight, unlike the other rows' item prefix.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailPostponedDate(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailPostponedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailDriverPhone(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailDriverPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailMoney(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 16, 0x10000, which is 1 << 16, from case 16.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailInvoice(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailInvoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverAddressP(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverAddressP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailComment(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailCod(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailCod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 20, 0x100000, from case 20.
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemExpectedDeliveryDate(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemExpectedDeliveryDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailSenderName(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailSenderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPrivateNotes(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemPrivateNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverName(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 24, 0x1000000, is the highest child bit. It sits directly below
                    // 0x2000000, the static setup bit, so a new observed child would need bit 25
                    // and the static bit would have to move.
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the mask so the checks below see one consistent set of bits.
        long dirtyFlags = 0;
        // Copies and clears under the lock. A change that arrives while this pass runs sets bits
        // in the cleared field for the next pass instead of being wiped by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 25 runs the fixed setup, and only invalidateAll sets it. Example: after
        // construction the mask is 0x2000000, so this block runs once. A later weight change gives
        // 0x2000, and 0x2000 & 0x2000000 is 0, so the block is skipped and only the child rebinds
        // below run.
        if ((dirtyFlags & 0x2000000L) != 0) {
                // Each row gets the same three inputs: copy button shown, WhatsApp button shown,
                // and a start icon. Every value is constant, so running this block more than once
                // gives the same result.
                this.itemDetailCod.setIsCopyVisible(false);
                this.itemDetailCod.setIsWhatsappVisible(false);
                // Drawables are loaded through AppCompatResources with the root view's context, so
                // they resolve against that context's theme and resources; each static pass loads
                // them again.
                this.itemDetailCod.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_cod));
                this.itemDetailComment.setIsCopyVisible(false);
                this.itemDetailComment.setIsWhatsappVisible(false);
                this.itemDetailComment.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_comment));
                this.itemDetailCreatedDate.setIsCopyVisible(false);
                this.itemDetailCreatedDate.setIsWhatsappVisible(false);
                this.itemDetailCreatedDate.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_date));
                // The copy button is turned on for four rows only: driver phone, the two receiver
                // phones and shipment id. All other rows pass false.
                this.itemDetailDriverPhone.setIsCopyVisible(true);
                this.itemDetailDriverPhone.setIsWhatsappVisible(false);
                this.itemDetailDriverPhone.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_driver));
                this.itemDetailInvoice.setIsCopyVisible(false);
                this.itemDetailInvoice.setIsWhatsappVisible(false);
                this.itemDetailInvoice.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_invoice));
                this.itemDetailLocation.setIsCopyVisible(false);
                this.itemDetailLocation.setIsWhatsappVisible(false);
                this.itemDetailLocation.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_location));
                this.itemDetailMoney.setIsCopyVisible(false);
                this.itemDetailMoney.setIsWhatsappVisible(false);
                this.itemDetailMoney.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_money));
                this.itemDetailPostponedDate.setIsCopyVisible(false);
                this.itemDetailPostponedDate.setIsWhatsappVisible(false);
                this.itemDetailPostponedDate.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_postponed_date));
                this.itemDetailPromo.setIsCopyVisible(false);
                this.itemDetailPromo.setIsWhatsappVisible(false);
                this.itemDetailPromo.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_promo));
                this.itemDetailReceiverAddressP.setIsCopyVisible(false);
                this.itemDetailReceiverAddressP.setIsWhatsappVisible(false);
                // The receiver address row shares ic_shipment_details_location with the sender
                // address and location rows, so these three rows show the same icon.
                this.itemDetailReceiverAddressP.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_location));
                this.itemDetailReceiverName.setIsCopyVisible(false);
                this.itemDetailReceiverName.setIsWhatsappVisible(false);
                this.itemDetailReceiverName.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_receiver));
                // The WhatsApp button is turned on for exactly two rows, the two receiver phones,
                // and both use ic_mobile.
                this.itemDetailReceiverPhone.setIsCopyVisible(true);
                this.itemDetailReceiverPhone.setIsWhatsappVisible(true);
                this.itemDetailReceiverPhone.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mobile));
                this.itemDetailReceiverPhone2.setIsCopyVisible(true);
                this.itemDetailReceiverPhone2.setIsWhatsappVisible(true);
                this.itemDetailReceiverPhone2.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mobile));
                this.itemDetailSenderAddressP.setIsCopyVisible(false);
                this.itemDetailSenderAddressP.setIsWhatsappVisible(false);
                this.itemDetailSenderAddressP.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_location));
                this.itemDetailSenderName.setIsCopyVisible(false);
                this.itemDetailSenderName.setIsWhatsappVisible(false);
                this.itemDetailSenderName.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_sender));
                this.itemDetailShipmentId.setIsCopyVisible(true);
                this.itemDetailShipmentId.setIsWhatsappVisible(false);
                this.itemDetailShipmentId.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
                this.itemDetailShipmentTypeP.setIsCopyVisible(false);
                this.itemDetailShipmentTypeP.setIsWhatsappVisible(false);
                // The shipment type row uses ic_shipment_details_cod, the same drawable as the COD
                // row.
                this.itemDetailShipmentTypeP.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_cod));
                this.itemExpectedDeliveryDate.setIsCopyVisible(false);
                this.itemExpectedDeliveryDate.setIsWhatsappVisible(false);
                this.itemExpectedDeliveryDate.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_expected_date));
                this.itemFirstPickupDate.setIsCopyVisible(false);
                this.itemFirstPickupDate.setIsWhatsappVisible(false);
                this.itemFirstPickupDate.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_first_pickup_date));
                this.itemOriginalCod.setIsCopyVisible(false);
                this.itemOriginalCod.setIsWhatsappVisible(false);
                this.itemOriginalCod.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_original_cod));
                this.itemPackageContent.setIsCopyVisible(false);
                this.itemPackageContent.setIsWhatsappVisible(false);
                this.itemPackageContent.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_package_content));
                this.itemPackageStatus.setIsCopyVisible(false);
                this.itemPackageStatus.setIsWhatsappVisible(false);
                this.itemPackageStatus.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_package_status));
                this.itemPrivateNotes.setIsCopyVisible(false);
                this.itemPrivateNotes.setIsWhatsappVisible(false);
                this.itemPrivateNotes.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_private_notes));
                this.weight.setIsCopyVisible(false);
                this.weight.setIsWhatsappVisible(false);
                // weight uses R.drawable.weight, the one icon here whose name has no ic_ prefix.
                this.weight.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.weight));
        }
        // Runs on every pass whatever the flags are, after the static setters, so each child
        // applies the values it was just given in this same pass. mboundView21 is included even
        // though it receives no setter calls here.
        executeBindingsOn(locationBubble);
        executeBindingsOn(mboundView21);
        executeBindingsOn(itemDetailShipmentId);
        executeBindingsOn(weight);
        executeBindingsOn(itemDetailSenderAddressP);
        executeBindingsOn(itemDetailReceiverAddressP);
        executeBindingsOn(itemDetailReceiverPhone);
        executeBindingsOn(itemDetailReceiverPhone2);
        executeBindingsOn(itemDetailShipmentTypeP);
        executeBindingsOn(itemDetailSenderName);
        executeBindingsOn(itemDetailReceiverName);
        executeBindingsOn(itemDetailDriverPhone);
        executeBindingsOn(itemDetailCreatedDate);
        executeBindingsOn(itemDetailPostponedDate);
        executeBindingsOn(itemDetailLocation);
        executeBindingsOn(itemDetailMoney);
        executeBindingsOn(itemDetailCod);
        executeBindingsOn(itemDetailPromo);
        executeBindingsOn(itemDetailInvoice);
        executeBindingsOn(itemDetailComment);
        executeBindingsOn(itemPrivateNotes);
        executeBindingsOn(itemPackageContent);
        executeBindingsOn(itemPackageStatus);
        executeBindingsOn(itemFirstPickupDate);
        executeBindingsOn(itemExpectedDeliveryDate);
        // itemOriginalCod is the last child in the sequence. Every attached child except none is
        // covered, and a child missing here would keep its pending values until it rebinds on its
        // own.
        executeBindingsOn(itemOriginalCod);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDetailLocation
        flag 1 (0x2L): itemDetailPromo
        flag 2 (0x4L): itemPackageContent
        flag 3 (0x8L): itemPackageStatus
        flag 4 (0x10L): itemDetailCreatedDate
        flag 5 (0x20L): locationBubble
        flag 6 (0x40L): itemDetailShipmentId
        flag 7 (0x80L): itemFirstPickupDate
        flag 8 (0x100L): itemDetailReceiverPhone
        flag 9 (0x200L): itemDetailShipmentTypeP
        flag 10 (0x400L): itemDetailSenderAddressP
        flag 11 (0x800L): itemDetailReceiverPhone2
        flag 12 (0x1000L): itemOriginalCod
        flag 13 (0x2000L): weight
        flag 14 (0x4000L): itemDetailPostponedDate
        flag 15 (0x8000L): itemDetailDriverPhone
        flag 16 (0x10000L): itemDetailMoney
        flag 17 (0x20000L): itemDetailInvoice
        flag 18 (0x40000L): itemDetailReceiverAddressP
        flag 19 (0x80000L): itemDetailComment
        flag 20 (0x100000L): itemDetailCod
        flag 21 (0x200000L): itemExpectedDeliveryDate
        flag 22 (0x400000L): itemDetailSenderName
        flag 23 (0x800000L): itemPrivateNotes
        flag 24 (0x1000000L): itemDetailReceiverName
        flag 25 (0x2000000L): static bindings
    flag mapping end*/
}
