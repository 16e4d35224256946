/*
 * Passes a fan list's content to the fragment's comment dialog, which must already be set or the
 * call throws.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.common.bean.FanListBean

/**
 * 粉丝回调
 *
 */
internal class FansCallback(private val fragment: GoodsDetailItemFragment) : (FanListBean) -> Unit {
    override fun invoke(bean: FanListBean) {
        fragment.mCommentDialog!!.setFriend(bean.content)
    }
}
