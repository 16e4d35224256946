/*
 * Shows a list of images and videos as banner pages, loading each cover with Glide. Outside a
 * dialog, tapping a page opens a PreImageAndVideoDialog over the same list at that position.
 * Inside the dialog, a video page drives the shared AliPlayer. Binding sets its URL, registers
 * prepared, info and seek listeners, attaches the TextureView surface and then calls prepare. The
 * seek bar works in percent (0 to 100), and the player duration stored in the seek bar's tag
 * converts between percent and playback position.
 */
package com.aldafen.ssm.module.criticize.main.adapter

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.AliPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.module.criticize.R
import com.aldafen.ssm.module.criticize.main.PreImageAndVideoDialog
import com.aldafen.ssm.module.criticize.main.bean.CriticizeImage

/**
 * isDialog selects preview mode (cropped thumbnails that open the dialog) or dialog mode (fitted
 * images and playing videos); aliPlayer and dialog are only used in dialog mode, and each video
 * bind replaces the listeners on the one shared player.
 */
class CriticizeImageAdapter(
    imageUrls: List<CriticizeImage>,
    val content: Context,
    val isDialog: Boolean = false,
    var aliPlayer: AliPlayer? = null,
    var dialog: PreImageAndVideoDialog? = null,
) : BannerAdapter<CriticizeImage, CriticizeImageAdapter.ImageHolder>(imageUrls) {

    /**
     * Holds every view of the item layout, whether the item is an image or a video, so a recycled
     * holder can be switched between the two.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: AppCompatImageView = view.findViewById(R.id.image)
        var iconPlay: AppCompatImageView = view.findViewById(R.id.iconPlay)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var videoView: TextureView = view.findViewById(R.id.videoView)
        var videoLayout: LinearLayout = view.findViewById(R.id.videoLayout)
        var iv_pause: ImageView = view.findViewById(R.id.iv_pause)
        var tvTotalStart: TextView = view.findViewById(R.id.tv_total_start)
        var seekbar: AppCompatSeekBar = view.findViewById(R.id.seekbar)
        var tvTotalDuration: TextView = view.findViewById(R.id.tv_total_duration)
        var tvCurrentPosition: TextView = view.findViewById(R.id.tv_total_duration)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // Inflating with a null parent drops the layout's root params, so they are set here to
        // fill the banner page.
        val imageView =
            LayoutInflater.from(parent.context).inflate(R.layout.criticize_image_or_video_item, null)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: CriticizeImage, position: Int, size: Int) {
        Glide.with(holder.imageView.context)
            .load(data.url)
            .into(holder.imageView)
        if (!isDialog) {
            holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // In dialog mode this listener does nothing; image pages there get their own dismiss
        // listener below.
        holder.itemView.singleClickListener {
            if (!isDialog) {
                PreImageAndVideoDialog(content, mDatas, position).show()
                return@singleClickListener
            }
        }
        // Type 1 marks a video; any other type is treated as an image.
        if (data.type == 1) {
            // 视频
            holder.iconPlay.visible()
            holder.tvTime.visible()
            holder.tvTime.text = DateUtils.timeParse(data.videoTime.toLong())
            if (isDialog) { // 全局图会自动播放
                holder.iconPlay.gone()
                holder.tvTime.gone()
                val urlSource = UrlSource()
                urlSource.uri = data.videoUrl
                aliPlayer?.setDataSource(urlSource)
                aliPlayer?.setOnPreparedListener {
                    // The duration is only known once the player is prepared, so it is kept in the
                    // tag; until then the seek listeners read it as 0.
                    holder.seekbar.tag = aliPlayer?.duration
                    holder.videoLayout.visible()
                    holder.tvCurrentPosition.visible()
                }
                holder.iv_pause.visible()
                holder.iv_pause.singleClickListener {
                    // Selected means paused. When playback has reached 100 percent, resuming first
                    // seeks back to the start.
                    holder.iv_pause.isSelected = !holder.iv_pause.isSelected
                    if (holder.iv_pause.isSelected) {
                        aliPlayer?.pause()
                    } else {
                        // 播放完成 进度100
                        if (holder.seekbar.progress == 100) {
                            aliPlayer?.seekTo(0)
                        }
                        aliPlayer?.start()
                    }
                }
                holder.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, currentInt: Int, fromUser: Boolean) {
                        // Converts percent to a position; e.g. a duration of 60000 at progress 50
                        // gives 30000.
                        val duration = (holder.seekbar.tag?.toString()?.toLong()) ?: 0L
                        val currentVideoProgressLong = seekBar.progress * duration / 100
                        // Player-driven updates past zero mark the video as playing again, and
                        // reaching 100 marks it stopped so the next tap restarts from 0.
                        if (!fromUser && currentInt != 0) holder.iv_pause.isSelected = false
                        if (seekBar.progress == 100) holder.iv_pause.isSelected = true //停止播放
                        holder.tvTotalStart.text = DateUtils.timeParse(currentVideoProgressLong)
                        holder.tvTotalDuration.text = DateUtils.timeParse(duration)
                        holder.tvCurrentPosition.text = holder.tvTotalStart.text.toString() + "/" + holder.tvTotalDuration.text.toString()
                        // The cover image is hidden on the first progress update so the video
                        // texture underneath becomes visible.
                        if (holder.imageView.isVisible) {
                            holder.imageView.invisible()
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        // Seeks to the dropped thumb's position using the same percent-to-position
                        // conversion, then shows the pause button as selected.
                        val duration = (holder.seekbar.tag?.toString()?.toLong()) ?: 0L
                        val currentVideoProgressLong = seekBar.progress * duration / 100
                        aliPlayer?.seekTo(currentVideoProgressLong)
                        holder.iv_pause.isSelected = true
                    }
                })
                aliPlayer?.setOnInfoListener {
                    // Position reports are turned into percent; e.g. position 15000 of duration
                    // 60000 gives 100 * 15000 / 60000 = 25.
                    if (it.code == InfoCode.CurrentPosition) {
                        val timeProgress = it.extraValue
                        val progress = if (holder.seekbar.tag == null ) 0L else (timeProgress * 100 / (holder.seekbar.tag.toString().toLong()))
                        holder.seekbar.progress = progress.toInt()
                    }
                }

                holder.videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    // Wraps the current SurfaceTexture; it is kept so it can be released when the
                    // texture is replaced or destroyed.
                    private var playerSurface: Surface? = null

                    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                        // Any Surface from an earlier texture is released before the new one is
                        // handed to the player.
                        playerSurface?.release()
                        playerSurface = Surface(surface)
                        aliPlayer?.setSurface(playerSurface)
                    }

                    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                        aliPlayer?.surfaceChanged()
                    }

                    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                        // The player is detached before the Surface is released so it stops
                        // rendering into it.
                        aliPlayer?.setSurface(null) // 释放
                        playerSurface?.release()
                        playerSurface = null
                        // Returning true lets the TextureView release the SurfaceTexture.
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
                }
                // Called after all listeners are registered, so the prepared callback that stores
                // the duration is in place.
                aliPlayer?.prepare()
            }
        } else {
            // A recycled holder may have been a video page, so the surface listener and the video
            // controls are cleared and the cover image is shown again.
            holder.videoView.surfaceTextureListener = null
            holder.iconPlay.gone()
            holder.tvTime.gone()
            holder.iv_pause.gone()
            holder.imageView.visible()
            holder.videoLayout.gone()
            if (isDialog) {
                // In the dialog, tapping an image closes it.
                holder.imageView.singleClickListener {
                    dialog?.dismiss()
                }
            }
        }
    }

    private fun initSeek() {
    }
}
