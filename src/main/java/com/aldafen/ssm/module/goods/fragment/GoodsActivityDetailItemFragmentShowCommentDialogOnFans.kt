/*
 * Passes the content of the chosen fan entry to the fragment's comment dialog through setFriend.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.common.bean.FanListBean

internal class GoodsActivityDetailItemFragmentShowCommentDialogOnFans(private val fragment: GoodsActivityDetailItemFragment) :
    (FanListBean) -> Unit {
    override fun invoke(bean: FanListBean) {
        fragment.mCommentDialog.setFriend(bean.content)
    }

}
