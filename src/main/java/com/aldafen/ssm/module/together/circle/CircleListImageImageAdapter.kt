/*
 * Binds banner pages that show either an image or a video item, in a list and in a full-screen
 * preview dialog (isDialog). In list mode, tapping a page opens TogetherPreImageAndVideoDialog at
 * that page. In dialog mode, a video page connects the shared aliPlayer to its TextureView, pause
 * button and seek bar, while an image page closes the dialog on tap. Playback state is read from
 * dialog.playStatus. Once the player is prepared, the duration is kept in the seek bar's tag, and
 * player position and seek bar exchange progress as a 0–100 percentage.
 */
package com.aldafen.ssm.module.together.circle

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.TogetherListImageVideo
import com.aldafen.ssm.module.together.TogetherPreImageAndVideoDialog

class CircleListImageImageAdapter(imageUrls: List<TogetherListImageVideo>, val content: Context, val isDialog: Boolean = false, var aliPlayer: AliPlayer? = null,var dialog: TogetherPreImageAndVideoDialog? = null)
    : BannerAdapter<TogetherListImageVideo, CircleListImageImageAdapter.ImageHolder>(imageUrls) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.together_image_or_video_item, null)
        // The view is inflated without a parent, so the XML root's layout params are dropped;
        // these MATCH_PARENT params make the page fill the banner.
        val layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        view.layoutParams = layoutParams
        return ImageHolder(view)
    }

    override fun onBindView(holder: ImageHolder, data: TogetherListImageVideo, position: Int, size: Int) {
        // The time label starts hidden on every bind, and no branch below makes it visible again.
        holder.tvTime.gone()
        // The check reads only videoUrl, so an item without one shows the toast instead of opening
        // the preview.
        singleClickListener(holder.itemView) {
            if (!isDialog) {//预览隐藏
                if (data.videoUrl.isNullOrEmpty()) {
                    toastBlack("视频合规审核中")
                } else {
                    Log.e("tag", "${position}==11231")
                    // Passes the adapter's whole data list with this position, so the dialog opens
                    // on the tapped page.
                    TogetherPreImageAndVideoDialog(content, mDatas, position).show()
                }
            }
        }
        // The cast expects the image's parent to be a ConstraintLayout and throws if it is not.
        val layoutParams = holder.imageView.layoutParams as ConstraintLayout.LayoutParams
        // Type 1 takes the video path; every other type is laid out as an image.
        if (data.type == 1) {
            holder.iconPlay.visible()
            holder.videoView.visible()
            holder.tvTime.text = DateUtils.timeParse(data.videoTime.toLong())

            if (isDialog) {//大图预览
                layoutParams.height = MATCH_PARENT
                holder.iconPlay.gone()
                holder.tvTime.gone()

                val source = UrlSource().apply {
                    uri = data.videoUrl//		设置视频地址
                }
                aliPlayer?.setDataSource(source)
                // Storing the duration in the seek bar's tag lets the seek and progress handlers
                // convert between percent and time; until this runs the tag is null and those
                // conversions use 0.
                aliPlayer?.setOnPreparedListener {
                    holder.seekbar.tag = aliPlayer?.duration
                    holder.videoLayout.visible()
                    holder.tvCurrentPosition.visible()
                }
                holder.iv_pause.visible()
                singleClickListener(holder.iv_pause) {
                    // Status 3 pauses, 4 or 5 resumes, and 6 resets the bar to 0 and prepares
                    // again; any other status, including a missing dialog (0), pauses.
                    when (dialog?.playStatus ?: 0) {
                        3 -> {
                            holder.iv_pause.isSelected = true
                            aliPlayer?.pause()
                        }
                        4, 5 -> {
                            holder.iv_pause.isSelected = false
                            aliPlayer?.start()
                        }
                        6 -> {
                            holder.iv_pause.isSelected = false
                            holder.seekbar.progress = 0
                            aliPlayer?.prepare()
                        }
                        else -> {
                            holder.iv_pause.isSelected = true
                            aliPlayer?.pause()
                        }
                    }
                }
                // A tap on the video surface reuses the pause button's handler, so both toggle
                // playback the same way.
                singleClickListener(holder.videoView) {
                    holder.iv_pause.callOnClick()
                }
                holder.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Percent to time: with a stored duration of 60000 and progress 25, time
                        // is 25 * 60000 / 100 = 15000.
                        val time = (holder.seekbar.tag?.toString()?.toLong() ?: 0L).run {
                            seekBar.progress * this / 100
                        }
                        // A non-user change above 0 comes from playback updates, so the button
                        // shows the playing state; reaching 100 switches it back.
                        if (!fromUser && progress != 0) {
                            holder.iv_pause.isSelected = false
                        }
                        if (seekBar.progress == 100) {
                            holder.iv_pause.isSelected = true
                        }
                        holder.tvTotalStart.text = DateUtils.timeParse(time)
                        holder.tvTotalDuration.text = DateUtils.timeParse(holder.seekbar.tag?.toString()?.toLong() ?: 0L)
                        holder.tvCurrentPosition.text = "${holder.tvTotalStart.text}/${holder.tvTotalDuration.text}"
                        // The cover image is hidden on the first progress change so the video
                        // surface underneath shows.
                        if (holder.imageView.visibility == View.VISIBLE) {
                            holder.imageView.invisible()
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        val time = (holder.seekbar.tag?.toString()?.toLong() ?: 0L).run {
                            seekBar.progress * this / 100
                        }
                        // Seeks to the chosen time first, then resumes for statuses 2 to 6 or
                        // pauses otherwise.
                        aliPlayer?.seekTo(time, IPlayer.SeekMode.Accurate)
                        when (dialog?.playStatus ?: 0) {
                            2, 3, 4, 5, 6 -> {
                                holder.iv_pause.isSelected = false
                                aliPlayer?.start()
                            }
                            else -> {
                                holder.iv_pause.isSelected = true
                                aliPlayer?.pause()
                            }
                        }
                    }
                })
                aliPlayer?.setOnInfoListener {
                    // The current position arrives in extraValue and is turned into a percent:
                    // 15000 of 60000 gives 15000 * 100 / 60000 = 25.
                    if (it.code == InfoCode.CurrentPosition) {
                        val progress = if (holder.seekbar.tag == null) {
                            0
                        } else {
                            (it.extraValue * 100 / holder.seekbar.tag.toString().toLong()).toInt()
                        }
                        holder.seekbar.progress = progress.toInt()
                    }
                }
                holder.videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    private var surface: Surface? = null

                    // Any earlier Surface is released before a new one wraps this texture, so only
                    // one is held at a time.
                    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                        surface?.release()
                        surface = Surface(surfaceTexture)
                        aliPlayer?.setSurface(surface)
                    }

                    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                        aliPlayer?.surfaceChanged()
                    }

                    // The player is detached before the Surface is released, so it stops rendering
                    // into a released Surface.
                    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                        aliPlayer?.setSurface(null)
                        surface?.release()
                        surface = null
                        // Returning true lets the TextureView release the SurfaceTexture.
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
                }
                // prepare runs after the data source and all listeners are set, so the prepared
                // and info callbacks are in place when they fire.
                aliPlayer?.prepare()
                holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams.height = MATCH_PARENT
            }
            holder.imageView.layoutParams = layoutParams
            // Video items also load their url into the image view, where it serves as the cover
            // until progress updates hide it.
            Glide.with(content).load(data.url).into(holder.imageView)
        } else {
            holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            holder.imageView.layoutParams = layoutParams
            // The url kept in the tag skips a reload when a reused holder already shows this
            // image.
            if (holder.imageView.tag != data.url) {
                Glide.with(content).load(data.url).into(holder.imageView)
                holder.imageView.tag = data.url
            }
            // Holders are reused across types, so an image bind hides every video control a
            // previous video bind may have shown.
            holder.tvTime.gone()
            holder.videoView.gone()
            holder.iconPlay.gone()
            holder.iv_pause.gone()
            holder.imageView.visible()
            holder.videoLayout.gone()
            // In the preview dialog, tapping an image closes it.
            if (isDialog) {
                singleClickListener(holder.imageView) {
                    dialog?.dismiss()
                }
            }
        }
    }

    /**
     * Looks up every child view once when the holder is created, so binds only change their state.
     */
    class ImageHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        var imageView: AppCompatImageView = view.findViewById(R.id.image)
        var iconPlay: AppCompatImageView = view.findViewById(R.id.iconPlay)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var videoView: TextureView = view.findViewById(R.id.videoView)
        var videoLayout: FrameLayout = view.findViewById(R.id.videoLayout)
        var iv_pause: ImageView = view.findViewById(R.id.iv_pause)
        var tvTotalStart: TextView = view.findViewById(R.id.tv_total_start)
        var seekbar: AppCompatSeekBar = view.findViewById(R.id.seekbar)
        var tvTotalDuration: TextView = view.findViewById(R.id.tv_total_duration)
        var tvCurrentPosition: TextView = view.findViewById(R.id.tv_total_duration)
    }
}
