/*
 * Pairs an optional signature URL with optional delivery proof attachments, both defaulting to
 * null.
 */
package com.jaltato.customer.api.responses

import com.jaltato.customer.data.model.DeliveryProof

data class GetPackageAttachmentsResponse (
    val signatureURL:String? = null,
    val deliveryProofAttachmentList:List<DeliveryProof>? = null
)
