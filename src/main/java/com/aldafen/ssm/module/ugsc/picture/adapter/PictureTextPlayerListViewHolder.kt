/*
 * Binds one picture post in a vertical feed list. onBind fills the image banner, caption,
 * counters, author row and follow state from a VideoDetailsBean, and user actions go back to the
 * owning list through callback as the adapter position, the bean and a VideoItemAction. The list
 * view's isClearScreen flag is shared state: clearScreen, showScreen and screen hide or restore
 * this item's overlay and update the banner's gesture layer to match it, and onBind reads the flag
 * when rendering. A PictureRenderView created in initView reports rendering, position and error
 * events, which drive the seek bar and cover image and are relayed to the list view. The scale
 * methods shrink flVideoContainer toward the top and restore it while a comment or question dialog
 * is opened, dragged or closed.
 */
package com.aldafen.ssm.module.ugsc.picture.adapter

import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.getStatusBarHeight
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setImageResourceFromAttr
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.common.ui.widget.PictureRenderView
import com.aldafen.ssm.common.ui.widget.PlayerListener
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.ItemPictureTextPlayerBinding
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.module.ugsc.picture.PictureTextPlayerListView
import com.aldafen.ssm.module.ugsc.view.VideoExpandLayout
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder
import com.aldafen.ssm.module.ugsc.view.video.OnSeekChangedListener
import com.aldafen.ssm.module.ugsc.view.video.renderer.PictureItemRenderer
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import com.vy.visvacn.sensors.index.bean.FeedRealExposeBean

/**
 * 纯图文的ViewHolder
 */
