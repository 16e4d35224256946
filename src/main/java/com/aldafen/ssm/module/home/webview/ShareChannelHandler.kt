/*
 * Records a share click with the analytics API. The share dialog's channel code is mapped to that
 * channel's description, and the event is sent with a fixed category label and the post id given
 * at construction. Only WeChat, Circle, QQ and WeiBo codes are matched.
 */
package com.aldafen.ssm.module.home.webview

import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

private class ShareChannelHandler(
    private val postId: String
) : Function1<Int, Unit> {
    override fun invoke(channel: Int) {
        val shareChannelEnum =
            if (channel == ShareDialog.ShareChannelEnum.ShareWechat.code)
                ShareDialog.ShareChannelEnum.ShareWechat.desc
            else if (channel == ShareDialog.ShareChannelEnum.ShareCircle.code)
                ShareDialog.ShareChannelEnum.ShareCircle.desc
            else if (channel == ShareDialog.ShareChannelEnum.ShareQQ.code)
                ShareDialog.ShareChannelEnum.ShareQQ.desc
            else if (channel == ShareDialog.ShareChannelEnum.ShareWeiBo.code)
                ShareDialog.ShareChannelEnum.ShareWeiBo.desc
            else
                ShareDialog.ShareChannelEnum.ShareWechat.desc
        SensorsAnalyticsAPI
            .getInstance()
            .shareClick(shareChannelEnum, "商品", postId)
    }
}
