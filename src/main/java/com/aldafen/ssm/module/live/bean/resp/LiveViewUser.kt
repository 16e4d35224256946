/*
 * Holds one viewer of a live room with an order number and converts it to LiveUserInfo.
 */
package com.aldafen.ssm.module.live.bean.resp

import com.aldafen.ssm.module.live.bean.LiveUserInfo

data class LiveViewUser(
    val orderNum: Int,
    val userId: Int ,
    val avatar: String ,
    val nickname: String ,
    ) {
    fun toLiveUserInfo(): LiveUserInfo {
        // Fields this class lacks get zero or empty values, and orderNum widens from Int to Long.
        return LiveUserInfo(
            userId = userId,
            nickname = nickname,
            avatar = avatar,
            levelNum = 0,
            charm = "",
            age = "",
            person_sign = "",
            orderNum = orderNum.toLong(),
            charmValue = 0
        )
    }
}
