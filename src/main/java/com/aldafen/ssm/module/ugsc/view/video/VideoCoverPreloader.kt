/*
 * Fetches cover images for feed items on an IO-dispatched coroutine scope, taking each URL from
 * VideoPreloadPolicy.coverPreloadUrl and skipping items that yield null. Batch preloads share one
 * tracked job, so a new batch cancels the previous one. Single-item preloads are untracked and
 * unaffected by cancelBatch. Once release cancels the scope, later launches do not run.
 */
package com.aldafen.ssm.module.ugsc.view.video

import android.content.Context
import com.aldafen.ssm.base.ktx.preload
import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Preloads video covers off the UI thread.
 */
class VideoCoverPreloader {

    /**
     * SupervisorJob keeps one failed preload from cancelling the scope and the other preloads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var batchJob: Job? = null

    fun preload(context: Context, videoBeanList: List<VideoDetailsBean>) {
        batchJob?.cancel()
        batchJob = scope.launch {
            videoBeanList.forEach { item ->
                VideoPreloadPolicy.coverPreloadUrl(item)?.let {
                    it.preload(context)
                }
            }
        }
    }

    fun preload(context: Context, videoBean: VideoDetailsBean) {
        scope.launch {
            VideoPreloadPolicy.coverPreloadUrl(videoBean)?.let {
                it.preload(context)
            }
        }
    }

    fun cancelBatch() {
        batchJob?.cancel()
        batchJob = null
    }

    fun release() {
        cancelBatch()
        scope.cancel()
    }
}
