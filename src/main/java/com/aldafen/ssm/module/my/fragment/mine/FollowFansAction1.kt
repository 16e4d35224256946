/*
 * Opens the follow/fans list on the follow tab, type 1, unless teen mode is on, where the click
 * does nothing.
 */
package com.aldafen.ssm.module.my.fragment.mine

import android.view.View

import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.manage.SpManager

/**
 * 关注/粉丝点击
 * 1:关注
 */
internal val followFansAction1: (View) -> Unit = {
    if (SpManager.isTeen()) {
    } else {
        aRouterJump("/module_home/FollowFanActivity", "key_home_follow_fans_type", "1")
    }
}
