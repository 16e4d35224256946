/*
 * Receives a fan picked from a list and passes that fan's content to the comment dialog's
 * setFriend, with no other side effects.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

internal class FansSelectAction(private val dialogComment: DialogComment) : Function1<FanListBean, Unit> {
    override operator fun invoke(bean: FanListBean) {
        //保存要@人的名字
        dialogComment.setFriend(bean.content)
    }
}
