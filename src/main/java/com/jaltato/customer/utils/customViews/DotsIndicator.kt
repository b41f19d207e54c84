package com.jaltato.customer.utils.customViews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jaltato.customer.R

/**
 * A row of page dots for the report pages. The number of dots comes from android:max; the dot of
 * the page passed to setDotSelection is drawn in the primary colour, the others in grey.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.max))
        val count = a.getInt(0, 0)
        a.recycle()
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            val dot = View(context)
            val params = LayoutParams(size, size)
            params.marginStart = size / 2
            params.marginEnd = size / 2
            addView(dot, params)
        }
        setDotSelection(0)
    }

    fun setDotSelection(position: Int) {
        for (i in 0 until childCount) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.setColor(ContextCompat.getColor(context, if (i == position) R.color.colorPrimary else R.color.grey_past))
            getChildAt(i).background = shape
        }
    }
}
