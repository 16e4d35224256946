/*
 * Lists the server response codes. Each constant overrides code and message with constant getters.
 * responseCodeExceptionHandler compares incoming codes against these values, and message supplies
 * default toast or event text, as for ERROR, LIVE_NO_INFO and LIVE_KEEP_LIVE. All codes are
 * distinct, so each code matches at most one constant.
 */
package com.aldafen.ssm.common.helper

/**
 * 服务端返回的code码枚举
 */
enum class ResponseCodeEnum : IResponseCode {
    ERROR {
        override val message: String
            get() = "处理失败"
        override val code: Int
            get() = 100
    },
    /**
     * This message is empty. The handler toasts the server msg instead, and shows nothing when msg
     * is empty.
     */
    COMMON_ERROR {
        override val message: String
            get() = ""
        override val code: Int
            get() = 400
    },

    /**
     * The handler treats code 0 as success, the same as SUCCESS (200).
     */
    SUCCESS_NEW {
        override val message: String
            get() = "成功"
        override val code: Int
            get() = 0
    },

    SUCCESS {
        override val message: String
            get() = "成功"
        override val code: Int
            get() = 200
    },
    AGEDEFICIENCY {
        override val message: String
            get() = "请设置性别和年龄"
        override val code: Int
            get() = 1006
    },
    TOLOGIN {
        override val message: String
            get() = "账号未登录"
        override val code: Int
            get() = 1003
    },


    AUTHENTICATION {
        override val message: String
            get() = "账号未实名"
        override val code: Int
            get() = 1005
    },

    /**
     * 1010 and 1012 have no handler branch and are excluded from its trailing toast, so the
     * handler does nothing for them.
     */
    AUTHENTICATION_CHECK_FACE {
        override val message: String
            get() = "认证失败,检查是否符合要求"
        override val code: Int
            get() = 1010
    },

    /**
     * Shares AUTHENTICATION's message text but has its own code, 1011, and its own event.
     */
    AUTHENTICATIONNOTTOFACE {
        override val message: String
            get() = "账号未实名"
        override val code: Int
            get() = 1011
    },

    AUTHENTICATION_FACE_NOT_MATCH {
        override val message: String
            get() = "认证失败,人脸识别与身份信息不匹配"
        override val code: Int
            get() = 1012
    },

    BINPHONE {
        override val message: String
            get() = "账号未绑定手机号"
        override val code: Int
            get() = 1004
    },
    LOGINFAILURE {
        override val message: String
            get() = "登录过期"
        override val code: Int
            get() = 900
    },
    VCODEERROR {
        override val message: String
            get() = "二要素认证"
        override val code: Int
            get() = 914
    },

    VIDEOEERROR {
        override val message: String
            get() = "视频处理中"
        override val code: Int
            get() = 1014
    },

    QUICKOUTROOM {
        override val message: String
            get() = "用户被踢出房间"
        override val code: Int
            get() = 2008
    },
    USERBLACK {
        override val message: String
            get() = "用户被拉黑"
        override val code: Int
            get() = 2007
    },
    REALAUTH {//开播需要人脸识别、身份证、真实姓名校验
        override val message: String
            get() = "开播需要人脸识别、身份证、真实姓名校验"
        override val code: Int
            get() = 2010
    },

    //钱包相关操作
    RECHARGE {
        override val message: String
            get() = "余额不足～"
        override val code: Int
            get() = 1015
    },
    /**
     * The handler never reads this message. It posts RECHARGE's text for both 1015 and 2002.
     */
    SEND_GIFT {
        override val message: String
            get() = "钱包余额不足,请充值～"
        override val code: Int
            get() = 2002
    },
    // 未开播
    LIVE_NO_INFO {
        override val message: String
            get() = "未找到开播信息～"
        override val code: Int
            get() = 2005
    },
    // 直播关闭
    LIVE_KEEP_LIVE {
        override val message: String
            get() = "直播已关闭～"
        override val code: Int
            get() = 2023
    },
    /**
     * No handler branch matches 2036, so only the trailing log and toast of the server msg happen.
     */
    LIVE_MESSAGE_WAIT {
        override val message: String
            get() = "您发言太快，请稍后再试~"
        override val code: Int
            get() = 2036
    },
    /**
     * The handler posts the server msg rather than this message, and shows no toast.
     */
    RECHARGE_ERROR {
        override val message: String
            get() = "消费已达日上限"
        override val code: Int
            get() = 3020
    },

    // 内容已被删除
    CONTENT_DELETE {
        // For 908, the handler posts the server msg and returns before any toast.
        override val message: String
            get() = "内容已删除~"
        override val code: Int
            get() = 908
    },

}
