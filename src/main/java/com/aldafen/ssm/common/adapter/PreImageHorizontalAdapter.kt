/*
 * Shows a list of ImageX items as banner pages, each either a zoomable image or, for type 1, a
 * video played through the shared PlayerManager's aliPlayer. onBindView sets which views are
 * visible and wires the pause button and seek bar, while ImageHolder.play claims the player for
 * its URL and binds it to the page's TextureView. The seek bar runs on a 0..1000 scale, and the
 * player duration, set into seekbar.tag by bindPlayer's prepared listener, is the shared value
 * both directions convert through. Calling stop clears currentUrl so a later surface callback from
 * that page no longer rebinds the player.
 */
package com.aldafen.ssm.common.adapter

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.photoview.setMediumScaleEnable
import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39.PlayerManager

class PreImageHorizontalAdapter(
    imageUrls: List<ImageX>,
    val content: Context,
    var manager: PlayerManager? = null,
    var dialog: PreImageAndVideoDialogV39? = null,
    private var showShadow: Boolean = true,
    val globalPosition: Int = -1
    ) : BannerAdapter<ImageX, PreImageHorizontalAdapter.ImageHolder>(imageUrls) {

    companion object {
        const val KEY_EVENT_POSITION: String = "key_event_position"
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // Inflating with a null parent drops the root layout params from the XML, so they are set
        // by hand below to make the page fill the pager.
        val view: View? =
            LayoutInflater.from(parent.context).inflate(R.layout.item_image_or_video_v39, null)
        view?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        return ImageHolder(view!!, manager)
    }

    override fun onBindView(holder: ImageHolder, data: ImageX, position: Int, size: Int) {
        // The tag remembers the URL last loaded into this recycled view, so rebinding the same
        // item skips a new Glide load, while a different URL replaces the image.
        if (holder.imageView.tag == null || holder.imageView.tag.toString() != data.url) {
            Glide.with(holder.imageView.context).load(data.url)?.into(holder.imageView)
            holder.imageView.tag = data.url
        }
        holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        holder.imageView.setMediumScaleEnable(false)


        // Type 1 is handled as a video page; every other value falls through to a plain image
        // page.
        when (data.type) {
            1 -> {
                holder.iconPlay.visible()
                holder.videoView.visible()
                holder.tvTime.visible()
                holder.imageView.visible()
                holder.tvTime.text = DateUtils.timeParse(data.videoTime?.toLong() ?: 0L)
                holder.iconPlay.gone()
                holder.tvTime.gone()
                holder.videoLayout.visible()
                // Stored so play() knows what to load; image pages keep the default empty string,
                // which makes play() do nothing.
                holder.videoUrl = data.videoUrl
                holder.iv_pause.visible()

                // Selected state of iv_pause means paused: tapping toggles it and pauses or
                // resumes the shared player.
                holder.iv_pause.singleClickListener {
                    holder.iv_pause.isSelected = !holder.iv_pause.isSelected
                    if ( holder.iv_pause.isSelected) {
                        // 暂停
                        manager?.aliPlayer?.pause()
                    } else {
                        // Progress 1000 is the end of the scale, so playback is rewound to the
                        // start before resuming.
                        if (holder.seekbar.progress == 1000){
                            manager?.aliPlayer?.seekTo(0)
                        }
                        manager?.aliPlayer?.start()
                    }
                }
                holder.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // The tag holds the player duration once prepared; before that it is null
                        // and 0 is used, so both times show zero.
                        val tag = holder.seekbar.tag?.toString()?.toLong() ?: 0L
                        // Long arithmetic because tag is Long; for example progress 250 with a
                        // duration of 120000 gives 250 * 120000 / 1000 = 30000.
                        val total = seekBar.progress * tag / 1000
                        // Updates not made by the user come from the position listener in play(),
                        // so the icon is synced with whether the player is actually running;
                        // progress 0 is left alone.
                        if (!fromUser && progress!=0) {
                            if (manager?.isPlaying() == true) {
                                holder.iv_pause.isSelected = false
                            } else {
                                holder.iv_pause.isSelected = true
                            }
                        }
                        // Reaching the end marks the button as paused, so the next tap takes the
                        // rewind path above.
                        if (seekBar.progress == 1000){
                            holder.iv_pause.isSelected = true
                        }
                        holder.tvTotalStart.text = DateUtils.timeParse(total)
                        holder.tvTotalDuration.text = DateUtils.timeParse(tag)
                        holder.tvCurrentPosition.text = "${holder.tvTotalStart.text}/${holder.tvTotalDuration.text}"
                    }
                    override fun onStartTrackingTouch(seekBar: SeekBar) {

                    }
                    // Seeking happens only when the drag ends, mapping the 0..1000 position back
                    // to player time with the same formula as above.
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        val tag = holder.seekbar.tag?.toString()?.toLong() ?: 0L
                        val total = seekBar.progress * tag / 1000
                        manager?.aliPlayer?.seekTo(total)
                    }
                })
            }

            else -> {
                holder.tvTime.gone()
                holder.iv_pause.gone()
                holder.videoView.gone()
                holder.iconPlay.gone()
                holder.imageView.visible()
                holder.videoLayout.gone()
                // On image pages a tap on the picture closes the hosting dialog.
                holder.imageView.singleClickListener {
                    dialog?.dismiss()
                }
            }
        }

        // INVISIBLE rather than GONE keeps the shadow's space in the layout.
        holder.vTopShadow.visibility = if (!showShadow) View.INVISIBLE else View.VISIBLE
    }

    class ImageHolder
    constructor(private val view: View, val manager: PlayerManager?) : RecyclerView.ViewHolder(view) {
        var imageView: PhotoView = view.findViewById(R.id.image)
        var iconPlay: AppCompatImageView = view.findViewById(R.id.iconPlay)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var videoView: TextureView = view.findViewById(R.id.videoView)
        var videoLayout: ConstraintLayout = view.findViewById(R.id.videoLayout)
        var iv_pause: ImageView = view.findViewById(R.id.iv_pause)
        var tvTotalStart: TextView = view.findViewById(R.id.tv_total_start)
        var seekbar: AppCompatSeekBar = view.findViewById(R.id.seekbar)
        var tvTotalDuration: TextView = view.findViewById(R.id.tv_total_duration)
        var tvCurrentPosition: TextView = view.findViewById(R.id.tv_total_duration)
        var vTopShadow: View = view.findViewById(R.id.v_top_shadow)
        var videoUrl: String? = ""
        // Surface currently handed to the player; it is released when replaced in bindPlayer or
        // when the texture is destroyed.
        private var playerSurface: Surface? = null

        // Setting currentUrl marks this page as the owner of the shared player, which the surface
        // callback checks before binding.
        fun play() {
            if (!videoUrl.isNullOrEmpty()) {
                imageView.visibility = View.VISIBLE
                manager?.currentUrl = videoUrl
                manager?.aliPlayer?.setOnInfoListener { infoBean ->
                    L.e(infoBean.code.value.toString())

                    // The first position report hides the cover image, then maps position to the
                    // 0..1000 scale: 45000 of a 180000 duration gives 45000 * 1000 / 180000 = 250.
                    if (infoBean.code == InfoCode.CurrentPosition) { // 获取当前进度
                        if (imageView.visibility == View.VISIBLE) {
                            imageView.gone()
                        }
                        val total: Long = infoBean.extraValue
                        // A null tag means the player has not reported a duration yet, so progress
                        // stays at 0 and no division by the tag happens.
                        val i = if (seekbar.tag == null) 0 else (total * 1000 / seekbar.tag.toString().toLong()).toInt()
                        seekbar.progress = i
                    }
                }

                // When the texture is already available the player is bound right away; otherwise
                // the listener below does it once the texture appears.
                if (videoView.isAvailable) {
                    // 已缓存的视频，onSurfaceTextureAvailable 调不到
                    val surface = Surface(videoView.surfaceTexture)
                    bindPlayer(surface)
                }
                videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                        // Only binds if this page still owns the player, so a page scrolled away
                        // or stopped does not take the player back.
                        if (!videoUrl.isNullOrEmpty() && manager?.currentUrl == videoUrl) {
                            bindPlayer(Surface(surface))
                        }
                    }

                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
                    // Returning true lets the TextureView release the SurfaceTexture.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        playerSurface?.release()
                        playerSurface = null
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
                }
            }
        }

        fun pause() {
            manager?.aliPlayer?.pause()
        }

        fun stop() {
            // Clearing currentUrl drops ownership; the player is paused, not reset, and keeps its
            // source until the next bindPlayer.
            manager?.currentUrl = ""
            manager?.aliPlayer?.pause()
        }

        // Order matters: the player is reset and given the new Surface before the old one is
        // released, then the source is set, prepared and started.
        private fun bindPlayer(surface: Surface) {
            manager?.aliPlayer?.setOnPreparedListener {
                // Duration is stored as a Long in the tag and read back by the seek bar and
                // position listeners through toString().toLong().
                seekbar.tag = manager?.aliPlayer?.duration
                videoLayout.visible()
                tvCurrentPosition.visible()
            }
            manager?.aliPlayer?.reset()
            manager?.aliPlayer?.setSurface(surface)
            playerSurface?.release()
            playerSurface = surface
            manager?.aliPlayer?.setDataSource(UrlSource().apply {
                uri = videoUrl
            })
            manager?.aliPlayer?.prepare()
            manager?.aliPlayer?.start()
        }
    }
}
