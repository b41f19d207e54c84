/*
 * Asks the user for an amount to redeem, capped at the available `points`. Done runs
 * `validateInput`, which marks the field valid or invalid. Only a parsed amount within the cap
 * reaches `listener.onRedeem`, and then the dialog closes. `binding` and `alertDialog` are
 * assigned in `showDialog`, so `validateInput` works only after that call.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.data.model.ValidationResult
import com.jaltato.customer.databinding.DialogRedeemBinding
import com.jaltato.customer.utils.JaltaToApp
import com.jaltato.customer.utils.interfaces.RedeemDialogListener

class RedeemDialog(
    var context: Context,
    var listener: RedeemDialogListener,
    private val points: Double

) {
    lateinit var alertDialog: AlertDialog
    lateinit var binding: DialogRedeemBinding
    fun showDialog() {

        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_redeem, null, false)

        builder.setView(binding.root)
        alertDialog = builder.create()

        // Restricts the keyboard to digits with an optional decimal point.
        binding.etAmount.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        binding.buttonDone.setOnClickListener {

             // On invalid input the dialog stays open with the field flagged, so the user can
             // correct it.
             if (validateInput().isValid) {
                // Parsing cannot fail here because `validateInput` has just confirmed the text
                // parses as a `Double`.
                val amount = binding.etAmount.text.toDouble()
                listener.onRedeem(amount)
                alertDialog.dismiss()
            }
        }

        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }
    private fun getStringForFragment(resId: Int): String {
        return JaltaToApp.instance.resources.getString(resId)
    }
    private fun validateInput(): ValidationResult {
        val validationResult = ValidationResult()

        // An empty field is treated as null before any parsing is tried.
        val amount = if (binding.etAmount.isEmpty()) null else binding.etAmount.text.toDoubleOrNull()
        // Rejects empty, unparsable, or too-large values. With `points` = 50: "60" fails the cap,
        // "abc" parses to null, and "50" passes because equality is allowed.
        if (binding.etAmount.isEmpty() || amount == null || amount > points) {
            binding.etAmount.makeInvalid()
            validationResult.isValid = false
            // The field's hint text is added as the failure message.
            validationResult.appendMessage(binding.etAmount.hintText)
        } else {
            binding.etAmount.makeValid()
        }

        return validationResult
    }

}
