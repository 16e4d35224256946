/*
 * Binds one picture-and-text feed post into a list row: author header, follow state, counters, an
 * image carousel with a page indicator, optional background music and the post text. Click
 * listeners are attached once, when the holder is created, and read mCurrentInfo, so each tap acts
 * on whatever post was bound last. Most taps first check login and, for some, a bound phone
 * number, then go through dispatchAction to the callback supplied by onBind. Tapping a carousel
 * image builds a preview list from every post that has images and opens a full-screen preview at
 * this post and image.
 */
package com.aldafen.ssm.common.ui.adapter.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.formatLabelsText
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.adapter.CommonBannerAdapter
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.databinding.CommonItemPictureTextListBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39
import com.aldafen.ssm.common.ui.expandtextview.app.LinkType
import com.aldafen.ssm.common.ui.widget.PictureRenderView
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/**
 * Row holder whose views come from CommonItemPictureTextListBinding bound lazily to itemView; the
 * same holder is rebound to different posts as the list scrolls.
 */
class PictureTextListViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val mBinding: CommonItemPictureTextListBinding by lazy {
        CommonItemPictureTextListBinding.bind(itemView)
    }

    /**
     * Post currently shown, replaced on every onBind; the listeners registered in init read it at
     * click time rather than capturing a post.
     */
    var mCurrentInfo: VideoDetailsBean? = null

    /**
     * Receives the action, the bound post and this holder, so the callee can refresh this row's
     * views; replaced on every onBind and may be null, in which case dispatched actions do
     * nothing.
     */
    private var mOnClickListener: ((PictureTextAction, VideoDetailsBean, PictureTextListViewHolder) -> Unit)? =
        null

    val layoutImg get() = mBinding.layoutImg
    val layoutNewIdea get() = mBinding.layoutNewIdea

    /**
     * Created anew each time music is switched on from the mute button, and only stopped, not
     * cleared, by stopAudio or the next mute tap.
     */
    private var mAudioPlayer: PictureRenderView? = null

    /**
     * Read only inside setTitleContent during onBind, so it must be set before onBind to affect
     * that bind.
     */
    var contentExpandEnable: Boolean = true

    init {
        initClickListeners()
    }

    /**
     * Refreshes every part of the row for item; initPosition and data are kept only for the
     * carousel's preview dialog.
     */
    @SuppressLint("SetTextI18n")
    fun onBind(
        initPosition: Int,
        item: VideoDetailsBean,
        onClickListener: ((PictureTextAction, VideoDetailsBean, PictureTextListViewHolder) -> Unit)?,
        data: List<VideoDetailsBean>
    ) {
        LogUtils.d("PictureTextListViewHolder: onBind, position=$bindingAdapterPosition")
        this.mCurrentInfo = item
        this.mOnClickListener = onClickListener

        // 时间和位置信息
        val timeAndLocation = item.formatLocationTime()
        // An empty time-and-location string hides the label instead of leaving a blank gap.
        if (timeAndLocation.isEmpty()) mBinding.tvTime.gone() else {
            mBinding.tvTime.visible()
            mBinding.tvTime.text = timeAndLocation
        }
        mBinding.tvNickname.text =
            UserRemarkManager.getDisplayName(item.creator?.userId?.toLong(), item.creator?.nickname)
        //头像和ai图标
        mBinding.ivAvatar.loadAvatar(item.creator?.avatar)
        // Visibility is set in both directions because a recycled row may still show the previous
        // post's state.
        mBinding.tvFlagAi.visibility = if (item.isAiGenerated) View.VISIBLE else View.GONE
        mBinding.layoutLiveLottie.visibility = if (item.creator?.isLiving == true) View.VISIBLE else View.GONE
        //关注状态
        setFollowStatus(item)
        // 文本内容
        setTitleContent(item)
        // 四个按钮显示
        updateAction(item)
        // new idea布局
        setNewIdeaLayout(item)
        // 音乐播放图标和图片轮播
        initMute(item)
        // The carousel adapter is only built when there are images, which is what makes
        // item.images!! in setBanner hold.
        if (!item.images.isNullOrEmpty()) {
            setBanner(initPosition, item, data)
        }
        // Resets the indicator to page 1 on every bind; with no images setBannerIndicator returns
        // an empty string, so no stale count from a recycled row remains.
        mBinding.tvBannerIndex.text = setBannerIndicator(1, item.images)
    }

    fun startExpandAnim() {
        mBinding.layoutNewIdea.startExpandAnim()
    }

    fun resetNewIdea() {
        mBinding.layoutNewIdea.resetToAnim()
    }

    /**
     * Sizes the carousel from the cover aspect ratio, installs the image adapter, and wires image
     * taps to the preview dialog and page changes to the index label.
     */
    private fun setBanner(initPosition: Int, item: VideoDetailsBean, data: List<VideoDetailsBean>) {
        val imgBanner = mBinding.imgBanner
        val (w, h) = item.coverImageSize

        (imgBanner.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Float division, e.g. 1080x720 gives 1.5 and so "16:9", 720x1080 gives about 0.67 and
            // "3:4", 1000x900 gives about 1.11 and "1:1". A zero height gives Infinity when the
            // width is positive ("16:9") and NaN when both are zero, which fails both comparisons
            // and falls to "1:1".
            val ratio = w.toFloat() / h
            this.dimensionRatio = when {
                ratio >= 1.2f -> "16:9"   // 明显横图
                ratio <= 0.8f -> "3:4"   // 明显竖图
                else -> "1:1"   // 接近正方形
            }
            // Assigning the params back is what makes the new ratio take effect.
            imgBanner.layoutParams = this
        }

        imgBanner.isAutoLoop(false)
        imgBanner.setIndicator(CircleIndicator(imgBanner.context))

        // setIntercept is enabled only when there is more than one image to page through.
        imgBanner.setAdapter(CommonBannerAdapter(itemView.context, item.images!!, 12.dp), false)
            .setIntercept((item.images?.size ?: 0) > 1)
        // Passes a quarter of the platform's scaled touch slop to the banner.
        imgBanner.setTouchSlop(ViewConfiguration.get(imgBanner.context).scaledTouchSlop / 4)

        // index is the tapped image within this post; music is stopped before the preview opens.
        imgBanner.setOnBannerListener { _, index, _ ->
            SensorsAnalyticsAPI.getInstance().track("PHOTO_PLAY_CLICK", item.postId)
            stopAudio()
            val listDataReal = data.mapNotNull { item ->
                item.images?.let { PreImageSet(item.postId?.toString(), it) }
            }
            // listDataReal leaves out posts without images, so adapter positions may not line up
            // with it. The index of this post among the posts with images is used, then
            // initPosition if it is a valid index, with 0 as the fallback.
            val itemPosition = if (listDataReal.size == 1) 0 else {
                // The same images-not-null test as the mapNotNull above, so this index matches
                // positions in listDataReal; indexOf returns -1 when the post is not found, which
                // falls to the next branch.
                val realIndex = data.filter { it.images != null }.indexOf(item)
                when {
                    realIndex >= 0 -> realIndex
                    initPosition < listDataReal.size -> initPosition
                    else -> 0
                }
            }

            PreImageAndVideoDialogV39(
                imgBanner.context,
                itemPosition,
                ArrayList(listDataReal),
                index,
                "key_picture_and_video"
            ).show()
        }
        imgBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // The pager's position is zero-based, while the label counts from 1, as onBind
                // does.
                mBinding.tvBannerIndex.text = setBannerIndicator(position + 1, item.images)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

        })
    }

    /**
     * Does nothing if music was never started; otherwise it also marks the mute button as
     * selected, the muted state, so the next tap starts playback again.
     */
    fun stopAudio() {
        mAudioPlayer?.apply {
            stop()
            mBinding.ivMute.isSelected = true
            LogUtils.d("停止播放音乐，position=$bindingAdapterPosition")
        }
    }


    private val bannerWidth: Int
        get() = (ScreenUtils.getScreenWidth() - itemView.context.resources.getDimensionPixelSize(
            com.aldafen.ssm.common.R.dimen.dp_30
        ))

    /**
     * The mute button starts every bind in the muted state, and is shown only when the post has a
     * music URL.
     */
    private fun initMute(item: VideoDetailsBean) {
        mBinding.ivMute.isSelected = true
        mBinding.ivMute.visibility =
            if (item.musicDto?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setTitleContent(item: VideoDetailsBean) {
        // Prefixed with two full-width spaces; a post with no text shows "分享图片" instead.
        val content = item.content?.formatLabelsText(item.labels)
        val builder = "　　${if (content.isNullOrEmpty()) "分享图片" else content}"
        // Clearing the expand string must happen before setContent so the content is laid out
        // without it.
        if (!contentExpandEnable) mBinding.tvContent.setExpandString("")
        mBinding.tvContent.setContent(builder)
    }

    /**
     * Own posts hide the follow button, since the author cannot follow themselves.
     */
    fun setFollowStatus(item: VideoDetailsBean) {
        mBinding.tvFollow.setFollowStatus(item.extraInfo?.followStatus)
        mBinding.tvFollow.visibility = if (item.creator?.isSelf == true) View.GONE else View.VISIBLE
    }

    /**
     * Like and collect buttons use isSelected for their active state; a null flag counts as not
     * active.
     */
    fun updateAction(item: VideoDetailsBean) {
        mBinding.tvLikeNum.text = item.counter?.likesStr
        mBinding.tvLikeNum.isSelected = item.likeIf == true
        mBinding.tvCommentNum.text = item.counter?.commentsStr
        mBinding.tvCollectNum.isSelected = item.favoriteIf == true
        mBinding.tvCollectNum.text = item.counter?.favoritesStr
        mBinding.tvShareNum.text = item.counter?.forwardsStr
    }

    // 点击防抖：距上次有效点击不足 duration 毫秒的点击被忽略
    private fun View.onThrottledClick(duration: Long, action: (View) -> Unit) {
        // State lives in this closure, so each view throttles on its own. hasClick lets the first
        // tap through even when elapsedRealtime is still below duration. With duration 1000, taps
        // at 5000, 5600 and 6100 ms run the action at 5000 and 6100 only.
        var hasClick = false
        var lastClickTime = 0L
        setOnClickListener { view ->
            val now = SystemClock.elapsedRealtime()
            if (!hasClick || now - lastClickTime >= duration) {
                hasClick = true
                lastClickTime = now
                action(view)
            }
        }
    }

    private fun initClickListeners() {
        // Only self-defined links with a value become topic clicks; other link types are ignored
        // here.
        mBinding.tvContent.setLinkClickListener { type, value, selfValue ->
            if (type == LinkType.SELF && selfValue != null)
                dispatchAction(PictureTextAction.TopicClick(selfValue))
        }
        mBinding.tvContent.singleClickListener {
            dispatchAction(PictureTextAction.ContentClick)
        }
        // Selected means muted. A tap while muted dispatches Mute and starts a new looping player
        // for the post's music; a tap while playing stops it. The flip on the last line runs even
        // when the post has no music URL.
        mBinding.ivMute.onThrottledClick(800L) {
            val info = mCurrentInfo ?: return@onThrottledClick
            if (!info.musicDto?.url.isNullOrEmpty()) {
                dispatchAction(PictureTextAction.Mute)
                if (it.isSelected) {
                    mAudioPlayer = PictureRenderView(itemView.context).apply {
                        openLoopPlay(true)
                        bindMusicUrl(info)
                        start()
                    }
                } else {
                    mAudioPlayer?.stop()
                }
            }
            it.isSelected = !it.isSelected
        }
        // Without login only a login event is sent. A creator who is live opens the live room
        // instead of the profile, after finishing any open live activity; a missing room number is
        // sent as 0.
        mBinding.ivAvatar.onThrottledClick(1000L) {
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                return@onThrottledClick
            }
            mCurrentInfo?.let {
                if (null == it.creator?.livingDto) {
                    aRouterJumpUserHome(it.creator?.userId, it.postId)
                } else {
                    ActivityStackManager.finishLiveActivity()
                    ARouter.getInstance().build("/module_live/LiveRoomActivity")
                        .withInt("room_num", it.creator?.livingDto?.roomNum ?: 0)
                        .navigation()
                }
            }
        }
        // Forwards to the avatar's click handler, so both the 800 ms and the 1000 ms throttles
        // apply to nickname taps.
        mBinding.tvNickname.onThrottledClick(800L) {
            mBinding.ivAvatar.callOnClick()
        }
        mBinding.tvFollow.onThrottledClick(1000L) {
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                return@onThrottledClick
            }

            dispatchAction(PictureTextAction.Follow)
            SensorsAnalyticsAPI.getInstance().track("PHOTO_FOLLOW_CLICK", mCurrentInfo?.postId)
        }
        // Like, collect and reedit also require a bound phone number and open the binding screen
        // instead; follow, comment and share need only login.
        mBinding.tvLikeNum.onThrottledClick(1000L) {
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                return@onThrottledClick
            }

            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                dispatchAction(PictureTextAction.Like)
                SensorsAnalyticsAPI.getInstance().track("PHOTO_LIKE_TOGGLE", mCurrentInfo?.postId)
            }
        }
        mBinding.tvCommentNum.onThrottledClick(1000L) {
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                return@onThrottledClick
            }

            dispatchAction(PictureTextAction.Comment)
            SensorsAnalyticsAPI.getInstance().track("PHOTO_COMMENT_SUBMIT", mCurrentInfo?.postId)
        }
        mBinding.tvCollectNum.onThrottledClick(1000L) {
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                return@onThrottledClick
            }

            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                dispatchAction(PictureTextAction.Collect)
                SensorsAnalyticsAPI.getInstance().track("PHOTO_COLLECT_TOGGLE", mCurrentInfo?.postId)
            }
        }
        mBinding.tvShareNum.onThrottledClick(1000L) {
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                return@onThrottledClick
            }

            dispatchAction(PictureTextAction.Forward)
            SensorsAnalyticsAPI.getInstance().track("PHOTO_SHARE_CLICK", mCurrentInfo?.postId)
        }
        mBinding.layoutNewIdea.onThrottledClick(1000L) {
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                return@onThrottledClick
            }

            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                dispatchAction(PictureTextAction.Reedit)
                SensorsAnalyticsAPI.getInstance().track("PHOTO_TO_CREATE_CLICK", mCurrentInfo?.postId)
            }
        }
    }

    /**
     * Drops the action when no post is bound or the holder has no adapter position, such as while
     * it is being removed, so the callback never gets a stale row.
     */
    fun dispatchAction(action: PictureTextAction) {
        mCurrentInfo?.apply {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            mOnClickListener?.invoke(action, this, this@PictureTextListViewHolder)
        }
    }

    /**
     * position is one-based; a null or empty list gives an empty string.
     */
    private fun setBannerIndicator(
        position: Int,
        picList: List<com.aldafen.ssm.common.bean.ImageX>?
    ): SpannableString {
        if (picList.isNullOrEmpty()) {
            return SpannableString("")
        }
        val picCount = picList.size
        val text = "$position/${picCount}"
        val span = SpannableString(text)

        // Only the current page number is coloured, for example the "3" in "3/5".
        span.setSpan(
            ForegroundColorSpan(
                (0xFF000000.toInt()) or ThemeKtx.getThemeColor(
                    mBinding.root.context,
                    com.aldafen.ssm.common.R.attr.skin_text_indicator_count_highlight
                )
            ),
            0,
            text.indexOf('/'),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    private fun formatSnapTitleText(text: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        // 匹配所有包含特殊语法的部分
        val pattern = "#\\S+(?=\\s|\$)".toRegex()
        pattern.findAll(text).forEach { matchResult ->
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#876235")),
                matchResult.range.first,
                matchResult.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                matchResult.range.first,
                matchResult.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    // 设置带有加粗文本的TextView
    private fun setBoldText(textView: TextView, fullText: String?, labels: List<String>?) {
        if (fullText.isNullOrEmpty()) {
            textView.text = ""
            return
        }

        if (labels.isNullOrEmpty()) {
            textView.text = fullText
            return
        }

        val spannableString = SpannableString(fullText)

        // 为每个标签设置加粗
        labels.forEach { label ->
            var startIndex = fullText.indexOf(label)
            while (startIndex >= 0) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + label.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                startIndex = fullText.indexOf(label, startIndex + 1)
            }
        }

        textView.text = spannableString
    }

    private fun setNewIdeaLayout(item: VideoDetailsBean) {
    }

}
