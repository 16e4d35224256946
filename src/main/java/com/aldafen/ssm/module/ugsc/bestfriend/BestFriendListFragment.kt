/*
 * Drives a full-screen mixed feed of friends' posts. It requests pages from UGSCViewModel, tags
 * each item with a FeedFlowType, loads the items into a MixedListView and plays whichever item the
 * list reports as selected. The list raises integer commands through one callback, which routes
 * them to handlers for liking, favoriting, following, comments, questions, sharing, buying, danmu
 * and navigation. RxBus events patch the counters of the selected item and rebind it at
 * currentPos; that selection is also held in currentVideoInfo and postId and is set whenever the
 * list reports a new item. Playback follows fragment visibility (user hint, resume/pause, hidden
 * state) and is paused while a FriendRecommendFragment child, shown when the first page is empty,
 * covers the feed.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogBottomSheetComment
import com.aldafen.ssm.common.ui.comment.dialog.VideoDialogUIHelper
import com.aldafen.ssm.common.ui.dialog.DialogBottomSheetContentShare
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.dialog.DialogBuyVideo
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.databinding.UgscFragmentBestFriendsListBinding
import com.aldafen.ssm.module.ugsc.dialog.question.DialogBottomSheetQuestion
import com.aldafen.ssm.module.ugsc.fragment.FriendRecommendFragment
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AllVideoMuteEvent
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.HomeSelectTabEvent
import com.aldafen.ssm.base.event.HomeTabDoubleClickEvent
import com.aldafen.ssm.base.event.LiveFeedRefresh
import com.aldafen.ssm.base.event.MainTabClickEvent
import com.aldafen.ssm.base.event.SwitchGlobalKeyboardEvent
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.event.UpdateSwitchDanmu
import com.aldafen.ssm.base.event.VideoContentActionEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.goneWithAnimation
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClick
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.upgrade.LoadingDialog
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.MyAvatarChangeEvent
import com.aldafen.ssm.common.bean.PictureParamsBean
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ReCommandRequestNewFriendFeed
import com.aldafen.ssm.common.bean.RecommendUserCircularBean
import com.aldafen.ssm.common.bean.ReeditInfo
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.ShareTodoType
import com.aldafen.ssm.common.bean.VideoDetailsBean.FeedFlowType
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.CreativityBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DislikeReasonDialog
import com.aldafen.ssm.common.ui.comment.dialog.DislikeSuccessDialog
import com.aldafen.ssm.common.ui.comment.dialog.ReportDialog
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.common.utils.ShareUtil
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.danmu.bytedance.data.DanmakuData
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.dialog.DanmuInputDialog
import com.aldafen.ssm.module.ugsc.dialog.DanmuSettingDialog
import com.aldafen.ssm.module.ugsc.bean.DislikeRequest
import com.aldafen.ssm.module.ugsc.view.video.OnLoadDataListener
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import com.vy.visvacn.sensors.index.bean.FeedRealExposeBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt generates the Hilt_ base class this fragment extends; the generics fix the view-binding and
 * view-model types. OnSelectedListener is fed by the list view through setMSelectedListener, and
 * ScreenAutoTracker is answered by getScreenUrl and getTrackProperties at the end of the class.
 */
@AndroidEntryPoint
class BestFriendListFragment : Hilt_BestFriendListFragment<UgscFragmentBestFriendsListBinding, UGSCViewModel>(), OnSelectedListener, ScreenAutoTracker {

    /**
     * Four of these values, "edit_type", "INVITE_ID", "path_type" and "postId", are the same extra
     * names that editPost writes as string literals when it opens the publish screen.
     */
    companion object {
        const val DIALOG_COMMENT = "comment"
        const val DIALOG_QUESTION = "question"
        const val EDIT_TYPE = "edit_type"
        const val INVITE_ID = "INVITE_ID"
        const val PATH_TYPE = "path_type"
        const val POSTID = "postId"
        const val WANT_GIFT_TYPE = "want_gift_type"
    }

    /**
     * Set twice: createVB assigns the freshly inflated binding, then initView reassigns it from
     * the base class's mBinding, so every later access uses whatever the base class holds.
     */
    private lateinit var binding: UgscFragmentBestFriendsListBinding
    /**
     * Handed to ShareDialog and ReportDialog, which need a view model of their own beside the
     * feed's UGSCViewModel.
     */
    private val commonViewModel by viewModels<CommonViewModel>()
    /**
     * Overrides the base class's view-model property. Every network call in this fragment goes
     * through it, including feeds, likes, favorites, follows, comments, danmu, deletes and
     * downloads.
     */
    override val mViewModel by viewModels<UGSCViewModel>()

    /**
     * The selected post's id as text, where null or "0" means none. initRequestData uses it to
     * choose between a single-post request and the feed. getExtraContent, showDanmuInputDialog and
     * the reedit commands turn it into an Int, so they need a numeric value here.
     */
    internal var postId: String? = null

    /**
     * True while the page counts as shown to the user. setUserVisibleHint and onResume set it, and
     * VideoContentActionEvent updates are ignored while it is false.
     */
    private var isibleToUser = false

    /**
     * The bean of the item the list last reported as selected. The RxBus handlers change its
     * counters in place and then rebind currentPos with it as the payload, so it must stay the
     * same object the list holds at that position.
     */
    internal var currentVideoInfo: VideoDetailsBean? = null

    /**
     * The item the function sheet or share dialog was last opened for. forwardComplete reads it,
     * so a forward is reported for that item even if the selection has moved since.
     */
    internal var currentShareVideo: VideoDetailsBean? = null

    /**
     * Read from the "action_type" argument in createVB. The delayed job at the end of initView
     * uses it to open the comment dialog or the question dialog by itself.
     */
    private var actionType: String? = null

    /**
     * Built on the first trial-ended command (21) and reused afterwards. It is shown again only
     * when it is not already on screen.
     */
    private var buyDialog: DialogBuyVideo? = null

    private var dialogUIHelper: VideoDialogUIHelper? = null

    /**
     * Built lazily by showCommentDialog and reused. Its listener reads currentVideoInfo and
     * currentPos at the moment it is called, so it always acts on the item that is current then.
     */
    internal var mBottomSheetCommentDialog: DialogBottomSheetComment? = null
    /**
     * Built on the first showVideoFunction call for a video or image post. The callback it keeps
     * reads only fragment fields, so later posts are handled through the current selection.
     */
    private var mBottomSheetContentShareDialog: DialogBottomSheetContentShare? = null

    /**
     * Built lazily by showQuestionDialog and reused in the same way as the comment dialog.
     */
    private var mBottomSheetQuestionDialog: DialogBottomSheetQuestion? = null

    /**
     * Child page added once into flContainer by switchFriendFindPage. After that it is only shown
     * or hidden, and while it is shown playback stays off.
     */
    private var mFriendRecommendFragment: FriendRecommendFragment? = null

    /**
     * The delayed action-type job from initView. onPause cancels it if it has not run yet, so a
     * comment or question dialog never opens after the page has gone to the background.
     */
    private var showCommentJob: Job? = null

    /**
     * Fixed at 1. It is passed to MixedListView, lets recommendFeeds send its request, and picks
     * the HOME variant of the expand event in showScaleVideo and hideDialogScaleVideo.
     */
    private val fromType = 1

    /**
     * Fixed scene key. It becomes the list view's tag, and it picks the empty-view texts, the
     * branch taken for MainTabClickEvent and the exposure type reported in getPlayAuth.
     */
    private val key = "new_friend"

    /**
     * Created in createVB and not null from then on, which the many !! accesses in this class
     * depend on.
     */
    internal var videoListView: MixedListView? = null

    /**
     * Set to true after recommended users were fetched for an empty feed. While it is true, a
     * follow status change seen by checkStatus clears the list and fetches the recommendations
     * again.
     */
    private var showFollowRecommendFriend = false

    /**
     * Only ever cleared, after each feed response.
     */
    private var excludePostIds: ArrayList<Int> = arrayListOf()

    /**
     * Holds "postId_feedFlowType" keys of the most recently loaded page and is sent with the next
     * feed request. It is cleared when a response arrives, before getPlayAuth adds the new page.
     * So after posts 11 and 12 load, the next request excludes exactly those two keys.
     */
    private var excludeTargetIdAndTypeStrs: ArrayList<String> = arrayListOf()

    /**
     * Id of the first item of the last loaded page. getPlayAuth sets it and reports it as an Int
     * in the exposure event.
     */
    private var lastPostId = ""

    /** 视频数量 */
    private var videoNum = 1

    /**
     * -1 means nothing is selected yet. The counter and follow handlers skip their rebind while it
     * is negative.
     */
    internal var currentPos = -1

    /**
     * Set to true when initRequestData runs while the page is not visible. setUserVisibleHint then
     * does the first load once the page becomes visible, and sets it back to false.
     */
    private var firstLoad = true

    /** 是否暂停 */
    private var isVideoPause = false

    /** 是否隐藏 */
    private var isHidden = false

    private var inviteIf = false

    /**
     * Limits danmu loading to one request for each selection. handleBestFriendItemSelected clears
     * it, and the first progress report for the current post sets it before requesting danmu.
     */
    private var isDanmuLoading = false

    /**
     * Set while a download runs, so a second reedit tap cannot start an overlapping download. The
     * download callback clears it.
     */
    internal var isDownloadVideo = false

    /**
     * Set when an empty page arrives. recommendFeeds then keeps the list as it is if it already
     * has items.
     */
    private var isNotMoreData = false

    /**
     * Last playback position reported for the current post. showDanmuInputDialog sends it with a
     * new danmu, so the danmu is placed where the user was watching.
     */
    internal var videoCurrentPosition: Long = 0L

    private var viewType = 0

