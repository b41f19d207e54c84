/*
 * Binding for the layout item_cod_customer (a customer card in the admin COD reports). mapBindings
 * fills the view slots from the ids in sViewsWithIds and the binding_N tags; executeBindings
 * applies what is pending.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

public class ItemCodCustomerBindingImpl extends ItemCodCustomerBinding {

    /**
     * Unlike the other bindings here, this one uses sIncludes, because its two property rows are
     * data-bound includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the same 10 slots that mapBindings fills. setIncludes(1,
        // ...) states that the view in slot 1 holds two item_package_property includes, whose
        // bindings go into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"item_package_property", "item_package_property"},
            new int[] {2, 3},
            new int[] {R.layout.item_package_property, R.layout.item_package_property});
        // The six id-mapped views take slots 4 to 9, after the root (0), the container (1) and the
        // two includes (2, 3).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_print_pdf, 4);
        sViewsWithIds.put(R.id.textViewOptions, 5);
        sViewsWithIds.put(R.id.text_total_received_cod, 6);
        sViewsWithIds.put(R.id.text_total_packages_number, 7);
        sViewsWithIds.put(R.id.text_cost, 8);
        sViewsWithIds.put(R.id.text_total_cod_without_cost, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the container of the two includes, in slot 1, and is kept only so its tag can
     * be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ItemCodCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: 0 for the root, 1 for the container, 2 and 3 for the includes,
        // and 4 to 9 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemCodCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] and bindings[3] already hold the bindings created for the includes, so they
        // are cast rather than wrapped with bind. The other slots map by id; for example, textCost
        // reads bindings[8] because R.id.text_cost maps to 8.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (ItemPackagePropertyBinding) bindings[2]
            , (ItemPackagePropertyBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Makes this binding the container of each child, so a rebind that a child requests is run
        // from this binding's executeBindings.
        setContainedBinding(this.itemDetailCustomerName);
        setContainedBinding(this.itemDetailLocation);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit, while 0x1 and 0x2 mark changes of the customer-name
            // and location children. Assignment clears those two bits, since executeBindings
            // rebinds both children on every pass anyway.
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so their own pending work is set before the shared
        // rebind.
        itemDetailCustomerName.invalidateAll();
        itemDetailLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either child has any, even if this binding's own flags are
        // clear.
        if (itemDetailCustomerName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailLocation.hasPendingBindings()) {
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

    /**
     * Hands the same owner to both children, so any observers they hold follow this card's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemDetailCustomerName.setLifecycleOwner(lifecycleOwner);
        itemDetailLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the customer-name child and 1 is the location child. Any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onItemDetailCustomerNameChange(fieldId, 0x1L);
            case 1:
                return onItemDetailLocationChange(fieldId, 0x2L);
        }
        return false;
    }

    private boolean onItemDetailCustomerNameChange(int fieldId, long flag) {
        // Only a whole-object change (BR._all) sets the flag and returns true. A change to one
        // property of the child is left to the child and reported as false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    private boolean onItemDetailLocationChange(int fieldId, long flag) {
        // Same rule as for the customer-name child, but it sets flag 0x2.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The icons are set only when bit 0x4 is present, which happens after construction or
        // invalidateAll. For example, flags 0x5 give 0x5 & 0x4 = 0x4, so the block runs, while
        // flags 0x1 alone from a customer-name change skip it.
        if ((dirtyFlags & 0x4L) != 0) {
            // Each drawable is resolved with the root view's context through AppCompatResources
            // and passed to the child's setItemSrc.
            this.itemDetailCustomerName.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_sender));
            this.itemDetailLocation.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_location));
        }
        // Runs the children's pending bindings on every pass, so icons set just above reach their
        // views within the same pass.
        executeBindingsOn(itemDetailCustomerName);
        executeBindingsOn(itemDetailLocation);
    }

    /**
     * Starts as all ones, and the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
