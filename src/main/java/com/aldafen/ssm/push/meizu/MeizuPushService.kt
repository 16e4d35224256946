/*
 * Meizu implementation of SsmPushService. initialize returns this only on Meizu devices and
 * otherwise returns a DefaultSsmPushService, so callers must keep the returned object. Register,
 * unregister and switch calls all pass the app id and key, read from string resources through
 * BaseApplication.context, to the Meizu PushManager.
 */
package com.aldafen.ssm.push.meizu

import android.content.Context

import com.meizu.cloud.pushsdk.PushManager
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.push.DefaultSsmPushService
import com.aldafen.ssm.push.R
import com.aldafen.ssm.push.SsmPushService

class MeizuPushService : SsmPushService {

    override fun initialize(context: Context): SsmPushService {
        return if (PushManager.isBrandMeizu()) {
            this
        } else {
            DefaultSsmPushService()
        }
    }

    override fun registerToken() {
        PushManager.register(
            BaseApplication.context,
            BaseApplication.context.getString(R.string.MEIZU_APP_ID),
            BaseApplication.context.getString(R.string.MEIZU_APP_KEY)
        )
    }

    override fun unregisterToken() {
        PushManager.unRegister(
            BaseApplication.context,
            BaseApplication.context.getString(R.string.MEIZU_APP_ID),
            BaseApplication.context.getString(R.string.MEIZU_APP_KEY)
        )
    }

    override fun turnPush(isOn: Boolean) {
        // The push id is read from PushManager at call time, so the switch targets whatever id the
        // earlier registration produced.
        PushManager.switchPush(
            BaseApplication.context,
            BaseApplication.context.getString(R.string.MEIZU_APP_ID),
            BaseApplication.context.getString(R.string.MEIZU_APP_KEY),
            PushManager.getPushId(BaseApplication.context),
            isOn
        )
    }

    override fun clearNotification() {
        PushManager.clearNotification(BaseApplication.context)
    }

}
