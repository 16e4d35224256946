/*
 * Collects app-wide constants in one singleton: message-type strings for chat and live rooms, tab
 * keys, display labels, MIME types, intent extra keys and a goods-type enum that maps integer
 * codes to labels. Almost everything is const val and is inlined where it is used, so changing a
 * value means rebuilding every module that reads it. Only the two flags at the top are mutable,
 * and they hold state shared across the process.
 */
package com.aldafen.ssm.common.constant

object Constants {
    /**
     * This is a plain var, not a const. One copy lives for the whole process, any caller can flip
     * it, and it starts as false again in a new process.
     */
    var FLAG_TO_HOME_SHOW_DIALOG = false
    /**
     * This starts as true. Like the flag above, it is shared mutable state, so readers see
     * whatever value the last writer set.
     */
    var FLAG_TO_HOME_APPBAR_EXPANDED = true
    /**
     * The distinct ints 1 and 2 let a when on the value tell switch-mode apart from logout.
     */
    const val FLAG_TO_HOME_SWITCH_MODE = 1
    const val FLAG_TO_HOME_LOGOUT = 2
    const val PAGE_SIZE = 10
    const val TYPE_GENERAL_NOTICE = "GENERAL_NOTICE"
    const val TYPE_INTRODUCE_PRODUCT = "INTRODUCE_PRODUCT"
    const val TYPE_CUSTOMER_SERVICE_CHAT = "CUSTOMER_SERVICE_CHAT"
    /**
     * String matching is case-sensitive, so this mixed-case value must be compared exactly as
     * written.
     */
    const val TYPE_SERVERCUSTOM_NOTIFY = "ServerCustom"
    const val TYPE_LANGUAGE_CALL = "LANGUAGE_CALL"
    /**
     * Invite kinds have a string form and a separate integer form (100 and 101). They are
     * independent constants, so changing one leaves the other as it is.
     */
    const val TYPE_INVITE_USER = "inviteUser"
    const val TYPE_INVITE_USER_INTEGER = 100
    const val TYPE_INVITE_USER_NOTIFY = "inviteUserNotify"
    const val TYPE_INVITE_USER_NOTIFY_INTEGER = 101
    /**直播间聊天信息**/
    // 直播间聊天系统消息类型定义
    //  房间被强制关闭 - 所有人被迫离开
    const val TYPE_LIVE_CLOSE_LIVEROOM = "CLOSE_ROOM"
    const val TYPE_LIVE_CHAT_SYSTEM_PACTS = "300"
    // 系统消息
    const val TYPE_LIVE_CHAT_SYSTEM_MESSAGE = "301"
    const val TYPE_LIVE_CHAT_SYSTEM_CHEST_END = 307
    //移除房屋
    const val TYPE_LIVE_CHAT_SYSTEM_REMOVE_HOUSING = "313"
    // 添加房屋
    const val TYPE_LIVE_CHAT_SYSTEM_ADD_HOUSING = "312"
    // 关注该主播
    const val TYPE_LIVE_CHAT_SYSTEM_LIVING_FOLLOW = "314"
    // 关注主播 TYPE_LIVE_CHAT_SYSTEM_ATTENTION
    const val TYPE_LIVE_CHAT_SYSTEM_ATTENTION = "303"
    // 分享直播间
    const val TYPE_LIVE_CHAT_SYSTEM_SHARE = "304"
    // 被关禁闭
    const val TYPE_LIVE_CHAT_SYSTEM_SILENCE = "310"
    // 您违规使用房间，导致房间作废
    const val TYPE_LIVE_CHAT_SYSTEM_CLOSE_ILLEGAL_ROOM = "CLOSE_ILLEGAL_ROOM"
    // 公屏发言
    const val TYPE_LIVE_CHAT_SYSTEM_PUBLIC_SCREEN = "306"
    // 房间特效
    const val TYPE_LIVE_CHAT_SYSTEM_ROOM_EFFECTS = 308
    // 踢出直播间
    const val TYPE_LIVE_CHAT_SYSTEM_KICKED = "KICK_OUT_ROOM"
    // 暴君模式
    const val TYPE_LIVE_CHAT_SYSTEM_TYRANT = "305"
    //直播间警告
    const val TYPE_LIVE_CHAT_SYSTEM_WARN = "WARNING"
    // 分享主播
    const val TYPE_LIVING_FORWARD = "LIVING_FORWARD"
    // 封麦
    const val TYPE_LIVE_SILENCEUSER = "BAN_USER"
    // 金额变化
    const val TYPE_AMOUNT_CHANGE = "AMOUNT_CHANGE"
    // 用户进入直播间通知
    const val TYPE_LIVE_USER_JOIN_ROOM = "JOIN_ROOM"
    // 用户关注主播通知
    const val TYPE_LIVE_USER_LIVING_FOLLOW = "LIVING_FOLLOW"
    // 用户点赞主播通知
    const val TYPE_LIVE_USER_LIVING_LIKE = "LIVING_LIKE"
    // 送出礼物
    const val TYPE_LIVE_SEND_GIFT_GENERAL = "SEND_GIFT"
    // 魅力值变化
    const val TYPE_CHARM_VALUE_CHANGE = "CHARM_VALUE"
    //直播间当前观看人数
    const val TYPE_LIVE_ONLINE_USER_CHANGE = "ONLINE_USER_CHANGE"
    /**
     * This value differs from ONLINE_USER_CHANGE above, so each of the two strings needs its own
     * match.
     */
    const val TYPE_LIVE_ONLINE_NUM_CHANGE = "AUDIENCE_CHANGE"
    //直播间广播消息
    const val TYPE_LIVE_SEND_BROADCAST_TEXT = "7"
    /**直播间聊天信息**/

