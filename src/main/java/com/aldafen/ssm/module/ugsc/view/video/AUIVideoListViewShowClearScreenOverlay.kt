/*
 * Shows the clear-screen overlay for the list view's current fromType.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewShowClearScreenOverlay(private val view: AUIVideoListView) : (Boolean, Boolean) -> Unit {
    override fun invoke(primary: Boolean, secondary: Boolean) {
        // fromType is read when invoked, and both flags pass through in their given order.
        view.binding.clearScreen.showShortVideoClearScreen(view.fromType, primary, secondary)
    }
}
