/*
 * Plain value holder pairing an integer id with an optional payment type and payment type name.
 */
package com.jaltato.customer.data.model

data class CodCollectionMethod(
    val id:Int,
    val paymentType:String?,
    val paymentTypeName:String?
)
