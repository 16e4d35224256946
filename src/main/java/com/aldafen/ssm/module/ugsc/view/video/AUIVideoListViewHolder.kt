/*
 * Binds one feed item of a vertical video list to its layout. It picks a teen, live or regular
 * renderer, then fills in counters, the author row, follow state, cover image, mute and danmu
 * icons. Each holder owns one AliyunRenderView player; onPrepared, onRenderingStart, onCompletion
 * and onError compare the player's media against boundMediaId, and renderedMediaId records which
 * media has drawn its first frame so a rebind can skip the cover. Taps, gestures and player events
 * become VideoItemAction values sent to the callback with an adapter position, while clear-screen
 * and orientation state is read from and written back to AUIVideoListView. A second group of
 * methods shrinks, shifts and restores the video texture while a bottom panel is dragged, using
 * ValueAnimator fields that are cancelled before reuse and compared by identity in their
 * listeners.
 */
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
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.getScreenWidth
import com.aldafen.ssm.base.ktx.getStatusBarHeight
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setImageResourceFromAttr
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.VibrationUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.manage.VideoPlaybackDebugMetrics
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.common.ui.widget.PlayerListener
import com.aldafen.ssm.common.ui.widget.VideoGestureLayout
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.module.ugsc.view.VideoExpandLayout
import com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter.GestureVideoTouchAdapterImpl
import com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter.IVideoTouchAdapter
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.vy.visvacn.sensors.index.bean.FeedRealExposeBean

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

    /**
     * Stable id of the media last passed to onBind. Player callbacks compare against it so late
     * events for an earlier item are ignored, and onBind compares the next item against it to
     * decide whether the cover and collection label must be rebuilt.
     */
    private var boundMediaId: String? = null
    /**
     * Set only in onRenderingStart once the first frame of the bound media is drawn. It is cleared
     * on a media change, on error, and by clear, clearPlayerBinding and resetRenderedMedia. onBind
     * hides the cover at once only while this still equals the bound media id.
     */
    private var renderedMediaId: String? = null
    /**
     * Built from this holder's identity hash, so it stays fixed for the holder's whole lifetime no
     * matter which item it currently shows.
     */
    val playerPoolKey: String = "AUI:${System.identityHashCode(this)}"

    /**
     * view绑定。
     */
    private var binding: LayoutRecyclerViewItemBinding
    /**
     * Defaults to 1, but init overwrites it with the constructor argument. A value of 2 selects
     * the 30dp seek-bar bottom margin in clearScreen, showScreen and setLandscapeUI.
     */
    private var fromType: Int = 1

    private val liveRenderer = LiveItemRenderer()
    /**
     * Lazy so that fromType is read after init has copied the constructor value; property
     * initializers run in declaration order, so an eager one here would capture the default 1. The
     * position lambda reads absoluteAdapterPosition each time it is called, not at creation.
     */
    private val videoRenderer by lazy {
        VideoItemRenderer(
            fromType = this.fromType,
            itemView = itemView,
            getLayoutPosition = { absoluteAdapterPosition },
            onShowScreen = { showScreen() },
        )
    }
    /**
     * Lazy for the same reason as videoRenderer: it must see the fromType assigned in init.
     */
    private val teenRenderer by lazy { TeenItemRenderer(this.fromType) }

    /**
     * 点击事件监听。
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            // Branches that send an action read videoInfo at click time and do nothing when no
            // item is bound. Several of them skip the callback for items whose type is "直播", yet
            // still record their analytics event with the post id.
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

            // The scale animation plays even when no item is bound; only the callback and the
            // tracking depend on videoInfo.
            R.id.img_like -> {
                view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.video_like_scale))
                videoInfo?.let {
                    if (it.type != "直播") {
                        callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ToggleLike)
                    }
                    SensorsAnalyticsAPI.getInstance().track("VIDEO_LIKE_TOGGLE", it.postId)
                }
            }
            R.id.rl_fail -> {
                videoInfo?.let {
                    if (it.type != "直播") {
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
            // The city falls back from location.point to location.city when point is null or
            // empty. The coordinates are turned into text before the check below, but they only
            // reach the jump when the location passes it.
            R.id.tvLocation -> videoInfo?.let {
                val latitude = it.location?.latitude.toString()
                val longitude = it.location?.longitude.toString()
                var city = it.location?.point
                if (city.isNullOrEmpty()) {
                    city = it.location?.city
                }
                // Only a location with both latitude and longitude above zero opens the map, so a
                // zero or negative coordinate is treated like a missing one. The extra is one
                // comma-joined string "latitude,longitude,city,address"; for example, 30.5 and
                // 114.3 give "30.5,114.3," followed by the city and address.
                if (null != it.location && it.location?.latitude!! > 0.0 && it.location?.longitude!! > 0.0) {
                    aRouterJump(
                        "/module_home/AMapActivity",
                        "JUMP_TO_AMAP",
                        latitude + "," + longitude + "," + city + "," + it.location?.address
                    )
                }
            }
            R.id.img_avatar, R.id.tv_author, R.id.tv_time -> videoInfo?.let {
                if (it.type != "直播") {
                    callback.invoke(absoluteAdapterPosition, it, VideoItemAction.AvatarClick)
                }
            }
            // The mute icon is hidden here before the Mute action is sent; onBind shows it again
            // whenever VideoPlayerManager.isMute is true.
            R.id.sound_im -> {
                //当前页面静音
                binding.soundIm.visibility = View.GONE
                videoInfo?.let { callback.invoke(absoluteAdapterPosition, it, VideoItemAction.Mute) }
            }
            R.id.img_danmu -> {
                videoInfo?.let { callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ShowDanmuInput) }
            }
            // Ignored unless applyVideoCollection has set hasVideoCollection and no later
            // clearVideoCollection has reset it.
            R.id.tvVideoCollection -> {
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
         * Lives in the companion, so it is one flag shared by every holder instance. showPlayIcon
         * reads it to choose between the toggling layout and the always-visible seek-bar layout.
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
    /**
     * Collection state kept beside the label text. updateVideoCollectionVisibility needs all of it
     * set (id above 0, non-empty name, count above 0) before the label shows, and
     * clearVideoCollection resets all of it together.
     */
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
    private lateinit var gestureLayer: GestureLayer

    /**
     * 水平拖动时距离顶部的高度。
     */
    private var topDistance: Int = 0

    /**
     * Order matters here: fromType must be assigned before any lazy renderer is first touched, and
     * binding must exist before initView wires listeners and creates the player.
     */
    init {
        this.fromType = fromType
        binding = LayoutRecyclerViewItemBinding.bind(itemView)
        initView()
    }

    /**
     * Rebinds this holder to an item. A change of stable media id first drops renderedMediaId and
     * the collection label. Then one of three paths runs: teen mode, a "直播" item that
     * LiveItemRenderer may finish early, or a regular item. A regular item with isUpdateCount set
     * has the flag consumed and only its counters, edit label and collection refreshed before
     * returning, leaving the cover, author row and renderer output untouched.
     */
    fun onBind(videoInfo: VideoDetailsBean) {
        val stableMediaId = videoInfo.stableMediaId()
        val isSameMedia = boundMediaId == stableMediaId
        // Cancels any running cover animation and restores full alpha before the cover's
        // visibility is decided further down.
        resetCoverTransition()
        if (!isSameMedia) {
            renderedMediaId = null
        }
        if (!isSameMedia) {
            clearVideoCollection()
        }
        boundMediaId = stableMediaId
        this.videoInfo = videoInfo
        videoInfo ?: return
        // The delete button appears only on the viewer's own posts. Its click lambda captures this
        // call's videoInfo and is set again on each such bind.
        if (videoInfo.creator?.userId == SpManager.userId()) {
            binding.imgDelete.visible()
            binding.imgDelete.singleClickListener {
                callback.invoke(absoluteAdapterPosition, videoInfo, VideoItemAction.PictureDelete)
            }
        } else {
            binding.imgDelete.gone()
        }
        // Teen mode, whether flagged on the item or set for the app, takes priority over the live
        // and regular paths and always clears the collection label.
        if (videoInfo.isTeen || SpManager.isTeen()) {
            clearVideoCollection()
            teenRenderer.render(binding, videoListView.isClearScreen())
            setLikeNumber()
            setCollectNumber()
            setForwardNumber()
            showExpandTexView(videoInfo)
        } else if (videoInfo.type == "直播") {
            clearVideoCollection()
            // A true result from the live renderer ends onBind here, skipping the author row, the
            // cover and the mPreVideoInfo update.
            if (liveRenderer.render(binding, videoInfo, absoluteAdapterPosition, callback)) {
                return
            }
        } else {
            // isUpdateCount is a one-shot flag. It is cleared before the refresh, so the next bind
            // of this item runs the full render.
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
        // Time and dot start invisible. They are revealed below only for non-"直播" items that have
        // a publishTime, so live items keep them invisible.
        binding.tvTime.invisible()
        binding.vDot.invisible()
        if (videoInfo.type != "直播") {
            binding.tvAuthor.visible()
            binding.tvAuthor.text = "@${UserRemarkManager.getDisplayName(videoInfo.creator?.userId, videoInfo.creator?.nickname)}"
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

                    lottieLiving.isInvisible = (videoInfo.creator?.isLiving ?: false).not()
                // The follow buttons are hidden for the viewer's own posts and in teen mode. The
                // follow button shows when AttentionStatusUtil.followParameter returns false; the
                // followed icon with the mutual image shows when isMutuallyFollow is true.
                // I_FOLLOWED and every other status hide all three views, and updateFollowStatus
                // later changes these same views.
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
            // The cover's tag holds the URL it was last loaded from; when there is no tag, the
            // comparison uses an empty string.
            val oldUrl = binding.ivCover.tag?.toString().orEmpty()
            val videoCoverUrl = videoInfo.videoCoverUrl()
            // For the same media, the cover is hidden straight away only when three things hold:
            // the URL is unchanged, the item loaded successfully, and its first frame was already
            // rendered on this holder. Any other combination shows the cover and leaves hiding it
            // to the first-frame path in onRenderingStart.
            if (isSameMedia) {
                if (oldUrl == videoCoverUrl && videoInfo.isLoadSuc && renderedMediaId == stableMediaId) {
                    binding.ivCover.gone()
                } else {
                    setCoverShown(true)
                }
            } else {
                // For new media, the scale type is chosen from the bean's image size before Glide
                // answers: 1280x720 gives FIT_CENTER and 720x1280 gives CENTER_CROP. A missing or
                // zero dimension keeps the previous scale type until the drawable arrives.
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
                            // Returning false from both callbacks lets Glide deliver the result or
                            // the error to the target itself; the listener only adjusts the scale
                            // type.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The decoded drawable's intrinsic size overrides the guess made from
                            // the bean, using the same rule: wider or square fits, taller crops.
                            val intrinsicW = resource.intrinsicWidth
                            val intrinsicH = resource.intrinsicHeight
                            binding.ivCover.scaleType =
                                if (intrinsicW >= intrinsicH) {
                                    ImageView.ScaleType.FIT_CENTER
                                } else {
                                    ImageView.ScaleType.CENTER_CROP
                                }
                            return false
                        }
                    })
                    .into(binding.ivCover)
                // The URL is recorded right after the load starts, so a later bind of the same
                // media compares against it even if the load has not finished.
                binding.ivCover.tag = videoCoverUrl
                setCoverShown(true)
            }
            // The mute indicator mirrors the global VideoPlayerManager.isMute flag rather than any
            // per-item state.
            if (VideoPlayerManager.isMute) {
                binding.soundIm.visible()
            } else {
                binding.soundIm.gone()
            }
            // The danmu input is hidden in teen mode; showDanmuView then checks clear-screen and
            // the danmu setting again.
            showDanmuView(SpManager.danmuIsOpen() && SpManager.isTeen().not())
        }

        mPreVideoInfo = videoInfo
    }


    /**
     * Keeps the idea layout hidden and only sets its label, choosing the video-create or
     * image-edit string by isVideoType; this method never shows the layout.
     */
    private fun setReeditAvatar() {
        binding.layoutNewIdea.visibility = View.GONE
        val videoInfo = videoInfo ?: return
        binding.layoutNewIdea.setIdeaType(
            StringUtils.getString(
                if (videoInfo.isVideoType()) R.string.txt_video_create else R.string.txt_image_edit
            )
        )
    }

    override fun startExpandAnim() {
        binding.layoutNewIdea.startExpandAnim()
    }

    override fun resetNewIdea() {
        binding.layoutNewIdea.forceResetNoAnim()
    }


    override fun seekTo(progress: Long) {
        aliPlayer.seekTo(progress)
    }

    /**
     * A zero or missing count shows the literal label "点赞" instead of a number; otherwise
     * AppUtils.formatNumber formats the count. The comment, favorite and forward counters below
     * follow the same rule, each with its own label.
     */
    private fun setLikeNumber() = binding.apply {
        leftAction.imgLike.isSelected = videoInfo?.likeIf == true
        val likeNum = videoInfo?.counter?.likes ?: 0
        val text = if (likeNum == 0) {
            "点赞"
        } else {
            AppUtils.formatNumber(likeNum)
        }
        leftAction.tvLikeNumber.text = text
    }

    private fun setCommentNumber() = binding.apply {
        val commentNum = videoInfo?.counter?.comments ?: 0
        val text = if (commentNum == 0) {
            "评论"
        } else {
            AppUtils.formatNumber(commentNum)
        }
        leftAction.tvCommentNumber.text = text
    }

    private fun setCollectNumber() = binding.apply {
        leftAction.ivCollect.isSelected = videoInfo?.favoriteIf
            ?: false
        val collectNum = videoInfo?.counter?.favorites ?: 0
        val text = if (collectNum == 0) {
            "收藏"
        } else {
            AppUtils.formatNumber(collectNum)
        }
        leftAction.tvCollectNum.text = text
    }

    /**
     * The forward counter is a Long read from forwardsShow, so it is compared with 0L and
     * formatted with formatNumberLong.
     */
    private fun setForwardNumber() = binding.apply {
        val collectNum = videoInfo?.counter?.forwardsShow ?: 0L
        val text = if (collectNum == 0L) {
            "转发"
        } else {
            AppUtils.formatNumberLong(collectNum)
        }
        leftAction.tvShare.text = text
    }

    /**
     * The title text shows only outside clear-screen. Post-top content of type 3 or 1 is passed on
     * as a hot comment.
     */
    private fun showExpandTexView(videoInfo: VideoDetailsBean) {
        if (!videoListView.isClearScreen()) { // 检查标记
            binding.tvVideoTitle.visible()
            showContent(videoInfo, listOf(3, 1).contains(videoInfo.postTopContentBean?.type))
        } else {
            binding.tvVideoTitle.gone()
        }
    }

    /**
     * Prefers the post-top content. When that is null or empty, it falls back to the post's own
     * content and drops the hot-comment flag; when both are empty, the title view is hidden.
     */
    private fun showContent(videoInfo: VideoDetailsBean, isComment: Boolean) {
        var text = videoInfo.postTopContentBean?.getNoLineContent()
        var isHotComment = isComment
        if (text.isNullOrEmpty()) {
            text = videoInfo.getNoLineContent()
            isHotComment = false
        }
        if (text.isNullOrEmpty()) {
            binding.tvVideoTitle.gone()
            return
        }
        binding.tvVideoTitle.setContent(
            text,
            videoInfo.postTopContentBean,
            isHotComment,
            object : VideoExpandLayout.OnExpandStateChangeListener {
                // Expansion does not happen inline: the view is collapsed again at once, and
                // outside teen mode the callback is asked for HotCommentExpand or ContentExpand
                // for this item.
                override fun onExpand() {
                    binding.tvVideoTitle.collapse()
                    if (SpManager.isTeen()) {
                        return
                    }
                    callback.invoke(
                        absoluteAdapterPosition,
                        videoInfo,
                        if (isHotComment) VideoItemAction.HotCommentExpand else VideoItemAction.ContentExpand
                    )
                }

                override fun onCollapse() {
                }

                override fun onLabelClick(label: String) {
                }

                override fun onContentClick() {
                    if (SpManager.isTeen()) {
                        return
                    }
                    callback.invoke(
                        absoluteAdapterPosition,
                        videoInfo,
                        if (isHotComment) VideoItemAction.HotCommentExpand else VideoItemAction.ContentExpand
                    )
                }
            })
        // Every bind starts collapsed, whatever state the recycled view was left in.
        binding.tvVideoTitle.collapse()
    }


    /**
     * Runs once per holder from init. It creates this holder's own player view, then wires the
     * seek bar, the click handlers and the player listener, and finally the gesture layer, which
     * needs aliPlayer to already exist.
     */
    private fun initView() {
        topDistance = dp2px(binding.root.context, 150f)
        // Each holder creates its own player view here, and its texture scale is reset before
        // first use.
        aliPlayer = AliyunRenderView(itemView.context)
        aliPlayer.resetTextureViewScale()
        binding.ivPlay.visibility = View.GONE
        // The seek bar is read as a percentage. Its tag carries the media duration set in
        // onRenderingStart, so a duration of 60000 with progress 25 gives 60000 * 25 / 100 =
        // 15000. A missing tag gives a duration of 0, and every computed position is then 0.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val tag = binding.seekbar.tag?.toString()
                val duration: Long = tag?.toLong() ?: 0L
                val invoke =
                    duration * seekBar.progress / 100
                // Only progress driven by playback rather than by the user, and above zero, hides
                // a visible play icon.
                if (!fromUser && progress != 0) {
                    if (binding.ivPlay.visibility == View.VISIBLE) {
                        gone(binding.ivPlay)
                        binding.ivPause.isSelected = true
                    }
                    binding.ivPause.isSelected = false
                }
                binding.tvTotalStart.text = DateUtils.timeParse(invoke)
                binding.tvTotalDuration.text = DateUtils.timeParse(duration)
                binding.tvCurrentPosition.text =
                    binding.tvTotalStart.text.toString() + "/" + binding.tvTotalDuration.text
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                visible(binding.tvCurrentPosition)
                binding.seekbar.alpha = 1.0f
            }

            // On release, the chosen position goes to the list view, which must implement
            // OnSeekChangedListener or the cast throws.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val tag = binding.seekbar.tag?.toString()
                val duration: Long = tag?.toLong() ?: 0L
                val invoke =
                    duration * seekBar.progress / 100
                (videoListView as OnSeekChangedListener).onSeek(absoluteAdapterPosition, invoke)
                binding.ivPause.isSelected = true
                gone(binding.tvCurrentPosition)
                // The bar fades out again only while the player is playing; when released while
                // paused it stays opaque, so the chosen position stays visible.
                if (aliPlayer.isPlaying()) binding.seekbar.alpha = 0.0f
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })

        binding.layoutLiveGroup.setOnClickListener(clickListener)
        binding.ivPause.setOnClickListener(clickListener)
        binding.soundIm.setOnClickListener(clickListener)
        binding.tvVideoCollection.setOnClickListener(clickListener)
        binding.leftAction.imgLike.setOnClickListener(clickListener)
        binding.leftAction.ivCollect.setOnClickListener(clickListener)
        binding.tvLocation.setOnClickListener(clickListener)
        binding.leftAction.imgShare.setOnClickListener(clickListener)
        binding.leftAction.followClick.setOnClickListener(clickListener)
        binding.leftAction.imgComment.setOnClickListener(clickListener)
        binding.rlFail.setOnClickListener(clickListener)
        binding.tvAuthor.setOnClickListener(clickListener)
        binding.tvTime.setOnClickListener(clickListener)
        binding.imgDanmu.setOnClickListener(clickListener)
        binding.ivFullScreen.setOnClickListener(clickListener)
        binding.ivBack.setOnClickListener(clickListener)
        // Avatar taps use a single-click guard and send AvatarTap, which is distinct from the
        // AvatarClick action sent for the author and time views.
        binding.leftAction.imgAvatar.setOnSingleClickListener {
            videoInfo?.let { info ->
                if (info.type != "直播") {
                    callback.invoke(absoluteAdapterPosition, info, VideoItemAction.AvatarTap)
                }
            }
        }
        // Taps on the idea layout request EditVideo, but only for non-"直播" items.
        binding.layoutNewIdea.setOnSingleClickListener {
            videoInfo?.let { info ->
                if (info.type != "直播") {
                    callback.invoke(absoluteAdapterPosition, info, VideoItemAction.EditVideo)
                }
            }
        }
        aliPlayer.setOnPlayerListener(object : PlayerListener {
            // Full-screen is offered only for video wider than the stored ratio
            // key_video_landscape_screen_ratio (default 1.5): 1920x1080 gives 1.78 and enables it,
            // while 1080x1920 gives 0.56 and disables it. The button itself appears only while the
            // screen is portrait, and canLandscape is kept for setLandscapeUI.
            override fun onVideoSizeChanged(width: Int, height: Int) {
                val ratio: Float = width.toFloat() / height.toFloat()
                val screenRatio: Float =
                    SpUtils.getFloat("key_video_landscape_screen_ratio", 1.5f) ?: 1.5f
                if (ratio > screenRatio) {
                    canLandscape = true
                    if (ScreenUtils.getScreenWidth() < ScreenUtils.getScreenHeight()) {
                        visible(binding.ivFullScreen)
                    } else {
                        gone(binding.ivFullScreen)
                    }
                } else {
                    canLandscape = false
                    gone(binding.ivFullScreen)
                }
            }

            // The player may still report on media bound earlier, so the list view is told only
            // when the player's bean matches boundMediaId.
            override fun onPrepared(position: Int) {
                if (aliPlayer.videoBean?.stableMediaId() == boundMediaId) {
                    videoListView.onPrepared(absoluteAdapterPosition)
                }
            }

            // On the first frame, this records renderedMediaId, stores the duration in the seek
            // bar tag for the percentage math, and schedules the cover to hide on the next frame
            // for non-live items.
            override fun onRenderingStart(
                position: Int,
                duration: Long,
                videoBean: VideoDetailsBean
            ) {
                // A first frame for any media other than the bound one is ignored, so a recycled
                // holder does not mark or uncover the wrong item.
                if (videoBean.stableMediaId() != boundMediaId) return
                renderedMediaId = videoBean.stableMediaId()
                videoListView.onRenderingStart(position, duration, videoBean)
                // The seek bar's tag carries the media duration for progress calculations
                binding.seekbar.tag = duration
                if (videoInfo != null && videoInfo?.isLiveType() == false) {
                    hideCoverAfterFirstFrame(videoBean.stableMediaId())
                }
            }

            // Every info event is forwarded to the list view before any check, and without
            // comparing media ids. For live items that are not photo-only, any info event hides a
            // visible cover.
            override fun onInfo(position: Int, infoBean: InfoBean) {
                videoListView.onInfo(absoluteAdapterPosition, infoBean)
                val safeVideoInfo = videoInfo ?: return
                if (safeVideoInfo.isLiveType() && !safeVideoInfo.onlyShowPhotoIf) {
                    if (binding.ivCover.visibility == View.VISIBLE) {
                        gone(binding.ivCover)
                    }
                }
                // Position updates drive the seek bar and the list view's position callback only
                // for non-live items.
                if (infoBean.code == InfoCode.CurrentPosition && !safeVideoInfo.isLiveType()) {
                    val currentPos: Long = infoBean.extraValue
                    val duration = binding.seekbar.tag?.toString()?.toLong()
                    // Converts the position to a percent, with a guard for a zero or missing
                    // duration; for example, 15000 of 60000 gives 25. Both values are taken to be
                    // in the unit the player reports.
                    val min =
                        if (binding.seekbar.tag == null || duration == null || duration == 0L) {
                            0
                        } else {
                            ((100 * currentPos) / duration).toInt()
                        }
                    binding.seekbar.progress = min
                    if (currentPos > 0L) {
                        val currentDuration = binding.seekbar.tag?.toString()?.toLong() ?: 0L
                        videoListView.onVideoPosition(currentPos, currentDuration, safeVideoInfo)
                    }
                    // The item view's tag, when set, is expected to be an AppCompatSeekBar. The
                    // purchase prompt is raised only for culture-creative posts that are neither
                    // bought nor free, and afterwards both seek bars are reset to 0.
                    itemView.getTag()?.let {
                        val seekBar = it as AppCompatSeekBar
                        // Unpaid, non-free culture content asks for purchase once the preview is exceeded
                        if (videoInfo != null && safeVideoInfo.cultureCreativeIf && safeVideoInfo.culture?.buyIf == false && safeVideoInfo.culture?.freeIf == false && (seekBar.progress.toLong() / 1000) > 30) {
                            callback.invoke(
                                position, videoInfo!!, VideoItemAction.BuyCharge
                            )
                            seekBar.progress = 0
                            binding.seekbar.progress = 0
                        }
                    }
                }
            }

            // Completion and error are reported only for the bound media, and they use
            // bindingAdapterPosition rather than the absolute position used elsewhere.
            override fun onCompletion(position: Int, videoBean: VideoDetailsBean) {
                if (videoBean.stableMediaId() == boundMediaId) {
                    callback.invoke(
                        bindingAdapterPosition, videoBean, VideoItemAction.Completion
                    )
                }
            }

            override fun onPlayStateChanged(position: Int, isPaused: Boolean) {
            }

            // Clearing renderedMediaId and isLoadSuc makes the next bind of this media keep the
            // cover visible instead of skipping it.
            override fun onError(videoBean: VideoDetailsBean) {
                if (videoBean.stableMediaId() == boundMediaId) {
                    renderedMediaId = null
                    videoInfo?.isLoadSuc = false
                    setCoverShown(true)
                    callback.invoke(bindingAdapterPosition, videoBean, VideoItemAction.Error)
                }
            }
        })

        initGesture(binding.flVideoContainer)
    }

    /**
     * The gesture layer sits on the video container and uses a touch adapter built on the same
     * player. Each listener re-reads videoInfo when its event fires, and only the scale-begin
     * vibration runs without a live-type check.
     */
    private fun initGesture(backCover: FrameLayout) {
        gestureLayer = GestureLayer(backCover, GestureVideoTouchAdapterImpl(aliPlayer) as IVideoTouchAdapter)
        gestureLayer.setGestureLayoutListener(object : VideoGestureLayout.GestureLayoutListener {
            // onLikeListener only adds a like: it sends ToggleLike only when likeIf is exactly
            // false, so a liked or unknown state is left alone.
            override fun onLikeListener() {
                videoInfo?.let {
                    if (!it.isLiveType() && it.likeIf == false) callback(absoluteAdapterPosition, it, VideoItemAction.ToggleLike)
                }
            }

            override fun onPauseListener() {
                videoInfo?.let {
                    if (!it.isLiveType()) {
                        callback(absoluteAdapterPosition, it, VideoItemAction.PlayPause)
                    }
                }
            }

            override fun onLongPressListener() {
                videoInfo?.let {
                    if (!it.isLiveType()) {
                        if (videoListView.isClearScreen()) return
                        videoInfo?.let { info ->
                            callback(absoluteAdapterPosition, info, VideoItemAction.ShowFunctionMenu)
                        }
                    }
                }
            }

            // Vertical list scrolling is allowed only while a single pointer is down, so a
            // multi-finger gesture does not also scroll the list.
            override fun onPointerListener(isSingle: Boolean) {
                videoInfo?.run { if (!isLiveType()) videoListView.enableScroll(isSingle) }
            }

            override fun onScaleBegin() {
                if (!videoListView.isClearScreen()) {
                    VibrationUtils.vibrate(BaseApplication.context, 80L)
                }
            }

            // A finished scale gesture toggles clear-screen through the list view, passing this
            // holder's position, rather than changing this holder directly.
            override fun onScaleEnd() {
                videoInfo?.run {
                    if (!isLiveType()) {
                        if (!videoListView.isClearScreen()) {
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
        // Works as a toggle. From normal mode, it hides the overlays, keeps the seek bar visible
        // at full opacity, marks clear-screen on the item, the list and the gesture layer, shows a
        // toast and returns true. If the screen is already cleared, it calls showScreen and
        // returns false.
        if (!videoListView.isClearScreen()) {
            videoInfo?.isClearScreen = true
            binding.leftAction.clAvatar.gone()
            binding.leftAction.llLeftAction.gone()
            binding.tvLocation.gone()
            binding.clBottom.gone()
            binding.llDanmu.gone()
            binding.layoutNewIdea.gone()
            binding.tvVideoCollection.gone()
            // The seek-bar bottom margin is 30dp when fromType is 2; otherwise it is 27dp in
            // clear-screen and 13dp in normal mode.
            binding.llSeek.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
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
            showScreen()
            return false
        }
    }

    /**显示*/
    fun showScreen() {
        // Reverses clearScreen, working out the danmu, collection and title visibility from their
        // own rules instead of showing them unconditionally. It dereferences videoInfo with !!, so
        // it needs a bound item.
        videoInfo?.isClearScreen = false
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
        binding.llSeek.invisible()
        binding.seekbar.alpha = 0f
        videoListView.setClearScreen(false)
        gestureLayer.setScreenStatus(false)
        showExpandTexView(videoInfo!!)
    }

    fun showDanmuView(isShow: Boolean) {
        // Shown only when the caller asks for it, the list is not in clear-screen, and the danmu
        // setting is on.
        if (isShow && !videoListView.isClearScreen() && SpManager.danmuIsOpen()) binding.imgDanmu.visible() else binding.imgDanmu.gone()
    }

    /**
     * Posts without an id (null or 0) get no collection label. Otherwise the bean's own collection
     * fields are used when they are complete and valid, and only if that fails is the list asked
     * with QueryCollection.
     */
    private fun requestVideoCollection(videoInfo: VideoDetailsBean) {
        if (videoInfo.postId == null || videoInfo.postId == 0) {
            clearVideoCollection()
            return
        }
        if (applyVideoCollectionFromBean(videoInfo)) return
        callback.invoke(absoluteAdapterPosition, videoInfo, VideoItemAction.QueryCollection)
    }

    /**
     * Returns false when the post id, collection id or item count is missing. Otherwise it applies
     * them and reports whether they passed applyVideoCollection's checks; the collection index is
     * passed only on the collection page.
     */
    private fun applyVideoCollectionFromBean(videoInfo: VideoDetailsBean): Boolean {
        val postId = videoInfo.postId ?: return false
        val collectionId = videoInfo.collectionId ?: return false
        val collectionName = videoInfo.collectionName
        val itemCount = videoInfo.collectionItemCount ?: return false
        applyVideoCollection(
            postId = postId,
            collectionId = collectionId,
            collectionName = collectionName,
            itemCount = itemCount,
            collectionIndex = if (videoListView.isVideoCollectionPage()) videoInfo.collectionIndex else null
        )
        return hasVideoCollection
    }

    /**
     * Public entry point for collection data, also used outside onBind. Data for a post other than
     * the bound one is dropped, and a non-positive id, blank name or non-positive count clears the
     * label instead.
     */
    fun applyVideoCollection(
        postId: Int,
        collectionId: Long,
        collectionName: String?,
        itemCount: Int,
        collectionIndex: String?
    ) {
        val currentPostId = videoInfo?.postId ?: return
        if (currentPostId != postId) {
            return
        }
        val normalizedName = collectionName?.trim().orEmpty()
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
        // A non-blank index gives "name index"; otherwise the count form is used, so the name
        // "Trip" with 5 items gives "Trip · 共5个". The label's visibility is still decided
        // separately.
        binding.tvVideoCollection.text = index?.let {
            "$normalizedName $it"
        } ?: "$normalizedName · 共${itemCount}个"
        updateVideoCollectionVisibility()
    }

    /**
     * With no postId, the state is cleared unconditionally. With a postId, it is cleared only if
     * that post is still bound, so a reply for an older item cannot wipe a newer item's label.
     */
    fun clearVideoCollection(postId: Int? = null) {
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
        // The label is visible only with complete collection data, for non-live, non-teen items,
        // and only outside teen mode, clear-screen and landscape.
        val shouldShow = hasVideoCollection &&
                videoCollectionId > 0L &&
                videoCollectionName.isNotEmpty() &&
                videoCollectionItemCount > 0 &&
                videoInfo?.isLiveType() != true &&
                videoInfo?.isTeen != true &&
                !SpManager.isTeen() &&
                videoListView.isClearScreen().not() &&
                videoListView.isLandscape().not()
        binding.tvVideoCollection.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Followed and mutual states show the followed icon with the matching image. Any other status
     * shows the follow button, but only when userId is this item's creator; otherwise the views
     * are left as they are.
     */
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

    /**
     * Shrinks the video for a bottom panel, doing nothing until the player reports a size.
     * Landscape-shaped video keeps full width and is moved up, while portrait-shaped video is
     * scaled down to 0.35 for "comment" and 0.59 for any other dialogType.
     */
    fun scaleVideoSmall(dialogType: String) {
        val videoWidth = aliPlayer.getVideoWidth()
        val videoHeight = aliPlayer.getVideoHeight()
        if (videoWidth > 0 && videoHeight > 0) {
            binding.leftAction.llLeftAction.invisible()
            binding.leftAction.clAvatar.invisible()
            binding.tvLocation.invisible()
            binding.clBottom.invisible()
            binding.tvVideoCollection.invisible()
            // Width at least equal to height counts as landscape-shaped, so square video takes the
            // move path.
            if (videoWidth >= videoHeight) {
                // Height at full screen width, using integer math: a screen width of 1080 with
                // 1920x1080 video gives 1080 * 1080 / 1920 = 607. The translation centres that
                // height in the container (a 2200 container gives 1100 - 303.5 = 796.5), and the
                // animation runs from there up to the status-bar height.
                val newTextureViewHeight = getScreenWidth() * videoHeight / videoWidth
                aliPlayer.setTextureViewSize(getScreenWidth(), newTextureViewHeight)
                val newTranslateY = binding.flVideoContainer.height / 2.0f - newTextureViewHeight / 2.0f
                transAnim(newTranslateY, getStatusBarHeight().toFloat())
                aliPlayer.setLandscapeScaleState(
                    newTranslateY - getStatusBarHeight(),
                    newTextureViewHeight
                )
            } else {
                val newScale =
                    if (dialogType == "comment") 0.35f else 0.59f
                scaleAnimOnce(1f, newScale)
            }
        }
    }

    /**
     * Undoes scaleVideoSmall. Overlays are restored only outside clear-screen. Landscape-shaped
     * video moves back to its centred position and has its size reset, while portrait-shaped video
     * scales back to 1 from its current scale.
     */
    fun scaleVideoReset(dialogType: String, dismissType: Int) {
        val videoWidth = aliPlayer.getVideoWidth()
        val videoHeight = aliPlayer.getVideoHeight()
        if (videoWidth > 0 && videoHeight > 0) {
            if (!videoListView.isClearScreen()) {
                binding.leftAction.clAvatar.visible()
                binding.leftAction.llLeftAction.visible()
                binding.clBottom.visible()
                updateVideoCollectionVisibility()
            }
            if (videoWidth >= videoHeight) {
                L.d("scaleVideoSmall:${aliPlayer.textureViewWidth()}:${aliPlayer.textureViewHeight()}")
                mAnimatorByVideoTranslate?.cancel()
                mAnimatorByVideoTranslate = null
                val scaledHeight = getScreenWidth() * videoHeight / videoWidth
                val targetTranslateY = (binding.flVideoContainer.height / 2.0f) - (scaledHeight / 2.0f)
                val currentTranslateY = aliPlayer.getTextureViewY()
                // If the texture is already centred, exact float equality skips the animation and
                // resets the size at once; otherwise transAnim resets it when the move ends.
                if (currentTranslateY == targetTranslateY) {
                    aliPlayer.resetTextureViewSize()
                } else {
                    transAnim(currentTranslateY, targetTranslateY, true)
                }
            } else {
                mAnimatorByVideoScale?.cancel()
                mAnimatorByVideoScale = null
                val minScale = if (dialogType == "comment") 0.35f else 0.59f
                // The current scale is clamped to at least the panel's minimum: 0.2 with "comment"
                // starts at 0.35. A scale already at 1 or above skips the animation and only
                // resets the scale, the drag tag and the top padding.
                val startScale = aliPlayer.getTextureViewScaleX().coerceAtLeast(minScale)
                if (startScale < 1f) {
                    scaleAnimOnce(startScale, 1f)
                } else {
                    aliPlayer.setTextureViewScale(1f, 1f, 0f)
                    aliPlayer.clearTextureViewTag()
                    updateContainerPaddingWithAnim(binding.flVideoContainer.paddingTop, 0)

                }
            }
        }
    }

    /**
     * Moves the texture vertically over 200 ms. Cancelling the previous animator while the field
     * still points to it makes its cancel handler null the field, so its end handler returns early
     * and neither snaps to its endY nor resets the size.
     */
    private fun transAnim(startY: Float, endY: Float, isResetTextureView: Boolean = false) {
        mAnimatorByVideoTranslate?.cancel()
        val objectAnim = ValueAnimator.ofFloat(startY, endY)
        mAnimatorByVideoTranslate = objectAnim
        objectAnim.duration = 200
        objectAnim.addUpdateListener { animation ->
            val animatedValue: Float = animation.animatedValue as Float
            aliPlayer.setTextureViewY(animatedValue)
        }
        objectAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                if (mAnimatorByVideoTranslate === animation) {
                    mAnimatorByVideoTranslate = null
                }
            }

            // Only the animator that is still current applies the final position; stale ones
            // return here.
            override fun onAnimationEnd(animation: Animator) {
                if (mAnimatorByVideoTranslate !== animation) {
                    return
                }
                animation.removeAllListeners()
                objectAnim.removeAllUpdateListeners()
                mAnimatorByVideoTranslate = null
                aliPlayer.setTextureViewY(endY)
                L.d("transAnim0:" + aliPlayer.textureViewWidth() + ":" + aliPlayer.textureViewHeight())
                // The reset happens only after the final Y is applied, and only when
                // scaleVideoReset asked for it.
                if (isResetTextureView) {
                    aliPlayer.resetTextureViewSize()
                    L.d("transAnim1:" + aliPlayer.textureViewWidth() + ":" + aliPlayer.textureViewHeight())
                }
            }
        })
        objectAnim.start()
    }

    /**
     * Animates the container's top padding. Shrinking the padding takes 200 ms and growing it only
     * 10 ms, so going from 0 to the status-bar height is almost instant, while going back eases
     * out.
     */
    internal fun updateContainerPaddingWithAnim(startPadding: Int, endPadding: Int) {
        mAnimatorByStatusBar?.cancel()
        val animator = ValueAnimator.ofInt(startPadding, endPadding)
        animator.duration = if (startPadding > endPadding) 200 else 10
        animator.addUpdateListener { value: ValueAnimator? ->
            val intValue = value!!.animatedValue as Int?
            binding.flVideoContainer.setPadding(0, intValue!!, 0, 0)
        }
        mAnimatorByStatusBar = animator
        animator.start()
    }
    // 拖动视频缩放
    fun updateVideoScale(start: Float, current: Float, max: Float, dialogType: String = "") {
        // Follows a drag of the panel between start and max: current equal to start maps to the
        // fully shrunk state, and current equal to max to the fully restored one.
        val videoWidth = aliPlayer.getVideoWidth()
        val videoHeight = aliPlayer.getVideoHeight()
        if (videoWidth <= 0 || videoHeight <= 0) return
        if (videoWidth >= videoHeight) { // 横屏移动
            mAnimatorByVideoTranslate?.cancel()
            mAnimatorByVideoTranslate = null
            // 此刻视频高度
            val videoHeightByScreenWidth = getScreenWidth() * videoHeight / videoWidth
            // 取消状态视频的Y坐标
            var cancelEndY =
                binding.flVideoContainer.height.toFloat() / 2 - videoHeightByScreenWidth.toFloat() / 2
            aliPlayer.clearTextureViewTag()
            // 计算拖动视频的Y坐标
            var tempY =
                getStatusBarHeight() + (current - start) * (cancelEndY - getStatusBarHeight()) / (max - start)
            // 不能大于取消状态视频的Y坐标
            if (tempY > cancelEndY) {
                tempY = cancelEndY
            }
            // Example: status bar 80, centred Y 796.5, start 0, max 1000 and current 500 give 80 +
            // 500 * 716.5 / 1000 = 438.25, capped at the centred Y. The same value is also passed
            // to setCancelScale.
            aliPlayer.setTextureViewY(tempY)
            aliPlayer.setCancelScale(tempY)
            L.d("updateVideoScale 移动:" + aliPlayer.textureViewWidth() + ":" + aliPlayer.textureViewHeight())
        } else { // 竖屏缩放
            val scaleSmall = when (dialogType) {
                "comment" -> {
                    0.35f
                }

                else -> {
                    0.59f
                }
            }
            // The scale runs linearly from the panel minimum to 1: with "comment" (0.35), start 0,
            // max 1000 and current 500 it is 0.35 + 0.65 * 0.5 = 0.675. The result is then clamped
            // into the range from the minimum to 1.
            var scaleValue = scaleSmall + (1 - scaleSmall) * (current - start) / (max - start)
            L.d("updateVideoScale 缩放: scaleSmall=${scaleSmall}, scaleValue=${scaleValue}")
            // 最大缩放1
            if (scaleValue > 1) {
                scaleValue = 1f
            }
            // 最小缩放scaleSmall
            if (scaleValue < scaleSmall) {
                scaleValue = scaleSmall
            }
            scaleAnimWithDrag(scaleValue)
        }
    }

    // 松手取消缩放拖动
    fun updateVideoScaleCancel(dialogType: String = "") {
        // Handles a release that does not finish closing the panel, returning the video to the
        // panel-open state. Landscape-shaped video animates from the player's cancelStartY back to
        // the status-bar height, and portrait-shaped video returns to the minimum scale.
        val videoWidth = aliPlayer.getVideoWidth()
        val videoHeight = aliPlayer.getVideoHeight()
        if (videoWidth <= 0 || videoHeight <= 0) return
        if (videoWidth >= videoHeight) {
            L.d("updateVideoScaleCancel:" + aliPlayer.scaleStateLog())
            transAnim(aliPlayer.cancelStartY(), getStatusBarHeight().toFloat(), aliPlayer.shouldResetTextureViewOnCancel())
        } else {
            val minVideoScale = when (dialogType) {
                "comment" -> {
                    0.35f
                }
                else -> {
                    0.59f
                }
            }
            // 没有拖动缩放记录时直接设置最小缩放
            if (aliPlayer.getTextureViewTag() == null) {
                // Without a scale stored by a drag there is nothing to animate from, so the
                // minimum is applied immediately.
                aliPlayer.setTextureViewScale(minVideoScale, minVideoScale, 0f)
            } else {
                val scaleStart = aliPlayer.getTextureViewTag() as Float
                L.d("updateVideoScaleCancel:" + scaleStart)
                val scaleEnd = aliPlayer.getTextureViewTag() as Float
                // Animates from the last scale stored by scaleAnimWithDrag down to the minimum.
                scaleAnimOnce(scaleEnd, minVideoScale)
            }
        }
    }

    // 单次缩放动画
    private fun scaleAnimOnce(startValue: Float, endValue: Float) {
        // Scales the texture over 200 ms. When shrinking (start above end), the top padding starts
        // growing to the status-bar height at once; when growing, removing that padding is left to
        // ScaleAnimOnceListener at the end.
        mAnimatorByVideoScale?.cancel();
        var offsetStartTop = 0;
        var offsetEndTop = 0;
        if (startValue > endValue) {
            offsetEndTop = getStatusBarHeight();
            updateContainerPaddingWithAnim(offsetStartTop, offsetEndTop);
        } else {
            offsetStartTop = getStatusBarHeight();
        }
        val animator = ValueAnimator.ofFloat(startValue, endValue);
        mAnimatorByVideoScale = animator;
        animator.duration = 200
        // Both axes use the same value. The third argument is 0f only when the animation starts
        // from full scale; otherwise it is null.
        animator.addUpdateListener { value: ValueAnimator -> aliPlayer.setTextureViewScale(value.animatedValue as Float, value.animatedValue as Float, if (startValue == 1f) 0f else null) }
        // The listener captures start, end and the padding offsets, so it can tell a restore
        // (start below end) from a shrink when the animation ends.
        animator.addListener(ScaleAnimOnceListener(this, animator, endValue, startValue, offsetStartTop, offsetEndTop))
        animator.start()
    }

    // 拖动视频缩放
    private fun scaleAnimWithDrag(scaleValue: Float) {
        // Applies the drag scale directly, with no animator, and stores it in the texture tag,
        // which updateVideoScaleCancel later reads as its starting scale.
        aliPlayer.setTextureViewScale(scaleValue, scaleValue, 0f)
        aliPlayer.setTextureViewTag(scaleValue)
    }

    fun getViewBinding(): LayoutRecyclerViewItemBinding {
        return binding
    }

    fun getVideoListView(): AUIVideoListView {
        return videoListView;
    }

    fun getSoundIm(): ImageView {
        return binding.soundIm;
    }

    fun getVideoContainer(): FrameLayout {
        return binding.flVideoContainer;
    }

    /**
     * Returns null when nothing is bound. The total duration comes from the seek bar tag (0 if
     * absent). The exposure type, title and url switch to the friend-flow values when the list
     * view's tag text is "new_friend", and videoInfo.postId must be non-null.
     */
    override fun getRealExpose(): FeedRealExposeBean? {
        var bean: FeedRealExposeBean? = null
        if (videoInfo != null) {
            val totalDuration = binding.seekbar.tag?.toString()?.toLong() ?: 0L
            val cursorDuration = binding.seekbar.progress * totalDuration / 100
            bean = FeedRealExposeBean(
                videoInfo?.postId!!, SpManager.userId(), if (videoListView.tag.toString() == "new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.type else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.type,
                totalDuration.toString(),  "", 0,
                if (videoListView.tag.toString() == "new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.title else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.title,
                if (videoListView.tag.toString() == "new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.url else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.url,
                "VIDEO_LOOK_EVENT")
        }
        return bean
    }

    /**
     * With mEnablePlayIcon on, the play icon and seek bar toggle together and the pause button's
     * selection follows the play icon; with it off, the seek bar stays visible and the play icon
     * hidden. Clear-screen always forces the seek bar visible at full opacity at the end.
     */
    override fun showPlayIcon(isShown: Boolean) {
        if (mEnablePlayIcon) {
            binding.ivPlay.visibility = if (isShown) View.VISIBLE else View.GONE
            if (isShown) {
                binding.llSeek.visible()
                binding.seekbar.alpha = 1f
            } else {
                binding.llSeek.invisible()
                binding.seekbar.alpha = 0f
            }
            binding.ivPause.isSelected = binding.ivPlay.visibility == View.VISIBLE
        } else {
            binding.llSeek.visible()
            binding.seekbar.alpha = 1f
            binding.ivPause.isSelected = false
            binding.ivPlay.visibility = View.GONE
        }
        if (videoListView.isClearScreen()) {
            binding.llSeek.visible()
            binding.seekbar.alpha = 1f
        }
    }

    /**
     * A nested, non-inner listener class that holds the holder explicitly. Its identity checks
     * mirror transAnim, so only the current scale animator finishes its work.
     */
    private class ScaleAnimOnceListener(
        val viewHolder: AUIVideoListViewHolder,
        val animator: ValueAnimator,
        val endValue: Float,
        val startValue: Float,
        val offsetStartTop: Int,
        val offsetEndTop: Int
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            if (viewHolder.mAnimatorByVideoScale === animation) {
                viewHolder.mAnimatorByVideoScale = null
            }
        }
        /**
         * Cleanup runs only for the animator that is still current. A cancelled one has already
         * had the field nulled by onAnimationCancel and returns here.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (viewHolder.mAnimatorByVideoScale !== animation) {
                return
            }
            animation.removeAllListeners()
            animator.removeAllUpdateListeners()
            viewHolder.mAnimatorByVideoScale = null
            // Only after restoring: remove the top padding and reset the texture size.
            if (startValue < endValue) {
                // A restore removes the status-bar padding with the 200 ms animation and resets
                // the texture size.
                viewHolder.updateContainerPaddingWithAnim(offsetStartTop, offsetEndTop)
                viewHolder.aliPlayer.resetTextureViewSize()
            }
            // The final scale is stored as the texture tag in both directions, so a later
            // updateVideoScaleCancel starts from it.
            viewHolder.aliPlayer.setTextureViewTag(endValue)
        }
    }

    /**
     * Cancels any running cover animation and puts alpha back to 1, so a leftover fade cannot
     * leave a newly bound cover translucent.
     */
    private fun resetCoverTransition() {
        binding.ivCover.animate().cancel()
        binding.ivCover.removeCallbacks(null)
        binding.ivCover.alpha = 1f
    }

    private fun hideCoverAfterFirstFrame(mediaId: String) {
        // Deferred to the next animation frame; the bound-media and visibility checks run only
        // then, so a rebind in between keeps the new item's cover.
        binding.ivCover.postOnAnimation {
            // Only hide if this holder is still bound to the same media
            if (mediaId == boundMediaId && binding.ivCover.visibility == View.VISIBLE) {
                gone(binding.ivCover)
                VideoPlaybackDebugMetrics.coverHide("AUI", mediaId)
            }
        }
    }

    /**
     * Reports each explicit show or hide to the playback debug metrics under the bound media id.
     */
    fun setCoverShown(isShown: Boolean) {
        resetCoverTransition()
        binding.ivCover.visibility = if (isShown) View.VISIBLE else View.GONE
        if (isShown) {
            VideoPlaybackDebugMetrics.coverShow("AUI", boundMediaId)
        } else {
            VideoPlaybackDebugMetrics.coverHide("AUI", boundMediaId)
        }
    }

    /**
     * Replaces the cover image without touching its visibility or its URL tag, so onBind keeps
     * comparing against the last loaded URL.
     */
    fun resetCover(drawable: Drawable?) {
        resetCoverTransition()
        binding.ivCover.setImageDrawable(drawable)
    }


    /**
     * Landscape hides every overlay, including the seek bar, and turns off the scale and
     * long-press gestures. Portrait restores them, shows full-screen only when onVideoSizeChanged
     * set canLandscape, and works out danmu, collection and title visibility again; the portrait
     * branch dereferences videoInfo with !!.
     */
    fun setLandscapeUI(isLandscape: Boolean) {
        if (isLandscape) {
            //横屏
            visible(binding.ivBack)
            gestureLayer.setScaleEnable(false)
            gestureLayer.setLongPressEnable(false)
            gone(binding.ivFullScreen)
            videoInfo?.isClearScreen = false
            gone(binding.leftAction.clAvatar)
            gone(binding.leftAction.llLeftAction)
            gone(binding.tvLocation)
            gone(binding.clBottom)
            gone(binding.llDanmu)

            gone(binding.layoutNewIdea)
            gone(binding.tvVideoCollection)
            binding.llSeek.layoutParams.let {
                val layoutParams = it as ConstraintLayout.LayoutParams
                if(fromType == 2){
                    layoutParams.bottomMargin = binding.llSeek.context.dp2px(30f)
                }else{
                    layoutParams.bottomMargin = binding.root.context.dp2px(27f)
                }
                binding.llSeek.layoutParams = layoutParams
            }

            gone(binding.llSeek)
            binding.seekbar.alpha = 0f
            gestureLayer.setScreenStatus(true)
        } else {
            //竖屏
            gone(binding.ivBack)
            gestureLayer.setScaleEnable(true)
            gestureLayer.setLongPressEnable(true)
            if (canLandscape) {
                visible(binding.ivFullScreen)
            }
            visible(binding.leftAction.clAvatar)
            visible(binding.leftAction.llLeftAction)
            visible(binding.clBottom)
            visible(binding.llDanmu)
            showDanmuView(true)

            updateVideoCollectionVisibility()
            binding.llSeek.layoutParams.let {
                val layoutParams = it as ConstraintLayout.LayoutParams
                if(fromType == 2){
                    layoutParams.bottomMargin = binding.llSeek.context.dp2px(30f)
                }else{
                    layoutParams.bottomMargin = binding.root.context.dp2px(13f)
                }
                binding.llSeek.layoutParams = layoutParams
            }

            invisible(binding.llSeek)
            binding.seekbar.alpha = 0f

            gestureLayer.setScreenStatus(false)

            showExpandTexView(videoInfo!!)
        }
    }

    /**
     * The video container's tag holds the media id the player is attached to, which
     * currentPlayerMediaId reads back. clear drops that tag together with the rendered mark and
     * the collection label.
     */
    fun clear() {
        renderedMediaId = null
        getVideoContainer().tag = null
        clearVideoCollection()

    }

    /**
     * Like clear, but keeps the collection label.
     */
    fun clearPlayerBinding() {
        renderedMediaId = null
        getVideoContainer().tag = null
    }

    /**
     * Only forgets the first-frame mark, so the next bind of the same media shows its cover again.
     */
    fun resetRenderedMedia() {
        renderedMediaId = null

    }

    fun currentBoundMediaId(): String? = boundMediaId

    fun currentPlayerMediaId(): String? = getVideoContainer().tag as? String

    /**
     * Log string combining both adapter positions, the bound, player and rendered media ids,
     * visibility, and the player's kernel id.
     */
    fun debugLabel(): String {
        return "holder=${System.identityHashCode(this)} " +
            "adapter=$bindingAdapterPosition absolute=$absoluteAdapterPosition " +
            "media=${videoInfo?.stableMediaId()} " +
            "postId=${videoInfo?.postId} " +
            "bound=$boundMediaId player=${currentPlayerMediaId()} rendered=$renderedMediaId " +
            "shown=${itemView.isShown} kernel=${aliPlayer.kernelDebugId()}"
    }

    /**
     * True only for a non-null id whose first frame has been rendered on this holder.
     */
    fun hasRenderedMedia(mediaId: String?): Boolean =
        mediaId != null && renderedMediaId == mediaId

    private fun setQuestionNumber() {}
}
