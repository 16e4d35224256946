/*
 * Wraps ShareSDK and MobSDK for sharing to WeChat, Moments, Weibo and QQ, and for WeChat login.
 * shareWeixin maps a channel string to a platform and fills ShareParams by platformType and
 * shareType. It then attaches a listener that toasts the result and, on success, posts the channel
 * on LiveEventBus before sending. loginToWecha initializes MobSDK itself, clears any cached WeChat
 * account and requests the user's info. It forwards the result as one comma-joined string through
 * sendEvent; shareWeixin does not call shareSDKinit.
 */
package com.aldafen.ssm.common.mob

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mob.MobSDK
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ThemeManager
import java.net.URLEncoder

object MobShareUtils {

    const val SHARE_TEXT = "辛苦帮忙体验一下我们的产品哦！青禾小站APP，下面链接是我们的产品介绍，链接最下面点击可下载哦！感谢支持！"
    const val SHARE_DEFAULT_TITLE = "华夏之美，尽在青禾小站"
    const val SHARE_TITLE = "青禾小站"
    const val SHARE_TYPE_GOODS_SHARE = "goodShare"
    const val SHARE_TYPE_SHARE_TOGETHERSHARE = "togetherShare"
    const val SHARE_TYPE_SHARE_MERCHANT_MERCHANTCOMMON = "merchantCommon"
    const val SHARE_TYPE_SHARE_MERCHANT_COMMONWORK = "merchantCommonwork"
    const val SHARE_TYPE_SHARE_MERCHANT_COMMONCREAT = "merchantCommoncreat"
    /**
     * Selects the branch that appends url to the share host, so url must already carry a query
     * string.
     */
    const val SHARE_TYPE_SHARE_A_APPEAL = "SHARE_TYPE_SHARE"
    const val SHARE_TYPE_INVITE = "SHARE_TYPE_INVITE"
    /**
     * Only reached when platformType is not PLATFORM_TYPE_SHARE_WEBPAGE; it shares a local image
     * instead of a link.
     */
    const val SHARE_TYPE_PICTURE = "picture"
    const val SHARE_DEFAULT_IMG = "https://cdn.example/miniprogram/logo.png"
    const val SHARE_TYPE_LINK = "link"
    const val SHARE_TYPE_VIDEO = "video"
    const val SHARE_TYPE_IMAGE = "image"
    const val SHARE_TYPE_ANNOTATION = "annotation"
    const val SHARE_TYPE_TOGETHER = "together"
    const val SHARE_TYPE_TOGETHER_CIRCLE = "togetherCircle"
    const val SHARE_TYPE_LIVE = "live"
    /**
     * LiveEventBus key; the posted payload is the channel string passed as type.
     */
    const val EVENT_SHARE_SUCCESS = "event_share_success"

    /**
     * Compared against platformType and also written into ShareParams.shareType, so one number
     * both picks the web-page branch and sets the SDK share type.
     */
    const val PLATFORM_TYPE_SHARE_WEBPAGE = 4

    /**
     * 初始化SDK
     */
    private fun shareSDKinit() {
        // Uses the application context, so the SDK is not tied to any one activity.
        MobSDK.init(BaseApplication.context)
    }

    /**
     * 同意mob的隐私政策
     */
    fun submitPolicyGrantResult() {
        // Always reports consent as granted; there is no path that reports a refusal.
        MobSDK.submitPolicyGrantResult(true);
    }


