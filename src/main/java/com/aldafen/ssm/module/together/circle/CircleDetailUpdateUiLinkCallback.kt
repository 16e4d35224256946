/*
 * Opens the topic screen when a self-type link in a detail item's text is tapped; other link types
 * are ignored.
 */
package com.aldafen.ssm.module.together.circle

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.expandtextview.app.LinkType

class CircleDetailUpdateUiLinkCallback(private val item: VideoDetailsBean) : Function3<LinkType, String, String?, Unit> {

    override fun invoke(linkType: LinkType, origLinkValue: String, hrefLinkValue: String?) {
        if (linkType == LinkType.SELF) {
            // View type is 2 when businessType is 3, else 1 for the image type string, else 0;
            // businessType is checked first.
            val viewType = when {
                item.businessType == 3 -> {
                    2
                }
                item.type == "图" -> {
                    1
                }
                else -> {
                    0
                }
            }

            // The href value is passed as the key and may be null.
            ARouter.getInstance()
                .build("/module_ugsc/TopicActivity")
                .withString("key", hrefLinkValue)
                .withInt("view_type", viewType)
                .navigation()
        }
    }

}
