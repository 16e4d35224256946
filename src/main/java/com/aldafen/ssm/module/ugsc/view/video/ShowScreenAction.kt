/*
 * Callable that makes the given holder show its screen.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class ShowScreenAction(private val holder: AUIVideoListViewHolder) : () -> Unit {
    override fun invoke() {
        holder.showScreen()
    }
}
