/*
 * Wraps post id, time and text into a send request and collects the repository flow, sending
 * upstream errors to a toast and each result to SendDanmuCollector.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.module.ugsc.net.bean.video.DanmuSendReqBean
import kotlinx.coroutines.flow.catch

/**
 * @param content 发送的弹幕内容
 * @param postId 当前视频ID
 * @param timeMsel 当前发送的时间
 */
suspend fun UGSCViewModel.sendDanmuRequest(postId:Int, timeMsel:Long, content:String) {

    val bean = DanmuSendReqBean(postId,timeMsel,content)
    mRepository.sendDanmu(bean)
        .catch {
            // Only errors from upstream of catch land here; an exception thrown inside the
            // collector still propagates.
            sendDanmuError(it)
        }
        .collect(
            SendDanmuCollector(this,content,timeMsel)
        )
}
