/*
 * Declares Retrofit suspend endpoints returning BaseResponse wrappers: one fetches the oss SDK
 * configuration with no parameters, the other fetches one page of friends by page number.
 */
package com.aldafen.ssm.common.api

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

import retrofit2.http.GET
import retrofit2.http.Query

interface CommonApi {

    @GET("ssm-app/api/cpt/oss/getSdkConfig")
    suspend fun getOSSVoucher(): BaseResponse<UGSCOSSConfigBean>

   @GET("ssm-app/api/app/user/friends")
    suspend fun friends(@Query("pageNum") pageNum: Int): BaseResponse<FanListBean>

}
