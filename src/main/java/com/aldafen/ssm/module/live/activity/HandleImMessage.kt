/*
 * Parses a raw IM payload into a chat message and decodes its content for most message types. The
 * message reaches the host only if it targets the host's current room, and any parse failure is
 * logged and swallowed.
 */
package com.aldafen.ssm.module.live.activity

import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.module.live.bean.LiveChatMessage
import com.aldafen.ssm.module.live.bean.MsgContent

internal suspend fun handleImMessage(pair: Pair<Boolean, String>, host: LiveRoomFragmentV2Host) {
    try {
        L.d("observerBind----主播端 IM消息处理：：当前房间号=${host.roomNum}, msg=${pair.second}")
        val chatMessage = GsonUtils.get().jsonToBean(pair.second, LiveChatMessage::class.java)
        // For INTRODUCE_PRODUCT messages msgContent is not decoded here, so msg keeps whatever the
        // first parse produced.
        if ("INTRODUCE_PRODUCT" != chatMessage.msgType) {
            chatMessage.msg = GsonUtils.get().jsonToBean(
                chatMessage.msgContent,
                MsgContent::class.java
            )
        }
        if (chatMessage.msg == null || host.roomNum != chatMessage.msg!!.roomNum) return

        // Guards the cast below, since msg may come straight from the first parse.
        if (chatMessage.msg !is MsgContent) return
        host.handlerMsg(chatMessage, chatMessage.msg as MsgContent)
    } catch (e: Exception) {
        LogUtils.e("observerBind----主播端 IM消息处理出错：${e}")
    }
}
