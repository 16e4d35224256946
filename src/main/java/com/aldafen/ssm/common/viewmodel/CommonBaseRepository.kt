/*
 * Gives subclasses two suspend wrappers that run an ApiResponse-returning call on Dispatchers.IO
 * and turn the outcome into ApiResult: safeApiCall keeps the data, while safeApiCallBoolean only
 * reports success. A response counts as successful only when its code equals
 * ResponseCodeEnum.SUCCESS or SUCCESS_NEW. Any other code first goes through handleGlobalError,
 * which posts an app-wide event for the codes it recognises, and then becomes ApiResult.Error.
 * Exceptions thrown by the call are caught and mapped to an Error with code -1, so neither wrapper
 * rethrows an Exception to its caller.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.bean.ApiResponse
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 业务层公用的 Repository 基类
 * 统一处理 ApiResponse 的结果解析与复杂的业务错误拦截
 */
abstract class CommonBaseRepository : BaseRepository() {

    /**
     * 安全的接口调用封装
     * @param apiCall 网络请求闭包（例如: { serverApi.login() }）
     * @return ApiResult<T> 返回包装后的结果
     */
    protected suspend fun <T> safeApiCall(apiCall: suspend () -> ApiResponse<T>): ApiResult<out T> {
        // withContext moves the call and its parsing off the caller's thread. The block's value
        // becomes this function's result, which is why the labelled return@withContext statements
        // are used.
        return withContext(Dispatchers.IO) {
            try {
                // The call is invoked inside try, so failures while sending the request or parsing
                // the response land in the catch below.
                val response = apiCall()

                // 1. 核心判断：判断通信是否被业务层拒绝
                if (response.code != ResponseCodeEnum.SUCCESS.code && response.code != ResponseCodeEnum.SUCCESS_NEW.code) {

                    // 全局跳转和拦截逻辑
                    handleGlobalError(response.code, response.msg)

                    // 其他常规错误 (比如密码错误、参数不合法等)
                    return@withContext ApiResult.Error(
                        code = response.code,
                        msg = response.msg ?: "未知错误"
                    )
                }

                // 2. 核心判断：判断是成功但带没带数据
                val data = response.data
                // A success code with null data is still reported as an Error that carries the
                // success code and a fixed empty-data message. Callers that accept empty payloads
                // should use safeApiCallBoolean instead.
                return@withContext if (data != null) {
                    ApiResult.Success(data)
                } else {
                    ApiResult.Error(code = response.code, msg = "数据为空")
                }

            } catch (e: Exception) {
                // 3. 核心判断：网络崩了、断网、或者 Json 解析报错
                e.printStackTrace()
                // Code -1 marks a failure on the client side. The exception message is used when
                // present; otherwise the fallback text is used.
                return@withContext ApiResult.Error(
                    code = -1,
                    msg = e.message ?: "网络异常，请稍后重试"
                )
            }
        }
    }

    /**
     * 提供一种超轻量化的调用，专门用于只关心成功失败，不关心返回实体的请求 (如点赞、埋点、修改密码)
     */
    protected suspend fun safeApiCallBoolean(apiCall: suspend () -> ApiResponse<*>): ApiResult<Boolean> {
        // Follows the same flow as safeApiCall, but data is never read. A success code with null
        // data therefore still yields Success(true).
        return withContext(Dispatchers.IO) {
            try {
                val response = apiCall()
                if (response.code != ResponseCodeEnum.SUCCESS.code && response.code != ResponseCodeEnum.SUCCESS_NEW.code) {
                    handleGlobalError(response.code, response.msg) // 全局拦截
                    return@withContext ApiResult.Error(response.code, response.msg ?: "未知错误")
                }
                return@withContext ApiResult.Success(true) // 直接给 true
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext ApiResult.Error(-1, e.message ?: "网络异常，请稍后重试")
            }
        }
    }

    /**
     * 统一异常处理与全局拦截逻辑集中到这里维护
     */
    private fun handleGlobalError(code: Int, msg: String?) {
        // Codes with no branch fall through without any event, so the Error result is their only
        // signal. Any listener matches on the first argument, the event key, so renaming a key
        // breaks that listener.
        when (code) {
            // From here through VCODEERROR, each branch posts a fixed key with the literal text
            // message. The following four branches carry descriptive texts instead.
            ResponseCodeEnum.AGEDEFICIENCY.code -> {
                sendEvent(EventMessageBean("JUMP_TO_AGEDEFICIENCY", "message"))
            }

            ResponseCodeEnum.TOLOGIN.code -> {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            }

            ResponseCodeEnum.AUTHENTICATION.code -> {
                sendEvent(EventMessageBean("JUMP_TO_AUTHENTICATION", "message"))
            }

            ResponseCodeEnum.BINPHONE.code -> {
                sendEvent(EventMessageBean("JUMP_TO_BINDPHONE", "message"))
            }

            ResponseCodeEnum.LOGINFAILURE.code -> {
                sendEvent(EventMessageBean("JUMP_TO_LOGINFAILURE", "message"))
            }

            ResponseCodeEnum.AUTHENTICATIONNOTTOFACE.code -> {
                sendEvent(EventMessageBean("AUTHENTICATIONNOTTOFACE", "message"))
            }

            ResponseCodeEnum.VCODEERROR.code -> {
                sendEvent(EventMessageBean("VCODEERROR", "message"))
            }

            ResponseCodeEnum.VIDEOEERROR.code -> {
                sendEvent(EventMessageBean("VIDEOEERROR", "视频处理中"))
            }

            ResponseCodeEnum.QUICKOUTROOM.code -> {
                sendEvent(EventMessageBean("QUICKOUTROOM", "用户被踢出房间"))
            }

            ResponseCodeEnum.USERBLACK.code -> {
                sendEvent(EventMessageBean("USERBLACK", "用户被拉黑"))
            }

            ResponseCodeEnum.REALAUTH.code -> {
                sendEvent(EventMessageBean("REALAUTH", "开播需要人脸识别、身份证、真实姓名校验"))
            }

            // Two different codes share one RECHARGE event with the same fixed text, so a receiver
            // cannot tell them apart.
            ResponseCodeEnum.RECHARGE.code, ResponseCodeEnum.SEND_GIFT.code -> {
                sendEvent(EventMessageBean("RECHARGE", "余额不足～"))
            }

            // Forwards the server's message, turning a null msg into an empty string.
            ResponseCodeEnum.RECHARGE_ERROR.code -> {
                sendEvent(EventMessageBean("RECHARGE_ERROR", msg ?: ""))
            }

            // Falls back to the enum's own message when the server message is null or empty. For
            // example, msg = "" sends ResponseCodeEnum.LIVE_NO_INFO.message.
            ResponseCodeEnum.LIVE_NO_INFO.code -> {
                sendEvent(
                    EventMessageBean(
                        "live_no_info",
                        if (msg.isNullOrEmpty()) ResponseCodeEnum.LIVE_NO_INFO.message else msg
                    )
                )
            }

            ResponseCodeEnum.LIVE_KEEP_LIVE.code -> {
                sendEvent(
                    EventMessageBean(
                        "live_keep_live",
                        if (msg.isNullOrEmpty()) ResponseCodeEnum.LIVE_KEEP_LIVE.message else msg
                    )
                )
            }

            // Posts the empty-content event, forwarding the server message or an empty string when
            // the message is null.
            ResponseCodeEnum.CONTENT_DELETE.code -> {
                sendEvent(EventMessageBean("JUMP_TO_EMPTY_CONTENT", msg ?: ""))
            }
        }
    }
}
