package com.jaltato.customer.utils.interfaces

import java.time.LocalDate

/**
 * Both dates are null when the whole range ("All") is picked.
 */
interface DatePickerListener {
    fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?)
}
