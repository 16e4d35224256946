/*
 * Handles the result of a collect request on the current video's shareB entry. A null result
 * changes nothing. A non-null result flips the collected flag, adjusts the collect count and
 * refreshes the row; no event is posted.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.common.bean.ShareCounter

internal class ShareBCollectAction(
    private val fragment: BestFriendListFragment,
    private val position: Int
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        result?.let {
            fragment.currentVideoInfo?.shareB?.actionInfo?.collected = !(fragment.currentVideoInfo?.shareB?.actionInfo?.collected ?: false)
            if (fragment.currentVideoInfo?.shareB?.counter == null) {
                fragment.currentVideoInfo?.shareB?.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }

            // A null flag is treated as collected and increments the count; decrements stop at
            // zero.
            if (fragment.currentVideoInfo?.shareB?.actionInfo?.collected ?: true) {
                fragment.currentVideoInfo?.shareB?.counter!!.collects += 1
            } else {
                if (fragment.currentVideoInfo?.shareB?.counter!!.collects > 0) fragment.currentVideoInfo?.shareB?.counter!!.collects -= 1
            }
            fragment.videoListView!!.notifyItemChanged(position, fragment.currentVideoInfo!!)
        }
    }
}
