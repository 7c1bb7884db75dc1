/*
 * Shows a vertical list of info rows in a RecyclerView backed by one FilterAdapter that the view
 * creates and owns. Each new list goes through the adapter's diffing submitList, and once the diff
 * is applied the list scrolls back to the first row. On detach the view clears the adapter's
 * listeners, its layout manager and its adapter. On attach it restores the layout manager and
 * adapter, but the listeners must be set again.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import unnamed.FilterAdapter
import unnamed.InfoItem
import unnamed.InfoItemInfo
import unnamed.dimen

class InfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE
) :
    RecyclerView(context, attrs, defStyle) {

    private val adapter: FilterAdapter = FilterAdapter(FilterAdapter.infoDiffCallback).also {
        it.context = context
    }

    /**
     * Exposes the private adapter; its summary and compound-button listeners are nulled on every
     * detach.
     */
    val infoAdapter: FilterAdapter
        get() = adapter

    /** The info rows shown; setting them scrolls to the first, as [setItems] does. */
    var items: List<InfoItemInfo> = emptyList()
        /**
         * Gives the setter its own JVM name, because this setter and setItems both take a List and
         * would otherwise clash as setItems.
         */
        @JvmName("assignItems")
        set(value) {
            field = value
            adapter.submitList(value) { scrollToPosition(0) }
        }

    init {
        setHasFixedSize(true)
        // The bottom padding with clipToPadding off leaves space below the last row, while rows
        // still scroll through the padded area.
        clipToPadding = false
        val margin = dimen(R.dimen.margin)
        setPadding(paddingLeft, paddingTop, paddingRight, margin)
        layoutManager = LinearLayoutManager(context)
        setAdapter(adapter)
    }

    override fun onAttachedToWindow() {
        // Restored before super, so the layout manager and adapter are in place when RecyclerView
        // runs its own attach work.
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        if (getAdapter() == null) setAdapter(adapter)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        adapter.summaryOnClickListener = null
        adapter.compoundButtonClickListener = null
        layoutManager = null
        setAdapter(null)
        super.onDetachedFromWindow()
    }

    /**
     * Accepts any row type and, unlike the items setter, leaves the items property unchanged.
     */
    fun setItems(newItems: List<Any>) =
        adapter.submitList(newItems) { scrollToPosition(0) }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
