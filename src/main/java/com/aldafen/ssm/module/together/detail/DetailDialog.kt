/*
 * Shows one group-activity post in a bottom sheet and keeps its counters, buttons and group-chat
 * entry in step with the server. show() builds the sheet, and the sheet's bind callback runs
 * initView(). initView() wires the buttons, then fetches the post detail. That fetch replaces
 * detailsBean, redraws everything through setInviteInfo() and builds the image/video banner once.
 * Like, favourite and join calls go through the view model; their success callbacks update
 * detailsBean and the views, then post RxBus events or call actionListener so the caller can
 * react. On dismiss, the sheet's lifecycle callback disposes the event subscription, releases the
 * video player and destroys the banner.
 */
package com.aldafen.ssm.module.together.detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BottomDialogSlideEventLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.screenHeight
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.TogetherListImageVideo
import com.aldafen.ssm.module.together.bean.QslsUpdatedSuccessEvent
import com.aldafen.ssm.module.together.databinding.TogetherDetailDialogBinding
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import io.reactivex.disposables.CompositeDisposable
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wraps a DialogX BottomDialog instead of extending one. detailsBean starts as the caller's copy
 * and is replaced by the server detail once it loads. A position of -1 hides the delete button
 * even for the creator. autoShowComment opens the comment sheet shortly after showing.
 * actionListener receives one of the ACTION_ codes plus an int, usually position.
 */
