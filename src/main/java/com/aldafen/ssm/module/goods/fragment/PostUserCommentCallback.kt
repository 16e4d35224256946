/*
 * Sends a comment through the given function, which returns the new comment count. It then stores
 * that count on the goods data, shows it in the comment label and broadcasts it on RxBus with the
 * goods id.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

/**
 * 回调发送用户评论
 *
 * @property callback 发送评论方法
 * @property bean 详情商品数据
 */
internal class PostUserCommentCallback(
    private val callback: (FirstContent) -> Int,
    private val bean: GoodsDetailResp,
    private val fragment: GoodsDetailItemFragment,
) : (FirstContent) -> Unit {
    override fun invoke(it: FirstContent) {
        val commentCount = callback.invoke(it)
        bean.comments = commentCount

        // A count of zero shows the plain comment text instead of the digit 0.
        fragment.mVB.tvCommentNum.text = if (commentCount == 0) {
            fragment.getString(R.string.goods_txt_comment)
        } else {
            commentCount.toString()
        }

        //刷新评论角标
        RxBus.post(UpdateCommentCount(bean.goodsId.toString(), commentCount))
    }
}
