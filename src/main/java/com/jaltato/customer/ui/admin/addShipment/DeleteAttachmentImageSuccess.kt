/*
 * Applies a successful image deletion: removes index position from the fragment's list and
 * thumbnail adapter, hides the container when none remain, then shows success.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.view.View

import com.jaltato.customer.R
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter
import com.jaltato.customer.utils.Helper

class DeleteAttachmentImageSuccess(private val fragment: AdminAddShipmentFragment, private val position: Int) {
    fun run() {
        // Both removals use the same index, so the list and the adapter must stay aligned.
        fragment.loadedImagesList.removeAt(position)
        val thumbAdapter = fragment.binding.rvThumbnails.adapter as ThumbnailsAdapter
        thumbAdapter.deleteItem(position)
        if (fragment.loadedImagesList.isEmpty()) fragment.binding.containerThumbnails.visibility =
            View.GONE
        Helper.showSuccessMessage(fragment.context, fragment.getString(R.string.operation_completed_successfully))
    }
}
