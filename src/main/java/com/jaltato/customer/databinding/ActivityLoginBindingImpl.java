/*
 * Finds the seventeen id-bearing views of the login layout and hands them to ActivityLoginBinding.
 * mapBindings walks the inflated tree and fills an 18-slot array, placing each view by the static
 * id table. The private constructor then casts every slot into the parent's fields. The root here
 * is a FrameLayout, not a LinearLayout. With no variables or observable fields, the remaining
 * methods only set, test and clear one dirty bit.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_language, 1);
        sViewsWithIds.put(R.id.image_view_change_company, 2);
        sViewsWithIds.put(R.id.jaltato_logo_container, 3);
        sViewsWithIds.put(R.id.image_view_company_logo, 4);
        sViewsWithIds.put(R.id.text_company_name, 5);
        sViewsWithIds.put(R.id.text_slogan, 6);
        sViewsWithIds.put(R.id.text_view_login_title, 7);
        sViewsWithIds.put(R.id.container_name, 8);
        sViewsWithIds.put(R.id.et_first_name, 9);
        sViewsWithIds.put(R.id.et_last_name, 10);
        sViewsWithIds.put(R.id.et_email, 11);
        sViewsWithIds.put(R.id.et_password, 12);
        sViewsWithIds.put(R.id.button_login, 13);
        sViewsWithIds.put(R.id.textView_create_new_user, 14);
        sViewsWithIds.put(R.id.et_track_barcode, 15);
        sViewsWithIds.put(R.id.button_switch_server, 16);
        // Slots follow layout order, from imageView_language at slot 1 up to slot 17, while the
        // parent takes views by name. For example, button_login sits in slot 13 and is passed
        // first, and et_email in slot 11 is passed fifth.
        sViewsWithIds.put(R.id.button_whatsapp, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is the root slot plus the seventeen ids, so the highest slot, 17, fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[11]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[9]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[10]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        // The root is cast to FrameLayout here. Its tag is then cleared and replaced by this
        // binding through setRootTag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and asks for a rebind, so a pass of executeBindings is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
            // The reset happens under the lock, so a concurrent invalidateAll either lands before
            // the reset or sets the bit again after it.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
