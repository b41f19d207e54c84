package com.jaltato.customer.ui.bottomSheets

import com.jaltato.customer.api.requests.GetAdminPackagesRequestBody

/**
 * Receives the admin package search built by AdminPackageSearchBottomSheet; null clears the search.
 */
interface AdminPackageSearchListener {
    fun onPackageSearch(searchBody: GetAdminPackagesRequestBody?)
}
