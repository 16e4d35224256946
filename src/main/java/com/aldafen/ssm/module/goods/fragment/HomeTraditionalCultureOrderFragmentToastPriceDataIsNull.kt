/*
 * Shows the goods module's price-data-null message as a toast.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.module.goods.R

internal fun toastPriceDataIsNull() = toast(R.string.goods_price_data_null)
