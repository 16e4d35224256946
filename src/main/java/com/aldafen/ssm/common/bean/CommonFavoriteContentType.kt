/*
 * Integer codes for favorite content kinds: 1 is activity, 2 is goods.
 */
package com.aldafen.ssm.common.bean

object CommonFavoriteContentType {
    /**
     * 活动
     */
    const val GOODS_ACTIVITY = 1

    /**
     * 商品
     */
    const val NORMAL_GOODS = 2
}
