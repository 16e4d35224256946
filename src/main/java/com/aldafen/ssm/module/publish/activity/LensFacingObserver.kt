/*
 * Collects UI state and reacts only when its lens value differs from the previous one.
 */
package com.aldafen.ssm.module.publish.activity

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun PublishActivity.observeLensFacing() {
    LensFacingMapFlow(mViewModel.uiState)
        .distinctUntilChanged()
        .collect(LensFacingCollector(this))
}
