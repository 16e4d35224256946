/*
 * Feeds the shared view model's UI events into this fragment's UiEventCollector.
 */
package com.aldafen.ssm.module.together.circle

internal suspend fun observeUiEvents(fragment: CircleDetailFragment) {
    fragment.sharedViewModel.uiEvent.collect(UiEventCollector(fragment))
}
