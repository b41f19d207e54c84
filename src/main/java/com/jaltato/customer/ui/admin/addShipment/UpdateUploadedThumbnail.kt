/*
 * After an image upload, stores the returned file URL on the newest thumbnail and refreshes that
 * row so the thumbnail strip shows it.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.view.View

import com.jaltato.customer.api.responses.UploadImageResponse
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter

import retrofit2.Response

internal fun AdminAddShipmentFragment.updateUploadedThumbnail(response: Response<UploadImageResponse>) {

    // Update thumbnail item.
    loadedImagesList[loadedImagesList.size - 1].imageUrl = response.body()?.fileUrl

    val rvAdapter = binding.rvThumbnails.adapter as ThumbnailsAdapter
    // Only the last position is refreshed, the item just given its URL.
    rvAdapter.updateItem(loadedImagesList.size - 1)

    binding.containerThumbnails.visibility = View.VISIBLE
}