    /**
     * 分享方法
     * @param bitmap 图片分享
     */
    fun shareWeixin(
        title: String,
        text: String?,
        postId: String,
        imageUrl: String,
        type: String,
        shareType: String,
        platformType: Int,
        userId: String,
        bitmap: String?,
        url: String? = null,
        complete: () -> Unit = {},
    ) {

        // Exceptions thrown while building params or calling share are caught below; errors
        // reported later through the listener are not.
        try {

            // Unknown channels fall back to Wechat.NAME, including "more", which is looked up
            // before the early return.
            val platform = ShareSDK.getPlatform(
                when (type) {
                    ShareDialog.ShareChannelEnum.ShareWechat.channel -> {
                        Wechat.NAME
                    }
                    ShareDialog.ShareChannelEnum.ShareCircle.channel -> {
                        WechatMoments.NAME
                    }
                    ShareDialog.ShareChannelEnum.ShareWeiBo.channel -> {
                        SinaWeibo.NAME
                    }
                    ShareDialog.ShareChannelEnum.ShareQQ.channel -> {
                        QQ.NAME
                    }
                    else -> {
                        Wechat.NAME
                    }
                }
            )
            // Returns without sharing, so neither the listener nor complete runs.
            if (type == "more") {
                return
            }

            val shareParams = Platform.ShareParams()
            val httpUrl = RouteUrl.WEBVIEW.shareUrlHost
            // Every web link built below ends with this theme value so the page can match the
            // app's theme.
            val theme = ThemeManager.themeState.value.webValue

            // This check runs first, so when platformType is 4, invite and picture shareTypes land
            // in the else arm below and only log.
            if (platformType == PLATFORM_TYPE_SHARE_WEBPAGE) {
                shareParams.shareType = PLATFORM_TYPE_SHARE_WEBPAGE
                // A null or empty title falls back to the default title, and a null or empty image
                // falls back to the default logo.
                shareParams.title = title.takeIf {
                    !it.isNullOrEmpty()
                } ?: SHARE_DEFAULT_TITLE
                shareParams.text = text ?: ""
                shareParams.imageUrl = imageUrl.takeIf {
                    !it.isNullOrEmpty()
                } ?: SHARE_DEFAULT_IMG

                when (shareType) {
                    // url is joined straight onto the host, e.g. url "/#/a?id=7" with type "qq"
                    // gives host + "/#/a?id=7&channel=qq&theme=…".
                    SHARE_TYPE_SHARE_A_APPEAL ->
                        shareParams.url =
                            "${httpUrl}${url}&channel=${type}&theme=${theme}"

                    // Here url is the full address; the share host is not prepended.
                    SHARE_TYPE_LINK ->
                        shareParams.url =
                            "${url}&channel=${type}&type=${shareType}&theme=${theme}"

                    SHARE_TYPE_LIVE -> {
                        shareParams.url =
                            "${httpUrl}/?type=${shareType}&roomNum=${postId}&liveBg=${URLEncoder.encode(imageUrl, "UTF-8")}&channel=${type}&theme=${theme}"
                    }

                    SHARE_TYPE_IMAGE,
                    SHARE_TYPE_VIDEO,
                    SHARE_TYPE_TOGETHER,
                    SHARE_TYPE_TOGETHER_CIRCLE,
                    -> {
                        shareParams.url =
                            "${httpUrl}/?type=${shareType}&postId=${postId}&channel=${type}&theme=${theme}"

                    }
                    else -> {
                        // An unhandled shareType leaves shareParams.url unset and still shares.
                        LogUtils.d("分享类型未处理：${shareType}")
                    }

                }

            } else if (SHARE_TYPE_INVITE == shareType) {
                // The stored invite code goes into the postId parameter, while the postId argument
                // becomes invitePostId.
                val code = SpUtils.getString("INVITECODE", "")
                val inviteUrl =
                    httpUrl + "/#/invite?postId=${code ?: ""}&type=invite&invitePostId=${postId}&userId=$userId&theme=${theme}"
                shareParams.shareType =
                    PLATFORM_TYPE_SHARE_WEBPAGE
                shareParams.url = inviteUrl
                shareParams.title = title.takeIf {
                    !it.isNullOrEmpty()
                } ?: SHARE_DEFAULT_TITLE
                // A null text stays null; only an empty text is replaced by the default title.
                shareParams.text = text?.ifEmpty { SHARE_DEFAULT_TITLE }
            } else if (SHARE_TYPE_PICTURE == shareType) {
                shareParams.shareType = Platform.SHARE_IMAGE
                // bitmap is a file path string, not a Bitmap, and it is passed as imagePath.
                shareParams.imagePath = bitmap
            }
            LogUtils.d("触发分享：$shareParams")

            // The listener must be set before share is called, because results arrive only through
            // these callbacks.
            platform.platformActionListener = object : PlatformActionListener {
                override fun onComplete(p0: Platform, p1: Int, p2: HashMap<String, Any>?) {
                    //成功
                    LogUtils.e("转发成功 platform=${p0.name}")
                    // The channel string is posted so subscribers can tell which target succeeded;
                    // complete runs only on this success path.
                    LiveEventBus
                        .get<Any>(EVENT_SHARE_SUCCESS)
                        .post(type)
                    toastBlack("转发成功")
                    complete()

                }

                override fun onError(p0: Platform, p1: Int, p2: Throwable) {
                    // 失败
                    LogUtils.e("转发失败 platform=${p0.name}，type=${p1} ，msg=${p2.message}")
                    // Detects a missing QQ client by comparing the error message with the
                    // exception's name.
                    if (p2.message == "QQClientNotExistException") {
                        toastBlack("转发失败，未安装QQ")
                    } else {
                        // getPlatformName returns an empty string for unknown platforms, so the
                        // toast then omits the name.
                        toastBlack("转发${getPlatformName(p0)}失败")
                    }

                }

                override fun onCancel(p0: Platform, p1: Int) {
                    // 取消
                    LogUtils.e("取消转发 platform=${p0.name}")
                    toastBlack("取消转发")
                }
            }
            platform.share(shareParams)

        } catch (e: Exception) {
            LogUtils.e("转发出错 type=${type}，error=${e}")
            toastBlack("转发出错，请稍后重试！")
        }

    }

