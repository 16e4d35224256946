package com.aldafen.ssm.common.ui.adapter

import com.aldafen.ssm.common.bean.GoodsItemBean

/**
 * Sealed, so a when over these actions is exhaustive and any new action left unhandled fails to
 * compile.
 */
sealed interface ItemAction {

    /**
     * 商品item操作
     */
    sealed interface Goods : ItemAction {

        /**
         * 点击收藏
         * @property position 条目位置
         */
        data class onFollow(val position: Int) : Goods

        /**
         * 点击商品
         * @property position 条目位置
         * @property goodsBean 商品信息
         */
        data class onGoodsClick(val position: Int, val goodsBean: GoodsItemBean) : Goods

        /**
         * 点击商店
         * @property position 条目位置
         */
        data class onStory(val position: Int) : Goods
    }
}
