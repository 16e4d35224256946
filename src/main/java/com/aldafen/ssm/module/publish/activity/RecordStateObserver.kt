package com.aldafen.ssm.module.publish.activity

/**
 * Drives RecordStateCollector with each record state and suspends while recordState keeps
 * emitting.
 */
internal suspend fun PublishActivity.observeRecordState() {
    mViewModel.recordState.collect(RecordStateCollector(this))
}
