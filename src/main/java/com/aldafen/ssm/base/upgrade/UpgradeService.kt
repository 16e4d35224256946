/*
 * Declares a Retrofit endpoint that GETs the latest app version, sending app version, type and
 * channel as query parameters and returning a wrapped upgrade-info Flowable.
 */
package com.aldafen.ssm.base.upgrade

import com.aldafen.ssm.base.network.BaseEntity
import com.aldafen.ssm.base.utils.bean.AppUpgradeInfo

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

interface UpgradeService {
    @GET("ssm-app/api/app/appVersion/getLatestVersion")
    fun fetchUpgradeInfo(
        @Query("appVersion") appVersion: String,
        @Query("appType") appType: String,
        @Query("ssmChannel") ssmChannel: String
    ): Flowable<BaseEntity<AppUpgradeInfo>>
}
