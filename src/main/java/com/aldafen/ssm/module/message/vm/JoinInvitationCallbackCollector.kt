/*
 * Turns a flow of result strings into a no-argument callback: each emitted value fires the
 * callback once, and its text is ignored.
 */
package com.aldafen.ssm.module.message.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector：加入邀请接口成功回调。
 *
 * 收到结果后直接回调 [callback]，不关心返回的字符串内容。
 *
 * @see MessageViewModel.getJoinInvitation
 */
internal class JoinInvitationCallbackCollector(
    private val callback: () -> Unit,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        callback.invoke()
    }
}