    // 消息模块中的聊天消息类型，区分好友消息的类型
    const val CHATMSGMAJORTYPE_NORMAL = "CHAT"

    /**
     * These values are Chinese display words, not codes, so translating them changes any
     * comparison that uses them.
     */
    const val PUBLISH_TYPE_PICTURE = "图"
    const val PUBLISH_TYPE_VIDEO = "视频"

    // 图片
    const val SEL_FILE_TYPE_IMAGE = "image/jpeg"
    // 视频
    const val SEL_FILE_TYPE_VIDEO = "video/mp4"

    // 视频tab
    const val TAB_KEY_VIDEO = "video"
    // 图片tab
    const val TAB_KEY_IMAGE = "image"
    // 直播tab
    const val TAB_KEY_LIVE = "live"
    // 定位tab
    const val TAB_KEY_LOCATION = "location"
    // 新好友tab
    const val TAB_KEY_NEW_FRIEND = "new_friend"
    /**
     * The value does not echo the name, and lookups go by the string, so it must stay as written.
     */
    const val TAB_KEY_SHOP = "anything"
    // 聚一聚
    const val TAB_KEY_TOGETHER_QSLS = "new_invite"
    // 聚一聚（动态）
    const val TAB_KEY_TOGETHER_DYNAMIC = "invite_dynamic"
    // 聚一聚（创建）
    const val TAB_KEY_TOGETHER_NEW = "new_get_together"
    // 我的tab
    const val TAB_KEY_MY = "my"
    // 好友tab
    const val TAB_KEY_FRIEND = "new_friend"
    // 分享tab
    const val TAB_KEY_SHARE = "share"
    // 关注tab
    const val TAB_KEY_FOLLOW = "follow"
    const val TAB_KEY_CULTURAL_BAZAAR = "cultural_bazaar"
    const val TAB_KEY_ACTIVITY = "activity"
    const val TAB_KEY_HOME = "home"

    // 实名校验相关类型
    const val REAL_NAME_AUTH_FACE = "1005"
    const val REAL_NAME_AUTH_ID = "1011"
    const val REAL_NAME_AUTH_CHECK = "0"

