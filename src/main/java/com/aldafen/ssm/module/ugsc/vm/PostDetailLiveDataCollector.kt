/*
 * Posts each PostDetailBean, null included, to the view model's postDetail with postValue, which
 * may be called from a background thread.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.PostDetailBean

import kotlinx.coroutines.flow.FlowCollector

internal class PostDetailLiveDataCollector(private val viewModel: UGSCViewModel) :
    FlowCollector<PostDetailBean?> {
    override suspend fun emit(value: PostDetailBean?) {
        viewModel.postDetail.postValue(value)
    }
}
