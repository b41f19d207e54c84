/*
 * Holds one nullable fileUrl string and does not implement Parcelable.
 */
package com.jaltato.customer.api.responses

data class UploadImageResponse(val fileUrl: String?)
