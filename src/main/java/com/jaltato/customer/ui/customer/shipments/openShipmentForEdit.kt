/*
 * Opens a shipment for editing. It saves the package to shared preferences, then swaps the
 * add-shipment screen into the shipments container, passing it the list position.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.ui.customer.addShipment.AddShipmentFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper

fun openShipmentForEdit(
    data: Package,
    fragment: ShipmentsFragment,
    adapterPosition: Int
) {
    // save shipment in shared preferences
    SharedPreferenceWrapper.saveShipmentForEdit(data)
    // requireActivity throws if the fragment is detached, and the cast below throws unless the
    // host is MainActivity; the back stack entry lets Back return to the list.
    fragment.requireActivity().supportFragmentManager
        .beginTransaction()
        .replace(R.id.shipments_fragment_container, AddShipmentFragment.newInstance(adapterPosition))
        // Add this transaction to the back stack
        .addToBackStack(null)
        .commit()

    (fragment.requireActivity() as MainActivity).bottomNavForEdit(false)
}
