/*
 * Binds a dashboard summary layout: it maps 40 view slots from the inflated tree, wraps seventeen
 * included item rows as child bindings, and fills those rows with fixed titles, text colours and
 * backgrounds. The public constructor resolves the view array, the private one casts each slot
 * into the superclass fields, registers every child, and ends with invalidateAll so that the first
 * executeBindings applies the fixed values. The shared state is mDirtyFlags, read and written only
 * inside synchronized(this): the onChange handlers and invalidateAll set bits, and executeBindings
 * takes a snapshot, clears it, then applies values and pushes bindings into each child.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

/**
 * Declares no bindable variables of its own; all its work is static resource values plus keeping
 * the seventeen child bindings in step with this one.
 */
public class FragmentSummaryBindingImpl extends FragmentSummaryBinding  {

    /**
     * Describes which slots hold included layouts, keyed by the index of their parent view;
     * mapBindings uses it to bind each include into its own slot of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that carry an id but have no binding expression, so
     * mapBindings can still find and store them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 40 must equal the slot count passed to mapBindings and cover the highest index
        // used below, 39; a larger index would not fit in the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        // Each call lists, for one parent container, the include tags, the slots their child
        // bindings go into, and the layouts to inflate; the three arrays are matched by position,
        // so container 1 places item_dashboard_entry bindings at slots 10 and 11.
        sIncludes.setIncludes(1, 
            new String[] {"item_dashboard_entry", "item_dashboard_entry"},
            new int[] {10, 11},
            new int[] {R.layout.item_dashboard_entry,
                R.layout.item_dashboard_entry});
        sIncludes.setIncludes(2, 
            new String[] {"item_dashboard_entry", "item_dashboard_entry"},
            new int[] {12, 13},
            new int[] {R.layout.item_dashboard_entry,
                R.layout.item_dashboard_entry});
        sIncludes.setIncludes(3, 
            new String[] {"item_dashboard_entry"},
            new int[] {14},
            new int[] {R.layout.item_dashboard_entry});
        // Containers 1 to 3 hold the five entry rows (slots 10 to 14) and containers 4 to 8 hold
        // the twelve subentry rows (slots 15 to 26), giving the seventeen children this class
        // tracks.
        sIncludes.setIncludes(4, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {15, 16, 17},
            new int[] {R.layout.item_dashboard_subentry,
                R.layout.item_dashboard_subentry,
                R.layout.item_dashboard_subentry});
        sIncludes.setIncludes(5, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {18, 19},
            new int[] {R.layout.item_dashboard_subentry,
                R.layout.item_dashboard_subentry});
        sIncludes.setIncludes(6, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {20, 21, 22},
            new int[] {R.layout.item_dashboard_subentry,
                R.layout.item_dashboard_subentry,
                R.layout.item_dashboard_subentry});
        sIncludes.setIncludes(7, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {23, 24, 25},
            new int[] {R.layout.item_dashboard_subentry,
                R.layout.item_dashboard_subentry,
                R.layout.item_dashboard_subentry});
        sIncludes.setIncludes(8, 
            new String[] {"item_dashboard_subentry"},
            new int[] {26},
            new int[] {R.layout.item_dashboard_subentry});
        // Slot 9 and slots 27 to 39 come from this table; for example, the view with id
        // button_date_filter lands in slot 29, which is the first view handed to the superclass
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_main, 9);
        sViewsWithIds.put(R.id.title_shipments_count, 27);
        sViewsWithIds.put(R.id.text_total_shipments_count, 28);
        sViewsWithIds.put(R.id.button_date_filter, 29);
        sViewsWithIds.put(R.id.button_date_type, 30);
        sViewsWithIds.put(R.id.container_ads, 31);
        sViewsWithIds.put(R.id.text_ad, 32);
        sViewsWithIds.put(R.id.view_attachment, 33);
        sViewsWithIds.put(R.id.container_cod_values, 34);
        sViewsWithIds.put(R.id.progress_bar_service_level, 35);
        sViewsWithIds.put(R.id.text_service_level_percentage, 36);
        sViewsWithIds.put(R.id.chart, 37);
        sViewsWithIds.put(R.id.chart_count, 38);
        sViewsWithIds.put(R.id.text_chart_total_shipments_count, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These containers, at slots 0, 1 and 3 to 8, are held only so that their tags can be cleared;
     * the container at slot 2 is passed to the superclass instead.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * Resolves every view and include in the root into a 40-slot array using the two static
     * tables, then hands that array to the private constructor.
     */
    public FragmentSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the type the superclass constructor expects and then prepares the
     * views and children for the first binding pass.
     */
    private FragmentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of local field ids this binding observes, one per child, matching
        // cases 0 to 16 in onFieldChange. The arguments that follow are positional, so their order
        // has to match the superclass constructor rather than slot order; a slot cast to the wrong
        // type fails here with a ClassCastException.
        super(bindingComponent, root, 17
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (lecho.lib.hellocharts.view.PieChartView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[2]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[25]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[22]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[12]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[11]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[14]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[16]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[20]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[10]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[17]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[26]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[23]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[15]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[21]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[18]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[13]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[19]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[24]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (bindings[9] != null) ? com.jaltato.customer.databinding.ToolbarMainBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.TextView) bindings[33]
            );
        // Clearing the tag on a bound view lets the binding framework reuse tags without the
        // layout's placeholder value remaining on the view.
        this.containerFutureCod.setTag(null);
        // Registering each child links it to this binding as its container, so the children are
        // handled through this binding's rebind passes; all seventeen must be registered before
        // invalidateAll runs below.
        setContainedBinding(this.dashItemBrought);
        setContainedBinding(this.dashItemCancelledShipments);
        setContainedBinding(this.dashItemCodAtHand);
        setContainedBinding(this.dashItemCodWithCustomer);
        setContainedBinding(this.dashItemCompletedPackages);
        setContainedBinding(this.dashItemDeliveredShipments);
        setContainedBinding(this.dashItemFailedShipments);
        setContainedBinding(this.dashItemFutureCod);
        setContainedBinding(this.dashItemInProgressShipments);
        setContainedBinding(this.dashItemOutForDelivery);
        setContainedBinding(this.dashItemPartiallyDelivered);
        setContainedBinding(this.dashItemPendingShipments);
        setContainedBinding(this.dashItemPostponedShipments);
        setContainedBinding(this.dashItemProcessedShipments);
        setContainedBinding(this.dashItemReadyCodToDeliver);
        setContainedBinding(this.dashItemReturnedShipments);
        setContainedBinding(this.dashItemSwapped);
        // Slot 0 is the layout root; like the other containers it is kept as a field only to reset
        // its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Attaches this binding to the root view so the root can be mapped back to its binding
        // later.
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first pass, without which the fixed titles
        // and colours would never be applied.
        invalidateAll();
    }

    /**
     * Marks this binding and every child as needing a full rebind and schedules one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces any pending child bits with the single
                // full-rebind bit 0x20000; this is harmless because a full pass also rebinds every
                // child, and it also replaces the all-ones start value on first use.
                mDirtyFlags = 0x20000L;
        }
        // Each child is invalidated on its own so that its own pending state also becomes set, not
        // just this binding's bit.
        dashItemFutureCod.invalidateAll();
        dashItemCodWithCustomer.invalidateAll();
        dashItemCodAtHand.invalidateAll();
        dashItemReadyCodToDeliver.invalidateAll();
        dashItemCompletedPackages.invalidateAll();
        dashItemPendingShipments.invalidateAll();
        dashItemDeliveredShipments.invalidateAll();
        dashItemInProgressShipments.invalidateAll();
        dashItemProcessedShipments.invalidateAll();
        dashItemReturnedShipments.invalidateAll();
        dashItemFailedShipments.invalidateAll();
        dashItemPostponedShipments.invalidateAll();
        dashItemCancelledShipments.invalidateAll();
        dashItemPartiallyDelivered.invalidateAll();
        dashItemSwapped.invalidateAll();
        dashItemBrought.invalidateAll();
        dashItemOutForDelivery.invalidateAll();
        // Queues executeBindings instead of running it at once, so repeated invalidations before
        // the next frame lead to a single pass.
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or if any child still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is done under the lock; the child checks run outside it, since each
        // child guards its own state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in turn and the first pending one ends the search, so the result is
        // true as soon as one child needs binding and false only after all seventeen report
        // nothing.
        if (dashItemFutureCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemCodWithCustomer.hasPendingBindings()) {
            return true;
        }
        if (dashItemCodAtHand.hasPendingBindings()) {
            return true;
        }
        if (dashItemReadyCodToDeliver.hasPendingBindings()) {
            return true;
        }
        if (dashItemCompletedPackages.hasPendingBindings()) {
            return true;
        }
        if (dashItemPendingShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemDeliveredShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemInProgressShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemProcessedShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemReturnedShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemFailedShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemPostponedShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemCancelledShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemPartiallyDelivered.hasPendingBindings()) {
            return true;
        }
        if (dashItemSwapped.hasPendingBindings()) {
            return true;
        }
        if (dashItemBrought.hasPendingBindings()) {
            return true;
        }
        if (dashItemOutForDelivery.hasPendingBindings()) {
            return true;
        }
        // Reached only when the own flags are zero and none of the seventeen children is pending.
        return false;
    }

    /**
     * This binding has no layout variables, so no id is stored and the method reports true
     * whatever the id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The owner is passed to the base first and then to every child, so all seventeen rows follow
     * the same lifecycle for any LiveData they observe.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dashItemFutureCod.setLifecycleOwner(lifecycleOwner);
        dashItemCodWithCustomer.setLifecycleOwner(lifecycleOwner);
        dashItemCodAtHand.setLifecycleOwner(lifecycleOwner);
        dashItemReadyCodToDeliver.setLifecycleOwner(lifecycleOwner);
        dashItemCompletedPackages.setLifecycleOwner(lifecycleOwner);
        dashItemPendingShipments.setLifecycleOwner(lifecycleOwner);
        dashItemDeliveredShipments.setLifecycleOwner(lifecycleOwner);
        dashItemInProgressShipments.setLifecycleOwner(lifecycleOwner);
        dashItemProcessedShipments.setLifecycleOwner(lifecycleOwner);
        dashItemReturnedShipments.setLifecycleOwner(lifecycleOwner);
        dashItemFailedShipments.setLifecycleOwner(lifecycleOwner);
        dashItemPostponedShipments.setLifecycleOwner(lifecycleOwner);
        dashItemCancelledShipments.setLifecycleOwner(lifecycleOwner);
        dashItemPartiallyDelivered.setLifecycleOwner(lifecycleOwner);
        dashItemSwapped.setLifecycleOwner(lifecycleOwner);
        dashItemBrought.setLifecycleOwner(lifecycleOwner);
        dashItemOutForDelivery.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed child reports a change; localFieldId is the slot the child was
     * registered under and fieldId names the property that changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the child's type, entry or subentry, and passes on to the handler for
        // that slot. For example, localFieldId 9 goes to onChangeDashItemCodWithCustomer and can
        // set bit 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeDashItemReturnedShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 1 :
                return onChangeDashItemPartiallyDelivered((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 2 :
                return onChangeDashItemOutForDelivery((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 3 :
                return onChangeDashItemInProgressShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 4 :
                return onChangeDashItemProcessedShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 5 :
                return onChangeDashItemCompletedPackages((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 6 :
                return onChangeDashItemCancelledShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 7 :
                return onChangeDashItemPostponedShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 8 :
                return onChangeDashItemDeliveredShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 9 :
                return onChangeDashItemCodWithCustomer((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 10 :
                return onChangeDashItemPendingShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 11 :
                return onChangeDashItemReadyCodToDeliver((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 12 :
                return onChangeDashItemBrought((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 13 :
                return onChangeDashItemSwapped((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 14 :
                return onChangeDashItemFutureCod((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 15 :
                return onChangeDashItemCodAtHand((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 16 :
                return onChangeDashItemFailedShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
        }
        // Ids outside 0 to 16 are not observed here, so nothing is marked dirty and false is
        // returned.
        return false;
    }
    /**
     * Sets bit 0x1 only when the whole child was invalidated (BR._all); any other property change
     * is left for the child to bind itself and returns false, so no rebind of this binding is
     * requested.
     */
    private boolean onChangeDashItemReturnedShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemReturnedShipments, int fieldId) {
        if (fieldId == BR._all) {
            // The OR keeps bits set by other handlers or by invalidateAll that executeBindings has
            // not yet consumed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern on bit 0x2; it returns true only for BR._all, so this binding is marked dirty
     * only when the child as a whole changed.
     */
    private boolean onChangeDashItemPartiallyDelivered(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemPartiallyDelivered, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 for slot 2; any fieldId other than BR._all leaves the flags untouched.
     */
    private boolean onChangeDashItemOutForDelivery(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemOutForDelivery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 for slot 3, set only on BR._all.
     */
    private boolean onChangeDashItemInProgressShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemInProgressShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 for slot 4, set only on BR._all.
     */
    private boolean onChangeDashItemProcessedShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemProcessedShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 for slot 5; this child is an entry row, not a subentry, and the cast in
     * onFieldChange matches that type.
     */
    private boolean onChangeDashItemCompletedPackages(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemCompletedPackages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 for slot 6, set only on BR._all.
     */
    private boolean onChangeDashItemCancelledShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemCancelledShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 for slot 7, set only on BR._all.
     */
    private boolean onChangeDashItemPostponedShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemPostponedShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 for slot 8, set only on BR._all.
     */
    private boolean onChangeDashItemDeliveredShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemDeliveredShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 for slot 9, an entry row; traced from localFieldId 9 with fieldId BR._all,
     * mDirtyFlags gains 0x200 and true is returned.
     */
    private boolean onChangeDashItemCodWithCustomer(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemCodWithCustomer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 for slot 10, set only on BR._all.
     */
    private boolean onChangeDashItemPendingShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemPendingShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 for slot 11, an entry row, set only on BR._all.
     */
    private boolean onChangeDashItemReadyCodToDeliver(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemReadyCodToDeliver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 for slot 12, set only on BR._all.
     */
    private boolean onChangeDashItemBrought(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemBrought, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 for slot 13, set only on BR._all.
     */
    private boolean onChangeDashItemSwapped(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemSwapped, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 for slot 14, an entry row, set only on BR._all.
     */
    private boolean onChangeDashItemFutureCod(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemFutureCod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 for slot 15, an entry row, set only on BR._all.
     */
    private boolean onChangeDashItemCodAtHand(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemCodAtHand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 for slot 16, the highest child bit; the next bit, 0x20000, is kept for
     * invalidateAll and must not be reused by a new child.
     */
    private boolean onChangeDashItemFailedShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemFailedShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending values: it takes a snapshot of the flags, sets fixed resources when a full
     * rebind was requested, and then runs each child's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a bit set by a handler during this pass is not
        // lost; it stays in mDirtyFlags for the next pass rather than being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit triggers the resource assignments; a snapshot holding only
        // child bits from 0x1 to 0x10000 skips this block and reaches the child passes below,
        // which bring those children up to date.
        if ((dirtyFlags & 0x20000L) != 0) {

            // Colours and strings are looked up through the root view's resources at bind time, so
            // they follow the current configuration, such as theme or locale, each time a full
            // rebind runs.
            this.dashItemBrought.setTextColor(getColorFromResource(getRoot(), R.color.status_brought));
            this.dashItemBrought.setTitleText(getRoot().getResources().getString(R.string.title_brought));
            this.dashItemCancelledShipments.setTextColor(getColorFromResource(getRoot(), R.color.fontDashboardBrown));
            // The left, right and center background drawables are given to the five entry rows;
            // Future COD and COD at hand use left, COD with customer and Ready COD to deliver use
            // right, and Completed packages uses center.
            this.dashItemCodAtHand.setBackgroundSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.background_dashboard_item_left));
            this.dashItemCodAtHand.setTextColor(getColorFromResource(getRoot(), R.color.c19));
            this.dashItemCodAtHand.setTitleText(getRoot().getResources().getString(R.string.title_cod_at_hand));
            this.dashItemCodWithCustomer.setBackgroundSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.background_dashboard_item_right));
            this.dashItemCodWithCustomer.setTextColor(getColorFromResource(getRoot(), R.color.c19));
            this.dashItemCodWithCustomer.setTitleText(getRoot().getResources().getString(R.string.title_cod_with_customer));
            // Completed packages and Future COD get a background and colour here but no title text
            // in this pass.
            this.dashItemCompletedPackages.setBackgroundSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.background_dashboard_item_center));
            this.dashItemCompletedPackages.setTextColor(getColorFromResource(getRoot(), R.color.c19));
            this.dashItemDeliveredShipments.setTextColor(getColorFromResource(getRoot(), R.color.deliveredGreen));
            this.dashItemDeliveredShipments.setTitleText(getRoot().getResources().getString(R.string.title_delivered));
            // Only the delivered, in-progress and pending rows are passed an admin value, and it
            // is false each time.
            this.dashItemDeliveredShipments.setIsAdmin(false);
            // The failed, cancelled and returned rows are given only a text colour in this block.
            this.dashItemFailedShipments.setTextColor(getColorFromResource(getRoot(), R.color.selectedBottomBarItemTint));
            this.dashItemFutureCod.setBackgroundSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.background_dashboard_item_left));
            this.dashItemFutureCod.setTextColor(getColorFromResource(getRoot(), R.color.c19));
            this.dashItemInProgressShipments.setTextColor(getColorFromResource(getRoot(), R.color.borderCircularProfile));
            this.dashItemInProgressShipments.setTitleText(getRoot().getResources().getString(R.string.title_in_progress));
            this.dashItemInProgressShipments.setIsAdmin(false);
            this.dashItemOutForDelivery.setTextColor(getColorFromResource(getRoot(), R.color.status_out_for_delivery_1));
            this.dashItemOutForDelivery.setTitleText(getRoot().getResources().getString(R.string.title_out_for_delivery_1));
            this.dashItemPartiallyDelivered.setTextColor(getColorFromResource(getRoot(), R.color.status_partially_delivered));
            this.dashItemPartiallyDelivered.setTitleText(getRoot().getResources().getString(R.string.title_partially_delivered));
            this.dashItemPendingShipments.setTextColor(getColorFromResource(getRoot(), R.color.fontDashboardTurquoise));
            this.dashItemPendingShipments.setTitleText(getRoot().getResources().getString(R.string.title_pending_shipments));
            this.dashItemPendingShipments.setIsAdmin(false);
            this.dashItemPostponedShipments.setTextColor(getColorFromResource(getRoot(), R.color.fontDashboardBlack));
            this.dashItemPostponedShipments.setTitleText(getRoot().getResources().getString(R.string.title_postponed));
            this.dashItemProcessedShipments.setTextColor(getColorFromResource(getRoot(), R.color.fontCornflowerBlue));
            this.dashItemProcessedShipments.setTitleText(getRoot().getResources().getString(R.string.title_processed));
            this.dashItemReadyCodToDeliver.setBackgroundSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.background_dashboard_item_right));
            this.dashItemReadyCodToDeliver.setTextColor(getColorFromResource(getRoot(), R.color.c19));
            this.dashItemReadyCodToDeliver.setTitleText(getRoot().getResources().getString(R.string.title_ready_cod_to_deliver));
            this.dashItemReturnedShipments.setTextColor(getColorFromResource(getRoot(), R.color.fontDashboardViolet));
            this.dashItemSwapped.setTextColor(getColorFromResource(getRoot(), R.color.status_swapped));
            this.dashItemSwapped.setTitleText(getRoot().getResources().getString(R.string.title_swapped));
        }
        // Each child's pending bindings are executed now, after the setters above, so the values
        // just assigned are drawn in the same pass and not left for a later frame.
        executeBindingsOn(dashItemFutureCod);
        executeBindingsOn(dashItemCodWithCustomer);
        executeBindingsOn(dashItemCodAtHand);
        executeBindingsOn(dashItemReadyCodToDeliver);
        executeBindingsOn(dashItemCompletedPackages);
        executeBindingsOn(dashItemPendingShipments);
        executeBindingsOn(dashItemDeliveredShipments);
        executeBindingsOn(dashItemInProgressShipments);
        executeBindingsOn(dashItemProcessedShipments);
        executeBindingsOn(dashItemReturnedShipments);
        executeBindingsOn(dashItemFailedShipments);
        executeBindingsOn(dashItemPostponedShipments);
        executeBindingsOn(dashItemCancelledShipments);
        executeBindingsOn(dashItemPartiallyDelivered);
        executeBindingsOn(dashItemSwapped);
        executeBindingsOn(dashItemBrought);
        executeBindingsOn(dashItemOutForDelivery);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashItemReturnedShipments
        flag 1 (0x2L): dashItemPartiallyDelivered
        flag 2 (0x4L): dashItemOutForDelivery
        flag 3 (0x8L): dashItemInProgressShipments
        flag 4 (0x10L): dashItemProcessedShipments
        flag 5 (0x20L): dashItemCompletedPackages
        flag 6 (0x40L): dashItemCancelledShipments
        flag 7 (0x80L): dashItemPostponedShipments
        flag 8 (0x100L): dashItemDeliveredShipments
        flag 9 (0x200L): dashItemCodWithCustomer
        flag 10 (0x400L): dashItemPendingShipments
        flag 11 (0x800L): dashItemReadyCodToDeliver
        flag 12 (0x1000L): dashItemBrought
        flag 13 (0x2000L): dashItemSwapped
        flag 14 (0x4000L): dashItemFutureCod
        flag 15 (0x8000L): dashItemCodAtHand
        flag 16 (0x10000L): dashItemFailedShipments
        flag 17 (0x20000L): invalidateAll
    flag mapping end*/
}
