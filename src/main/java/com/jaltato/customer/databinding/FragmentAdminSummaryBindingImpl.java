/*
 * Binds a fixed dashboard screen: it maps the inflated view tree into 42 slots, passes the named
 * views and 22 included item bindings to the superclass, and sets static titles, text colors and
 * backgrounds on those items. Control runs from the constructor to invalidateAll, then
 * requestRebind, then executeBindings, where one dirty bit (0x400000) gates the static writes and
 * each child then runs its own pending bindings. Child change callbacks in onFieldChange map each
 * child to one of bits 0 to 21. After field initialization, every read and write of mDirtyFlags
 * happens under the instance lock, so a bit set by a handler is never lost between the snapshot
 * and the reset in executeBindings.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

/**
 * Treats the 22 included item bindings as contained children of one root LinearLayout. All
 * per-item display state lives in those children, and this class keeps only the container views
 * and its dirty bits.
 */
public class FragmentAdminSummaryBindingImpl extends FragmentAdminSummaryBinding {

    /**
     * Tells mapBindings which container slot each included layout sits under and which slot
     * receives its binding object. It is shared by all instances and filled once in the static
     * block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views reached by id rather than by tag or include. mapBindings
     * uses it to place those views in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 42 here must equal the slot count passed to mapBindings in the public constructor.
        // All slots 0 to 41 are used: 0 to 10 for containers, 11 and 34 to 41 for id views, and 12
        // to 33 for includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // Container slot 1 gets two entry layouts whose bindings land in slots 12 and 13. The
        // name, slot and layout arrays are parallel: index 0 of each describes the first include
        // and index 1 the second, so their lengths must match.
        sIncludes.setIncludes(1, 
            new String[] {"item_dashboard_entry", "item_dashboard_entry"},
            new int[] {12, 13},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_entry,
                com.jaltato.customer.R.layout.item_dashboard_entry});
        // Same shape for container 2, which yields the entry bindings the constructor reads from
        // slots 14 and 15.
        sIncludes.setIncludes(2, 
            new String[] {"item_dashboard_entry", "item_dashboard_entry"},
            new int[] {14, 15},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_entry,
                com.jaltato.customer.R.layout.item_dashboard_entry});
        // Container 3 holds three subentry includes in slots 16, 17 and 18, and each becomes its
        // own ItemDashboardSubentryBinding argument.
        sIncludes.setIncludes(3, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {16, 17, 18},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_subentry,
                com.jaltato.customer.R.layout.item_dashboard_subentry,
                com.jaltato.customer.R.layout.item_dashboard_subentry});
        // Container 4 holds only two subentries (19 and 20), so the subentry slots run from 16 to
        // 26 without gaps across containers 3 to 6.
        sIncludes.setIncludes(4, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {19, 20},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_subentry,
                com.jaltato.customer.R.layout.item_dashboard_subentry});
        // Container 5 holds slots 21, 22 and 23. The constructor passes them to the superclass in
        // a different order than their slot numbers, so position in the argument list, not slot
        // order, decides which field each one fills.
        sIncludes.setIncludes(5, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {21, 22, 23},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_subentry,
                com.jaltato.customer.R.layout.item_dashboard_subentry,
                com.jaltato.customer.R.layout.item_dashboard_subentry});
        sIncludes.setIncludes(6, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {24, 25, 26},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_subentry,
                com.jaltato.customer.R.layout.item_dashboard_subentry,
                com.jaltato.customer.R.layout.item_dashboard_subentry});
        // From container 7 on, the large subentry layout is used. Containers 7, 8 and 9 each hold
        // two, giving slots 27 to 32.
        sIncludes.setIncludes(7, 
            new String[] {"item_dashboard_large_subentry", "item_dashboard_large_subentry"},
            new int[] {27, 28},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_large_subentry,
                com.jaltato.customer.R.layout.item_dashboard_large_subentry});
        sIncludes.setIncludes(8, 
            new String[] {"item_dashboard_large_subentry", "item_dashboard_large_subentry"},
            new int[] {29, 30},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_large_subentry,
                com.jaltato.customer.R.layout.item_dashboard_large_subentry});
        sIncludes.setIncludes(9, 
            new String[] {"item_dashboard_large_subentry", "item_dashboard_large_subentry"},
            new int[] {31, 32},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_large_subentry,
                com.jaltato.customer.R.layout.item_dashboard_large_subentry});
        // Container 10 has a single include, slot 33. This closes the include range at 22 slots
        // (12 to 33), matching the 22 children registered in the constructor.
        sIncludes.setIncludes(10, 
            new String[] {"item_dashboard_large_subentry"},
            new int[] {33},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_large_subentry});
        // Only views that carry an id and need a typed field are listed. Their slots (11 and 34 to
        // 41) sit outside the include and container ranges, so no two entries collide.
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar sits in slot 11 as a plain View. The constructor wraps it with
        // ToolbarMainBinding.bind only when that slot is non-null.
        sViewsWithIds.put(R.id.toolbar_main, 11);
        sViewsWithIds.put(R.id.text_total_shipments_count, 34);
        // Slot 35 is cast to LinearLayout in the constructor, so the view with this id must be a
        // LinearLayout in the layout or construction throws ClassCastException.
        sViewsWithIds.put(R.id.button_date_filter, 35);
        sViewsWithIds.put(R.id.container_cod_values, 36);
        sViewsWithIds.put(R.id.progress_bar_service_level, 37);
        sViewsWithIds.put(R.id.text_service_level_percentage, 38);
        sViewsWithIds.put(R.id.container_bottom_cod_values, 39);
        // Slot 40 is cast to the hellocharts PieChartView, so this id must belong to a view of
        // that type.
        sViewsWithIds.put(R.id.chart, 40);
        sViewsWithIds.put(R.id.text_chart_total_shipments_count, 41);
    }
    /**
     * Slot 0 is the root container. Its tag is cleared after mapping, but nothing else in this
     * class writes to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 9 are the containers that sIncludes names as parents of the included items. They
     * are kept so their tags can be cleared after mapping.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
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
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks the root view once and fills a 42-slot array from tags, sIncludes and
     * sViewsWithIds. The private constructor then reads typed views out of that array.
     */
    public FragmentAdminSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast below assumes the slot layout set up in the static block. A layout whose view
     * types differ from these casts makes construction fail.
     */
    private FragmentAdminSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 22 is the number of observable local fields, matching localFieldId 0 to 21 in
        // onFieldChange. The argument order must follow the superclass constructor, so slot 35
        // (button_date_filter) comes first as a LinearLayout and slot 40 second as the chart.
        super(bindingComponent, root, 22
            , (android.widget.LinearLayout) bindings[35]
            , (lecho.lib.hellocharts.view.PieChartView) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[10]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[26]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[22]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[16]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[24]
            , (com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) bindings[32]
            , (com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) bindings[30]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[17]
            , (com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) bindings[33]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[18]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[21]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[14]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[15]
            , (com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) bindings[31]
            , (com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) bindings[29]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[12]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[13]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[23]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[19]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[25]
            , (com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) bindings[27]
            , (com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) bindings[28]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[20]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (bindings[11] != null) ? com.jaltato.customer.databinding.ToolbarMainBinding.bind((android.view.View) bindings[11]) : null
            );
        // This view's tag is cleared after mapping, just like the other bound containers below.
        this.containerExportedToThirdParty.setTag(null);
        // Marks each included binding as contained by this one. executeBindings then runs their
        // pending bindings itself through executeBindingsOn, so all 22 children must be registered
        // here before the first bind.
        setContainedBinding(this.dashItemBrought);
        setContainedBinding(this.dashItemBroughtPackages);
        setContainedBinding(this.dashItemCancelledPackages);
        setContainedBinding(this.dashItemCompleted);
        setContainedBinding(this.dashItemCustomersCount);
        setContainedBinding(this.dashItemCustomersDueCod);
        setContainedBinding(this.dashItemDelivered);
        setContainedBinding(this.dashItemExportedToThirdParty);
        setContainedBinding(this.dashItemInCarPackages);
        setContainedBinding(this.dashItemInCarReturned);
        setContainedBinding(this.dashItemInHubPackagesCod);
        setContainedBinding(this.dashItemInHubPackagesCount);
        setContainedBinding(this.dashItemNewCustomersCount);
        setContainedBinding(this.dashItemPackagesCostSum);
        setContainedBinding(this.dashItemPackagesToDeliverCod);
        setContainedBinding(this.dashItemPackagesToDeliverCount);
        setContainedBinding(this.dashItemPendingPickup);
        setContainedBinding(this.dashItemPostponedPackages);
        setContainedBinding(this.dashItemSwapped);
        setContainedBinding(this.dashItemTotalDriverCarriedCod);
        setContainedBinding(this.dashItemTotalPackagesCod);
        setContainedBinding(this.dashItemUncompletedPackages);
        // Slots 0 to 9 are the containers. Each tag is cleared right after its cast, so the views
        // no longer carry mapping markers.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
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
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so a later lookup by root returns this instance
        // instead of mapping the tree again.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 22 and requests a rebind, so the static
        // titles and colors are written in the first pass.
        invalidateAll();
    }

    /**
     * Resets this binding to just the static-values bit and invalidates every child. The next pass
     * then rewrites all titles, colors and backgrounds and rebinds each item.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending child bits 0 to 21 are dropped
                // here. The children are invalidated directly below and rebind through
                // executeBindingsOn anyway.
                mDirtyFlags = 0x400000L;
        }
        dashItemPackagesToDeliverCod.invalidateAll();
        dashItemPackagesToDeliverCount.invalidateAll();
        dashItemInHubPackagesCod.invalidateAll();
        dashItemInHubPackagesCount.invalidateAll();
        dashItemCancelledPackages.invalidateAll();
        dashItemDelivered.invalidateAll();
        dashItemInCarPackages.invalidateAll();
        dashItemPostponedPackages.invalidateAll();
        dashItemUncompletedPackages.invalidateAll();
        dashItemInCarReturned.invalidateAll();
        dashItemBroughtPackages.invalidateAll();
        dashItemPendingPickup.invalidateAll();
        dashItemCompleted.invalidateAll();
        dashItemSwapped.invalidateAll();
        dashItemBrought.invalidateAll();
        dashItemTotalDriverCarriedCod.invalidateAll();
        dashItemTotalPackagesCod.invalidateAll();
        dashItemPackagesCostSum.invalidateAll();
        dashItemCustomersDueCod.invalidateAll();
        dashItemNewCustomersCount.invalidateAll();
        dashItemCustomersCount.invalidateAll();
        dashItemExportedToThirdParty.invalidateAll();
        // Schedules executeBindings; the flags set above decide what that pass does.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any child does. It stops at the
     * first hit, so children after that one are not queried.
     */
    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the lock and before any child, so a set bit answers true
        // without touching the children.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are queried in the same fixed order used by invalidateAll. The order only
        // affects how early the scan stops.
        if (dashItemPackagesToDeliverCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemPackagesToDeliverCount.hasPendingBindings()) {
            return true;
        }
        if (dashItemInHubPackagesCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemInHubPackagesCount.hasPendingBindings()) {
            return true;
        }
        if (dashItemCancelledPackages.hasPendingBindings()) {
            return true;
        }
        if (dashItemDelivered.hasPendingBindings()) {
            return true;
        }
        if (dashItemInCarPackages.hasPendingBindings()) {
            return true;
        }
        if (dashItemPostponedPackages.hasPendingBindings()) {
            return true;
        }
        if (dashItemUncompletedPackages.hasPendingBindings()) {
            return true;
        }
        if (dashItemInCarReturned.hasPendingBindings()) {
            return true;
        }
        if (dashItemBroughtPackages.hasPendingBindings()) {
            return true;
        }
        if (dashItemPendingPickup.hasPendingBindings()) {
            return true;
        }
        if (dashItemCompleted.hasPendingBindings()) {
            return true;
        }
        if (dashItemSwapped.hasPendingBindings()) {
            return true;
        }
        if (dashItemBrought.hasPendingBindings()) {
            return true;
        }
        if (dashItemTotalDriverCarriedCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemTotalPackagesCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemPackagesCostSum.hasPendingBindings()) {
            return true;
        }
        if (dashItemCustomersDueCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemNewCustomersCount.hasPendingBindings()) {
            return true;
        }
        if (dashItemCustomersCount.hasPendingBindings()) {
            return true;
        }
        if (dashItemExportedToThirdParty.hasPendingBindings()) {
            return true;
        }
        // Reached only when all 23 sources, the own flags and the 22 children, are clear.
        return false;
    }

    /**
     * Returns true for every id and stores nothing; no branch depends on variableId or variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }

    /**
     * Passes the owner to the superclass and then to every child, so each item uses the same
     * lifecycle owner as the screen. An item added to the layout must also be added to this list.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dashItemPackagesToDeliverCod.setLifecycleOwner(lifecycleOwner);
        dashItemPackagesToDeliverCount.setLifecycleOwner(lifecycleOwner);
        dashItemInHubPackagesCod.setLifecycleOwner(lifecycleOwner);
        dashItemInHubPackagesCount.setLifecycleOwner(lifecycleOwner);
        dashItemCancelledPackages.setLifecycleOwner(lifecycleOwner);
        dashItemDelivered.setLifecycleOwner(lifecycleOwner);
        dashItemInCarPackages.setLifecycleOwner(lifecycleOwner);
        dashItemPostponedPackages.setLifecycleOwner(lifecycleOwner);
        dashItemUncompletedPackages.setLifecycleOwner(lifecycleOwner);
        dashItemInCarReturned.setLifecycleOwner(lifecycleOwner);
        dashItemBroughtPackages.setLifecycleOwner(lifecycleOwner);
        dashItemPendingPickup.setLifecycleOwner(lifecycleOwner);
        dashItemCompleted.setLifecycleOwner(lifecycleOwner);
        dashItemSwapped.setLifecycleOwner(lifecycleOwner);
        dashItemBrought.setLifecycleOwner(lifecycleOwner);
        dashItemTotalDriverCarriedCod.setLifecycleOwner(lifecycleOwner);
        dashItemTotalPackagesCod.setLifecycleOwner(lifecycleOwner);
        dashItemPackagesCostSum.setLifecycleOwner(lifecycleOwner);
        dashItemCustomersDueCod.setLifecycleOwner(lifecycleOwner);
        dashItemNewCustomersCount.setLifecycleOwner(lifecycleOwner);
        dashItemCustomersCount.setLifecycleOwner(lifecycleOwner);
        dashItemExportedToThirdParty.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to the child it stands for, in line with the 22 passed to the
     * superclass constructor. For example, id 14 calls onChangeDashItemPackagesToDeliverCod, which
     * sets bit 0x4000.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDashItemPostponedPackages((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 1 :
                return onChangeDashItemTotalDriverCarriedCod((com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) object, fieldId);
            case 2 :
                return onChangeDashItemPackagesCostSum((com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) object, fieldId);
            case 3 :
                return onChangeDashItemInHubPackagesCod((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 4 :
                return onChangeDashItemNewCustomersCount((com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) object, fieldId);
            case 5 :
                return onChangeDashItemCompleted((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 6 :
                return onChangeDashItemCustomersDueCod((com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) object, fieldId);
            case 7 :
                return onChangeDashItemDelivered((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 8 :
                return onChangeDashItemTotalPackagesCod((com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) object, fieldId);
            case 9 :
                return onChangeDashItemInCarPackages((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 10 :
                return onChangeDashItemUncompletedPackages((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 11 :
                return onChangeDashItemInCarReturned((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 12 :
                return onChangeDashItemCustomersCount((com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) object, fieldId);
            case 13 :
                return onChangeDashItemPackagesToDeliverCount((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 14 :
                return onChangeDashItemPackagesToDeliverCod((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 15 :
                return onChangeDashItemCancelledPackages((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 16 :
                return onChangeDashItemBrought((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 17 :
                return onChangeDashItemExportedToThirdParty((com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding) object, fieldId);
            case 18 :
                return onChangeDashItemPendingPickup((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 19 :
                return onChangeDashItemSwapped((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 20 :
                return onChangeDashItemBroughtPackages((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 21 :
                return onChangeDashItemInHubPackagesCount((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
        }
        // Any id outside 0 to 21 falls through the switch and returns false, so nothing is marked
        // dirty and no rebind is asked for.
        return false;
    }
    /**
     * Each handler reacts only to BR._all, a change of the whole child binding: it ORs in one bit
     * and returns true to ask for a rebind. Any other fieldId returns false and leaves the flags
     * alone. The bit is 1 shifted left by the local field id, so id 0 sets 0x1.
     */
    private boolean onChangeDashItemPostponedPackages(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemPostponedPackages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets 1 << 1 = 0x2. Following the shift rule keeps each handler's bit distinct from
     * every other handler's bit and from bit 22.
     */
    private boolean onChangeDashItemTotalDriverCarriedCod(com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding DashItemTotalDriverCarriedCod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemPackagesCostSum(com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding DashItemPackagesCostSum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 is an entry binding rather than a subentry, but it uses the same rule: 1 << 3 = 0x8.
     */
    private boolean onChangeDashItemInHubPackagesCod(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemInHubPackagesCod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemNewCustomersCount(com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding DashItemNewCustomersCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemCompleted(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemCompleted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemCustomersDueCod(com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding DashItemCustomersDueCod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemDelivered(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemDelivered, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemTotalPackagesCod(com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding DashItemTotalPackagesCod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemInCarPackages(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemInCarPackages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemUncompletedPackages(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemUncompletedPackages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemInCarReturned(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemInCarReturned, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemCustomersCount(com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding DashItemCustomersCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 gives 1 << 13 = 0x2000, the bit just below its paired COD item at 0x4000.
     */
    private boolean onChangeDashItemPackagesToDeliverCount(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemPackagesToDeliverCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 gives 1 << 14 = 0x4000, the worked case named in onFieldChange.
     */
    private boolean onChangeDashItemPackagesToDeliverCod(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemPackagesToDeliverCod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemCancelledPackages(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemCancelledPackages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemBrought(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemBrought, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemExportedToThirdParty(com.jaltato.customer.databinding.ItemDashboardLargeSubentryBinding DashItemExportedToThirdParty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemPendingPickup(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemPendingPickup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemSwapped(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemSwapped, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemBroughtPackages(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemBroughtPackages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 is the last child and takes 0x200000, one position below the static-values bit
     * 0x400000.
     */
    private boolean onChangeDashItemInHubPackagesCount(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemInHubPackagesCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so a bit set by a handler while this method
     * runs is kept for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 22 triggers the static writes; child bits 0 to 21 change nothing in this block.
        // For example, flags of 0x4000 skip the block but still reach the child calls below.
        if ((dirtyFlags & 0x400000L) != 0) {

            // Colors and strings are looked up from the root view's resources each time this block
            // runs; nothing is cached between passes.
            this.dashItemBrought.setTextColor(getColorFromResource(this.getRoot(), R.color.status_brought));
            this.dashItemBrought.setTitleText(this.getRoot().getResources().getString(R.string.title_partially));
            this.dashItemBroughtPackages.setTextColor(getColorFromResource(this.getRoot(), R.color.status_out_for_delivery));
            this.dashItemBroughtPackages.setTitleText(this.getRoot().getResources().getString(R.string.brought_packages));
            this.dashItemCancelledPackages.setTextColor(getColorFromResource(this.getRoot(), R.color.status_pending_pickup));
            this.dashItemCancelledPackages.setTitleText(this.getRoot().getResources().getString(R.string.cancelled_packages));
            this.dashItemCompleted.setTextColor(getColorFromResource(this.getRoot(), R.color.status_completed));
            this.dashItemCompleted.setTitleText(this.getRoot().getResources().getString(R.string.title_completed));
            // Large subentry items such as this one get only a title. Only the subentry and entry
            // items receive a text color in this block.
            this.dashItemCustomersCount.setTitleText(this.getRoot().getResources().getString(R.string.customers_number));
            this.dashItemCustomersDueCod.setTitleText(this.getRoot().getResources().getString(R.string.customers_due_cod));
            this.dashItemDelivered.setTextColor(getColorFromResource(this.getRoot(), R.color.status_delivered));
            this.dashItemDelivered.setTitleText(this.getRoot().getResources().getString(R.string.title_delivered));
            this.dashItemExportedToThirdParty.setTitleText(this.getRoot().getResources().getString(R.string.exported_to_third_party));
            this.dashItemInCarPackages.setTextColor(getColorFromResource(this.getRoot(), R.color.status_submitted));
            this.dashItemInCarPackages.setTitleText(this.getRoot().getResources().getString(R.string.in_car_packages));
            this.dashItemInCarReturned.setTextColor(getColorFromResource(this.getRoot(), R.color.status_ready_for_dispatch));
            this.dashItemInCarReturned.setTitleText(this.getRoot().getResources().getString(R.string.in_car_returned_packages));
            // The four entry items also get a background drawable loaded through
            // AppCompatResources. They pair up, with each COD item on the left drawable and each
            // count item on the right.
            this.dashItemInHubPackagesCod.setBackgroundSrc(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.background_dashboard_item_left));
            // Entry items use the platform white color rather than an app color, unlike the
            // subentries, whose colors come from the status palette.
            this.dashItemInHubPackagesCod.setTextColor(getColorFromResource(this.getRoot(), android.R.color.white));
            this.dashItemInHubPackagesCod.setTitleText(this.getRoot().getResources().getString(R.string.in_hub_packages_cod));
            this.dashItemInHubPackagesCount.setBackgroundSrc(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.background_dashboard_item_right));
            this.dashItemInHubPackagesCount.setTextColor(getColorFromResource(this.getRoot(), android.R.color.white));
            this.dashItemInHubPackagesCount.setTitleText(this.getRoot().getResources().getString(R.string.in_hub_packages_count));
            this.dashItemNewCustomersCount.setTitleText(this.getRoot().getResources().getString(R.string.new_customers_number));
            this.dashItemPackagesCostSum.setTitleText(this.getRoot().getResources().getString(R.string.delivery_profit));
            this.dashItemPackagesToDeliverCod.setBackgroundSrc(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.background_dashboard_item_left));
            this.dashItemPackagesToDeliverCod.setTextColor(getColorFromResource(this.getRoot(), android.R.color.white));
            this.dashItemPackagesToDeliverCod.setTitleText(this.getRoot().getResources().getString(R.string.packages_to_deliver_cod));
            this.dashItemPackagesToDeliverCount.setBackgroundSrc(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.background_dashboard_item_right));
            this.dashItemPackagesToDeliverCount.setTextColor(getColorFromResource(this.getRoot(), android.R.color.white));
            this.dashItemPackagesToDeliverCount.setTitleText(this.getRoot().getResources().getString(R.string.packages_to_deliver_count));
            this.dashItemPendingPickup.setTextColor(getColorFromResource(this.getRoot(), R.color.status_pending_return));
            this.dashItemPendingPickup.setTitleText(this.getRoot().getResources().getString(R.string.pending_pickup));
            this.dashItemPostponedPackages.setTextColor(getColorFromResource(this.getRoot(), R.color.status_in_hub));
            this.dashItemPostponedPackages.setTitleText(this.getRoot().getResources().getString(R.string.postponed_packages));
            this.dashItemSwapped.setTextColor(getColorFromResource(this.getRoot(), R.color.status_swapped));
            this.dashItemSwapped.setTitleText(this.getRoot().getResources().getString(R.string.title_swapped));
            this.dashItemTotalDriverCarriedCod.setTitleText(this.getRoot().getResources().getString(R.string.total_driver_carried_cod));
            this.dashItemTotalPackagesCod.setTitleText(this.getRoot().getResources().getString(R.string.total_packages_cod));
            this.dashItemUncompletedPackages.setTextColor(getColorFromResource(this.getRoot(), R.color.status_failed));
            this.dashItemUncompletedPackages.setTitleText(this.getRoot().getResources().getString(R.string.uncompleted_packages));
        }
        // Each child runs its pending bindings after the values above are set on it, so the new
        // titles and colors reach its views in this same pass. The order among the children has no
        // effect here, since they share no state in this class.
        executeBindingsOn(dashItemPackagesToDeliverCod);
        executeBindingsOn(dashItemPackagesToDeliverCount);
        executeBindingsOn(dashItemInHubPackagesCod);
        executeBindingsOn(dashItemInHubPackagesCount);
        executeBindingsOn(dashItemCancelledPackages);
        executeBindingsOn(dashItemDelivered);
        executeBindingsOn(dashItemInCarPackages);
        executeBindingsOn(dashItemPostponedPackages);
        executeBindingsOn(dashItemUncompletedPackages);
        executeBindingsOn(dashItemInCarReturned);
        executeBindingsOn(dashItemBroughtPackages);
        executeBindingsOn(dashItemPendingPickup);
        executeBindingsOn(dashItemCompleted);
        executeBindingsOn(dashItemSwapped);
        executeBindingsOn(dashItemBrought);
        executeBindingsOn(dashItemTotalDriverCarriedCod);
        executeBindingsOn(dashItemTotalPackagesCod);
        executeBindingsOn(dashItemPackagesCostSum);
        executeBindingsOn(dashItemCustomersDueCod);
        executeBindingsOn(dashItemNewCustomersCount);
        executeBindingsOn(dashItemCustomersCount);
        // This is the last child. Adding an included item means adding it here and also in
        // invalidateAll, hasPendingBindings, setLifecycleOwner and the constructor.
        executeBindingsOn(dashItemExportedToThirdParty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashItemPostponedPackages
        flag 1 (0x2L): dashItemTotalDriverCarriedCod
        flag 2 (0x4L): dashItemPackagesCostSum
        flag 3 (0x8L): dashItemInHubPackagesCod
        flag 4 (0x10L): dashItemNewCustomersCount
        flag 5 (0x20L): dashItemCompleted
        flag 6 (0x40L): dashItemCustomersDueCod
        flag 7 (0x80L): dashItemDelivered
        flag 8 (0x100L): dashItemTotalPackagesCod
        flag 9 (0x200L): dashItemInCarPackages
        flag 10 (0x400L): dashItemUncompletedPackages
        flag 11 (0x800L): dashItemInCarReturned
        flag 12 (0x1000L): dashItemCustomersCount
        flag 13 (0x2000L): dashItemPackagesToDeliverCount
        flag 14 (0x4000L): dashItemPackagesToDeliverCod
        flag 15 (0x8000L): dashItemCancelledPackages
        flag 16 (0x10000L): dashItemBrought
        flag 17 (0x20000L): dashItemExportedToThirdParty
        flag 18 (0x40000L): dashItemPendingPickup
        flag 19 (0x80000L): dashItemSwapped
        flag 20 (0x100000L): dashItemBroughtPackages
        flag 21 (0x200000L): dashItemInHubPackagesCount
        flag 22 (0x400000L): null
    flag mapping end*/
}
