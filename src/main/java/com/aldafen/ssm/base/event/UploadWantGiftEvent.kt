/*
 * Bundles an upload type string, a picked LocalMedia image and a note.
 */
package com.aldafen.ssm.base.event

import com.luck.picture.lib.entity.LocalMedia

data class UploadWantGiftEvent(
    val uploadType: String,
    val img: LocalMedia,
    val noteComment: String
)
