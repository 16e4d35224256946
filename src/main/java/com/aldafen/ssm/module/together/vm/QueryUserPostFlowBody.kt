/*
 * Builds a post-list request from the user, filter and paging values and runs the repository flow.
 * Upstream exceptions go to onQueryUserPostFlowError, and each emitted list goes to the caller's
 * callback.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.together.TogetherPostReqBean

import kotlinx.coroutines.flow.catch

/**
 * 查询用户帖子流，并将结果回调
 */
internal suspend fun TogetherViewModel.queryUserPostFlowBody(
    userId: Int,
    menuType: String,
    searchWord: String,
    businessType: Int,
    type: Int?,
    pageNum: Int,
    pageSize: Int,
    callback: (ArrayList<VideoDetailsBean>) -> Unit,
) {
    // catch only handles exceptions thrown upstream of it, so an exception thrown by the callback
    // during collect is not routed to onQueryUserPostFlowError.
    mRepository.queryUserPostFlow(
        TogetherPostReqBean(userId, menuType, searchWord, businessType, type, pageNum, pageSize),
    )
        .catch { onQueryUserPostFlowError(it) }
        .collect(QueryUserPostFlowCollector(callback))
}
