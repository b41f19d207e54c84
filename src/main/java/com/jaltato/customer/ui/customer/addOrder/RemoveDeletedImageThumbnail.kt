package com.jaltato.customer.ui.customer.addOrder

import android.content.Context
import android.view.View

import com.jaltato.customer.R
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter
import com.jaltato.customer.utils.Helper

// The activity's context is protected in its base class, so callers pass it in.
internal fun AddOrderActivity.removeDeletedImageThumbnail(context: Context?, position: Int) {
    // The position must be valid in both the list and the adapter, or removal throws.
    loadedImagesList.removeAt(position)
    val adapter = binding.rvThumbnails.adapter as ThumbnailsAdapter
    adapter.deleteItem(position)
    // The thumbnail strip is hidden only after its last image is removed.
    if (loadedImagesList.isEmpty()) binding.containerThumbnails.visibility = View.GONE
    Helper.showSuccessMessage(context, getString(R.string.operation_completed_successfully))
}
