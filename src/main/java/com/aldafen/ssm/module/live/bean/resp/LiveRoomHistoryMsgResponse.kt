/*
 * Wraps one stored chat line of a live room and converts it into a live chat message.
 */
package com.aldafen.ssm.module.live.bean.resp

import com.aldafen.ssm.module.live.bean.LiveChatMessage
import com.aldafen.ssm.module.live.bean.MsgContent

data class LiveRoomHistoryMsgResponse(
    val avatar :String ,
    val nickname:String,
    val roomNum :Int,
    val text :String ,
    val userId :Int
){
    /**
     * Copies all five fields into a new MsgContent inside a "CHAT" LiveChatMessage whose second
     * argument is null.
     */
    fun toChatMessage() =   LiveChatMessage("CHAT", null,
        MsgContent().also {
            it.userId = userId
            it.roomNum  =roomNum
            it.text = text
            it.avatar = avatar
            it.nickname = nickname
        },
    )
}
