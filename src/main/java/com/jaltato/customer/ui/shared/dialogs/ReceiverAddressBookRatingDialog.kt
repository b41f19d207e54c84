/*
 * Displays a read-only summary of a receiver's address-book record. It shows a star rating plus
 * delivered and returned package counts in a modal dialog that only the Done button closes.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.databinding.DialogReceiverAddressBookRatingBinding
import com.jaltato.customer.utils.JaltaToApp

class ReceiverAddressBookRatingDialog(
    var context: Context,
    private val addressBook : AddressBook?,
) {
    lateinit var alertDialog: AlertDialog
    lateinit var binding: DialogReceiverAddressBookRatingBinding

    fun showDialog() {

        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)

        val binding: DialogReceiverAddressBookRatingBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_receiver_address_book_rating, null, false)

        builder.setView(binding.root)
        val dialog = builder.create()

        // A null address book or a null rating both show zero stars.
        binding.ratingBar.rating = addressBook?.starRatingScaleFromFive?.toFloat() ?: 0F
        // A null address book or a null count shows zero.
        // The returned count on the next line works the same way.
        binding.textDeliveredPackagesCount.text = addressBook?.deliveredPkgsNum?.toString() ?: "0"
        binding.textReturnedPackagesCount.text = addressBook?.returnedPkgsNum?.toString() ?: "0"

        binding.buttonDone.setOnClickListener {
            dialog.dismiss()
        }

        // Tapping outside does not dismiss the dialog; the Done button is the only exit.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun getStringForFragment(resId: Int): String {
        return JaltaToApp.instance.resources.getString(resId)
    }

}
