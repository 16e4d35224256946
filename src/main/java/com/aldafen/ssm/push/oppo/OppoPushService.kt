/*
 * OPPO implementation of SsmPushService built on HeytapPushManager. initialize checks device
 * support, initializes the SDK, creates a high-importance badged notification channel and returns
 * this. When push is unsupported it returns DefaultSsmPushService instead. registerToken hands
 * resultService to the SDK. A successful registration with a non-empty id is posted on RxBus as a
 * PushEvent carrying the OPPO manufacturer code. A failed one is retried through getRegisterID,
 * limited by tryCount. The remaining callbacks only log.
 */
package com.aldafen.ssm.push.oppo

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.push.DefaultSsmPushService
import com.aldafen.ssm.push.PushEvent
import com.aldafen.ssm.push.R
import com.aldafen.ssm.push.SsmPushManager
import com.aldafen.ssm.push.SsmPushService

class OppoPushService : SsmPushService {

    /**
     * Counts registration retries across onRegister calls. It is only ever incremented, so the
     * retry allowance is spent once per instance.
     */
    private var tryCount = 0
    override fun initialize(context: Context): SsmPushService {
        return if (HeytapPushManager.isSupportPush(context)) {
            HeytapPushManager.init(context, false)
            createChannelWithRedBadge()
            this
        } else {
            DefaultSsmPushService()
        }
    }

    /* 创建带红点的Channel
     */
    private fun createChannelWithRedBadge() {
        try {
            val notificationManager =
                BaseApplication.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (notificationManager != null) {
                // Creates the channel with id ssm_im and badges enabled. Any Exception thrown
                // while doing so is dropped, so initialize still returns this.
                val channel = NotificationChannel(
                    "ssm_im", "聊天消息",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.setShowBadge(true)
                notificationManager.createNotificationChannel(channel)
            }
        } catch (e: Exception) {
        }
    }

    override fun registerToken() {
        // Uses BaseApplication.application, unlike the other services' context. resultService's
        // onRegister receives the outcome.
        HeytapPushManager.register(
            BaseApplication.application,
            BaseApplication.application.getString(R.string.OPPO_APP_KEY),
            BaseApplication.application.getString(R.string.OPPO_APP_SECRET),
            resultService
        )
    }

    override fun unregisterToken() {
        HeytapPushManager.unRegister()
    }

    override fun turnPush(isOn: Boolean) {
        if (isOn) {
            // Only a result code of 0 is logged; any other code passes silently, and the disable
            // branch behaves the same way.
            HeytapPushManager.enableAppNotificationSwitch { code ->
                if (code == 0) {
                    //通知成功
                    L.i("enableAppNotificationSwitch: 成功")
                }
            }
        } else {
            HeytapPushManager.disableAppNotificationSwitch { code ->
                if (code == 0) {
                    //通知成功
                    L.i("disableAppNotificationSwitch: 成功")
                }
            }
        }
    }

    override fun clearNotification() {
        HeytapPushManager.clearNotifications()

    }

    /**
     * As a property initializer, this runs during construction, so it is already set whenever
     * registerToken reads it.
     */
    private val resultService = object : ICallBackResultService {
        override fun onRegister(responseCode: Int, registerID: String?, packageName: String?, miniPackageName: String?) {
            //判断接口返回码，判断注册是否成功
            L.i("onRegister() :responseCode:$responseCode registerID:$registerID packageName:$packageName miniPackageName:$miniPackageName")
            if (responseCode == 0) {
                L.i("onUnRegister: 注册成功")

                // Even with code 0, a null or empty id is not posted, so PushEvent subscribers
                // only receive a non-empty id.
                if (!registerID.isNullOrEmpty()) {
                    RxBus.post(PushEvent(SsmPushManager.DeviceManufacturer.OPPO.code, registerID))
                }

            } else {
                //发生错误则1次后重试
                if (tryCount < TRY_COUNT_TOTAL) {
                    // With TRY_COUNT_TOTAL at 1, the first failure sets tryCount to 1 and requests
                    // the register id again. A second failure finds 1 < 1 false and only logs.
                    tryCount++
                    HeytapPushManager.getRegisterID()
                } else {
                    L.i("onUnRegister: 注册失败")
                }
            }
        }

        override fun onUnRegister(responseCode: Int, packageName: String?, miniProgramPkg: String?) {
            //判断接口返回码，判断注销是否成功
            L.i("onRegister() :responseCode:$responseCode packageName:$packageName miniPackageName:$miniProgramPkg")
            if (responseCode == 0) {
                L.i("onUnRegister: 注销成功")
            }
        }

        override fun onGetPushStatus(code: Int, status: Int) {
            // Push status counts as normal only when both code and status are 0.
            if (code == 0 && status == 0) {
                L.i("Push状态正常")
            } else {
                L.i("Push状态错误: code=$code,status=$status")
            }
        }

        override fun onGetNotificationStatus(code: Int, status: Int) {
            if (code == 0 && status == 0) {
                L.i("通知状态正常")
            } else {
                L.i("通知状态错误 :code=$code,status=$status")
            }
        }

        override fun onError(errorCode: Int, message: String?, packageName: String?, miniProgramPkg: String?) {
            L.i("onRegister() :errorCode:$errorCode message:$message packageName:$packageName miniPackageName:$miniProgramPkg")
        }


        override fun onSetPushTime(code: Int, result: String?) {
            L.i("onSetPushTime: code=$code,result=$result")
        }
    }

    companion object {
        /**
         * Upper bound on registration retries made from onRegister.
         */
        const val TRY_COUNT_TOTAL = 1
    }
}
