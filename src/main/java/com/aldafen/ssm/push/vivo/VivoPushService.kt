/*
 * Wraps the vivo PushClient behind SsmPushService. initialize must run first. It returns this
 * instance only when the device supports vivo push and the client initialises; otherwise it
 * returns a DefaultSsmPushService, which the caller should keep instead. The other methods reach
 * the client through BaseApplication.context rather than the context given to initialize. They
 * report results only through callbacks, which log, and registration also posts a PushEvent.
 */
package com.aldafen.ssm.push.vivo

import android.app.NotificationManager
import android.content.Context
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.push.DefaultSsmPushService
import com.aldafen.ssm.push.PushEvent
import com.aldafen.ssm.push.SsmPushManager
import com.aldafen.ssm.push.SsmPushService
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.vivo.push.util.VivoPushException

/**
 * desc   :  vivo push service
 */
class VivoPushService : SsmPushService {


    override fun initialize(context: Context): SsmPushService {
        // 判断是否支持vivo通道
        if (!PushClient.getInstance(context).isSupport) {
            L.e("initVivoPush: vivo push not support")
            // Returning a fallback instead of throwing leaves the caller with a usable
            // SsmPushService on unsupported devices.
            return DefaultSsmPushService()
        }

        try {
            // The config marks the privacy statement as agreed, and a VivoPushException thrown
            // here also leads to the fallback.
            val pushConfig = PushConfig.Builder()
                .agreePrivacyStatement(true)
                .build()
            PushClient.getInstance(context).initialize(pushConfig)
        } catch (e: VivoPushException) {
            e.printStackTrace()
            return DefaultSsmPushService()
        }

        return this
    }


    /**
     * 打开推送，成功后获取regId
     */
    override fun registerToken() {
        // Runs two asynchronous steps: turn push on, then query the regId only when that step
        // reports status 0. Subscribers get the id through RxBus, the same way
        // SsmVivoMessageReceiver delivers it when the SDK sends it directly.
        PushClient.getInstance(BaseApplication.context).turnOnPush { i ->
            // 0代表成功
            if (i == 0) {
                L.i("turnPush: 打开push成功")
                PushClient.getInstance(BaseApplication.context).getRegId(object : IPushQueryActionListener {
                    override fun onSuccess(regId: String?) {
                        // A null or empty id is dropped without logging, and a failed query only
                        // logs its error code.
                        if (!regId.isNullOrEmpty()) {
                            L.i("registerToken: regId = $regId")
                            RxBus.post(PushEvent(SsmPushManager.DeviceManufacturer.VIVO.code, regId))
                        }
                    }

                    override fun onFail(errorCode: Int?) {
                        L.e("registerToken: errorCode = $errorCode")
                    }

                })
            } else {
                L.i("turnPush: 打开push失败")
            }
        }
    }

    /**
     * 关闭push
     */
    override fun unregisterToken() {
        // 关闭push后，无法收到消息
        PushClient.getInstance(BaseApplication.context).turnOffPush { i ->
            // 0代表成功
            if (i == 0) {
                L.i("turnPush: 关闭push成功")
            } else {
                L.i("turnPush: 关闭push失败")
            }
        }
    }

    /**
     * Only true is handled here, so turning push off goes through unregisterToken.
     */
    override fun turnPush(isOn: Boolean) {
        if (isOn) {
            PushClient.getInstance(BaseApplication.context).turnOnPush { i ->
                // 0代表成功
                if (i == 0) {
                    L.i("turnPush: 打开push成功")
                } else {
                    L.i("turnPush: 打开push失败")
                }
            }
        }
    }

    override fun clearNotification() {
        // cancelAll removes every notification this app has posted, not only the ones from push.
        val manager = BaseApplication.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }



}
