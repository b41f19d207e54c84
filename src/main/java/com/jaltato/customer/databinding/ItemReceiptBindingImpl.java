/*
 * Fills the receipt row's fields from its inflated view tree and pushes fixed icon values into
 * four nested property bindings. The static tables assign slots 0–11: the root and two containers
 * hold includes, slots 3–6 receive nested bindings, and slots 7–11 hold ID'd views. invalidateAll
 * sets flag 0x10, which makes executeBindings set the icons and the barcode copy toggle before
 * running each child's own bindings. Change callbacks from the children set bits 0x1–0x8 under the
 * same lock, and hasPendingBindings reports true if this object or any child still has work.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class ItemReceiptBindingImpl extends ItemReceiptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1's view contains three includes that land in slots 3, 4 and 5, while slot 2
        // (containerNotes) contains the fourth at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_package_property", "item_package_property", "item_package_property"},
            new int[] {3, 4, 5},
            new int[] {com.jaltato.customer.R.layout.item_package_property,
                com.jaltato.customer.R.layout.item_package_property,
                com.jaltato.customer.R.layout.item_package_property});
        sIncludes.setIncludes(2, 
            new String[] {"item_package_property"},
            new int[] {6},
            new int[] {com.jaltato.customer.R.layout.item_package_property});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.container_amount, 9);
        sViewsWithIds.put(R.id.text_price_amount, 10);
        sViewsWithIds.put(R.id.textViewOptions, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ItemReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields match cases 0–3 of onFieldChange. Parameters follow the base
        // constructor's order, not slot order: slot 6 goes to itemNotes and slot 5 to
        // itemPaymentMethod.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[3]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[6]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.containerNotes.setTag(null);
        // Links each nested binding to this one, so a rebind request from a child is handled
        // through this parent.
        setContainedBinding(this.itemBarcode);
        setContainedBinding(this.itemCreatedDate);
        setContainedBinding(this.itemNotes);
        setContainedBinding(this.itemPaymentMethod);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any child bits are dropped and only the
                // constant-value pass is marked.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so their own bindings rerun on the next pass.
        itemBarcode.invalidateAll();
        itemCreatedDate.invalidateAll();
        itemPaymentMethod.invalidateAll();
        itemNotes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local flags, so an idle parent still reports pending work held by any
        // child.
        if (itemBarcode.hasPendingBindings()) {
            return true;
        }
        if (itemCreatedDate.hasPendingBindings()) {
            return true;
        }
        if (itemPaymentMethod.hasPendingBindings()) {
            return true;
        }
        if (itemNotes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each nested binding gets the same owner as the parent.
        itemBarcode.setLifecycleOwner(lifecycleOwner);
        itemCreatedDate.setLifecycleOwner(lifecycleOwner);
        itemPaymentMethod.setLifecycleOwner(lifecycleOwner);
        itemNotes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field IDs map to flag bits in the order barcode 0x1, created date 0x2, notes 0x4,
        // payment method 0x8; an unknown ID returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBarcode((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 1 :
                return onChangeItemCreatedDate((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 2 :
                return onChangeItemNotes((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 3 :
                return onChangeItemPaymentMethod((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all fields of the included binding changed
    private boolean onChangeItemBarcode(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemBarcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // executeBindings only tests 0x10, so this bit makes hasPendingBindings true
                    // until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCreatedDate(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemCreatedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNotes(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPaymentMethod(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemPaymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only onChangeItemNotes, dirtyFlags is 0x4 and this block is skipped;
        // after invalidateAll it is 0x10 and the icons are set.
        if ((dirtyFlags & 0x10L) != 0) {
                    this.itemBarcode.setIsCopyVisible(true);
                // Drawables are loaded through AppCompatResources with the root view's context,
                // which also resolves vector drawables on older platforms.
                itemBarcode.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_barcode_gray));
                    itemCreatedDate.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_date));
                    itemNotes.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_comment));
                    itemPaymentMethod.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_payment_method));
        }
        // Children run after the setters above, so the icons and copy flag are applied in this
        // same pass.
        executeBindingsOn(itemBarcode);
        executeBindingsOn(itemCreatedDate);
        executeBindingsOn(itemPaymentMethod);
        executeBindingsOn(itemNotes);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBarcode
        flag 1 (0x2L): itemCreatedDate
        flag 2 (0x4L): itemNotes
        flag 3 (0x8L): itemPaymentMethod
        flag 4 (0x10L): null
    flag mapping end*/
}
