/*
 * Gives a holder's videoInfo as a plain function, so callers can pass this object where a
 * holder-to-details mapping is expected.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

private object PageSelectedVideoInfo3 : (PictureTextPlayerListViewHolder) -> VideoDetailsBean? {
    override fun invoke(it: PictureTextPlayerListViewHolder) = it.videoInfo
}
