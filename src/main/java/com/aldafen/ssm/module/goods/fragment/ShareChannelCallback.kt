/*
 * Maps a share channel code to its description and reports a share click from the goods detail
 * page to analytics, with the goods id as a string.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

internal class ShareChannelCallback(
    private val goodsDetail: GoodsDetailResp,
) : (Int) -> Unit {
    override fun invoke(shareChannel: Int) {
        // Codes other than the four listed fall back to the WeChat description, so an unknown
        // channel is reported as WeChat.
        val shareChannelDesc = when (shareChannel) {
            ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc
            ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc
            ShareDialog.ShareChannelEnum.ShareQQ.code -> ShareDialog.ShareChannelEnum.ShareQQ.desc
            ShareDialog.ShareChannelEnum.ShareWeiBo.code -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc
            else -> ShareDialog.ShareChannelEnum.ShareWechat.desc
        }
        SensorsAnalyticsAPI.getInstance().shareClick(
            shareChannelDesc,
            "商品详情",
            goodsDetail.goodsId.toString()
        )
    }
}
