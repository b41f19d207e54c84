/*
 * Shows a modal carousel of delivery-proof images for a package. The user steps through them with
 * two arrow buttons that wrap around at either end. A shared cursor, `currentIndex`, picks which
 * entry's image and "added by" line are on screen. `showDialog` resets the cursor, builds the
 * view, wires the buttons and shows the dialog.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.data.model.DeliveryProof
import com.jaltato.customer.databinding.DialogPackageAttachmentsBinding
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToApp
import com.squareup.picasso.Picasso

class PackageAttachmentsDialog(
    var context: Context,
    private val attachmentsList: List<DeliveryProof?>,
    var title:String? = null
) {
    lateinit var alertDialog: AlertDialog
    lateinit var binding: DialogPackageAttachmentsBinding
    /**
     * Always kept within 0 until `attachmentsList.size` by the modulo steps below. It is reset on
     * every `showDialog` call.
     */
    private var currentIndex = 0

    fun showDialog() {

        // The cursor starts at zero, so the list must hold at least one entry: index 0 is read
        // straight away.
        currentIndex = 0

        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)

        val binding: DialogPackageAttachmentsBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_package_attachments, null, false)

        builder.setView(binding.root)
        val dialog = builder.create()

        // Company id 279 gets a different default title resource; any other id gets the generic
        // one.
        if (Helper.companyId.toLong() == 279L) { // company with its own attachments title
            binding.title.setText(getStringForFragment(R.string.title_attachments_yaqout))
        } else {
            binding.title.setText(getStringForFragment(R.string.title_attachments))
        }

        // A title passed to the constructor overrides either default.
        title?.let {
            binding.title.setText(it)
        }

        binding.buttonDone.setOnClickListener {
            dialog.dismiss()
        }

        // A missing uploader hides the label entirely rather than showing an empty prefix.
        if (attachmentsList[currentIndex]?.addedBy != null) {
            binding.addedBy.setText("${getStringForFragment(R.string.added_by)} ${attachmentsList[currentIndex]?.addedBy}")
        } else {
            binding.addedBy.visibility = View.GONE
        }

        // Picasso fetches the image for the current entry into the view.
        Picasso.get().load(attachmentsList[currentIndex]?.path).into(binding.imageView)


        binding.buttonLeftArrow.setOnClickListener{

            // Adding the size before the modulo keeps the result non-negative. For example, with 3
            // entries at index 0, (0 - 1 + 3) % 3 = 2, the last image.
            currentIndex = (currentIndex - 1 + attachmentsList.size) % attachmentsList.size
            Picasso.get().load(attachmentsList[currentIndex]?.path).into(binding.imageView)

            if (attachmentsList[currentIndex]?.addedBy != null) {
                // The label is made visible again here because an earlier entry may have hidden
                // it.
                binding.addedBy.visibility = View.VISIBLE
                binding.addedBy.setText("${getStringForFragment(R.string.added_by)} ${attachmentsList[currentIndex]?.addedBy}")
            } else {
                binding.addedBy.visibility = View.GONE
            }
        }

        binding.buttonRightArrow.setOnClickListener{
            // Wraps forward: with 3 entries at index 2, (2 + 1) % 3 = 0.
            currentIndex = (currentIndex + 1) % attachmentsList.size
            Picasso.get().load(attachmentsList[currentIndex]?.path).into(binding.imageView)

            if (attachmentsList[currentIndex]?.addedBy != null) {
                binding.addedBy.visibility = View.VISIBLE
                binding.addedBy.setText("${getStringForFragment(R.string.added_by)} ${attachmentsList[currentIndex]?.addedBy}")
            } else {
                binding.addedBy.visibility = View.GONE
            }
        }

        // The dialog closes only through the Done button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Strings come from the application's resources, not the dialog's `context`.
     */
    private fun getStringForFragment(resId: Int): String {
        return JaltaToApp.instance.resources.getString(resId)
    }

}
