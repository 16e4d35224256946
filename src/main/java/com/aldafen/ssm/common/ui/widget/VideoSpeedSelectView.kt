/*
 * Shows five playback-rate labels, from 0.75x to 3x, and reports the rate the user taps. Each
 * label's text is built from VideoSpeedEnum, and that text is also where the rate is read back
 * from: selectSpeed and selectSpeedView strip the "x" and parse the rest as a Float. A tap resets
 * every label to the normal theme color, highlights the tapped one and calls selectListener.
 * selectSpeedView only recolors the labels and never calls the listener.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.CustomVideoSpeedSelectViewBinding
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/**
 * 观看视频选择不同的播放速率
 */
class VideoSpeedSelectView : ConstraintLayout {

    /**
     * Set by init, which every constructor reaches through the three-argument one, so it is ready
     * before any other method runs.
     */
    private lateinit var binding: CustomVideoSpeedSelectViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Receives the parsed rate, e.g. 1.5f for a tap on "1.5x"; when null, a tap only recolors the
     * labels.
     */
    var selectListener: ((Float) -> Unit)? = null

    private fun init(context: Context) {

        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.custom_video_speed_select_view, this)
        binding = CustomVideoSpeedSelectViewBinding.bind(inflate)

        binding.tv075.text = VideoSpeedEnum.Speed075.speed + "x"
        singleClickListener(binding.tv075) { selectSpeed(it) }
        binding.tv1.text = VideoSpeedEnum.Speed1.speed + "x"
        singleClickListener(binding.tv1) { selectSpeed(it) }
        binding.tv15.text = VideoSpeedEnum.Speed15.speed + "x"
        singleClickListener(binding.tv15) { selectSpeed(it) }
        binding.tv2.text = VideoSpeedEnum.Speed2.speed + "x"
        singleClickListener(binding.tv2) { selectSpeed(it) }
        binding.tv3.text = VideoSpeedEnum.Speed3.speed + "x"
        singleClickListener(binding.tv3) { selectSpeed(it) }

    }

    /**
     * 选中当前播放的倍速
     */
    fun selectSpeedView(currentSpeed: Float) {
        // Relies on the first child of the inflated root being a ConstraintLayout whose children
        // are all TextViews; any other child makes these casts throw.
        val constraintLayouy = binding.root.getChildAt(0) as ConstraintLayout
        val selectColor = ThemeKtx.getThemeColor(
            constraintLayouy.context,
            R.attr.skin_text_share_dialog_speed_highlight
        )
        val unSelectColor = ThemeKtx.getThemeColor(
            constraintLayouy.context,
            R.attr.skin_text_share_dialog_speed_normal
        )
        for (index in 0 until constraintLayouy.childCount) {
            val tv = constraintLayouy.getChildAt(index) as TextView
            val speed = tv.text.toString().replace("x", "").toFloat()
            // Exact Float comparison: 2f matches the label "2x", but a rate that is not one of the
            // five labels leaves every label in the normal color.
            if (currentSpeed == speed) {
                tv.setTextColor(selectColor)
            } else {
                tv.setTextColor(unSelectColor)
            }

        }

    }

    private fun selectSpeed(tv: View) {
        // Clearing all labels first leaves only the tapped one highlighted.
        resetTv()

        tv as TextView
        val speed = tv.text.toString().replace("x", "").toFloat()
        tv.setTextColor(
            ThemeKtx.getThemeColor(
                tv.context,
                R.attr.skin_text_share_dialog_speed_highlight
            )
        )
        selectListener?.invoke(speed)
    }

    private fun resetTv() {
        val constraintLayouy = binding.root.getChildAt(0) as ConstraintLayout
        val color = ThemeKtx.getThemeColor(
            constraintLayouy.context,
            R.attr.skin_text_share_dialog_speed_normal
        )
        for (index in 0 until constraintLayouy.childCount) {
            val tv = constraintLayouy.getChildAt(index) as TextView
            tv.setTextColor(color)
            // Also drops any background on each label, so none carries over to the new selection.
            tv.background = null
        }
    }

    enum class VideoSpeedEnum(val speed: String, val index: Int) {
        Speed075("0.75", 0),
        Speed1("1", 1),
        Speed15("1.5", 2),
        Speed2("2", 3),
        Speed3("3", 4)
    }

}
