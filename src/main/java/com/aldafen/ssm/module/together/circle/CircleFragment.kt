/*
 * Shows a vertical feed of posts, either the general circle feed or one user's posts, with list
 * loading and paging done by the view model's listController. Each fragment instance registers a
 * session under its own random id in GlobalSessionManager. Detail and preview screens use that
 * session to page the same list, replace an updated item, and hand back a position to scroll to on
 * resume or when the preview closes. Row actions from the adapter check login and phone binding,
 * call view-model operations, and update the row when they succeed. RxBus events from other
 * screens, such as search, comment counts, follow state, forwards, login changes and comment
 * deletion, are applied to the list in initObserve, and the session is cleared in onDestroy.
 */
package com.aldafen.ssm.module.together.circle

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.TogetherActionEvent
import com.aldafen.ssm.base.event.TogetherSearchActionEvent
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.base.event.UpdateCommentDel
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.scrollToPositionToTop
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.replaceWithIcon
import com.aldafen.ssm.common.adapter.EmptyState
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.preview.MediaPreviewDialog
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.sync.ISessionBridge
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.utils.setupWithEmptyState
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.common.viewmodel.HomeShareViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.databinding.TogetherCircleFragmentBinding
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import com.aldafen.ssm.module.together.vm.ViewEvent
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.UUID

