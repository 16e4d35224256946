/*
 * Named string keys, and a few string or Int flag values, for the parameters passed when one page
 * opens another, grouped into nested objects by feature area. Every member is a compile-time
 * constant, so each use is inlined where it appears and only the string value, not the constant's
 * name, has to match between the code that stores a value and the code that reads it. Nothing here
 * checks that values are unique: VIDEO_DETAIL_BEAN and KEY_VIDEO_DETAIL_BEAN,
 * SOCIAL_LOGIN_STATUS_CHANGE and WECHAT_MESSAGE_CALLBACK, and the two KEY_GOODS_ID constants each
 * share one string, so each pair addresses the same entry.
 */
package com.aldafen.ssm.common.constant

/**
 * 通用跳转页面参数key
 * 新建页面需要传参先从这里寻找key，再找模块独有key
 */
object RouteKey {
    /**
     * 动作类型
     */
    const val ACTION_TYPE = "action_type"

    /**
     * 来源类型
     */
    const val FROM_TYPE = "from_type"
    /**
     * 模式类型 儿童
     */
    const val MODE_CHILDREN = "children"

    /**
     * 显示view
     */
    const val VIEW_TYPE = "view_type"

    /**
     * 传入的网页地址
     */
    const val INTENT_KEY_IN_URL = "url"

    /**
     * id 通用id
     */
    const val USER_ID = "user_id"

    /**
     * 作者(分享作品专用)
     */
    const val POSTER_USERID = "poster_userId"


    /**
     * Same string as KEY_VIDEO_DETAIL_BEAN further down, so a value stored under either name is
     * read back under the other.
     */
    const val VIDEO_DETAIL_BEAN = "video_detail_bean"

    /**
     * The values of this key and the next four start with my_page_ while their names start with
     * KEY_TO_VIDEO. When tracing readers, search for the value, because that is what the sender
     * and receiver must share.
     */
    const val KEY_TO_VIDEO_PAGE_INDEX = "my_page_page_index"

    /**
     * Position key paired with the page index above; the two values differ only in their last
     * word.
     */
    const val KEY_TO_VIDEO_PAGE_POSITION = "my_page_data_position"

    /**
     * The name reads as a yes/no flag, but what type is stored under it is decided where it is
     * put, not here.
     */
    const val KEY_TO_VIDEO_IS_NO_MORE_DATA = "my_page_is_no_more_data"

    /**
     * Its value names the key under which a video list was cached, not the list itself.
     */
    const val KEY_TO_VIDEO_LIST_CACHE_KEY = "my_page_post_video_list_cache_key"

    /**
     * Another my_page_post_ key from the same group; its value also differs in wording from the
     * constant name.
     */
    const val KEY_TO_VIDEO_CONVERT_VIDEO_DATA = "my_page_post_convert_video_data"

    /**
     * 跳转 参数
     */
    const val START_LOCATION: String = "START_LOCATION"

    /** 分享 实名认证未通过 */
    const val AUTHENTICATIONNOTTOFACE: String = "AUTHENTICATIONNOTTOFACE"

    /** 跳转到登录 */
    const val JUMP_TO_TOLOGIN: String = "JUMP_TO_TOLOGIN"
    /**
     * Like most upper-case keys in this object, its value is the constant's own name spelled
     * exactly.
     */
    const val JUMP_TO_BACKLOGIN: String = "JUMP_TO_BACKLOGIN"

    /**账号登录黑名单*/
    const val USERBLACK: String = "USERBLACK"

    /**账号实名认证失败*/
    const val REALAUTH: String = "REALAUTH"

    /**验证码输入错误*/
    const val VCODEERROR: String = "VCODEERROR"

    /** 充值限制 */
    const val RECHARGE: String = "RECHARGE"

    /** 不再充值 */
    const val RECHARGE_ERROR: String = "RECHARGE_ERROR"

    /**直接退出房间*/
    const val QUICKOUTROOM: String = "QUICKOUTROOM"
    /**视频文件错误*/
    const val VIDEOEERROR: String = "VIDEOEERROR"

    /**
     * Two separate keys that share only a prefix; each value equals its constant name.
     */
    const val OAID: String = "OAID"
    const val OAID_PEM: String = "OAID_PEM"


    /**信息获取-绑定信息*/
    const val OBTAIN_BINDING_INFORMATION: String = "OBTAIN_BINDING_INFORMATION"

