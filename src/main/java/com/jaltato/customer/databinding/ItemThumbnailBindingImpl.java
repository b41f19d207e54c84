/*
 * Binding for the layout item_thumbnail (an attached image with a delete button). mapBindings
 * fills the view slots from the ids in sViewsWithIds and the binding_N tags; executeBindings
 * applies what is pending.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class ItemThumbnailBindingImpl extends ItemThumbnailBinding {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot table for mapBindings: image 1, progress bar 2, delete button 3; the FrameLayout
        // root takes slot 0 through its tag, hence 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_thumbnail, 1);
        sViewsWithIds.put(R.id.progress_bar_uploading, 2);
        sViewsWithIds.put(R.id.button_delete_image, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemThumbnailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves all 4 slots in one pass over the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the parent's alphabetical parameters: the delete button in slot
        // 3 goes first and the image in slot 1 goes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag once it has been read, then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first rebind by marking the single flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets 0x1, the only flag this class uses, replacing whatever was there.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 0x1 by the constructor's invalidateAll before first use.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
