/*
 * Maps the share channel code picked in ShareDialog to its description, then reports a share click
 * through SensorsAnalyticsAPI with that description, a fixed label and the post id.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

class TopicVideoFragmentForwardShareChannelAction(private val item: VideoDetailsBean) :
    (Int) -> Unit {
    override fun invoke(channel: Int) {
        //转发上报
        val shareChannel =
            if (channel == ShareDialog.ShareChannelEnum.ShareWechat.code) ShareDialog.ShareChannelEnum.ShareWechat.desc
            else if (channel == ShareDialog.ShareChannelEnum.ShareCircle.code) ShareDialog.ShareChannelEnum.ShareCircle.desc
            else if (channel == ShareDialog.ShareChannelEnum.ShareQQ.code) ShareDialog.ShareChannelEnum.ShareQQ.desc
            else if (channel == ShareDialog.ShareChannelEnum.ShareWeiBo.code) ShareDialog.ShareChannelEnum.ShareWeiBo.desc
            else ShareDialog.ShareChannelEnum.ShareWechat.desc
        SensorsAnalyticsAPI.getInstance()
            .shareClick(shareChannel, "\u56fe\u6587\u6d41", item.postId.toString())
    }
}
