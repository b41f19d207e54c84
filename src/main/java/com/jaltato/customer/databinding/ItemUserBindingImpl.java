/*
 * Binding for the layout item_user (an employee card in the admin users list). mapBindings fills
 * the view slots from the ids in sViewsWithIds and the binding_N tags; executeBindings applies
 * what is pending.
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
 * Unlike the other item bindings, this one owns three nested bindings and must forward
 * invalidation, pending checks, lifecycle owner and execution to each of them.
 */
public class ItemUserBindingImpl extends ItemUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table holds 8 slots; setIncludes(1, ...) says the three item_package_property
        // includes sit inside the view in slot 1 and fill slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"item_package_property", "item_package_property", "item_package_property"},
            new int[] {2, 3, 4},
            new int[] {R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property});
        // Plain views with ids take slots 5 to 7; slot 0 is the root and slot 1 the inner
        // LinearLayout holding the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_name, 5);
        sViewsWithIds.put(R.id.text_role, 6);
        sViewsWithIds.put(R.id.textViewOptions, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings inflates nothing new here; it finds the views and creates the three included
        // bindings, placing them in slots 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the parent's alphabetical parameters: itemUserEmail is slot 3,
        // itemUserHub slot 4 and itemUserPhone slot 2, so the phone include is the first of the
        // three in the layout.
        super(bindingComponent, root, 3
            , (ItemPackagePropertyBinding) bindings[3]
            , (ItemPackagePropertyBinding) bindings[4]
            , (ItemPackagePropertyBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Registers each include as an observed local field, numbered 0, 1 and 2 in this call
        // order, which is the numbering onFieldChange switches on.
        setContainedBinding(this.itemUserEmail);
        setContainedBinding(this.itemUserHub);
        setContainedBinding(this.itemUserPhone);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both container tags are cleared after mapping, then the root is tied to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the 0x8 flag and invalidates the includes so the first executeBindings sets up
        // their icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the flag for a full refresh; bits 0x1, 0x2 and 0x4 are kept for changes
            // reported by the email, hub and phone includes.
            mDirtyFlags = 0x8L;
        }
        // Each include is invalidated too, so a full refresh reaches the nested views as well as
        // this binding.
        itemUserEmail.invalidateAll();
        itemUserHub.invalidateAll();
        itemUserPhone.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemUserEmail.hasPendingBindings()) {
            return true;
        }
        if (itemUserHub.hasPendingBindings()) {
            return true;
        }
        if (itemUserPhone.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        itemUserEmail.setLifecycleOwner(lifecycleOwner);
        itemUserHub.setLifecycleOwner(lifecycleOwner);
        itemUserPhone.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemUserEmailChange(fieldId, 0x1L);
            case 1:
                return onItemUserHubChange(fieldId, 0x2L);
            case 2:
                return onItemUserPhoneChange(fieldId, 0x4L);
        }
        return false;
    }

    /**
     * Only a whole-binding change (BR._all) marks the email bit dirty; other field ids are ignored
     * and reported as unhandled.
     */
    private boolean onItemUserEmailChange(int fieldId, long flag) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the hub include: only BR._all sets its bit.
     */
    private boolean onItemUserHubChange(int fieldId, long flag) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the phone include: only BR._all sets its bit.
     */
    private boolean onItemUserPhoneChange(int fieldId, long flag) {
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
        // Icons and copy visibility are set only on a full refresh; a later hub change leaves
        // flags 0x2, and 0x2 & 0x8 is 0, so this block is skipped.
        if ((dirtyFlags & 0x8L) != 0) {
            // Drawables are resolved with AppCompatResources through the root view's context, once
            // per full refresh.
            this.itemUserPhone.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mobile));
            this.itemUserEmail.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_comment));
            this.itemUserHub.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_location));
            this.itemUserPhone.setIsCopyVisible(true);
        }
        // The includes are executed on every pass, whatever flags were set, so any pending nested
        // changes are applied here.
        executeBindingsOn(itemUserEmail);
        executeBindingsOn(itemUserHub);
        executeBindingsOn(itemUserPhone);
    }

    /**
     * The constructor's invalidateAll replaces the all-ones start value with 0x8 before first use.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
