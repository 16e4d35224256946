/*
 * Reports a share click for a type-A item to the analytics API, translating ShareDialog's numeric
 * channel code into that channel's description.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.bean.ShareFeedBeanA
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

class SearchAllShareShareABDialog2(
    private val item: ShareFeedBeanA
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        // The fixed label tags the event as a type-A item share, and a null item id is sent as an
        // empty string.
        SensorsAnalyticsAPI.getInstance().shareClick(
            when (code) {
                ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc
                ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc
                ShareDialog.ShareChannelEnum.ShareQQ.code -> ShareDialog.ShareChannelEnum.ShareQQ.desc
                ShareDialog.ShareChannelEnum.ShareWeiBo.code -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc
                else -> {
                    // Any other code is reported with the ShareWechat description.
                    ShareDialog.ShareChannelEnum.ShareWechat.desc
                }
            },
            "共享A诉求",
            "${item.id ?: ""}"
        )
    }

}
