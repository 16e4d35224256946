/*
 * Passes only the first picked media item to the fragment's onAddVideo; a null or empty list does
 * nothing, and any further items are ignored.
 */
package com.aldafen.ssm.module.together.publish

import com.luck.picture.lib.entity.LocalMedia

internal class UploadSelectionCallback(private val fragment: TogetherPublishFragment) :
    (ArrayList<LocalMedia>?) -> Unit {
    override fun invoke(value: ArrayList<LocalMedia>?) {
        if (value == null) return
        value.firstOrNull()?.let { media ->
            fragment.onAddVideo(media)
        }
    }
}
