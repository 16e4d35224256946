/*
 * Binds a banner of activity cards, starting a preload of every header image at construction and
 * then setting each card's image, status label and clicks. Taps on the image and on the go button
 * are each throttled to one per 800 ms, and the go button forwards to the image's click, so
 * tracking and navigation live in one place.
 */
package com.aldafen.ssm.module.home.adapter

import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.ktx.preload
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.common.utils.aRouterJumpWebWithShare
import com.aldafen.ssm.module.home.databinding.ItemActivityBannerBinding
import com.aldafen.ssm.module.home.net.bean.SysActivityInfo
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

class ActivityBannerAdapter(
    context: Context,
    val list: List<SysActivityInfo>,
) : BannerAdapter<SysActivityInfo, ViewBindingHolder<ItemActivityBannerBinding>>(list) {

    init {
        // Preloading runs once for the whole list here rather than on each bind.
        list.forEach { it.headerImageUrl.preload(context) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemActivityBannerBinding> {
        return ViewBindingHolder.create(ItemActivityBannerBinding::class.java, parent)
    }

    override fun onBindView(
        holder: ViewBindingHolder<ItemActivityBannerBinding>,
        data: SysActivityInfo,
        position: Int,
        size: Int,
    ) {
        holder.binding.apply {
            image.loadImgByCenterCrop(data.headerImageUrl, 12.dp)

            // 活动状态
            tvActivityStatus.text = data.activityStatusText()
            // Status codes outside 0 to 3 map to an empty string, which hides the label.
            tvActivityStatus.isVisible = tvActivityStatus.text.isNotEmpty()

            // 点击事件，800ms 内的重复点击忽略
            var imageHasClick = false
            // These flags are captured per bind, so each newly bound card gets fresh throttle
            // state.
            var imageLastClickTime = 0L
            image.setOnClickListener {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The first tap always passes; later ones pass only after 800 ms of
                // elapsedRealtime, e.g. taps at 1000 and 1500 run once, and a tap at 1800 runs
                // again.
                if (!imageHasClick || elapsedRealtime - imageLastClickTime >= 800L) {
                    imageHasClick = true
                    imageLastClickTime = elapsedRealtime
                    SensorsAnalyticsAPI.getInstance().track("ACTIVITY_JOIN_CLICK", data.id) // 神策埋点
                    // The tracking event is sent even without a redirect URL; navigation is
                    // skipped for null or empty, and the share link appends from=share.
                    if (!data.redirectUrl.isNullOrEmpty()) {
                        aRouterJumpWebWithShare(data.redirectUrl, "活动详情", data.activityName, data.redirectUrl + "&from=share")
                    }
                }
            }
            var goHasClick = false
            var goLastClickTime = 0L
            tvActivityGo.setOnClickListener {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (!goHasClick || elapsedRealtime - goLastClickTime >= 800L) {
                    goHasClick = true
                    goLastClickTime = elapsedRealtime
                    // This also goes through the image's own throttle, so a go tap counts against
                    // the image's 800 ms window.
                    image.callOnClick()
                }
            }
        }
    }

    private fun SysActivityInfo.activityStatusText() = when (activityStatus) {
        0 -> "未开始"
        1 -> "进行中"
        2 -> "已结束"
        3 -> "已停用"
        else -> ""
    }
}