@SuppressLint("SetTextI18n")
class DetailDialog(
    private val context: FragmentActivity,
    internal var detailsBean: VideoDetailsBean,
    internal val position: Int,
    internal val mViewModel: TogetherViewModel,
    private var autoShowComment: Boolean? = false,
    internal val actionListener: ((type: Int, groupStatus: Int) -> Unit)? = null
) {


    /**
     * Assigned only in the sheet's onBind callback, so any code that touches views must run after
     * binding.
     */
    internal lateinit var mBinding: TogetherDetailDialogBinding
    /**
     * Stays null until updateBanner runs after the first detail fetch, so the many stopPlayer()
     * calls do nothing before then.
     */
    private var bannerAdapter: DetailBannerAdapter? = null
    /**
     * Created only when the post has a video and the sheet is still showing; it is handed to the
     * banner adapter and released on dismiss.
     */
    private var aliPlayer: AliPlayer? = null
    internal lateinit var dialog: BottomDialog

    /**
     * Set at the start of show() and used only to log how long binding and setup take, in
     * milliseconds.
     */
    private var startTime = 0L
    /**
     * Keeps setInviteInfo() from requesting the creator's own join more than once. Without it,
     * every detail refresh would trigger another join request.
     */
    private var creatorJoinRequested = false

    /**
     * Binding and initView() happen in the sheet's onBind callback, not inline here. The dismiss
     * callback is registered after show() and owns all cleanup.
     */
    fun show() {
        startTime = System.currentTimeMillis()
        dialog = BottomDialog(
            object : OnBindView<BottomDialog>(R.layout.together_detail_dialog) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    mBinding = TogetherDetailDialogBinding.bind(v)
                    L.i("initView0 : " + (System.currentTimeMillis() - startTime))
                    initView()
                    L.i("initView1 : " + (System.currentTimeMillis() - startTime))
                }
            }).apply {
            // Rounds the sheet corners by 20dp, converted to pixels.
            setRadius(dp2px(context, 20f).toFloat())
            setBackgroundColor(color(R.color.transparent))
            setBottomNonSafetyAreaBySelf(true)
            setCancelable(true)
            show()
        }
        val showTime = System.currentTimeMillis()
        // onSlideTouchEvent and onSlideClose both return false, so they add no handling of their
        // own.
        dialog.setDialogLifecycleCallback(object : BottomDialogSlideEventLifecycleCallback<BottomDialog>() {
            override fun onDismiss(dialog: BottomDialog) {
                super.onDismiss(dialog)
                // The check keeps a second dismiss from disposing the subscriptions twice.
                if (!compositeDisposable.isDisposed) {
                    compositeDisposable.dispose()
                }
                aliPlayer?.release()
                mBinding.banner.destroy()
            }

            override fun onSlideTouchEvent(dialog: BottomDialog, v: View, event: MotionEvent): Boolean {
                return false
            }

            override fun onSlideClose(dialog: BottomDialog): Boolean {
                return false
            }
        })
        // The history record is sent as soon as the sheet opens, before the detail fetch
        // completes.
        mViewModel.addHistoryRecord(detailsBean.postId?.toString())

        if (autoShowComment == true) {
            // The comment sheet opens 500 ms after show(). The check skips it if the user has
            // already closed the sheet or the activity is gone, so no dialog is attached to a dead
            // host.
            context.lifecycleScope.launch {
                delay(500L)
                if(dialog.isShow && !context.isDestroyed){
                    showComment(detailsBean)
                }
            }
        }
        L.i("show1 : " + (System.currentTimeMillis() - showTime))
    }

    /**
     * Runs once per bind and sets up everything else. It sizes the sheet and strips DialogX's
     * built-in chrome, fills the header from the current bean, wires every button, then starts the
     * detail fetch and the edit-event subscription.
     */
    private fun initView() {
        val layoutParams = mBinding.root.layoutParams
        // Makes the sheet almost full screen, leaving 30dp at the top.
        layoutParams.height = screenHeight - dp2px(context, 30f)
        mBinding.root.layoutParams = layoutParams
        // Removes the sheet's default drag-tab image and title views, if present, so only the
        // custom layout remains.
        if (null != dialog.dialogImpl.imgTab && dialog.dialogImpl.imgTab.parent != null) {
            (dialog.dialogImpl.imgTab.parent as ViewGroup).removeView(dialog.dialogImpl.imgTab)
        }
        if (null != dialog.dialogImpl.txtDialogTitle && dialog.dialogImpl.txtDialogTitle.parent != null) {
            (dialog.dialogImpl.txtDialogTitle.parent as ViewGroup).apply {
                // The title's container also loses its padding, so no empty gap is left where the
                // title was.
                setPadding(0, 0, 0, 0)
                removeView(dialog.dialogImpl.txtDialogTitle)
            }
        }
        L.i("setInviteInfo0 : " + (System.currentTimeMillis() - startTime))
        setInviteInfo()
        L.i("setInviteInfo1 : " + (System.currentTimeMillis() - startTime))

        // Opening the creator's home page pauses banner video first; the nickname simply forwards
        // its clicks here.
        mBinding.imgAvatar.singleClickListener {
            aRouterJumpUserHome(detailsBean.creator?.userId, detailsBean.postId)
            bannerAdapter?.stopPlayer()
        }
        mBinding.tvNickname.singleClickListener {
            mBinding.imgAvatar.callOnClick()
        }
        // The creator sees underlined delete and edit actions. Everyone else sees a
        // private-message button instead. Edit passes the whole bean to the edit screen as JSON.
        if (detailsBean.creator?.userId == SpManager.userId()) {
            mBinding.tvPrivate.invisible()
            mBinding.tvDel.visible()
            mBinding.tvDel.text = Html.fromHtml("<u>删除</u>", 0)
            mBinding.tvDel.singleClickListener {
                // postId must be non-null here; the same assumption runs through the fetch, like,
                // favourite and join calls.
                showDeleteDialog(detailsBean.postId!!.toString())
            }
            mBinding.tvEditTogether.visible()
            mBinding.tvEditTogether.text = Html.fromHtml("<u>编辑</u>", 0)
            mBinding.tvEditTogether.setOnSingleClickListener {
                ARouter.getInstance().build("/module_together/TogetherQslsEditActivity")
                    .withString("video_detail_bean", GsonUtils.get().toJson(detailsBean)).navigation()
            }
        } else {
            mBinding.tvDel.invisible()
            mBinding.tvEditTogether.gone()

            mBinding.tvPrivate.visible()
            // Private messaging is gated in order: login, then a bound phone number. If either
            // check fails, the user is sent to that flow and no chat opens.
            mBinding.tvPrivate.singleClickListener {
                bannerAdapter?.stopPlayer()
                if ((context is BaseActivity<*, *>) && (context.isToLogin())) {
                    return@singleClickListener
                }
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                    return@singleClickListener
                }
                toPrivate(detailsBean.creator?.userId!!)
            }
        }

        // A position of -1 hides delete even after the creator branch has shown it.
        if (position == -1) {
            mBinding.tvDel.invisible()
        }
        // The map screen receives one comma-joined string "lat,lng,name,address". For example,
        // latitude 30.5, longitude 104.0, point "Lake" and address "Road 1" give
        // "30.5,104.0,Lake,Road 1". The name falls back to the city when point is null or empty.
        // Nothing happens unless a location exists and both coordinates are greater than zero.
        mBinding.tvAddressArrow.singleClickListener {
            val inviteInfo = detailsBean.inviteInfo
            val latitude = inviteInfo?.toLocation?.latitude ?: 0.0
            val longitude = inviteInfo?.toLocation?.longitude ?: 0.0
            val name = if (inviteInfo?.toLocation?.point.isNullOrEmpty()) {
                inviteInfo?.toLocation?.city
            } else {
                inviteInfo?.toLocation?.point
            }
            if ((inviteInfo?.toLocation != null) && (latitude > 0.0) && (longitude > 0.0)) {
                aRouterJump(
                    "/module_home/AMapActivity", "JUMP_TO_AMAP",
                    latitude.toString() + "," + longitude + "," + name + "," + inviteInfo?.toLocation?.address
                )
                bannerAdapter?.stopPlayer()
            }
        }
        // Like and favourite use the same login and phone gates as private messaging. Comment and
        // share have no gate here.
        mBinding.imgLike.singleClickListener {
            if ((context is BaseActivity<*, *>) && (context.isToLogin())) {
                return@singleClickListener
            }
            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
                return@singleClickListener
            }
            like()
        }
        mBinding.tvLikeNumber.singleClickListener {
            mBinding.imgLike.callOnClick()
        }
        mBinding.imgComment.singleClickListener {
            showComment(detailsBean)
        }
        mBinding.tvCommentNumber.singleClickListener {
            mBinding.imgComment.callOnClick()
        }
        mBinding.imgShare.singleClickListener {
            share()
        }
        mBinding.tvShare.singleClickListener {
            mBinding.imgShare.callOnClick()
        }
        mBinding.imgCollect.singleClickListener {
            if ((context is BaseActivity<*, *>) && (context.isToLogin())) {
                return@singleClickListener
            }
            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
                return@singleClickListener
            }
            collect()
        }
        mBinding.tvCollectNum.singleClickListener {
            mBinding.imgCollect.callOnClick()
        }

        // Joining requires login, a bound phone and real-name auth, checked in that order. Missing
        // auth is reported to the caller through ACTION_REAL_NAME instead of handled here.
        mBinding.tvEnterGroup.singleClickListener {
            bannerAdapter?.stopPlayer()
            if ((context is BaseActivity<*, *>) && (context.isToLogin())) {
                return@singleClickListener
            }
            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
                return@singleClickListener
            }
            if (!SpManager.isRealNameAuth()) {
                actionListener?.invoke(ACTION_REAL_NAME, position)
                return@singleClickListener
            }
            // The button's text is the join state. "满员" (full) shows a toast, "聊天" (chat) opens
            // the group directly, and anything else joins first and then opens the group.
            if (mBinding.tvEnterGroup.text.toString() == "满员") {
                toast("群已满员")
                return@singleClickListener
            }
            if (mBinding.tvEnterGroup.text.toString() == "聊天") {
                toTogetherGroup()
                return@singleClickListener
            }
            getJoinInvitation(true)
        }
        // false means this is the first load, so the banner is built when the detail arrives.
        initRequestData(false)
        observeEditChange()
    }

    /**
     * Fills every header and info field from detailsBean. It runs once at bind and again after
     * each detail fetch. Nullable values are concatenated directly, so a missing field shows as
     * the text "null".
     */
    private fun setInviteInfo() {
        Glide.with(context).load(detailsBean.creator?.avatar).into(mBinding.imgAvatar)
        mBinding.tvNickname.text = UserRemarkManager.getDisplayName(
            detailsBean.creator?.userId?.toLong(),
            detailsBean.creator?.nickname
        )
        val inviteInfo = detailsBean.inviteInfo
        val beginDate = inviteInfo?.beginDate
        val endDate = inviteInfo?.endDate
        mBinding.tvTimeAddress.text = (inviteInfo?.showInviteDayStr + " | " + inviteInfo?.toCity)
        mBinding.tvTitle.text = detailsBean.title.toString()
        mBinding.tvPersonCount.text = inviteInfo?.members.toString() + "人"
        // Shows the dates as "begin-end", for example "05.01-05.03".
        mBinding.tvDate.text = "$beginDate-$endDate"
        mBinding.tvCostValue.text = inviteInfo?.payMode.toString()
        mBinding.tvAddress.text = inviteInfo?.toCity + "·" + inviteInfo?.toLocation?.point
        mBinding.tvPartnerCount.text = "已加入" + inviteInfo?.joinedMembers + "人"
        // Each gender count is shown only when it is above zero. When both are shown, the female
        // icon gets a 35dp start margin so it sits beside the male count.
        if ((inviteInfo?.maleNum ?: 0) > 0) {
            mBinding.imgMale.visible()
            mBinding.tvMaleCount.visible()
            mBinding.tvMaleCount.text = inviteInfo?.maleNum.toString() + "个"
        } else {
            mBinding.imgMale.gone()
            mBinding.tvMaleCount.gone()

        }
        if ((inviteInfo?.femaleNum ?: 0) > 0) {
            if (mBinding.imgMale.visibility == View.VISIBLE) {
                val lp = mBinding.imgFemale.layoutParams as ConstraintLayout.LayoutParams
                lp.marginStart = 35.dp
                mBinding.imgFemale.layoutParams = lp
            }
            mBinding.imgFemale.visible()
            mBinding.tvFemaleCount.visible()
            mBinding.tvFemaleCount.text = inviteInfo?.femaleNum.toString() + "个"
        } else {
            mBinding.imgFemale.gone()
            mBinding.tvFemaleCount.gone()
        }
        mBinding.tvIntroduce.text = "活动内容：" + detailsBean.content
        mBinding.imgLike.isSelected = detailsBean.likeIf == true
        mBinding.imgCollect.isSelected = detailsBean.favoriteIf == true

        // A post colour tints the content and action areas with a solid colour. It also gives the
        // separator view a gradient that fades from that colour at the bottom to transparent at
        // the top. Without a post colour, a default colour is used and the gradient view is left
        // unchanged. Color.parseColor throws if the string is not a valid colour.
        val bgColor = detailsBean.bgColor
        if (!bgColor.isNullOrEmpty()) {
            val color = Color.parseColor(bgColor)
            val colors = intArrayOf(color, Color.TRANSPARENT)
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
            mBinding.clContent.helper.setBackgroundColorNormal(color)
            mBinding.view.setBackgroundDrawable(gradientDrawable)
            mBinding.clAction.setBackgroundColor(color)
        } else {
            val color = color(R.color.color_37261B)
            mBinding.clContent.helper.setBackgroundColorNormal(color)
            mBinding.clAction.setBackgroundColor(color)
        }
        // Sets the join button text. The creator is joined automatically once if not yet a member,
        // and the button turns to chat when that request succeeds. For anyone else, membership
        // wins first, then a full group, then join. Because null equals null, a post with no
        // inviteInfo also shows "满员".
        if (detailsBean.creator?.userId == SpManager.userId()) {
            if (detailsBean.inviteInfo?.joinedIf != true ) {
                //创建者尚未加入群聊
                if (!creatorJoinRequested) {
                    creatorJoinRequested = true
                    getJoinInvitation()
                }
            } else {
                mBinding.tvEnterGroup.text = "聊天"
            }
        } else {
            if (detailsBean.inviteInfo?.joinedIf == true) {
                mBinding.tvEnterGroup.text = "聊天"
            } else if (detailsBean.inviteInfo?.members == detailsBean.inviteInfo?.joinedMembers) {
                mBinding.tvEnterGroup.text = "满员"
            } else {
                mBinding.tvEnterGroup.text = "进群"
            }
        }
    }

    /**
     * Holds the edit-event subscription until the sheet's dismiss callback disposes it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Listens on the UI thread for edit-success events. Only an event whose postId matches this
     * post updates the title and description, both in the bean and on screen.
     */
    private fun observeEditChange() {
        val dis = RxBus.toFlowableUI(QslsUpdatedSuccessEvent::class.java).subscribe { t ->
            if (t != null && t.postId == detailsBean.postId) {
                detailsBean.title = t.title
                detailsBean.content = t.content
                mBinding.tvTitle.text = detailsBean.title.toString()
                mBinding.tvIntroduce.text = "活动内容：" + detailsBean.content
            }
        }
        compositeDisposable.add(dis)
    }

    /**
     * Loads the post for the current user. A null result means the post is gone: the empty-detail
     * screen opens, the caller gets ACTION_POST_NOT_EXIT and the sheet closes. Otherwise the fresh
     * bean replaces the old one and every field and counter is redrawn. The banner is rebuilt only
     * when isRefresh is false, so a refresh after joining leaves the playing video alone.
     */
    private fun initRequestData(isRefresh: Boolean) {
        mViewModel.getPostDetail(SpManager.userId().toString(), detailsBean.postId!!.toString()) { data ->
            if (data == null) {
                ARouter.getInstance().build("/module_ugsc/DetailEmptyActivity").navigation()
                actionListener?.invoke(ACTION_POST_NOT_EXIT, position)
                dialog.dismiss()
                return@getPostDetail
            }
            detailsBean = data
            setInviteInfo()
            mBinding.tvLikeNumber.text = detailsBean.counter?.likesStr
            mBinding.imgLike.isSelected = detailsBean.likeIf == true
            mBinding.tvCommentNumber.text = detailsBean.counter?.commentsStr
            mBinding.tvCollectNum.text = detailsBean.counter?.favoritesStr
            mBinding.imgCollect.isSelected = detailsBean.favoriteIf == true
            if (!isRefresh) {
                updateBanner(detailsBean)
            }
        }
    }

    /**
     * Builds the banner list with every image first as type 0, then the video last as type 1.
     * Missing video size defaults to 0 and missing duration to 0.
     */
    private fun updateBanner(item: VideoDetailsBean) {
        val imageVideoList = arrayListOf<TogetherListImageVideo>()
        if (!item.images.isNullOrEmpty()) {
            item.images!!.forEach { img ->
                imageVideoList.add(TogetherListImageVideo(img.height, img.name, img.url, img.width, 0))
            }
        }
        if (item.video != null) {
            val videoId = item.video!!.videoId
            val videoUrl = item.video!!.videoUrl
            val videoTime = item.video!!.videoTime ?: 0

            val width = item.video!!.image?.width ?: 0
            val height = item.video!!.image?.height ?: 0
            val videoCover = item.video!!.image?.url
            imageVideoList.add(
                TogetherListImageVideo(
                    height, null, videoCover,
                    width, 1, videoId, videoUrl, videoTime
                )
            )
            // A video with no URL is still added and the player is still created; the toast says
            // the video is under review.
            if(item.video!!.videoUrl.isNullOrEmpty()){
                toast("视频审核中")
            }
            // The player must exist before the adapter below is created, because the adapter takes
            // it in its constructor. Without a video, the adapter gets null.
            initLliPlayer()
        }
        mBinding.tvBannerIndicator.visible()
        // Starts the counter at page 1; for a single item the counter text is empty.
        mBinding.tvBannerIndicator.text = setBannerIndicator(1, imageVideoList.size)
        mBinding.bannerIndicator.indicatorConfig.setNormalColor(color(R.color.color_54E9D4BC))
        mBinding.bannerIndicator.indicatorConfig.setSelectedColor(color(R.color.color_E9D4BC))
        mBinding.bannerIndicator.indicatorConfig.setNormalWidth(5.dp)
        mBinding.bannerIndicator.indicatorConfig.setSelectedWidth(6.dp)
        mBinding.bannerIndicator.indicatorConfig.setIndicatorSpace(10.dp)
        mBinding.banner.setIndicatorNormalColor(color(R.color.color_54E9D4BC))
        mBinding.banner.setIndicatorSelectedColor(color(R.color.color_E9D4BC))
        mBinding.banner.isAutoLoop(false)
        bannerAdapter = DetailBannerAdapter(imageVideoList, context, aliPlayer)
        mBinding.banner.setAdapter(bannerAdapter!!)
        // Keeps three pages on each side of the current page alive so swiping does not rebuild
        // them.
        mBinding.banner.viewPager2.offscreenPageLimit = 3
        mBinding.banner.setIndicator(mBinding.bannerIndicator, false)
        mBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // The banner reports pages starting at 0, so 1 is added before showing the counter;
            // page 0 of 4 shows "1/4".
            override fun onPageSelected(position: Int) {
                mBinding.tvBannerIndicator.text = setBannerIndicator((position + 1), imageVideoList.size)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initLliPlayer() {
        // If the sheet has already closed, no player is created and aliPlayer stays null.
        if (!dialog.isShow) return
        aliPlayer = AliPlayerFactory.createAliPlayer(context)
        aliPlayer!!.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
        aliPlayer!!.setAutoPlay(true)
        aliPlayer!!.prepare()
    }

    /**
     * Returns "position/size" as styled text, for example "2/5". A single-item banner returns
     * empty text, so no counter appears.
     */
    private fun setBannerIndicator(position: Int, size: Int): SpannableString {
        if (size == 1) return SpannableString("")

        val text = "$position/$size"
        val spannableString = SpannableString(text)
        // The whole current page number is highlighted: "2/5" highlights "2", and "12/15"
        // highlights "12".
        spannableString.setSpan(
            ForegroundColorSpan(
                ThemeKtx.getThemeColor(
                    context,
                    R.attr.skin_text_indicator_count_highlight
                )
            ), 0, position.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Sends the opposite of the current like state. Only on success does it flip the local flag,
     * adjust the count, refresh the views and post UpdatePostLike so other screens can match it.
     * likeIf must be non-null, and counter must be non-null for the event's count.
     */
    private fun like() {
        mViewModel.postOperateLike(detailsBean.postId!!, detailsBean.likeIf!!.not()) {
            detailsBean.likeIf = detailsBean.likeIf!!.not()
            if (detailsBean.likeIf == true) {
                // An empty likesShow is treated as zero likes, so a like sets exactly 1 and an
                // unlike writes "0" to likesShow and 0 to likes.
                if (detailsBean.counter?.likesShow.isNullOrEmpty()) {
                    detailsBean.counter?.likes = 1
                } else {
                    // With a shown count, a like adds one and an unlike subtracts one but never
                    // goes below 0; a count of 0 stays 0.
                    detailsBean.counter?.likes = detailsBean.counter?.likes!! + 1
                }
            } else {
                if (detailsBean.counter?.likesShow.isNullOrEmpty()) {
                    detailsBean.counter?.likesShow = "0"
                    detailsBean.counter?.likes = 0
                } else {
                    if (detailsBean.counter?.likes!! > 0) {
                        detailsBean.counter?.likes = detailsBean.counter?.likes!! - 1
                    } else {
                        detailsBean.counter?.likes = 0
                    }
                }
            }
            mBinding.tvLikeNumber.text = detailsBean.counter?.likesStr
            mBinding.imgLike.isSelected = detailsBean.likeIf == true
            RxBus.post(
                UpdatePostLike(
                    detailsBean.postId!!.toString(), detailsBean.likeIf!!,
                    detailsBean.counter?.likes!!
                )
            )
        }
    }

    /**
     * Works like like(), but the server gets 1 to add a favourite and 0 to remove it. Missing
     * counts are read as 0 for the arithmetic. Posting UpdatePostCollect still requires a non-null
     * counter.
     */
    private fun collect() {
        mViewModel.postFavorite(detailsBean.postId!!, if (detailsBean.favoriteIf!! == false) 1 else 0) {
            detailsBean.favoriteIf = detailsBean.favoriteIf!!.not()
            if (detailsBean.favoriteIf == true) {
                if (detailsBean.counter?.favoritesShow.isNullOrEmpty()) {
                    detailsBean.counter?.favorites = 1
                } else {
                    detailsBean.counter?.favorites = (detailsBean.counter?.favorites ?: 0) + 1
                }
            } else {
                if (detailsBean.counter?.favoritesShow.isNullOrEmpty()) {
                    detailsBean.counter?.favoritesShow = "0"
                    detailsBean.counter?.favorites = 0
                } else {
                    if ((detailsBean.counter?.favorites ?: 0) > 0) {
                        detailsBean.counter?.favorites = (detailsBean.counter?.favorites ?: 0) - 1
                    } else {
                        detailsBean.counter?.favorites = 0
                    }
                }
            }
            mBinding.tvCollectNum.text = detailsBean.counter?.favoritesStr
            mBinding.imgCollect.isSelected = detailsBean.favoriteIf == true
            RxBus.post(
                UpdatePostCollect(
                    detailsBean.postId!!.toString(), detailsBean.favoriteIf!!,
                    detailsBean.counter?.favorites!!
                )
            )
        }
    }

    /**
     * Picks the share image in order: the first image's resized URL, then the video cover's
     * resized URL, then a fixed logo. isOwn is always false here, and the creator must be
     * non-null.
     */
    private fun share() {
        val sharImageUrl = detailsBean.images?.firstOrNull()?.resizeUrl ?: ""
        val url = if (sharImageUrl.isEmpty()) {
            detailsBean.video?.image?.resizeUrl ?: "https://cdn.example/miniprogram/logo.png"
        } else sharImageUrl
        showShare(
            url,
            detailsBean.title, detailsBean.content, false,
            detailsBean.creator!!.userId,
            "together", 4, detailsBean.postId.toString()
        )
    }

    /**
     * Opens the comment sheet for the given post. Every data request from it is passed straight to
     * the view model. The dismiss and scroll callbacks do nothing.
     */
    private fun showComment(item: VideoDetailsBean) {
        val commentDialog = DialogComment(context, item, false)
        commentDialog.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
            override fun onDismiss(type: Int) {
            }

            override fun onScroll(start: Float, current: Float, max: Float) {

            }

            override fun onScrollCancel() {

            }

            override fun onQueryByCommentId(
                commentId: Int,
                excludeCommentIds: String,
                commentType: String,
                pageNum: Int,
                pageSize: Int,
                callback: (CommentListBean) -> Unit
            ) {
                mViewModel.queryByCommentId(commentId, excludeCommentIds, commentType, pageNum, pageSize, callback)
            }

            override fun onGetQueryByPostId(
                postId: String,
                pageNum: String, pageSize: String,
                commentType: String,
                callback: (list: List<FirstContent>) -> Unit
            ) {
                mViewModel.getQueryByPostId(postId, pageNum, pageSize, commentType, callback)
            }

            override fun onPostUserComment(postId: PostUserComment, callback: (FirstContent) -> Int) {
                mViewModel.postUserComment(postId) { firstContent ->
                    callback(firstContent)
                }
            }

            override fun onLikeComment(commentId: Int, likeIf: Int, callback: (likeNum: Int) -> Unit) {
                mViewModel.likeComment(commentId, likeIf, callback)
            }

            override fun onDelComment(commentId: Int, callback: () -> Unit) {
                mViewModel.delComment(commentId, callback)
            }

            override fun onUploadImage(
                postFeed: PostFeed, uploadType: String,
                localMedia: LocalMedia
            ) {
                // Uploading a comment image first fetches an OSS voucher, then hands it back to
                // the same comment dialog to do the upload.
                mViewModel.getOSSVoucher(postFeed) { voucher ->
                    commentDialog.upload(voucher, uploadType, localMedia)
                }
            }
        }
        commentDialog.show()
    }

    /**
     * Opens the share sheet. Choosing a channel pauses banner video and maps the channel code to
     * its name, using the WeChat name for any unknown code. It then reports the share with the
     * post id, or an empty string if the id is null.
     */
    private fun showShare(
        sharImageUrl: String, title: String?,
        text: String?, isOwn: Boolean, userId: Int, shareType: String,
        platformType: Int, postId: String?
    ) {
        ShareDialog(
            context, shareType, postId, userId, sharImageUrl, title, text,
            platformType, isOwn, callback = { platform ->
                bannerAdapter?.stopPlayer()
                val desc = when (platform) {
                    ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc
                    ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc
                    ShareDialog.ShareChannelEnum.ShareQQ.code -> ShareDialog.ShareChannelEnum.ShareQQ.desc
                    ShareDialog.ShareChannelEnum.ShareWeiBo.code -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc
                    else -> ShareDialog.ShareChannelEnum.ShareWechat.desc
                }
                SensorsAnalyticsAPI.getInstance().shareClick(desc, "聚一聚-曲水流觞", detailsBean.postId?.toString() ?: "")
            }).show()

    }

    /**
     * On success, the button switches to chat, the caller gets ACTION_ADD_PERSON with 1, and the
     * detail is refreshed without rebuilding the banner. When isEnter is true, the group chat
     * opens right away. The refresh redraws through setInviteInfo(), which is why
     * creatorJoinRequested is needed to stop the creator's auto-join from repeating.
     */
    private fun getJoinInvitation(isEnter: Boolean = false) {
        mViewModel.getJoinInvitation(detailsBean.postId!!.toString()) {
            mBinding.tvEnterGroup.text = "聊天"
            actionListener?.invoke(ACTION_ADD_PERSON, 1)
            initRequestData(true)
            if (isEnter) toTogetherGroup()
        }
    }

    private fun toTogetherGroup() {
        // A missing group id becomes an empty string instead of skipping the navigation.
        val imGroupId = detailsBean.inviteInfo?.imGroupId ?: ""
        val conversationIdentifier = ConversationIdentifier(Conversation.ConversationType.GROUP, imGroupId)
        RouterHelper.toConversation(context, conversationIdentifier, false, null)
    }

    /**
     * Opens a one-to-one chat keyed by the creator's user id as a string.
     */
    private fun toPrivate(userId: Int) {
        val conversationIdentifier = ConversationIdentifier(Conversation.ConversationType.PRIVATE, userId.toString())
        RouterHelper.toConversation(context, conversationIdentifier, false, null)
    }


    /**
     * Asks for confirmation before deleting. The confirm dialog instance is captured in onBind so
     * both buttons can dismiss it. A successful delete opens the deleted-post screen, reports
     * ACTION_DEL with position, and dismisses only the confirm dialog, not this sheet.
     */
    private fun showDeleteDialog(postId: String) {
        var dialogImpl: CustomDialog? = null
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog, v: View) {
                dialogImpl = dialog
                v.findViewById<TextView>(R.id.tv_content).text = "确定删除该聚一聚？"
                val cancelBtn: TextView = v.findViewById(R.id.tv_disagree)
                cancelBtn.setText("取消")
                cancelBtn.singleClickListener {
                    dialogImpl?.dismiss()
                }
                val okBtn: TextView = v.findViewById(R.id.tv_agree)
                okBtn.setText("确定")
                okBtn.singleClickListener {
                    mViewModel.postDelete(postId) {
                        ARouter.getInstance().build("/module_ugsc/DetailDelActivity").navigation()
                        actionListener?.invoke(ACTION_DEL, position)
                        dialogImpl?.dismiss()
                    }
                }
                // Sets which of the shared layout's auth text views show for this confirmation:
                // one shown, one hidden but still taking space, one removed.
                v.findViewById<TextView>(R.id.auth_pop_content).visibility = View.VISIBLE
                v.findViewById<TextView>(R.id.auth_login_content).visibility = View.INVISIBLE
                v.findViewById<TextView>(R.id.auth_port_tips).visibility = View.GONE
            }
        })
    }

    /**
     * Codes passed as the first argument to actionListener.
     */
    companion object {
        const val ACTION_DEL = 0
        const val ACTION_REAL_NAME = 1
        const val ACTION_ADD_PERSON = 2
        const val ACTION_POST_NOT_EXIT = 3 //资源不存在
        const val ACTION_TO_DETAIL = 4 //跳转到详情页
    }
}
