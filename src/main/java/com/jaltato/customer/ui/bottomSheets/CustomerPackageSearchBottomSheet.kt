/*
 * Shows a bottom sheet of package search fields (a free-text phrase plus barcode, invoice number
 * and receiver phone), pre-filled from the request body it was given. On Done it builds a new
 * GetPackagesRequestBody from the non-empty fields, passes it to the listener and dismisses. The
 * barcode and invoice fields can also be filled by scanning. The sheet registers itself with
 * BarcodeScanActivity together with a tag naming the target field, asks for camera permission if
 * needed, and onScan routes the scanned text by that tag. The view binding exists only between
 * onCreateView and onDestroyView, so all field access has to happen in that window.
 */
package com.jaltato.customer.ui.bottomSheets

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.GetPackagesRequestBody
import com.jaltato.customer.data.model.SearchQuery
import com.jaltato.customer.databinding.BottomSheetAdminPackageSearchBinding
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToApp

import java.util.ArrayList

/**
 * The given request body is only read to seed the fields; Done sends a freshly built body and
 * leaves this one untouched.
 */
class CustomerPackageSearchBottomSheet(private var getPackagesRequestBody: GetPackagesRequestBody?, private val packageSearchListener: PackageSearchListener?) : BottomSheetDialogFragment(), View.OnClickListener, BarcodeScanListener {

    private var _binding: BottomSheetAdminPackageSearchBinding? = null
    /**
     * Non-null access to _binding that is valid only while the view exists, because the !! throws
     * once onDestroyView has reset it.
     */
    private val binding get() = _binding!!

    /**
     * No-argument form used when the framework recreates the fragment; the search then reports to
     * nobody.
     */
    constructor() : this(null, null)

