/*
 * Binds the fulfilment order card: it maps the card's views and its five included property rows,
 * sets each row's fixed icon and copy visibility on a full rebind, and runs every row's own
 * binding pass from its own. Dirty state is a bit mask with one bit per included row plus a
 * full-rebind bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * fan out to the five rows in the same fixed order. No value of its own is bound, so after the
 * first pass only the rows' pending work is repeated.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.jaltato.customer.R;

public class ItemFulfillmentOrderBindingImpl extends ItemFulfillmentOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots in all. Slot 1 holds four included rows at slots 3 to 6, and
        // slot 2 holds one row at slot 7, each inflated from item_package_property.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"item_package_property", "item_package_property", "item_package_property", "item_package_property"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.item_package_property,
                R.layout.item_package_property,
                R.layout.item_package_property,
                R.layout.item_package_property});
        sIncludes.setIncludes(2, 
            new String[] {"item_package_property"},
            new int[] {7},
            new int[] {R.layout.item_package_property});
        // Plain views that need handles take slots 8 to 14, and slot 0 is the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.text_package_status, 10);
        sViewsWithIds.put(R.id.container_price, 11);
        sViewsWithIds.put(R.id.text_price_amount, 12);
        sViewsWithIds.put(R.id.text_cod_amount, 13);
        sViewsWithIds.put(R.id.textViewOptions, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ItemFulfillmentOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemFulfillmentOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches the five rows dispatched by onFieldChange. The slots
        // are not in parameter order: created date is slot 6, order id 3, receiver name 5,
        // receiver phone 4 and item count 7, so mixing these indices would swap the rows.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[11]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[6]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[3]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[5]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Links each included row to this binding as its container before any pass runs.
        setContainedBinding(this.itemDetailCreatedDate);
        setContainedBinding(this.itemDetailOrderId);
        setContainedBinding(this.itemDetailReceiverName);
        setContainedBinding(this.itemDetailReceiverPhone);
        setContainedBinding(this.itemItemsNumber);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Comes after the super call has assigned the rows, because invalidateAll reaches into all
        // five of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, then invalidates each row so the next pass
                // rewrites both the icons set here and every row's own values.
                mDirtyFlags = 0x20L;
        }
        itemDetailOrderId.invalidateAll();
        itemDetailReceiverPhone.invalidateAll();
        itemDetailReceiverName.invalidateAll();
        itemDetailCreatedDate.invalidateAll();
        itemItemsNumber.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Rows are checked in order and the first pending one returns true. With no bits of its
        // own and no pending row, the answer is false.
        if (itemDetailOrderId.hasPendingBindings()) {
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
        if (itemItemsNumber.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored: every id, known or not, returns true and the value is ignored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that every row observes with the same lifecycle owner as the card.
        itemDetailOrderId.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverPhone.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverName.setLifecycleOwner(lifecycleOwner);
        itemDetailCreatedDate.setLifecycleOwner(lifecycleOwner);
        itemItemsNumber.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map to receiver phone, item count, created date, order id and
        // receiver name. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDetailReceiverPhone((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 1 :
                return onChangeItemItemsNumber((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 2 :
                return onChangeItemDetailCreatedDate((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 3 :
                return onChangeItemDetailOrderId((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 4 :
                return onChangeItemDetailReceiverName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverPhone(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverPhone, int fieldId) {
        // Only field id 0 sets this row's bit and reports a change. Any other id reports none, and
        // the same rule holds in the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemItemsNumber(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemItemsNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailCreatedDate(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailCreatedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailOrderId(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailOrderId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverName(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a row change reported during the
            // pass sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // In this code only invalidateAll sets 0x20, so icons and copy visibility are applied on
        // full rebinds only. A lone order id change, mask 0x8, skips this block.
        if ((dirtyFlags & 0x20L) != 0) {
            // Each drawable is resolved again from the root's context on every full rebind.
            this.itemDetailCreatedDate.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_date));
            // Only the order id and receiver phone rows get copy visibility set to true. The other
            // three rows are never given a value for it here.
            this.itemDetailOrderId.setIsCopyVisible(true);
            this.itemDetailOrderId.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
            this.itemDetailReceiverName.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_receiver));
            this.itemDetailReceiverPhone.setIsCopyVisible(true);
            this.itemDetailReceiverPhone.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mobile));
            this.itemItemsNumber.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_item_number));
        }
        // Each row's pending pass runs here every time, whatever bits were set, so a row's changes
        // reach the screen within the card's own pass.
        executeBindingsOn(itemDetailOrderId);
        executeBindingsOn(itemDetailReceiverPhone);
        executeBindingsOn(itemDetailReceiverName);
        executeBindingsOn(itemDetailCreatedDate);
        executeBindingsOn(itemItemsNumber);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDetailReceiverPhone
        flag 1 (0x2L): itemItemsNumber
        flag 2 (0x4L): itemDetailCreatedDate
        flag 3 (0x8L): itemDetailOrderId
        flag 4 (0x10L): itemDetailReceiverName
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
