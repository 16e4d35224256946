/*
 * Records a share-channel click to analytics for a crowdfunding item, turning the dialog's channel
 * code into its description.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/** 分享渠道点击埋点 */
internal class ShareChannelCallback(
    private val item: CrowdfundingFeedBean
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        // Codes outside the four listed channels fall back to the WeChat description.
        val channel = when (code) {
            ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc
            ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc
            ShareDialog.ShareChannelEnum.ShareQQ.code -> ShareDialog.ShareChannelEnum.ShareQQ.desc
            ShareDialog.ShareChannelEnum.ShareWeiBo.code -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc
            else -> ShareDialog.ShareChannelEnum.ShareWechat.desc
        }
        // A null item id is sent as an empty string.
        SensorsAnalyticsAPI.getInstance().shareClick(channel, "共享B项目", item.id?.toString() ?: "")
    }

}
