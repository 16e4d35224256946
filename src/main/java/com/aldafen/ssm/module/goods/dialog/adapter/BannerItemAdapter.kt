/*
 * Shows banner entries as images and, for entries of type 1, as videos played through a supplied
 * AliPlayer, in either a thumbnail mode or a dialog mode chosen by isDialog. In thumbnail mode a
 * tap opens TraditionalCulturePreImageAndVideoDialog with the whole list and the tapped position,
 * and video entries only show a play icon and duration. In dialog mode each video bind sets the
 * one player's source to that entry's URL, registers listeners that write into that holder, and
 * calls prepare last. The seek bar's tag carries the player duration between the prepared callback
 * and the progress listeners, and progress is a 0–100 percentage.
 */
package com.aldafen.ssm.module.goods.dialog.adapter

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
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.dialog.BannerItem
import com.aldafen.ssm.module.goods.dialog.TraditionalCulturePreImageAndVideoDialog

class BannerItemAdapter(
    imageUrls: List<BannerItem>,
    val content: Context,
    val isDialog: Boolean = false,
    var aliPlayer: AliPlayer? = null,
    var dialog: TraditionalCulturePreImageAndVideoDialog? = null
) :
    BannerAdapter<BannerItem, BannerItemAdapter.ImageHolder>(imageUrls) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // With a null root the XML layout params are dropped, so the next step sets MATCH_PARENT
        // explicitly to make each page fill the banner.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.goods_image_or_video_item, null)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ImageHolder(view)
    }

    override fun onBindView(holder: ImageHolder, data: BannerItem, position: Int, size: Int) {
        Glide.with(holder.imageView.context)
            .load(data.url)
            .into(holder.imageView)
        // Thumbnails crop to fill the page; the dialog fits the whole image inside the view.
        if (!isDialog) {
            holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // A listener is set on every bind because holders are reused; in dialog mode the tap does
        // nothing here.
        holder.itemView.singleClickListener {
            if (!isDialog) {
                TraditionalCulturePreImageAndVideoDialog(
                    content, mDatas, position
                ).show()
            }
        }
        if (data.type == 1) {
            holder.iconPlay.visible()
            holder.tvTime.visible()
            // The stored video duration is formatted for the overlay label shown on the thumbnail.
            holder.tvTime.text = DateUtils.timeParse(data.videoTime.toLong())
            // In dialog mode the thumbnail overlay is hidden and the player takes over this
            // holder.
            if (isDialog) {
                holder.iconPlay.gone()
                holder.tvTime.gone()
                // 加载视频
                val source = UrlSource()
                source.uri = data.videoUrl
                aliPlayer?.setDataSource(source)

                aliPlayer?.setOnPreparedListener {
                    // The duration is stored on the seek bar's tag so both seek callbacks and the
                    // info listener can turn percentages into positions; until then the tag is
                    // null.
                    holder.seekbar.tag = aliPlayer?.duration
                    holder.videoLayout.visible()
                    holder.tvCurrentPosition.visible()
                }


                holder.iv_pause.visible()
                holder.iv_pause.singleClickListener {
                    // Selected means paused: a tap toggles the state and then pauses or resumes to
                    // match.
                    holder.iv_pause.isSelected = !holder.iv_pause.isSelected
                    if (holder.iv_pause.isSelected) {
                        aliPlayer?.pause()
                    } else {
                        // Progress 100 means playback reached the end, so it rewinds to 0 before
                        // starting again.
                        if (holder.seekbar.progress == 100) {
                            aliPlayer?.seekTo(0)
                        }
                        aliPlayer?.start()
                    }
                }

                holder.seekbar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        pos: Int,
                        fromUser: Boolean
                    ) {
                        // 获取视频总时长
                        val duration = holder.seekbar.tag?.toString()?.toLong() ?: 0
                        // 计算滑动时进度对应的毫秒数
                        val dragPosition = duration * seekBar.progress / 100
                        // A change the user did not cause, at a position other than 0, comes from
                        // playback, so the button is shown as playing.
                        if (!fromUser) {
                            // 非用户引起的滑动
                            if (pos != 0) holder.iv_pause.isSelected = false
                        }
                        // Reaching 100 percent marks the button as paused, which also makes the
                        // next tap rewind.
                        if (seekBar.progress == 100) {
                            holder.iv_pause.isSelected = true
                        }
                        // 显示文字提示
                        holder.tvTotalStart.text =
                            DateUtils.timeParse(dragPosition)
                        holder.tvTotalDuration.text =
                            DateUtils.timeParse(duration)
                        holder.tvCurrentPosition.text =
                            "${holder.tvTotalStart.text}/${holder.tvTotalDuration.text}"

                        // The cover image is hidden on the first progress update so the video
                        // surface underneath shows through.
                        if (holder.imageView.visibility == View.VISIBLE) {
                            holder.imageView.invisible()
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {

                    }

                    // Example: with duration 60000 and progress 25 the player seeks to 60000 * 25
                    // / 100 = 15000.
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        // 获取视频总时长
                        val duration = holder.seekbar.tag?.toString()?.toLong() ?: 0
                        // 计算滑动时进度对应的毫秒数
                        val dragPosition = duration * seekBar.progress / 100
                        // 直接seek到指定位置
                        aliPlayer?.seekTo(dragPosition)
                        holder.iv_pause.isSelected = true
                    }

                })

                // 处理当前进度回调
                aliPlayer?.setOnInfoListener { infoBean ->
                    if (infoBean.code == InfoCode.CurrentPosition) {
                        // 实时更新进度条
                        if (holder.seekbar.tag != null) {
                            // The player position becomes a percentage with integer division, e.g.
                            // 15000 * 100 / 60000 = 25; values below one percent round down to 0.
                            holder.seekbar.progress =
                                (infoBean.extraValue * 100 / holder.seekbar.tag.toString()
                                    .toLong()).toInt()
                        } else {
                            holder.seekbar.progress = 0
                        }
                    }
                }

                // The listener hands the TextureView's surface to the player and keeps its own
                // reference so it can be released.
                holder.videoView.surfaceTextureListener =
                    object : TextureView.SurfaceTextureListener {
                        private var surface: Surface? = null

                        override fun onSurfaceTextureAvailable(
                            surfaceTexture: SurfaceTexture,
                            width: Int, height: Int
                        ) {
                            // Any surface from an earlier texture is released before wrapping the
                            // new one.
                            surface?.release()
                            surface = Surface(surfaceTexture)
                            aliPlayer?.setSurface(surface)
                        }

                        override fun onSurfaceTextureSizeChanged(
                            surfaceTexture: SurfaceTexture,
                            width: Int, height: Int
                        ) {
                            aliPlayer?.surfaceChanged()

                        }

                        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                            // The player is detached before the surface is released; returning
                            // true lets the TextureView release its SurfaceTexture.
                            aliPlayer?.setSurface(null)
                            surface?.release()
                            surface = null
                            return true
                        }

                        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
                        }

                    }

                // Prepare is called after every listener is registered, so the prepared and info
                // callbacks reach this holder.
                aliPlayer?.prepare() //开始的时候就做一次 prepare，让播放器处在一个准备好了的状态
            }
        } else {
            // Recycled holders may still carry video state, so the listener is cleared and every
            // video control is hidden for image entries.
            holder.videoView.surfaceTextureListener = null
            holder.iconPlay.gone()
            holder.tvTime.gone()
            holder.iv_pause.gone()
            holder.imageView.visible()
            holder.videoLayout.gone()
            if (isDialog) {
                // In the dialog, tapping an image closes the dialog.
                holder.imageView.singleClickListener {
                    dialog?.dismiss()
                }
            }
        }
    }

    private fun initSeek() {

    }

    /**
     * Looks up every child view once per holder so binds reuse the references.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView = view.findViewById<AppCompatImageView>(R.id.image)
        var iconPlay = view.findViewById<AppCompatImageView>(R.id.iconPlay)
        var tvTime = view.findViewById<TextView>(R.id.tvTime)

        /** 视频控件 */
        var videoView = view.findViewById<TextureView>(R.id.videoView)
        /**
         * The video controls stay hidden in dialog mode until the player reports it is prepared.
         */
        var videoLayout = view.findViewById<LinearLayout>(R.id.videoLayout)
        var iv_pause = view.findViewById<ImageView>(R.id.iv_pause)
        var tvTotalStart = view.findViewById<TextView>(R.id.tv_total_start)
        var seekbar = view.findViewById<AppCompatSeekBar>(R.id.seekbar)
        var tvTotalDuration = view.findViewById<TextView>(R.id.tv_total_duration)
        var tvCurrentPosition = view.findViewById<TextView>(R.id.tv_total_duration)

    }
}
