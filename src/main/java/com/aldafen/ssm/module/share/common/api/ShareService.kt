/*
 * Declares the share module's HTTP calls for Retrofit to implement. Each method is a suspend
 * function, so a call runs the request and resumes with the decoded body, or throws when the
 * request fails. Paths starting with ssm-share reach share and crowdfunding endpoints, and ssm-app
 * paths reach user wallet and follow endpoints; all are resolved against the base URL of the
 * Retrofit that DIShareServiceModule is given. A nullable @Query argument passed as null is left
 * out of the URL, so one method serves both filtered and unfiltered lists. Every reply except
 * getHomeData's is wrapped in BaseResponse; getHomeData uses BaseResponseNullable.
 */
package com.aldafen.ssm.module.share.common.api

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.WalletBeanResponse
import com.aldafen.ssm.module.share.common.bean.ProjectDeleteReqBean
import com.aldafen.ssm.module.share.common.bean.ShareRepostReq
import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.main.Interact.bead.InteractResp
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingBeanResp
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingClose
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPayCoinReq
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPublishReq
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingRanks
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingRecordReq
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingType
import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalPublishReq
import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalPublishResp
import com.aldafen.ssm.module.share.main.pay.bean.SharePayReq
import com.aldafen.ssm.module.share.main.pay.bean.SharePayResp
import com.aldafen.ssm.module.share.main.zbj.bean.ShareAMixedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJDeleteReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJFeedResp
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJSelectWorkReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJWorkResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paged list calls take pageNum and pageSize as non-null Ints that are always sent, while filters
 * such as shareTypeId, isPublicBenefit and searchContent are nullable and optional.
 * createShareInfo, createShareInfoWork and modifyShareInfo post the same ZBJPublishReq body, so
 * only the path decides the action. modifyShareInfo answers with a ShareFeedBean, the same type
 * that getShareInfoDetail returns.
 */
interface ShareService {

    /**
     * 获取分类
     */
    @GET("ssm-share/api/share/getTypes")
    suspend fun getTypes(): BaseResponse<List<ShareZBJTypeBean>>

    /**
     * 发起工作
     */
    @POST("ssm-share/api/share/createShareInfo")
    suspend fun createShareInfo(@Body req: ZBJPublishReq): BaseResponse<String>

    /**
     * 发布工作
     */
    @POST("ssm-share/api/share/createShareInfoWork")
    suspend fun createShareInfoWork(@Body req: ZBJPublishReq): BaseResponse<String>

    /**
     * 修改工作
     */
    @POST("ssm-share/api/share/modifyShareInfo")
    suspend fun modifyShareInfo(@Body req: ZBJPublishReq): BaseResponse<ShareFeedBean>

    /**
     * 通过home数据
     */
    @GET("ssm-share/api/share/homeData")
    suspend fun getHomeData(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("shareTypeId") shareTypeId: Int?,
        @Query("userId") userId: Int?,
        @Query("isPublicBenefit") isPublicBenefit: Int?,
    ): BaseResponseNullable<ZBJFeedResp>

    /**
     * 通过home数据
     */
    @GET("ssm-share/api/share/b/getHomeData")
    suspend fun getHomeDataCrowdfunding(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: Int?,
    ): BaseResponse<CrowdfundingBeanResp>


    /**
     * 通过zbj 的工作
     */
    @GET("ssm-share/api/share/getWorksByUserId")
    suspend fun getWorksByUserId(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: Int?,
        @Query("searchContent") searchContent: String?
    ): BaseResponse<ZBJWorkResp>

    /**
     * 通过userId
     */
    @GET("ssm-share/api/share/getShareByUserId")
    suspend fun getShareByUserId(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: Int?,
        @Query("shareInfoStatus") shareInfoStatus: Int?,
        @Query("searchContent") searchContent: String?
    ): BaseResponse<ZBJFeedResp>

    /**
     * queryHistoryProject and queryHistoryProject2 hit the same browsing path with the same
     * queries and differ only in how the reply is parsed: InteractResp here, CrowdfundingBeanResp
     * in the second. Which method fits therefore depends on what the server returns for the
     * targetType sent. Here userId and targetType are non-null and always sent, unlike the
     * nullable userId of most other paged calls.
     */
    @GET("ssm-share/api/share/browsing/getBrowsing")
    suspend fun queryHistoryProject(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchContent") searchContent: String?,
        @Query("userId") userId: Int,
        @Query("targetType") targetType: Int,
    ): BaseResponse<InteractResp>

