/*
 * Holds string keys grouped by feature in nested objects, referenced as
 * EventConst.Home.KEY_HOME_ROUTER and so on. Every value in the file is a distinct compile-time
 * constant inlined at its use sites, so no two keys clash, and changing a value means rebuilding
 * every place that uses it. Home carries most of the keys, including request/result pairs and
 * sync-position keys for each list type.
 */
package com.aldafen.ssm.common.constant

object EventConst {

    object Home {

        /**
         * 首页路由
         */
        const val KEY_HOME_ROUTER = "event_home_router"

        /**
         * Together, crowdfunding, demand and goods each have a key for syncing a detail position
         * back to a list. The keys differ only in their prefix, so pick the one that matches the
         * list type.
         */
        const val KEY_TOGETHER_DETAILS_SYNC_POSITION_TO_LIST =
            "together_details_sync_position_to_list"

        const val KEY_TOGETHER_DETAILS_LOAD_MORE =
            "together_details_load_more"

        const val KEY_ACTIVITY_TAB_SELECT = "key_activity_tab_select"
        const val KEY_TRADITIONAL_CULTURE_BEAN_CHANGE =
            "traditional_culture_bean_change" //传统文化页面，豆变化
        const val KEY_TRADITIONAL_CULTURE_ACTIVITY_LIST_NEXT_TAB =
            "traditional_culture_activity_list_next_tab" //跳转到活动列表，下个页面

        const val KEY_TOGETHER_DETAILS_SYNC =
            "together_details_sync"

        const val EVENT_KEY_USER_VISIBLE_HINT = "event_key_user_visible_hint"

        const val EVENT_USER_INFO_BIND_INFO = "event_user_info_bind_info"


        const val KEY_CROWDFUNDING_DETAIL_IMAGE_PREVIEW =
            "crowdfunding_detail_image_preview" //打开大图
        const val KEY_DEMAND_DETAIL_IMAGE_PREVIEW =
            "demand_detail_image_preview" //打开大图
        const val KEY_TOGETHER_DETAIL_IMAGE_PREVIEW =
            "together_detail_image_preview" //打开大图

        /**
         * The request and result keys are separate strings that differ only in their last word.
         */
        const val KEY_CROWDFUNDING_DETAIL_LIST_LOAD_MORE_REQUEST =
            "crowdfunding_detail_list_load_more_request"//列表下拉请求
        const val KEY_CROWDFUNDING_DETAIL_LIST_LOAD_MORE_RESULT =
            "crowdfunding_detail_list_load_more_result"//列表下拉结果

        const val KEY_CROWDFUNDING_DETAIL_SYNC_POSITION_TO_LIST =
            "crowdfunding_detail_sync_position_to_list" //同步列表位置和详情位置

        //---同步需求列表数据----
        const val KEY_DEMAND_DETAIL_SYNC_POSITION_TO_LIST =
            "demand_detail_sync_position_to_list"

        //---列表下拉请求----
        const val KEY_DEMAND_DETAIL_LIST_LOAD_MORE_REQUEST =
            "demand_detail_list_load_more_request"

        //---列表下拉结果----
        const val KEY_DEMAND_DETAIL_LIST_LOAD_MORE_RESULT =
            "demand_detail_list_load_more_result"


        //---goods----start--------------

        //---同步商品列表数据----
        const val KEY_GOODS_DETAILS_SYNC_POSITION_TO_LIST =
            "goods_details_sync_position_to_list"

        //---列表下拉请求----
        const val KEY_GOODS_DETAILS_TRIGGER_LIST_LOAD_MORE =
            "goods_details_trigger_list_load_more"

        //---列表下拉返回加载结果----
        const val KEY_GOODS_DETAILS_TRIGGER_LIST_LOAD_MORE_DATA =
            "goods_details_trigger_list_load_more_data"

        //--------goods----------end---

    }

    /**
     * KEY_MSG_UNREAD_NUM and KEY_MSG_UNREAD_NUM_CHANGED are distinct keys; the second value
     * extends the first with _changed.
     */
    object Message {
        // 消息读跟未读事件key
        const val KEY_MSG_UNREAD_NUM = "event_msg_unread_num"

        // 消息列表搜索
        const val KEY_MSG_SEARCH = "event_msg_search"

        // 消息未读数目变化
        const val KEY_MSG_UNREAD_NUM_CHANGED = "event_msg_unread_num_changed"
    }

    /**
     * These are short list identifiers, in a different style from the event names in Home, and
     * their values share no full string with them.
     */
    object SyncPosition {
        const val KEY_TOGETHER = "key_together_list"
        const val KEY_CROWDFUNDING_LIST = "key_crowdfunding_list"
        const val KEY_DEMAND_LIST = "key_demand_list"
        const val KEY_PICTURE_AND_VIDEO = "key_picture_and_video"

    }


    object Publish {
        //  需要切换tab
        const val KEY_SWITCH_TAB = "event_switch_tab"
    }

    /**
     * These keys lack the event_ or key_ prefix used elsewhere; only the exact string counts.
     */
    object Live {
        // 展示用户信息卡片
        const val KEY_SHOW_USER_INFO_CARD = "show_user_info_card"
        // 主播申请结果通知
        const val KEY_ANCHOR_APPLY_RESULT_NOTIFY = "anchor_apply_result_notify"

        // 切换到主tab
        const val KEY_GOTO_HOME_TAB = "goto_home_tab"
    }

    object Pay {
        // 支付结果是否成功
        const val KEY_IS_PAY_RESULT_SUCCESS = "key_is_pay_result_success"
    }

    object Goods{
        //（question || questionnaire） changed
        const val KEY_GOODS_QUESTION_CHANGED  = "goods_question_changed"
    }

    object My{
        // 快捷操作有变化
        const val KEY_QUICK_ACTION_CHANGE  = "event_quick_action_change"
    }
}
