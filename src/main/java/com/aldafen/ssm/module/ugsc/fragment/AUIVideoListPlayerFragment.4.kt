package com.aldafen.ssm.module.ugsc.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.HomeSelectTabEvent
import com.aldafen.ssm.base.event.HomeTabDoubleClickEvent
import com.aldafen.ssm.base.event.HomeVideoPlayEvent
import com.aldafen.ssm.base.event.LiveFeedRefresh
import com.aldafen.ssm.base.event.TabClickVideoRefreshEvent
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.event.UploadWantGiftEvent
import com.aldafen.ssm.base.event.VideoContentActionEvent
import com.aldafen.ssm.base.event.VideoInsertFirstEvent
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.CardBeanList
import com.aldafen.ssm.common.bean.MyAvatarChangeEvent
import com.aldafen.ssm.common.bean.ReeditInfo
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.dialog.VideoDialogUIHelper
import com.aldafen.ssm.common.utils.VisibilityTracker
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.danmu.bytedance.utils.visibleOrGone
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.UgscVideoPlayerActivityBinding
import com.aldafen.ssm.module.ugsc.feed.element.CommentElement
import com.aldafen.ssm.module.ugsc.feed.element.DanmakuElement
import com.aldafen.ssm.module.ugsc.feed.element.FeedElementContext
import com.aldafen.ssm.module.ugsc.feed.element.QuestionElement
import com.aldafen.ssm.module.ugsc.feed.element.ReeditElement
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.module.ugsc.view.video.AUIVideoListView
import com.aldafen.ssm.module.ugsc.view.video.OnLoadDataListener
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Hilt-injected video feed page. It receives page-selection callbacks from the list view and
 * supplies screen data for analytics auto-tracking.
 */
