/*
 * Handles Xiaomi push callbacks. Tapping a notification opens the splash screen through ARouter,
 * passing the message content. Command results are cached in fields, and a successful registration
 * posts the regId on RxBus as a XIAOMI PushEvent. The cached fields and the isBindToken flag
 * belong to one receiver instance, so duplicate posts are suppressed only within that object.
 */
package com.aldafen.ssm.push.xiaomi

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.push.PushEvent
import com.aldafen.ssm.push.SsmPushManager
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

/**
 * 小米推送在客户端接收服务器发送的消息
 */
class SsmXiaomiMessageReceiver : PushMessageReceiver() {

    // 消息内容
    private var mMessage: String? = null
    private var mRegId: String? = null
    private var mTopic: String? = null
    private var mAlias: String? = null
    private var mUserAccount: String? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mReason: String? = null
    private val mResultCode: Long = -1
    private var mCommand: String? = null

    // 防止多次上报token
    private var isBindToken = false

    /**
     * 点击通知后跳转到启动页
     */
    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        L.i("onNotificationMessageClicked:$message")
        try {
            // Passes the content under JUMP_SPLASH_PARAMETERS with JUMP_OTHER_TYPE 2. Any routing
            // exception is caught and printed, so the callback never throws.
            ARouter.getInstance().build("/module_home/SplashActivity")
                    .withString("JUMP_SPLASH_PARAMETERS", message.content).withInt("JUMP_OTHER_TYPE", 2).navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 接收通知栏消息
     */
    override fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        // Keeps only the content, and each arriving message overwrites it.
        mMessage = message.content
        L.i("onNotificationMessageArrived:$message")
    }

    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        val command = message.command
        val arguments = message.commandArguments
        // For "register", the first argument is the regId; a null or empty argument list gives
        // null.
        val cmdArg1 = if (arguments != null && arguments.size > 0) arguments[0] else null
        if (arguments != null && arguments.size > 1) arguments[1]
        if (command == "register") {
            // This path stores and logs the id but posts nothing; onCommandResult does the
            // posting.
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
                L.i("onReceiveRegisterResult:$mRegId")
            }
        }
    }

    override fun onCommandResult(context: Context, message: MiPushCommandMessage) {
        val command = message.command
        val arguments = message.commandArguments
        val cmdArg1 = if (arguments != null && arguments.size > 0) arguments[0] else null
        // Arguments are read by position. For "accept-time", the first and second are stored as
        // the start and end of the window. Each branch acts only when resultCode is 0, and any
        // other code leaves the cached fields as they are.
        val cmdArg2 = if (arguments != null && arguments.size > 1) arguments[1] else null
        if (command == "register") {
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
                // Posts at most once per instance. Once a non-empty regId has been posted, the
                // flag stays true, so a later register result updates and logs mRegId without
                // posting it again.
                if (!mRegId.isNullOrEmpty() && !isBindToken) {
                    RxBus.post(PushEvent(SsmPushManager.DeviceManufacturer.XIAOMI.code, mRegId!!))
                    isBindToken = true
                }
                L.i("onCommandResult:$mRegId")
            }
        } else if (command == "set-alias") {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        } else if (command == "unset-alias") {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        } else if (command == "subscribe-topic") {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if (command == "unsubscibe-topic") {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if (command == "accept-time") {
            if (message.resultCode == 0L) {
                mStartTime = cmdArg1
                mEndTime = cmdArg2
            }
        }
    }

    override fun onRequirePermissions(context: Context?, permissions: Array<String>?) {
        // The base handler runs first, then the permission array is logged.
        super.onRequirePermissions(context, permissions)
        L.i("onRequirePermissions:$permissions")
    }

}
