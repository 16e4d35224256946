/*
 * Wraps an Int flow so an optional callback runs once collection completes, normally, by error or
 * by cancellation.
 */
package com.aldafen.ssm.module.home.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

internal suspend fun Flow<Int>.countDownFinish(onFinish: (() -> Unit)?): Flow<Int> {
    return this.onCompletion {
        onFinish?.invoke()
    }
}
