package com.aldafen.ssm.common.bean

import java.io.Serializable

/**
 * Only liveShowUrl may be null; check it before using the watch address.
 */
data class LivingDto(

    //房间ID 查询房间使用
    val chatId: Int,
    //房间号
    val roomNum: Int,

    //直播间标题
    val liveTitle: String,

    //直播观看地址
    val liveShowUrl: String?,
    //直播间封面图
    val livePhotoUrl: String,
) : Serializable
