/*
 * Opens app screens across feature modules through ARouter paths, so callers need no direct
 * reference to the target activities. Each public method turns its arguments into named extras on
 * a route and then navigates. Small values travel as strings, ints or booleans. Objects are sent
 * as JSON strings or as a parcelable. Lists are either stored in the data cache service, with only
 * the returned key sent, or held in a GlobalSessionManager session whose current index is set
 * before navigation. Chat and customer-service routes go through the IIMKitService provider
 * instead of a path.
 */
package com.aldafen.ssm.common.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.GoodsDetailSimpleData
import com.aldafen.ssm.common.bean.PictureParamsBean
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.PushMessageEnum
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.route.IDataCacheService
import com.aldafen.ssm.common.route.IIMKitService
import com.aldafen.ssm.common.route.intent.goods.BrandStoryIntent
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.sync.ISyncItem
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier

/**
 * Stateless navigation entry point; its only state is the lazily resolved cache service.
 */
object RouterHelper {
    /**
     * Resolved from ARouter on first access and reused after that. The list-based routes use it so
     * that large lists are not put into intent extras.
     */
    val cacheService: IDataCacheService by lazy {
        ARouter.getInstance().navigation(IDataCacheService::class.java)
    }
    /**
     * All three toBrandStory overloads end here. The target gets exactly one BrandStoryIntent
     * variant under one key, so it can tell from the variant how it was opened.
     */
    private fun navigateBrandStory(intent: BrandStoryIntent) {
        ARouter.getInstance()
            .build("/module_goods/BrandStoryActivity")
            .withParcelable("key_brand_story_intent", intent)
            .navigation()
    }
    
    /**
     * 跳转到品牌故事页 - 直接使用 ID
     */
    fun toBrandStory(merchantsId: String) {
        // Only the merchant id is sent, with no list or category data.
        navigateBrandStory(BrandStoryIntent.ByMerchantId(merchantsId))
    }

    /**
     * 跳转到品牌故事页
     *
     * 给定列表数据列表 根据下标跳转
     */
    fun toBrandStory(
        flag: String,
        position: Int = 0,
        list: MutableList<RecommendMerchantsItemBean>
    ) {
        // The whole list goes into the cache service, and only the returned key travels in the
        // parcelable. The receiving screen must read the list back from the same service with that
        // key.
        val cacheKey = cacheService.put(list)
        navigateBrandStory(BrandStoryIntent.ByListData(flag, position, cacheKey))
    }

    /**
     * 跳转到品牌故事页
     *
     * 商城首页 "更多" 跳转
     */
    fun toBrandStory(
        flag: String, position: Int = 0, categoryCode: String?, requestType: Int
    ) {
        // No list is cached here. The category code, which may be null, and the request type are
        // sent instead.
        navigateBrandStory(BrandStoryIntent.ByCategory(flag, position, categoryCode, requestType))

    }

    /**
     * 跳转到店铺主页
     */
    fun toMerchantsHome(merchantsId: String) {
        // The id uses the same extra key as the license route below, key_merchants_id.
        ARouter.getInstance()
            .build("/module_goods/MerchantsHomeActivity")
            .withString("key_merchants_id", merchantsId)
            .navigation()
    }
    /**
     *
     * 跳转到店铺主页 - 跳转到店铺资质
     */
    fun toMerchantsLicense(merchantsId: String) {
        // Same key as the home route, so both screens read the merchant id the same way.
        ARouter.getInstance()
            .build("/module_goods/MerchantsLicenseActivity")
            .withString("key_merchants_id", merchantsId)
            .navigation()
    }

    /**
     * 跳转到商品详情 列表（主页）
     *
     * 给定列表json 根据下标跳转
     * @param position 当前选中项(下标)
     */
    fun toGoodsDetails(
        position: Int, listJson: String? = null, flag: String? = null, categoryCode: String? = null, requestType: Int = -1
    ) {
        // All five extras are always put, even when null. requestType falls back to -1 when the
        // caller leaves it out.
        ARouter.getInstance()
            .build("/module_goods/GoodsDetailsActivity")
            .withInt("goods_details_list_position", position)
            .withString("goods_details_list_category_flag", flag)
            .withString("goods_details_list", listJson)
            .withString("goods_details_list_category_code", categoryCode)
            .withInt("goods_details_list_request_type", requestType)
            .navigation()
    }

