/*
 * Holds the current viewer and a private online-viewer list.
 */
package com.aldafen.ssm.module.live.bean.resp

import com.aldafen.ssm.module.live.bean.LiveUserInfo

data class LiveOnlineUserResp (
    val currUserDetail: LiveViewUser?,
    private val detailList: List<LiveViewUser>?
){
    fun getUserList(): List<LiveUserInfo> {
        // Converts each viewer to LiveUserInfo; a null detail list yields an empty list, never
        // null.
        return detailList?.map { it.toLiveUserInfo() } ?: arrayListOf()
    }
}
