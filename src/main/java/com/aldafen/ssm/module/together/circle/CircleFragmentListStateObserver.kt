package com.aldafen.ssm.module.together.circle

/**
 * Suspends, passing each list UI state to a collector bound to this fragment.
 */
suspend fun CircleFragment.collectListState() {
    mViewModel.listController.uiState.collect(CircleFragmentListStateCollector(this))
}
