/*
 * Turns a categories response into a lookup list and shows it in the sign-up category dropdown's
 * recycler, which it returns.
 */
package com.jaltato.customer.ui.customer.signUp

import androidx.annotation.UiThread
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.api.responses.GetCategoriesResponse
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.DropdownListRecycler

@UiThread
suspend fun SignUpActivity.callGetCategoriesSetupList(data: GetCategoriesResponse): DropdownListRecycler {
    // Kept on the activity and also handed to the adapter below.
    categoriesList = Helper.getCategoriesLookup(data.data)
    val rvDropdownList = binding.dropdownCategory.rvDropdownList
    // A vertical linear layout shows one category per row.
    rvDropdownList.layoutManager = LinearLayoutManager(this)
    rvDropdownList.adapter = DropdownListAdapter(
        categoriesList, this, DropdownTag.CATEGORIES)
    return rvDropdownList
}
