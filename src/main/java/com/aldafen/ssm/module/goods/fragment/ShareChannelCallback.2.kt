package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.common.ui.dialog.ShareDialog.ShareChannelEnum
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/**
 * 分享渠道回调：上报分享点击，回调参数为 [ShareChannelEnum.code]。
 */
internal class ShareChannelCallback(
    private val goodsDetail: GoodsDetailResp
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Any code outside the four listed channels is reported with the WeChat desc, so unknown
        // channels are counted as WeChat.
        SensorsAnalyticsAPI.instance.shareClick(
            when (p1) {
                ShareChannelEnum.ShareWechat.code -> ShareChannelEnum.ShareWechat.desc
                ShareChannelEnum.ShareCircle.code -> ShareChannelEnum.ShareCircle.desc
                ShareChannelEnum.ShareQQ.code -> ShareChannelEnum.ShareQQ.desc
                ShareChannelEnum.ShareWeiBo.code -> ShareChannelEnum.ShareWeiBo.desc
                else -> ShareChannelEnum.ShareWechat.desc
            }, "商品详情", goodsDetail.goodsId.toString()
        )
    }
}
