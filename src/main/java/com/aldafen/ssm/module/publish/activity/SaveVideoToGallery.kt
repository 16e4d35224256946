package com.aldafen.ssm.module.publish.activity

import com.aldafen.ssm.lib.media.utils.MediaSaver
import java.io.File

/**
 * Hands the file at path to MediaSaver.saveToGallery with false as its third argument.
 */
internal suspend fun PublishActivity.saveVideoToGallery(path: String) {
    MediaSaver.saveToGallery(this, File(path), false)
}
