package com.aldafen.ssm.module.ugsc.feed.element

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction

/**
 * 视频流单元件基类
 * 每个 Element 负责自己的业务域
 * 通过 FeedElementContext 按需取数据
 */
abstract class FeedElement {

    /**
     * 初始化，获取订阅或基础配置
     */
    abstract fun onAttach(context: FeedElementContext)

    /**
     * 视频条目事件分发，返回 true 表示已处理
     */
    open fun onVideoItemAction(position: Int, videoInfo: VideoDetailsBean?, action: VideoItemAction): Boolean {
        // Unhandled by default, so ElementCenter passes the action on to the next element.
        return false
    }

    /**
     * 页面离开，清理订阅
     */
    open fun onDetach() {}
}
