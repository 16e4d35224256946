/*
 * Holds one customer chat message; chatType is a plain Int whose codes ChatType lists, and only
 * abnormalContent may be null.
 */
package com.aldafen.ssm.module.message.di.bean

import com.aldafen.ssm.common.bean.ImageX

/**
 * 顾客聊天消息
 */
data class CustomerMessage(
    val avatar: String,
    val chatType: Int,
    val content: String,
    val id: String,
    val merchantId: String,
    val merchantName: String,
    val merchantsLogo: ImageX,
    val nickname: String,
    val userId: String,
    val msgTime: Long,
    val senderUserId: String,
    val abnormalContent: String?,
) {
    /**
     * Each constant wraps the Int code used in chatType; ILLEGAL is -2, apart from the 0 to 3 run.
     */
    enum class ChatType(val type: Int) {
        ILLEGAL(-2),
        TEXT(0),
        IMAGE(1),
        VIDEO(2),
        ORDER(3),
    }
}
