package com.aldafen.ssm.module.together.circle

/**
 * Suspends while routing each home scroll-to-top event to this fragment's collector.
 */
suspend fun CircleFragment.observeScrollToTop() {
    homeShareViewModel.homeScrollToTopEvent
        .collect(CircleFragmentScrollToTopCollector(this))
}
