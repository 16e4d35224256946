/*
 * Shows invitation posts as full-screen pages in a vertical pager, backed by a DataSession that
 * GlobalSessionManager holds under currentSessionId. initObserve first calls setupSessionSource,
 * which either reuses the session named in the intent or creates a standalone session and fills it
 * from the fetched post detail; if neither works, the screen finishes. Binding a page runs
 * initRequestData, which fetches fresh detail and then fills the page through setInviteInfo,
 * setClick and updateBanner. Like, favourite, comment and join actions re-run it with isRefresh
 * true, so the banner is not rebuilt. Page changes update the current index, reset the previous
 * page, ask the list screen for more items near the end, and send analytics; onPause reports the
 * last page back to the list screen under asyncUid.
 */
package com.aldafen.ssm.module.together.detail

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.TogetherActionEvent
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.findViewHolderForAdapterPosition
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.setThemeColor
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.rv.RVBindingListAdapter
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.EventSyncTogetherPositionToList
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.preview.MediaPreviewDialog
import com.aldafen.ssm.common.sync.DataSession
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.sync.IUpdateFollowSessionBridge
import com.aldafen.ssm.common.sync.StandaloneSessionBridge
import com.aldafen.ssm.common.sync.ISyncItem
import kotlin.jvm.internal.Ref
import com.aldafen.ssm.common.sync.ViewDetailSyncDelegate
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.ui.expandtextview.app.StatusType
import com.aldafen.ssm.common.utils.singleClickLoginIntercept
import com.aldafen.ssm.common.utils.updateFollowUI
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.TogetherListImageVideo
import com.aldafen.ssm.module.together.databinding.TogetherDetailActivityBinding
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import java.util.UUID
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * 邀约详情
 */
@AndroidEntryPoint
class TogetherDetailActivity : Hilt_TogetherDetailActivity<TogetherDetailActivityBinding, TogetherViewModel>(), ScreenAutoTracker {
    // 当前使用的会话 ID
    private lateinit var currentSessionId: String
    /**
     * True only when setupSessionSource created its own session. onDestroy checks it so that a
     * session reused from GlobalSessionManager is left in place, and only a session this screen
     * made is cleared.
     */
    private var isStandalone: Boolean = false
    private lateinit var mTogetherDetailItemAdapter: RVBindingListAdapter<VideoDetailsBean, TogetherItemTogetherDetailBinding>
    /**
     * Holds only the adapter built by the most recent updateBanner call, whichever page that was.
     * Each page's banner keeps the adapter it was given through setAdapter.
     */
    private var bannerAdapter: DetailImageBannerAdapter? = null

    // DataSession 引用，从 GlobalSessionManager 获取
    @JvmField
    var session: DataSession<VideoDetailsBean>? = null
    override val mViewModel: TogetherViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * The value string is the exact label written to the join button. updateJoinStatus maps each
     * constant to that text plus its own alpha and theme colours.
     */
    enum class JoinStatus(val value: String) {
        /** 人数已满 */
        FULL("人数已满"),

        /** 加入群聊 */
        JOIN_ENABLE("加入群聊"),

        /** 我的群聊 */
        JOINED("我的群聊"),
    }

    override fun createVB(): TogetherDetailActivityBinding =
        TogetherDetailActivityBinding.inflate(layoutInflater)

    override fun setStatusBar() {
        super.setStatusBar()
    }

