/*
 * Gives repositories a helper that builds a cold flow from a collector block and runs its upstream
 * emissions on the IO dispatcher.
 */
package com.aldafen.ssm.base.mvvm.m

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Repository 基类
 */
open class BaseRepository {

    protected fun <T> request(requestBlock: suspend FlowCollector<T>.() -> Unit): Flow<T> {
        return flow(requestBlock).flowOn(Dispatchers.IO)
    }
}
