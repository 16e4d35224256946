package com.aldafen.ssm.common.route

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message

/**
 * IM 服务对外协议
 *
 * 说明：
 * - 定义可由外部模块调用的业务能力入口，例如会话打开与消息发送。
 * - 当前支持打开会话、进入客服页、消息入队发送、设置与清除免打扰时间以及退出登录。
 */
interface IIMKitService : IProvider {

    /**
     * 按会话标识打开聊天页面
     *
     * @param context 页面上下文，用于发起跳转或展示 UI。
     * @param conversationIdentifier 会话标识。
     * @param disableSystemEmoji 是否禁用系统默认表情面板（默认 false）。
     * @param bundle 额外参数（默认 null）。
     */
    fun toConversation(
        context: Context,
        conversationIdentifier: ConversationIdentifier,
        disableSystemEmoji: Boolean = false,
        bundle: Bundle? = null
    )

    /**
     * 打开客服会话页。
     *
     * @param context 页面上下文，用于发起跳转或展示 UI。
     */
    fun toCustomer(context: Context)

    /**
     * 统一的消息发送入口（入队发送）。
     *
     * @param message 待发送的消息实例。
     * @param callback 入队发送后的回调（可为空）。
     */
    fun enqueueMessage(message: Message, callback: IRongCallback.ISendMessageCallback? = null)

    /**
     * 设置免打扰时间
     *
     * @param startTime 起始时间
     * @param spanMinutes 分钟数
     * @param callback 操作回调
     *
     */
    fun setNotificationQuietHours(
        startTime: String,
        spanMinutes: Int,
        callback: RongIMClient.OperationCallback
    )


    /**
     * 清除免打扰时间
     *
     */
    fun removeNotificationQuietHours(callback: RongIMClient.OperationCallback)

    /**
     * 退出登录
     *
     */
    fun imLogout()

}
