package com.aldafen.ssm.module.ugsc.view.video

/**
 * Passes false for the given position, unlike AUIVideoListViewShowDanmuAfterShow, which passes
 * true.
 */
internal class AUIVideoListViewHideDanmuAfterClear(private val view: AUIVideoListView) : (Int) -> Unit {
    override fun invoke(position: Int) {
        view.showDanmu(position,false)
    }
}