    /**
     * Example: pageNum 1, pageSize 20, searchContent null, userId 7 and targetType 2 give
     * ssm-share/api/share/browsing/getBrowsing?pageNum=1&pageSize=20&userId=7&targetType=2, with
     * searchContent left out. deleteHistoryProject below posts a ProjectDeleteReqBean to
     * browsing/clear. getMyBehaviorInfoList also decodes to InteractResp, and all of its queries
     * are non-null.
     */
    @GET("ssm-share/api/share/browsing/getBrowsing")
    suspend fun queryHistoryProject2(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchContent") searchContent: String?,
        @Query("userId") userId: Int,
        @Query("targetType") targetType: Int,
    ): BaseResponse<CrowdfundingBeanResp>

    /**
     * 删除 浏览
     */
    @POST("ssm-share/api/share/browsing/clear")
    suspend fun deleteHistoryProject(@Body req: ProjectDeleteReqBean): BaseResponse<Any>

    /**
     * 通过userId ShareA AB混合
     */
    @GET("ssm-share/api/share/getShareAMixturesByUserId")
    suspend fun getShareAMixturesByUserId(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: Int?,
        @Query("searchContent") searchContent: String?
    ): BaseResponse<List<ShareAMixedBean>>

    /**
     * 获取详情
     */
    @GET("ssm-share/api/share/getShareInfoDetail")
    suspend fun getShareInfoDetail(@Query("shareInfoId") shareInfoId: String): BaseResponse<ShareFeedBean>

    /**
     * 按类型获取作品排行
     */
    @GET("ssm-share/api/share/work/rank/getByType")
    suspend fun getByType(
        @Query("rankType") rankType: Int,

        @Query("limit") limit: Int,

        @Query("beBenefit") beBenefit: Int,
    ): BaseResponse<List<ZBJShareInfoWorkBean>>


