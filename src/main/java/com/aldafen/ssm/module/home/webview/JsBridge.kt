/*
 * Receives JSON requests from web pages in a WebView, sends each one to a native handler chosen by
 * its action string, and answers by running a JavaScript call in the same view. Both entry points
 * move to the UI thread, skip pages the browser has navigated on to, and parse the text into a
 * JsBridgeReqMessage. Most handlers reply at once through sendCallback, which wraps a
 * JsBridgeRespMessage as respFunction(json). Some handlers get their outcome later: login,
 * payment, the real-name check, the native page and address entry. These keep the request or a
 * prepared response in a field, and the host calls the matching public result method to finish it.
 */
package com.aldafen.ssm.module.home.webview

import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.JsonObject
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.dialog.PictureLoadingDialog
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.aldafen.ssm.base.ktx.px2dp
import com.aldafen.ssm.base.ktx.statusBarHeight
import com.aldafen.ssm.base.ktx.toJson
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.ScreenUtils
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.bean.BaseInfo
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.pay.Alipay
import com.aldafen.ssm.common.pay.PayResult
import com.aldafen.ssm.common.pay.WxBean
import com.aldafen.ssm.common.pay.WxPay
import com.aldafen.ssm.common.pay.WxPayEvent
import com.aldafen.ssm.common.route.service.IGoodsModuleService
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.dialog.DialogAddress
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.ui.toast.toastLight
import com.aldafen.ssm.common.ui.webview.BrowserView
import com.aldafen.ssm.common.ui.webview.JsBridgeReqMessage
import com.aldafen.ssm.common.ui.webview.JsBridgeRespMessage
import com.aldafen.ssm.common.utils.aRouterJumpWebWithShare
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.vm.HomeViewModel

/**
 * Js交互
 *
 */
class JsBridge(val activity: BaseActivity<*,*>, private val wv: BrowserView, val viewModel: HomeViewModel) {

    /**
     * Set by goNativePage and read by diamondChangeResult. Nothing here clears it, so each later
     * diamondChangeResult call answers the same request again until another goNativePage replaces
     * it.
     */
    private var goToNativeReq: JsBridgeReqMessage? = null
    /**
     * Pending response shared by login, pay and auth, and completed by loginResult, wxParResult or
     * onAlipay, and authResult. Only the latest of these requests is held, so a new login, payment
     * or auth request replaces one still waiting for its result.
     */
    private var reqBeanTemp: JsBridgeRespMessage<Any>? = null

    /**
     * Values compared against the payChannel field of a pay request. Any other value makes pay
     * stop after storing the pending response.
     */
    companion object {
        const val PAY_WECHAT = "wechat"
        const val PAY_ALIPAY = "alipay"
    }

