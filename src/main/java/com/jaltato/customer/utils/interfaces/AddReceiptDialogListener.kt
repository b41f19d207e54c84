/*
 * Receipt callbacks: submit a request body, capture or load an image, or delete one by position.
 */
package com.jaltato.customer.utils.interfaces

import com.jaltato.customer.api.requests.AddReceiptRequestBody

interface AddReceiptDialogListener {
    fun onReceiptAdded(addReceiptRequestBody: AddReceiptRequestBody)
    fun onCaptureImage()
    fun onLoadImage()
    fun onDeleteImage(position: Int)
}
