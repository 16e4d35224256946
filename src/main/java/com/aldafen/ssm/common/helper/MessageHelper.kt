package com.aldafen.ssm.common.helper

import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.common.manage.MessageNotice
import io.rong.imkit.RongIM
import io.rong.imlib.RongCoreClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.CommandMessage
import org.json.JSONException
import org.json.JSONObject

/**
 * Singleton, so isEnableCall is shared by every listener that getUnreadMessageNotify registers.
 */
object MessageHelper {
    /**
     * True until the first offline message is reported; only resetGetFlag sets it back.
     */
    private var isEnableCall = true

    //重置标识方法
    fun resetGetFlag() {
        isEnableCall = true
    }

    //自定义消息监听器
    fun getUnreadMessageNotify(callback: (MessageNotice) -> Unit) {
        if (RongIM.getInstance() == null) {
            LogUtils.e("RongIM instance is null, please initialize first")
            return
        }
        LogUtils.e("getUnreadMessageNotify: isEnableCall=$isEnableCall")

        //设置Rong消息监听器
        RongCoreClient.addOnReceiveMessageListener(object : OnReceiveMessageWrapperListener() {
            override fun onReceivedMessage(message: Message, profile: ReceivedProfile) {
                // Offline messages arrive as a batch on reconnect, and only the first of them
                // produces a notice. Online messages go to the command branch instead.
                if (profile.isOffline) {
                    // 只取第一条并关闭标识
                    if (isEnableCall) {
                        // Cleared before the callback, so the rest of the batch is skipped even if
                        // the callback throws.
                        isEnableCall = false
                        // left counts the messages still to come after this one, so this one is
                        // added: left = 4 gives "5条未读消息".
                        val count = profile.left + 1
                        // Only private chats carry a user id; any other conversation type gives a
                        // notice with a null targetId.
                        val userId =
                            if (message.conversationType == Conversation.ConversationType.PRIVATE) {
                                message.targetId
                            } else {
                                null
                            }

                        LogUtils.d("融云新消息-首条：userId=${userId}, targetId=${message.targetId}, 消息总数=$count")
                        callback.invoke(
                            MessageNotice(
                                userId = userId,
                                avatar = null,
                                title = "新消息",
                                content = "${count}条未读消息",
                                message = message,
                                isOffline = true
                            )
                        )
                    }
                } else {
                    //系统 官方通知
                    val commandMessage = message.content
                    // Only CommandMessage named "ServerCustom" with msgType "GENERAL_NOTICE"
                    // reaches the callback. Every other online message is dropped.
                    if (commandMessage is CommandMessage) {
                        if (commandMessage.name == "ServerCustom") {
                            try {
                                val json = JSONObject(commandMessage.data)
                                // optString gives "" for a missing key, so a payload without
                                // msgType is skipped without error.
                                if (json.optString("msgType") == "GENERAL_NOTICE") {
                                    val msgContentJson = json.optString("msgContent")

                                    // msgContent is a JSON string nested inside data. If it is
                                    // missing, JSONObject("") throws and the catch below handles
                                    // it.
                                    val msgContentBean = JSONObject(msgContentJson)
                                    val title = msgContentBean.optString("title")
                                    val content = msgContentBean.optString("content")
                                    // Missing fields become "" rather than null, unlike the
                                    // offline path, which passes picUrl = null.
                                    val pic = msgContentBean.optString("pic")
                                    val extraParams = msgContentBean.optString("extraParams")

                                    val userId =
                                        if (message.conversationType == Conversation.ConversationType.PRIVATE) {
                                            message.targetId
                                        } else {
                                            null
                                        }

                                    callback.invoke(
                                        MessageNotice(
                                            userId = userId,
                                            avatar = pic,
                                            title = title,
                                            content = content,
                                            message = message,
                                            extra = extraParams,
                                            isOffline = false
                                        )
                                    )
                                }
                            } catch (e: JSONException) {
                                // Malformed JSON is only logged, and no notice is sent.
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        })
    }

    //判断是否需要展示通知消息，当前始终返回 false
    fun shouldShowNoticeMsg(message: Message): Boolean {

        //系统 官方通知
        val commandMessage = message.content
        if (commandMessage is CommandMessage) {
            if (commandMessage.name == "ServerCustom") {
                try {
                    val json = JSONObject(commandMessage.data)
                    json.optString("msgType")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        return false
    }
}
