/*
 * Binding for the layout fragment_reports (the customer COD reports, one report type per page).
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

public class FragmentReportsBindingImpl extends FragmentReportsBinding {

    /**
     * No include is resolved through this table. The toolbar include is looked up by id and bound
     * in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot in the array from mapBindings. Slot 0 is the root, so the 17
        // ids fill slots 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_main, 1);
        sViewsWithIds.put(R.id.button_left_arrow, 2);
        sViewsWithIds.put(R.id.text_report_type_header, 3);
        sViewsWithIds.put(R.id.dots_indicator, 4);
        sViewsWithIds.put(R.id.button_right_arrow, 5);
        sViewsWithIds.put(R.id.button_show_search_bar, 6);
        sViewsWithIds.put(R.id.button_date_filter, 7);
        sViewsWithIds.put(R.id.button_print_pdf, 8);
        sViewsWithIds.put(R.id.button_print_excel, 9);
        sViewsWithIds.put(R.id.container_search_controls, 10);
        sViewsWithIds.put(R.id.et_search_reports, 11);
        sViewsWithIds.put(R.id.button_cancel_search, 12);
        sViewsWithIds.put(R.id.container_cod_sum_values, 13);
        sViewsWithIds.put(R.id.text_cod_sum, 14);
        sViewsWithIds.put(R.id.text_cost_sum, 15);
        sViewsWithIds.put(R.id.refresh_layout_reports, 16);
        sViewsWithIds.put(R.id.rv_report_packages, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 18 slots: the root in slot 0 plus the 17 id slots from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot of its id. For example, buttonCancelSearch reads bindings[12]
        // because R.id.button_cancel_search maps to 12, and textReportTypeHeader reads
        // bindings[3]. Slot 1 holds the toolbar's root and is bound with ToolbarMainBinding.bind,
        // or replaced by null when mapBindings found nothing there.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (com.jaltato.customer.utils.customViews.DotsIndicator) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , bindings[1] != null ? ToolbarMainBinding.bind((View) bindings[1]) : null
            );
        // The root LinearLayout is held only so that its layout tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag lets setRootTag attach this binding to the root, so looking up the root
        // view later yields this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind right after construction, so the first
        // executeBindings runs before the screen is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single invalidate-all bit. Assignment, rather than OR, drops the all-ones
            // value the field started with.
            mDirtyFlags = 0x1L;
        }
        // Requests a rebind without running it here. executeBindings runs later from the library.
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
        // With no variables declared in the layout, every id is refused and false is returned.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    /**
     * Local field count 0 means no field is ever observed, so false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock so that a concurrent invalidateAll is seen by the
        // next pass. This layout has no expressions that would use the flags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Initialised to all ones, which the constructor's invalidateAll narrows to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
