package com.aldafen.ssm.module.together.vm

sealed interface ViewEvent {
    /**
     * 显示 Toast 消息
     */
    data class ShowToast(val message: String) : ViewEvent

    /**
     * 滚动到指定位置
     * @param position 目标位置索引
     * @param smoothScroll 是否平滑滚动，默认 true
     */
    data class ScrollToPosition(val position: Int, val smoothScroll: Boolean = true) : ViewEvent

    /**
     * Event for the view to navigate to the detail of this postId.
     */
    data class ToTogetherDetail(val postId: Int) : ViewEvent

}
