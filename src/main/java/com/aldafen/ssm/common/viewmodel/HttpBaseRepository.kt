/*
 * Gives repositories one way to turn a BaseV2Response call into a cold Flow that either emits the
 * data once or throws. The response code picks the outcome. Other known codes may first show a
 * toast or post an app-wide event through sendEvent, so UI reacts both through events and through
 * the flow's error path.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.bean.BaseV2Response
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import com.aldafen.ssm.common.helper.ResponseEmptyException
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class HttpBaseRepository : CommonBaseRepository() {
    /**
     * Nothing runs until the flow is collected, and each collection calls apiCall again. flowOn
     * runs the call and the side effects of each branch on the IO dispatcher.
     */
    protected fun <T> requestV2(apiCall: suspend () -> BaseV2Response<T>): Flow<T> = flow {
        val response = apiCall()
        val message = response.msg
        when (val code = response.code) {
            ResponseCodeEnum.SUCCESS.code, ResponseCodeEnum.SUCCESS_NEW.code -> {
                // A success code with null data still fails, so collectors never receive null and
                // an empty success ends with ApiException carrying the success code.
                if (response.data == null) throw ApiException(code, "数据为空")
                emit(response.data)
            }
            // Toasts the enum's fixed text, not the server's msg. ResponseEmptyException is built
            // with no arguments, so the code and msg are not passed into it.
            ResponseCodeEnum.ERROR.code -> {
                toastBlack(ResponseCodeEnum.ERROR.message)
                throw ResponseEmptyException()
            }
            ResponseCodeEnum.COMMON_ERROR.code -> {
                // An empty or null msg fails silently, with no toast.
                if(!message.isNullOrEmpty()) toastBlack(message)
                throw ResponseEmptyException()
            }
            ResponseCodeEnum.AGEDEFICIENCY.code -> {
                // From here on, each branch posts a named event for whichever listener handles it,
                // then throws ApiException with the code and msg so collectors can still tell the
                // cases apart.
                sendEvent(EventMessageBean("JUMP_TO_AGEDEFICIENCY","message"))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.TOLOGIN.code -> {
                //跳转到登录
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN","message"))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.AUTHENTICATION.code -> {
                sendEvent(EventMessageBean("JUMP_TO_AUTHENTICATION","message"))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.BINPHONE.code -> {
                sendEvent(EventMessageBean("JUMP_TO_BINDPHONE","message"))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.LOGINFAILURE.code -> {
                sendEvent(EventMessageBean("JUMP_TO_LOGINFAILURE","message"))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.AUTHENTICATIONNOTTOFACE.code -> {
                sendEvent(EventMessageBean("AUTHENTICATIONNOTTOFACE","message"))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.VCODEERROR.code -> {
                sendEvent(EventMessageBean("VCODEERROR","message"))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.VIDEOEERROR.code -> {
                sendEvent(EventMessageBean("VIDEOEERROR","视频处理中"))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.QUICKOUTROOM.code -> {
                sendEvent(EventMessageBean("QUICKOUTROOM","用户被踢出房间"))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.USERBLACK.code -> {
                sendEvent(EventMessageBean("USERBLACK","用户被拉黑"))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.REALAUTH.code -> {
                sendEvent(EventMessageBean("REALAUTH","开播需要人脸识别、身份证、真实姓名校验"))//发送事件通知
                throw ApiException(code, message)
            }
            //充值
            ResponseCodeEnum.RECHARGE.code, ResponseCodeEnum.SEND_GIFT.code -> {
                // RECHARGE and SEND_GIFT post the same event, and only the thrown code differs
                // between them.
                sendEvent(EventMessageBean("RECHARGE","余额不足～"))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.RECHARGE_ERROR.code -> {
                sendEvent(EventMessageBean("RECHARGE_ERROR",message ?: ""))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.LIVE_NO_INFO.code -> {
                // A null or empty msg falls back to the enum's message. LIVE_KEEP_LIVE below works
                // the same way.
                sendEvent(EventMessageBean("live_no_info",if (!message.isNullOrEmpty()) message else ResponseCodeEnum.LIVE_NO_INFO.message))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.LIVE_KEEP_LIVE.code -> {
                sendEvent(EventMessageBean("live_keep_live",if (!message.isNullOrEmpty()) message else ResponseCodeEnum.LIVE_KEEP_LIVE.message))//发送事件通知
                throw ApiException(code, message)
            }
            ResponseCodeEnum.CONTENT_DELETE.code -> {//内容被删除
                sendEvent(EventMessageBean("JUMP_TO_EMPTY_CONTENT",message ?: ""))//发送事件通知
                throw ApiException(code, message)
            }
            // These codes post no toast and no event.
            ResponseCodeEnum.AUTHENTICATION_CHECK_FACE.code,
            ResponseCodeEnum.AUTHENTICATION_FACE_NOT_MATCH.code -> {
                //不提示，只透传异常
                throw ApiException(code, message)
            }
            else -> {
                // Covers every code not listed above, including unknown ones. A null msg passes an
                // empty string to toastBlack.
                L.e("${message}")
                toastBlack(message ?: "")
                throw ApiException(code, message)
            }
        }
    }.flowOn(Dispatchers.IO)
}
