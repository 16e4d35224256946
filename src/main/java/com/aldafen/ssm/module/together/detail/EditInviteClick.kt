/*
 * Opens the edit screen through ARouter and passes the whole post, serialized to JSON, under the
 * video_detail_bean key, so the target must parse it back.
 */
package com.aldafen.ssm.module.together.detail

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean

class EditInviteClick(private val item: VideoDetailsBean) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        ARouter.getInstance().build("/module_together/TogetherQslsEditActivity")
            .withString("video_detail_bean", GsonUtils.get().toJson(item))
            .navigation()
    }
}
