/*
 * Turns a raw IM message into a LiveChatMessage and hands it to the audience fragment only when it
 * belongs to the current room. Parsing runs twice: first the envelope, then its msgContent string
 * into a type chosen by msgType.
 */
package com.aldafen.ssm.module.live.activity

import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.module.live.bean.LiveChatMessage
import com.aldafen.ssm.module.live.bean.MsgContent
import com.aldafen.ssm.module.live.bean.MsgContentIntroduceProduct

internal fun handleChatMessage(
    audience: LiveRoomFragmentV2Audience,
    pair: Pair<Boolean, String>
) {
    try {
        LogUtils.d("用户端 IM消息处理：当前房间号=${audience.roomNum}, pagePosition=${audience.pagePosition}, msg=${pair.second}")
        val liveChatMessage = GsonUtils.get().jsonToBean(
            pair.second,
            LiveChatMessage::class.java
        )
        // Example: msgType "INTRODUCE_PRODUCT" parses msgContent as MsgContentIntroduceProduct;
        // any other value, including null, parses it as MsgContent.
        if ("INTRODUCE_PRODUCT" == liveChatMessage.msgType) {
            liveChatMessage.msg =
                GsonUtils.get().jsonToBean(
                    liveChatMessage.msgContent,
                    MsgContentIntroduceProduct::class.java
                )
        } else {
            liveChatMessage.msg =
                GsonUtils.get().jsonToBean(
                    liveChatMessage.msgContent,
                    MsgContent::class.java
                )
        }
        // If msg is null, the message is dropped without dispatch.
        val msgContent = liveChatMessage.msg ?: return
        if (audience.roomNum == msgContent.roomNum) {
            audience.handlerMsg(liveChatMessage)
        }
    } catch (e: Exception) {
        // Any parse or handling exception is logged here and not rethrown.
        LogUtils.e("用户端 IM消息处理出错：$e")
    }
}
