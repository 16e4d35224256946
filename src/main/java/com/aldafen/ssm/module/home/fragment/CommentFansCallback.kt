/*
 * Passes the content of a chosen fan entry to the fragment's comment dialog as the friend to set.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.bean.FanListBean

internal class CommentFansCallback(private val frm: SsmCommonSearchListFrm)
    : (FanListBean) -> Unit {

    override fun invoke(bean: FanListBean) {
        frm.mCommentDialog.setFriend(bean.content)
    }

}
