/*
 * Collects a fetched group detail and publishes it to the chat view model.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean
import kotlinx.coroutines.flow.FlowCollector

class GetGroupDetailCollector(
    private val viewModel: ChatViewModel,
) : FlowCollector<GroupDetailBean?> {
    override suspend fun emit(it: GroupDetailBean?) {
        // Assigned even when null, so a null result clears the previous group info, while only
        // non-null details reach updateGroupInfo.
        viewModel._groupInfo.value = it
        it?.let { groupDetail ->
            viewModel.updateGroupInfo(groupDetail)
        }
    }
}