    /**全局停留*/
    const val OVERALL_SITUATION_TOKEN = "OVERALL_SITUATION_TOKEN"

    /**个人信息规范检测*/
    const val USERINFO_REGULATIONS = "USERINFO_REGULATIONS"

    /**
     * 社交平台登录信息获取回传
     */
    const val SOCIAL_LOGIN_STATUS_CHANGE = "WECHAT_MESSAGE_CALLBACK"


    /**
     * 获取-微信 绑定信息
     */
    const val WECHAT_BIND_MESSAGE_CALLBACK = "WECHAT_BIND_MESSAGE_CALLBACK"

    /**
     * 微信 登录信息获取回传
     */
    const val WECHAT_MESSAGE_CALLBACK = "WECHAT_MESSAGE_CALLBACK"


    /**
     * Value equals the name. It is one of several JUMP_TO_ keys whose values are plain upper-case
     * words.
     */
    const val JUMP_TO_OTHERUSER = "JUMP_TO_OTHERUSER"

    /**
     * Same string as VIDEO_DETAIL_BEAN near the top of the object, so the two are interchangeable
     * in use.
     */
    const val KEY_VIDEO_DETAIL_BEAN = "video_detail_bean"
    /**
     * Lower-case key_ value, unlike the upper-case JUMP_ constants around it.
     */
    const val KEY_USER_LABEL = "key_user_label"

    /**
     * The value is webview_title, so it does not share the key_web_ prefix used in the WebView
     * object below.
     */
    const val KEY_WEB_TITLE = "webview_title"

    /**
     * The value user_home_header_bg differs in wording from the constant name.
     */
    const val KEY_HEADER_BG_URL = "user_home_header_bg"
    /**
     * Short value, pen_name, with no key_ prefix.
     */
    const val KEY_PEN_NAME = "pen_name"
    /**
     * Value tab_name, again without a prefix.
     */
    const val TAB_NAME = "tab_name"

    /** 图文详情 */
    const val POST_DETAIL_BEAN = "post_detail_bean"

    /** post id*/
    const val POST_ID = "post_id"

    /** 举报类型 */
    const val KEY_REPORT_TYPE = "report_type"

    /** feedback_type */
    const val KEY_FEEDBACK_TYPE = "feedback_type"

    /** feedback_phone */
    const val KEY_FEEDBACK_PHONE = "feedback_phone"

    /** feedback_id */
    const val KEY_FEEDBACK_ID = "feedback_id"


    /** 是否跳转首页刷新Data */
    const val KEY_TO_HOME_FLAG = "to_home_flag"

    /** SearchKeyword */
    const val SEARCH_KEYWORD = "keyword"

    /** sessionId */
    const val KEY_SESSION_ID = "key_session_id"
    /** 主题id */
    const val KEY_TOPIC_TYPE = "key_topic_type"
    /** 主题标签 */
    const val KEY_TOPIC_LABEL = "key_topic_label"
    /** 来源类型 */
    const val KEY_TOPIC_SUB_TYPE = "key_topic_sub_type"
    /** 标记索引 */
    const val KEY_START_INDEX = "key_start_index"
    /** 分享后跳转视频编辑需要参数 */
    const val KEY_SHARE_TO_VIDEO_PUBLISH_DATA = "key_share_to_video_publish_data"

    /**
     * These two are lower-case string values, private and group, rather than keys like the
     * upper-case entries nearby.
     */
    const val JUMP_PUSH_PRIVATE = "private"

    /**
     * Distinct from JUMP_PUSH_PRIVATE, so a string comparison tells the two apart.
     */
    const val JUMP_PUSH_GROUP = "group"

    /**
     * Key whose value equals its name, kept next to the private and group values above.
     */
    const val JUMP_PUSH_CONVERSATION_TYPE = "JUMP_PUSH_CONVERSATION_TYPE"

    /**
     * JUMP_PUSH_SHARE, JUMP_PUSH_JPUSH and JUMP_PUSH_RONG are the Ints 1, 2 and 3, all distinct,
     * so they can be matched with == or when. As Ints, they have to be stored and read with Int
     * accessors, not string ones.
     */
    const val JUMP_PUSH_SHARE = 1
    const val JUMP_PUSH_JPUSH = 2
    const val JUMP_PUSH_RONG = 3

    /**
     * The values of this key and the next three equal their constant names.
     */
    const val JUMP_SHARE_TYPE = "JUMP_SHARE_TYPE"
    const val JUMP_OTHER_TYPE = "JUMP_OTHER_TYPE"
    const val JUMP_TO_POST_ID = "JUMP_TO_POST_ID"
    const val JUMP_TO_GROUP_ID = "JUMP_TO_GROUP_ID"

