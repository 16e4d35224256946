/*
 * Wraps an Int flow so an optional callback runs when collection starts, before any value.
 */
package com.aldafen.ssm.module.home.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

internal suspend fun Flow<Int>.countDownStart(onStart: (() -> Unit)?): Flow<Int> {
    return this.onStart {
        onStart?.invoke()
    }
}
