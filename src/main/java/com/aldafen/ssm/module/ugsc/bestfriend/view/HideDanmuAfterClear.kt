package com.aldafen.ssm.module.ugsc.bestfriend.view

/** 转发 showDanmu(position,false) */
internal class HideDanmuAfterClear(
    private val view: MixedListView,
) : (Int) -> Unit {
    /**
     * Uses the caller's p1 as the position, unlike ShowDanmuAfterShow, which ignores it.
     */
    override fun invoke(p1: Int) = view.showDanmu(p1, false)
}
