package com.aldafen.ssm.common.constant

import android.os.Bundle

/**
 * 首页路由事件
 *
 * @property tabKey Tab 值
 * @property subIndex 子页签 index
 * @property extras 附加参数
 */
data class EventHomeRouter(
    val tabKey: String,
    val subIndex: Int? = null,
    val extras: Bundle? = null
)
