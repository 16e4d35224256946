/*
 * Lets another view reuse the comment icon's behaviour by invoking the icon's own click listener,
 * so the comment logic lives in one handler.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding

/** Forwards the click to the comment icon. */
private class ForwardCommentProxyClick(
    private val binding: TogetherItemTogetherDetailBinding,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        // callOnClick runs only the attached listener, with none of the extra click actions that
        // performClick adds.
        binding.imgComment.callOnClick()
    }
}
