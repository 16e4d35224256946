/*
 * Stateless callback that shows a feedback-received toast after an author dislike.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.base.utils.toast

// “不喜欢此作者” 反馈成功后的回调
object DislikeAuthorSuccessCallback : () -> Unit {
    override fun invoke() {
        toast("反馈成功，已为您减少此推荐")
    }
}
