/*
 * Ignores its Int argument and shows danmu at the view's mSelectedPosition, read at call time.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

/** 转发 showDanmu(mSelectedPosition,true) */
internal class ShowDanmuAfterShow(
    private val view: MixedListView,
) : (Int) -> Unit {
    override fun invoke(p1: Int) = view.showDanmu(view.mSelectedPosition, true)
}
