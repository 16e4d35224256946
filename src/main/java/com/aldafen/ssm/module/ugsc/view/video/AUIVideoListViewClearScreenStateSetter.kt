/*
 * Forwards a clear-screen flag unchanged to the list view's setClearScreen.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewClearScreenStateSetter(private val view: AUIVideoListView) : (Boolean) -> Unit {
    override fun invoke(clear: Boolean) {
        view.setClearScreen(clear)
    }
}
