/*
 * Each call tells the fragment to show its empty view.
 */
package com.aldafen.ssm.module.ugsc.picture

internal class ShowEmptyAction(private val fragment: PictureTextPlayerFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.showEmptyView(true)
    }
}
