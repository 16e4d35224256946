/*
 * Collects FeedCommand.MuteAll events from the data channel. For each event it stores the mute
 * flag in VideoPlayerManager and marks a small window of the fragment's list items around
 * currentPos as changed. The call suspends until the owner's lifecycle ends.
 */
package com.aldafen.ssm.module.ugsc.picture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.module.ugsc.feed.state.FeedCommand

import kotlinx.coroutines.flow.filterIsInstance

suspend fun observeMuteCommands(
    owner: LifecycleOwner,
    channel: DataChannel,
    fragment: PictureTextPlayerFragment
) {
    // Collection runs only while the owner is at least STARTED. It is cancelled when the owner
    // drops below that state and restarted when it returns.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        channel.events
            .filterIsInstance<FeedCommand.MuteAll>()
            .collect {
                VideoPlayerManager.isMute = it.mute
                val dataSize = fragment.videoListView!!.mDataList?.size ?: 0
                // Lists with one or two items are refreshed whole, and an empty list needs no
                // refresh.
                when (dataSize) {
                    0 -> {}
                    1 -> {
                        fragment.videoListView!!.notifyItemRangeChanged(0, 1)
                    }

                    2 -> {
                        fragment.videoListView!!.notifyItemRangeChanged(0, 2)
                    }

                    else -> {
                        // 计算需要更新的位置范围
                        when (fragment.currentPos) {
                            0 -> {
                                // 如果是第一个item，需要更新前三个
                                fragment.videoListView!!.notifyItemRangeChanged(0, 3)
                            }

                            // With 10 items, currentPos 9 refreshes positions 8 and 9. currentPos
                            // 4 takes the else branch and refreshes 3 through 5.
                            dataSize - 1 -> {
                                // 如果是最后一个item，需要更新后两个
                                fragment.videoListView!!.notifyItemRangeChanged(
                                    fragment.currentPos - 1,
                                    2
                                )
                            }

                            else -> {
                                // 如果是中间的item，需要更新前、后和当前
                                fragment.videoListView!!.notifyItemRangeChanged(
                                    fragment.currentPos - 1,
                                    3
                                )
                            }
                        }
                    }

                }
            }
    }
}