    /**
     * 跳转到商品详情 简单侧
     *
     * @param position 当前选中项(下标)
     */
    fun toGoodsDetail(goodsId: Int, activityId: Int?, position: Int ?= null) {
        // Opens the same activity as toGoodsDetails, but packs id, activity id and position into
        // one JSON string under a different key. The two routes therefore deliver different
        // extras.
        ARouter.getInstance()
            .build("/module_goods/GoodsDetailsActivity")
            .withString(
                "goods_detail_bean",
                GsonUtils.get().toJson(GoodsDetailSimpleData(goodsId, activityId, position))
            )
            .navigation()
    }


    /**
     * 统一跳转短视频(视频样式)详情，无需准备集合数据，依靠接口返回
     *
     * @param postId
     * @param postType
     */
    fun toVideoStylePostDetailByCommon(postId: Int, userId: Int = 0, postType: String?= null, actionType: String?= null) {
        // view_type is fixed to SingleCommon, so only the post id, user id and optional strings
        // identify what to play. userId defaults to 0.
        ARouter.getInstance()
            .build("/module_ugsc/AUIVideoListPlayerActivity")
            .withString("key", postType)
            .withString("action_type", actionType)
            .withInt("view_type", VideoFromEnum.SingleCommon.viewType)
            .withInt("post_id", postId)
            .withInt("user_id", userId)
            .navigation()
    }

    /**
     * Opens the same player as the common route, but can hand over a list that is already loaded,
     * plus paging and topic context, with the view type chosen by the caller.
     */
    fun toVideoStylePostDetailWithBeans(
        postId: Int, userId: Int, viewType: Int, menuKey: String = "", listPosition: Int = 0, pageIndex: Int = 0,
        isNoMoreData: Boolean = true, videoList: List<VideoDetailsBean> ? = null, topicType: Int = 0, topicLabel: String ?= null,
        postUserId: String ?= null
    ) {
        // cacheKey stays null when videoList is null or empty, so the player then receives a null
        // cache key and no list.
        val cacheKey = videoList?.takeIf {
            it.isNotEmpty()
        }?.let {
            // Copies the list into a new ArrayList before caching. Later changes the caller makes
            // to its own list's membership therefore do not reach the cached copy.
            cacheService.put(ArrayList(it))
        }
        // The page index is sent shifted by one. For example, pageIndex 2 is sent as 3, and the
        // default 0 is sent as 1.
        ARouter.getInstance()
            .build("/module_ugsc/AUIVideoListPlayerActivity")
            .withInt("view_type", viewType)
            .withInt("post_id", postId)
            .withInt("user_id", userId)
            .withString("key", menuKey)
            .withInt("my_page_data_position", listPosition)
            .withInt("my_page_page_index", pageIndex + 1)
            .withBoolean("my_page_is_no_more_data", isNoMoreData)
            .withString("my_page_post_video_list_cache_key", cacheKey)
            .withInt("key_topic_type", topicType)
            .withString("key_topic_label", topicLabel)
            .withString("poster_userId", postUserId)
            .navigation()
    }

    /**
     * 图片影集 发布
     */
    fun toPublish(
        publishType: String, subIndex: Int = 0, topicTitle: String = "",
        returnHomeAfterPublish: Boolean = false, returnHomeTabKey: String = "video", finishActivityAfterPublishClassName: String? = null
    ) {
        // Only the publish type is required. The other extras fall back to index 0, an empty
        // topic, no return home, tab key "video" and a null class name.
        ARouter.getInstance()
            .build("/module_publish/PublishActivity")
            .withString("key_publish_type", publishType)
            .withInt("key_publish_sub_index", subIndex)
            .withString("key_publish_post_topic", topicTitle)
            .withBoolean("key_return_home_after_publish", returnHomeAfterPublish)
            .withString("key_return_home_tab_key", returnHomeTabKey)
            .withString("key_finish_activity_after_publish", finishActivityAfterPublishClassName)
            .navigation()
    }

    /**
     * 编辑视频（当前不执行任何操作）
     */
    fun toEditVideo(activity: Activity, videoUrl: String?, editBean: String?, isCanEdit: Boolean = true) {
    }

