/*
 * Opens a preview dialog of a crowdfunding item's certificate images when a view is tapped.
 * Repeated taps within duration milliseconds are ignored, and that state lives in the shared
 * hasClick and lastClickTime references, so listeners built with the same references throttle each
 * other.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import kotlin.jvm.internal.Ref

/** 证书图片预览 */
class CertsClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val bean: CrowdfundingFeedBean,
    private val fragment: CrowdfundingDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = SystemClock.elapsedRealtime()
        // The first tap passes while hasClick is false; after that a tap passes only once duration
        // ms have elapsed. For example, with duration 500 and the last tap at 1000, a tap at 1300
        // is dropped.
        if (!hasClick.element || nowTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = nowTime
            // With null certs or a null fragment context, the tap only records its time and shows
            // nothing.
            if (null != bean.certs) {
                fragment.context?.apply {
                    val urls = arrayListOf(
                        PreImageSet(
                            bean.shareId,
                            bean.certs!!.toMutableList()
                        )
                    )
                    PreImageAndVideoDialogV39(this, 0, urls, 0).show()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
