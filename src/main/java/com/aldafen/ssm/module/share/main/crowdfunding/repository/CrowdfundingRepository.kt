/*
 * Wraps crowdfunding-related ShareService endpoints in suspend functions that return Flows built
 * by BaseRepository's request builder. Each method makes one mApi call, passes the response code
 * and message to responseCodeExceptionHandler, and emits the response data into the flow. The
 * methods differ in where emit sits. Most emit after the handler returns, while getUserWallet,
 * payCoin and getRankList emit only from inside the handler's block. getUserWallet and getRankList
 * also skip null data. The only shared state is the injected mApi.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.repository

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.WalletBeanResponse
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.ToastUtil
import com.aldafen.ssm.module.share.common.api.ShareService
import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingBeanResp
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingClose
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPayCoinReq
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPublishReq
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingRanks
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingSearchReq
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingType
import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalPublishReq
import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalPublishResp
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJFeedReq
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CrowdfundingRepository @Inject constructor() : BaseRepository() {
    /**
     * Field-injected rather than passed to the constructor, so the object exists before mApi is
     * set. Calling any method before injection completes throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: ShareService

    /**
     * The success toast is shown from the handler's block, so it appears only when that block
     * runs. The emit below runs whenever the handler returns normally.
     */
    suspend fun publish(req: CrowdfundingPublishReq): Flow<String> = request {
        val response = mApi.publish(req)
        responseCodeExceptionHandler(response.code, response.msg) {
            ToastUtil.showShortCustomToast("发布成功! 审核通过后将发送系统消息通知~")
        }
        emit(response.data)
    }

    /**
     * Same flow as publish, but it calls the modify endpoint and uses its own toast text.
     */
    suspend fun modify(req: CrowdfundingPublishReq): Flow<String> = request {
        val response = mApi.modify(req)
        responseCodeExceptionHandler(response.code, response.msg) {
            ToastUtil.showShortCustomToast("修改成功! 审核通过后将发送系统消息通知~")
        }
        emit(response.data)
    }

    suspend fun getTypes(): Flow<List<ShareZBJTypeBean>> = request {
        val response = mApi.getTypes()
        // The empty block means nothing runs on the success path, so the handler matters here only
        // for how it treats the code and message.
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    suspend fun getCrowdfundingType(): Flow<List<CrowdfundingType>> = request {
        val response = mApi.getCrowdfundingType()
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    suspend fun getListByCondition(req: CrowdfundingSearchReq): Flow<CrowdfundingBeanResp> = request {
        // The request object is unpacked into positional query arguments. Their order must match
        // ShareService.getListByCondition's parameters, or values go to the wrong fields.
        val response = mApi.getListByCondition(req.pageNum,req.pageSize,req.newOrHot,req.type,req.searchKeyword)
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    suspend fun getCrowdfundingDetails(shareId: String): Flow<CrowdfundingFeedBean> = request {
        // Adds the stored current user id and a fixed 0 to the shareId. The caller supplies only
        // the shareId.
        val response = mApi.getCrowdfundingDetails(shareId, SpManager.userId(),0)
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    public suspend fun getUserWallet(): Flow<WalletBeanResponse> {
        return request {
            val res = mApi.userWallet()
            // Emitting inside the block ties the flow's only value to that block running. If the
            // block does not run, the flow completes without emitting.
            responseCodeExceptionHandler(res.code, res.msg) {
                // A null wallet payload is dropped silently, with no emission and no error from
                // this code.
                res.data?.let {
                    emit(it)
                }
            }
        }
    }

    suspend fun payCoin(req: CrowdfundingPayCoinReq): Flow<String> = request {
        val response = mApi.payCoin(req)
        // Unlike apply or del, the payment result is emitted only from within the handler's block.
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun getApplyCurrentAmount(shareId: String): Flow<String> = request {
        val response = mApi.getApplyCurrentAmount(shareId)
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    suspend fun apply(req: WithdrawalPublishReq): Flow<String> = request {
        val response = mApi.apply(req)
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    suspend fun getHomeDataCrowdfunding(req: ZBJFeedReq): Flow<CrowdfundingBeanResp> = request {
        val resp =
            mApi.getHomeDataCrowdfunding(req.pageNum, req.pageSize, req.userId)
        responseCodeExceptionHandler(resp.code, resp.msg) {}
        emit(resp.data)
    }

    suspend fun getRankList(shareId:String): Flow<List<CrowdfundingRanks>> {
        return request {
            val response = mApi.getRankList(shareId)
            // Mirrors getUserWallet: the rank list is emitted only from inside the handler's
            // block, and only when it is non-null.
            responseCodeExceptionHandler(response.code, response.msg) {
                response.data?.let {
                    emit(it)
                }
            }
        }
    }

    suspend fun getApplyDetaiById(targetId: String): Flow<List<WithdrawalPublishResp>> = request {
        val response = mApi.getApplyDetaiById(targetId)
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    suspend fun del(shareId: String): Flow<String> = request {
        // The bare shareId is wrapped in a CrowdfundingClose body before it is sent to the del
        // endpoint.
        val response = mApi.del(CrowdfundingClose(shareId))
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    suspend fun friends(pageNum:Int): Flow<FanListBean> {
        return request {
            val response = mApi.friends(pageNum)
            // The handler block is empty, so the emit below decides what this flow produces.
            responseCodeExceptionHandler(response.code, response.msg) {
            }
            emit(response.data)
        }
    }
}
