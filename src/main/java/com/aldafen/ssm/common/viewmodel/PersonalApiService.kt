package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.BaseV2Response
import com.aldafen.ssm.common.bean.LatestThemeStyleResponse
import com.aldafen.ssm.common.bean.ThemeStyleRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 作用: 个人中心相关接口 Service (外观 / 主题风格)
 */
interface PersonalApiService {

    /**
     * 作用: 查询用户的主题风格
     */
    @GET("ssm-app/api/app/open/user/theme-style")
    suspend fun queryThemeStyle(): BaseV2Response<LatestThemeStyleResponse>

    /**
     * 作用: 更新用户主题风格
     */
    @POST("ssm-app/api/app/open/user/theme-style")
    suspend fun updateThemeStyle(@Body body: ThemeStyleRequest): BaseV2Response<Any>
}
