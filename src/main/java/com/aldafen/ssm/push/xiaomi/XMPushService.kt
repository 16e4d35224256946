/*
 * Wraps MiPushClient behind SsmPushService. initialize only records the context, which defaults to
 * BaseApplication.context, and always returns this. Registration reads the app id and key from
 * string resources. The regId arrives later through SsmXiaomiMessageReceiver, not as a return
 * value here.
 */
package com.aldafen.ssm.push.xiaomi

import android.content.Context
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.R
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.push.SsmPushService
import com.xiaomi.mipush.sdk.MiPushClient

/**
 * desc   :  小米推送 service
 */
class XMPushService : SsmPushService {

    private var context: Context = BaseApplication.context

    override fun initialize(context: Context): SsmPushService {
        this.context = context
        return this
    }

    override fun registerToken() {
        // 调用接口注册小米推送服务
        MiPushClient.registerPush(context,
                BaseApplication.application.getString(R.string.XIAOMI_APP_ID),
                BaseApplication.application.getString(R.string.XIAOMI_APP_KEY))
    }

    override fun unregisterToken() {
        // The callback only logs the token and result code.
        MiPushClient.unRegisterToken(context, object : MiPushClient.UPSUnRegisterCallBack{
            override fun onResult(result: MiPushClient.TokenResult?) {
                L.i("unRegisterToken:${result?.token} ${result?.resultCode}")
            }
        })
    }

    override fun turnPush(isOn: Boolean) {
        if (isOn) {
            MiPushClient.enablePush(context)
        } else {
            MiPushClient.disablePush(context)
        }
    }

    override fun clearNotification() {
        MiPushClient.clearNotification(context)
    }

}
