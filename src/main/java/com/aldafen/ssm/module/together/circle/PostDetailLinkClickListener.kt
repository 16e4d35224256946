/*
 * On a SELF link, opens the topic activity through ARouter with the link's own content as "key";
 * every other link type is ignored.
 */
package com.aldafen.ssm.module.together.circle

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.expandtextview.app.LinkType

internal class PostDetailLinkClickListener(
    private val item: VideoDetailsBean
) : (LinkType, String, String) -> Unit {

    override fun invoke(type: LinkType, value: String, selfContent: String) {
        if (type == LinkType.SELF) {
            // businessType 3 wins and gives 2; otherwise a type equal to that literal gives 1, and
            // anything else 0.
            val viewType = if (item.businessType == 3) 2 else if ("图" == item.type) 1 else 0
            val path = "/module_ugsc/TopicActivity"
            ARouter.getInstance().build(path)
                .withString("key", selfContent)
                .withInt("view_type", viewType).navigation()
        }
    }

}
