/*
 * Integer codes naming the kind of content a request targets.
 */
package com.aldafen.ssm.common.bean

/**
 * common forward 转发内容类型
 */
object CommonForwardContentType {
    const val GOODS_ACTIVITY = 1
    const val NORMAL_GOODS = 2
}
