/*
 * Exposes the shipment list item's views and sets up its eight included property rows
 * (ItemPackagePropertyBinding) within the data-binding pipeline. The static tables tell
 * mapBindings where each view and included layout lands in a 23-slot array, and the constructor
 * reads that array back by index. One long bitmask records what needs rebinding: invalidateAll and
 * the per-child change handlers set bits in it, and executeBindings takes and clears it. On a full
 * invalidation, executeBindings gives the included rows their icons and copy-button flags, then
 * runs each included row's own pending bindings.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

public class ItemShipmentBindingImpl extends ItemShipmentBinding {

    /**
     * For each container slot (1, 2 and 3), this lists the binding slots that receive its included
     * property rows: container 1 holds slots 4–7, container 2 holds 8–10 and container 3 holds 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 23 slots split into 0–3 for tagged views (root plus three containers), 4–11 for
        // included bindings and 12–22 for views located by id, so this count must cover the
        // highest index used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"item_package_property", "item_package_property", "item_package_property", "item_package_property"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.item_package_property, R.layout.item_package_property,
                R.layout.item_package_property, R.layout.item_package_property});
        sIncludes.setIncludes(2, 
            new String[] {"item_package_property", "item_package_property", "item_package_property"},
            new int[] {8, 9, 10},
            new int[] {R.layout.item_package_property, R.layout.item_package_property,
                R.layout.item_package_property});
        sIncludes.setIncludes(3, 
            new String[] {"item_package_property"},
            new int[] {11},
            new int[] {R.layout.item_package_property});
        // Views located by resource id rather than by binding tag go into slots 12–22, and the
        // constructor reads them back by these same numbers, so changing an index here means
        // changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 12);
        sViewsWithIds.put(R.id.linearLayout, 13);
        sViewsWithIds.put(R.id.text_package_status, 14);
        sViewsWithIds.put(R.id.container_price, 15);
        sViewsWithIds.put(R.id.text_price_amount, 16);
        sViewsWithIds.put(R.id.text_cod_amount, 17);
        sViewsWithIds.put(R.id.container_number_of_attempts, 18);
        sViewsWithIds.put(R.id.text_number_of_attempts, 19);
        sViewsWithIds.put(R.id.textViewOptions_container, 20);
        sViewsWithIds.put(R.id.edit_invoice, 21);
        sViewsWithIds.put(R.id.textViewOptions, 22);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The two containers at slots 1 and 2 that host the included rows; they are kept only so their
     * binding tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the inflated tree once and fills the 23-slot array that the private
     * constructor unpacks.
     */
    public ItemShipmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields, one per included binding, and it matches
        // localFieldId 0–7 in onFieldChange. The casts must follow the superclass constructor's
        // parameter order; a wrong index gives a ClassCastException or wires the wrong view.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[10]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[7]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[9]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[8]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[6]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[5]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clearing the tag removes the marker that mapBindings used to find this view, so the
        // view's tag is free for other use.
        this.containerSubCustomer.setTag(null);
        // Each included binding gets this binding as its container, so a rebind that a child
        // requests goes through this binding instead of being scheduled on its own.
        setContainedBinding(this.itemDetailComment);
        setContainedBinding(this.itemDetailCreatedDate);
        setContainedBinding(this.itemDetailInvoice);
        setContainedBinding(this.itemDetailLocation);
        setContainedBinding(this.itemDetailReceiverName);
        setContainedBinding(this.itemDetailReceiverPhone);
        setContainedBinding(this.itemDetailShipmentId);
        setContainedBinding(this.itemSubCustomer);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones starting value of mDirtyFlags with just the full-refresh
        // bit and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Bit 0x100 means "refresh everything". It is assigned rather than OR-ed in, so any pending
     * per-child bits 0x1–0x80 are dropped, because the full pass covers them anyway. Each child is
     * also invalidated so that its own views refresh, and requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        itemDetailShipmentId.invalidateAll();
        itemDetailReceiverPhone.invalidateAll();
        itemDetailReceiverName.invalidateAll();
        itemDetailCreatedDate.invalidateAll();
        itemDetailLocation.invalidateAll();
        itemDetailInvoice.invalidateAll();
        itemDetailComment.invalidateAll();
        itemSubCustomer.invalidateAll();
        requestRebind();
    }

    /**
     * This returns true as soon as this binding or any included row has work pending. Its own
     * flags are checked under the lock first, and the children are only asked if those flags are
     * clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemDetailShipmentId.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverPhone.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailCreatedDate.hasPendingBindings()) {
            return true;
        }
        if (itemDetailLocation.hasPendingBindings()) {
            return true;
        }
        if (itemDetailInvoice.hasPendingBindings()) {
            return true;
        }
        if (itemDetailComment.hasPendingBindings()) {
            return true;
        }
        if (itemSubCustomer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The owner is passed to every included row as well, so LiveData-backed values inside the rows
     * follow the same lifecycle as this item.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemDetailShipmentId.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverPhone.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverName.setLifecycleOwner(lifecycleOwner);
        itemDetailCreatedDate.setLifecycleOwner(lifecycleOwner);
        itemDetailLocation.setLifecycleOwner(lifecycleOwner);
        itemDetailInvoice.setLifecycleOwner(lifecycleOwner);
        itemDetailComment.setLifecycleOwner(lifecycleOwner);
        itemSubCustomer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0–7 chooses the handler, and each handler sets bit 1 << id; for example, id 2
     * (shipment id row) sets 0x4. A true return tells the base class that this binding became
     * dirty, and any unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDetailLocation((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 1 :
                return onChangeItemDetailCreatedDate((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 2 :
                return onChangeItemDetailShipmentId((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 3 :
                return onChangeItemDetailInvoice((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 4 :
                return onChangeItemDetailComment((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 5 :
                return onChangeItemDetailReceiverPhone((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 6 :
                return onChangeItemSubCustomer((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 7 :
                return onChangeItemDetailReceiverName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, meaning the whole child was invalidated, marks this binding dirty. A change to
     * a single property of the child returns false and leaves this binding untouched.
     */
    private boolean onChangeItemDetailLocation(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailCreatedDate(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailCreatedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailShipmentId(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailShipmentId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailInvoice(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailComment(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverPhone(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubCustomer(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemSubCustomer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverName(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives while this pass
     * runs sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit pushes the fixed inputs (row icons and copy-button visibility)
        // into the rows. For example, flags 0x100 sets all of them, while flags 0x4 alone
        // (shipment id row changed) skips this block. Each drawable is resolved from the root
        // view's context through AppCompatResources.
        if ((dirtyFlags & 0x100L) != 0) {
                this.itemDetailComment.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_comment));
                this.itemDetailCreatedDate.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_date));
                this.itemDetailInvoice.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_invoice));
                this.itemDetailLocation.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_location));
                this.itemDetailReceiverName.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_receiver));
                this.itemDetailReceiverPhone.setIsCopyVisible(true);
                this.itemDetailReceiverPhone.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mobile));
                this.itemDetailShipmentId.setIsCopyVisible(true);
                this.itemDetailShipmentId.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
                this.itemSubCustomer.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_sender));
        }
        // These calls run on every pass whatever the flags hold, so each included row applies its
        // own pending work, including icons just set above.
        executeBindingsOn(itemDetailShipmentId);
        executeBindingsOn(itemDetailReceiverPhone);
        executeBindingsOn(itemDetailReceiverName);
        executeBindingsOn(itemDetailCreatedDate);
        executeBindingsOn(itemDetailLocation);
        executeBindingsOn(itemDetailInvoice);
        executeBindingsOn(itemDetailComment);
        executeBindingsOn(itemSubCustomer);
    }

    /**
     * No layout variables are declared here; any id is accepted, nothing is stored, and true is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
