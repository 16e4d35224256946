/*
 * Passes the first picked media item to the fragment's onAddVideo, and ignores a null or empty
 * result list.
 */
package com.aldafen.ssm.module.together.publish

import com.luck.picture.lib.entity.LocalMedia

class InitUploadVideoCallback(private val fragment: QslsEditFragment): (ArrayList<LocalMedia>?) -> Unit{
    override fun invoke(result: ArrayList<LocalMedia>?) {
        result?.firstOrNull()?.let { fragment.onAddVideo(it) }
    }

}
