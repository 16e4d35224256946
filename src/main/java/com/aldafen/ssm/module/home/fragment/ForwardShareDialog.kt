/*
 * Analytics hook for the share dialog: it turns the chosen channel code into that channel's
 * description and reports a share click for the post.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

class ForwardShareDialog(
    private val item: VideoDetailsBean
) : (Int) -> Unit {

    override fun invoke(shareChannel: Int) {
        // Each known code maps to its own desc; any other code is reported as the WeChat channel.
        val wx: String = when (shareChannel) {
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
        // The second argument fixes the source label to the picture-text feed, and the post id is
        // sent as text, so a null postId is reported as "null".
        SensorsAnalyticsAPI.getInstance()
            .shareClick(wx, "图文流", "${item.postId}")
    }
}
