/*
 * Connects the HMS push kit to the SsmPushService contract. The context starts as the application
 * context and is replaced by initialize, and every later call uses it. Fetching and deleting the
 * token run on a new thread for each call. A non-empty token is posted on RxBus as a PushEvent
 * with the HUAWEI code, and ApiException failures are only logged by status code.
 */
package com.aldafen.ssm.push.huawei

import android.app.NotificationManager
import android.content.Context
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.push.PushEvent
import com.aldafen.ssm.push.R
import com.aldafen.ssm.push.SsmPushManager
import com.aldafen.ssm.push.SsmPushService
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.huawei.hms.push.HmsMessaging
import kotlin.concurrent.thread

/**
 * desc   :  华为推送 service
 */
class HWPushService : SsmPushService {

    private var context: Context = BaseApplication.context

    override fun initialize(context: Context): SsmPushService {
        this.context = context
        // There is no support check here, so this service is always used.
        return this
    }

    /**
     * getToken blocks, so it runs on a worker thread; the token goes out on RxBus like the other vendors.
     */
    override fun registerToken() {
        thread {
            try {
                val token = HmsInstanceId.getInstance(context).getToken(appId(), "HCM")
                if (!token.isNullOrEmpty()) {
                    RxBus.post(PushEvent(SsmPushManager.DeviceManufacturer.HUAWEI.code, token))
                }
            } catch (e: ApiException) {
                L.e("registerToken: statusCode = ${e.statusCode}")
            }
        }
    }

    override fun unregisterToken() {
        thread {
            try {
                // This uses the same app id and scope as registerToken, so it targets the token
                // fetched there.
                HmsInstanceId.getInstance(context).deleteToken(appId(), "HCM")
            } catch (e: ApiException) {
                L.e("unregisterToken: statusCode = ${e.statusCode}")
            }
        }
    }

    override fun turnPush(isOn: Boolean) {
        if (isOn) {
            // This runs on the caller's thread, and its result is not observed.
            HmsMessaging.getInstance(context).turnOnPush()
        } else {
            HmsMessaging.getInstance(context).turnOffPush()
        }
    }

    override fun clearNotification() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }

    /**
     * The app id is read from the application's string resources on every call.
     */
    private fun appId() = BaseApplication.application.getString(R.string.HUAWEI_APP_ID)
}
