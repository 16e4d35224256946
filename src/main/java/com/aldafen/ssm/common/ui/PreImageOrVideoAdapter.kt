/*
 * Binds banner pages that show either an image or, for items of type 1, a video. In dialog mode a
 * video page drives the shared AliPlayer: binding sets the data source, wires the prepared, info
 * and seekbar listeners, attaches the TextureView surface and then calls prepare. The seekbar's
 * tag holds the duration in milliseconds once the player is prepared, and its progress is a
 * percentage from 0 to 100. Outside dialog mode, a tap opens a PreImageAndVideoDialog at the
 * tapped position.
 */
package com.aldafen.ssm.common.ui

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
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.ImageX

class PreImageOrVideoAdapter(
    imageUrls: List<ImageX>,
    private val content: Context,
    private val isDialog: Boolean = false, var aliPlayer: AliPlayer? = null,
    var dialog: PreImageAndVideoDialog? = null,
    private var showShadow: Boolean = true,
    private var canPreDialog: Boolean = true,
    private val itemClick: (Int) -> Unit = {}
) :
    BannerAdapter<ImageX, PreImageOrVideoAdapter.ImageHolder>(imageUrls) {


    // The layout is inflated without a parent, so the root's XML layout params are lost.
    // MATCH_PARENT is set by hand so each page fills the banner.
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_or_video, null, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return ImageHolder(view)
    }

    override fun onBindView(holder: ImageHolder, data: ImageX, position: Int, size: Int) {
        // The image's tag records the URL last loaded into it. A rebind with the same URL skips a
        // new Glide load. A fresh holder has a null tag, so it always loads.
        if (holder.imageView.tag == null || holder.imageView.tag.toString() != data.url) {
            Glide.with(holder.imageView.context)
                .load(data.url)
                .into(holder.imageView)
            holder.imageView.tag = data.url
        }
        // Banner pages crop to fill. The dialog fits the whole image.
        if (!isDialog) holder.imageView.scaleType =
            ImageView.ScaleType.CENTER_CROP else holder.imageView.scaleType =
            ImageView.ScaleType.FIT_CENTER
        // itemClick runs on every tap. The preview dialog opens only from the banner, not from
        // inside a dialog, and only when canPreDialog is true.
        holder.itemView.singleClickListener {
            itemClick(position)
            if (!isDialog() && canPreDialog) {
                PreImageAndVideoDialog(content, mDatas, position).show()
            }
        }

        // Type 1 is video. Any other value is shown as an image.
        when (data.type) {
            1 -> {
                holder.imageView.visible()
                holder.iconPlay.visible()
                holder.videoView.visible()
                holder.tvTime.visible()
                // A null videoTime is shown as a zero duration.
                holder.tvTime.text = DateUtils.timeParse(data.videoTime?.toLong() ?: 0)
                // Only the dialog plays video. In the banner the page stays a thumbnail with the
                // play icon and the duration. If aliPlayer is null, each player call below is
                // skipped and nothing plays.
                if (isDialog) {
                    holder.iconPlay.gone()
                    holder.tvTime.gone()
                    val urlSource = UrlSource()
                    urlSource.setUri(data.videoUrl)
                    aliPlayer?.setDataSource(urlSource)
                    aliPlayer?.setOnPreparedListener {
                        // The duration stored here is read by the seekbar and info listeners.
                        // Until preparation finishes the tag is null, so both treat the duration
                        // as 0.
                        holder.seekbar.tag = aliPlayer?.duration
                        holder.videoLayout.visible()
                        holder.tvCurrentPosition.visible()
                    }
                    holder.iv_pause.visible()
                    holder.iv_pause.singleClickListener {
                        // The selected state means paused.
                        holder.iv_pause.isSelected = !holder.iv_pause.isSelected
                        if (holder.iv_pause.isSelected) aliPlayer?.pause()
                        else {
                            // Progress 100 means playback reached the end, so the video restarts
                            // from 0.
                            if (holder.seekbar.progress == 100) aliPlayer?.seekTo(0L)
                            aliPlayer?.start()
                        }
                    }
                    holder.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            //当前进度时长（毫秒）
                            val max = holder.seekbar.tag?.toString()?.toLong() ?: 0
                            // Maps the percentage to milliseconds. For example, progress 25 with a
                            // duration of 80000 gives 20000 ms.
                            val currentPostionMills = seekBar.progress * max / 100
                            // A nonzero change not made by the user comes from the info listener
                            // during playback, so the button returns to its playing state.
                            if (!fromUser && progress != 0) {
                                holder.iv_pause.isSelected = false
                            }
                            if (seekBar.progress == 100) {
                                holder.iv_pause.isSelected = true
                            }
                            holder.tvTotalStart.text = DateUtils.timeParse(currentPostionMills)
                            holder.tvTotalDuration.text = DateUtils.timeParse(max)
                            holder.tvCurrentPosition.text = "${holder.tvTotalStart.text}/${holder.tvTotalDuration.text}"
                            // Once progress updates arrive, the cover image is hidden so the
                            // TextureView shows through.
                            if (holder.imageView.visibility == View.VISIBLE) holder.imageView.invisible()
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {}

                        override fun onStopTrackingTouch(seekBar: SeekBar) {
                            val max = holder.seekbar.tag?.toString()?.toLong() ?: 0
                            //当前进度时长（毫秒）
                            val currentPostionMills = seekBar.progress * max / 100
                            // Dropping the thumb converts the percentage back to milliseconds and
                            // seeks there.
                            aliPlayer?.seekTo(currentPostionMills)
                            holder.iv_pause.isSelected = true
                        }
                    })
                    aliPlayer?.setOnInfoListener {
                        if (it.code == InfoCode.CurrentPosition) {
                            // The position is converted to a percentage. For example, 30000 ms of
                            // a 120000 ms video gives 25.
                            val percent = if (holder.seekbar.tag == null) 0 else (it.extraValue * 100 / holder.seekbar.tag.toString()
                                .toLong()).toInt()
                            holder.seekbar.progress = percent
                        }
                    }
                    holder.videoView.surfaceTextureListener = (object : TextureView.SurfaceTextureListener {
                        private var playerSurface: Surface? = null

                        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                            // Any earlier Surface is released before the new texture is wrapped,
                            // so one Surface at most is held per listener.
                            playerSurface?.release()
                            playerSurface = Surface(surface)
                            aliPlayer?.setSurface(playerSurface)
                        }

                        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                            aliPlayer?.surfaceChanged()
                        }

                        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                            // The player is detached before the Surface is released, so it never
                            // renders into a released Surface.
                            aliPlayer?.setSurface(null)
                            playerSurface?.release()
                            playerSurface = null
                            // Returning true tells TextureView to release the SurfaceTexture
                            // itself.
                            return true
                        }

                        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

                        }
                    })
                    // prepare comes last, after the prepared listener and surface listener are in
                    // place.
                    aliPlayer?.prepare()
                }

            }
            else -> {
                // Holders are reused, so an image page must hide every video control a previous
                // video binding may have shown.
                holder.tvTime.gone()
                holder.iv_pause.gone()
                holder.videoView.gone()
                holder.iconPlay.gone()
                holder.imageView.visible()
                holder.videoLayout.gone()
                // In the dialog, tapping an image closes the dialog.
                if (isDialog) holder.imageView.singleClickListener {
                    dialog?.dismiss()
                }
            }
        }
        if (showShadow)
            holder.vTopShadow.visibility = View.VISIBLE
        else
            holder.vTopShadow.visibility = View.INVISIBLE
    }

    fun getContent(): Context {
        return content
    }

    fun isDialog(): Boolean {
        return isDialog
    }

    // Looks up each child view once when the holder is created, for reuse across bindings.
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: AppCompatImageView = view.findViewById(R.id.image)
        var iconPlay: AppCompatImageView = view.findViewById(R.id.iconPlay)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var videoView: TextureView = view.findViewById(R.id.videoView)
        //多媒体布局
        var videoLayout: ConstraintLayout = view.findViewById(R.id.videoLayout)
        var iv_pause: ImageView = view.findViewById(R.id.iv_pause)
        var tvTotalStart: TextView = view.findViewById(R.id.tv_total_start)
        var seekbar: AppCompatSeekBar = view.findViewById(R.id.seekbar)
        var tvTotalDuration: TextView = view.findViewById(R.id.tv_total_duration)
        var tvCurrentPosition: TextView = view.findViewById(R.id.tv_total_duration)
        var vTopShadow: View = view.findViewById(R.id.v_top_shadow)
    }
}
