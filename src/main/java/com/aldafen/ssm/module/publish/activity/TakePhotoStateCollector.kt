/*
 * Listens to take-photo requests from the publish screen's view model. Each request asks for
 * permissions if they are missing, or else takes a photo and wraps it as a LocalMedia with its
 * pixel size. It then opens the cover screen, saves the file to the gallery in the background and
 * closes the activity.
 */
package com.aldafen.ssm.module.publish.activity

import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.lib.media.utils.MediaSaver
import java.io.File
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TakePhotoStateCollector(private val activity: PublishActivity) {
    
    /**
     * Suspends for as long as the flow is collected, checking permissions again on each emission.
     */
    suspend fun collectTakePhotoState() {
        activity.mViewModel.takePhotoState.collect {
            // 拍照
            if (XXPermissions.isGrantedPermissions(activity, activity.getPermission())) {
                activity.cameraManager.takePhoto { success, path ->
                    if (!success || path.isNullOrEmpty()) return@takePhoto
                    val localMedia = LocalMedia()
                    localMedia.path = path
                    
                    val options = BitmapFactory.Options()
                    // Reads only the image header, so the size is known without loading pixels; if
                    // decoding fails, both dimensions come back as -1.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(localMedia.path, options)
                    val imageWidth = options.outWidth
                    val imageHeight = options.outHeight
                    localMedia.width = imageWidth
                    localMedia.height = imageHeight
                    localMedia.fileName = System.currentTimeMillis().toString()
                    
                    // 去到设置封面页面
                    RouterHelper.toPhotoCover(activity.topicTitle, mutableListOf(localMedia))
                    activity.lifecycleScope.launch {
                        // NonCancellable keeps the save running after finish() below ends the
                        // lifecycle scope.
                        withContext(NonCancellable) {
                            savePhoto(activity, path)
                        }
                    }
                    activity.finish()
                }
            } else {
                activity.requestPermissions()
            }
        }
    }
}

private suspend fun savePhoto(activity: PublishActivity, path: String?) =
    MediaSaver.saveToGallery(activity, File(path), false)
