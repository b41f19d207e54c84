package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.api.responses.GetPackagesResponse

/**
 * Appends the loaded page to allPackagesList and shows the whole list; the adapter's update
 * replaces its rows.
 */
internal fun onPackagesLoaded(fragment: ShipmentsFragment, response: GetPackagesResponse) {
    fragment.packagesList = response.pkgs
    if (fragment.allPackagesList == null) fragment.allPackagesList = ArrayList()
    fragment.allPackagesList!!.addAll(response.pkgs)
    (fragment.binding.rvShipments.adapter as ShipmentsListAdapter).update(fragment.allPackagesList!!)
}
