/*
 * Maps the channel code picked in the share dialog to that channel's description. It then reports
 * a share click to Sensors analytics with the description, a fixed feed label and the post id.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.dialog.ShareDialog.ShareChannelEnum
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

internal class ShareDialogChannelAction(
    private val item: VideoDetailsBean,
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        val desc = when (code) {
            ShareChannelEnum.ShareWechat.code -> ShareChannelEnum.ShareWechat.desc
            ShareChannelEnum.ShareCircle.code -> ShareChannelEnum.ShareCircle.desc
            ShareChannelEnum.ShareQQ.code -> ShareChannelEnum.ShareQQ.desc
            ShareChannelEnum.ShareWeiBo.code -> ShareChannelEnum.ShareWeiBo.desc
            else -> ShareChannelEnum.ShareWechat.desc
        }
        // A null postId is reported as the text "null".
        SensorsAnalyticsAPI.getInstance().shareClick(desc, "图文流", item.postId.toString())
    }
}
