/*
 * Wraps each CriticizeService call in the base request builder, checks the response code and
 * message with responseCodeExceptionHandler, and emits the response data into the returned Flow.
 */
package com.aldafen.ssm.module.criticize.main.repository

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.criticize.common.api.CriticizeService
import com.aldafen.ssm.module.criticize.create.bean.CreateCriticizeReq
import com.aldafen.ssm.module.criticize.main.bean.CriticizeProblemCasesResp

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

//criticize Repository
class CreateCriticizeRepository @Inject constructor() : BaseRepository() {

    /**
     * Field-injected and lateinit, so injection must set it before any request method runs, or
     * access throws.
     */
    @Inject
    lateinit var mApi: CriticizeService


    /*问题分类*/
    fun problemCases() : Flow<List<CriticizeProblemCasesResp>> = request {
        val response = mApi.problemCases()
        responseCodeExceptionHandler(response.code,response.msg){
            // Data is emitted only if the handler invokes this block, whereas the methods below
            // emit after the handler returns.
            emit(response.data)
        }
    }

    /*创建吐槽*/
    suspend fun createCriticize(req: CreateCriticizeReq) = request {
        val response = mApi.createCriticize(req)
        responseCodeExceptionHandler(response.code,response.msg){}
        // Reached only when the handler call above returns normally.
        emit(response.data)
    }


    /*获取SdkVoucher*/
    suspend fun getSdkVoucher(path : String , title : String) = request {
        val response = mApi.getSdkVoucher(path,title)
        responseCodeExceptionHandler(response.code,response.msg){}
        emit(response.data)
    }


    /*获取OSSVoucher*/
    suspend fun getOSSVoucher() = request {
        val response = mApi.getOSSVoucher()
        responseCodeExceptionHandler(response.code,response.msg){}
        emit(response.data)
    }






}