    /** 跳转到首页直播界面 */
    const val JUMP_TO_HOMEPAGE_FOR_DETAILS = "JUMP_TO_HOMEPAGE_FOR_DETAILS"
    /**
     * Its value is the camel-case word projectJsonPath, unrelated to the constant name, so any
     * reader must use exactly that spelling.
     */
    const val JUMP_VIDEO_EDITING_PARAMETERS = "projectJsonPath"
    /**
     * Value equals the name; the _URI variant below is a separate key.
     */
    const val JUMP_SPLASH_PARAMETERS = "JUMP_SPLASH_PARAMETERS"
    /**
     * A second key beside JUMP_SPLASH_PARAMETERS, so the two entries can be carried together.
     */
    const val JUMP_SPLASH_PARAMETERS_URI = "JUMP_SPLASH_PARAMETERS_URI"

    /** 跳转省钱 */
    const val JUMP_COST_INCLUSIVE = "JUMP_COST_INCLUSIVE"
    /** 跳转 "身份核验" */
    const val JUMP_TO_AUTHENTICATIONBACK = "JUMP_TO_AUTHENTICATIONBACK"
    /** "跳转" 身份认证*/
    const val JUMP_TO_AUTHENTICATION = "JUMP_TO_AUTHENTICATION"
    /**
     * Value equals the name, like the other JUMP_TO_ constants around it.
     */
    const val JUMP_TO_AMAP = "JUMP_TO_AMAP"
    /** 跳转到首页 无内容*/
    const val JUMP_TO_EMPTY_CONTENT = "JUMP_TO_EMPTY_CONTENT"
    /**
     * Value equals the name exactly.
     */
    const val JUMP_TO_AGEDEFICIENCY = "JUMP_TO_AGEDEFICIENCY"
    /** 跳转到绑定手机号 */
    const val JUMP_TO_BINDPHONE = "JUMP_TO_BINDPHONE"

    /**
     * Value is the constant name spelled exactly as written, including TOGRTHER.
     */
    const val GET_TOGRTHER_LEAVE: String = "GET_TOGRTHER_LEAVE"

    /**
     * Value equals the name.
     */
    const val JUMP_TO_LOGINFAILURE: String = "JUMP_TO_LOGINFAILURE"


    /** 跳转到地址列表 */
    const val JUMP_TO_GO_ADDRESS = "JUMP_TO_GO_ADDRESS"

    /***登录 参数 */
    object Login {
        /** 手机号*/
        const val KEY_PHONE_NUMBER = "key_login_phone_num"


        /** 登录成功是否需要绑定手机*/
        const val KEY_BIND_PHONE_FLAG = "bindPhone"

        /** 绑定手机验证登录失败*/
        const val KEY_BIND_PHONE_FAIL = "key_bind_phone_fail"

        /** 登录成功 h5传参*/
        const val KEY_LOGIN_H5 = "key_login_h5"
    }

    /**
     * A bare, generic value. Entries are matched only by string, so any other use of the literal
     * key in the same bundle refers to the same entry.
     */
    const val KEY = "key"

    /** id */
    const val ORIGINALDEVICEID: String = "ORIGINALDEVICEID"

    /**
     * Value equals the name.
     */
    const val JUMP_TO_MESSAGE_COLLECTION = "JUMP_TO_MESSAGE_COLLECTION"


    /**
     * Keys for goods, auction, merchant and list pages. KEY_GOODS_ID here has the same value as
     * TraditionalCulture.KEY_GOODS_ID, so either constant reads the other's entry.
     */
    object Goods {
        /**
         * Plain key_ value with no doc comment, unlike the rest of this object.
         */
        const val KEY_BRAND_STORY_INTENT = "key_brand_story_intent"

