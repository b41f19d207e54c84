/*
 * Removes the attachment at position from both the loaded list and the thumbnail adapter, hides
 * the thumbnail strip once nothing is left, and confirms with a success message.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.view.View

import com.jaltato.customer.R
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter
import com.jaltato.customer.utils.Helper

suspend fun AddShipmentFragment.deleteAttachmentSuccess(position: Int) {

    // Both removals use the same index, so the list and the adapter must stay in the same order.
    loadedImagesList.removeAt(position)
    (binding.rvThumbnails.adapter as ThumbnailsAdapter).deleteItem(position)

    if (loadedImagesList.isEmpty()) {
        binding.containerThumbnails.visibility = View.GONE
    }

    Helper.showSuccessMessage(
        context,
        getString(R.string.operation_completed_successfully)
    )
}
