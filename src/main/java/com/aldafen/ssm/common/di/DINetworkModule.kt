package com.aldafen.ssm.common.di

import com.aldafen.ssm.base.constant.NetBaseUrlConstant
import com.aldafen.ssm.base.utils.DeviceConfig
import com.aldafen.ssm.base.utils.SpUtils
import com.sensorsdata.analytics.android.sdk.util.SignUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

/**
 * Clients of the app's HTTP API: the main one and one with long timeouts (uploads, slow calls).
 * The base address follows the ssm.api.host setting (NetBaseUrlConstant.host).
 */
@Module
@InstallIn(SingletonComponent::class)
class DINetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = client(15L)

    @Provides
    @Singleton
    fun provideMainRetrofit(okHttpClient: OkHttpClient): Retrofit = retrofit(okHttpClient)

    @Provides
    @Singleton
    @Named("long_timeout")
    fun provideLongTimeoutOkHttpClient(): OkHttpClient = client(60L)

    @Provides
    @Singleton
    @Named("long_timeout")
    fun provideLongTimeoutRetrofit(@Named("long_timeout") client: OkHttpClient): Retrofit = retrofit(client)

    private fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(NetBaseUrlConstant.host(NetBaseUrlConstant.MAIN_URL_RELEASE))
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build()

    private fun client(timeoutSeconds: Long): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(headerInterceptor)
        .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .build()

    /** The app's request headers; the token only while logged in. */
    private val headerInterceptor = Interceptor { chain ->
        val nonce = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis().toString()
        val token = if (!SpUtils.getBoolean("LOGIN_STATUS", true)) SpUtils.getString("TOKEN", "") ?: "" else ""
        chain.proceed(
            chain.request().newBuilder()
                .addHeader("app_version", SpUtils.getString("APP_VERSION", "") ?: "")
                .addHeader("ssm_channel", DeviceConfig.ssm_channel)
                .addHeader("device_model", DeviceConfig.model)
                .addHeader("deviceId", SpUtils.getString("OAID", "") ?: "")
                .addHeader("nonce", nonce)
                .addHeader("timestamp", timestamp)
                .addHeader("sign", SignUtil.getSign(nonce, timestamp))
                .addHeader("token", token)
                .build()
        )
    }
}
