/*
 * Holds a media path with optional dimensions and an optional JSON copy of a picture-selector
 * LocalMedia. convertLocalMedia turns a list of entries back into LocalMedia objects, and a null
 * list gives an empty result.
 */
package com.aldafen.ssm.base.utils.media.base

import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia

data class MediaEntry(
    val path: String,
    val width: Int? = null,
    val height: Int? = null,
    val originalObj: String? = null,
) {
    companion object {
        fun convertLocalMedia(list: List<MediaEntry>?): List<LocalMedia> {
            val localMediaList = mutableListOf<LocalMedia>()
            list?.forEach {
                // Without JSON, a minimal LocalMedia is built from path and size, with a missing
                // width or height becoming 0. With JSON, Gson restores the full object, and
                // malformed JSON throws.
                if (it.originalObj.isNullOrEmpty()) {
                    val localMedia = LocalMedia()
                    localMedia.height = it.height ?: 0
                    localMedia.width = it.width ?: 0
                    localMedia.path = it.path
                    localMediaList.add(localMedia)
                } else {
                    localMediaList.add(
                        Gson().fromJson(
                            it.originalObj, LocalMedia::class.java
                        )!!
                    )
                }
            }
            return localMediaList
        }
    }
}