@AndroidEntryPoint
class AUIVideoListPlayerFragment :
    Hilt_AUIVideoListPlayerFragment<UgscVideoPlayerActivityBinding, UGSCViewModel>(),
    OnSelectedListener,
    ScreenAutoTracker {

    companion object


    private var lastPostId = ""
    private var videoListView: AUIVideoListView? = null
    private var binding: UgscVideoPlayerActivityBinding? = null
    private var menuKey = ""
    private var tabName = "上海"   // 频道名称
    private var fromType = 1
    private var otherUserId = 0
    private var inviteIf = false
    private var viewType = 0
    private var initialPostId = 0
    private var posterUserId: String? = null
    private var isibleToUser = false
    private var dialogUIHelper: VideoDialogUIHelper? = null
    /**
     * -1 means no comment to open.
     */
    private var commentId = -1
    private var actionType: String? = null

    /**
     * All feed elements share one context built from this fragment.
     */
    private val elementContext: FeedElementContext = FeedElementContext(this)
    private val danmakuElement: DanmakuElement = DanmakuElement(elementContext)
    private val commentElement: CommentElement = CommentElement(elementContext)
    private val questionElement: QuestionElement = QuestionElement(elementContext)
    private val reeditElement: ReeditElement = ReeditElement(elementContext)
    private var directVideoList: List<VideoDetailsBean>? = null
    private var keyTopicType: Int? = null
    private var keyTopicLabel: String? = null
    /**
     * -1 means no position was passed.
     */
    private var postPosition: Int = -1
    private var postPageIndex: Int = 1
    private var postIsNoMoreData: Boolean = false
    private var collectionId: Long = 0L
    private var collectionName: String = ""
    private var collectionItemCount: Int = 0
    private var collectionPrePageNum: Int = 0
    private var collectionNextPageNum: Int = 0
    private lateinit var visibilityTracker: VisibilityTracker
    private var orderedPostIds: String = ""
    private var showCommentJob: Job? = null

    override fun UgscVideoPlayerActivityBinding.initView() {
        // This throws if mBinding is null; the other uses below go through the nullable mBinding.
        this@AUIVideoListPlayerFragment.binding = mBinding!!

        // Paging is reset before any load so the first recommendFeeds starts from the first page.
        feedVm.resetRecommendPaging()

        // getView() may still be null here, and then the tracker is left unbound.
        getView()?.let {
            visibilityTracker.bindView(it)
        }
        getElementCenter().onAttach(elementContext)
        mBinding?.tvThemeGuide?.let(getThemePromptElement()::bindView)
        topShadow.visibleOrGone(fromType == 1)
        // 注册事件
        // 监听个人头像更改事件
        compositeDisposable.add(
            RxBus.toFlowableUI(MyAvatarChangeEvent::class.java).subscribe {
                videoListView?.updateVideoAvatars(it)
            }
        )
        compositeDisposable.add(
            RxBus.toFlowableUI(HomeVideoPlayEvent::class.java).subscribe {
                LogUtils.d("收到 HomeVideoPlayEvent 事件，isPause=${it.isPause}")
                // Visibility is set before play or stop so the list knows its state when playback
                // changes.
                videoListView?.setVisible(!it.isPause)
                if (it.isPause) {
                    videoListView?.stopAllPlay()
                } else {
                    videoListView?.startPlay()
                }
            }
        )
        //监听上传事件，上传图片
        compositeDisposable.add(
            RxBus.toFlowableUI(UploadWantGiftEvent::class.java).subscribe {
                upLoadPic(it.img, it.uploadType, it.noteComment)
            }
        )
        compositeDisposable.add(
            RxBus.toFlowableUI(ChangeLoginStatus::class.java).subscribe {
                // After a login change, paging restarts from the first page so the feed reloads
                // for the new account.
                feedVm.resetRecommendPaging()
                recommendFeeds()
            }
        )
        compositeDisposable.add(
            RxBus.toFlowableUI(HomeTabDoubleClickEvent::class.java).subscribe {
                // Double-tap refresh applies only when fromType is 1. Paging is reset and the
                // indicator shown before the refresh starts.
                if (fromType == 1) {
                    feedVm.resetRecommendPaging()
                    videoListView?.setRefreshing(true)
                    lifecycleScope.launch {
                        pullRefresh()
                    }
                }
            }
        )
        compositeDisposable.add(
            RxBus.toFlowableUI(CardBeanList::class.java).subscribe { }
        )

        compositeDisposable.add(
            RxBus.toFlowableUI(AttentBeanEvent::class.java).subscribe {
                val currentPos = getCurrentPos()
                // With no current item the whole handler returns, including
                // interactStore.applyRemoteFollow at the end.
                if (currentPos < 0) {
                    return@subscribe
                }
                getCurrentVideoInfo()?.let { bean ->
                    videoListView?.notifyFollowStatusChanged(it.followStatus, it.userId)
                    if (it.userId == bean.creator?.userId) {
                        bean.extraInfo?.followStatus = it.followStatus
                        // An event whose actionPage equals this fragment's hashCode was posted by
                        // this fragment, so the item refresh is skipped. The list and the interact
                        // store are still updated.
                        if (it.actionPage != this@AUIVideoListPlayerFragment.hashCode().toString()) {
                            videoListView?.notifyItemChanged(currentPos, bean, "follow")
                            // This runs 100 ms later and may fire after the view is gone, so it
                            // checks isAdded and view first. It re-reads getCurrentPos() at that
                            // moment, not the position captured above.
                            videoListView?.postDelayed({
                                if (isAdded && view != null) {
                                    videoListView?.updateFollowStatus(
                                        it.followStatus,
                                        getCurrentPos(),
                                        bean.creator?.userId!!
                                    )
                                }
                            }, 100)
                        }
                    }
                }
                interactStore.applyRemoteFollow(it.userId, it.followStatus)
            }
        )

        //视频tab点击刷新
        compositeDisposable.add(
            RxBus.toFlowableUI(TabClickVideoRefreshEvent::class.java).subscribe {
                // Only the tab whose menuKey matches the event key refreshes.
                if (menuKey != it.key) {
                    return@subscribe
                }
                videoListView?.setRefreshing(true)
                pullRefresh()
            }
        )

        feedVm.channel.observe(viewLifecycleOwner) { }

        //刷新提问数量与再编辑数量
        compositeDisposable.add(
            RxBus.toFlowableUI(VideoContentActionEvent::class.java).subscribe {
                // Content actions are applied only while this page is visible to the user.
                if (!isibleToUser) {
                    return@subscribe
                }
                when (it.action) {
                    2 -> {
                        getCurrentVideoInfo()?.counter?.questions = it.actionNum
                        getCurrentVideoInfo()?.updateCount = true
                        videoListView?.notifyItemChanged(getCurrentPos(), getCurrentVideoInfo()!!)
                    }

                    11 -> {
                        if (fromType != 1) {
                            return@subscribe
                        }
                    }

                    // 当前视频的再编辑数量加一
                    14 -> {
                        // For action 14, actionNum carries the post id, so only the post on screen
                        // gets its reedit count raised.
                        if (getCurrentVideoInfo() == null || it.actionNum != getCurrentVideoInfo()?.postId) {
                            return@subscribe
                        }
                        if (null == getCurrentVideoInfo()?.reeditInfoDto) {
                            getCurrentVideoInfo()?.reeditInfoDto = ReeditInfo(
                                getCurrentVideoInfo()?.postId ?: 0, 1,
                                arrayListOf(SpManager.avatar()),
                                ArrayList<Int>(),
                            )
                        }
                        if (null == getCurrentVideoInfo()?.reeditInfoDto?.reeditNum) {
                            getCurrentVideoInfo()?.reeditInfoDto?.reeditNum = 0
                        }
                        if (null != getCurrentVideoInfo()?.reeditInfoDto?.reeditNum) {
                            getCurrentVideoInfo()?.reeditInfoDto?.reeditNum =
                                getCurrentVideoInfo()!!.reeditInfoDto!!.reeditNum + 1
                            if (null != getCurrentVideoInfo()?.reeditInfoDto?.avatars) {
                                // The avatar preview is capped at two entries. For example, [a]
                                // becomes [a, own avatar], while [a, b] stays as it is.
                                if (getCurrentVideoInfo()!!.reeditInfoDto!!.avatars!!.size < 2) {
                                    getCurrentVideoInfo()?.reeditInfoDto?.avatars?.add(SpManager.avatar())
                                }
                            }
                        }
                        getCurrentVideoInfo()!!.updateCount = true
                        videoListView?.notifyItemChanged(getCurrentPos(), getCurrentVideoInfo()!!)
                    }

                    else -> {}
                }
            }
        )

        // 刷新评论数量
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdateCommentCount::class.java).subscribe {
                L.e("RxBus.toFlowableUI(UpdateCommentCount::class.java).subscribe")
                // Post ids arrive as strings, and a non-numeric id drops the event.
                interactStore.applyCommentCount(it.postId.toIntOrNull() ?: return@subscribe, it.commentNum)
            }
        )
        // 刷新点赞的状态与数量
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostLike::class.java).subscribe {
                interactStore.applyRemoteLike(it.postId.toIntOrNull() ?: return@subscribe, it.likeIf, it.likeNum)
            }
        )
        // 刷新收藏的状态与数量
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostCollect::class.java).subscribe {
                interactStore.applyRemoteFavorite(it.postId.toIntOrNull() ?: return@subscribe, it.collectIf, it.collectNum)
            }
        )
        // 刷新分享的状态与数量
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostForward::class.java).subscribe {
                interactStore.applyRemoteForwards(it.postId.toIntOrNull() ?: return@subscribe, it.forwardNum)
            }
        )

        compositeDisposable.add(
            RxBus.toFlowableUI(VideoInsertFirstEvent::class.java).subscribe {
                // Insert-first events only apply to the "video" tab.
                if (menuKey != "video") {
                    return@subscribe
                }
                when (it.action) {
                    1 -> {
                        mViewModel.getPostDetail(
                            SpManager.userId().toString(),
                            it.postId.toString(),
                            "",
                            { detail ->
                                detail?.let { bean ->
                                    videoListView?.addSources(bean, true)
                                    videoListView?.moveToPosition(0)
                                }
                            },
                        )
                    }
                    // 在第一位插入本地视频
                    3 -> {
                        val localVideoStr = SpUtils.getString("key_video_local", "")
                        if (localVideoStr.isNullOrEmpty()) {
                            return@subscribe
                        }
                        val localVideoDetail =
                            GsonUtils.get().fromJson(localVideoStr, VideoDetailsBean::class.java)
                                ?: return@subscribe
                        // Playback stops before the local video is inserted at position 0. The new
                        // viewType then changes later decisions such as the EditVideo branch, but
                        // it does not reapply the refresh and scroll settings below.
                        videoListView?.stopAllPlay()
                        videoListView?.addSources(localVideoDetail, true)
                        videoListView?.moveToPosition(0)
                        viewType = VideoFromEnum.VideoDelAfterEditPublish.viewType
                    }
                    // 在第一位插入本地视频
                    0 -> {
                        val localVideoStr = SpUtils.getString("key_video_local", "")
                        if (localVideoStr.isNullOrEmpty()) {
                            return@subscribe
                        }
                        val localVideoDetail =
                            GsonUtils.get().fromJson(localVideoStr, VideoDetailsBean::class.java)
                                ?: return@subscribe
                        videoListView?.stopAllPlay()
                        videoListView?.addSources(localVideoDetail, true)
                        videoListView?.moveToPosition(0)
                        viewType = VideoFromEnum.VideoPublish.viewType
                    }
                }
            }
        )

        // 直播 tab 收到此事件时刷新列表
        compositeDisposable.add(
            RxBus.toFlowableUI(LiveFeedRefresh::class.java).subscribe {
                if (menuKey == "live") {
                    pullRefresh()
                }
            }
        )

        // 监听帖子删除事件
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostDel::class.java).subscribe {
                // For fromType 2, deleting the post on screen closes the whole activity instead of
                // removing the item.
                if (fromType == 2) {
                    val curId = getCurrentVideoInfo()?.postId ?: ""
                    if (curId.toString() == it.postId) {
                        requireActivity().finish()
                    }
                } else {
                    // Deletions posted by this fragment itself (formPage equals hashCode) are
                    // ignored here. Another page deleting the shown post removes it and passes
                    // pullRefresh to deleteSources.
                    if (it.formPage != this@AUIVideoListPlayerFragment.hashCode().toString()) {
                        val curId = getCurrentVideoInfo()?.postId ?: ""
                        if (curId.toString() == it.postId) {
                            videoListView?.deleteSources(
                                getCurrentPos(),
                                { pullRefresh() }
                            )
                        }
                    }
                }
            }
        )

        menuKey = arguments?.getString("key") ?: ""
        // This falls back to the same default channel name as the field.
        tabName = arguments?.getString("tab_name") ?: "上海"
        viewType = arguments?.getInt("view_type") ?: 0
        otherUserId = arguments?.getInt("user_id") ?: 0
        initialPostId = arguments?.getInt("post_id") ?: 0
        // Calling toString() on a null string yields the text "null", so a missing argument gives
        // "null", not null.
        posterUserId = arguments?.getString("poster_userId").toString()
        // -1 means no start position and 1 the first page when the caller passes nothing.
        postPosition = arguments?.getInt("my_page_data_position", -1) ?: -1
        postPageIndex = arguments?.getInt("my_page_page_index", 1) ?: 1
        postIsNoMoreData = arguments?.getBoolean("my_page_is_no_more_data") ?: false
        collectionId = arguments?.getLong("key_video_image_collection_id") ?: 0L
        collectionName = arguments?.getString("key_video_image_collection_name") ?: ""
        collectionItemCount = arguments?.getInt("key_video_image_collection_count") ?: 0
        collectionPrePageNum = arguments?.getInt("key_video_image_collection_pre_page") ?: 0
        collectionNextPageNum = arguments?.getInt("key_video_image_collection_next_page") ?: 0
        // The cached list is read once and then removed from the cache service, so a second read
        // of the same key gets null. enrichCollectionVideos runs before removal. A cached value
        // that is not an ArrayList throws ClassCastException on the cast.
        directVideoList = arguments?.getString("my_page_post_video_list_cache_key")
            ?.takeIf { it.isNotEmpty() }
            ?.let { key ->
                @Suppress("UNCHECKED_CAST")
                (RouterHelper.cacheService.get(key) as ArrayList<VideoDetailsBean>
                    ?).also { list ->
                    list?.let(::enrichCollectionVideos)
                }.also {
                    RouterHelper.cacheService.remove(key)
                }
            }
        // Bundle.getInt returns 0 for a missing key, so keyTopicType is null only when arguments
        // is null.
        keyTopicType = arguments?.getInt("key_topic_type")
        keyTopicLabel = arguments?.getString("key_topic_label")
        selectPage(postPosition)
        orderedPostIds = ""
        // Holds initialPostId as text, which is "0" when no post id was passed.
        lastPostId = "$initialPostId"
        inviteIf = false
        videoListView?.showGestLayout()
        // 任意tab都设置滚动页面回调监听
        videoListView?.let {
            it.setMSelectedListener(this@AUIVideoListPlayerFragment)
            it.setTag(menuKey)
            it.setVideoCollectionPage(isVideoCollectionPage())
            it.setCallback { pos, bean, action ->
                if (getElementCenter().dispatch(pos, bean, action)) {
                    return@setCallback
                }
                when (action) {
                    VideoItemAction.PageSelected -> handleVideoPageSelected(pos, bean)
                    VideoItemAction.Together -> return@setCallback

                    VideoItemAction.AvatarTap -> {
                        // From the user's own video page, tapping the avatar finishes the activity
                        // instead of opening a profile. For a creator who is live, any open live
                        // room activity is closed before the room is opened.
                        if (viewType == VideoFromEnum.VideoSelf.viewType) {
                            requireActivity().finish()
                        } else {
                            if (bean != null) {
                                val liveInfo = bean.creator?.livingDto

                                if (liveInfo != null) {
                                    ActivityStackManager.finishLiveActivity()
                                    ARouter.getInstance().build("/module_live/LiveRoomActivity")
                                        .withInt("room_num", liveInfo.roomNum)
                                        .navigation()
                                } else {
                                    aRouterJumpUserHome(
                                        bean.creator?.userId,
                                        bean.postId
                                    )
                                }
                            }

                        }
                    }

                    VideoItemAction.AvatarClick -> {
                        if (viewType == VideoFromEnum.VideoSelf.viewType) {
                            requireActivity().finish()
                        } else {
                            if (bean != null) {
                                val liveInfo = bean.creator?.livingDto

                                if (liveInfo != null) {
                                    ActivityStackManager.finishLiveActivity()
                                    ARouter.getInstance().build("/module_live/LiveRoomActivity")
                                        .withInt("room_num", liveInfo.roomNum)
                                        .navigation()
                                } else {
                                    aRouterJumpUserHome(
                                        bean.creator?.userId,
                                        bean.postId
                                    )
                                }
                            }

                        }
                    }

                    VideoItemAction.EditVideo -> {
                        // The click is tracked before the login check, so it is counted even when
                        // the user is sent to log in.
                        SensorsAnalyticsAPI.getInstance()
                            .track("VIDEO_TO_CREATE_CLICK", bean?.postId)
                        if (isToLogin()) return@setCallback

                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                        } else {
                            if (bean != null) {
                                // 发布者未开放再编辑
                                if (!bean.copyrightSetIf) {
                                    Toaster.show("发布者不允许再编辑")

                                    return@setCallback
                                }
                                LogUtils.e("viewType的值" + viewType + ", postPosition的值" + pos)
                                LogUtils.json(LogUtils.E, bean)
                                // 我的发布的第一个视频直接跳到编辑页面
                                when {
                                    // Only the first item of "my published" videos opens the
                                    // editor directly, using the current video's JSON. Every other
                                    // item is downloaded through reeditElement. addPostAgainEdit
                                    // runs in both cases, but only when postId is non-null.
                                    viewType == VideoFromEnum.VideoPublish.viewType && pos == 0 -> {
                                        RouterHelper.toEditVideo(
                                            requireActivity(),
                                            bean.video?.videoUrl?: "",
                                            GsonUtils.get().toJson(getCurrentVideoInfo()!!),
                                        )
                                        bean.postId?.let {
                                            mViewModel.addPostAgainEdit(it)
                                        }
                                    }
                                    else -> {
                                        bean.postId?.let {
                                            mViewModel.addPostAgainEdit(it)
                                            reeditElement.download(bean)
                                        }
                                    }
                                }

                            }
                        }

                    }

                    VideoItemAction.ToLive -> {
                        if (bean == null) {
                            return@setCallback
                        }
                        if (isToLogin()) return@setCallback
                        // Ended live streams are ignored. The room receives a list holding only
                        // this bean.
                        if (bean.liveIsEnd) return@setCallback
                        ActivityStackManager.finishLiveActivity()
                        ARouter.getInstance().build("/module_live/LiveRoomActivity")
                            .withInt("room_num", bean.roomNum)
                            .withString("list", GsonUtils.get().toJson(arrayListOf(bean)))
                            .navigation()
                    }

                    VideoItemAction.InviteMember -> {
                        if (isToLogin()) return@setCallback
                        val jsonStr = GsonUtils.get().toJson(bean)
                        aRouterJump(
                            "/module_ugsc/InviteMemberActivity",
                            "key",
                            jsonStr
                        )
                    }

                    VideoItemAction.ReeditList -> navigateVideoReeditList()

                    VideoItemAction.QueryCollection -> queryVideoCollection(pos, bean)

                    VideoItemAction.CollectionClick -> navigateVideoCollection(bean)
                    else -> return@setCallback
                }
            }
        }
        // 以下来源不需要上下拉加载视频
        if (viewType == VideoFromEnum.VideoTogether.viewType ||
            viewType == VideoFromEnum.SingleCommon.viewType ||
            viewType == VideoFromEnum.VideoShare.viewType ||
            viewType == VideoFromEnum.VideoPublish.viewType ||
            viewType == VideoFromEnum.VideoDelAfterEditPublish.viewType
        ) {
            videoListView?.setOnRefreshListener(object : OnLoadDataListener {
                override fun onRefresh() {
                    videoListView?.endRefresh()
                }
            })
            videoListView?.enableScroll(false)
            videoListView?.setEnableLoadMore(false)
        } else {
            videoListView?.setEnableLoadMore(true)
            videoListView?.setOnRefreshListener(object : OnLoadDataListener {
                override fun onRefresh() {
                    // Order matters. A collection page pages backwards first, then the recommend
                    // feed refreshes. A passed list cannot refresh and just ends the indicator.
                    if (isVideoCollectionPage()) {
                        loadPreviousCollectionVideos()
                        return
                    }
                    if (!hasPassedList()) {
                        pullRefresh()
                        return
                    }
                    videoListView?.endRefresh()
                }

                // Load-more follows the same order: collection next page, then recommend feed,
                // then postGetContent for a passed list.
                override fun onLoadMore() {
                    if (isVideoCollectionPage()) {
                        loadMoreCollectionVideos()
                        return
                    }
                    if (!hasPassedList()) {
                        recommendFeeds()
                        return
                    }
                    postGetContent()
                }

                override fun onLoadMore(postId: Int) {
                    postDetail(postId.toString())
                }
            })
            if (hasPassedList()) {
                val list = directVideoList.orEmpty()
                if (viewType == VideoFromEnum.VideoSelf.viewType) {
                    val localVideoStr = SpUtils.getString("key_video_local", "")
                    if (!localVideoStr.isNullOrEmpty()) {
                        val localVideo =
                            GsonUtils.get().fromJson(localVideoStr, VideoDetailsBean::class.java)
                        // When the first passed item is both the opened post and the post saved
                        // under "key_video_local", and the server copy lacks videoUrl or flvUrl,
                        // the local videoUrl fills the gap. Once the server copy has both URLs,
                        // the local entry is cleared by writing an empty string.
                        if (localVideo.postId == list[0].postId && localVideo.postId == initialPostId) {
                            if (list[0].video?.videoUrl.isNullOrEmpty() || list[0].video?.flvUrl.isNullOrEmpty()) {
                                list[0].video?.videoUrl = localVideo.video?.videoUrl
                            } else {
                                SpUtils.put("key_video_local", "")
                            }
                        }
                    }
                }
                videoListView?.setPostNeedLoadVideoData(true)
                // Position 0 is the default start, so only a positive postPosition is applied.
                if (postPosition > 0) {
                    videoListView?.setInitialPosition(postPosition)
                }
                // A passed list has no pull-to-refresh, which is disabled once the sources are
                // loaded. The interact store is then seeded from the same list so its counters
                // match the items.
                videoListView?.loadSources(list) {
                    videoListView?.disableRefresh()
                }
                seedInteractStoreFrom(list)
            }
        }
        videoListView?.setVideoActionListener(object : AUIVideoListView.VideoActionListener {
            override fun onVideoPosition(
                currentPosition: Long,
                duration: Long,
                videoInfo: VideoDetailsBean
            ) {
                // Position updates from any video other than the current one are dropped, so
                // danmaku only tracks the video on screen.
                if (videoInfo.postId == getCurrentVideoInfo()?.postId) {
                    danmakuElement.onPositionUpdate(
                        currentPosition,
                        duration,
                        videoInfo.postId!!,
                        videoInfo.creator?.userId
                    )
                }
            }
        })

        // commentId of -1 means no comment to open. Any other value shows the comment panel at
        // once.
        if (commentId != -1) {
            commentElement.show()
        }

        // 空页面布局可能为空
        mBinding?.let { b ->
            b.emptyView?.let { v ->
                v.tvLogin?.let {
                    it.setOnSingleClickListener {
                        val str = mBinding?.emptyView?.tvLogin?.text.toString()
                        if (str == getString(R.string.text_go_to_login)) {
                            isToLogin()
                        } else if (str == getString(R.string.text_go_to_follow)) {
                            RxBus.post(HomeSelectTabEvent(0))
                        } else if (str == getString(R.string.text_go_to_add_friend)) {
                            RxBus.post(HomeSelectTabEvent(0))
                        }
                    }
                }
            }
        }

        dialogUIHelper = VideoDialogUIHelper(requireActivity())

        // 延迟显示评论区或者提问区
        showCommentJob = lifecycleScope.launch {
            delay(500)
            if (!isAdded || !isActive) {
                return@launch
            }
            if (actionType == "key_interact_type_comment") {
                commentElement.show()
            } else if (((actionType == "key_interact__quest") || (actionType == "key_interact__answer")) && !isToLogin()
            ) {
                questionElement.show()
            }
        }
    }

}
