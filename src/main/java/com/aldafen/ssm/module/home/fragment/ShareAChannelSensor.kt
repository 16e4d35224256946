/*
 * Turns a share-channel code from ShareDialog into that channel's description. It then reports a
 * share click to the analytics API with a fixed label and the id of the type A item.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.bean.ShareFeedBeanA
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

internal class ShareAChannelSensor(private val item: ShareFeedBeanA) : (Int) -> Unit {

    override fun invoke(channel: Int) {
        // Only four codes are matched. Any other code falls back to the ShareWechat description,
        // so the report is still sent.
        val path =
                when (channel) {
                    ShareDialog.ShareChannelEnum.ShareWechat.code ->
                        ShareDialog.ShareChannelEnum.ShareWechat.desc

                    ShareDialog.ShareChannelEnum.ShareCircle.code ->
                        ShareDialog.ShareChannelEnum.ShareCircle.desc

                    ShareDialog.ShareChannelEnum.ShareQQ.code ->
                        ShareDialog.ShareChannelEnum.ShareQQ.desc

                    ShareDialog.ShareChannelEnum.ShareWeiBo.code ->
                        ShareDialog.ShareChannelEnum.ShareWeiBo.desc

                    else -> ShareDialog.ShareChannelEnum.ShareWechat.desc
                }

        // A null item id is sent as an empty string.
        SensorsAnalyticsAPI.getInstance().shareClick(path, "共享A诉求", item.id?.toString() ?: "")

    }

}
