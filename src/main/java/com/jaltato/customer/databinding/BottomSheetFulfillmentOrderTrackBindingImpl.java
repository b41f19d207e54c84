/*
 * Binds a bottom-sheet layout of 30 view slots. The bound views are one location bubble, one
 * circular package icon and twelve property rows, all included from other layouts, plus plain
 * views looked up by id. The constructor maps the root view into a bindings array, passes
 * slot-indexed views to the superclass, registers each included binding as contained, and then
 * calls invalidateAll. Dirty state is kept in mDirtyFlags: bits 0–12 are set when the matching
 * child reports a whole change, and bit 13 (0x2000) requests a full refresh. executeBindings
 * consumes the flags under the lock, applies fixed icons and copy-button visibility only on a full
 * refresh, then runs every child's pending bindings.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

public class BottomSheetFulfillmentOrderTrackBindingImpl extends BottomSheetFulfillmentOrderTrackBinding {

    /**
     * Tells mapBindings which layouts are included under which parent slot. Each setIncludes call
     * gives the parent slot, the include tags, the slots the included bindings occupy, and their
     * layout ids.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 20–29, so mapBindings stores those id-bearing views at fixed
     * positions that the constructor then reads by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 is the total slot count (0–29) and must equal the count passed to mapBindings in the
        // public constructor, or the higher slots would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // Slot 1 hosts the location bubble, which lands in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"shape_location_bubble"},
            new int[] {6},
            new int[] {R.layout.shape_location_bubble});
        // Slot 2 hosts the circular package icon in slot 7, which the constructor keeps as
        // mboundView21.
        sIncludes.setIncludes(2, 
            new String[] {"icon_circular_package"},
            new int[] {7},
            new int[] {R.layout.icon_circular_package});
        // Slot 3 hosts ten property rows at slots 8–13 and 16–19. Slots 14 and 15 are skipped here
        // because they are included under slots 4 and 5 instead.
        sIncludes.setIncludes(3, 
            new String[] {"item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property"},
            new int[] {8, 9, 10, 11, 12, 13, 16, 17, 18, 19},
            new int[] {R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property});
        // Slot 4 holds a single property row in slot 14, the one passed to the superclass right
        // after the container from slot 4.
        sIncludes.setIncludes(4, 
            new String[] {"item_package_property"},
            new int[] {14},
            new int[] {R.layout.item_package_property});
        // Slot 5 likewise wraps one property row, in slot 15.
        sIncludes.setIncludes(5, 
            new String[] {"item_package_property"},
            new int[] {15},
            new int[] {R.layout.item_package_property});
        // Id-only views are numbered from 20 on, after every included slot, so their indexes never
        // collide with include positions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selector_items, 20);
        sViewsWithIds.put(R.id.selector_history, 21);
        sViewsWithIds.put(R.id.container_items, 22);
        sViewsWithIds.put(R.id.text_item_sku, 23);
        sViewsWithIds.put(R.id.text_item_quantity, 24);
        sViewsWithIds.put(R.id.text_item_picked, 25);
        sViewsWithIds.put(R.id.text_item_not_picked, 26);
        sViewsWithIds.put(R.id.text_item_packed, 27);
        sViewsWithIds.put(R.id.rv_track_history, 28);
        sViewsWithIds.put(R.id.rv_track_items, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is the container that wraps the location bubble include. It is kept only so its
     * layout tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Included icon binding from slot 7. It is not passed to the superclass and is not among the
     * 13 observed local fields, so its changes never set a bit here. It is still invalidated,
     * given the lifecycle owner and executed with the other children.
     */
    @NonNull
    private final com.jaltato.customer.databinding.IconCircularPackageBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks the root and fills a 30-entry array using sIncludes and sViewsWithIds. The
     * private constructor then reads that array by slot index.
     */
    public BottomSheetFulfillmentOrderTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * 13 is the local field count, matching cases 0–12 in onFieldChange. The casts must line up
     * with the superclass constructor's parameter order; a swapped index would put the wrong view
     * in a field or fail the cast.
     */
    private BottomSheetFulfillmentOrderTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.widget.LinearLayout) bindings[22]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[13]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[16]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[12]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[9]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[10]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[11]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[8]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[18]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[17]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[19]
            , (com.jaltato.customer.databinding.ShapeLocationBubbleBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        // Each included child is registered as contained by this binding, so it is tied to this
        // parent rather than standing alone.
        setContainedBinding(this.itemDetailCod);
        // The slot 5 container carries no bindings of its own. Its tag, used while mapping, is
        // cleared so the view is left untagged.
        this.itemDetailCodContainer.setTag(null);
        setContainedBinding(this.itemDetailCreatedDate);
        setContainedBinding(this.itemDetailInvoice);
        setContainedBinding(this.itemDetailMoney);
        this.itemDetailMoneyContainer.setTag(null);
        setContainedBinding(this.itemDetailReceiverName);
        setContainedBinding(this.itemDetailReceiverPhone);
        setContainedBinding(this.itemDetailReceiverPhone2);
        setContainedBinding(this.itemDetailSenderName);
        setContainedBinding(this.itemDetailShipmentId);
        setContainedBinding(this.itemPackageStatus);
        setContainedBinding(this.itemPrivateNotes);
        setContainedBinding(this.itemWarehouse);
        setContainedBinding(this.locationBubble);
        // Slot 0 is the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 7 holds the icon include's binding, not a View, hence the cast to
        // IconCircularPackageBinding.
        this.mboundView21 = (com.jaltato.customer.databinding.IconCircularPackageBinding) bindings[7];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so icons and copy flags are
        // applied before anything is shown.
        invalidateAll();
    }

    /**
     * Assigns, rather than ORs, 0x2000 to the flags, dropping any pending child bits. Nothing is
     * lost, because every child is invalidated here and executeBindings runs all children
     * regardless of those bits. requestRebind comes last so the scheduled pass sees both the flag
     * and the invalidated children. The lock is the same one executeBindings uses to read and
     * clear the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        locationBubble.invalidateAll();
        mboundView21.invalidateAll();
        itemDetailShipmentId.invalidateAll();
        itemDetailReceiverPhone.invalidateAll();
        itemDetailReceiverPhone2.invalidateAll();
        itemDetailSenderName.invalidateAll();
        itemDetailReceiverName.invalidateAll();
        itemDetailCreatedDate.invalidateAll();
        itemDetailMoney.invalidateAll();
        itemDetailCod.invalidateAll();
        itemDetailInvoice.invalidateAll();
        itemPrivateNotes.invalidateAll();
        itemPackageStatus.invalidateAll();
        itemWarehouse.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if the flags are nonzero or any of the 14 children has pending
     * bindings. It returns at the first hit, so later children are not queried.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (locationBubble.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (itemDetailShipmentId.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverPhone.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverPhone2.hasPendingBindings()) {
            return true;
        }
        if (itemDetailSenderName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailCreatedDate.hasPendingBindings()) {
            return true;
        }
        if (itemDetailMoney.hasPendingBindings()) {
            return true;
        }
        if (itemDetailCod.hasPendingBindings()) {
            return true;
        }
        if (itemDetailInvoice.hasPendingBindings()) {
            return true;
        }
        if (itemPrivateNotes.hasPendingBindings()) {
            return true;
        }
        if (itemPackageStatus.hasPendingBindings()) {
            return true;
        }
        if (itemWarehouse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId. A caller therefore gets true even when
     * the value has no effect on this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Forwards the owner to all 14 included bindings after this binding's own, so the children
     * follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        locationBubble.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        itemDetailShipmentId.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverPhone.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverPhone2.setLifecycleOwner(lifecycleOwner);
        itemDetailSenderName.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverName.setLifecycleOwner(lifecycleOwner);
        itemDetailCreatedDate.setLifecycleOwner(lifecycleOwner);
        itemDetailMoney.setLifecycleOwner(lifecycleOwner);
        itemDetailCod.setLifecycleOwner(lifecycleOwner);
        itemDetailInvoice.setLifecycleOwner(lifecycleOwner);
        itemPrivateNotes.setLifecycleOwner(lifecycleOwner);
        itemPackageStatus.setLifecycleOwner(lifecycleOwner);
        itemWarehouse.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from local field 0–12 to the handler for that child. Any other id returns
     * false. The order follows the flag mapping below, not the constructor order; for example,
     * local field 4 is itemDetailMoney and sets bit 0x10.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemWarehouse((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 1 :
                return onChangeItemPackageStatus((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 2 :
                return onChangeItemDetailCreatedDate((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 3 :
                return onChangeLocationBubble((com.jaltato.customer.databinding.ShapeLocationBubbleBinding) object, fieldId);
            case 4 :
                return onChangeItemDetailMoney((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 5 :
                return onChangeItemDetailShipmentId((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 6 :
                return onChangeItemDetailInvoice((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 7 :
                return onChangeItemDetailReceiverPhone((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 8 :
                return onChangeItemDetailCod((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 9 :
                return onChangeItemDetailSenderName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 10 :
                return onChangeItemDetailReceiverPhone2((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 11 :
                return onChangeItemPrivateNotes((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 12 :
                return onChangeItemDetailReceiverName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the child dirty only when it reports BR._all, meaning the whole binding changed. Any
     * other fieldId returns false and sets no bit. Every handler below follows this pattern with
     * its own bit.
     */
    private boolean onChangeItemWarehouse(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemWarehouse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPackageStatus(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemPackageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailCreatedDate(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailCreatedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Unlike the property-row handlers, this one receives a ShapeLocationBubbleBinding, and it
     * sets bit 3 (0x8).
     */
    private boolean onChangeLocationBubble(com.jaltato.customer.databinding.ShapeLocationBubbleBinding LocationBubble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailMoney(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailShipmentId(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailShipmentId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailInvoice(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverPhone(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailCod(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailCod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailSenderName(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailSenderName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverPhone2(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverPhone2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPrivateNotes(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemPrivateNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverName(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change arriving during the pass sets
     * fresh bits for the next pass instead of being wiped by a late reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit applies the fixed row settings. If only itemDetailMoney
        // changed, the flags are 0x10, this block is skipped, and only the child passes below run.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.itemDetailCod.setIsCopyVisible(false);
            // Each drawable is resolved through AppCompatResources with the root view's context,
            // once per full refresh.
            this.itemDetailCod.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_cod));
            this.itemDetailCreatedDate.setIsCopyVisible(false);
            this.itemDetailCreatedDate.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_date));
            this.itemDetailInvoice.setIsCopyVisible(false);
            this.itemDetailInvoice.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_invoice));
            this.itemDetailMoney.setIsCopyVisible(false);
            this.itemDetailMoney.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_money));
            this.itemDetailReceiverName.setIsCopyVisible(false);
            this.itemDetailReceiverName.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_receiver));
            // The receiver phone, the second receiver phone and the shipment id rows show the copy
            // control; every other row sets it to false.
            this.itemDetailReceiverPhone.setIsCopyVisible(true);
            this.itemDetailReceiverPhone.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mobile));
            this.itemDetailReceiverPhone2.setIsCopyVisible(true);
            this.itemDetailReceiverPhone2.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mobile));
            this.itemDetailSenderName.setIsCopyVisible(false);
            this.itemDetailSenderName.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_sender));
            this.itemDetailShipmentId.setIsCopyVisible(true);
            this.itemDetailShipmentId.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
            this.itemPackageStatus.setIsCopyVisible(false);
            this.itemPackageStatus.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_package_status));
            this.itemPrivateNotes.setIsCopyVisible(false);
            this.itemPrivateNotes.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_private_notes));
            this.itemWarehouse.setIsCopyVisible(false);
            this.itemWarehouse.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_warehouse_grey));
        }
        // Children run after the settings above, so icon and copy-flag values set in this pass
        // take effect in the same pass.
        executeBindingsOn(locationBubble);
        executeBindingsOn(mboundView21);
        executeBindingsOn(itemDetailShipmentId);
        executeBindingsOn(itemDetailReceiverPhone);
        executeBindingsOn(itemDetailReceiverPhone2);
        executeBindingsOn(itemDetailSenderName);
        executeBindingsOn(itemDetailReceiverName);
        executeBindingsOn(itemDetailCreatedDate);
        executeBindingsOn(itemDetailMoney);
        executeBindingsOn(itemDetailCod);
        executeBindingsOn(itemDetailInvoice);
        executeBindingsOn(itemPrivateNotes);
        executeBindingsOn(itemPackageStatus);
        executeBindingsOn(itemWarehouse);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemWarehouse
        flag 1 (0x2L): itemPackageStatus
        flag 2 (0x4L): itemDetailCreatedDate
        flag 3 (0x8L): locationBubble
        flag 4 (0x10L): itemDetailMoney
        flag 5 (0x20L): itemDetailShipmentId
        flag 6 (0x40L): itemDetailInvoice
        flag 7 (0x80L): itemDetailReceiverPhone
        flag 8 (0x100L): itemDetailCod
        flag 9 (0x200L): itemDetailSenderName
        flag 10 (0x400L): itemDetailReceiverPhone2
        flag 11 (0x800L): itemPrivateNotes
        flag 12 (0x1000L): itemDetailReceiverName
        flag 13 (0x2000L): null
    flag mapping end*/
}
