/*
 * Wraps three ShareService calls (service fee, payment, payment query) as Flows built by the base
 * class's request helper. Each fetches a response, passes its code and msg to
 * responseCodeExceptionHandler, then emits only the data field.
 */
package com.aldafen.ssm.module.share.main.pay.repository

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.share.common.api.ShareService
import com.aldafen.ssm.module.share.main.pay.bean.SharePayReq
import com.aldafen.ssm.module.share.main.pay.bean.SharePayResp

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class SharePayViewRepository @Inject constructor() : BaseRepository() {

    /**
     * Set by field injection, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: ShareService

    suspend fun getServiceFee(shareInfoId: String?): Flow<String?> =
            request {
                mApi.getServiceFee(shareInfoId).apply {
                    // Runs before emit because apply finishes before also; the empty block adds no
                    // extra handling.
                    responseCodeExceptionHandler(code, msg) {}
                }.also {
                    emit(it.data)
                }
            }

    suspend fun pay(req: SharePayReq?): Flow<SharePayResp?> =
            request {
                mApi.pay(req).apply {
                    responseCodeExceptionHandler(code, msg) {}
                }.also {
                    emit(it.data)
                }
            }

    suspend fun queryPay(paymentId: String?): Flow<String?> =
            request {
                mApi.queryPay(paymentId).apply {
                    responseCodeExceptionHandler(code, msg) {}
                }.also {
                    // The emitted value is the raw data field, so it can be null.
                    emit(it.data)
                }
            }
}
