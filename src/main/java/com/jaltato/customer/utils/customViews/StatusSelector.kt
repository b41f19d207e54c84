/*
 * Inflates a status label into a FrameLayout and keeps a selected flag in step with its look.
 * makeSelected and makeUnselected each set isStatusSelected before restyling, and handleSelection
 * flips between them. Because the setter is private, only these methods change the flag, so it
 * matches the drawn state.
 */
package com.jaltato.customer.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.jaltato.customer.R
import com.jaltato.customer.databinding.ViewStatusSelectorBinding

/**
 * A label that can be toggled between selected and unselected, used by the filter sheets. The
 * label comes from android:text.
 */
class StatusSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Initialized before init runs, so the label and container are ready when init styles them.
     */
    private val binding = ViewStatusSelectorBinding.inflate(LayoutInflater.from(context), this)

    var isStatusSelected = false
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        binding.textStatus.text = a.getText(0)
        a.recycle()
        // Starting unselected makes the flag (false) and the grey look agree from construction.
        makeUnselected()
    }

    fun makeSelected() {
        isStatusSelected = true
        binding.frameContainer.setBackgroundResource(R.drawable.border_background_orange)
        binding.textStatus.setTextColor(ContextCompat.getColor(context, android.R.color.white))
    }

    fun makeUnselected() {
        isStatusSelected = false
        binding.frameContainer.setBackgroundResource(R.drawable.border_background_gray)
        binding.textStatus.setTextColor(ContextCompat.getColor(context, R.color.fontTitleBlack))
    }

    /**
     * A tap on a selected label unselects it; on an unselected one it selects it.
     */
    fun handleSelection() {
        if (isStatusSelected) makeUnselected() else makeSelected()
    }

    /**
     * Changing the label leaves the selection flag and styling as they were.
     */
    fun changeLabelText(text: String) {
        binding.textStatus.text = text
    }
}
