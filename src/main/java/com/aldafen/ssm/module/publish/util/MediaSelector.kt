/*
 * Wraps the PictureSelector gallery, camera and preview screens, Luban image compression and
 * PhotoPreview image browsing behind calls that take an activity and pass their results to a
 * callback. Each picker builds a new PictureSelector chain from the given activity, adds the
 * shared image, compress and sandbox engines, and forwards the LocalMedia list from onResult. The
 * object keeps no state, so its methods can be called in any order. Cancelling a picker reports
 * nothing, except in pickSingleImage, which sends an empty list.
 */
package com.aldafen.ssm.module.publish.util

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.aldafen.ssm.base.utils.media.GlideEngine
import com.aldafen.ssm.base.utils.media.ImageFileCompressEngine
import com.aldafen.ssm.base.utils.media.ImageFileCropEngine
import com.aldafen.ssm.base.utils.media.MeSandboxFileEngine
import com.aldafen.ssm.base.utils.media.OnExternalPreviewEventListener
import com.aldafen.ssm.base.utils.media.setExternalPreviewEventListener
import com.aldafen.ssm.base.utils.media.base.ImageInfo
import com.aldafen.ssm.base.utils.media.base.MediaEntry
import com.aldafen.ssm.base.utils.media.preview.PhotoPreview
import java.io.File
import java.util.ArrayList
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object MediaSelector {

    /**
     * Opens an image-only gallery capped at one pick, with GIF and WebP files hidden; no compress
     * or crop engine is set here.
     */
    fun pickSingleImage(activity: Activity, callback: (ArrayList<LocalMedia>) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .isGif(false)
            .isWebp(false)
            .setMaxSelectNum(1)
            .setMaxVideoSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setQuerySandboxDir(getSandboxCameraOutputPath(activity))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null result is dropped, while a cancel below calls back with an empty
                    // list, so callers must treat an empty list as the cancel case.
                    result?.apply { callback.invoke(this) }
                }

                override fun onCancel() {
                    callback.invoke(ArrayList())
                }
            })
    }

    /**
     * Lets the user pick up to two items, since both limits are 2, from a video-only gallery with
     * the camera tile hidden; a cancel never reaches the callback.
     */
    fun pickSingleVideo(activity: Activity, callback: (ArrayList<LocalMedia>) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofVideo())
            .isGif(false)
            .isWebp(false)
            .setMaxSelectNum(2)
            .setMaxVideoSelectNum(2)
            .setCompressEngine(ImageFileCompressEngine())
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setQuerySandboxDir(getSandboxCameraOutputPath(activity))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.apply { callback.invoke(this) }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Mixed image and video picker; isCorp chooses between two setups, and in both a cancel
     * produces no callback.
     */
    fun pickImages(maxSelectNum: Int, activity: Activity, isCorp: Boolean = true, callback: (ArrayList<LocalMedia>) -> Unit) {
        // With isCorp, the camera tile is shown, at most one video may be chosen and the crop
        // engine is set. Without it, the camera tile and original-size toggle are hidden, no crop
        // engine is set and no video cap is given.
        if (isCorp)
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .isGif(false)
                .isWebp(false)
                .setMaxSelectNum(maxSelectNum)
                .setMaxVideoSelectNum(1)
                .setRecordVideoMaxSecond(120)
                .setCompressEngine(ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setSandboxFileEngine(MeSandboxFileEngine())
                .setQuerySandboxDir(getSandboxCameraOutputPath(activity))
                .setCropEngine(ImageFileCropEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        result?.apply { callback.invoke(this) }
                    }

                    override fun onCancel() {
                    }
                })
        else
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .isGif(false)
                .isWebp(false)
                .setMaxSelectNum(maxSelectNum)
                .isOriginalControl(false)
                .isDisplayCamera(false)
                .setRecordVideoMaxSecond(120)
                .setCompressEngine(ImageFileCompressEngine())
                .setSandboxFileEngine(MeSandboxFileEngine())
                .setQuerySandboxDir(getSandboxCameraOutputPath(activity))
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        result?.apply { callback.invoke(this) }
                    }

                    override fun onCancel() {
                    }
                })
    }

    /**
     * Launches the camera directly; mode goes straight to openCamera, so it takes the same
     * SelectMimeType values that openGallery takes elsewhere in this object.
     */
    fun openCamera(activity: Activity, mode: Int, callback: (ArrayList<LocalMedia>) -> Unit) {
        PictureSelector.create(activity)
            .openCamera(mode)
            .setRecordVideoMaxSecond(120)
            .isOriginalControl(true)
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setMaxVideoSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty capture result is dropped, so the callback only sees lists with at
                    // least one item; unlike the gallery listeners, result is declared non-null
                    // here.
                    if (result.isNotEmpty()) {
                        callback.invoke(result)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 选择图片
     */
    fun selectPhotoForDynamic(
        maxSelectNum: Int,
        activity: Activity,
        select: List<LocalMedia> = ArrayList(),
        callback: (ArrayList<LocalMedia>) -> Unit,
    ) {
        // Image-only picker that opens with the items in select already ticked, so a caller can
        // reopen it to change an earlier choice; the camera tile is hidden and a cancel sends
        // nothing.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .isGif(false)
            .isWebp(false)
            .setMaxSelectNum(maxSelectNum)
            .isOriginalControl(false)
            .setCompressEngine(ImageFileCompressEngine())
            .isDisplayCamera(false)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .isWithSelectVideoImage(false)
            .setSelectedData(select)
            .setMaxVideoSelectNum(1)
            .setQuerySandboxDir(getSandboxCameraOutputPath(activity))
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.apply { callback.invoke(this) }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Opens the full-screen preview of list at its first item, with videos playing automatically;
     * callback runs when the user backs out of the preview.
     */
    fun preViedeo(activity: Activity, list: ArrayList<LocalMedia>, callback: (() -> Unit)? = null) {

        // startActivityPreview is called with the delete option off, which matches the empty
        // onPreviewDelete handler.
        PictureSelector.create(activity)
            .openPreview()
            .isAutoVideoPlay(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onBack() {
                    callback?.invoke()
                }

                override fun onLongPressDownload(
                    context: Context?,
                    media: LocalMedia?
                ): Boolean {
                    return false
                }

                override fun onPreviewDelete(position: Int) {
                }
            })
            .startActivityPreview(0, false, list)

    }

    /**
     * Works like preViedeo but opens at position, which should be an index into list.
     */
    fun preVideo(activity: Activity, list: ArrayList<LocalMedia>, position: Int, callback: (() -> Unit)? = null) {

        PictureSelector.create(activity)
            .openPreview()
            .isAutoVideoPlay(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onBack() {
                    callback?.invoke()
                }

                override fun onLongPressDownload(
                    context: Context?,
                    media: LocalMedia?
                ): Boolean {
                    return false
                }

                override fun onPreviewDelete(position: Int) {
                }
            })
            .startActivityPreview(position, false, list)

    }

    fun pickImages(
        activity: Activity,
        medias: List<MediaEntry>? = null,
        selectNum: Int,
        ratioX: Int? = null,
        ratioY: Int? = null,
        callback: OnMediaCallbackListener<MediaEntry>,
        allowGif: Boolean? = null,
        isCompress: (() -> Unit),
    ) {
    }

    /**
     * General picker whose media kind comes from chooseMode, with separate caps for images and
     * videos; isWithSelectVideoImage(true) lets images and videos mix in one selection, and select
     * preloads the ticked items.
     */
    fun selectImageOrVideo(
        activity: Activity,
        chooseMode: Int,
        maxSelectNum: Int,
        maxVideoSelectNum: Int,
        select: List<LocalMedia>? = ArrayList(),
        callback: OnMediaCallbackListener<LocalMedia>,
    ) {
        PictureSelector.create(activity)
            .openGallery(chooseMode)
            .setImageEngine(GlideEngine.createGlideEngine())
            .isWithSelectVideoImage(true)
            .setMaxSelectNum(maxSelectNum)
            .setMaxVideoSelectNum(maxVideoSelectNum)
            .isOriginalControl(false)
            .setCompressEngine(ImageFileCompressEngine())
            .isDisplayCamera(false)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setSelectedData(select)
            .setQuerySandboxDir(getSandboxCameraOutputPath(activity))
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The whole result list goes to the listener's onResult unchanged; a cancel sends
                // nothing.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    callback.onResult(result)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Returns the "Sandbox" directory under the app's external files directory, creating it if needed.
     */
    private fun getSandboxCameraOutputPath(context: Context): String {
        // getExternalFilesDir with an empty type gives the app's own external files root, so the
        // folder belongs to the app and needs no storage permission.
        val file = File(context.getExternalFilesDir(""), "Sandbox")
        if (!file.exists()) {
            file.mkdirs()
        }
        // The path ends with a separator, for example root/Sandbox/. Each gallery picker here
        // passes it to setQuerySandboxDir so that files in that folder show up in the gallery.
        return file.absolutePath + File.separator
    }

    fun compressImage(activity: Activity, filePath: String, callback: (String) -> Unit) {
        // Compresses one file with Luban. In each listener branch the callback receives a path:
        // the compressed file's path on success, or filePath when no file comes back.
        Luban.with(activity)
            .load(filePath)
            .setFocusAlpha(false)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(index: Int, compressFile: File?) {
                    // Luban reports each loaded input by index; with one path loaded the index is
                    // 0 and is ignored here, and a null file falls back to the original path.
                    if (compressFile == null) {
                        callback.invoke(filePath)
                    } else {
                        val absolutePath = compressFile.absolutePath
                        callback.invoke(absolutePath)
                    }

                }

                // On error the callback gets the original path, as with a null file.
                override fun onError(index: Int, e: Throwable?) {
                    callback.invoke(filePath)
                }
            }).launch()

    }

    /**
     * Shows imageInfo in PhotoPreview starting at startPosition and passes imageView to show; when
     * context is not an AppCompatActivity the call does nothing.
     */
    fun openBrowser(context: Context, imageInfo: List<ImageInfo>, startPosition: Int, imageView: AppCompatImageView?) {
        if (context is AppCompatActivity) {

            val photoPreviewIntent = PhotoPreview.with(context)
                .sources(imageInfo)
                .defaultShowPosition(startPosition)
                .build()
            photoPreviewIntent.show(imageView)
        }
    }

    fun openMultiImageBrowser(
        context: Context,
        list: ArrayList<ImageInfo>,
        startPosition: Int,
        imageViews: List<View>?,
    ) {
        if (context is AppCompatActivity) {
            // A startPosition past the list size falls back to 0; with four images, position 6
            // opens at 0 while position 2 opens at 2.
            val photoPreviewIntent = PhotoPreview.with(context)
                .sources(list)
                .defaultShowPosition(if (startPosition > list.size) 0 else startPosition)
                .build()
            // show gets a lookup from the displayed position to the view at that index in
            // imageViews, so imageViews must line up index for index with list; without views the
            // lookup returns null.
            photoPreviewIntent.show { showPosition ->
                if (imageViews != null)
                    imageViews[showPosition]
                else
                    null
            }
        }
    }
}
