/*
 * Shows a success message, then either rebuilds the fragment for another entry or leaves the
 * screen. Leaving requires AdminMainActivity as host, because of an unchecked cast. It restores
 * bottom navigation and hides the wait dialog first.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.utils.Helper

internal class ShowEditShipmentSuccess(
    private val fragment: AdminAddShipmentFragment,
    private val msg: String
) {
    fun run() {
        Helper.showSuccessMessage(fragment.requireContext(), msg)
        if (fragment.binding.switchAddOtherPackage.isChecked) {
            fragment.recreateFragment()
        } else {
            (fragment.requireActivity() as AdminMainActivity).bottomNavForEdit(true)
            fragment.hideWaitDialog()
            // If the back stack has no entries, the app falls back to the activity's back
            // dispatcher.
            if (fragment.parentFragmentManager.backStackEntryCount > 0) {
                fragment.parentFragmentManager.popBackStack()
            } else {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
