/*
 * Throttles clicks and then passes each accepted click on to the listener attached to ivCustomer.
 * The actual customer action therefore lives in that view's own handler.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentItemGoodsDetailBinding
import kotlin.jvm.internal.Ref

class GoodsActivityDetailItemFragmentInitClickSingleClickDefault7(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val binding: GoodsFragmentItemGoodsDetailBinding
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            // callOnClick does nothing when ivCustomer has no listener. If it has one, that
            // listener also applies its own checks.
            binding.ivCustomer.callOnClick()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
