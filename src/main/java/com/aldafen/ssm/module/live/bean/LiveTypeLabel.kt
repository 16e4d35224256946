package com.aldafen.ssm.module.live.bean

data class LiveTypeLabel(
    val label: String,
    val value: Int,
    var isSelect: Boolean
) : Comparable<LiveTypeLabel> {
    /**
     * Selected labels order before unselected ones; labels with the same isSelect compare
     * equal.
     */
    override fun compareTo(other: LiveTypeLabel): Int {
        return other.isSelect.compareTo(this.isSelect)
    }
}
