/*
 * When the video picker returns, passes only the first picked item to the fragment, and a null or
 * empty list does nothing.
 */
package com.aldafen.ssm.module.share.main.zbj

import com.luck.picture.lib.entity.LocalMedia

internal class ZBJPublishVideoPickedCallback(private val fragment: ZBJPublishFragment) : (ArrayList<LocalMedia>?) -> Unit {
    override fun invoke(p1: ArrayList<LocalMedia>?) {
        p1?.firstOrNull()?.let { media ->
            fragment.onAddVideo(media)
        }
    }
}
