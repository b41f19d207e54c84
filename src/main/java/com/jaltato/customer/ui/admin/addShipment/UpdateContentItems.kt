/*
 * Pushes fetched package content into the fragment's content adapter: the raw response data when
 * packageToEdit is null, else a list PackageContent builds from it and that package's contents.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.api.responses.GetPackageContentResponse
import com.jaltato.customer.data.model.PackageContent
import com.jaltato.customer.ui.adapters.PackageContentAdapter

internal class UpdateContentItems(
    private val fragment: DistributorAdminAddShipmentFragment,
    private val response: GetPackageContentResponse
) {
    internal operator fun invoke() {
        // The edit branch drops null entries first and passes an empty list when the package's
        // contents are null.
        if (fragment.packageToEdit == null) {
            (fragment.binding.rvPackageContent.adapter as PackageContentAdapter).updateList(
                response.data
            )
        }
        else {
            (fragment.binding.rvPackageContent.adapter as PackageContentAdapter).updateList(
                PackageContent.fillModifiedPackageContentInfoIntoPackageContentList(ArrayList(response.data.filterNotNull()), fragment.packageToEdit?.packageContents ?: ArrayList())
            )
        }

    }
}
