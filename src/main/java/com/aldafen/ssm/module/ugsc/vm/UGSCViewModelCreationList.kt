/*
 * Fetches one page of a post's creation list and suspends until the flow completes, passing each
 * emitted list to the callback; a failure is toasted and the callback is not called for it.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.creation.CreationListReqBean
import kotlinx.coroutines.flow.catch

suspend fun UGSCViewModel.loadCreationList(postId: Int, pageNum: Int,pageSize:Int,  callback: ((List<VideoDetailsBean>) -> Unit)) {
    mRepository.getCreationList(
        CreationListReqBean(
           postId,pageNum,pageSize
        )
    ).catch(creationListErrorHandler()).collect(
        CreationListCollector(callback)
    )
}
