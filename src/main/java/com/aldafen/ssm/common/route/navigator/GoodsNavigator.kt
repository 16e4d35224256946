/*
 * Forwards merchant home navigation for a merchant id to RouterHelper.
 */
package com.aldafen.ssm.common.route.navigator

import com.aldafen.ssm.common.helper.RouterHelper

object GoodsNavigator {
    fun toMerchantHome(merchantsId: String) {
        RouterHelper.toMerchantsHome(merchantsId)
    }
}
