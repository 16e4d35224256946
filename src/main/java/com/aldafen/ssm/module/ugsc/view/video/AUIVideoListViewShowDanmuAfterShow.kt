/*
 * Turns danmu on at the list view's mSelectedPosition, read when invoked.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewShowDanmuAfterShow(private val view: AUIVideoListView): (Int)->Unit {
    override fun invoke(position: Int) {
        view.showDanmu(view.mSelectedPosition,true)
    }
}