@AndroidEntryPoint
class CircleFragment : Hilt_CircleFragment<TogetherCircleFragmentBinding, TogetherViewModel>() {
    /**
     * The list view model is scoped to this fragment, so each tab instance has its own
     * listController. homeShareViewModel is scoped to the host activity and is only used here for
     * the home-tab double-tap event.
     */
    override val mViewModel: TogetherViewModel by viewModels()
    internal val homeShareViewModel: HomeShareViewModel by activityViewModels()
    private val commonViewModel: CommonViewModel by viewModels()
    /**
     * A value of 0 selects the general feed; any other value selects that user's posts. It drives
     * pageType, queryUserId and the empty-state text.
     */
    private var userId = 0
    internal lateinit var circleListAdapter: CircleListAdapter
    /**
     * This is the downward scroll, summed without interruption, needed before the banner-collapse
     * event is posted. When there is no context it falls back to getDp(80).
     */
    private val scrollDistance: Int by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.dp_80) ?: getDp(80)
    }
    /**
     * Holds the running sum of positive dy. Any upward or zero scroll resets it, and so does each
     * collapse post.
     */
    private var upScrollDistance: Int = 0

    /**
     * These record the row that the last follow, like, collect, share, comment-like or comment
     * action was started on.
     */
    private var currentCircleItem: VideoDetailsBean? = null
    private var currentCirclePosition: Int = 0
    /**
     * Reset to 1 on pull-to-refresh and login change, and incremented on each load-more. The
     * request itself goes through listController.
     */
    private var pageIndex = 1
    private val pageSize = 10
    /**
     * Cleared on every pull-to-refresh and on every login-status change.
     */
    private val excludePostIds = ArrayList<Int>()
    /**
     * Stays null when there are no arguments. A value of 3 selects the profile-style empty view
     * and turns on nested-event dispatch in the refresh layout.
     */
    private var fromType: Int? = null
    /**
     * Copied from mBinding in initView. Because it is lateinit, any use before initView runs
     * throws.
     */
    internal lateinit var binding: TogetherCircleFragmentBinding

    /** 搜索关键字 */
    private var searchKey: String = ""

    // ==================== Session 管理（全局） ====================

    /** 本 Tab 独立的 Session ID，每次创建 Fragment 时生成 */
    internal val sessionId: String = UUID.randomUUID().toString()

    /**
     * Left empty on purpose, because the first request starts from lazyLoadData.
     */
    override fun initRequestData() {

    }

    override fun createVB(): TogetherCircleFragmentBinding {
        return TogetherCircleFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Arguments are read before initRv and initRefresh, because both branch on fromType or userId.
     */
    override fun TogetherCircleFragmentBinding.initView() {
        arguments?.let {
            // getInt returns 0 when the key is absent, so fromType is non-null whenever arguments
            // exist.
            fromType = it.getInt("from_type")
        }
        // This throws if the base class has not inflated the binding yet.
        binding = mBinding!!
        arguments?.let {
            userId = it.getInt("user_id", 0)
        }
        initRv()
        initRefresh()

        // 创建 Session 并注册桥接
        GlobalSessionManager.createSession(
            sessionId = sessionId,
            loader = object : ISessionBridge<VideoDetailsBean> {
                override fun loadNextPage() {
                    mViewModel.listController.loadMore()
                }

                override fun updateItem(newItem: VideoDetailsBean) {
                    mViewModel.listController.updateData { list ->
                        list.map { if (it.postId == newItem.postId) newItem else it }
                    }
                }

            }
        )
    }

    private fun initRv() {
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rv.layoutManager = layoutManager
        // With no item animator, notifyItemChanged rebinds a row in place, without the change
        // animation running on each counter update.
        binding.rv.itemAnimator = null
        circleListAdapter = CircleListAdapter().apply {
            circleListener = object : CircleListAdapter.CircleListListener {
                override fun onFollow(position: Int) {
                    // When isToLogin() returns true the follow is skipped entirely.
                    if (!isToLogin()) {
                        follow(position)
                    }
                }

                override fun onTopic(position: Int, label: String?) {
                    // Opens the topic page with the label as "key" and view_type 2. This needs no
                    // login.
                    ARouter.getInstance().build("/module_ugsc/TopicActivity")
                        .withString("key", label)
                        .withInt("view_type", 2)
                        .navigation()
                }

                // Tracking fires before the login check, so taps by users who are not logged in
                // are recorded too. getOrNull records a null id when the position is out of range.
                override fun onLike(position: Int) {
                    val bean =
                        circleListAdapter.currentList.getOrNull(position)
                    SensorsAnalyticsAPI.getInstance()
                        .track("DOOR_LIKE_TOGGLE", bean?.postId)
                    if (!isToLogin()) {
                        // A logged-in user without a bound phone is sent to the binding page
                        // instead of liking.
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                        } else {
                            like(position)
                        }
                    }
                }

                override fun onComment(position: Int) {
                    val bean =
                        circleListAdapter.currentList.getOrNull(position)
                    SensorsAnalyticsAPI.getInstance()
                        .track("DOOR_COMMENT_SUBMIT", bean?.postId)
                    // Instead of opening the comment dialog, the comment button opens the post
                    // detail scrolled to its comments.
                    RouterHelper.toPostDetail(sessionId, position, scrollToComment = true)
                }

                override fun onCollect(position: Int) {
                    val bean =
                        circleListAdapter.currentList.getOrNull(position)
                    SensorsAnalyticsAPI.getInstance()
                        .track("DOOR_COLLECT_CLICK", bean?.postId)
                    if (!isToLogin()) {
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                        } else {
                            collect(position)
                        }
                    }
                }

                override fun onShare(position: Int) {
                    share(position)
                }

                // A reply opens DialogComment over this list rather than navigating away.
                override fun onCommentReply(position: Int) {
                    showComment(position)
                }

                override fun onCommentLike(position: Int) {
                    if (!isToLogin()) {
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                        } else {
                            commentLike(position)
                        }
                    }
                }

                // Only login is checked here; deletion does not need a bound phone number.
                override fun onDel(position: Int) {
                    if (!isToLogin()) {
                        showDeleteDialog(position)
                    }
                }

                override fun onLocation(position: Int) {
                    location(position)
                }

                override fun onImageClick(position: Int, imgPosition: Int) {
                    showMediaPreviewDialog(position, imgPosition)
                    SensorsAnalyticsAPI.getInstance()
                        .track("DOOR_DETAIL_CLICK", circleListAdapter.currentList.getOrNull(position)?.postId)
                }

                override fun onContentClick(position: Int) {
                    RouterHelper.toPostDetail(sessionId, position)
                }
            }
            // A tap on the whole row behaves the same as a tap on the content.
            setOnItemClickListener { _, position ->
                RouterHelper.toPostDetail(sessionId, position)
            }
        }
        binding.rv.adapter = circleListAdapter
        // When fromType is 3, a custom empty layout is used in which one substring of the message
        // is drawn in the icon font.
        if (fromType == 3) {
            circleListAdapter.setupWithEmptyState(binding.rv, EmptyState(
                layoutId = R.layout.common_layout_empty_profile_work,
                onBind = { view ->
                    val tv = view.findViewById<AppCompatTextView>(R.id.tv_empty_title)
                    context?.let { context ->
                        val font = ResourcesCompat.getFont(context, R.font.icon_font)
                        // replaceWithIcon draws the currentText substring with the icon typeface,
                        // the theme's tertiary text color, size 12, and a 0.25 top margin.
                        val messageContent = replaceWithIcon(
                            text = "快去创意你的作品吧～，柴门小童为你的灵感买单。",
                            context = context,
                            currentText = "柴门小童",
                            iconTextTypeface = font,
                            iconTextColor = ThemeKtx.getThemeColor(
                                context, R.attr.skin_text_tertiary
                            ),
                            iconTextSize = 12f,
                            iconTextMarginTop = 0.25f
                        )
                        tv.isVisible = true
                        tv.text = messageContent
                    }
                }
            ))
        } else {
            // The general feed uses a string resource, while a user's list uses a hard-coded
            // message.
            val emptyText = if (userId == 0) {
                resources.getString(R.string.together_txt_circle_list_no_data)
            } else {
                "暂无柴门口"
            }
            circleListAdapter.setupWithEmptyState(binding.rv,
                EmptyState(
                    title = emptyText
                )
            )
        }
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only continuous downward scrolling counts. For example, with a threshold of 240
                // px, dy values of 100, 100 and 50 reach 250 and post one collapse, then reset to
                // 0. An upward dy in between restarts the sum from 0.
                if (dy <= 0) {
                    upScrollDistance = 0
                    return
                }
                upScrollDistance += dy // 累加滚动距离
                if (upScrollDistance >= scrollDistance) {
                    upScrollDistance = 0 // 重置累计距离
                    RxBus.post(TogetherActionEvent(TogetherActionEvent.ACTION_COLLAPSE_BANNER, 0))
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Exposure is reported only when scrolling settles, not on every scroll frame.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        reportVisibleItemEvent(recyclerView)
                    }
                }
            }
        })
    }

    /**
     * Holds the post id of the last exposure report, so the same top post is not reported twice in
     * a row.
     */
    private var mPrePostId: Int? = null

    /**
     * Uses the first completely visible row. When no row is fully visible the position is -1,
     * getOrNull gives null, and a null id is reported once until the top post changes.
     */
    private fun reportVisibleItemEvent(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val currentPostId = circleListAdapter.currentList.getOrNull(firstVisible)?.postId
        if (mPrePostId == currentPostId) return
        mPrePostId = currentPostId
        SensorsAnalyticsAPI.getInstance().track("DOOR_LIST_EXPOSE", currentPostId)
    }

    /**
     * This only logs when the tab becomes current.
     */
    override fun onCurrent() {
        LogUtils.e("当前可见~~~~~~~~~~~~~~~~~")
    }

    private fun initRefresh() {
        // Nested-event dispatch is on only for fromType 3.
        binding.refreshLayout.setEnableDispatchNestedEvent(fromType == 3)
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh goes through loadData, so pageType, searchWord and queryUserId are
            // applied again before the refresh.
            pageIndex = 1
            excludePostIds.clear()
            loadData()
        }
        binding.refreshLayout.setEnableLoadMore(true)
        // Load-more calls the same controller as the session bridge, so paging from here and from
        // detail screens shares one state.
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex += 1
            mViewModel.listController.loadMore()
        }
    }

    override fun initObserve() {
        compositeDisposable.add(
            RxBus.toFlowableUI(TogetherSearchActionEvent::class.java)
                .subscribe {
                    // Only ACTION_HISTORY_NEWS with TYPE_SEARCH starts a search. Other search
                    // events are ignored.
                    if (it.action == TogetherSearchActionEvent.ACTION_HISTORY_NEWS && it.type == TogetherSearchActionEvent.TYPE_SEARCH) {
                        // A null key becomes an empty string. The key is stored in the fragment so
                        // later loadData calls keep it, and in the view model for this refresh.
                        searchKey = it.key ?: ""
                        mViewModel.searchWord = searchKey
                        // This calls refresh directly, not loadData, so pageType and queryUserId
                        // keep their last values.
                        mViewModel.listController.refresh()
                    }
                }
        )

        compositeDisposable.add(
            RxBus.toFlowableUI(UpdateCommentCount::class.java)
                .subscribe {
                    // The event carries postId as a string, so ids are compared as strings. Only
                    // the first match is changed in place and rebound.
                    for (i in 0 until circleListAdapter.itemCount) {
                        val model =
                            circleListAdapter.currentList[i]
                        if (model.postId.toString() == it.postId) {
                            model.counter?.comments = it.commentNum
                            circleListAdapter.notifyItemChanged(i)
                            break
                        }
                    }
                }
        )

        compositeDisposable.add(
            RxBus.toFlowableUI(TogetherActionEvent::class.java)
                .subscribe { event ->
                    when (event.action) {
                        // Only the "invite_dynamic" key is handled, and actionNum is passed as the
                        // post id to add. A value of 0 is ignored.
                        TogetherActionEvent.ACTION_PUBLISH_NEW -> {
                            when (event.key) {
                                "invite_dynamic" -> {
                                    if (event.actionNum == 0) return@subscribe
                                    mViewModel.addPostToList(event.actionNum.toString())
                                }
                            }
                        }
                    }
                }
        )
        // The user id and follow status from the event go to the view model to update the matching
        // posts.
        compositeDisposable.add(
            RxBus.toFlowableUI(AttentBeanEvent::class.java)
                .subscribe { event ->
                    mViewModel.updatePostFollowState(event.userId, event.followStatus)
                }
        )
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostForward::class.java)
                .subscribe { event ->
                    mViewModel.updatePostForwardState(event.postId, event.forwardNum)
                }
        )
        // A login-status change resets paging and reloads, the same way pull-to-refresh does.
        compositeDisposable.add(
            RxBus.toFlowableUI(ChangeLoginStatus::class.java).subscribe {
                pageIndex = 1
                excludePostIds.clear()
                loadData()
            }
        )
        // A deletion event with no postId is ignored.
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdateCommentDel::class.java).subscribe {
                val postId = it.postId
                if (postId != null) {
                    mViewModel.deleteCircleComment(postId, it.commentId)
                }
            }
        )

        // The double-tap event is collected only while RESUMED, so a tap on the home tab while
        // this tab is in the background does not scroll it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                homeShareViewModel.homeTabDoubleClickEvent.collect {
                    // The list jumps to the top first, then autoRefresh starts the refresh
                    // animation and its listener.
                    binding.rv.scrollToPosition(0)
                    binding.refreshLayout.autoRefresh()
                }
            }
        }

        lifecycleScope.launch {
            // Held at CREATED so list updates still apply while the fragment is stopped. The
            // adapter and the session get the same list, so a row's position opens its post.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The repeat scope is handed over, so the list collection stops and restarts
                // together with the CREATED state.
                observeListState(this)
                // View events are collected in a child coroutine, so they run alongside the list
                // observation instead of waiting behind it.
                launch {
                    mViewModel.viewEvent.collect { event ->
                        handleViewEvent(event)
                    }
                }
            }
        }
    }

    /**
     * Only the refresh animation is started here, without firing the refresh listener; loadData
     * issues the actual request.
     */
    override fun lazyLoadData() {
        mBinding?.refreshLayout?.autoRefreshAnimationOnly()
        loadData()
    }

    /**
     * For example, userId 0 gives pageType CIRCLE_FEEDS, while userId 42 gives CIRCLE_USER with
     * queryUserId 42. The current search key is sent in both cases.
     */
    private fun loadData() {
        mViewModel.pageType = if (userId == 0) {
            "CIRCLE_FEEDS"
        } else {
            "CIRCLE_USER"
        }
        mViewModel.searchWord = searchKey
        mViewModel.queryUserId = userId
        mViewModel.listController.refresh()
    }

    /**
     * The pending index is consumed, so a position handed back by the detail screen is applied
     * once. Returning to the list at index 12, for example, puts row 12 at the top.
     */
    override fun onResume() {
        super.onResume()
        val restoreIndex = GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)?.consumePendingRestoreIndex()
        if (restoreIndex != null) {
            binding.rv.scrollToPositionToTop(restoreIndex)
        }
    }

    /**
     * A scroll request is posted to the RecyclerView so it runs after the pending layout pass.
     * Event types not listed here are ignored.
     */
    fun handleViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.ShowToast -> {
                toastBlack(event.message)
            }
            is ViewEvent.ScrollToPosition -> {
                binding.rv.post {
                    if (event.smoothScroll) {
                        binding.rv.smoothScrollToPosition(event.position)
                    } else {
                        binding.rv.scrollToPosition(event.position)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Returns without a request when the creator has no userId. The current followed state is
     * passed along so the view model can toggle it, and the wrapped item receives the result.
     */
    private fun follow(position: Int) {
        val item =
            circleListAdapter.currentList[position]
        currentCircleItem = item
        currentCirclePosition = position
        val creatorId = item.creator?.userId ?: return
        mViewModel.getFollowUsers(
            creatorId,
            item.hasFollowed(),
            CircleFragmentFollowAction(item),
        )
    }

    /**
     * The post id is looked up when the user confirms, not when the dialog opens, and a missing
     * row does nothing. The post is removed from the list only in the postDelete success callback.
     */
    private fun showDeleteDialog(position: Int) {
        // The dialog instance is only known inside onBind, so it is captured here for both buttons
        // to dismiss.
        var customDialog: CustomDialog? = null
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog, v: View) {
                customDialog = dialog
                v.findViewById<View>(R.id.tv_disagree).setOnClickListener {
                    customDialog?.dismiss()
                }
                v.findViewById<View>(R.id.tv_agree).setOnClickListener {
                    customDialog?.dismiss()
                    val postId = circleListAdapter.currentList.getOrNull(position)?.postId
                        ?: return@setOnClickListener
                    mViewModel.postDelete("$postId") { mViewModel.removePost(postId) }
                }
            }
        })
    }

    /**
     * The label is the point name when it is present, and the city otherwise.
     */
    private fun location(position: Int) {
        val circle =
            circleListAdapter.currentList[position]
        val latitude = circle.toLocation?.latitude ?: 0.0
        val longitude = circle.toLocation?.longitude ?: 0.0
        var addressStr: String? = null
        addressStr = if (circle.toLocation?.point.isNullOrEmpty()) {
            circle.toLocation?.city
        } else {
            circle.toLocation?.point
        }

        // The map opens only when a location exists and both coordinates are strictly positive, so
        // a missing coordinate (defaulted to 0.0) never opens it.
        if (circle.toLocation != null && latitude > 0 && longitude > 0) {
            // The extra is one comma-joined string of latitude, longitude, label and address.
            aRouterJump("/module_home/AMapActivity", "JUMP_TO_AMAP", "$latitude,$longitude,$addressStr,${circle.toLocation?.address}")
        }
    }

    /**
     * A null likeIf counts as not liked, so the action becomes a like. The local status changes
     * only in the success callback.
     */
    private fun like(position: Int) {
        val item = circleListAdapter.currentList[position]
        currentCircleItem = item
        currentCirclePosition = position
        val itemId = item.postId ?:return
        val itemLikeIf = item.likeIf ?: false
        val actionType = !itemLikeIf
        mViewModel.postOperateLike(itemId, actionType) {
            mViewModel.updateLikeStatus(itemId, actionType)
        }
    }

    /**
     * The action is the inverse of the current favorite state: 1 to favorite, 0 to unfavorite. The
     * local status is updated in the success callback, and then the item's favoriteIf and
     * favorites counter are broadcast to other screens.
     */
    private fun collect(position: Int) {
        val item =
            circleListAdapter.currentList[position]
        currentCircleItem = item
        currentCirclePosition = position
        val itemId = item.postId ?: return
        val itemCollectIf = item.favoriteIf ?: false
        val actionType = !itemCollectIf
        mViewModel.postFavorite(itemId, if (!item.favoriteIf!!) 1 else 0) {
            mViewModel.updateCollectStatus(itemId, actionType)
            RxBus.post(UpdatePostCollect(
                postId = item.postId!!.toString(),
                collectIf = item.favoriteIf!!,
                collectNum = item.counter?.favorites!!
            ))
        }
    }

    private fun share(position: Int) {
        val item =
            circleListAdapter.currentList[position]
        currentCircleItem = item
        currentCirclePosition = position
        // The cover image of the post's video is used for sharing, or an empty string when there
        // is none.
        val shareImgUrl = item.video?.image?.url ?: ""
        ShareDialog(
            context = requireActivity(),
            shareType = "togetherCircle",
            postId = item.postId.toString(),
            userId = item.creator!!.userId,
            sharImageUrl = shareImgUrl,
            title = item.title,
            text = item.content,
            platformType = 4,
            isOwn = false,
            lifecycleOwner = viewLifecycleOwner,
            commonViewModel = commonViewModel,
            shareCallback = { socialUserIds, message ->
                socialUserIds.forEach { userId ->
                    IMHelper.enqueueMessage(
                        ShareMessageHelper.getTogetherCircleShareMsg(
                            targetId = userId.toString(),
                            videoInfo = item,
                        )
                    )
                    // A note is sent only when it is non-empty, and it follows the card for each
                    // recipient.
                    if (message.isNotEmpty()) {
                        IMHelper.enqueueMessage(
                            ShareMessageHelper.getTextMsg(
                                targetId = userId.toString(),
                                content = message,
                            )
                        )
                    }
                }
                forwardUpdate(position, item, socialUserIds)
            },
            forwardComplete = { platform ->
                forwardUpdate(position, item, repostPlatform = platform)
            },
            callback = { },
        ).show()
    }

    /**
     * On success, the shown forward count goes up by the number of recipients, or by 1 for a
     * platform share, where ids is null. For example, three friends add 3, a platform share adds
     * 1, and an empty list adds 0.
     */
    fun forwardUpdate(position: Int, item: VideoDetailsBean, ids: List<Int>? = null, repostPlatform: String? = null) {
        mViewModel.postForward(
            item.postId!!,
            ids,
            repostPlatform,
        ) {
            item.counter?.let { counter ->
                counter.forwardsShow = counter.forwardsShow + (ids?.size ?: 1)
            }
            circleListAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Only the first sub-comment can be liked from a row, and a null or empty list does nothing.
     * Its likeIf is flipped in the callback, and the row is found again by indexOf, because
     * positions may have moved.
     */
    private fun commentLike(position: Int) {
        val item =
            circleListAdapter.currentList[position]
        currentCircleItem = item
        currentCirclePosition = position
        item.subComments?.let {
            if (it.isNotEmpty()) {
                val comment = it.firstOrNull() ?: return
                val actionType = !comment.likeIf
                mViewModel.likeComment(
                    comment.commentId,
                    if (!comment.likeIf) 1 else 0,
                ) { _ ->
                    comment.likeIf = actionType
                    circleListAdapter.notifyItemChanged(circleListAdapter.currentList.indexOf(item))
                }
            }
        }
    }

    /**
     * Opens the comment dialog for the row's post and forwards each of its requests to the view
     * model.
     */
    private fun showComment(position: Int) {
        val item =
            circleListAdapter.currentList[position]
        currentCircleItem = item
        currentCirclePosition = position
        val mDialogComment = DialogComment(requireActivity(), item, false)
        mDialogComment.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
            override fun onDismiss(type: Int) {

            }

            override fun onUploadImage(
                postFeed: PostFeed,
                uploadType: String,
                localMedia: LocalMedia
            ) {
                // An upload first fetches a voucher for the post, and only then does the dialog
                // upload the chosen media with it.
                mViewModel.getOSSVoucher(postFeed) { voucher ->
                    mDialogComment.upload(voucher, uploadType, localMedia)
                }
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
                mViewModel.queryByCommentId(
                    commentId, excludeCommentIds, commentType,
                    pageNum, pageSize,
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
                mViewModel.getQueryByPostId(
                    postId, pageNum, pageSize, commentType,
                    callback
                )
            }

            override fun onPostUserComment(
                postId: PostUserComment,
                callback: (FirstContent) -> Int
            ) {
                // After a comment is posted, the dialog's callback runs, then the item's comment
                // counter goes up by one, with null counted as 0.
                mViewModel.postUserComment(postId) { firstContent ->
                    callback(firstContent)
                    item.counter?.let { counter ->
                        counter.comments = (counter.comments ?: 0) + 1
                    }
                }
            }

            override fun onLikeComment(
                commentId: Int,
                likeIf: Int,
                callback: (Int) -> Unit
            ) {
                mViewModel.likeComment(commentId, likeIf, callback)
            }

            override fun onDelComment(commentId: Int, callback: () -> Unit) {
                mViewModel.delComment(commentId, callback)
            }

            override fun onFans() {
                // Loads page 1 of the friends list and hands its content to the dialog for
                // mentions.
                mViewModel.friends(1) { fans ->
                    mDialogComment.setFriend(fans.content)
                }
            }
        }
        mDialogComment.show()
    }

    /**
     * The session's current index is set to the row before the preview opens, so the preview
     * starts at and pages through the same list.
     */
    private fun showMediaPreviewDialog(itemPosition: Int, bannerPosition: Int) {
        context?.let { ctx ->
            GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)?.updateCurrentIndex(itemPosition)
            MediaPreviewDialog<VideoDetailsBean>(
                context = ctx,
                initPosition = itemPosition,
                positionBanner = bannerPosition,
                sessionId = sessionId,
                mapper = VideoDetailsToPreImageSet,
            ).apply {
                // When the preview closes, the index it stopped on, if any, is consumed and
                // scrolled to the top of the list.
                setOnDismissListener {
                    GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)?.consumePendingRestoreIndex()
                        ?.let { index ->
                            binding.rv.scrollToPositionToTop(index)
                        }
                }
            }.show()
        }
    }

    /**
     * The session is cleared in onDestroy rather than when the view is destroyed, so it stays
     * available while only the view is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        GlobalSessionManager.clearSession(sessionId)
    }
}
