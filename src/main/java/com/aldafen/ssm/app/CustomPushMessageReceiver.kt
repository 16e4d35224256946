/*
 * Receives push callbacks from the io.rong push SDK by extending its PushMessageReceiver. Message
 * arrival, third-party push state and VoIP notifications go straight to the superclass with their
 * arguments unchanged. Only a notification click is answered here, and that path never calls the
 * superclass.
 */
package com.aldafen.ssm.app

import android.content.Context

import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class CustomPushMessageReceiver : PushMessageReceiver() {

    /**
     * The superclass decides the return value, so a change here alters what the SDK does with an
     * arrived notification.
     */
    override fun onNotificationMessageArrived(
        context: Context?,
        pushType: PushType?,
        notificationMessage: PushNotificationMessage?
    ): Boolean {

        return super.onNotificationMessageArrived(context, pushType, notificationMessage)

    }

    override fun onThirdPartyPushState(pushType: PushType?, action: String?, resultCode: Long) {
        super.onThirdPartyPushState(pushType, action, resultCode)
    }

    override fun handleVoIPNotification(
        context: Context?,
        notificationMessage: PushNotificationMessage?,
        type: String?
    ): Boolean {
        return super.handleVoIPNotification(context, notificationMessage, type)
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        pushType: PushType?,
        notificationMessage: PushNotificationMessage?
    ): Boolean {
        when (pushType) {
            PushType.XIAOMI -> {

            }
            PushType.MEIZU -> {

            }
            PushType.VIVO -> {

            }
            PushType.GOOGLE_FCM -> {

            }
            PushType.RONG -> {

            }
            PushType.HONOR -> {

            }
            else -> {}
        }
        // The click result is true for every push type, including null, because each branch of the
        // when above is empty and none of them returns.
        return true
    }
}
