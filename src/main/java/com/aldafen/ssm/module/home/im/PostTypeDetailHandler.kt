/*
 * Routes a PostTypeResponse to a detail page according to its postType string.
 */
package com.aldafen.ssm.module.home.im

import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.home.net.bean.PostTypeResponse

// 内联 lambda：跳转帖子详情
object PostTypeDetailHandler : (PostTypeResponse) -> Unit {
    override fun invoke(it: PostTypeResponse) {
        // Only the "视频" type navigates, opening the video-style detail with postId and the stored
        // user id; "图" and every other type cause no navigation.
        if ("视频" == it.postType) {
            RouterHelper.toVideoStylePostDetailByCommon(
                it.postId,
                SpManager.userId()
            )
        } else if ("图" == it.postType) {
        }
    }
}
