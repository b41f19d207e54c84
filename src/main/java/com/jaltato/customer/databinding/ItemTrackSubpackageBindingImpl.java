/*
 * Binds one tracked sub-package row: a LinearLayout root holding six included
 * item_package_property rows for barcode, invoice, weight, height, length and width. The
 * constructor maps the inflated views through the include table, registers each child as a
 * contained binding, then calls invalidateAll. invalidateAll sets the 0x100 bit and invalidates
 * every child. executeBindings takes the dirty bits under the lock and pushes the fixed icons and
 * copy/WhatsApp flags to the children only when 0x100 is set. It always ends by flushing each
 * child's own bindings. Child change callbacks set one bit per child (0x1 to 0x20), so
 * hasPendingBindings reports work without the fixed setup being repeated.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class ItemTrackSubpackageBindingImpl extends ItemTrackSubpackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: slot 0 is the root LinearLayout and slots 1 to 6 are the included
        // rows, all placed inside the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Every include uses the same item_package_property layout, so the rows differ only in
        // slot index and in the values executeBindings pushes into them.
        sIncludes.setIncludes(0,
                new String[] {"item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property"},
                new int[] {1, 2, 3, 4, 5, 6},
                new int[] {R.layout.item_package_property, R.layout.item_package_property,
                        R.layout.item_package_property, R.layout.item_package_property,
                        R.layout.item_package_property, R.layout.item_package_property});
        // No plain id-tagged views exist, so every child is reached through the include table.
        sViewsWithIds = null;
    }
    /**
     * The root view from slot 0, kept as a typed field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTrackSubpackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-element array indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTrackSubpackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one observable slot per included row, matching localFieldIds
        // 0 to 5 in onFieldChange. The rows are passed in slot order 1, 4, 2, 5, 3, 6, so which
        // slot lands in which field follows the base constructor's parameter order.
        super(bindingComponent, root, 6
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[1]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[2]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[5]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[3]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapping step read, now that the view is held in a field.
        this.mboundView0.setTag(null);
        // Registers each included binding with this one so its updates run as part of this
        // binding's rebind pass.
        setContainedBinding(this.subpackageBarcode);
        setContainedBinding(this.subpackageHeight);
        setContainedBinding(this.subpackageInvoice);
        setContainedBinding(this.subpackageLength);
        setContainedBinding(this.subpackageWeight);
        setContainedBinding(this.subpackageWidth);
        setRootTag(root);
        // Runs last because it calls into every child field, and those must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any stale per-child bits, including the all-ones
                // start value, collapse to just the setup bit 0x100.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated outside the lock, so this binding's monitor is never held
        // while calling into them.
        subpackageBarcode.invalidateAll();
        subpackageInvoice.invalidateAll();
        subpackageWeight.invalidateAll();
        subpackageHeight.invalidateAll();
        subpackageLength.invalidateAll();
        subpackageWidth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first. After that, any child with pending work
            // makes the whole row report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subpackageBarcode.hasPendingBindings()) {
            return true;
        }
        if (subpackageInvoice.hasPendingBindings()) {
            return true;
        }
        if (subpackageWeight.hasPendingBindings()) {
            return true;
        }
        if (subpackageHeight.hasPendingBindings()) {
            return true;
        }
        if (subpackageLength.hasPendingBindings()) {
            return true;
        }
        if (subpackageWidth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 3 and 10 are the only ones accepted. Any other id returns false, which
        // tells the caller this layout ignored the variable.
        if (3 == variableId) {
            setIconSrc((android.graphics.drawable.Drawable) variable);
        }
        else if (10 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconSrc(@Nullable android.graphics.drawable.Drawable IconSrc) {
        this.mIconSrc = IconSrc;
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all six rows so each child observes with it as well.
        super.setLifecycleOwner(lifecycleOwner);
        subpackageBarcode.setLifecycleOwner(lifecycleOwner);
        subpackageInvoice.setLifecycleOwner(lifecycleOwner);
        subpackageWeight.setLifecycleOwner(lifecycleOwner);
        subpackageHeight.setLifecycleOwner(lifecycleOwner);
        subpackageLength.setLifecycleOwner(lifecycleOwner);
        subpackageWidth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId order differs from the constructor order (0 weight, 1 barcode, 2 invoice, 3
        // width, 4 height, 5 length). The dirty bit set is 1 << localFieldId, so length at id 5
        // sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeSubpackageWeight((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 1 :
                return onChangeSubpackageBarcode((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 2 :
                return onChangeSubpackageInvoice((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 3 :
                return onChangeSubpackageWidth((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 4 :
                return onChangeSubpackageHeight((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 5 :
                return onChangeSubpackageLength((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubpackageWeight(com.jaltato.customer.databinding.ItemPackagePropertyBinding SubpackageWeight, int fieldId) {
        // fieldId 0 stands for a change to the child binding as a whole. Any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubpackageBarcode(com.jaltato.customer.databinding.ItemPackagePropertyBinding SubpackageBarcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubpackageInvoice(com.jaltato.customer.databinding.ItemPackagePropertyBinding SubpackageInvoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubpackageWidth(com.jaltato.customer.databinding.ItemPackagePropertyBinding SubpackageWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubpackageHeight(com.jaltato.customer.databinding.ItemPackagePropertyBinding SubpackageHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubpackageLength(com.jaltato.customer.databinding.ItemPackagePropertyBinding SubpackageLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll has set 0x100. For example, if only the barcode row
        // changed, dirtyFlags is 0x2, this block is skipped and only the child flushes below run.
        if ((dirtyFlags & 0x100L) != 0) {
            // Barcode is the only row that shows the copy action. WhatsApp is hidden on all six
            // rows.
            this.subpackageBarcode.setIsCopyVisible(true);
            this.subpackageBarcode.setIsWhatsappVisible(false);
            // Each drawable is resolved through the root view's context every time this block
            // runs.
            this.subpackageBarcode.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
            this.subpackageHeight.setIsCopyVisible(false);
            this.subpackageHeight.setIsWhatsappVisible(false);
            this.subpackageHeight.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_h));
            this.subpackageInvoice.setIsCopyVisible(false);
            this.subpackageInvoice.setIsWhatsappVisible(false);
            this.subpackageInvoice.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_invoice));
            this.subpackageLength.setIsCopyVisible(false);
            this.subpackageLength.setIsWhatsappVisible(false);
            this.subpackageLength.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_l));
            this.subpackageWeight.setIsCopyVisible(false);
            this.subpackageWeight.setIsWhatsappVisible(false);
            this.subpackageWeight.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_weight));
            this.subpackageWidth.setIsCopyVisible(false);
            this.subpackageWidth.setIsWhatsappVisible(false);
            this.subpackageWidth.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_w));
        }
        // These flushes run on every pass, whatever the bits, so pending work inside a child is
        // applied even when only that child changed.
        executeBindingsOn(subpackageBarcode);
        executeBindingsOn(subpackageInvoice);
        executeBindingsOn(subpackageWeight);
        executeBindingsOn(subpackageHeight);
        executeBindingsOn(subpackageLength);
        executeBindingsOn(subpackageWidth);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subpackageWeight
        flag 1 (0x2L): subpackageBarcode
        flag 2 (0x4L): subpackageInvoice
        flag 3 (0x8L): subpackageWidth
        flag 4 (0x10L): subpackageHeight
        flag 5 (0x20L): subpackageLength
        flag 8 (0x100L): null
    flag mapping end*/
}
