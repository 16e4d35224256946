/*
 * Wraps an Int flow so each emitted value is passed to a callback.
 */
package com.aldafen.ssm.module.home.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

internal suspend fun Flow<Int>.countDownTick(onTick: (Int) -> Unit): Flow<Int> {
    return this.onEach { onTick(it) }
}
