package com.jaltato.customer.ui.customer.addOrder

import android.view.View
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.Hub
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ProductItemCardListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each loader checks connectivity first, runs its request on the IO dispatcher and reports errors
 * on the main thread.
 */
class AddOrderActivity : JaltaToActivity(), View.OnClickListener,
    ConfirmationDialogActionListener,
    OnDropDownItemClickListener,
    ProductItemCardListener,
    ThumbnailsListListener {

    /**
     * Read by getProducts to pick which warehouse's products to request.
     */
    private var selectedWarehouse: Hub? = null

    /**
     * The stored login response is updated only after the address book has been applied to the
     * screen, so both show the same default address.
     */
    private fun getDefaultAddressBook() {
        if (Helper.isInternetAvailable(this))
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getDefaultAddressBook()
                    val addressBook = response.body()!!
                    if (response.isSuccessful && response.body() != null) {
                        // Views may only be touched on the main thread, so results leave the IO
                        // dispatcher before being applied.
                        withContext(Dispatchers.Main) {
                            applyAddressBook(addressBook)
                        }

                        // If the stored response has no customer, no field changes, but the
                        // response is still saved.
                        SharedPreferenceWrapper.getLoginResponse().apply {
                            this.customer?.address = addressBook.address
                            this.customer?.fullName = addressBook.fullName
                            // A missing business name is stored as an empty string instead of
                            // null.
                            this.customer?.businessName = addressBook.businessName ?: ""
                            this.customer?.phone = addressBook.phone1
                        }.also {
                            SharedPreferenceWrapper.saveLoginResponse(it)
                        }
                    }

                } catch (e: Exception) {
                    // This trace records where the logging call was made; the exception keeps its
                    // own trace.
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showAddressBookError(e)
                    }
                }
            }
        else
            Helper.showErrorMessage(
                context,
                getString(R.string.error_check_internet_connection)
            )
    }

    private fun getWarehouses() {
        if (Helper.isInternetAvailable(this))
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getWarehouses()
                    if (response != null && response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            applyWarehouses(response)
                        }
                    }

                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showWarehousesError(e)
                    }
                }
            }
        else
            Helper.showErrorMessage(
                context,
                getString(R.string.error_check_internet_connection)
            )
    }

    private fun searchVillages(searchPhrase: String) {
        if (Helper.isInternetAvailable(this))
            GlobalScope.launch(Dispatchers.IO) {searchVillagesRequest(searchPhrase)}
        else
            Helper.showErrorMessage(
                this,
                getString(R.string.error_check_internet_connection)
            )
    }

    private fun getProducts() {
        if (Helper.isInternetAvailable(this))
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Only the warehouse id is passed; the other parameters keep their defaults.
                    val response = ApiAdapter.apiClient.getProducts(warehouseId = selectedWarehouse?.id!!)
                    if (response != null && response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            applyProducts(response)
                        }
                    }

                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showProductsError(e)
                    }
                }
            }
        else
            Helper.showErrorMessage(
                context,
                getString(R.string.error_check_internet_connection)
            )
    }
}