        /** 跳转 到 直接回答页的地址 */
        const val KEY_GOODS_ANSWER_ID = "key_goods_answer_id"
        /** 跳转 到 商品列表List**/
        const val KEY_GOODS_DETAILS_LIST = "goods_details_list"
        /** 跳转 到 商品详情Bean**/
        const val KEY_GOODS_DETAIL_BEAN = "goods_detail_bean"
        /** 跳转 到 商品列表List  所在位置**/
        const val KEY_GOODS_DETAILS_LIST_POSITION = "goods_details_list_position"
        /** 跳转 到 商品列表List  请求类型**/
        const val KEY_GOODS_DETAILS_LIST_REQUEST_TYPE = "goods_details_list_request_type"
        /** 跳转 到 商品列表List  分类ID**/
        const val KEY_GOODS_DETAILS_LIST_CATEGORY_CODE = "goods_details_list_category_code"
        /** 跳转 到 商品列表List  分类type**/
        const val KEY_GOODS_DETAILS_LIST_CATEGORY_FLAG = "goods_details_list_category_flag"
        /** 是否是从商品详情界面跳转到的拍卖，用在关闭当前界面**/
        const val KEY_GOODS_FROM_DETAIL = "key_goods_from_detail"
        /** 跳转 到 拍卖的 竞拍记录**/
        const val KEY_GOODS_AUCTION_BID_BEAN = "goods_auction_bid_bean"
        /** 跳转 到 拍卖的 竞拍付款**/
        const val KEY_GOODS_AUCTION_PAY_BEAN = "goods_auction_pay_bean"
        /** 如果是跳转到详情的，需要的商品id**/
        const val KEY_GOODS_ID = "key_goods_id"

        /** 从h5 跳转过来的 显示提问列表**/
        const val KEY_GOODS_SHOW_ANSWER_INPUT = "key_goods_show_answer_input"
        /** 跳转 到 商品提问**/
        const val KEY_GOODS_QUESTION_ID = "key_goods_question_id"
        /** 跳转 到 商家id**/
        const val KEY_MERCHANTS_ID = "key_merchants_id"
        /** 跳转 到 商家  userId**/
        const val KEY_USER_ID = "key_user_id"



        /** 传 的list数据 **/
        const val KEY_LIST_DATA = "key_list_data"
        /** 选择 的 位置 **/
        const val KEY_LIST_POSITION = "key_list_position"
    }

    /**
     * Publishing keys. The trailing comments on some lines describe what each flag controls.
     */
    object Publish {
        /**
         * The trailing comment lists five kinds, which match the five strings declared in
         * Publish.Type below.
         */
        const val KEY_PUBLISH_TYPE = "key_publish_type"// 发布支持类型  live 直播  video 视频  image  图文  together 一起吧 share 友情转发
        /**
         * Sub-index key with no comment. Its value follows the key_publish_ prefix.
         */
        const val KEY_PUBLISH_SUB_INDEX = "key_publish_sub_index"
        /**
         * Topic key; its value repeats the constant name in lower case.
         */
        const val KEY_PUBLISH_POST_TOPIC = "key_publish_post_topic"// 话题
        /**
         * Flag key for returning to the home page after a successful publish, per its trailing
         * comment.
         */
        const val KEY_RETURN_HOME_AFTER_PUBLISH = "key_return_home_after_publish"// 发布成功后是否回首页
        /**
         * Flag key for closing the current activity after publishing; it is a separate entry from
         * the home-return flag above.
         */
        const val KEY_FINISH_ACTIVITY_AFTER_PUBLISH = "key_finish_activity_after_publish"// 发布成功后是否关闭自己的Activity
        /**
         * Names the home tab to return to; it pairs with KEY_RETURN_HOME_AFTER_PUBLISH.
         */
        const val KEY_RETURN_HOME_TAB_KEY = "key_return_home_tab_key"// 首页的tabKey

        /**
         * Lower-case type names. Equal strings compare equal with ==, so readers can match them
         * with when regardless of where the string came from.
         */
        object Type {
            const val VIDEO = "video"
            const val IMAGE = "image"
            const val SHARE = "share"
            const val TOGETHER = "together"
            const val LIVE = "live"
        }
    }

    /**
     * Sharing keys. Their value styles are mixed: some are lower case with a key_ prefix, and some
     * are upper case equal to the name.
     */
    object Share {
        /**
         * Both the constant name and its value begin with ket, not key, and must be used as
         * written.
         */
        const val KET_SHARE_TYPE = "ket_share_type"
        const val KEY_SHARE_MENU_CONTENT = "share_menu_content"
        /**
         * This value and the next one are upper-case and equal their names.
         */
        const val KEY_SHARE_WORK_DATA = "KEY_SHARE_WORK_DATA"
        /**
         * Value equals the name.
         */
        const val KEY_SHARE_FROM = "KEY_SHARE_FROM"
        /** bannerBean */
        const val KEY_SHARE_B_DATA = "key_share_b_data"
        /**
         * A key_share_b_ key, like KEY_SHARE_B_DATA just above.
         */
        const val KEY_SHARE_B_WITHDRAW_APPLY_AGAIN = "key_share_b_withdraw_apply_again"
        /** ShareInfoIsPublicBenefit */
        const val KEY_SHARE_INFO_IS_PUBLIC_BENEFIT = "key_share_info_is_public_benefit"
        /**
         * Value repeats share twice, as the constant name does.
         */
        const val KEY_SHARE_SHARE_PAY_PRICE = "key_share_share_pay_price"
        /** ShareInfoId */
        const val KEY_SHARE_SHARE_INFO_ID = "key_share_share_info_id"


    }

