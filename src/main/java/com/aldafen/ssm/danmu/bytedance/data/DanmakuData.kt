package com.aldafen.ssm.danmu.bytedance.data

/**
 * One bullet comment: when it appears (video time, ms), how it moves (layerType) and how it
 * stacks (a higher level is drawn on top).
 */
open class DanmakuData {
    open var showAtTime: Long = 0L
    var layerType: Int = LAYER_TYPE_SCROLL
    var level: Int = 0

    companion object {
        /** Scrolls from the right edge to the left. */
        const val LAYER_TYPE_SCROLL = 1001
    }
}
