/*
 * Holds a page of categories with paging counts; every field is nullable.
 */
package com.jaltato.customer.api.responses

import com.jaltato.customer.data.model.Category

data class GetCategoriesResponse(
    val data: ArrayList<Category>?,
    val totalRecordNo: Int?,
    val total: Int?,
    val page: Int?
)