    /**
     * Three keys, each with a one-word doc comment. Their values use the key_ or key_params_
     * prefixes.
     */
    object UGSC {
        /** viewIntent */
        const val KEY_PUBLISH_IMAGE_DATA = "key_publish_image_data"
        /** recommendUserList */
        const val KEY_PARAMS_RECOMMEND_USER_LIST = "key_params_recommend_user_list"

        /** isNoData */
        const val KEY_PARAMS_IS_NOT_DATA = "key_params_is_not_data"
    }


    /**
     * List, position and async uid keys, the same three-part layout used by Together and Demand
     * below.
     */
    object Crowdfunding {
        /**
         * Value uses detail, singular, while the name says DETAILS.
         */
        const val KEY_CROWDFUNDING_DETAILS_LIST = "crowdfunding_detail_list"
        /**
         * Position within the list passed under the key above.
         */
        const val KEY_CROWDFUNDING_DETAILS_LIST_POSITION = "crowdfunding_detail_list_position"
        /**
         * Async uid key, following the same naming as the Together and Demand versions.
         */
        const val KEY_CROWDFUNDING_DETAILS_ASYNC_UID = "crowdfunding_detail_async_uid"
    }


    /// 传统文化
    object TraditionalCulture{
        /** 跳转到发票管理页面时标识分类，是动态传入还是从我的订单传入*/
        const val KEY_IS_FROM_ORDER_LIST = "key_is_from_order_list"
        /**跳转到竞拍传入 项*/
        const val KEY_TRADITIONAL_CULTURE_CATEGORY_ITEM = "traditional_culture_category_item_content"
        /**
         * Menu content key with no doc comment. It shares the traditional_culture_ prefix with its
         * neighbours.
         */
        const val KEY_TRADITIONAL_CULTURE_MENU_CONTENT = "traditional_culture_menu_content"
        /**跳转到拍卖测试 由于不知道具拍卖那个字段 传入*/
        const val KEY_TRADITIONAL_CULTURE_TEST_CONTENT = "traditional_culture_menu_test_content"
        /** 用于跳转到拍卖传入的数据实体类*/
        const val KEY_TRADITIONAL_CULTURE_BEAN = "traditional_culture_bean"
        /** 用于跳转到拍卖传数据实体类还是appinfo实体类*/
        const val KEY_PARCELABLE_BEAN = "key_parcelable_bean"

        /** 用于跳转到拍卖传入的skuId*/
        const val KEY_AUCTION_SKU_ID = "skuId"
        /** 用于跳转到拍卖传入scuImgUrl*/
        const val KEY_AUCTION_SKU_IMG_URL = "skuImgUrl"
        /** 用于跳转到拍卖传入的skuName*/
        const val KEY_AUCTION_SKU_NAME = "skuName"
        /** 用于跳转到拍卖发货时间*/
        const val KEY_DELIVERY_TIME_TXT = "deliveryTimeTxt"
        /** 用于跳转到拍卖商品id*/
        const val KEY_GOODS_ID = "key_goods_id"
        /** 用于跳转到拍卖竞拍记录id*/
        const val KEY_AUCTION_BID_RECORD_ID = "bidRecordId"
        /** 用于跳转到拍卖商家id*/
        const val KEY_MERCHANT_ID = "key_merchant_id"
        /** 用于跳转到拍订单页面*/
        const val KEY_ORDER_ID = "key_order_id"
        /** 用于跳转到拍卖竞拍记录区分是跳拍卖页面还是看结果页面*/
        const val KEY_AUCTION_IS_AUCTION = "key_auction_is_auction"
        /** 用于跳转分类列表传入的分类f */
        const val KEY_ACTIVITY_ID = "key_activity_id"

