package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.AddressItem
import kotlinx.coroutines.flow.FlowCollector

// Errors while refreshing the area tree cache are ignored.
internal suspend fun FlowCollector<List<AddressItem>>.onRefreshAllAreasTreeCacheError(e: Throwable) {
}
