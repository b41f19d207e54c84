/*
 * Shows a full-height bottom sheet for editing package search filters: a free-text phrase plus
 * barcode, invoice-number and receiver-phone fields. The fields are prefilled from the request
 * body passed in, and the Done button builds a fresh request body and hands it to the listener.
 * The barcode and invoice fields can also be filled by camera. The sheet registers itself and a
 * numeric tag with BarcodeScanActivity, launches it once camera permission is held, and onScan
 * uses the tag to pick which field gets the scanned text. All view access goes through a binding
 * that exists only from onCreateView to onDestroyView.
 */
package com.jaltato.customer.ui.bottomSheets

import android.Manifest
import android.app.Dialog
import android.content.Context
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
import com.jaltato.customer.api.requests.GetAdminPackagesRequestBody
import com.jaltato.customer.data.model.SearchQuery
import com.jaltato.customer.databinding.BottomSheetAdminPackageSearchBinding
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToApp

/**
 * Both arguments may be null. A null request body leaves every field empty, and a null listener
 * means Done only closes the sheet.
 */
class AdminPackageSearchBottomSheet(
    private var getAdminPackagesRequestBody: GetAdminPackagesRequestBody?,
    private val packageSearchListener: AdminPackageSearchListener?
) : BottomSheetDialogFragment(), View.OnClickListener, BarcodeScanListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window
     * throws, because of the non-null assertion.
     */
    private var _binding: BottomSheetAdminPackageSearchBinding? = null
    private val binding get() = _binding!!

    /**
     * No-argument form used when the framework recreates the fragment; the search then reports to
     * nobody.
     */
    constructor() : this(null, null)

    /**
     * These tags travel with each scan request and tell onScan which field to fill. They only need
     * to differ from each other.
     */
    private val barcodeScanTag = 10
    private val invoiceScanTag = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied here, before onCreateDialog runs, so the dialog is built with the
        // custom bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.bottom_sheet_admin_package_search,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUI sets only the barcode hint. fillData then sets field text, so the two steps do
        // not overwrite each other.
        initUI()
        initListeners()
        fillData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Open the sheet fully expanded
        dialog.setOnShowListener { dialogInterface ->
            val dialogUI = dialogInterface as BottomSheetDialog
            // The assertion assumes the Material dialog has already inflated its sheet container
            // by the time it is shown.
            val bottomSheet =
                dialogUI.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grantResults array, which comes back when the request is interrupted, takes the
        // error branch just like a denial. The scan listener and tag were set in onClick before
        // permission was asked, so a scanner started here still reports to the right field.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requireActivity().startActivity(Intent(requireActivity(), BarcodeScanActivity::class.java))
        } else {
            Helper.showErrorMessage(
                requireContext(), getStringForFragment(R.string.error_camera_permission_is_needed)
            )
        }
    }

    private fun initUI() {
        // Company 279 uses its own package number hint
        if (Helper.companyId == 279L) {
            binding.etSearchBarcode.hint = getStringForFragment(R.string.hine_package_number_yaqout)
        } else {
            binding.etSearchBarcode.hint = getStringForFragment(R.string.hine_package_number)

        }
    }

    private fun getStringForFragment(resId: Int): String {
        // Strings are resolved through the application instance, not the fragment's context. This
        // throws if that instance is null.
        return JaltaToApp.instance!!.resources.getString(resId)
    }

    private fun clearFocus() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the sheet's root window token before focus is cleared
        // from each of the four inputs.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        binding.etGlobalSearch.clearFocus()
        binding.etSearchInvoiceNumber.clearFocus()
        binding.etSearchBarcode.clearFocus()
        binding.etReceiverPhone.clearFocus()
    }

    private fun initListeners() {
        binding.imageShowScannerForBarcode.setOnClickListener(this)
        binding.imageShowScannerForInvoice.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
        binding.textGeneralSearchCancel.setOnClickListener(this)
        binding.textPackageNumberSearchCancel.setOnClickListener(this)
        binding.textInvoiceNumberSearchCancel.setOnClickListener(this)
        binding.textReceiverPhoneSearchCancel.setOnClickListener(this)
        binding.containerView.setOnClickListener(this)
    }

    private fun fillData() {

        // Only the three listed field names are mapped to inputs, and any other entry is skipped.
        // If a name appears twice, the later value wins because each one overwrites the field.
        getAdminPackagesRequestBody?.searchQueryList?.forEach {
            when (it.fieldName) {
                "invoiceNumber" -> {
                    binding.etSearchInvoiceNumber.setText(it.value)
                }
                "barcode" -> {
                    binding.etSearchBarcode.setText(it.value)
                }
                "receiverPhone" -> {
                    binding.etReceiverPhone.setText(it.value)
                }
            }
        }

        // A null or empty phrase leaves the global search field as it is.
        if (!getAdminPackagesRequestBody?.searchPhrase.isNullOrEmpty())
            binding.etGlobalSearch.setText(getAdminPackagesRequestBody?.searchPhrase)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_show_scanner_for_barcode -> {
                // BarcodeScanActivity reports through this registered listener and tag, so both
                // must be set before the activity starts.
                BarcodeScanActivity.setBarcodeScanListener(this@AdminPackageSearchBottomSheet)
                BarcodeScanActivity.setViewTag(barcodeScanTag)
                val intent = Intent(requireActivity(), BarcodeScanActivity::class.java)
                if (ActivityCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The outcome arrives in onRequestPermissionsResult, which launches the
                    // scanner on a grant.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA
                        ), 2
                    )
                } else {
                    requireActivity().startActivity(intent)
                }
            }
            R.id.image_show_scanner_for_invoice -> {
                BarcodeScanActivity.setBarcodeScanListener(this@AdminPackageSearchBottomSheet)
                BarcodeScanActivity.setViewTag(invoiceScanTag)
                val intent = Intent(requireActivity(), BarcodeScanActivity::class.java)
                if (ActivityCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA
                        ), 2
                    )
                } else {
                    requireActivity().startActivity(intent)
                }
            }
            R.id.text_general_search_cancel -> {
                // Each cancel link empties only its own field and hides the keyboard. Other
                // filters are kept until Done rebuilds the request.
                binding.etGlobalSearch.setText("")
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
            R.id.text_receiver_phone_search_cancel -> {
                binding.etReceiverPhone.setText("")
                clearFocus()
            }
            R.id.container_view -> {
                clearFocus()
            }
            R.id.button_done -> {
                // Only non-empty fields are included, and whitespace still counts as non-empty.
                // For example, barcode "A1" and phone "555" with the other fields blank give the
                // list [barcode=A1, receiverPhone=555] and an empty phrase. A fully blank form
                // gives an empty list and "".
                val queryList = arrayListOf<SearchQuery>()
                var searchPhrase = ""

                if (binding.etGlobalSearch.text.toString().isNotEmpty()) {
                    searchPhrase = binding.etGlobalSearch.text.toString()
                }
                if (binding.etSearchBarcode.text.toString().isNotEmpty()) {
                    queryList.add(
                        SearchQuery(
                            "barcode", binding.etSearchBarcode.text.toString()
                        )
                    )
                }
                if (binding.etSearchInvoiceNumber.text.toString().isNotEmpty()) {
                    queryList.add(
                        SearchQuery(
                            "invoiceNumber", binding.etSearchInvoiceNumber.text.toString()
                        )
                    )
                }
                if (binding.etReceiverPhone.text.toString().isNotEmpty()) {
                    queryList.add(
                        SearchQuery(
                            "receiverPhone", binding.etReceiverPhone.text.toString()
                        )
                    )
                }

                // A new body is built each time, and the one passed to the constructor is left
                // unchanged. The sheet dismisses even when no listener is set.
                val requestBody = GetAdminPackagesRequestBody(queryList, searchPhrase)
                this@AdminPackageSearchBottomSheet.packageSearchListener?.onPackageSearch(requestBody)

                dismiss()
            }
        }
    }

    override fun onScan(scannedValue: String, viewTag: Int) {
        // A tag that matches neither constant is ignored, so no field changes.
        if (viewTag == barcodeScanTag) {
            binding.etSearchBarcode.setText(scannedValue)
        } else if (viewTag == invoiceScanTag) {
            binding.etSearchInvoiceNumber.setText(scannedValue)
        }
    }
}
