/*
 * Keeps feed elements in insertion order and passes attach and detach to each one; onDetach also
 * empties the list, so elements must be added again before another attach.
 */
package com.aldafen.ssm.module.ugsc.feed.element

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction

class ElementCenter {
    private val elements = mutableListOf<FeedElement>()

    fun add(element: FeedElement): ElementCenter {
        elements.add(element)
        return this
    }

    fun onAttach(context: FeedElementContext) {
        elements.forEach { it.onAttach(context) }
    }

    fun onDetach() {
        elements.forEach { it.onDetach() }
        elements.clear()
    }

    /**
     * Earlier-added elements win, because later ones never see an action once one returns true;
     * with no elements it returns false.
     */
    fun dispatch(position: Int, videoInfo: VideoDetailsBean?, action: VideoItemAction): Boolean {
        var handled = false
        for (element in elements) {
            if (element.onVideoItemAction(position, videoInfo, action)) {
                handled = true
                // 第一个处理了事件的 Element 即结束分发
                break
            }
        }
        return handled
    }
}
