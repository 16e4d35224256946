/*
 * Opens a profile for a user id tapped in the comment dialog: the goods owner's id leads to the
 * merchant home page, and any other id leads to that user's home page.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

internal class GoodsActivityDetailItemFragmentShowCommentDialog(private val bean: GoodsDetailResp) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == bean.userId) {//本人 或者商家
            RouterHelper.toMerchantsHome(bean.merchantsId)
        } else {
            aRouterJumpUserHome(it)
        }
    }
}