    /**
     * 通过userId
     */
    @GET("ssm-share/api/share/getMyBehaviorInfoList")
    suspend fun getMyBehaviorInfoList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("targetType") targetType: Int,
        @Query("behaviorType") behaviorType: Int,
        @Query("userId") userId: Int
    ): BaseResponse<InteractResp>

    /**
     * 选稿
     */
    @POST("ssm-share/api/share/selectWork")
    suspend fun selectWork(@Body req: ZBJSelectWorkReq): BaseResponse<String>

    /**
     * followStatus, getFollowUsers and friends go to the ssm-app user endpoints instead of
     * ssm-share. Both ids here are required Ints, and the status comes back as a plain String
     * inside BaseResponse, so reading it is left to the caller.
     */
    @GET("ssm-app/api/app/user/followStatus")
    suspend fun followStatus(
        @Query("followerUserId") followerUserId: Int,
        @Query("followedUserId") followedUserId: Int
    ): BaseResponse<String>

    /**
     * Sends followedUserId and the cancel flag as queries on a GET. Retrofit writes the Boolean as
     * true or false, so id 42 with cancel true requests
     * ssm-app/api/app/user/follow?followedUserId=42&cancel=true. The reply is a String in
     * BaseResponse.
     */
    @GET("ssm-app/api/app/user/follow")
    suspend fun getFollowUsers(
        @Query("followedUserId") id: Int,
        @Query("cancel") cancel: Boolean
    ): BaseResponse<String>

    /**
     * Only pageNum is sent, with no pageSize, so the page length is whatever the server picks;
     * each page is decoded as a FanListBean.
     */
    @GET("ssm-app/api/app/user/friends")
    suspend fun friends(
        @Query("pageNum") pageNum: Int
    ): BaseResponse<FanListBean>


    /**
     * shareInfoId is the only query and is nullable, so passing null sends the request with no
     * query string at all. The fee comes back as a String in BaseResponse, and any conversion to a
     * number is up to the caller.
     */
    @GET("ssm-share/api/share/getServiceFee")
    suspend fun getServiceFee(
        @Query("shareInfoId") shareInfoId: String?
    ): BaseResponse<String>


    /**
     * 删除
     */
    @POST("ssm-share/api/share/deleteShareInfo")
    suspend fun deleteShareInfo(@Body req: ZBJDeleteReq): BaseResponse<String>

    /**
     * deleteShareInfo, deleteShareInfoWork and shareClose all post a ZBJDeleteReq, so the path
     * alone picks the action. In the crowdfunding calls below, del and close post a
     * CrowdfundingClose, and publish and modify share CrowdfundingPublishReq. getMyCrowdfund sends
     * its searchContent argument under the query name searchKeyword, and getCrowdfundingDetails
     * sends showAuditRecord as an Int. queryPay drops paymentId from the query when it is null,
     * and getApplyDetaiById answers with a list of WithdrawalPublishResp.
     */
    @POST("ssm-share/api/share/deleteShareInfoWork")
    suspend fun deleteShareInfoWork(@Body req: ZBJDeleteReq): BaseResponse<String>


    /**
     * 无工作关闭
     */

    @POST("ssm-share/api/share/nowork/close")
    suspend fun shareClose(@Body req: ZBJDeleteReq): BaseResponse<String>


    /******************众筹接口******************/

    /**
     * @des  获取钱包
     */
    @GET("ssm-app/api/app/user/userWallet")
    suspend fun userWallet(): BaseResponse<WalletBeanResponse>

    /**
     * @des  获取众筹类型
     */
    @GET("ssm-share/api/share/b/getType")
    suspend fun getCrowdfundingType(): BaseResponse<List<CrowdfundingType>>

    /**
     * @des  发布众筹
     */
    @POST("ssm-share/api/share/b/publish")
    suspend fun publish(@Body req: CrowdfundingPublishReq): BaseResponse<String>


    /**
     * @des  修改众筹
     */
    @POST("ssm-share/api/share/b/modify")
    suspend fun modify(@Body req: CrowdfundingPublishReq): BaseResponse<String>


    /**
     * @des  删除众筹
     */
    @POST("ssm-share/api/share/b/del")
    suspend fun del(@Body req: CrowdfundingClose): BaseResponse<String>

    /**
     * @des  发起停止众筹
     */
    @POST("ssm-share/api/share/b/close")
    suspend fun close(@Body req: CrowdfundingClose): BaseResponse<String>

    /**
     * @des  创建阶段共筹记录
     */
    @POST("ssm-share/api/share/b/record")
    suspend fun createCrowdfundingRecord(@Body req: CrowdfundingRecordReq): BaseResponse<String>

    /**
     * @des  获取众筹详情
     */
    @GET("ssm-share/api/share/b/getDetail")
    suspend fun getCrowdfundingDetails(
        @Query("shareId") shareId: String,
        @Query("userId") userId: Int,
        @Query("showAuditRecord") showAuditRecord: Int
    ): BaseResponse<CrowdfundingFeedBean>


    /**
     * @des  获取用户自己发起的众筹分页
     */
    @GET("ssm-share/api/share/b/getMy")
    suspend fun getMyCrowdfund(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: Int?,
        @Query("searchKeyword") searchContent: String?
    ): BaseResponse<CrowdfundingBeanResp>

    /**
     * @des  条件查询众筹
     */
    @GET("ssm-share/api/share/b/getListByCondition")
    suspend fun getListByCondition(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("newOrHot") newOrHot: Int?,
        @Query("type") type: Int?,
        @Query("searchKeyword") searchKeyword: String?
    ): BaseResponse<CrowdfundingBeanResp>

    /**
     * @des  获取排行榜
     */
    @GET("ssm-share/api/share/b/getRankList")
    suspend fun getRankList(@Query("shareId") shareId: String): BaseResponse<List<CrowdfundingRanks>>

    /**
     * @des  众筹投币
     */
    @POST("ssm-share/api/share/b/payCoin")
    suspend fun payCoin(@Body req: CrowdfundingPayCoinReq): BaseResponse<String>

    /**
     * @des  支付
     */
    @POST("ssm-share/api/share/pay")
    suspend fun pay(@Body req: SharePayReq?): BaseResponse<SharePayResp>

    /**
     * 查询支付状态
     */
    @GET("ssm-share/api/share/queryPay")
    suspend fun queryPay(@Query("paymentId") paymentId: String?): BaseResponse<String>

    /**
     * @des  申请提现
     */
    @POST("ssm-share/api/share/apply")
    suspend fun apply(@Body req: WithdrawalPublishReq): BaseResponse<String>

    /**
     * @des  获取提现申请详情
     */
    @GET("ssm-share/api/share/getApplyDetaiById")
    suspend fun getApplyDetaiById(@Query("targetId") targetId: String): BaseResponse<List<WithdrawalPublishResp>>

    /**
     * @des  获取用户正在申请中的金额
     */
    @GET("ssm-share/api/share/getApplyCurrentAmount")
    suspend fun getApplyCurrentAmount(@Query("shareId") shareId: String): BaseResponse<String>


    /**
     * 转发
     */
    @POST("ssm-share/api/share/repost/share")
    suspend fun repostShare(@Body req: ShareRepostReq): BaseResponse<String>
}
