package com.aldafen.ssm.common.ui.widget

import android.view.LayoutInflater
import android.view.View

/**
 * Feeds a FastFlowLayout: [rowView] builds the view of an item, [rowBind] runs when an item is
 * tapped, [footer] builds the expand toggle shown when the items overflow the collapsed rows, and
 * [itemFilter] gets that toggle with the new expanded state; returning true keeps the layout as it
 * is.
 */
class FastFlowAdapter<T>(
    val items: MutableList<T>,
    val rowView: (LayoutInflater, FastFlowLayout, T, Int) -> View,
    val rowBind: (View, T, Int) -> Unit,
    val footer: (LayoutInflater, FastFlowLayout) -> View,
    val itemFilter: (View, Boolean) -> Boolean
) {
    internal var layout: FastFlowLayout? = null

    fun notifyDataSetChanged() {
        layout?.rebuild()
    }
}
