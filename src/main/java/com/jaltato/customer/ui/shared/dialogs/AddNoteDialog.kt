/*
 * Asks for a note on a package. Done hands a non-empty note to listener.addNote together with the
 * package, which may be null and is passed on as is, and closes the dialog. An empty note shows
 * please_insert_note and keeps the dialog open.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.DialogAddNoteBinding
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToApp
import com.jaltato.customer.utils.interfaces.AddNoteDialogListener

class AddNoteDialog(
    var context: Context,
    private val pkg: Package?,
    var listener: AddNoteDialogListener
) {
    lateinit var alertDialog: AlertDialog
    lateinit var binding: DialogAddNoteBinding

    fun showDialog() {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_note, null, false)

        builder.setView(binding.root)
        alertDialog = builder.create()

        binding.buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        binding.buttonDone.setOnClickListener {
            val note = binding.etNote.text.toString()
            if (note.isEmpty()) {
                Helper.showErrorMessage(context, getStringForFragment(R.string.please_insert_note))
            } else {
                listener.addNote(pkg, note)
                alertDialog.dismiss()
            }
        }

        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    private fun getStringForFragment(resId: Int): String {
        return JaltaToApp.instance.resources.getString(resId)
    }
}
