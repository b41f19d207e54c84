/*
 * A RecyclerView used as a dropdown panel. It sizes itself to show at most maxItems rows and hides
 * itself when there is nothing to show. isExpanded records which of these states was set last.
 */
package com.jaltato.customer.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.DropdownItem

open class DropdownListRecycler: RecyclerView {
    private val ITEM_HEIGHT = 40
    var isExpanded = false
    /**
     * Also reachable as getSelectedItem()/setSelectedItem(), the form most callers use.
     */
    var selectedItem: DropdownItem? = null
        @JvmName("selectedItemValue") get
        @JvmName("setSelectedItemValue") set
    val maxItems = 5

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun expand(numberOfItems: Int) {
        if (numberOfItems == 0)
            collapse()
        else {
            visibility = View.VISIBLE
            // Each row is ITEM_HEIGHT dp, scaled by screen density. For example, 3 items at
            // density 2 give 240, and 8 items are capped at 5, giving 400.
            val height = if (numberOfItems > maxItems)
                maxItems * ITEM_HEIGHT * context.resources.displayMetrics.density
            else
                (ITEM_HEIGHT * numberOfItems * context.resources.displayMetrics.density)
            // The 60 is added in raw pixels after scaling, so 240 becomes 300. layoutParams must
            // already exist at this point.
            layoutParams.height = height.toInt() + 60
            isExpanded = true
        }
    }

    fun collapse() {
        visibility = View.GONE
        isExpanded = false
    }

    fun getSelectedItem(): DropdownItem? = selectedItem

    fun setSelectedItem(item: DropdownItem?) {
        selectedItem = item
    }

    /**
     * Shows the given items, expanded to fit them. The adapter must be a DropdownListAdapter.
     */
    fun populate(list: List<DropdownItem>) {
        (adapter as DropdownListAdapter).update(list)
        expand(list.size)
    }
}
