/*
 * Binds one item of a vertically paged RecyclerView feed and turns every tap, gesture and player
 * event on it into a callback that carries the adapter position, the bound VideoDetailsBean and an
 * ACTION_ code. onBind first chooses a layout from the item's type ("直播" or not), then an overlay
 * from its feedFlowType: video, image, invite, share A or share B, with the image-based types
 * going through a Banner of BannerImgOrVideoAdapter pages. Two render views report first frames,
 * errors and positions through PlayerListener objects with the same body. boundMediaId and
 * renderedMediaId screen those reports so a recycled holder ignores events for media it no longer
 * shows, and they also decide when the cover image must be reloaded. The clear-screen flag is
 * owned by the MixedListView and applied here by hideScreen, showScreen and clearScreen, while the
 * scale and translate methods shrink the video or picture container while a dialog is open and
 * restore it afterwards.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.viewholder

import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.widget.PictureRenderView
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.adapter.BannerImgOrVideoAdapter
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.databinding.ItemBestFriendLayoutBinding
import com.aldafen.ssm.module.ugsc.view.gesture.GestureLayer
import com.aldafen.ssm.module.ugsc.view.video.AliyunRenderView
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import android.animation.ValueAnimator
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.ktx.SpannableBuilder
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.screenWidth
import com.aldafen.ssm.base.ktx.setImageResourceFromAttr
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.statusBarHeight
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.RecommendUserResBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.manage.VideoPlaybackDebugMetrics
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.common.ui.widget.PlayerListener
import com.aldafen.ssm.common.ui.widget.VideoGestureLayout
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.ugsc.view.VideoExpandLayout
import com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter.GestureVideoTouchAdapterImpl
import com.aldafen.ssm.module.ugsc.view.video.OnSeekChangedListener
import com.aldafen.ssm.module.ugsc.view.video.stableMediaId
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.vy.visvacn.sensors.index.bean.FeedRealExposeBean
import kotlin.Unit

/**
 * videoListView is later cast to OnSeekChangedListener and PlayerListener. The list passed in must
 * implement both, or those casts throw ClassCastException at the first seek or player event.
 */
