/*
 * Opens the follow/fans list on the fans tab, type 2, unless teen mode is on, where the click does
 * nothing.
 */
package com.aldafen.ssm.module.my.fragment.mine

import android.view.View

import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.manage.SpManager

/**
 * 关注/粉丝点击
 * 2:粉丝
 */
internal val followFansAction2: (View) -> Unit = {
    if (SpManager.isTeen()) {
    } else {
        aRouterJump("/module_home/FollowFanActivity", "key_home_follow_fans_type", "2")
    }
}
