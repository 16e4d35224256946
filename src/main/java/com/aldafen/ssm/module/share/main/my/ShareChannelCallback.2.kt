package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

internal class ShareChannelCallback(val item: ShareFeedBean) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // The channel code becomes its description for analytics. Unknown codes are reported as
        // the Wechat channel.
        val channelStr = when (p1) {
            ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc
            ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc
            ShareDialog.ShareChannelEnum.ShareQQ.code -> ShareDialog.ShareChannelEnum.ShareQQ.desc
            ShareDialog.ShareChannelEnum.ShareWeiBo.code -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc
            else -> ShareDialog.ShareChannelEnum.ShareWechat.desc
        }
        // A missing id is sent as an empty string.
        SensorsAnalyticsAPI.getInstance().shareClick(channelStr, "共享A诉求", item.id?.toString() ?: "")
    }
}
