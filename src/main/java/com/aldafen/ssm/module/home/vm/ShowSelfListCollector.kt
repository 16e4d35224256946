/*
 * Publishes each page the flow emits into the view model's showSelfList.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.comment.ShowSelfListPagBean

import kotlinx.coroutines.flow.FlowCollector

class ShowSelfListCollector(private val viewModel: HomeViewModel) :
    FlowCollector<ShowSelfListPagBean> {
    override suspend fun emit(value: ShowSelfListPagBean) {
        // postValue may be called off the main thread; several quick posts can reach observers as
        // only the latest.
        viewModel.showSelfList.postValue(value)
    }
}
