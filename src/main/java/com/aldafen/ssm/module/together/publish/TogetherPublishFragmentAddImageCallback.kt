/*
 * Takes a picked media list, appends the fragment's add placeholder unless the list is full,
 * orders videos first for the adapter, and records the first video on the fragment.
 */
package com.aldafen.ssm.module.together.publish

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.isVideo

internal class TogetherPublishFragmentAddImageCallback(
    private val maxImageSize: Int,
    private val fragment: TogetherPublishFragment
) : (ArrayList<LocalMedia>?) -> Unit {
    override fun invoke(value: ArrayList<LocalMedia>?) {
        if (value == null) return
        // Example: maxImageSize 9 and 3 picked gives 4 entries including the placeholder; 9 picked
        // adds none.
        if (value.size != maxImageSize) {
            value.add(fragment.imageAddLocalMedia)
        }
        // Booleans sort true above false, so videos lead.
        val list = value.sortedByDescending { isVideo(it.mimeType) }.toMutableList()
        fragment.imageAdapter.setList(list)
        fragment.videoLocalMedia = value.firstOrNull { isVideo(it.mimeType) }
    }
}
