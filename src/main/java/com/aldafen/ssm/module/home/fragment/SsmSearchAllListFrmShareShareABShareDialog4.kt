/*
 * Maps the integer channel code that the share dialog hands back to that channel's description,
 * then sends a share click to Sensors analytics with a fixed source label and the shared item's
 * id.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.bean.ShareFeedBeanB
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/**
 * Reports the share channel picked for a shared B item to analytics.
 */
internal class SsmSearchAllListFrmShareShareABShareDialog4(private val item: ShareFeedBeanB) : Function1<Int, Unit> {
    override fun invoke(type: Int) {
        // Unknown channel codes are reported as WeChat.
        val shareType = when (type) {
            ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc
            ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc
            ShareDialog.ShareChannelEnum.ShareQQ.code -> ShareDialog.ShareChannelEnum.ShareQQ.desc
            ShareDialog.ShareChannelEnum.ShareWeiBo.code -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc
            else -> ShareDialog.ShareChannelEnum.ShareWechat.desc
        }
        // A null item id is sent as an empty string, so the click is still recorded.
        SensorsAnalyticsAPI.getInstance().shareClick(shareType, "\u5171\u4eabB\u9879\u76ee", item.id?.toString() ?: "")
    }
}
