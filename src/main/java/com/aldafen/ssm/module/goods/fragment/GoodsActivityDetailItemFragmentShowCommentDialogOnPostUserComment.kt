/*
 * Handles a comment that was posted successfully. If the current user owns the goods, the
 * comment's author is shown with the merchant logo and name. The callback returns the new total
 * comment count, which is stored on the bean, shown in the comment counter, and posted on RxBus as
 * UpdateCommentCount keyed by goods id.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

internal class GoodsActivityDetailItemFragmentShowCommentDialogOnPostUserComment(
    private val fragment: GoodsActivityDetailItemFragment,
    private val callback: (FirstContent) -> Int,
    private val bean: GoodsDetailResp
) : (FirstContent) -> Unit {
    override fun invoke(it: FirstContent) {
        // Nothing happens while the fragment has no goods detail loaded.
        val goodsDetail: GoodsDetailResp = fragment.mGoodsDetail ?: return
        //发布成功，回调
        if (SpManager.userId() == goodsDetail.userId) {
            it.fromUser.avatar = goodsDetail.merchantsLogo.url
            it.fromUser.nickname = goodsDetail.merchantsName
        }
        val totalCount = callback(it)
        bean.comments = totalCount
        // A total of zero shows the generic comment label instead of the number 0.
        fragment.mVB.tvCommentNum.text =
            if (totalCount == 0) fragment.getString(R.string.goods_txt_comment) else "$totalCount"
        RxBus.post(
            UpdateCommentCount(
                postId = bean.goodsId.toString(),

                commentNum = totalCount
            )
        )
    }
}
