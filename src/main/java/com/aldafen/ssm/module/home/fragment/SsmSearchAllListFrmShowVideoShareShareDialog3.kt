/*
 * Maps the channel code from the share dialog to its description and, only for posts that are not
 * videos, sends a share click to Sensors analytics with a fixed source label and the post id.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/**
 * Reports the share channel picked for a non-video post to analytics.
 */
internal class SsmSearchAllListFrmShowVideoShareShareDialog3(private val isVideo: Boolean, private val videoBean: VideoDetailsBean) : Function1<Int, Unit> {
    override fun invoke(type: Int) {
        // Unknown channel codes are reported as WeChat.
        val shareType = when (type) {
            ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc
            ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc
            ShareDialog.ShareChannelEnum.ShareQQ.code -> ShareDialog.ShareChannelEnum.ShareQQ.desc
            ShareDialog.ShareChannelEnum.ShareWeiBo.code -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc
            else -> ShareDialog.ShareChannelEnum.ShareWechat.desc
        }
        // For video posts the channel is still resolved, but nothing is reported.
        if (!isVideo) {
            // Unlike the shared-item reporter, this passes postId through toString with no
            // empty-string fallback.
            SensorsAnalyticsAPI.getInstance().shareClick(shareType, "\u56fe\u6587\u6d41", videoBean.postId.toString())
        }
    }
}
