/*
 * Applies a successful product response to AddOrderActivity. It stores the products and their
 * lookup list, then binds that list to the order-items dropdown. For a new order, it expands the
 * dropdown. When editing an order, it rebuilds selectedProducts from selectedItems one time only
 * and then calls showItems.
 */
package com.jaltato.customer.ui.customer.addOrder

import android.text.InputType
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.api.responses.GetProductsResponse
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import retrofit2.Response

class GetProductsSuccess(
    private val activity: AddOrderActivity,
    private val response: Response<GetProductsResponse>,
) {
    operator fun invoke() {
        activity.products = response.body()!!.data

        // Both the body and its data list are force-unwrapped here, so either one being null
        // throws.
        activity.productsLookupList = Helper.getProductsLookup(response.body()!!.data!!)

        activity.binding.dropdownOrderItems.rvDropdownList.apply {
            // TYPE_NULL keeps the soft keyboard from opening, so the field is not typed into.
            activity.binding.etOrderItems.editText.inputType = InputType.TYPE_NULL
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(
                activity.productsLookupList,
                activity,
                DropdownTag.ADD_ORDER_PRODUCTS
            )
        }

        if (activity.orderToEdit == null) {
            activity.binding.dropdownOrderItems.rvDropdownList.expand(activity.productsLookupList.size)
        } else {
            // The flag limits the rebuild to the first response. Each selected item's productId is
            // matched to a loaded product, and ids with no match are skipped.
            if(!activity.isSelectedProductsSet) {
                activity.selectedProducts.clear()
                activity.selectedItems.forEach { item ->
                    val product = activity.products?.find { it.id == item.productId }
                    if (product != null) {
                        activity.selectedProducts.add(product)
                    }
                }
                activity.isSelectedProductsSet = true
            }
            activity.showItems()
        }
    }
}
