package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.AnswerListResp
import com.aldafen.ssm.module.goods.net.bean.AskQuestionReq
import com.aldafen.ssm.module.goods.net.bean.CheckBeforeAnswerResp
import com.aldafen.ssm.module.goods.net.bean.CheckBeforeRedirectToAnswerResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAnswer
import com.aldafen.ssm.module.goods.net.bean.GoodsQuestion
import com.aldafen.ssm.module.goods.net.bean.GoodsReviewUiModel
import com.aldafen.ssm.module.goods.net.bean.QuestionListResp
import com.aldafen.ssm.module.goods.net.bean.SimpleGoodsInfo
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository

/**
 * Each query shows the server message as a black toast on ApiResult.Error and returns null (or a
 * failure value). Callers therefore don't toast again.
 */
class GoodsViewModel : BaseViewModel() {

    private val mRepository: GoodsRepository = GoodsRepository()

    suspend fun queryGoodsReviewList(
        goodsId: Int,
        tabType: Int,
        pageNum: Int,
        pageSize: Int
    ): List<GoodsReviewUiModel>? {
        // Null data becomes an empty list, so a null return only ever means an error and an empty
        // page stays distinct from a failure.
        return when (val result = mRepository.queryGoodsReviewList(goodsId, tabType, pageNum, pageSize)) {
            is ApiResult.Success -> (result.data ?: emptyList()).map { GoodsReviewUiModel(it) }
            is ApiResult.Error -> {
                toastBlack(result.msg)
                null
            }
        }
    }

    suspend fun queryQuestionList(
        goodsId: Int,
        pageNum: Int,
        pageSize: Int,
        questionId: Long? = null
    ): QuestionListResp? {
        return when (val result = mRepository.queryQuestionList(goodsId, pageNum, pageSize, questionId)) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                toastBlack(result.msg)
                null
            }
        }
    }

    suspend fun queryMyQuestionList(minId: Long, limitSize: Int): List<GoodsQuestion>? {
        return when (val result = mRepository.queryMyQuestionList(minId, limitSize)) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                toastBlack(result.msg)
                null
            }
        }
    }

    suspend fun queryMyAnswerList(minId: Long, limitSize: Int): List<GoodsAnswer>? {
        return when (val result = mRepository.queryMyAnswerList(minId, limitSize)) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                toastBlack(result.msg)
                null
            }
        }
    }

    suspend fun queryAnswerList(
        questionId: Long,
        answerId: Long,
        pageNum: Int,
        pageSize: Int
    ): AnswerListResp? {
        return when (val result = mRepository.queryAnswerList(questionId, answerId, pageNum, pageSize)) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                toastBlack(result.msg)
                null
            }
        }
    }

    /**
     * The Triple holds whether the request succeeded, whether showAnswerInput is true (null counts
     * as false), and the error message, which is empty on success. On failure both flags are
     * false.
     */
    suspend fun checkBeforeRedirectToAnswer(questionId: Long, showErrorToast: Boolean = true): Triple<Boolean, Boolean, String> {
        return when (val result = mRepository.checkBeforeRedirectToAnswer(questionId)) {
            is ApiResult.Success -> Triple(true, result.data.showAnswerInput == true, "")
            is ApiResult.Error -> {
                // Callers that pass false handle the message themselves from the third element.
                if (showErrorToast) {
                    toastBlack(result.msg)
                }
                Triple(false, false, result.msg)
            }
        }
    }

    suspend fun checkBeforeAnswer(
        questionId: Long,
        showErrorToast: Boolean = true
    ): CheckBeforeAnswerResp? {
        return when (val result = mRepository.checkBeforeAnswer(questionId)) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                // The toast can be suppressed, but null is still returned on error either way.
                if (showErrorToast) {
                    toastBlack(result.msg)
                }
                null
            }
        }
    }

    suspend fun querySimpleGoods(goodsId: Int): SimpleGoodsInfo? {
        return when (val result = mRepository.querySimpleGoods(goodsId)) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                toastBlack(result.msg)
                null
            }
        }
    }

    /**
     * Returns 0 on failure after the toast, so callers must treat 0 as "not created" rather than a
     * real result.
     */
    suspend fun askQuestion(params: AskQuestionReq): Long {
        return when (val result = mRepository.askQuestion(params)) {
            is ApiResult.Success -> result.data.toLong()
            is ApiResult.Error -> {
                toastBlack(result.msg)
                0
            }
        }
    }

}
