/*
 * Binding for the layout dialog_edit_cod (a request to change the COD amount of a shipment). The
 * included property rows get their icons on the first binding pass. mapBindings fills the view
 * slots from the ids in sViewsWithIds and the binding_N tags; executeBindings applies what is
 * pending.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

/**
 * Unlike the other dialog bindings here, this one owns six child bindings. It must forward
 * invalidation, lifecycle, pending checks and execution to each of them.
 */
public class DialogEditCodBindingImpl extends DialogEditCodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots: the ScrollView root in slot 0, the LinearLayout in slot 1, the
        // six includes in slots 2 to 7, and the six id'd views in slots 8 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Registers the six item_package_property includes under parent slot 1, so mapBindings
        // places a child binding, not a raw view, in each of slots 2 to 7, in the order listed.
        sIncludes.setIncludes(1,
            new String[] {"item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property});
        sViewsWithIds = new SparseIntArray();
        // These ids follow the includes, so their slot numbers start at 8.
        sViewsWithIds.put(R.id.text_package_status, 8);
        sViewsWithIds.put(R.id.text_price_amount, 9);
        sViewsWithIds.put(R.id.text_cod_amount, 10);
        sViewsWithIds.put(R.id.et_cod_value, 11);
        sViewsWithIds.put(R.id.button_cancel, 12);
        sViewsWithIds.put(R.id.button_send_edit_cod_request, 13);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The LinearLayout is held because it is the parent of the includes; its tag is cleared just
     * like the root's.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DialogEditCodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must equal the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogEditCodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 registers observed local fields 0 to 5, one for each child. The casts map slots to
        // parameters, for example slot 2 becomes itemDetailShipmentId and slot 7 becomes
        // itemDetailComment.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[11]
            , (ItemPackagePropertyBinding) bindings[7]
            , (ItemPackagePropertyBinding) bindings[5]
            , (ItemPackagePropertyBinding) bindings[6]
            , (ItemPackagePropertyBinding) bindings[4]
            , (ItemPackagePropertyBinding) bindings[3]
            , (ItemPackagePropertyBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // setContainedBinding ties each child to this binding, so the child's rebind requests are
        // routed through this parent instead of being scheduled on their own.
        setContainedBinding(this.itemDetailComment);
        setContainedBinding(this.itemDetailCreatedDate);
        setContainedBinding(this.itemDetailInvoice);
        setContainedBinding(this.itemDetailLocation);
        setContainedBinding(this.itemDetailReceiverName);
        setContainedBinding(this.itemDetailShipmentId);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs only after all six children are linked, because invalidateAll calls into every
        // child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is bit 6, just above the six per-child bits 0x1 to 0x20. It alone triggers the
            // icon setup in executeBindings.
            mDirtyFlags = 0x40L;
        }
        // Each child keeps its own pending state apart from mDirtyFlags, so each one must be
        // invalidated directly.
        itemDetailComment.invalidateAll();
        itemDetailCreatedDate.invalidateAll();
        itemDetailInvoice.invalidateAll();
        itemDetailLocation.invalidateAll();
        itemDetailReceiverName.invalidateAll();
        itemDetailShipmentId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if its own flags are set or if any child has pending work.
        // The checks return at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemDetailComment.hasPendingBindings()) {
            return true;
        }
        if (itemDetailCreatedDate.hasPendingBindings()) {
            return true;
        }
        if (itemDetailInvoice.hasPendingBindings()) {
            return true;
        }
        if (itemDetailLocation.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailShipmentId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed down so that each child's lifecycle-aware observation follows
        // this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemDetailComment.setLifecycleOwner(lifecycleOwner);
        itemDetailCreatedDate.setLifecycleOwner(lifecycleOwner);
        itemDetailInvoice.setLifecycleOwner(lifecycleOwner);
        itemDetailLocation.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverName.setLifecycleOwner(lifecycleOwner);
        itemDetailShipmentId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is an index from 0 to 5, and each maps to the bit 1 << id; for example,
        // field 3, the location row, sets 0x8. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onItemDetailCommentChange(fieldId, 0x1L);
            case 1:
                return onItemDetailCreatedDateChange(fieldId, 0x2L);
            case 2:
                return onItemDetailInvoiceChange(fieldId, 0x4L);
            case 3:
                return onItemDetailLocationChange(fieldId, 0x8L);
            case 4:
                return onItemDetailReceiverNameChange(fieldId, 0x10L);
            case 5:
                return onItemDetailShipmentIdChange(fieldId, 0x20L);
        }
        return false;
    }

    private boolean onItemDetailCommentChange(int fieldId, long flag) {
        // Only a whole-object change (BR._all) on the child sets the bit and returns true, which
        // is what lets the base class request a rebind. Any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    private boolean onItemDetailCreatedDateChange(int fieldId, long flag) {
        // Same rule as for the comment row; the caller passes bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    private boolean onItemDetailInvoiceChange(int fieldId, long flag) {
        // Same rule, with bit 0x4 for the invoice row.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    private boolean onItemDetailLocationChange(int fieldId, long flag) {
        // Same rule, with bit 0x8 for the location row.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    private boolean onItemDetailReceiverNameChange(int fieldId, long flag) {
        // Same rule, with bit 0x10 for the receiver-name row.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    private boolean onItemDetailShipmentIdChange(int fieldId, long flag) {
        // Same rule, with bit 0x20 for the shipment-id row.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock, so a child change reported during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, dirtyFlags is 0x40, so the icons are set. If only the
        // location row later reports a change, dirtyFlags is 0x8, 0x8 & 0x40 is 0, and only the
        // child passes below run.
        if ((dirtyFlags & 0x40L) != 0) {
            // The drawables are loaded through AppCompatResources with the root's context, so
            // vector icons also resolve on older platform versions.
            this.itemDetailShipmentId.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
            this.itemDetailReceiverName.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_receiver));
            this.itemDetailLocation.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_location));
            this.itemDetailCreatedDate.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_date));
            this.itemDetailInvoice.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_invoice));
            this.itemDetailComment.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_comment));
            // Only the shipment-id row gets its copy control made visible; the other five rows
            // keep the default from their own layout.
            this.itemDetailShipmentId.setIsCopyVisible(true);
        }
        // Each child's pending bindings run right after the setters, whether or not this binding
        // had flags of its own, so the values set above reach the views in the same pass.
        executeBindingsOn(itemDetailComment);
        executeBindingsOn(itemDetailCreatedDate);
        executeBindingsOn(itemDetailInvoice);
        executeBindingsOn(itemDetailLocation);
        executeBindingsOn(itemDetailReceiverName);
        executeBindingsOn(itemDetailShipmentId);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
