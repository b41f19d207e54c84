/*
 * Applies a successful warehouse response to AddOrderActivity. It stores the hubs and their lookup
 * list, then binds that list to the warehouse dropdown and returns that recycler.
 */
package com.jaltato.customer.ui.customer.addOrder

import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.api.responses.GetWarehousesResponse
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.DropdownListRecycler
import retrofit2.Response

class GetWarehousesSuccess(
    private val activity: AddOrderActivity,
    private val response: Response<GetWarehousesResponse>,
) {
    operator fun invoke(): DropdownListRecycler {
        activity.warehouses = response.body()!!.hubs

        activity.warehousesLookupList = Helper.getHubsLookup(response.body()!!.hubs!!)

        // Unlike the product dropdown, this one is not expanded here. The configured recycler is
        // handed back to the caller.
        return activity.binding.dropdownWarehouse.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(
                activity.warehousesLookupList,
                activity,
                DropdownTag.ADD_ORDER_WAREHOUSE
            )
        }
    }
}
