/*
 * Shows a bottom sheet for picking one of two live modes, stored as a boolean in an
 * activity-scoped config view model. The sheet observes that value to select one of two icons, and
 * each option click writes it, then closes the sheet.
 */
package com.aldafen.ssm.module.live.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.dialog.BaseBottomSheetDialogFragment
import com.aldafen.ssm.module.live.databinding.DialogLiveModeSelectBinding
import com.aldafen.ssm.module.live.vm.LiveConfigViewModel
import dagger.hilt.android.AndroidEntryPoint

@SensorsDataFragmentTitle(title = "直播模式选择弹窗")
@AndroidEntryPoint
class BottomDialogLiveModeSelect : Hilt_BottomDialogLiveModeSelect<DialogLiveModeSelectBinding>() {
    /**
     * Activity-scoped, so the choice outlives this dialog.
     */
    private val mConfigVm by activityViewModels<LiveConfigViewModel>()

    companion object {
        fun show(fragmentManager: FragmentManager) {
            BottomDialogLiveModeSelect().show(fragmentManager)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater,
                                container: ViewGroup?): DialogLiveModeSelectBinding {
        return DialogLiveModeSelectBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        // Runs with the current value on start and after each write; false selects the easy icon,
        // true the full one.
        mConfigVm.liveModeIsFull.observe(viewLifecycleOwner) {
            mViewBinding.ivEasy.isSelected = !it
            mViewBinding.ivFull.isSelected = it
        }
        mViewBinding.layoutEasy.setOnClickListener {
            mConfigVm.liveModeIsFull.value = false
            // Posting dismissal 50 ms later lets the icon change show first.
            view.postDelayed({ dismiss() }, 50)
        }
        mViewBinding.layoutFull.setOnClickListener {
            mConfigVm.liveModeIsFull.value = true
            view.postDelayed({ dismiss() }, 50)
        }
    }

}
