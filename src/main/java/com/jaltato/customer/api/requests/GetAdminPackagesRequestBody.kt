/*
 * Carries a search query list; searchPhrase is marked transient, so serializers honoring that skip
 * it.
 */
package com.jaltato.customer.api.requests

import com.jaltato.customer.data.model.SearchQuery

import java.util.ArrayList

data class GetAdminPackagesRequestBody (

    val searchQueryList: ArrayList<SearchQuery>,

    @Transient
    var searchPhrase: String? = null
)
