/*
 * Connects the Honor push client to the SsmPushService contract. initialize checks device support
 * first and returns a DefaultSsmPushService when support is missing, so callers must keep the
 * returned service and not this instance. The token arrives through a callback, and a non-empty
 * one is posted on RxBus as a PushEvent with the HONOR manufacturer code. The other calls only log
 * their outcome.
 */
package com.aldafen.ssm.push.honor

import android.app.NotificationManager
import android.content.Context
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.push.DefaultSsmPushService
import com.aldafen.ssm.push.PushEvent
import com.aldafen.ssm.push.SsmPushManager
import com.aldafen.ssm.push.SsmPushService
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient

/**
 * desc   :  荣耀推送 service
 */
class HonorPushService : SsmPushService {

    override fun initialize(context: Context): SsmPushService {
        // On an unsupported device the client is never initialised.
        if (!HonorPushClient.getInstance().checkSupportHonorPush(context)) {
            L.e("initHonorPush: honor push not support")
            return DefaultSsmPushService()
        }
        HonorPushClient.getInstance().init(context, true)
        return this
    }

    override fun registerToken() {
        HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String> {
            override fun onSuccess(token: String?) {
                // A null or empty token is dropped without a log, so that request posts no
                // PushEvent.
                if (!token.isNullOrEmpty()) {
                    RxBus.post(PushEvent(SsmPushManager.DeviceManufacturer.HONOR.code, token))
                }
            }

            override fun onFailure(errorCode: Int, errorString: String?) {
                L.e("registerToken: errorCode = $errorCode $errorString")
            }
        })
    }

    override fun unregisterToken() {
        HonorPushClient.getInstance().deletePushToken(logCallback("deletePushToken"))
    }

    override fun turnPush(isOn: Boolean) {
        if (isOn) {
            HonorPushClient.getInstance().turnOnNotificationCenter(logCallback("turnOnNotificationCenter"))
        } else {
            HonorPushClient.getInstance().turnOffNotificationCenter(logCallback("turnOffNotificationCenter"))
        }
    }

    override fun clearNotification() {
        // This uses the application context, not the one passed to initialize. cancelAll removes
        // every notification this app has posted, not only push ones.
        val manager = BaseApplication.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }

    /**
     * Each call builds a new callback that only logs success or failure under the given name, so
     * callers get no result back.
     */
    private fun logCallback(name: String) = object : HonorPushCallback<Void> {
        override fun onSuccess(result: Void?) {
            L.i("$name: 成功")
        }

        override fun onFailure(errorCode: Int, errorString: String?) {
            L.i("$name: 失败 $errorCode $errorString")
        }
    }
}
