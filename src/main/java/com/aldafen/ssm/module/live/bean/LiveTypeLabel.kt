/*
 * A selectable label whose compareTo ranks selected labels before others, ignoring the other
 * argument.
 */
package com.aldafen.ssm.module.live.bean

data class LiveTypeLabel(
    val label: String,
    val value: Int,
    var isSelect: Boolean
) : Comparable<LiveTypeLabel> {
    override fun compareTo(other: LiveTypeLabel): Int {
        return (if (this.isSelect) -1 else 1)
    }
}
