/*
 * Handles the result of a collect request on the current video's shareA entry. A non-null result
 * flips haveShareCollected and creates a zeroed counter if none exists. It then moves collects up
 * or down by one without going below zero, refreshes the row at position and posts an
 * UpdatePostCollect event keyed by shareInfoId.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.ShareCounter

internal class ShareCollectAction(
    private val fragment: BestFriendListFragment,
    private val position: Int
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        result?.let {
            fragment.currentVideoInfo?.shareA?.haveShareCollected = !(fragment.currentVideoInfo?.shareA?.haveShareCollected ?: false)
            // Creating the counter first lets the non-null assertions below work on a video that
            // had no counter.
            if (fragment.currentVideoInfo?.shareA?.counter == null) {
                fragment.currentVideoInfo?.shareA?.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }

            if (fragment.currentVideoInfo?.shareA?.haveShareCollected!!) {
                fragment.currentVideoInfo?.shareA?.counter!!.collects += 1
            } else {
                if (fragment.currentVideoInfo?.shareA?.counter!!.collects > 0) fragment.currentVideoInfo?.shareA?.counter!!.collects -= 1
            }
            fragment.videoListView!!.notifyItemChanged(position, fragment.currentVideoInfo!!)
            // Other listeners receive the share id, the new state and the count; for example,
            // uncollecting at 2 sends 1.
            RxBus.post(
                UpdatePostCollect(
                    fragment.currentVideoInfo?.shareA?.shareInfoId!!,
                    fragment.currentVideoInfo?.shareA?.haveShareCollected!!,
                    fragment.currentVideoInfo?.shareA?.counter?.collects!!
                )
            )
        }
    }
}
