/*
 * Prepares the service-type dropdown. It reveals both vehicle-type containers and shows the
 * current service selection in its field. It then binds the fragment's serviceTypesListDynamic to
 * the dropdown recycler and returns that recycler to the caller.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.DropdownListRecycler
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener

class SetupServiceTypesDropdownAction(var fragment: AddShipmentFragment) {
    operator fun invoke(): DropdownListRecycler {
        fragment.binding.containerVehicleType.visibility = View.VISIBLE
        fragment.binding.containerVehicleTypeDropdown.visibility = View.VISIBLE

        // When selectedServiceType is null, setText receives null and the field is left empty.
        fragment.binding.etServiceTypes.editText.setText(fragment.selectedServiceType?.value)
        fragment.binding.etServiceTypes.editText.inputType = InputType.TYPE_NULL

        val rv = fragment.binding.dropdownServiceType.rvDropdownList

        rv.apply {
            layoutManager = LinearLayoutManager(context)
            // The fragment must implement OnDropDownItemClickListener or this cast throws. The
            // SERVICE_TYPES tag lets its shared click handler tell this list's items apart.
            adapter = DropdownListAdapter(
                fragment.serviceTypesListDynamic,
                fragment as OnDropDownItemClickListener,
                DropdownTag.SERVICE_TYPES)
        }
        return rv
    }
}