    /**
     * Maps a ShareSDK platform name to the display name used in failure toasts.
     */
    private fun getPlatformName(platform: Platform): String {
        return when (platform.name) {
            QQ.NAME -> {
                "QQ"
            }
            Wechat.NAME -> {
                "微信"
            }
            WechatMoments.NAME -> {
                "微信朋友圈"
            }
            SinaWeibo.NAME -> {
                "新浪微博"
            }
            else -> {
                ""
            }
        }
    }


    /**
     * 微信登录
     * @param type 0：登录; 1:绑定
     */
    fun loginToWecha(type: Int = 0,loginForH5: Boolean = false) {
        // Initializes MobSDK on every login call, so login works even if nothing else initialized
        // it.
        shareSDKinit()
        try {
            val wx: Platform? = ShareSDK.getPlatform(Wechat.NAME)
            if (null == wx) {
                return
            }

            // Clears the stored account so showUser authorizes again instead of reusing a cached
            // login.
            wx.removeAccount(true)

            // The check runs asynchronously and only shows a toast; login continues either way.
            wx.isClientValid {
                if (!it) {
                    toast("微信客户端不存在")
                }

            }

            wx.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                    hashMap?.let {
                        try {
                            // Missing keys become empty fields, e.g. {openid=o1, nickname=n} gives
                            // "o1,n,,".
                            val dataGroup = "${it["openid"]
                                ?: ""},${it["nickname"]
                                ?: ""},${it["headimgurl"]
                                ?: ""},${it["unionid"] ?: ""}"
                            // Type 0 sends a login event carrying loginForH5 and records a WeChat
                            // login; any other type sends a bind event without it.
                            if (type == 0) {
                                sendEvent(
                                    EventMessageBean(
                                        "WECHAT_MESSAGE_CALLBACK",
                                        dataGroup,
                                        loginForH5
                                    )
                                )
                                SpManager.logInByWeChat()
                            } else {
                                L.e("message-->>>${dataGroup}")
                                sendEvent(
                                    EventMessageBean(
                                        "WECHAT_BIND_MESSAGE_CALLBACK",
                                        dataGroup
                                    )
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
                    // A message that is not JSON parses to null, so the error is ignored.
                    val obj = runCatching { JSONObject.parseObject(p2?.message) }.getOrNull()
                    val errcode = obj?.getInteger("errcode")
                    // On errcode 40001 the account is cleared and login retried with the same
                    // type and loginForH5.
                    if (errcode != null && errcode == 40001) {
                        wx.removeAccount(true)
                        loginToWecha(type, loginForH5)
                    }
                }

                override fun onCancel(p0: Platform?, p1: Int) {

                }

            }

            // Starts authorization and fetches the user's info; the result arrives in onComplete
            // above.
            wx.showUser(null)


        } catch (e: Exception) {
        }

    }


    /**
     * Looks up the platform by SDK name and reports through callback whether its client app is
     * available.
     */
    fun isClientValid(name: String, callback: (isValid: Boolean) -> Unit = {}) {
        val platform = ShareSDK.getPlatform(name)
        platform.isClientValid {
            callback(it)
        }
    }


}
