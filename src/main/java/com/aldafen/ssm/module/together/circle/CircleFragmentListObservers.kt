/*
 * Starts collecting list UI state in its own coroutine in scope.
 */
package com.aldafen.ssm.module.together.circle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CircleFragment.observeListState(scope: CoroutineScope) {
    scope.launch { collectListState() }
}
