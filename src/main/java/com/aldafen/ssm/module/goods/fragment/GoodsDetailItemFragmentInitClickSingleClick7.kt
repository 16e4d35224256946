/*
 * Click listener that passes a tap on to the ivCustomer view through callOnClick, then records the
 * click with SensorsDataAutoTrackHelper.
 */
package com.aldafen.ssm.module.goods.fragment

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.goods.databinding.FragmentItemGoodsDetailBinding

private class GoodsDetailItemFragmentInitClickSingleClick7(private val binding: FragmentItemGoodsDetailBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.ivCustomer.callOnClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
