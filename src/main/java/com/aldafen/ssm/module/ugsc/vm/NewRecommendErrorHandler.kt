/*
 * Shows the exception message of a failed recommended-video flow as a black toast; nothing is
 * emitted to the collector in its place.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class NewRecommendErrorHandler : suspend (FlowCollector<ArrayList<VideoDetailsBean>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ArrayList<VideoDetailsBean>>, e: Throwable) {
        e.message.orEmpty().toastBlack()
    }
}
