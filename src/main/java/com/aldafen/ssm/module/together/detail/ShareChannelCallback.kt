/*
 * Reports a share tap to analytics with the channel's desc, a fixed page label and the post id.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.dialog.ShareDialog.ShareChannelEnum.ShareCircle
import com.aldafen.ssm.common.ui.dialog.ShareDialog.ShareChannelEnum.ShareQQ
import com.aldafen.ssm.common.ui.dialog.ShareDialog.ShareChannelEnum.ShareWeiBo
import com.aldafen.ssm.common.ui.dialog.ShareDialog.ShareChannelEnum.ShareWechat
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

class ShareChannelCallback(private val item: VideoDetailsBean) : (Int) -> Unit {
    override fun invoke(type: Int) {
        // Maps the channel code to its desc. For example, ShareQQ.code gives ShareQQ.desc, and any
        // unknown code falls back to ShareWechat.desc.
        val stringBuffer = when (type) {
            ShareWechat.code -> ShareWechat.desc
            ShareCircle.code -> ShareCircle.desc
            ShareQQ.code -> ShareQQ.desc
            ShareWeiBo.code -> ShareWeiBo.desc
            else -> ShareWechat.desc
        }
        SensorsAnalyticsAPI.getInstance().shareClick(
            stringBuffer,
            "聚一聚-曲水流觞",
            "${item.postId}"
        )
    }
}
