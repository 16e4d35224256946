/*
 * Builds one shared Retrofit client whose OkHttp stack stamps every request with device and
 * signing headers, then passes it through ParamsInterceptor, then refuses to proceed without a
 * connection. getInstance returns the single instance, and create turns a Retrofit service
 * interface into an implementation bound to that client. Responses go through the RxJava2 call
 * adapter and the Gson converter.
 */
package com.aldafen.ssm.base.network

import android.content.Context
import android.net.ConnectivityManager

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.constant.NetBaseUrlConstant
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.DeviceConfig
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.sensorsdata.analytics.android.sdk.util.SignUtil

import io.reactivex.plugins.RxJavaPlugins

import java.util.UUID
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The private constructor leaves getInstance as the only way to obtain an instance.
 */
class NetServiceManager private constructor() {

    private val retrofit: Retrofit

    init {
        // Installs a process-wide RxJava error handler that only logs, so errors RxJava cannot
        // deliver are not rethrown.
        RxJavaPlugins.setErrorHandler { throwable -> L.d("RxJavaPlugins error:" + throwable.message) }
        // Interceptors run in the order added: headers first, then ParamsInterceptor, then the
        // connectivity check, which throws before any network call.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(createHeaderInterceptor())
            .addInterceptor(ParamsInterceptor())

            .addInterceptor(createNetworkInterceptor())
            .connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            .build()
        // 地址切换开关，读取后目前不影响使用的地址
        SpUtils.getBoolean("SWITCH_BASEURL", false)
        // Relative request paths resolve against the host that NetBaseUrlConstant.host returns for
        // this address.
        retrofit = Retrofit.Builder()
            .baseUrl(NetBaseUrlConstant.host("https://api.app.example/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

    private fun createHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val timeTamp = DateUtils.getDateFormatString(System.currentTimeMillis(), "yyyyMMddHHmmss")
            var token = ""
            // The token header stays empty unless LOGIN_STATUS is stored as false; a missing key
            // counts as true.
            val login = SpUtils.getBoolean("LOGIN_STATUS", true)
            if (!login) {
                token = SpUtils.getString("TOKEN", "")!!
            }
            // A fresh nonce and millisecond timestamp are made for each request, and both feed the
            // sign header.
            val nonce = UUID.randomUUID().toString()
            val timestamp = System.currentTimeMillis().toString()
            val sign = SignUtil.getSign(nonce, timestamp)
            L.i("sign:$sign")
            val builder = request.newBuilder()
                .addHeader("app_version", SpUtils.getString("APP_VERSION", "") ?: "")
                .addHeader("model_device_name", DeviceConfig.model_device_name)
                .addHeader("ssm_channel", DeviceConfig.ssm_channel)
                .addHeader("device_model", DeviceConfig.model)
                .addHeader("deviceId", SpUtils.getString("OAID", "") ?: "")
                .addHeader("mac_address", DeviceConfig.macAddress)
                .addHeader("nonce", nonce)
                .addHeader("timestamp", timestamp)
                .addHeader("sign", sign)
            // The token header is added to every request, even when it is empty.
            builder.addHeader("token", token)
            chain.proceed(builder.build())
        }
    }

    // 无网络时直接抛出异常的拦截器
    private fun createNetworkInterceptor(): Interceptor {
        return Interceptor { chain ->
            if (!isNetworkConnected()) {
                // Thrown inside the chain, this ends the request with code CODE_NET_ERROR before
                // it reaches the server.
                throw VYException(CNetCode.CODE_NET_ERROR, "没网络真的无能为力")
            } else {
                val request = chain.request()
                chain.proceed(request)
            }
        }
    }


    /**
     * 判断是否有网络
     */
    fun isNetworkConnected(): Boolean {
        val conn = BaseApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network and an unavailable one both count as disconnected.
        val info = conn.activeNetworkInfo
        if (info != null) {
            return info.isAvailable
        }
        return false
    }


    companion object {
        /**
         * All three timeouts are 10 seconds, applied in the OkHttpClient builder.
         */
        const val TIMEOUT_CONNECT = 10L
        const val TIMEOUT_WRITE = 10L
        const val TIMEOUT_READ = 10L

        @JvmStatic
        fun getInstance(): NetServiceManager {
            return ServiceManager.serviceManager
        }
    }

    /**
     * Holder object: the JVM builds serviceManager once, when getInstance first touches this
     * object.
     */
    private object ServiceManager {
        val serviceManager = NetServiceManager()
    }


}
