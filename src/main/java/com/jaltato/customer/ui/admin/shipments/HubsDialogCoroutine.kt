/*
 * Opens the admin dialog for changing package status. It is built from the fragment's context, the
 * response's hubs (an empty list when hubs is null), the given packages and the fragment itself.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.api.responses.GetHubsResponse
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.ui.shared.dialogs.AdminChangePackageStatusDialog

class HubsDialogCoroutine(
    private val fragment: AdminShipmentsFragment,
    private val response: GetHubsResponse,
    private val pkgs: List<Package?>
) {

    suspend fun run() {
        val dialog = AdminChangePackageStatusDialog(
            fragment.requireContext(),
            response.hubs.orEmpty().toMutableList(),
            pkgs,
            fragment
        )
        dialog.showDialog()
    }
}