    /**
     * 图片/视频 发布页
     */
    fun toPublishVideo(
        videoPath: String, returnHomeAfterPublish: Boolean = false, returnHomeTabKey: String = "video",
        finishActivityAfterPublishClassName: String? = null
    ) {
        // Fixed extras are sent: an empty project list, empty source and cover, path_type set to
        // the literal shown, and edit_type false. Only the video path and the return-after-publish
        // options vary per call.
        ARouter.getInstance()
            .build("/module_ugsc/PublishVideoActivity")
            .withStringArrayList("project_json_path", ArrayList())
            .withString("KEY_SOURCE", "")
            .withString("path_type", "视频")
            .withBoolean("edit_type", false)
            .withString("cover_path", "")
            .withString("video_path", videoPath)
            .withBoolean("key_return_home_after_publish", returnHomeAfterPublish)
            .withString("key_return_home_tab_key", returnHomeTabKey)
            .withString("key_finish_activity_after_publish", finishActivityAfterPublishClassName)
            .navigation()
    }

    /**
     * 编辑图片（当前不执行任何操作）
     */
    fun toEditPhoto(activity: AppCompatActivity, image: String?, editBean: String?, callback: (String) -> Unit) {
    }

    fun toMusic(activity: AppCompatActivity, isImport: Boolean, callback: (String) -> Unit) {
    }

    /**
     * 照片/视频编辑
     */
    fun toPhotoCover(topicTitle: String?, items: List<LocalMedia>) {
        // The selected media are wrapped in a PictureParamsBean with source "camera" and sent as a
        // JSON string under "data", together with the topic label.
        ARouter.getInstance()
            .build("/module_ugsc/EditPhotoActivity")
            .withString("key_topic_label", topicTitle)
            .withString("data", GsonUtils.get().toJson(PictureParamsBean(null, false, items, null, null, "camera"))).withString("key_topic_label", topicTitle)
            .navigation()
    }

    /**
     * 跳转到客服
     * @param context
     */
    fun toCustomer(context: Context) {
        // The IM provider is looked up on every call. If ARouter returns null, the safe call skips
        // the whole step and nothing opens.
        ARouter.getInstance().navigation(IIMKitService::class.java)?.let {
            it.toCustomer(context)
        }
    }

    /**
     * 跳转到私聊
     * @param targetId
     */
    fun toPrivateChat(context: Context, targetId: String) {
        // Wraps targetId as a PRIVATE conversation, with system emoji left enabled and no extra
        // bundle.
        toConversation(context, ConversationIdentifier(Conversation.ConversationType.PRIVATE, targetId), false, null)
    }

    /**
     * 跳转到会话
     * @param conversationIdentifier
     */
    fun toConversation(context: Context, conversationIdentifier: ConversationIdentifier, disableSystemEmoji: Boolean = false, bundle: Bundle? = null) {
        // As with toCustomer, a null provider means the call does nothing.
        ARouter.getInstance().navigation(IIMKitService::class.java)?.let {
            it.toConversation(context, conversationIdentifier, disableSystemEmoji, bundle)
        }
    }

    /**
     * 推荐页 -> 共享
     */
    fun toShareA(shareInfoId: String?) {
        // A null or empty id only logs an error and returns. No screen is opened.
        if (shareInfoId.isNullOrEmpty()) {
            L.e("jump to ShareA is fail, the shareInfoId is Null!")
            return
        }
        ARouter.getInstance()
            .build("/module_share/MyDemandDetailHostActivity")
            .withString("key", shareInfoId)
            .navigation()
    }


    /**
     * 集字/众筹分享详情
     * @param shareId
     */
    fun toShareB(shareId: String?) {
        // Same guard as toShareA: a null or empty id logs and returns without navigating.
        if (shareId.isNullOrEmpty()) {
            L.e("jump to ShareB is fail, the shareId is Null!")
            return
        }
        ARouter.getInstance()
            .build("/module_share/CrowdfundingDetailsHostActivity")
            .withString("key", shareId)
            .navigation()
    }

