/*
 * Bridges a web page in BrowserView to native code: page scripts call ssmMessage or ssmMessageV1
 * with a JSON request, which is parsed into JsBridgeReqMessage and sent by its action string to a
 * private handler. Handlers that answer build a JsBridgeRespMessage that echoes the request's
 * reqId and action, then pass it to sendCallback. sendCallback turns it into a call of the page's
 * respFunction and runs that in the WebView. The two entry points accept different sets of actions
 * and treat unknown actions differently.
 */
package com.aldafen.ssm.common.web

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.ktx.px2dp
import com.aldafen.ssm.base.ktx.statusBarHeight
import com.aldafen.ssm.base.ktx.toJson
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.BaseInfo
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.webview.BrowserView
import com.aldafen.ssm.common.ui.webview.JsBridgeReqMessage
import com.aldafen.ssm.common.ui.webview.JsBridgeRespMessage
import com.aldafen.ssm.lib.theme.ThemeManager

/**
 * @Description: js与原生交互方法
 */
class CommonJsBridge constructor(
    private val activity: BaseActivity<*, *>,
    private val wv: BrowserView
) {

    /**
     * WebView calls methods marked with JavascriptInterface off the main thread, so all work is
     * moved onto the UI thread before it touches the activity or dialogs.
     */
    @JavascriptInterface
    fun ssmMessage(reqJson: String) {
        activity.runOnUiThread {
            L.i(reqJson)
            try {
                val reqBean = GsonUtils.get().fromJsJson(reqJson, JsBridgeReqMessage::class.java)
                val action = reqBean?.action
                // A request that fails to parse, or has no action or an empty one, is dropped
                // without any reply to the page.
                if (reqBean == null || action == null || action.isEmpty()) {
                    return@runOnUiThread
                }
                when (action) {
                    JsBridgeReqMessage.ActionEnum.USERINFO.action -> userInfo(reqBean)
                    JsBridgeReqMessage.ActionEnum.STATUSBARINFO.action -> statusBarInfo(reqBean)
                    JsBridgeReqMessage.ActionEnum.SHOW_USER_CARD.action -> showUserCardDialog(reqBean)
                    JsBridgeReqMessage.ActionEnum.GET_THEME.action -> getTheme(reqBean)
                    // This action is accepted but does nothing, so it never reaches the not-found
                    // dialog below.
                    JsBridgeReqMessage.ActionEnum.SLIDER_BACK.action -> {
                        /*不做处理*/
                    }

                    else -> {
                        //未找到对应的方法 只弹窗提示
                        CommonConfirmDialog(
                            StringUtils.getString(R.string.dialog_js_fun_not_found_title),
                            StringUtils.getString(R.string.dialog_js_fun_not_found_content),
                            confirmCallback = { AppUtils.launchAppStore(activity.applicationContext) },
                        )
                            .show(activity.supportFragmentManager)
                    }
                }
            } catch (e: Exception) {
                // Any exception from parsing or from a handler is only logged, and the page gets
                // no callback, so a request that throws is never answered.
                LogUtils.e("JsBridge接口调用发生错误: $e")
            }
        }
    }

    /**
     * V1
     */
    @JavascriptInterface
    fun ssmMessageV1(reqJson: String) {
        activity.runOnUiThread {
            L.i(reqJson)
            try {
                val reqBean = GsonUtils.get().fromJsJson(reqJson, JsBridgeReqMessage::class.java)
                val action = reqBean?.action
                if (reqBean == null || action == null || action.isEmpty()) {
                    return@runOnUiThread
                }
                // This when has no else branch, so unlike ssmMessage, unknown actions are ignored
                // silently and no dialog is shown.
                when (action) {
                    JsBridgeReqMessage.ActionEnum.GET_THEME.action -> getTheme(reqBean)
                    JsBridgeReqMessage.ActionEnum.SLIDER_BACK.action -> {
                        /*不做处理*/
                    }

                    // Both actions share one handler and differ only in the Boolean passed.
                    JsBridgeReqMessage.ActionEnum.USER_TO_MERCHANTS_CUSTOMER.action -> toMerchantsCustomer(reqBean, true)
                    JsBridgeReqMessage.ActionEnum.MERCHANTS_CUSTOMER_TO_USER.action -> toMerchantsCustomer(
                        reqBean,
                        false
                    )

                }
            } catch (e: Exception) {
                LogUtils.e("JsBridge接口调用发生错误: $e")
            }
        }
    }

    private fun showUserCardDialog(req: JsBridgeReqMessage) {
        // The value goes through String and Double before Int, so both "42" and "42.0" give 42. A
        // non-numeric value throws, and the catch in ssmMessage handles it.
        val userId = req.req?.get("userId")?.toString()?.toDouble()?.toInt()
        if (userId != null && userId > 0) {
            // Only positive ids are posted on the event bus, and there is no reply to the page.
            LiveEventBus.get<Any>("show_user_info_card").post(userId)
        }
    }

    /**
     * 获取用户信息
     */
    private fun userInfo(req: JsBridgeReqMessage) {

        val token = SpManager.token()
        // The user profile is read as JSON stored in shared preferences under this key.
        val info = GsonUtils.get().fromJson(SpUtils.getString("key_user_info", "").orEmpty(), BaseInfo::class.java)
        val respBean = JsBridgeRespMessage<Any>(
            200,
            "成功",
            data = null,
            reqId = req.reqId,
            action = req.action
        )
        // When this condition holds, the reply has code 400 and no data. Otherwise the 200
        // response is sent with the token and profile fields.
        if (activity.isLogin() || token.isEmpty() || info == null) {
            respBean.code = 400
            respBean.msg = "未登录需先登录"
            sendCallback(req.respFunction, respBean)
        } else {
            val dataObject = HashMap<String, Any?>().apply {
                put("token", token)
                put("userId", info.userId)
                put("nickname", info.nickname)
                put("gender", info.gender)
                put("avatar", info.avatar)
                put("birthday", info.birthday)
                put("bindRealName", info.bindRealName)
            }
            sendCallback(req.respFunction, respBean, dataObject)
        }
    }

    /**
     * 获取状态栏高度
     */
    private fun statusBarInfo(req: JsBridgeReqMessage) {
        val dataObject = HashMap<String, Any>().apply {
            // The status bar height is sent in dp rather than pixels.
            put("height", activity.px2dp(statusBarHeight))
        }
        val respBean = JsBridgeRespMessage<Any>(
            200,
            "获取成功",
            data = dataObject,
            reqId = req.reqId,
            action = req.action
        )
        sendCallback(req.respFunction, respBean)
    }

    /**
     * 获取主题信息
     */
    private fun getTheme(req: JsBridgeReqMessage) {
        val dataObject = LinkedHashMap<String, Any>().apply {
            // The page receives the web form of the theme state current at call time.
            put("theme", ThemeManager.themeState.value.webValue)
        }
        val respBean = JsBridgeRespMessage<Any>(
            200,
            "获取成功",
            data = dataObject,
            reqId = req.reqId,
            action = req.action
        )
        sendCallback(req.respFunction, respBean)
    }

    private fun toMerchantsCustomer(req: JsBridgeReqMessage, isUser: Boolean) {
        val fromUserId = req.req?.get("userId")?.toString().orEmpty()
        val merchantsId = req.req?.get("merchantsId")?.toString().orEmpty()
        // A missing or empty userId or merchantsId gets a 400 reply. A valid request opens the
        // route and sends no reply.
        if (fromUserId.isEmpty() || merchantsId.isEmpty()) {
            val respBean = JsBridgeRespMessage<Any>(
                400,
                "参数异常",
                data = null,
                reqId = req.reqId,
                action = req.action
            )
            sendCallback(req.respFunction, respBean)
            return
        }
        // The whole request map is passed to the route as JSON, along with the two ids.
        RouterHelper.toMerchantsCustomer(merchantsId, fromUserId, req.req.toJson())
    }

    private fun sendCallback(respFunction: String?, respBean: JsBridgeRespMessage<Any>, data: Any? = null) {
        try {
            // A non-null data argument replaces any data already set on the response. A null
            // argument keeps the existing data.
            data?.let {
                respBean.data = it
            }
            // For example, respFunction "cb" gives the script cb({"code":200,...}), with the
            // response serialized as the argument.
            val callPath = "${respFunction}(${GsonUtils.get().toJson(respBean)})"
            // Callers already run on the UI thread, and runOnUiThread then runs the block at once,
            // so this only matters if it is called from another thread.
            activity.runOnUiThread {
                L.i(callPath)
                wv.evaluateJS(callPath)
            }
        } catch (e: Exception) {
            LogUtils.e("JsBridge接口回调发生错误: $e")
        }
    }

}
