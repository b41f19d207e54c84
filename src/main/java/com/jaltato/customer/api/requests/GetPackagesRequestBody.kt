/*
 * Carries optional status and search-query filters for a package request; searchPhrase's backing
 * field is transient, so serializers that skip transient fields leave it out.
 */
package com.jaltato.customer.api.requests

import com.jaltato.customer.data.model.SearchQuery

import java.util.ArrayList

data class GetPackagesRequestBody (
    var statuses: ArrayList<String>? = null,
    var searchQueryList: ArrayList<SearchQuery>? = null,
    @Transient var searchPhrase: String? = null
)
