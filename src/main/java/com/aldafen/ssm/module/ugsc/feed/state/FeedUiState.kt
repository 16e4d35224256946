package com.aldafen.ssm.module.ugsc.feed.state

import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * 信息流顶层 UI 状态,业务无关,自身承载 scenario。
 */
data class FeedUiState(

    val scenario: FeedScenario,

    val items: List<VideoDetailsBean> = emptyList(),

    /** 当前处于视口的 item 下标,-1 表示无(列表空 / 未选中)。 */
    val currentIndex: Int = -1,

    val pageState: PageState = PageState.Idle,

    /** 按 postId 索引的互动状态。 */
    val interactByPostId: Map<Int, InteractSnapshot> = emptyMap(),

    /** 创作者关注状态覆盖层 */
    val followByUserId: Map<Int, String> = emptyMap(),

    /** 是否处于清屏态。 */
    val clearScreen: Boolean = false,

    val orientation: Orientation = Orientation.PORTRAIT,

    /** 当前只同时展示一个模态,故为单值;无则 null。 */
    val activeDialog: DialogType? = null,

    /** 主题提示是否可见。 */
    val themePromptVisible: Boolean = false,

    val playback: PlaybackState = PlaybackState()
)
