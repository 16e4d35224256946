/*
 * Returns a copy of the list where each bean with the matching postId has its inviteInfo
 * joinedMembers raised by one, so a count of 3 becomes 4.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.InviteInfo

internal class UpdateTogetherJoinNumber(private val postId: Int) :
    (List<VideoDetailsBean>) -> List<VideoDetailsBean> {
    override fun invoke(currentList: List<VideoDetailsBean>): List<VideoDetailsBean> {
        return currentList.map { bean ->
            if (bean.postId == postId) {
                // A bean whose inviteInfo is null keeps it null, so that bean gains no count.
                bean.copy(
                    inviteInfo = bean.inviteInfo?.copy(
                        joinedMembers = (bean.inviteInfo?.joinedMembers ?: 0) + 1
                    )
                )
            } else {
                bean
            }
        }
    }
}
