/*
 * Shows a banner of ImageX pages, each either a zoomable image or a video, with every video page
 * driving the single player held by the shared PlayerManager. onBindView loads the picture through
 * Glide and, for video pages, wires the pause button and seekbar to that player. The holder's
 * play() claims the player by writing its URL into the manager's currentUrl, sends position
 * updates to the seekbar and binds the player to the TextureView surface, either at once or once
 * the surface appears. Seekbar progress runs from 0 to 1000 as a share of the duration that the
 * prepared listener stores in seekbar.tag.
 */
package com.aldafen.ssm.common.preview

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

/**
 * A null manager makes every player call below a no-op, and dismiss runs when an image page is
 * tapped.
 */
class MediaPreviewBannerAdapter(
    imageUrls: List<ImageX>,
    var manager: MediaPreviewDialog.PlayerManager? = null,
    private var showShadow: Boolean = true,
    val dismiss: () -> Unit
) : BannerAdapter<ImageX, MediaPreviewBannerAdapter.ImageHolder>(imageUrls) {

    companion object {
        const val KEY_EVENT_POSITION = "key_event_position"
    }

    /**
     * Inflating with a null parent drops the root's layout params, so full-size params are set by
     * hand. The holder keeps the manager it gets here, so setting the manager later does not reach
     * holders that already exist.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_image_or_video_v39, null)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ImageHolder(view, manager)
    }

    override fun onBindView(holder: ImageHolder, data: ImageX, position: Int, size: Int) {

        // The URL is stored in the tag so that rebinding a holder to the same URL skips a second
        // Glide load; a null or different tag triggers a load.
        if (holder.imageView.tag == null || holder.imageView.tag.toString() != data.url) {
            Glide.with(holder.imageView.context).load(data.url).into(holder.imageView)
            holder.imageView.tag = data.url
        }
        holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        holder.imageView.setMediumScaleEnable(false)
        // Type 1 is a video page and any other value is an image page.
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
                holder.videoUrl = data.videoUrl
                holder.iv_pause.visible()
                // A selected pause button means paused. When resuming at progress 1000, the player
                // first seeks to 0 so playback starts over instead of resuming at the end.
                holder.iv_pause.singleClickListener {
                    holder.iv_pause.isSelected = !holder.iv_pause.isSelected
                    if (holder.iv_pause.isSelected) {
                        manager?.aliPlayer?.pause()
                    } else {
                        if (holder.seekbar.progress == 1000) {
                            manager?.aliPlayer?.seekTo(0)
                        }
                        manager?.aliPlayer?.start()
                    }
                }

                holder.seekbar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Before the player is prepared the tag is null, so duration is 0 and
                        // every label shows zero. For example, a duration of 120000 at progress
                        // 250 gives 120000 * 250 / 1000 = 30000.
                        val duration = holder.seekbar.tag?.toString()?.toLong() ?: 0
                        val ps = duration * seekBar.progress / 1000

                        // When progress comes from the player rather than the user, the button is
                        // synced with isPlaying. Progress 0 is skipped, and reaching 1000 always
                        // shows the paused state.
                        if (!fromUser && progress != 0) {
                            if (manager?.isPlaying() == true) {
                                holder.iv_pause.isSelected = false
                            } else {
                                holder.iv_pause.isSelected = true
                            }
                        }
                        if (seekBar.progress == 1000) {
                            holder.iv_pause.isSelected = true
                        }
                        holder.tvTotalStart.text = DateUtils.timeParse(ps)
                        holder.tvTotalDuration.text = DateUtils.timeParse(duration)
                        holder.tvCurrentPosition.text =
                            "${holder.tvTotalStart.text}/${holder.tvTotalDuration.text}"
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    // Seeking happens only when the drag is released, not on every step of the
                    // drag.
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        val duration = holder.seekbar.tag?.toString()?.toLong() ?: 0
                        val ps = duration * seekBar.progress / 1000
                        manager?.aliPlayer?.seekTo(ps)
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
                holder.imageView.singleClickListener {
                    dismiss()
                }
            }
        }
        holder.vTopShadow.visibility = if (!showShadow) View.INVISIBLE else View.VISIBLE
    }

    class ImageHolder(private val view: View, val manager: MediaPreviewDialog.PlayerManager?) :
        RecyclerView.ViewHolder(view) {
        var imageView = view.findViewById<PhotoView>(R.id.image)
        var iconPlay = view.findViewById<AppCompatImageView>(R.id.iconPlay)
        var tvTime = view.findViewById<TextView>(R.id.tvTime)
        var videoView = view.findViewById<TextureView>(R.id.videoView)
        var videoLayout = view.findViewById<ConstraintLayout>(R.id.videoLayout)
        var iv_pause = view.findViewById<ImageView>(R.id.iv_pause)
        var tvTotalStart = view.findViewById<TextView>(R.id.tv_total_start)
        var seekbar = view.findViewById<AppCompatSeekBar>(R.id.seekbar)
        var tvTotalDuration = view.findViewById<TextView>(R.id.tv_total_duration)
        var tvCurrentPosition = view.findViewById<TextView>(R.id.tv_total_duration)
        var vTopShadow = view.findViewById<View>(R.id.v_top_shadow)
        var videoUrl: String? = ""
        /**
         * This is the surface handed to the player; it is released when a newer one replaces it or
         * when the texture is destroyed.
         */
        private var boundSurface: Surface? = null

        /**
         * Does nothing for a null or empty URL. The image stays visible as a cover until the first
         * CurrentPosition info hides it. Setting the info listener replaces the one left by any
         * other holder, because the player is shared.
         */
        fun play() {
            if (!videoUrl.isNullOrEmpty()) {
                imageView.visibility = View.VISIBLE
                manager?.currentUrl = videoUrl
                manager?.aliPlayer?.setOnInfoListener {
                    L.e(it.code.value.toString())
                    if (it.code == InfoCode.CurrentPosition) {
                        if (imageView.visibility == View.VISIBLE) {
                            imageView.gone()
                        }
                        // Progress is the position in thousandths of the stored duration. For
                        // example, a position of 30000 with a duration of 120000 gives 250. A
                        // missing or zero duration gives 0, which avoids dividing by zero.
                        val progress =
                            if (seekbar.tag == null || seekbar.tag.toString().toLong() == 0L) 0 else (it.extraValue * 1000 / seekbar.tag.toString()
                                .toLong()).toInt()
                        seekbar.progress = progress
                    }

                }

                // If the texture already exists, binding happens now. Otherwise the listener binds
                // later, but only while currentUrl still equals this holder's URL, so a later
                // stop() or another holder's play() prevents a late bind.
                if (videoView.isAvailable) {
                    bindPlayer(Surface(videoView.surfaceTexture))
                }

                videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {

                    override fun onSurfaceTextureAvailable(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        if (!videoUrl.isNullOrEmpty() && manager?.currentUrl == videoUrl) {
                            bindPlayer(Surface(surface))
                        }
                    }

                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        // Returning true lets TextureView release the SurfaceTexture itself.
                        boundSurface?.release()
                        boundSurface = null
                        return true
                    }

                    override fun onSurfaceTextureSizeChanged(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    }
                }
            }
        }

        fun pause() {
            manager?.aliPlayer?.pause()
        }

        /**
         * Clearing currentUrl stops a pending surface callback from binding this page's video
         * after it has been stopped.
         */
        fun stop() {
            manager?.currentUrl = ""
            manager?.aliPlayer?.pause()
        }

        /**
         * 绑定播放器
         */
        private fun bindPlayer(surface: Surface) {
            // The duration is stored in seekbar.tag, where both the seekbar listener and the info
            // listener read it as the denominator.
            manager?.aliPlayer?.setOnPreparedListener {
                seekbar.tag = manager?.aliPlayer?.duration
                videoLayout.visible()
                tvCurrentPosition.visible()
            }
            manager?.aliPlayer?.apply {
                // Reset clears the shared player's previous source before the new surface and URL
                // are set. The old surface is released only after the player has been switched to
                // the new one. Playback starts right after prepare.
                reset()
                setSurface(surface)
                boundSurface?.release()
                boundSurface = surface
                val urlSource = UrlSource()
                urlSource.uri = videoUrl
                setDataSource(urlSource)
                prepare()
                start()
            }
        }
    }
}
