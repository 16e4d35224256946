package com.aldafen.ssm.module.ugsc.fragment

/**
 * Shows the fragment's empty view.
 */
internal class ShowEmptyViewHandler(private val fragment: AUIVideoListPlayerFragment) : Function0<Unit> {
    override fun invoke() {
        // Always passes true; this handler never hides the empty view.
        fragment.showEmptyView(true)
    }
}