class BfVideoListViewHolder(
    itemView: View,
    videoListView: MixedListView,
    fromType: Int,
    viewType: Int = 0,
    callback: (Int, VideoDetailsBean, Int) -> Unit
) : RecyclerView.ViewHolder(itemView), IBaseMediaViewHolder {

    /**
     * Copied from viewType in init. initView compares it with the VIDEO feedFlowType code, and
     * only a holder whose value matches gets a GestureLayer.
     */
    var mViewType = 0x00

    /**
     * Bound from itemView in init, so the item layout must hold every view id the binding expects,
     * or bind throws.
     */
    lateinit var binding: ItemBestFriendLayoutBinding
    /**
     * Created once per holder in initView and kept for the holder's lifetime. The seek, scale and
     * translate methods act on its texture view, and its PlayerListener feeds rendering, error and
     * info events back into this holder.
     */
    lateinit var aliPlayer: AliyunRenderView
    /**
     * A second render view, also built in initView. Its listener body matches aliPlayer's, so
     * either player updates the seekbar, cover and callbacks in the same way.
     */
    lateinit var aliMusicPlayer: PictureRenderView
    /**
     * 视象信息
     */
    var videoInfo: VideoDetailsBean? = null

    /**
     * Rebuilt on each showBannerLayout call with the current image list, bean and position, so it
     * belongs to the last image-based item bound.
     */
    private var bannerAdapter: BannerImgOrVideoAdapter? = null
    /**
     * Stays null unless the holder was created with the VIDEO view type. Every use goes through
     * ?., so holders without it skip the screen-status updates.
     */
    private var gestureLayer: GestureLayer? = null
    /**
     * Holds 150 dp converted to pixels, set once in initView.
     */
    private var topDistance = 0
    /**
     * Stable id of the media from the last onBind. The player callbacks compare the id of the bean
     * they report with this value and drop the event on a mismatch, so an event for an earlier
     * item cannot hide this item's cover or reset its state.
     */
    private var boundMediaId: String? = null
    /**
     * Id of the media whose first frame rendered in this holder. It is set in onRenderingStart and
     * cleared on a player error, in clear() and when onBind switches to a different item. onBind
     * reloads the cover whenever this value differs from the bound id.
     */
    private var renderedMediaId: String? = null
    /**
     * Computed once at construction from System.identityHashCode(this), so it stays fixed while
     * the holder lives; the value is "BF:" followed by the decimal hash.
     */
    val playerPoolKey:String = "BF:"+System.identityHashCode(this).toString()
    /**
     * Overwritten from the constructor argument in init, so the default of 1 only holds until
     * then.
     */
    private var fromType = 1
    /**
     * Records whether the banner should auto-loop. showBannerLayout reads it after building a new
     * adapter and then calls startBanner or stopBanner. startBanner, stopBanner and
     * updateLoopPlay() update it.
     */
    var isBannerStart = true

    /**
     * 动作事件
     */
    private val clickListener = View.OnClickListener {
        // One listener serves every view registered with it in initView and branches on the view
        // id. Most branches need a bound videoInfo, skip the callback for items whose type is
        // "直播", and then send a tracking event chosen by isImageTxtType or isVideoType; when
        // neither holds, no tracking event is sent. Taps on tvAuthor and tvTime reach this
        // listener, but imgAvatar has its own single-click listener.
        when (it.id) {
            R.id.iv_pause -> {
            }
            R.id.follow_click -> {
                videoInfo?.let { videoBean ->
                    if (videoBean.type != "直播") {
                        this.callback(getAbsoluteAdapterPosition(), videoBean, ACTION_VIDEO_FOLLOW)
                    }
                    if (videoBean.isImageTxtType()) {
                        SensorsAnalyticsAPI.getInstance().track("PHOTO_FOLLOW_CLICK",videoBean.postId)
                    }else if (videoBean.isVideoType()){
                        SensorsAnalyticsAPI.getInstance().track("VIDEO_FOLLOW_CLICK",videoBean.postId)
                    }
                }
            }
            R.id.img_comment -> {
                videoInfo?.let { videoBean ->
                    if (videoBean.type != "直播") {
                        this.callback(getAbsoluteAdapterPosition(), videoBean, ACTION_VIDEO_COMMENT)
                    }
                    if (videoBean.isImageTxtType()) {
                        SensorsAnalyticsAPI.getInstance().track("PHOTO_COMMENT_SUBMIT",videoBean.postId)
                    }else if (videoBean.isVideoType()){
                        SensorsAnalyticsAPI.getInstance().track("VIDEO_COMMENT_SUBMIT",videoBean.postId)
                    }
                }
            }
            // The scale animation starts before the null and type checks, so it plays even when
            // videoInfo is null or the item is "直播" and no callback follows.
            R.id.img_like -> {
                val animation =
                    AnimationUtils.loadAnimation(it.context, R.anim.video_like_scale)
                it.startAnimation(animation)
                videoInfo?.let { videoBean ->
                    if (videoBean.type != "直播") {
                        this.callback(getAbsoluteAdapterPosition(), videoBean, ACTION_VIDEO_LIKE)
                    }
                    if (videoBean.isImageTxtType()) {
                        SensorsAnalyticsAPI.getInstance().track("PHOTO_LIKE_TOGGLE", videoBean.postId)
                    }else if (videoBean.isVideoType()){
                        SensorsAnalyticsAPI.getInstance().track("VIDEO_LIKE_TOGGLE", videoBean.postId)
                    }
                }
            }
            // This tap sends ACTION_VIDEO_MODIFY. The row is only visible when onBind found
            // auditFailIf true on the viewer's own post.
            R.id.ll_fail -> {
                videoInfo?.let { videoBean ->
                    if (videoBean.type != "直播") {
                        this.callback(getAbsoluteAdapterPosition(), videoBean, ACTION_VIDEO_MODIFY)
                    }
                }
            }
            R.id.img_share -> {
                videoInfo?.let { videoBean ->
                    if (videoBean.type != "直播") {
                        this.callback(getAbsoluteAdapterPosition(), videoBean, ACTION_VIDEO_SHARE)
                    }
                    if (videoBean.isImageTxtType()) {
                        SensorsAnalyticsAPI.getInstance().track("PHOTO_SHARE_CLICK",videoBean.postId)
                    }else if (videoBean.isVideoType()){
                        SensorsAnalyticsAPI.getInstance().track("VIDEO_SHARE_CLICK",videoBean.postId)
                    }
                }
            }
            R.id.iv_collect -> {
                val animation =
                    AnimationUtils.loadAnimation(it.context, R.anim.video_like_scale)
                it.startAnimation(animation)
                videoInfo?.let { videoBean ->
                    if (videoBean.type != "直播") {
                        this.callback(
                            getAbsoluteAdapterPosition(),
                            videoBean,
                            ACTION_VIDEO_COLLECT
                        )
                    }
                    if (videoBean.isImageTxtType()) {
                        SensorsAnalyticsAPI.getInstance().track("PHOTO_COLLECT_TOGGLE",videoBean.postId)
                    }else if (videoBean.isVideoType()){
                        SensorsAnalyticsAPI.getInstance().track("VIDEO_COLLECT_TOGGLE",videoBean.postId)
                    }
                }
            }
            // Opens the map route with one comma-joined string
            // "latitude,longitude,shortName,address", for example "30.5,114.3,<point>,<address>".
            // The jump happens only when both coordinates are above zero, so zero or negative
            // coordinates open nothing.
            R.id.tvLocation -> {
                videoInfo?.let { videoBean ->
                    val latitude = "${videoBean.location?.latitude}"
                    val longitude = "${videoBean.location?.longitude}"
                    // Uses location.point when it is non-empty and falls back to location.city
                    // otherwise. A null value is written into the joined string by the template as
                    // the text "null".
                    val shortName = if(!videoBean.location?.point.isNullOrEmpty()){
                        videoBean.location?.point
                    }else{
                        videoBean.location?.city
                    }
                    if (videoBean.location != null) {
                        if (videoBean.location?.latitude!! > 0 && videoBean.location?.longitude!! > 0) {
                            val address = videoBean.location?.address
                            aRouterJump("/module_home/AMapActivity", "JUMP_TO_AMAP",latitude+","+longitude+","+shortName+","+address)
                        }
                    }
                }
            }
            // Taps on the author name and the publish time send ACTION_AVATAR_CLICK. That is a
            // different code from ACTION_VIDEO_AVATAR, which the avatar image's own listener
            // sends.
            R.id.img_avatar,
            R.id.tv_author,
            R.id.tv_time -> {
                videoInfo?.let { v ->
                    if (v.type != "直播") {
                        this.callback(getAbsoluteAdapterPosition(), v, ACTION_AVATAR_CLICK)
                    }
                }
            }
            // The sound icon hides itself at once and reports ACTION_VIDEO_MUTE for every item
            // type, "直播" included. The mute change itself is left to whoever receives the
            // callback.
            R.id.sound_im->{
                binding.soundIm.visibility =View.GONE
                videoInfo?.let { v ->
                    this.callback(getAbsoluteAdapterPosition(), v, ACTION_VIDEO_MUTE)
                }
            }
            R.id.img_danmu->{
                videoInfo?.let {
                    this.callback(getAbsoluteAdapterPosition(), it, ACTION_SHOW_DANMU_INPUT)
                }
            }
            R.id.cd_together->{
                videoInfo?.let {
                    this.callback(getAbsoluteAdapterPosition(), it, ACTION_JUMP_TOGETHER)
                }
            }
            // Chooses between the two share jump codes by feedFlowType: the SHAREA code sends
            // ACTION_JUMP_SHAREA, and any other value sends ACTION_JUMP_SHAREB.
            R.id.rl_share->{
                videoInfo?.let {
                    if (it.feedFlowType!! == VideoDetailsBean.FeedFlowType.SHAREA.code){
                        this.callback(getAbsoluteAdapterPosition(), it, ACTION_JUMP_SHAREA)
                    }else{
                        this.callback(getAbsoluteAdapterPosition(), it, ACTION_JUMP_SHAREB)
                    }
                }
            }
        }
        // Runs after every branch, including ids with no matching case, so the analytics helper
        // records each click on a registered view.
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Declared after clickListener, but the lambda reads it only when a click happens. init
     * assigns it before initView registers any listener. Gesture, banner and player listeners all
     * invoke it with an ACTION_ constant or with a raw number such as 5 or 21.
     */
    lateinit var callback: (Int, VideoDetailsBean, Int) -> Unit
    private var videoListView: MixedListView

    /**
     * Fields are assigned before initView runs, because initView reads mViewType to decide on the
     * gesture layer and its listeners capture callback and videoListView.
     */
    init {
        this.callback = callback
        this.videoListView = videoListView
        this.fromType = fromType
        mViewType = viewType
        binding = ItemBestFriendLayoutBinding.bind(itemView)
        initView()
    }

    /**
     * The banner adapter's callback passes 5, which equals ACTION_VIDEO_LIKE, and the paid-content
     * check passes 21, which equals ACTION_BUY_CHARGE, as raw numbers. Renumbering these constants
     * changes what those two paths mean to the receiver.
     */
    companion object {
        private const val SCALE_VIDEO_RESET = 1.0f // 重置
        private const val SCALE_VIDEO_COMMENT = 0.35f
        private const val SCALE_VIDEO_QUESTION = 0.59f
        const val ACTION_VIDEO_TOGETHER = 1 //进入一起
        const val ACTION_VIDEO_AVATAR = 2 // 头像
        const val ACTION_VIDEO_FOLLOW = 3 // 关注
        const val ACTION_VIDEO_COMMENT = 4 // 评论
        const val ACTION_VIDEO_LIKE = 5 // 点赞
        const val ACTION_VIDEO_MODIFY = 6 // 重新生成视频
        const val ACTION_VIDEO_SHARE = 7 // 分享
        const val ACTION_VIDEO_COLLECT = 9 // 收藏
        const val ACTION_AVATAR_CLICK = 13
        const val ACTION_VIDEO_PLAY_PAUSE = 14 // 视频播放暂停
        const val ACTION_VIDEO_NOTE = 15
        const val ACTION_VIDEO_QUESTION = 16
        const val ACTION_VIDEO_EDIT = 17
        const val ACTION_TO_LIVE = 18
        const val ACTION_CULTURE = 20
        const val ACTION_BUY_CHARGE = 21 //直播间充值
        const val ACTION_VIDEO_MUTE = 22
        const val ACTION_CLEAR_SCREEN = 30 // 视象清空文字弹幕内容
        const val ACTION_SHOW_SCREEN = 31 // 显示隐藏弹幕
        const val ACTION_SHOW_DANMU_INPUT = 32 // 显示弹幕输入框
        const val ACTION_VIDEO_RENDERING_START = 33 // 视频渲染开始
        const val ACTION_VIDEO_CONTENT_EXPAND = 34 // 视频内容展开
        const val ACTION_VIDEO_HOT_COMMENT_EXPAND = 35 // 视频热门评论展开
        const val ACTION_VIDEO_REEDIT_LIST = 36
        const val ACTION_FOLLOW_CHANGE = 37
        const val ACTION_FOLLOW_FOLLOW = 38
        const val ACTION_PICTURE_DELETE = 39 // 图片删除
        const val ACTION_JUMP_TOGETHER = 40 // 跳转一起
        const val ACTION_JUMP_SHAREA = 41
        const val ACTION_JUMP_SHAREB = 42
        const val ACTION_PICTURE_EDIT = 43 // 图片编辑
        const val ACTION_PICTURE_QUESTION = 44 // 提问
        const val ACTION_VIDEO_FUNCTION = 46
        const val ACTION_ITEM_SELECT = -2 // item 选中

        /**
         * Lives in the companion object, so one value is shared by every holder instance.
         * showPlayIcon reads it to choose between its two branches.
         */
        private var mEnablePlayIcon: Boolean = true
    }

    /**
     * Rebinds the holder to an item. It first compares the item's stable media id with the
     * previous one and cancels any cover fade. It then fills either the "直播" layout or the post
     * layout, then the feedFlowType overlay (invite card, share card or banner), and last it
     * reapplies clear-screen mode. Because holders are recycled, many views are hidden up front
     * and shown again only by the branch that needs them.
     */
    fun onBind(videoInfo: VideoDetailsBean) {
        val mediaId = stableMediaId(videoInfo)
        // True when the holder is bound again to the same media. Together with renderedMediaId,
        // this lets the cover stay hidden instead of reappearing over a video whose first frame
        // has already been shown.
        val isSameBoundItem = boundMediaId == mediaId
        resetCoverTransition()
        if (!isSameBoundItem) {
            // Bound to a different item: forget which media was rendered.
            renderedMediaId = null
        }
        boundMediaId = mediaId
        this.videoInfo = videoInfo ?: return
        LogUtils.e("onBind方法")
        // Items whose type is "直播" hide the left and right action columns, the idea button, the
        // seek row and the post avatar. They show ivLivingBottom, tvInterRoom and clLivingAvatar,
        // give the bottom block a 30 dp bottom margin, and load livePhotoUrl centre-cropped into
        // the cover.
        if (videoInfo.type == "直播") {
            binding.ivPlay.gone()
            binding.leftAction.llLeftAction.gone()
            binding.llRightAction.gone()
            binding.layoutNewIdea.gone()
            binding.llSeek.gone()
            binding.leftAction.clAvatar.gone()
            binding.clBottom.visible()
            binding.ivLivingBottom.visible()
            binding.tvInterRoom.visible()
            binding.clLivingAvatar.visible()
            val layoutParams = binding.clBottom.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = binding.clBottom.context.dp2px(30f)
            binding.clBottom.layoutParams = layoutParams
            if (videoInfo.title.isNullOrEmpty()) {
                binding.tvVideoTitle.gone()
            } else {
                binding.tvVideoTitle.visible()
                binding.tvVideoTitle.setContent(videoInfo.title, null, false, null)
            }
            Glide.with(binding.imgLivingAvatar.context).load(videoInfo.creator?.avatar)
                .into(binding.imgLivingAvatar)
            Glide.with(binding.ivCover.context).load(videoInfo.livePhotoUrl).centerCrop()
                .into(binding.ivCover)
            binding.ivCover.visible()
        } else {
            binding.followView.gone()
            // 设置用户信息
            if (videoInfo.recommendUser != null) {
                // A non-null recommendUser turns the item into a follow-recommendation card.
                // setFollowView fills followView and onBind returns at once, skipping the
                // counters, cover, author text, overlays and the final clear-screen step.
                videoInfo.recommendUser?.let { recommendUser ->
                    setFollowView(recommendUser)
                }
                return
            }
            // isUpdateCount marks a counts-only refresh. The flag is reset to false first, so the
            // next bind of this bean does a full rebind. Then only the counters and the idea label
            // are refreshed, and onBind returns without touching the cover or the banner.
            if (videoInfo.isUpdateCount) {
                videoInfo.isUpdateCount = false
                //刷新局部数字视图，无需刷新大图
                setLikeNumber()
                setCommentNumber()
                setCollectNumber()
                setQuestionNumber()
                setReeditAvatar()
                setForwardNumber()
                return
            }
            // Outside clear-screen mode, showScreen restores the controls; in that mode only the
            // seek row stays visible. showScreen itself calls showExpandTexView, so the call after
            // this block sets the title a second time.
            binding.tvInterRoom.gone()
            binding.clLivingAvatar.gone()
            //当前不是清屏状态
            if (!videoListView.isClearScreen()) {
                showScreen()
            } else {
                //标题、用户、特效、进度按钮隐藏,进度条显示
                binding.leftAction.clAvatar.gone()
                binding.leftAction.llLeftAction.gone()
                binding.llRightAction.gone()
                binding.imgDanmu.gone()
                binding.clBottom.gone()
                binding.layoutNewIdea.gone()
                binding.llSeek.visible()
            }
            showExpandTexView(videoInfo)
            //给视频的容器设置seekbar
            if (itemView.tag == null && layoutPosition != RecyclerView.NO_POSITION) {
                // The seekbar is stored as itemView's tag once, while the holder has a position.
                // onInfo later reads that tag back as an AppCompatSeekBar for the paid-content
                // check.
                itemView.tag = binding.seekbar
            }
            // 设置点赞数量
            setLikeNumber()
            // 设置评论数量
            setCommentNumber()
            setCollectNumber()
            setQuestionNumber()
            setForwardNumber()
            // 设置位置信息
            if (videoInfo.location?.addr.isNullOrEmpty()) {
                // Visibility depends on location.addr, while the tap handler reads latitude,
                // longitude, point, city and address instead.
                binding.tvLocation.gone()
            } else {
                binding.tvLocation.visible()
            }
            // 设置审批状态
            val creator = videoInfo.creator
            // The audit notice appears only on the viewer's own post (creator.isSelf) when
            // auditFailIf is true; every other item hides llFail.
            if (videoInfo.auditFailIf == true && creator != null && creator.isSelf) {
                binding.llFail.visible()
                val ssb = SpannableStringBuilder()
                ssb.append("该作品已违规，详细参考")
                ssb.append("审核规则")
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = itemView.context.getColor(R.color.color_00FFC6)
                    }
                }
                // The first appended text is 11 characters long and the second is 4, so the range
                // 11 to 15 covers exactly the second piece, which updateDrawState paints in
                // color_00FFC6.
                ssb.setSpan(clickableSpan, 11, 15, 0)
                binding.tvFail.text = ssb
            } else {
                binding.llFail.gone()
            }
            setReeditAvatar()
        }
        // The start margin is 10 dp for "直播" items and 0 otherwise. It is set on every bind
        // because the same view serves both layouts.
        val layoutParams = binding.tvAuthor.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginStart =
            if (videoInfo.type == "直播") binding.tvAuthor.context.dp2px(10f) else 0
        binding.tvAuthor.layoutParams = layoutParams
        // Shows "@" followed by whatever UserRemarkManager returns for the creator's id and
        // nickname.
        binding.tvAuthor.text =
            "@${UserRemarkManager.getDisplayName(videoInfo.creator?.userId, videoInfo.creator?.nickname)}"
        binding.tvFlagAi.isVisible = videoInfo.isAiGenerated
        // The time and the dot start invisible. For non-"直播" items, a non-empty publishTime shows
        // both; an empty one keeps the time hidden and makes the dot gone. "直播" items keep both
        // invisible.
        binding.tvTime.invisible()
        binding.vDot.invisible()
        if (videoInfo.type != "直播") {
            binding.tvTime.isVisible = if (videoInfo.publishTime.isNullOrEmpty()) {
                binding.vDot.gone()
                false
            } else {
                binding.vDot.visible()
                binding.tvTime.text = videoInfo.publishTime
                true
            }
            //视频用户信息
            val leftAction = binding.leftAction
            Glide.with(leftAction.imgAvatar.context).load(videoInfo.creator?.avatar)
                .into(leftAction.imgAvatar)
            // The living animation keeps its space but stays hidden unless creator.isLiving is
            // exactly true.
            leftAction.lottieLiving.isInvisible = videoInfo.creator?.isLiving != true
            if (videoInfo.creator?.isSelf == true) {
                leftAction.imgFollow.gone()
                leftAction.imgFollowed.gone()
                leftAction.followClick.gone()
            } else {
                // The follow state comes from extraInfo.followStatus, with a null status passed as
                // "". When followParameter returns false, the follow icon and its tap target show.
                // When isMutuallyFollow is true, the followed icon shows with the mutual attr.
                // Every other status, I_FOLLOWED included, hides all three views, and so does the
                // viewer's own post.
                if (!AttentionStatusUtil.followParameter(videoInfo.extraInfo?.followStatus ?: "")) {
                    leftAction.imgFollow.visible()
                    leftAction.followClick.visible()
                    leftAction.imgFollowed.gone()
                } else {
                    if (AttentionStatusUtil.isMutuallyFollow(videoInfo.extraInfo?.followStatus ?: "")) {
                        leftAction.imgFollow.gone()
                        leftAction.imgFollowed.visible()
                        leftAction.followClick.visible()
                        leftAction.imgFollowed.setImageResourceFromAttr(R.attr.skin_icon_video_follow_hu)
                    } else {
                        if (videoInfo.extraInfo?.followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status) {
                            leftAction.imgFollow.gone()
                            leftAction.imgFollowed.gone()
                            leftAction.followClick.gone()
                        } else {
                            leftAction.imgFollow.gone()
                            leftAction.imgFollowed.gone()
                            leftAction.followClick.gone()
                        }
                    }
                }
            }
            //视频封面
            val tag = binding.ivCover.tag ?: ""
            // Prefers image.resizeUrl when it is non-empty and falls back to image.url. When both
            // are null, Glide receives a null model.
            val imageUrl = videoInfo.video?.image?.resizeUrl?.takeIf(String::isNotEmpty)
                ?: videoInfo.video?.image?.url
            //同一条目已渲染过封面时不再重新加载
            if (!isSameBoundItem || tag.toString() != mediaId || !videoInfo.isLoadSuc || renderedMediaId != mediaId) {
                // The cover is reloaded unless all four hold: the same bound item, a cover tag
                // already equal to this media id, isLoadSuc set, and a first frame already
                // rendered for this id. For example, rebinding the same playing video after
                // onRenderingStart keeps the cover gone. After onError, isLoadSuc is false and
                // renderedMediaId is null, so the cover loads again and shows.
                Glide.with(binding.ivCover.context).load(imageUrl).into(binding.ivCover)
                showCover()
            } else {
                binding.ivCover.gone()
            }
            // Tagging the cover with the media id is what lets the tag test above succeed on the
            // next bind of the same media.
            binding.ivCover.tag = mediaId
            //是否默认静音
            if (VideoPlayerManager.isMute) {
                // soundIm follows the global VideoPlayerManager.isMute flag, so the icon reflects
                // one shared mute state on every item bound.
                binding.soundIm.visible()
            } else {
                binding.soundIm.gone()
            }
            //设置弹幕初始状态
            showDanmuView(SpManager.danmuIsOpen() && !SpManager.isTeen())
        }
        // These overlay views are hidden on every bind, and only the feedFlowType branch that owns
        // one shows it again. For the VIDEO code, the showDanmuView call just below runs after the
        // earlier one and decides the danmu icon's final state.
        binding.cdTogether.gone()
        binding.rlShare.gone()
        binding.banner.gone()
        binding.tvBannerIndex.gone()
        if (videoInfo.feedFlowType != VideoDetailsBean.FeedFlowType.VIDEO.code) {
            binding.llDanmu.gone()
        } else {
            //弹幕处理,根据设置界面 默认是否开启了弹幕开关
            val danmuIsOpen = SpManager.danmuIsOpen()
            showDanmuView(danmuIsOpen)
        }
        // Invite items clip bvTogether to its background outline and turn on its blur over
        // blurTarget with radius 10, and turn off bvShare's blur. They also hide the location,
        // title and seek row.
        if (videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.INVITE.code) {
            LogUtils.e("聚一聚布局")
            binding.bvShare.setBlurEnabled(false)
            binding.bvTogether.apply {
                outlineProvider = ViewOutlineProvider.BACKGROUND
                clipToOutline = true
                setupWith(binding.blurTarget).setBlurRadius(10f).setBlurEnabled(true)
            }
            binding.tvLocation.gone()
            binding.tvVideoTitle.gone()
            binding.llSeek.invisible()
            binding.cdTogether.visible()
            binding.tvInviteTitle.text = videoInfo.title
            val builder = SpannableBuilder()
            // A full invite shows "joined/members" in color_5437261B. Otherwise the joined count
            // is drawn in color_37261B and "/members" in color_5437261B, so with 3 of 8 joined,
            // "3" and "/8" get different colours. A null count is printed as "null".
            if (videoInfo.inviteIsFull()) {
                builder.color(
                    "${videoInfo.inviteInfo?.joinedMembers}/${videoInfo.inviteInfo?.members}",
                    itemView.context.resources.getColor(R.color.color_5437261B)
                )
            } else {
                builder.color(
                    videoInfo.inviteInfo?.joinedMembers.toString(),
                    itemView.context.resources.getColor(R.color.color_37261B)
                )
                builder.color(
                    "/${videoInfo.inviteInfo?.members.toString()}",
                    itemView.context.resources.getColor(R.color.color_5437261B)
                )
            }
            binding.tvJoinCount.text = builder.build()
            binding.tvTogetherLocation.text =
                videoInfo.inviteLocation()
            binding.tvInviteDate.text = videoInfo.inviteInfo?.showInviteDayStr
            binding.tvInviteCostType.text = videoInfo.inviteInfo?.payMode
            showBannerLayout(videoInfo.feedFlowType!!, videoInfo.images!!)
        } else if (videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.SHAREA.code) {
            // Share A items use rlShare as a card filled from shareInfoTypeDesc, shareInfoTitle,
            // shareInfoBudgetaryPrice (0 when null), shareInfoDeadline and shareInfoStatusDesc.
            // They also hide the location, the comment icon and the comment count.
            LogUtils.e("共享布局A")
            binding.bvTogether.setBlurEnabled(false)
            binding.bvShare.apply {
                outlineProvider = ViewOutlineProvider.BACKGROUND
                clipToOutline = true
                setupWith(binding.blurTarget).setBlurRadius(10f).setBlurEnabled(true)
            }
            binding.tvLocation.gone()
            binding.leftAction.imgComment.gone()
            binding.leftAction.tvCommentNumber.gone()
            binding.llSeek.invisible()
            binding.tvShareTitle.visible()
            binding.rlShare.visible()
            binding.tvVideoTitle.gone()
            binding.tvShareTitle.text = videoInfo.shareA?.shareInfoTypeDesc
            binding.tvShareContent1.text = "诉求：${videoInfo.shareA?.shareInfoTitle}"
            binding.tvShareContent2.text =
                "奖励：${videoInfo.shareA?.shareInfoBudgetaryPrice ?: 0}元"
            binding.tvShareDate.text = "截止日期：${videoInfo.shareA?.shareInfoDeadline}"
            binding.tvShareStaus.text = videoInfo.shareA?.shareInfoStatusDesc
            showBannerLayout(videoInfo.feedFlowType!!, videoInfo.shareA?.images!!)
        } else if (videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.SHAREB.code) {
            // Share B fills the same card from shareB's title, needCoins, rewardRule, deadline and
            // statusDesc. Unlike share A, it leaves the location and comment views as earlier code
            // set them.
            LogUtils.e("共享布局B")
            binding.bvTogether.setBlurEnabled(false)
            binding.bvShare.apply {
                outlineProvider = ViewOutlineProvider.BACKGROUND
                clipToOutline = true
                setupWith(binding.blurTarget).setBlurRadius(10f).setBlurEnabled(true)
            }
            binding.llSeek.invisible()
            binding.tvShareTitle.visible()
            binding.rlShare.visible()
            binding.tvVideoTitle.gone()
            binding.tvShareTitle.text = "项目：${videoInfo.shareB?.title}"
            binding.tvShareContent1.text = "目标：${videoInfo.shareB?.needCoins}松果币"
            binding.tvShareContent2.text = "奖励规则：${videoInfo.shareB?.rewardRule}"
            binding.tvShareDate.text = "截止日期：${videoInfo.shareB?.deadline}"
            binding.tvShareStaus.text = videoInfo.shareB?.statusDesc
            showBannerLayout(videoInfo.feedFlowType!!, videoInfo.shareB?.images!!)
        } else if (videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.IMAGE.code) {
            // Image posts switch off both blurs and pass an empty list to the banner when images
            // is null or empty, so the banner is still built, with no pages.
            binding.bvTogether.setBlurEnabled(false)
            binding.bvShare.setBlurEnabled(false)
            LogUtils.e("图文流布局")
            binding.llSeek.invisible()
            val data = if (videoInfo.images == null || videoInfo.images!!.isEmpty()) {
                ArrayList<ImageX>()
            } else {
                videoInfo.images!!
            }
            showBannerLayout(videoInfo.feedFlowType!!, data)
        } else {
            // Any other feedFlowType, the VIDEO code included, shows no overlay and only switches
            // both blurs off.
            binding.bvTogether.setBlurEnabled(false)
            binding.bvShare.setBlurEnabled(false)
        }
        // Runs last because the branches above may have shown controls again; hideScreen hides
        // them when the list is in clear-screen mode.
        if (videoListView.isClearScreen()) {
            LogUtils.e("onbind里面处理一下清屏状态")
            hideScreen()
        }
    }

    

    /**
     * Hides the action columns, the bottom block and the danmu row, and then the card that matches
     * the feedFlowType: cdTogether for invites, rlShare for either share type, and nothing more
     * for images.
     */
    private fun initClearScreen(videoInfo: VideoDetailsBean) {
        binding.leftAction.llLeftAction.gone()
        binding.llRightAction.gone()
        binding.clBottom.gone()
        //弹幕
        binding.llDanmu.gone()
        when (videoInfo.feedFlowType) {
            VideoDetailsBean.FeedFlowType.INVITE.code -> {
                LogUtils.e("处理聚一聚的清屏状态")
                binding.cdTogether.gone()
            }
            VideoDetailsBean.FeedFlowType.IMAGE.code -> {
                LogUtils.e("处理图文的清屏状态")
            }
            VideoDetailsBean.FeedFlowType.SHAREA.code,
            VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                LogUtils.e("处理共享的清屏状态")
                binding.rlShare.gone()
            }
        }
    }

    /**
     * Replaces the cover with the banner for image-based items. A new adapter is built each time
     * with the current bean and absoluteAdapterPosition. Looping is on only when there is more
     * than one image, and the index label starts at "1/N". Afterwards, isBannerStart decides
     * whether the banner starts or stops.
     */
    private fun showBannerLayout(type: Int, images: List<ImageX>) {
        binding.ivCover.gone()
        binding.banner.visible()
        binding.tvBannerIndex.visible()

        // Code 5 equals ACTION_VIDEO_LIKE. If shareA.haveShareLiked or shareB.actionInfo.liked is
        // already true, the event is dropped here; every other code, and a like on data not yet
        // liked, is passed to callback unchanged.
        bannerAdapter = BannerImgOrVideoAdapter(
            itemView.context,
            videoListView,
            images,
            videoInfo!!,
            absoluteAdapterPosition,
            binding.banner as Banner<ImageX, BannerImgOrVideoAdapter>
        ) { i, videoDetailsBean, type ->
            if (type == 5) {
                //已经点赞过了，不再回调
                if (videoDetailsBean.shareA?.haveShareLiked == true) {
                    return@BannerImgOrVideoAdapter
                }
                if (videoDetailsBean.shareB?.actionInfo?.liked == true) {
                    return@BannerImgOrVideoAdapter
                }
            }
            callback(i, videoDetailsBean, type)
        }

        val loopStatus: Boolean
        if (images.size == 1) {
            binding.tvBannerIndex.gone()
            loopStatus = false
        } else {
            binding.tvBannerIndex.visible()
            loopStatus = true
            binding.tvBannerIndex.text = setBannerIndicator(1, images.size)
        }
        // Starts at position 1 with auto-loop and touch interception off. The adapter's loop flag
        // is true only for more than one image, and auto-loop is turned on later by startBanner or
        // resetBannerIndex.
        binding.banner.setStartPosition(1)
            .isAutoLoop(false)
            .setIntercept(false)
            .setIndicator(CircleIndicator(binding.banner.context))
            .setAdapter(bannerAdapter, loopStatus)

        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The position is taken as zero-based, so position 0 of 4 real pages shows "1/4"
                // and position 2 shows "3/4". With one real page, setBannerIndicator returns empty
                // text.
                binding.tvBannerIndex.text = setBannerIndicator(position + 1, binding.banner.realCount)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
        })

        if (isBannerStart) {
            startBanner()
        } else {
            stopBanner()
        }
    }

    /**
     * Starts auto-looping again for image-based items with more than one page, and leaves VIDEO
     * items alone. Unlike startBanner, it neither jumps back to page 1 nor updates isBannerStart.
     */
    fun resetBannerIndex() {
        videoInfo?.feedFlowType?.apply {
            if (this == VideoDetailsBean.FeedFlowType.VIDEO.code) {
                return
            }
        }

        if (binding.banner.adapter.realCount > 1) {
            binding.banner.isAutoLoop(true)
            binding.banner.start()
        }
    }

    /**
     * Jumps to page 1 without animation, turns auto-loop on, starts the banner and sets
     * isBannerStart to true. It is skipped for VIDEO items and single-page banners, which leave
     * isBannerStart unchanged.
     */
    fun startBanner() {
        videoInfo?.feedFlowType?.apply {
            if (this == VideoDetailsBean.FeedFlowType.VIDEO.code) {
                return
            }
        }

        if (binding.banner.adapter.realCount > 1) {
            isBannerStart = true
            binding.banner.setCurrentItem(1, false)
            binding.banner.isAutoLoop(true)
            binding.banner.start()
        }
    }

    /**
     * Mirror of startBanner: jumps to page 1, turns auto-loop off, stops the banner and sets
     * isBannerStart to false, but only for non-VIDEO items with more than one page.
     */
    fun stopBanner() {
        videoInfo?.feedFlowType?.apply {
            if (this == VideoDetailsBean.FeedFlowType.VIDEO.code) {
                return
            }
        }

        if (binding.banner.adapter.realCount > 1) {
            isBannerStart = false
            binding.banner.setCurrentItem(1, false)
            binding.banner.isAutoLoop(false)
            binding.banner.stop()
        }
    }

    /**
     * Builds the "current/total" label, e.g. "2/5". A total of 1 returns empty text, so
     * single-image banners show no counter.
     */
    private fun setBannerIndicator(current: Int, total: Int): SpannableString {
        if (total == 1) {
            return SpannableString("")
        }

        // ORing with 0xFF000000 sets the alpha byte to fully opaque, so a theme colour that
        // resolves with partial or zero alpha still draws as solid.
        val indicatorColor =
            ThemeKtx.getThemeColor(
                binding.root.context,
                R.attr.skin_text_indicator_count_highlight
            ) or 0xFF000000.toInt()

        // The whole current page number is coloured, e.g. "3" in "3/5" and "12" in "12/15".
        return SpannableString("$current/$total").apply {
            setSpan(
                ForegroundColorSpan(indicatorColor),
                0,
                current.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }



    /**
     * Shows followView and hands it the recommendation, plus a BfVideoListViewHolderFollowClick
     * built with this holder as its action listener.
     */
    private fun setFollowView(recommendUser: RecommendUserResBean) {
        binding.followView.visible()
        binding.followView.setActionListener(BfVideoListViewHolderFollowClick(recommendUser, this))
        binding.followView.setFollowData(recommendUser)
    }

    /**
     * Prepares the label of layoutNewIdea: R.string.txt_video_create for video-type posts and
     * R.string.txt_image_edit otherwise. The view is set to GONE at the start, and nothing in this
     * method makes it visible.
     */
    private fun setReeditAvatar() {
        binding.layoutNewIdea.visibility = View.GONE
        val videoDetail = videoInfo ?: return
        binding.layoutNewIdea.setIdeaType(
            StringUtils.getString(
                if (videoDetail.isVideoType())
                    R.string.txt_video_create
                else
                    R.string.txt_image_edit
            )
        )
        if (videoDetail.feedFlowType != VideoDetailsBean.FeedFlowType.VIDEO.code &&
            videoDetail.feedFlowType != VideoDetailsBean.FeedFlowType.IMAGE.code
        ) {
            binding.layoutNewIdea.visibility = View.GONE
        }
    }

    /**
     * This override and resetNewIdea forward their IBaseMediaViewHolder calls straight to
     * layoutNewIdea.
     */
    override fun startExpandAnim() {
        binding.layoutNewIdea.startExpandAnim()
    }

    override fun resetNewIdea() {
        binding.layoutNewIdea.forceResetNoAnim()
    }

    /**
     * Seeks only aliPlayer; aliMusicPlayer is not moved by this call.
     */
    override fun seekTo(progress: Long) {
        aliPlayer.seekTo(progress)
    }

    /**
     * Picks the like state and count by family. VIDEO, IMAGE and INVITE read likeIf and
     * counter.likes; share A reads shareA.haveShareLiked and its counter; share B reads
     * shareB.actionInfo.liked and its counter. A null or zero count shows "点赞" instead of a
     * number, so 0 gives "点赞" and 12 gives AppUtils.formatNumber(12). Other feedFlowType values
     * leave both views as they were.
     */
    private fun setLikeNumber(){
        val leftAction = binding.leftAction
        when (videoInfo?.feedFlowType){
            VideoDetailsBean.FeedFlowType.VIDEO.code,VideoDetailsBean.FeedFlowType.IMAGE.code,
            VideoDetailsBean.FeedFlowType.INVITE.code->{
                leftAction.imgLike.isSelected = videoInfo?.likeIf == true
                leftAction.tvLikeNumber.visible()
                // The let block runs only when counter is non-null and then compares likes with 0,
                // so the nested test amounts to likes == 0.
                if (videoInfo?.counter?.likes != null){
                    //只有点赞为0，单独处理
                    if (videoInfo?.counter?.let {
                            videoInfo?.counter?.likes == 0
                        } == true){
                        leftAction.tvLikeNumber.text = "点赞"
                    }else{
                        leftAction.tvLikeNumber.text = AppUtils.formatNumber(videoInfo?.counter?.likes!!)
                    }
                }else{
                    leftAction.tvLikeNumber.text = "点赞"
                }
            }
            //来自A的视频
            VideoDetailsBean.FeedFlowType.SHAREA.code ->{
                leftAction.imgLike.isSelected = videoInfo?.shareA?.haveShareLiked == true
                leftAction.tvLikeNumber.visible()
                if (videoInfo?.shareA?.counter?.likes != null){
                    if (videoInfo?.shareA?.counter?.let {
                            videoInfo?.shareA?.counter?.likes == 0
                        } == true){
                        leftAction.tvLikeNumber.text = "点赞"
                    }else{
                        leftAction.tvLikeNumber.text = AppUtils.formatNumber(videoInfo?.shareA?.counter?.likes!!)
                    }
                }else{
                    leftAction.tvLikeNumber.text = "点赞"
                }
            }
            //来自B的视频
            VideoDetailsBean.FeedFlowType.SHAREB.code ->{
                leftAction.imgLike.isSelected = videoInfo?.shareB?.actionInfo?.liked == true
                leftAction.tvLikeNumber.visible()
                if (videoInfo?.shareB?.counter?.likes != null){
                    if (videoInfo?.shareB?.counter?.let {
                            videoInfo?.shareB?.counter?.likes == 0
                        } == true){
                        leftAction.tvLikeNumber.text = "点赞"
                    }else{
                        leftAction.tvLikeNumber.text = AppUtils.formatNumber(videoInfo?.shareB?.counter?.likes!!)
                    }
                }else{
                    leftAction.tvLikeNumber.text = "点赞"
                }

            }
        }
    }

    /**
     * Uses the same three families as setLikeNumber, showing "评论" for a null or zero count. The
     * share A branch hides the count text but still fills it, and leaves imgComment alone; onBind
     * hides both views for share A items.
     */
    private fun setCommentNumber() {
        binding.apply {
            when (videoInfo?.feedFlowType) {
                VideoDetailsBean.FeedFlowType.VIDEO.code, VideoDetailsBean.FeedFlowType.IMAGE.code, VideoDetailsBean.FeedFlowType.INVITE.code -> {
                    leftAction.imgComment.visible()
                    leftAction.tvCommentNumber.visible()
                    if (videoInfo?.counter?.comments == null || videoInfo?.counter?.comments == 0) {
                        leftAction.tvCommentNumber.text = "评论"
                    } else {
                        leftAction.tvCommentNumber.text =
                            videoInfo?.counter?.comments?.let { AppUtils.formatNumber(it) }
                    }
                }

                VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                    leftAction.tvCommentNumber.gone()
                    if (videoInfo?.shareA?.counter?.comments == null || videoInfo?.shareA?.counter?.comments == 0) {
                        leftAction.tvCommentNumber.text = "评论"
                    } else {
                        leftAction.tvCommentNumber.text =
                            videoInfo?.shareA?.counter?.comments?.let { AppUtils.formatNumber(it) }
                    }
                }

                VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                    leftAction.imgComment.visible()
                    leftAction.tvCommentNumber.visible()
                    if (videoInfo?.shareB?.counter?.comments == null || videoInfo?.shareB?.counter?.comments == 0) {
                        leftAction.tvCommentNumber.text = "评论"
                    } else {
                        leftAction.tvCommentNumber.text =
                            videoInfo?.shareB?.counter?.comments?.let { AppUtils.formatNumber(it) }
                    }
                }

                else -> {

                }
            }

        }

    }

    /**
     * The collect selection comes from favoriteIf for VIDEO, IMAGE and INVITE, from
     * shareA.haveShareCollected for share A and from shareB.actionInfo.collected for share B. A
     * null or zero count shows "收藏". Other types leave the views untouched.
     */
    private fun setCollectNumber() {
        binding.apply {
            when (videoInfo?.feedFlowType) {
                VideoDetailsBean.FeedFlowType.VIDEO.code, VideoDetailsBean.FeedFlowType.IMAGE.code, VideoDetailsBean.FeedFlowType.INVITE.code -> {
                    // Same as favoriteIf == true: a null videoInfo and a flag that is not true
                    // both give false.
                    leftAction.ivCollect.isSelected =
                        !(videoInfo == null || videoInfo?.favoriteIf != true)
                    leftAction.tvCollectNum.visible()
                    if (videoInfo?.counter?.favorites == null || videoInfo?.counter?.favorites == 0) {
                        leftAction.tvCollectNum.text = "收藏"
                    } else {
                        leftAction.tvCollectNum.text =
                            videoInfo?.counter?.favorites?.let { AppUtils.formatNumber(it) }
                    }

                }

                VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                    leftAction.ivCollect.isSelected =
                        !(videoInfo?.shareA == null || videoInfo?.shareA?.haveShareCollected != true)
                    leftAction.tvCollectNum.visible()
                    if (videoInfo?.shareA?.counter?.collects == null || videoInfo?.shareA?.counter?.collects == 0) {
                        leftAction.tvCollectNum.text = "收藏"
                    } else {
                        leftAction.tvCollectNum.text =
                            videoInfo?.shareA?.counter?.collects?.let { AppUtils.formatNumber(it) }
                    }

                }

                VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                    leftAction.ivCollect.isSelected =
                        !(videoInfo?.shareB?.actionInfo?.collected != true)
                    leftAction.tvCollectNum.visible()
                    if (videoInfo?.shareB?.counter?.collects == null || videoInfo?.shareB?.counter?.collects == 0) {
                        leftAction.tvCollectNum.text = "收藏"
                    } else {
                        leftAction.tvCollectNum.text =
                            videoInfo?.shareB?.counter?.collects?.let { AppUtils.formatNumber(it) }
                    }
                }

                else -> {

                }
            }

        }

    }

    /**
     * Only VIDEO, IMAGE and INVITE take a forward count, from counter.forwardsShow with null read
     * as 0. Share A, share B and any other type use 0, so they show "转发". For example, 0 gives
     * "转发" and 1500 gives AppUtils.formatNumberLong(1500).
     */
    private fun setForwardNumber() {
        binding.apply {
            val forwardsNumber: Long = when (videoInfo?.feedFlowType) {
                VideoDetailsBean.FeedFlowType.VIDEO.code, VideoDetailsBean.FeedFlowType.IMAGE.code, VideoDetailsBean.FeedFlowType.INVITE.code -> {
                    videoInfo?.counter?.forwardsShow ?: 0
                }

                VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                    0
                }

                VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                    0
                }

                else -> {
                    0
                }
            }
            if (forwardsNumber == 0L) {
                leftAction.tvShare.text = "转发"
            } else {
                leftAction.tvShare.text = AppUtils.formatNumberLong(forwardsNumber)
            }

        }

    }

    /**
     * Only VIDEO, IMAGE and INVITE items get a title. It is hidden in clear-screen mode and
     * otherwise filled by showContent. Share and other types leave tvVideoTitle as it was, which
     * for shares is the gone state set in onBind.
     */
    private fun showExpandTexView(videoInfo: VideoDetailsBean) {
        when (videoInfo.feedFlowType) {
            VideoDetailsBean.FeedFlowType.VIDEO.code, VideoDetailsBean.FeedFlowType.IMAGE.code, VideoDetailsBean.FeedFlowType.INVITE.code -> {
                if (videoListView.isClearScreen()) {
                    binding.tvVideoTitle.gone()
                } else {
                    binding.tvVideoTitle.visible()
                    // Counts as a hot comment when postTopContentBean.type is 1 or 3. A null bean
                    // gives a null type, which is not in the list, so the flag is false.
                    showContent(
                        videoInfo,
                        isComment = videoInfo.postTopContentBean?.type in arrayListOf(3, 1)
                    )
                }
            }

            VideoDetailsBean.FeedFlowType.SHAREA.code -> {

            }

            VideoDetailsBean.FeedFlowType.SHAREB.code -> {

            }

            else -> {

            }
        }

    }

    /**
     * Prefers the getNoLineContent() text of postTopContentBean when it is non-empty. Otherwise it
     * uses the post's own getNoLineContent() text and forces the hot-comment flag off. Empty text
     * hides the title and installs no listener.
     */
    private fun showContent(videoInfo: VideoDetailsBean, isComment: Boolean) {
        var isHotComment = isComment
        val content = if (videoInfo.postTopContentBean?.getNoLineContent().isNullOrEmpty()) {
            isHotComment = false
            videoInfo.getNoLineContent().orEmpty()
        } else {
            videoInfo.postTopContentBean?.getNoLineContent().orEmpty()
        }
        if (content.isEmpty()) {
            binding.tvVideoTitle.gone()
            return
        }

        binding.tvVideoTitle.setContent(
            content,
            videoInfo.postTopContentBean,
            isHotComment,
            object : VideoExpandLayout.OnExpandStateChangeListener {
                // The text is collapsed again before the callback, so the inline view stays
                // collapsed and only the callback reports the expand. When SpManager.isTeen() is
                // true, nothing is reported.
                override fun onExpand() {
                    binding.tvVideoTitle.collapse()
                    if (SpManager.isTeen()) {
                        return
                    } else {
                        callback.invoke(
                            absoluteAdapterPosition,
                            videoInfo,
                            if (isHotComment) ACTION_VIDEO_HOT_COMMENT_EXPAND else ACTION_VIDEO_CONTENT_EXPAND
                        )

                    }

                }

                override fun onCollapse() {}
                override fun onLabelClick(label: String) {
                    if (isHotComment) {

                    } else {

                    }
                }

                // A tap on the text reports the same expand code as onExpand, chosen by
                // isHotComment, and is also skipped when SpManager.isTeen() is true.
                override fun onContentClick() {
                    if (SpManager.isTeen()) {
                        return
                    } else {
                        callback.invoke(
                            absoluteAdapterPosition,
                            videoInfo,
                            if (isHotComment) {
                                ACTION_VIDEO_HOT_COMMENT_EXPAND
                            } else {
                                ACTION_VIDEO_CONTENT_EXPAND
                            }
                        )
                    }

                }

            })
        // Collapsing after setContent makes each bind start collapsed, even if the recycled view
        // was expanded for an earlier item.
        binding.tvVideoTitle.collapse()
    }

    /**
     * Runs once, from init. It creates both render views before installing their listeners and the
     * gesture layer, because initGesture passes aliPlayer to GestureVideoTouchAdapterImpl and it
     * must already exist.
     */
    private fun initView() {
        topDistance = dp2px(binding.root.context, 150f)

        aliPlayer = AliyunRenderView(itemView.context)
        aliPlayer.resetTextureViewScale()
        binding.ivPlay.visibility = View.GONE

        aliMusicPlayer= PictureRenderView(itemView.context)

        // seekbar 的 tag 保存媒体总时长
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is treated as a percentage of the duration stored in the seekbar tag. With
            // a tag of 60000 and progress 25, the position is 15000, and both values are formatted
            // by DateUtils.timeParse. A missing tag gives a duration and position of 0. A
            // player-driven, non-zero progress hides ivPlay and leaves ivPause unselected.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val duration: Long = binding.seekbar.tag?.toString()
                    ?.toLong() ?: 0L
                val position = duration * seekBar.progress / 100
                if (!fromUser){
                    if (progress != 0){
                        if (binding.ivPlay.isVisible){
                            binding.ivPlay.gone()
                            binding.ivPause.isSelected = true
                        }
                        binding.ivPause.isSelected = false
                    }
                }
                binding.tvTotalStart.text = DateUtils.timeParse(position)
                binding.tvTotalDuration.text = DateUtils.timeParse(duration)
                binding.tvCurrentPosition.text = (binding.tvTotalStart.text).toString()+"/"+(binding.tvTotalDuration.text).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                binding.tvCurrentPosition.visible()
            }

            // When a drag ends, the same percentage maths turns progress into a position. The list
            // performs the seek through OnSeekChangedListener.onSeek with this holder's position;
            // then ivPause is selected and the position label is hidden.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val duration: Long = binding.seekbar.tag?.toString()
                    ?.toLong() ?: 0L
                val position = duration * seekBar.progress / 100
                (videoListView as OnSeekChangedListener).onSeek(absoluteAdapterPosition, position)

                binding.ivPause.isSelected = true

                binding.tvCurrentPosition.gone()
            }
        })
        // These views all share clickListener. imgAvatar and layoutNewIdea are wired separately
        // below with single-click listeners.
        binding.ivPause.setOnClickListener(clickListener)
        binding.soundIm.setOnClickListener(clickListener)
        binding.leftAction.imgLike.setOnClickListener(clickListener)
        binding.leftAction.ivCollect.setOnClickListener(clickListener)
        binding.tvLocation.setOnClickListener(clickListener)
        binding.leftAction.imgShare.setOnClickListener(clickListener)
        binding.leftAction.followClick.setOnClickListener(clickListener)
        binding.leftAction.imgComment.setOnClickListener(clickListener)
        binding.llFail.setOnClickListener(clickListener)
        binding.tvAuthor.setOnClickListener(clickListener)
        binding.tvTime.setOnClickListener(clickListener)
        binding.imgDanmu.setOnClickListener(clickListener)
        binding.cdTogether.setOnClickListener(clickListener)
        binding.rlShare.setOnClickListener(clickListener)

        binding.leftAction.imgAvatar.setOnSingleClickListener {
            videoInfo?.apply {
                // Avatar taps are ignored for "直播" items; otherwise ACTION_VIDEO_AVATAR is sent.
                if (type != "直播") {
                    callback(absoluteAdapterPosition, this, ACTION_VIDEO_AVATAR)
                }
            }

        }

        binding.layoutNewIdea.setOnSingleClickListener {
            videoInfo?.apply {
                if (type != "直播") {
                    val feedFlowType = this.feedFlowType
                    val videoFeedFlowType =
                        VideoDetailsBean.FeedFlowType.VIDEO.code
                    // ACTION_VIDEO_EDIT is sent only when feedFlowType equals the VIDEO code; a null
                    // or any other type sends ACTION_PICTURE_EDIT.
                    if (feedFlowType != null && feedFlowType == videoFeedFlowType) {
                        callback(absoluteAdapterPosition, this, ACTION_VIDEO_EDIT)
                    } else {
                        callback(absoluteAdapterPosition, this, ACTION_PICTURE_EDIT)
                    }
                }
            }

        }

        // Only onRenderingStart, onError and onInfo have bodies. The prepared, size, play-state
        // and completion events are ignored.
        aliPlayer.setOnPlayerListener(object : PlayerListener {
            override fun onPrepared(position: Int) {
            }

            override fun onRenderingStart(position: Int, duration: Long, videoBean: VideoDetailsBean) {
                // Events for a bean other than the bound one are dropped before any state changes.
                if (videoBean.stableMediaId() != boundMediaId) return
                renderedMediaId = videoBean.stableMediaId()
                (videoListView as PlayerListener).onRenderingStart(position, duration, videoBean)

                // The duration reported with the first frame becomes the seekbar tag.
                // onProgressChanged, onStopTrackingTouch, onInfo and getRealExpose all read it as
                // the total length.
                binding.seekbar.tag = duration
                if (videoInfo?.type != "直播") {
                    // The cover is hidden one animation frame later, and only for non-"直播" items;
                    // hideCoverAfterFirstFrame checks the media id again before hiding.
                    hideCoverAfterFirstFrame(videoBean.stableMediaId())
                }

            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
            }

            override fun onPlayStateChanged(position: Int, isPause: Boolean) {
            }

            // After a player error, the cover is shown again and isLoadSuc is cleared, so the next
            // onBind of this bean reloads the cover image.
            override fun onError(videoBean: VideoDetailsBean) {
                if (videoBean.stableMediaId() != boundMediaId) return
                renderedMediaId = null
                videoInfo?.isLoadSuc = false
                showCover()
            }

            override fun onCompletion(position: Int, videoBean: VideoDetailsBean) {
            }

            // Every info event goes to the list first. For "直播" items any info event hides the
            // cover, because onRenderingStart does not hide it for them.
            override fun onInfo(position: Int, infoBean: InfoBean) {
                (videoListView as PlayerListener).onInfo(absoluteAdapterPosition, infoBean)
                videoInfo!!.let {
                    if (it.type == "直播") {
                        binding.ivCover.let { imgIcon ->
                            if (imgIcon.isVisible) {
                                imgIcon.gone()
                            }
                        }
                    }
                }
                when (infoBean.code) {
                    InfoCode.CurrentPosition -> {
                        videoInfo?.let {
                            if (it.type != "直播") {
                                val extraValue: Long = infoBean.extraValue
                                val duration = binding.seekbar.tag
                                // Turns the player's position into a percentage: an extraValue of
                                // 15000 with a duration tag of 60000 gives progress 25, and with
                                // no tag the progress is 0. Positions above zero are also reported
                                // to the list, with the duration, or 0 when the duration is
                                // unknown.
                                val currentPosition: Int =
                                    if (duration == null) {
                                        0
                                    } else {
                                        (100 * extraValue / (binding.seekbar.tag.toString()
                                            .toLong())).toInt()
                                    }
                                binding.seekbar.progress = currentPosition
                                if (extraValue > 0) {
                                    (videoListView as PlayerListener).onVideoPosition(
                                        extraValue,
                                        if (duration == null) 0 else duration.toString()
                                            .toLong(),
                                        videoInfo!!
                                    )
                                }
                                // The paid-content check applies to items with cultureCreativeIf
                                // set whose culture is neither bought nor free. When the tagged
                                // seekbar's progress divided by 1000 exceeds 30, the callback
                                // receives 21, which equals ACTION_BUY_CHARGE, and both progress
                                // values are reset to 0. The position passed is the listener's own
                                // position argument, not absoluteAdapterPosition.
                                itemView.tag?.let { viewTag ->
                                    (viewTag as AppCompatSeekBar).let { seekTag ->
                                        videoInfo?.let { videoInfos ->
                                            //视频可购买
                                            if (videoInfos.cultureCreativeIf && videoInfos.culture != null
                                                && !videoInfos.culture!!.buyIf
                                            ) { //创作信息可购买
                                                //创作信息不可免费试看
                                                if (videoInfos.culture != null && !videoInfos.culture!!.freeIf && (seekTag.progress.toLong() / 1000) > 30) {
                                                    callback(
                                                        position,
                                                        videoInfo!!,
                                                        21
                                                    )
                                                    seekTag.progress = 0
                                                    binding.seekbar.progress = 0
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }


            }
        })

        // Handles events line for line like aliPlayer's listener, so a change made to one listener
        // does not reach the other.
        aliMusicPlayer.setOnPlayerListener(object : PlayerListener {
            override fun onPrepared(position: Int) {
            }

            override fun onRenderingStart(position: Int, duration: Long, videoBean: VideoDetailsBean) {
                if (videoBean.stableMediaId() != boundMediaId) return
                renderedMediaId = videoBean.stableMediaId()
                (videoListView as PlayerListener).onRenderingStart(position, duration, videoBean)

                binding.seekbar.tag = duration
                if (videoInfo?.type != "直播") {
                    hideCoverAfterFirstFrame(videoBean.stableMediaId())
                }

            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
            }

            override fun onPlayStateChanged(position: Int, isPause: Boolean) {
            }

            override fun onError(videoBean: VideoDetailsBean) {
                if (videoBean.stableMediaId() != boundMediaId) return
                renderedMediaId = null
                videoInfo?.isLoadSuc = false
                showCover()
            }

            override fun onCompletion(position: Int, videoBean: VideoDetailsBean) {
            }

            override fun onInfo(position: Int, infoBean: InfoBean) {
                (videoListView as PlayerListener).onInfo(absoluteAdapterPosition, infoBean)
                videoInfo!!.let {
                    if (it.type == "直播") {
                        binding.ivCover.let { imgIcon ->
                            if (imgIcon.isVisible) {
                                imgIcon.gone()
                            }
                        }
                    }
                }
                when (infoBean.code) {
                    InfoCode.CurrentPosition -> {
                        videoInfo?.let {
                            if (it.type != "直播") {
                                val extraValue: Long = infoBean.extraValue
                                val duration = binding.seekbar.tag
                                val currentPosition: Int =
                                    if (duration == null) {
                                        0
                                    } else {
                                        (100 * extraValue / (binding.seekbar.tag.toString()
                                            .toLong())).toInt()
                                    }
                                binding.seekbar.progress = currentPosition
                                if (extraValue > 0) {
                                    (videoListView as PlayerListener).onVideoPosition(
                                        extraValue,
                                        if (duration == null) 0 else duration.toString()
                                            .toLong(),
                                        videoInfo!!
                                    )
                                }
                                itemView.tag?.let { viewTag ->
                                    (viewTag as AppCompatSeekBar).let { seekTag ->
                                        videoInfo?.let { videoInfos ->
                                            //视频可购买
                                            if (videoInfos.cultureCreativeIf && videoInfos.culture != null
                                                && !videoInfos.culture!!.buyIf
                                            ) { //创作信息可购买
                                                //创作信息不可免费试看
                                                if (videoInfos.culture != null && !videoInfos.culture!!.freeIf && (seekTag.progress.toLong() / 1000) > 30) {
                                                    callback(
                                                        position,
                                                        videoInfo!!,
                                                        21
                                                    )
                                                    seekTag.progress = 0
                                                    binding.seekbar.progress = 0
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }


            }
        })

        // Only holders created for the VIDEO view type get a gesture layer. For all others
        // gestureLayer stays null, and the ?. calls in the screen methods do nothing.
        if (mViewType == VideoDetailsBean.FeedFlowType.VIDEO.code) {
            initGesture(binding.flVideoContainer)
        } else {
            gestureLayer = null
        }
    }

    /**
     * 此处初始化手势层
     */
    private fun initGesture(videoContainer: FrameLayout) {
        // Wraps the video container in a GestureLayer whose touch adapter drives aliPlayer. Its
        // listener turns like gestures, taps, long presses, pointer-count changes and the end of a
        // pinch into callbacks or clear-screen toggles. Every handler except the tap ignores "直播"
        // items.
        LogUtils.e("增加视频手势层")
        gestureLayer = GestureLayer(
            videoContainer, GestureVideoTouchAdapterImpl(aliPlayer)
        ).apply {
            setGestureLayoutListener(object :
                VideoGestureLayout.GestureLayoutListener {
                // Sends ACTION_VIDEO_LIKE only when the state source for the item's type shows it
                // as not yet liked: likeIf, shareA.haveShareLiked or shareB.actionInfo.liked. An
                // already liked item, or any other feedFlowType, produces no callback.
                override fun onLikeListener() {
                    if (videoInfo == null) return
                    if (videoInfo!!.type == "直播") return
                    when (videoInfo?.feedFlowType) {
                        VideoDetailsBean.FeedFlowType.VIDEO.code,
                            VideoDetailsBean.FeedFlowType.IMAGE.code,
                            VideoDetailsBean.FeedFlowType.INVITE.code -> {
                            if (videoInfo!!.likeIf != true) //不喜欢
                            {
                                callback.invoke(
                                    absoluteAdapterPosition,
                                    videoInfo!!, ACTION_VIDEO_LIKE
                                )
                            }
                        }
                        VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                            if (videoInfo!!.shareA?.haveShareLiked != true) //不喜欢
                            {
                                callback.invoke(
                                    absoluteAdapterPosition,
                                    videoInfo!!, ACTION_VIDEO_LIKE
                                )
                            }
                        }
                        VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                            val shareBLiked =
                                videoInfo!!.shareB?.actionInfo?.liked == true
                            if (!shareBLiked) {
                                callback.invoke(
                                    absoluteAdapterPosition,
                                    videoInfo!!, ACTION_VIDEO_LIKE
                                )
                            }
                        }
                    }

                }

                // Sends ACTION_TO_LIVE for "直播" items and ACTION_VIDEO_PLAY_PAUSE for all others.
                override fun onPauseListener() {
                    val videoInfo = videoInfo ?: return
                    if (videoInfo.type == "直播") {
                        callback.invoke(
                            absoluteAdapterPosition,
                            videoInfo, ACTION_TO_LIVE
                        )
                    } else {
                        callback.invoke(
                            absoluteAdapterPosition,
                            videoInfo, ACTION_VIDEO_PLAY_PAUSE
                        )
                    }
                }

                // A long press sends ACTION_VIDEO_FUNCTION only outside clear-screen mode.
                override fun onLongPressListener() {
                    if (videoInfo == null) return
                    if (videoInfo!!.type == "直播") return
                    if (videoListView.isClearScreen()) return
                    videoInfo?.let {
                        callback.invoke(
                            absoluteAdapterPosition,
                            it, ACTION_VIDEO_FUNCTION
                        )
                    }
                }

                // Passes isSingle straight to videoListView.enableScroll, so list scrolling is
                // enabled only while isSingle is true.
                override fun onPointerListener (isSingle: Boolean) {
                    if (videoInfo == null) return
                    if (videoInfo!!.type == "直播") return
                    videoListView.enableScroll(isSingle)
                }

                override fun onScaleBegin() {
                }

                // The end of a pinch toggles clear-screen mode for the whole list through
                // videoListView, passing this holder's position.
                override fun onScaleEnd() {
                    if (videoInfo == null) return
                    if (videoInfo!!.type == "直播") return
                    if (videoListView.isClearScreen()) {
                        videoListView.showScreen(absoluteAdapterPosition)
                    } else {
                        videoListView.clearScreen(absoluteAdapterPosition)
                    }
                }
            })
        }
    }

    /**
     * 清屏
     * */
    fun clearScreen(): Boolean {
        // Toggles based on the list's flag. When the screen is not cleared, it marks the bean and
        // hides the avatar, actions, bottom block, danmu row, idea button and invite card. It
        // keeps the seek row visible only for VIDEO items, sets the list flag, shows a toast and
        // returns true. When the screen is already cleared, it calls showScreen and returns false.
        if (videoListView.isClearScreen().not()) {
            videoInfo?.isClearScreen = true
            binding.leftAction.clAvatar.gone()
            binding.leftAction.llLeftAction.gone()
            binding.llRightAction.gone()
            binding.clBottom.gone()
            binding.llDanmu.gone()
            binding.layoutNewIdea.gone()
            binding.cdTogether.gone()
            if (videoInfo?.feedFlowType != null &&
                videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code) {
                binding.llSeek.visible()
            } else {
                binding.llSeek.invisible()
            }
            videoListView.setClearScreen(true)
            gestureLayer?.setScreenStatus(true)
            toast("已清屏")
            return true
        } else {
            showScreen()
            return false
        }

    }

    /**
     * Applies the same hiding as clearScreen, without the toast and without toggling; onBind calls
     * it to reapply the mode to a newly bound item.
     */
    fun hideScreen() {
        LogUtils.e("处理一下清屏状态")
        videoInfo?.isClearScreen = true
        binding.leftAction.clAvatar.gone()
        binding.leftAction.llLeftAction.gone()
        binding.llRightAction.gone()
        binding.clBottom.gone()
        binding.llDanmu.gone()
        binding.layoutNewIdea.gone()
        binding.cdTogether.gone()
        if (videoInfo?.feedFlowType != null &&
            videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code) {
            binding.llSeek.visible()
        } else {
            binding.llSeek.invisible()
        }
        videoListView.setClearScreen(true)
        gestureLayer?.setScreenStatus(true)
    }

    /**
     * Restores the controls, shows the danmu row only for VIDEO and the invite card only for
     * INVITE, hides the seek row, clears the list flag and rebuilds the title through
     * showExpandTexView.
     */
    fun showScreen() {
        videoInfo?.isClearScreen = false
        binding.leftAction.clAvatar.visible()
        binding.leftAction.llLeftAction.visible()
        binding.llRightAction.visible()
        binding.clBottom.visible()
        if (videoInfo?.feedFlowType != null &&
            videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code) {
            binding.llDanmu.visible()
        }
        if (videoInfo?.feedFlowType != null &&
            videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.INVITE.code) {
            binding.cdTogether.visible()
        }
        binding.llSeek.invisible()
        videoListView.setClearScreen(false)
        gestureLayer?.setScreenStatus(false)
        showExpandTexView(videoInfo!!)
    }


    /**
     * 改变弹幕view状态
     * 参数
     * @param isShow
     * */
    fun showDanmuView(isShow: Boolean) {
        //定时弹幕展示条件：清屏否 && 短视频
        if (isShow &&
            !videoListView.isClearScreen() &&
            videoInfo?.feedFlowType != null &&
            videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code
        ) {
            // The danmu input icon shows only when isShow is true, the list is not in clear-screen
            // mode and feedFlowType is VIDEO. Any other case hides it.
            binding.imgDanmu.visible()
        } else {
            binding.imgDanmu.gone()
        }
    }

    fun updateFollowStatus(followStatus: String, userId: Int) {
        when (followStatus) {
            // I_FOLLOWED and MUTUALLY_FOLLOWED both show the followed icon, with
            // skin_icon_video_followed or skin_icon_video_follow_hu respectively. Any other status
            // string shows the follow button again.
            ExtraInfo.FollowStatusEnum.I_FOLLOWED.status,
                ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status -> {
                binding.leftAction.imgFollow.gone()
                binding.leftAction.imgFollowed.visible()
                binding.leftAction.followClick.visible()
                binding.leftAction.imgFollowed.setImageResourceFromAttr(
                    if (followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status)
                        R.attr.skin_icon_video_followed
                    else
                        R.attr.skin_icon_video_follow_hu
                )
            }
            else -> {
                binding.leftAction.imgFollow.visible()
                binding.leftAction.imgFollowed.gone()
                binding.leftAction.followClick.visible()
            }
        }
    }

    /**
     * Shrinks the video while a dialog is open, but only when the player reports a non-zero size.
     * Controls become invisible and the container turns color_37261B. A landscape video, meaning
     * width at least height, is fitted to the screen width and slid up from its centred position
     * to the status bar. A portrait video scales to 0.35 for "comment" or 0.59 for any other
     * dialog type, with top padding equal to the status bar height.
     */
    fun scaleVideoSmall(dialogType: String) {
        val vWidth = aliPlayer.getVideoWidth()
        val vHeight = aliPlayer.getVideoHeight()
        if (vWidth > 0 && vHeight > 0) {
            binding.leftAction.llLeftAction.invisible()
            binding.leftAction.clAvatar.invisible()
            binding.llRightAction.invisible()
            binding.clBottom.invisible()
            binding.flVideoContainer.setBackgroundColor(color(R.color.color_37261B))

            L.i("scaleVideoSmall:${videoInfo?.video?.videoUrl}:${aliPlayer.textureViewWidth()}:${aliPlayer.textureViewHeight()}")
            if (vWidth >= vHeight) {
                //横版视频
                val scaledHeight = vHeight * screenWidth / vWidth
                // Keeps the aspect ratio at full screen width: a 1920x1080 video on a
                // 1080-pixel-wide screen gets a height of 1080*1080/1920, about 607 pixels.
                aliPlayer.setTextureViewSize(screenWidth, scaledHeight)
                // The Y at which the fitted video sits centred in the container. A container 2340
                // pixels high and a height of 607 give 1170 - 303.5 = 866.5; the animation starts
                // there and ends at statusBarHeight.
                val translationY = binding.flVideoContainer.height / 2f - scaledHeight / 2f
                transAnim(translationY, statusBarHeight.toFloat())
                // Hands the player the distance travelled and the fitted height, which the later
                // cancel and reset calls read back through cancelStartY and resetStartY.
                aliPlayer.setLandscapeScaleState(translationY - statusBarHeight, scaledHeight)
            } else {
                //竖版视频
                val scale = if (dialogType == "comment") 0.35f else 0.59f
                scaleAnim(1f, scale)
                binding.flVideoContainer.setPadding(0, statusBarHeight, 0, 0)
            }
        }
    }

    /**
     * Picture counterpart of scaleVideoSmall. It scales the whole container rather than a texture
     * view, with the same 0.35 or 0.59 factor and status-bar padding, and needs no size check.
     */
    fun scalePictureSmall(dialogType: String) {
        binding.leftAction.llLeftAction.invisible()
        binding.leftAction.clAvatar.invisible()
        binding.llRightAction.invisible()
        binding.clBottom.invisible()
        binding.flVideoContainer.setBackgroundColor(color(R.color.color_37261B))
        binding.banner.adapter?.getViewHolder()
        val scale = if (dialogType == "comment") 0.35f else 0.59f
        scalePictureAnim(1f, scale)
        binding.flVideoContainer.setPadding(0, statusBarHeight, 0, 0)
    }

    /**
     * Undoes scaleVideoSmall once the dialog closes, and brings back the controls only outside
     * clear-screen mode. A landscape texture at or above the status bar line slides down by
     * resetStartY and is then resized; otherwise the player's shouldResetTextureViewSize decides
     * whether to resize at once. A portrait video scales back to 1 only while its scaleX is below
     * 1.
     */
    fun scaleVideoReset(dialogType: String, dismissType: Int) {
        val vWidth = aliPlayer.getVideoWidth()
        val vHeight = aliPlayer.getVideoHeight()
        if (vWidth > 0 && vHeight > 0) {
            if (!videoListView.isClearScreen()) {
                binding.leftAction.clAvatar.visible()
                binding.leftAction.llLeftAction.visible()
                binding.llRightAction.visible()
                binding.clBottom.visible()
            }
            binding.flVideoContainer.setBackgroundColor(color(R.color.black))
            if (vWidth >= vHeight) {
                //横版视频
                L.i("scaleVideoSmall:${aliPlayer.textureViewWidth()}:${aliPlayer.textureViewHeight()}")
                if (aliPlayer.getTextureViewY() <= statusBarHeight) {
                    //全屏了
                    transAnim(statusBarHeight.toFloat(), (statusBarHeight + aliPlayer.resetStartY()).toFloat(), true)
                } else if (aliPlayer.shouldResetTextureViewSize(binding.flVideoContainer.height)) {
                    aliPlayer.resetTextureViewSize()
                }
            } else {
                //竖版视频  只有缩放了才处理
                if (aliPlayer.getTextureViewScaleX() < 1f) {
                    val scale = if (dialogType == "comment") 0.35f else 0.59f
                    scaleAnim(scale, 1f)
                    binding.flVideoContainer.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Picture undo: the same rule for the controls, a black background, and a scale back to 1 only
     * while the container is still below full size.
     */
    fun scalePictureReset(dialogType: String, dismissType: Int) {
        if (!videoListView.isClearScreen()) {
            binding.leftAction.clAvatar.visible()
            binding.leftAction.llLeftAction.visible()
            binding.llRightAction.visible()
            binding.clBottom.visible()
        }
        val layout = binding.flVideoContainer
        layout.setBackgroundColor(color(R.color.black))
        if (layout.scaleX < 1f) {
            val scale = if (dialogType == "comment") 0.35f else 0.59f
            scalePictureAnim(scale, 1f)
            layout.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Follows a drag on the dialog between start and max. Landscape moves the texture's Y linearly
     * from statusBarHeight towards the centred position, capped there. Portrait scales linearly
     * from the dialog factor towards 1, clamped to that range, and stores the value as the texture
     * tag for a later cancel.
     */
    fun updateVideoScale(start: Float, current: Float, max: Float, dialogType: String) {
        val vWidth = aliPlayer.getVideoWidth()
        val vHeight = aliPlayer.getVideoHeight()
        if (vWidth > 0 && vHeight > 0) {
            if (vWidth >= vHeight) {
                //横版视频
                val scaledHeight = vHeight * screenWidth / vWidth
                val maxTopY = binding.flVideoContainer.height / 2f - scaledHeight / 2f
                aliPlayer.clearTextureViewTag()
                // For example, start 0, max 1000, current 500, statusBarHeight 80 and maxTopY
                // 866.5 give 80 + 500 * 786.5 / 1000 = 473.25. Only the upper bound is capped, so
                // a current value below start places the texture above the status bar.
                var slideTopY = statusBarHeight + (current - start) * (maxTopY - statusBarHeight) / (max - start)
                if (slideTopY > maxTopY) {
                    slideTopY = maxTopY
                }
                aliPlayer.setTextureViewY(slideTopY)
                aliPlayer.setCancelScale(slideTopY)
                L.i("updateVideoScale:${aliPlayer.textureViewWidth()}:${aliPlayer.textureViewHeight()}")
            } else {
                //竖版视频
                val scale = if (dialogType == "comment") 0.35f else 0.59f
                // For "comment", start 0, max 1000 and current 500 give 0.35 + 0.5 * 0.65 = 0.675.
                // A current value past max clamps to 1, and one below start clamps to 0.35.
                var tempScale = scale + (current - start) * (1f - scale) / (max - start)
                if (tempScale > 1f) {
                    tempScale = 1f
                }
                if (tempScale < scale) {
                    tempScale = scale
                }
                scaleAnim(tempScale)
                aliPlayer.setTextureViewTag(tempScale)

                // Top padding equal to the status bar height stays while the video is below full
                // size and drops to 0 at scale 1.
                val padding = if (tempScale < 1f) statusBarHeight else 0
                binding.flVideoContainer.setPadding(0, padding, 0, 0)
            }
        }
    }

    /**
     * Picture version of updateVideoScale's portrait path, with the same linear scale and
     * clamping. The current scale is kept in the container's tag for updatePictureScaleCancel.
     */
    fun updatePictureScale(start: Float, current: Float, max: Float, dialogType: String) {
        val scale = if (dialogType == "comment") 0.35f else 0.59f
        var tempScale = scale + (current - start) * (1f - scale) / (max - start)
        if (tempScale > 1f) {
            tempScale = 1f
        }
        if (tempScale < scale) {
            tempScale = scale
        }
        scalePictureAnim(tempScale)
        binding.flVideoContainer.tag = tempScale

        val padding = if (tempScale < 1f) statusBarHeight else 0
        binding.flVideoContainer.setPadding(0, padding, 0, 0)
    }

    /**
     * Runs when a drag is released without closing the dialog. Landscape slides back from the
     * player's cancelStartY to statusBarHeight, resetting the texture size at the end when
     * shouldResetTextureViewOnCancel is true. Portrait animates from the stored tag back to the
     * dialog factor, or snaps straight there with pivot X 0 when no tag is stored.
     */
    fun updateVideoScaleCancel(dialogType: String) {
        val vWidth = aliPlayer.getVideoWidth()
        val vHeight = aliPlayer.getVideoHeight()
        if (vWidth > 0 && vHeight > 0) {
            if (vWidth >= vHeight) {
                //横版视频
                L.i("updateVideoScaleCancel:${aliPlayer.scaleStateLog()}")
                transAnim(aliPlayer.cancelStartY(), statusBarHeight.toFloat(), aliPlayer.shouldResetTextureViewOnCancel())
            } else {
                val scale = if (dialogType == "comment") 0.35f else 0.59f
                val tempScale = aliPlayer.getTextureViewTag()
                if (tempScale == null) {
                    aliPlayer.setTextureViewScale(scale, scale, 0f)
                } else {
                    L.i("updateVideoScaleCancel:${aliPlayer.getTextureViewTag() as Float}")
                    scaleAnim(aliPlayer.getTextureViewTag() as Float, scale)
                }
            }
        }
    }

    /**
     * With no tag, the container snaps to the dialog factor with its pivot at the top edge;
     * otherwise it animates from the stored scale back to that factor.
     */
    fun updatePictureScaleCancel(dialogType: String) {
        val scale = if (dialogType == "comment") 0.35f else 0.59f
        val tempScale = binding.flVideoContainer.tag
        if (tempScale == null) {
            binding.flVideoContainer.scaleX = scale
            binding.flVideoContainer.scaleY = scale
            binding.flVideoContainer.pivotY = 0f
        } else {
            L.i("updatePictureScaleCancel:${binding.flVideoContainer.tag as Float}")
            scalePictureAnim(binding.flVideoContainer.tag as Float, scale)
        }
    }

    /**
     * Moves the texture's Y from startY to endY over 200 ms. ValueAnimator delivers the end value
     * on its final frame, and when that frame arrives the listeners are removed and, if requested,
     * the texture size is reset.
     */
    private fun transAnim(startY: Float, endY: Float, isResetTextureView: Boolean = false) {
        var anim: ValueAnimator? = ValueAnimator.ofFloat(startY, endY).setDuration(200L)
        anim?.addUpdateListener {
            val slideTopY = it.animatedValue as Float
            aliPlayer.setTextureViewY(slideTopY)
            if (slideTopY == endY) {
                anim?.removeAllListeners()
                anim?.removeAllUpdateListeners()
                anim = null
                L.i("transAnim0:${aliPlayer.textureViewWidth()}:${aliPlayer.textureViewHeight()}")
                if (isResetTextureView) {
                    aliPlayer.resetTextureViewSize()
                    L.i("transAnim1:${aliPlayer.textureViewWidth()}:${aliPlayer.textureViewHeight()}")
                }
            }
        }
        anim?.start()
    }

    /**
     * Scales the texture from startValue to endValue over 200 ms. Pivot X 0 is passed only when
     * starting from full size; otherwise null is passed through. The final frame clears the
     * texture tag, so a later cancel snaps instead of animating.
     */
    private fun scaleAnim(startValue: Float, endValue: Float) {
        var anim: ValueAnimator? = ValueAnimator.ofFloat(startValue, endValue).setDuration(200L)
        anim?.addUpdateListener {
            val tempScale = it.animatedValue as Float
            val pivotX = if (startValue == 1f) 0f else null
            aliPlayer.setTextureViewScale(tempScale, tempScale, pivotX)
            if (tempScale == endValue) {
                anim?.removeAllListeners()
                anim?.removeAllUpdateListeners()
                anim = null
                aliPlayer.clearTextureViewTag()
            }
        }
        anim?.start()
    }

    /**
     * Container version of scaleAnim. When it starts from 1, pivot Y is fixed at 0 so the picture
     * shrinks towards the top edge. The final frame clears the container's tag.
     */
    private fun scalePictureAnim(startValue: Float, endValue: Float) {
        var anim: ValueAnimator? = ValueAnimator.ofFloat(startValue, endValue).setDuration(200L)
        anim?.addUpdateListener {
            val tempScale = it.animatedValue as Float
            binding.flVideoContainer.scaleX = tempScale
            binding.flVideoContainer.scaleY = tempScale
            if (startValue == 1f) {
                binding.flVideoContainer.pivotY = 0f
            }
            if (tempScale == endValue) {
                anim?.removeAllListeners()
                anim?.removeAllUpdateListeners()
                anim = null
                binding.flVideoContainer.tag = null
            }
        }
        anim?.start()
    }

    /**
     * Sets the texture scale at once with pivot X 0; updateVideoScale calls it on each drag step.
     */
    private fun scaleAnim(scaleValue: Float) {
        aliPlayer.setTextureViewScale(scaleValue, scaleValue, 0f)
    }

    /**
     * Sets the picture container's scale at once and pins its pivot to the top edge, for each step
     * of updatePictureScale.
     */
    private fun scalePictureAnim(scaleValue: Float) {
        binding.flVideoContainer.scaleX = scaleValue
        binding.flVideoContainer.scaleY = scaleValue
        binding.flVideoContainer.pivotY = 0f
    }

    fun getSoundIm(): ImageView = binding.soundIm

    fun getVideoContainer(): FrameLayout = binding.flVideoContainer

    /**
     * 创建曝光数据
     */
    override fun getRealExpose(): FeedRealExposeBean? {
        // Returns null when no item is bound. Otherwise the duration comes from the seekbar tag, 0
        // if unknown. The list's tag chooses the exposure category: "new_friend" selects
        // FriendFlow's type, title and url, and any other value selects VideoFlow's. The event
        // name is "VIDEO_LOOK_EVENT".
        var feedRealExposeBean: FeedRealExposeBean? = null
        if (videoInfo != null) {
            val duration = binding.seekbar.tag?.toString()?.toLong() ?: 0L
            val videoTimestamp = (binding.seekbar.progress * duration) / 100
            feedRealExposeBean = FeedRealExposeBean(
                videoInfo!!.postId!!,
                SpManager.userId(),
                if (videoListView.tag.toString() == "new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.type else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.type,
                duration.toString(),
                "",
                0,
                if (videoListView.tag.toString() == "new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.title else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.title,
                if (videoListView.tag.toString() == "new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.url else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.url,
                "VIDEO_LOOK_EVENT"
            )
        }
        return feedRealExposeBean
    }

    /**
     * 显示或隐藏播放图标
     * @param isShown Boolean
     */
    override fun showPlayIcon(isShown: Boolean) {
        // With mEnablePlayIcon set, showing the icon also shows the seek row and selects ivPause,
        // while hiding it makes the row invisible. Two overrides follow in order: non-VIDEO items
        // always get an invisible seek row, and then VIDEO items in clear-screen mode get it
        // visible.
        if (mEnablePlayIcon) {
            binding.ivPlay.visibility = if (isShown) View.VISIBLE else View.GONE
            binding.llSeek.visibility = if (isShown) View.VISIBLE else View.INVISIBLE
            binding.ivPause.isSelected = binding.ivPlay.visibility == View.VISIBLE
        } else {
            binding.llSeek.visible()
            binding.ivPause.isSelected = false
            binding.ivPlay.visibility = View.GONE
        }
        //图片的时候不显示seekbar
        if (videoInfo?.feedFlowType != VideoDetailsBean.FeedFlowType.VIDEO.code) {
            binding.llSeek.invisible()
        }
        if (videoListView.isClearScreen() && videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code) {
            binding.llSeek.visible()
        }
    }

    /**
     * Cancels a running cover animation and sets alpha back to 1, so a cover that is rebound or
     * shown again is fully opaque.
     */
    private fun resetCoverTransition() {
        binding.ivCover.animate().cancel()
        binding.ivCover.removeCallbacks(null)
        binding.ivCover.alpha = 1f
    }

    /**
     * Shows the cover fully opaque and reports the show to VideoPlaybackDebugMetrics under "BF"
     * with the bound media id.
     */
    private fun showCover() {
        resetCoverTransition()
        binding.ivCover.visible()
        VideoPlaybackDebugMetrics.coverShow("BF", boundMediaId)
    }

    /**
     * Hides the cover on the next animation frame rather than at once. The posted block checks the
     * media id again, so if the holder was rebound in the meantime, the new item's cover stays
     * visible.
     */
    private fun hideCoverAfterFirstFrame(mediaId: String) {
        binding.ivCover.postOnAnimation {
            if (mediaId == boundMediaId && binding.ivCover.visibility == View.VISIBLE) {
                binding.ivCover.gone()
                VideoPlaybackDebugMetrics.coverHide("BF", mediaId)
            }
        }
    }

    /**
     * 获取封面View
     * @return View
     */
    fun getCoverView(): ImageView = binding.ivCover

    private fun setQuestionNumber() {
    }

    /**
     * 轮询播放
     */
    fun updateLoopPlay(): Boolean {
        LogUtils.e("是否自动播放" + isLoopPlay())
        // Uses ivPlay's visibility as its state. While ivPlay is not visible, it stops the banner
        // and returns true; while it is visible, it starts the banner and returns false.
        // isBannerStart is updated to match in both cases.
        if (isLoopPlay()) {
            binding.banner.isAutoLoop(false)
            binding.banner.stop()
            isBannerStart = false
            return true
        } else {
            binding.banner.isAutoLoop(true)
            binding.banner.start()
            isBannerStart = true
            return false
        }
    }

    /**
     * 轮询播放
     */
    fun updateLoopPlay(isLoop: Boolean) {
        // Sets auto-loop and starts or stops the banner, without touching isBannerStart.
        binding.banner.isAutoLoop(isLoop)
        if (isLoop) binding.banner.start()
        else binding.banner.stop()
    }

    /**
     * True whenever ivPlay is not VISIBLE, which covers both GONE and INVISIBLE.
     */
    fun isLoopPlay(): Boolean {
        return binding.ivPlay.visibility != View.VISIBLE
    }

    /**
     * Sets the cover alpha back to 1, forgets the rendered media and drops any picture scale kept
     * in the container's tag. boundMediaId is kept, so a later bind of the same media still counts
     * as the same item, but the cover reloads because renderedMediaId is now null.
     */
    fun clear() {
        resetCoverTransition()
        renderedMediaId = null
        getVideoContainer().tag = null
    }
}
