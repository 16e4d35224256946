/*
 * Receives failures of the brand story flow and returns, leaving _brandStory as it was.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.BrandStory

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun brandStoryError(collector: FlowCollector<BrandStory>, e: Throwable) {
    // Ошибки игнорируются
}