        /**用于跳转到拍卖列表区分 是拍卖 还是慈善 */
        const val KEY_AUCTION_BUS_TYPE = "busType"

        /**用于跳转到拍卖列表区分 是拍卖 还是慈善 */
        const val KEY_TRADITIONAL_CULTURE_ACTIVITY_LIST_MODE = "traditional_culture_activity_list_mode"

        /**用于跳转到拍卖列表区分 在哪个tab传入的*/
        const val KEY_TRADITIONAL_CULTURE_ACTIVITY_TAB_INDEX = "traditional_culture_activity_tab_index"

        /**用于跳转到拍卖列表区分 主分类Id*/
        const val KEY_TRADITIONAL_CULTURE_ACTIVITY_LAST_TAB = "traditional_culture_activity_last_tab"

        /**用于跳转到拍卖列表区分 要不要传入在哪个*/
        const val KEY_TRADITIONAL_CULTURE_ACTIVITY_TYPE = "traditional_culture_activity_type"
    }

    /**
     * Keys for the web page screen. The navigation and fullscreen flags take string values,
     * defined right below each key.
     */
    object WebView {
        /** 显示网页顶部导航栏 */
        const val KEY_WEB_SHOW_NAV = "key_web_show_nav"
        /**
         * KEY_WEB_SHOW_NAV holds the string 1 or 0, not a boolean. A reader comparing against
         * these constants must read a string, and any other value matches neither.
         */
        const val KEY_WEB_SHOW_NAV_SHOW = "1"//显示Title 显示导航
        const val KEY_WEB_SHOW_NAV_HIDE = "0"//不显示Title 不显示导航
        /**
         * The same 1 and 0 string scheme as the navigation flag. Its value ends in screen, not
         * fullscreen.
         */
        const val KEY_WEB_SHOW_FULLSCREEN = "key_web_show_screen"
        const val KEY_WEB_SHOW_FULLSCREEN_YES = "1"//全屏
        const val KEY_WEB_SHOW_FULLSCREEN_NO = "0"//非全屏

        /**
         * This key and the next two carry the share link, image link and title, all under the
         * key_web_share_ prefix.
         */
        const val KEY_WEB_SHARE_URL = "key_web_share_url"
        /**
         * Image link key for sharing, separate from the page link above.
         */
        const val KEY_WEB_SHARE_IMG_URL = "key_web_share_img_url"
        /**
         * Share title key. It is distinct from the top-level KEY_WEB_TITLE.
         */
        const val KEY_WEB_SHARE_TITLE = "key_web_share_title"
    }

    /**
     * Live-room keys. Several values are short words, such as list or pos, with no prefix.
     */
    object Live {
        // 直播相关数据
        const val KEY_LIVE_ROOM_INFO = "liveinfo"
        /**
         * Value equals the lower-case name.
         */
        const val KEY_LIVE_NO_INFO = "live_no_info"
        /**
         * The camel-case value isHost differs from the snake case used elsewhere.
         */
        const val KEY_IS_HOST = "isHost"
        /**
         * Value room_num.
         */
        const val KEY_ROOM_NUM = "room_num"
        /**
         * Value repeats the name in lower case.
         */
        const val KEY_SELECT_LIVE_CATEGORY = "key_select_live_category"
        /**
         * The trailing comment marks this as a play type key.
         */
        const val KEY_LIVE_KEEP_LIVE = "live_keep_live"//播放Type
        /**
         * Here KEY_LIST_DATA is list and KEY_LIST_POSITION is pos, while Goods uses key_list_data
         * and key_list_position for constants with the same names. Importing the wrong object
         * therefore gives a different key.
         */
        const val KEY_LIST_DATA = "list"//传 的list数据
        /**
         * Position key paired with list above.
         */
        const val KEY_LIST_POSITION = "pos"//选择 的 位置
        /**
         * Value equals the lower-case name.
         */
        const val KEY_IS_VERSION_SWITCH_TIP_HAS_SHOWED = "key_is_version_switch_tip_has_showed"
    }

    /**
     * Invite keys following the list, position and async uid pattern.
     */
    object Together {
        // 邀请相关数据
        const val KEY_TOGETHER_INVITE_DETAIL_BEAN = "together_invite_detail_bean"
        /**
         * Menu content key, like the ones in Share and TraditionalCulture but with its own value.
         */
        const val KEY_TOGETHER_MENU_CONTENT = "together_menu_content"
        /**
         * Position key for the invite list.
         */
        const val KEY_TOGETHER_DATA_POSITION = "together_data_position"
        /**
         * Async uid key for the invite list.
         */
        const val KEY_TOGETHER_ASYNC_UID = "together_async_uid"

