package com.aldafen.ssm.common.viewmodel

/**
 * 获取并缓存地区列表时使用的空回调
 */
internal val fetchAndCacheAllAreasTreeBlock: suspend () -> Unit = {
}
