/*
 * Shows a bottom sheet for tuning live-stream beauty: three 0–100 sliders for the beauty,
 * whiteness and ruddy levels, and four buttons that pick a beauty style. initView reads the config
 * once from the activity-scoped LiveConfigViewModel, fills the sliders, labels and style buttons,
 * and only then attaches the listeners. Each slider move or style click writes into the cached
 * config's beauty object and pushes it to the view model through updateBeautyValue. Saving happens
 * once, on dismiss, with whatever config the view model returns at that moment.
 */
package com.aldafen.ssm.module.live.dialog

import android.graphics.Typeface
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.dialog.BaseBottomSheetDialogFragment
import com.aldafen.ssm.module.live.databinding.DialogLiveBeautyBinding
import com.aldafen.ssm.module.live.utils.BeautyLevelConverter
import com.aldafen.ssm.module.live.vm.LiveConfigViewModel
import dagger.hilt.android.AndroidEntryPoint
import android.content.DialogInterface

/**
 * 直播美颜调节弹窗
 */
@SensorsDataFragmentTitle(title = "直播美颜调节弹窗")
@AndroidEntryPoint
class BottomDialogLiveBeauty : Hilt_BottomDialogLiveBeauty<DialogLiveBeautyBinding>() {
    override var dimAmount: Float = 0.1f

    /**
     * Scoped to the host activity, so this dialog shares the same view model instance as the
     * activity and any of its other fragments.
     */
    private val mConfigVm: LiveConfigViewModel by activityViewModels()
    /**
     * Fetched on first access, which is in initView, and cached; every listener after that mutates
     * this same object, never a fresh one from the view model.
     */
    private val mLiveConfig by lazy { mConfigVm.getLiveConfig() }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLiveBeautyBinding {
        return DialogLiveBeautyBinding.inflate(layoutInflater)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Persists once per dismissal instead of on every slider step, so values dragged while the
        // sheet is open are only saved when it closes.
        mConfigVm.saveLiveConfig(mConfigVm.getLiveConfig())
    }

    override fun initView(view: View) {
        with(mViewBinding) {
            seekBeauty.min = 0
            seekWhiteness.min = 0
            seekRuddy.min = 0

            seekBeauty.max = 100
            seekWhiteness.max = 100
            seekRuddy.max = 100

            // Progress is set before the change listeners are attached below, so these initial
            // values do not write back into the config or trigger updateBeautyValue.
            seekBeauty.progress = BeautyLevelConverter.levelToProgress(mLiveConfig.beauty.beautyLevel)
            seekWhiteness.progress =  BeautyLevelConverter.levelToProgress(mLiveConfig.beauty.whitenessLevel)
            seekRuddy.progress = BeautyLevelConverter.levelToProgress(mLiveConfig.beauty.ruddyLevel)

            // Labels are filled by hand because no listener is attached yet to do it.
            updateLevelValue(tvBeautyValue, BeautyLevelConverter.levelToProgress(mLiveConfig.beauty.beautyLevel))
            updateLevelValue(tvWhitenessValue, BeautyLevelConverter.levelToProgress(mLiveConfig.beauty.whitenessLevel))
            updateLevelValue(tvRuddyValue, BeautyLevelConverter.levelToProgress(mLiveConfig.beauty.ruddyLevel))

            // isUpdate is false so that showing the stored style does not write it back or push an
            // update on open.
            setBeautyStyle(mLiveConfig.beauty.beautyStyle, false)
            // -1 falls through to the else branch in setBeautyStyle, which deselects all three
            // style buttons. Clicks arriving within 800 ms of the last handled one are dropped.
            btnClose.setOnClickListener(SafeClickListener(interval = 800) {
                setBeautyStyle(-1)
            })
            btnSmooth.setOnClickListener(SafeClickListener(interval = 800) {
                setBeautyStyle(0)
            })
            btnNature.setOnClickListener(SafeClickListener(interval = 800) {
                setBeautyStyle(1)
            })
            btnRound.setOnClickListener(SafeClickListener(interval = 800) {
                setBeautyStyle(2)
            })

            seekBeauty.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    updateLevelValue(tvBeautyValue, progress)
                    // fromUser is not checked, so any progress change made in code after this
                    // point would also rewrite the level and push it.
                    mLiveConfig.beauty.beautyLevel = BeautyLevelConverter.progressToLevel(progress)
                    updateBeautyConfigValue()
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            seekWhiteness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    updateLevelValue(tvWhitenessValue, progress)
                    mLiveConfig.beauty.whitenessLevel = BeautyLevelConverter.progressToLevel(progress)
                    updateBeautyConfigValue()
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            seekRuddy.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    updateLevelValue(tvRuddyValue, progress)
                    mLiveConfig.beauty.ruddyLevel = BeautyLevelConverter.progressToLevel(progress)
                    updateBeautyConfigValue()
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

        }
    }