    /**
     * 跳转互动消息
     * @param likeUnReadCount
     * @param commentAndAtCount
     * @param followUnReadCount
     * @param annotationsAndQuestionUnReadCount
     * @param defCode
     * @param receivedQuestionUnReadCount 收到的提问总数
     * @param receivedAnswerUnReadCount 收到的回答总数
     */
    fun toInteractionMsg(
        likeUnReadCount: Int?= null, commentAndAtCount: Int?= null, followUnReadCount: Int?= null,
        annotationsAndQuestionUnReadCount: Int ?= null, defCode: String = PushMessageEnum.MsgLikeCollect.code,
        receivedQuestionUnReadCount: Int?= null, receivedAnswerUnReadCount: Int?= null
    ) {
        // Each null count is sent as 0, so the target always finds an int. defCode selects the
        // initial tab and defaults to the like/collect code.
        ARouter.getInstance()
            .build("/module_message/MessageInteractionCollectionActivity")
            .withInt("interaction_unread_count_like", likeUnReadCount ?: 0)
            .withInt("interaction_unread_count_comment", commentAndAtCount ?: 0)
            .withInt("interaction_unread_count_follow", followUnReadCount ?: 0)
            .withInt("interaction_unread_count_question", annotationsAndQuestionUnReadCount ?: 0)
            .withInt("interaction_unread_count_received_question", receivedQuestionUnReadCount ?: 0)
            .withInt("interaction_unread_count_received_answer", receivedAnswerUnReadCount ?: 0)
            .withString("interaction_def_code", defCode)
            .navigation()
    }

    /**
     * 跳转交易消息
     * @param customerUnReadCount
     * @param orderUnReadCount
     * @param defaultCode
     */
    fun toTradeMsg(customerUnReadCount: Int?= null, orderUnReadCount: Int?= null, defaultCode: String = PushMessageEnum.MsgCustomer.code) {
        // The default code is stored under interaction_def_index, not interaction_def_code. Null
        // counts become 0.
        ARouter.getInstance()
            .build("/module_message/MessageTradeCollectionActivity")
            .withInt("interaction_unread_count_customer", customerUnReadCount ?: 0)
            .withInt("interaction_unread_count_order", orderUnReadCount ?: 0)
            .withString("interaction_def_index", defaultCode)
            .navigation()
    }

    /**
     * 消息中心
     */
    fun toMessage() {
        // Carries no extras.
        ARouter.getInstance()
            .build("/module_message/MessageActivity")
            .navigation()
    }

    /**
     * 跳转H5 url
     */
    fun toWeb(url: String) {
        // Besides the url, two fixed string flags are sent: "0" for key_web_show_nav and "1" for
        // key_web_show_screen.
        ARouter.getInstance()
            .build("/module_home/BrowserActivity")
            .withString("url", url)
            .withString("key_web_show_nav", "0")
            .withString("key_web_show_screen", "1")
            .navigation()
    }

    /**
     * 跳转商家咨询页面
     */
    fun toMerchantsCustomer(merchantsId: String, userId: String, orderInfo: String? = null) {
        // orderInfo defaults to null, and the null is sent as is.
        ARouter.getInstance()
            .build("/module_message/MessageCustomerMessageActivity")
            .withString("customer_merchants_id", merchantsId)
            .withString("customer_user_id", userId)
            .withString("customer_order_info", orderInfo)
            .navigation()
    }

    /**
     * 跳转到其他用户/我的用户主页
     */
    fun toUserHome(userId: String?, postId: Int ?= null) {
        // The own home page opens only when userId is non-empty, is neither "0" nor "null", and
        // equals the stored user id as text. For example, "15" with a stored id of 15 opens
        // MineHomeActivity, while null, "0" or "16" opens the other-user page with userId passed
        // through unchanged.
        if (!userId.isNullOrEmpty() && userId != "0" && userId != "null" && userId == SpManager.userId().toString()) {
            // 跳转到我的主页
            ARouter.getInstance()
                .build("/module_my/MineHomeActivity")
                .navigation()
        }else {
            // 跳转到其他用户的主页
            ARouter.getInstance()
                .build("/module_my/MyOtherUserDetailsActivity")
                .withString("JUMP_TO_OTHERUSER", userId)
                .withString("JUMP_TO_POST_ID", postId?.toString())
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        }
    }

