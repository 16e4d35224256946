package com.aldafen.ssm.common.constant

object RouterConstant {
    /** The follow/fan list screen. */
    const val path_user_follow_list = RouteUrl.Main.FansActivity
}
