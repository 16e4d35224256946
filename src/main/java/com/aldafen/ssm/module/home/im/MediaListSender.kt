/*
 * Sends every picked media item, in list order, through sendImageOrVideo.
 */
package com.aldafen.ssm.module.home.im

import com.luck.picture.lib.entity.LocalMedia

// 内联 lambda：遍历发送图片和视频
class MediaListSender(private val activity: MyConversationActivity) : (ArrayList<LocalMedia>?) -> Unit {
    override fun invoke(list: ArrayList<LocalMedia>?) {
        // Null and empty lists send nothing.
        if (!list.isNullOrEmpty()) {
            list.forEach {
                // A null availablePath is sent as an empty string; duration is passed as it is.
                activity.chatViewModel.sendImageOrVideo(it.availablePath?:"",it.duration)
            }
        }
    }
}
