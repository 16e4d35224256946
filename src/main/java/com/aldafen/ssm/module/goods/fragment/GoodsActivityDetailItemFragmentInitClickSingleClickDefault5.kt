/*
 * Opens a bottom dialog showing the goods activity rules page, with clicks throttled. The two Ref
 * holders carry the throttle state from one click to the next, so listeners built with the same
 * holders share one window. The dialog appears only when both the goods detail and its activity
 * detail are loaded.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsH5
import kotlin.jvm.internal.Ref

class GoodsActivityDetailItemFragmentInitClickSingleClickDefault5(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: GoodsActivityDetailItemFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // The first click always passes because hasClick is false. After that, a click passes only
        // when at least duration ms have gone by since the last accepted click. For example, with
        // duration 500 and the last accepted click at 1000, a click at 1300 is ignored and one at
        // 1500 passes. Ignored clicks leave lastClickTime alone. elapsedRealtime is monotonic, so
        // changing the wall clock does not move the window.
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            // The timestamp is already updated at this point. If mGoodsDetail or activityDetailDto
            // is null, the click uses up the window but shows nothing.
            fragment.mGoodsDetail?.activityDetailDto?.let {
                BottomDialogGoodsH5(
                    fragment.getGoodsRuleUrl(it), fragment.getString(R.string.goods_rule_activity_rule)
                ).show(fragment.pageFragmentManager)
            }
        }
        // Runs on every click, including throttled ones, so analytics counts taps rather than
        // actions taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
