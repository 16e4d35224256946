/*
 * Re-enables scrolling on the list view by calling enableScroll(true).
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewEnableScrollAfterShow(private val view: AUIVideoListView):()->Unit{
    override fun invoke() {
        view.enableScroll(true)
    }
}
