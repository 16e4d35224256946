package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

// Any failure is reported downstream as "not entered".
internal suspend fun FlowCollector<Boolean>.checkIsEntryCatch(e: Throwable) {
    // Emitting here lets collectors treat a failure like any other false value.
    emit(false)
}
