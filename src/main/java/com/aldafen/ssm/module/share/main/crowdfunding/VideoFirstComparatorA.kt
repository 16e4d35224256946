/*
 * Puts videos before other media by comparing the isVideo flags of o2 and o1, in that swapped
 * order.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.isVideo

class VideoFirstComparatorA : Comparator<LocalMedia> {
    override fun compare(o1: LocalMedia, o2: LocalMedia) = compareValues(o2.mimeType.isVideo(), o1.mimeType.isVideo())
}
