package com.aldafen.ssm.common.ui.widget

/** A like gesture: the tap's view and screen coordinates, all -1 for a plain single tap. */
fun interface OnZanListener {
    fun zaned(x: Int, y: Int, rawX: Int, rawY: Int)
}
