package com.aldafen.ssm.base.utils.media.preview

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.aldafen.ssm.base.utils.media.base.ImageInfo

/**
 * Full-screen image browser: PhotoPreview.with(activity).sources(list)....build().show(thumbnailView).
 * With userCustomLayout it shows the close bar and the bottom bar (take photo / pick from album when
 * hasShowSelector, save photo); a new picture is posted as MyCenterTopBackgroundChangeEvent(from, media).
 */
class PhotoPreview private constructor(private val activity: AppCompatActivity, private val config: Config) {

    class Config {
        var sources: List<ImageInfo> = emptyList()
        var defaultShowPosition = 0
        var animDuration = 250L
        var from = ""
        var userCustomLayout = false
        var hasShowSelector = true
        var cropType = -1
        var cropRatioX = 1f
        var cropRatioY = 1f
    }

    class Builder(private val activity: AppCompatActivity) {
        private val config = Config()
        fun sources(sources: List<ImageInfo>) = apply { config.sources = sources }
        fun defaultShowPosition(position: Int) = apply { config.defaultShowPosition = position }
        fun animDuration(duration: Long) = apply { config.animDuration = duration }
        fun from(from: String) = apply { config.from = from }
        fun userCustomLayout(use: Boolean) = apply { config.userCustomLayout = use }
        fun hasShowSelector(show: Boolean) = apply { config.hasShowSelector = show }
        fun cropType(type: Int) = apply { config.cropType = type }
        fun cropRatio(x: Float, y: Float) = apply { config.cropRatioX = x; config.cropRatioY = y }
        fun build() = PhotoPreview(activity, config)
    }

    companion object {
        @JvmStatic
        fun with(activity: AppCompatActivity) = Builder(activity)
    }

    fun show() = show(null as View?)

    /** The thumbnail belongs to the first shown image; the zoom animation starts and ends at it. */
    fun show(thumbnail: View?) = show { if (it == config.defaultShowPosition) thumbnail else null }

    /** findThumbnail gives the thumbnail view of each position (or null). */
    fun show(findThumbnail: (Int) -> View?) {
        if (config.sources.isEmpty() || activity.isFinishing) return
        PreviewDialogFragment.newInstance(config, findThumbnail)
            .show(activity.supportFragmentManager, PreviewDialogFragment::class.java.simpleName)
    }
}
