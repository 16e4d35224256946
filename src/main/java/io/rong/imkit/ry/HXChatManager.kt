/*
 * Sets up the RongCloud IM client and its push channels, then connects a user by token. The shared
 * singleton's iniConfig must run first, in the main process, so that the push config, IMCenter and
 * extension config exist before loginHX calls RongIM.connect. Login reports its outcome through an
 * optional Boolean callback. Message sharing setup runs again on each login and again on each
 * successful connect.
 */
package io.rong.imkit.ry

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.R
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.conversation.extension.MyExtensionConfig
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.helper.MessageShareInitHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.InitOption
import io.rong.push.RongPushClient
import io.rong.push.RongPushPlugin
import io.rong.push.pushconfig.PushConfig

class HXChatManager private constructor() {

    companion object {
        private const val TAG = "HXChatManager"

        var totalUnread = 0

        /**
         * Built on first access under a lock, so threads that reach it at the same time still
         * share one instance.
         */
        val instance: HXChatManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HXChatManager() }
    }

    fun iniConfig(
        context: Context, isDebug: Boolean, connected: () -> Unit,
        disConnected: (Boolean) -> Unit
    ) {
        // Only initialise in the main process
        val current = getAppName(context, android.os.Process.myPid())
        // The running process name is compared to the package name ignoring case. A null name from
        // getAppName fails this equals, so any process that is not the main one, and any pid that
        // cannot be found, skips all setup.
        if (current.equals(
                context.packageName,
                true
            )
        ) {
            // Vendor push ids and keys come from the application's string resources. The built
            // config is passed to the push client before IMCenter.init runs.
            val pushConfig = PushConfig.Builder()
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
            RongPushPlugin.init(BaseApplication.application)
            RongPushClient.setPushConfig(pushConfig)

            IMCenter.init(
                BaseApplication.application as Application?,
                BaseApplication.application.getString(R.string.IM_KEY_RELEASE),
                InitOption.Builder().build().apply {
                    // Push is switched on by setting the property on the options object after the
                    // builder returns it.
                    enablePush = true
                }
            )

            MessageShareInitHelper().initMessage()
            RongExtensionManager.getInstance().setExtensionConfig(MyExtensionConfig())

            IMCenter.getInstance()
                .addConnectionStatusListener { }
        }
    }

    /**
     * Scans the processes that ActivityManager reports for one matching the given pid and returns
     * its name, or null when none matches.
     */
    private fun getAppName(context: Context, pId: Int): String? {

        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            try {
                if (processInfo.pid == pId) {
                    return processInfo.processName
                }
            } catch (e: Exception) {
            }
        }
        return null

    }

    fun loginHX(token: String, context: Context, callback: ((connected: Boolean) -> Unit)? = null) {
        // An empty token reports false at once and makes no connect attempt.
        if (token.isEmpty() || token.isEmpty()) {
            callback?.invoke(false)
            return
        }
        MessageShareInitHelper().initMessage()
        // onSuccess invokes the callback with true and onError with false. Database status is
        // only logged.
        RongIM.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {
                L.i("融云连接成功：${userId}")
                MessageShareInitHelper().initMessage()
                // The global message handler is registered only after a successful connect, just
                // before the callback gets true.
                RongMsgManager.getInstance().registerGlobalMessageHandler()
                callback?.invoke(true)
            }

            override fun onError(connectionErrorCode: RongIMClient.ConnectionErrorCode) {
                L.i("融云连接失败：${connectionErrorCode}")
                callback?.invoke(false)
            }

            override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {
                L.i("融云连接数据库打开：${databaseOpenStatus}")
            }
        })
    }

}
