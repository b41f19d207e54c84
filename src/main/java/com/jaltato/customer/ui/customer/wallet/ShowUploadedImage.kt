/*
 * Stores an uploaded file's URL on the last loaded image and shows the dialog's thumbnail row.
 */
package com.jaltato.customer.ui.customer.wallet

import android.view.View
import com.jaltato.customer.api.responses.UploadImageResponse
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter
import retrofit2.Response

internal fun CustomerWalletActivity.showUploadedImage(response: Response<UploadImageResponse>) {
    // With three images, index 2 gets the URL; a null body stores null.
    loadedImagesList[loadedImagesList.size - 1].imageUrl = response.body()?.fileUrl
    (addReceiptDialog?.binding?.rvThumbnails?.adapter as ThumbnailsAdapter)
        .updateItem(loadedImagesList.size - 1)
    addReceiptDialog?.binding?.containerThumbnails?.visibility = View.VISIBLE
}
