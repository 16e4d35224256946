/*
 * Passes a chosen fan's content to the DialogComment given at construction. The dialog is held
 * directly, not reached through a fragment.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

internal class ShareBCommentFansCallback(private val dialogComment: DialogComment)
    : (FanListBean) -> Unit {

    override fun invoke(bean: FanListBean) {
        dialogComment.setFriend(bean.content)
    }

}