    //h5调用原生的方法
    @JavascriptInterface
    fun ssmMessage(reqJson: String) {
        // JavascriptInterface methods are called on a WebView background thread. Dialogs,
        // navigation and the WebView itself must be touched on the UI thread.
        activity.runOnUiThread {  //在主线程操作弹窗，页面跳转
            // A site the browser's page went on to gets no native functions
            if (activity is BrowserActivity && !activity.showsOwnPage()) return@runOnUiThread
            L.i(reqJson)
            try {
                //0.把字符串是为实体类JsBridgeReqMessage
                val reqBean = GsonUtils.get().fromJsJson(reqJson, JsBridgeReqMessage::class.java)
                // A missing or empty action ends the request with no callback, so the !! in the
                // branches below never meets a null reqBean.
                if (reqBean?.action.isNullOrEmpty()) return@runOnUiThread
                // Actions are compared in order as plain strings against ActionEnum values, and
                // the first match wins. A request matching none of them falls through to the
                // dialog at the end.
                if (reqBean?.action == JsBridgeReqMessage.ActionEnum.LOGIN.action) {
                    login(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.USERINFO.action) {
                    userInfo(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.USERAUTHINFO.action) {
                    userAuthInfo(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.CLOSEPAGE.action) {
                    closePage(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.OPENPAGE.action) {
                    openPage(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.PAY.action) {
                    pay(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.SHARE.action) {
                    share(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.GETIMAGE.action) {
                    getImage(reqBean!!)
                }else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.GETVIDEO.action) {
                    getVideo(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.ADDADDRESS.action) {
                    selectAddress(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.AUTHENTICATION.action) {
                    auth(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.CONTACTCUSTOMER.action) {
                    contactCustomer(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.STATUSBARINFO.action) {
                   statusBarInfo(reqBean!!)
              }else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.OrderPay.action) {
                    orderPay(reqBean!!)
                }  else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.TO_TOPIC_PAGE.action){
                    goToTopicPage(reqBean!!)
                }  else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.TO_GOODS_DETAIL_PAGE.action){
                    goToGoodsDetailPage(reqBean!!)
                }  else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.COPY_PASTEBOARD.action){
                    copyPasteboard(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.PHONE_CALL.action) {
                    phoneCall(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.GET_LOCATION.action) {
                    getLocation(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.GO_NATIVE_PAGE.action){
                    goNativePage(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.SHOW_AUTHENTICATION.action) {
                    showAuthenticationDialog(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.GET_THEME.action) {
                    getTheme(reqBean!!)
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.SLIDER_BACK.action) {
                    //前端的方法不需要处理
                } else {
                    //如果h5调用了未知的方法，跳出提示框
                    val dialog = CommonConfirmDialog(
                        StringUtils.getString(R.string.dialog_js_fun_not_found_title),
                        StringUtils.getString(R.string.dialog_js_fun_not_found_content),
                        confirmCallback = { activity.finish() }
                    )
                    // Confirming the dialog finishes the host activity, so a page that calls an
                    // unknown action closes its screen once the user confirms.
                    dialog.show(activity.supportFragmentManager)
                }
            } catch (e: Exception) {
                LogUtils.e("JsBridge接口调用发生错误: $e")
            }
        }
    }

    /**
     * Uses the same gating and parsing as ssmMessage but handles a smaller set of actions. An
     * unknown action here is dropped with no dialog and no reply.
     */
    @JavascriptInterface
    fun ssmMessageV1(reqJson: String) {
        activity.runOnUiThread {  //在主线程操作弹窗，页面跳转
            // A site the browser's page went on to gets no native functions
            if (activity is BrowserActivity && !activity.showsOwnPage()) return@runOnUiThread
            L.i(reqJson)
            try {
                //0.把字符串是为实体类JsBridgeReqMessage
                val reqBean = GsonUtils.get().fromJsJson(reqJson, JsBridgeReqMessage::class.java)
                if (reqBean?.action.isNullOrEmpty()) return@runOnUiThread
                if (reqBean?.action == JsBridgeReqMessage.ActionEnum.GET_THEME.action) {
                    getTheme(reqBean!!)
                }  else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.SLIDER_BACK.action) {
                    //前端的方法不需要处理
                } else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.USER_TO_MERCHANTS_CUSTOMER.action){
                    // Both merchant actions go to toMerchantsCustomer and pass through the same
                    // parameter checks.
                    toMerchantsCustomer(reqBean!!, true)
                }  else if (reqBean?.action == JsBridgeReqMessage.ActionEnum.MERCHANTS_CUSTOMER_TO_USER.action) {
                    toMerchantsCustomer(reqBean!!, false)
                }
            } catch (e: Exception) {
                LogUtils.e("JsBridge接口调用发生错误: $e")
            }
        }
    }

    /**
     * Replies 200 right after showing the dialog, so the page learns only that the dialog opened,
     * not how the user finished it.
     */
    private fun showAuthenticationDialog(req: JsBridgeReqMessage) {
        RealNameAuthDialog.show()
        val resBean = JsBridgeRespMessage<Any>(200, "操作成功", null, req.reqId, req.action)
        sendCallback(req.respFunction, resBean)
    }

    /**
     * Stores the request before navigating, so diamondChangeResult can answer it once the host
     * reports back. pageName is used directly as an ARouter path. An empty or missing pageName
     * still stores the request but navigates nowhere.
     */
    private fun goNativePage(req: JsBridgeReqMessage) {
        goToNativeReq = req
        val data = req.req
        val pageName = data?.get("pageName") as? String ?: ""
        if (pageName.isNotEmpty()) {
            ARouter.getInstance().build(pageName).navigation()
        }
    }

    /**
     * Answers with city, address, latitude and longitude. The stored values are read first, so a
     * denied permission still returns the last saved location.
     */
    private fun getLocation(req: JsBridgeReqMessage) {
        var address = SpUtils.getString("ADDRESS", "")
        var city = SpUtils.getString("CITYNAME", "")
        var longitude = SpManager.longitude()
        var latitude = SpManager.latitude()
        val resBean = JsBridgeRespMessage<Any>(200, "成功", null, req.reqId, req.action)
        // The request callback receives the list of denied permissions, and an empty list means
        // both location permissions were granted.
        XXPermissions.with(activity)
            .permission(PermissionLists.getAccessCoarseLocationPermission())
            .permission(PermissionLists.getAccessFineLocationPermission())
            .interceptor(PermissionInterceptor())
            .request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    //获取最新的经纬度
                    MapManager.toLocation(activity) {
                        // The same keys are read again inside the toLocation callback, so the
                        // reply carries the stored values from that moment rather than those read
                        // before the request.
                        address = SpUtils.getString("ADDRESS", "")
                        city = SpUtils.getString("CITYNAME", "")
                        longitude = SpManager.longitude()
                        latitude = SpManager.latitude()
                        val jsonObj = JsonObject()
                        jsonObj.addProperty("city", city)
                        jsonObj.addProperty("address", address)
                        jsonObj.addProperty("latitude", latitude)
                        jsonObj.addProperty("longitude", longitude)
                        sendCallback(req.respFunction, resBean, jsonObj)
                    }
                } else {
                    //无法获取定位，返回缓存地址
                    val jsonObj = JsonObject()
                    jsonObj.addProperty("city", city)
                    jsonObj.addProperty("address", address)
                    jsonObj.addProperty("latitude", latitude)
                    jsonObj.addProperty("longitude", longitude)
                    sendCallback(req.respFunction, resBean, jsonObj)
                }
            }
    }

    /**
     * Needs a non-empty mobile value and the call permission. No reply is sent to the page in any
     * case, and a denied permission simply does nothing.
     */
    private fun phoneCall(req: JsBridgeReqMessage) {
        val phone: String? = req.req?.get("mobile") as String?
        if (phone?.isNotEmpty() == true) {
            XXPermissions.with(activity)
                .permission(PermissionLists.getCallPhonePermission())
                .interceptor(PermissionInterceptor())
                .request { _, deniedList ->
                    if (deniedList.isEmpty()) {
                        PhoneUtils.call(phone)
                    }
                }
        }
    }

    /**
     * Starts as a 200 response. Only an exception from the copy switches it to 400, so an empty or
     * missing copyContent is still answered with 200.
     */
    private fun copyPasteboard(req: JsBridgeReqMessage) {
        val resBean = JsBridgeRespMessage<Any>(200, "复制成功", null, req.reqId, req.action)
        val copyContent = req.req?.get("copyContent") as String? ?: ""
        if (copyContent.isNotEmpty()) {
            try {
                ClipboardUtils.copyText(copyContent)
                toastLight(StringUtils.getString(R.string.toast_copy_success))
            } catch (e: Exception) {
                LogUtils.e("复制内容失败")
                resBean.msg = "复制失败"
                resBean.code = 400
            }
        }
        sendCallback(req.respFunction, resBean)
    }

    /**
     * type arrives as a string and is parsed to the int view_type, with 0 for a missing or
     * non-numeric value. For example, "2" gives 2 and "abc" gives 0. Without a topic nothing opens
     * and no reply is sent.
     */
    private fun goToTopicPage(req: JsBridgeReqMessage) {
        val topicName = req.req?.get("topic") as String? ?: ""
        val typeString = req.req?.get("type") as String? ?: ""
        if (topicName.isNotEmpty()) {
            ARouter.getInstance().build("/module_ugsc/TopicActivity")
                .withString("key", topicName)
                .withInt("view_type", typeString.toIntOrNull() ?: 0)
                .navigation()
        }
    }

    private fun goToGoodsDetailPage(req: JsBridgeReqMessage) {
        val goodsId = req.req?.get("goodsId")?.toString()?.toDouble()?.toInt() ?: null
        val activityId = req.req?.get("activityId")?.toString()?.toDouble()?.toInt() ?: null
        if (goodsId != null) {
            RouterHelper.toGoodsDetail(goodsId, activityId)
        }
    }

    /**
     * Hands the whole request, including its reply, to the goods module service found through
     * ARouter. If no service is returned, nothing happens.
     */
    private fun orderPay(req: JsBridgeReqMessage) {
        val service = ARouter.getInstance().navigation(IGoodsModuleService::class.java)
        service?.webOrderPay(activity.supportFragmentManager, activity, req)
    }

    /**
     * Posts the back-login event, then stores a 200 response in reqBeanTemp carrying the page's
     * respFunction, for loginResult to complete later.
     */
    private fun login(req: JsBridgeReqMessage) {
        //0.跳转到对应的登录页
        sendEvent(EventMessageBean("JUMP_TO_BACKLOGIN", "message"))
        //1.回调h5
        this.reqBeanTemp = JsBridgeRespMessage(200, "成功", null, req.reqId, req.action)
        reqBeanTemp?.respFunction = req.respFunction
        // When activity.isLogin() returns true, the stored OPERATOR_INITIALIZATION flag decides
        // the next step. The flag is true when absent. True restarts the AliNumberAuthHelper login
        // flow; false opens LoginActivity with key_login_h5 set.
        if (activity.isLogin()) {
            //判断初始化
            if (SpUtils.getBoolean("OPERATOR_INITIALIZATION", true)) {
                AliNumberAuthHelper.quitLoginPage()
                AliNumberAuthHelper.getLoginToken(true)
            } else {
                ARouter.getInstance().build("/module_login/LoginActivity")
                    .withBoolean("key_login_h5", true)
                    .navigation()
            }
        }
    }

    /**
     * Completes whichever response reqBeanTemp holds, which may come from a later pay or auth
     * rather than login. It fills in the token and the stored BaseInfo fields, and does nothing
     * when no response is pending.
     */
    fun loginResult() {
        val resBean = reqBeanTemp
        resBean?.let {
            val token = SpManager.token()
            val userInfo = SpUtils.getString(
                "key_user_info",
                ""
            )
            val userInfoItem: BaseInfo? = GsonUtils.get().fromJson(userInfo ?: "",BaseInfo::class.java)
            // An empty token, or stored user info that yields no BaseInfo, turns the pending
            // response into a 400 sent without data.
            if (token.isNullOrEmpty() || userInfoItem == null) {
                it.code = 400
                it.msg = "获取登录信息失败"
                sendCallback(it.respFunction, it)
                return
            }
            // Uses the same field set that userInfo sends, so both actions give the page one shape
            // of user data.
            val info = HashMap<String, Any?>()
            info["token"] = token
            info["userId"] = userInfoItem.userId
            info["nickname"] = userInfoItem.nickname
            info["gender"] = userInfoItem.gender
            info["avatar"] = userInfoItem.avatar
            info["bindRealName"] = userInfoItem.bindRealName
            info["birthday"] = userInfoItem.birthday
            sendCallback(it.respFunction, it, info)
        }
    }

    /**
     * Answers at once from stored values without starting any login.
     */
    private fun userInfo(req: JsBridgeReqMessage) {
        val token = SpManager.token()
        val userInfo = SpUtils.getString(
            "key_user_info",
            ""
        )
        val userInfoItem: BaseInfo? = GsonUtils.get().fromJson(userInfo ?: "", BaseInfo::class.java)
        val resBean = JsBridgeRespMessage<Any>(200, "成功", null, req.reqId, req.action)
        // The 400 reply goes out when activity.isLogin() returns true, when the token is empty, or
        // when key_user_info yields no BaseInfo.
        if (activity.isLogin() || token.isNullOrEmpty() || userInfoItem == null) {
            resBean.code = 400
            resBean.msg = "未登录需先登录"
            sendCallback(req.respFunction, resBean)
            return
        }
        val info = HashMap<String, Any?>()
        info["token"] = token
        info["userId"] = userInfoItem.userId
        info["nickname"] = userInfoItem.nickname
        info["gender"] = userInfoItem.gender
        info["avatar"] = userInfoItem.avatar
        info["bindRealName"] = userInfoItem.bindRealName
        info["birthday"] = userInfoItem.birthday
        sendCallback(req.respFunction, resBean, info)
    }

    /**
     * When isToLogin() returns true it replies 400 at once. Otherwise the reply waits for
     * viewModel.getPrivacy and carries its result as data.
     */
    private fun userAuthInfo(req: JsBridgeReqMessage) {
        val resBean = JsBridgeRespMessage<Any>(200, "成功", null, req.reqId, req.action)
        if (activity.isToLogin()) {
            resBean.code = 400
            resBean.msg = "未登录需先登录"
            sendCallback(req.respFunction, resBean)
            return
        }
        viewModel.getPrivacy { sendCallback(req.respFunction, resBean, it) }
    }

    /**
     * Only a BrowserActivity host is finished. In any other host the request has no effect, and no
     * reply is sent either way.
     */
    private fun closePage(req: JsBridgeReqMessage) {
        if (activity is BrowserActivity){
            activity.finish()
        }
    }

    /**
     * The 200 response built here is sent only on the 400 path. A successful open gives the page
     * no callback.
     */
    private fun openPage(req: JsBridgeReqMessage) {
        if (paramCheck(req)) return
        val resBean = JsBridgeRespMessage<Any>(200, "成功", null, req.reqId, req.action)
        val data = req.req!!
        val url = data["url"]?.toString() ?: ""
        // showNav and needShare are parsed through Double. A missing showNav means 1, so the
        // navigation bar shows. needShare 1 passes imgUrl as the share image; any other or missing
        // value passes an empty one.
        val showNav = data["showNav"]?.toString()?.toDouble()?.toInt() ?: 1 // 1: 显示导航栏 0: 不显示导航栏
        val imgUrl = data["imgUrl"]?.toString() ?: ""
        val needShare = data["needShare"]?.toString()?.toDouble()?.toInt() // 1: 需要分享 0: 不需要分享
        val share = if(needShare == 1) {imgUrl} else {""}
        // Only URLs starting with "http" open, which also admits https. An empty url, or one
        // starting with "file:", gets 400. The title is passed as both title and share title.
        if (url.isEmpty() || !url.startsWith("http")) {
            resBean.code = 400
            resBean.msg = "参数异常"
            sendCallback(req.respFunction, resBean)
            return
        }
        val title = data["title"]?.toString() ?: ""
        aRouterJumpWebWithShare(url, title, title, share, showNav = showNav == 1)
    }


    /**
     * Without a bound phone number, the user is sent to the binding page and the page gets no
     * reply.
     */
    private fun pay(req: JsBridgeReqMessage) {
        if(!SpManager.isBoundPhoneNumber()){
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        //参数检查
        if (paramCheck(req)) return
        //回调h5的json
        val resBean = JsBridgeRespMessage<Any>(200, "支付成功", null, req.reqId, req.action)
        // Stored before branching, so the WeChat outcome can later reach this request's
        // respFunction through wxParResult.
        reqBeanTemp = resBean
        resBean.respFunction = req.respFunction
        //支付的类型
        val payChannel = req.req!!["payChannel"].toString()
        if (payChannel == PAY_WECHAT) {
            val wxBean = WxBean()
            // Each WeChat field is copied with toString, so a missing key becomes the text "null"
            // rather than an error.
            wxBean.timeStamp = req.req!!["timeStamp"].toString()
            wxBean.sign = req.req!!["sign"].toString()
            wxBean.nonceStr = req.req!!["nonceStr"].toString()
            wxBean.appId = req.req!!["appId"].toString()
            wxBean.packageValue = req.req!!["packageValue"].toString()
            wxBean.prepayId = req.req!!["prepayId"].toString()
            wxBean.partnerId = req.req!!["partnerId"].toString()
            activity.runOnUiThread {
                onWxPay(wxBean)
            }
        } else if(payChannel == PAY_ALIPAY){
            val orderInfo = req.req!!["orderInfo"].toString()
            activity.runOnUiThread {
                onAlipay(orderInfo, reqBeanTemp!!, req.respFunction)
            }
        }
    }

    private fun onAlipay(orderInfo: String, resBean: JsBridgeRespMessage<Any>, respFunction: String?) {
        // resBean is the shared pending object from reqBeanTemp, so the reply is built by changing
        // that object in place before sending it.
        Alipay.payAndCallback(activity, orderInfo) {
            activity.runOnUiThread {
                val payResult = PayResult(it)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                // resultStatus 不为9000则视为支付失败
                if (!TextUtils.equals(resultStatus, "9000")) {
                    resBean.code = 400
                    resBean.msg = payResult.memo
                }
                sendCallback(respFunction, resBean)
            }
        }
    }

    /**
     * Only starts the WeChat payment. The outcome reaches the page through wxParResult when the
     * host forwards the WxPayEvent.
     */
    private fun onWxPay(wxBean: WxBean) {
        WxPay.pay(activity, wxBean)
    }
    /**
     * Sends a plain 200 to the request kept by goNativePage, with no data from the native page.
     */
    fun diamondChangeResult() {
        val nativeReq = goToNativeReq
        nativeReq?.let {
            val resBean = JsBridgeRespMessage<Any>(200, "成功", null, it.reqId, it.action)
            sendCallback(it.respFunction, resBean)
        }
    }
    //监听微信支付回调结果 支付结束后回调给到h5成功或失败
    fun wxParResult(wxEvent: WxPayEvent) {
        // Does nothing when no response is pending. A code of 200 resets the message to success;
        // any other code is copied in as is, together with its msg.
        val resBean = reqBeanTemp
        resBean?.let {
            activity.runOnUiThread {
                if (wxEvent.code == 200) {
                    resBean.code = 200
                    resBean.msg = "支付成功"
                } else {
                    resBean.code = wxEvent.code
                    resBean.msg = wxEvent.msg
                }
                sendCallback(it.respFunction, it)
            }
        }
    }


    /**
     * Sends no reply to the page. isOwn is passed as false and the user id comes from SpManager.
     */
    private fun share(req: JsBridgeReqMessage) {
        //参数检查
        if (paramCheck(req)) return
        val data = req.req!!
        // Missing imgUrl, title and content fall back to fixed defaults. platformType defaults to
        // 4 after the usual Double-to-Int parse.
        val sharImageUrl = data["imgUrl"]?.toString() ?: "https://cdn.example/miniprogram/logo.png"
        val title = data["title"]?.toString() ?: "示例应用"
        val text = data["content"]?.toString() ?: "全球首款聚焦传统文化创意的内容性APP"
        val url = data["url"]?.toString() ?: ""
        val platformType = data["platformType"]?.toString()?.toDouble()?.toInt() ?:4
        val postId = data["id"]?.toString() ?: ""
        showShare(sharImageUrl, title, text, false, SpManager.userId(), url, platformType, postId)
    }

    /**
     * 显示分享
     */
    private fun showShare(
        sharImageUrl: String,
        title: String?,
        text: String?,
        isOwn: Boolean,
        userId: Int,
        url: String,
        platformType: Int,
        postId: String,
    ) {
        // The dialog is given the type "link" and an empty callback, so the share outcome is never
        // reported back.
        var shareDialog: ShareDialog? = null
        shareDialog = ShareDialog(
            activity,
            "link",
            postId,
            userId,
            sharImageUrl,
            title,
            text,
            platformType = platformType,
            isOwn = isOwn,
            shareUrl = url,
            callback = { }
        )
        shareDialog.show()
    }


    /**
     * Defaults apply when req is null or a key is missing: one image, no crop, bgColor 0, aspect
     * ratio 0.
     */
    private fun getImage(req: JsBridgeReqMessage) {
        var bgColor = 0
        var needCrop = 0
        var number = 1
        var aspectRatio = 0.0
        // Parsing stops at the first key that fails, leaving that value and every later one at its
        // default. For example, a non-numeric img_num keeps number 1, bgColor 0 and needCrop 0.
        try {
            number = if (req.req == null) 1 else req.req!!["img_num"]?.toString()?.toDouble()?.toInt() ?: 1
            bgColor = if (req.req != null) req.req!!["bg_color"]?.toString()?.toDouble()?.toInt() ?: 0 else 0
            needCrop = req.req?.get("needCrop")?.toString()?.toDouble()?.toInt() ?: 0
            aspectRatio = req.req?.get("aspectRatio")?.toString()?.toDouble() ?: 0.0
        } catch (e: Exception) {
            LogUtils.e("JsBridge getImage 参数解析 error：$e")
            aspectRatio = 0.0
        }

        //上传图片接口，回调给h5
        fun uploadImagesAndCallbackJs(images: List<LocalMedia>?) {
            // Both pickers use this upload step, and it captures req and bgColor. Picked files go
            // up through getOSSVoucher, and the reply carries the returned URLs plus bgColor as
            // #RRGGBB. A null or empty pick replies 400.
            val resBean = JsBridgeRespMessage<Any>(200, "成功", null, req.reqId, req.action)
            if (!images.isNullOrEmpty()) {
                //申请oss上传凭证，并把路径上传图片到oss
                viewModel.getOSSVoucher(images) { _, urls ->
                    val info = HashMap<String, Any?>()
                    info["images"] = urls
                    info["bgColor"] = intToColorString(bgColor)
                    sendCallback(req.respFunction, resBean, info)
                }
            } else {
                resBean.code = 400
                resBean.msg = "未获取到图片"
                sendCallback(req.respFunction, resBean)
            }
        }

        // Cropping is offered only for a single image with a positive ratio, and the crop height
        // is screen width divided by aspectRatio. A width of 1080 and a ratio of 1.5 give 720.
        // Otherwise the plain picker allows up to number images.
        if (needCrop == 1 && aspectRatio > 0.0 && number == 1) {
            val screanWidth = ScreenUtils.getScreenWidth(activity).toFloat()
            val heightRatio = screanWidth / aspectRatio
            VYMedia.pickSingleImageWithCrop(activity, -1, screanWidth, heightRatio.toFloat(), true) {
                uploadImagesAndCallbackJs(it)
            }
        } else {
            VYMedia.selectImageOrVideo(activity, SelectMimeType.ofImage(), maxSelectNum = number, callback = { uploadImagesAndCallbackJs(it) })
        }
    }



    /**
     * Drops the top byte and formats the remaining bytes as #RRGGBB. Infix and and shr share one
     * precedence and group from the left, so the first step is (colorSource and 0xFFFFFF) shr 16.
     * For example, 0x12345678 gives "#345678", -1 gives "#FFFFFF" and 0 gives "#000000".
     */
    fun intToColorString(colorSource: Int): String {
        val red = (colorSource and 0xFFFFFF shr 16) and 0xFF
        val green = (colorSource and 0xFFFFFF shr 8) and 0xFF
        val blue = colorSource and 0xFF
        return java.lang.String.format("#%02X%02X%02X", red, green, blue)
    }


    /**
     * limitTime becomes the maximum duration and is null when absent. The first picked video
     * uploads behind a loading dialog that outside touches cannot close. The data from the upload
     * callback becomes the response data.
     */
    private fun getVideo(req: JsBridgeReqMessage) {
        val limitTime = req.req?.get("limitTime")?.toString()?.toDouble()?.toInt()
        val resBean = JsBridgeRespMessage<Any>(200, "成功", null, req.reqId, req.action)
        VYMedia.selectImageOrVideo(activity,
            SelectMimeType.ofVideo(),
            maxSelectNum = 1,
            selectMaxDuration = limitTime,
            minVideoDuration = 0,
            callback = { videos ->
                if (!videos.isNullOrEmpty()) {
                    val dialog = PictureLoadingDialog(activity)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    val video = videos[0]
                    //申请oss上传凭证，并把路径上传视频到oss
                    viewModel.uploadVideo(video) { _, _, _, data ->
                        dialog.dismiss()
                        sendCallback(req.respFunction, resBean, data)
                    }
                } else {
                    resBean.code = 400
                    resBean.msg = "未获取到视频"
                    sendCallback(req.respFunction, resBean)
                }
            })
    }

    /**
     * Loads the user's address list first, then shows a new DialogAddress and keeps it in
     * addressDialog. The reply carries the chosen address and is sent only when the user picks
     * one.
     */
    private fun selectAddress(req: JsBridgeReqMessage) {
        viewModel.userAddressList { list ->
            addressDialog = DialogAddress(activity) { _, address ->
                val resBean = JsBridgeRespMessage<Any>(200, "成功", null, req.reqId, req.action)
                sendCallback(req.respFunction, resBean, address)
            }
            addressDialog!!.show()
            addressDialog!!.setList(list)
        }
    }
    /**
     * Holds the latest address dialog so addAddressResult can pass in an address added elsewhere.
     * It is replaced on each selectAddress call and never set back to null here.
     */
    var addressDialog : DialogAddress? =null
    fun addAddressResult(selectAddressEvent: SelectAddressEvent) {
        addressDialog?.setAddress(selectAddressEvent)
    }


    /**
     * The pending response is stored before the parameter check, so even a rejected auth request
     * replaces a login or pay response that was waiting. With name and idCard present, the
     * verification page opens and authResult sends the final answer.
     */
    private fun auth(req: JsBridgeReqMessage) {
        reqBeanTemp = JsBridgeRespMessage(200, "校验成功", null, req.reqId, req.action, req.respFunction)
        //参数检查
        if (paramCheck(req)) return
        val data = req.req!!
        val name = data["name"]?.toString() ?: ""
        val idCard = data["idCard"]?.toString() ?: ""
        if (name.isEmpty() || idCard.isEmpty()) {
            reqBeanTemp!!.code = 400
            reqBeanTemp!!.msg = "参数异常"
            sendCallback(req.respFunction, reqBeanTemp!!)
            return
        }
        ARouter.getInstance().build("/module_home/RealNameAuthenticationActivity")
            .withString("key_auth_name", name)
            .withString("key_auth_idcard", idCard)
            .navigation()
    }

    /**
     * Rewrites the pending response to 200 or 400 with a matching message and sends it to the
     * stored respFunction. Nothing happens when no response is pending.
     */
    fun authResult(isSuccess: Boolean){
        val resBean = reqBeanTemp
        resBean?.let {
            activity.runOnUiThread{
                it.code = if(isSuccess) 200 else 400
                it.msg = if(isSuccess) "校验成功" else "校验失败"
                sendCallback(it.respFunction, it)
            }
        }
    }

    /**
     * paramCheck answers a missing req, and an empty customerId gets 400. On success the chat
     * opens and no reply is sent.
     */
    private fun contactCustomer(req: JsBridgeReqMessage) {
        if (paramCheck(req)) return
        val data = req.req!!
        val customerId = data["customerId"]?.toString() ?: ""
        if (customerId.isEmpty()) {
            val resBean = JsBridgeRespMessage<Any>(400, "参数异常", null, req.reqId, req.action)
            sendCallback(req.respFunction, resBean)
            return
        }
        activity.toGroupIm(customerId)
    }
    /**
     * statusBarHeight is in pixels and is converted to dp before being sent. For example, 72 px at
     * density 3 gives 24.
     */
    private fun statusBarInfo(req: JsBridgeReqMessage) {
        val info = HashMap<String, Any>()
        info["height"] = activity.px2dp(statusBarHeight)
        val resBean = JsBridgeRespMessage<Any>(200, "获取成功", info, req.reqId, req.action)
        sendCallback(req.respFunction, resBean)
    }
    //公用方法
    private  fun paramCheck(req: JsBridgeReqMessage): Boolean {
        //参数是否为空
        if (req.req == null) {
            // Returns true after it has already replied 400, so callers just return. A false
            // result means req.req was non-null at that moment, which the callers' !! rely on.
            val resBean = JsBridgeRespMessage<Any>(400, "参数异常", null, req.reqId, req.action)
            sendCallback(req.respFunction, resBean)
            return true
        }
        return false
    }

    //公用代码抽离
    internal fun sendCallback(respFunction: String?, respBean: JsBridgeRespMessage<Any>, data: Any? = null) {
        try {
            if (data != null) respBean.data = data
            // The reply is the JavaScript text respFunction(json), for example
            // cb({"code":200,...}). data replaces respBean.data only when non-null, so
            // statusBarInfo and getTheme keep the data they set in the constructor.
            val resJs = "$respFunction(${GsonUtils.get().toJson(respBean)})"
            // runOnUiThread runs at once when already on the UI thread and posts otherwise, so
            // replies from background callbacks can call this method directly.
            activity.runOnUiThread {  //在主线程操作弹窗，页面跳转
                L.i(resJs)
                wv.evaluateJS(resJs)
            }
        } catch (e: Exception) {
            LogUtils.e("JsBridge接口回调发生错误: $e")
        }
    }

    /**
     * Sends the current theme's webValue under the key theme as the response data.
     */
    private fun getTheme(req: JsBridgeReqMessage) {
        val info = LinkedHashMap<String, Any>()
        info["theme"] = ThemeManager.themeState.value.webValue
        val resBean = JsBridgeRespMessage<Any>(200, "获取成功", info, req.reqId, req.action)
        sendCallback(req.respFunction, resBean)
    }
    /**
     * Both ids must be non-empty text. The whole req map also goes on as JSON orderInfo, and a
     * successful call opens the chat without replying to the page.
     */
    private fun toMerchantsCustomer(req: JsBridgeReqMessage, isUser: Boolean) {
        if (paramCheck(req)) return
        val userId = req.req?.get("userId")?.toString() ?: ""
        val merchantsId = req.req?.get("merchantsId")?.toString() ?: ""
        if (userId.isEmpty() || merchantsId.isEmpty()) {
            val resBean = JsBridgeRespMessage<Any>(400, "参数异常", null, req.reqId, req.action)
            sendCallback(req.respFunction, resBean)
            return
        }
        RouterHelper.toMerchantsCustomer(merchantsId = merchantsId,userId = userId, orderInfo = req.req.toJson())
    }
}
