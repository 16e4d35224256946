/*
 * Suspends while collecting the shared view model's uiEvent flow and hands each event to
 * TogetherUiCollector.
 */
package com.aldafen.ssm.module.together.circle

internal suspend fun PostDetailFragment.observeUiEvent() {
    sharedViewModel.uiEvent.collect(TogetherUiCollector(this))
}
