/*
 * Shows a vertically paged feed of videos and live rooms in an AUIVideoListView, which createVB
 * builds and inserts at index 0 of frRoot. fromType and viewType decide where items come from: the
 * recommendation feed paged by feedVm, a list handed over through RouterHelper.cacheService, a
 * single post detail, paged created/liked/favourite/topic lists, or collection pages. Item actions
 * from the list view first go to the feed elements in ElementCenter, and the when-block in
 * initView handles only those that dispatch did not claim. Counts and follow state reach the
 * PostInteractStore shared with the parent fragment or activity, both when pages load and when
 * RxBus events arrive. Playback follows the lifecycle and visibility callbacks through
 * setVisibleState.
 */
package com.aldafen.ssm.module.ugsc.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.dialog.VideoDialogUIHelper
import com.aldafen.ssm.common.utils.VisibilityTracker
import com.aldafen.ssm.module.ugsc.databinding.UgscVideoPlayerActivityBinding
import com.aldafen.ssm.module.ugsc.feed.element.CommentElement
import com.aldafen.ssm.module.ugsc.feed.element.DanmakuElement
import com.aldafen.ssm.module.ugsc.feed.element.FeedElementContext
import com.aldafen.ssm.module.ugsc.feed.element.FunctionMenuElement
import com.aldafen.ssm.module.ugsc.feed.element.InteractElement
import com.aldafen.ssm.module.ugsc.feed.element.PlaybackElement
import com.aldafen.ssm.module.ugsc.feed.element.PurchaseElement
import com.aldafen.ssm.module.ugsc.feed.element.QuestionElement
import com.aldafen.ssm.module.ugsc.feed.element.ReeditElement
import com.aldafen.ssm.module.ugsc.feed.element.ScreenLayoutElement
import com.aldafen.ssm.module.ugsc.feed.element.ShareElement
import com.aldafen.ssm.module.ugsc.net.bean.video.VideoCollectionResp
import com.aldafen.ssm.module.ugsc.view.video.AUIVideoListView
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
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
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.aliyun.OSSUtil
import com.aldafen.ssm.common.aliyun.OssAddBean
import com.aldafen.ssm.common.bean.CardBeanList
import com.aldafen.ssm.common.bean.CultureCreate
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.MyAvatarChangeEvent
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.ReeditInfo
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.WantRewardRequest
import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.common.viewmodel.ThemePromptViewModel
import com.aldafen.ssm.danmu.bytedance.utils.visibleOrGone
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.dialog.VideoCollectionListDialog
import com.aldafen.ssm.module.ugsc.feed.FeedActionRouter
import com.aldafen.ssm.module.ugsc.feed.FeedScenarioMapper
import com.aldafen.ssm.module.ugsc.feed.FeedViewModel
import com.aldafen.ssm.module.ugsc.feed.element.ElementCenter
import com.aldafen.ssm.module.ugsc.feed.element.ThemePromptElement
import com.aldafen.ssm.module.ugsc.feed.state.FeedAction
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.module.ugsc.feed.state.toFollowMap
import com.aldafen.ssm.module.ugsc.feed.state.toInteractSnapshot
import com.aldafen.ssm.module.ugsc.feed.store.PostInteractStore
import com.aldafen.ssm.module.ugsc.net.bean.video.CollectionRelatedVideosResp
import com.aldafen.ssm.module.ugsc.view.video.OnLoadDataListener
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import com.vy.visvacn.sensors.index.bean.FeedRealExposeBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class AUIVideoListPlayerFragment : Hilt_AUIVideoListPlayerFragment<UgscVideoPlayerActivityBinding, UGSCViewModel>(),
    OnSelectedListener, ScreenAutoTracker {

    /**
     * Built in createVB with the fromType read there. Every use goes through a safe call, so code
     * that runs before createVB or after destroy does nothing.
     */
    var videoListView : AUIVideoListView? = null

    private var dialogUIHelper: VideoDialogUIHelper? = null
    /**
     * The delayed opening of the comment or question panel started at the end of initView. onPause
     * cancels it if it has not run yet.
     */
    private var showCommentJob: Job? = null
    private lateinit var binding: UgscVideoPlayerActivityBinding

    /**
     * Each flag allows only one request per direction. The matching loader sets it before calling
     * queryCollectionVideos, and the response callback clears it before anything else.
     */
    private var collectionIsLoadingMore = false
    private var collectionIsLoadingPrevious = false
    /**
     * Page numbers for the next request toward earlier or later collection items. A value of 0 or
     * below means there is nothing more that way. They start from arguments and are replaced by
     * each response's prePageNum and nextPageNum.
     */
    private var collectionPrePageNum = 0
    private var collectionNextPageNum = 0
    private var collectionItemCount = 0
    private var collectionId = 0L

    /**
     * Once true, postGetContent returns at once. It is set when a page has fewer than 10 items or
     * is empty, or right away for the search view type.
     */
    private var postIsNoMoreData = false
    /**
     * Holds the postId of the first item of the last batch given to getPlayAuth, as a string. It
     * is converted back with toInt() for the feedRealExpose event.
     */
    private var lastPostId = ""
    /**
     * Both lists collect during getPlayAuth: post ids of non-live items and room numbers of live
     * items. They go with the next recommendation request and are cleared after its response,
     * provided the view still exists.
     */
    private val excludePostIds by lazy(ExcludePostIdsProvider)
    private val mExcludeRoomNumList by lazy(ExcludeRoomNumListProvider)
    private var mSelectPath: LocalMedia? = null
    private var isHidden = false
    private var isVisibleToUser: Boolean = false
    private var menuKey = ""
    private var tabName = "上海"
    private var otherUserId = 0
    private var keyTopicLabel : String? = null
    private var keyTopicType : Int? = null
    /**
     * Read from the "from_type" argument in createVB, defaulting to 1. Value 1 turns on the
     * recommendation feed, the theme prompt and the top shadow. Value 2 makes a deletion of the
     * current post finish the activity.
     */
    private var fromType = 1
    /**
     * The start index within a handed-over list, or -1 when none was given. initView passes it to
     * selectPage before any data loads.
     */
    private var postPosition = -1
    /**
     * The next page for postGetContent. It advances only after a non-empty page arrives, so a
     * failed or empty page is asked for again on the next load-more.
     */
    private var postPageIndex = 1
    private var collectionName = ""
    private var actionType : String? = null
    private var initialPostId = 0
    private var viewType = 0
    /**
     * When this is not -1, initView opens the comment panel without waiting for the delayed job.
     */
    private var commentId = -1
    private var posterUserId: String? = null
    private var orderedPostIds = ""
    private var inviteIf = false

    /**
     * Keyed by postId. A key present with a null value means the server reported no valid
     * collection, so queryVideoCollection neither asks again nor keeps a stale label.
     * resolveVideoCollection also stores collections it builds from local data.
     */
    private val videoCollectionCache = mutableMapOf<Int, VideoCollectionResp?>()
    /**
     * Non-null means passed-list mode (hasPassedList). In that mode refresh only ends the
     * indicator, load-more goes to postGetContent, and postDetail updates the item in place
     * instead of loading a new list.
     */
    private var directVideoList: List<VideoDetailsBean>? = null
    /**
     * Stays true until a first data request has been made while visible. setUserVisibleHint uses
     * it to start the first load for a tab that was not visible when initRequestData ran.
     */
    private var firstLoad = true
    private var visibilityTracker: VisibilityTracker? = null
    override val mViewModel by viewModels<UGSCViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    private val themePromptViewModel by viewModels<ThemePromptViewModel>()
    /**
     * Looked up lazily on first access. Both use the parent fragment as owner (shared with it),
     * or the activity when this fragment sits directly in one.
     */
    private val feedVm by viewModels<FeedViewModel>({ parentFragment ?: requireActivity() })
    private val interactStore by viewModels<PostInteractStore>(ownerProducer = { parentFragment ?: requireActivity() })
    /**
     * Created on first use from the two view models owned by the parent fragment or activity.
     * Every element reaches the same router through elementContext.
     */
    private val router by lazy { FeedActionRouter(feedVm, interactStore) }
    /**
     * Returns true when isToLogin() returns false. Elements call it before acting on the user's
     * behalf.
     */
    private val loginGate = { !isToLogin() }
    private val danmakuElement = DanmakuElement()
    /**
     * Lazy, so fromType is read on first access. That access comes from the element list in
     * initView, which runs after createVB has copied "from_type" from the arguments.
     */
    private val themePromptElement by lazy { ThemePromptElement(themePromptViewModel, fromType == 1) }
    /**
     * The comment and question elements receive the scale callbacks, so opening and closing their
     * dialogs shrinks and restores the current player.
     */
    private val commentElement = CommentElement(::showScaleVideo, ::hideDialogScaleVideo)
    private val questionElement = QuestionElement(::showScaleVideo, ::hideDialogScaleVideo, loginGate)
    private val interactElement = InteractElement(loginGate, BindPhoneCheck)
    private val shareElement = ShareElement({ visibilityTracker?.onViewPagerVisibilityChanged(it) }, { sensorTitle }, { commonViewModel }, { viewLifecycleOwner })
    private val reeditElement = ReeditElement(loginGate)
    private val screenLayoutElement = ScreenLayoutElement(FragmentProducer(this))
    /**
     * The third callback stops and hides the loading animation. The last two forward play toggling
     * and the danmaku input dialog to danmakuElement.
     */
    private val playbackElement = PlaybackElement(loginGate, PlaybackPhoneBoundCheck, { binding.lottieLoading.cancelAnimation(); binding.lottieLoading.gone() }, danmakuElement::onPlayToggle, danmakuElement::showInputDialog)
    private val purchaseElement = PurchaseElement(loginGate, PurchasePhoneBoundCheck, PurchaseRealNameCheck, PurchaseRechargeRoute)
    /**
     * The callbacks, in order: open the editor normally, open it in delete-after-edit mode, clear
     * the screen at the current index, the danmaku settings, the empty view, the tracker's pager
     * visibility, the common view model, and whether fromType is 1.
     */
    private val functionMenuElement = FunctionMenuElement({ openVideoEditor(false) }, { openVideoEditor(true) },
        { videoListView?.clearScreen(getCurrentPos()) }, danmakuElement::showSettingDialog, ::showEmptyView,
        { visibilityTracker?.onViewPagerVisibilityChanged(it) }, { commonViewModel }, { fromType == 1 })
    /**
     * Filled in initView and attached there, then detached in onDestroyView. The item callback
     * asks it first through dispatch.
     */
    private val elementCenter = ElementCenter()
    private fun getElementCenter(): ElementCenter = elementCenter
    /** Reads the fragment's state on each access, so elements never hold a stale snapshot. */
    private val elementContext = object : FeedElementContext {
        override val activity: FragmentActivity get() = requireActivity()
        override val owner: LifecycleOwner get() = viewLifecycleOwner
        override val feedVm: FeedViewModel get() = this@AUIVideoListPlayerFragment.feedVm
        override val mViewModel: UGSCViewModel get() = this@AUIVideoListPlayerFragment.mViewModel
        override val channel: DataChannel get() = feedVm.channel
        override val router: FeedActionRouter get() = this@AUIVideoListPlayerFragment.router
        override val interactStore: PostInteractStore get() = this@AUIVideoListPlayerFragment.interactStore
        override val currentPosition: Int get() = getCurrentPos()
        override val currentPostId: String? get() = getPostId()
        override val currentVideoInfo: VideoDetailsBean? get() = getCurrentVideoInfo()
        override val videoListView: AUIVideoListView? get() = this@AUIVideoListPlayerFragment.videoListView
    }
    /**
     * Extra keys for PublishVideoActivity used by openVideoEditor. DIALOG_COMMENT and
     * DIALOG_VIDEO_COLLECTION hold the same value.
     */
    companion object {
        const val DIALOG_COMMENT = "comment"
        const val POSTID = "postId"
        const val PATH_TYPE = "path_type"
        const val ISDELAFTEREDIT = "isDelAfterEdit"
        const val EDIT_TYPE = "edit_type"
        const val DIALOG_VIDEO_COLLECTION = "comment"
        const val WANT_GIFT_TYPE = "want_gift_type"
        const val INVITE_ID = "INVITE_ID"

    }

    /**
     * Null when there is no current item or it has no postId. Otherwise it is the id as a string,
     * which openVideoEditor passes on unchanged.
     */
    private fun getPostId(): String? = getCurrentVideoInfo()?.postId?.toString()

    /**
     * The current index lives in the shared feedVm state rather than in the list view. Until that
     * state has a value it reads as -1.
     */
    fun getCurrentPos(): Int = feedVm.uiState.value?.currentIndex ?: -1

    //获取当前视频信息
    private fun getCurrentVideoInfo(): VideoDetailsBean? {
        // getOrNull turns an index of -1, or one past the end after a deletion, into null instead
        // of throwing.
        return videoListView?.mDataList?.getOrNull(getCurrentPos())
    }

    /**
     * This class keeps no selection field of its own. It records the index only through this
     * dispatch, and getCurrentPos reads it back from feedVm.uiState.
     */
    private fun selectPage(position: Int) {
        feedVm.dispatch(FeedAction.PageSelected(position))
    }

    /**
     * Runs before initView. It sets fromType and actionType, builds the list view with that
     * fromType, and inserts it at child index 0 so it draws beneath the other children of frRoot.
     * It also hands feedVm the scenario derived from the same arguments.
     */
    override fun createVB(): UgscVideoPlayerActivityBinding {
        fromType = arguments?.getInt("from_type", 1) ?: 1
        actionType = arguments?.getString("action_type")
        binding = UgscVideoPlayerActivityBinding.inflate(layoutInflater)
        videoListView = AUIVideoListView(
            requireActivity(),
            fromType,
        )

        val param = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        videoListView?.layoutParams = param

        binding.frRoot.addView(videoListView, 0)

        // 仅来源类型为 1 时开启主题提示
        themePromptViewModel.promptEnable = fromType == 1
        feedVm.initialize(FeedScenarioMapper.fromArguments(arguments))

        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 页面可见性跟踪：来源类型为 1 时同步页面活跃状态到主题提示
        visibilityTracker = VisibilityTracker(this) { visible ->
            if (fromType == 1) {
                themePromptViewModel.setPageActive(visible)
            }
        }
    }
    /**
     * Set by setUserVisibleHint and onResume; for fromType 2, onResume always sets it. It gates
     * VideoContentActionEvent handling and whether onHiddenChanged restarts playback.
     */
    private var isibleToUser = false

    /**
     * The order matters. Bind, reset paging, attach the elements, subscribe to RxBus (all
     * disposables go into compositeDisposable), read the arguments, wire the list callbacks,
     * choose the refresh mode, load any handed-over list, then schedule the delayed panel.
     */
    override fun UgscVideoPlayerActivityBinding.initView() {
        // The lateinit field must point at the live binding, because showEmptyView, the playback
        // element's callback and onDestroyView use it directly.
        this@AUIVideoListPlayerFragment.binding = mBinding!!

        feedVm.resetRecommendPaging()

        getView()?.let {
            visibilityTracker?.bindView(it)
        }
        // The add order fixes the order of elements inside elementCenter. Listing
        // themePromptElement here is also its first access, which creates it.
        listOf(danmakuElement, themePromptElement, commentElement, questionElement, interactElement, shareElement, reeditElement,
            screenLayoutElement, playbackElement, purchaseElement, functionMenuElement).forEach { elementCenter.add(it) }
        // Attach runs only after every add, so each element receives the same context object. That
        // context reads this fragment's state on each access.
        getElementCenter().onAttach(elementContext)
        mBinding?.tvThemeGuide?.let(themePromptElement::bindView)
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
                feedVm.resetRecommendPaging()
                recommendFeeds()
            }
        )
        compositeDisposable.add(
            RxBus.toFlowableUI(HomeTabDoubleClickEvent::class.java).subscribe {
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
                if (currentPos < 0) {
                    return@subscribe
                }
                getCurrentVideoInfo()?.let { bean ->
                    videoListView?.notifyFollowStatusChanged(it.followStatus, it.userId)
                    if (it.userId == bean.creator?.userId) {
                        bean.extraInfo?.followStatus = it.followStatus
                        if (it.actionPage != this@AUIVideoListPlayerFragment.hashCode().toString()) {
                            videoListView?.notifyItemChanged(currentPos, bean, "follow")
                            // The follow UI update is repeated after 100 ms and skipped if the
                            // fragment has lost its view by then. It reads getCurrentPos() again
                            // at that moment.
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
                if (menuKey != it.key) {
                    return@subscribe
                }
                videoListView?.setRefreshing(true)
                pullRefresh()
            }
        )

        //刷新提问数量与再编辑数量
        compositeDisposable.add(
            RxBus.toFlowableUI(VideoContentActionEvent::class.java).subscribe {
                // Only the fragment that last became visible through setUserVisibleHint or
                // onResume applies these changes to its current item. For the question action,
                // actionNum is the new total rather than a delta.
                if (!isibleToUser) {
                    return@subscribe
                }
                when (it.action) {
                    VideoContentActionEvent.ACTION_VIDEO_CONTENT_QUESTION -> {
                        getCurrentVideoInfo()?.counter?.questions = it.actionNum
                        getCurrentVideoInfo()?.isUpdateCount = true
                        getCurrentVideoInfo()?.let { info -> videoListView?.notifyItemChanged(getCurrentPos(), info) }
                    }

                    VideoContentActionEvent.ACTION_VIDEO_CONTENT_FINISH -> {
                        if (fromType != 1) {
                            return@subscribe
                        }
                    }

                    // 当前视频的再编辑数量加一
                    VideoContentActionEvent.ACTION_VIDEO_PUBLISH_SUCCESS -> {
                        // For this action, actionNum carries the post id, so only the post on
                        // screen gets its reedit count raised.
                        if (getCurrentVideoInfo() == null || it.actionNum != getCurrentVideoInfo()?.postId) {
                            return@subscribe
                        }
                        // Creates an empty ReeditInfo with count 0 when there is none, then adds
                        // one. An avatar is appended only while the list has fewer than two.
                        // Example: reeditNum 3 with one avatar becomes 4 with two; a further event
                        // gives 5 and still two avatars.
                        if (null == getCurrentVideoInfo()?.reeditInfoDto) {
                            getCurrentVideoInfo()?.reeditInfoDto = ReeditInfo(
                                getCurrentVideoInfo()?.postId ?: 0, 0,
                                arrayListOf(),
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
                                if (getCurrentVideoInfo()!!.reeditInfoDto!!.avatars!!.size < 2) {
                                    getCurrentVideoInfo()?.reeditInfoDto?.avatars?.add(SpManager.avatar())
                                }
                            }
                        }
                        // isUpdateCount is set before notifyItemChanged so the item can tell a
                        // count refresh from a full rebind.
                        getCurrentVideoInfo()!!.isUpdateCount = true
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
                // The event carries postId as a string. One that does not parse as an Int ends the
                // handler, so the store only ever sees numeric ids; the like, favourite and
                // forward handlers below follow the same rule.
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
                // For fromType 2, deleting the post on screen finishes the activity. Otherwise
                // deletions posted by this same instance are skipped; for others the current item
                // is removed and pullRefresh is passed to deleteSources as its callback. With no
                // current item curId is "", so it matches only an empty postId.
                if (fromType == 2) {
                    val curId = getCurrentVideoInfo()?.postId ?: ""
                    if (curId.toString() == it.postId) {
                        requireActivity().finish()
                    }
                } else {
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

        // Bundle.getInt returns 0 for a missing key. So viewType, otherUserId and initialPostId
        // become 0 whenever arguments exist, and keyTopicType is null only when arguments is null.
        menuKey = arguments?.getString("key") ?: ""
        tabName = arguments?.getString("tab_name") ?: "上海"
        viewType = arguments?.getInt("view_type") ?: 0
        otherUserId = arguments?.getInt("user_id") ?: 0
        initialPostId = arguments?.getInt("post_id") ?: 0
        // A missing argument leaves posterUserId null.
        posterUserId = arguments?.getString("poster_userId")
        postPosition = arguments?.getInt("my_page_data_position", -1) ?: -1
        postPageIndex = arguments?.getInt("my_page_page_index", 1) ?: 1
        postIsNoMoreData = arguments?.getBoolean("my_page_is_no_more_data") ?: false
        collectionId = arguments?.getLong("key_video_image_collection_id") ?: 0L
        collectionName = arguments?.getString("key_video_image_collection_name") ?: ""
        collectionItemCount = arguments?.getInt("key_video_image_collection_count") ?: 0
        collectionPrePageNum = arguments?.getInt("key_video_image_collection_pre_page") ?: 0
        collectionNextPageNum = arguments?.getInt("key_video_image_collection_next_page") ?: 0
        // The collection fields above must already be read, because enrichCollectionVideos stamps
        // them onto the handed-over list in place. The cache entry is removed after it is read, so
        // the list is taken only once. A missing or empty key leaves directVideoList null.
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
        keyTopicType = arguments?.getInt("key_topic_type")
        keyTopicLabel = arguments?.getString("key_topic_label")
        // Records the starting index in feedVm before any item exists. Without a
        // "my_page_data_position" argument it is -1.
        selectPage(postPosition)
        orderedPostIds = ""
        lastPostId = "$initialPostId"
        inviteIf = false
        videoListView?.showGestLayout()
        // 任意tab都设置滚动页面回调监听
        videoListView?.let {
            it.setMSelectedListener(this@AUIVideoListPlayerFragment)
            it.setTag(menuKey)
            it.setVideoCollectionPage(isVideoCollectionPage())
            // When elementCenter.dispatch returns true the action is finished. Otherwise the
            // when-block below handles it, and actions it does not list are ignored.
            it.setCallback { pos, bean, action ->
                if (getElementCenter().dispatch(pos, bean, action)) {
                    return@setCallback
                }
                when (action) {
                    VideoItemAction.PageSelected -> handleVideoPageSelected(pos, bean)
                    VideoItemAction.Together -> return@setCallback

                    VideoItemAction.AvatarTap -> {
                        // On a VideoSelf list the avatar only finishes the activity. Elsewhere a
                        // creator who is live opens that room, after any open live activity is
                        // closed; otherwise the creator's home page opens. AvatarClick below does
                        // the same.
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
                        // Needs a bean, a logged-in user and a live that has not ended. The room
                        // opens with a one-item list serialized as JSON.
                        if (bean == null) {
                            return@setCallback
                        }
                        if (isToLogin()) return@setCallback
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

                    // The reedit list and the collection dialog ignore pos and work from the
                    // current item or the given bean.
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
            // These view types show a fixed set of items. The pull gesture only ends the
            // indicator, and scrolling and load-more are turned off.
            videoListView?.setOnRefreshListener(object : OnLoadDataListener {
                override fun onRefresh() {
                    videoListView?.endRefresh()
                }
            })
            videoListView?.enableScroll(false)
            videoListView?.setEnableLoadMore(false)
        } else {
            videoListView?.setEnableLoadMore(true)
            // Collection pages page in both directions. Recommendation feeds refresh from page one
            // and append on load-more. Handed-over lists never refresh and append through
            // postGetContent.
            videoListView?.setOnRefreshListener(object : OnLoadDataListener {
                override fun onRefresh() {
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

                // Called with a postId for a single item; postDetail either updates that item in
                // place or loads it as a new list.
                override fun onLoadMore(postId: Int) {
                    postDetail(postId.toString())
                }
            })
            if (hasPassedList()) {
                // For the user's own list, a locally saved draft whose postId matches both the
                // first item and initialPostId fills in that item's missing videoUrl. Once the
                // server item has both videoUrl and flvUrl, the saved draft is cleared instead.
                val list = directVideoList.orEmpty()
                if (viewType == VideoFromEnum.VideoSelf.viewType) {
                    val localVideoStr = SpUtils.getString("key_video_local", "")
                    if (!localVideoStr.isNullOrEmpty()) {
                        val localVideo =
                            GsonUtils.get().fromJson(localVideoStr, VideoDetailsBean::class.java)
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
                // Index 0 needs no call, because the list starts there. A value of -1 also leaves
                // the list view's default start in place.
                if (postPosition > 0) {
                    videoListView?.setInitialPosition(postPosition)
                }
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
                // Progress from an item other than the current one never reaches the danmaku
                // element. Otherwise it would be fed times from another video.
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

        if (commentId != -1) {
            commentElement.show()
        }

        // 空页面布局可能为空
        mBinding?.let { b ->
            b.emptyView?.let { v ->
                v.tvLogin?.let {
                    // The button's current text decides the action, and showEmptyView sets that
                    // text. The login text starts login; the follow and add-friend texts post
                    // HomeSelectTabEvent(0).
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
            // The wait is skipped if the fragment was detached or onPause cancelled the job. The
            // question panel opens only when isToLogin() returns false.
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

    /**
     * 统一处理视频页面选中事件，关联多个业务模块
     * @param position 选中的页索引
     * @param videoInfo 当前视频信息（可能为 null）
     */
    private fun handleVideoPageSelected(position: Int, videoInfo: VideoDetailsBean?) {
        // 主题提示：通知用户浏览过视频
        themePromptViewModel.onVideoViewed()

        // 页选中回调
        selectPage(position)

        // 神策埋点：视频页面选中
        SensorsAnalyticsAPI.getInstance().track(
            "VIDEO_PAGE_SELECTED",
            videoInfo?.postId,
            "position" to position
        )

        L.i("onVideoPosition:callback，isibleToUser=${isibleToUser}")

        // 当前视频没有可播放地址时停止播放
        // 直播时，播放地址在 liveShowUrl 里（video 为 null）
        if (getCurrentVideoInfo()?.video == null && getCurrentVideoInfo()?.liveShowUrl.isNullOrEmpty()) {
            videoListView?.stopAllPlay()
        } else {
            danmakuElement.onPageSelected() // 弹幕处理页面选中

            // 显示视频列表并延迟启动播放
            videoListView?.setVisible(true)
            videoListView?.postDelayed({
                // 确保 Fragment 仍可见且视频列表存活
                if (isAdded && view != null && isCurrent()) {
                    videoListView?.startPlay()
                    // 清屏状态下同步清屏播放
                    if (videoListView?.isClearScreen() == true) {
                        videoListView?.updateClearPlay(true)
                    }
                }
            }, 300)

            // 加载视频关联的附加内容
            videoInfo?.postId?.let { postId ->
                if (videoInfo.type != "直播") getExtraContent(postId, position)
            }
        }

        // 上报曝光数据
        if (getPostId() != null && getPostId() != "0") {
            SensorsAnalyticsAPI.getInstance()
                .track("VIDEO_LIST_EXPOSE", getPostId())
        }

        // 记录浏览历史
        mViewModel.addHistoryRecord(videoInfo?.postId?.toString())
    }

    private fun hasPassedList(): Boolean = directVideoList != null

    /**
     * Collection mode depends only on viewType. With collectionId still 0, both collection loaders
     * stop at their guards and enrichCollectionVideos leaves items untouched.
     */
    private fun isVideoCollectionPage(): Boolean =
        viewType == VideoFromEnum.VideoCollection.viewType

    /**
     * 跳转到创作列表页面，携带当前视频信息
     */
    private fun navigateVideoReeditList() {
        ARouter.getInstance()
            .build("/module_ugsc/CreationListActivity")
            .withString("video_detail_bean", GsonUtils.get().toJson(getCurrentVideoInfo()!!))
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 切换到竖屏时处理布局
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Only the switch back to portrait is forwarded; the other orientations need no
            // handling here.
            screenLayoutElement.handlePortraitConfigurationChange()
        }
    }


    override fun initRequestData() {
        // firstLoad is raised first and cleared only when a request is actually made. A tab that
        // is invisible here therefore gets its first load from setUserVisibleHint. The two publish
        // view types request nothing here.
        firstLoad = true

        // 第一次到可见Tab的时候才加载
        if (!userVisibleHint) {
            // 不可见时 不进行数据填充
            return
        }

        // 发布场景不在此处加载
        if ((viewType == VideoFromEnum.VideoPublish.viewType) || (viewType == VideoFromEnum.VideoDelAfterEditPublish.viewType)) {
            return
        }

        firstLoad = false
        // Without a handed-over list, a positive initialPostId loads that single post. Every other
        // case goes to recommendFeeds, which for fromType other than 1 only acts on the paid view
        // types.
        if (!hasPassedList() && initialPostId > 0) {
            // 直接播放指定视频的 postId
            postDetail(initialPostId.toString())
        } else {
            recommendFeeds()
        }
    }

    override fun onCurrent() {
        super.onCurrent()
    }

    /**
     * Loads the next page of 10 for the user's created, liked or favourite lists, or for topic
     * results. The first three pass otherUserId; a topic page is requested only when keyTopicType
     * is set. Search has no further pages, and other view types request nothing.
     */
    private fun postGetContent() {
        if (postIsNoMoreData) {
            return
        }
        if (viewType == VideoFromEnum.VideoSelf.viewType) {
            mViewModel.postMyCreated(
                postPageIndex,
                10,
                otherUserId.toString(),
                false
            ) {
                postDataPostIds(it)
            }
        } else if (viewType == VideoFromEnum.VideoLike.viewType) {
            mViewModel.likedPost(
                postPageIndex,
                10,
                otherUserId.toString(),
                false
            ) {
                postDataPostIds(it)
            }
        } else if (viewType == VideoFromEnum.VideoCollect.viewType) {
            mViewModel.favoritePost(
                postPageIndex,
                10,
                otherUserId.toString(),
                false
            ) {
                postDataPostIds(it)
            }
        } else if (viewType == VideoFromEnum.VideoSearch.viewType) {
            postIsNoMoreData = true
        } else if (viewType == VideoFromEnum.Topic.viewType) {
            keyTopicType?.let { type ->
                mViewModel.searchLabelFeeds(
                    type,
                    keyTopicLabel,
                    postPageIndex,
                    10
                ) {
                    addTopicData(it)
                }

            }
        }
    }

    /**
     * 将分页返回的 Content 列表转换后追加到播放器
     */
    private fun postDataPostIds(contents: List<Content>) {
        // Example: page 3 returns 7 items, so postPageIndex becomes 4 and postIsNoMoreData turns
        // true, and the next load-more returns at once.
        if (contents.isNotEmpty()) {
            postPageIndex++
            val list = mViewModel.convertVideoListData(contents)
            videoListView?.addSources(list)
            if (contents.size < 10) {
                postIsNoMoreData = true
            }
        } else {
            // 没有更多数据
            postIsNoMoreData = true
        }
    }

    private fun loadMoreCollectionVideos() {
        // An invalid collectionId or a nextPageNum of 0 or below turns load-more off for good. The
        // callback clears the flag and ends the refresh before the null check, so a failed request
        // does not leave loading stuck.
        if (collectionIsLoadingMore) return

        if (collectionId <= 0 || collectionNextPageNum <= 0) {
            videoListView?.setEnableLoadMore(false)
            videoListView?.endRefresh()
            return
        }

        collectionIsLoadingMore = true
        mViewModel.queryCollectionVideos(
            collectionId, null, collectionNextPageNum,
        ) { resp: CollectionRelatedVideosResp? ->
            collectionIsLoadingMore = false
            videoListView?.endRefresh()

            if (resp == null) return@queryCollectionVideos

            // A blank name in the response keeps the name already held. Count and next page are
            // always taken from the response.
            collectionName = resp.collectionName.takeIf { it.isNotBlank() } ?: collectionName
            collectionItemCount = resp.collectionItemCount
            collectionNextPageNum = resp.nextPageNum

            // 过滤掉已在内存列表中的视频
            val existingPostIds = videoListView?.mDataList?.mapNotNull { it.postId }?.toHashSet() ?: emptySet()
            val enrichedVideos = enrichCollectionVideos(resp.collectionVideos)
            // Items without a postId are dropped along with ones already shown. Example: with ids
            // 4 and 5 shown and a page of 4, 5, 6, only 6 is appended.
            val newVideos = enrichedVideos.filter { it.postId != null && it.postId !in existingPostIds }

            if (newVideos.isNotEmpty()) {
                videoListView?.addSources(newVideos)
                // 追加后同步互动数据
                seedInteractStoreFrom(newVideos)
            }

            if (collectionNextPageNum <= 0) {
                videoListView?.setEnableLoadMore(false)
            }
        }
    }


    // 加载合集中当前位置之前的视频，插入到列表开头并保持当前播放项
    private fun loadPreviousCollectionVideos() {
        // A refresh while a request is already running only ends the indicator.
        if (collectionIsLoadingPrevious) {
            videoListView?.endRefresh()
            return
        }
        if (collectionId <= 0L || collectionPrePageNum <= 0) {
            videoListView?.endRefresh()
            return
        }
        // The current postId is captured before the request so the same item stays current after
        // the prepend. Example: current item at index 0 with 5 new items inserted, so it is found
        // at 5, and setCurrentPosition(5) and selectPage(5) follow.
        val currentPostId = getCurrentVideoInfo()?.postId
        collectionIsLoadingPrevious = true
        mViewModel.queryCollectionVideos(collectionId, null, collectionPrePageNum) { resp ->
            collectionIsLoadingPrevious = false
            videoListView?.endRefresh()
            val data = resp ?: return@queryCollectionVideos
            collectionName = data.collectionName?.takeIf {
                it.isNotBlank()
            } ?: collectionName
            collectionItemCount = data.collectionItemCount
            collectionPrePageNum = data.prePageNum
            val existingPostIds = videoListView?.mDataList
                ?.mapNotNull { it.postId }
                ?.toHashSet()
                .orEmpty()
            val newVideos = enrichCollectionVideos(data.collectionVideos)
                .filter { it.postId != null && it.postId !in existingPostIds }
            if (newVideos.isEmpty()) return@queryCollectionVideos

            val insertedCount = videoListView?.addSourcesToStart(newVideos) ?: 0
            seedInteractStoreFrom(newVideos)
            val currentIndex = videoListView?.mDataList
                ?.indexOfFirst { it.postId == currentPostId }
                ?: -1
            if (currentIndex >= 0 && insertedCount > 0) {
                videoListView?.setCurrentPosition(currentIndex)
                selectPage(currentIndex)
            }
        }
    }

    private fun enrichCollectionVideos(videos: List<VideoDetailsBean>): List<VideoDetailsBean> {
        // Only on a collection page with a positive id, a non-blank name and a positive count. The
        // same list comes back with every item changed in place, so callers may ignore the return
        // value.
        if (!isVideoCollectionPage() || collectionId <= 0L || collectionName.isBlank() || collectionItemCount <= 0) {
            return videos
        }
        videos.forEach {
            it.collectionId = collectionId
            it.collectionName = collectionName
            it.collectionItemCount = collectionItemCount
        }
        return videos
    }

    private fun addTopicData(contents: List<VideoDetailsBean>?) {


        // Same paging rule as postDataPostIds, except the items are already VideoDetailsBean and
        // are appended without conversion.
        if (!contents.isNullOrEmpty()) {
            postPageIndex++
            videoListView?.addSources(contents)
            if (contents.size < 10) {
                postIsNoMoreData = true
            }
        } else {
            postIsNoMoreData = true
        }
    }


    private fun postDetail(postId: String) {
        // A missing post falls back to the recommendation feed for fromType 1 and finishes the
        // activity otherwise. In passed-list mode the existing item is updated and postPosition
        // selected if nothing is yet. Otherwise the post alone is loaded through getPlayAuth.
        mViewModel.getPostDetail(SpManager.userId().toString(), postId, "") {
            if (it == null) {
                if (fromType == 1) {
                    recommendFeeds()
                } else {
                    requireActivity().finish()
                }
            } else {

                if (hasPassedList()) {
                    videoListView?.updateVideoData(it)
                    if (getCurrentPos() == -1) {
                        selectPage(postPosition)
                    }
                    postId.toIntOrNull()?.let { id ->
                        getExtraContent(id, getCurrentPos())
                    }
                } else {
                    getPlayAuth(arrayListOf(it))

                }

            }
        }
    }

    internal fun recommendFeeds() {
        // fromType 1 builds the next recommendation request from feedVm paging and the exclusion
        // lists; the city is sent only for the "location" menu. Other fromType values load only
        // for the paid and paid-free view types.
        if (fromType == 1) {
            val videoSize = videoListView?.videoSize ?: 0
            val lastLivingToVideoNum = feedVm.recommendLastLivingToVideoNum(videoSize)
            LogUtils.d("视频推荐接口请求：listSize=$videoSize, currentPosition=${getCurrentPos()}, lastLivingToVideoNum=$lastLivingToVideoNum")

            val request = ReCommandRequest(
                currUserId = SpUtils.getInt("USERID", 0) ?: 0,
                menuKey = menuKey,
                inviteIf = false,
                excludePostIds = excludePostIds,
                pageNum = feedVm.getRecommendPageNum(),
                pageSize = 10,
                city = if (menuKey == "location") tabName else "",
                livingRecommendIf = true,
                lastLivingToVideoNum = lastLivingToVideoNum,
                excludeRoomNums = mExcludeRoomNumList
            )

            lifecycleScope.launch {
                // A failed request counts as an empty page. The exclusion lists are still cleared
                // and the empty-state logic below still runs.
                val videos = runCatching {
                    feedVm.loadRecommendPage(request)
                }.getOrElse { e ->
                    L.e("recommendFeeds failed msg=${e.message}")
                    arrayListOf()
                }
                if (!isAdded || view == null) return@launch

                // 发送后清空，让后续新翻页重新累积
                excludePostIds.clear()
                mExcludeRoomNumList.clear()

                videoListView?.endRefresh()
                // An empty first page clears any old items. The empty view shows only when it is
                // the first page, nothing came back and the list holds no items; a "live" feed
                // also stops loading more.
                if (videos.isNotEmpty()) {
                    getPlayAuth(videos)
                } else if (feedVm.isFirstRecommendPage()) {
                    videoListView?.clearSources()
                }

                if (menuKey == "live" && videos.isEmpty()) {
                    videoListView?.setEnableLoadMore(false)
                }
                // 首次推荐页为空，且没有任何缓存 item，展示空态
                showEmptyView(feedVm.isFirstRecommendPage() && videos.isEmpty() && videoListView?.videoSize == 0)
            }
        } else {
            when (viewType) {
                VideoFromEnum.VideoPaid.viewType -> {
                    alreadyBuy()
                }

                VideoFromEnum.VideoPaidFree.viewType -> {
                    allByPosterUserId()
                }
            }

        }
    }
    private fun getExtraContent(postId: Int, position: Int) {
        // The result is applied only if the user is still on the same index and post. Example:
        // request for post 9 at index 2, user swipes to index 3, and the response is dropped.
        mViewModel.getVideoExtraContent(postId) { resp ->
            if (resp?.postTopContent != null && getCurrentPos() == position && getCurrentVideoInfo()?.postId == postId) {
                videoListView?.updateVideoContent(position, resp.postTopContent)
            }
        }
    }

    private fun queryVideoCollection(position: Int, videoInfo: VideoDetailsBean?) {
        // Live, teen-flagged and non-positive posts, and teen mode, always clear the label.
        // Otherwise the order is the locally resolved collection, then a cached answer (which may
        // be null), then the server.
        val item = videoInfo ?: return
        val postId = item.postId ?: return
        if (postId <= 0 || item.isLiveType() || item.isTeen || SpManager.isTeen()) {
            videoListView?.clearVideoCollection(position = position, pageId = postId)
            return
        }

        resolveVideoCollection(postId, item)?.let {
            applyVideoCollection(position, postId, it)
            return
        }

        if (videoCollectionCache.containsKey(postId)) {
            applyVideoCollection(position, postId, videoCollectionCache[postId])
            return
        }

        mViewModel.queryVideoCollection(postId.toLong()) { resp ->
            videoCollectionCache[postId] = resp?.takeIf { it.id > 0 && it.collectionName.isNotBlank() && it.collectionItemCount > 0 }
            val sourceList = videoListView?.mDataList
            // The label is applied only if the same post still sits at that index, since the list
            // may have shifted while the request ran.
            if (sourceList?.getOrNull(position)?.postId != postId) return@queryVideoCollection
            applyVideoCollection(position, postId, videoCollectionCache[postId])
        }
    }

    private fun applyVideoCollection(position: Int, postId: Int, collection: VideoCollectionResp?) {
        if (collection == null) {
            videoListView?.clearVideoCollection(position = position, pageId = postId)
            return
        }
        videoListView?.applyVideoCollection(
            position = position,
            pageId = postId,
            id = collection.id,
            collectionName = collection.collectionName,
            collectionItemCount = collection.collectionItemCount,
            collectionIndex = if (isVideoCollectionPage()) currentCollectionIndex(position) else null
        )
    }

    private fun currentCollectionIndex(position: Int): String? {
        // Uses the item's own non-blank collectionIndex, or else position + 1. Example: position 2
        // gives "3"; position -1 gives 0, which the takeIf turns into null.
        return videoListView?.mDataList
            ?.getOrNull(position)
            ?.collectionIndex
            ?.takeIf { it.isNotBlank() }
            ?: (position + 1).takeIf { it > 0 }?.toString()
    }

    /** 打开合集列表弹窗 */
    private fun navigateVideoCollection(videoInfo: VideoDetailsBean?) {
        // Without a valid collection nothing opens. The dialog fetches pages through the view
        // model, shrinks the player while shown and restores it with status 1 when dismissed.
        val item = videoInfo ?: return
        val postId = item.postId ?: return
        val collection = resolveVideoCollection(postId, item) ?: return

        VideoCollectionListDialog(
            context = requireActivity(),
            collectionId = collection.id.toLong(),
            initialVideoId = postId.toLong(),
            initialCollectionName = collection.collectionName,
            initialItemCount = collection.collectionItemCount,
            requestCollectionVideos = { id, videoId, pageNum, callback ->
                mViewModel.queryCollectionVideos(id, videoId, pageNum, callback)
            },
            onVideoClick = { position, video, allVideos, dialogCollectionName,
                itemCount, prePageNum, nextPageNum ->
                handleCollectionVideoClick(
                    position,
                    video,
                    allVideos,
                    collection.id.toLong(),
                    dialogCollectionName ?: collection.collectionName,
                    itemCount,
                    prePageNum,
                    nextPageNum
                )
            },
            onShown = {
                showScaleVideo("comment")
            },
            onDismissed = {
                hideDialogScaleVideo("comment", 1)
            }
        ).show()
    }

    /** 依次取缓存、帖子自带的合集信息，合集页下再退回当前合集；有效结果写入缓存 */
    private fun resolveVideoCollection(postId: Int, item: VideoDetailsBean): VideoCollectionResp? {
        videoCollectionCache[postId]?.let { return it }
        // A part is valid only with a positive id, a non-blank name and a positive count. Example:
        // id 12, name "", count 5 fails, so on a collection page the page's own collection is
        // used. Only non-null results are cached.
        return (VideoCollectionResp(
            id = item.collectionId?.toInt() ?: 0,
            collectionName = item.collectionName ?: "",
            collectionItemCount = item.collectionItemCount ?: 0
        ).takeIf { it.id > 0 && it.collectionName.isNotBlank() && it.collectionItemCount > 0 }
            ?: VideoCollectionResp(
                id = collectionId.toInt(),
                collectionName = collectionName,
                collectionItemCount = collectionItemCount
            ).takeIf {
                isVideoCollectionPage() && it.id > 0 && it.collectionName.isNotBlank() && it.collectionItemCount > 0
            })?.also {
            videoCollectionCache[postId] = it
        }
    }

    private fun handleCollectionVideoClick(
        position: Int,
        video: VideoDetailsBean,
        allVideos: List<VideoDetailsBean>,
        dialogCollectionId: Long,
        dialogCollectionName: String,
        itemCount: Int,
        prePageNum: Int,
        nextPageNum: Int
    ) {
        // The dialog's collection state replaces this fragment's collection fields, and every
        // dialog item is stamped with it. This happens before the branches below, so a later
        // return still keeps the new state.
        val postId = video.postId ?: return
        collectionId = dialogCollectionId
        collectionName = dialogCollectionName
        collectionItemCount = itemCount
        collectionPrePageNum = prePageNum
        collectionNextPageNum = nextPageNum
        allVideos.forEach { item ->
            item.collectionId = dialogCollectionId
            item.collectionName = dialogCollectionName
            item.collectionItemCount = itemCount
        }

        if (isVideoCollectionPage()) {
            // If the clicked post is already listed, the list just jumps to it. Otherwise the
            // dialog's items replace the list, starting at the clicked index. If the post is in
            // neither, nothing loads; the -1 result is never used because the jump needs an
            // existing position.
            val existingPosition = videoListView?.mDataList?.indexOfFirst { it.postId == postId } ?: -1
            val newPosition = if (existingPosition >= 0) {
                existingPosition
            } else {
                allVideos.indexOfFirst { it.postId == postId }.takeIf { it >= 0 }?.also { idx ->
                    videoListView?.stopAllPlay()
                    if (idx > 0) {
                        videoListView?.setInitialPosition(idx)
                    }
                    selectPage(idx)
                    videoListView?.loadSources(allVideos)
                    seedInteractStoreFrom(allVideos)
                } ?: return
                -1
            }

            if (existingPosition >= 0) {
                videoListView?.setCurrentPosition(newPosition)
                selectPage(newPosition)
            }
            return
        }

        // An empty item list stores nothing and sends a null key, so the new screen does not start
        // in passed-list mode. The extras sent here are exactly those initView reads.
        val cacheKey = allVideos.takeIf { it.isNotEmpty() }?.let {
            RouterHelper.cacheService.put(ArrayList(it))
        }
        ARouter
            .getInstance()
            .build("/module_ugsc/AUIVideoListPlayerActivity")
            .withInt("view_type", VideoFromEnum.VideoCollection.viewType)
            .withInt("post_id", postId)
            .withInt("user_id", video.creator?.userId ?: otherUserId)
            .withString("key", video.type)
            .withString("poster_userId", video.creator?.userId?.toString())
            .withInt("my_page_data_position", position)
            .withInt("my_page_page_index", 0)
            .withBoolean("my_page_is_no_more_data", nextPageNum <= 0)
            .withString("my_page_post_video_list_cache_key", cacheKey)
            .withLong("key_video_image_collection_id", dialogCollectionId)
            .withString("key_video_image_collection_name", dialogCollectionName)
            .withInt("key_video_image_collection_count", itemCount)
            .withInt("key_video_image_collection_pre_page", prePageNum)
            .withInt("key_video_image_collection_next_page", nextPageNum)
            .navigation()
    }

    private fun alreadyBuy() {
        // Asks for page feedVm.getRecommendPageNum() with a page size of 1. When a post comes
        // back, its detail is fetched and handed to AlreadyBuyBeanHandler.
        mViewModel.alreadyBuy((posterUserId ?: "0").toInt(), feedVm.getRecommendPageNum(), 1){
            if (it.content!=null&&it.content.isNotEmpty()){
                mViewModel.getPostDetail(SpManager.userId().toString(),it.content[0].postId.toString(), "") { detail ->
                    AlreadyBuyBeanHandler(this)(detail)
                }
            }
        }
    }

    /**
     * 获取发帖人所有视频
     */
    private fun allByPosterUserId() {
        // Same pattern as alreadyBuy. The first post of the page is fetched in detail and loaded
        // through getPlayAuth as a one-item list.
        mViewModel.allByPosterUserId(
            (posterUserId ?: "0").toInt(),
            feedVm.getRecommendPageNum(),
            1
        ) { it ->
            it.content?.let { it2 ->
                if (it2.isNotEmpty()) {
                    // 请求帖详
                    mViewModel.getPostDetail(
                        SpManager.userId().toString(),
                        it2[0].postId.toString(),
                        ""
                    ) { detail ->
                        getPlayAuth(arrayListOf(detail))
                    }
                }
            }

        }

    }

    /**
     * 获取播放凭证
     */
    fun getPlayAuth(videoBeanList: ArrayList<VideoDetailsBean>) {
        // Expects at least one item, since it reads index 0 first. Live items created by the
        // current user are removed, but their room number is still excluded from later requests. A
        // first page replaces the whole list; later pages are appended.
        val listView = videoListView ?: return
        lastPostId = videoBeanList[0].postId.toString()
        // 数据收集：
        val iterator = videoBeanList.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            // 如果帖子类型为直播，收集直播间号，用于筛选数据
            if (bean.type == "直播") {
                if (bean.creator?.userId == SpManager.userId()) iterator.remove()
                mExcludeRoomNumList.add(bean.roomNum)
            } else {
                bean.postId?.let { excludePostIds.add(it) }
            }

        }

        if(feedVm.isFirstRecommendPage()) {

            listView.stopAllPlay()

            //===================处理秒出发布的逻辑===========================================
            val videoBean = SpUtils.getString("key_local_share", "")
            if(!videoBean.isNullOrEmpty() && menuKey == "video"){
                val model = GsonUtils.get().fromJson(
                    videoBean,
                    VideoDetailsBean::class.java
                )

                // 有数据
                if (model.copyrightSetIf && model != null && model.type == "视频")  {
                    // 发帖成功，插入到第一个卡片
                    if(model.auditStatus == VideoDetailsBean.AuditStatus.Pass.status ){
                        // Example: the post found at index 3 is removed and reinserted at 0. At -1
                        // it is inserted at 0, and at 0 the list is left as is.
                        val relIndex = videoBeanList.indexOfFirst { it.postId ==  model.postId }//查找列表中是否有刚刚发的视频
                        if (relIndex != 0) {//有且并不是第一个
                            if (relIndex > 0) videoBeanList.removeAt(relIndex)// 如果有，删除掉
                            videoBeanList.add(0,model)
                        }

                    }else{
                        //拒绝的跳转 我的发帖列表
                        binding.frRoot.postDelayed({
                            // A post that did not pass audit opens the user's own video list or
                            // the creator's page after 100 ms, unless the view is gone by then.
                            if (!isAdded || view == null) return@postDelayed
                            if(SpManager.isUserSelf(model.creator?.userId ?: 0)){// 进入我自己的视频列表
                                aRouterJump("/module_my/VideoImageListActivity",
                                    "view_type",
                                    "video")
                            }else{
                                ARouter.getInstance().build("/module_my/MyOtherUserDetailsActivity")
                                    .withString(
                                        "JUMP_TO_OTHERUSER",
                                        model?.creator?.userId.toString()
                                    )
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .navigation()
                            }

                        }, 100)
                    }
                    SpUtils.put("key_local_share","")//清除秒出本地视频数据
                }
            }

            listView.clearSources()
            listView.loadSources(videoBeanList)
        }else{
            listView.addSources(videoBeanList)
        }
        //  种入 PostInteractStore
        seedInteractStoreFrom(videoBeanList)

        // feedVm receives the index of the last live item, or -1 when there is none, after each
        // page is shown.
        val lastLiveIndex = listView.findLastLiveItemIndex()
        if (lastLiveIndex != -1) {
            LogUtils.d("记录一条直播数据：listSize=${listView.videoSize}, lastLiveIndex=$lastLiveIndex")
        }
        // When the fragment is not visible, the playback that loading started is stopped again. A
        // visible load also clears firstLoad.
        if (getUserVisibleHint()) {
            firstLoad = false
        } else {
            videoListView?.stopAllPlay()
        }
        //记录本页最后一个直播间的位置
        feedVm.onRecommendPageRendered(lastLiveIndex)
        // 神策埋点
        SensorsAnalyticsAPI.getInstance().feedRealExpose(
            FeedRealExposeBean(
                lastPostId.toInt(),
                SpManager.userId(),
                FeedRealExposeBean.ExposeTypeEnum.VideoFlow.type
            )
        )
    }



    /** 下拉刷新 */
    private fun pullRefresh() {
        // Load-more is turned back on because an empty "live" page turns it off in recommendFeeds.
        feedVm.resetRecommendPaging()
        videoListView?.setEnableLoadMore(true)
        recommendFeeds()
    }




    /**
     *  种入 interactStore
     */
    private fun seedInteractStoreFrom(items: List<VideoDetailsBean>) {
        // Items whose toInteractSnapshot returns null are left out of the count snapshot. The
        // follow map is built from the whole list.
        if (items.isEmpty()) return

        interactStore.seed(items.mapNotNull { it.toInteractSnapshot() })
        // 同步种入关注映射
        interactStore.seedFollow(items.toFollowMap())
    }



    /**
     * 显示空数据 ese登录空数据状态
     */
    fun showEmptyView( isShow: Boolean) {
        // The loading animation is always hidden. The texts are set up even when isShow is false,
        // so a later showing finds them ready. The tvLogin texts set here are the ones its click
        // listener in initView compares against.
        binding.lottieLoading.cancelAnimation()
        binding.lottieLoading.gone()
        if (isShow) {
            binding.emptyView.noDataViewRel.visible()
        } else {
            binding.emptyView.noDataViewRel.gone()
        }

        binding.emptyView.llTologin.visible()
        binding.emptyView.llEmpty.gone()
        val isVideo = menuKey == "video"
        val isLocation = menuKey == "location"
        if (isVideo || isLocation) {
            //如果是视频页，展示：没有更多了
            binding.emptyView.tvLoginFollow.gone()
            binding.emptyView.tvLogin.gone()
            binding.emptyView.tvFollow.text = getString(if (isVideo) R.string.text_no_data_more else R.string.text_home_location_desc)
            return
        } else {
            // When isNeedLogin() is true, only the description is hidden and tvLogin keeps the
            // text it already has. Menus other than follow and live switch to the plain empty
            // layout.
            if (isNeedLogin()) {
                binding.emptyView.tvFollow.gone()
            } else {
                binding.emptyView.tvLoginFollow.gone()
                when(menuKey){
                    "follow" -> {
                        binding.emptyView.tvLogin.text = this.getString(R.string.text_go_to_follow)
                        binding.emptyView.tvFollow.text = this.getString(R.string.text_home_follow_desc)
                    }
                    "live" -> {
                        binding.emptyView.tvLogin.text = this.getString(R.string.text_go_to_follow)
                        binding.emptyView.tvFollow.text = this.getString(R.string.text_home_live_no_desc)
                    }
                    else ->{

                        binding.emptyView.llTologin.gone()
                        binding.emptyView.llEmpty.visible()
                        binding.emptyView.desc.text = "没有数据了"
                    }
                }
            }
        }
    }


    /**
     * 缩放播放viewpager2
     */
    private fun showScaleVideo(dialogType: String) {
        // fromType 1 sends ACTION_VIDEO_CONTENT_EXPAND_FOR_HOME both on shrink and on restore;
        // other types send ACTION_VIDEO_CONTENT_EXPAND_FOR_ACTIVITY on shrink and
        // ACTION_VIDEO_CONTENT_FINISH on restore.
        val action = if (fromType == 1) VideoContentActionEvent.ACTION_VIDEO_CONTENT_EXPAND_FOR_HOME else VideoContentActionEvent.ACTION_VIDEO_CONTENT_EXPAND_FOR_ACTIVITY
        // The tracker is told the pager is hidden before the list shrinks the current item;
        // hideDialogScaleVideo undoes both.
        RxBus.post(VideoContentActionEvent(action, 1))
        visibilityTracker?.onViewPagerVisibilityChanged(false)
        videoListView?.scaleVideoSmall(getCurrentPos(),dialogType)
    }

    /**
     * 弹窗消失，恢复缩放播放
     */
    private fun hideDialogScaleVideo(dialogType: String,status:Int) {
        // The restore event is sent only when the current item is known not to be in clear-screen
        // mode. A null current item gives null, which is not false, so nothing is posted.
        if(getCurrentVideoInfo()?.isClearScreen == false){
            val action = if (fromType == 1) VideoContentActionEvent.ACTION_VIDEO_CONTENT_EXPAND_FOR_HOME else VideoContentActionEvent.ACTION_VIDEO_CONTENT_FINISH
            RxBus.post(VideoContentActionEvent(action,0))
        }
        L.i("hideDialogScaleVideo")
        visibilityTracker?.onViewPagerVisibilityChanged(true)
        videoListView?.scaleVideoReset(getCurrentPos(),dialogType,status)
    }

    /** 帖子编辑；delAfterEdit 时发布页走删除后再发 */
    private fun openVideoEditor(delAfterEdit: Boolean) {
        // Playback stops before the editor opens. The same current postId, or null, is sent under
        // both INVITE_ID and POSTID.
        videoListView?.stopPlay()
        ARouter.getInstance().build("/module_ugsc/PublishVideoActivity")
            .withString(PATH_TYPE, "视频").withBoolean(EDIT_TYPE, true).withBoolean(ISDELAFTEREDIT, delAfterEdit)
            .withString(INVITE_ID, getPostId()).withString(POSTID, getPostId()).navigation()
    }

    override fun onSelectPos(video: VideoDetailsBean) {
        VideoFromEnum.VideoPublish.viewType
    }

    override fun onDestroy() {
        // The list view is released only here, so it outlives onDestroyView.
        videoListView?.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Elements detach before the view goes away. firstLoad is cleared so that a visibility
        // hint after the view is destroyed does not trigger a first load.
        elementCenter.onDetach()
        videoListView?.removeCallbacks(null)
        binding.frRoot.removeCallbacks(null)
        super.onDestroyView()
        videoListView?.danmuRelease()
        view?.let { visibilityTracker?.unbindView(it) }
        firstLoad = false
    }

    override fun initObserve() {
    }

    override fun onPause() {
        L.e("onPause：isVisibleToUser=${isibleToUser}，isHidden=$isHidden，key=${menuKey}")
        // Leaving the foreground always stops playback, whatever the visibility state, and drops a
        // panel opening that has not happened yet.
        setVisibleState(false)
        if(showCommentJob?.isActive == true) showCommentJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        L.e("onResume：isVisibleToUser=${isibleToUser}，isHidden=$isHidden，key=$menuKey")
        // Playback resumes only for a visible, unhidden fragment. fromType 2 is marked visible
        // without starting playback here.
        if(userVisibleHint && !isHidden){
            isibleToUser = true
            L.e("onResume 1")
            setVisibleState(true)
        }
        if(fromType == 2){
            isibleToUser = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibilityTracker?.onHiddenChanged(hidden)
        isHidden = hidden
        // Hiding always stops playback. Showing again restarts it only if isibleToUser is already
        // true.
        if(isibleToUser || hidden){
            L.e("onHiddenChanged：isVisibleToUser=${isibleToUser}，isHidden=$hidden，key=${menuKey}")
            val visible = !hidden
            setVisibleState(visible)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isibleToUser = isVisibleToUser
        L.e("setUserVisibleHint：isVisibleToUser=$isVisibleToUser，isHidden=$isHidden，key=$menuKey")
        // The first visible hint with firstLoad still true starts the first load from page one.
        // With a positive initialPostId it also checks the post exists and opens the error page
        // when it does not. Playback then follows the hint on every call.
        if(firstLoad && isVisibleToUser){
            firstLoad = false
            if(activity != null){
                feedVm.resetRecommendPaging()
                recommendFeeds()
                if(initialPostId > 0){
                    mViewModel.getPostDetail(SpUtils.getInt("USERID", 0).toString(),initialPostId.toString(),""){bean->
                        if(bean == null){
                            videoListView?.stopPlay()
                            //视频不存在 跳转404
                            aRouterJump("/module_my/ErrorPostActivity")
                        }
                    }
                }
            }
        }
        if(isVisibleToUser){
            setVisibleState(true)
            firstLoad = false
        }else{
            setVisibleState(false)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // setMenuVisibility can be called before the tracker is assigned in onCreate.
        visibilityTracker?.onViewPagerVisibilityChanged(menuVisible)
    }

    private fun setVisibleState(isVisible: Boolean) {
        // Live items skip exposure-time reset and play-time tracking; only playback start and stop
        // apply to them.
        val isLive = getCurrentVideoInfo()?.type == "直播"
        videoListView?.let { player ->
            L.e("setVisibleState：isVisible=$isVisible")
            if (isVisible) {
                player.setVisible(true)
                player.startPlay()
                if (!isLive) {
                    player.resetExposeTime()
                }
            } else {
                player.setVisible(false)
                player.stopAllPlay()
                if (!isLive) {
                    player.trackPlayTime()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        // Only the "GET_TOGRTHER_LEAVE" message is handled; it hides the list and stops every
        // player.
        if (event.message == "GET_TOGRTHER_LEAVE") {
            videoListView?.setVisible(false)
            videoListView?.stopAllPlay()
        }
    }

    private fun upLoadPic(localMedia: LocalMedia, uploadType: String, noteComment: String) {
        // Media without an available path is ignored. The chosen media is kept in mSelectPath,
        // which ossConfig uploads once the OSS voucher arrives.
        if (localMedia.availablePath != null) {
            mSelectPath = localMedia
            val photoPath = ArrayList<Any>()
            val location = Location(
                "", "",
                "", 0.0, 0.0, null
            )
            val cultureCreate = CultureCreate(false, 0)
            var tags = mutableListOf<Any>()
            mViewModel.getOSSVoucher(
                PostFeed(type = "", location = location, culture = cultureCreate)
            ) {
                ossConfig(it, uploadType, noteComment)
            }
        }
    }

    private fun ossConfig(it: UGSCOSSConfigBean, uploadType: String, noteComment: String) {
        // The first character of targetDir is dropped and "/" appended. Example: "/post/img"
        // becomes "post/img/". The endpoint also gets a trailing "/".
        val path: String = it.targetDir.substring(1, it.targetDir.length )
        val util: OSSUtil = OSSUtil(
            requireActivity(), it.accessEndpoint + "/",
            "$path/", it.stsSecurityToken, it.stsAccessKeyId, it.stsAccessKeySecret,
            it.uploadEndpoint, it.bucket
        )
        // OSSStas runs before the upload. The upload callbacks only log, and uploadType and
        // noteComment appear only in the success log.
        util.OSSStas()
        mSelectPath?.let {
            util.uploadImages(arrayListOf(it), "post", object : OSSUtil.OSSUploadHelperCallback {
                override fun onSuccess(allPath: List<String>) {
                    lifecycleScope.launch {
                        L.e("onSuccess:$uploadType,${allPath.size}")
                    }
                }

                override fun onSuccessben(allossbean: List<OssAddBean>?) {
                    L.e("progress:" + allossbean?.size)
                }


                override fun onSuccess(allPathMap: Map<String, String>) {
                    L.e("progress:" + allPathMap.size)
                }

                override fun onProgres(progress: Int) {
                    L.e("progress:$progress")
                }

                override fun onFailure(
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    L.e("onFailure:${clientException?.message}")
                }
            })
        }

    }

    fun wantReward(url: String, desc: String) {
        // The response callback is empty, so the result is ignored.
        mViewModel.wantReward(WantRewardRequest(url, desc)) {
        }
    }

    override fun getScreenUrl(): String? {
        val key = arguments?.getString("key")
        // The "live" key maps to the live-flow name; any other key, or none, maps to the video
        // flow. sensorTitle below follows the same rule and is also passed to shareElement.
        return when(key){
            "live" -> "liveFlow"
            else -> "videoFlow"
        }
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject? {
        val properties = JSONObject()
        properties.put("\$title", sensorTitle)
        return properties
    }

    private val sensorTitle:String get() {
        val key = arguments?.getString("key")
        return when(key){
            "live" -> "直播流"
            else -> "视频流"
        }
    }
}
