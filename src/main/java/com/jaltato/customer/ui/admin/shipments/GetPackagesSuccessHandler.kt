/*
 * Appends the fetched packages to the shipments list adapter and skips the update when the
 * fragment's binding is null.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.api.responses.GetAdminPackagesResponse

internal class GetPackagesSuccessHandler(val fragment: AdminShipmentsFragment, val data: GetAdminPackagesResponse) {
    fun handle() {
        fragment._binding?.let {
            (it.rvShipments.adapter as AdminShipmentsListAdapter).update(data.pkgs)
        }
    }
}
