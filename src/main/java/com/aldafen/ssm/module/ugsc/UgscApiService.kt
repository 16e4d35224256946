/*
 * Declares the Retrofit HTTP contract for the content module. It covers posts and feeds, follows
 * and fans, team invitations, labels, history news, the invite-reward activity, culture goods, and
 * live-room interaction and calls. Every method is a suspend function whose result is wrapped in
 * BaseResponse with a typed payload. GET methods carry their arguments as query parameters, and
 * POST methods serialize a single body object. Paths are relative, so they are resolved against
 * the base URL of the Retrofit instance that implements the interface. Most begin with ssm-app,
 * while the live interaction ones at the end begin with ssm-live. The interface holds no state,
 * and no call depends on another having been made first.
 */
package com.aldafen.ssm.module.ugsc

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.BuyCultureVideoRequest
import com.aldafen.ssm.common.bean.BuyCultureVideoResponse
import com.aldafen.ssm.common.bean.EmptyRequest
import com.aldafen.ssm.common.bean.ExchangeWardRequest
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.FansFollowResponse
import com.aldafen.ssm.common.bean.HistoryContent
import com.aldafen.ssm.common.bean.HistoryRecordReq
import com.aldafen.ssm.common.bean.HistoryRequest
import com.aldafen.ssm.common.bean.HistoryResponse
import com.aldafen.ssm.common.bean.InviteMemberInfo
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.bean.MyRewardResponse
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostInviationListBean
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.ReCommandRequestNewFriendFeed
import com.aldafen.ssm.common.bean.RecommendUserCircularBean
import com.aldafen.ssm.common.bean.RecommendUserResBean
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.bean.User
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.bean.VideoExtraContentResBean
import com.aldafen.ssm.common.bean.WantRewardRequest
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.comment.MatchLabelResponse
import com.aldafen.ssm.common.ui.comment.MatchLabelResponseV1
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.common.ui.comment.ShowSelfListPagBean
import com.aldafen.ssm.module.ugsc.bean.DislikeAuthorRequest
import com.aldafen.ssm.module.ugsc.bean.DislikeRequest
import com.aldafen.ssm.module.ugsc.creation.CreationListReqBean
import com.aldafen.ssm.module.live.bean.req.CallRequest
import com.aldafen.ssm.module.ugsc.net.bean.CiitiesBean
import com.aldafen.ssm.module.ugsc.net.bean.history.PublishHistoryRequest
import com.aldafen.ssm.module.ugsc.net.bean.video.CallConfigResponse
import com.aldafen.ssm.module.ugsc.net.bean.video.CollectionRelatedVideosResp
import com.aldafen.ssm.module.ugsc.net.bean.video.CopyrightHistoryItemBean
import com.aldafen.ssm.module.ugsc.net.bean.video.CopyrightHistoryReqBean
import com.aldafen.ssm.module.ugsc.net.bean.video.DanmuResItemBean
import com.aldafen.ssm.module.ugsc.net.bean.video.DanmuSendReqBean
import com.aldafen.ssm.module.ugsc.net.bean.video.EmployeesBane
import com.aldafen.ssm.module.ugsc.net.bean.video.InteractUsers
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardGiftBane
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardUserBane
import com.aldafen.ssm.module.ugsc.net.bean.video.VideoCollectionResp
import com.aldafen.ssm.module.ugsc.publish.PublishPrepareResBean
import com.aldafen.ssm.module.ugsc.topic.bean.TopicBean
import com.aldafen.ssm.module.ugsc.topic.bean.TopicReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UgscApiService {

    // -----------------------------------分--享-------------------------------------------------

    @GET("ssm-app/api/app/postOperate/commentForward")
    suspend fun commentForward(@Query("commentId") commentId: Int): BaseResponse<String>

    // 动态发布准备
    @GET("ssm-app/api/app/post/prepare")
    suspend fun getPublishPrepare(): BaseResponse<PublishPrepareResBean>

    // 发布动态
    @POST("ssm-app/api/app/post/createV2")
    suspend fun postFeedCreate(@Body body: PostFeed?): BaseResponse<String>

    // 历史事件提交
    @POST("ssm-app/api/app/historynews/saveHistoryNews")
    suspend fun saveHistoryNews(@Body params: PublishHistoryRequest): BaseResponse<String>

    // 查询当前推荐的标签信息
    @GET("ssm-app/api/app/post/query/recommendLabels")
    suspend fun getPublishRecommendLabels(): BaseResponse<List<String>>


    // 推荐用户
    @GET("ssm-app/api/app/user/recommendUsers")
    suspend fun getRecommendUser(): BaseResponse<RecommendUserResBean>

    // 关注和取关
    @GET("ssm-app/api/app/user/follow")
    suspend fun getFollowUsers(
        @Query("followedUserId") id: Int,
        @Query("cancel") cancel: Boolean
    ): BaseResponse<String>

    /**
     * Returns one page of the user's fans, selected by pageNum alone. Unlike follows, no pageSize
     * is sent, so the client cannot choose how many entries a page holds. The Boolean
     * mutuallyFirstIf is written into the URL as the text true or false. The payload type
     * FanListBean is shared with friends, so a change to that bean affects both lists.
     */
    @GET("ssm-app/api/app/user/fans")
    suspend fun fans(
        @Query("pageNum") pageNum: Int,
        @Query("mutuallyFirstIf") mutuallyFirstIf: Boolean
    ): BaseResponse<FanListBean>

    //我关注的人
    @GET("ssm-app/api/app/user/follows")
    suspend fun follows(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("followType") followType: Int,
    ): BaseResponse<FansFollowResponse>

    // 好友
    @GET("ssm-app/api/app/user/friends")
    suspend fun friends(
        @Query("pageNum") pageNum: Int
    ): BaseResponse<FanListBean>

    // 帖子详情
    @GET("ssm-app/api/app/post/detail")
    suspend fun getPostDetail(
        @Query("postId") postId: String?,
        @Query("currUserId") id: Int
    ): BaseResponse<PostDetailBean>

    @GET("ssm-app/api/app/post/detail")
    suspend fun getPostDetail(
        @Query("currUserId") userId: String?,
        @Query("postId") postId: String?,
        @Query("excludePostIds") excludePostIds: String?,
    ): BaseResponse<VideoDetailsBean>

    // 获取组队邀请列表
    @GET("ssm-app/api/app/inviteMember/list")
    suspend fun getInviteList(@Query("postId") postId: String?): BaseResponse<PostInviationListBean>


    /**
     * Lists the show-self moments attached to a post, with paging values typed as String rather
     * than Int. Retrofit writes query values using their string form, so pageNum "1" and an Int 1
     * yield the same URL text. All three parameters are non-null here, so each one is always
     * present in the query.
     */
    @GET("ssm-app/api/app/inviteMoment/list")
    suspend fun getShowSelfList(
        @Query("postId") postId: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
    ): BaseResponse<ShowSelfListPagBean>

    // 组队邀请入队
    @GET("ssm-app/api/app/inviteMember/join")
    suspend fun getJoinInvitation(@Query("postId") postId: String): BaseResponse<String>

    // 拒绝组队邀请
    @GET("ssm-app/api/app/msg/refuseInviteJoin")
    suspend fun refuseInviteJoin(
        @Query("msgId") msgId: Int
    ): BaseResponse<String>


    // 接受组队邀请
    @GET("ssm-app/api/app/inviteMember/inviteJoin")
    suspend fun acceptJoinInvitation(
        @Query("postId") postId: Int,
        @Query("inviteUserId") inviteUserId: Int,
        @Query("msgId") msgId: Int
    ): BaseResponse<String>


    // 模糊查询起
    @GET("ssm-app/api/app/user/findUserByLikeNickname")
    suspend fun findUserByLikeNickname(
        @Query("nickname") nickname: String,
        @Query("limitSize") limitSize: Int,
    ): BaseResponse<ArrayList<User>>

    // 匹配标签
    @GET("ssm-app/api/app/post/query/matchLabels")
    suspend fun matchLabels(
        @Query("name") name: String?,
    ): BaseResponse<MatchLabelResponse>

    /**
     * Paged variant of matchLabels that sends pageNum and pageSize and decodes into
     * MatchLabelResponseV1. Here name is non-null and therefore always sent. By contrast,
     * matchLabels accepts a null name and then drops the name parameter from its URL entirely.
     */
    @GET("ssm-app/api/app/post/query/v1/matchLabels")
    suspend fun matchLabelsV1(
        @Query("name") name: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<MatchLabelResponseV1>

    // 标签下的帖子
    @POST("ssm-app/api/app/post/query/searchLabelFeeds")
    suspend fun searchLabelFeeds(@Body req: TopicReq): BaseResponse<TopicBean>

    // 喜欢推荐的组队用户
    @GET("ssm-app/api/app/inviteMember/likeInviteRecommendUser")
    suspend fun likeInviteRecommendUser(
        @Query("userId") userId: Int,
        @Query("postId") postId: Int,
    ): BaseResponse<String>


    // 取消喜欢推荐的组队用户
    @GET("ssm-app/api/app/inviteMember/unLikeInviteRecommendUser")
    suspend fun unLikeInviteRecommendUser(
        @Query("userId") userId: Int,
        @Query("postId") postId: Int,
    ): BaseResponse<String>

    // 拉取帖子组队用户列表
    @GET("ssm-app/api/app/inviteMember/inviteRecommendUserJoin")
    suspend fun inviteRecommendUserJoin(): BaseResponse<HistoryResponse>

    //收到点赞评论
    @GET("ssm-app/api/app/postOperate/favoriteAnnotations")
    suspend fun favoriteAnnotations(
        @Query("commentId") commentId: Int,
        @Query("favoriteIf") favoriteIf: Int
    ): BaseResponse<String>

    //详情历史 点赞
    @GET("ssm-app/api/app/historynews/hisotryNewsLike")
    suspend fun historyNewsLike(
        @Query("historyNewsId") historyNewsId: Int
    ): BaseResponse<String>

    /**
     * Records a forward of a history news item, keyed by the same historyNewsId that
     * historyNewsLike and historyNewsUnLike use. The path segment hisotryNewsForward is sent
     * exactly as written, and renaming the Kotlin method does not alter it. The success payload is
     * a plain String.
     */
    @GET("ssm-app/api/app/historynews/hisotryNewsForward")
    suspend fun hisotryNewsForward(
        @Query("historyNewsId") historyNewsId: Int
    ): BaseResponse<String>

    /**
     * Reverses historyNewsLike for the same historyNewsId. Like and unlike are two separate
     * endpoints rather than one endpoint with a flag, unlike favoriteAnnotations, which toggles
     * through its favoriteIf value. A caller tracking a liked state must therefore choose between
     * the two methods itself.
     */
    @GET("ssm-app/api/app/historynews/hisotryNewsUnLike")
    suspend fun historyNewsUnLike(
        @Query("historyNewsId") historyNewsId: Int
    ): BaseResponse<String>

    //详情历史
    @POST("ssm-app/api/app/historynews/pageQuery")
    suspend fun historyNewsQuery(@Body params: HistoryRequest): BaseResponse<HistoryResponse>

    //热门
    @POST("ssm-app/api/app/hotnews/pageQuery")
    suspend fun hotNewsQuery(@Body params: HistoryRequest): BaseResponse<HistoryResponse>


    // 添加到自己浏览历史
    @POST("ssm-app/api/app/history/add")
    suspend fun addHistoryRecord(
        @Body req: HistoryRecordReq,
    ): BaseResponse<Any>


    /**
     * Takes no arguments and returns a list of RecommendUserCircularBean. This differs from
     * getRecommendUser, whose payload is a single RecommendUserResBean object, so the two
     * recommendation sources cannot share parsing code.
     */
    @GET("ssm-app/api/app/user/circularRecommendUserList")
    suspend fun getCircularRecommendUser(): BaseResponse<List<RecommendUserCircularBean>>

    /**
     * Sends both the follower and the followed user id and returns the relationship as a String
     * payload. existsFollowed takes the same pair of query keys but answers with a Boolean. Which
     * method to call depends on whether the caller needs a yes-or-no answer or the status text.
     */
    @GET("ssm-app/api/app/user/followStatus")
    suspend fun followStatus(
        @Query("followerUserId") followerUserId: Int,
        @Query("followedUserId") followedUserId: Int,
    ): BaseResponse<String>

    //获取城市列表
    @GET("ssm-app/api/cpt/city/gbCities")
    suspend fun getCities(): BaseResponse<CiitiesBean>

    /**
     * Fetches the history templates from the shared cpt dictionary path rather than from an app
     * path. It needs no parameters and returns them as an ArrayList of HistoryContent.
     */
    @GET("ssm-app/api/cpt/dict/queryHistoryTemplate")
    suspend fun queryHistoryTemplate(): BaseResponse<ArrayList<HistoryContent>>

    /**
     * Yes-or-no form of followStatus for the same follower and followed pair, decoded as a Boolean
     * payload. Swapping the two ids asks the opposite question, because each id is sent under its
     * own named key.
     */
    @GET("ssm-app/api/app/user/existsFollowed")
    suspend fun existsFollowed(
        @Query("followerUserId") followerUserId: Int,
        @Query("followedUserId") followedUserId: Int,
    ): BaseResponse<Boolean>

    /**
     * Takes no arguments, so the user whose bind information is returned is not chosen by anything
     * in this request's query or body. The payload is BindUserInfo.
     */
    @GET("ssm-app/api/app/user/bindInfo")
    suspend fun bindInfo(): BaseResponse<BindUserInfo>

    //邀请有礼活动
    @GET("ssm-app/api/app/invite-activity/info")
    suspend fun myReward(): BaseResponse<MyRewardResponse>

    /**
     * Lists the awards in the invite activity as RewardInfo items via GET. It is separate from
     * exChange, which is the POST that actually performs an exchange.
     */
    @GET("ssm-app/api/app/invite-activity/exchange-award")
    suspend fun exchangeReward(): BaseResponse<ArrayList<RewardInfo>>

    /**
     * Returns the user's reward details as the same RewardInfo type used by exchangeReward, so
     * that one bean must fit both lists.
     */
    @GET("ssm-app/api/app/invite-activity/reward")
    suspend fun rewardDetail(): BaseResponse<ArrayList<RewardInfo>>

    /**
     * Lists the members invited through the invite activity, each decoded as an InviteMemberInfo.
     */
    @GET("ssm-app/api/app/invite-activity/invite-detail")
    suspend fun inviteDetail(): BaseResponse<ArrayList<InviteMemberInfo>>

    /**
     * Performs an exchange in the invite activity by posting an ExchangeWardRequest as the JSON
     * body. The reply is a String payload. The choices offered for exchange come from
     * exchangeReward.
     */
    @POST("ssm-app/api/app/invite-activity/exchange")
    suspend fun exChange(@Body params: ExchangeWardRequest): BaseResponse<String>

    /**
     * Posts a WantRewardRequest to register interest in an award under the wish-award path. The
     * reply is a String payload.
     */
    @POST("ssm-app/api/app/invite-activity/wish-award")
    suspend fun wantReward(@Body params: WantRewardRequest): BaseResponse<String>

    //更多－拉黑用户
    @POST("ssm-app/api/app/user/dislikeBlogger")
    suspend fun dislikeAuthor(@Body body: DislikeAuthorRequest): BaseResponse<String>

    //更多－不感兴趣
    @POST("ssm-app/api/app/postOperate/dislikePost")
    suspend fun dislikePost(@Body body: DislikeRequest): BaseResponse<String>

    //删除帖子
    @GET("ssm-app/api/app/post/delete")
    suspend fun postDelete(
        @Query("postId") postId: String?,
    ): BaseResponse<String>

    //个人中心
    @GET("ssm-app/api/app/user/your")
    suspend fun postMyPersonal(
        @Query("userId") id: String
    ): BaseResponse<MyPersonalCenterBean>

    // 新版喜欢点赞历史记录列表
    @GET("ssm-app/api/app/user/likedPost")
    suspend fun likedPost(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String?,
        @Query("layoutIf") layoutIf: Boolean?
    ): BaseResponse<List<Content>>

    // 新版 创建的帖子列表
    @GET("ssm-app/api/app/user/createdPost")
    suspend fun createdPost(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String?,
        @Query("layoutIf") layoutIf: Boolean?
    ): BaseResponse<List<Content>>

    // 喜欢记录列表
    @GET("ssm-app/api/app/user/favoritePost")
    suspend fun favoritePost(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String?,
        @Query("layoutIf") layoutIf: Boolean?
    ): BaseResponse<List<Content>>

    /**
     * 获取弹幕数据
     */
    @GET("ssm-app/api/app/post/query/barrage")
    suspend fun danmuData(
        @Query("postId") postId: Int,
    ): BaseResponse<List<DanmuResItemBean>>

    /**
     * 发送弹幕
     */
    @POST("ssm-app/api/app/postOperate/barrage")
    suspend fun sendDanmu(
        @Body sendDanmuReq: DanmuSendReqBean,
    ): BaseResponse<Int>

    /**
     * 获取视频复刻信息
     */
    @GET("ssm-app/api/app/post/query/extra-content")
    suspend fun getVideoExtraContent(
        @Query("postId") postId: Int,
    ): BaseResponse<VideoExtraContentResBean>

    /**
     * 获取帖子关联的合集
     */
    @GET("ssm-app/api/app/open/collection/info")
    suspend fun queryVideoCollection(
        @Query("videoId") videoId: Long,
    ): BaseResponse<VideoCollectionResp>

    /**
     * 获取合集下的其他视频
     */
    @GET("ssm-app/api/app/open/collection/related-videos")
    suspend fun queryCollectionVideos(
        @Query("collectionId") collectionId: Long,
        @Query("videoId") videoId: Long?,
        @Query("pageNum") pageNum: Int,
    ): BaseResponse<CollectionRelatedVideosResp>

    /**
     * 获取帖子版权历史
     */
    @POST("ssm-app/api/app/post/query/derive-path")
    suspend fun copyrightHistory(
        @Body reqBean: CopyrightHistoryReqBean
    ): BaseResponse<List<CopyrightHistoryItemBean>>

    /**
     * 获取我的创作列表
     */
    @POST("ssm-app/api/app/post/query/reeditFeeds")
    suspend fun getCreationList(
        @Body reqBean: CreationListReqBean
    ): BaseResponse<List<VideoDetailsBean>>

    /**
     * 图文推荐流
     */
    @POST("ssm-app/api/app/post/query/imageRecommendFeeds")
    suspend fun recommendFeedsByPicText(
        @Body params: ReCommandRequest,
    ): BaseResponse<ArrayList<VideoDetailsBean>>

    /**
     * 视频推荐流
     */
    @POST("ssm-app/api/app/post/query/videoRecommendFeeds")
    suspend fun recommendFeedsByVideo(
        @Body params: ReCommandRequest,
    ): BaseResponse<ArrayList<VideoDetailsBean>>

    /**
     * Friend recommendation feed, posted like the picture-text and video feeds and decoded into
     * the same ArrayList of VideoDetailsBean. It differs from those feeds in taking its own
     * request type, ReCommandRequestNewFriendFeed, instead of ReCommandRequest. Code that renders
     * all three feeds can therefore share item handling but not request building.
     */
    @POST("ssm-app/api/app/post/query/friendRecommendFeeds")
    suspend fun newRecommendNewFriendFeeds(
        @Body params: ReCommandRequestNewFriendFeed?,
    ): BaseResponse<ArrayList<VideoDetailsBean>>

    /**
     * 获取已购买数字文化商品
     */
    @GET("ssm-app/api/app/culture/alreadyBuy")
    suspend fun alreadyBuy(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("posterUserId") posterUserId: Int,
    ): BaseResponse<BuyCultureVideoResponse>

    /**
     * 数字文化商品兑换
     */
    @POST("ssm-app/api/app/culture/exchange")
    suspend fun buyCultureVideo(
        @Body params: BuyCultureVideoRequest
    ): BaseResponse<String>


    /**
     * 获取已发布的文化商品
     */
    @GET("ssm-app/api/app/culture/allByPosterUserId")
    suspend fun allByPosterUserId(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("posterUserId") posterUserId: Int,
    ): BaseResponse<BuyCultureVideoResponse>

    /**
     * Starts the live interaction group, whose paths use the ssm-live prefix but resolve against
     * the same base URL as the ssm-app paths above. With no parameters, it returns the enterprise
     * employees as an ArrayList of EmployeesBane.
     */
    @GET("ssm-live/api/live/interact/enterprise-employees")
    suspend fun enterpriseEmployee(): BaseResponse<ArrayList<EmployeesBane>>

    /**
     * 获取通话配置
     */
    @GET("ssm-live/api/live/interact/call/config")
    suspend fun callConfig(): BaseResponse<CallConfigResponse>

    /**
     * 拨打企业案厅通知
     */
    @POST("ssm-live/api/live/interact/call")
    suspend fun call(@Body params: CallRequest): BaseResponse<String>


    /**
     * 心跳
     */
    @POST("ssm-live/api/live/interact/call-heart")
    suspend fun keepCall(@Body params: EmptyRequest): BaseResponse<String>

    /**
     * 奖励列表
     */
    @GET("ssm-live/api/live/interact/awards")
    suspend fun interactAwards(): BaseResponse<ArrayList<RewardGiftBane>>

    /**
     * 用户列表
     */
    @GET("ssm-live/api/live/interact/users")
    suspend fun interactUsers(): BaseResponse<InteractUsers>

    /**
     * 打赏列表
     */
    @GET("ssm-live/api/live/interact/rewards")
    suspend fun rewards(): BaseResponse<ArrayList<RewardUserBane>>

    /**
     * 查询直播间是否正在直播
     */
    @GET("ssm-live/api/live/room/checkIsLiving")
    suspend fun checkIsLiving(
        @Query("roomNum") roomNum: Int,
    ): BaseResponse<Boolean>
}
