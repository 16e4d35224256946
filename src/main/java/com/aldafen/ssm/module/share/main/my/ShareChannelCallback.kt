/*
 * Reports a share click to the analytics SDK. It maps the channel code picked in ShareDialog to
 * that channel's description and tags the event with the feed item's id.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

internal class ShareChannelCallback(private val item: ShareFeedBean) : (Int) -> Unit {

    override fun invoke(channel: Int) {
        val desc = when (channel) {
            ShareDialog.ShareChannelEnum.ShareWechat.code -> {
                ShareDialog.ShareChannelEnum.ShareWechat.desc
            }

            ShareDialog.ShareChannelEnum.ShareCircle.code -> {
                ShareDialog.ShareChannelEnum.ShareCircle.desc
            }

            ShareDialog.ShareChannelEnum.ShareQQ.code -> {
                ShareDialog.ShareChannelEnum.ShareQQ.desc
            }

            ShareDialog.ShareChannelEnum.ShareWeiBo.code -> {
                ShareDialog.ShareChannelEnum.ShareWeiBo.desc
            }

            else -> {
                ShareDialog.ShareChannelEnum.ShareWechat.desc
            }
        }
        // A null item id is sent as an empty string.
        SensorsAnalyticsAPI.getInstance().shareClick(desc, "共享A诉求", item.id?.toString() ?: "")
    }

}
