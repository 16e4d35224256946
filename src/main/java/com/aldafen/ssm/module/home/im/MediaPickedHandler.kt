/*
 * Sends only the first picked item through sendImageOrVideo; any further items are ignored.
 */
package com.aldafen.ssm.module.home.im

import com.luck.picture.lib.entity.LocalMedia

// 内联 lambda：相册/拍摄选媒体结果
class MediaPickedHandler(private val activity: MyConversationActivity) : (ArrayList<LocalMedia?>) -> Unit {
    override fun invoke(list: ArrayList<LocalMedia?>) {
        if (list.isNotEmpty()) {
            val media = list[0]
            // A null item or null path gives an empty path, and a null item also gives a null
            // duration.
            activity.chatViewModel.sendImageOrVideo(media?.availablePath?:"",media?.duration)
        }
    }
}
