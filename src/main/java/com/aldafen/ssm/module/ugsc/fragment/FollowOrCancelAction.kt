/*
 * Flips whether the post's creator is followed and recomputes the follow status from the old one.
 * It then refreshes the follow button, syncs session data and broadcasts the creator id with the
 * new status.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder
import com.aldafen.ssm.common.utils.AttentionStatusUtil

internal class FollowOrCancelAction(
    private val item: VideoDetailsBean,
    private val holder: PictureTextListViewHolder,
    private val fragment: PictureTextListFragment,
) : () -> Unit {
    override fun invoke() {
        // Without extraInfo nothing toggles, yet the refresh, sync and event still run, with an
        // empty status.
        item.extraInfo?.let {
            it.followed = !item.hasFollowed()
            // followStatus must be non-null here, or this throws.
            it.followStatus = AttentionStatusUtil.followChanged(it.followStatus!!).status
        }
        holder.setFollowStatus(item)
        fragment.syncSessionData()
        RxBus.post(AttentBeanEvent(item.creator!!.userId, item.extraInfo?.followStatus ?: ""))
    }
}
