/*
 * Lets callers switch clear-screen mode on or off on the bound list view through a Boolean
 * function.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

/** 转发 setClearScreen 开关清屏 */
internal class ClearScreenStateSetter(
    private val view: MixedListView,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = view.setClearScreen(p1)
}
