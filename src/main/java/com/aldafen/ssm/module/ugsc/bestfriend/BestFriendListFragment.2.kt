package com.aldafen.ssm.module.ugsc.bestfriend

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AllVideoMuteEvent
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.HomeSelectTabEvent
import com.aldafen.ssm.base.event.HomeTabDoubleClickEvent
import com.aldafen.ssm.base.event.LiveFeedRefresh
import com.aldafen.ssm.base.event.MainTabClickEvent
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.event.UpdateSwitchDanmu
import com.aldafen.ssm.base.event.VideoContentActionEvent
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClick
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.MyAvatarChangeEvent
import com.aldafen.ssm.common.bean.PictureParamsBean
import com.aldafen.ssm.common.bean.ReeditInfo
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.ShareTodoType
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.bean.VideoDetailsBean.FeedFlowType
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.common.ui.comment.CreativityBean
import com.aldafen.ssm.common.ui.comment.dialog.VideoDialogUIHelper
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.dialog.DialogBuyVideo
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.databinding.UgscFragmentBestFriendsListBinding
import com.aldafen.ssm.module.ugsc.view.video.OnLoadDataListener
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Friend feed screen. It keeps the shown item (currentVideoInfo, currentPos) in step with bus
 * events and turns list command codes into navigation and requests.
 */
