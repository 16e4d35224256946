/*
 * Debounced click handler that reports a product-description click to analytics and, when the
 * goods detail carries a detail payload, shows it in a bottom sheet.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsDetail
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

import kotlin.jvm.internal.Ref

class ProductDescClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: GoodsActivityDetailItemFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime
            // Sent for every accepted tap, even when mGoodsDetail is null and no dialog opens, in
            // which case goodsId is null.
            SensorsAnalyticsAPI.getInstance().track("PRODUCT_DETAIL_DESC_CLICK",fragment.mGoodsDetail?.goodsId)

            fragment.mGoodsDetail?.apply {
                detail?.run {
                    BottomDialogGoodsDetail(this).show(fragment.pageFragmentManager)
                }
            }
        }
        // Auto-track runs on every tap, accepted or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
