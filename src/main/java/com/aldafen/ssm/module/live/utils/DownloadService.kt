/*
 * Retrofit endpoint that sends a GET to an arbitrary full URL and hands back the raw response
 * body.
 */
package com.aldafen.ssm.module.live.utils

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

// 定义下载服务接口
interface DownloadService {
    @Streaming  // 防止大文件加载到内存
    @GET
    fun download(@Url fileUrl: String): Call<ResponseBody>
}
