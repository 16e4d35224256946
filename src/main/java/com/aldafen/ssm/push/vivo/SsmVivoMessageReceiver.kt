/*
 * Receives vivo push callbacks and posts a non-empty registration id on RxBus as a PushEvent
 * tagged with the vivo manufacturer code. VivoPushService.registerToken posts the same event after
 * it queries the id. Notification clicks and pass-through messages go only to the base receiver.
 */
package com.aldafen.ssm.push.vivo

import android.content.Context
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.push.PushEvent
import com.aldafen.ssm.push.SsmPushManager
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

/**
 * 接收vivo推送的回调：
 * 接收regId
 * 点击push消息
 * 透传消息
 */
class SsmVivoMessageReceiver : OpenClientPushMessageReceiver() {

    /**
     * 收到regId后通过RxBus发出
     */
    override fun onReceiveRegId(context: Context?, regId: String?) {
        // The base implementation runs first, and a null or empty id posts nothing.
        super.onReceiveRegId(context, regId)
        // 接收到vivo  token
        if (!regId.isNullOrEmpty()) {
            RxBus.post(PushEvent(SsmPushManager.DeviceManufacturer.VIVO.code, regId))
        }
    }

    override fun onNotificationMessageClicked(context: Context?, msg: UPSNotificationMessage?) {
        super.onNotificationMessageClicked(context, msg)
    }

    /**
     * 透传消息
     */
    override fun onTransmissionMessage(context: Context?, unvarnishedMessage: UnvarnishedMessage?) {
        super.onTransmissionMessage(context, unvarnishedMessage)
    }

}