@AndroidEntryPoint
class BestFriendListFragment : Hilt_BestFriendListFragment<UgscFragmentBestFriendsListBinding, UGSCViewModel>(),
    OnSelectedListener, ScreenAutoTracker {

    var videoCurrentPosition: Long = 0
    var currentVideoInfo: VideoDetailsBean? = null

    private lateinit var binding: UgscFragmentBestFriendsListBinding
    private var buyDialog: DialogBuyVideo? = null
    private var lastPostId = ""
    private var videoNum: Int = 1
    var postId: String? = ""
    private val key: String = ""
    private val fromType: Int = 0
    private var commentId: Int = 0
    private var inviteIf: Boolean = false
    private var orderedPostIds: String? = ""
    var videoListView: MixedListView? = null

    private var isDanmuLoading = false

    /**
     * Index of the selected item in videoListView. It is -1 until the first selection.
     */
    var currentPos: Int = 0

    /**
     * 视图是否可见
     */
    private var isibleToUser: Boolean = false

    /**
     * Pending delayed open of the comment or question dialog, launched at the end of initView.
     */
    private var showCommentJob: Job? = null
    private var dialogUIHelper: VideoDialogUIHelper? = null
    private var actionType: String? = null

    override fun UgscFragmentBestFriendsListBinding.initView() {
        // Must run before the subscriptions below, which read binding.tvFriendRecommendEntry.
        binding = mBinding!!

        videoNum = 1
        compositeDisposable.add(RxBus.toFlowableUI(MyAvatarChangeEvent::class.java)
            .subscribe {
                videoListView?.updateVideoAvatars(it)
            })

        compositeDisposable.add(RxBus.toFlowableUI(ChangeLoginStatus::class.java)
            .subscribe { //切换了用户
                // A user switch reloads the feed, so items from the previous account are not kept.
                recommendFeeds()
            })

        compositeDisposable.add(RxBus.toFlowableUI(AttentBeanEvent::class.java)
            .subscribe {
                // Events arriving before any item is selected are dropped.
                if (currentPos < 0) return@subscribe
                if (this@BestFriendListFragment.currentVideoInfo?.creator?.userId == it.userId) {
                    checkStatus(it.userId, it.actionPage)
                }
            })

        compositeDisposable.add(RxBus.toFlowableUI(AllVideoMuteEvent::class.java)
            .subscribe {
                VideoPlayerManager.setMute(it.isMute)
                //所有视频暴力刷新
                val size = videoListView!!.mDataList?.size ?: 0
                if (size == 0) return@subscribe
                if (size == 1) videoListView!!.notifyItemRangeChanged(0, 1)
                else if (size == 2) videoListView!!.notifyItemRangeChanged(0, 2)
                else {
                    // These branches assume size >= 3, so a range of three always fits unless the
                    // selection is the last item.
                    if (currentPos == 0) {
                        videoListView!!.notifyItemRangeChanged(0, 3)
                    } else {
                        if (currentPos == size - 1) {
                            // At the last index only the previous item and the selected one exist,
                            // so the range is two items.
                            videoListView!!.notifyItemRangeChanged(currentPos - 1, 2)
                        } else {
                            videoListView!!.notifyItemRangeChanged(currentPos - 1, 3)
                        }
                    }
                }
            })

        compositeDisposable.add(
            RxBus.toFlowableUI(VideoContentActionEvent::class.java).subscribe {
                // Content actions are ignored while the fragment is not visible, so a hidden
                // instance does not change the shared current item.
                if (!isibleToUser) return@subscribe
                when (it.action) {
                    11 -> {
                        // 只读取数值，不更新计数
                        fromType
                        it.actionNum
                    }
                    2 -> {
                        //更新留言
                        currentVideoInfo?.counter?.questions = it.actionNum
                        currentVideoInfo?.updateCount = true
                        videoListView!!.notifyItemChanged(currentPos, currentVideoInfo!!)
                    }

                    14 -> {
                        //更新二创数量
                        if (currentVideoInfo?.postId == it.actionNum) {
                            // Ensures the re-edit info exists before the counter below is
                            // incremented.
                            if (currentVideoInfo?.reeditInfoDto == null) {
                                currentVideoInfo?.reeditInfoDto = ReeditInfo(
                                    currentVideoInfo?.postId ?: 0, 1, arrayListOf(
                                        SpManager.avatar()
                                    ), mutableListOf()
                                )
                            }
                            // A null count is treated as 0 so the increment below never
                            // dereferences null.
                            if (currentVideoInfo?.reeditInfoDto?.reeditNum == null) {
                                currentVideoInfo?.reeditInfoDto?.reeditNum = 0
                            }
                            currentVideoInfo?.reeditInfoDto?.reeditNum?.let {
                                currentVideoInfo!!.reeditInfoDto!!.reeditNum =
                                    currentVideoInfo!!.reeditInfoDto!!.reeditNum!! + 1
                                // At most two avatars are shown. With one avatar the user's avatar
                                // is appended to make two, and with two nothing is added.
                                if (currentVideoInfo!!.reeditInfoDto!!.avatars != null && currentVideoInfo!!.reeditInfoDto!!.avatars!!.size < 2) {
                                    currentVideoInfo!!.reeditInfoDto!!.avatars!!.add(
                                        SpManager.avatar())
                                }
                            }
                            // Every path here sets updateCount before notifying with this bean as
                            // the payload.
                            currentVideoInfo!!.updateCount = true
                            videoListView!!.notifyItemChanged(currentPos, currentVideoInfo!!)
                        }
                    }
                }
            }
        )
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdateCommentCount::class.java).subscribe {
                //视频 图片 邀请
                when (currentVideoInfo?.feedFlowType) {
                    FeedFlowType.VIDEO.code, FeedFlowType.IMAGE.code, FeedFlowType.INVITE.code -> {
                        // Ids are compared as strings because the event carries postId as a
                        // String.
                        if (currentVideoInfo?.postId?.toString() == it.postId) {
                            if (currentPos >= 0) {
                                currentVideoInfo?.counter?.comments = it.commentNum
                                currentVideoInfo?.updateCount = true
                                videoListView!!.notifyItemChanged(currentPos, currentVideoInfo!!)
                            }
                        }
                    }
                    //分享B
                    FeedFlowType.SHAREB.code -> {
                        if (currentVideoInfo?.postId.toString() == it.postId) {
                            if (currentPos >= 0) {
                                currentVideoInfo?.shareB?.counter?.comments = it.commentNum
                                currentVideoInfo?.updateCount = true
                                videoListView!!.notifyItemChanged(currentPos, currentVideoInfo!!)
                            }
                        }
                    }
                    else -> {}
                }
            }
        )

        //更新赞的状态
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostLike::class.java).subscribe {
                currentVideoInfo?.updateCount = true
                when (currentVideoInfo?.feedFlowType) {
                    FeedFlowType.VIDEO.code, FeedFlowType.IMAGE.code, FeedFlowType.INVITE.code -> {
                        if (currentVideoInfo?.postId?.toString() == it.postId) {
                            if (currentPos >= 0) {
                                currentVideoInfo?.counter?.likes = it.likeNum
                                currentVideoInfo?.likeIf = it.likeIf
                                videoListView!!.notifyItemChanged(currentPos, currentVideoInfo!!)
                            }
                        }
                    }
                    //分享AB
                    FeedFlowType.SHAREA.code -> {
                        // Shared-A items are matched by shareInfoId, not postId, so one event
                        // cannot update both a post and a share of it.
                        if (currentVideoInfo?.shareA?.shareInfoId == it.postId) {
                            if (currentPos >= 0) {
                                currentVideoInfo?.shareA?.haveShareLiked = it.likeIf
                                currentVideoInfo?.shareA?.counter?.likes = it.likeNum
                                videoListView!!.notifyItemChanged(currentPos, currentVideoInfo!!)
                            }
                        }
                    }

                    FeedFlowType.SHAREB.code -> {
                        // Shared-B items are matched by shareId.
                        if (currentVideoInfo?.shareB?.shareId == it.postId) {
                            if (currentPos >= 0) {
                                currentVideoInfo?.shareB?.actionInfo?.liked = it.likeIf
                                currentVideoInfo?.shareB?.counter?.likes = it.likeNum
                                videoListView!!.notifyItemChanged(currentPos, currentVideoInfo!!)
                            }
                        }
                    }
                    else -> {}
                }
            }
        )

        //收藏
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostCollect::class.java).subscribe {
                currentVideoInfo?.updateCount = true
                when (currentVideoInfo?.feedFlowType) {
                    FeedFlowType.VIDEO.code, FeedFlowType.IMAGE.code, FeedFlowType.INVITE.code -> {
                        if (currentVideoInfo?.postId?.toString() == it.postId) {
                            if (currentPos >= 0) {
                                currentVideoInfo?.counter?.favorites = it.collectNum
                                currentVideoInfo?.favoriteIf = it.collectIf
                                videoListView!!.notifyItemChanged(currentPos, currentVideoInfo!!)
                            }
                        }
                    }
                    //分享AB
                    FeedFlowType.SHAREA.code -> {
                        if (currentVideoInfo?.shareA?.shareInfoId == it.postId) {
                            if (currentPos >= 0) {
                                currentVideoInfo?.shareA?.haveShareCollected = it.collectIf
                                currentVideoInfo?.shareA?.counter?.collects = it.collectNum
                                videoListView!!.notifyItemChanged(currentPos, currentVideoInfo!!)
                            }
                        }
                    }

                    FeedFlowType.SHAREB.code -> {
                        if (currentVideoInfo?.shareB?.shareId == it.postId) {
                            if (currentPos >= 0) {
                                currentVideoInfo?.shareB?.actionInfo?.collected = it.collectIf
                                currentVideoInfo?.shareB?.counter?.collects = it.collectNum
                                videoListView!!.notifyItemChanged(currentPos, currentVideoInfo!!)
                            }
                        }
                    }
                    else -> {}
                }
            }
        )
        compositeDisposable.add(
            RxBus.toFlowableUI(LiveFeedRefresh::class.java).subscribe {
                if (key == "live") {
                    pullRefresh()
                }
            }
        )

        compositeDisposable.add(
            RxBus.toFlowableUI(UpdateSwitchDanmu::class.java).subscribe {
                videoListView!!.updateCurrentShowDanmu(it.showDanmu)
            }
        )

        compositeDisposable.add(
            RxBus.toFlowableUI(MainTabClickEvent::class.java).subscribe { event ->
                if (event.key != "new_friend") return@subscribe
                // This handler and the double-click one split on entry visibility. A tab click
                // refreshes only when the recommend entry is hidden, and only if the list is still
                // empty.
                if (binding.tvFriendRecommendEntry.visibility == View.VISIBLE) return@subscribe

                val isDataEmpty = videoListView?.mDataList.isNullOrEmpty()
                if (isDataEmpty) {
                    pullRefresh()
                    videoListView!!.setEnableLoadMore(true)
                }
            }
        )

        compositeDisposable.add(
            RxBus.toFlowableUI(HomeTabDoubleClickEvent::class.java).subscribe { event ->
                if (event.key != "new_friend") return@subscribe
                // A double click refreshes only while the recommend entry is visible. The spinner
                // is shown before the refresh starts.
                if (binding.tvFriendRecommendEntry.visibility != View.VISIBLE) return@subscribe

                videoListView?.setRefreshing(true)
                lifecycleScope.launch {
                    pullRefresh()
                }
                videoListView?.setEnableLoadMore(true)
            }
        )

        // Resets paging and selection state, so every initView starts from the first page with
        // nothing selected.
        this@BestFriendListFragment.postId = "0"
        // -1 means no item is selected yet. Every handler that writes through currentPos bails out
        // on a negative value.
        this@BestFriendListFragment.currentPos = -1
        this@BestFriendListFragment.orderedPostIds = ""
        this@BestFriendListFragment.lastPostId = "0"
        this@BestFriendListFragment.inviteIf = false
        videoListView!!.showGestLayout()
        videoListView!!.setMSelectedListener(this@BestFriendListFragment)
        videoListView!!.tag = key
        // The list reports user actions as numeric command codes. -2 is a change of selected item,
        // and unknown codes fall through to the empty else.
        videoListView!!.setCallback { position, bean, videoCommand ->
            when (videoCommand) {
                -2 -> {
                    handleBestFriendItemSelected(position, bean)
                }

                //收藏
                9 -> {
                    // Collecting requires a login and then a bound phone number, checked in that
                    // order.
                    if (!isToLogin()) {
                        // 检查手机号是否已绑定
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                        } else if (bean != null) {
                            bean.updateCount = true
                            // The branch is chosen by the current item's feed type, while the
                            // post-type request below uses the bean passed with the command.
                            when (currentVideoInfo?.feedFlowType) {
                                FeedFlowType.VIDEO.code, FeedFlowType.IMAGE.code, FeedFlowType.INVITE.code -> {
                                    mViewModel.postFavorite(
                                        bean.postId!!,
                                        if (bean.favoriteIf!!) 0 else 1
                                    ) {
                                        videoListView?.notifyItemChanged(position, bean)
                                    }
                                }

                                FeedFlowType.SHAREA.code -> {
                                    if (currentVideoInfo?.shareA != null) {
                                        mViewModel.behaviorTodo(
                                            ShareTodoReq(
                                                currentVideoInfo?.shareA?.userInfo?.userId,
                                                currentVideoInfo?.shareA?.shareInfoId,
                                                SpManager.userId(),
                                                ShareTargetType.SHARE_A_APPEAL.code,
                                                ShareTodoType.COLLECT.code
                                            )
                                        ) {
                                            currentVideoInfo?.let { info ->
                                                videoListView?.notifyItemChanged(position, info)
                                            }
                                        }
                                    }
                                }

                                FeedFlowType.SHAREB.code -> {
                                    if (currentVideoInfo?.shareB != null) {
                                        mViewModel.behaviorTodo(
                                            ShareTodoReq(
                                                currentVideoInfo?.shareB?.userInfo?.userId,
                                                currentVideoInfo?.shareB?.shareId,
                                                SpManager.userId(),
                                                ShareTargetType.SHARE_B_APPEAL.code,
                                                ShareTodoType.COLLECT.code
                                            )
                                        ) {
                                            currentVideoInfo?.let { info ->
                                                videoListView?.notifyItemChanged(position, info)
                                            }
                                        }
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }

                46 -> {
                    bean?.let {
                        showVideoFunction(it)
                    }
                }

                // 头像或名称点击：直播中跳直播间，否则跳用户主页
                2, 13 -> {
                    if (bean != null) {
                        val livingDto = bean.creator?.livingDto
                        if (livingDto != null) {
                            // finishLiveActivity runs before the live room is opened.
                            ActivityStackManager.finishLiveActivity()
                            ARouter.getInstance().build("/module_live/LiveRoomActivity")
                                .withInt("room_num", livingDto.roomNum).navigation()
                        } else {
                            aRouterJumpUserHome(bean.creator?.userId, bean.postId)
                        }
                    }
                }

                14 -> {
                    LogUtils.e("播放暂停~~~~~~~")
                    videoListView?.playOrStop {
                        hideVideoLoading()
                    }
                }

                1 -> {
                    if (!isToLogin() && bean != null) {
                    }
                }

                //关注
                3 -> {
                    if (bean != null) {
                        // A null extraInfo or followStatus throws here. A status that reports
                        // false starts a follow, and one that reports true opens chat or the
                        // profile.
                        if (!AttentionStatusUtil.followParameter(bean.extraInfo?.followStatus!!)) {
                            if (!isToLogin()) {
                                mViewModel.getFollowUsers(bean.creator!!.userId, false) {
                                    // Refreshes currentPos rather than the position passed with
                                    // the command.
                                    videoListView?.notifyItemChanged(currentPos, bean)
                                }
                            }
                        } else {
                            //如果互为关注 跳转到聊天页
                            if (AttentionStatusUtil.isMutuallyFollow(bean.extraInfo?.followStatus)) {
                                RouterHelper.toPrivateChat(
                                    requireActivity(),
                                    bean.creator?.userId?.toString() ?: ""
                                )
                            } else {
                                ARouter.getInstance().build("/module_my/MyOtherUserDetailsActivity")
                                    .withString(
                                        "JUMP_TO_OTHERUSER", "${bean.creator?.userId}"
                                    ).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation()
                            }
                        }
                    }
                }

                //评论
                4 -> {
                    showCommentDialog()
                }

                //赞一个
                5 -> {
                    LogUtils.e("BestFriendListFragment点赞")
                    if (!isToLogin()) {
                        // 检查手机号是否已绑定
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                            // Returns from the whole command callback, so nothing after the phone
                            // check runs.
                            return@setCallback
                        }
                        if (bean != null) {
                            bean.updateCount = true
                            when (currentVideoInfo?.feedFlowType) {
                                FeedFlowType.VIDEO.code, FeedFlowType.IMAGE.code, FeedFlowType.INVITE.code -> {
                                    mViewModel.postOperateLike(
                                        bean.postId!!,
                                        !bean.likeIf!!
                                    ) {
                                        videoListView?.notifyItemChanged(position, bean)
                                    }
                                }

                                FeedFlowType.SHAREA.code -> {
                                    if (currentVideoInfo?.shareA != null) {
                                        val req = ShareTodoReq(
                                            currentVideoInfo?.shareA?.userInfo?.userId,
                                            currentVideoInfo?.shareA?.shareInfoId,
                                            SpManager.userId(),
                                            ShareTargetType.SHARE_A_APPEAL.code,
                                            ShareTodoType.LIKE.code
                                        )
                                        mViewModel.behaviorTodo(req) {
                                            currentVideoInfo?.let { info ->
                                                videoListView?.notifyItemChanged(position, info)
                                            }
                                        }
                                    }
                                }

                                FeedFlowType.SHAREB.code -> {
                                    if (currentVideoInfo?.shareB != null) {
                                        val req = ShareTodoReq(
                                            currentVideoInfo?.shareB?.userId,
                                            currentVideoInfo?.shareB?.shareId,
                                            SpManager.userId(),
                                            ShareTargetType.SHARE_B_APPEAL.code,
                                            ShareTodoType.LIKE.code
                                        )
                                        mViewModel.behaviorTodo(req) {
                                            currentVideoInfo?.let { info ->
                                                videoListView?.notifyItemChanged(position, info)
                                            }
                                        }
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }

                6 -> {
                    if (!isToLogin()) {
                        editPost()
                    }
                }

                //分享
                7 -> {
                    bean?.let { showVideoShare(it) }
                }

                //提问
                16 -> {
                    SensorsAnalyticsAPI.getInstance()
                        .track("VIDEO_QUESTION_CLICK", bean?.postId)
                    if (!isToLogin()) {
                        showQuestionDialog()
                    }
                }

                //二创
                17 -> {
                    SensorsAnalyticsAPI.getInstance()
                        .track("VIDEO_TO_CREATE_CLICK", bean?.postId)
                    if (!isToLogin()) {
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                            return@setCallback
                        }
                        if (bean != null) {
                            if (!bean.copyrightSetIf) {
                                Toaster.show("发布者不允许再编辑")
                            } else {
                                mViewModel.addPostAgainEdit(postId?.toInt() ?: 0)
                                download(bean)
                            }
                        }
                    }
                }

                //直播间跳转
                18 -> {
                    if (bean != null) {
                        ActivityStackManager.finishLiveActivity()
                        ARouter.getInstance().build("/module_live/LiveRoomActivity")
                            .withBoolean("isHost", false)
                            .withInt("room_num", bean.roomNum).navigation()
                    }
                }

                //邀请
                19 -> {
                    if (!isToLogin()) {
                        aRouterJump(
                            "/module_ugsc/InviteMemberActivity",
                            "key",
                            GsonUtils.get().toJson(bean).toString()
                        )
                    }
                }

                20 -> {
                    if (!isToLogin() && bean != null) {
                        aRouterJump(
                            "/module_ugsc/CreativityActivity",
                            "key",
                            bean.creator?.userId.toString()
                        )
                    }
                }

                //试看结束跳购买
                21 -> {
                    // Purchase gate order is login, bound phone, then real-name auth. Each failing
                    // step returns before the dialog is built.
                    if (!isToLogin()) {
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                            return@setCallback
                        }
                        if (!SpManager.isRealNameAuth()) {
                            RealNameAuthDialog.show()
                            return@setCallback
                        }
                        if (bean != null) {
                            L.e("DialogBuyVideo->$position")
                            if (bean.culture != null) {
                                // The dialog is built once and reused. Its refresh callback keeps
                                // the position and bean from the command that first created it.
                                if (buyDialog == null) {
                                    buyDialog = DialogBuyVideo(requireActivity()) {
                                        videoListView?.notifyItemChanged(position, bean)
                                    }
                                }
                                // A tap while the dialog is open does nothing. Otherwise playback
                                // stops and the item is rewound to 0 before the dialog opens.
                                if (buyDialog?.isShowing == false) {
                                    videoListView!!.stopPlay()
                                    videoListView!!.onSeekPosition(position, 0L)
                                    buyDialog?.show()
                                    buyDialog?.setList(
                                        arrayListOf(
                                            CreativityBean(
                                                bean.content ?: "",
                                                bean.title ?: "",
                                                bean.culture!!.consumeWallet,
                                                bean.postId!!,
                                                false,
                                                bean.video?.image,
                                                false,
                                                true
                                            )
                                        )
                                    )
                                    buyDialog?.setSubTitle("如若观看更多精彩内容，请用柴门币购买")
                                    buyDialog?.setTitle("试看已结束")
                                }
                            }
                        }
                    }
                }

                22 -> {
                    handleVideoMute()
                }

                32 -> {
                    handleShowDanmuInput()
                }

                33 -> {
                    hideVideoLoading()
                }

                34 -> {
                    showVideoContentExpand(false)
                }

                35 -> {
                    showVideoContentExpand(true)
                }

                36 -> {
                    navigateVideoReeditList()
                }

                37 -> {
                    handleFollowChange(bean)
                }

                //关注推荐用户
                38 -> {
                    // Follows the recommended user rather than the creator. Nothing is sent when
                    // that user id is null.
                    if (!isToLogin()) {
                        val userId = bean?.recommendUser?.userId
                        if (userId != null) {
                            mViewModel.getFollowUsers(userId, false) {
                                bean?.let { videoListView?.notifyItemChanged(currentPos, it) }
                            }
                        }
                    }
                }

                39 -> {
                    handlePictureDelete()
                }

                40 -> {
                    navigateTogetherDetail()
                }

                41 -> {
                    navigateShareADetail()
                }

                42 -> {
                    navigateShareBDetail()
                }

                //图文二创
                43 -> {
                    SensorsAnalyticsAPI.getInstance()
                        .track("PHOTO_TO_CREATE_CLICK", bean?.postId)
                    if (!isToLogin()) {
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                            return@setCallback
                        }
                        if (bean != null) {
                            if (!bean.copyrightSetIf) {
                                Toaster.show("发布者不允许再编辑")
                                return@setCallback
                            }
                            mViewModel.addPostAgainEdit(postId?.toInt() ?: 0)
                            // Each image is mapped to a LocalMedia carrying its url, name and
                            // size. A null image list passes null through to the publish page.
                            val list = bean.images?.map { image ->
                                LocalMedia().apply {
                                    path = image.url
                                    fileName = image.name
                                    width = image.width
                                    height = image.height
                                }
                            }?.toMutableList()
                            // The publish page receives everything as one JSON string under
                            // key_publish_image_data.
                            ARouter.getInstance().build("/module_ugsc/PictureTextPublishActivity")
                                .withString(
                                    "key_publish_image_data",
                                    GsonUtils.get().toJson(
                                        PictureParamsBean(bean.musicDto, false, list, null, bean, null)
                                    )
                                ).navigation()
                        }
                    }
                }

                //图文提问
                44 -> {
                    SensorsAnalyticsAPI.getInstance()
                        .track("PHOTO_QUESTION_CLICK", bean?.postId)
                    if (!isToLogin()) {
                        showQuestionDialog()
                    }
                }

                else -> {}
            }
        }

        // Load-more starts enabled. Every pull refresh enables it again.
        videoListView!!.setEnableLoadMore(true)
        //设置下拉刷新监听器
        videoListView!!.setOnRefreshListener(object : OnLoadDataListener {
            override fun onRefresh() {
                pullRefresh()
                videoListView!!.setEnableLoadMore(true)
            }

            override fun onLoadMore() {
                // Passing true makes this a next-page request instead of a reload.
                recommendFeeds(true)
            }

            override fun onLoadMore(postId: Int) {
            }
        })

        videoListView!!.setVideoActionListener(object : MixedListView.VideoActionListener {
            override fun onVideoPosition(
                currentPosition: Long,
                duration: Long,
                videoInfo: VideoDetailsBean
            ) {
                // Progress from items other than the current one is ignored.
                if (videoInfo.postId == currentVideoInfo?.postId) {
                    L.i("onVideoPosition:${currentPosition}:${duration}")
                    //当前播放位置发生了变化
                    videoCurrentPosition = currentPosition

                    // 检查是否已有数据加载，防止重复发起请求
                    if (!isDanmuLoading) {
                        isDanmuLoading = true // 设置为加载中状态
                        mViewModel.danmuData(videoInfo.postId!!, videoInfo.creator?.userId, duration)
                    }
                }
            }
        })

        if (commentId != -1) {
            showCommentDialog()
        }

        mBinding?.emptyView?.tvLogin?.setOnSingleClickListener {
            // Dispatch is by the label currently shown on the button, so these strings must match
            // the resources used to set it.
            val text = mBinding?.emptyView?.tvLogin?.text.toString()
            when (text) {
                getString(R.string.text_go_to_login) -> {
                    isToLogin()
                }
                getString(R.string.text_go_to_follow) -> {
                    // Both follow and add-friend send the user to tab 0.
                    RxBus.post(HomeSelectTabEvent(0))
                }
                getString(R.string.text_go_to_add_friend) -> {
                    RxBus.post(HomeSelectTabEvent(0))
                }
                else -> {

                }
            }

        }

        dialogUIHelper = VideoDialogUIHelper(requireActivity())
        // The job is kept so it can be cancelled. The 500 ms delay lets the view settle first, and
        // a detached fragment opens nothing.
        showCommentJob = lifecycleScope.launch {
            delay(500)
            if (!isAdded || !isActive) return@launch

            when {
                // 打开评论弹窗
                actionType == "key_interact_type_comment" -> {
                    showCommentDialog()
                }
                // 提问/回答：打开提问弹窗（需登录）
                (actionType == "key_interact__quest"
                        || actionType == "key_interact__answer")
                        && !isToLogin() -> {
                    showQuestionDialog()
                }
            }
        }

        // Tapping the recommend entry reloads the feed, the same as a pull to refresh.
        tvFriendRecommendEntry.singleClick {
            pullRefresh()
        }

    }

    companion object

}
