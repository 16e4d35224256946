/*
 * Orders picked media so that videos come before images, by swapping the arguments of a boolean
 * comparison.
 */
package com.aldafen.ssm.module.share.main.zbj

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.isVideo

internal class AddImageStep4Comparator<T> : Comparator<Any?> {
    /**
     * For video a and image b this is compareValues(false, true), which is negative, so a sorts
     * first; a non-LocalMedia element throws ClassCastException.
     */
    override fun compare(
        a: Any?, b: Any?
    ): Int = compareValues(
        (b as LocalMedia).mimeType.isVideo(),
        (a as LocalMedia).mimeType.isVideo()
    )
}
