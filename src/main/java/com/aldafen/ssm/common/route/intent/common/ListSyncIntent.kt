package com.aldafen.ssm.common.route.intent.common

/**
 * 列表同步意图
 *
 * 携带统一标识与位置。
 * - `flag`: 标识
 * - `position`: 对应的列表索引
 */
interface ListSyncIntent {
    /** 标识 */
    val flag: String?
    /** 列表位置 */
    val position: Int
}
