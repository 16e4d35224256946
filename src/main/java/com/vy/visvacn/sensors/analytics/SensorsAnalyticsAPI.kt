/*
 * Wraps the Sensors Analytics Android SDK in a single shared object. That object holds the app's
 * list of event names and builds the JSON properties sent with each event. Callers get it through
 * getInstance and register super properties once device and user data are known. They then report
 * events through track or the screen-specific helpers, and each of these ends in
 * SensorsDataAPI.sharedInstance().track. The class keeps no state of its own; registered
 * properties live in the SDK's shared instance, and most reporting paths catch and print
 * exceptions instead of passing them to the caller.
 */
package com.vy.visvacn.sensors.analytics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.vy.visvacn.sensors.index.bean.FeedRealExposeBean
import org.json.JSONObject

/**
 * The private constructor means InnerAnalytics.analytics is the only instance, so every caller
 * reports through the same object.
 */
class SensorsAnalyticsAPI private constructor() {

    /**
     * Lazy holder: the nested object is initialised on first access to analytics. JVM class
     * initialisation makes that creation happen once, even if several threads call getInstance at
     * the same time.
     */
    private object InnerAnalytics {
        val analytics = SensorsAnalyticsAPI()
    }

    companion object {
        @JvmStatic
        fun getInstance(): SensorsAnalyticsAPI {
            return InnerAnalytics.analytics
        }


        /**
         * Each value is sent verbatim as the SDK event name, so renaming a value starts a new
         * event series in the analytics backend. Renaming only the Kotlin constant leaves the
         * reported data unchanged.
         */
        const val EVENT_APP_START = "APP_START" // app启动
        const val EVENT_SMS_CODE_LOGIN = "SMS_CODE_LOGIN" // 验证码登录
        const val EVENT_GET_SMS_LOGIN_CODE = "GET_SMS_LOGIN_CODE" // 获取验证码
        const val EVENT_APP_PHONE_LOGIN_CLICK = "PHONE_LOGIN_CLICK" // 手机号一键登录
        const val EVENT_APP_WECHAT_LOGIN_CLICK = "WECHAT_LOGIN_CLICK" // 微信登录
        const val EVENT_APP_QQ_LOGIN_CLICK = "QQ_LOGIN_CLICK" // QQ登录
        const val EVENT_APP_FAST_LOGIN_CLICK = "FAST_LOGIN_CLICK" // 快捷登录


        /**
         * 首页bottomNavigation tab点击埋点
         */
        const val EVENT_BOTTOM_NAVIGATION_BOOK_FIRST_CLICK = "BOOK_FIRST_CLICK"
        /**
         * Bottom-navigation tab clicks. These are reported by callers outside this class; none of
         * the helpers below picks them.
         */
        const val EVENT_BOTTOM_NAVIGATION_ACTIVITY_CLICK = "BOTTOM_ACTIVITY_CLICK"
        const val EVENT_BOTTOM_NAVIGATION_PUBLISH_CLICK = "PUBLISH_CLICK"
        const val EVENT_BOTTOM_NAVIGATION_FRIENDS_CLICK = "FRIENDS_CLICK"
        const val EVENT_BOTTOM_NAVIGATION_MY_HOME_CLICK = "MY_HOME_CLICK"


        /**
         * my tab 点击埋点
         */
        const val EVENT_MY_ITEM_PHOTO_CLICK = "MY_PHOTO_TAB_CLICK"//我的可爱相册
        /**
         * Items on the "my" page, one event per entry, all ending in _TAB_CLICK.
         */
        const val EVENT_MY_ITEM_PRICE_CLICK = "MY_PRICE_TAB_CLICK"//我的价格
        const val EVENT_MY_ITEM_AUCTION_CLICK = "MY_AUCTION_TAB_CLICK"//我的竞拍
        const val EVENT_MY_ITEM_ORDER_CLICK = "MY_ORDER_TAB_CLICK"//我的订单
        const val EVENT_MY_ITEM_WALLET_CLICK = "MY_WALLET_TAB_CLICK"//我的钱包
        const val EVENT_MY_ITEM_SHARE_CLICK = "MY_SHARE_TAB_CLICK"//我的分享
        const val EVENT_MY_ITEM_VIDEO_CLICK = "MY_VIDEO_TAB_CLICK"//我的视频
        const val EVENT_MY_ITEM_QSLS_CLICK = "MY_QSLS_TAB_CLICK"//我的归门迷醉
        const val EVENT_MY_ITEM_INTERACTION_CLICK = "MY_INTERACTION_TAB_CLICK"//我的互动
        const val EVENT_MY_ITEM_VIEW_HISTORY_CLICK = "MY_VIEW_HISTORY_TAB_CLICK"//我的最近浏览
        const val EVENT_MY_EDIT_PERSONAL_INFO_CLICK = "MY_EDIT_PERSONAL_INFO_CLICK"//编辑个人资料
        /**
         * more tab 点击埋点
         */

        const val EVENT_MORE_ACTIVITY_CLICK = "MORE_ACTIVITY_CLICK"//more活动
        const val EVENT_MORE_FEEDBACK_CLICK = "MORE_FEEDBACK_CLICK"//意见与反馈
        const val EVENT_PUBLISH_SHARE_CLICK = "PUBLISH_SHARE_CLICK"//首页加号分享
        const val EVENT_PUBLISH_PHOTO_CLICK = "PUBLISH_PHOTO_CLICK"//首页加号写真
        const val EVENT_PUBLISH_QSLS_CLICK = "PUBLISH_QSLS_CLICK"//首页加号归门迷醉
        const val EVENT_PUBLISH_LIVE_CLICK = "PUBLISH_LIVE_CLICK"//首页加号Live
        const val EVENT_PUBLISH_VIDEO_CLICK = "PUBLISH_VIDEO_CLICK"//首页加号视频
        const val EVENT_PUBLISH_DOOR_CLICK = "PUBLISH_DOOR_CLICK"//首页加号我的门
        const val EVENT_FEEDBACK_CLICK = "FEEDBACK_CLICK"//反饋入口点击
        const val EVENT_FEEDBACK_COMMIT = "FEEDBACK_COMMIT"//提交反馈

        /**
         * 发布图文
         */
        const val EVENT_APP_PUBLISH_IMAGE_ENTRY = "PUBLISH_IMAGE_ENTRY_CLICK" // 发布图文入口
        /**
         * EVENT_IMAGE_EDIT_BOTTOM_NAVIGATION_CLICK is sent only by imageBottomNavigationClick,
         * which adds the page properties.
         */
        const val EVENT_APP_PUBLISH_IMAGE_COMMIT = "PUBLISH_IMAGE_COMMIT_CLICK" // 发布图文提交
        const val EVENT_IMAGE_EDIT_BOTTOM_NAVIGATION_CLICK = "IMAGE_EDIT_BOTTOM_NAVIGATION_CLICK" // 图文编辑底部tab点击

        /**
         * 创约
         */
        const val EVENT_APP_PUBLISH_TOGETHER_ENTRY = "PUBLISH_TOGETHER_ENTRY_CLICK" // 发布创约入口
        /**
         * The A and B share flows each have a create/record step and a commit step, reported as
         * separate events.
         */
        const val EVENT_APP_PUBLISH_SHARE_A_CREATE = "PUBLISH_SHARE_A_CREATE_COMMIT_CLICK" // 发布A类创约我要创建按钮点击
        const val EVENT_APP_PUBLISH_SHARE_A_COMMIT = "PUBLISH_SHARE_A_COMMIT_CLICK" // 发布A类分享提交点击
        const val EVENT_APP_PUBLISH_SHARE_B_RECORD = "PUBLISH_SHARE_B_RECORD_CLICK" // 发布B类创约我要记录按钮点击
        const val EVENT_APP_PUBLISH_SHARE_B_COMMIT = "PUBLISH_SHARE_B_COMMIT_CLICK" // 发布B类分享提交点击
        const val EVENT_APP_PUBLISH_QSLS_COMMIT = "PUBLISH_QSLS_COMMIT_CLICK" // 发布铅笔绳印提交点击
        const val EVENT_APP_PUBLISH_CIRCLE_COMMIT = "PUBLISH_CIRCLE_COMMIT_CLICK" // 发布动态提交点击


        /**
         * 首页tab 点击事件统计
         */
        const val EVENT_TAB_SHARE_WHO_TRY="SHARE_WHO_TRY" //谁来试试
        const val EVENT_TAB_SHARE_WHO_JOIN="SHARE_WHO_JOIN"//谁来参加
        const val EVENT_MERCHANT_FOLLOW_CLICK="MERCHANT_FOLLOW_CLICK"//品牌关注点击
        const val EVENT_PRODUCT_DETAIL_DOWN = "PRODUCT_DETAIL_DOWN"//商品详情下滑埋点
        const val EVENT_PRODUCT_DETAIL_UP = "PRODUCT_DETAIL_UP"//商品详情上滑埋点
        const val EVENT_PRODUCT_DETAIL_ENTER = "PRODUCT_DETAIL_ENTER"//商品详情进入埋点
        const val EVENT_PRODUCT_DETAIL_RETURN_LIST = "PRODUCT_DETAIL_RETURN_LIST"//商品详情返回埋点
        const val EVENT_PRODUCT_DETAIL_PRE_ORDER = "PRODUCT_DETAIL_PRE_ORDER"//商品详情预约埋点
        const val EVENT_PRODUCT_DETAIL_SKU_CLICK = "PRODUCT_DETAIL_SKU_CLICK"//商品详情规格选择
        const val EVENT_PRODUCT_DETAIL_DESC_CLICK = "PRODUCT_DETAIL_DESC_CLICK"//商品详情选择
        const val EVENT_PRODUCT_LIST_TAB_CLICK = "PRODUCT_LIST_TAB_CLICK"//商品列表点击
        const val EVENT_PRODUCT_LIKE_TOGGLE = "PRODUCT_LIKE_TOGGLE" // 商品点赞
        const val EVENT_PRODUCT_SHARE_CLICK = "PRODUCT_SHARE_CLICK"//商品详情分享
        const val EVENT_PRODUCT_BAND_TOGGLE = "PRODUCT_BAND_TOGGLE" // 商品关注
        const val EVENT_PRODUCT_COMMENT_SUBMIT = "PRODUCT_COMMENT_SUBMIT" // 商品评论提交

        /**
         * 位置
         */
        const val EVENT_TOP_MARKET_CLICK = "TOP_MARKET_CLICK" // 切换城市
        /**
         * The *_EXPOSE events in this class are list-exposure events, as opposed to the *_CLICK
         * interaction events.
         */
        const val EVENT_MARKET_LIST_EXPOSE = "MARKET_LIST_EXPOSE" // 当当当列表曝光
        const val EVENT_TOP_IMAGE_CLICK = "TOP_IMAGE_CLICK" // 切换图片视频
        const val EVENT_TOP_VIDEO_CLICK = "TOP_VIDEO_CLICK" // 切换视频
        /**
         * The value here differs from the constant name, so search the backend for
         * TOGETHER_ENTRY_CLICK, not TOP_TOGETHER_CLICK.
         */
        const val EVENT_TOP_TOGETHER_CLICK = "TOGETHER_ENTRY_CLICK" // 创约入口点击
        const val EVENT_TOP_SHARE_CLICK = "TOP_SHARE_CLICK" // 分享入口点击

        // 我的门
        const val EVENT_EXIT_GROUP_CLICK = "ssm_app_exit_group_click" // 退出我的群
        const val EVENT_ADDRESS_TO_MAP_VIEW = "ssm_app_address_click" //定位跳转地图
        const val EVENT_DOOR_TAB_CLICK = "DOOR_TAB_CLICK" // 我的门点击tab
        const val EVENT_QSLS_TAB_CLICK = "QSLS_TAB_CLICK" // 点击归门迷醉条目
        const val EVENT_QSLS_DETAIL_CLICK = "QSLS_DETAIL_CLICK" // 归门迷醉列表点击
        const val EVENT_DOOR_LIST_EXPOSE = "DOOR_LIST_EXPOSE" // 我的门列表曝光
        const val EVENT_DOOR_DETAIL_CLICK = "DOOR_DETAIL_CLICK" // 我的门列表点击
        const val EVENT_PHOTO_LIST_EXPOSE = "PHOTO_LIST_EXPOSE" // 照片列表曝光
        const val EVENT_PHOTO_PLAY_CLICK = "PHOTO_PLAY_CLICK" // 播放点击
        const val EVENT_PHOTO_SHARE_CLICK = "PHOTO_SHARE_CLICK" // 分享点击
        const val EVENT_PHOTO_LIKE_TOGGLE = "PHOTO_LIKE_TOGGLE" // 点赞
        const val EVENT_PHOTO_FOLLOW_CLICK = "PHOTO_FOLLOW_CLICK" // 关注写真作者
        const val EVENT_PHOTO_COLLECT_TOGGLE = "PHOTO_COLLECT_TOGGLE" // 收藏点击
        const val EVENT_PHOTO_COMMENT_SUBMIT = "PHOTO_COMMENT_SUBMIT" // 提交评论

        // 写真
        const val EVENT_IMAGE_PLAY_TIME = "ssm_app_image_playtime" // 图文播放时长
        const val EVENT_APP_IMAGE_TO_CREATE = "PHOTO_TO_CREATE_CLICK" // 点击图文我要创建
        const val EVENT_APP_IMAGE_QUESTION = "PHOTO_QUESTION_CLICK" // 图文留言
        const val EVENT_APP_IMAGE_QUESTION_INPUT = "IMAGE_QUESTION_INPUT_CLICK" // 图文留言输入框点击
        const val EVENT_APP_IMAGE_QUESTION_SEND = "IMAGE_QUESTION_SEND_CLICK" // 图文留言发送

        //视频
        const val EVENT_VIDEO_PLAY_CLICK = "VIDEO_PLAY_CLICK" // 视频播放
        const val EVENT_VIDEO_STOP_CLICK = "VIDEO_STOP_CLICK" // 视频暂停
        const val EVENT_VIDEO_SHARE_CLICK = "VIDEO_SHARE_CLICK" // 分享点击
        const val EVENT_VIDEO_LIKE_TOGGLE = "VIDEO_LIKE_TOGGLE" // 点赞
        const val EVENT_VIDEO_FOLLOW_CLICK = "VIDEO_FOLLOW_CLICK" // 关注视频作者
        const val EVENT_VIDEO_COLLECT_TOGGLE = "VIDEO_COLLECT_TOGGLE" // 收藏点击
        const val EVENT_VIDEO_COMMENT_SUBMIT = "VIDEO_COMMENT_SUBMIT" // 提交评论
        /**
         * This constant has no trailing comment describing it.
         */
        const val EVENT_VIDEO_PAGE_SELECTED = "VIDEO_PAGE_SELECTED"
        const val EVENT_VIDEO_DIALOG_SHOW = "VIDEO_DIALOG_SHOW"//弹窗曝光（年龄、未验证、未登录）
        const val EVENT_VIDEO_DIALOG_DISMISS = "VIDEO_DIALOG_DISMISS"//退出推荐页面
        const val EVENT_VIDEO_INTERACT_RESULT = "VIDEO_INTERACT_RESULT"//互动结果
        /**
         * Sent only by videoEditBottomNavigationClick, which adds the fixed page properties.
         */
        const val EVENT_VIDEO_EDIT_BOTTOM_NAVIGATION_CLICK = "VIDEO_EDIT_BOTTOM_NAVIGATION_CLICK" // 视频编辑底部tab点击
        const val EVENT_VIDEO_LIST_EXPOSE = "VIDEO_LIST_EXPOSE" // 视频页面首条视频视频
        /**
         * The "real view" event, as opposed to VIDEO_LIST_EXPOSE, which covers the first video
         * shown on the page.
         */
        const val EVENT_VIDEO_LOOK_EVENT = "VIDEO_LOOK_EVENT" //视频真实浏览事件
        const val EVENT_APP_VIDEO_TO_CREATE = "VIDEO_TO_CREATE_CLICK" // 点击视频我要创建
        const val EVENT_APP_VIDEO_QUESTION = "VIDEO_QUESTION_CLICK" // 视频留言
        const val EVENT_APP_VIDEO_QUESTION_INPUT = "VIDEO_QUESTION_INPUT_CLICK" // 视频留言输入框点击
        const val EVENT_APP_VIDEO_QUESTION_SEND = "VIDEO_QUESTION_SEND_CLICK" // 视频留言发送



        //归门迷醉
        const val EVENT_QSLS_DETAIL_UP = "QSLS_DETAIL_UP"//归门迷醉详情上滑
        const val EVENT_QSLS_DETAIL_DOWN = "QSLS_DETAIL_DOWN"//归门迷醉详情下滑
        const val EVENT_QSLS_LIKE_TOGGLE = "QSLS_LIKE_TOGGLE"//归门迷醉点赞
        const val EVENT_QSLS_COMMENT_SUBMIT = "QSLS_COMMENT_SUBMIT"//归门迷醉评论提交
        const val EVENT_QSLS_CLICK_MESSAGE = "QSLS_CLICK_MESSAGE"//归门迷醉进入消息页面
        const val EVENT_QSLS_COLLECT_TOGGLE = "QSLS_COLLECT_TOGGLE"//归门迷醉收藏点击
        const val EVENT_QSLS_SHARE_CLICK = "QSLS_SHARE_CLICK"//归门迷醉分享
        const val EVENT_QSLS_ENTRY_GROUP = "QSLS_ENTRY_GROUP"//归门迷醉进群


        /**
         * Together with EVENT_APP_PUBLISH_IMAGE_ENTRY and EVENT_APP_PUBLISH_TOGETHER_ENTRY, these
         * entry events are chosen by index in homePublishClick.
         */
        const val EVENT_APP_PUBLISH_VIDEO_ENTRY = "PUBLISH_VIDEO_ENTRY_CLICK" // 发布视频入口
        /**
         * The value is SHARE_ENTRY_CLICK with no PUBLISH_ prefix, even though the constant name
         * has one.
         */
        const val EVENT_APP_PUBLISH_SHARE_ENTRY = "SHARE_ENTRY_CLICK" // 发布分享入口
        const val EVENT_APP_PUBLISH_VIDEO_COMMIT = "PUBLISH_VIDEO_COMMIT_CLICK" // 发布视频提交点击

        /**
         * 通用埋点 begin
         */
        const val EVENT_ACTIVITY_JOIN_CLICK = "ACTIVITY_JOIN_CLICK"//活动参与点击
        /**
         * Order and payment events; wechat and alipay are separate events, not one event with a
         * method property.
         */
        const val EVENT_ORDER_CREATE_CLICK = "ORDER_CREATE_CLICK"//创建订单按钮
        const val EVENT_ORDER_ADDRESS_CLICK = "ORDER_ADDRESS_CLICK"//订单编辑地址
        const val EVENT_ORDER_PAY_METHOD_WECHAT = "ORDER_PAY_METHOD_WECHAT"//选择微信支付
        const val EVENT_ORDER_PAY_METHOD_ALIPAY = "ORDER_PAY_METHOD_ALIPAY"//选择支付宝支付

        const val EVENT_DOOR_COMMENT_SUBMIT = "DOOR_COMMENT_SUBMIT" // 归门团队评论提交
        const val EVENT_DOOR_LIKE_TOGGLE = "DOOR_LIKE_TOGGLE" // 归门团队点赞
        const val EVENT_DOOR_COLLECT_CLICK = "DOOR_COLLECT_CLICK" // 归门团队收藏
        const val EVENT_APP_SHARE = "ssm_app_share_click" // 分享 click
        const val EVENT_APP_USE_TIME = "ssm_app_use_time" // 使用时长
        /**
         * Unlike the other ssm_app_ values, this one is uppercase, so it is a separate event name
         * in the backend.
         */
        const val EVENT_APP_SEARCH_CLICK = "SSM_APP_SEARCH_CLICK" // 搜索点击
        const val EVENT_USER_AVATAR_CLICK = "ssm_app_user_avatar_click" // APP 用户头像点击
        /**
         * 通用埋点 end
         */
    }

