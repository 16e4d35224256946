/*
 * Suspends while forwarding every outer index from the session into the activity's pager; returns
 * at once when session or its flow is null.
 */
package com.aldafen.ssm.module.together.detail

suspend fun TogetherDetailActivity.collectCurrentIndex() {
    session?.currentIndex
        ?.collect(CurrentIndexCollector(this))
}