    /**
     * 0 selects smooth, 1 nature, 2 round, and any other value clears all three; the chosen button
     * is selected and bold, the others reset. For example, style 2 makes round bold and, when
     * isUpdate is true, stores 2 and pushes the config.
     */
    private fun setBeautyStyle(style: Int, isUpdate: Boolean = true) {
        when (style) {
            0 -> with(mViewBinding) {
                btnRound.isSelected = false
                btnRound.setTypeface(Typeface.DEFAULT)
                btnNature.isSelected = false
                btnNature.setTypeface(Typeface.DEFAULT)
                btnSmooth.isSelected = true
                btnSmooth.setTypeface(Typeface.DEFAULT_BOLD)
            }

            1 -> with(mViewBinding) {
                btnRound.isSelected = false
                btnRound.setTypeface(Typeface.DEFAULT)
                btnSmooth.isSelected = false
                btnSmooth.setTypeface(Typeface.DEFAULT)
                btnNature.isSelected = true
                btnNature.setTypeface(Typeface.DEFAULT_BOLD)

            }

            2 -> with(mViewBinding) {
                btnSmooth.isSelected = false
                btnSmooth.setTypeface(Typeface.DEFAULT)
                btnNature.isSelected = false
                btnNature.setTypeface(Typeface.DEFAULT)
                btnRound.isSelected = true
                btnRound.setTypeface(Typeface.DEFAULT_BOLD)

            }

            else -> with(mViewBinding) {
                btnSmooth.isSelected = false
                btnSmooth.setTypeface(Typeface.DEFAULT)
                btnNature.isSelected = false
                btnNature.setTypeface(Typeface.DEFAULT)
                btnRound.isSelected = false
                btnRound.setTypeface(Typeface.DEFAULT)

            }
        }
        if (isUpdate) {
            mLiveConfig.beauty.beautyStyle = style
            updateBeautyConfigValue()
        }
    }

    private fun updateLevelValue(tv: TextView, value: Int) {
        // Shows the raw slider progress rather than the converted level, e.g. progress 35 is shown
        // as "+35".
        tv.text = "+$value"
    }

    private fun updateBeautyConfigValue() {
        // Sends the whole beauty object, so every slider or style change carries all levels and
        // the style together.
        mConfigVm.updateBeautyValue(mLiveConfig.beauty)
    }

    /**
     * Ignores repeated clicks that arrive within [interval] milliseconds of the last handled one.
     */
    private class SafeClickListener(
        private val interval: Long,
        private val block: (View) -> Unit
    ) : View.OnClickListener {
        /**
         * Lets the very first click through regardless of lastClickTime, since elapsedRealtime can
         * still be below interval just after boot.
         */
        private var hasClick = false
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            // Uses time since boot, which does not jump when the wall clock is changed.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // With interval 800 and a handled click at 10,000 ms, a click at 10,500 is ignored
            // (500 < 800) and one at 10,800 runs.
            if (!hasClick || elapsedRealtime - lastClickTime >= interval) {
                hasClick = true
                lastClickTime = elapsedRealtime
                block(v)
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Creates a new instance on every call; nothing here stops two sheets from being shown
            // at once.
            val dialog = BottomDialogLiveBeauty()
            dialog.show(fragmentManager)
        }
    }
}
