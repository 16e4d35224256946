/*
 * Callback for the text, image and video comment dialog: it passes only the picked fan's content
 * to the dialog's setFriend.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

/**
 * Puts the chosen fan into the comment dialog.
 */
internal class SsmSearchAllListFrmShowTextImageVideoComment1OnFans1(private val dialogComment: DialogComment) : Function1<FanListBean, Unit> {
    override fun invoke(bean: FanListBean) {
        dialogComment.setFriend(bean.content)
    }
}
