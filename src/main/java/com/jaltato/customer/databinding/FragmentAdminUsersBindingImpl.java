/*
 * Binding for the layout fragment_admin_users (customers and employees of the company).
 * mapBindings fills the view slots from the ids in sViewsWithIds and the binding_N tags;
 * executeBindings applies what is pending.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Holds a single dirty flag and no variables, so executeBindings updates no views. After
 * construction its only role is holding the mapped views.
 */
public class FragmentAdminUsersBindingImpl extends FragmentAdminUsersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes are listed. toolbar_main is found by id and wrapped with
        // ToolbarMainBinding.bind in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 follow this list. Slot 0 is the root, here a FrameLayout.
        sViewsWithIds.put(R.id.toolbar_main, 1);
        sViewsWithIds.put(R.id.text_header, 2);
        sViewsWithIds.put(R.id.button_user_type, 3);
        sViewsWithIds.put(R.id.button_show_search_bar, 4);
        sViewsWithIds.put(R.id.container_search_controls, 5);
        sViewsWithIds.put(R.id.et_search_shipments, 6);
        sViewsWithIds.put(R.id.button_cancel_search, 7);
        sViewsWithIds.put(R.id.container_new_customers_switch, 8);
        sViewsWithIds.put(R.id.switch_new_requests, 9);
        sViewsWithIds.put(R.id.refresh_layout_users, 10);
        sViewsWithIds.put(R.id.rv_users, 11);
        sViewsWithIds.put(R.id.fab_add_user, 12);
        sViewsWithIds.put(R.id.text_count, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAdminUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentAdminUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to the alphabetical parameter order: slot 7 (button_cancel_search)
        // comes first, and slot 13 (text_count) is eleventh, ahead of slot 2 (text_header). For
        // the toolbar, slot 1 holds the included root, which is wrapped by
        // ToolbarMainBinding.bind, or null is passed if it is empty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , bindings[1] != null ? ToolbarMainBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the single initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag here, and it means a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until a pass clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        // No variables exist, so false is returned for every id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flag under the lock. Nothing else follows, because the layout has
        // no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones initially; the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
