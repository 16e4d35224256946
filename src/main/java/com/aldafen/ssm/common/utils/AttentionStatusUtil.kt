/*
 * Maps follow-status strings in three ways: to the status after a toggle, to a Boolean flag, and
 * to a mutual-follow check.
 */
package com.aldafen.ssm.common.utils

import com.aldafen.ssm.common.bean.ExtraInfo

object AttentionStatusUtil {

    fun followChanged(followStatus: String): ExtraInfo.FollowStatusEnum {
        // The toggles pair up as ALL_NO_FOLLOW↔I_FOLLOWED and TA_FOLLOWED↔MUTUALLY_FOLLOWED. NO
        // maps to itself, and any unknown string maps to ALL_NO_FOLLOW. For example, TA_FOLLOWED
        // returns MUTUALLY_FOLLOWED.
        return when (followStatus) {
            ExtraInfo.FollowStatusEnum.NO.status -> ExtraInfo.FollowStatusEnum.NO
            ExtraInfo.FollowStatusEnum.ALL_NO_FOLLOW.status -> ExtraInfo.FollowStatusEnum.I_FOLLOWED
            ExtraInfo.FollowStatusEnum.I_FOLLOWED.status -> ExtraInfo.FollowStatusEnum.ALL_NO_FOLLOW
            ExtraInfo.FollowStatusEnum.TA_FOLLOWED.status -> ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED
            ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status -> ExtraInfo.FollowStatusEnum.TA_FOLLOWED
            else -> ExtraInfo.FollowStatusEnum.ALL_NO_FOLLOW
        }
    }

    fun followParameter(followStatus: String): Boolean {
        // Returns true only for I_FOLLOWED and MUTUALLY_FOLLOWED. NO and unknown strings fall to
        // else and return false.
        return when (followStatus) {
            ExtraInfo.FollowStatusEnum.ALL_NO_FOLLOW.status -> {
                false
            }
            ExtraInfo.FollowStatusEnum.I_FOLLOWED.status -> {
                true
            }
            ExtraInfo.FollowStatusEnum.TA_FOLLOWED.status -> {
                false
            }
            ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status -> {
                true
            }
            else -> false
        }
    }

    fun isMutuallyFollow(followStatus: String?): Boolean {
        // A null status compares unequal, so it returns false.
        return followStatus == ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status
    }
}
