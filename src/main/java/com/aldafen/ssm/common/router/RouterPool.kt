/*
 * Route path constants for goods and order pages; the question page reuses a RouteUrl path, while
 * the other three are literal module paths.
 */
package com.aldafen.ssm.common.router

import com.aldafen.ssm.common.constant.RouteUrl

/** Route paths of the goods and order pages. */
object RouterPool {
    object Goods {
        const val GoodsQuestionActivity = RouteUrl.GOODS.GoodsQuestionActivity
        const val LogisticsPromiseActivity = "/module_goods/LogisticsPromiseActivity"
        const val GoodsCheckoutActivityPage = "/module_goods/GoodsCheckoutActivity"
    }

    object Order {
        const val SelectAddressActivityPage = "/module_order/SelectAddressActivity"
    }
}
