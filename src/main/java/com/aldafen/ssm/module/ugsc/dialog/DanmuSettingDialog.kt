/*
 * Bottom dialog, dimmed to half, that loads saved danmu alpha, on/off state and line count from
 * SpManager into three controls and reports each user change through callback as an action code
 * plus an int value. Only the switch is written to storage here; alpha and line changes are left
 * to the callback.
 */
package com.aldafen.ssm.module.ugsc.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.danmu.bytedance.utils.visibleOrInvisible
import com.aldafen.ssm.module.ugsc.databinding.DialogVideoDanmuSettingBinding

class DanmuSettingDialog(
    context: Context,
    val callback: (Int, Int) -> Unit
) : BaseDialog(context) {

    private lateinit var binding: DialogVideoDanmuSettingBinding

    /**
     * ACTION_ALPHA_CODE carries the seek bar progress, ACTION_LINE_CODE a line count of 1 to 3,
     * ACTION_DANMU_SWITCH 1 for on and 0 for off.
     */
    companion object {
        const val ACTION_ALPHA_CODE = 0
        const val ACTION_LINE_CODE = 1
        const val ACTION_DANMU_SWITCH = 2

    }

    override fun create(savedInstanceState: Bundle?) {
        binding = DialogVideoDanmuSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 1f
        mDimAmount = 0.5f
        gravity = Gravity.BOTTOM
    }

    override fun initView() {
        binding.imgClose.setOnSingleClickListener {
            dismiss()
        }
        //弹幕透明度
        val progress = (SpManager.danmuAlpha() * 100).toInt()

        binding.tvAlphaValue.text = "${progress}%"
        binding.sbAlpha.progress = progress
        binding.sbAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Setting progress in code reports fromUser as false, so only user drags reach the
                // callback and update the label.
                if (fromUser) {
                    callback(ACTION_ALPHA_CODE, progress)
                    binding.tvAlphaValue.text = "${progress}%"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }

        })
        // 弹幕开关
        val danmuSwitch = binding.danmuSwitch
        danmuSwitch.isChecked = SpManager.danmuIsOpen()
        val clDetail = binding.clDetail
        clDetail.visibleOrInvisible(SpManager.danmuIsOpen())
        // Attached after isChecked is set, so restoring the saved state neither stores nor reports
        // a change.
        danmuSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            clDetail.visibleOrInvisible(isChecked)
            SpUtils.putBoolean("key_video_danmu_switch", isChecked)
            callback(ACTION_DANMU_SWITCH, if (isChecked) 1 else 0)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        val lineNum = SpManager.danmuLineNum()
        binding.tvLineNumValue.text = "${lineNum}行"
        // Any stored value other than 1, 2 or 3 leaves the bar at its layout default while the
        // label still shows that number.
        when (lineNum) {
            1 -> binding.sbLineNum.progress=33
            2 -> binding.sbLineNum.progress=67
            3 -> binding.sbLineNum.progress=100
        }
        binding.sbLineNum.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // 将直线滚动条设定3个刻度（即将滚动条分为3等份，并显示区域块数为3）
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val p = seekBar.progress
                // Snaps the released thumb to one of three stops: 50 to 87 gives 2 lines at 67, 88
                // and up gives 3 at 100, 0 to 49 gives 1 at 33; e.g. releasing at 80 reports 2 and
                // moves the thumb to 67, which only triggers the empty onProgressChanged.
                when {
                    p > 49 && p < 88 -> {
                        callback(ACTION_LINE_CODE, 2)
                        seekBar.progress = 67
                        binding.tvLineNumValue.text = "2行"
                    }
                    seekBar.progress >= 88 -> {
                        seekBar.progress = 100
                        callback(ACTION_LINE_CODE, 3)
                        binding.tvLineNumValue.text = "3行"
                    }
                    else -> {
                        callback(ACTION_LINE_CODE, 1)
                        seekBar.progress = 33
                        binding.tvLineNumValue.text = "1行"
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })
    }

}
