/*
 * Builds this module's video list controller by passing the shared base controller a media session
 * that wraps a BfMediaPlayerBinder.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.adapter.BfMediaPlayerBinder
import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder
import com.aldafen.ssm.module.ugsc.view.video.BaseMediaListController
import com.aldafen.ssm.module.ugsc.view.video.MediaSession

class BfVideoFunctionListController : BaseMediaListController<BfVideoListViewHolder>(
    MediaSession(
        BfMediaPlayerBinder()
    )
)
