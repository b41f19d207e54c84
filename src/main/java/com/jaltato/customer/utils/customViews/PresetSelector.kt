/*
 * Inflates one preset row into a LinearLayout and switches its look between two styles.
 * Construction reads the label from XML and starts unselected. makeSelected and makeUnselected
 * only swap the container background and label colour; no flag is kept, so callers must track
 * which preset is chosen.
 */
package com.jaltato.customer.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jaltato.customer.R
import com.jaltato.customer.databinding.ViewPresetSelectorBinding

/**
 * One date preset of the date picker (today, yesterday, ...), labelled by android:text.
 */
class PresetSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before init, so the binding already exists when init reads the
     * label.
     */
    private val binding = ViewPresetSelectorBinding.inflate(LayoutInflater.from(context), this)

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        // A missing android:text yields null here, which leaves the label empty.
        binding.textPreset.text = a.getText(0)
        a.recycle()
        makeUnselected()
    }

    fun makeSelected() {
        binding.linearLayoutContainer.setBackgroundResource(R.drawable.border_background_orange)
        binding.textPreset.setTextColor(ContextCompat.getColor(context, android.R.color.white))
    }

    fun makeUnselected() {
        binding.linearLayoutContainer.setBackgroundResource(R.drawable.border_background_gray)
        binding.textPreset.setTextColor(ContextCompat.getColor(context, R.color.fontTitleBlack))
    }
}
