/*
 * Describes, as Retrofit annotations, the HTTP calls behind the personal-center screens: wallet,
 * recharge and withdrawal records, rewards, blocking and following, feedback, social account
 * binding, post and comment lists, collections, browsing history, quick actions and merchant
 * status. A caller inside a coroutine invokes one suspend method. Retrofit fills the path, query
 * and body from its arguments, sends the request and decodes the reply into a BaseResponse or
 * BaseResponseNullable wrapper that holds the typed payload. The interface keeps no state and
 * imposes no call order of its own. Each paged list therefore keeps its page number or id cursor
 * on the caller side.
 */
package com.aldafen.ssm.module.my.net

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.common.bean.BindCardResponse
import com.aldafen.ssm.common.bean.BindLabelRequst
import com.aldafen.ssm.common.bean.BindSocialRequest
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.EmptyRequest
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.HistoryDeleteReqBean
import com.aldafen.ssm.common.bean.HistoryPostReqBean
import com.aldafen.ssm.common.bean.HistoryRequest
import com.aldafen.ssm.common.bean.HistoryResponse
import com.aldafen.ssm.common.bean.IdBean
import com.aldafen.ssm.common.bean.IncomeExpendBean
import com.aldafen.ssm.common.bean.IncomeExpendResponse
import com.aldafen.ssm.common.bean.IncomeInfo
import com.aldafen.ssm.common.bean.IncomeInfoRequest
import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.bean.OrderInfoResponse
import com.aldafen.ssm.common.bean.PrivacyBeanResponse
import com.aldafen.ssm.common.bean.QueryPostReqBean
import com.aldafen.ssm.common.bean.RequestOtherCollectionVideoImageBean
import com.aldafen.ssm.common.bean.RequestOtherLabelVideoImageBean
import com.aldafen.ssm.common.bean.RewardAddressRequest
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.bean.RewardInfoResponse
import com.aldafen.ssm.common.bean.SuggestionListRequest
import com.aldafen.ssm.common.bean.SuggestionListResponse
import com.aldafen.ssm.common.bean.SuggestionRequest
import com.aldafen.ssm.common.bean.SuggestionResponse
import com.aldafen.ssm.common.bean.SupplementaryRequest
import com.aldafen.ssm.common.bean.SupplementaryResponse
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.UpdateUserInfoRequest
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.bean.WalletBeanResponse
import com.aldafen.ssm.common.bean.WithdrawApplyRequest
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.module.my.activity.myvideoimage.CollectionRelatedVideosResp
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestAddOrDeleteCollectionVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestDeleteCollectionBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestExcludeCollectionVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestIncludeCollectionVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestNewCollectionBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestRenameCollectionBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestVideoImageReeditedBean
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageReeditedBean
import com.aldafen.ssm.module.my.bean.MerchantListBean
import com.aldafen.ssm.module.my.bean.MyAggregatorInformationBean
import com.aldafen.ssm.module.my.bean.OtherVideoImageCollectionLabelBean
import com.aldafen.ssm.module.my.bean.QuickActionList
import com.aldafen.ssm.module.my.bean.SaveQuickActionReq
import com.aldafen.ssm.module.my.bean.ShopWindowStateBean
import com.aldafen.ssm.module.my.di.bean.ApplyRefundRequest
import com.aldafen.ssm.module.my.di.bean.BlackListResponse
import com.aldafen.ssm.module.my.di.bean.CollectBeanResponse
import com.aldafen.ssm.module.my.di.bean.MyJoinBeanResponse
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.module.my.di.bean.QueryUserPostFlowCountResponse
import com.aldafen.ssm.module.my.di.bean.RechargeRecordResponse
import com.aldafen.ssm.module.my.di.bean.RechargeTypeResponse
import com.aldafen.ssm.module.my.di.bean.RefundApplyReqBean
import com.aldafen.ssm.module.my.di.bean.UserDetailBean
import com.aldafen.ssm.module.my.di.bean.WithDrawRecordResponse
import com.aldafen.ssm.module.my.di.bean.WithdrawBindCardInfo

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. No path has a leading
 * slash, so each resolves under the base URL's own path, and the first segment picks the backend
 * service. The methods are suspend functions that return the body type, so they throw when the
 * request fails, the HTTP status is not successful or decoding fails. Callers must catch those
 * exceptions. Several endpoints have more than one method: fans, mutuallyFollows and friends each
 * have an overload that sends searchWord and one that omits it. postMyPersonal hits me or your
 * depending on whether a userId is passed. Five methods post different body classes to
 * queryUserPostFlow.
 */
