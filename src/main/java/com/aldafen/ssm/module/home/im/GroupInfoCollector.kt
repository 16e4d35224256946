/*
 * Builds the chat title from the group details: the name, followed by the member count, with names
 * longer than 16 characters cut to their first 16 plus an ellipsis.
 */
package com.aldafen.ssm.module.home.im

import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean
import kotlinx.coroutines.flow.FlowCollector

internal class GroupInfoCollector(private val activity: MyConversationActivity) : FlowCollector<GroupDetailBean?> {
    override suspend fun emit(bean: GroupDetailBean?) {
        // A null bean leaves the title as it was.
        bean?.let { g ->
            val title = if (g.name.length > 16) {
                "${g.name.substring(0, 16)}...的群聊（${g.members.size}）"
            } else {
                "${g.name}的群聊（${g.members.size}）"
            }
            activity.mBinding.tvMsgTitle.text = title
        }
    }
}
