/*
 * Shows the audience's "more" bottom sheet in a live room, with two buttons. Each button closes
 * the sheet and posts a string to the "goto_home_tab" LiveEventBus channel: "share" or
 * "new_get_together". Whatever observes that channel acts on the string. Each button throttles
 * repeat clicks with its own flag and timestamp, captured by its click closure in initView.
 */
package com.aldafen.ssm.module.live.dialog

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.dialog.BaseBottomSheetDialogFragment
import com.aldafen.ssm.module.live.databinding.DialogLiveMoreAudienceBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 *@Description   直播间用户端更多底部弹窗
 */
@SensorsDataFragmentTitle(title = "直播间用户端更多功能弹窗")
@AndroidEntryPoint
class BottomDialogLiveMoreAudience : Hilt_BottomDialogLiveMoreAudience<DialogLiveMoreAudienceBinding>() {
    companion object {
        /**
         * Returns the shown instance so the caller can keep a handle to it.
         */
        fun show(fragmentManager: FragmentManager): BottomDialogLiveMoreAudience {
            return BottomDialogLiveMoreAudience().apply {
                show(fragmentManager)
            }
        }
    }

    /**
     * Overrides the base sheet's background dim with 0.3.
     */
    override var dimAmount: Float = 0.3f

    override fun getViewBinding(inflater: LayoutInflater,
                                container: ViewGroup?): DialogLiveMoreAudienceBinding {
        return DialogLiveMoreAudienceBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        // Ignore repeated clicks within 800 ms
        var shareHasClick = false
        var shareLastClickTime = 0L
        mViewBinding.btnShare.setOnClickListener {
            // elapsedRealtime is monotonic, so a wall-clock change cannot break the 800 ms window.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The first click always passes because the flag is false. With clicks at 1000, 1500
            // and 1900 ms, the one at 1500 is dropped (500 < 800). The one at 1900 passes (900 ≥
            // 800).
            if (!shareHasClick || elapsedRealtime - shareLastClickTime >= 800L) {
                shareHasClick = true
                shareLastClickTime = elapsedRealtime
                // dismissAllowingStateLoss does not throw if the fragment's state has already been
                // saved.
                dismissAllowingStateLoss()
                LiveEventBus.get<Any>("goto_home_tab")
                .post("share")
            }
        }
        // Same throttle, but with separate state, so a share click does not block this button.
        var togetherHasClick = false
        var togetherLastClickTime = 0L
        mViewBinding.btnTogether.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (!togetherHasClick || elapsedRealtime - togetherLastClickTime >= 800L) {
                togetherHasClick = true
                togetherLastClickTime = elapsedRealtime
                dismissAllowingStateLoss()
                LiveEventBus.get<Any>("goto_home_tab")
                .post("new_get_together")
            }
        }
    }

}
