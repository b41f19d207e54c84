/*
 * A bottom sheet keeps the pending choice in selectedType. It seeds that choice from the caller's
 * list in onViewCreated. Each selector click changes the choice and redraws the marks. Done writes
 * the choice back and notifies the listener. The sheet changes nothing outside itself before Done.
 */
package com.jaltato.customer.ui.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.GetAdminPackagesRequestBody
import com.jaltato.customer.data.model.SearchQuery
import com.jaltato.customer.databinding.BottomSheetShipmentTypesBinding
import com.jaltato.customer.ui.customer.shipments.StatusFilterChangeListener
import com.jaltato.customer.utils.PackageShipmentType

/**
 * Single-choice filter over shipment types. The choice travels as one
 * SearchQuery("shipmentType", type) in selectedTypes; an empty list means "All". Only Done
 * reports: the caller's list is refilled in place, then the customer screen gets
 * updateSelectedStatuses and the admin screen gets the list in a new request body.
 */
class ShipmentTypesBottomSheet(
    private val statusFilterChangeListener: StatusFilterChangeListener?,
    private val selectedTypes: ArrayList<SearchQuery>?,
    private val isAdmin: Boolean = false
) : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: BottomSheetShipmentTypesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The pending choice; null is "All".
     */
    private var selectedType: PackageShipmentType? = null

    /**
     * A system-recreated sheet has no listener and no list, so Done only dismisses it: the clear,
     * addAll and listener calls are all skipped by the ?. calls.
     */
    constructor() : this(null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_shipment_types, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val current = selectedTypes?.firstOrNull { it.fieldName == SHIPMENT_TYPE_FIELD }?.value
        // ALL is excluded, so a stored ALL value, an unknown value or no shipmentType query all
        // give null, which marks the All selector.
        selectedType = PackageShipmentType.values().firstOrNull { it != PackageShipmentType.ALL && it.value == current }

        initListeners()
        reflectFilterData()
    }

    private fun initListeners() {
        binding.selectorAll.setOnClickListener(this)
        binding.selectorCod.setOnClickListener(this)
        binding.selectorPrepaid.setOnClickListener(this)
        binding.selectorExchange.setOnClickListener(this)
        binding.selectorPickup.setOnClickListener(this)
        binding.buttonReset.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
    }

    /**
     * Marks exactly one selector: the pending type, or All when there is none.
     */
    private fun reflectFilterData() {
        // Every selector is cleared first so that only the one chosen below stays marked.
        binding.selectorAll.makeUnselected()
        binding.selectorCod.makeUnselected()
        binding.selectorPrepaid.makeUnselected()
        binding.selectorExchange.makeUnselected()
        binding.selectorPickup.makeUnselected()

        when (selectedType) {
            PackageShipmentType.COD -> binding.selectorCod.makeSelected()
            PackageShipmentType.PREPAID -> binding.selectorPrepaid.makeSelected()
            PackageShipmentType.EXCHANGE -> binding.selectorExchange.makeSelected()
            PackageShipmentType.PICK_UP -> binding.selectorPickup.makeSelected()
            else -> binding.selectorAll.makeSelected()
        }
    }

    private fun updateFilterData() {
        val queryList = ArrayList<SearchQuery>()
        // A null choice adds nothing, so the list is left empty.
        selectedType?.let { queryList.add(SearchQuery(SHIPMENT_TYPE_FIELD, it.value)) }

        // The list is refilled in place, so the caller, holding the same list object, sees the new
        // filter without receiving a copy.
        selectedTypes?.clear()
        selectedTypes?.addAll(queryList)

        if (isAdmin) {
            // The admin screen gets queryList itself in a new body, not the caller's selectedTypes
            // list.
            statusFilterChangeListener?.updateSelectedAdminShipmentTypes(GetAdminPackagesRequestBody(queryList))
        } else {
            statusFilterChangeListener?.updateSelectedStatuses()
        }
        // The sheet closes only after the listener has been told.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Reset is the same as tapping All. Like every selector, it is reported only when Done
            // is pressed.
            R.id.selector_all, R.id.button_reset -> selectedType = null
            R.id.selector_cod -> selectedType = PackageShipmentType.COD
            R.id.selector_prepaid -> selectedType = PackageShipmentType.PREPAID
            R.id.selector_exchange -> selectedType = PackageShipmentType.EXCHANGE
            R.id.selector_pickup -> selectedType = PackageShipmentType.PICK_UP
            R.id.button_done -> {
                updateFilterData()
                // Returning skips the redraw, since the sheet is already closing.
                return
            }
        }
        reflectFilterData()
    }

    companion object {
        private const val SHIPMENT_TYPE_FIELD = "shipmentType"
    }
}
