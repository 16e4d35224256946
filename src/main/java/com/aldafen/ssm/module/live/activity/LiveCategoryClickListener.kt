/*
 * Opens the category ranking H5 bottom sheet on click, throttled through shared Refs. The first
 * click always passes. Later clicks pass only after at least lastDuration ms of elapsedRealtime.
 * The shown dialog is kept in host.mH5Dialog.
 */
package com.aldafen.ssm.module.live.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.dialog.CommonBottomDialogH5
import com.aldafen.ssm.module.live.R
import kotlin.jvm.internal.Ref

class LiveCategoryClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val lastDuration: Long,
    private val host: LiveRoomFragmentV2Host,
    private val itemCode: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val duration = SystemClock.elapsedRealtime()
        // For example, with lastDuration 1000 and the last accepted click at 5000, a click at 5600
        // is ignored and one at 6000 opens the dialog.
        if (!hasClick.element || (duration - lastClickTime.element >= lastDuration)) {
            hasClick.element = true
            lastClickTime.element = duration
            val dialog = CommonBottomDialogH5(
                "${RouteUrl.WEBVIEW.bHost}/liveCategoryRankList?categoryItemCode=$itemCode&liveRecordDetailId=${host.liveRecordDetailId}",
                "${host.liveCategory?.itemName}${host.getString(R.string.live_dialog_category_title)}",
                452.getDp()
            )
            dialog.show(host.childFragmentManager)
            host.mH5Dialog = dialog
        }
        // This tracking runs on every click, including throttled ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
