/*
 * Fills the date picker binding's fields from an inflated hierarchy and has no expressions to
 * evaluate. mapBindings places the root and the eight mapped ids in a 9-slot array. The private
 * constructor casts them into the superclass fields and wraps the two legend slots in their own
 * bindings. The first scheduled rebind only clears the dirty flag.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class BottomSheetDatePickerBindingImpl extends BottomSheetDatePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order; for example calendar_view is 7, so bindings[7] is cast
        // to CalendarView for the calendarView field.
        sViewsWithIds.put(R.id.button_all, 1);
        sViewsWithIds.put(R.id.button_reset, 2);
        sViewsWithIds.put(R.id.text_date_from, 3);
        sViewsWithIds.put(R.id.text_date_to, 4);
        sViewsWithIds.put(R.id.legend_preset, 5);
        sViewsWithIds.put(R.id.legend_layout, 6);
        sViewsWithIds.put(R.id.calendar_view, 7);
        sViewsWithIds.put(R.id.button_done, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetDatePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length, slots 0 to 8, with the root LinearLayout at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BottomSheetDatePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the superclass parameters, so slot 1 (button_all) leads and slot
        // 8 follows it. Legend slots 6 and 5 become CalendarDayLegendBinding and
        // CalendarPresetLegendBinding, or null when empty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.kizitonwose.calendarview.CalendarView) bindings[7]
            , bindings[6] != null ? CalendarDayLegendBinding.bind((View) bindings[6]) : null
            , bindings[5] != null ? CalendarPresetLegendBinding.bind((View) bindings[5]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag from the layout; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The flag swap under the lock keeps a concurrent invalidateAll from being lost; the copy
        // goes unused.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
