package com.aldafen.ssm.base.utils.media.preview

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.databinding.FragmentPreviewBinding
import com.aldafen.ssm.base.databinding.ViewPreviewRootBinding
import com.aldafen.ssm.base.glide.ProgressInterceptor
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.media.base.ImageInfo
import com.aldafen.ssm.base.utils.media.preview.download.DownloadCallback
import com.aldafen.ssm.base.utils.media.preview.download.DownloadFileDescriptor
import com.aldafen.ssm.base.utils.media.preview.download.DownloadResponse
import com.aldafen.ssm.base.utils.media.preview.download.DownloadService
import com.aldafen.ssm.base.utils.media.preview.widget.CheckRawPicBtn
import com.aldafen.ssm.lib.media.utils.MediaSaver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.launch

/**
 * The screen behind PhotoPreview: a pager of zoomable pages (view_preview_root + fragment_preview).
 */
internal class PreviewDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(config: PhotoPreview.Config, findThumbnail: (Int) -> View?) =
            PreviewDialogFragment().apply {
                this.config = config
                this.findThumbnail = findThumbnail
            }
    }

    private var config: PhotoPreview.Config? = null
    private var findThumbnail: ((Int) -> View?)? = null
    private var binding: ViewPreviewRootBinding? = null
    private var closing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // Recreated by the system without its sources: nothing to show.
        if (config == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPreviewRootBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val c = config ?: return
        val b = binding ?: return
        b.viewpager.adapter = Adapter(c.sources)
        b.viewpager.currentItem = c.defaultShowPosition.coerceIn(0, c.sources.size - 1)
        b.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showIndicator(position)
        })
        b.csStatusBar.isVisible = c.userCustomLayout
        b.llBottomBar.isVisible = c.userCustomLayout
        b.tvTakePhoto.isVisible = c.hasShowSelector
        b.tvPictureGarage.isVisible = c.hasShowSelector
        val dots = !c.userCustomLayout && c.sources.size > 1
        b.llDotIndicatorPhotoPreview.isVisible = dots
        b.ivSelectDotPhotoPreview.isVisible = dots
        if (dots) {
            val size = (8 * resources.displayMetrics.density).toInt()
            repeat(c.sources.size) { i ->
                b.llDotIndicatorPhotoPreview.addView(View(requireContext()).apply {
                    background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0x80FFFFFF.toInt()) }
                }, LinearLayout.LayoutParams(size, size).apply { if (i > 0) marginStart = size })
            }
        }
        showIndicator(b.viewpager.currentItem)
        b.ivClose.setOnClickListener { close() }
        b.tvTakePhoto.setOnClickListener { pickNewPhoto(true) }
        b.tvPictureGarage.setOnClickListener { pickNewPhoto(false) }
        b.llSavePhoto.setOnClickListener { save(c.sources[b.viewpager.currentItem]) }
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) close()
            keyCode == KeyEvent.KEYCODE_BACK
        }
        animate(true) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        config?.sources?.forEach { info -> info.getHighQualityUrl()?.let { ProgressInterceptor.removeListener(it) } }
        binding = null
    }

    private fun showIndicator(position: Int) {
        val b = binding ?: return
        val count = config?.sources?.size ?: 0
        b.tvTextIndicatorPhotoPreview.text = if (count > 1) "${position + 1}/$count" else ""
        b.ivSelectDotPhotoPreview.translationX = position * 16 * resources.displayMetrics.density
    }

    /** Zooms between the thumbnail of the current page (or a slightly smaller frame) and full screen. */
    private fun animate(enter: Boolean, end: () -> Unit) {
        val root = binding?.root
        val duration = config?.animDuration ?: 0L
        if (root == null || duration <= 0L) return end()
        root.post {
            val thumb = findThumbnail?.invoke(binding?.viewpager?.currentItem ?: 0)
            val from = if (thumb != null && thumb.width > 0 && root.width > 0) {
                val t = IntArray(2).also { thumb.getLocationOnScreen(it) }
                val r = IntArray(2).also { root.getLocationOnScreen(it) }
                floatArrayOf(thumb.width.toFloat() / root.width, thumb.height.toFloat() / root.height, (t[0] - r[0]).toFloat(), (t[1] - r[1]).toFloat())
            } else {
                floatArrayOf(0.9f, 0.9f, root.width * 0.05f, root.height * 0.05f)
            }
            val full = floatArrayOf(1f, 1f, 0f, 0f)
            val start = if (enter) from else full
            val stop = if (enter) full else from
            root.pivotX = 0f
            root.pivotY = 0f
            root.scaleX = start[0]
            root.scaleY = start[1]
            root.translationX = start[2]
            root.translationY = start[3]
            root.alpha = if (enter) 0f else 1f
            root.animate().scaleX(stop[0]).scaleY(stop[1]).translationX(stop[2]).translationY(stop[3])
                .alpha(if (enter) 1f else 0f).setDuration(duration).withEndAction(end).start()
        }
    }

    private fun close() {
        if (closing) return
        closing = true
        animate(false) { dismissAllowingStateLoss() }
    }

    /** Take a photo or pick one from the album (cropped when a crop type is set) and hand it to the opener. */
    private fun pickNewPhoto(camera: Boolean) {
        val c = config ?: return
        val activity = activity ?: return
        val done: (ArrayList<LocalMedia>) -> Unit = { list ->
            list.firstOrNull()?.let {
                RxBus.post(MyCenterTopBackgroundChangeEvent(c.from, it))
                close()
            }
        }
        val mode = SelectMimeType.ofImage()
        when {
            camera && c.cropType == -1 -> VYMedia.openCamera(activity, mode, done)
            camera -> VYMedia.openCameraWithCrop(activity, mode, c.cropType, c.cropRatioX, c.cropRatioY, done)
            c.cropType == -1 -> VYMedia.pickSingleImage(activity, done)
            else -> VYMedia.pickSingleImageWithCrop(activity, c.cropType, c.cropRatioX, c.cropRatioY, callback = done)
        }
    }

    /** Downloads the image (Glide cache) and stores it in the gallery; the outcome goes out as SavePhotoToPictureGarageEvent. */
    private fun save(info: ImageInfo) {
        val url = info.getHighQualityUrl()
        if (url.isNullOrEmpty()) return
        val context = requireContext().applicationContext
        val scope = requireActivity().lifecycleScope
        val dir = File(context.cacheDir, "preview_save").absolutePath
        val name = "IMG_${System.currentTimeMillis()}" + if (info.isGifImg()) ".gif" else ".jpg"
        DownloadService.downloadImage(context, DownloadFileDescriptor(url, dir, name, null), object : DownloadCallback {
            override fun onStart(descriptor: DownloadFileDescriptor) {}
            override fun onProgress(descriptor: DownloadFileDescriptor, progress: Long, total: Long) {}
            override fun onFinish(descriptor: DownloadFileDescriptor) {
                DownloadService.release(url)
                scope.launch {
                    val file = File(dir, name)
                    val ok = MediaSaver.saveToGallery(context, file, false)
                    file.delete()
                    RxBus.post(SavePhotoToPictureGarageEvent(ok))
                }
            }

            override fun onFail(descriptor: DownloadFileDescriptor, response: DownloadResponse) {
                DownloadService.release(url)
                RxBus.post(SavePhotoToPictureGarageEvent(false))
            }
        })
    }

    private fun load(page: FragmentPreviewBinding, model: Any?, thumbnail: String?, onDone: ((Boolean) -> Unit)? = null) {
        page.loading.isVisible = true
        var request = Glide.with(this).load(model)
        if (thumbnail != null) request = request.thumbnail(Glide.with(this).load(thumbnail))
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                page.loading.isVisible = false
                onDone?.invoke(false)
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                page.loading.isVisible = false
                onDone?.invoke(true)
                return false
            }
        }).into(page.ivPreLoad)
    }

    private fun bindPage(page: FragmentPreviewBinding, info: ImageInfo) {
        page.ivPreLoad.setActualView(page.photoView)
        page.ivAnim.isVisible = false
        page.photoView.setOnClickListener { close() }
        val model: Any? = if (info.resId != 0) info.resId else info.getMidQualityUrl()
        load(page, model, if (info.resId != 0) null else info.getLowQualityUrl())
        val high = info.getHighQualityUrl()
        val raw = page.browserOriginImage
        raw.isVisible = info.resId == 0 && !high.isNullOrEmpty() && high != info.getMidQualityUrl()
        if (!raw.isVisible || high == null) return
        raw.showCheckRawBtnOrPercent(true)
        raw.setmClickListener(object : CheckRawPicBtn.IOnBtnClick {
            override fun onCheckRawBtnClick() {
                raw.showCheckRawBtnOrPercent(false)
                raw.setPercent(0)
                ProgressInterceptor.addListener(high) { percent -> raw.post { raw.setPercent(percent) } }
                load(page, high, null) { ok ->
                    ProgressInterceptor.removeListener(high)
                    if (ok) raw.isVisible = false else raw.showCheckRawBtnOrPercent(true)
                }
            }

            override fun onCancelLoadBtnClick() {
                ProgressInterceptor.removeListener(high)
                raw.showCheckRawBtnOrPercent(true)
                load(page, model, null)
            }
        })
    }

    private inner class Adapter(private val items: List<ImageInfo>) : PagerAdapter() {
        override fun getCount() = items.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = FragmentPreviewBinding.inflate(layoutInflater, container, false)
            bindPage(page, items[position])
            container.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            items[position].getHighQualityUrl()?.let { ProgressInterceptor.removeListener(it) }
            container.removeView(obj as View)
        }
    }
}
