/*
 * Stateless callback that shows a feedback-received toast after a post dislike.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.base.utils.toast

// “不喜欢此作品” 反馈成功后的回调
object DislikePostSuccessCallback : () -> Unit {
    override fun invoke() {
        toast("反馈成功，已为您减少此推荐")
    }
}
