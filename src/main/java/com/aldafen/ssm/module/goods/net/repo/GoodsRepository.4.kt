package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.ApiResponse
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.goods.net.GoodsApiService
import com.aldafen.ssm.module.goods.net.bean.AnswerListResp
import com.aldafen.ssm.module.goods.net.bean.AnswerQuestionReq
import com.aldafen.ssm.module.goods.net.bean.AskQuestionReq
import com.aldafen.ssm.module.goods.net.bean.CheckBeforeAnswerResp
import com.aldafen.ssm.module.goods.net.bean.CheckBeforeRedirectToAnswerResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAnswer
import com.aldafen.ssm.module.goods.net.bean.GoodsQuestion
import com.aldafen.ssm.module.goods.net.bean.SimpleGoodsInfo

import javax.inject.Inject
import javax.inject.Singleton

/**
 * description: 卖货相关api服务代理仓库
 */
@Singleton
class GoodsRepository @Inject constructor() : HttpBaseRepository() {

    /**
     * This is injected after construction. Calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: GoodsApiService

    /**
     * 查询我的问题列表
     */
    suspend fun queryMyQuestionList(
        minId: Long,
        limitSize: Int,
    ): ApiResult<List<GoodsQuestion>> = safeApiCall {
        mApi.queryMyQuestionList(minId = minId, limitSize = limitSize)
    }

    /**
     * 查询我的回答列表
     */
    suspend fun queryMyAnswerList(
        minId: Long,
        limitSize: Int
    ): ApiResult<List<GoodsAnswer>> = safeApiCall {
        mApi.queryMyAnswerList(minId = minId, limitSize = limitSize)
    }

    /**
     * 查询问题&回答列表
     *
     * @param questionId 问题id
     * @param answerId 回答id
     */
    suspend fun queryAnswerList(
        questionId: Long,
        answerId: Long,
        pageNum: Int,
        pageSize: Int,
    ): ApiResult<AnswerListResp> = safeApiCall {
        // Named arguments keep each id and paging value bound to the right parameter, even though
        // the order differs from this method's signature.
        mApi.queryAnswerList(
            pageNum = pageNum,
            pageSize = pageSize,
            questionId = questionId,
            answerId = answerId
        )
    }

    /**
     * 检查在回答前
     */
    suspend fun checkBeforeAnswer(questionId: Long): ApiResult<CheckBeforeAnswerResp> =
        safeApiCall {
            mApi.checkBeforeAnswer(questionId)
        }


    /**
     * 回答问题时判断是否需要跳转到专门的回答页
     */
    suspend fun checkBeforeRedirectToAnswer(questionId: Long): ApiResult<CheckBeforeRedirectToAnswerResp> {
        // This request runs outside safeApiCall so that its code and data can be checked first.
        val process = mApi.checkBeforeRedirectToAnswer(questionId)
        // A success code (either SUCCESS or SUCCESS_NEW) with null data is answered locally as
        // needRedirect = false, so a successful call always yields a usable value. A non-success
        // code falls through to the normal wrapping below.
        if ((process.code == ResponseCodeEnum.SUCCESS.code || process.code == ResponseCodeEnum.SUCCESS_NEW.code)
            && process.data == null
        ) {
            //成功但data为null时视为不需要跳转
            return ApiResult.Success(CheckBeforeRedirectToAnswerResp(needRedirect = false))
        }
        // This wraps the response already fetched above, so the request is sent only once.
        return safeApiCall {
            process
        } as ApiResult<CheckBeforeRedirectToAnswerResp>
    }

    /**
     * 查询精简商品信息
     */
    suspend fun querySimpleGoods(goodsId: Int): ApiResult<SimpleGoodsInfo> =
        safeApiCall {
            mApi.querySimpleGoods(goodsId)
        }

    /**
     * 提问
     */
    suspend fun askQuestion(params: AskQuestionReq): ApiResult<Long> = safeApiCall {
        mApi.askQuestion(params)
    }

    /**
     * 回答问题
     */
    suspend fun answerQuestion(params: AnswerQuestionReq): ApiResult<Long> = safeApiCall {
        mApi.answerQuestion(params)
    }

    /**
     * 删除提问
     */
    suspend fun deleteQuestion(questionId: Long): ApiResult<Boolean> = safeApiCallBoolean {
        mApi.deleteQuestion(questionId)
    }

    /**
     * 删除回答
     */
    suspend fun deleteAnswer(answerId: Long): ApiResult<Boolean> = safeApiCallBoolean {
        mApi.deleteAnswer(answerId)
    }
}
