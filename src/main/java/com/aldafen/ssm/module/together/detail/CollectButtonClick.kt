/*
 * Relays a click to the imgCollect view through callOnClick, so that view's own listener does the
 * work.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding

class CollectButtonClick(private val binding: TogetherItemTogetherDetailBinding) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        binding.imgCollect.callOnClick()
    }
}
