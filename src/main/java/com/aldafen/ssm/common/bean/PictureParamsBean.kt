/*
 * Groups the mutable inputs of a picture flow: the chosen media, music, edit flags, source and
 * text.
 */
package com.aldafen.ssm.common.bean

import com.luck.picture.lib.entity.LocalMedia

/**
 * Every field may be null, and only content and canEdit have defaults.
 */
data class PictureParamsBean(
    var musicBean: PictureMusicBean?,
    var isEdit: Boolean?,
    var images: List<LocalMedia>?,
    var keySource: String?,
    var videoDetailsBean: VideoDetailsBean?,
    var from: String?,
    var content: String? = null,
    var canEdit:Boolean?=null) {
}