        /**
         * A separate list-bean key from the single detail bean above.
         */
        const val KEY_TOGETHER_INVITE_DETAIL_LIST_BEAN = "together_invite_detail_list_bean"
        /** 是否滚动到评论区 */
        const val KEY_SCROLL_TO_COMMENT = "key_scroll_to_comment"

        /**
         * 我的参与
         */
        const val KEY_TOGETHER_MY_JOIN = "together_my_join"
    }

    /**
     * Same layout as Crowdfunding, plus an id key.
     */
    object Demand {
        /**
         * List key; its value uses detail, singular.
         */
        const val KEY_DEMAND_DETAILS_LIST = "demand_detail_list"
        /**
         * Position within the demand list.
         */
        const val KEY_DEMAND_DETAILS_LIST_POSITION = "demand_detail_list_position"
        /**
         * Async uid for the demand list.
         */
        const val KEY_DEMAND_DETAILS_ASYNC_UID = "demand_detail_async_uid"
        /**
         * Single-item id key, an alternative to passing the list and position.
         */
        const val KEY_DEMAND_DETAILS_ID = "demand_detail_id"
    }

    /**
     * Unread-count and customer-service keys. The trailing semicolons on some lines are legal
     * Kotlin and change nothing.
     */
    object Message {
        /**
         * Each unread-count value starts with interaction_unread_count_.
         */
        const val INTERACTION_UNREAD_COUNT_COMMENT = "interaction_unread_count_comment" // 评论 未读数
        /**
         * Follow count key.
         */
        const val INTERACTION_UNREAD_COUNT_FOLLOW = "interaction_unread_count_follow"; // 关注 未读数
        /**
         * Like count key.
         */
        const val INTERACTION_UNREAD_COUNT_LIKE = "interaction_unread_count_like"; // 点赞 未读数
        /**
         * Question count key.
         */
        const val INTERACTION_UNREAD_COUNT_QUESTION = "interaction_unread_count_question"; // 提问 未读数
        /**
         * Received-question count, a separate entry from the question count above.
         */
        const val INTERACTION_UNREAD_COUNT_RECEIVED_QUESTION = "interaction_unread_count_received_question"; // 收到的 提问 未读数
        /**
         * Received-answer count key.
         */
        const val INTERACTION_UNREAD_COUNT_RECEIVED_ANSWER = "interaction_unread_count_received_answer"; // 收到的 回答 未读数
        /**
         * Default code key for the interaction messages.
         */
        const val INTERACTION_DEF_CODE = "interaction_def_code"; // 互动消息 code
        /**
         * The TRADE_ values also start with interaction_, while the CUSTOMER_ values below do not.
         */
        const val TRADE_UNREAD_COUNT_ORDER = "interaction_unread_count_order"; // 交易-订单 未读数
        /**
         * Customer count key under the same interaction_ prefix.
         */
        const val TRADE_UNREAD_COUNT_CUSTOMER = "interaction_unread_count_customer"; // 交易-客服 未读数
        /**
         * Value ends in def_index. It is distinct from INTERACTION_DEF_CODE.
         */
        const val TRADE_DEF_INDEX = "interaction_def_index"; // 单选选中的 index
        /**
         * The CUSTOMER_ keys use a customer_ prefix.
         */
        const val CUSTOMER_USER_ID = "customer_user_id"; // 客服 userId
        /**
         * Merchant id key for customer service.
         */
        const val CUSTOMER_MERCHANTS_ID = "customer_merchants_id"; // 客服 商家id
        /**
         * Order info key for customer service.
         */
        const val CUSTOMER_ORDER_INFO = "customer_order_info"; // 客服 orderInfo

    }

    /**
     * Home page keys. FollowFansType holds the values for KEY_HOME_FOLLOW_FANS_TYPE.
     */
    object Main {
        // 首页 参数
        const val KEY_HOME_FOLLOW_FANS_TYPE = "key_home_follow_fans_type"

        /**
         * The values are the strings 1 to 4, not Ints. Each is distinct, so a reader can match
         * them with when on a string.
         */
        object FollowFansType {
            /**
             * The string 1.
             */
            const val Follow = "1"
            /**
             * The string 2.
             */
            const val Fans = "2"
            /**
             * The string 3. The constant name Mecharnts must be used as written.
             */
            const val Mecharnts = "3" // 商户
            /**
             * The string 4.
             */
            const val Mutual = "4" // 互相关注
        }
    }

