/*
 * Inserts the chosen fan's content into a DialogComment held directly, instead of reading the
 * fragment's current mCommentDialog at call time.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

private class ShowCommentFansHandler(
    private val dialogComment: DialogComment,
) : (FanListBean) -> Unit {
    override fun invoke(item: FanListBean) {
        dialogComment.setFriend(item.content)
    }
}
