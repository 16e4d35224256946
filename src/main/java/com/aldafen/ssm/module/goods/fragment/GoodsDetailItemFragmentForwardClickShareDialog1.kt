/*
 * Share-channel callback that maps the chosen channel code to its description and reports a share
 * click for the goods through SensorsAnalyticsAPI.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

private class GoodsDetailItemFragmentForwardClickShareDialog1(private val goodsDetail: GoodsDetailResp) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Any code other than the four listed falls back to the WeChat description, so the event
        // is reported as WeChat.
        val plat = when (p1) {
            ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc
            ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc
            ShareDialog.ShareChannelEnum.ShareQQ.code     -> ShareDialog.ShareChannelEnum.ShareQQ.desc
            ShareDialog.ShareChannelEnum.ShareWeiBo.code  -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc
            else                                          -> ShareDialog.ShareChannelEnum.ShareWechat.desc
        }
        // The goods id is sent as a string with the fixed page label.
        SensorsAnalyticsAPI.getInstance().shareClick(plat, "商品详情", goodsDetail.goodsId.toString())
    }
}
