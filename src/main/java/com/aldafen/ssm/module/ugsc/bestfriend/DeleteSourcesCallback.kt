/*
 * Callback for deleteSources that switches the fragment to its empty view.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

class DeleteSourcesCallback(
    private val fragment: BestFriendListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showEmptyView(true)
    }
}
