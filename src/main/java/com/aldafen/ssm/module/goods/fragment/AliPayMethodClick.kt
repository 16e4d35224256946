/*
 * Click handler that makes AliPay the chosen payment option and records that choice, tagged with
 * the fragment's goodsId, as an analytics event.
 */
package com.aldafen.ssm.module.goods.fragment

import android.view.View
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentTraditionalCultureOrderBinding
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

internal class AliPayMethodClick(
    private val binding: GoodsFragmentTraditionalCultureOrderBinding,
    private val fragment: HomeTraditionalCultureOrderFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!binding.radioAliPay.isSelected) {
            binding.radioAliPay.isSelected = true
        }
        // Clearing the WeChat view means only one of the two payment options is selected after
        // each click.
        binding.radioWechatPay.isSelected = false
        SensorsAnalyticsAPI.getInstance().track("ORDER_PAY_METHOD_ALIPAY", fragment.goodsId)
    }
}
