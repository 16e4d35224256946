/*
 * Wraps the share endpoints of ShareService as flows for callers. Every method follows the same
 * three steps inside BaseRepository's request builder: call the injected service, pass the
 * response's code and message to responseCodeExceptionHandler, then emit the response's data
 * field. No state is kept between calls apart from the injected service, which must be set by
 * injection before any method runs. Request objects and ids are passed through unchanged, except
 * where a method unpacks or wraps them to fit the service signature.
 */
package com.aldafen.ssm.module.share.main.zbj.repository

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.share.common.api.ShareService
import com.aldafen.ssm.module.share.common.bean.ShareRepostReq
import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingClose
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingRecordReq
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingType
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJDeleteReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJFeedReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJFeedResp
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJSelectWorkReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

import kotlinx.coroutines.flow.Flow

import javax.inject.Inject

class ZBJRepository @Inject constructor(): BaseRepository() {

    /**
     * Field-injected after construction rather than through the empty constructor, and declared
     * lateinit, so calling any method before injection completes throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: ShareService

    /**
     * The emit comes after the code check, so data is only emitted once
     * responseCodeExceptionHandler has returned for this response.
     */
    suspend fun getTypes() : Flow<List<ShareZBJTypeBean>> = request {
        val result = mApi.getTypes()
        // The failure handler is a no-op here, so this repository adds no handling of its own for a failing
        // code.
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    suspend fun createShareInfo(req: ZBJPublishReq) : Flow<String> = request {
        val result = mApi.createShareInfo(req)
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    suspend fun modifyShareInfo(req: ZBJPublishReq): Flow<ShareFeedBean> = request {
        val result = mApi.modifyShareInfo(req)
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    /**
     * Spreads the request object into five separate arguments in this order: page number, page
     * size, share type id, user id, public-benefit flag. Reordering fields on either side would
     * silently send values into the wrong parameters.
     */
    suspend fun getHomeData(req: ZBJFeedReq) : Flow<ZBJFeedResp> = request {
        val result = mApi.getHomeData(req.pageNum,req.pageSize,req.shareTypeId,req.userId,req.isPublicBenefit)
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    suspend fun getShareInfoDetail(shareInfoId: String): Flow<ShareFeedBean> = request {
        val result = mApi.getShareInfoDetail(shareInfoId)
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    suspend fun createShareInfoWork(req: ZBJPublishReq): Flow<String> = request {
        val result = mApi.createShareInfoWork(req)
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    suspend fun deleteShareInfo(req: ZBJDeleteReq): Flow<String> = request {
        val result = mApi.deleteShareInfo(req)
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    /**
     * Wraps the bare share id in a CrowdfundingClose body, so callers pass only the id string.
     */
    suspend fun del(shareId: String): Flow<String> = request {
        val result = mApi.del(CrowdfundingClose(shareId))
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    /**
     * Passes the three ints straight through; no range check on limit or the flags is done here.
     */
    suspend fun getByType(rankType: Int, limit: Int, beBenefit: Int): Flow<List<ZBJShareInfoWorkBean>>  = request {
        val result = mApi.getByType(rankType,limit,beBenefit)
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    /**
     * Has no declared return type, so the element type of the returned flow is inferred from the
     * service result's data.
     */
    suspend fun createCrowdfundingRecord(req: CrowdfundingRecordReq) = request {
        val result = mApi.createCrowdfundingRecord(req)
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    /**
     * The boolean is forwarded unchanged; this method does not branch on it itself.
     */
    suspend fun getFollowUsers(id: Int, cancel: Boolean): Flow<String> = request {
        val result = mApi.getFollowUsers(id,cancel)
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    suspend fun repostShare(req: ShareRepostReq): Flow<String> = request {
        val result = mApi.repostShare(req)
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    suspend fun selectWork(req: ZBJSelectWorkReq): Flow<String> = request {
        val result = mApi.selectWork(req)
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    suspend fun getCrowdfundingType() : Flow<List<CrowdfundingType>> = request {
        val result = mApi.getCrowdfundingType()
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    /**
     * Takes only a page number, unlike getHomeData, which also passes a page size.
     */
    suspend fun friends(pageNum: Int): Flow<FanListBean> = request {
        val result = mApi.friends(pageNum)
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

    /**
     * Argument order matters here: follower id first, then followed id, matching the service call;
     * swapping them would query the reverse relation without any error.
     */
    suspend fun followStatus(followerUserId: Int, followedUserId: Int): Flow<String> = request {
        val result = mApi.followStatus(followerUserId,followedUserId)
        responseCodeExceptionHandler(result.code,result.msg,requestType = { })
        emit(result.data)
    }

}
