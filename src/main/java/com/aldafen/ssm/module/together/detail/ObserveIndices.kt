/*
 * Starts both index observers in the given scope so outer and inner positions update concurrently.
 */
package com.aldafen.ssm.module.together.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun TogetherDetailActivity.observeIndices(
    scope: CoroutineScope,
) = with(scope) {
    launch { collectCurrentIndex() }       // 外层
    launch { collectCurrentInnerIndex() }  // 内层
}
