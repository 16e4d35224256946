/*
 * Sealed set of UI event types, so a `when` over them can be exhaustive; each carries a post id, a
 * position, or both.
 */
package com.aldafen.ssm.module.together.vm

sealed class TogetherUiEvent {
    data class setBannerIndex(val postId: String, val position: Int) : TogetherUiEvent()
    data class onBannerClick(val position: Int) : TogetherUiEvent()
    data class onPageSelected(val postId: String) : TogetherUiEvent()
}
