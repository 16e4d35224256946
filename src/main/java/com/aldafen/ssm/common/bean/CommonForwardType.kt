package com.aldafen.ssm.common.bean

/**
 * common forward 转发类型
 */
object CommonForwardType {
    /**
     * Sent as CommonForwardReqBody.forwardType, so these numbers go to the server unchanged.
     */
    const val IN_APP = 1
    const val THIRD_PLATFORM = 2
}
