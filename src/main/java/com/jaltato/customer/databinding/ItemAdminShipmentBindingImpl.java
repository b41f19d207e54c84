/*
 * Binds a shipment list item whose root holds two row groups built from eight included
 * item_package_property layouts, five in the first group and three in the second. The constructor
 * maps the inflated views into a 20-slot array, hands them to the base class and registers the
 * includes as children. All state lives in mDirtyFlags. invalidateAll sets the layout-wide bit
 * 0x100; executeBindings then loads an icon into each included row and turns on the copy control
 * for the phone and shipment id rows. Every pass ends by running each included binding's own
 * pending work.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

public class ItemAdminShipmentBindingImpl extends ItemAdminShipmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has 20 slots. Slot 1 hosts five item_package_property layouts placed
        // at slots 3 to 7, and slot 2 hosts three more at slots 8 to 10. The three arrays in each
        // setIncludes call are parallel, so entry k of the names, slots and layout ids describes
        // the same include.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property});
        sIncludes.setIncludes(2, 
            new String[] {"item_package_property", "item_package_property", "item_package_property"},
            new int[] {8, 9, 10},
            new int[] {R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property});
        // Views reached only by id, with no binding expressions, take the remaining slots 11 to
        // 19. With slots 0 to 10 this fills all 20 entries of the array that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.text_package_status, 12);
        sViewsWithIds.put(R.id.text_price_amount, 13);
        sViewsWithIds.put(R.id.text_cod_amount, 14);
        sViewsWithIds.put(R.id.container_number_of_attempts, 15);
        sViewsWithIds.put(R.id.text_number_of_attempts, 16);
        sViewsWithIds.put(R.id.textViewOptions_container, 17);
        sViewsWithIds.put(R.id.edit_invoice, 18);
        sViewsWithIds.put(R.id.textViewOptions, 19);
    }
    /**
     * The root FrameLayout (slot 0) and the two LinearLayouts (slots 1 and 2) that host the
     * included rows.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the inflated tree once and returns an Object[20] indexed by the slots
     * declared in sIncludes and sViewsWithIds. The count passed here must equal the size given to
     * IncludedLayouts.
     */
    public ItemAdminShipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemAdminShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 8 is the number of observed local fields, one per included binding,
        // matching the localFieldId cases 0 to 7 in onFieldChange. The casts are positional and
        // must follow the base constructor's parameter order. Swapping two entries of the same
        // type still compiles but puts the wrong view or row into a field.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[10]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[7]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[9]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[8]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[5]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[6]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Registering each include as contained makes it forward its rebind requests to this
        // binding, so one scheduled pass refreshes the parent and all eight rows together.
        setContainedBinding(this.itemDetailComment);
        setContainedBinding(this.itemDetailCreatedDate);
        setContainedBinding(this.itemDetailInvoice);
        setContainedBinding(this.itemDetailLocation);
        setContainedBinding(this.itemDetailReceiverName);
        setContainedBinding(this.itemDetailReceiverPhone);
        setContainedBinding(this.itemDetailSenderName);
        setContainedBinding(this.itemDetailShipmentId);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view. setRootTag
        // below then stores this binding on the root view so it can be looked up from that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The field starts as all ones, but this call overwrites it with 0x100 before any pass, so
        // the first executeBindings loads every icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x100, dropping any per-include bits 0x1 to 0x80. Nothing is
        // lost, because executeBindings tests only 0x100 and always runs the includes. Each
        // include is also invalidated so it rebinds fully, and requestRebind schedules the pass.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        itemDetailShipmentId.invalidateAll();
        itemDetailSenderName.invalidateAll();
        itemDetailReceiverName.invalidateAll();
        itemDetailReceiverPhone.invalidateAll();
        itemDetailCreatedDate.invalidateAll();
        itemDetailLocation.invalidateAll();
        itemDetailInvoice.invalidateAll();
        itemDetailComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then the includes in order; the first
        // include with pending work returns true without querying the rest.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemDetailShipmentId.hasPendingBindings()) {
            return true;
        }
        if (itemDetailSenderName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverPhone.hasPendingBindings()) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here: the value is ignored and true is returned for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets LiveData expressions inside each included row observe with
        // the same lifecycle as this item.
        super.setLifecycleOwner(lifecycleOwner);
        itemDetailShipmentId.setLifecycleOwner(lifecycleOwner);
        itemDetailSenderName.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverName.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverPhone.setLifecycleOwner(lifecycleOwner);
        itemDetailCreatedDate.setLifecycleOwner(lifecycleOwner);
        itemDetailLocation.setLifecycleOwner(lifecycleOwner);
        itemDetailInvoice.setLifecycleOwner(lifecycleOwner);
        itemDetailComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot of an observed include, and its order differs from
        // the containment order in the constructor: 0 is location, 3 is invoice, 7 is receiver
        // name. Any other id returns false, so no rebind is requested.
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
                return onChangeItemDetailSenderName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 7 :
                return onChangeItemDetailReceiverName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDetailLocation(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailLocation, int fieldId) {
        // Only a whole-object change (BR._all) marks this include dirty; a change to a single
        // property returns false and leaves the flags untouched. Example: BR._all reported for
        // itemDetailLocation sets bit 0x1 and returns true, which asks for a rebind.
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
    private boolean onChangeItemDetailSenderName(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailSenderName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receiver name takes the highest include bit, 0x80; the bit above it, 0x100, is kept for full
     * invalidation.
     */
    private boolean onChangeItemDetailReceiverName(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that lands while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals are filled only when bit 0x100 is set, and the same condition guards their
        // use below, so the null and false defaults never reach a view.
        android.graphics.drawable.Drawable javaLangObjectItemDetailReceiverPhoneItemSrcDrawableIcMobile = null;
        android.graphics.drawable.Drawable javaLangObjectItemDetailLocationItemSrcDrawableIcShipmentDetailsLocation = null;
        android.graphics.drawable.Drawable javaLangObjectItemDetailCreatedDateItemSrcDrawableIcShipmentDetailsDate = null;
        android.graphics.drawable.Drawable javaLangObjectItemDetailCommentItemSrcDrawableIcShipmentDetailsComment = null;
        android.graphics.drawable.Drawable javaLangObjectItemDetailShipmentIdItemSrcDrawableIcShipmentDetailsPackageId = null;
        android.graphics.drawable.Drawable javaLangObjectItemDetailSenderNameItemSrcDrawableIcSender = null;
        android.graphics.drawable.Drawable javaLangObjectItemDetailInvoiceItemSrcDrawableIcShipmentDetailsInvoice = null;
        boolean itemDetailReceiverPhoneIsCopyVisible = false;
        android.graphics.drawable.Drawable javaLangObjectItemDetailReceiverNameItemSrcDrawableIcReceiver = null;
        boolean itemDetailShipmentIdIsCopyVisible = false;
        android.content.Context rootViewContext = null;

        if ((dirtyFlags & 0x100L) != 0) {
            // Drawables come from the root view's context through AppCompatResources, which also
            // handles vector drawables on older platform versions.
            rootViewContext = getRoot().getContext();
            // read com.jaltato.customer.R.drawable.ic_mobile
            javaLangObjectItemDetailReceiverPhoneItemSrcDrawableIcMobile = (android.graphics.drawable.Drawable)androidx.appcompat.content.res.AppCompatResources.getDrawable(rootViewContext, R.drawable.ic_mobile);
            // read com.jaltato.customer.R.drawable.ic_shipment_details_location
            javaLangObjectItemDetailLocationItemSrcDrawableIcShipmentDetailsLocation = (android.graphics.drawable.Drawable)androidx.appcompat.content.res.AppCompatResources.getDrawable(rootViewContext, R.drawable.ic_shipment_details_location);
            // read com.jaltato.customer.R.drawable.ic_shipment_details_date
            javaLangObjectItemDetailCreatedDateItemSrcDrawableIcShipmentDetailsDate = (android.graphics.drawable.Drawable)androidx.appcompat.content.res.AppCompatResources.getDrawable(rootViewContext, R.drawable.ic_shipment_details_date);
            // read com.jaltato.customer.R.drawable.ic_shipment_details_comment
            javaLangObjectItemDetailCommentItemSrcDrawableIcShipmentDetailsComment = (android.graphics.drawable.Drawable)androidx.appcompat.content.res.AppCompatResources.getDrawable(rootViewContext, R.drawable.ic_shipment_details_comment);
            // read com.jaltato.customer.R.drawable.ic_shipment_details_package_id
            javaLangObjectItemDetailShipmentIdItemSrcDrawableIcShipmentDetailsPackageId = (android.graphics.drawable.Drawable)androidx.appcompat.content.res.AppCompatResources.getDrawable(rootViewContext, R.drawable.ic_shipment_details_package_id);
            // read com.jaltato.customer.R.drawable.ic_sender
            javaLangObjectItemDetailSenderNameItemSrcDrawableIcSender = (android.graphics.drawable.Drawable)androidx.appcompat.content.res.AppCompatResources.getDrawable(rootViewContext, R.drawable.ic_sender);
            // read com.jaltato.customer.R.drawable.ic_shipment_details_invoice
            javaLangObjectItemDetailInvoiceItemSrcDrawableIcShipmentDetailsInvoice = (android.graphics.drawable.Drawable)androidx.appcompat.content.res.AppCompatResources.getDrawable(rootViewContext, R.drawable.ic_shipment_details_invoice);
            // read com.jaltato.customer.R.drawable.ic_receiver
            javaLangObjectItemDetailReceiverNameItemSrcDrawableIcReceiver = (android.graphics.drawable.Drawable)androidx.appcompat.content.res.AppCompatResources.getDrawable(rootViewContext, R.drawable.ic_receiver);

            // Only the receiver phone and shipment id rows get a copy control; the other six rows
            // are never given a value for it here.
            itemDetailReceiverPhoneIsCopyVisible = true;
            itemDetailShipmentIdIsCopyVisible = true;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Applied only on a full invalidation. A change reported by a single include (bits 0x1
            // to 0x80) leaves icons and copy flags as they were.
            this.itemDetailComment.setItemSrc(javaLangObjectItemDetailCommentItemSrcDrawableIcShipmentDetailsComment);
            this.itemDetailCreatedDate.setItemSrc(javaLangObjectItemDetailCreatedDateItemSrcDrawableIcShipmentDetailsDate);
            this.itemDetailInvoice.setItemSrc(javaLangObjectItemDetailInvoiceItemSrcDrawableIcShipmentDetailsInvoice);
            this.itemDetailLocation.setItemSrc(javaLangObjectItemDetailLocationItemSrcDrawableIcShipmentDetailsLocation);
            this.itemDetailReceiverName.setItemSrc(javaLangObjectItemDetailReceiverNameItemSrcDrawableIcReceiver);
            this.itemDetailReceiverPhone.setIsCopyVisible(itemDetailReceiverPhoneIsCopyVisible);
            this.itemDetailReceiverPhone.setItemSrc(javaLangObjectItemDetailReceiverPhoneItemSrcDrawableIcMobile);
            this.itemDetailSenderName.setItemSrc(javaLangObjectItemDetailSenderNameItemSrcDrawableIcSender);
            this.itemDetailShipmentId.setIsCopyVisible(itemDetailShipmentIdIsCopyVisible);
            this.itemDetailShipmentId.setItemSrc(javaLangObjectItemDetailShipmentIdItemSrcDrawableIcShipmentDetailsPackageId);
        }
        // Runs on every pass regardless of flags, and after the setters above. Each include then
        // applies its own pending changes, including the icons and copy flags just set, within
        // this same pass.
        executeBindingsOn(itemDetailShipmentId);
        executeBindingsOn(itemDetailSenderName);
        executeBindingsOn(itemDetailReceiverName);
        executeBindingsOn(itemDetailReceiverPhone);
        executeBindingsOn(itemDetailCreatedDate);
        executeBindingsOn(itemDetailLocation);
        executeBindingsOn(itemDetailInvoice);
        executeBindingsOn(itemDetailComment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDetailLocation
        flag 1 (0x2L): itemDetailCreatedDate
        flag 2 (0x4L): itemDetailShipmentId
        flag 3 (0x8L): itemDetailInvoice
        flag 4 (0x10L): itemDetailComment
        flag 5 (0x20L): itemDetailReceiverPhone
        flag 6 (0x40L): itemDetailSenderName
        flag 7 (0x80L): itemDetailReceiverName
        flag 8 (0x100L): null
    flag mapping end*/
}