    /**
     * Tags handed to BarcodeScanActivity and returned in onScan so a single listener can tell
     * which field a scan belongs to; the two values only need to differ.
     */
    private val barcodeScanTag = 10
    private val invoiceScanTag = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style in onCreate puts it in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_admin_package_search, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        fillData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The bottom sheet container only exists once the dialog is shown, so it is looked up in
        // the show listener and forced fully expanded there instead of opening half-collapsed.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) as FrameLayout?
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the binding with the view so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty result, as when the permission prompt is dismissed, counts as a denial. On a
        // grant the scanner starts with the listener and tag set just before the request, so the
        // scan still lands in the right field.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(requireActivity(), BarcodeScanActivity::class.java)
            requireActivity().startActivity(intent)
        } else {
            Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.error_camera_permission_is_needed))
        }
    }

    /**
     * Resolves the text through the application instance's resources rather than the fragment's
     * context.
     */
    private fun getStringForFragment(resId: Int): String {
        return JaltaToApp.instance.resources.getString(resId)
    }

    private fun clearFocus(){
        // Hides the soft keyboard using this sheet's window token, then takes focus off every
        // search field so no cursor stays active.
        val inputMethodManager = (requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE)) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
        binding.etGlobalSearch.clearFocus()
        binding.etSearchInvoiceNumber.clearFocus()
        binding.etSearchBarcode.clearFocus()
        binding.etReceiverPhone.clearFocus()
    }

    private fun initListeners() {
        binding.apply {
            imageShowScannerForBarcode.setOnClickListener(this@CustomerPackageSearchBottomSheet)
            imageShowScannerForInvoice.setOnClickListener(this@CustomerPackageSearchBottomSheet)
            buttonDone.setOnClickListener(this@CustomerPackageSearchBottomSheet)
            textGeneralSearchCancel.setOnClickListener(this@CustomerPackageSearchBottomSheet)
            textPackageNumberSearchCancel.setOnClickListener(this@CustomerPackageSearchBottomSheet)
            textInvoiceNumberSearchCancel.setOnClickListener(this@CustomerPackageSearchBottomSheet)
            textReceiverPhoneSearchCancel.setOnClickListener(this@CustomerPackageSearchBottomSheet)
            containerView.setOnClickListener(this@CustomerPackageSearchBottomSheet)
        }

    }

    private fun fillData() {
        // A missing body or list leaves the fields empty. The names matched here are the same ones
        // Done writes, so reopening with a previous result restores it. Unknown names are ignored,
        // and for a repeated name the last entry wins.
        val searchQueryList = getPackagesRequestBody?.searchQueryList ?: arrayListOf()
        for (searchQuery in searchQueryList) {
            when (searchQuery?.fieldName) {
                "barcode" -> binding.etSearchBarcode.setText(searchQuery?.value)
                "invoiceNumber" -> binding.etSearchInvoiceNumber.setText(searchQuery?.value)
                "receiverPhone" -> binding.etReceiverPhone.setText(searchQuery?.value)
            }
        }

        // The phrase field is only overwritten when there is a phrase, so a null or empty phrase
        // keeps the layout's text.
        if (getPackagesRequestBody?.searchPhrase?.isNotEmpty() == true) {
            binding.etGlobalSearch.setText(getPackagesRequestBody?.searchPhrase)
        }
    }

    override fun onClick(v: View?) {
        // Every registered view routes here and is told apart by id; each cancel action empties
        // its own field and then hides the keyboard.
        when (v!!.id) {
            R.id.text_general_search_cancel -> {
                binding.etGlobalSearch.setText("")
                clearFocus()
            }
            R.id.container_view -> {
                clearFocus()
            }
            R.id.text_receiver_phone_search_cancel -> {
                binding.etReceiverPhone.setText("")
                clearFocus()
            }
            R.id.text_package_number_search_cancel -> {
                binding.etSearchBarcode.setText("")
                clearFocus()
            }
            R.id.text_invoice_number_search_cancel -> {
                binding.etSearchInvoiceNumber.setText("")
                clearFocus()
            }
            R.id.image_show_scanner_for_barcode -> {
                // The listener and tag are registered before the permission check, so a scan
                // started later from onRequestPermissionsResult still reports back here for the
                // barcode field.
                BarcodeScanActivity.setBarcodeScanListener(this)
                BarcodeScanActivity.setViewTag(barcodeScanTag)
                val intent = Intent(requireActivity(), BarcodeScanActivity::class.java)
                // Without camera permission, ask for it and stop; onRequestPermissionsResult opens
                // the scanner if it is granted.
                if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            arrayOf(Manifest.permission.CAMERA), 2)
                    return
                }

                requireActivity().startActivity(intent)
            }
            R.id.image_show_scanner_for_invoice -> {
                BarcodeScanActivity.setBarcodeScanListener(this)
                BarcodeScanActivity.setViewTag(invoiceScanTag)
                val intent = Intent(requireActivity(), BarcodeScanActivity::class.java)
                if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            arrayOf(Manifest.permission.CAMERA), 2)
                    return
                }

                requireActivity().startActivity(intent)
            }

            R.id.button_done -> {
                // Empty fields are skipped. For example, phrase "shoes", barcode "123" and the
                // other fields empty give searchPhrase "shoes" and searchQueryList
                // [SearchQuery("barcode", "123")]. With every field empty, the phrase stays "" and
                // the list stays empty.
                var searchPhrase = ""
                val barcodeList = ArrayList<SearchQuery>()

                if (binding.etGlobalSearch.text.toString().isNotEmpty()) {
                    searchPhrase = binding.etGlobalSearch.text.toString()
                }
                if (binding.etSearchBarcode.text.toString().isNotEmpty()) {
                    barcodeList.add(SearchQuery("barcode", binding.etSearchBarcode.text.toString()))

                }

                if (binding.etSearchInvoiceNumber.text.toString().isNotEmpty()) {
                    barcodeList.add(SearchQuery("invoiceNumber", binding.etSearchInvoiceNumber.text.toString()))
                }

                if (binding.etReceiverPhone.text.toString().isNotEmpty()) {
                    barcodeList.add(SearchQuery("receiverPhone", binding.etReceiverPhone.text.toString()))
                }
                // With no listener, as after the no-argument constructor, nothing is reported but
                // the sheet still closes.
                packageSearchListener?.onPackageSearch(GetPackagesRequestBody(searchQueryList = barcodeList, searchPhrase = searchPhrase))
                dismiss()
            }
        }
    }

    /**
     * Fills the field chosen by the tag given when the scanner was opened; any other tag is
     * ignored.
     */
    override fun onScan(scannedValue: String, viewTag: Int) {
        if (viewTag == barcodeScanTag) {
            binding.etSearchBarcode.setText(scannedValue)
        } else if(viewTag == invoiceScanTag){
            binding.etSearchInvoiceNumber.setText(scannedValue)
        }
    }
}
