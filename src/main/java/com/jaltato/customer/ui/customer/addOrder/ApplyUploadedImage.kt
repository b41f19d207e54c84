/*
 * Writes the server's returned file URL onto the most recently added image, redraws that thumbnail
 * in the adapter, then reveals the thumbnail strip.
 */
package com.jaltato.customer.ui.customer.addOrder

import android.view.View

import com.jaltato.customer.api.responses.UploadImageResponse
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter

import retrofit2.Response

internal suspend fun AddOrderActivity.applyUploadedImage(response: Response<UploadImageResponse>) {

    // The list must be non-empty, because the upload is always matched to its last entry.
    val image = loadedImagesList[loadedImagesList.size - 1]
    image.imageUrl = response.body()?.fileUrl
    val adapter = binding.rvThumbnails.adapter as ThumbnailsAdapter
    adapter.updateItem(loadedImagesList.size - 1)
    binding.containerThumbnails.visibility = View.VISIBLE
}
