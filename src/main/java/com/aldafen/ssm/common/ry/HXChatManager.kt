/*
 * Sets up Rong Cloud push and instant messaging for the app and connects a user to it. iniConfig
 * runs setup only when called in the process whose name equals the package name. It configures
 * vendor push channels from string resources, starts the push plugin, then initializes IMCenter
 * with the IM key and push enabled. loginHX then connects with a user token and reports the
 * outcome through an optional Boolean callback. After a successful connection it registers the
 * global message handler.
 */
package com.aldafen.ssm.common.ry

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.helper.MessageShareInitHelper

import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.InitOption
import io.rong.push.RongPushClient
import io.rong.push.RongPushPlugin
import io.rong.push.pushconfig.PushConfig

/**
 * Single shared instance: the constructor is private, and the lazy delegate creates the object on
 * first access under a lock, so concurrent callers get the same object.
 */
class HXChatManager private constructor() {
    companion object {
        var totalUnread = 0

        val instance: HXChatManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HXChatManager()
        }
        private val TAG = "HXChatManager"
    }

    fun iniConfig(context:Context,isDebug:Boolean, connected:()-> Unit, disConnected:(Boolean)->Unit) {

        // An Android app can run several processes, so this comparison limits setup to the main
        // process. If the current process name cannot be found (null), nothing is initialized.
        val processName = getAppName(context, Process.myPid())
        if (processName != null && processName.equals(context.packageName, ignoreCase = true)) {
            val mPushConfig = PushConfig.Builder()
                .enableHWPush(true)
                .enableVivoPush(true)
                .enableHonorPush(true)
                .enableMiPush(
                    BaseApplication.application.getString(R.string.XIAOMI_APP_ID),
                    BaseApplication.application.getString(R.string.XIAOMI_APP_KEY)
                )
                .enableMeiZuPush(
                    BaseApplication.application.getString(R.string.MEIZU_APP_ID),
                    BaseApplication.application.getString(R.string.MEIZU_APP_KEY)
                )
                .enableOppoPush(
                    BaseApplication.application.getString(R.string.OPPO_APP_KEY),
                    BaseApplication.application.getString(R.string.OPPO_APP_SECRET)
                )
                .build()
            // The push plugin and push config are set up before IMCenter.init is called.
            RongPushPlugin.init(BaseApplication.application)
            RongPushClient.setPushConfig(mPushConfig)
            val imKey = BaseApplication.application.getString(R.string.IM_KEY_RELEASE)
            val options = InitOption.Builder().build()
            // enablePush is set on the options object after build() and before it is passed to
            // IMCenter.init.
            options.enablePush = true
            IMCenter.init(BaseApplication.application as Application, imKey, options)
            MessageShareInitHelper().initMessage()
            IMCenter.getInstance().addConnectionStatusListener { status ->

            }

        }
    }


    // 获取运行的进程名
    private fun getAppName(context: Context, pId: Int): String? {
        // Looks up the current process name by scanning the running processes for an entry whose
        // pid matches pId.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses =
            activityManager.runningAppProcesses
        for (appProcess in runningAppProcesses) {
            try {
                if (appProcess.pid == pId) {
                    return appProcess.processName
                }

            } catch (e: Exception) {

            }
        }
        // Reached when no running process has the given pid, which makes iniConfig skip setup.
        return null
    }

    /**
     * 启动融云聊天
     */
    fun loginHX(token: String, context: Context, callback: ((Boolean) -> Unit)? = null) {
        // With an empty token no connection is attempted, and the callback immediately receives
        // false.
        if (token.isNotEmpty()) {
            MessageShareInitHelper().initMessage()
            RongIM.connect(token, object : RongIMClient.ConnectCallback() {
                override fun onSuccess(userId: String) {
                    L.i("融云连接成功：$userId")

                    // initMessage runs again once the connection succeeds, in addition to the call
                    // made before connecting.
                    MessageShareInitHelper().initMessage()

                    RongMsgManager.getInstance().registerGlobalMessageHandler()

                    // The callback receives true only from onSuccess and false only from onError.
                    // onDatabaseOpened only logs and never invokes it.
                    callback?.invoke(true)
                }

                override fun onError(connectionErrorCode: RongIMClient.ConnectionErrorCode) {

                    L.i("融云连接失败：$connectionErrorCode")
                    callback?.invoke(false)

                }

                override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {

                    // 数据库已打开
                    L.i("融云连接数据库打开：$databaseOpenStatus")

                }
            })
        }else{
            callback?.invoke(false)
        }
    }

}
