/*
 * Builds a post query from its arguments, collects the repository flow and passes each emitted
 * video list to callback until the flow ends.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.QueryPostReqBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.catch

/**
 * Collects the user-post Flow and forwards the list to the caller via a callback.
 */
internal suspend fun MyViewModel.loadUserPostFlow(
    userId: Int,
    menuType: String,
    searchWord: String,
    businessType: Int,
    type: String,
    pageNum: Int,
    pageSize: Int,
    callback: (List<VideoDetailsBean>) -> Unit
) {
    val queryPostReqBean = QueryPostReqBean(
        userId = userId,
        menuType = menuType,
        searchWord = searchWord,
        businessType = businessType,
        type = type,
        pageNum = pageNum,
        pageSize = pageSize
    )
    // catch handles only upstream failures, toasting the message or an empty string and then
    // ending normally; exceptions thrown inside callback still propagate.
    this.mRepository.queryUserPostFlow(queryPostReqBean)
        .catch { e ->
            (e.message ?: "").toastBlack()
        }
        .collect { data ->
            callback(data)
        }
}
