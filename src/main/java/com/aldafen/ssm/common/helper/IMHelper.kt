/*
 * Sends a Rong IM Message by looking up the IIMKitService implementation through ARouter and
 * delegating to it. If the lookup yields null, nothing is sent.
 */
package com.aldafen.ssm.common.helper

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.common.route.IIMKitService
import io.rong.imlib.IRongCallback
import io.rong.imlib.model.Message

/**
 * 消息处理辅助类
 */
object IMHelper {

    /**
     * 发送消息
     */
    fun enqueueMessage(message: Message, callback: IRongCallback.ISendMessageCallback? = null) {
        ARouter.getInstance().navigation(IIMKitService::class.java)?.enqueueMessage(message, callback)
    }
}
