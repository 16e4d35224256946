/*
 * Holds a group, name and value string triple; the companion object supplies two string type keys.
 */
package com.aldafen.ssm.module.goods.net.bean

data class CptDictBean(
    val group: String,
    val name: String,
    val value: String
) {
    companion object {
        const val TYPE_MERCHANTS_HISTORY_URL = "merchantsHistoryUrl"
        const val TYPE_GOODS_DETAIL_URL = "goodsDetailUrl"
    }
}
