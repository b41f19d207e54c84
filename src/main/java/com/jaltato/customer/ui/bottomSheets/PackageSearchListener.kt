package com.jaltato.customer.ui.bottomSheets

import com.jaltato.customer.api.requests.GetPackagesRequestBody

/**
 * Receives the customer package search built by CustomerPackageSearchBottomSheet; null clears the
 * search.
 */
interface PackageSearchListener {
    fun onPackageSearch(searchBody: GetPackagesRequestBody?)
}
