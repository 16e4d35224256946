package com.aldafen.ssm.module.together.circle

/**
 * Suspends while passing each view model event to handleViewEvent through a collector.
 */
suspend fun CircleFragment.observeViewEvents() {
    mViewModel.viewEvent.collect(CircleFragmentViewEventCollector(this))
}
