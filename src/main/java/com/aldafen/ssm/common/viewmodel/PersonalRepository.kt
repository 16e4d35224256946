/*
 * Exposes the theme-style calls of the injected PersonalApiService as Flows, each wrapped in the
 * inherited requestV2 helper; mApi is field-injected, so it must be set before either method is
 * called.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.LatestThemeStyleResponse
import com.aldafen.ssm.common.bean.ThemeStyleRequest

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class PersonalRepository @Inject constructor() : HttpBaseRepository() {

    @Inject
    lateinit var mApi: PersonalApiService

    /**
     * 换肤
     */
    fun updateThemeStyle(themeStyle: String): Flow<Any> {
        return requestV2 {
            mApi.updateThemeStyle(ThemeStyleRequest(themeStyle))
        }
    }

    /**
     * 查询用户主题风格
     */
    fun queryThemeStyle(): Flow<LatestThemeStyleResponse> {
        return requestV2 {
            mApi.queryThemeStyle()
        }
    }

}
