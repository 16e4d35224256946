/*
 * Function object returning the holder's videoInfo as it is, which may be null.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

private object VideoInfoGetter : (BfVideoListViewHolder) -> VideoDetailsBean? {
    override fun invoke(holder: BfVideoListViewHolder): VideoDetailsBean? {
        return holder.videoInfo
    }
}
