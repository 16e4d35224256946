package com.aldafen.ssm.common.ui.comment.dialog

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.databinding.DialogVideoCopyrightTabItemBinding
import com.aldafen.ssm.common.databinding.DialogVideoCopyrightVpBinding
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 说明: 版权信息
 */
class DialogCopyright(private val activity: FragmentActivity, private val videoInfo: VideoDetailsBean) {
    companion object {
        /**
         * One list feeds both the pager adapter and the navigator's getCount, so tab index i lines
         * up with page i.
         */
        val tabList = arrayListOf("原作历史", "被谁编辑")
    }

    private lateinit var dialog: BottomDialog

    /**
     * Assigned only in onBind; reading it before the dialog's view is bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogVideoCopyrightVpBinding

    fun show() {
        // onBind receives the inflated dialog_video_copyright_vp view, so the binding and all view
        // setup happen there rather than directly in show.
        dialog = BottomDialog(object : OnBindView<BottomDialog>(R.layout.dialog_video_copyright_vp) {
            override fun onBind(dialog: BottomDialog, v: View) {
                binding = DialogVideoCopyrightVpBinding.bind(v)
                initView()
            }
        })

        dialog.let {
            it.setRadius(activity.dp2px(20f).toFloat())
            it.setBackgroundColor(ThemeKtx.getThemeColor(activity, R.attr.skin_bg_dialog))
            it.setBottomNonSafetyAreaBySelf(false)
            it.setAllowInterceptTouch(false)
            it.setCancelable(true)
            it.show()
        }
    }

    private fun initView() {
        binding.imgClose.singleClickListener {
            dialog.dismiss()
        }
        initVp()
    }


    private fun initVp() {
        // The pages are fragments run by the activity's supportFragmentManager, with the tab
        // titles and the video passed in.
        binding.vpCopyright.adapter = CopyrightFragmentPagerAdapter(activity.supportFragmentManager, tabList, videoInfo)

        val commonNavigator = CommonNavigator(activity).apply {
            // Adjust mode splits the bar's width evenly between the two titles instead of letting
            // them scroll.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = tabList.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    val commonPagerTitleView = CommonPagerTitleView(activity)
                    // Each tab gets its own inflated item layout, and the binding is captured so
                    // this tab's listeners recolor only its own title.
                    val inflate = DialogVideoCopyrightTabItemBinding.inflate(activity.layoutInflater)
                    commonPagerTitleView.contentView = inflate.root

                    inflate.tvTitle.text = tabList[index]
                    // Tapping a title only moves the pager; the color change then arrives through
                    // the selection callbacks below once the indicator learns of the new page.
                    inflate.tvTitle.setOnSingleClickListener {
                        binding.vpCopyright.currentItem = index
                    }

                    commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // The selected tab uses the solid text color and deselected tabs use the
                        // lighter variant.
                        override fun onSelected(index: Int, totalCount: Int) {
                            inflate.tvTitle.setTextColor(
                                color(R.color.color_37261B)
                            )
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            inflate.tvTitle.setTextColor(
                                color(R.color.color_5437261B)
                            )
                        }

                        // Swipe progress is ignored, so the title colors switch only on selection
                        // and do not fade during a drag.
                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                        }

                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        }
                    }

                    return commonPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val commonPagerTitleView = LinePagerIndicator(activity)
                    commonPagerTitleView.setLineHeight(activity.dp2px(4f))
                    commonPagerTitleView.setLineWidth(activity.dp2px(18f))
                    commonPagerTitleView.setRoundRadius(activity.dp2px(3f))
                    // MODE_EXACTLY draws the line at the fixed 18dp width set above instead of
                    // stretching it to the title.
                    commonPagerTitleView.mode = LinePagerIndicator.MODE_EXACTLY
                    return commonPagerTitleView
                }
            }
        }

        binding.magicLayout.apply {
            navigator = commonNavigator
            // ViewPagerHelper forwards the pager's scroll and selection events to the tab bar,
            // which drives both the line position and the title color callbacks.
            ViewPagerHelper.bind(this, binding.vpCopyright)
        }

        // Opens on the first tab.
        binding.vpCopyright.currentItem = 0
    }

}
