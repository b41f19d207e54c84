/*
 * Collects a payment receipt: amount, payment method, notes and attached images. The methods come
 * from codMethodsListDynamic (the company's own payment types, keyed by id) when it holds any,
 * else from the fixed codMethodsList (keyed by method name). loadedImagesList is the caller's list:
 * the caller adds and removes images through the listener's capture, load and delete callbacks and
 * refreshes the thumbnails through binding. Done hands the receipt to listener.onReceiptAdded.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.AddReceiptRequestBody
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.databinding.DialogAddReceiptBinding
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.AddReceiptDialogListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

/**
 * The dialog keeps no copy of the images. It reads loadedImagesList when the thumbnails are built
 * and again at Done, so images the caller adds or removes while the dialog is open are the ones
 * sent. It is its own dropdown click listener, so the chosen method comes back through
 * onItemClick.
 */
class AddReceiptDialog(
    var context: Context,
    var listener: AddReceiptDialogListener,
    private var selectedCodMethod: Lookup,
    private val codMethodsList: ArrayList<Lookup>,
    private val codMethodsListDynamic: ArrayList<Lookup>,
    private val loadedImagesList: ArrayList<LoadedImage>
) : OnDropDownItemClickListener {

    lateinit var alertDialog: AlertDialog
    /**
     * Stays null until showDialog runs. onItemClick reaches it only through safe calls, so a click
     * before then just stores the chosen method.
     */
    var binding: DialogAddReceiptBinding? = null

    /**
     * This is decided once, at construction. If the dynamic list is empty then, the fixed list
     * serves the whole dialog and keys are sent as method names.
     */
    private val isDynamic = codMethodsListDynamic.isNotEmpty()
    private val methodsList = if (isDynamic) codMethodsListDynamic else codMethodsList

    fun showDialog() {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val binding: DialogAddReceiptBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_add_receipt, null, false)
        this.binding = binding

        builder.setView(binding.root)
        alertDialog = builder.create()

        // The keyboard offers digits and a decimal point but no sign. Done still rejects zero and
        // text that does not parse, such as a lone ".".
        binding.etAmount.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // The field cannot be typed in, so the method changes only through the dropdown. It starts
        // with the preselected method's value.
        binding.etCodMethods.editText.isEnabled = false
        binding.etCodMethods.setText(selectedCodMethod.value)

        val dropdownList = binding.dropdownCodMethods.rvDropdownList
        dropdownList.layoutManager = LinearLayoutManager(dropdownList.context)
        dropdownList.adapter = DropdownListAdapter(methodsList, this, DropdownTag.COD_METHODS)
        binding.buttonCodMethodsDropdown.setOnClickListener {
            if (dropdownList.isExpanded) dropdownList.collapse() else dropdownList.expand(methodsList.size)
        }

        binding.rvThumbnails.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A delete is passed on by position only. The caller removes the image from
        // loadedImagesList and refreshes the thumbnails.
        binding.rvThumbnails.adapter = ThumbnailsAdapter(loadedImagesList, object : ThumbnailsListListener {
            override fun onDeleteImage(position: Int) {
                listener.onDeleteImage(position)
            }
        })
        // Visibility is set only here. After the first image is added, the caller has to show the
        // container through binding.
        binding.containerThumbnails.visibility = if (loadedImagesList.isEmpty()) View.GONE else View.VISIBLE

        binding.buttonCaptureImage.setOnClickListener {
            listener.onCaptureImage()
        }

        binding.buttonLoadImage.setOnClickListener {
            listener.onLoadImage()
        }

        binding.buttonDone.setOnClickListener {
            // An empty, unparsable or non-positive amount marks the field and keeps the dialog open.
            val amount = binding.etAmount.text.toDoubleOrNull()
            if (amount == null || amount <= 0) {
                binding.etAmount.makeInvalid()
            } else {
                binding.etAmount.makeValid()
                val notes = binding.etNotes.text.ifEmpty { null }
                // Only one of the two method fields is filled. With a dynamic method whose key is
                // "7", the name is null and the id is 7, while a key that is not a number sends a
                // null id. With the fixed list, the key goes as the name and the id is null.
                // Images without a url are left out.
                listener.onReceiptAdded(
                    AddReceiptRequestBody(
                        amount,
                        if (isDynamic) null else selectedCodMethod.key,
                        if (isDynamic) selectedCodMethod.key.toIntOrNull() else null,
                        notes,
                        loadedImagesList.mapNotNull { it.imageUrl }
                    )
                )
                alertDialog.dismiss()
            }
        }

        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * Collapses the list, marks the row, keeps the choice for Done and shows its text. The cast
     * assumes every row is a Lookup, as both method lists are.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        binding?.dropdownCodMethods?.rvDropdownList?.collapse()
        binding?.dropdownCodMethods?.rvDropdownList?.setSelectedItem(item)
        selectedCodMethod = item as Lookup
        binding?.etCodMethods?.setText(item.toString())
    }
}
