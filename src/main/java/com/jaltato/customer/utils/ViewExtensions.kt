package com.jaltato.customer.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

fun TextView.setTextColorRes(color: Int) = setTextColor(ContextCompat.getColor(context, color))

/**
 * Radii in pixels, clockwise from the top left corner.
 */
fun GradientDrawable.setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}

/**
 * The seven days starting with the first day of the week of the default locale.
 */
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    return Array(7) { firstDayOfWeek.plus(it.toLong()) }
}

/**
 * An indefinite snackbar with one action, which also dismisses it.
 */
fun View.snack(message: String, actionText: String, actionColor: Int, backgroundColor: Int, action: () -> Unit) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
    snackbar.setActionTextColor(actionColor)
    snackbar.view.setBackgroundColor(backgroundColor)
    snackbar.setAction(actionText) { action() }
    snackbar.show()
}
