/*
 * Holds the process-wide WeChat and QQ SDK instances and one pending auth callback shared by both
 * platforms. init must run before authWeChat or authQQ, which otherwise report error -1. WeChat
 * auth sends a request through wxApi, and its outcome is reported later through
 * handleWeChatResult. QQ auth starts QQAuthActivity, which reads tencent and currentCallback
 * directly. Both flows use error -2 when the app is not installed.
 */
package com.aldafen.ssm.common.social

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent

/**
 * 第三方登录封装：单例
 */
@SuppressLint("StaticFieldLeak")
object SocialLoginManager {

    // 授权行为
    const val ACTION_LOGIN = 100
    const val ACTION_BIND = 101

    // 平台标识
    const val PLATFORM_WX = 1
    const val PLATFORM_QQ = 2

    /**
     * 微信api实例
     */
    var wxApi: IWXAPI? = null
        private set
    // 最终注册后的 tencent 实例
    internal var tencent: Tencent? = null
        private set
    // 当前的回调接口（QQ 和 微信共用）
    internal var currentCallback: AuthCallback? = null
        private set
    // 当前授权的行为（登录 还是 绑定）
    private var currentActionType: Int = 100

    // 第三方 AppId
    private const val WX_APP_ID = "YOUR_WX_APP_ID"
    private const val QQ_APP_ID = "YOUR_QQ_APP_ID"

    fun init(context: Context) {
        // 单例，注册微信 wx api
        val appId = WX_APP_ID
        // The application context is passed so the singleton keeps no activity reference.
        wxApi = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
        wxApi?.registerApp(appId)

        // 单例，注册 QQ tencent
        val qqAppId = QQ_APP_ID
        Tencent.setIsPermissionGranted(true)
        tencent = Tencent.createInstance(qqAppId, context.applicationContext)
    }

    // 微信登录
    fun authWeChat(activity: Activity, actionType: Int, callback: AuthCallback) {
        this.currentCallback = callback
        this.currentActionType = actionType

        // 判断是否初始化
        if (wxApi == null) {
            callback.onError(PLATFORM_WX, actionType, -1, "微信SDK未初始化")
            return
        }
        // 判断是否安装了微信
        if (!wxApi!!.isWXAppInstalled) {
            callback.onError(PLATFORM_WX, actionType, -2, "未检测到微信，请选择其他登录方式")
            return
        }

        // 发起拉起授权
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Action 100 maps to the login state string, and every other value, including 101, maps to
        // bind.
        req.state = if (actionType == 100) "wechat_login" else "wechat_bind"
        // The outcome arrives outside this call. handleWeChatResult reports it with the stored
        // callback and action type.
        wxApi!!.sendReq(req)
    }

    fun authQQ(activity: Activity, actionType: Int, callback: AuthCallback) {
        // 判断是否注册完成
        if (tencent == null) {
            callback.onError(PLATFORM_QQ, actionType, -1, "QQ SDK未初始化")
            return
        }
        // 判断是否安装QQ
        if (!isQQInstalled(activity)) {
            callback.onError(PLATFORM_QQ, actionType, -2, "未检测到QQ，请选择其他登录方式")
            return
        }
        // 保存回调接口
        this.currentCallback = callback

        // 启动透明中转 Activity
        val intent = Intent(activity, QQAuthActivity::class.java)
        intent.putExtra("action_type", actionType)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION) // 禁止启动动画
        activity.startActivity(intent)
    }

    /**
     * 将 QQ 授权结果交给 Tencent SDK 处理
     */
    fun handleQQResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // No listener is passed here. Results for QQAuthActivity's listener are dispatched in its
        // own onActivityResult.
        Tencent.onActivityResultData(requestCode, resultCode, data, null)
    }

    /**
     * 处理微信授权结果
     */
    fun handleWeChatResult(errCode: Int, code: String?) {
        // Without a saved callback, the result is dropped.
        if (currentCallback == null) return

        when (errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // A null code becomes an empty string, and openId keeps its default because none
                // is passed.
                currentCallback?.onSuccess(PLATFORM_WX, currentActionType, code ?: "")
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                currentCallback?.onCancel(PLATFORM_WX, currentActionType)
            }

            else -> {
                // Any code other than OK or user cancel is forwarded unchanged as the error code.
                currentCallback?.onError(PLATFORM_WX, currentActionType, errCode, "微信授权失败")
            }
        }
    }

    // 检查QQ是否安装
    private fun isQQInstalled(context: Context): Boolean {
        return try {
            // The package counts as installed if it is found. A missing package throws
            // NameNotFoundException, which yields false.
            context.packageManager.getPackageInfo("com.tencent.mobileqq", PackageManager.GET_ACTIVITIES) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
