/*
 * Handles a throttled tap that records a description-click analytics event and shows the goods
 * detail in a bottom dialog hosted by the fragment's child fragment manager.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsDetail
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import kotlin.jvm.internal.Ref

class InitClickSingleClickListener3(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: GoodsNormalDetailItemFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // A repeat tap within duration ms is dropped, so taps closer together than that cannot
        // stack two dialogs.
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime
            // Tracked before the null check, so the event is sent even when no detail exists and
            // no dialog opens.
            SensorsAnalyticsAPI.getInstance().track("PRODUCT_DETAIL_DESC_CLICK", fragment.mGoodsDetail?.goodsId)
            fragment.mGoodsDetail?.detail?.let { data ->
                BottomDialogGoodsDetail(data)
                    .show(fragment.childFragmentManager)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
