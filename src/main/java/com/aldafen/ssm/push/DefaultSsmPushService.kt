/*
 * Wraps the JPush SDK as the fallback SsmPushService. It reads the JPush registration ID and
 * publishes it on RxBus, and it forwards push on/off and notification clearing to JPushInterface.
 * Every SDK call uses the application context, not the one passed to initialize.
 */
package com.aldafen.ssm.push

import android.content.Context

import cn.jpush.android.api.JPushInterface

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.RxBus

/**
 * 默认的极光透传
 */
class DefaultSsmPushService : SsmPushService {

    override fun initialize(context: Context): SsmPushService {
        return this
    }

    override fun registerToken() {
        val pushToken = JPushInterface.getRegistrationID(BaseApplication.application)
        // A null or empty ID is not posted.
        if (pushToken.isNullOrEmpty().not()){
            RxBus.post(PushEvent(SsmPushManager.DeviceManufacturer.JG.code , pushToken))
        }
    }

    override fun unregisterToken() {

    }

    override fun turnPush(isOn: Boolean) {
        if (isOn){
            JPushInterface.resumePush(BaseApplication.application)
        }else{
            JPushInterface.stopPush(BaseApplication.application)
        }
    }

    override fun clearNotification() {
        JPushInterface.clearAllNotifications(BaseApplication.application)
    }
}
