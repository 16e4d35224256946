package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.IncomeExpendBean
import com.aldafen.ssm.common.bean.IncomeExpendResponse
import com.aldafen.ssm.common.bean.IncomeInfo
import com.aldafen.ssm.common.bean.IncomeInfoRequest
import com.aldafen.ssm.common.bean.OrderInfoResponse
import com.aldafen.ssm.common.bean.RewardAddressRequest
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.my.net.MyApiService
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MyRepository @Inject constructor() : BaseRepository() {

    /**
     * Filled by field injection after construction. Because it is lateinit, any call that reads it
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: MyApiService

    /**
     * 设置打赏地址
     */
    suspend fun setAddress(params: RewardAddressRequest): Flow<String> = request {
        // The response's code and msg go to responseCodeExceptionHandler. data is emitted only
        // from inside its block, so data reaches the flow only when the handler runs that block.
        mApi.setAddress(params).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * 我的订单
     */
    suspend fun myOrder(pageNum: Int, pageSize: Int,status:String): Flow<OrderInfoResponse> = request {
        mApi.myOrder(pageNum,pageSize,status).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * 获取收入解析
     */
    suspend fun incomeExpend(): Flow<IncomeExpendResponse> = request {
        mApi.incomeExpend().apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * 获取收入解析
     */
    suspend fun incomeExpendV1(): Flow<ArrayList<IncomeExpendBean>> = request {
        mApi.incomeExpendV1().apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * 邀请收益
     */
    suspend fun inviteIncome(pageNum: Int,dateStr: String): Flow<IncomeInfoRequest> = request {
        // Page size is fixed at 10, so callers choose only the page number.
        mApi.inviteIncome(pageNum,10,dateStr).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * 文化收益
     */
    suspend fun cultureIncome(pageNum: Int,dateStr: String): Flow<IncomeInfoRequest> = request {
        // Uses the same fixed page size of 10 as inviteIncome.
        mApi.cultureIncome(pageNum,10,dateStr).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     *  收支明细
     */
    suspend fun incomeExpendDetail(pageNum: Int,pageSize: Int,dateStr: String,type: String): Flow<ArrayList<IncomeInfo>> = request {
        // pageSize is passed through as given, unlike inviteIncome and cultureIncome.
        mApi.incomeExpendDetail(pageNum,pageSize,dateStr,type).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

}
