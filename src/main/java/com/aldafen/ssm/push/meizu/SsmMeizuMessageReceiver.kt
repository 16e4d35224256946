/*
 * Handles Meizu push callbacks. Pass-through messages, arrivals, switch status, unregistration,
 * tag and alias results are only logged. Registration results are also only logged, including the
 * push id when a status is present. A clicked notification is reported to Sensors Analytics, then
 * routed through ARouter to the splash route with the message content. It uses the JUMP_OTHER_TYPE
 * value 2 that the JPush receiver also sends.
 */
package com.aldafen.ssm.push.meizu

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.aldafen.ssm.base.utils.L

class SsmMeizuMessageReceiver : MzPushMessageReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }

    /**
     * Pass-through messages are logged with their platform extra but are neither routed nor posted
     * anywhere.
     */
    override fun onMessage(
        context: Context,
        message: String,
        platformExtra: String
    ) { //在此处实现透传消息的读取
        super.onMessage(context, message, platformExtra)
        L.i("onMessage is called:$message:$platformExtra")
    }

    override fun onNotificationArrived(
        context: Context,
        message: MzPushMessage?
    ) {
        //在此处实现通知栏消息的读取
        L.i("onNotificationArrived is called. $message")
        if (message == null) {
            L.i("message was null")
        }
    }

    override fun onNotificationClicked(
        context: Context,
        message: MzPushMessage?
    ) { //在此处实现通知栏消息的读取
        if (context != null && message != null) {
            // Tracking passes the self-defined content string as extras, while the navigation
            // below sends the plain content instead.
            PushAutoTrackHelper.trackMeizuAppOpenNotification(
                message.selfDefineContentString,
                message.title,
                message.content,
                null
            )
        }
        L.i("onNotificationClicked is called. $message")
        if (message == null) {
            L.i("message was null")
        } else {
            // 点击回调app
            try {
                // A null message skips routing entirely. A router exception is printed and not
                // rethrown, so the click callback still returns normally.
                ARouter.getInstance().build("/module_home/SplashActivity")
                    .withString("JUMP_SPLASH_PARAMETERS", message.content) // push回调的数据
                    .withInt("JUMP_OTHER_TYPE", 2)
                    .navigation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPushStatus(context: Context, pushSwitchStatus: PushSwitchStatus) {
        //检测通知栏消息开关状态回调
        L.i("onPushStatus is called")
    }

    override fun onRegisterStatus(
        context: Context,
        registerStatus: RegisterStatus?
    ) {
        L.i("onRegisterStatus:$registerStatus")
        if (registerStatus != null) {
            // A null status yields no push id. The id is only logged here and is not handed to any
            // other component.
            val pushId = registerStatus.pushId
            L.i("PushId is $pushId")
        }
    }

    override fun onUnRegisterStatus(
        context: Context,
        unRegisterStatus: UnRegisterStatus
    ) {
        L.i("onUnRegisterStatus:$unRegisterStatus")
    }

    override fun onSubTagsStatus(context: Context, subTagsStatus: SubTagsStatus) {
        L.i("onSubTagsStatus:$subTagsStatus")
    }

    override fun onSubAliasStatus(context: Context, subAliasStatus: SubAliasStatus) {
        L.i("onSubAliasStatus:$subAliasStatus")
    }

}