interface MyApiService {

    /**
     * 钱包信息
     */
    @GET("ssm-app/api/app/user/userWallet")
    suspend fun userWallet(): BaseResponse<WalletBeanResponse>

    /**
     * 提现/充值类型
     */
    @GET("ssm-pay/api/pay/withdraw/withdrawType")
    suspend fun getWithdrawType(@Query("withdrawType") withdrawType: Int): BaseResponse<RechargeTypeResponse>

    /**
     * 充值记录
     */
    @GET("ssm-pay/api/pay/order/my-recharge/detail")
    suspend fun rechargeDetail(
        @Query("minId") minId: Long,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<RechargeRecordResponse>

    /**
     * 提现记录
     */
    @GET("ssm-pay/api/pay/withdraw/my-detail")
    suspend fun withdrawApplyDetail(
        @Query("minId") minId: Long,
        @Query("pageSize") pageSize: Int,
        @Query("withdrawType") withdrawType: Int
    ): BaseResponse<ArrayList<WithDrawRecordResponse>>

    //充值申请退款
    @POST("ssm-pay/api/pay/order/recharge/apply-refund")
    suspend fun applyRefund(@Body params: ApplyRefundRequest): BaseResponse<String>


    //收入明细
    @GET("ssm-app/api/app/user/wallet/v1/income-expend/details")
    suspend fun incomeExpendDetail(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("dateStr") dateStr: String,
        @Query("type") type: String
    ): BaseResponse<ArrayList<IncomeInfo>>


    //收入总览
    @GET("ssm-app/api/app/user/wallet/v1/income-expend")
    suspend fun incomeExpendV1(): BaseResponse<ArrayList<IncomeExpendBean>>

    //获取奖励列表
    @GET("ssm-app/api/app/user/reward")
    suspend fun rewardList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<RewardInfoResponse>

    //获取奖励详情
    @GET("ssm-app/api/app/user/reward/{id}")
    suspend fun rewardDetail(@Path("id") id: Int): BaseResponse<RewardInfo>

    //设置地址
    @POST("ssm-app/api/app/user/reward/setAddress")
    suspend fun setAddress(@Body params: RewardAddressRequest): BaseResponse<String>

    //提交提现申请
    @POST("ssm-pay/api/pay/withdraw/apply")
    suspend fun withdrawApply(@Body params: WithdrawApplyRequest): BaseResponse<String>

    //获取绑定账号
    @GET("ssm-pay/api/pay/bankcard/list")
    suspend fun bankBindList(@Query("cardType") types: String): BaseResponse<ArrayList<WithdrawBindCardInfo>>

    //绑定新账号
    @POST("ssm-pay/api/pay/bankcard/binding")
    suspend fun bindCard(@Body params: BindCardResponse): BaseResponse<String>

    //删除账号
    @POST("ssm-pay/api/pay/bankcard/delete")
    suspend fun bankBindDel(@Body id: IdBean): BaseResponse<Any>

    //意见反馈
    @POST("ssm-live/api/live/interact/feedback")
    suspend fun feedback(@Body params: SuggestionRequest): BaseResponse<SuggestionResponse>

    /**
     * 退出登录
     */
    @POST("ssm-app/api/app/login/logout")
    suspend fun logout(@Body params: EmptyRequest): BaseResponse<String>


    /**
     * 我的黑名单
     */
    @GET("ssm-app/api/app/user/blacklist")
    suspend fun blacklist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<BlackListResponse>

    /**
     * 拉黑
     */
    @GET("ssm-app/api/app/user/block")
    suspend fun blockUser(
        @Query("blockedUserId") blockedUserId: String,
        @Query("type") type: Int,
        @Query("blockIf") blockIf: Boolean,
    ): BaseResponse<BlackListResponse>

    /**
     * 拉黑状态
     */
    @GET("ssm-app/api/app/user/blockStatus")
    suspend fun blockStatus(
        @Query("blockedUserId") blockedUserId: String,
    ): BaseResponse<String>

    /**
     * 查询个人信息
     */
    @GET("ssm-app/api/app/user/me")
    suspend fun postMyPersonal(): BaseResponse<MyPersonalCenterBean>

    /**
     * 通过userId查询个人信息
     */
    @GET("ssm-app/api/app/user/your")
    suspend fun postMyPersonal(
        @Query("userId") id: String
    ): BaseResponse<MyPersonalCenterBean>

    /**
     * 关注
     */
    @GET("ssm-app/api/app/user/follow")
    suspend fun followedUserId(
        @Query("followedUserId") followedUserId: Int,
        @Query("cancel") cancel: String? = "",
    ): BaseResponse<String>

    /**
     * 查询关注状态
     */
    @GET("ssm-app/api/app/user/followStatus")
    suspend fun followStatus(
        @Query("followerUserId") followerUserId: Int,
        @Query("followedUserId") followedUserId: Int
    ): BaseResponse<String>

    /**
     * 查询粉丝列表
     */
    @GET("ssm-app/api/app/user/fans")
    suspend fun fans(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchWord") searchWord: String = ""
    ): BaseResponse<FanListBean>

    /**
     * 查询关注列表
     */
    @GET("ssm-app/api/app/user/mutuallyFollows")
    suspend fun mutuallyFollows(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchWord") searchWord: String = ""
    ): BaseResponse<FanListBean>

    /**
     * 查询互相关注列表
     */
    @GET("ssm-app/api/app/user/friends")
    suspend fun friends(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("mutuallyFirstIf") mutuallyFirstIf: Boolean,
        @Query("searchWord") searchWord: String = ""
    ): BaseResponse<FanListBean>

    /**
     * 添加反馈-意见反馈
     */
    @POST("ssm-app/api/app/user/addFeedback")
    suspend fun addFeedback(
        @Body body: SuggestionRequest,
    ): BaseResponse<SuggestionResponse>

    /**
     * 反馈列表-意见反馈
     */
    @POST("ssm-app/api/app/user/feedbackList")
    suspend fun feedbackList(
        @Body body: SuggestionListRequest,
    ): BaseResponse<SuggestionListResponse>

    /**
     * 添加补充反馈-反馈列表
     */
    @POST("ssm-app/api/app/user/addFeedbackSupplementary")
    suspend fun addFeedbackSupplementary(
        @Body body: SupplementaryRequest,
    ): BaseResponse<SupplementaryResponse>

    /**
     * 获取绑定账信息
     */
    @GET("ssm-app/api/app/user/bindInfo")
    suspend fun getBindInfo(): BaseResponse<BindUserInfo>

    /**
     * 绑定第三方接口
     */
    @POST("ssm-app/api/app/user/bindSocialType")
    suspend fun bindSocial(@Body body: BindSocialRequest): BaseResponseNullable<Any?>

    /**
     * 解绑第三方接口
     */
    @POST("ssm-app/api/app/user/unbindSocialType/{socialType}")
    suspend fun unbindSocial(@Path("socialType") socialType: String): BaseResponse<String>

    /**
     * 更新个人信息接口
     */
    @POST("ssm-app/api/app/user/updateInfo")
    suspend fun updateInfo(@Body body: UpdateUserInfoRequest): BaseResponse<String>

    /**
     * 我发布的帖子列表
     */
    @GET("ssm-app/api/app/user/createdPost")
    suspend fun createdPost(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String?,
        @Query("layoutIf") layoutIf: Boolean?
    ): BaseResponse<List<Content>>

    /**
     * 点赞列表-聚合详情
     */
    @GET("ssm-app/api/app/user/userComment")
    suspend fun userComment(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("commentType") commentType: String
    ): BaseResponse<CollectBeanResponse>

    /**
     * 允许自己或他人查看个人隐私设置列表
     */
    @GET("ssm-app/api/app/user/privacy")
    suspend fun getPrivacy(): BaseResponse<PrivacyBeanResponse>

    /**
     * 拉黑用户-模糊查询
     */
    @GET("ssm-app/api/app/user/fans")
    suspend fun fans(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<FanListBean>

    /**
     * 查询关注列表（不带搜索词）
     */
    @GET("ssm-app/api/app/user/mutuallyFollows")
    suspend fun mutuallyFollows(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<FanListBean>

    /**
     * 拉黑用户-模糊查询
     */
    @GET("ssm-app/api/app/user/friends")
    suspend fun friends(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("mutuallyFirstIf") mutuallyFirstIf: Boolean,
    ): BaseResponse<FanListBean>

    /**
     * 喜欢列表-正在发生
     */
    @GET("ssm-app/api/app/user/likedPost")
    suspend fun likedPost(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String?,
        @Query("layoutIf") layoutIf: Boolean?
    ): BaseResponse<List<Content>>

    /**
     * 收藏列表-正在发生
     */
    @GET("ssm-app/api/app/user/favoritePost")
    suspend fun favoritePost(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String?,
        @Query("layoutIf") layoutIf: Boolean?
    ): BaseResponse<List<Content>>

    /**
     * 收藏列表-评论
     */
    @GET("ssm-app/api/app/user/favoriteComment")
    suspend fun favoriteComment(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<CollectBeanResponse>

    /**
     * 推荐关注列表-关注
     */
    @GET("ssm-app/api/app/user/recommendUserList")
    suspend fun recommendFollowList(): BaseResponse<List<Content>>

    /**
     * Takes no arguments, so the request carries only the path under the cpt label service, and
     * nothing in the method names a user. It returns plain strings, the same shape as labels(),
     * which reads a different path under app/user. It differs from getLabelsWithType, whose items
     * are LabelSelectItem objects. A caller holding only this string list has no typed items to
     * put into a BindLabelRequst.
     */
    @GET("ssm-app/api/cpt/label/userLabels")
    suspend fun getUserLabels(): BaseResponse<ArrayList<String>>

    /**
     * Fetches a UGSCOSSConfigBean from the cpt getSdkConfig path with a plain GET and no
     * parameters. The method is suspend and declares the wrapper rather than a Response. A
     * non-success HTTP status or an undecodable body therefore surfaces as an exception at the
     * call site, not as a null field, so the caller must handle that before reading any
     * configuration value.
     */
    @GET("ssm-app/api/cpt/oss/getSdkConfig")
    suspend fun getOSSVoucher(): BaseResponse<UGSCOSSConfigBean>

    @POST("ssm-merchants/api/merchants/brand/findByUser")
    suspend fun brandInfo(): BaseResponse<ArrayList<Any>>

    /**
     * Posts a RefundApplyReqBean to the app service's underage refund path and reads back a
     * Boolean payload. It is separate from applyRefund above, which sends an ApplyRefundRequest to
     * the pay service and reads a String. Choosing between the two therefore means choosing the
     * endpoint, the body class and how to read the result together. A false payload and a thrown
     * exception are distinct outcomes that the caller has to tell apart.
     */
    @POST("ssm-app/api/app/user/underage/applyUnderageConsumeRefund")
    suspend fun applyRefundUnderage(@Body params: RefundApplyReqBean): BaseResponse<Boolean>

    //注销账号（无手机号）
    @POST("ssm-app/api/app/user/deletionForNoMobile")
    suspend fun deletionForNoMobile(): BaseResponse<String>

    //获取个人信息
    @GET("ssm-app/api/app/user/detail")
    suspend fun postMyPersonalDetail(): BaseResponse<UserDetailBean>

    //获取个人标签
    @GET("ssm-app/api/app/user/labels")
    suspend fun labels(): BaseResponse<ArrayList<String>>

    //绑定邀请码
    @GET("ssm-app/api/app/user/bindInviteCode")
    suspend fun bindInviteCode(@Query("inviteCode") inviteCode: String): BaseResponse<String>

    //历史消息分页查询
    @POST("ssm-app/api/app/historynews/pageQuery")
    suspend fun historyNewsQuery(@Body params: HistoryRequest): BaseResponse<HistoryResponse>

    //收入总览
    @GET("ssm-app/api/app/user/wallet/income-expend")
    suspend fun incomeExpend(): BaseResponse<IncomeExpendResponse>

    //收入明细
    @GET("ssm-app/api/app/user/wallet/culture-income")
    suspend fun cultureIncome(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("dateStr") dateStr: String
    ): BaseResponse<IncomeInfoRequest>

    //收入明细
    @GET("ssm-app/api/app/user/wallet/invite-income")
    suspend fun inviteIncome(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("dateStr") dateStr: String
    ): BaseResponse<IncomeInfoRequest>

    //获取标签
    @GET("ssm-app/api/app/user/labelsWithType")
    suspend fun getLabelsWithType(): BaseResponse<ArrayList<LabelSelectItem>>

    //绑定标签
    @POST("ssm-app/api/app/user/bindLabelsWithType")
    suspend fun bindLabelsWithType(@Body labels: BindLabelRequst): BaseResponse<String>

    /**
     * 查询帖子列表
     *
     */
    @POST("ssm-app/api/app/post/query/queryUserPostFlow")
    suspend fun queryUserPostFlow(@Body reqBean: QueryPostReqBean): BaseResponse<ArrayList<VideoDetailsBean>>

    /**
     * 查询我的收藏夹列表
     *
     */
    @GET("ssm-app/api/app/collection/list")
    suspend fun queryCollectionList(
        @Query("type") type: Int
    ): BaseResponse<ArrayList<MyVideoImageCollectionBean>>

    /**
     * 新建收藏夹，将视频图片加入该收藏夹
     *
     */
    @POST("ssm-app/api/app/collection/add")
    suspend fun addVideoImageCollection(@Body reqBean: RequestNewCollectionBean): BaseResponse<Long>

    /**
     * 删除收藏夹，将视频图片移出收藏夹
     *
     */
    @POST("ssm-app/api/app/collection/delete")
    suspend fun deleteVideoImageCollection(@Body reqBean: RequestDeleteCollectionBean): BaseResponse<String>

    /**
     * 修改收藏夹名称
     *
     */
    @POST("ssm-app/api/app/collection/edit")
    suspend fun renameVideoImageCollection(@Body reqBean: RequestRenameCollectionBean): BaseResponse<String>

    /**
     * 查询我的二创帖子列表
     *
     */
    @POST("ssm-app/api/app/post/query/who-reedited-path")
    suspend fun getVideoImageWhoReeditedList(@Body reqBean: RequestVideoImageReeditedBean): BaseResponse<ArrayList<VideoImageReeditedBean>>

    /**
     * 查询二创帖子的来源帖子列表
     *
     */
    @POST("ssm-app/api/app/post/query/reedited-who-path")
    suspend fun getVideoImageReeditedWhoList(@Body reqBean: RequestVideoImageReeditedBean): BaseResponse<ArrayList<VideoImageReeditedBean>>

    /**
     * 将当前视频图片加入收藏夹
     *
     */
    @POST("ssm-app/api/app/collection/addDetail")
    suspend fun addCollectionVideoImage(@Body reqBean: RequestAddOrDeleteCollectionVideoImageBean): BaseResponse<String>

    /**
     * 将当前视频图片从收藏夹移出
     *
     */
    @POST("ssm-app/api/app/collection/deleteDetail")
    suspend fun deleteCollectionVideoImage(@Body reqBean: RequestAddOrDeleteCollectionVideoImageBean): BaseResponse<String>

    /**
     * 查询当前用户喜欢的视频，排除video所在的收藏夹
     *
     */
    @POST("ssm-app/api/app/post/query/queryUserPostFlow")
    suspend fun queryUserPostFlowOutCollection(@Body reqBean: RequestExcludeCollectionVideoImageBean): BaseResponse<ArrayList<VideoDetailsBean>>

    /**
     * 查询当前用户喜欢的视频，只查该收藏夹内喜欢的视频
     *
     */
    @POST("ssm-app/api/app/post/query/queryUserPostFlow")
    suspend fun queryUserPostFlowInCollection(@Body reqBean: RequestIncludeCollectionVideoImageBean): BaseResponse<ArrayList<VideoDetailsBean>>

    /**
     * 查询他人帖子流 根据我的收藏集 查一些喜欢的帖子
     *
     */
    @POST("ssm-app/api/app/post/query/queryUserPostFlow")
    suspend fun queryOtherPostFlowInCollection(@Body reqBean: RequestOtherCollectionVideoImageBean): BaseResponse<ArrayList<VideoDetailsBean>>

    /**
     * 查询指定收藏夹中的视频列表
     *
     */
    @GET("ssm-app/api/app/open/collection/related-videos")
    suspend fun queryCollectionVideos(
        @Query("collectionId") collectionId: Long,
        @Query("videoId") videoId: Long?,
        @Query("pageNum") pageNum: Int,
    ): BaseResponse<CollectionRelatedVideosResp>

    /**
     * 查询他人帖子流 根据我的资料卡 查一些喜欢的帖子
     *
     */
    @POST("ssm-app/api/app/post/query/queryUserPostFlow")
    suspend fun queryOtherUserPostFlowInLabel(@Body reqBean: RequestOtherLabelVideoImageBean): BaseResponse<ArrayList<VideoDetailsBean>>

    /**
     * 查询个人所有收藏夹名称与第一个视频和标签
     *
     */
    @GET("ssm-app/api/app/post/query/queryUserPostCollectionOrLabel")
    suspend fun queryUserPostCollectionOrLabel(
        @Query("userId") userId: Int,
        @Query("type") type: Int
    ): BaseResponse<OtherVideoImageCollectionLabelBean>

    /**
     * Fetches viewing history by posting a HistoryPostReqBean; all request data travels in that
     * body, none in the query string. The result has the same ArrayList<VideoDetailsBean> shape
     * that queryUserPostFlow returns, so one list renderer can show both. Entries are removed
     * through deleteHistoryPost, which takes a HistoryDeleteReqBean and returns BaseResponse<Any>
     * with no list. After a delete, the caller must query again or drop the items locally to keep
     * its list in step.
     */
    @POST("ssm-app/api/app/history/post/view")
    suspend fun queryHistoryPost(@Body reqBean: HistoryPostReqBean): BaseResponse<ArrayList<VideoDetailsBean>>


    /**
     * Pages by cursor rather than by page number: the caller passes a Long minPostId and a
     * pageSize, as rechargeDetail does with minId. Most list calls here use pageNum instead. The
     * caller must therefore keep the cursor between calls, not a page count, and derive the next
     * minPostId from data it already holds; a pageNum of 2 has no meaning here. Both parameters
     * are non-null, so Retrofit always writes both keys into the query string.
     */
    @GET("ssm-app/api/app/post/query/queryCollectionCandidateVideos")
    suspend fun queryCollectionCandidateVideos(
        @Query("minPostId") minPostId: Long,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<ArrayList<VideoDetailsBean>>

    /**
     * Loads a single post as one VideoDetailsBean through a GET with postId and currUserId in the
     * query string. The post id is a String while the user id is an Int. This matches the mixed id
     * types across the interface: queryUserCounter takes a String user id, while followStatus and
     * checkIsEntry take Ints. Callers must convert before the call. Both parameters are non-null,
     * so both keys are always sent; postId "123" with currUserId 7 yields postId=123&currUserId=7.
     * createdPost differs: its nullable userId and layoutIf are left out of the query when null.
     */
    @GET("ssm-app/api/app/post/detail")
    suspend fun queryUserFlowDetail(
        @Query("postId") postId: String,
        @Query("currUserId") currUserId: Int,
    ): BaseResponse<VideoDetailsBean>


    //删除历史记录中的作品
    @POST("ssm-app/api/app/history/post/delete")
    suspend fun deleteHistoryPost(
        @Body reqBean: HistoryDeleteReqBean
    ): BaseResponse<Any>


    //保存自定义我的快捷方式
    @POST("ssm-app/api/app/user/quick-function")
    suspend fun saveQuickAction(
        @Body params: SaveQuickActionReq
    ): BaseResponse<String>

    //获取我的快捷方式列表
    @GET("ssm-app/api/app/open/user/quick-function")
    suspend fun getQuickActionList(): BaseResponse<QuickActionList>


    //查询创宫店入驻状态
    @GET("ssm-merchants/api/merchants/queryBrandEnterStatus")
    suspend fun getShopWindowState(
    ): BaseResponse<ShopWindowStateBean>


    //获取用户的统计数量信息
    @GET("ssm-app/api/app/open/user/counter")
    suspend fun queryUserCounter(@Query("userId") id: String): BaseResponse<Counter>


    //获取用户聚合消息列表
    @GET("ssm-app/api/app/user/v1/userComment")
    suspend fun queryUserAggregatorInf(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("commentType") commentType: String,
    ): BaseResponse<ArrayList<MyAggregatorInformationBean>>

    //获取关注的商家列表，搜索要加searchContent
    @GET("ssm-merchants/api/merchants/follows")
    suspend fun merchantsFollowed(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchContent") searchContent: String,
    ): BaseResponse<ArrayList<MerchantListBean>>


    //查询用户点赞总数与已点赞视频数
    @GET("ssm-app/api/app/post/query/queryUserPostFlowCount")
    suspend fun queryUserPostFlowCount(
        @Query("userId") id: String
    ): BaseResponse<QueryUserPostFlowCountResponse>


    //点赞
    @GET("ssm-app/api/app/postOperate/like")
    suspend fun getPostLike(@Query("postId") postId: String,@Query("likeIf") likeIf: Int): BaseResponse<String>

    /**
     * Sends one Int userId to the merchants checkIsEntry path and receives a Boolean payload
     * through the usual wrapper. It is a separate call from getShopWindowState, which sends no
     * user id and returns a ShopWindowStateBean from another merchants path. The two answers come
     * from different requests, and nothing in this interface keeps them in step. userId is an Int
     * here, while queryUserCounter and queryUserPostFlowCount send user ids as Strings, so callers
     * holding one form must convert.
     */
    @GET("ssm-merchants/api/merchants/checkIsEntry")
    suspend fun checkIsEntry(
        @Query("userId") userId: Int
    ): BaseResponse<Boolean>

    //我参与的活动
    @GET("ssm-app/api/app/user/joinedInvites")
    suspend fun myJoinedInvites(@Query("pageNum") pageNum: Int): BaseResponse<MyJoinBeanResponse>


    //订单记录
    @GET("ssm-app/api/app/user/order")
    suspend fun myOrder(@Query("pageNum") pageNum: Int,
                        @Query("pageSize") pageSize: Int,
                        @Query("status") status: String?): BaseResponse<OrderInfoResponse>
}
