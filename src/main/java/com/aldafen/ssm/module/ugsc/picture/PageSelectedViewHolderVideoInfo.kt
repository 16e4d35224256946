/*
 * Maps a picture-text holder to its video details by reading videoInfo, and passes a null value
 * through unchanged.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

private object PageSelectedViewHolderVideoInfo : (PictureTextPlayerListViewHolder) -> VideoDetailsBean? {
    override fun invoke(it: PictureTextPlayerListViewHolder) = it.videoInfo
}
