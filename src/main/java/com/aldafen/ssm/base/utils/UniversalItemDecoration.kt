/*
 * Subclasses map each adapter position to a Decoration with four gap widths in px. getItemOffsets
 * uses these as the item's insets, and onDraw asks the same Decoration to paint the four strips
 * around the child's margin box. A null Decoration gives an item no gaps and nothing drawn.
 * ColorDecoration fills the strips with one colour unless it is fully transparent.
 */
package com.aldafen.ssm.base.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An item decoration set per position: [getItemOffsets] returns the gaps (px) around the item at
 * that adapter position, and the decoration paints them.
 */
abstract class UniversalItemDecoration : RecyclerView.ItemDecoration() {

    abstract fun getItemOffsets(position: Int): Decoration?

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound have no adapter position and get no offsets from
        // here.
        if (position == RecyclerView.NO_POSITION) return
        getItemOffsets(position)?.let { outRect.set(it.left, it.top, it.right, it.bottom) }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val d = getItemOffsets(position) ?: continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // The strips sit outside the child's margins, where the insets from getItemOffsets
            // were added.
            val l = child.left - lp.leftMargin
            val t = child.top - lp.topMargin
            val r = child.right + lp.rightMargin
            val b = child.bottom + lp.bottomMargin
            // Side strips span the top and bottom gaps as well, so they paint the corners, while
            // the top and bottom strips cover only the item width. For example, a left gap of 10
            // and a top gap of 5, with the margin box at 100,200, give a left strip from x 90 to
            // 100 that starts at y 195.
            d.drawItemOffsets(c, l - d.left, t - d.top, l, b + d.bottom)
            d.drawItemOffsets(c, r, t - d.top, r + d.right, b + d.bottom)
            d.drawItemOffsets(c, l, t - d.top, r, t)
            d.drawItemOffsets(c, l, b, r, b + d.bottom)
        }
    }

    /** Gaps around one item, in px, and how to paint them. */
    abstract class Decoration {
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0

        abstract fun drawItemOffsets(c: Canvas, left: Int, top: Int, right: Int, bottom: Int)
    }

    /** Paints the gaps in [decorationColor]. */
    open class ColorDecoration : Decoration() {
        var decorationColor: Int = Color.TRANSPARENT
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun drawItemOffsets(c: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
            // A zero gap or a fully transparent colour draws nothing.
            if (right <= left || bottom <= top || Color.alpha(decorationColor) == 0) return
            paint.color = decorationColor
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }
}
