/*
 * Shows a centered match-result dialog with the spec name, a price whose unit is set at font size
 * 16, and a banner of images with the video, if any, first. The companion show packs the bean into
 * the arguments, and initView reads it back through the lazy mBean. The confirm button closes the
 * dialog and then calls mOnConfirmListener, which callers set on the instance that show returns.
 * Both buttons use singleClick to ignore repeated taps, and tapping a banner page opens a full
 * preview of the same list.
 */
package com.aldafen.ssm.module.goods.dialog

import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SpanUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.base.dialog.BaseDialogFragment
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.common.adapter.CommonBannerAdapter
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.ui.PreImageAndVideoDialog
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsDialogAntiBiddingMatchResultBinding
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchResultBean

/**
 * 匹配结果弹窗，展示规格、价格与商品图片/视频
 */
class AntiBiddingMatchResultDialog :
    BaseDialogFragment<GoodsDialogAntiBiddingMatchResultBinding>() {

    companion object {
        private const val ARG_BEAN = "arg_bean"

        fun show(manager: FragmentManager, bean: AntiBiddingMatchResultBean): AntiBiddingMatchResultDialog {
            return AntiBiddingMatchResultDialog().apply {
                show(manager, bundleOf(ARG_BEAN to bean))
            }
        }
    }

    /**
     * Read on first access. If it is null, initView leaves the texts and the banner untouched.
     */
    private val mBean: AntiBiddingMatchResultBean? by lazy {
        arguments?.getParcelable(ARG_BEAN)
    }

    var mOnConfirmListener: (() -> Unit)? = null

    override var isCanceledOnTouchOutside: Boolean = false

    override var gravity: Int = Gravity.CENTER

    override var horizontalPadding: Int = 20.getDp()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): GoodsDialogAntiBiddingMatchResultBinding {
        return GoodsDialogAntiBiddingMatchResultBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        mViewBinding.ivClose.singleClick {
            dismiss()
        }

        // The dialog is dismissed before the listener runs.
        mViewBinding.btnConfirm.singleClick {
            dismiss()
            mOnConfirmListener?.invoke()
        }

        mBean?.let {
            mViewBinding.tvSize.text = it.skuName
            SpanUtils.with(mViewBinding.tvPrice)
                .append(getString(R.string.goods_auction_dialog_price_unit))
                .setFontSize(16, true)
                .append(it.priceStr)
                .create()

            // The banner is built only when the image list is non-null, so a video with no images
            // shows no banner.
            it.images?.let { _ ->
                initBanner(it)
            }
        }
    }

    // 在 duration 毫秒内的重复点击会被忽略
    private fun View.singleClick(duration: Long = 800L, onClick: (View) -> Unit) {
        // Each view gets its own hasClick and lastClickTime. hasClick lets the first tap through
        // whatever the clock reads. With the 800 ms default, taps at 1000 and 1500 ms run once,
        // because 500 < 800, and a tap at 1800 runs again.
        var hasClick = false
        var lastClickTime = 0L
        setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (!hasClick || now - lastClickTime >= duration) {
                hasClick = true
                lastClickTime = now
                onClick(v)
            }
            // Tracking runs on every tap, including taps the throttle ignored.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun initBanner(bean: AntiBiddingMatchResultBean) {
        // The !! depends on initView calling this only with non-null images. Each image becomes
        // type 0, with its url reused as resizeUrl.
        val result = bean.images!!.map { image ->
            image.run {
                ImageX(
                    height = height,
                    name = name,
                    url = url,
                    width = width,
                    resizeUrl = url,
                    type = 0
                )
            }
        }.toMutableList()

        // 有视频时放在第一位
        bean.video?.let { v ->
            result.add(
                0,
                ImageX(
                    v.image.height,
                    v.image.name,
                    v.image.url,
                    v.image.width,
                    null,
                    null,
                    1,
                    v.videoId,
                    v.videoUrl,
                    v.videoTime
                )
            )
        }

        mViewBinding.banner.apply {
            isAutoLoop(false)
            setIndicator(CircleIndicator(context))
            setAdapter(CommonBannerAdapter(context, result, 12.getDp()), false)
                .setIntercept(true)
            // A quarter of the system slop, so a system value of 16 px becomes 4 px and a swipe
            // starts sooner.
            setTouchSlop(ViewConfiguration.get(context).scaledTouchSlop / 4)

            // position indexes result, so when a video is present every image sits one index later
            // and the preview opens at the tapped entry.
            setOnBannerListener { _, position, _ ->
                PreImageAndVideoDialog(context, result, position).show()
            }
        }
    }
}
