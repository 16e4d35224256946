/*
 * Copies mute commands from the data channel into the shared VideoPlayerManager mute flag, then
 * asks the list view to rebind at most three items around the current position so nearby players
 * show the new state.
 */
package com.aldafen.ssm.module.ugsc.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.module.ugsc.feed.state.FeedCommand

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter

/**
 * While the owner is at least STARTED, listens for [FeedCommand.MuteAll] events on the channel,
 * applies the mute state to the video player and refreshes the items around the current position.
 */
internal suspend fun observeMuteEvents(
    context: LifecycleOwner,
    channel: DataChannel,
    fragment: AUIVideoListPlayerFragment
) {
    // repeatOnLifecycle cancels collection when the owner drops below STARTED and restarts it on
    // return, so this call suspends until the owner is destroyed.
    context.repeatOnLifecycle(Lifecycle.State.STARTED) {
        channel.events
            .filter { it is FeedCommand.MuteAll }
            .collect { em ->
                VideoPlayerManager.isMute = (em as FeedCommand.MuteAll).mute
                // A null list view or data list counts as size 0, which skips every redraw.
                val size = fragment.videoListView?.mDataList?.size ?: 0
                if(size != 0){
                    if(size == 1){
                        fragment.videoListView?.notifyItemRangeChanged(0, 1)
                    }else if (size == 2){
                        fragment.videoListView?.notifyItemRangeChanged(0, 2)
                    }else{
                        // With three or more items, the window is the current item plus its
                        // neighbours, clipped at the ends; position 0 covers items 0 to 2.
                        if (fragment.getCurrentPos() == 0) {
                            fragment.videoListView?.notifyItemRangeChanged(0, 3)
                        } else if (fragment.getCurrentPos() == size - 1) {
                            // For size 5 at position 4, the range starts at 3 and covers items 3
                            // and 4, staying inside the list.
                            fragment.videoListView?.notifyItemRangeChanged(fragment.getCurrentPos() - 1, 2)
                        } else {
                            // A middle position such as 2 covers items 1 to 3.
                            fragment.videoListView?.notifyItemRangeChanged(fragment.getCurrentPos() - 1, 3)
                        }
                    }

                }
            }
    }
}
