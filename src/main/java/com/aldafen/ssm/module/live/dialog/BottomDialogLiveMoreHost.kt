/*
 * Shows the host's extra live-room actions in a bottom dialog: camera flip, filter and beauty
 * sub-dialogs, and a mirror toggle. Every action goes through the activity-scoped
 * LiveConfigViewModel, and dismissing the dialog saves its current config.
 */
package com.aldafen.ssm.module.live.dialog

import android.content.DialogInterface
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.ktx.singleClick
import com.aldafen.ssm.module.live.databinding.DialogLiveMoreHostBinding
import com.aldafen.ssm.module.live.vm.LiveConfigViewModel
import dagger.hilt.android.AndroidEntryPoint

@SensorsDataFragmentTitle(title = "直播间主播端更多功能弹窗")
@AndroidEntryPoint
class BottomDialogLiveMoreHost : Hilt_BottomDialogLiveMoreHost<DialogLiveMoreHostBinding>() {

    companion object {
        /**
         * Builds a new instance on each call, so repeated taps can stack dialogs.
         */
        fun show(fragmentManager: FragmentManager) {
            BottomDialogLiveMoreHost().show(fragmentManager)
        }
    }

    override var dimAmount: Float = 0.3f

    /**
     * Scoped to the host activity, so the activity and other fragments share this config.
     */
    val mConfigVm: LiveConfigViewModel by activityViewModels()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLiveMoreHostBinding {
        return DialogLiveMoreHostBinding.inflate(layoutInflater)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Writes the in-memory config back to storage, keeping changes made here or in nested
        // dialogs.
        val config = mConfigVm.getLiveConfig()
        mConfigVm.saveLiveConfig(config)
    }

    override fun initView(view: View) {

        mViewBinding.tvTurnOver.singleClick {
            mConfigVm.updateCameraOrientationValue()
        }

        mViewBinding.tvFilter.singleClick {
            // The child manager nests the filter dialog under this one.
            BottomDialogLiveFilter().show(childFragmentManager)
        }

        mViewBinding.tvBeauty.singleClick {
            BottomDialogLiveBeauty().show(childFragmentManager)
        }

        // The selected state and bold typeface both mean mirroring is on.
        val config = mConfigVm.getLiveConfig().camera
        mViewBinding.tvMirror.isSelected = config.isMirror
        mViewBinding.tvMirror.typeface =
            if (config.isMirror) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mViewBinding.tvMirror.singleClick {
            // Negates the value captured before updateMirrorValue runs, so the view shows the
            // state the toggle is expected to produce.
            mViewBinding.tvMirror.isSelected = !config.isMirror
            mViewBinding.tvMirror.typeface =
                if (!config.isMirror) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mConfigVm.updateMirrorValue()
        }
    }
}
