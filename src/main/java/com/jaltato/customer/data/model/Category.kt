/*
 * Holds category fields, every one nullable, with no defaults or behaviour.
 */
package com.jaltato.customer.data.model

data class Category(
    val createdDate: String?,
    val id: Int?,
    val companyId: Int?,
    val name: String?,
    val arabicName: String?,
    val isDeleted: Boolean?
)
