/*
 * Reports a share click to Sensors Analytics by turning the share dialog's numeric option into
 * that channel's description. A code that matches none of the four listed channels is reported as
 * the WeChat channel.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

internal class ShareDialogChannelAction(
    private val item: CrowdfundingFeedBean
) :
    Function1<Int, Unit> {
    override operator fun invoke(option: Int) {
        val textChannel: String = when (option) {
            ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc
            ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc
            ShareDialog.ShareChannelEnum.ShareQQ.code -> ShareDialog.ShareChannelEnum.ShareQQ.desc
            ShareDialog.ShareChannelEnum.ShareWeiBo.code -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc
            else -> {
                ShareDialog.ShareChannelEnum.ShareWechat.desc
            }
        }

        // A null item id is sent as an empty string rather than the text null, because orEmpty
        // runs on the result of the safe call.
        SensorsAnalyticsAPI.getInstance()
            .shareClick(
                channel = textChannel,
                business = "共享B项目",
                id = item.id?.toString().orEmpty()
            )
    }
}