    /**
     * Registers deviceId and originalDeviceId as super properties under the keys ssmDeviceId and
     * ssmOriginalDeviceId. The SDK then attaches them to events tracked after this call. The call
     * is not wrapped in try/catch, so any exception reaches the caller.
     */
    fun setStaticProperties(deviceId: String, originalDeviceId: String) {
        val jsonObject = JSONObject()
        jsonObject.put("ssmDeviceId", deviceId)
        jsonObject.put("ssmOriginalDeviceId", originalDeviceId)

        // Calling this again with the same keys replaces the earlier values.
        SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject)
    }

    /**
     * The lambda captures userId, longitude and latitude by value at the time of this call. To
     * report a changed location or user, call this method again. JSONObject.put(String, Double)
     * throws for NaN or infinite coordinates.
     */
    fun setDynamicPublicProperties(userId: Int, longitude: Double, latitude: Double, deviceId: String) {
        // The SDK runs this callback when it builds an event, so the JSONObject is rebuilt each
        // time from the captured values.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties {
            val jsonObject = JSONObject()
            jsonObject.put("userId", userId)
            jsonObject.put("longitude", longitude)
            jsonObject.put("latitude", latitude)
            jsonObject
        }
    }

    fun track(eventName: String) {
        track(eventName, null, null)
    }

    fun track(eventName: String, businessId: Any?) {
        track(eventName, businessId, null)
    }

    /**
     * businessId is stored under the key "businessId", and pair adds one further key/value. For
     * example, track("X", 42, "tab" to "home") sends {"businessId":42,"tab":"home"}, while
     * track("X") sends no properties at all. Any exception from building or tracking is printed
     * and swallowed.
     */
    fun track(eventName: String, businessId: Any? = null, pair: Pair<String, Any?>? = null) {
        try {

            // When neither optional argument is given, null is passed instead of an empty object,
            // so the event carries only the SDK's own and super properties.
            SensorsDataAPI.sharedInstance().track(eventName, when {
                (businessId == null && pair == null) ->
                    null
                else -> JSONObject().apply {
                    businessId?.run {
                        this@apply.put("businessId", this)
                    }
                    // The pair is put after businessId, so a pair whose key is "businessId"
                    // overwrites it. A pair with a null second is removed by JSONObject.put, so
                    // pair = "k" to null with no businessId sends {}.
                    pair?.run {
                        this@apply.put(this.first, this.second)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 首页三级页面
     */
    fun videoEditBottomNavigationClick(tabName: String) {
        // Same try/catch pattern as track: a failure here is printed, and the screen action
        // carries on.
        try {
            val jsonObject = JSONObject().apply {
                // Keys starting with $ are the SDK's preset page properties: title, url and
                // referrer. A fixed title and url are used here so the clicks are grouped under
                // one page.
                put("\$title", "视频编辑")
                put("\$url", "videoEdit")
                // lastScreenUrl is whatever page the SDK last recorded, so the referrer depends on
                // which screen was tracked before this click.
                put("\$referrer", SensorsDataAPI.sharedInstance().lastScreenUrl)
                put("tabName", tabName)
            }
            SensorsDataAPI.sharedInstance().track(EVENT_VIDEO_EDIT_BOTTOM_NAVIGATION_CLICK, jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as videoEditBottomNavigationClick, but with the image-edit title and url and the
     * image-edit event name.
     */
    fun imageBottomNavigationClick(tabName: String) {
        try {
            val jsonObject = JSONObject().apply {
                put("\$title", "图文编辑")
                put("\$url", "imageEdit")
                put("\$referrer", SensorsDataAPI.sharedInstance().lastScreenUrl)
                put("tabName", tabName)
            }
            SensorsDataAPI.sharedInstance().track(EVENT_IMAGE_EDIT_BOTTOM_NAVIGATION_CLICK, jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 上报 homePublish button 点击事件
    fun homePublishClick(publishIndex: Int) {
        // Maps the publish menu position to an entry event. For example, 0 gives
        // PUBLISH_VIDEO_ENTRY_CLICK and 2 gives PUBLISH_TOGETHER_ENTRY_CLICK. Any other index,
        // such as 4 or -1, gives null.
        val eventName = when (publishIndex) {
            0 -> EVENT_APP_PUBLISH_VIDEO_ENTRY // 发布视频
            1 -> EVENT_APP_PUBLISH_IMAGE_ENTRY // 发布图文
            2 -> EVENT_APP_PUBLISH_TOGETHER_ENTRY // 发布创约
            3 -> EVENT_APP_PUBLISH_SHARE_ENTRY // 发布分享
            else -> null
        }
        // Unknown indices are skipped instead of being reported under a guessed event.
        if (eventName != null) {
            track(eventName)
        }
    }

    fun feedRealExpose(bean: FeedRealExposeBean) {
    }

    /**
     * 分享上报
     */
    fun shareClick(channel: String, business: String, id: String) {
    }

    fun trackPlayTime(postDetail: FeedRealExposeBean) {
    }

    /**
     * 使用时长上报
     */
    fun trackUseTime(userId: Int, startTime: String) {
    }

    /**
     * 用户头像点击
     */
    fun userAvatarClick() {
    }
}
