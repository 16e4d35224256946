/*
 * Routes a tap on another view through the share icon's own click listener via callOnClick, so
 * both views share one handler.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding

/** Forwards the click to the share icon. */
private class ForwardShareProxyClick(
    private val binding: TogetherItemTogetherDetailBinding,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        binding.imgShare.callOnClick()
    }
}
