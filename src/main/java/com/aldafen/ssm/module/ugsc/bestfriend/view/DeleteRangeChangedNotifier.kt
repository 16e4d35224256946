/*
 * Passes two Int arguments straight to the bound view's notifyItemRangeChanged, unchanged and in
 * the same order.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

/** 函数引用：转发 MixedListView.notifyItemRangeChanged */
internal class DeleteRangeChangedNotifier(
    private val view: MixedListView,
) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) = view.notifyItemRangeChanged(p1, p2)
}
