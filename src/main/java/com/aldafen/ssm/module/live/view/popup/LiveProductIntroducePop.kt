/*
 * An attached popup that shows a product introduced during a live session and sends the user to
 * it. onCreate fills the image, title, button label and description from the message, branching
 * each on productType 0, 1 or 2. Clicking the root closes the popup, opens the matching screen
 * through RouterHelper, and 50 ms later posts an empty "goto_home_tab" event. The popup also
 * closes itself five seconds after it is created, and both click handlers use singleClick to drop
 * quick repeats.
 */
package com.aldafen.ssm.module.live.view.popup

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.AttachPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.MsgContentIntroduceProduct

class LiveProductIntroducePop(
    context: Context,
    private val info: MsgContentIntroduceProduct
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.live_pop_product_introduce
    }

    override fun onCreate() {
        super.onCreate()

        //五秒后自动关闭
        rootView?.postDelayed({
            dismiss()
        }, 5 * 1000L)

        findViewById<View?>(R.id.ivClose)?.singleClick {
            dismiss()
        }
        //图片
        info.cardPic?.let {
            findViewById<ImageView?>(R.id.ivImg)?.loadImgByCenterCrop(it.url)
        }
        //标题
        findViewById<TextView?>(R.id.tvTitle)?.text = info.title

        //跳转
        findViewById<View?>(R.id.layoutRoot)?.singleClick {
            dismiss()
            when (info.productType) {
                //产品类型 0 分享 1 拼团 2 商品
                0 -> {
                    //分享
                    RouterHelper.toShareB(info.targetId)
                }
                1 -> {
                    //拼团
                    if (TextUtils.isDigitsOnly(info.targetId)) {
                        info.targetId.toIntOrNull()?.let {
                            RouterHelper.toTogetherDetail(it)
                        }
                    }
                }
                2 -> {
                    //商品
                    info.targetId.toIntOrNull()?.let {
                        RouterHelper.toGoodsDetail(it, info.activityId?.toInt(), 0)
                    }
                }
            }
            // This runs after the when block for every type, including unknown ones that opened no
            // screen.
            postDelayed({
                //通知跳转到首页
                LiveEventBus.get<Any>("goto_home_tab").post("")
            }, 50)

        }
        //跳转
        findViewById<TextView?>(R.id.tvGo)?.let {
            // Any other productType gets an empty label.
            it.text = when (info.productType) {
                //产品类型 0 分享 1 拼团 2 商品
                0 -> {
                    //分享
                    StringUtils.getString(R.string.live_pop_product_introduce_btn_go_share)
                }
                1 -> {
                    //拼团
                    StringUtils.getString(R.string.live_pop_product_introduce_btn_go_together)
                }
                2 -> {
                    //商品
                    StringUtils.getString(R.string.live_pop_product_introduce_btn_go_culture)
                }
                else -> ""
            }
        }

        //內容
        findViewById<TextView?>(R.id.tvDesc)?.let { tv ->
            when (info.productType) {
                //产品类型 0 分享 1 拼团 2 商品
                0 -> {
                    //分享
                    tv.text = info.priceRange

                    val unit = ResourceUtils.getDrawable(R.drawable.live_ic_together_price_unit)

                    tv.compoundDrawablePadding = 1.dp
                    tv.setCompoundDrawablesWithIntrinsicBounds(unit, null, null, null)
                }
                1 -> {
                    //拼团
                    SpanUtils
                        .with(tv)
                        .append(StringUtils.getString(R.string.live_pop_product_introduce_together_desc))
                        .setFontSize(12, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.txtSubTxtColor))
                        .appendSpace(5)
                        .append(info.members.toString())
                        .setBold()
                        .setFontSize(14, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.AccentColor))
                        .create()
                }
                2 -> {
                    //商品
                    SpanUtils
                        .with(tv)
                        .append(StringUtils.getString(R.string.live_pop_product_introduce_rmb))
                        .setFontSize(11, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.AccentColor))
                        .append(info.priceRange)
                        .setBold()
                        .setFontSize(13, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.AccentColor))
                        .create()
                }
            }
        }

    }

    /**
     * Tells the popup to open above its attach target.
     */
    override fun isShowUpToTarget(): Boolean {
        return true
    }

}

// Ignores clicks that arrive within [duration] ms of the last accepted one.
private inline fun View.singleClick(duration: Long = 800L, crossinline block: (View) -> Unit) {
    // These variables are captured by this one listener, so each view keeps its own timer.
    // hasClick lets the first click through even when elapsedRealtime is still below duration.
    var hasClick = false
    var lastClickTime = 0L
    setOnClickListener {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Example with the 800 ms default: clicks at 1000, 1500 and 1900 ms. The one at 1500 is
        // dropped because only 500 ms has passed, and the one at 1900 runs because 900 ms has
        // passed.
        if (!hasClick || elapsedRealtime - lastClickTime >= duration) {
            hasClick = true
            lastClickTime = elapsedRealtime
            block(it)
        }
        // Every click is reported to analytics, including the ones that were dropped.
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