    /**
     * 跳转到帖子详情（支持Session模式）
     * @param sessionId Session ID，用于从全局会话获取数据
     * @param position 当前选中项(下标)
     * @param scrollToComment 是否加载后自动跳转到评论区（默认false）
     */
    fun toPostDetail(
        sessionId: String, 
        position: Int = 0,
        scrollToComment: Boolean = false
    ) {
        // 更新session当前索引
        val session = GlobalSessionManager.getSession<ISyncItem>(sessionId)
        // The session's index is set before navigation, so the shared session already holds the
        // tapped position when the screen starts. If no session exists for the id, this step is
        // skipped, but navigation still happens.
        session?.updateCurrentIndex(position)
        
        // Only the session id is sent. The post data itself comes from the session.
        ARouter.getInstance()
            .build("/module_together/PostDetailActivity")
            .withString("key_session_id", sessionId)
            .withBoolean("key_scroll_to_comment", scrollToComment)
            .navigation()
    }

    /**
     * 跳转到帖子详情（支持直接传PostId）
     * @param postId 帖子ID
     * @param scrollToComment 是否加载后自动跳转到评论区（默认false）
     */
    fun toPostDetail(postId: Int, scrollToComment: Boolean = false) {
        // Sends the post id instead of a session id, for callers that have no session list.
        ARouter.getInstance()
            .build("/module_together/PostDetailActivity")
            .withInt("post_id", postId)
            .withBoolean("key_scroll_to_comment", scrollToComment)
            .navigation()
    }

    /**
     * 跳转到话题
     * @param item
     * @param topic
     */
    fun toTopic(item: VideoDetailsBean, topic: String) {
        // A businessType of 3 wins over type and gives 2. Otherwise a type equal to the literal
        // shown gives 1, and anything else gives 0. For example, businessType 3 with that type
        // still yields 2.
        val viewType = when {
            item.businessType == 3 -> 2
            item.type == "图" -> 1
            else -> 0
        }
        ARouter.getInstance()
            .build("/module_ugsc/TopicActivity")
            .withString("key", topic)
            .withInt("view_type", viewType)
            .navigation()
    }

    /**
     * 跳转到问题详情
     * @param goodsId 商品ID
     * @param questionId 问题ID
     * @param answerId 回答ID(可选)
     * @param fromDetail 是否从详情页进入
     * @param showAnswerInput 是否立即显示回答输入框
     * @param merchantsId 店铺Id
     */
    fun toQuestionDetail(
        goodsId: Int,
        questionId: Long,
        answerId: Long?,
        fromDetail: Boolean,
        showAnswerInput: Boolean,
        merchantsId: String = ""
    ) {
        // A null answerId is sent as 0L. merchantsId defaults to an empty string.
        ARouter.getInstance()
            .build("/module_goods/GoodsQuestionDetailActivity")
            .withInt("key_goods_id", goodsId)
            .withLong("key_goods_question_id", questionId)
            .withLong("key_goods_answer_id", answerId ?: 0L)
            .withBoolean("key_goods_from_detail", fromDetail)
            .withBoolean("key_goods_show_answer_input", showAnswerInput)
            .withString("key_merchants_id", merchantsId)
            .navigation()
    }

    /**
     * 跳转到同一辆车详情（支持Session模式）
     * @param sessionId Session ID，用于从全局会话获取数据
     * @param position 当前选中项(下标)
     */
    fun toTogetherDetail(sessionId: String, position: Int = 0) {
        // 更新session当前索引
        val session = GlobalSessionManager.getSession<ISyncItem>(sessionId)
        // Same ordering as the session-based toPostDetail: the index is set first, and a missing
        // session is ignored.
        session?.updateCurrentIndex(position)
        
        // Only the session id is passed, so the detail screen relies on the session for its data.
        ARouter.getInstance()
            .build("/module_together/DetailActivity")
            .withString("key_session_id", sessionId)
            .navigation()
    }

    /**
     * 跳转到同一辆车详情（支持直接传PostId）
     * @param postId 帖子ID
     */
    fun toTogetherDetail(postId: Int) {
        // The id-only variant opens the same activity without any session.
        ARouter.getInstance()
            .build("/module_together/DetailActivity")
            .withInt("post_id", postId)
            .navigation()
    }

}
