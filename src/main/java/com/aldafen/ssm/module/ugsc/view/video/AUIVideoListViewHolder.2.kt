package com.aldafen.ssm.module.ugsc.view.video

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setImageResourceFromAttr
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.module.ugsc.databinding.LayoutRecyclerViewItemBinding
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.module.ugsc.view.video.renderer.LiveItemRenderer

class AUIVideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), IBaseMediaViewHolder {

    private val liveRenderer = LiveItemRenderer()

    private lateinit var binding: LayoutRecyclerViewItemBinding

    private lateinit var callback: (Int, VideoDetailsBean, VideoItemAction) -> Unit

    private lateinit var videoListView: AUIVideoListView

    private var videoInfo: VideoDetailsBean? = null

    private var mPreVideoInfo: VideoDetailsBean? = null

    private var boundMediaId: String? = null
    private var renderedMediaId: String? = null

    fun onBind(videoInfo: VideoDetailsBean) {
        // Identity used to tell a rebind of the same media from new media; it decides whether the
        // cover is reloaded and the collection state cleared.
        val stableMediaId = stableMediaId(videoInfo)
        val isSameMedia = boundMediaId == stableMediaId
        resetCoverTransition()
        if (!isSameMedia) {
            // Forget the rendered id when the media changes, so the cover-hiding check below
            // cannot pass on the previous item's state.
            renderedMediaId = null
        }
        if (!isSameMedia) {
            clearVideoCollection()
        }
        boundMediaId = stableMediaId
        this.videoInfo = videoInfo
        videoInfo ?: return
        // Only the creator of the item sees the delete button.
        if (videoInfo.creator?.userId == SpManager.userId()) {
            binding.imgDelete.visible()
            binding.imgDelete.singleClickListener {
                callback.invoke(absoluteAdapterPosition, videoInfo, VideoItemAction.PictureDelete)
            }
        } else {
            binding.imgDelete.gone()
        }
        // Teen handling applies if either the item or the global setting is teen.
        if (videoInfo.isTeen || SpManager.isTeen()) {
            clearVideoCollection()
            teenRenderer.render(binding, videoListView.isClearScreen())
            setLikeNumber()
            setCollectNumber()
            setForwardNumber()
            showExpandTexView(videoInfo)
        } else if (videoInfo.type == "直播") {
            clearVideoCollection()
            // When the live renderer reports it handled the item, everything after this is
            // skipped, including the mPreVideoInfo update.
            if (liveRenderer.render(binding, videoInfo, absoluteAdapterPosition, callback)) {
                return
            }
        } else {
            // One-shot flag. It is cleared here and only the counters and collection are
            // refreshed, skipping the renderer, author, follow and cover updates.
            if (videoInfo.isUpdateCount) {
                videoInfo.isUpdateCount = false
                setLikeNumber()
                setCommentNumber()
                setCollectNumber()
                setQuestionNumber()
                setReeditAvatar()
                setForwardNumber()
                requestVideoCollection(videoInfo)
                return
            }
            videoRenderer.render(binding, videoInfo, videoListView.isClearScreen())
            showExpandTexView(videoInfo)
            setLikeNumber()
            setCommentNumber()
            setCollectNumber()
            setQuestionNumber()
            setForwardNumber()
            setReeditAvatar()
            requestVideoCollection(videoInfo)
        }
        // Start hidden so that items of type "直播" keep the time and dot hidden; other types decide
        // below.
        binding.tvTime.invisible()
        binding.vDot.invisible()
        if (videoInfo.type != "直播") {
            binding.tvAuthor.visible()
            binding.tvAuthor.text = "@${UserRemarkManager.getDisplayName(videoInfo.creator?.userId, videoInfo.creator?.nickname)}"
            // Setting isGone to false makes the view VISIBLE, so the isVisible check below is true
            // only for a non-empty publishTime.
            binding.tvTime.isGone = videoInfo.publishTime.isNullOrEmpty()
            if (binding.tvTime.isVisible) {
                binding.vDot.visible()
                binding.tvTime.text = videoInfo.publishTime
            } else {
                binding.vDot.gone()
            }

            binding.leftAction.apply {
                Glide.with(imgAvatar.context)
                    .load(videoInfo.creator?.avatar)
                    .into(imgAvatar)

                    // Invisible rather than gone keeps the avatar layout from shifting.
                    lottieLiving.isInvisible = (videoInfo.creator?.isLiving ?: false).not()
                if (videoInfo.creator?.isSelf == true || SpManager.isTeen()) {
                    imgFollow.gone()
                    imgFollowed.gone()
                    followClick.gone()
                } else if (AttentionStatusUtil.followParameter(videoInfo.extraInfo?.followStatus.orEmpty()).not()) {
                    imgFollow.visible()
                    followClick.visible()
                    imgFollowed.gone()
                } else if (AttentionStatusUtil.isMutuallyFollow(videoInfo.extraInfo?.followStatus.orEmpty())) {
                    imgFollow.gone()
                    imgFollowed.visible()
                    followClick.visible()
                    imgFollowed.setImageResourceFromAttr(com.aldafen.ssm.module.ugsc.R.attr.skin_icon_video_follow_hu)
                } else if (videoInfo.extraInfo?.followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status) {
                    imgFollow.gone()
                    imgFollowed.gone()
                    followClick.gone()
                } else {
                    imgFollow.gone()
                    imgFollowed.gone()
                    followClick.gone()
                }
            }
            // The tag holds the URL last requested for this cover view.
            val oldUrl = binding.ivCover.tag?.toString().orEmpty()
            val videoCoverUrl = videoInfo.videoCoverUrl()
            if (isSameMedia) {
                // Hide the cover only when the same URL already loaded for this exact media;
                // otherwise show it again.
                if (oldUrl == videoCoverUrl && videoInfo.isLoadSuc && renderedMediaId == stableMediaId) {
                    binding.ivCover.gone()
                } else {
                    setCoverShown(true)
                }
            } else {
                // Pre-sets scale from metadata before the image arrives: 1920x1080 gives
                // FIT_CENTER, 720x1280 gives CENTER_CROP. Missing or zero sizes keep the previous
                // scale type.
                val width = videoInfo.video?.image?.width ?: 0
                val height = videoInfo.video?.image?.height ?: 0
                if (width > 0 && height > 0) {
                    binding.ivCover.scaleType = if (width >= height) {
                        ImageView.ScaleType.FIT_CENTER
                    } else {
                        ImageView.ScaleType.CENTER_CROP
                    }
                }
                Glide.with(binding.ivCover.context)
                    .load(videoCoverUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Recomputed from the decoded image, overriding the metadata guess.
                            val intrinsicW = resource.intrinsicWidth
                            val intrinsicH = resource.intrinsicHeight
                            binding.ivCover.scaleType =
                                if (intrinsicW >= intrinsicH) {
                                    ImageView.ScaleType.FIT_CENTER
                                } else {
                                    ImageView.ScaleType.CENTER_CROP
                                }
                            // Returning false lets Glide set the drawable on the target itself.
                            return false
                        }
                    })
                    .into(binding.ivCover)
                // Tagged when the load starts, not when it finishes.
                binding.ivCover.tag = videoCoverUrl
                setCoverShown(true)
            }
            if (VideoPlayerManager.isMute()) {
                binding.soundIm.visible()
            } else {
                binding.soundIm.gone()
            }
            // Danmu is never shown in teen mode, even when enabled.
            showDanmuView(SpManager.danmuIsOpen() && SpManager.isTeen().not())
        }

        mPreVideoInfo = videoInfo
    }

}
