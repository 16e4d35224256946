/*
 * Hands each invitation list emitted by the flow to the view model's inviteList through postValue.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.PostInviationListBean
import kotlinx.coroutines.flow.FlowCollector

class InviteListCollector(private val viewModel: HomeViewModel) :
    FlowCollector<PostInviationListBean> {
    override suspend fun emit(bean: PostInviationListBean) {
        viewModel.inviteList.postValue(bean)
    }
}
