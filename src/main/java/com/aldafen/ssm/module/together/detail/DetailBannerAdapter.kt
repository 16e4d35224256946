/*
 * Binds a detail banner's entries, showing images through Glide and attaching video entries to one
 * optional AliPlayer supplied by the caller. Each video bind gives that player the entry's URL,
 * hands it the TextureView's surface and links the seek bar both ways: the player's position
 * reports move the bar, and a finished drag seeks the player. Tapping any item posts its position
 * on the "together_detail_image_preview" event. The pause button from the latest video bind is
 * kept so stopPlayer can trigger it later.
 */
package com.aldafen.ssm.module.together.detail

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.AliPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.base.ktx.getScreenWidth
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.TogetherListImageVideo

class DetailBannerAdapter(
    imageUrls: MutableList<TogetherListImageVideo>,
    val context: Context,
    var aliPlayer: AliPlayer? = null
) :
    BannerAdapter<TogetherListImageVideo, DetailBannerAdapter.ImageHolder>(imageUrls) {
    /**
     * Holds the pause button of the most recently bound video item. Every video bind overwrites
     * it, so stopPlayer only reaches that one.
     */
    private var videoPlay: ImageView? = null
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // Inflated with a null parent, so the layout's own root params are dropped. The
        // MATCH_PARENT params set next make each page fill the banner.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.together_detail_banner_item, null)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ImageHolder(view)
    }

    override fun onBindView(holder: ImageHolder, data: TogetherListImageVideo, position: Int, size: Int) {
        // Posts the bound adapter position so a listener elsewhere can open a preview at that
        // index.
        holder.itemView.singleClickListener {
            LiveEventBus.get<Int>("together_detail_image_preview")
                .post(position)
        }
        // Type 1 marks a video entry; every other type is shown as a still image.
        if (data.type == 1) {
            holder.imageView.gone()
            holder.videoLayout.visible()
            if (data.width > 0 && data.height > 0) {
                val lp = holder.videoView.layoutParams as ConstraintLayout.LayoutParams
                // Landscape or square videos fill the screen width and keep their aspect ratio.
                // For example, 1920x1080 on a 1080px-wide screen gives a height of 1080 * 1080 /
                // 1920 = 607px with integer division. Portrait videos are fixed at 500dp high and
                // their width is scaled instead.
                if (data.width >= data.height) {
                    lp.width = getScreenWidth()
                    lp.height = lp.width * data.height / data.width
                } else {
                    lp.height = dp2px(context, 500f)
                    lp.width = lp.height * data.width / data.height
                }
                holder.videoView.layoutParams = lp
                // The cover is loaded from the entry's url and is hidden once the player reports
                // it is prepared. When either dimension is missing, no cover is shown.
                holder.imgCover.visible()
                Glide
                    .with(context)
                    .load(data.url)
                    .centerCrop()
                    .into(holder.imgCover)
            } else {
                holder.imgCover.gone()
            }
            // videoTime is multiplied by 1000 before formatting. This label is rewritten from the
            // player's duration whenever the seek bar reports progress.
            holder.tvTotalDuration.text = DateUtils.timeParse(data.videoTime * 1000L)
            val source = UrlSource()
            source.uri = data.videoUrl
            // Every video item shares the one player, so each bind replaces its data source and
            // listeners. No prepare call is made here.
            aliPlayer?.setDataSource(source)
            aliPlayer?.setOnPreparedListener {
                // The seek bar keeps the total duration in its tag
                holder.seekbar.tag = aliPlayer?.duration
                holder.videoLayout.visible()
                holder.imgCover.gone()
            }
            videoPlay = holder.iv_pause
            holder.iv_pause.isSelected = true
            holder.iv_pause.singleClickListener {
            }
            // Disabled so the bar is driven by the player's position reports rather than by the
            // user.
            holder.seekbar.isEnabled = false
            holder.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // The tag is null until the player is prepared, so duration falls back to 0
                    // and both labels show zero time.
                    val duration = holder.seekbar.tag?.toString()?.toLong() ?: 0L
                    // Progress is a percentage of duration; for example, progress 25 of a duration
                    // of 60000 gives 15000.
                    val currentTime = duration * seekBar.progress / 100
                    // Progress that the user did not set, other than 0, marks the button
                    // unselected, and reaching 100 marks it selected again.
                    if (!fromUser && progress != 0) {
                        holder.iv_pause.isSelected = false
                    }
                    if (seekBar.progress == 100) {
                        holder.iv_pause.isSelected = true
                    }
                    holder.tvCurrentTime.text = DateUtils.timeParse(currentTime)
                    holder.tvTotalDuration.text = DateUtils.timeParse(duration)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val duration = holder.seekbar.tag?.toString()?.toLong() ?: 0L
                    val currentTime = duration * seekBar.progress / 100
                    // Seeks to the same percentage-derived position that onProgressChanged
                    // computes.
                    aliPlayer?.seekTo(currentTime)
                    holder.iv_pause.isSelected = true
                }
            })
            aliPlayer?.setOnInfoListener { infoBean ->
                if (infoBean.code == InfoCode.CurrentPosition) {
                    val extraValue = infoBean.extraValue
                    val seekProgress =
                        if (holder.seekbar.tag == null) 0 else extraValue * 100 / holder.seekbar.tag.toString().toLong()
                    holder.seekbar.progress = seekProgress.toInt()
                }
            }
            holder.videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                private var surface: Surface? = null

                override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                    // Any earlier Surface is released before the new texture is wrapped, so this
                    // listener keeps only one Surface and hands it to the player.
                    surface?.release()
                    surface = Surface(surfaceTexture)
                    aliPlayer?.setSurface(surface)
                }

                override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                    // Forwards texture size changes to the player.
                    aliPlayer?.surfaceChanged()
                }

                override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                    // The player is detached before the Surface is released, so it is not left
                    // holding a released surface.
                    aliPlayer?.setSurface(null as Surface?)
                    surface?.release()
                    surface = null
                    // Returning true lets the TextureView release the SurfaceTexture.
                    return true
                }

                override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
            }
        } else {
            // Image entries hide the video layout and load the url centre-cropped.
            holder.imageView.visible()
            holder.videoLayout.gone()
            Glide.with(holder.imageView.context)
                .load(data.url)
                .centerCrop()
                .into(holder.imageView)
        }
    }

    /**
     * Looks up each child view once when the holder is created, so later binds reuse the
     * references.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: AppCompatImageView = itemView.findViewById(R.id.image)
        var videoLayout: ConstraintLayout = itemView.findViewById(R.id.videoLayout)
        var videoView: TextureView = itemView.findViewById(R.id.videoView)
        var imgCover: ImageView = itemView.findViewById(R.id.img_cover)
        var llSeek: LinearLayout = itemView.findViewById(R.id.ll_seek)
        var seekbar: AppCompatSeekBar = itemView.findViewById(R.id.seekbar)
        var iv_pause: ImageView = itemView.findViewById(R.id.iv_pause)
        var tvCurrentTime: TextView = itemView.findViewById(R.id.tv_current_time)
        var tvTotalDuration: TextView = itemView.findViewById(R.id.tv_total_duration)

    }

    /**
     * Calls the click handler of the pause button stored by the latest video bind. If no video has
     * been bound, videoPlay is null and nothing happens.
     */
    fun stopPlayer() {
        videoPlay?.callOnClick()
    }
}
