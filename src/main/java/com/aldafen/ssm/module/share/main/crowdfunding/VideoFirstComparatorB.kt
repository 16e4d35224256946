/*
 * Puts videos first: for a video o1 and an image o2, compareValues(false, true) is negative, so o1
 * sorts earlier.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.isVideo

class VideoFirstComparatorB : Comparator<LocalMedia> {
    override fun compare(o1: LocalMedia, o2: LocalMedia) = compareValues(
            o2.mimeType.isVideo(),
            o1.mimeType.isVideo()
    )
}
