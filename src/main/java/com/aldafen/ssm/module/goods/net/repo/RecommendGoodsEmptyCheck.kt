package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean

/**
 * Function to check if recommendation merchant item has empty goods list.
 */
internal val recommendGoodsEmptyCheck: (RecommendMerchantsItemBean) -> Boolean = { it.goodsList.isEmpty() }
