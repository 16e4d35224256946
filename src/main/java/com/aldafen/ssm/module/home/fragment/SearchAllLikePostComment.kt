/*
 * Toggles a comment's like flag and count locally and redraws its row, without posting any RxBus
 * event.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.ui.comment.FirstContent

class SearchAllLikePostComment(
    private val itemBean: FirstContent,
    private val frm: SsmSearchAllListFrm,
    private val position: Int
) : (Int) -> Unit {

    /**
     * The Int argument is not read; the row comes from the constructor's position.
     */
    override fun invoke(i: Int) {
        if (itemBean.likeIf) itemBean.likes = itemBean.likes - 1 else itemBean.likes =
            itemBean.likes + 1
        itemBean.likeIf = !itemBean.likeIf
        frm.searchAllMultiAdapter?.notifyItemChanged(position)
    }
}
