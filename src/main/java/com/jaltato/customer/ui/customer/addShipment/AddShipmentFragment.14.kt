package com.jaltato.customer.ui.customer.addShipment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.RxTextView
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.databinding.DialogSenderAddressesBinding
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddShipmentFragment : JaltaToFragment(),
    View.OnClickListener,
    OnDropDownItemClickListener,
    OnAddressBookEditClick,
    OnShipmentItemDeleteClick,
    BarcodeScanListener,
    ParcelTypeListListener,
    ConfirmationDialogActionListener,
    ThumbnailsListListener {

    internal var selectedAddressBook: AddressBook? = null
    private var selectedAddressBookForEdit: AddressBook? = null
    /**
     * Read once when the fragment is created, so later changes to the stored customer info are not
     * seen here.
     */
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()

    internal fun showSenderAddressesDialog() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Inside launch, "this" is the coroutine scope, so the fragment is captured to
                    // reach its dialog and string helpers.
                    val scope = this@AddShipmentFragment
                    val response = ApiAdapter.getApiClient().getSenderAddressBooks()
                    // The wait dialog is hidden before the response is checked, so the success
                    // path and both error paths leave it closed.
                    withContext(Dispatchers.Main) {
                        scope.hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        // A body whose data is not an ArrayList gives null here, and the dialog is
                        // still built with that null list.
                        val addresses = response.body()!!.data as? ArrayList<AddressBook>
                        withContext(Dispatchers.Main) {
                            scope.constructSenderAddressesDialog(addresses)
                        }
                    } else {
                        try {
                            // A missing error body or one that is not JSON throws here and falls
                            // to the general error message below.
                            val errorJson = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(scope.requireContext(), errorJson.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    scope.requireContext(),
                                    scope.getStringForFragment(R.string.error_general)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        this@AddShipmentFragment.hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        // An exception without a message shows an empty error text.
                        Helper.showErrorMessage(this@AddShipmentFragment.requireContext(), e.message ?: "")
                    }
                }
            }
        } else {
            // No request is sent, so the wait dialog shown above is closed right away.
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.error_check_internet_connection))
        }
    }

    internal fun searchSenderAddresses(searchPhrase: String?, adapter: SenderAddressesListAdapter?) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().getSenderAddressBooks(search = searchPhrase)
                    // An unsuccessful search response is ignored and the list keeps its current
                    // items.
                    if (response.isSuccessful && response.body() != null) {
                        val addresses = response.body()!!.data as? ArrayList<AddressBook>
                        withContext(Dispatchers.Main) {
                            adapter?.update(addresses)
                        }
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(this@AddShipmentFragment.requireContext(), e.message ?: "")
                    }
                }
            }
        } else {
            Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.error_check_internet_connection))
        }
    }

    internal fun constructSenderAddressesDialog(addresses: ArrayList<AddressBook>?) {
        val alertDialog = AlertDialog.Builder(requireContext(), 0)
        val inflater =
            DataBindingUtil.inflate<DialogSenderAddressesBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_sender_addresses, null, false
            )
        alertDialog.setView(inflater.root)
        val dialog = alertDialog.create()
        inflater.rvSenderAddresses.layoutManager = LinearLayoutManager(activity as Context?)
        inflater.rvSenderAddresses.adapter =
            SenderAddressesListAdapter(
                addresses, this,
                dialog
            )
        inflater.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        inflater.buttonDone.setOnClickListener {
            // Done needs a selected row; otherwise a toast is shown and the dialog stays open.
            if ((inflater.rvSenderAddresses.adapter as SenderAddressesListAdapter).selectedItem != null) {
                selectedAddressBook =
                    (inflater.rvSenderAddresses.adapter as SenderAddressesListAdapter).selectedItem
                dialog.dismiss()
                // selectedAddressBook was just assigned from a non-null selectedItem.
                updateSelectedSenderAddressBook(selectedAddressBook!!)
            } else {
                Toast.makeText(requireContext(), "please select an item", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Search the address book once typing pauses
        RxTextView.textChanges(inflater.etSearch)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe(
                Consumer { text ->
                    searchSenderAddresses(
                        text.toString(),
                        inflater.rvSenderAddresses.adapter as? SenderAddressesListAdapter
                    )
                },
                Consumer { })

        inflater.buttonAddAddress.setOnClickListener {
            dialog.dismiss()
            // The edit target is cleared so the create dialog starts without an address chosen
            // earlier for editing.
            selectedAddressBookForEdit = null
            showCreateAddressDialog()
        }
        // Customers with the MEMBER role see the list but not the button to add an address.
        if (customerInfo?.role == "MEMBER") {
            inflater.buttonAddAddress.visibility = View.GONE
        }

        // The dialog closes only through Cancel, Done, Add address or a selection handled by the
        // adapter.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    companion object {
        /**
         * The position is stored in the arguments under the key "adapterPosition".
         */
        fun newInstance(adapterPosition: Int): AddShipmentFragment {
            val fragment = AddShipmentFragment()
            val bundle = Bundle()
            bundle.putInt("adapterPosition", adapterPosition)
            fragment.arguments = bundle
            return fragment
        }
    }
}
