/*
 * Gives typed access to every view of the calculator screen layout, so callers read public final
 * fields instead of looking views up by id. Every inflate and bind factory passes
 * R.layout.activity_calculator to the data binding library, which creates the concrete subclass.
 * That subclass locates each view and hands it to the protected constructor, which stores it in
 * the matching field. The included layouts (toolbarMain and the six dropdown bindings) are
 * nullable because the subclass passes null when their view is absent. Every other view field is
 * marked non-null.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

/**
 * Abstract so that instances only come from the static factories, which return the concrete
 * subclass chosen for this layout.
 */
public abstract class ActivityCalculatorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout borderPackageHeight;
    @NonNull
    public final LinearLayout borderPackageLength;
    @NonNull
    public final LinearLayout borderPackageWidth;
    @NonNull
    public final Button buttonCalculate;
    @NonNull
    public final View buttonParcelTypeDropdown;
    @NonNull
    public final View buttonServiceTypeDropdown;
    @NonNull
    public final View buttonShipmentTypeDropdown;
    @NonNull
    public final View buttonVehicleTypeDropdown;
    @NonNull
    public final RelativeLayout containerPackageHeight;
    @NonNull
    public final RelativeLayout containerPackageLength;
    @NonNull
    public final RelativeLayout containerPackageWidth;
    @NonNull
    public final LinearLayout containerServiceType;
    @NonNull
    public final LinearLayout containerVehicleType;
    @NonNull
    public final LinearLayout containerVolumetricWeight;
    @NonNull
    public final TextView currency;
    /**
     * Holds a nested binding for an included dropdown layout rather than a raw view. It is null
     * when the included view was not found in the inflated tree, so callers must check before use;
     * the same holds for the other dropdown fields.
     */
    @Nullable
    public final DropdownListComponentBinding dropdownFrom;
    @Nullable
    public final DropdownListComponentBinding dropdownParcelType;
    @Nullable
    public final DropdownListComponentBinding dropdownServiceType;
    @Nullable
    public final DropdownListComponentBinding dropdownShipmentType;
    @Nullable
    public final DropdownListComponentBinding dropdownTo;
    @Nullable
    public final DropdownListComponentBinding dropdownVehicleType;
    @NonNull
    public final OutlinedFormEditText etFrom;
    @NonNull
    public final EditText etPackageHeight;
    @NonNull
    public final EditText etPackageLength;
    @NonNull
    public final EditText etPackageWidth;
    @NonNull
    public final OutlinedFormEditText etParcelType;
    @NonNull
    public final OutlinedFormEditText etServiceType;
    @NonNull
    public final OutlinedFormEditText etShipmentType;
    @NonNull
    public final OutlinedFormEditText etTo;
    @NonNull
    public final EditText etValue;
    @NonNull
    public final OutlinedFormEditText etVehicleType;
    @NonNull
    public final OutlinedFormEditText etWeight;
    @NonNull
    public final TextView textPackageHeightText;
    @NonNull
    public final TextView textPackageLengthText;
    @NonNull
    public final TextView textPackageWidthText;
    /**
     * Nested binding for the included toolbar. It is null when the toolbar view is missing from
     * the tree.
     */
    @Nullable
    public final ToolbarMainBinding toolbarMain;
    @NonNull
    public final TextView tvVolumetricWeight;

    /**
     * Called only by the concrete subclass, which casts each located view and passes it here
     * positionally. The parameter order therefore has to stay in step with that subclass.
     * Reordering two parameters of the same type, for example the three package EditTexts, would
     * still compile but would wire the wrong view into each field. _localFieldCount is the number
     * of observable fields the binding tracks.
     */
    protected ActivityCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout borderPackageHeight, LinearLayout borderPackageLength,
            LinearLayout borderPackageWidth, Button buttonCalculate, View buttonParcelTypeDropdown,
            View buttonServiceTypeDropdown, View buttonShipmentTypeDropdown,
            View buttonVehicleTypeDropdown, RelativeLayout containerPackageHeight,
            RelativeLayout containerPackageLength, RelativeLayout containerPackageWidth,
            LinearLayout containerServiceType, LinearLayout containerVehicleType,
            LinearLayout containerVolumetricWeight, TextView currency,
            DropdownListComponentBinding dropdownFrom,
            DropdownListComponentBinding dropdownParcelType,
            DropdownListComponentBinding dropdownServiceType,
            DropdownListComponentBinding dropdownShipmentType,
            DropdownListComponentBinding dropdownTo,
            DropdownListComponentBinding dropdownVehicleType, OutlinedFormEditText etFrom,
            EditText etPackageHeight, EditText etPackageLength, EditText etPackageWidth,
            OutlinedFormEditText etParcelType, OutlinedFormEditText etServiceType,
            OutlinedFormEditText etShipmentType, OutlinedFormEditText etTo, EditText etValue,
            OutlinedFormEditText etVehicleType, OutlinedFormEditText etWeight,
            TextView textPackageHeightText, TextView textPackageLengthText,
            TextView textPackageWidthText, ToolbarMainBinding toolbarMain,
            TextView tvVolumetricWeight) {
        // Must run before the field assignments, as Java requires; it registers the root view and
        // component with ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.borderPackageHeight = borderPackageHeight;
        this.borderPackageLength = borderPackageLength;
        this.borderPackageWidth = borderPackageWidth;
        this.buttonCalculate = buttonCalculate;
        this.buttonParcelTypeDropdown = buttonParcelTypeDropdown;
        this.buttonServiceTypeDropdown = buttonServiceTypeDropdown;
        this.buttonShipmentTypeDropdown = buttonShipmentTypeDropdown;
        this.buttonVehicleTypeDropdown = buttonVehicleTypeDropdown;
        this.containerPackageHeight = containerPackageHeight;
        this.containerPackageLength = containerPackageLength;
        this.containerPackageWidth = containerPackageWidth;
        this.containerServiceType = containerServiceType;
        this.containerVehicleType = containerVehicleType;
        this.containerVolumetricWeight = containerVolumetricWeight;
        this.currency = currency;
        this.dropdownFrom = dropdownFrom;
        this.dropdownParcelType = dropdownParcelType;
        this.dropdownServiceType = dropdownServiceType;
        this.dropdownShipmentType = dropdownShipmentType;
        this.dropdownTo = dropdownTo;
        this.dropdownVehicleType = dropdownVehicleType;
        this.etFrom = etFrom;
        this.etPackageHeight = etPackageHeight;
        this.etPackageLength = etPackageLength;
        this.etPackageWidth = etPackageWidth;
        this.etParcelType = etParcelType;
        this.etServiceType = etServiceType;
        this.etShipmentType = etShipmentType;
        this.etTo = etTo;
        this.etValue = etValue;
        this.etVehicleType = etVehicleType;
        this.etWeight = etWeight;
        this.textPackageHeightText = textPackageHeightText;
        this.textPackageLengthText = textPackageLengthText;
        this.textPackageWidthText = textPackageWidthText;
        this.toolbarMain = toolbarMain;
        this.tvVolumetricWeight = tvVolumetricWeight;
    }

    /**
     * Convenience overload that uses the process-wide default binding component. When attachToRoot
     * is true, the inflated layout is added to root.
     */
    @NonNull
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflation with a parent ends here: inflateInternal inflates R.layout.activity_calculator
     * and returns its binding, which is cast to this type. The explicit-component overloads are
     * marked deprecated, so callers should prefer the overloads without a component.
     */
    @NonNull
    @Deprecated
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCalculatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_calculator, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, using the default component. Because no parent is given, layout
     * params that depend on a parent are not applied and the view is not attached anywhere.
     */
    @NonNull
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false means the caller must add the returned root view to
        // a hierarchy itself.
        return (ActivityCalculatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_calculator, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from activity_calculator, for example by
     * setContentView, using the default component.
     */
    public static ActivityCalculatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the inherited bind with this layout's id, so the returned binding covers
        // the calculator layout only.
        return (ActivityCalculatorBinding)bind(component, view, R.layout.activity_calculator);
    }
}
