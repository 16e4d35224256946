package com.aldafen.ssm.module.ugsc.view.video

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.LayoutRecyclerViewItemBinding
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.module.ugsc.view.gesture.GestureLayer
import com.aldafen.ssm.module.ugsc.view.video.renderer.LiveItemRenderer
import com.aldafen.ssm.module.ugsc.view.video.renderer.TeenItemRenderer
import com.aldafen.ssm.module.ugsc.view.video.renderer.VideoItemRenderer
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/**
 * 视频列表中单个条目的ViewHolder。
 */
class AUIVideoListViewHolder(
    itemView: View,
    /**
     * VideoListView实例。
     */
    private var videoListView: AUIVideoListView,
    fromType: Int,
    /**
     * 回调，用于自定义需要关注的动作。
     */
    private var callback: (Int, VideoDetailsBean, VideoItemAction) -> Unit,

    ) : RecyclerView.ViewHolder(itemView), IBaseMediaViewHolder {
    /**
     * 根数据类。
     */
    var videoInfo: VideoDetailsBean? = null

    private var boundMediaId: String? = null
    private var renderedMediaId: String? = null
    /**
     * The key comes from this holder's identity, not from the bound item, so it stays the same
     * across rebinds, e.g. "AUI:123456".
     */
    val playerPoolKey: String = "AUI:${System.identityHashCode(this)}"

    /**
     * view绑定。
     */
    private var binding: LayoutRecyclerViewItemBinding
    private var fromType: Int = 1

    private val liveRenderer = LiveItemRenderer()
    private val videoRenderer by lazy {
        VideoItemRenderer(
            fromType = this.fromType,
            itemView = itemView,
            positionProvider = { absoluteAdapterPosition },
            refreshPosition = { bindingAdapter?.notifyItemChanged(absoluteAdapterPosition) },
        )
    }
    private val teenRenderer by lazy { TeenItemRenderer(this.fromType) }

    /**
     * 点击事件监听。
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            // Unlike most actions, ToLive is sent without checking the item type.
            R.id.layoutLiveGroup -> {
                videoInfo?.let {
                    callback.invoke(
                        absoluteAdapterPosition, it,
                        VideoItemAction.ToLive
                    )
                }
            }
            R.id.iv_pause -> {

            }
            R.id.ivFullScreen -> {
                videoListView.switchOrientation(true)
            }
            R.id.ivBack -> {
                videoListView.switchOrientation(false)
            }
            R.id.follow_click -> videoInfo?.let {
                // Live items ("直播") skip the follow callback, but the analytics event is still
                // sent.
                if (it.type != "直播") {
                    callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ToggleFollow)
                }
                SensorsAnalyticsAPI.getInstance().track("VIDEO_FOLLOW_CLICK", it.postId)
            }

            R.id.img_comment -> videoInfo?.let {
                if (it.type != "直播") {
                    callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ShowComment)
                }
                SensorsAnalyticsAPI.getInstance().track("VIDEO_COMMENT_SUBMIT", it.postId)
            }

            R.id.img_like -> {
                // The scale animation runs even when no videoInfo is bound.
                view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.video_like_scale))
                videoInfo?.let {
                    // As with follow, live items only send analytics here.
                    if (it.type != "直播") {
                        callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ToggleLike)
                    }
                    SensorsAnalyticsAPI.getInstance().track("VIDEO_LIKE_TOGGLE", it.postId)
                }
            }
            R.id.rl_fail -> {
                videoInfo?.let {
                    if (it.type != "直播") {
                        // Live items send neither the callback nor analytics here.
                        callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ModifyPost)
                    }
                }
            }
            R.id.img_share -> videoInfo?.let {
                if (it.type != "直播") {
                    callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ShowShare)
                }
                SensorsAnalyticsAPI.getInstance().track("VIDEO_SHARE_CLICK", it.postId)
            }

            R.id.iv_collect -> {
                view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.video_like_scale))
                videoInfo?.let {
                    if (it.type != "直播") {
                        callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ToggleFavorite)
                    }
                    SensorsAnalyticsAPI.getInstance().track("VIDEO_COLLECT_TOGGLE", it.postId)
                }
            }
            R.id.tvLocation -> videoInfo?.let {
                val latitude = it.location?.latitude.toString()
                val longitude = it.location?.longitude.toString()
                var city = it.location?.point
                // Prefer point as the place name and fall back to city when point is null or
                // empty.
                if (city.isNullOrEmpty()) {
                    city = it.location?.city
                }
                // The map opens only when both coordinates are above 0.0; a zero or negative
                // latitude or longitude never opens it.
                if (null != it.location && it.location?.latitude!! > 0.0 && it.location?.longitude!! > 0.0) {
                    aRouterJump(
                        "/module_home/AMapActivity",
                        "JUMP_TO_AMAP",
                        latitude + "," + longitude + "," + city + "," + it.location?.address
                    )
                }
            }
            // Avatar, author name and time all send the same action.
            R.id.img_avatar, R.id.tv_author, R.id.tv_time -> videoInfo?.let {
                if (it.type != "直播") {
                    callback.invoke(absoluteAdapterPosition, it, VideoItemAction.AvatarClick)
                }
            }
            R.id.sound_im -> {
                //当前页面静音
                binding.soundIm.visibility = View.GONE
                videoInfo?.let { callback.invoke(absoluteAdapterPosition, it, VideoItemAction.Mute) }
            }
            R.id.img_danmu -> {
                videoInfo?.let { callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ShowDanmuInput) }
            }
            R.id.tvVideoCollection -> {
                // Clicks are ignored unless this item belongs to a collection.
                if (hasVideoCollection) {
                    videoInfo?.let { callback.invoke(absoluteAdapterPosition, it, VideoItemAction.CollectionClick) }
                }
            }
        }
    }

    /**
     * 播放、暂停组件。
     */
    lateinit var aliPlayer: AliyunRenderView

    /**
     * 属性动画的控制器：视频纵向中心调整的动画控制器。
     */
    private var mAnimatorByVideoTranslate: ValueAnimator? = null

    companion object {
        /**
         * 动画起始与终结的状态值
         */
        private const val SCALE_VIDEO_QUESTION = 0.59f
        private const val SCALE_VIDEO_COMMENT = 0.35f
        private const val SCALE_VIDEO_RESET = 1f
        /**
         * Companion state is shared by every holder instance, not kept per item.
         */
        private var mEnablePlayIcon = true
    }

    /**
     * 属性动画的控制器：视频区域大小的动画控制器。
     */
    var mAnimatorByVideoScale: ValueAnimator? = null

    /**
     * 是否有合集
     */
    private var hasVideoCollection = false
    private var videoCollectionId: Long = 0
    private var videoCollectionItemCount: Int = 0
    private var videoCollectionName = ""

    /**
     * 上一个视频数据类。
     */
    private var mPreVideoInfo: VideoDetailsBean? = null

    /**
     * 是否可以全屏。
     */
    private var canLandscape = false

    /**
     * 属性动画的控制器：顶部高度的动画控制器。
     */
    private var mAnimatorByStatusBar: ValueAnimator? = null

    /**
     *屏幕滑动手势管理器。
     */
    private var gestureLayer: GestureLayer? = null

    /**
     * 水平拖动时距离顶部的高度。
     */
    private var topDistance: Int = 0

    init {
        // Assign fromType before anything touches the lazy renderers. They read this.fromType on
        // first access, so an earlier read would capture the default 1.
        this.fromType = fromType
        // The binding must exist before initView, which works on its views.
        binding = LayoutRecyclerViewItemBinding.bind(itemView)
        initView()
    }

}
