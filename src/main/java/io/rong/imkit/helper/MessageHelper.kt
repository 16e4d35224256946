/*
 * Registers a Rong receive listener that hands every incoming message to one callback and turns
 * some messages into MessageNotice objects for a second callback. For offline delivery, only the
 * first message produces a notice: a summary of how many are unread. That is controlled by the
 * shared isEnableCall flag, which resetGetFlag turns back on. Online messages produce a notice
 * only when they are ServerCustom command messages whose JSON says GENERAL_NOTICE. If RongIM is
 * not initialized yet, getUnreadMessageNotify logs an error and registers nothing.
 */
package io.rong.imkit.helper

import android.annotation.SuppressLint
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

object MessageHelper {
    /**
     * 接到融云的离线消息只返回第一条
     */
    private var isEnableCall = true

    /**
     * Turns the flag back on so the next offline message again produces one summary notice.
     */
    fun resetGetFlag() {
        isEnableCall = true
    }

    /**
     * 获取未读消息
     * @param notify 回调
     */
    fun getUnreadMessageNotify(
        receiveMsg: (message: Message, profile: ReceivedProfile) -> Unit,
        notify: (messageNotice: MessageNotice) -> Unit
    ) {
        // Returns before any listener is added, so neither callback will ever fire from this call.
        if (RongIM.getInstance() == null) {
            LogUtils.e("RongIM instance is null, please initialize first")
            return
        }
        LogUtils.e("getUnreadMessageNotify: isEnableCall=$isEnableCall")

        RongCoreClient.addOnReceiveMessageListener(object : OnReceiveMessageWrapperListener() {
            /**
             * 接收消息事件回调，包括离线消息。离线消息只处理第一条
             *
             * @param message 接受到的消息结构。
             * @param profile 接受到的消息的 ReceivedProfile 对象。
             */
            @SuppressLint("TimberArgCount")
            override fun onReceivedMessage(message: Message, profile: ReceivedProfile) {
                // Runs for every delivered message, offline or online, before any filtering below.
                receiveMsg.invoke(message, profile)
                if (profile.isOffline) {
                    //首条离线消息
                    if (isEnableCall) {
                        isEnableCall = false
                        // left is the number of offline messages still to come after this one, so
                        // the current message is added in. For example, left 4 gives total 5 and
                        // the content "5条未读消息".
                        val left = profile.left
                        val total = left + 1

                        // Only private conversations supply a user id (the target id); group and
                        // other conversation types pass null.
                        val userId = if (message.conversationType == Conversation.ConversationType.PRIVATE) {
                            message.targetId
                        } else null
                        LogUtils.d(
                            "融云新消息-首条：userId=$userId, targetId=${message.targetId}, 消息总数=$total"
                        )
                        notify.invoke(
                            MessageNotice(
                                userId,
                                avatar = null,
                                title = "新消息",
                                content = "${total}条未读消息",
                                message = message,
                                isOffline = true
                            )
                        )
                    }
                } else {
                    // Any other online message reaches only receiveMsg and produces no notice.
                    if (message.content is CommandMessage && (message.content as CommandMessage).name == "ServerCustom") {
                        val commandMsg = (message.content as CommandMessage).data
                        try {
                            // Parsing happens twice: data is parsed as JSON, and its msgContent
                            // string is parsed again as JSON. If msgContent is missing, optString
                            // gives an empty string, which fails to parse. The JSONException is
                            // caught below and no notice is sent.
                            val commandObj = JSONObject(commandMsg)
                            val msgType = commandObj.optString("msgType")
                            if (msgType == "GENERAL_NOTICE") {
                                // Fields missing from the inner object become empty strings
                                // through optString rather than failing.
                                val msgContent = commandObj.optString("msgContent")

                                val contentObj = JSONObject(msgContent)
                                val title = contentObj.optString("title")
                                val subTitle = contentObj.optString("content")
                                val pic = contentObj.optString("pic")
                                val extraParams = contentObj.optString("extraParams")

                                val userId = if (message.conversationType == Conversation.ConversationType.PRIVATE) {
                                    message.targetId
                                } else null
                                // Arguments are positional. Unlike the offline summary, this
                                // notice carries the picture as avatar plus extraParams, and marks
                                // isOffline false.
                                notify.invoke(MessageNotice(userId, pic, title, subTitle, message, extraParams, false))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    /**
     * 是否展示该本地消息提示
     */
    fun shouldShowNoticeMsg(message: Message): Boolean {
        if (message.content is CommandMessage && (message.content as CommandMessage).name == "ServerCustom") {
            val commandMsg = (message.content as CommandMessage).data
            try {
                val commandObj = JSONObject(commandMsg)
                val msgType = commandObj.optString("msgType")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return false
    }
}
