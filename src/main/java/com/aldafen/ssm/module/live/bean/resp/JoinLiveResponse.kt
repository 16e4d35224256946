/*
 * Holds the reply to joining a live room and converts two parts of it for other live code: the
 * follow flag becomes a status string, and the viewer list becomes LiveUserInfo entries.
 */
package com.aldafen.ssm.module.live.bean.resp

import androidx.annotation.Keep
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.module.live.bean.LiveUserInfo

@Keep
data class JoinLiveResponse(
    val chatId: Int,
    val userId: Int,
    val likeNum: Int,
    val viewUserTotal: Int,
    val avatar: String,
    val nickName: String,
    val liveRecordDetailId: Int,
    val officialReminder: String,
    val liveTitle: String?,
    val livePhotoUrl: String?,
    val liveShowUrl: String,
    val viewUserList: List<LiveViewUser>,
    val categoryItemCode: String,
    val livingIf: Boolean,
    val userFollowStatus: Boolean,
    val roomProhibitionIf: Boolean,
    val introduceProductsIf: Boolean,
    val prohibitionEndDate: String?,
) {

    /**
     * True gives I_FOLLOWED and false gives TA_FOLLOWED, so only these two statuses can be
     * returned.
     */
    fun getFollowStatus(): String {
        val followStatusEnum = if (userFollowStatus) {
            ExtraInfo.FollowStatusEnum.I_FOLLOWED
        } else {
            ExtraInfo.FollowStatusEnum.TA_FOLLOWED
        }
        return followStatusEnum.status
    }

    /**
     * Builds a fresh list on each call, converting viewers in order; an empty viewUserList gives
     * an empty list.
     */
    fun getOnlineUserList(): MutableList<LiveUserInfo> {
        val list = mutableListOf<LiveUserInfo>()
        viewUserList.forEach { liveViewUser ->
            list.add(liveViewUser.toLiveUserInfo())
        }
        return list
    }

}
