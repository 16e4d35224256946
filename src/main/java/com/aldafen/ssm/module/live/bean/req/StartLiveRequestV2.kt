/*
 * Only userId and categoryItemCode are required; title, location and product list default to null.
 */
package com.aldafen.ssm.module.live.bean.req

import com.aldafen.ssm.common.bean.Location

data class StartLiveRequestV2(
    val userId: Int,
    val liveTitle: String? = null,
    val newLocation: Location? = null,
    val categoryItemCode: String, // 直播分类code
    val productList: List<LiveProductDto>? = null,
)
