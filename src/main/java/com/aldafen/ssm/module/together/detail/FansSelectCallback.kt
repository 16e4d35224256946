/*
 * When a fan is picked, passes that fan's content to the comment dialog's setFriend.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

class FansSelectCallback(private val dialogComment: DialogComment) : (FanListBean) -> Unit {
    override fun invoke(it: FanListBean) {
        dialogComment.setFriend(it.content)
    }
}
