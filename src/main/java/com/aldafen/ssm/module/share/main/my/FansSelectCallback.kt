/*
 * Works as a selection callback that passes the content of the picked fan entry to the comment
 * dialog through setFriend.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

internal class FansSelectCallback(private val dialogComment: DialogComment) : (FanListBean) -> Unit {

    override fun invoke(bean: FanListBean) {
        dialogComment.setFriend(bean.content)
    }

}
