/*
 * Attaches an upload's returned file URL to the most recently added image, redraws its thumbnail
 * and reveals the thumbnail strip.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import com.jaltato.customer.api.responses.UploadImageResponse
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter
import retrofit2.Response

internal fun AddShipmentFragment.updateUploadedImage(response: Response<UploadImageResponse>) {
    // Assumes the uploaded image is the last list entry.
    val loadedImage = loadedImagesList.last() as LoadedImage
    loadedImage.imageUrl = response.body()?.fileUrl
    (binding.rvThumbnails.adapter as ThumbnailsAdapter).updateItem(loadedImagesList.lastIndex)
    binding.containerThumbnails.visibility = View.VISIBLE
}
