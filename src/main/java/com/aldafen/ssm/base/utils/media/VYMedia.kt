/*
 * Wraps PictureSelector, Luban and PhotoPreview in one stateless object, so a screen can pick,
 * shoot, crop, compress or preview media with a single call. Each picker method builds a fresh
 * PictureSelector chain from an Activity. It chooses, per call, among the Glide image engine,
 * MeSandboxFileEngine, the compress and crop engines and the app's Sandbox query directory from
 * getSandboxCameraOutputPath. It then passes the library's result list to the caller's lambda.
 * getWxStyle reads ThemeManager.themeState each time it is called, so a style reflects the theme
 * at that moment. Results arrive later through listeners, so callers must not expect the lambda to
 * have run when a method returns.
 */
package com.aldafen.ssm.base.utils.media

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ExtendLoaderEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.aldafen.ssm.base.R
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.utils.media.base.ImageInfo
import com.aldafen.ssm.base.utils.media.preview.PhotoPreview
import com.aldafen.ssm.lib.theme.ThemeManager
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object VYMedia {

    /**
     * 选择单张图片
     * @param activity
     * @param callback
     */
    fun pickSingleImage(activity: Activity, callback: (ArrayList<LocalMedia>) -> Unit) {
        // Gallery pick limited to one still image, with GIF and WebP hidden. The app's Sandbox
        // directory is passed as an extra query location for the gallery.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .isGif(false)
            .isWebp(false)
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setQuerySandboxDir(getSandboxCameraOutputPath(activity))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null result produces no callback at all.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                       callback(it)
                    }
                }

                // A cancel is reported as an empty list, so callers can treat an empty result as
                // nothing chosen.
                override fun onCancel() {
                     callback(arrayListOf())
                }

            })
    }

    /**
     * 图片选择器-默认微信样式
     */
    fun getWxStyle(): PictureSelectorStyle {
        // The style is built on every call rather than cached, so it always matches the current
        // value of ThemeManager.themeState.
        val style = PictureSelectorStyle()
        val selectMainStyle = SelectMainStyle()
        // Text colour follows the theme: YELLOW gets R.color.white, and every other theme gets
        // R.color.color_0E2055.
        val  colorTitleHex: Int = color(
            when (ThemeManager.themeState.value) {
                ThemeManager.ThemeType.YELLOW -> {
                    R.color.white
                }
                else -> {
                    R.color.color_0E2055
                }
            }
        )
        selectMainStyle.apply {
            setSelectNumberStyle(true) //数字样式
            setPreviewSelectNumberStyle(false) //预览界面是否也显示编号
            setPreviewDisplaySelectGallery(true) //预览界面是否显示已选列表
            setAdapterSelectTextColor(colorTitleHex) //选择文字颜色
            setSelectNormalTextColor(colorTitleHex)
            setSelectTextColor(colorTitleHex)
            setSelectBackground(com.aldafen.ssm.base.R.drawable.base_ps_default_num_new_selector) //选的选择样式
            setPreviewSelectBackground(com.aldafen.ssm.base.R.drawable.ps_preview_checkbox_selector) //预览界面选择样式
            // The 2pt spacing is converted to pixels by AdaptScreenUtils, so grid gaps scale with
            // the app's screen adaptation.
            setAdapterItemSpacingSize(AdaptScreenUtils.pt2Px(2f))
            // The list background also follows the theme: YELLOW uses color_37261B, and any other
            // theme reuses color_0E2055, the same resource as the text colour in that branch.
            mainListBackgroundColor = color(
                when (ThemeManager.themeState.value) {
                    ThemeManager.ThemeType.YELLOW -> R.color.color_37261B
                    else -> {
                        R.color.color_0E2055
                    }
                }
            )
        }
        // Only the main list style is customised. Every other part of the new PictureSelectorStyle
        // keeps the library's defaults.
        style.selectMainStyle = selectMainStyle

        return style
    }
    /**
     * 跳转至系统相册后，开启裁剪功能
     *
     * @param activity
     * @param callback
     */
    fun pickSingleImageWithCrop(activity: Activity, customCropType: Int?, ratioX: Float? = null, ratioY: Float? = null,isDisplayCamera:Boolean = true,callback: (ArrayList<LocalMedia>) -> Unit) {
        // SINGLE mode together with isDirectReturnSingle lets one tap choose the image and end the
        // selection. ImageFileCropEngine, built from customCropType and the optional ratios, is
        // installed to crop that image. isDisplayCamera decides whether a camera entry appears in
        // the grid.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .isGif(false)
            .isWebp(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCropEngine(ImageFileCropEngine(customCropType, ratioX, ratioY))
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setQuerySandboxDir(getSandboxCameraOutputPath(activity))
            .isDisplayCamera(isDisplayCamera)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null result is dropped without calling back, as in pickSingleImage.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        callback(it)
                    }
                }

                // A cancel yields an empty list, the same contract as pickSingleImage.
                override fun onCancel() {
                    callback(arrayListOf())
                }

            })
    }

    /**
     * 打开系统摄像头
     * @param activity Activity
     * @param callback Function1<ArrayList<LocalMedia>, Unit>
     */
    fun openCamera(activity: Activity, mode:Int, callback: (ArrayList<LocalMedia>) -> Unit) {
        // mode goes straight to openCamera and selects what is captured, for example
        // SelectMimeType.ofImage(). Recording is capped at 120 seconds and one video. Captured
        // images go through ImageFileCompressEngine, and the original-size toggle is offered.
        PictureSelector.create(activity)
            .openCamera(mode)
            .setRecordVideoMaxSecond(120)
            .isOriginalControl(true)
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setMaxVideoSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The callback runs only for a non-empty result. An empty result or a cancel ends
                // without calling it, unlike the gallery pickers above, which report a cancel as
                // an empty list.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNullOrEmpty()) {
                    } else {
                        callback(result)
                    }
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * 打开系统摄像头及裁剪功能
     * @param activity Activity
     * @param callback Function1<ArrayList<LocalMedia>, Unit>
     */
    fun openCameraWithCrop(activity: Activity, mode:Int, customCropType: Int?, ratioX: Float? = null, ratioY: Float? = null, callback: (ArrayList<LocalMedia>) -> Unit) {
        // Same camera setup as openCamera, plus ImageFileCropEngine built from the same crop
        // arguments that pickSingleImageWithCrop takes.
        PictureSelector.create(activity)
            .openCamera(mode)
            .setRecordVideoMaxSecond(120)
            .isOriginalControl(true)
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setMaxVideoSelectNum(1)
            .setCropEngine(ImageFileCropEngine(customCropType, ratioX, ratioY))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // As in openCamera, only a non-empty result reaches the callback.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNullOrEmpty()) {
                    } else {
                        callback(result)
                    }
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * 选取动态图片
     * @param maxSelectNum Int
     * @param activity Activity
     * @param select List<LocalMedia>?
     * @param callback Function1<ArrayList<LocalMedia>, Unit>
     */
    fun selectPhotoForDynamic(
        maxSelectNum: Int,
        activity: Activity,
        select: List<LocalMedia>? = arrayListOf(),
        callback: (ArrayList<LocalMedia>) -> Unit
    ) {
        // select preloads the items already chosen, so reopening the picker keeps them selected.
        // With the default empty list nothing is preselected. The original toggle is off, images
        // go through ImageFileCompressEngine, and no camera entry is shown.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())//仅显示图片
            .isGif(false)
            .isWebp(false)
            .setMaxSelectNum(maxSelectNum)
            .isOriginalControl(false)
            .setCompressEngine(ImageFileCompressEngine())
            .isDisplayCamera(false)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setSelectedData(select)
            .setQuerySandboxDir(getSandboxCameraOutputPath(activity))
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null result is skipped. Any non-null list, even an empty one, is forwarded.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.run {
                        callback(this)
                    }
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * 预览视频
     * @param activity Activity
     * @param list ArrayList<LocalMedia>
     * @param position Int
     */
    fun preVideo(activity: Activity, list: ArrayList<LocalMedia>, position: Int = 0, callback: (() -> Unit)? = null) {
        // Opens the library's external preview over list, starting at position, with videos that
        // autoplay, loop and can be paused and resumed.
        PictureSelector.create(activity)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .isAutoVideoPlay(true) //预览视频时，是否自动播放
            .isLoopAutoVideoPlay(true) //预览视频时，是否循环播放
            .isVideoPauseResumePlay(true) //预览视频时，是否可暂停/继续播放
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                // Leaving the preview is the only event forwarded. callback is optional, and when
                // it is null nothing happens.
                override fun onBack() {
                    callback?.invoke()
                }

                /**
                 * 长按保存图片
                 */
                override fun onLongPressDownload(
                    context: Context?,
                    media: LocalMedia?
                ): Boolean {
                    // Returning false leaves the long press unhandled by this listener.
                    return false
                }

                /**
                 * 预览页删除时回调
                 */
                override fun onPreviewDelete(position: Int) {

                }
            })
            .startActivityPreview(position, false, list)
    }

    /**
     * 选择图片或视频
     * @param activity Activity
     * @param chooseMode Int
     * @param maxSelectNum Int
     * @param maxVideoSelectNum Int
     * @param select List<LocalMedia>?
     * @param callback Function1<ArrayList<LocalMedia>, Unit>
     */
    fun selectImageOrVideo(
        activity: Activity,
        chooseMode: Int,
        maxSelectNum: Int,
        maxVideoSelectNum: Int = 0,
        select: List<LocalMedia>? = arrayListOf(),
        selectMaxDuration: Int? = null,
        recordMaxDuration: Int? = null,
        isWithSelectVideoImage: Boolean = true,
        isDisplayCamera: Boolean = false,
        minSelectNum: Int = 0,
        minVideoDuration: Int = 0,
        callback: (ArrayList<LocalMedia>) -> Unit
    ) {
        // chooseMode sets the gallery media type and also picks the look: only
        // SelectMimeType.ofImage() gets getWxStyle, and any other mode uses a plain
        // PictureSelectorStyle. A null selectMaxDuration or recordMaxDuration falls back to 300
        // seconds. For example, recordMaxDuration = 60 with selectMaxDuration = null caps
        // recording at 60 seconds and selectable videos at 300. minVideoDuration sets the minimum
        // selectable duration in seconds, and minSelectNum sets the least number of items.
        PictureSelector.create(activity)
            .openGallery(chooseMode) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setSelectionMode(SelectModeConfig.MULTIPLE) //单选or多选
            .setImageEngine(GlideEngine.createGlideEngine())
            .isWithSelectVideoImage(isWithSelectVideoImage)//当mimeType =ofAll()、PictureConfig.TYPE_ALL 是否支持图片视频两种资源时可以配置
            .setMaxSelectNum(maxSelectNum) //最多选择数量
            .setMinSelectNum(minSelectNum)
            .setSelectMinDurationSecond(minVideoDuration)
            .setMaxVideoSelectNum(maxVideoSelectNum) // 视频最多选择数量
            .setRecordVideoMaxSecond(recordMaxDuration ?: 300) //视频录制最大时间，秒为单位
            .setSelectMaxDurationSecond(selectMaxDuration ?: 300)// 可选视频最大时长，秒为单位
            .isOriginalControl(false)
            .setCompressEngine(ImageFileCompressEngine())
            .isDisplayCamera(isDisplayCamera)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setSelectedData(select)
            .setSelectorUIStyle(if (chooseMode == SelectMimeType.ofImage()) getWxStyle() else PictureSelectorStyle())
            .setQuerySandboxDir(getSandboxCameraOutputPath(activity))
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Every result, including an empty one, is forwarded. A cancel is not reported to
                // the caller.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    callback(result)
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * 选择视频
     * @param activity Activity
     * @param chooseMode Int
     * @param maxSelectNum Int
     * @param maxVideoSelectNum Int
     * @param select List<LocalMedia>?
     * @param callback Function1<ArrayList<LocalMedia>, Unit>
     */
    fun selectVideo(
        activity: Activity,
        chooseMode: Int,
        maxSelectNum: Int,
        maxVideoSelectNum: Int,
        select: List<LocalMedia>? = arrayListOf(),
        maxDuration: Int = 300,
        callback: (ArrayList<LocalMedia>) -> Unit
    ) {
        // The media type comes from chooseMode, not from the method name, and
        // isWithSelectVideoImage is fixed to true, which matters when chooseMode allows both
        // images and videos. maxDuration defaults to 300 seconds. The camera entry is hidden, and
        // no custom UI style is applied.
        PictureSelector.create(activity)
            .openGallery(chooseMode) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setImageEngine(GlideEngine.createGlideEngine())
            .isWithSelectVideoImage(true)//当mimeType =ofAll()、PictureConfig.TYPE_ALL 是否支持图片视频两种资源时可以配置
            .setMaxSelectNum(maxSelectNum) //最多选择数量
            .setMaxVideoSelectNum(maxVideoSelectNum) // 视频最多选择数量
            .setSelectMaxDurationSecond(maxDuration)// 可选视频最大时长，秒为单位
            .isOriginalControl(false)
            .setCompressEngine(ImageFileCompressEngine())
            .isDisplayCamera(false)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setSelectedData(select)
            .setQuerySandboxDir(getSandboxCameraOutputPath(activity))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The result is forwarded unchanged, whether it is empty or not.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    callback(result)
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * 获取APP沙盒目录路径
     * @param context Context
     * @return String
     */
    private fun getSandboxCameraOutputPath(context: Context): String {
        // getExternalFilesDir can return null when external storage is unavailable. A null parent
        // makes java.io.File resolve "Sandbox" on its own, as a relative path.
        val externalFilesDir = context.getExternalFilesDir("")
        val customFile = File(externalFilesDir?.absolutePath, "Sandbox")
        // The folder is created on first use, so the pickers always receive a path that is meant
        // to exist.
        if (!customFile.exists()) {
            customFile.mkdirs()
        }
        // The trailing separator lets callers append a file name directly, for example a base of
        // <files>/Sandbox/ plus photo.jpg.
        return customFile.absolutePath + File.separator
    }

    /**
     * 图片压缩
     * @param activity Activity
     * @param filePath String
     * @param callback Function1<String, Unit>
     */
    fun compressImage(activity: Activity, filePath: String, callback: (String) -> Unit) {
        // Compresses one file with Luban and reports a single path through callback: the
        // compressed file's path on success, otherwise filePath itself. Callers can therefore use
        // whatever path they receive.
        Luban.with(activity)
            .load(filePath)
            .setFocusAlpha(false)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                // index identifies the file within Luban's batch. It is ignored because only
                // filePath was loaded.
                override fun onSuccess(index: Int, compressFile: File?) {
                    if (null == compressFile) {
                        callback(filePath)
                    } else {
                        val compressPath = compressFile.absolutePath
                        callback(compressPath)
                    }
                }

                // A failed compression, like a success with a null file, falls back to the
                // original path.
                override fun onError(index: Int, e: Throwable?) {
                    callback(filePath)
                }

            }).launch()
    }


    /**
     * 打开图片浏览
     * @param context Context
     * @param imageInfo List<ImageInfo>
     * @param startPosition Int
     * @param imageView AppCompatImageView?
     */
    fun openBrowser(
        context: Context,
        imageInfo: List<ImageInfo>,
        startPosition: Int,
        imageView: AppCompatImageView?
    ) {
        // Only an AppCompatActivity can host PhotoPreview here. Any other Context returns without
        // opening anything or reporting back.
        if (context !is AppCompatActivity) {
            return
        }
        // Unlike openMultiImageBrowser, this keeps PhotoPreview's default animation and passes
        // imageView to show. startPosition is not range-checked here.
        PhotoPreview.with(context)
            .sources(imageInfo)
            .defaultShowPosition(startPosition)
            .build()
            .show(imageView)
    }

    /**
     * 打开多图浏览
     * @param context Context
     * @param list ArrayList<ImageInfo> 所有图片列表
     * @param startPosition Int 开始的图片index
     * @param imageViews List<View>?
     * @param from String?
     * @param userCustomLayout Boolean?
     * @param hasShowSelector Boolean
     * @param cropType Int?
     */
    fun openMultiImageBrowser(
        context: Context,
        list: ArrayList<ImageInfo>,
        startPosition: Int,
        imageViews: List<View>?,
        from: String? = null,
        userCustomLayout: Boolean? = null,
        hasShowSelector: Boolean = true,
        cropType: Int? = null,
        cropRatioX: Float = 1F,
        cropRatioY: Float = 1F
    ) {
        // Same guard as openBrowser: a Context that is not an AppCompatActivity returns silently.
        if (context !is AppCompatActivity) {
            return
        }
        // Nullable options are turned into fixed values before reaching the builder: from becomes
        // an empty string, userCustomLayout becomes false and cropType becomes -1. The crop ratio
        // defaults to 1:1.
        PhotoPreview.with(context)
            .animDuration(0L) // # 禁用动画
            .sources(list)
            .defaultShowPosition(if (startPosition > list.size) 0 else startPosition)
            .from(from ?: "")
            .userCustomLayout(userCustomLayout ?: false)
            .hasShowSelector(hasShowSelector)
            .cropType(cropType ?: -1)
            .cropRatio(cropRatioX, cropRatioY)
            .build()
            .show()
    }

    /**
     * 消息选择图片
     * @param activity Activity
     * @param maxSelectNum Int
     * @param callback Function1<ArrayList<LocalMedia>, Unit>
     */
    fun selectMessageImage(
        activity: Activity,
        maxSelectNum: Int,
        loader: ExtendLoaderEngine,
        callback: (ArrayList<LocalMedia>) -> Unit
    ) {
        // Pages media through the caller's ExtendLoaderEngine, with first-page preloading turned
        // off and no camera entry. Unlike the other gallery pickers, no sandbox engine, query
        // directory or compress engine is set. It uses the same theme-aware style as the
        // image-only branch of selectImageOrVideo.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum) //最多选择数量
            .isOriginalControl(false)
            .isDisplayCamera(false)
            .isPageStrategy(true)
            .isPreloadFirst(false)
            .setExtendLoaderEngine(loader)
            .setSelectorUIStyle(getWxStyle())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Every result is forwarded as is. A cancel produces no callback.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    callback(result)
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * 消息选择视频
     * @param activity Activity
     * @param maxSelectNum Int
     * @param loader ExtendLoaderEngine
     * @param callback Function1<ArrayList<LocalMedia>, Unit>
     */
    fun selectMessageVideo(
        activity: Activity,
        maxSelectNum: Int,
        loader: ExtendLoaderEngine,
        callback: (ArrayList<LocalMedia>) -> Unit
    ) {
        // Video counterpart of selectMessageImage, with the same paging and loader setup but the
        // library's default style instead of getWxStyle.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofVideo()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum) //最多选择数量
            .isOriginalControl(false)
            .isDisplayCamera(false)
            .isPageStrategy(true)
            .isPreloadFirst(false)
            .setExtendLoaderEngine(loader)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // As for images, any result is forwarded, and a cancel goes unreported.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    callback(result)
                }

                override fun onCancel() {
                }

            })
    }
}
