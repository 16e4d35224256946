/*
 * Passes the keyword to the view model's addressResolution and returns its ApiResult unchanged.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.common.bean.AddressResolutionResponse
import com.aldafen.ssm.common.bean.ApiResult

/**
 * Resolves address from provided text.
 */
private suspend fun GoodsDetailsActivity.resolveAddress(keyword: String): ApiResult<AddressResolutionResponse> {
    return mViewModel.addressResolution(keyword)
}
