/*
 * Hands the chosen fan entry's content to the comment dialog through setFriend when this callback
 * is invoked.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

internal class FanSelectedCallback(val dialogComment: DialogComment) : (FanListBean) -> Unit {
    override fun invoke(p: FanListBean) {
        dialogComment.setFriend(p.content)
    }
}
