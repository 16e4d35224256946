package com.aldafen.ssm.module.ugsc.view.video

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.utils.VibrationUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.widget.VideoGestureLayout
import com.aldafen.ssm.module.ugsc.databinding.LayoutRecyclerViewItemBinding
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.module.ugsc.view.gesture.GestureLayer
import com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter.GestureVideoTouchAdapterImpl
import com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter.IVideoTouchAdapter

// Part of AUIVideoListViewHolder: the gesture setup, the clear-screen and show-screen
// switching, the danmu and seek-bar visibility, and the video collection requests.
// Members declared in other parts that this code uses:
//   fun getVideoInfo(): VideoDetailsBean?
//   fun getAliPlayer(): AliyunRenderView
//   private fun showExpandTexView(videoInfo: VideoDetailsBean)
//   fun applyVideoCollection(postId: Int, collectionId: Long, collectionName: String?, itemCount: Int, collectionIndex: String?)
//   fun clearVideoCollection(integer: Int? = null)
//   private fun updateVideoCollectionVisibility()
class AUIVideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), IBaseMediaViewHolder {
    private lateinit var binding: LayoutRecyclerViewItemBinding
    private lateinit var callback: ((Int, VideoDetailsBean, VideoItemAction) -> Unit)
    private lateinit var videoListView: AUIVideoListView
    private lateinit var gestureLayer: GestureLayer
    private var fromType = 1
    private var videoInfo: VideoDetailsBean? = null
    private var hasVideoCollection = false

    private fun initGesture(backCover: FrameLayout) {
        gestureLayer = GestureLayer(backCover, GestureVideoTouchAdapterImpl(getAliPlayer()) as IVideoTouchAdapter)
        gestureLayer.setGestureLayoutListener(object : VideoGestureLayout.GestureLayoutListener {
            override fun onLikeListener() {
                getVideoInfo()?.let {
                    // Likes only when likeIf is exactly false, so a liked item or a null flag does
                    // nothing.
                    if (!it.isLiveType() && it.likeIf == false) callback(absoluteAdapterPosition, it, VideoItemAction.ToggleLike)
                }
            }

            override fun onPauseListener() {
                getVideoInfo()?.let {
                    if (!it.isLiveType()) {
                        callback(absoluteAdapterPosition, it, VideoItemAction.PlayPause)
                    }
                }
            }

            override fun onLongPressListener() {
                getVideoInfo()?.let {
                    if (!it.isLiveType()) {
                        // The function menu is not opened while the screen is cleared.
                        if (videoListView.isClearScreen()) return
                        getVideoInfo()?.let { info ->
                            callback(absoluteAdapterPosition, info, VideoItemAction.ShowFunctionMenu)
                        }
                    }
                }
            }

            override fun onPointerListener(isSingle: Boolean) {
                // Paging scroll is allowed only with a single pointer, so a pinch does not scroll
                // the list.
                getVideoInfo()?.run { if (!isLiveType()) videoListView.enableScroll(isSingle) }
            }

            override fun onScaleBegin() {
                if (!videoListView.isClearScreen()) {
                    VibrationUtils.vibrate(BaseApplication.context, 80L)
                }
            }

            override fun onScaleEnd() {
                getVideoInfo()?.run {
                    if (!isLiveType()) {
                        if (!videoListView.isClearScreen()) {
                            // The end of a pinch switches between cleared and shown screens; live
                            // items are excluded.
                            videoListView.clearScreen(absoluteAdapterPosition)
                        } else {
                            videoListView.showScreen(absoluteAdapterPosition)
                        }
                    }
                }
            }
        })
    }

    /**清屏*/
    fun clearScreen(): Boolean {
        if (!videoListView.isClearScreen()) {
            videoInfo?.clearScreen = true
            binding.leftAction.clAvatar.gone()
            binding.leftAction.llLeftAction.gone()
            binding.tvLocation.gone()
            binding.clBottom.gone()
            binding.llDanmu.gone()
            binding.layoutNewIdea.gone()
            binding.tvVideoCollection.gone()
            binding.llSeek.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // fromType 2 keeps the seek bar 30dp from the bottom in both modes; otherwise
                    // 27dp when cleared and 13dp when shown.
                    if (fromType == 2) bottomMargin = context.dp2px(30f) else bottomMargin = binding.root.context.dp2px(27f)
                }.let { layoutParams = it }
            }
            binding.llSeek.visible()
            binding.seekbar.alpha = 1f
            videoListView.setClearScreen(true)
            gestureLayer.setScreenStatus(true)
            toast("已清屏")
            return true
        } else {
            // Calling this while already cleared restores the screen, so it acts as a toggle and
            // returns false.
            showScreen()
            return false
        }
    }

    /**显示*/
    fun showScreen() {
        videoInfo?.clearScreen = false
        binding.leftAction.clAvatar.visible()
        binding.leftAction.llLeftAction.visible()
        binding.clBottom.visible()
        binding.llDanmu.visible()
        showDanmuView(true)
        updateVideoCollectionVisibility()
        binding.llSeek.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                if (fromType == 2) bottomMargin = context.dp2px(30f) else bottomMargin = binding.root.context.dp2px(13f)
            }.let { layoutParams = it }
        }
        // In normal mode the seek bar keeps its space but is hidden with alpha 0; clear mode shows
        // it at full alpha.
        binding.llSeek.invisible()
        binding.seekbar.alpha = 0f
        videoListView.setClearScreen(false)
        gestureLayer.setScreenStatus(false)
        // Throws if no video is bound to this holder.
        showExpandTexView(videoInfo!!)
    }

    fun showDanmuView(isShow: Boolean) {
        // The danmu icon needs the request, a shown screen and the saved danmu setting all at
        // once.
        if (isShow && !videoListView.isClearScreen() && SpManager.danmuIsOpen()) binding.imgDanmu.visible() else binding.imgDanmu.gone()
    }

    private fun requestVideoCollection(videoInfo: VideoDetailsBean) {
        // A missing or zero postId clears any collection shown and never triggers a query.
        if (videoInfo.postId == null || videoInfo.postId == 0) {
            clearVideoCollection()
            return
        }
        // Collection fields already on the bean are applied directly, and the QueryCollection
        // callback is skipped.
        if (applyVideoCollectionFromBean(videoInfo)) return
        callback.invoke(absoluteAdapterPosition, videoInfo, VideoItemAction.QueryCollection)
    }

    private fun applyVideoCollectionFromBean(videoInfo: VideoDetailsBean): Boolean {
        val postId = videoInfo.postId ?: return false
        val collectionId = videoInfo.collectionId ?: return false
        val collectionName = videoInfo.collectionName
        // Any missing postId, collectionId or item count means the bean holds no usable
        // collection, so the caller queries instead.
        val itemCount = videoInfo.collectionItemCount ?: return false
        applyVideoCollection(
            postId = postId,
            collectionId = collectionId,
            collectionName = collectionName,
            itemCount = itemCount,
            collectionIndex = if (videoListView.isVideoCollectionPage()) videoInfo.collectionIndex else null
        )
        // Returning hasVideoCollection rather than true lets requestVideoCollection fall back to a
        // query whenever applyVideoCollection did not leave a collection in place.
        return hasVideoCollection
    }

    companion object
}
