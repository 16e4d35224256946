/*
 * Receives JPush callbacks and turns them into app actions. Custom messages are only logged. An
 * arriving notification is wrapped in a PushMsg and posted on RxBus. An opened notification is
 * reported to the analytics helper and then routed through ARouter to the splash screen with its
 * extras. Each override logs the message after calling its superclass method.
 */
package com.aldafen.ssm.push.jg

import android.content.Context
import android.text.TextUtils
import android.util.Log

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.push.PushMsg

class SsmJpushReceviver: JPushMessageReceiver() {

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        L.i("onMessage：$customMessage")
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        // Tracking needs both values to be non-null; a null message skips it but still reaches
        // super and the routing below.
        if (context != null && message != null) {
            PushAutoTrackHelper.trackJPushAppOpenNotification(
                message.notificationExtras,
                message.notificationTitle,
                message.notificationContent,
                null
            )
        }
        super.onNotifyMessageOpened(context, message)
        L.i("onNotifyMessageOpened:$message")
        try {
            Log.e("push", message.toString())
            val postcard = ARouter.getInstance().build("/module_home/SplashActivity")
            // If message is null, the !! throws and the catch logs it, so nothing opens.
            // Routing failures are logged the same way.
            postcard.withString("JUMP_SPLASH_PARAMETERS", message!!.notificationExtras)
                .withInt("JUMP_OTHER_TYPE", 2).navigation()
        } catch (e: Throwable) {
            Log.e("push", "onNotifyMessageOpened routing failed", e)
        }
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        L.i("onNotifyMessageArrived:$message")
        // A null message is still wrapped and posted, so RxBus subscribers may receive a PushMsg
        // built from null.
        RxBus.post(PushMsg(message))
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        L.i("onCommandResult:$cmdMessage")

        // A missing extra bundle or token key both give an empty token, so the check below fails.
        val token = cmdMessage?.extra?.getString("token") ?: ""
        if (!TextUtils.isEmpty(token) && cmdMessage != null) {
            cmdMessage.extra?.getInt("platform")
        }
    }

}
