package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.ugsc.UgscApiService
import com.aldafen.ssm.module.ugsc.net.bean.video.CopyrightHistoryReqBean
import com.aldafen.ssm.module.ugsc.net.bean.video.DanmuSendReqBean
import javax.inject.Inject

class UgscRepository @Inject constructor() : BaseRepository() {

    /**
     * This is filled by field injection after construction; reading it earlier throws.
     */
    @Inject
    lateinit var mApi: UgscApiService

    suspend fun favoritePost(
        pageNum: Int,
        pageSize: Int,
        userId: String?,
        layoutIf: Boolean
    ) =
        request {
            val resp = mApi.favoritePost(
                pageNum = pageNum,
                pageSize = pageSize,
                userId,
                layoutIf = layoutIf,
            )

            responseCodeExceptionHandler(
                code = resp.code,
                msg = resp.msg,
            ) {
            }

            // The data is emitted whatever code came back, so collectors may get null or partial
            // data on a failed response.
            emit(resp.data)
        }

    suspend fun danmuData(postId: Int) = request {
        val resp = mApi.danmuData(postId = postId)

        responseCodeExceptionHandler(
            code = resp.code,
            msg = resp.msg,
        ) {
        }

        emit(resp.data)
    }

    suspend fun sendDanmu(sendDanmuReq: DanmuSendReqBean) = request {
        val resp = mApi.sendDanmu(sendDanmuReq = sendDanmuReq)

        responseCodeExceptionHandler(
            code = resp.code,
            msg = resp.msg,
        ) {
        }

        // Unlike the other calls here, this one emits only on the success code, so a failed send
        // leaves the flow with no value.
        if (resp.code == ResponseCodeEnum.SUCCESS.code) emit(resp.data)
    }

    suspend fun copyrightHistory(reqBean: CopyrightHistoryReqBean) = request {
        val resp = mApi.copyrightHistory(reqBean = reqBean)

        responseCodeExceptionHandler(
            code = resp.code,
            msg = resp.msg,
        ) {
        }

        emit(resp.data)
    }

    suspend fun getVideoExtraContent(postId: Int) = request {
        val resp = mApi.getVideoExtraContent(postId = postId)

        responseCodeExceptionHandler(
            code = resp.code,
            msg = resp.msg,
        ) {
        }

        emit(resp.data)
    }
}
