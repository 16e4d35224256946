/*
 * Launches the two collectors in separate coroutines, since one coroutine would stall on the first
 * collect.
 */
package com.aldafen.ssm.module.together.circle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CircleFragment.observeScrollToTopAndViewEvents(scope: CoroutineScope) {
    scope.launch { observeScrollToTop() }
    scope.launch { observeViewEvents() }
}
