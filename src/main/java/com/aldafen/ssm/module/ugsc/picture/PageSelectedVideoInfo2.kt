/*
 * Turns reading a holder's videoInfo into a function value, and the result may be null because the
 * declared type allows it.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

private object PageSelectedVideoInfo2 : (PictureTextPlayerListViewHolder) -> VideoDetailsBean? {
    override fun invoke(it: PictureTextPlayerListViewHolder) = it.videoInfo
}
