/*
 * Opens the merchant customer-service route for the loaded goods, passing the current user id as
 * text. The click is throttled through the shared Ref holders, in the same way as the other
 * listeners here.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import kotlin.jvm.internal.Ref

class GoodsActivityDetailItemFragmentInitClickSingleClickDefault6(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: GoodsActivityDetailItemFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // An accepted click restarts the window from now. With duration 500, clicks at 0, 200 and
        // 600 give two accepted clicks, at 0 and 600.
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            // Nothing is routed while the goods detail is null. The throttle window still
            // restarts.
            fragment.mGoodsDetail?.let {
                RouterHelper.toMerchantsCustomer(
                    it.merchantsId,
                    SpManager.userId().toString()
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