class PictureTextPlayerListViewHolder(
    itemView: View,
    videoListView: PictureTextPlayerListView,
    private var fromType: Int,
    private var callback: (Int, VideoDetailsBean, VideoItemAction) -> Unit
) :
    RecyclerView.ViewHolder(itemView),
    IBaseMediaViewHolder {
    /**
     * Assigned in init before initView runs, so every other method can rely on it.
     */
    lateinit var binding: ItemPictureTextPlayerBinding
    /**
     * The currently bound bean. Click handlers read it at click time, so they always act on the
     * last bound item. It is null before the first onBind, and most handlers then do nothing.
     */
    var videoInfo: VideoDetailsBean? = null
    private var videoListView: PictureTextPlayerListView = videoListView
    /**
     * Set to 150 dp converted to pixels in initView.
     */
    private var topDistance: Int = 0
    /**
     * Scale factors for flVideoContainer: a "comment" dialog shrinks it to 0.38, any other dialog
     * type to 0.59, and 1 is the full size that reset animates back to.
     */
    private val SCALE_VIDEO_COMMENT = 0.38f
    private val SCALE_VIDEO_QUESTION = 0.59f
    private val SCALE_VIDEO_RESET = 1f
    /**
     * The bean from the previous onBind. The comparison uses equals, and a match skips rebuilding
     * the banner adapter and reloading the cover when the same bean is bound again.
     */
    private var mPreVideoInfo: VideoDetailsBean? = null

    /**
     * Replaced only when onBind receives a bean that differs from mPreVideoInfo.
     */
    private var adapter: PictureTextBannerAdapter? = null

    companion object {
        /**
         * Lives in the companion and is shared by every holder. Nothing in this class assigns it,
         * so showPlayIcon always takes its first branch.
         */
        private var mEnablePlayIcon = true
    }

    /**
     * One listener shared by the views registered in initView, dispatched by view id. Most
     * branches skip the callback for posts whose type is "直播" but still send their analytics
     * event.
     */
    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            // Registered on ivPause, but the click does nothing here apart from the tracking call
            // at the end.
            R.id.iv_pause -> {}
            R.id.follow_click -> {
                videoInfo?.let {
                    if (it.type != "直播") {
                        callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ToggleFollow)
                    }
                    SensorsAnalyticsAPI.getInstance().track("PHOTO_FOLLOW_CLICK", it.id)
                }
            }
            R.id.img_comment -> {
                videoInfo?.let {
                    if (it.type != "直播") {
                        callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ShowComment)
                    }
                    SensorsAnalyticsAPI.getInstance().track("PHOTO_COMMENT_SUBMIT", it.id)
                }
            }
            R.id.img_like -> {
                // The scale animation starts before the bean check, so it plays even when nothing
                // is bound.
                val loadAnimation = AnimationUtils.loadAnimation(v.context, R.anim.video_like_scale)
                v.startAnimation(loadAnimation)
                videoInfo?.let {
                    if (it.type != "直播") {
                        callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ToggleLike)
                    }
                    SensorsAnalyticsAPI.getInstance().track("PHOTO_LIKE_TOGGLE", it.id)
                }
            }
            R.id.rl_fail -> {
                videoInfo?.let {
                    if (it.type != "直播") {
                        callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ModifyPost)
                    }
                }
            }
            R.id.img_share -> {
                videoInfo?.let {
                    if (it.type != "直播") {
                        callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ShowShare)
                    }
                    SensorsAnalyticsAPI.getInstance().track("PHOTO_SHARE_CLICK", it.id)
                }
            }
            R.id.iv_collect -> {
                val loadAnimation = AnimationUtils.loadAnimation(v.context, R.anim.video_like_scale)
                v.startAnimation(loadAnimation)
                videoInfo?.let {
                    if (it.type != "直播") {
                        callback.invoke(absoluteAdapterPosition, it, VideoItemAction.ToggleFavorite)
                    }
                    SensorsAnalyticsAPI.getInstance().track("PHOTO_COLLECT_TOGGLE", it.id)
                }
            }
            // Builds a "lat,lng,poiName,address" argument for the map screen. The POI name falls
            // back to the city when point is null or empty. For example, latitude 31.2, longitude
            // 121.5 and point "Park" give "31.2,121.5,Park,<address>".
            R.id.tvLocation -> {
                videoInfo?.let {
                    val lat = it.location?.latitude.toString()
                    val lng = it.location?.longitude.toString()
                    val poiName = it.location?.point.takeUnless { point -> point.isNullOrEmpty() }
                        ?: it.location?.city
                    // Navigation happens only when both coordinates are greater than zero. A zero
                    // or negative latitude or longitude makes the click do nothing.
                    if (it.location != null && it.location?.latitude!! > 0 && it.location?.longitude!! > 0) {
                        aRouterJump(
                            "/module_home/AMapActivity",
                            "JUMP_TO_AMAP",
                            "$lat,$lng,$poiName,${it.location?.address}"
                        )
                    }
                }
            }
            // Avatar, author name and time all map to AvatarClick here. The avatar also has its
            // own single-click listener in initView, which sends AvatarTap.
            R.id.img_avatar, R.id.tv_author, R.id.tv_time -> {
                videoInfo?.let {
                    if (it.type != "直播") {
                        callback.invoke(absoluteAdapterPosition, it, VideoItemAction.AvatarClick)
                    }
                }
            }
            // Hides the mute icon immediately and leaves the actual unmuting to the list through
            // the Mute action. This branch sends no analytics event and does not check the post
            // type.
            R.id.sound_im -> {
                binding.soundIm.visibility = View.GONE
                videoInfo?.let { callback.invoke(absoluteAdapterPosition, it, VideoItemAction.Mute) }
            }
        }
        // Runs after every branch, including ids that match none of them.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The binding must exist before initView, because initView wires listeners on its views.
     * pictureRenderer is lazy and is not created here.
     */
    init {
        binding = ItemPictureTextPlayerBinding.bind(itemView)
        initView()
    }

    /**
     * Has two modes. When isUpdateCount is set, only counters and the reedit label are refreshed
     * and the method returns early, leaving the banner, caption and cover untouched. Otherwise it
     * performs a full bind.
     */
    fun onBind(videoInfo: VideoDetailsBean) {
        LogUtils.d("PictureTextVH onBind: postId=${videoInfo.postId}")
        this.videoInfo = videoInfo

        // The delete button appears only when the post creator's userId equals the logged-in
        // user's id. The listener captures this call's bean.
        if (videoInfo.creator?.userId == SpManager.userId()) {
            binding.imgDelete.visible()
            binding.imgDelete.singleClickListener {
                callback.invoke(absoluteAdapterPosition, videoInfo, VideoItemAction.PictureDelete)
            }
        } else {
            binding.imgDelete.gone()
        }

        // The flag is cleared before refreshing, so the next bind is a full one unless something
        // sets the flag again.
        if (videoInfo.isUpdateCount) {
            videoInfo.isUpdateCount = false
            // 只更新交互状态
            setLikeNumber()
            setCommentNumber()
            setCollectNumber()
            setForwardNumber()
            setQuestionNumber()
            setReeditAvatar()
            return
        }

        // The renderer receives the list's current clear-screen state, so a holder bound while the
        // screen is cleared renders in that state.
        pictureRenderer.render(binding, videoInfo, videoListView.isClearScreen)

        showExpandTexView(videoInfo)

        setLikeNumber()
        setCommentNumber()
        setCollectNumber()
        setForwardNumber()
        setQuestionNumber()

        // The adapter captures absoluteAdapterPosition at construction time. A later rebind of an
        // equal bean at another position keeps the old value inside the adapter.
        if (mPreVideoInfo != videoInfo) {
            adapter = PictureTextBannerAdapter(
                videoInfo.images?.toMutableList() ?: mutableListOf<ImageX>(),
                videoListView,
                callback,
                videoInfo,
                absoluteAdapterPosition,
                object : PictureScaleCallBack {
                    // Toggles the screen state. It calls the list's clearScreen when the screen is
                    // not cleared and showScreen when it is, both with this holder's current
                    // position.
                    override fun clearScreen() {
                        if (!videoListView.isClearScreen) {
                            videoListView.clearScreen(absoluteAdapterPosition)
                        } else {
                            videoListView.showScreen(absoluteAdapterPosition)
                        }
                    }
                }
            )
            binding.banner.setAdapter(adapter).setIntercept(true)

        }
        // A single image hides the index. A null image list also lands in the else branch, and
        // setBannerIndicator(1, 1) then returns an empty string.
        if (videoInfo.images?.size == 1) {
            binding.bannerIndex.gone()
        } else {
            binding.bannerIndex.visible()
            binding.bannerIndex.text = setBannerIndicator(1, videoInfo.images?.size ?: 1)
        }


        // The indicator and page listener are added on every full bind, not only when the adapter
        // changes.
        binding.banner.setIndicator(CircleIndicator(binding.banner.context))
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Converts the zero-based page to one-based. Selecting page index 2 of 5 shows "3/5".
            override fun onPageSelected(position: Int) {
                binding.bannerIndex.text = setBannerIndicator(position + 1, videoInfo.images?.size ?: 1)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // 取消自动循环
        binding.banner.isAutoLoop(false)
        // touch slop 取系统默认值的 1/4
        binding.banner.setTouchSlop(ViewConfiguration.get(binding.banner.context).scaledTouchSlop / 4)


        setReeditAvatar()

        // The display name comes from UserRemarkManager, given the creator's id and nickname, and
        // is prefixed with "@".
        binding.tvAuthor.text = "@${UserRemarkManager.getDisplayName(videoInfo.creator?.userId, videoInfo.creator?.nickname)}"

        // The time text and its dot separator are hidden together when publishTime is null or
        // empty.
        binding.tvTime.visibility = if (videoInfo.publishTime.isNullOrEmpty()) {
            binding.vDot.gone()
            View.GONE
        } else {
            binding.vDot.visible()
            binding.tvTime.text = videoInfo.publishTime
            View.VISIBLE
        }

        val leftActionBinding = binding.leftAction
        Glide.with(leftActionBinding.imgAvatar.context)
            .load(videoInfo.creator?.avatar)
            .into(leftActionBinding.imgAvatar)
        // INVISIBLE rather than GONE keeps the living animation's space in the avatar layout.
        leftActionBinding.lottieLiving.visibility =
            if (videoInfo.creator?.isLiving == true) View.VISIBLE else View.INVISIBLE
        // 关注状态
        if (videoInfo.creator?.isSelf == true) {
            // Follow views by state: own post hides all three. Not followed shows the follow
            // button. Mutual follow shows the followed icon with the mutual artwork.
            // I_FOLLOWED-only and any other status hide all three.
            leftActionBinding.imgFollow.gone()
            leftActionBinding.imgFollowed.gone()
            leftActionBinding.followClick.gone()
        } else if (!AttentionStatusUtil.followParameter(videoInfo.extraInfo?.followStatus ?: "")) {
            leftActionBinding.imgFollow.visible()
            leftActionBinding.followClick.visible()
            leftActionBinding.imgFollowed.gone()
        } else if (AttentionStatusUtil.isMutuallyFollow(videoInfo.extraInfo?.followStatus ?: "")) { // 如果是互相关注
            leftActionBinding.imgFollow.gone()
            leftActionBinding.imgFollowed.visible()
            leftActionBinding.followClick.visible()
            // The drawable is resolved from a theme attribute, so it follows the current skin.
            leftActionBinding.imgFollowed.setImageResourceFromAttr(R.attr.skin_icon_video_follow_hu)
        } else if (videoInfo.extraInfo?.followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status) {
            // 如果只有自己关注的
            leftActionBinding.imgFollow.gone()
            leftActionBinding.imgFollowed.gone()
            leftActionBinding.followClick.gone()
        } else {
            leftActionBinding.imgFollow.gone()
            leftActionBinding.imgFollowed.gone()
            leftActionBinding.followClick.gone()
        }


        // Cover fallback order: the cover's resizeUrl, then its url, then the first image's
        // resizeUrl, then that image's url.
        var coverImage = videoInfo.coverImage?.resizeUrl.takeUnless { it.isNullOrEmpty() } ?: videoInfo.coverImage?.url
        if (coverImage.isNullOrEmpty() && !videoInfo.images.isNullOrEmpty()) {
            coverImage = videoInfo.images?.get(0)?.resizeUrl.takeUnless { it.isNullOrEmpty() }
                ?: videoInfo.images?.get(0)?.url
        }

        // For the same bean, the cover is hidden only if its tag matches the current
        // layoutPosition and the earlier load succeeded. An unset tag defaults to -1. A new bean
        // loads the cover and shows it until rendering starts.
        if (mPreVideoInfo == videoInfo) {
            if ((binding.ivCover.tag ?: -1) as Int == layoutPosition && videoInfo.isLoadSuc) {
                binding.ivCover.gone()
            }
        } else {
            Glide.with(binding.ivCover.context).load(coverImage).into(binding.ivCover)
            binding.ivCover.visible()
        }
        // Stores the position after every full bind, for the comparison above on the next bind.
        binding.ivCover.tag = layoutPosition

        // For posts whose type is not "直播", the mute icon mirrors VideoPlayerManager's global mute
        // flag.
        if (videoInfo.type != "直播") {
            if (VideoPlayerManager.isMute) {
                binding.soundIm.visible()
            } else {
                binding.soundIm.gone()
            }
        }

        // Assigned last, so every comparison earlier in this call saw the previous bean.
        mPreVideoInfo = videoInfo
    }

    /**
     * The layout is hidden first and stays GONE here; only its label is set. The label depends on
     * isVideoType: video-create text or image-edit text.
     */
    private fun setReeditAvatar() {
        binding.layoutNewIdea.visibility = View.GONE
        val videoInfo = videoInfo ?: return
        binding.layoutNewIdea.setIdeaType(if (videoInfo.isVideoType()) StringUtils.getString(R.string.txt_video_create) else StringUtils.getString(R.string.txt_image_edit))
    }

    override fun startExpandAnim() {
        binding.layoutNewIdea.startExpandAnim()
    }

    override fun resetNewIdea() {
        binding.layoutNewIdea.forceResetNoAnim()
    }

    /**
     * Delegates directly to the render view created in initView.
     */
    override fun seekTo(progress: Long) {
        aliPlayer.seekTo(progress)
    }

    /**
     * The selected state follows likeIf. A non-zero count is formatted by AppUtils.formatNumber,
     * while a zero or null count shows the "点赞" label instead of a number.
     */
    private fun setLikeNumber() {
        binding.leftAction.imgLike.isSelected = videoInfo?.likeIf == true
        binding.leftAction.tvLikeNumber.visible()
        if (videoInfo?.counter?.likes != null && videoInfo?.counter != null && videoInfo?.counter?.likes != 0) {
            val likeSum = AppUtils.formatNumber(videoInfo?.counter?.likes!!)
            binding.leftAction.tvLikeNumber.text = likeSum
        } else {
            binding.leftAction.tvLikeNumber.text = "点赞"
        }
    }

    /**
     * Same rule as the like counter: a zero or null comment count shows the "评论" label.
     */
    private fun setCommentNumber() {
        binding.leftAction.tvCommentNumber.visible()
        if (videoInfo?.counter?.comments != null && videoInfo?.counter != null && videoInfo?.counter?.comments != 0) {
            val commentSum = AppUtils.formatNumber(videoInfo?.counter?.comments!!)
            binding.leftAction.tvCommentNumber.text = commentSum
        } else {
            binding.leftAction.tvCommentNumber.text = "评论"
        }

    }

    /**
     * The selected state follows favoriteIf. A zero or null favorites count shows the "收藏" label.
     */
    private fun setCollectNumber() {
        binding.leftAction.ivCollect.isSelected = videoInfo?.favoriteIf == true
        binding.leftAction.tvCollectNum.visible()
        if (videoInfo?.counter?.favorites != null && videoInfo?.counter != null && videoInfo?.counter?.favorites != 0) {
            val collectSum = AppUtils.formatNumber(videoInfo?.counter?.favorites!!)
            binding.leftAction.tvCollectNum.text = collectSum
        } else {
            binding.leftAction.tvCollectNum.text = "收藏"
        }
    }

    private fun setForwardNumber() {
        // A null counter or forwardsShow is treated as 0L, which shows the "转发" label.
        val shareCount = videoInfo?.counter?.forwardsShow ?: 0L
        binding.leftAction.tvShare.text = if (shareCount == 0L) "转发" else AppUtils.formatNumberLong(shareCount)

    }

    private fun setQuestionNumber() {

    }

    /**
     * The caption is shown only when the screen is not cleared. isComment is true when the top
     * content bean's type is 1 or 3.
     */
    private fun showExpandTexView(videoInfo: VideoDetailsBean) {
        if (!videoListView.isClearScreen) {
            binding.tvVideoTitle.visible()
            val isComment = arrayListOf(3, 1).contains(videoInfo.postTopContentBean?.type)
            showContent(videoInfo, isComment)
        } else {
            binding.tvVideoTitle.gone()
        }
    }

    /**
     * Prefers the top content bean's text. If that is null or empty, the post's own content is
     * used and the hot-comment flag is dropped, so clicks then send ContentExpand.
     */
    private fun showContent(videoInfo: VideoDetailsBean, isComment: Boolean) {
        // Logs the top content bean as JSON at error level on every caption render.
        Log.e("tag", GsonUtils.get().toJson(videoInfo.postTopContentBean))
        var content = videoInfo.postTopContentBean?.getNoLineContent()
        var isHotComment = isComment
        if (content.isNullOrEmpty()) {
            content = videoInfo.getNoLineContent()
            isHotComment = false
        }
        if (content!!.isNotEmpty()) {
            binding.tvVideoTitle.setContent(
                content,
                videoInfo.postTopContentBean,
                isHotComment,
                object : VideoExpandLayout.OnExpandStateChangeListener {
                    // The layout is collapsed right away, and the expand request goes to the list
                    // instead of expanding inline. Teen mode suppresses the callback.
                    override fun onExpand() {
                        binding.tvVideoTitle.collapse()
                        if (!SpManager.isTeen()) {
                            callback.invoke(
                                absoluteAdapterPosition,
                                videoInfo,
                                if (isHotComment) VideoItemAction.HotCommentExpand else VideoItemAction.ContentExpand
                            )
                        }
                    }

                    override fun onCollapse() {
                    }

                    override fun onLabelClick(label: String) {
                    }

                    // Uses the same action choice and teen-mode check as onExpand.
                    override fun onContentClick() {
                        if (!SpManager.isTeen()) {
                            callback.invoke(
                                absoluteAdapterPosition,
                                videoInfo,
                                if (isHotComment) VideoItemAction.HotCommentExpand else VideoItemAction.ContentExpand
                            )
                        }
                    }

                })
            // Sets an empty single-click listener. collapse() resets a recycled holder's expanded
            // state.
            binding.tvVideoTitle.singleClickListener { }
            binding.tvVideoTitle.collapse()
        } else {
            binding.tvVideoTitle.gone()
        }
    }

    /**
     * Created in initView during init, so it is available to every method after construction.
     */
    lateinit var aliPlayer: PictureRenderView

    /**
     * Called once from init. It wires all view listeners and the render view's callbacks.
     */
    private fun initView() {
        topDistance = binding.root.context.dp2px(150f)
        aliPlayer = PictureRenderView(itemView.context)

        binding.ivPlay.visibility = View.GONE

        // Progress is a percentage. The duration in ms is read from the seek bar's tag, which
        // onRenderingStart sets, and is 0 when unset. Example: progress 25 with duration 60000
        // gives currentTime 15000.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val duration = binding.seekbar.tag?.toString()?.toLong() ?: 0L
                val currentTime = seekBar.progress * duration / 100
                // A non-zero progress set by code, not by the user, hides the play icon and ends
                // with ivPause unselected.
                if (!fromUser && progress != 0) {
                    if (binding.ivPlay.visibility == View.VISIBLE) {
                        binding.ivPlay.gone()
                        binding.ivPause.isSelected = true
                    }
                    binding.ivPause.isSelected = false
                }
                binding.tvTotalStart.text = DateUtils.timeParse(currentTime)
                binding.tvTotalDuration.text = DateUtils.timeParse(duration)
                binding.tvCurrentPosition.text =
                    "${binding.tvTotalStart.text}/${binding.tvTotalDuration.text}"
                // The first progress update hides the cover for posts whose type is not "直播".
                if (videoInfo?.type != "直播") {
                    if (binding.ivCover.visibility == View.VISIBLE) binding.ivCover.invisible()
                }
            }

            // The time label is visible only while the user drags.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                binding.tvCurrentPosition.visible()
            }

            // Converts the percentage back to ms and asks the list to seek. videoListView must
            // implement OnSeekChangedListener, or the cast throws.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val duration = binding.seekbar.tag?.toString()?.toLong() ?: 0L
                (videoListView as OnSeekChangedListener).onSeek(absoluteAdapterPosition, seekBar.progress * duration / 100)
                binding.ivPause.isSelected = true
                binding.tvCurrentPosition.gone()
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })

        binding.ivPause.setOnClickListener(clickListener)
        binding.soundIm.setOnClickListener(clickListener)
        binding.leftAction.imgLike.setOnClickListener(clickListener)
        binding.leftAction.ivCollect.setOnClickListener(clickListener)
        binding.tvLocation.setOnClickListener(clickListener)
        binding.leftAction.imgShare.setOnClickListener(clickListener)
        binding.leftAction.followClick.setOnClickListener(clickListener)
        binding.leftAction.imgComment.setOnClickListener(clickListener)
        binding.rlFail.setOnClickListener(clickListener)
        binding.tvAuthor.setOnClickListener(clickListener)
        // The avatar has its own single-click listener that sends AvatarTap.
        binding.leftAction.imgAvatar.setOnSingleClickListener {
            videoInfo?.let { bean ->
                if (this.videoInfo!!.type != "直播") {
                    callback(absoluteAdapterPosition, bean, VideoItemAction.AvatarTap)
                }
            }
        }
        // The new-idea layout sends EditVideo, skipped for posts whose type is "直播".
        binding.layoutNewIdea.setOnSingleClickListener {
            videoInfo?.let { bean ->
                if (this.videoInfo!!.type != "直播") {
                    callback(absoluteAdapterPosition, bean, VideoItemAction.EditVideo)
                }
            }
        }

        // Only onError, onInfo and onRenderingStart act. The remaining callbacks are empty, or
        // pass through to the default.
        aliPlayer.setOnPlayerListener(object : PlayerListener {
            override fun onPrepared(position: Int) {

            }

            override fun onVideoSizeChanged(width: Int, height: Int) {

            }

            override fun onCompletion(position: Int, videoBean: VideoDetailsBean) {

            }

            override fun onPlayStateChanged(position: Int, isPaused: Boolean) {

            }

            override fun onVideoPosition(
                position: Long,
                duration: Long,
                bean: VideoDetailsBean
            ) {
                super.onVideoPosition(position, duration, bean)
            }

            // The postId check ignores events for another post after recycling. Marking isLoadSuc
            // false keeps onBind from hiding the cover on a later rebind.
            override fun onError(videoBean: VideoDetailsBean) {
                LogUtils.e("PictureTextPlayer onError: postId=${videoBean.postId}")
                if (videoBean.postId == videoInfo?.postId) {
                    videoInfo?.isLoadSuc = false
                    getCoverView().visible()
                }
            }

            // Every info event is relayed to the list, which must implement PlayerListener. For
            // CurrentPosition, progress is 100 * position / duration: 30000 of 120000 gives 25. It
            // is 0 while the duration tag is unset.
            override fun onInfo(position: Int, infoBean: InfoBean) {
                (videoListView as PlayerListener).onInfo(absoluteAdapterPosition, infoBean)
                if (infoBean.code == InfoCode.CurrentPosition) {
                    if (videoInfo!!.type != "直播") {
                        val currentPosition = infoBean.extraValue
                        val totalDuration = binding.seekbar.tag
                        val progress =
                            if (totalDuration == null) 0 else (100 * currentPosition / binding.seekbar.tag.toString()
                                .toLong()).toInt()
                        binding.seekbar.progress = progress
                        if (currentPosition > 0) {
                            (videoListView as PlayerListener).onVideoPosition(
                                currentPosition,
                                totalDuration?.toString()?.toLong() ?: 0L,
                                videoInfo!!
                            )
                        }
                    }
                }
            }

            // Relays the event first. For the bound post, it then stores the duration in the seek
            // bar's tag for the progress math and hides the cover.
            override fun onRenderingStart(
                position: Int,
                duration: Long,
                videoBean: VideoDetailsBean
            ) {
                (videoListView as PlayerListener).onRenderingStart(position, duration, videoBean)
                LogUtils.d("PictureTextPlayer onRenderingStart: videoBean.postId=${videoBean.postId}, videoInfo.postId=${videoInfo?.postId}")
                if (videoBean.postId == videoInfo?.postId) {
                    binding.seekbar.tag = duration
                    getCoverView().gone()
                }
            }

        })
    }

    /**
     * Built on first use in onBind. Its lambdas read the position and call showScreen when
     * invoked, not when the renderer is created.
     */
    private val pictureRenderer: PictureItemRenderer by lazy {
        PictureItemRenderer(
            fromType,
            itemView,
            { absoluteAdapterPosition },
            { showScreen() },
        )
    }

    /**
     * Returns true when it cleared the overlay, and false when the screen was already cleared and
     * it restored it through showScreen instead. The seek row's bottom margin is 30 dp when
     * fromType is 2, otherwise 27 dp. The banner's current view holder must be a BannerViewHolder.
     */
    fun clearScreen(): Boolean {
        if (!videoListView.isClearScreen) {
            videoInfo?.isClearScreen = true
            binding.leftAction.clAvatar.gone()
            binding.leftAction.llLeftAction.gone()
            binding.tvLocation.gone()
            binding.clBottom.gone()
            binding.llDanmu.gone()
            binding.layoutNewIdea.gone()
            val layoutParams = binding.llSeek.layoutParams as ConstraintLayout.LayoutParams
            if (this.fromType == 2) {
                layoutParams.bottomMargin = binding.llSeek.context.dp2px(30f)
            } else {
                layoutParams.bottomMargin = binding.root.context.dp2px(27f)
            }
            binding.llSeek.layoutParams = layoutParams
            binding.llSeek.invisible()
            videoListView.isClearScreen = true
            (binding.banner.adapter?.viewHolder as PictureTextBannerAdapter.BannerViewHolder).gestureLayer.setScreenStatus(
                true
            )
            toast("已清屏")
            return true
        } else {
            showScreen()
            return false
        }
    }

    /**
     * Restores the avatar, actions, bottom bar and danmu row, but not tvLocation or layoutNewIdea.
     * The non-2 margin here is 13 dp. It needs a bound bean, because it re-renders the caption
     * through showExpandTexView.
     */
    fun showScreen() {
        videoInfo?.isClearScreen = false

        binding.leftAction.clAvatar.visible()
        binding.leftAction.llLeftAction.visible()
        binding.clBottom.visible()
        binding.llDanmu.visible()

        val layoutParams = binding.llSeek.layoutParams as ConstraintLayout.LayoutParams
        if (this.fromType == 2) {
            layoutParams.bottomMargin = binding.llSeek.context.dp2px(30f)
        } else {
            layoutParams.bottomMargin = binding.root.context.dp2px(13f)
        }
        binding.llSeek.layoutParams = layoutParams
        binding.llSeek.invisible()
        videoListView.isClearScreen = false
        (binding.banner.adapter?.viewHolder as? PictureTextBannerAdapter.BannerViewHolder)?.gestureLayer?.setScreenStatus(
            false
        )
        showExpandTexView(videoInfo!!)
    }

    /**
     * Reapplies the cleared layout when the list is already in clear-screen mode, without a toast.
     * It does nothing when the screen is not cleared.
     */
    fun screen() {
        if (videoListView.isClearScreen) {
            videoInfo?.isClearScreen = true

            binding.leftAction.clAvatar.gone()
            binding.leftAction.llLeftAction.gone()
            binding.tvLocation.gone()
            binding.clBottom.gone()
            binding.llDanmu.gone()
            binding.layoutNewIdea.gone()
            val layoutParams = binding.llSeek.layoutParams as ConstraintLayout.LayoutParams
            if (this.fromType == 2) {
                layoutParams.bottomMargin = binding.llSeek.context.dp2px(30f)
            } else {
                layoutParams.bottomMargin = binding.root.context.dp2px(27f)
            }
            binding.llSeek.layoutParams = layoutParams
            binding.llSeek.invisible()
            videoListView.isClearScreen = true
            binding.banner.adapter?.viewHolder?.let {
                (it as PictureTextBannerAdapter.BannerViewHolder).gestureLayer.setScreenStatus(true)
            }
        }
    }

    /**
     * Acts only when userId matches the bound creator. I_FOLLOWED shows the followed icon,
     * MUTUALLY_FOLLOWED shows the mutual icon, and any other status restores the follow button.
     */
    fun updateFollowStatus(followStatus: String, userId: Int) {
        if ((followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status // 如果被关注
            || followStatus == ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status)
            && videoInfo?.creator?.userId == userId
        ) {
            binding.leftAction.imgFollow.gone()
            binding.leftAction.imgFollowed.visible()
            binding.leftAction.followClick.visible()
            binding.leftAction.imgFollowed.setImageResourceFromAttr(
                if (followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status)
                    R.attr.skin_icon_video_followed
                else
                    R.attr.skin_icon_video_follow_hu
            )
        } else {
            if (videoInfo?.creator?.userId == userId) {
                binding.leftAction.imgFollow.visible()
                binding.leftAction.imgFollowed.gone()
                binding.leftAction.followClick.visible()
            }
        }
    }

    /**
     * 缩小视频区域
     */
    fun scaleVideoSmall(dialogType: String) {
        // INVISIBLE keeps the layout stable while the container shrinks from 1 to the dialog
        // scale. Top padding equal to the status bar height keeps the content below it.
        binding.leftAction.llLeftAction.invisible()
        binding.leftAction.clAvatar.invisible()
        binding.tvLocation.invisible()
        binding.clBottom.invisible()
        binding.flVideoContainer.setBackgroundColor(color(R.color.color_37261B))
        scaleAnim(
            SCALE_VIDEO_RESET,
            if (dialogType == "comment") SCALE_VIDEO_COMMENT else SCALE_VIDEO_QUESTION
        )
        binding.flVideoContainer.setPadding(0, getStatusBarHeight(), 0, 0)
    }

    /**
     * Runs for 200 ms. Starting from 1 sets pivotY to 0, so the shrink anchors at the top edge.
     * Reaching endValue clears the container tag, which tells updateVideoScaleCancel that no drag
     * value is pending.
     */
    private fun scaleAnim(startValue: Float, endValue: Float) {
        var objectAnim: ValueAnimator? = ValueAnimator.ofFloat(startValue, endValue)
        objectAnim?.setDuration(200)?.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            binding.flVideoContainer.scaleX = animatedValue
            binding.flVideoContainer.scaleY = animatedValue
            if (startValue == SCALE_VIDEO_RESET) {
                binding.flVideoContainer.pivotY = 0f
            }
            if (animatedValue == endValue) {
                objectAnim?.removeAllListeners()
                objectAnim?.removeAllUpdateListeners()
                objectAnim = null
                binding.flVideoContainer.tag = null
            }
        }
        objectAnim?.start()
    }

    /**
     * 恢复视频缩放
     */
    fun scaleVideoReset(dialogType: String, dismissType: Int) {
        // The overlay comes back only when the screen is not cleared. The container animates back
        // only if it is currently scaled below 1.
        if (!videoListView.isClearScreen) {
            binding.leftAction.clAvatar.visible()
            binding.leftAction.llLeftAction.visible()
            binding.clBottom.visible()
        }

        binding.flVideoContainer.setBackgroundColor(color(R.color.black))
        if (binding.flVideoContainer.scaleX < SCALE_VIDEO_RESET) {
            scaleAnim(
                if (dialogType == "comment") { SCALE_VIDEO_COMMENT } else { SCALE_VIDEO_QUESTION },
                SCALE_VIDEO_RESET
            )
            binding.flVideoContainer.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 更新视频缩放
     */
    fun updateVideoScale(start: Float, current: Float, max: Float, dialogType: String) {
        // Maps the finger position linearly from start..max onto bottom scale..1. With start 0,
        // max 1000, current 500 and "comment": 500 * 0.62 / 1000 + 0.38 = 0.69. The result is
        // clamped to that range and stored in the tag.
        val scaleBottom = if (dialogType == "comment") SCALE_VIDEO_COMMENT else SCALE_VIDEO_QUESTION
        var scaleOffset =
            (current - start) * (SCALE_VIDEO_RESET - scaleBottom) / (max - start) + scaleBottom
        scaleOffset = scaleOffset.coerceAtMost(SCALE_VIDEO_RESET)
        scaleOffset = scaleOffset.coerceAtLeast(scaleBottom)
        scaleAnim(scaleOffset)
        binding.flVideoContainer.tag = scaleOffset
        binding.flVideoContainer.setPadding(
            0,
            if (scaleOffset < SCALE_VIDEO_RESET) getStatusBarHeight() else 0,
            0,
            0
        )
    }

    /**
     * 取消更新视频缩放
     */
    fun updateVideoScaleCancel(dialogType: String) {
        // With no pending drag value in the tag, it snaps straight to the dialog scale. Otherwise
        // it animates from the last dragged value down to it.
        val scaleVideoTransition =
            if (dialogType == "comment") SCALE_VIDEO_COMMENT else SCALE_VIDEO_QUESTION
        if (binding.flVideoContainer.tag == null) {
            binding.flVideoContainer.scaleX = scaleVideoTransition
            binding.flVideoContainer.scaleY = scaleVideoTransition
            binding.flVideoContainer.pivotY = 0f
        } else {
            L.i("updateVideoScaleCancel:" + binding.flVideoContainer.tag as Float)
            scaleAnim(binding.flVideoContainer.tag as Float, scaleVideoTransition)
        }
    }

    /**
     * 跟随手指缩放视频
     */
    private fun scaleAnim(scaleValue: Float) {
        // Applies the value immediately, with no animation, anchored at the top edge.
        binding.flVideoContainer.scaleX = scaleValue
        binding.flVideoContainer.scaleY = scaleValue
        binding.flVideoContainer.pivotY = 0f
    }

    fun getSoundIm(): ImageView {
        return binding.soundIm
    }

    fun getVideoContainer(): FrameLayout {
        return binding.flVideoContainer
    }

    /**
     * Returns null when nothing is bound. A bound bean must have a non-null postId. Every other
     * field is fixed to the image-flow exposure type.
     */
    override fun getRealExpose(): FeedRealExposeBean? {
        return if (videoInfo != null) FeedRealExposeBean(
            videoInfo!!.postId!!,
            SpManager.userId(),
            FeedRealExposeBean.ExposeTypeEnum.ImageFlow.type,
            "",
            "",
            0,
            FeedRealExposeBean.ExposeTypeEnum.ImageFlow.title,
            FeedRealExposeBean.ExposeTypeEnum.ImageFlow.url,
            "ssm_app_image_playtime"
        ) else null
    }

    /**
     * In both branches the seek row ends up invisible. ivPause's selected state mirrors whether
     * the play icon is shown.
     */
    override fun showPlayIcon(isShown: Boolean) {
        if (mEnablePlayIcon) {
            binding.ivPlay.visibility = if (isShown) View.VISIBLE else View.GONE
            binding.llSeek.visibility = View.INVISIBLE
            binding.ivPause.isSelected = binding.ivPlay.visibility == View.VISIBLE
        } else {
            binding.llSeek.invisible()
            binding.ivPause.isSelected = false
            binding.ivPlay.gone()
        }
        if (videoListView.isClearScreen) binding.llSeek.invisible()
    }

    fun getCoverView(): ImageView {
        return binding.ivCover
    }

    /**
     * Returns an empty string when there is one page. OR-ing with -0x1000000 forces full alpha, so
     * a theme color 0x00RRGGBB becomes 0xFFRRGGBB.
     */
    fun setBannerIndicator(showText: Int, allText: Int): SpannableString {
        if (allText == 1) {
            return SpannableString("")
        }
        val string = "$showText/$allText"
        val spannableString = SpannableString(string)

        val highlightColor = ThemeKtx.getThemeColor(getVideoContainer().context, R.attr.skin_text_indicator_count_highlight) or -0x1000000

        val foregroundColorSpan = ForegroundColorSpan(highlightColor)
        // The whole current page number is coloured: "3/5" highlights "3", and "12/15"
        // highlights "12".
        spannableString.setSpan(
            foregroundColorSpan,
            0,
            showText.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Toggles auto-looping. It returns true when looping was on and has now been stopped, and
     * false when looping has just been started.
     */
    fun updateLoopPlay(): Boolean {
        return if (isLoopPlay()) {
            binding.banner.isAutoLoop(false)
            binding.banner.stop()
            true
        } else {
            binding.banner.isAutoLoop(true)
            binding.banner.start()
            false
        }
    }

    /**
     * Sets the loop flag and starts or stops the banner to match it.
     */
    fun updateLoopPlay(isLoop: Boolean) {
        binding.banner.isAutoLoop(isLoop)

        if (isLoop) binding.banner.start() else binding.banner.stop()


    }

    /**
     * Reads the banner's own auto-loop flag, which the updateLoopPlay methods change.
     */
    fun isLoopPlay(): Boolean {
        return binding.banner.isAutoLoop()
    }

    fun clear() {
    }
}