    override fun TogetherDetailActivityBinding.initView() {

        // 往下面偏移 来适配状态栏高度
        mBinding.imgBack.layoutParams = (mBinding.imgBack.layoutParams as ConstraintLayout.LayoutParams).apply {
            // statusBarHeight is supplied by the base class. Adding it as top margin keeps the
            // back button below the status bar, because the page content is drawn under it.
            topMargin = statusBarHeight
        }


        mBinding.imgBack.singleClickListener {
            finish()
        }

        mBinding.vp2.apply {
            // 离屏预加载页数：1
            offscreenPageLimit = 1
            // With a vertical pager and one offscreen page, the pages directly above and below are
            // bound in advance. Their initRequestData network requests therefore fire before they
            // become visible.
            orientation = ViewPager2.ORIENTATION_VERTICAL

            // The first lambda handles partial binds that carry payloads and only refreshes the
            // follow button. The second does a full bind through initRequestData with isRefresh
            // false, so the banner is built for the new page.
            mTogetherDetailItemAdapter = RVBindingListAdapter<VideoDetailsBean, TogetherItemTogetherDetailBinding>(
                TogetherItemTogetherDetailBinding::class.java,
                { holder, item, _, payloads ->
                    // 局部刷新：只更新关注按钮 UI
                    val tags = payloads.filterIsInstance<List<*>>().flatten()
                    if (tags.contains("FOLLOW")) {
                        item.extraInfo?.followStatus?.let { status ->
                            updateFollowUI(status, holder.binding.tvFollow)
                        }
                    }
                },
                { holder, item, position ->
                    holder.binding.initRequestData(
                        item = item,
                        isRefresh = false,
                        position = position
                    )
                }, object : DiffUtil.ItemCallback<VideoDetailsBean>() {
                    // Identity and contents both use full equality, so an edited item counts as a
                    // different item. This diff never produces a change payload; a FOLLOW payload
                    // can only arrive from a notify call made elsewhere.
                    override fun areItemsTheSame(oldItem: VideoDetailsBean, newItem: VideoDetailsBean) = oldItem == newItem
                    override fun areContentsTheSame(oldItem: VideoDetailsBean, newItem: VideoDetailsBean) = oldItem == newItem
                }
            )
            adapter = mTogetherDetailItemAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) { // 当前选中的下标
                    super.onPageSelected(position)
                    // getOrNull returns null for an index outside the current list, so postId
                    // falls back to 0 instead of throwing.
                    val itemData = mTogetherDetailItemAdapter.currentList.getOrNull(position)
                    val postId = itemData?.postId ?: 0

                    // 更新 activity 级别的当前索引和ID
                    this@TogetherDetailActivity.currentPosition = position
                    // These fields are read later: currentPosition by the preview dismiss
                    // listener, and currentPostId by getTrackProperties.
                    this@TogetherDetailActivity.currentPostId = postId

                    // 对上一个 item 进行复位：滚动位置、Banner 与内容展开状态
                    if (mPrePosition >= 0) {
                        // On the first selection mPrePosition is still -1, so nothing is reset.
                        // The previous holder can be null once it has been recycled, and then
                        // nothing happens. runCatching swallows anything the reset throws, so a
                        // failed reset never stops page selection.
                        runCatching {
                            val prevHolder = mBinding.vp2.findViewHolderForAdapterPosition(mPrePosition) as? ViewBindingHolder<TogetherItemTogetherDetailBinding>
                            prevHolder?.binding?.apply {
                                nsv.scrollTo(0, 0)
                                banner.setCurrentItem(0, false) // 复位 Banner
                                tvIntroduce.toggleStatus(StatusType.STATUS_CONTRACT) // 重置内容展开状态
                            }
                        }
                    }

                    // Fires only when this exact index is selected. With 10 items, selecting index
                    // 8 posts the load-more event. Jumping straight from 7 to 9 posts nothing, and
                    // with a single item the target is -1, which never matches. asyncUid tells the
                    // listening list screen which list should load more.
                    if (position == mTogetherDetailItemAdapter.itemCount - 2) {
                        LogUtils.d("到达倒数第二条数据，发送加载更多的数据需求")
                        LiveEventBus.get<String>("together_details_load_more").post(asyncUid)
                    }

                    // 滑动埋点
                    if (mPrePosition != -1) {
                        // Compares with the page selected before. Going from 3 to 4 tracks
                        // QSLS_DETAIL_UP, going from 4 to 3 tracks QSLS_DETAIL_DOWN, both with the
                        // newly selected postId.
                        if (position > mPrePosition) {
                            // 显示下一页
                            SensorsAnalyticsAPI.getInstance()
                                .track("QSLS_DETAIL_UP", postId)
                        } else {
                            // 显示上一页
                            SensorsAnalyticsAPI.getInstance()
                                .track("QSLS_DETAIL_DOWN", postId)
                        }
                    }

                    // Updated last so that the reset and the direction check above still see the
                    // previous page.
                    mPrePosition = position
                }
            })
        }
        // 注册生命周期：在页面暂停时同步当前位置到列表页
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Null when the opening screen passes no uid. onPause then posts an empty string, and the
     * load-more event posts null.
     */
    private val asyncUid by lazy { intent.getStringExtra("together_async_uid") }
    /**
     * Stays -1 until the first onPageSelected call. Both the page callback and the preview dismiss
     * listener depend on it, so it must match the pager's current page.
     */
    internal var currentPosition = -1 // 当前在 ViewPager2 中显示的帖子索引。
    private var currentPostId = 0 // 当前选中的帖子 ID。

    /**
     * Width limit in pixels that setInviteInfo compares against the measured nickname text when
     * choosing its layout constraint.
     */
    private val dp48 by lazy { resources.getDimensionPixelOffset(com.aldafen.ssm.module.together.R.dimen.dp_48) }

    // 上一个页码
    private var mPrePosition = -1
    /**
     * Top margin for the banner page counter: the status bar height plus the dp_14 dimension. It
     * is computed once, on first use.
     */
    val indicatorMargin: Int by lazy {
        statusBarHeight + resources.getDimensionPixelSize(com.aldafen.ssm.module.together.R.dimen.dp_14)
    }


    /**
     * 生命周期追踪：当 Activity 进入后台时同步进度到列表页。
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        // Runs on every pause, not only on exit, for example when a conversation screen opens on
        // top. It posts vp2.currentItem, so the list screen can scroll to the page the user
        // stopped on.
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            // 记录当前停留的 Position
            val endPosition = mBinding.vp2.currentItem
            // 发送事件给列表页，同步到这个位置
            LiveEventBus.get<EventSyncTogetherPositionToList>("together_details_sync_position_to_list").post(EventSyncTogetherPositionToList(asyncUid ?: "", endPosition))
        }
    }

    /**
     * The order matters. setupSessionSource must run first, because it is the only place that
     * assigns currentSessionId. The isInitialized check below stops every later use from throwing
     * UninitializedPropertyAccessException when no source was found.
     */
    override fun initObserve() {
        super.initObserve()

        setupSessionSource()

        if (!::currentSessionId.isInitialized) {
            // 未能创建或获取 Session
            return
        }
        // In standalone mode the session was just created, so this lookup succeeds. In reuse mode
        // setupSessionSource had already found it, so null here means it was removed between the
        // two lookups.
        session = GlobalSessionManager.getSession(currentSessionId)

        // 如果是复用模式且 Session 已失效（被意外清理），直接退出界面
        if (session == null) {
            finish()
            return
        }

        // 初始化状态同步委托，传入当前 Session ID
        ViewDetailSyncDelegate(currentSessionId, mBinding.vp2, mTogetherDetailItemAdapter, this).attach()

        // 图片预览
        LiveEventBus.get<Int>("together_detail_image_preview").observe(this) {
            // Null events are ignored. The Int carried by the event is handed to
            // MediaPreviewDialog unchanged.
            if (it == null) return@observe
            // This local shadows the field of the same name and reads the pager directly. The
            // session index is synced first, so the dialog opens on this page.
            val currentPosition = mBinding.vp2.currentItem
            // 进入预览前同步当前索引，确保 MediaPreviewDialog 能读到正确的起始位置
            GlobalSessionManager.getSession<VideoDetailsBean>(currentSessionId)?.updateCurrentIndex(currentPosition)

            val dialog = MediaPreviewDialog<VideoDetailsBean>(
                this,
                currentPosition,
                it,
                sessionId = currentSessionId,
                mapper = PreDialogMapper
            )
            // On close, finds the holder at the field currentPosition and moves its banner to the
            // session's currentInnerIndex without animation. If the session is gone or that page's
            // holder is not bound, nothing moves.
            dialog.setOnDismissListener {
                // 预览关闭时将 Banner 定位到预览中最后查看的位置
                GlobalSessionManager.getSession<VideoDetailsBean>(currentSessionId)?.let { localSession ->
                    val currentPosition = mBinding.vp2.findViewHolderForAdapterPosition(this@TogetherDetailActivity.currentPosition) as? ViewBindingHolder<TogetherItemTogetherDetailBinding>
                    currentPosition?.binding?.banner?.setCurrentItem(localSession.currentInnerIndex.value.toInt(), false)
                }
            }
            dialog.show()
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    /**
     * Resolves the data source in priority order. A live session named by key_session_id wins even
     * when post_id is also present. Otherwise a positive post_id builds a standalone session;
     * post_id defaults to -1, and 0 is also rejected. If neither applies, the screen finishes and
     * currentSessionId stays unassigned.
     */
    private fun setupSessionSource() {
        val sessionId = intent.getStringExtra("key_session_id")
        val postId = intent.getIntExtra("post_id", -1)

        if (sessionId != null && GlobalSessionManager.getSession<VideoDetailsBean>(sessionId) != null) {
            // 模式 A：复用 GlobalSessionManager 中已存在的会话
            currentSessionId = sessionId
        } else if (postId > 0) {
            // 模式 B：单体详情入口，建立独立会话
            isStandalone = true
            // A random UUID gives each standalone screen its own session key, so two detail
            // screens opened from single posts never share state.
            currentSessionId = UUID.randomUUID().toString()
            // The bridge lambda reads currentSessionId when it is invoked, not when it is created.
            // It therefore resolves to the session registered by this same createSession call.
            val standaloneSession = GlobalSessionManager.createSession(currentSessionId, StandaloneSessionBridge<ISyncItem> { GlobalSessionManager.getSession<ISyncItem>(currentSessionId) })

            // Requests the post detail for the current user. The collector launched below pushes
            // each postDetail emission into the standalone session, and collection ends when
            // lifecycleScope is cancelled on destroy.
            mViewModel.fetchPostDetail(SpManager.userId().toString(), postId.toString())
            lifecycleScope.launch {
                mViewModel.postDetail.collect(SessionSourceCollector(standaloneSession))
            }
        } else {
            // 既找不到可用会话，也没有 postId，当前页面无可用数据源
            finish()
        }
    }

    /**
     * 设置视图点击事件。
     *
     * 为点赞、评论、分享、收藏、参与小组等操作设置点击监听器。
     *
     * @receiver 视图绑定对象，用于访问和操作界面元素。
     * @param item 视频详情数据对象，包含视频相关的具体信息。
     */
    internal fun TogetherItemTogetherDetailBinding.setClick(item: VideoDetailsBean) {
        // 点击区域
        tvAddressArrow.singleClickListener {
            // OpenMapClick(item) builds a handler that is called straight away with the clicked
            // view.
            OpenMapClick(item)(it)
        }
        // 点赞
        imgLike.singleClickListener {
            // The like request is only sent when isToLogin returns false. The same guard is
            // repeated on collect, join, private message and follow.
            if (isToLogin()) return@singleClickListener
            like(item)
        }
        // 点赞number
        tvLikeNumber.singleClickListener { imgLike.performClick() }
        // 评论
        imgComment.singleClickListener { showComment(item) }
        // 评论number
        tvCommentNumber.singleClickListener { imgComment.performClick() }
        // 转发
        imgShare.singleClickListener { share(item, tvShare) }
        // 转发number
        tvShare.singleClickListener { imgShare.performClick() }
        // 收藏
        imgCollect.singleClickListener {
            if (isToLogin()) return@singleClickListener
            collect(item)
        }
        // 收藏number
        tvCollectNum.singleClickListener { imgCollect.performClick() }
        // 参与小组
        tvEnterGroup.singleClickListener {
            if (isToLogin()) return@singleClickListener
            // A user already in the group goes straight to the group chat. Anyone else first joins
            // through getJoinInvitation with isEnter true, which opens the chat only after the
            // join succeeds.
            if (item.inviteInfo?.joinedIf == true) {
                toTogetherGroup(item)
            } else {
                getJoinInvitation(item, isEnter = true)
            }
        }

        imgAvatar.singleClickLoginIntercept {
            // A missing creator routes to the user id "0".
            RouterHelper.toUserHome((item.creator?.userId ?: 0).toString())
        }
        // 处理在播直播
        layoutLiveLottie.apply {
            val livingDto = item.creator?.livingDto
            // Visibility follows isLiving alone, but the click listener is only set when livingDto
            // is present. New Ref holders are created on every bind, so whatever they track starts
            // fresh for each page.
            visibility = if (item.creator?.isLiving == true) View.VISIBLE else View.GONE
            livingDto?.let { dto ->
                setOnClickListener(LiveRoomEntryClickListener(Ref.BooleanRef(), Ref.LongRef(), 1000, true, dto))
            }
        }
    }

    /**
     * 设置邀请信息并更新视图。
     *
     * 加载和设置邀请信息，包括用户头像、昵称、时间地点等，并根据信息动态调整UI元素的状态。
     *
     * @receiver 视图绑定对象，用于访问和操作界面元素。
     * @param item 视频详情数据对象，包含视频相关的具体信息。
     */
    internal fun TogetherItemTogetherDetailBinding.setInviteInfo(item: VideoDetailsBean) {
        // Starts the avatar load; Glide places the image into imgAvatar when it is ready.
        Glide.with(baseContext).load(item.creator?.avatar).into(imgAvatar)
        // 使用备注优先的显示逻辑
        val displayName = UserRemarkManager.getDisplayName(item.creator?.userId?.toLong(), item.creator?.nickname)

        (tvNickname.layoutParams as? ConstraintLayout.LayoutParams)?.let { param ->
            if (item.publishTime.isNullOrEmpty() && tvNickname.paint.measureText(displayName) < dp48) {
                // Example: with no publish time and a name measuring 100 px against a dp48 of 144
                // px, the nickname's end is tied to the avatar's end. Otherwise endToEnd is set to
                // -1, the ConstraintLayout unset value, which removes that tie.
                param.endToEnd = com.aldafen.ssm.module.together.R.id.img_avatar
            } else {
                param.endToEnd = -1
            }
            tvNickname.layoutParams = param
            tvNickname.requestLayout()
        }
        tvNickname.text = displayName
        val beginDate = item.inviteInfo?.beginDate
        val endDate = item.inviteInfo?.endDate
        tvTimeAddress.text = "${item.inviteInfo?.showInviteDayStr} | ${item.inviteLocation("·")}"
        // Prefixes a non-empty publish time with a middle dot. A null or empty time gives empty
        // text.
        tvPublish.text = item.publishTime?.takeIf { p -> p.isNotEmpty() }?.let { p -> "·$p" } ?: ""
        tvTitle.text = item.title.toString()
        tvPersonCount.text = "${item.inviteInfo?.members ?: "null"}人"
        tvDate.text = "$beginDate-$endDate"
        tvCostValue.text = item.inviteInfo?.payMode.toString()
        tvPartnerCount.text = "${item.inviteInfo?.joinedMembers ?: "null"}人已加入"
        // The male icon and count are shown only for a positive maleNum; 0 or null hides both.
        if (item.inviteInfo?.maleNum != null && item.inviteInfo!!.maleNum > 0) {
            imgMale.visible()
            tvMaleCount.visible()
            tvMaleCount.text = "${item.inviteInfo?.maleNum ?: "null"}个"
        } else {
            imgMale.gone()
            tvMaleCount.gone()
        }
        if (item.inviteInfo?.femaleNum != null && item.inviteInfo!!.femaleNum > 0) {
            // Adds 35dp of start margin to the female icon only when the male icon is showing
            // beside it.
            if (imgMale.visibility == View.VISIBLE) {
                val femaleParams = imgFemale.layoutParams
                (femaleParams as ConstraintLayout.LayoutParams).marginStart = 35.dp
                imgFemale.layoutParams = femaleParams
            }
            imgFemale.visible()
            tvFemaleCount.visible()
            tvFemaleCount.text = "${item.inviteInfo?.femaleNum ?: "null"}个"
        } else {
            imgFemale.gone()
            tvFemaleCount.gone()
        }
        tvIntroduce.setContent(item.content)
        imgLike.isSelected = item.likeIf == true
        imgCollect.isSelected = item.favoriteIf == true
        tvLikeNumber.text = item.counter?.likesStr
        imgLike.isSelected = item.likeIf == true
        tvCommentNumber.text = item.counter?.commentsStr
        tvCollectNum.text = item.counter?.favoritesStr
        imgCollect.isSelected = item.favoriteIf == true
        tvShare.text = item.counter?.forwardsStr
        // For the creator's own post that is not marked joined, binding calls getJoinInvitation.
        // That request's success sets JOINED and re-runs initRequestData with isRefresh true.
        if (item.creator?.userId == SpManager.userId()) {
            if (item.inviteInfo?.joinedIf == true) {
                updateJoinStatus(tvEnterGroup, JoinStatus.JOINED)
            } else {
                getJoinInvitation(item)
            }
        } else {
            if (item.inviteInfo?.joinedIf == true) {
                updateJoinStatus(tvEnterGroup, JoinStatus.JOINED)
            } else {
                // Compares the two counts directly. For example, 5 of 5 shows FULL and 3 of 5
                // shows JOIN_ENABLE; if both counts are null they compare equal, so the button
                // shows FULL.
                if (item.inviteInfo?.members == item.inviteInfo?.joinedMembers) {
                    updateJoinStatus(tvEnterGroup, JoinStatus.FULL)
                } else {
                    updateJoinStatus(tvEnterGroup, JoinStatus.JOIN_ENABLE)
                }
            }
        }
        // The owner sees delete and edit, with private message and follow hidden. Other users see
        // the reverse. tvDel uses invisible rather than gone, so it still holds its layout space.
        if (item.creator?.userId == SpManager.userId()) {
            // 自己的邀约
            tvPrivate.invisible()
            tvFollow.invisible()
            tvDel.visible()
            tvDel.singleClickListener {
                showDeleteDialog(item.postId)
            }
            tvEditTogether.visible()
            tvEditTogether.setOnSingleClickListener {
                EditInviteClick(item)(it)
            }
        } else {
            // 别人的邀约
            tvDel.invisible()
            tvEditTogether.gone()
            tvPrivate.visible()
            tvFollow.visible()
            tvPrivate.singleClickListener {
                if (isToLogin()) return@singleClickListener
                toPrivate(item.creator?.userId ?: 0)
            }
            // 设置关注状态
            item.extraInfo?.followStatus?.let { status ->
                tvFollow.apply {
                    // 互相关注时隐藏按钮，其他状态恢复显示
                    if (status == ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status) {
                        gone()
                    } else {
                        visible()
                    }
                }
                updateFollowUI(status, tvFollow)
            }

            // 关注点击事件
            item.creator?.let { creator ->
                tvFollow.setOnSingleClickListener {
                    // The follow status is read from item.extraInfo at click time. Not following
                    // calls getFollowUsers with false straight away. Following or mutual first
                    // opens DialogFollow and calls it with true only on confirm. Both paths end in
                    // checkFollowStatus.
                    if (isToLogin()) return@setOnSingleClickListener
                    val status = item.extraInfo?.followStatus
                    if (status != ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status && status != ExtraInfo.FollowStatusEnum.I_FOLLOWED.status) {
                        // 未关注：直接调用关注接口
                        mViewModel.getFollowUsers(creator.userId, false) {
                            checkFollowStatus(creator.userId, tvFollow, item)
                        }
                    } else {
                        // 已关注或互相关注：弹出确认取消关注弹窗
                        DialogFollow(this@TogetherDetailActivity) {
                            mViewModel.getFollowUsers(creator.userId, true) {
                                checkFollowStatus(creator.userId, tvFollow, item)
                            }
                        }.show()
                    }
                }
            }
        }
    }

    /**
     * Always scrolls the page back to the top, then fetches fresh detail. A null detail falls back
     * to the item already bound. isRefresh false also rebuilds the banner; refreshes after an
     * action pass true, so the current banner slide is kept.
     */
    private fun TogetherItemTogetherDetailBinding.initRequestData(
        item: VideoDetailsBean,
        isRefresh: Boolean,
        position: Int = -1
    ) {
        nsv.scrollTo(0, 0)
        mViewModel.getPostDetail(SpManager.userId().toString(), item.postId.toString()) { detail ->
            val data = detail ?: item
            setInviteInfo(data)
            setClick(data)
            if (!isRefresh) {
                updateBanner(data, position)
            }
        }
    }

    private fun initRequestData(postId: Int) {

    }

    /**
     * 更新Banner组件的数据和显示状态。
     * 将视频和图片数据合并到一个列表中，
     * 并更新Banner组件的指示器和适配器，以显示这些媒体内容。
     *
     * @receiver 视图绑定对象，用于访问和操作界面元素。
     * @param item 视频详情数据项，包含视频和图片信息。
     * @param position 当前视频详情在列表中的位置。
     */
    internal fun TogetherItemTogetherDetailBinding.updateBanner(
        item: VideoDetailsBean,
        position: Int
    ) {
        // Slides are ordered video first (type 1), then images (type 0). For example, one video
        // plus 3 images gives 4 slides, and the counter starts at "1/4".
        val list = mutableListOf<TogetherListImageVideo>()
        if (item.video != null) {
            list.add(
                TogetherListImageVideo(
                    videoId = item.video?.videoId,
                    videoUrl = item.video?.videoUrl,
                    videoTime = item.video?.videoTime ?: 0,
                    width = item.video?.image?.width ?: 0,
                    height = item.video?.image?.height ?: 0,
                    url = item.video?.image?.url,
                    type = 1
                )
            )

            item.video?.run {
                // 视频地址为空时提示审核中
                if (videoUrl.isNullOrEmpty() && mBinding.vp2.currentItem == position) {
                    toast("视频审核中")
                }
            }
        }

        if (!item.images.isNullOrEmpty()) {
            item.images!!.forEach {
                list.add(TogetherListImageVideo(width = it.width, height = it.height, name = it.name, url = it.url, type = 0))
            }
        }
        // banner指示器控制位置
        tvBannerIndicator.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                // The counter's top margin comes from indicatorMargin, so it sits below the status
                // bar.
                topMargin = indicatorMargin
            }
            visible()
            text = setBannerIndicator(1, list.size)
        }
        banner.setIndicatorNormalColor(color(com.aldafen.ssm.module.together.R.color.color_54E9D4BC))
        banner.setIndicatorSelectedColor(color(com.aldafen.ssm.module.together.R.color.color_E9D4BC))
        banner.isAutoLoop(false)

        // A new adapter is built for every updateBanner call, and the field is overwritten with
        // it.
        bannerAdapter = DetailImageBannerAdapter(list)
        banner.apply {
            setAdapter(bannerAdapter!!)
            setIndicator(CircleIndicator(baseContext))
            viewPager2.offscreenPageLimit = 2
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // The banner reports 0-based positions, so 1 is added for the counter.
                    // Selecting slide 2 of 4 shows "3/4".
                    tvBannerIndicator.text = setBannerIndicator(position + 1, list.size)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * 设置Banner指示器的显示内容。
     * 生成并返回一个格式化的指示器文本，其中当前页码以主题高亮色标记。
     *
     * @param position 当前页码。
     * @param size Banner的总页数。
     * @return 返回一个包含格式化指示器文本的SpannableString对象。
     */
    internal fun setBannerIndicator(position: Int, size: Int): SpannableString {
        // The span end is the digit count of position. For example, 3 and 4 give "3/4" with only
        // character 0 coloured. A size of 0 still gives "1/0".
        val indicatorText = "$position/$size"
        val spannableString: SpannableString = SpannableString(indicatorText)
        val colorSpan = ForegroundColorSpan(
            ThemeKtx.getThemeColor(
                this,
                com.aldafen.ssm.module.together.R.attr.skin_text_indicator_count_highlight
            )
        )
        // The whole current page number is highlighted, e.g. in "12/15" the "12".
        spannableString.setSpan(colorSpan, 0, position.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * 处理点赞操作。
     *
     * @receiver 当前项的绑定对象，用于 UI 更新。
     * @param item 当前操作的视频数据模型。
     */
    internal fun TogetherItemTogetherDetailBinding.like(item: VideoDetailsBean) {
        // Sends the inverse of the current likeIf. The !! operators throw if postId or likeIf is
        // null. On success the page is refetched with isRefresh true, which updates the counts and
        // icon state.
        mViewModel.postOperateLike(item.postId!!, !item.likeIf!!) {
            initRequestData(item, true)
        }
    }

    /**
     * 处理收藏操作。
     *
     * @receiver 当前项的绑定对象，用于 UI 更新。
     * @param item 当前操作的视频数据模型。
     *
     * 状态转换：favoriteIf 1(收藏) <-> 0(取消收藏)
     */
    internal fun TogetherItemTogetherDetailBinding.collect(item: VideoDetailsBean) {
        // 发送网络请求，1 表示收藏，0 表示取消收藏
        mViewModel.postFavorite(item.postId!!, if (!item.favoriteIf!!) 1 else 0) {
            // After the favourite request succeeds, the page is refetched without rebuilding the
            // banner.
            initRequestData(item, true)
        }
    }

    /**
     * 显示评论对话框
     *
     * @param item 视频详情数据项
     */
    internal fun TogetherItemTogetherDetailBinding.showComment(item: VideoDetailsBean) {
        // The dialog does no network work itself. Each listener method below forwards its request
        // to mViewModel and passes the result back through the given callback.
        val dialog = DialogComment(this@TogetherDetailActivity, item, false)
        dialog.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
            override fun onUploadImage(
                postFeed: PostFeed, uploadType: String, localMedia: LocalMedia
            ) {
                // Gets an upload voucher for the post first, and only then starts the dialog's
                // upload with it.
                mViewModel.getOSSVoucher(postFeed) { voucher ->
                    dialog.upload(voucher, uploadType, localMedia)
                }
            }

            override fun onQueryByCommentId(
                commentId: Int,
                excludeCommentIds: String,
                commentType: String,
                pageNum: Int,
                pageSize: Int,
                callback: (CommentListBean) -> Unit
            ) {
                mViewModel.queryByCommentId(commentId, excludeCommentIds, commentType, pageNum, pageSize, callback
                )
            }

            override fun onGetQueryByPostId(
                postId: String,
                pageNum: String,
                pageSize: String,
                commentType: String,
                callback: (List<FirstContent>) -> Unit
            ) {
                mViewModel.getQueryByPostId(postId, pageNum, pageSize, commentType, callback
                )
            }

            override fun onPostUserComment(
                postId: PostUserComment, callback: (FirstContent) -> Int
            ) {
                mViewModel.postUserComment(postId) { firstContent ->
                    callback(firstContent)
                    // Runs after the dialog's callback, so the new comment is in the dialog before
                    // the page refetch updates the comment count.
                    initRequestData(item, true)
                }
            }

            override fun onLikeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) {
                mViewModel.likeComment(commentId, likeIf, callback)
            }

            override fun onDelComment(commentId: Int, callback: () -> Unit) {
                mViewModel.delComment(commentId, callback)
            }

            override fun onFans() {
                // Fetches friends with argument 1 and gives the list's content to the dialog.
                mViewModel.friends(1) { fans ->
                    dialog.setFriend(fans.content)
                }
            }

            override fun onScroll(
                start: Float, current: Float, max: Float
            ) {

            }

            override fun onScrollCancel() {

            }

            override fun onDismiss(type: Int) {

            }
        }
        dialog.show()
    }

    /**
     * 分享操作。
     *
     * @param item 当前操作的视频数据模型。
     *
     * 收集分享该贴所需的图片、标题、内容及创建者信息，并弹出分享弹窗。
     */
    internal fun share(
        item: VideoDetailsBean,
        tvShare: TextView
    ) {
        // 封面优先取第一张图片，其次取视频封面，最后使用默认图
        val image = item.images?.getOrNull(0)?.resizeUrl.orEmpty().ifEmpty {
            // Cover priority: the first image's resizeUrl if it is non-empty, then the video
            // cover's resizeUrl, then the fixed default image address.
            item.video?.image?.run { item.video?.image?.resizeUrl ?: "https://static.example/miniprogram/logo.png" }
                ?: "https://static.example/miniprogram/logo.png"
        }

        // item.creator!! throws if the post has no creator.
        ShareDialog(
            this,
            "together",
            item.postId.toString(),
            item.creator!!.userId,
            image,
            item.title,
            item.content,
            4,
            false,
            lifecycleOwner = this,
            commonViewModel = commonViewModel,
            shareCallback = { ids, content ->
                // 逐个发送邀约分享消息，附带留言时再发送文本消息
                ids.forEach { id ->
                    IMHelper.enqueueMessage(
                        ShareMessageHelper.getTogetherShareMsg(
                            id.toString(),
                            item.postId.toString(),
                            item.title.toString(),
                            item.inviteInfo?.beginDate.toString(),
                            item.inviteInfo?.toLocation?.city.toString(),
                            item.inviteInfo?.toLocation?.point.toString(),
                            item.inviteInfo?.payMode.toString(),
                            item.inviteInfo?.members ?: 0,
                            item.inviteInfo?.joinedMembers ?: 0
                        )
                    )
                    // Each recipient gets the invitation card, followed by a text message only
                    // when a note was typed. For example, 3 recipients with a note queue 6
                    // messages, then forwardPost runs once with all 3 ids.
                    if (content.isNotEmpty()) {
                        IMHelper.enqueueMessage(ShareMessageHelper.getTextMsg(id.toString(), content))
                    }
                }
                forwardPost(item, tvShare, ids)
            },
            forwardComplete = { platform ->
                forwardPost(item, tvShare, repostPlatform = platform)
            },
            callback = { }
        ).show()
    }

    /**
     * Takes either recipient ids for in-app sharing or a platform name for external sharing. On
     * success it writes forwardsStr from the item passed in; the item is not refetched here.
     */
    fun forwardPost(
        item: VideoDetailsBean,
        tvShare: TextView,
        ids: List<Int>? = null,
        repostPlatform: String? = null
    ) {
        mViewModel.postForward(
            item.postId!!,
            ids,
            repostPlatform
        ) {
            tvShare.text = item.counter?.forwardsStr
        }
    }

    internal fun checkFollowStatus(
        authorId: Int,
        tvFollow: TextView,
        item: VideoDetailsBean
    ) {
        if (isLogin()) return
        // Queries the follow relation between the author and the current user. The result updates
        // this page's button and is also pushed to the session through updateListFollow.
        mViewModel.followStatus(authorId, SpManager.userId()) { status ->
            updateFollowUI(status, tvFollow)
            updateListFollow(authorId, status)
        }
    }

    /**
     * 辅助方法：一次性更新所有同作者的项（同步到当前会话）。
     */
    internal fun updateListFollow(authorId: Int, state: String) {
        // Does nothing when the session is gone or its bridge does not implement
        // IUpdateFollowSessionBridge. Otherwise the bridge applies the new status to every item by
        // this author.
        val session = GlobalSessionManager.getSession<VideoDetailsBean>(currentSessionId)
        val bridge = session?.bridge
        if (bridge is IUpdateFollowSessionBridge) {
            bridge.updateFollowStatus(authorId, state)
        }
    }

    /**
     * Member wrapper around the TextView extension, so calls that pass the status first resolve
     * here.
     */
    fun updateFollowUI(followStatus: String, tvFollow: TextView) {
        tvFollow.updateFollowUI(followStatus)
    }

    internal fun TogetherItemTogetherDetailBinding.getJoinInvitation(
        item: VideoDetailsBean,
        isEnter: Boolean = false
    ) {
        // On success, in this order: set JOINED, post the add-person event with postId or 0,
        // refetch the page, and open the group chat when isEnter is true.
        mViewModel.getJoinInvitation(item.postId!!.toString()) {
            updateJoinStatus(tvEnterGroup, JoinStatus.JOINED)
            RxBus.post(TogetherActionEvent(TogetherActionEvent.ACTION_QSLS_ADD_PERSON, item.postId ?: 0))
            initRequestData(item, true)
            if (isEnter) {
                toTogetherGroup(item)
            }
        }
    }

    /**
     * 前往参与小组。
     *
     * @param item 当前操作的视频数据模型。
     */
    internal fun toTogetherGroup(item: VideoDetailsBean) {
        // A missing group id becomes an empty target id.
        val identifier = ConversationIdentifier(Conversation.ConversationType.GROUP, item.inviteInfo?.imGroupId ?: "")
        RouterHelper.toConversation(this, identifier, false, null)
    }

    /**
     * 前往私聊。
     *
     * @param userId 对方用户 ID。
     */
    internal fun toPrivate(userId: Int) {
        val identifier = ConversationIdentifier(Conversation.ConversationType.PRIVATE, userId.toString())
        RouterHelper.toConversation(this, identifier, false, null)
    }

    /**
     * 显示删除确认对话框
     *
     * @param postId 要删除的帖子 ID
     */
    private fun showDeleteDialog(postId: Int?) {
        // The dialog is captured in onBind so both buttons can dismiss it. Agree dismisses first,
        // then requests deletion with postId or "0", and finishes the screen only when that
        // request succeeds.
        var customDialog: CustomDialog? = null
        CustomDialog.show(object : OnBindView<CustomDialog>(com.aldafen.ssm.module.together.R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog, v: View) {
                customDialog = dialog
                v.findViewById<TextView>(com.aldafen.ssm.module.together.R.id.tv_disagree).setOnClickListener {
                    customDialog?.dismiss()
                }
                v.findViewById<TextView>(com.aldafen.ssm.module.together.R.id.tv_agree).setOnClickListener {
                    customDialog?.dismiss()
                    mViewModel.postDelete("${postId ?: 0}") {
                        finish()
                    }
                }
            }
        })
    }

    // ================== 生命周期管理 ==================
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // isStandalone is set only on the branch that also assigns currentSessionId, so reading
        // the id here cannot hit an uninitialized property.
        if (isStandalone) {
            // 仅在独立模式下手动销毁会话
            GlobalSessionManager.clearSession(currentSessionId)
        }
    }

    /**
     * 更新加入状态UI
     */
    private fun updateJoinStatus(tvJoin: TextView, status: JoinStatus) {
        // Every branch sets alpha, text colour and background tint, so a recycled button never
        // keeps an earlier state. FULL is dimmed to 0.3 and shares its colours with JOIN_ENABLE;
        // JOINED uses the light variants.
        tvJoin.text = status.value
        when (status) {
            JoinStatus.FULL -> {
                tvJoin.alpha = 0.3f
                tvJoin.setThemeColor(com.aldafen.ssm.module.together.R.attr.skin_text_button_temp)
                tvJoin.backgroundTintList = ThemeKtx.getThemeColorStateList(
                    this,
                    com.aldafen.ssm.module.together.R.attr.skin_bg_button_temp
                )
            }

            JoinStatus.JOINED -> {
                tvJoin.alpha = 1f
                tvJoin.setThemeColor(com.aldafen.ssm.module.together.R.attr.skin_text_button_light_temp)
                tvJoin.backgroundTintList = ThemeKtx.getThemeColorStateList(
                    this,
                    com.aldafen.ssm.module.together.R.attr.skin_bg_button_light_temp
                )
            }

            JoinStatus.JOIN_ENABLE -> {
                tvJoin.alpha = 1f
                tvJoin.setThemeColor(com.aldafen.ssm.module.together.R.attr.skin_text_button_temp)
                tvJoin.backgroundTintList = ThemeKtx.getThemeColorStateList(
                    this,
                    com.aldafen.ssm.module.together.R.attr.skin_bg_button_temp
                )
            }
        }
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // Reports the page selected last. It stays 0 before any selection, or when the
            // selected item is missing.
            put("postId", currentPostId)
        }
    }

    override fun getScreenUrl(): String {
        return "togetherDetail"
    }
}
