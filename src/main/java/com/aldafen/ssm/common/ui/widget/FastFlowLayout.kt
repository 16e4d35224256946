/*
 * Flows adapter item views into wrapped rows and, when there are more than three rows, adds the
 * adapter's footer as an expand toggle. rebuild recreates every child from the adapter; onMeasure
 * and onLayout both call place, which groups children into rows, trims them to the collapsed rows,
 * fits the footer in and returns the height. The expanded flag lives in the layout and survives a
 * rebuild, and the adapter's itemFilter can veto a toggle.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right, wrapping to new rows. Collapsed, it shows at most
 * COLLAPSED_ROWS rows and puts the adapter's footer toggle at the end of the last one.
 */
class FastFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * 8 dp in px, used both between items in a row and between rows.
     */
    private val gap = (8 * resources.displayMetrics.density).toInt()
    private var adapter: FastFlowAdapter<*>? = null
    private var footerView: View? = null
    private var expanded = false

    fun <T> setAdapter(adapter: FastFlowAdapter<T>?) {
        // Detaches the old adapter so its notifyDataSetChanged no longer rebuilds this view.
        this.adapter?.layout = null
        this.adapter = adapter
        adapter?.layout = this
        rebuild()
    }

    internal fun rebuild() {
        removeAllViews()
        footerView = null
        val a = adapter ?: return
        bind(a)
    }

    private fun <T> bind(a: FastFlowAdapter<T>) {
        val inflater = LayoutInflater.from(context)
        a.items.forEachIndexed { index, item ->
            val v = a.rowView(inflater, this, item, index)
            v.setOnClickListener { a.rowBind(v, item, index) }
            addView(v)
        }
        footerView = a.footer(inflater, this).also { f ->
            a.itemFilter(f, expanded)
            f.setOnClickListener {
                // The filter gets the state about to be set; returning true keeps the layout
                // unchanged.
                if (!a.itemFilter(f, !expanded)) {
                    expanded = !expanded
                    requestLayout()
                }
            }
            addView(f)
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Children are measured before place, which reads their measured sizes.
        for (i in 0 until childCount) measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
        val height = place(maxWidth, false)
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        place(r - l - paddingLeft - paddingRight, true)
    }

    /** Places (or only measures) the rows and returns their total height. */
    private fun place(maxWidth: Int, layout: Boolean): Int {
        val footer = footerView
        // The footer is kept out of the flow and placed only when there is overflow.
        val items = (0 until childCount).map { getChildAt(it) }.filter { it !== footer }
        val rows = mutableListOf(mutableListOf<View>())
        var x = 0
        for (v in items) {
            // An item wraps only when the row already has something, so an item wider than the row
            // gets a row to itself.
            if (x > 0 && x + v.measuredWidth > maxWidth) {
                rows.add(mutableListOf())
                x = 0
            }
            rows.last().add(v)
            x += v.measuredWidth + gap
        }
        val overflow = rows.size > COLLAPSED_ROWS
        // Copies of the rows are taken so that trimming the last row leaves rows untouched.
        val shown = if (overflow && !expanded) rows.take(COLLAPSED_ROWS).map { it.toMutableList() }.toMutableList() else rows
        if (overflow && footer != null) {
            val last = shown.last()
            var width = last.sumOf { it.measuredWidth + gap }
            // Collapsed, trailing items leave the last row until the footer fits: with width 300,
            // gap 8 and items 100, 100 and 80, the row counts 304, so with a 60 px footer the 80
            // is dropped, leaving 216 + 60.
            while (!expanded && last.isNotEmpty() && width + footer.measuredWidth > maxWidth) {
                width -= last.removeAt(last.size - 1).measuredWidth + gap
            }
            // Expanded, nothing is dropped; the footer moves to a row of its own if it does not
            // fit.
            if (expanded && width + footer.measuredWidth > maxWidth) shown.add(mutableListOf(footer)) else last.add(footer)
        }
        val visible = shown.flatten().toSet()
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            // Children hidden by collapsing get an empty frame so they are not drawn where they
            // were before.
            if (v !in visible && layout) v.layout(0, 0, 0, 0)
        }
        var y = paddingTop
        shown.forEachIndexed { index, row ->
            var left = paddingLeft
            val h = row.maxOfOrNull { it.measuredHeight } ?: 0
            if (layout) row.forEach { v ->
                v.layout(left, y, left + v.measuredWidth, y + v.measuredHeight)
                left += v.measuredWidth + gap
            }
            // Row gap goes between rows only, never after the last.
            y += h + if (index < shown.size - 1) gap else 0
        }
        return y - paddingTop
    }

    private companion object {
        const val COLLAPSED_ROWS = 3
    }
}
