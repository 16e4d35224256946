/*
 * Debounces taps that open the merchant's home page, keeping the "has clicked" flag and the last
 * accepted time in Ref boxes that the caller can share across listeners.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.jvm.internal.Ref

class MerchantsHomeClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: GoodsActivityDetailItemFragment,
) : View.OnClickListener{
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // The first tap always passes; with duration 500, a tap 300 ms after the last accepted one
        // is dropped.
        if (!hasClick.element || currentTime - lastClickTime.element >= duration){
            hasClick.element=true
            lastClickTime.element=currentTime
            GoodsActivityDetailItemFragment.`initClick$gotoMerchantsHomePage`(fragment)
        }
        // Analytics tracking runs on every tap, including dropped ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
