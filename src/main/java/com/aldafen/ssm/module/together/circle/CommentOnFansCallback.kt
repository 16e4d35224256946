/*
 * Forwards a picked fan entry to the comment dialog, passing only its content field to setFriend.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

class CommentOnFansCallback(private val dialogComment: DialogComment) : (FanListBean) -> Unit {
  override fun invoke(p1: FanListBean) {
    dialogComment.setFriend(p1.content)
  }

}