    /**
     * Keys for the user's own pages. Most of them are about video and image collections.
     */
    object My {
        /** 属于哪种互动消息 */
        const val KEY_INTERACT_TYPE_COMMENT = "key_interact_type_comment"

        /** 互动 - 回答 */
        const val KEY_INTERACT_TYPE_ANSWER = "key_interact__answer"

        /** 互动 - 提问 */
        const val KEY_INTERACT_TYPE_QUEST = "key_interact__quest"

        /** 是否是带回调选取地址 */
        const val KEY_IS_GET_ADDRESS = "key_is_get_Address"
        /** 是否是带顶部标题栏的我的首页 */
        const val KEY_MY_HOME_WITH_BACK = "key_my_home_with_back"
        /** 快捷功能 列表 */
        const val KEY_QUICK_ACTION_LIST = "key_quick_action_list"

        /**视频图片合集 列表*/
        const val KEY_VIDEO_IMAGE_LIST = "key_video_image_list"

        /**视频图片合集 搜索*/
        const val KEY_VIDEO_IMAGE_SEARCH = "key_video_image_search"

        /**视频图片加入合集 尾部数据*/
        const val KEY_VIDEO_IMAGE_COLLECTION = "key_video_image_collection"

        /**视频图片合集的id*/
        const val KEY_VIDEO_IMAGE_COLLECTION_ID = "key_video_image_collection_id"

        /**视频图片合集id的 人 的用户id*/

        const val KEY_VIDEO_IMAGE_COLLECTION_USER_ID = "key_video_image_collection_user_id"


        /**视频图片合集的 当前页码*/
        const val KEY_VIDEO_IMAGE_COLLECTION_PRE_PAGE = "key_video_image_collection_pre_page"
        /**视频图片合集的 name*/

        const val KEY_VIDEO_IMAGE_COLLECTION_NAME = "key_video_image_collection_name"

        /**
         * Flag key with no doc comment. Its value follows the collection prefix.
         */
        const val KEY_VIDEO_IMAGE_COLLECTION_AUTO_ADD = "key_video_image_collection_auto_add"
        /**视频图片合集的 合集作品数*/

        const val KEY_VIDEO_IMAGE_COLLECTION_COUNT = "key_video_image_collection_count"
        /**视频图片合集的 合作者信息*/

        const val KEY_VIDEO_IMAGE_COLLECTION_OWNER = "key_video_image_collection_owner"

        /**
         * The next-page key, separate from KEY_VIDEO_IMAGE_COLLECTION_PRE_PAGE above.
         */
        const val KEY_VIDEO_IMAGE_COLLECTION_NEXT_PAGE = "key_video_image_collection_next_page"; // 视频图片合集 列表 加载更多时  下页码
    }

    /** 实名认证 参数 */
    object AUTH {
        /**
         * Custom success text key for the real-name screen.
         */
        const val KEY_AUTH_CUSTOM_SUCCESS_TXT = "key_auth_custom_success_txt"
        /**
         * Id card key; its value mirrors the name.
         */
        const val KEY_AUTH_IDCARD = "key_auth_idcard"
        /**
         * Name key; it is separate from the top-level KEY_PEN_NAME.
         */
        const val KEY_AUTH_NAME = "key_auth_name"
    }

    /** 钱包 参数 */
    object Wallet {
        /**
         * Withdraw record type key.
         */
        const val KEY_RECORD_WITHDRAW_TYPE = "key_record_withdraw_type"
        const val KEY_WITHDRAW_ADD_CARD_FROM = "key_withdraw_add_card_from"
        /**
         * These two are the Ints 1 and 0, and by their names they belong with
         * KEY_WITHDRAW_ADD_CARD_FROM. Read that way, that entry is an Int, not a string.
         */
        const val KEY_WITHDRAW_ADD_CARD_FROM_ADD = 1
        /**
         * Int 0, distinct from the 1 above.
         */
        const val KEY_WITHDRAW_ADD_CARD_FROM_WITHDRAW = 0
        /**
         * Card number key.
         */
        const val KEY_WITHDRAW_CARD_NUM = "key_withdraw_card_num"
        /**
         * Channel type key. Its value mirrors the name.
         */
        const val KEY_WITHDRAW_CHANNEL_TYPE = "key_withdraw_channel_type"
    }
}
