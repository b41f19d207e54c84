/*
 * Lets the user choose between two date types, created date and COD delivery date, shown as two
 * selectors of which one is marked. selectedDateType starts from the constructor value and changes
 * on each selector tap, so Done reports the latest choice as a DateType value string to the
 * listener and dismisses the sheet.
 */
package com.jaltato.customer.ui.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.databinding.BottomSheetDateTypesBinding
import com.jaltato.customer.utils.DateType
import com.jaltato.customer.utils.interfaces.DateTypeListener

class DateTypesBottomSheet(private var selectedDateType: String, private val listener: DateTypeListener?): BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding : BottomSheetDateTypesBinding? = null
    private val binding get() = _binding!!

    /**
     * No-argument form used when the framework recreates the fragment; Done then reports to
     * nobody.
     */
    constructor() : this("", null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_date_types, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        reflectFilterData()
    }

    /**
     * An empty value falls back to the created date, both on screen and in selectedDateType, so
     * pressing Done without tapping reports CREATED_DATE. A value matching neither type marks no
     * selector and is sent back unchanged on Done.
     */
    private fun reflectFilterData() {
        if(selectedDateType.isEmpty()){
            binding.selectorCreatedDate.makeSelected()
            selectedDateType = DateType.CREATED_DATE.value
            return
        }

        when(selectedDateType){
            DateType.CREATED_DATE.value -> {
                binding.selectorCreatedDate.makeSelected()
            }
            DateType.COD_DELIVERY_DATE.value -> {
                binding.selectorDeliveredCodDate.makeSelected()
            }
        }
    }

    private fun initListeners() {
        binding.selectorCreatedDate.setOnClickListener(this)
        binding.selectorDeliveredCodDate.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            // Marking one selector unmarks the other, so only one appears chosen and it always
            // matches selectedDateType.
            R.id.selector_created_date -> {
                binding.selectorCreatedDate.makeSelected()
                binding.selectorDeliveredCodDate.makeUnselected()
                selectedDateType = DateType.CREATED_DATE.value
            }
            R.id.selector_delivered_cod_date -> {
                binding.selectorDeliveredCodDate.makeSelected()
                binding.selectorCreatedDate.makeUnselected()
                selectedDateType = DateType.COD_DELIVERY_DATE.value
            }
            R.id.button_done -> {
                // With no listener the sheet just closes.
                listener?.onDateTypeSelected(selectedDateType)
                dismiss()
            }
        }
    }

}
