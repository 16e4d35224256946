/*
 * Turns a server response code into exactly one outcome: run the success callback, post a named
 * event for screens to react to, or toast an error and throw. The `when` picks the code-specific
 * action, and the check after it decides whether the server message is also logged and toasted.
 * ERROR and COMMON_ERROR throw, so callers must catch ResponseEmptyException to stop their normal
 * flow. Event codes and unmatched codes return normally, without ever running requestType.
 */
package com.aldafen.ssm.common.helper

import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 处理接口返回码
 */
@Throws(ResponseException::class, ResponseEmptyException::class)
suspend fun responseCodeExceptionHandler(
    code: Int, msg: String?, delayMillis: Long = 0, requestType: suspend () -> Unit
) {

    // Branches are tried top to bottom and at most one runs; a code with no branch skips straight
    // to the check below, so AUTHENTICATION_CHECK_FACE and AUTHENTICATION_FACE_NOT_MATCH produce
    // no effect at all.
    when {
        // Toasts the enum's fixed message and ignores msg; the throw means the trailing toast is
        // never reached.
        code == ResponseCodeEnum.ERROR.code -> {
            toastBlack(ResponseCodeEnum.ERROR.message)
            throw ResponseEmptyException()
        }
        code == ResponseCodeEnum.COMMON_ERROR.code -> {
            // A null or empty msg gives no toast, but the exception is still thrown.
            if (!msg.isNullOrEmpty()) {
                toastBlack(msg, delayMillis)
            }
            throw ResponseEmptyException()
        }
        // Both 200 and 0 count as success and are the only codes that run requestType.
        code == ResponseCodeEnum.SUCCESS.code || code == ResponseCodeEnum.SUCCESS_NEW.code -> {
            // Any exception thrown by requestType propagates to the caller unchanged.
            requestType.invoke()
        }
        code == ResponseCodeEnum.AGEDEFICIENCY.code -> {//请设置性别和年龄
            // Event branches only notify listeners and return normally, so the caller's success
            // work has not happened.
            sendEvent(EventMessageBean("JUMP_TO_AGEDEFICIENCY", "message"))
        }
        code == ResponseCodeEnum.TOLOGIN.code -> {//账号未登录
            sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
        }
        code == ResponseCodeEnum.AUTHENTICATION.code -> {//账号未实名
            sendEvent(EventMessageBean("JUMP_TO_AUTHENTICATION", "message"))
        }
        code == ResponseCodeEnum.BINPHONE.code -> {//账号未绑定手机号
            sendEvent(EventMessageBean("JUMP_TO_BINDPHONE", "message"))
        }
        code == ResponseCodeEnum.LOGINFAILURE.code -> {//登录过期
            sendEvent(EventMessageBean("JUMP_TO_LOGINFAILURE", "message"))
        }

        code == ResponseCodeEnum.AUTHENTICATIONNOTTOFACE.code -> {
            sendEvent(EventMessageBean("AUTHENTICATIONNOTTOFACE", "message"))
        }
        code == ResponseCodeEnum.VCODEERROR.code -> {//二要素认证
            sendEvent(EventMessageBean("VCODEERROR", "message"))
        }
        code == ResponseCodeEnum.VIDEOEERROR.code -> {//视频处理中
            sendEvent(EventMessageBean("VIDEOEERROR", "视频处理中"))
        }
        code == ResponseCodeEnum.QUICKOUTROOM.code -> {//用户被踢出房间
            sendEvent(EventMessageBean("QUICKOUTROOM", "用户被踢出房间"))

        }
        code == ResponseCodeEnum.USERBLACK.code -> {//用户被拉黑
            sendEvent(EventMessageBean("USERBLACK", "用户被拉黑"))

        }
        code == ResponseCodeEnum.REALAUTH.code -> {//开播需要人脸识别、身份证、真实姓名校验
            sendEvent(EventMessageBean("REALAUTH", "开播需要人脸识别、身份证、真实姓名校验"))
        }
        // Both codes send the same fixed text and ignore msg; neither is excluded below, so msg is
        // toasted as well.
        code == ResponseCodeEnum.RECHARGE.code || code == ResponseCodeEnum.SEND_GIFT.code -> {
            sendEvent(
                EventMessageBean(
                    "RECHARGE",
                    "余额不足～"
                )
            )
        }
        code == ResponseCodeEnum.RECHARGE_ERROR.code -> {
            // Passes the server text as the payload, with null turned into an empty string; this
            // code is excluded from the trailing toast, so the text is shown once.
            val event = EventMessageBean("RECHARGE_ERROR", msg.orEmpty())
            sendEvent(event)
        }
        // 未开播
        code == ResponseCodeEnum.LIVE_NO_INFO.code -> {
            // Falls back to the enum's message when msg is null or empty, e.g. msg "" sends the
            // LIVE_NO_INFO message.
            val event = EventMessageBean("live_no_info", msg.takeUnless { it.isNullOrEmpty() } ?: ResponseCodeEnum.LIVE_NO_INFO.message)
            sendEvent(event)
        }
        // 直播关闭
        code == ResponseCodeEnum.LIVE_KEEP_LIVE.code -> {
            val event = EventMessageBean("live_keep_live", msg.takeUnless { it.isNullOrEmpty() } ?: ResponseCodeEnum.LIVE_KEEP_LIVE.message)
            sendEvent(event)
        }
        // 此处内容已经被删除
        code == ResponseCodeEnum.CONTENT_DELETE.code -> {
            // Only null is replaced here, so an empty msg is sent as an empty string.
            val event = EventMessageBean("JUMP_TO_EMPTY_CONTENT", msg ?: "")
            sendEvent(event)
            // Returns early and skips the trailing check.
            return
        }
    }

    // Any code not listed here has its server message logged and toasted, including the
    // event-sending codes and unknown codes. A null message is toasted as an empty string.
    if (code != ResponseCodeEnum.SUCCESS.code && code != ResponseCodeEnum.SUCCESS_NEW.code && code != ResponseCodeEnum.BINPHONE.code
            && code != ResponseCodeEnum.VCODEERROR.code && code != ResponseCodeEnum.CONTENT_DELETE.code && code != ResponseCodeEnum.RECHARGE_ERROR.code
            && code != ResponseCodeEnum.AUTHENTICATION_CHECK_FACE.code && code != ResponseCodeEnum.AUTHENTICATION_FACE_NOT_MATCH.code) {
        // For a null msg, toString logs the text "null", while the toast receives an empty string.
        L.e(msg.toString())
        toastBlack(msg ?: "")
    }

}
