/*
 * When a fan entry is chosen, passes its content to the fragment's comment dialog; nothing happens
 * while mCommentDialog is null.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.aldafen.ssm.common.bean.FanListBean

private class ShowCommentDialogFansHandler(
    private val fragment: TopicVideoFragment,
) : (FanListBean) -> Unit {
    override fun invoke(item: FanListBean) {
        fragment.mCommentDialog?.setFriend(item.content)
    }
}
