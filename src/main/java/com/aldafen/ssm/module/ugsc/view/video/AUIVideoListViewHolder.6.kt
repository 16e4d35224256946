package com.aldafen.ssm.module.ugsc.view.video

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.ktx.getScreenWidth
import com.aldafen.ssm.base.ktx.getStatusBarHeight
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setImageResourceFromAttr
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.LayoutRecyclerViewItemBinding

class AUIVideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), IBaseMediaViewHolder {

    private lateinit var videoListView: AUIVideoListView
    private var videoInfo: VideoDetailsBean? = null

    private var hasVideoCollection = false
    private var videoCollectionId: Long = 0L
    private var videoCollectionName: String = ""
    private var videoCollectionItemCount: Int = 0

    private var mAnimatorByVideoScale: ValueAnimator? = null
    private var mAnimatorByVideoTranslate: ValueAnimator? = null

    private lateinit var binding: LayoutRecyclerViewItemBinding

    fun applyVideoCollection(
        postId: Int,
        collectionId: Long,
        collectionName: String?,
        itemCount: Int,
        collectionIndex: String?
    ) {
        // A result for a post no longer bound to this holder is dropped, so it cannot label a
        // recycled item.
        val currentPostId = videoInfo?.postId ?: return
        if (currentPostId != postId) {
            return
        }
        val normalizedName = collectionName?.trim().orEmpty()
        // Incomplete collection data clears the label instead of leaving values from the previous
        // post.
        if (collectionId <= 0L || normalizedName.isEmpty() || itemCount <= 0) {
            clearVideoCollection(postId)
            return
        }
        hasVideoCollection = true
        videoCollectionId = collectionId
        videoCollectionName = normalizedName
        videoCollectionItemCount = itemCount
        val index = collectionIndex?.takeIf {
            it.isNotBlank()
        }
        // With an index the label reads "Name index"; otherwise it shows the item count, e.g.
        // "Trip · 共5个" for itemCount 5.
        binding.tvVideoCollection.text = index?.let {
            "$normalizedName $it"
        } ?: "$normalizedName · 共${itemCount}个"
        updateVideoCollectionVisibility()
    }

    fun clearVideoCollection(postId: Int? = null) {
        // A null postId clears unconditionally; a given postId clears only if it matches the bound
        // video.
        if (postId != null && videoInfo?.postId != postId) {
            return
        }
        hasVideoCollection = false
        videoCollectionId = 0L
        videoCollectionName = ""
        videoCollectionItemCount = 0
        binding.tvVideoCollection.text = ""
        binding.tvVideoCollection.gone()
    }

    private fun updateVideoCollectionVisibility() {
        // Shown only when every collection field is valid and the item is not live, the teen flags
        // are unset, and the screen is neither cleared nor landscape.
        val shouldShow = hasVideoCollection &&
                videoCollectionId > 0L &&
                videoCollectionName.isNotEmpty() &&
                videoCollectionItemCount > 0 &&
                videoInfo?.isLiveType != true &&
                videoInfo?.isTeen != true &&
                !SpManager.isTeen &&
                videoListView.isClearScreen.not() &&
                videoListView.isLandscape.not()
        binding.tvVideoCollection.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun updateFollowStatus(followStatus: String, userId: Int) {
        if (followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status ||
            followStatus == ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status
        ) {
            binding.leftAction.imgFollow.gone()
            binding.leftAction.imgFollowed.visible()
            binding.leftAction.followClick.visible()
            binding.leftAction.imgFollowed.setImageResourceFromAttr(
                if (followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status) {
                    R.attr.skin_icon_video_followed
                } else {
                    R.attr.skin_icon_video_follow_hu
                }
            )
        } else if (videoInfo?.creator?.userId == userId) {
            binding.leftAction.imgFollow.visible()
            binding.leftAction.imgFollowed.gone()
            binding.leftAction.followClick.visible()
        }
    }

    fun scaleVideoSmall(dialogType: String) {
        val videoWidth = aliPlayer.videoWidth
        val videoHeight = aliPlayer.videoHeight
        // Unknown (zero) video dimensions skip all resizing, which also avoids dividing by zero
        // below.
        if (videoWidth > 0 && videoHeight > 0) {
            binding.leftAction.llLeftAction.invisible()
            binding.leftAction.clAvatar.invisible()
            binding.tvLocation.invisible()
            binding.clBottom.invisible()
            binding.tvVideoCollection.invisible()
            if (videoWidth >= videoHeight) {
                // Fits landscape video to screen width, e.g. 1080 wide and 1920x1080 video gives
                // 1080*1080/1920 = 607 (integer division).
                val newTextureViewHeight = getScreenWidth() * videoHeight / videoWidth
                aliPlayer.setTextureViewSize(getScreenWidth(), newTextureViewHeight)
                // Centers the texture in the container, e.g. 2000 / 2 - 607 / 2 = 696.5.
                val newTranslateY = binding.flVideoContainer.height / 2.0f - newTextureViewHeight / 2.0f
                transAnim(newTranslateY, getStatusBarHeight().toFloat())
                aliPlayer.setLandscapeScaleState(
                    newTranslateY - getStatusBarHeight(),
                    newTextureViewHeight
                )
            } else {
                // Portrait video is scaled down instead; the comment dialog uses the smaller
                // scale.
                val newScale =
                    if (dialogType == "comment") 0.35f else 0.59f
                scaleAnimOnce(1f, newScale)
            }
        }
    }

    fun scaleVideoReset(dialogType: String, dismissType: Int) {
        val videoWidth = aliPlayer.videoWidth
        val videoHeight = aliPlayer.videoHeight
        if (videoWidth > 0 && videoHeight > 0) {
            // In clear-screen mode the overlays stay hidden.
            if (!videoListView.isClearScreen) {
                binding.leftAction.clAvatar.visible()
                binding.leftAction.llLeftAction.visible()
                binding.clBottom.visible()
                updateVideoCollectionVisibility()
            }
            if (videoWidth >= videoHeight) {
                L.d("scaleVideoSmall:${aliPlayer.textureViewWidth()}:${aliPlayer.textureViewHeight()}")
                // Cancels any running translation so it cannot fight the reverse animation.
                mAnimatorByVideoTranslate?.cancel()
                mAnimatorByVideoTranslate = null
                val scaledHeight = getScreenWidth() * videoHeight / videoWidth
                val targetTranslateY = (binding.flVideoContainer.height / 2.0f) - (scaledHeight / 2.0f)
                val currentTranslateY = aliPlayer.getTextureViewY()
                // Already at the target offset, so the size is reset without animating.
                if (currentTranslateY == targetTranslateY) {
                    aliPlayer.resetTextureViewSize()
                } else {
                    transAnim(currentTranslateY, targetTranslateY, true)
                }
            } else {
                mAnimatorByVideoScale?.cancel()
                mAnimatorByVideoScale = null
                val minScale = if (dialogType == "comment") 0.35f else 0.59f
                // The start never drops below the minimum scale for this dialog type.
                val startScale = aliPlayer.getTextureViewScaleX().coerceAtLeast(minScale)
                if (startScale < 1f) {
                    scaleAnimOnce(startScale, 1f)
                } else {
                    // Already at full scale: apply the final state directly and drop the
                    // container's top padding.
                    aliPlayer.setTextureViewScale(1f, 1f, 0f)
                    aliPlayer.clearTextureViewTag()
                    updateContainerPaddingWithAnim(binding.flVideoContainer.paddingTop, 0)

                }
            }
        }
    }

}
