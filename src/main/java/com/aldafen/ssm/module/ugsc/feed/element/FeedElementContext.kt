/*
 * Gives elements read access to their host: the activity for dialogs, the lifecycle owner for
 * observers, the view models, router and store, and the video list view.
 */
package com.aldafen.ssm.module.ugsc.feed.element

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.module.ugsc.feed.FeedActionRouter
import com.aldafen.ssm.module.ugsc.feed.FeedViewModel
import com.aldafen.ssm.module.ugsc.feed.store.PostInteractStore
import com.aldafen.ssm.module.ugsc.view.video.AUIVideoListView
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel

/**
 * 无状态的上下文接口，Element 需要的数据从这里按需取
 */
interface FeedElementContext {
    val activity: FragmentActivity
    val owner: LifecycleOwner
    val feedVm: FeedViewModel
    val mViewModel: UGSCViewModel
    val channel: DataChannel?
    val router: FeedActionRouter
    val interactStore: PostInteractStore

    // 只读快照，Element 按需取数，不持有
    val currentPosition: Int
    /**
     * Kept as a string; DanmakuElement parses it to Int and skips sending when that fails.
     */
    val currentPostId: String?
    val currentVideoInfo: VideoDetailsBean?

    // 视频列表视图，Element 可用于控制播放与弹幕
    val videoListView: AUIVideoListView?
}
