/*
 * Debounced click handler that opens the promotion selection bottom sheet for real-name-verified
 * users and the real-name dialog for everyone else.
 */
package com.aldafen.ssm.module.live.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.live.dialog.BottomDialogLivePromotionSelect
import kotlin.jvm.internal.Ref

class SingleClickPromotionListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: LiveStartFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {

        val nowTime = SystemClock.elapsedRealtime()
        // The first tap always passes; after that a tap passes once duration ms have elapsed, so
        // with duration 1000 and a last tap at 5000, a tap at 6000 is accepted and one at 5999 is
        // not.
        if (!hasClick.element || nowTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = nowTime

            if (!SpManager.isRealNameAuth()) {
                RealNameAuthDialog.show()
            } else {
                BottomDialogLivePromotionSelect.show(fragment.childFragmentManager,2)
            }
        }
        // Tracking runs whether or not the tap was accepted.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
