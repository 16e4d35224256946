/*
 * Passes the chosen FanListBean's content to the comment dialog through setFriend, as a callback
 * taking a fan.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

/** 选中粉丝后设置到评论弹窗 */
internal class FansSelectedCallback(
    private val dialogComment: DialogComment
) : (FanListBean) -> Unit {

    override fun invoke(bean: FanListBean) {
        dialogComment.setFriend(bean.content)
    }

}