    /**
     * -1 means no comment is targeted. initView opens the comment dialog immediately when it holds
     * any other value.
     */
    private var commentId = -1

    private var orderedPostIds = ""

    /**
     * False while the friend-recommend child covers the feed. Every path that would start playback
     * checks it first, so video never plays underneath the child.
     */
    private var isVideoPageShowing = true

    // Back press first restores a cleared video screen; otherwise it hands the event on to the activity.
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (videoListView?.isClearScreen() == true) {
                videoListView?.showScreen(0)
                return
            }
            // Disable this callback before forwarding, otherwise the dispatcher would hand the
            // event straight back here and never reach the activity. It is enabled again afterwards,
            // so later back presses still check for a cleared screen.
            isEnabled = false
            activity?.onBackPressedDispatcher?.onBackPressed()
            isEnabled = true
        }
    }

    /**
     * Runs before initView. It reads the action argument, inflates the layout and builds the
     * MixedListView in code so it can receive fromType, then places it to fill frRoot.
     */
    override fun createVB(): UgscFragmentBestFriendsListBinding {
        actionType = arguments?.getString("action_type")
        binding = UgscFragmentBestFriendsListBinding.inflate(layoutInflater)
        videoListView = MixedListView(requireActivity(), fromType = fromType)
        val layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT,
            )
        videoListView!!.layoutParams = layoutParams
        // Inserted at index 0, so the list is drawn beneath any children frRoot already has from
        // the layout.
        binding.frRoot.addView(videoListView, 0)
        return binding
    }

    /**
     * Sets the whole page up in one pass. It subscribes to RxBus events (kept in
     * compositeDisposable), resets the selection state, installs the command callback, the
     * refresh/load-more listener and the progress listener, wires the empty-view button, and
     * schedules the delayed action-type dialog.
     */
    override fun UgscFragmentBestFriendsListBinding.initView() {
        // Takes the binding from the base class, replacing the instance createVB inflated.
        binding = mBinding!!

        videoNum = 1
        // Avatar changes are applied directly to the list's items, without reloading the feed.
        compositeDisposable.add(RxBus.toFlowableUI(MyAvatarChangeEvent::class.java)
            .subscribe {
                videoListView?.updateVideoAvatars(it)
            })

        // A change of user reloads from page one, so the previous account's items are replaced and
        // not appended to.
        compositeDisposable.add(RxBus.toFlowableUI(ChangeLoginStatus::class.java)
            .subscribe { //切换了用户
                pullRefresh()
            })

        // Reacts only when an item is selected and the event concerns the creator of that item.
        // checkStatus then asks the server for the current follow state.
        compositeDisposable.add(RxBus.toFlowableUI(AttentBeanEvent::class.java)
            .subscribe {
                if (currentPos < 0) return@subscribe
                if (this@BestFriendListFragment.currentVideoInfo?.creator?.userId == it.userId) {
                    checkStatus(it.userId, it.actionPage)
                }
            })

        // Applies the global mute flag, then rebinds the selected item and its direct neighbours
        // so every bound player picks up the new state. Lists of one or two items are rebound
        // completely.
        compositeDisposable.add(RxBus.toFlowableUI(AllVideoMuteEvent::class.java)
            .subscribe {
                VideoPlayerManager.isMute = it.isMute
                //所有视频暴力刷新
                val size = videoListView!!.mDataList?.size ?: 0
                if (size == 0) return@subscribe
                if (size == 1) videoListView!!.notifyItemRangeChanged(0, 1)
                else if (size == 2) videoListView!!.notifyItemRangeChanged(0, 2)
                else {
                    // Worked ranges for 5 items: currentPos 0 rebinds 0..2, currentPos 4 (the
                    // last) rebinds 3..4, and currentPos 2 rebinds 1..3.
                    if (currentPos == 0) {
                        videoListView!!.notifyItemRangeChanged(0, 3)
                    } else {
                        if (currentPos == size - 1) {
                            videoListView!!.notifyItemRangeChanged(currentPos - 1, 2)
                        } else {
                            videoListView!!.notifyItemRangeChanged(currentPos - 1, 3)
                        }
                    }
                }
            })

        // Dropped while the page is not visible to the user. For QUESTION and PUBLISH_SUCCESS the
        // handler changes the selected bean and rebinds it.
        compositeDisposable.add(
            RxBus.toFlowableUI(VideoContentActionEvent::class.java).subscribe {
                if (!isibleToUser) return@subscribe
                when (it.action) {
                    VideoContentActionEvent.ACTION_VIDEO_CONTENT_FINISH -> {
                        // 只读取数值，不更新计数
                        fromType
                        it.actionNum
                    }
                    VideoContentActionEvent.ACTION_VIDEO_CONTENT_QUESTION -> {
                        //更新留言
                        currentVideoInfo?.counter?.questions = it.actionNum
                        currentVideoInfo?.isUpdateCount = true
                        currentVideoInfo?.let { info -> videoListView!!.notifyItemChanged(currentPos, info) }
                    }

                    VideoContentActionEvent.ACTION_VIDEO_PUBLISH_SUCCESS -> {
                        //更新二创数量
                        if (currentVideoInfo?.postId == it.actionNum) {
                            // A post with no reedit info gets an empty record keyed by its id (0
                            // if the id is missing), so the count can then be incremented.
                            if (currentVideoInfo?.reeditInfoDto == null) {
                                currentVideoInfo?.reeditInfoDto = ReeditInfo(
                                    currentVideoInfo?.postId ?: 0, 0, arrayListOf(), mutableListOf()
                                )
                            }
                            if (currentVideoInfo?.reeditInfoDto?.reeditNum == null) {
                                currentVideoInfo?.reeditInfoDto?.reeditNum = 0
                            }
                            // Adds one to the reedit count. The current user's avatar is appended
                            // only while fewer than two avatars are listed: a list of 1 grows to
                            // 2, and one of 2 is left alone.
                            currentVideoInfo?.reeditInfoDto?.reeditNum?.let {
                                currentVideoInfo!!.reeditInfoDto!!.reeditNum =
                                    currentVideoInfo!!.reeditInfoDto!!.reeditNum!! + 1
                                if (currentVideoInfo!!.reeditInfoDto!!.avatars != null && currentVideoInfo!!.reeditInfoDto!!.avatars!!.size < 2) {
                                    currentVideoInfo!!.reeditInfoDto!!.avatars!!.add(
                                        SpManager.avatar())
                                }
                            }
                            currentVideoInfo!!.isUpdateCount = true
                            videoListView!!.notifyItemChanged(currentPos, currentVideoInfo!!)
                        }
                    }
                }
            }
        )
        // The event carries postId as a string, so the selected id is turned into text before
        // comparing. VIDEO, IMAGE and INVITE items update the top-level counter. SHAREB updates
        // the counter inside shareB, but still matches on the top-level postId, which
        // showCommentDialog sets to the shareB id.
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdateCommentCount::class.java).subscribe {
                //视频 图片 邀请
                when (currentVideoInfo?.feedFlowType) {
                    FeedFlowType.VIDEO.code, FeedFlowType.IMAGE.code, FeedFlowType.INVITE.code -> {
                        if (currentVideoInfo?.postId?.toString() == it.postId) {
                            if (currentPos >= 0) {
                                currentVideoInfo?.counter?.comments = it.commentNum
                                currentVideoInfo?.isUpdateCount = true
                                videoListView!!.notifyItemChanged(currentPos, currentVideoInfo!!)
                            }
                        }
                    }
                    //分享B
                    FeedFlowType.SHAREB.code -> {
                        if (currentVideoInfo?.postId.toString() == it.postId) {
                            if (currentPos >= 0) {
                                currentVideoInfo?.shareB?.counter?.comments = it.commentNum
                                currentVideoInfo?.isUpdateCount = true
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
                // isUpdateCount is set before the type check, so it is set even when no branch
                // matches. Each flow type matches on a different id: postId for ordinary posts,
                // shareA.shareInfoId for SHAREA and shareB.shareId for SHAREB.
                currentVideoInfo?.isUpdateCount = true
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
                        // A like on a SHAREA item is stored in the item's shareA fields
                        // (haveShareLiked and the shareA counter), not in the top-level likeIf.
                        if (currentVideoInfo?.shareA?.shareInfoId == it.postId) {
                            if (currentPos >= 0) {
                                currentVideoInfo?.shareA?.haveShareLiked = it.likeIf
                                currentVideoInfo?.shareA?.counter?.likes = it.likeNum
                                videoListView!!.notifyItemChanged(currentPos, currentVideoInfo!!)
                            }
                        }
                    }

                    FeedFlowType.SHAREB.code -> {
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
                // Same matching scheme as the like handler above, applied to collect flags and
                // favorite or collect counters.
                currentVideoInfo?.isUpdateCount = true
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

        // Shows or hides danmu on the list as a whole when any screen switches the danmu setting.
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdateSwitchDanmu::class.java).subscribe {
                videoListView!!.updateCurrentShowDanmu(it.showDanmu)
            }
        )

        // A main-tab tap on this scene reloads only when the list is empty and the feed entry
        // button is hidden. The button is hidden while the friend-recommend child is shown.
        compositeDisposable.add(
            RxBus.toFlowableUI(MainTabClickEvent::class.java).subscribe { event ->
                if (event.key != "new_friend") return@subscribe
                if (binding.tvFriendRecommendEntry.visibility == View.VISIBLE) return@subscribe

                val isDataEmpty = videoListView?.mDataList.isNullOrEmpty()
                if (isDataEmpty) {
                    pullRefresh()
                    videoListView!!.setEnableLoadMore(true)
                }
            }
        )

        // A double tap on the tab refreshes only while the entry button is visible, that is while
        // the feed is on screen. The refresh indicator is shown first.
        compositeDisposable.add(
            RxBus.toFlowableUI(HomeTabDoubleClickEvent::class.java).subscribe { event ->
                if (event.key != "new_friend") return@subscribe
                if (binding.tvFriendRecommendEntry.visibility != View.VISIBLE) return@subscribe

                videoListView?.setRefreshing(true)
                lifecycleScope.launch {
                    pullRefresh()
                }
                videoListView?.setEnableLoadMore(true)
            }
        )

        // Resets the selection. postId "0" makes initRequestData load the feed and not a single
        // post.
        this@BestFriendListFragment.postId = "0"
        this@BestFriendListFragment.currentPos = -1
        this@BestFriendListFragment.orderedPostIds = ""
        this@BestFriendListFragment.lastPostId = "0"
        this@BestFriendListFragment.inviteIf = false
        videoListView!!.showGestLayout()
        videoListView!!.setMSelectedListener(this@BestFriendListFragment)
        videoListView!!.tag = key
        // One callback carries every item interaction as a numeric command, together with the
        // position and bean of the item that raised it. Several branches still choose their
        // request by currentVideoInfo's feedFlowType, so they assume the raised item is the
        // selected one.
        videoListView!!.setCallback { position, bean, videoCommand ->
            when (videoCommand) {
                -2 -> {
                    handleBestFriendItemSelected(position, bean)
                }

                //收藏
                9 -> {
                    // Favoriting needs a login (isToLogin() returning false) and a bound phone
                    // number. Without a bound phone the user is sent to the binding screen and
                    // nothing is posted.
                    if (!isToLogin()) {
                        // 检查手机号是否已绑定
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                        } else if (bean != null) {
                            bean.isUpdateCount = true
                            when (currentVideoInfo?.feedFlowType) {
                                FeedFlowType.VIDEO.code, FeedFlowType.IMAGE.code, FeedFlowType.INVITE.code -> {
                                    // The request sends the toggled state: favoriteIf true sends
                                    // 0, false sends 1. bean.postId and favoriteIf must both be
                                    // non-null here.
                                    mViewModel.postFavorite(
                                        bean.postId!!,
                                        if (bean.favoriteIf!!) 0 else 1
                                    ) {
                                        videoListView?.notifyItemChanged(position, bean)
                                    }
                                }

                                // Share items are collected through the behaviorTodo request. It
                                // names the share owner and id, the current user, the target type
                                // A or B, and the COLLECT action.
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

                // Opens the function sheet for a video or image post. Other types go straight to
                // the share dialog.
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
                            // Any open live activity is finished before the new room is opened, so
                            // at most one live room is in the stack.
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
                    // Toggles playback. The loading animation is hidden in the completion
                    // callback, once the player has reacted.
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
                    // Uses the item's follow status. When the user does not follow, a follow
                    // request is sent (after the login check) and currentPos is rebound. When the
                    // follow is mutual, a private chat opens. Otherwise the creator's profile
                    // opens.
                    if (bean != null) {
                        if (!AttentionStatusUtil.followParameter(bean.extraInfo?.followStatus!!)) {
                            if (!isToLogin()) {
                                mViewModel.getFollowUsers(bean.creator!!.userId, false) {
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
                    // Liking needs a login and a bound phone number; the early return skips all
                    // the branches below.
                    if (!isToLogin()) {
                        // 检查手机号是否已绑定
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                            return@setCallback
                        }
                        if (bean != null) {
                            bean.isUpdateCount = true
                            when (currentVideoInfo?.feedFlowType) {
                                FeedFlowType.VIDEO.code, FeedFlowType.IMAGE.code, FeedFlowType.INVITE.code -> {
                                    // Sends the negated like state, so a liked post is unliked.
                                    // Example: likeIf true sends false.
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
                    // The click is tracked before the login check, so it is counted even when the
                    // user is sent to log in.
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
                                // Records the reedit with the fragment's selected postId (0 if it
                                // is null), then downloads the item's video through download.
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
                    // Buying after a trial needs a login, a bound phone and real-name
                    // authentication, each checked in turn with an early exit, and the item must
                    // carry culture data.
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
                                if (buyDialog == null) {
                                    buyDialog = DialogBuyVideo(requireActivity()) {
                                        videoListView?.notifyItemChanged(position, bean)
                                    }
                                }
                                // Playback stops and this item is rewound to 0 before the purchase
                                // sheet appears, so the trial starts again from the beginning
                                // after a purchase.
                                if (buyDialog?.isShowing == false) {
                                    videoListView!!.stopPlay()
                                    videoListView!!.onSeekPosition(position, 0L)
                                    buyDialog?.show()
                                    // The purchase list has exactly one entry for this post,
                                    // priced with culture.consumeWallet. Title and subtitle are
                                    // set after show() on the visible dialog.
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
                    bean?.let { handleFollowChange(it) }
                }

                //关注推荐用户
                38 -> {
                    if (!isToLogin()) {
                        val userId = bean?.recommendUser?.userId
                        if (userId != null) {
                            // Follows the user recommended in this item and then rebinds
                            // currentPos with the bean. The bean's own follow fields are not
                            // changed here.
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
                            // The post's images are turned into LocalMedia entries (path, name,
                            // size) and passed, together with the music and the whole bean, as one
                            // JSON extra to the picture publish screen.
                            val list = bean.images?.map { image ->
                                LocalMedia().apply {
                                    path = image.url
                                    fileName = image.name
                                    width = image.width
                                    height = image.height
                                }
                            }?.toMutableList()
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

        // Loading more is enabled at start. showFlowView switches it off for an empty feed and a
        // pull refresh switches it back on.
        videoListView!!.setEnableLoadMore(true)
        //设置下拉刷新监听器
        videoListView!!.setOnRefreshListener(object : OnLoadDataListener {
            // A pull refresh starts again from page one and enables load-more again.
            override fun onRefresh() {
                pullRefresh()
                videoListView!!.setEnableLoadMore(true)
            }

            // Load-more appends the next page. Passing true makes an empty result show the no-more
            // toast.
            override fun onLoadMore() {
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
                // Progress reports for any post other than the selected one are ignored.
                if (videoInfo.postId == currentVideoInfo?.postId) {
                    L.i("onVideoPosition:${currentPosition}:${duration}")
                    //当前播放位置发生了变化
                    videoCurrentPosition = currentPosition

                    // 检查是否已有数据加载，防止重复发起请求
                    if (!isDanmuLoading) {
                        isDanmuLoading = true // 设置为加载中状态
                        // Danmu for the whole post is requested once, with its duration. The
                        // result comes back through danmuData in initObserve.
                        mViewModel.danmuData(videoInfo.postId!!, videoInfo.creator?.userId, duration)
                    }
                }
            }
        })

        // A comment target that is already set opens the comment dialog as soon as the view is set
        // up.
        if (commentId != -1) {
            showCommentDialog()
        }

        // The button's action follows its current label, which showEmptyView sets. The follow and
        // add-friend labels both post HomeSelectTabEvent(0); other labels do nothing.
        mBinding?.emptyView?.tvLogin?.setOnSingleClickListener {
            val text = mBinding?.emptyView?.tvLogin?.text.toString()
            when (text) {
                getString(R.string.text_go_to_login) -> {
                    isToLogin()
                }
                getString(R.string.text_go_to_follow) -> {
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
        // Waits 500 ms, then stops if the fragment is detached or the job was cancelled by
        // onPause.
        showCommentJob = lifecycleScope.launch {
            delay(500)
            if (!isAdded || !isActive) return@launch

            // For questions and answers isToLogin() runs only when the action type matches,
            // because && short-circuits. The comment action type needs no login.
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

        // The entry button reloads the feed from page one.
        tvFriendRecommendEntry.singleClick {
            pullRefresh()
        }

    }

    /**
     * Makes the reported item the selection: it updates the bean, postId and position, starts or
     * stops playback, fetches extra content, tracks exposure and records history. A null bean
     * keeps the previous currentVideoInfo, but the position still moves.
     */
    private fun handleBestFriendItemSelected(position: Int, videoInfo: VideoDetailsBean?) {
        videoInfo?.let {
            this.currentVideoInfo = it
        }
        postId = "${currentVideoInfo?.postId}"
        this.currentPos = position
        L.i("onVideoPosition:callback")

        // Items with no video, no music and no live URL (plain image or text) stop any running
        // playback instead of starting it.
        if (currentVideoInfo?.video == null && currentVideoInfo?.musicDto == null &&
                currentVideoInfo?.liveShowUrl.isNullOrEmpty()
        ) {
            LogUtils.e("挚友关注人 暂停其他视频播放")
            videoListView!!.stopPlay()
        } else {
            // Clearing the guard lets the next progress report of this item request its danmu.
            isDanmuLoading = false
            // Playback starts 300 ms later, and only if the fragment is still attached with a view
            // and this page is still current.
            videoListView?.postDelayed({
                if (!isAdded || view == null) return@postDelayed
                if (!isCurrent()) return@postDelayed
                videoListView?.run {
                    setVisible(true)
                    if (isVideoPageShowing) {
                        startPlay()
                    }
                    // A cleared screen is kept for the new item by restarting in clear-play mode.
                    if (isClearScreen()){
                        updateClearPlay(true)
                    }
                }
            }, 300)

            // Live items skip the extra-content request. Every other type with media fetches it
            // using the selected postId.
            if (currentVideoInfo?.type != "直播") {
                getExtraContent()
            }
        }

        // Exposure is tracked only for a real post id, never for the "0" placeholder.
        if (postId != null && postId != "0") {
            SensorsAnalyticsAPI.getInstance().track("VIDEO_LIST_EXPOSE", postId)
        }
        // History uses the reported bean's id, which is null when the list reported no bean.
        mViewModel.addHistoryRecord(videoInfo?.postId?.toString())
    }

    private fun hideVideoLoading() {
        binding.lottieLoading.cancelAnimation()
        binding.lottieLoading.gone()
    }

    // 静音设置
    private fun handleVideoMute() {
        // Turns sound on for the list and globally. The event posted here is the AllVideoMuteEvent
        // handled in initView, which rebinds the selected item and its neighbours.
        videoListView!!.refreshSound()
        VideoPlayerManager.isMute = false
        RxBus.post(AllVideoMuteEvent(false))
    }

    // 展示弹幕输入框
    private fun handleShowDanmuInput() {
        // Sending danmu needs a login and a bound phone; without the phone the user is sent to the
        // binding screen.
        if (isToLogin()) {
            return
        }
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
        } else {
            showDanmuInputDialog()
        }
    }

    // 展开评论内容
    private fun showVideoContentExpand(isHotComment: Boolean) {
        showCommentDialog(isHotComment)
    }

    // 视频图文信息 -> 跳转视频重编辑页面
    private fun navigateVideoReeditList() {
        // The selected bean is serialized whole into the extra, so an item must be selected.
        // Without one the !! throws.
        ARouter.getInstance().build("/module_ugsc/CreationListActivity")
            .withString("video_detail_bean", GsonUtils.get().toJson(currentVideoInfo!!))
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    // 在一起详情
    private fun navigateTogetherDetail() {
        // A missing id or id 0 leaves the user on the feed.
        currentVideoInfo?.postId?.takeIf { it != 0 }?.let {
            RouterHelper.toTogetherDetail(it)
        }
    }

    // 好物分享A
    private fun navigateShareADetail() {
        RouterHelper.toShareA(currentVideoInfo?.shareA?.shareInfoId)
    }

    // 好物分享B
    private fun navigateShareBDetail() {
        RouterHelper.toShareB(currentVideoInfo?.shareB?.shareId)
    }

    // 关注关注
    private fun handleFollowChange(videoInfo: VideoDetailsBean) {
        // Runs the empty-list path of showFlowView, which disables load-more and opens the
        // friend-recommend child.
        showFlowView(arrayListOf(), videoInfo)
    }

    // 图片视频删除
    private fun handlePictureDelete() {
        showDeleteDialog()
    }

    // 切换到朋友推荐页
    internal fun switchFriendFindPage(isNotData: Boolean, recommendUserList: List<RecommendUserCircularBean>? = null) {
        // On the first call the child is created with the no-data flag and the user list as JSON
        // arguments. Later calls reuse it, and the list reaches the child only through those first
        // arguments.
        if (mFriendRecommendFragment == null) {
            val params = bundleOf(
                "key_params_is_not_data" to isNotData,
                "key_params_recommend_user_list" to GsonUtils.get().toJson(recommendUserList)
            )
            mFriendRecommendFragment = FriendRecommendFragment().apply {
                arguments = params
                // Backing out of the child hides it, shows the entry button and resumes playback
                // through setVisibleState.
                setMBackCallback {
                    switchFriendRecommendPage(true)
                    setVisibleState(true)
                }
            }
            // Committed synchronously, so the child is already added when the show transaction
            // below runs.
            childFragmentManager.beginTransaction()
                .add(R.id.flContainer, mFriendRecommendFragment!!)
                .commitNowAllowingStateLoss()
        }
        // Playback is stopped and play time tracked before the child covers the feed.
        setVisibleState(false)
        mFriendRecommendFragment?.updateDataStatus(isNotData)
        childFragmentManager.beginTransaction()
            .show(mFriendRecommendFragment!!)
            .commitNowAllowingStateLoss()
        // Keeps later visibility callbacks from restarting playback beneath the child.
        isVideoPageShowing = false
        binding.tvFriendRecommendEntry.visibility = View.GONE
    }

    /**
     * With isHide true the child is hidden and playback is allowed again. With false the child
     * stays as it is and only its no-data flag is cleared. In both cases the entry button becomes
     * visible.
     */
    private fun switchFriendRecommendPage(isHide: Boolean) {
        mFriendRecommendFragment?.let {
            if (isHide) {
                isVideoPageShowing = true
                childFragmentManager.beginTransaction()
                    .hide(it)
                    .commitNowAllowingStateLoss()
            } else {
                it.updateDataStatus(false)
            }
        }
        binding.tvFriendRecommendEntry.visibility = View.VISIBLE
    }


    /**
     * Danmu loaded for a post replaces the list's danmu source. A danmu just sent is added to the
     * running display.
     */
    override fun initObserve() {
        mViewModel.apply {
            danmuData.observe(this@BestFriendListFragment, Observer { danmuItemList ->
                if (danmuItemList != null) {
                    setupDanmuData(danmuItemList.toMutableList())
                }
            })
            sendDanmuData.observe(this@BestFriendListFragment, Observer { danmuItemData ->
                if (danmuItemData != null) {
                    sendDanmu(danmuItemData)
                }
            })
        }
        // Registered with this fragment as lifecycle owner, so the dispatcher removes the callback
        // when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    /**
     * Lets a host reach the back callback, for example to enable or disable it.
     */
    fun getOnBackPressedCallback(): OnBackPressedCallback = onBackPressedCallback

    /**
     * Loads data only when the page is already visible. Otherwise firstLoad stays true and
     * setUserVisibleHint does the first load later.
     */
    override fun initRequestData() {
        firstLoad = true
        if (!userVisibleHint) {
            return
        }
        firstLoad = false
        // With no real post id the feed is loaded; otherwise that single post is requested first.
        if (postId.isNullOrEmpty() || postId == "0") {
            recommendFeeds(false)
        } else {
            postDetail(postId!!)
        }
    }

    /**
     * Loads one post as the whole list. When the server returns nothing, the normal feed is loaded
     * instead.
     */
    private fun postDetail(postId: String) {
        mViewModel.getPostDetail("${SpManager.userId()}", postId, "") {
            if (it == null) {
                recommendFeeds(false)
            } else {
                binding.lottieLoading.cancelAnimation()
                binding.lottieLoading.gone()
                getPlayAuth(arrayListOf(it))
            }
        }
    }

    /**
     * Requests one feed page of 10 items and normalizes each item's feedFlowType. It then loads or
     * appends the page, or shows the empty state with friend recommendations. isLoadMore only
     * affects whether an empty page shows the no-more toast.
     */
    private fun recommendFeeds(isLoadMore: Boolean = false) {

        //刷新信息流新朋友
        if(fromType==1){
                // The user id comes from SpUtils "USERID" (0 if absent). The request excludes the
                // keys of the previous page and asks for the page number, with 10 items per page.
                mViewModel.newRecommendNewFriendFeeds(ReCommandRequestNewFriendFeed(
                SpUtils.getInt("USERID", 0) ?: 0,

                "new_friend",
                excludeTargetIdAndTypeStrs,
                 if(key!="new_friend") videoNum else 1,
                10,

            )) { list ->
                val it = list ?: arrayListOf()
                for (bean in it) {
                    // targetType 0 is an ordinary post, 1 a share A item and 2 a share B item. Any
                    // other combination keeps the feedFlowType the server sent.
                    when (bean.targetType) {
                        0->{
                            when{
                                bean.businessType == 4 -> {
                                    //招呼请求
                                    bean.feedFlowType = VideoDetailsBean.FeedFlowType.INVITE.code
                                    // The images list is made non-null so the video cover can be
                                    // appended to it as the last entry, marked type 1 and given
                                    // the video's id, URL and length.
                                    if (bean.images.isNullOrEmpty()) bean.images = arrayListOf()
                                    // Only invite items with both a video and a cover get the
                                    // extra cover entry; other invites keep just their images.
                                    if (bean.video != null && bean.video?.image != null) {
                                        bean.video?.image!!.let {
                                            it.type = 1
                                            it.videoId = bean.video?.videoId
                                            it.videoUrl = bean.video?.videoUrl
                                            it.videoTime = bean.video?.videoTime
                                            (bean.images as MutableList<ImageX>).add(it)
                                        }
                                    }
                                }
                                // Ordinary posts are split into VIDEO or IMAGE by their type text.
                                // Other type texts leave feedFlowType unchanged.
                                bean.businessType == 0 -> {
                                    //普通视频类型
                                    when {
                                        //视频
                                        bean.type.equals("视频") -> {
                                            bean.feedFlowType = VideoDetailsBean.FeedFlowType.VIDEO.code
                                        }
                                        //图文
                                        bean.type.equals("图") -> {
                                            bean.feedFlowType = VideoDetailsBean.FeedFlowType.IMAGE.code
                                        }
                                    }

                                }
                            }
                        }
                        // Share A items put the cover into shareA.images; shareA must be non-null
                        // for this target type, or the !! throws.
                        1->{
                            bean.feedFlowType = VideoDetailsBean.FeedFlowType.SHAREA.code
                            if (bean.shareA!!.images.isNullOrEmpty()) bean.shareA!!.images = arrayListOf()
                            if (bean.video != null && bean.video?.image != null) {
                                bean.video?.image!!.let {
                                    it.type = 1
                                    it.videoId = bean.video?.videoId
                                    it.videoUrl = bean.video?.videoUrl
                                    it.videoTime = bean.video?.videoTime
                                    (bean.shareA!!.images as MutableList<ImageX>).add(it)
                                }
                            }
                        }
                        // Share B items get the same treatment through shareB.
                        2->{
                            bean.feedFlowType = VideoDetailsBean.FeedFlowType.SHAREB.code
                            if (bean.shareB!!.images.isNullOrEmpty()) bean.shareB!!.images = arrayListOf()
                            if (bean.video != null && bean.video?.image != null) {
                                bean.video?.image!!.let {
                                    it.type = 1
                                    it.videoId = bean.video?.videoId
                                    it.videoUrl = bean.video?.videoUrl
                                    it.videoTime = bean.video?.videoTime
                                    (bean.shareB!!.images as MutableList<ImageX>).add(it)
                                }
                            }
                        }
                    }
                }
                // Exclusions are cleared before getPlayAuth records the new page, so the next
                // request excludes only this page.
                excludePostIds.clear()
                excludeTargetIdAndTypeStrs.clear()
                binding.lottieLoading.cancelAnimation()
                binding.lottieLoading.gone()
                videoListView!!.endRefresh()

                // An empty page marks the end of the data. The toast appears only for load-more,
                // not on a refresh.
                if (it.isEmpty()) {
                    isNotMoreData = true
                    // 主要是 查询更多FEED 没有了
                    if (isLoadMore) {
                        toastBlack(getString(R.string.toast_friend_not_more))
                    }
                }

                // A non-empty page is shown only when no login is needed. Showing it also makes
                // the feed entry button visible.
                if (it.isNotEmpty() && !isNeedLogin()) {
                    showEmptyView(false)
                    getPlayAuth(it)
                    switchFriendRecommendPage(false)

                } else {
                    if(videoNum==1){
                        // 如果已经没有数据了 想保持那种状态
                        if (!(isNotMoreData && videoListView!!.mDataList.isNotEmpty())) {
                            // On page one (videoNum 1) the list is cleared, unless an empty result
                            // arrives while items are still listed. For example, a refresh that
                            // returns nothing after a full list keeps that list. An empty result
                            // also fetches friend recommendations.
                            videoListView!!.clearSources()
                            showEmptyView(true)
                            if ("new_friend" == key) {
                                showFlowView(it)
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Fetches extra text for the selected post and writes its top content into the item at
     * currentPos, so postId must be numeric.
     */
    private fun getExtraContent() {
        mViewModel.getVideoExtraContent(postId!!.toInt()) {
            it?.let { e ->
                if (e.postTopContent != null) {
                    videoListView!!.updateVideoContent(currentPos,e.postTopContent)
                }
            }
        }

    }

    /**
     * 加载视频列表并上报曝光
     */
    private fun getPlayAuth(videoBeanList: ArrayList<VideoDetailsBean>) {

        // Callers pass a non-empty list, because index 0 is read directly.
        lastPostId=videoBeanList[0].postId.toString()

       // Keys are built as "postId_feedFlowType", the format the next feed request sends as
       // exclusions.
       val listTemp= videoBeanList.map { "${it.postId}_${it.feedFlowType}" }

        if(listTemp.isNotEmpty()){
            excludeTargetIdAndTypeStrs.addAll(listTemp as ArrayList<String>)
        }
        
        // Page one replaces the list after stopping playback; later pages are appended.
        if (videoNum==1) {
            videoListView!!.stopPlay()

            val key = SpUtils.getString("key_local_share", "")
            if (!key.isNullOrEmpty() && this.key == "video") {

                val videoDetailsBean =
                    GsonUtils.get().fromJson(key, VideoDetailsBean::class.java)
                if (videoDetailsBean != null && videoDetailsBean.type == "视频") {
                    val positionV = videoBeanList.indexOfFirst { it.postId == videoDetailsBean.postId }

                    if (positionV != 0) {
                        if (positionV > 0) videoBeanList.removeAt(positionV)
                        videoBeanList.add(0, videoDetailsBean)
                    }

                    // 更新之后置空
                    SpUtils.put("key_local_share", "")
                }

            }

            videoListView!!.loadSources(videoBeanList)
        } else {
            videoListView!!.addSources(videoBeanList)
        }

        // A page loaded while the page is not visible is stopped at once, so it does not play in
        // the background.
        if(userVisibleHint){
            firstLoad=false
        }else{
            videoListView!!.stopPlay()
        }

        // Advances the page counter, so after a first load the next load-more asks for page 2.
        videoNum++

        SensorsAnalyticsAPI.getInstance().feedRealExpose(FeedRealExposeBean( (lastPostId ?: "0").toInt(), SpManager.userId(),
            if(key=="new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.type else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.type))

    }

    /**
     * Resetting videoNum to 1 makes the result replace the list, not extend it.
     */
    fun pullRefresh() {
        videoNum=1
        recommendFeeds()
    }

    /**
     * 列表为空时关闭加载更多，并切换到推荐好友页
     */
    fun showFlowView(
        videoList: ArrayList<VideoDetailsBean>,
        videoInfo: VideoDetailsBean? = null
    ) {

            // An empty list switches load-more off and fetches recommended users. When a non-null
            // result arrives, the friend-recommend child opens in no-data mode with those users.
            if (videoList.isEmpty()) {
                videoListView!!.setEnableLoadMore(false)
                mViewModel.getCircularRecommendUser {
                    it?.let {
                        showFollowRecommendFriend = true
                        switchFriendFindPage(true, it)
                    }
                }
            } else {
                showFollowRecommendFriend = false
            }
    }

    // Hides the loader and fills the empty state with the hint that fits the list type.
    fun showEmptyView(isShow: Boolean) {
        // The loading animation is stopped whether the empty view is shown or hidden.
        binding.lottieLoading.cancelAnimation()
        binding.lottieLoading.gone()
        if (isShow) {
            binding.emptyView.noDataViewRel.visible()
        } else {
            binding.emptyView.noDataViewRel.gone()
        }
        // Starts from the login/follow layout and hides the generic empty text. Scenes without a
        // specific text switch back to the generic one below.
        binding.emptyView.llTologin.visible()
        binding.emptyView.llEmpty.gone()
        // For this fragment's scene a logged-out user sees only the login prompt; a logged-in user
        // sees the add-friend button and description. The click handler in initView dispatches on
        // that label.
        if (key != "video" && key != "location") {
            if (isNeedLogin()) {
                binding.emptyView.tvFollow.gone()
            } else {
                binding.emptyView.tvLoginFollow.gone()
                when (key) {
                    "follow" -> {
                        binding.emptyView.tvLogin.text = getString(R.string.text_go_to_follow)
                        binding.emptyView.tvFollow.text = getString(R.string.text_home_follow_desc)
                    }
                    "new_friend" -> {
                        binding.emptyView.tvLogin.text = getString(R.string.text_go_to_add_friend)
                        binding.emptyView.tvFollow.text = getString(R.string.text_home_add_friend_desc)
                    }
                    "live" -> {
                        binding.emptyView.tvLogin.text = getString(R.string.text_go_to_follow)
                        binding.emptyView.tvFollow.text = getString(R.string.text_home_live_no_desc)
                    }
                    else -> {
                        binding.emptyView.llTologin.gone()
                        binding.emptyView.llEmpty.visible()
                        binding.emptyView.desc.text = "没有数据了"
                    }
                }
            }
        } else {
            // The video and location scenes show only a description, with no button.
            binding.emptyView.tvLoginFollow.gone()
            binding.emptyView.tvLogin.gone()
            binding.emptyView.tvFollow.text = getString(if (key == "video") R.string.text_no_data_more else R.string.text_home_location_desc)
        }
    }

    /**
     * Posts the expand event with 1 and shrinks the selected item, so it stays visible above a
     * bottom sheet.
     */
    private fun showScaleVideo(dialogType: String = "comment") {
        RxBus.post(VideoContentActionEvent(if (fromType == 1) VideoContentActionEvent.ACTION_VIDEO_CONTENT_EXPAND_FOR_HOME else VideoContentActionEvent.ACTION_VIDEO_CONTENT_EXPAND_FOR_ACTIVITY,1))
        videoListView!!.scaleVideoSmall(currentPos,dialogType)
    }

    private fun hideDialogScaleVideo(dialogType: String,dismissType: Int) {
        val currentVideoInfo = currentVideoInfo
        if (currentVideoInfo!=null){
            // The collapse event is posted only when the selected item is not in clear-screen
            // mode. The item is then rescaled according to how the dialog was dismissed.
            if (!currentVideoInfo!!.isClearScreen){
                RxBus.post(VideoContentActionEvent(if (fromType == 1) VideoContentActionEvent.ACTION_VIDEO_CONTENT_EXPAND_FOR_HOME else VideoContentActionEvent.ACTION_VIDEO_CONTENT_FINISH,0))
            }
        }
        LogUtils.e("hideDialogScaleVideo")
        videoListView!!.scaleVideoReset(currentPos,dialogType,dismissType)
    }

    /**
     * 显示评论弹窗
     *
     * 流程：
     * 1. 显示视频缩放效果
     * 2. 处理分享B评论的兼容性
     * 3. 创建评论弹窗并设置回调
     * 4. 显示弹窗
     *
     * @param isHotComment 是否显示热门评论
     */
    private fun showCommentDialog(isHotComment: Boolean = false) {
        showScaleVideo("comment")  // 显示视频缩放效果

        // 兼容处理：将分享B评论转换为普通评论数据
        currentVideoInfo?.feedFlowType?.let { feedFlowType ->
            if (feedFlowType == FeedFlowType.SHAREB.code) {
                // For share B items the top-level fields of the selected bean are overwritten with
                // the share's id, author, time, place and comment count. The dialog and
                // UpdateCommentCount then match on the share id, and the change stays on the bean.
                currentVideoInfo!!.postId = currentVideoInfo?.shareB?.id
                currentVideoInfo!!.creator = currentVideoInfo?.shareB?.userInfo
                currentVideoInfo!!.publishTime = currentVideoInfo?.shareB?.createTime
                currentVideoInfo!!.location = currentVideoInfo?.shareB?.location
                currentVideoInfo!!.counter?.comments = currentVideoInfo?.shareB?.counter?.comments?:0
            }
        }

        // Created once. Its listener reads currentVideoInfo and currentPos when each method runs,
        // so later items reuse it.
        if (mBottomSheetCommentDialog == null) {
            mBottomSheetCommentDialog =
                DialogBottomSheetComment(requireActivity()).apply {
                    videoDialogListener = (object : BaseDialogWIthUploadPic.VideoDialogListener {
                        override fun onDismiss(type: Int) {
                            LogUtils.e("弹窗取消")
                            hideDialogScaleVideo("comment", type)
                        }

                        override fun onScroll(startY: Float, currentY: Float, maxY: Float) {
                            // Dragging the sheet scales the selected item to match, and a
                            // cancelled drag restores it.
                            videoListView!!.updateVideoScale(currentPos, startY, currentY, maxY, "comment")
                        }

                        override fun onScrollCancel() {
                            LogUtils.e("滑动取消")
                            videoListView!!.updateVideoScaleCancel(currentPos, "comment")
                        }

                        override fun onFans() {
                            mViewModel.fans(1, "1", AppUICallback.onFansCallback(this@BestFriendListFragment))
                        }

                        override fun onUploadImage(
                            postFeeds: PostFeed,
                            uploadType: String,
                            localMedia: LocalMedia
                        ) {
                            // 获取OSS凭证后上传图片
                            mViewModel.getOSSVoucher(postFeeds, AppUICallback.onUploadImageCallback(this@BestFriendListFragment, uploadType, localMedia))
                        }

                        override fun onQueryByCommentId(
                            postId: Int,
                            excludeCommentId: String,
                            commentSort: String,
                            pageNum: Int,
                            pageSize: Int,
                            callback: (CommentListBean) -> Unit
                        ) {
                            mViewModel.queryByCommentId(
                                postId,
                                excludeCommentId,
                                commentSort,
                                pageNum,
                                pageSize,
                                callback
                            )
                        }

                        override fun onGetQueryByPostId(
                            postId: String,
                            pageNum: String,
                            pageSize: String,
                            commentType: String,
                            callback: (List<FirstContent>) -> Unit
                        ) {
                            currentVideoInfo?.let {
                                // Comments of share B items are queried by business type 2; every
                                // other type, or no selection, uses the post id query.
                                if (it.feedFlowType == FeedFlowType.SHAREB.code) {
                                    // 分享B评论
                                    mViewModel.getQueryByBusinessType(postId, pageNum, pageSize, commentType, 2, callback)
                                } else {
                                    // 普通评论
                                    mViewModel.getQueryByPostId(postId, pageNum, pageSize, commentType, callback)
                                }
                            } ?: run {
                                // 普通评论
                                mViewModel.getQueryByPostId(postId, pageNum, pageSize, commentType, callback)
                            }
                        }

                        // 发布用户评论
                        override fun onPostUserComment(
                            postUserComment: PostUserComment,
                            callback: (FirstContent) -> Int
                        ) {
                            // 兼容处理
                            currentVideoInfo?.let {
                                if (it.feedFlowType == FeedFlowType.SHAREB.code) {
                                    // A comment on a share B item is tagged with business type 2
                                    // and addressed to the share's author.
                                    postUserComment.businessType = 2
                                    postUserComment.posterUserId = currentVideoInfo?.shareB?.userInfo?.userId
                                }
                            }
                            mViewModel.postUserComment(postUserComment, AppUICallback.onPostUserCommentCallback(callback, this@BestFriendListFragment))
                        }

                        override fun onLikeComment(
                            commentId: Int,
                            likeStatus: Int,
                            callback: (Int) -> Unit
                        ) {
                            mViewModel.likeComment(commentId, likeStatus, callback)
                        }

                        override fun onDelComment(commentId: Int, callback: () -> Unit) {
                            mViewModel.delComment(commentId, AppUICallback.onDelCommentCallback(callback, this@BestFriendListFragment))
                        }
                    })
                }
        }

        // 显示评论弹窗
        mBottomSheetCommentDialog!!.show(currentVideoInfo!!,isHotComment)
    }

    /**
     * 显示提问弹窗
     */
    private fun showQuestionDialog() {
        // Uses the same "comment" scaling as the comment dialog, and needs a selected item for
        // show().
        showScaleVideo("comment")
        if (mBottomSheetQuestionDialog == null) {
            mBottomSheetQuestionDialog = DialogBottomSheetQuestion(requireActivity(), mViewModel).apply {
                videoDialogListener = (object : BaseDialogWIthUploadPic.VideoDialogListener {
                    override fun onDismiss(type: Int) {
                        hideDialogScaleVideo("comment", type)
                    }

                    override fun onScroll(startY: Float, currentY: Float, maxY: Float) {
                        videoListView!!.updateVideoScale(currentPos, startY, currentY, maxY, "comment")
                    }

                    override fun onScrollCancel() {
                        videoListView!!.updateVideoScaleCancel(currentPos, "comment")
                    }
                })
            }
        }

        // 显示提问弹窗
        mBottomSheetQuestionDialog!!.show(currentVideoInfo!!)
    }

    /**
     * 显示弹幕输入弹窗
     */
    private fun showDanmuInputDialog() {
        // A new input dialog is created on each call. It is shown first and its listener set
        // afterwards.
        DanmuInputDialog(requireActivity()).apply {
            show()
            sendListener = (object : DanmuInputDialog.OnDanmuInputListener {
                override fun onClickSend(content: String) {
                    // Empty input only shows a toast. Anything else is sent for the selected post
                    // at the last reported playback position.
                    if (!TextUtils.isEmpty(content)) {
                        mViewModel.sendDanmu(postId!!.toInt(), videoCurrentPosition, content)
                    } else {
                        toast("请输入弹幕内容")
                    }
                }

                override fun onCloseDanmu() {
                    RxBus.post(UpdateSwitchDanmu(false))

                    toast("弹幕已关闭，可长按视频开启")
                    // 隐藏弹幕
                    videoListView!!.showDanmu(currentPos, false)
                    // Closing danmu here hides it on the selected item, tells other screens
                    // through RxBus, and saves the off state.
                    SpUtils.putBoolean("key_video_danmu_switch", false)
                }
            })
        }
    }

    /**
     * Asks the server whether the current user follows followedID and compares the answer with the
     * selected item. Only a changed status is applied.
     */
    private fun checkStatus(followedID: Int, flag: String) {
        mViewModel.followedUserId(
            followedID,
            SpManager.userId()
        ) {
            currentVideoInfo?.let { videoInfo ->
                if (videoInfo.extraInfo?.followStatus != it) {
                    videoInfo.extraInfo?.followStatus = it
                    if (currentPos >= 0) {
                        // When the event's flag equals this fragment's hashCode the item is not
                        // rebound. Otherwise it is rebound, and after 100 ms its follow status is
                        // pushed to the list, if the view still exists.
                        if (!flag.equals("${hashCode()}")) {
                            videoListView!!.notifyItemChanged(currentPos, videoInfo)
                            videoListView!!.postDelayed({
                                if (!isAdded || view == null) return@postDelayed
                                videoListView?.updateFollowStatus(
                                    it,
                                    currentPos,
                                    videoInfo.creator?.userId!!,
                                )
                            }, 100)
                        }

                        /*
                         * 若关注推荐卡片展示过程中，关注了推荐相关人，重新刷一下当前条数据流
                         */
                        if (showFollowRecommendFriend) {
                            // While recommendations are shown, a follow change clears the list,
                            // marks the recommended user as followed, resets the position to 0 and
                            // fetches new recommendations.
                            videoListView!!.clearSources()
                            videoInfo.recommendUser?.isFollow = true
                            currentPos = 0
                            showFlowView(ArrayList(), videoInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the function sheet for video and image posts and the share dialog for all others. The
     * sheet reports each choice as a code handled by shareCallback.
     */
    private fun showVideoFunction(videoInfo: VideoDetailsBean) {
        val videoType = videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code
        val isMyVideo =
            ShareUtil.getCreator(videoInfo)?.userId == SpManager.userId()
        // The creator must be known; a missing creator id makes the !! throw.
        val creatorUserId: Int =
            ShareUtil.getCreator(videoInfo)?.userId!!

        currentShareVideo = videoInfo

        // Prepare callbacks
        val shareCallback: (Int, Float, Int?) -> Unit = { type, rate, position ->
            when (type) {
                // Codes 12 to 19 are actions, and every other code is a share channel that is only
                // tracked: 17 clears the screen, 16 sets the speed, 18 opens danmu settings, 15
                // deletes, 14 edits, 13 and 12 are the two dislike actions, and 19 reports.
                17 -> videoListView?.clearScreen(currentPos)
                16 -> {
                    "已切换至${rate}倍速".toast()
                    // The new speed is applied to the list and stored globally, so later players
                    // and the sheet's next opening start at it.
                    videoListView!!.setSpeed(rate)
                    VideoPlayerManager.speed = rate
                }

                18 -> showDnamuSettingDialog()

                15 -> {
                    showDeleteDialog()
                }

                14 -> {
                    editPost()
                }

                13 -> {
                    // The position value the sheet reports is used as the author id to dislike;
                    // nothing is sent when it is null.
                    if (position != null) {
                        disLikeAuthor(position)
                    }

                }

                12 -> {
                    // Disliking a post needs a selected item whose feedFlowType maps to a known
                    // FeedFlowType; the reported position goes along as text.
                    currentVideoInfo?.feedFlowType?.let {
                        VideoDetailsBean.FeedFlowType.fromCode(it)?.let { flowType ->
                            disLikePost(flowType, position?.toString().orEmpty())
                        }
                    }


                }

                19 -> {
                    reportPost()
                }

                else -> {

                    // The four known share channels are tracked by their own description; any
                    // other code is tracked as the first channel.
                    val desc = when (type) {
                        ShareDialog.ShareChannelEnum.ShareWechat.code -> {
                            ShareDialog.ShareChannelEnum.ShareWechat.desc
                        }

                        ShareDialog.ShareChannelEnum.ShareCircle.code -> {
                            ShareDialog.ShareChannelEnum.ShareCircle.desc
                        }

                        ShareDialog.ShareChannelEnum.ShareQQ.code -> {
                            ShareDialog.ShareChannelEnum.ShareQQ.desc
                        }

                        ShareDialog.ShareChannelEnum.ShareWeiBo.code -> {
                            ShareDialog.ShareChannelEnum.ShareWeiBo.desc
                        }

                        else -> {
                            ShareDialog.ShareChannelEnum.ShareWechat.desc
                        }
                    }

                    // Tracked with this screen's title and the selected postId ("" when none).
                    SensorsAnalyticsAPI.getInstance().shareClick(desc, getSensorTitle(), postId ?: "")
                }
            }

        }

        // Show the dialog
        if (videoType || videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.IMAGE.code) {
            // The sheet is built once with shareCallback.
            if (mBottomSheetContentShareDialog == null) {
                mBottomSheetContentShareDialog =
                    DialogBottomSheetContentShare(requireContext(), shareCallback)
            }
            // A missing postId is sent as "0". The danmu entry is shown only for VIDEO posts, and
            // speed is read from the global setting that code 16 updates.
            mBottomSheetContentShareDialog?.show((videoInfo.postId ?: 0).toString(), creatorUserId, isMyVideo,speed = VideoPlayerManager.speed, isShowDanmu = videoType, auditStatus = videoInfo.auditStatus)
        } else {
            showVideoShare(videoInfo)
        }

    }

    /**
     * Builds the share content from the given item. Whether the dialog opens at all depends on the
     * selected item's flow type, and only the five listed types open it.
     */
    private fun showVideoShare(videoInfo: VideoDetailsBean) {
        currentShareVideo = videoInfo

        val shareImageUrl = ShareUtil.getImageUrl(videoInfo)
        val shareTitle = ShareUtil.getTitle(videoInfo)
        val shareContent = ShareUtil.getContent(videoInfo)
        val isMine = ShareUtil.getCreator(videoInfo)?.userId == SpManager.userId()
        // The creator must be known, or the !! throws.
        val creatorUserId = ShareUtil.getCreator(videoInfo)?.userId!!
        val shareType = ShareUtil.getShareType(videoInfo)
        val shareUrl = ShareUtil.getShareUrl(videoInfo)

        when (currentVideoInfo?.feedFlowType) {
            VideoDetailsBean.FeedFlowType.VIDEO.code, VideoDetailsBean.FeedFlowType.IMAGE.code, VideoDetailsBean.FeedFlowType.INVITE.code, VideoDetailsBean.FeedFlowType.SHAREA.code, VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                ShareDialog(
                    requireActivity(),
                    shareType,
                    (currentVideoInfo?.postId ?: 0).toString(),
                    creatorUserId,
                    shareImageUrl,
                    shareTitle,
                    shareContent,
                    4,
                    isMine,
                    shareUrl = shareUrl,
                    lifecycleOwner = viewLifecycleOwner,
                    commonViewModel = commonViewModel,
                    shareCallback = { _, _ -> forwardUpdate(videoInfo) },
                    forwardComplete = { platform ->
                        val list =
                            listOf(
                                VideoDetailsBean.FeedFlowType.INVITE.code,
                                VideoDetailsBean.FeedFlowType.VIDEO.code,
                                VideoDetailsBean.FeedFlowType.IMAGE.code
                            )
                        if (list.contains(currentVideoInfo?.feedFlowType)) {
                            // Forwarding is reported with its platform only for invite, video and
                            // image items, using the item the dialog was opened for.
                            currentShareVideo?.let { forwardUpdate(it, repostPlatform = platform) }
                        }
                    },
                    callback = {
                        val desc = when (it) {
                            ShareDialog.ShareChannelEnum.ShareWechat.code -> {
                                ShareDialog.ShareChannelEnum.ShareWechat.desc
                            }

                            ShareDialog.ShareChannelEnum.ShareCircle.code -> {
                                ShareDialog.ShareChannelEnum.ShareCircle.desc
                            }

                            ShareDialog.ShareChannelEnum.ShareQQ.code -> {
                                ShareDialog.ShareChannelEnum.ShareQQ.desc
                            }

                            ShareDialog.ShareChannelEnum.ShareWeiBo.code -> {
                                ShareDialog.ShareChannelEnum.ShareWeiBo.desc
                            }

                            else -> {
                                ShareDialog.ShareChannelEnum.ShareWechat.desc
                            }
                        }
                        when (currentVideoInfo?.feedFlowType) {
                            VideoDetailsBean.FeedFlowType.INVITE.code -> {
                                SensorsAnalyticsAPI.getInstance()
                                    .shareClick(desc, "聚一聚-曲水流觞", currentVideoInfo?.postId?.toString() ?: "")
                            }

                            VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                                SensorsAnalyticsAPI.getInstance()
                                    .shareClick(
                                        desc,
                                        "共享A诉求",
                                        currentVideoInfo?.shareA?.id?.toString() ?: ""
                                    )
                            }

                            VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                                SensorsAnalyticsAPI.getInstance()
                                    .shareClick(
                                        desc,
                                        "共享B项目",
                                        currentVideoInfo?.shareB?.id?.toString() ?: ""
                                    )
                            }
                        }

                    }
                ).show()
            }
        }
    }


    /** 转发接口*/
    fun forwardUpdate(
        videoInfo: VideoDetailsBean,
        shareWhiteList: MutableList<Int>? = null,
        repostPlatform: String? = null
    ) {
        // Reports a forward for the post; postId must be non-null.
        mViewModel.postForward(videoInfo.postId!!, shareWhiteList, repostPlatform) {}

    }


    /** 设置弹幕*/
    private fun showDnamuSettingDialog() = DanmuSettingDialog(requireActivity()) { type, i ->
        when (type) {
            // Type 0 sets danmu opacity from a percentage, for example 60 becomes 0.6f. The value
            // is applied and saved.
            0 -> {
                videoListView!!.updateDanmuAlpha(i.toFloat() / 100)
                SpUtils.putFloat("key_video_danmu_alpha", i.toFloat() / 100)
            }

            // Type 1 sets how many danmu lines the selected item shows and saves the number.
            1 -> {
                videoListView!!.updateDanmuLineNum(currentPos, i)
                SpUtils.putInt("key_video_danmu_line_num", i)
            }

            // Type 2 switches danmu on when i is 1 and off for any other value. The switch is
            // broadcast, confirmed with a toast and applied to the selected item.
            2 -> {
                RxBus.post(UpdateSwitchDanmu(i == 1))
                val listView = videoListView!!
                when (i == 1) {
                    true -> "弹幕已开启".toastBlack()
                    else -> "弹幕已关闭".toastBlack()
                }
                listView.showDanmu(currentPos, i == 1)
            }
        }
    }.show()


    /** 删除对话框*/
    private fun showDeleteDialog() {
        // The dialog instance is captured in onBind so the buttons can dismiss it.
        var commonDialog: CustomDialog? = null
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                commonDialog = dialog
                v?.run {
                    findViewById<TextView>(R.id.tv_title)?.text = "是否删除"
                    findViewById<TextView>(R.id.tv_ensureAction)?.run {
                        setText(R.string.text_delete)
                        setOnClickListener {

                            commonDialog?.dismiss()
                            // Deletes the selected post (postId must be non-null). On success the
                            // feed reloads from page one, so the deleted item disappears.
                            mViewModel.postDelete(postId!!) {
                                toast("视频删除成功!")
                                // The list reloads once the post is gone.
                                pullRefresh()
                            }
                        }
                    }
                    findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { commonDialog?.dismiss() }
                }
            }
        })
    }

    /** 帖子编辑*/
    private fun editPost() {
        videoListView?.stopPlay()
        // Opens the publish screen in edit mode, passing the selected postId as both INVITE_ID and
        // postId.
        ARouter.getInstance().build("/module_ugsc/PublishVideoActivity")
            .withString("path_type", "视频")
            .withBoolean("edit_type", true)
            .withString("INVITE_ID", postId).withString("postId", postId).navigation()


    }

    /** 设置弹幕数据源*/
    private fun setupDanmuData(danmuItemList: MutableList<DanmakuData>) {
        videoListView!!.setDamuData(danmuItemList)
    }

    /** 发送弹幕*/
    private fun sendDanmu(danmuItemData: DanmakuData) {
        videoListView!!.sendDanmu(danmuItemData)
    }

    /**
     * 选中的视频
     */
    override fun onSelectPos(video: VideoDetailsBean) {
        // Only postId is updated here; currentVideoInfo and currentPos are updated by the -2
        // command.
        this.postId = video.postId.toString()
    }

    /**
     * 不喜欢
     *
     * @param userId 用户id
     */
    private fun disLikePost(videoFlowType: VideoDetailsBean.FeedFlowType, userId: String) {
        // Does nothing without a selected postId. userId is the text of the value the function
        // sheet reported.
        val postId: String = this.postId ?: return

        mViewModel.dislikePost(videoFlowType, postId) {
            //显示不喜欢成功
            showDislikeSuccessDialog(videoFlowType, postId, userId)

            // After a successful dislike the success dialog appears and the list moves to the next
            // item.
            videoListView?.nextVideo()
        }
    }

    /**
     * 不喜他
     */
    private fun disLikeAuthor(userId: Int) {
        // Asks for confirmation before disliking an author; cancel only closes the dialog.
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val tvDialogTitle = v?.findViewById<TextView>(R.id.tv_title)
                val tvContent = v?.findViewById<TextView>(R.id.tv_content)
                val btnOk = v?.findViewById<TextView>(R.id.tv_agree)
                val btnCancel = v?.findViewById<TextView>(R.id.tv_disagree)

                tvDialogTitle?.text = getString(R.string.ugsc_dislike_hint)
                tvContent?.text = getString(R.string.ugsc_dislike_community_hint)

                btnOk?.text = getString(R.string.ugsc_dialog_button_ok)
                btnOk?.run {
                    setOnClickListener {
                        // The confirm dialog closes at once, without waiting for the request. On
                        // success a dislike dialog without a reason option appears and the list
                        // moves on.
                        mViewModel.dislikeAuthor(userId.toString()) {
                            //显示不喜欢成功
                            getActivity()?.let {
                                DislikeSuccessDialog(it, false) {
                                }.show()
                            }

                            videoListView?.nextVideo()
                        }
                        dialog?.dismiss()
                    }
                }

                btnCancel?.run {
                    setOnClickListener {
                        dialog?.dismiss()
                    }
                }
            }
        })
    }

    /**
     * 投诉
     */
    private fun reportPost() {
        // Reports the selected post as a Blog report. An absent postId turns into the text "null"
        // here.
        ReportDialog(
            requireActivity(),
            postId.toString(),
            ReportTypeEnum.Blog.type,
            commonViewModel,
            { _, _ -> },
        ).show()
    }

    private fun showDislikeSuccessDialog(
        videoFlowType: VideoDetailsBean.FeedFlowType,
        postId: String,
        userId: String
    ) {
        //显示不喜欢成功
        val activity = getActivity() ?: return

        // The dialog is shown only for a live activity, and offers to open the reason dialog.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val dialog = DislikeSuccessDialog(activity, true) {
                //展开不喜欢原因
                showDislikeReason(videoFlowType, postId, userId)
            }

            dialog.show()
            // The job runs in the view's lifecycle scope, so it is cancelled with the view; the
            // activity is checked again before dismissing the dialog after 3 seconds.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000)
                // 页面仍在时关闭提示框
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.dismiss()
                }
            }
        }
    }

    private fun showDislikeReason(
        videoFlowType: VideoDetailsBean.FeedFlowType,
        postId: String,
        userId: String
    ) {
        //展开不喜欢原因
        val activity = getActivity() ?: return
        // Sends the chosen reason with the same post and type as the first dislike, then moves to
        // the next item.
        DislikeReasonDialog(activity) { reasonType, reason ->
            // 提交不喜欢原因
            mViewModel.dislikePost(videoFlowType, postId, DislikeRequest.ReasonType.fromCode(reasonType.type), reason) {
                videoListView?.nextVideo()
            }
        }.show()
    }

    override fun onDestroy() {
        // The list view is destroyed before the base class tears down.
        videoListView?.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        videoListView?.removeCallbacks(null)
        super.onDestroyView()
        // Danmu resources are released after the base view teardown, together with the view.
        videoListView?.danmuRelease()

        firstLoad = false
    }

    /**
     * Stops playback once per pause cycle; isVideoPause stops a repeated pause from stopping
     * twice. Play time is tracked when the page was visible and not hidden, and a pending
     * action-type dialog is cancelled.
     */
    override fun onPause() {
        L.e("onPause:get:$isibleToUser:$isHidden:$isVideoPause:$key")

        if (!isVideoPause) {
            setVisibleState(false)
        }

        isVideoPause = true

        if (isibleToUser && !isHidden) {
            videoListView?.trackPlayTime()
            L.e("onPause:trackPlayTime:$isibleToUser:$isHidden:$isVideoPause:$key")
        }

        if (showCommentJob?.isActive == true) showCommentJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isVideoPause = false
        L.e("onResume:get:$isibleToUser:$isHidden:false:$key")

        // Resumes only when the page is visible, not hidden and not covered by the
        // friend-recommend child.
        if (getUserVisibleHint() && !isHidden && if (mFriendRecommendFragment != null) !mFriendRecommendFragment!!.isVisible else true) {
            this.isibleToUser = true
            L.e("onResume 1")
            // In this scene a selected item resumes only if it has a video; with nothing selected
            // yet, the list is made visible anyway.
            if (key == "new_friend") {
                currentVideoInfo?.let {
                    if (it.video != null) setVisibleState(true)
                } ?: let {
                    setVisibleState(true)
                }
            } else {
                setVisibleState(true)
            }
        }

        if (fromType == 2) {
            this.isibleToUser = true
        }
    }

    /**
     * Visible: shows the list and plays when the feed is on screen. Hidden: hides and stops it.
     * Live items skip the exposure reset and play-time tracking.
     */
    private fun setVisibleState(isVisible: Boolean) {
        val isLiveVideo = currentVideoInfo?.type == "直播"

        val listView = this.videoListView
        if (listView == null) return

        L.e("setVisibleState：isVisible=$isVisible")
        if (isVisible) {
            listView.setVisible(true)

            if (isVideoPageShowing) {
                listView.startPlay()
                if (!isLiveVideo) listView.resetExposeTime()
            }
        } else {
            listView.setVisible(false)
            listView.stopPlay()
            if (!isLiveVideo) listView.trackPlayTime()
        }
    }

    /**
     * Showing the fragment again resumes only a selected video item, and only when the page is the
     * visible one. Hiding it, or having no video selected, stops playback and tracks play time.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.isHidden = hidden
        L.e("onHiddenChanged:get:$isibleToUser:$hidden:$isVideoPause:$key")

        if (!hidden && currentVideoInfo?.video != null) {
            if (userVisibleHint) {
                L.e("onHiddenChanged 1")
                videoListView?.setVisible(true)
                if (isVideoPageShowing) {
                    videoListView?.startPlay()
                    videoListView?.resetExposeTime()
                }
            }
        } else {
            videoListView?.setVisible(false)
            videoListView?.stopPlay()
            videoListView?.trackPlayTime()
        }
    }

    /**
     * Marks visibility, does the first load on the first visible call, then starts or stops
     * playback to match.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        this.isibleToUser = isVisibleToUser
        L.e("setUserVisibleHint:get:$isVisibleToUser:$isHidden:$isVideoPause:$key")

        // 初始数据
        if (firstLoad && isVisibleToUser) {
            // The first load fetches page one. If a real postId is set, the post is also checked,
            // and a missing post opens the error page.
            firstLoad = false

            activity?.let {
                videoNum = 1

                recommendFeeds()

                var postId = this.postId
                if (!postId.isNullOrEmpty() && this.postId != "0") {
                    //帖子不存在时跳转错误页
                    mViewModel.getPostDetail(SpUtils.getInt("USERID", 0).toString(), this.postId!!, "") {
                        if (it == null) {
                            aRouterJump("/module_my/ErrorPostActivity")
                            // Playback is toggled only while the feed, not the child, is on
                            // screen.
                            if (isVideoPageShowing) videoListView!!.playOrStop()
                        }
                    }
                }
            }
        }

        // Becoming visible plays only when the feed is on screen; becoming hidden always stops and
        // tracks play time.
        if (isVisibleToUser) {
            firstLoad = false
            videoListView?.setVisible(true)

            if (isVideoPageShowing) {
                videoListView?.startPlay()
                videoListView?.resetExposeTime()
            }
        } else {
            videoListView?.setVisible(false)
            videoListView?.stopPlay()
            videoListView?.trackPlayTime()
        }
    }

    /**
     * Handles one EventBus message on the main thread; the leave message hides the list and stops
     * playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)//在ui线程执行
    fun onMessageEvent(event: EventMessageBean) {
        when (event.message) {
            "GET_TOGRTHER_LEAVE" -> {
                videoListView!!.setVisible(false)
                videoListView!!.stopPlay()
            }
        }
    }

    /**
     * 下载视频
     * @param bean 视频详情
     */
    private fun download(bean: VideoDetailsBean) {
        // The item must carry a video; an empty URL ends with a toast before the guard is set.
        if (bean.video!!.videoUrl.isNullOrEmpty()) {
            toast("视频资源不存在，下载失败")
            return
        }
        if (isDownloadVideo) return
        isDownloadVideo = true

        val loadingDialog = LoadingDialog(requireActivity())
        loadingDialog.show()

        mViewModel.downloadVideo(
            postId = bean.postId!!,
            videoPath = bean.video!!.videoUrl!!,
        ) { _, _, _ ->
            loadingDialog.dismiss()
            // The loading dialog closes and the guard clears in the callback, whatever values it
            // reports.
            isDownloadVideo = false
        }
    }

    /**
     * 神策页面地址
     */
    override fun getScreenUrl(): String {
        // Reads the "key" argument, not the key field. "new_friend" gives "friendVideoFlow",
        // "live" gives "liveFlow", and anything else, including no argument, gives "videoFlow".
        when (arguments?.getString("key")) {
            "new_friend" -> return "friendVideoFlow"
            "live" -> return "liveFlow"
        }
        return "videoFlow"
    }

    /**
     * 神策页面属性
     */
    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val p = JSONObject()
        // Only the page title is sent, under "$title", using the same argument mapping as
        // getSensorTitle.
        p.put("\$title", getSensorTitle())
        return p
    }

    /**
     * 获取神策页面标题
     */
    private fun getSensorTitle(): String {
        // Maps the "key" argument the same way as getScreenUrl, with the generic flow title as the
        // fallback.
        when (arguments?.getString("key")) {
            "new_friend" -> return "挚友视频流"
            "live" -> return "直播流"
        }
        return "视频流"
    }
}