    // 首页视频
    const val FRAGMENT_VIDEO_FROM_HOME = 1
    // 其他页面视频
    const val FRAGMENT_VIDEO_FROM_OTHER = 2
    // 作品页面（来自我的）
    const val FRAGMENT_OTHER_WORK_FROM_MINE = 3
    // 作品页面（来自其他）
    const val FRAGMENT_OTHER_WORK_FROM_OTHER = 4

    // 意见反馈（个人设置）
    const val FEEDBACK_TYPE_SETTINGS = 1
    // 意见反馈（企业认证）
    const val FEEDBACK_TYPE_ENTERPRISE = 2

    // 通用高斯模糊参数
    const val BLUR_VALUE = 25f
    const val BLUR_SAMPLING_VALUE = 5f

    // 默认的城市
    const val DEFAULT_CITY = "上海"

    /**
     * There is one tag for all log output, so filtering on it shows messages from every caller
     * that uses it.
     */
    const val GLOBAL_LOG_TAG = "Aldafen"

    /**
     * These values are Chinese tab titles. TAB_VIDEO and TAB_PIC hold the same text as
     * OpusTab.VIDEO and OpusTab.IMAGE.
     */
    object Publish {
        // tab类型，直播
        const val TAB_LIVE = "直播"
        // tab类型，视频
        const val TAB_VIDEO = "视频"
        // tab类型，图文
        const val TAB_PIC = "图文"
        // tab类型，共享
        const val TAB_SHARE = "共享"
        // tab类型，聚一聚
        const val TAB_TOGETHER = "聚一聚"

    }

    /**
     * This is another set of Chinese titles. Unlike Publish, it has no live tab, and it adds more
     * share variants and CRITICIZE.
     */
    object OpusTab {

        const val VIDEO = "视频"
        const val IMAGE = "图文"
        const val TOGETHER = "曲水流觞"
        const val SHARE = "共享"
        const val SHARE_A = "创意联盟"
        const val SHARE_A_WORK = "创意"
        const val SHARE_B = "创意集市"
        const val CRITICIZE = "柴门口"
    }

    /** Intent extra keys of the goods pages. */
    object Extra {
        /**
         * Each key must be the same string on the side that puts the intent extra and the side
         * that reads it. GOODS_DETAIL_ID uses a key_ prefix that the others lack.
         */
        const val LOGISTICS_PROMISE_GOODS_PARAMS = "logistics_promise_goods_params"
        const val GOODS_SELECT_ADDRESS_PARAMS = "goods_select_address_params"
        const val GOODS_CHECKOUT_PARAMS = "goods_checkout_params"
        const val GOODS_DETAIL_ID = "key_goods_id"
    }

    object Test {
        // 测试账户
        const val TEST_ACCOUNT_NUM = "99900000401"
        const val TEST_VERIFY_CODE = "666555"
    }

    /**
     * Width to height is 1183:777, so a width of 1080 gives a height of about 709 (1080 × 777 /
     * 1183).
     */
    object UserHome {
        // 用户背景图片宽高比
        const val BG_IMAGE_RATIO_X = 1183f
        const val BG_IMAGE_RATIO_Y = 777f
    }

    /**
     *  商品类型
     */
    enum class GoodsType(val type: Int, val desc: String) {
        /**
         * 秒杀
         */
        FLASH_SALE(0, "秒杀"),
        /**
         * 分段计价
         */
        SEGMENTED_TIMING(1, "分段计价"),
        /**
         * 荷式
         */
        DUTCH_STYLE(2, "荷式"),
        /**
         * 拍卖
         */
        AUCTION_GOODS(3, "拍卖"),

        /**
         * 竞价
         */
        ANTI_BIDDING(4, "竞价"),

        /**
         * 普通
         */
        NORMAL(5, "爆款商品"),

    }


}
