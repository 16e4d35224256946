/*
 * Extension that loads the order status by delegating to the fragment's getOrderStatus.
 */
package com.aldafen.ssm.module.goods.fragment

internal fun HomeTraditionalCultureOrderFragment.loadOrderStatus() {
    getOrderStatus()
}
