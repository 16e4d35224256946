/*
 * Runs one QQ authorization round trip. onCreate reads the action type and takes the Tencent
 * instance and callback that SocialLoginManager.authQQ stored. It then clears cached QQ
 * authorization and starts login with a listener. onActivityResult hands the SDK result to that
 * listener, and every listener path finishes the activity. If either shared value is missing, the
 * activity closes at once without reporting.
 */
package com.aldafen.ssm.common.social

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import org.json.JSONObject

/**
 * QQ 授权中转容器
 */
class QQAuthActivity : Activity() {
    private var uiListener: IUiListener? = null
    private var backCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 100, the login action, when the extra is absent.
        val actionType = intent.getIntExtra("action_type", 100)

        val tencent = SocialLoginManager.tencent
        val callback = SocialLoginManager.currentCallback

        if (tencent == null || callback == null) {
            finish()
            return
        }

        // 先 logout，清除 QQSDK 缓存的授权
        tencent.logout(this)

        uiListener = object : IUiListener {
            override fun onComplete(o: Any?) {
                try {
                    // If the result is not a JSONObject, or the access_token or openid key is
                    // missing, it throws and is reported as error -3.
                    val jsonObject = o as JSONObject
                    val accessToken = jsonObject.getString("access_token")
                    val openId = jsonObject.getString("openid")
                    callback.onSuccess(2, actionType, accessToken, openId)
                } catch (e: Exception) {
                    callback.onError(2, actionType, -3, "QQ解析异常")
                }
                finish()
            }

            override fun onWarning(i: Int) {
                finish()
            }

            override fun onError(uiError: UiError?) {
                // A null UiError is reported as code -4 with a generic message.
                callback.onError(2, actionType, uiError?.errorCode ?: -4, uiError?.errorMessage ?: "未知错误")
                finish()
            }

            override fun onCancel() {
                callback.onCancel(2, actionType)
                finish()
            }
        }

        // 拉起 QQ 授权
        tencent.login(this, "all", uiListener)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener)
    }


    override fun onBackPressed() {
        // The first two back presses are swallowed: counts 0 and 1 fail this check, and only the
        // third press, at count 2, closes the screen.
        if (backCount > 1) {
            super.onBackPressed()
        }
        backCount++
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field drops this activity's reference to the listener and the callback it
        // captures.
        uiListener = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
