/*
 * Request body that pairs a business order number with an integer type. The companion object names
 * type codes 0 to 4.
 */
package com.aldafen.ssm.module.goods.net.bean

data class OrderInfoQueryBody(
        val bizOrderNo: String,
        val type: Int
) {
    /**
     * The codes are consecutive and distinct, so each value maps back to exactly one named kind.
     */
    companion object {
        /**
         * 保证金充值
         */
        const val TYPE_DEPOSIT_RECHARGE = 0

        /**
         * 购买商品
         */
        const val TYPE_BUY_PRODUCTS = 1

        /**
         * 竞拍保证金充值
         */
        const val TYPE_AUCTION_DEPOSIT_RECHARGE = 2

        /**
         * 竞拍服务费充值
         */
        const val TYPE_AUCTION_SERVICE_FEE_RECHARGE = 3

        /**
         * 分享服务费充值
         */
        const val TYPE_SHARE_SERVICE_FEE_RECHARGE = 4
    }
}
