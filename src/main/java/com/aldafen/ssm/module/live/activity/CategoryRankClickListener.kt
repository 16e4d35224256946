/*
 * Opens a bottom web dialog listing the category's rank for the audience fragment and records the
 * click with Sensors analytics. Debounce state lives in two Ref cells passed in, so it is kept
 * outside this listener.
 */
package com.aldafen.ssm.module.live.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.dialog.CommonBottomDialogH5
import com.aldafen.ssm.module.live.R
import kotlin.jvm.internal.Ref

internal class CategoryRankClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val audience: LiveRoomFragmentV2Audience,
    private val categoryItemCode: String,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Clicks repeated within [duration] of the last handled one are ignored
        if (!hasClick.element || elapsedRealtime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = elapsedRealtime
            val dialog = CommonBottomDialogH5(RouteUrl.WEBVIEW.bHost + "/liveCategoryRankList?categoryItemCode=" + categoryItemCode,
                audience.liveCategoryName + audience.getString(R.string.live_dialog_category_title),
                452.dp)
            dialog.show(audience.childFragmentManager)
            // The fragment keeps a reference to the dialog it last opened.
            audience.mH5Dialog = dialog
        }
        // Tracking runs on every click, including clicks the debounce dropped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
