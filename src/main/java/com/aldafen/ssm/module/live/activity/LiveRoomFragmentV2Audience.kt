/*
 * Runs the audience side of one live room as a single page that the container activity pages
 * through. `newInstance` seeds the room card, room number and page position. `onCreate` restores
 * them from the arguments, and `initViews` builds the cover, the chat overlay and a two-page
 * pager. When the shared container's current item equals this page's position, `joinRoom` loads
 * the room, starts chat observation, a 30-second heartbeat and history loading. Incoming chat
 * messages reach `handlerMsg` through `handleChatMessage` and become list rows, gift animations,
 * counters or exits. `pageChangeOrDestroy`, `finishRoom` and `hostEndLive` undo the join in
 * different ways.
 */
package com.aldafen.ssm.module.live.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import coil.load
import coil.transform.BlurTransformation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.singleClick
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.dialog.CommonBottomDialogH5
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.event.DiamondChangeEvent
import com.aldafen.ssm.common.event.LiveTakeOutEvent
import com.aldafen.ssm.common.helper.XPopupHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.KeyboardListenRelativeLayout
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.adapter.LiveChatRoomAdapter
import com.aldafen.ssm.module.live.adapter.LiveRoomViewPageAdapter
import com.aldafen.ssm.module.live.adapter.LiveSquarePopAdapter
import com.aldafen.ssm.module.live.bean.LiveChatMessage
import com.aldafen.ssm.module.live.bean.LiveGiftInfo
import com.aldafen.ssm.module.live.bean.LiveGiftResponse
import com.aldafen.ssm.module.live.bean.LiveUserInfo
import com.aldafen.ssm.module.live.bean.MsgContent
import com.aldafen.ssm.module.live.bean.MsgContentIntroduceProduct
import com.aldafen.ssm.module.live.bean.req.GiftComboBean
import com.aldafen.ssm.module.live.bean.req.SendGiftRequest
import com.aldafen.ssm.module.live.bean.resp.JoinLiveResponse
import com.aldafen.ssm.module.live.bean.resp.RecommendLiveResponse
import com.aldafen.ssm.module.live.databinding.ActivityLiveRoomSplidingAudienceBinding
import com.aldafen.ssm.module.live.databinding.LiveRoomContentAudienceBinding
import com.aldafen.ssm.module.live.databinding.LiveSquarePopBinding
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveInfoCard
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveMoreAudience
import com.aldafen.ssm.module.live.dialog.BottomDialogOnlineUserList
import com.aldafen.ssm.module.live.dialog.BottomDialogUserSingleList
import com.aldafen.ssm.module.live.dialog.LiveGiftDialog
import com.aldafen.ssm.module.live.interfaces.OnItemClickLitener
import com.aldafen.ssm.module.live.utils.GiftAnimationVideoPlayHelper
import com.aldafen.ssm.module.live.utils.LiveGiftUtils
import com.aldafen.ssm.module.live.utils.PlayerComponent
import com.aldafen.ssm.module.live.utils.PlayerHelper
import com.aldafen.ssm.module.live.utils.formatLiveNum
import com.aldafen.ssm.module.live.view.LiveViewForDanMu
import com.aldafen.ssm.module.live.view.LiveViewForSvgaGift
import com.aldafen.ssm.module.live.view.combo.LiveGiftActionManager
import com.aldafen.ssm.module.live.view.popup.LiveProductIntroducePop
import com.aldafen.ssm.module.live.vm.LiveAudienceContainerViewModel
import com.aldafen.ssm.module.live.vm.LiveViewModel
import com.aldafen.ssm.module.live.vm.RoomMessageViewModel
import com.aldafen.ssm.module.live.vm.collectOnStarted
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.rtmp.ui.TXCloudVideoView
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 观众端直播间页面
 */
@RegisterEventBus
@AndroidEntryPoint
class LiveRoomFragmentV2Audience :
    Hilt_LiveRoomFragmentV2Audience<ActivityLiveRoomSplidingAudienceBinding, LiveViewModel>(), PlayerComponent,
    GiftAnimationVideoPlayHelper.GiftAnimationPlayViewProvider {
    /**
     * Scoped to the activity, so every room page in the same activity reads and writes the same
     * current item, keyboard flag and live-square state through it.
     */
    internal val audienceContainerViewModel: LiveAudienceContainerViewModel by activityViewModels()

    /**
     * Pages for `liveRoomViewpager`: `initViews` adds the empty layout first and the room content
     * second, so the room content is always the last index.
     */
    private val viewList: ArrayList<View> by lazy {
        ArrayList()
    }

    lateinit var binding: ActivityLiveRoomSplidingAudienceBinding
    /**
     * Inflated on its own in `initViews` with no parent, then handed to the pager through
     * `viewList`; it is not part of `binding`'s view tree at inflate time.
     */
    lateinit var roomContentBinding: LiveRoomContentAudienceBinding

    private lateinit var imAdapter: LiveChatRoomAdapter

    // 房间号
    var roomNum: Int = 0

    // 是否已加入房间
    private var isJoinedRoom: Boolean = false

    /**
     * Stays 0 until `joinRoom` gets a living room back. Gift requests, info cards, follow calls
     * and the host-name rewrite in CHAT messages all read it.
     */
    internal var hostUserId: Int = 0

    //是否是房间管理员
    private var mSelfRoomManagerIf: Boolean = false

    var liveGiftDialog: LiveGiftDialog? = null

    var mLiveMoreDialog: BottomDialogLiveMoreAudience? = null

    /** 禮物連接 manager */
    private lateinit var mLiveGiftActionManager: LiveGiftActionManager

    private var viewDanmu: LiveViewForDanMu? = null

    /**
     * Compared with the container's current item in `initData`; the default -1 is not a pager
     * index, so a page built without `newInstance` or arguments never joins.
     */
    var pagePosition: Int = -1
    var liveCategoryName: String = ""
    private lateinit var liveCardInfo: RecommendLiveResponse

    /**
     * Start value of the end-of-live countdown in `hostEndLive`; with 5 the label runs 5s, 4s, …
     * 0s.
     */
    private var endLiveCountdownSec = 5

    override val mViewModel: LiveViewModel by viewModels()

    override fun createVB(): ActivityLiveRoomSplidingAudienceBinding {
        return ActivityLiveRoomSplidingAudienceBinding.inflate(layoutInflater)
    }

    override fun ActivityLiveRoomSplidingAudienceBinding.initView() {
        // Keeps the receiver of the binding extension as the fragment's own reference, which the
        // rest of the class reads through `binding`.
        this@LiveRoomFragmentV2Audience.binding = this
        initViews()
    }

    override fun initRequestData() {
        super.initRequestData()
        initData()
    }

    private val chatMsgList = ArrayList<LiveChatMessage>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page the system re-creates gets its room and place back from the arguments.
        arguments?.getString(ARG_LIVE_INFO)?.let {
            liveCardInfo = GsonUtils.get().fromJson(it, RecommendLiveResponse::class.java)
            roomNum = liveCardInfo.roomNum
            // `requireArguments` cannot fail here, because this runs inside the `let` on a
            // non-null `arguments`.
            pagePosition = requireArguments().getInt(ARG_POSITION)
        }

        // 使用AndroidX的OnBackPressedDispatcher
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 弹出确认离开直播间的对话框
                CommonConfirmDialog(
                    getString(R.string.dialog_title_leave_room),
                    confirmCallback = {
                        finishRoom(TYPE_USER_CLOSE_ROOM)
                    }
                ).show(this@LiveRoomFragmentV2Audience.childFragmentManager)
            }
        })
    }

    // 聊天室消息监听
    private val mChatMessageObserver: Observer<Pair<Boolean, String>> by lazy {
        Observer<Pair<Boolean, String>> { message ->
            lifecycleScope.launch {
                handleChatMessage(this@LiveRoomFragmentV2Audience, message)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()

        // Replaces the contents of `giftList` in place rather than the list itself, then hands the
        // same list to `LiveGiftUtils`. `observeForever` keeps it receiving even while the page is
        // not started.
        mGiftListObserver = object : Observer<ArrayList<LiveGiftInfo>> {
            override fun onChanged(value: ArrayList<LiveGiftInfo>) {
                L.e("giftList.clear()")
                giftList.clear()
                giftList.addAll(value)
                LiveGiftUtils.get().setGiftList(giftList)
            }
        }
        mViewModel.giftList.observeForever(mGiftListObserver!!)

        // Passes `OpenHomeTabAction(tab)` as the callback that `leaveRoomAndCreatePip` runs after
        // dismissing dialogs and before switching to picture-in-picture.
        LiveEventBus.get<String>("goto_home_tab")
            .observe(this@LiveRoomFragmentV2Audience) { tab ->
                leaveRoomAndCreatePip(OpenHomeTabAction(tab))
            }

        LiveEventBus.get<Int>("show_user_info_card")
            .observe(this@LiveRoomFragmentV2Audience) {
                // Every room page subscribes to the same bus key, so only the visible page opens
                // the card.
                if (isVisible) {
                    showLiveCard(it)
                }

            }
        //更新余额
        compositeDisposable.add(
            RxBus.toFlowableUI(DiamondChangeEvent::class.java).subscribe {
                liveGiftDialog?.setDiamond()
            }
        )
        //主播踢出观众
        compositeDisposable.add(
            RxBus.toFlowableUI(LiveTakeOutEvent::class.java).subscribe {
                // The event carries JSON twice: `msgString` parses to a `LiveChatMessage`, whose
                // `msgContent` string parses again to `MsgContent`.
                val mChatMessage =
                    GsonUtils.get().jsonToBean(it.msgString, LiveChatMessage::class.java)
                val msgContent =
                    GsonUtils.get().jsonToBean(mChatMessage.msgContent, MsgContent::class.java)

                // Both the user id and the room number must match, so a kick aimed at this user in
                // another room does not close this page.
                if (msgContent.kickOutUserId == SpManager.userId()
                    && roomNum == msgContent.roomNum
                ) {
                    //踢出房间
                    Toaster.show("您已被踢出房间")
                    finishRoom(TYPE_FORCE_EXIT_ROOM)
                }
            }
        )

        // Each keyboard-state emission re-runs `checkLiveSquareVisible`, which shows or hides the
        // live-square button from the container's `isNeedLiveSquare2Show`.
        audienceContainerViewModel.keyboardIsShowing.collectOnStarted(this) {
            LogUtils.d("initObserve: keyboardIsShowing状态变更---$it")
            checkLiveSquareVisible()
        }

        audienceContainerViewModel.liveSquareHide.collectOnStarted(this) {
            roomContentBinding.liveSquare.gone()
        }

    }

    private fun initViews() {

        // A blurred copy of the card photo (radius 25, sampling 5) sits under `layoutCover` until
        // `onVideoPlaying` or `onResume` hides the cover.
        binding.liveCover.load(liveCardInfo.livePhotoUrl) {
            transformations(BlurTransformation(binding.liveCover.context, 25F, 5F))
        }
        binding.layoutCover.visible()
        L.e("player---initViews---layoutCover.visible()---")
        // Built from `requireActivity()`, so all room pages share one `RoomMessageViewModel`; each
        // page still calls `initRoomManager` during its own `initViews`.
        msgViewModel = ViewModelProvider(requireActivity()).get(RoomMessageViewModel::class.java)
        msgViewModel.initRoomManager()

        binding.ivEndClose.singleClickListener {
            finishRoom(TYPE_USER_CLOSE_ROOM)
        }

        val roomView =
            View.inflate(requireActivity(), R.layout.live_room_content_audience, null)
        roomContentBinding = LiveRoomContentAudienceBinding.bind(roomView)
        // Tapping the overlay outside its controls closes chat input: the bottom bar comes back,
        // the input row hides and the keyboard closes.
        roomContentBinding.root.singleClickListener {
            roomContentBinding.liveRoomBottom.root.visibility = View.VISIBLE
            roomContentBinding.liveRoomChat.root.visibility = View.GONE
            KeyBoardUtils.closeKeybord(activity, roomContentBinding.liveRoomChat.etBottomMsg)
        }

        roomContentBinding.root.setDrawingCacheEnabled(true)
        // Keeps the screen awake while the room content view is attached and visible.
        roomContentBinding.root.keepScreenOn = true

        roomContentBinding.root.setOnKeyboardStateChangedListener(object :
            KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener {
            override fun onKeyboardStateChanged(state: Int, keyHeight: Int) {
                // The state arrives as Int and is compared as Byte with the layout's constants.
                // Any value other than HIDE or SHOW changes no visibility but still reaches the
                // scroll below.
                val keyboardState = state.toByte()
                if (keyboardState == KeyboardListenRelativeLayout.KEYBOARD_STATE_HIDE) {
                    //隐藏时顶部用户栏和底部功能按钮还原
                    roomContentBinding.liveRoomOnline.visibility = View.VISIBLE
                    roomContentBinding.viewAnchorInfo.visibility = View.VISIBLE
                    roomContentBinding.liveRoomChat.root.visibility = View.GONE
                    roomContentBinding.liveRoomBottom.root.visibility = View.VISIBLE
                    // Tells the shared container that the keyboard is gone, which re-runs
                    // `checkLiveSquareVisible` through the `keyboardIsShowing` collector in
                    // `initObserve`.
                    audienceContainerViewModel.keyboardIsShowing(false)
                } else if (keyboardState == KeyboardListenRelativeLayout.KEYBOARD_STATE_SHOW) {
                    // 通知监听，直播广场 弹窗不弹出。
                    audienceContainerViewModel.keyboardIsShowing(true)
                    roomContentBinding.liveRoomOnline.visibility = View.GONE
                    roomContentBinding.viewAnchorInfo.visibility = View.GONE
                    roomContentBinding.liveRoomChat.root.visibility = View.VISIBLE
                    roomContentBinding.liveRoomBottom.root.visibility = View.GONE
                }
                // The `isNotEmpty` check keeps `size - 1` from becoming -1. When the list has
                // messages, the last one stays in view while the layout resizes for the keyboard.
                if (chatMsgList.isNotEmpty()) {
                    roomContentBinding.chatList.smoothScrollToPosition(chatMsgList.size - 1)
                }
            }
        })

        //顶部视图
        roomContentBinding.viewAnchorInfo.apply {
            tvLiveMore.gone()
            singleClickListener {

            }

            ivIcon.singleClickListener {
                showLiveCard(this@LiveRoomFragmentV2Audience.hostUserId)
            }

            ivClose.singleClickListener {
                finishRoom(TYPE_USER_CLOSE_ROOM)
            }

            tvName.singleClickListener {
                // Tapping the name runs whatever click listener `tvGlamour` holds; this file sets
                // none on it.
                tvGlamour.callOnClick()
            }

            tvAttent.singleClickListener {
                followHost(this@LiveRoomFragmentV2Audience.hostUserId)
            }
        }

        initBottomLayoutClick()

        // One manager feeds both combo views. Each view is registered as an animation listener and
        // gets the manager as its action listener, so a gift passed to `addGift` in `handlerMsg`
        // can play in either slot.
        mLiveGiftActionManager = LiveGiftActionManager()
        mLiveGiftActionManager.addComboGiftAnimListener(roomContentBinding.viewGiftCombo1)
        mLiveGiftActionManager.addComboGiftAnimListener(roomContentBinding.viewGiftCombo2)
        roomContentBinding.viewGiftCombo1.setLiveGiftActionListener(mLiveGiftActionManager)
        roomContentBinding.viewGiftCombo2.setLiveGiftActionListener(mLiveGiftActionManager)

        // Likes are batched per 3-second window. The first tap selects the view, sets the tag to 1
        // and schedules a send; later taps only raise the tag. After 3 s, one `livingLike` carries
        // the total and the view resets. Example: four taps inside the window give one request
        // with 4.
        roomContentBinding.screenClick.singleClickListener {
            if (it.isSelected) {
                it.tag = it.tag as Int + 1
            } else {
                it.isSelected = true
                it.tag = 1
                it.postDelayed(
                    {
                        mViewModel.livingLike(it.tag as Int, roomNum)
                        it.isSelected = false
                        it.tag = 0
                    },
                    3000L
                )
            }
            // `nextInt(0, 5)` excludes 5, so each tap floats one favour icon with an index from 0
            // to 4.
            roomContentBinding.favorLayout.addFavor(Random.nextInt(0, 5))
            KeyBoardUtils.closeKeybord(activity, roomContentBinding.liveRoomChat.etBottomMsg)
        }

        roomContentBinding.tvOnlineNum.singleClickListener {
            // The manager check goes to the server on every tap. Its result picks which
            // online-user dialog opens, and `querySelfRoomManagerIf` also caches it.
            querySelfRoomManagerIf(roomNum) {
                showOnlineUserDialog(it)
            }
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.reverseLayout = false
        // `stackFromEnd` with a normal layout direction keeps the oldest message at the top and
        // fills rows from the bottom, as chat lists usually do.
        layoutManager.stackFromEnd = true
        roomContentBinding.chatList.layoutManager = layoutManager

        roomContentBinding.chatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a finger drag marks the list as scrolled by the user; `appendMessageToList`
                // uses this to decide between auto-scrolling and showing the new-message badge.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isChatListScrolledByUser = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll while the badge is showing clears the badge and its counter.
                if (roomContentBinding.tvChatListMoreNumber.visibility == View.VISIBLE) {
                    initMoreChatMessage()
                }
                chatListScrolledDy = dy
                val lastCompletelyPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                roomContentBinding.chatList.adapter?.let {
                    // Reaching the last item fully visible clears the user-scroll flag, so new
                    // messages auto-scroll again.
                    if (lastCompletelyPosition == it.itemCount - 1) {
                        isChatListScrolledByUser = false
                    }
                }
            }
        })


        (roomContentBinding.chatList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        roomContentBinding.chatList.setHasFixedSize(true)
        roomContentBinding.chatList.setItemViewCacheSize(20)

        // Of the adapter callbacks, only the user-id click does anything: it opens that user's
        // info card. The other callbacks are empty.
        val callback: OnItemClickLitener = object : OnItemClickLitener {
            override fun onItemClick(content: String?) {
            }

            override fun onItemLongCLick(nickName: String?, canAt: Boolean) {
            }

            override fun onItemClick(userId: Int) {
                showLiveCard(userId)
            }

            override fun onItemNameClick(member: String?, isHorn: Boolean) {

            }

            override fun onItemClick() {
            }
        }
        // The adapter holds `chatMsgList` itself, not a copy. `joinRoom`, `appendMessageToList`
        // and `checkSizeForList` change that list directly and must follow each change with a
        // matching notify call.
        imAdapter = LiveChatRoomAdapter(requireActivity(), chatMsgList, callback)
        L.e("LiveRoomActivityV2--->LiveRoomFragmentV2Audience---initViews---" + liveCardInfo.liveTitle + "---roomNum=" + roomNum + "---imAdapter=" + imAdapter + "---" + this@LiveRoomFragmentV2Audience)
        roomContentBinding.chatList.adapter = imAdapter

        // 直播广场
        roomContentBinding.liveSquare.singleClickListener {
            // The button does nothing unless the container still allows the live square, such as
            // while the keyboard is hidden.
            if (audienceContainerViewModel.isNeedLiveSquare2Show()) {
                showSquarePopu(it)
            }
        }


        //adapter 绑定到viewpage中
        val emptyView =
            View.inflate(requireActivity(), R.layout.live_room_empty, null)
        viewList.add(emptyView)
        viewList.add(roomView)
        // Two pages: index 0 is the empty layout and index 1 is the room content. Starting on the
        // last index shows the room content, and `pageChangeOrDestroy` returns here.
        binding.liveRoomViewpager.adapter = LiveRoomViewPageAdapter(viewList)
        binding.liveRoomViewpager.currentItem = viewList.size - 1
    }


    private fun checkLiveSquareVisible() {
        if (audienceContainerViewModel.isNeedLiveSquare2Show()) {
            roomContentBinding.liveSquare.visible()
        } else {
            roomContentBinding.liveSquare.gone()
        }
    }


    /**
     * The popup is focusable and is kept in `mSquarePop` so `dismissAllDialog` can close it. Its
     * list loads only after it is shown, so it opens empty and fills when `recommendLivingList`
     * answers.
     */
    private fun showSquarePopu(view: View) {
        val binding = LiveSquarePopBinding.inflate(layoutInflater)
        // 创建 PopupWindow
        val window = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,      // 宽度自适应
            ViewGroup.LayoutParams.MATCH_PARENT,      // 高度铺满
            true                            // 可获取焦点
        )
        mSquarePop = window

        binding.back.singleClickListener {
            window.dismiss()
        }

        // 初始化 RecyclerView
        val layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.rv.layoutManager = layoutManager
        val squarePopAdapter = LiveSquarePopAdapter()
        squarePopAdapter.setOnItemClickListener { adapter, _, position ->
            window.dismiss()
            // The safe cast passes null to the container when the item at that position is not a
            // `RecommendLiveResponse`. The popup is dismissed before the selection is handed over.
            audienceContainerViewModel.selectItemAndInsertLivingList(adapter.getItemOrNull(position) as? RecommendLiveResponse)
        }
        binding.rv.adapter = squarePopAdapter
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.live_list_item_divider_dp8_transparent)!!)
        binding.rv.addItemDecoration(itemDecoration)

        // 显示（锚定在触发View下方）
        PopupWindowCompat.showAsDropDown(window, view, 0, 0, Gravity.CENTER)

        loadLivingSquareData(squarePopAdapter)
    }

    private fun loadLivingSquareData(squarePopAdapter: LiveSquarePopAdapter) {
        mViewModel.recommendLivingList {
            squarePopAdapter.setList(it)
        }
    }

    /**
     * Set by `joinRoom` from a living room; until then it is 0, and `requestExitOrSwitchNextRoom`
     * sends no exit-room request.
     */
    var liveRecordDetailId: Int = 0

    /**
     * viewpage切换
     */
    private var mHeartJob: Job? = null
    /**
     * With `isDestroy` false, as on a page switch, it also leaves the chat room and the live room
     * through `requestExitOrSwitchNextRoom`; with true, from `onDestroy`, it skips those requests.
     * In both cases it stops the heartbeat, detaches the chat observer, clears `isJoinedRoom` so a
     * later `joinRoom` runs again, and jumps the pager back to the room content without animation.
     */
    fun pageChangeOrDestroy(isDestroy: Boolean) {
        dismissAllDialog()
        mHeartJob?.cancel()
        msgViewModel.chatMsgList.removeObserver(mChatMessageObserver)
        if (!isDestroy) {
            requestExitOrSwitchNextRoom()
        }
        isJoinedRoom = false
        binding.liveRoomViewpager.adapter?.let { adapter ->
            binding.liveRoomViewpager.setCurrentItem(
                adapter.count - 1,
                false
            )
        }
    }

    internal var mH5Dialog: CommonBottomDialogH5? = null

    //超级管理员单聊dialog
    private var mOnlineUserSingleDialog: BottomDialogUserSingleList? = null

    //超级管理员列表dialog
    private var mOnlineUserListDialog: BottomDialogOnlineUserList? = null

    private var mProductIntroducePop: LiveProductIntroducePop? = null
    private var mSquarePop: PopupWindow? = null

    /**
     * Plain popups are dismissed directly. Dialog fragments are dismissed only while added to a
     * FragmentManager, so a dialog that was built but never shown, or already removed, is skipped.
     */
    private fun dismissAllDialog() {
        KeyboardUtils.hideSoftInput(
            this@LiveRoomFragmentV2Audience.activity
        )
        liveGiftDialog?.dismiss()
        userInfoDialog?.takeIf { it.isAdded }?.dismiss()
        mProductIntroducePop?.dismiss()
        mSquarePop?.dismiss()
        mOnlineUserListDialog?.takeIf { it.isAdded }?.dismiss()
        mOnlineUserSingleDialog?.takeIf { it.isAdded }?.dismiss()
        mLiveMoreDialog?.takeIf { it.isAdded }?.dismiss()
        mH5Dialog?.takeIf { it.isAdded }?.dismiss()
    }

    /**
     * The last vertical scroll delta; together with `isChatListScrolledByUser` it decides whether
     * a new message scrolls the list or raises the badge.
     */
    private var chatListScrolledDy: Int = 0
    private var isChatListScrolledByUser: Boolean = false
    /**
     * Number of messages that arrived while the user was scrolled away; the badge shows it.
     */
    private var chatMessageCount: Int = 0

    private fun initMoreChatMessage() {
        chatMessageCount = 0
        roomContentBinding.tvChatListMoreNumber.gone()
    }

    private fun initBottomLayoutClick() {
        // Switches the bottom bar to the input row and focuses the field. Selecting all lets the
        // next typing replace a leftover draft, and the keyboard opens last.
        roomContentBinding.liveRoomBottom.btnChat.singleClick {
            roomContentBinding.liveRoomBottom.root.visibility = View.GONE
            roomContentBinding.liveRoomChat.root.visibility = View.VISIBLE
            roomContentBinding.liveRoomChat.etBottomMsg.requestFocus()
            // 让 EditText 全选，这样输入时会替换所有内容
            roomContentBinding.liveRoomChat.etBottomMsg.selectAll()
            KeyBoardUtils.openKeybord(
                roomContentBinding.liveRoomChat.etBottomMsg,
                requireActivity()
            )
        }
        // The send, more, gifts and forward buttons use separate listener classes, each built with
        // fresh `Ref` holders, 1000L and this fragment.
        roomContentBinding.liveRoomChat.btnMsgSend.setOnClickListener(
            LiveRoomFragmentV2AudienceBottomClickSend(Ref.BooleanRef(), Ref.LongRef(), 1000L, this, Ref.ObjectRef())
        )

        roomContentBinding.liveRoomBottom.btnCultural.singleClick {
            leaveRoomAndCreatePip(OpenCulturalBazaarAction)
        }
        roomContentBinding.liveRoomBottom.btnMore.setOnClickListener(
            LiveRoomFragmentV2AudienceBottomClickMore(Ref.BooleanRef(), Ref.LongRef(), 1000L, this)
        )
        roomContentBinding.liveRoomBottom.btnGifts.setOnClickListener(
            LiveRoomFragmentV2AudienceBottomClickWallet(Ref.BooleanRef(), Ref.LongRef(), 1000L, this)
        )
        roomContentBinding.liveRoomBottom.btnFroward.setOnClickListener(
            LiveRoomFragmentV2AudienceBottomClickShare(Ref.BooleanRef(), Ref.LongRef(), 1000L, this)
        )
    }

    /**
     * 创建礼物弹窗，选中礼物后发送
     */
    fun provideLiveGiftDialog(): LiveGiftDialog {
        return LiveGiftDialog(requireActivity()) {
            sendGift(it)
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)

        // Picture-in-picture shows only the video: the overlay parts and the live-square button
        // hide, and every dialog and popup is dismissed.
        if (isInPictureInPictureMode) {
            roomContentBinding.liveRoomOnline.gone()
            roomContentBinding.viewAnchorInfo.gone()
            roomContentBinding.chatList.gone()
            roomContentBinding.llLiveRoomBottomFuncEmo.gone()
            roomContentBinding.liveSquare.gone()
            dismissAllDialog()
        } else {
            roomContentBinding.liveRoomOnline.visible()
            roomContentBinding.viewAnchorInfo.visible()
            roomContentBinding.chatList.visible()
            roomContentBinding.llLiveRoomBottomFuncEmo.visible()
            // On leaving picture-in-picture, the live-square button comes back only when the
            // lifecycle is exactly STARTED. RESUMED and every other state leave it hidden.
            if (this.lifecycle.currentState != Lifecycle.State.CREATED) {
                when (this.lifecycle.currentState) {
                    Lifecycle.State.STARTED -> {
                        roomContentBinding.liveSquare.visible()
                    }

                    else -> {
                        // RESUMED, DESTROYED等状态不执行任何操作
                    }
                }
            }
        }
    }

    override fun getRenderView(): TXCloudVideoView {
        return binding.txCloudVideoView
    }

    override fun getPlayUrl(): String {
        return liveCardInfo.liveShowUrl
    }

    /**
     * A getter, so each read builds a new observer object. Its callbacks mostly log, except
     * `onError` and `onVideoPlaying`.
     */
    override val playerObserver: V2TXLivePlayerObserver get() {
        return object : V2TXLivePlayerObserver() {

            override fun onError(player: V2TXLivePlayer, code: Int, msg: String, extraInfo: Bundle) {
                super.onError(player, code, msg, extraInfo)
                L.e("player---Observer---onError---code=$code---$msg---${liveCardInfo.liveShowUrl}")
                // Code 0 is ignored, -8 switches to the end-of-live screen through `hostEndLive`,
                // and every other code is only logged.
                if (code == 0) {
                    L.e("player---Observer---onError---没有错误---${liveCardInfo.liveShowUrl}")
                    return
                }
                if (-8 == code) {
                    L.e("player---Observer---onError---拉流失败---${liveCardInfo.liveShowUrl}")
                    hostEndLive()
                }
            }

            override fun onConnected(player: V2TXLivePlayer, extraInfo: Bundle) {
                super.onConnected(player, extraInfo)
                L.e("player---Observer---onConnected---$extraInfo---${liveCardInfo.liveShowUrl}")
            }

            override fun onVideoLoading(player: V2TXLivePlayer, extraInfo: Bundle) {
                super.onVideoLoading(player, extraInfo)
                L.e("player---Observer---onVideoLoading---$extraInfo")
            }

            override fun onAudioLoading(player: V2TXLivePlayer, extraInfo: Bundle) {
                super.onAudioLoading(player, extraInfo)
            }

            override fun onVideoPlaying(
                player: V2TXLivePlayer,
                firstPlay: Boolean,
                extraInfo: Bundle
            ) {
                super.onVideoPlaying(player, firstPlay, extraInfo)
                // The visibility check lets only the first playing callback hide the cover and
                // log, even though the callback can repeat.
                if (binding.layoutCover.visibility != View.GONE) {
                    binding.layoutCover.gone()
                    L.e("player---Observer---onVideoPlaying---layoutCover.gone()---$firstPlay---$extraInfo---${liveCardInfo.liveTitle}---${liveCardInfo.liveShowUrl}")
                }
            }

            override fun onAudioPlaying(
                player: V2TXLivePlayer,
                firstPlay: Boolean,
                extraInfo: Bundle
            ) {
                super.onAudioPlaying(player, firstPlay, extraInfo)
                L.e("player---Observer---onAudioPlaying---$firstPlay---$extraInfo---${liveCardInfo.liveShowUrl}")
            }

            override fun onPlayoutVolumeUpdate(player: V2TXLivePlayer, volume: Int) {
                super.onPlayoutVolumeUpdate(player, volume)
                L.e("player---Observer---onPlayoutVolumeUpdate---$volume---${liveCardInfo.liveShowUrl}")
            }

            override fun onSnapshotComplete(player: V2TXLivePlayer, image: Bitmap) {
                super.onSnapshotComplete(player, image)
                L.e("player---Observer---onSnapshotComplete---image=$image---${liveCardInfo.liveShowUrl}")
            }
        }
    }

    override fun getPlayView(): TextureView {
        return binding.textureView
    }

    override fun onResume() {
        super.onResume()
        // `PlayerHelper` holds the player state outside this fragment. If the stream is still
        // playing on return, the cover that `onPause` showed is hidden again.
        val isPlaying = PlayerHelper.isPlaying()
        if (isPlaying) binding.layoutCover.gone()
        L.e("player---Observer---onResume---layoutCover.visible()---isPlaying=$isPlaying")
    }

    override fun onPause() {
        super.onPause()
        // Outside picture-in-picture the cover goes back up while paused. In picture-in-picture it
        // stays down, because the small window still shows the video.
        if (activity?.isInPictureInPictureMode != true) {
            binding.layoutCover.visible()
        }
        val isInPictureInPictureMode = activity?.isInPictureInPictureMode
        L.e("player---Observer---onPause---layoutCover.visible()---$isInPictureInPictureMode---${liveCardInfo.liveTitle}---${liveCardInfo.liveShowUrl}")
    }


    private fun initData() {
        // Every page observes the same `currentItem`; only the page whose `pagePosition` matches
        // joins, and null emissions are skipped. Repeated matching emissions stop at the
        // `isJoinedRoom` guard.
        audienceContainerViewModel.currentItem.observe(this) {
            if (it != null) {
                if (pagePosition == it) {
                    joinRoom()
                    L.e("FragmentV2Audience---initObserve---currentItem---$it---$pagePosition")
                }
            }
        }
    }

    private fun joinRoom() {
        if (isJoinedRoom) {
            L.e("FragmentV2Audience---joinRoom---已加入---不再执行")
            return
        }
        L.e("FragmentV2Audience---joinRoom---roomNum=$roomNum")
        // The callback has three outcomes: a living room sets up everything; a non-null room that
        // is not living shows the end-of-live screen; null closes the activity as an exception.
        mViewModel.joinRoom(roomNum) {
            mRoomInfo = it
            if (it?.livingIf == true) {
                this.hostUserId = it.userId
                //房间id
                chatRoomId = it.chatId
                //直播id
                liveRecordDetailId = it.liveRecordDetailId
                updateOnlineUsers(it.getOnlineUserList())
                //更新关注状态
                updateHostFollowStatus(it.getFollowStatus())
                roomContentBinding.viewAnchorInfo.setAnchorInfo(
                    it.avatar, UserRemarkManager.getDisplayName(
                        it.userId.toLong(), it.nickName
                    )
                )
                //监听聊天室消息
                msgViewModel.chatMsgList.observeForever(mChatMessageObserver)
                //展示正在讲解
                if (it.introduceProductsIf) {
                    queryIntroduceProducts(it.liveRecordDetailId)
                }
                //获取礼物列表
                getGiftList()
                //更新类别排名
                queryCategoryRank(it.categoryItemCode)
                msgViewModel.joinRoom(it.chatId.toString()) {
                }
                // The list is cleared without a notify. The next append leaves one item, and
                // `appendMessageToList` then calls `notifyDataSetChanged`, which covers the
                // earlier removals.
                chatMsgList.clear()
                // 警告：系统公告
                appendMessageToList(
                    LiveChatMessage("7", it.officialReminder, null)
                )
                updateLikeNum(it.likeNum)
                //观看心跳
                liveAudienceHeartbeat(roomNum)
                mViewModel.roomHistoryMsg(liveRecordDetailId, JoinRoomHistoryHandler(this@LiveRoomFragmentV2Audience))
                // Set only at the end of the living branch, so after an ended or vanished room a
                // later `currentItem` match tries again.
                isJoinedRoom = true
            } else if (it != null) {
                //直播未进行
                hostEndLive()
            } else {
                //直播间消失
                finishRoom(TYPE_EXCEPTION_ROOM)
            }
        }
    }

    private fun liveAudienceHeartbeat(roomNum: Int) {
        // Cancelling first keeps one heartbeat per page. The first call goes out at once, then one
        // every 30 s, until `pageChangeOrDestroy` cancels the job or `lifecycleScope` ends.
        mHeartJob?.cancel()
        mHeartJob = lifecycleScope.launch {
            while (isActive) {
                mViewModel.liveAudienceHeartbeat(roomNum)
                delay(30000L)
            }
        }
    }

    private fun queryIntroduceProducts(liveRecordDetailId: Int) {
        mViewModel.queryIntroduceProducts(liveRecordDetailId) {
            if (it != null) {
                showProductIntroducePop(it)
            }
        }
    }

    /**
     * 是否房间管理员判断
     */
    private fun querySelfRoomManagerIf(roomNum: Int, callback: (isManager: Boolean) -> Unit) {
        // A null answer leaves the cached `mSelfRoomManagerIf` as it was, but the callback still
        // gets false, so the regular user list opens.
        mViewModel.querySelfRoomManagerIf(roomNum) {
            if (it != null) {
                mSelfRoomManagerIf = it
            }
            callback.invoke(it ?: false)
        }
    }

    private fun queryCategoryRank(categoryItemCode: String) {
        // The category name is stored before `updateListPosition` runs, because that method builds
        // its label from `liveCategoryName`.
        mViewModel.liveCategoryRank(categoryItemCode, liveRecordDetailId) {
            if (it != null) {
                liveCategoryName = it.categoryItemName
                // 直播类别排名
                updateListPosition(it.rankNum.toInt())
            }
        }
        // A new listener replaces the old one on each call. A blank name gives no toast, the
        // global-popularity name gives the no-group toast, and any other name is shown between
        // vertical bars.
        roomContentBinding.viewAnchorInfo.tvPopularity.singleClick {
            if (liveCategoryName.isBlank()) {
                return@singleClick
            }
            if (liveCategoryName == getString(R.string.txt_popularity_global)) {
                toast(getString(R.string.txt_latest_score_rank_no_group))
            } else {
                toast("|${liveCategoryName}|${getString(R.string.txt_latest_score_rank)}")
            }
        }
    }

    /**
     * 更新顶部用户列表
     */
    private fun updateOnlineUsers(onlineUserList: List<LiveUserInfo>) {
        // The count here is the size of the list returned on join. Later JOIN_ROOM and
        // ONLINE_USER_CHANGE messages use `viewUserTotal` instead.
        roomContentBinding.tvOnlineNum.text = onlineUserList.size.toString()
        updateOnlineUsersAvatar(onlineUserList)
    }

    /**
     * 更新顶部的直播间头像
     */
    private fun updateOnlineUsersAvatar(onlineUserList: List<LiveUserInfo>) {
        // Slots are filled in reverse view order: list item 0 goes to `avatar3`. Example: with two
        // users, `avatar3` and `avatar2` show users 0 and 1, and `avatar1` is hidden.
        val onlineIcon = arrayOf(
            roomContentBinding.avatar3,
            roomContentBinding.avatar2,
            roomContentBinding.avatar1
        )
        for (i in onlineIcon.indices) {
            val icon = onlineIcon[i]
            if (onlineUserList.isEmpty() || i > onlineUserList.size - 1) {
                icon.gone()
            } else {
                val liveUserInfo = onlineUserList[i]
                icon.visible()
                // 加载头像
                Glide.with(this).load(liveUserInfo.avatar).into(icon)
                icon.singleClickListener {
                    showLiveCard(liveUserInfo.userId)
                }
            }
        }
    }


    /**
     * 商品介绍弹窗
     */
    private fun showProductIntroducePop(it: MsgContentIntroduceProduct) {
        // Closing the previous popup first keeps at most one product popup, and the new one is
        // stored so `dismissAllDialog` can reach it.
        mProductIntroducePop?.dismiss()
        val pop = LiveProductIntroducePop(requireContext(), it)
        // Attached to the bottom bar with 12dp and 23dp offsets; the remaining arguments are
        // passed to `XPopupHelper` unchanged.
        XPopupHelper.showAttach(
            pop,
            roomContentBinding.liveRoomBottom.root,
            12.dp,
            23.dp,
            null,
            false,
            true,
            false
        )
        mProductIntroducePop = pop
    }

    /**
     * 点击显示直播间所有列表
     */
    fun showOnlineUserDialog(selfRoomManagerIf: Boolean) {
        // Room managers get the list dialog; everyone else gets the single-list dialog with a
        // leading 0. Each result is kept so `dismissAllDialog` can close it.
        if (selfRoomManagerIf) {
            mOnlineUserListDialog = BottomDialogOnlineUserList.show2List(
                childFragmentManager,
                roomNum,
                this@LiveRoomFragmentV2Audience.hostUserId,
                this@LiveRoomFragmentV2Audience.liveRecordDetailId
            )
        } else {
            mOnlineUserSingleDialog = BottomDialogUserSingleList.show(
                childFragmentManager,
                0,
                roomNum,
                this@LiveRoomFragmentV2Audience.hostUserId,
                this@LiveRoomFragmentV2Audience.liveRecordDetailId
            )
        }
    }

    /**
     * 处理聊天消息
     */
    fun handlerMsg(chatMsg: LiveChatMessage) {
        // A safe cast, so a message whose payload is not `MsgContent` gives null content. Each
        // branch then skips its content work, and most still append the raw message.
        val content = chatMsg.msg as? MsgContent
        when (chatMsg.msgType) {
            "JOIN_ROOM" -> {
                // 更新用户观看列表
                content?.let {
                    // JOIN_ROOM appends only inside `let`, so a join without content adds no chat
                    // row. The text is set before appending so the adapter shows the formatted
                    // line.
                    it.text =
                        getString(R.string.live_txt_live_join_live_stream, displayName(content))
                    appendMessageToList(chatMsg)
                    roomContentBinding.tvOnlineNum.text = it.viewUserTotal.toString()
                    updateOnlineUsersAvatar(it.topNList.orEmpty())
                }
            }

            "ONLINE_USER_CHANGE" -> {
                //在线用户更新
                content?.let {
                    // Online changes refresh counters, avatars, likes and rank but add no chat
                    // row.
                    roomContentBinding.tvOnlineNum.text = it.viewUserTotal.toString()
                    updateOnlineUsersAvatar(it.topNList.orEmpty())
                    updateLikeNum(it.likeNum)
                    updateListPosition(it.rankNum)
                }
            }

            "LIVING_LIKE" -> {
                //更新点赞
                content?.let {
                    updateLikeNum(it.likeNum)
                    it.text = String.format(
                        getString(R.string.live_txt_live_like),
                        displayName(content)
                    )
                }
                appendMessageToList(chatMsg)
            }

            "CHAT" -> {
                // 聊天
                content?.let { chat ->
                    // 订正主播名
                    if (chat.userId == hostUserId) {
                        chat.nickname = String.format(
                            getString(R.string.live_txt_live_streamer_nickname),
                            displayName(chat)
                        )
                    }
                }
                appendMessageToList(chatMsg)
            }

            "SEND_GIFT" -> {
                // 礼物
                content?.let {
                    val senderName = displayName(it)
                    val giftText =
                        getString(
                            R.string.live_txt_live_gifs,
                            senderName,
                            it.giftName,
                            it.giftCount.toString()
                        )
                    it.text = giftText
                    //动画展示
                    val bean = LiveGiftResponse().apply {
                        gift_id = it.giftId
                        goods_id = it.giftId
                        svgaUrl = ""
                        animate = "1"
                        svgaAnimate = "1"
                        combo_simulate = 0
                        multiple = it.clickSize //连击倍率
                        is_combo = 1 //是否连击 1 连击 0 单击
                        combo = it.clickSize //连击总数
                        nickname = senderName //发送者昵称
                        head = it.avatar //头像
                        create_time = System.currentTimeMillis() //创建时间
                        uid = it.userId.toString() //发送者 id
                        desc = it.text //描述、文案
                        effect_url = it.effectUrl
                        animation_url = it.animationUrl
                    }

                    mLiveGiftActionManager.addGift(bean)

                    L.e("LiveRoomFragmentV2Audience---handlerMsg---收到礼物消息---clickSize=${it.clickSize}，giftText${it.text}")
                }
                appendMessageToList(chatMsg)
            }

            "LIVING_FOLLOW" -> {
                // 关注
                content?.let {
                    it.text = String.format(
                        getString(R.string.live_txt_live_followed_the_streamer),
                        displayName(content)
                    )
                }
                appendMessageToList(chatMsg)
            }

            "LIVING_FORWARD" -> {
                // 转发
                content?.let {
                    it.text = String.format(
                        getString(R.string.live_txt_live_forward_share),
                        displayName(content)
                    )
                }
                appendMessageToList(chatMsg)
            }

            "BAN_USER" -> {
                // 禁言
                content?.let {
                    // Four texts: the current user muted or unmuted, or another user (by
                    // remark-aware ban name) muted or unmuted.
                    it.text = if (it.banUserId == SpManager.userId()) {
                        if (it.banFlag) {
                            getString(R.string.live_txt_live_has_been_muted_you)
                        } else {
                            getString(R.string.live_txt_live_has_been_unmuted_you)
                        }
                    } else {
                        if (it.banFlag) {
                            getString(
                                R.string.live_txt_live_has_been_muted,
                                banDisplayName(content)
                            )
                        } else {
                            getString(
                                R.string.live_txt_live_has_been_unmuted,
                                banDisplayName(content)
                            )
                        }
                    }
                }
                appendMessageToList(chatMsg)
            }

            "INTRODUCE_PRODUCT" -> {
                //主播后台添加商品介绍
                val productContent = chatMsg.msg as MsgContentIntroduceProduct?
                productContent?.let {
                    showProductIntroducePop(productContent)
                }
            }

            "KICK_OUT_ROOM" -> {
                //踢用户出房间
                if (content != null && content.kickOutUserId == SpManager.userId() && roomNum == content.roomNum) {
                    Toaster.show(getString(R.string.live_txt_been_removed_from_room))
                    finishRoom(TYPE_FORCE_EXIT_ROOM)
                }
            }

            "CLOSE_ROOM" -> {
                // 主播关闭直播间
                L.e("LiveRoomFragmentV2Audience---handlerMsg---mChatMessageObserver---收到消息--主播关闭直播间，isPip=${activity?.isInPictureInPictureMode}")
                // 处于画中画模式时直接关闭
                if (activity?.isInPictureInPictureMode == true) {
                    finishRoom(TYPE_FORCE_EXIT_ROOM)
                } else {
                    hostEndLive()
                }
            }

            else -> {
                LogUtils.d("观众端 handleMsg：此消息类型未处理---${chatMsg.msgType}，请增加处理")
            }
        }
    }

    /**
     * Prefers the local remark for the sender and falls back to the payload nickname;
     * `banDisplayName` does the same for the banned user.
     */
    private fun displayName(liveChat: MsgContent) =
        UserRemarkManager.getDisplayName(liveChat.userId.toLong(), liveChat.nickname)

    private fun banDisplayName(liveChat: MsgContent) =
        UserRemarkManager.getDisplayName(liveChat.banUserId.toLong(), liveChat.banNickname)

    internal var mRoomInfo: JoinLiveResponse? = null

    /**
     * 主播停止，本地播放停止
     */
    private fun hostEndLive() {
        // Pauses the shared player, hides the live square and closes every dialog. It then reports
        // `keyboardIsShowing` as true, with an extra true argument, to the container.
        PlayerHelper.pause()
        audienceContainerViewModel.liveSquareHide()
        dismissAllDialog()
        audienceContainerViewModel.keyboardIsShowing(true, true)
        // Host name, avatar, blurred background and follow button need the room info from
        // `joinRoom`; without it only the end layout and countdown appear. Images load only while
        // the fragment still has a context.
        mRoomInfo?.let { info ->
            val context = context
            binding.tvAnchorName.text =
                UserRemarkManager.getDisplayName(info.userId.toLong(), info.nickName)
            if (context != null) {
                binding.ivAnchorAvatar.loadAvatar(info.avatar)
                binding.ivBg.load(info.avatar) {
                    transformations(BlurTransformation(context, 25f, 5f))
                }
            }
            if (!info.userFollowStatus) {
                binding.btnFollow.visible()
                binding.btnFollow.singleClickListener {
                    // A successful follow hides the button; a failed one leaves it visible for
                    // another try.
                    followHost(info.userId) {
                        binding.btnFollow.gone()
                    }
                }
            } else {
                binding.btnFollow.gone()
            }
        }
        // On the container's last item the countdown stays invisible and only the end layout
        // shows.
        if (audienceContainerViewModel.currentIsLastItem()) {
            binding.layoutCountdown.invisible()
            binding.endLiveStatusLayout.visible()
        } else {
            binding.tvCountdown.text = "${endLiveCountdownSec}s"
            // 直播结束布局展示
            binding.layoutCountdown.visible()
            binding.endLiveStatusLayout.visible()
            var currentTime = endLiveCountdownSec
            // Counts down one label step per second from `endLiveCountdownSec`. With 5 the label
            // reads 0s after five seconds, and the loop then ends.
            lifecycleScope.launch {
                while (currentTime > 0) {
                    delay(1000L)
                    currentTime--
                    binding.tvCountdown.text = "${currentTime}s"
                }
            }
        }
    }

    //聊天室消息
    private lateinit var msgViewModel: RoomMessageViewModel
    var chatRoomId: Int = 0

    fun requestExitOrSwitchNextRoom() {
        // Leaves the chat room only if `joinRoom` set an id. The live-room exit is sent only when
        // both the room number and the detail id are non-zero, which is after a successful join.
        if (chatRoomId != 0) {
            msgViewModel.leavelRoom(chatRoomId) {
                LogUtils.d(
                    "chatRoomId=${chatRoomId}，退出聊天室结果：${
                        if (it == -1) "失败" else "成功"
                    }"
                )
            }
        }
        if (roomNum != 0 && liveRecordDetailId != 0) {
            LogUtils.d("requestExitOrSwitchNextRoom：请求退出房间，chatRoomId=$chatRoomId, roomNum=$roomNum, liveRecordDetailId=$liveRecordDetailId")
            mViewModel.exitLiveRoom(liveRecordDetailId, roomNum)
        }
    }

    private var effectSvga: LiveViewForSvgaGift? = null

    override fun onDestroy() {
        super.onDestroy()
        L.e("onDestroy")
        // Passes true, so no exit requests go out here; `finishRoom` sends them before the
        // activity finishes.
        pageChangeOrDestroy(true)
        effectSvga?.release()
        effectSvga = null
        roomContentBinding.viewGiftCombo1.release()
        roomContentBinding.viewGiftCombo2.release()
        mLiveGiftActionManager.clear()
        // `msgViewModel` is the activity-scoped instance shared by all pages.
        msgViewModel.destroy()
    }

    fun leaveRoomAndCreatePip(leaveFinished: (() -> Unit)? = null) {
        dismissAllDialog()
        // The caller's action runs after dialogs close and before the container switches to
        // picture-in-picture.
        leaveFinished?.invoke()

        // 创建一个画中画
        audienceContainerViewModel.pipMode()
    }

    fun finishRoom(type: Int) {
        // User close, exception and forced exit all send the exit requests. Any other value, such
        // as `TYPE_USER_LEAVE_ROOM`, skips them but still finishes the activity.
        when (type) {
            TYPE_USER_CLOSE_ROOM -> {
                LogUtils.d("finishRoom：请求退出房间，chatRoomId=$chatRoomId，原因：关闭直播间-TYPE_USER_CLOSE_ROOM")
                this@LiveRoomFragmentV2Audience.requestExitOrSwitchNextRoom()
            }

            TYPE_EXCEPTION_ROOM,
            TYPE_FORCE_EXIT_ROOM -> {
                // 异常、违规、黑名单
                LogUtils.d("请求退出房间，chatRoomId=$chatRoomId，原因：异常、违规、拉黑、踢出等-TYPE_EXCEPTION_ROOM TYPE_FORCE_EXIT_ROOM")
                this@LiveRoomFragmentV2Audience.requestExitOrSwitchNextRoom()
            }
        }
        // The finish is posted on the root view and runs 100 ms after the exit requests have been
        // issued.
        binding.root.postDelayed({
            activity?.finish()
        }, 100L)
    }

    /**
     * 检查礼物是否连击
     * @param giftInfo 送的礼物信息
     * @param callback 连击数量，连击标记
     */
    private fun isCombo(giftInfo: LiveGiftInfo, callback: (Int, Boolean) -> Unit) {
        // The combo window is 5 s from the previous send of the same gift id. Example: sends at 0
        // s, 3 s and 9 s give (1,false), (2,true) and then (1,false), because 9 − 3 > 5. The
        // callback runs synchronously, before the entry's count and time are updated.
        if (sendGiftHashMap.containsKey(giftInfo.id)) {
            val existing = sendGiftHashMap[giftInfo.id]
            val current = System.currentTimeMillis()
            existing?.let {
                var mClickSize = 1
                if (current - it.lastSendTime <= 5000L) {
                    mClickSize = it.clickSize + 1
                    callback(mClickSize, true)
                } else {
                    callback(1, false)
                }

                it.clickSize = mClickSize
                it.lastSendTime = current
            }
        } else {
            sendGiftHashMap[giftInfo.id] = GiftComboBean(giftInfo.id, System.currentTimeMillis(), 1)
            callback(1, false)
        }
    }

    //存放连击礼物
    private val sendGiftHashMap: HashMap<Int, GiftComboBean> = hashMapOf()


    internal var giftList = arrayListOf<LiveGiftInfo>()
    internal val mCommonViewModel: CommonViewModel by viewModels()
    private var mGiftListObserver: Observer<ArrayList<LiveGiftInfo>>? = null


    /**
     * 发送礼物
     */
    private fun sendGift(giftInfo: LiveGiftInfo) {
        // The balance comes from the open gift dialog. If it is below the gift amount, a toast
        // shows and nothing is sent; no request is made to recheck it.
        val userDiamond = liveGiftDialog?.diamondValue ?: 0L
        val giftAmount = giftInfo.giftAmount

        if (userDiamond < giftAmount) {
            toast(getString(R.string.live_txt_live_not_enough_coins))
            return
        }

        val sendGiftRequest = SendGiftRequest(
            giftInfo.id.toString(),
            hostUserId,
            liveRecordDetailId,
            roomNum,
            true,
            1,
            1
        )
        // `isCombo` calls back synchronously, so `clickSize` and `keepClicking` replace the
        // constructor values before the request is sent.
        isCombo(giftInfo) { mClickSize, mIsCombo ->
            sendGiftRequest.clickSize = mClickSize
            sendGiftRequest.keepClicking = mIsCombo
        }
        mViewModel.sendGift(sendGiftRequest) {
            // Only a successful send deducts the gift amount from the balance shown in the dialog.
            liveGiftDialog?.updateDiamond(giftAmount)
        }
    }

    private fun updateLikeNum(likeNum: Int) {
        val likeNumStr = String.format(
            getString(R.string.live_txt_likes_in_session_with_num),
            likeNum.toLong().formatLiveNum()
        )
        roomContentBinding.viewAnchorInfo.tvGlamour.text = likeNumStr
    }


    private fun updateListPosition(rankNum: Int) {
        lifecycleScope.launch {
            // The label joins the current `liveCategoryName` and the rank, so a rank that arrives
            // before `queryCategoryRank` sets the name shows without a category.
            roomContentBinding.viewAnchorInfo.tvPopularity.text = "$liveCategoryName $rankNum"
        }
    }

    /**
     * 追加消息并滚动到底部，用户手动滑动时显示新消息数量
     */
    fun appendMessageToList(chatMsg: LiveChatMessage) {
        chatMsgList.add(chatMsg)
        // A first item, including the first after `joinRoom` clears the list, gets a full refresh;
        // later items get a single insert at the end.
        if (chatMsgList.size > 1)
            imAdapter.notifyItemInserted(chatMsgList.size - 1)
        else
            imAdapter.notifyDataSetChanged()
        // 限制消息列表大小，避免内存过大
        checkSizeForList()
        // The badge appears only when the user dragged the list and the last scroll moved.
        // Example: the user scrolls up and three messages arrive, so the badge counts 1, 2, 3 and
        // the list stays where it is.
        if (isChatListScrolledByUser && abs(chatListScrolledDy) > 0) {
            val tvChatListMoreNumber = roomContentBinding.tvChatListMoreNumber
            tvChatListMoreNumber.visible()
            tvChatListMoreNumber.text =
                String.format(getString(R.string.live_txt_count_of_message), ++chatMessageCount)
            // Tapping the badge jumps to the newest message and resets the counter, the
            // user-scroll flag and the scroll delta.
            tvChatListMoreNumber.singleClickListener {
                roomContentBinding.chatList.scrollToPosition(chatMsgList.size - 1)
                initMoreChatMessage()
                isChatListScrolledByUser = false
                chatListScrolledDy = 0
            }
        } else {
            roomContentBinding.tvChatListMoreNumber.gone()
            roomContentBinding.chatList.scrollToPosition(chatMsgList.size - 1)
        }
    }

    private fun checkSizeForList() {
        try {
            var removedCount = 0
            // Drops the oldest messages beyond `MAX_CONTACTS_COUNT`. Because messages arrive one
            // at a time, this removes one: at 10,001 items, index 0 goes and
            // `notifyItemRangeRemoved(0, 1)` follows.
            while (chatMsgList.size > MAX_CONTACTS_COUNT) {
                chatMsgList.removeAt(0)
                removedCount++
            }
            if (removedCount > 0) {
                imAdapter.notifyItemRangeRemoved(0, removedCount)
            }
        } catch (e: Exception) {
            L.e("checkSizeForList---${e.message}")
        }
    }

    private fun getGiftList() {
        mViewModel.loadGiftList()
    }

    private var userInfoDialog: BottomDialogLiveInfoCard? = null


    private fun showLiveCard(queryUserInfo: Int) {
        // Callback type 0 reports a follow change; it refreshes the host button only when the card
        // shows the host. Type 1 closes `mH5Dialog`.
        val dialog = BottomDialogLiveInfoCard(
            queryUserInfo,
            this@LiveRoomFragmentV2Audience.hostUserId,
            this@LiveRoomFragmentV2Audience.roomNum,
            this@LiveRoomFragmentV2Audience.liveRecordDetailId
        ) { type, myInfo, status ->
            when (type) {
                0 -> {
                    if (myInfo.baseInfo.userId == hostUserId) {
                        updateHostFollowStatus(status)
                    }
                }

                1 -> {
                    mH5Dialog?.dismiss()
                }
            }
        }
        dialog.show(childFragmentManager)
        userInfoDialog = dialog
    }


    /**
     * 关注主播
     */
    private fun followHost(userId: Int, success: (() -> Unit)? = null) {
        // The follow result goes to a separate handler class that holds the optional `success`
        // callback and this fragment.
        mViewModel.getFollowUsers(userId, false, LiveRoomFragmentV2AudienceFollowHost(success, this))
    }

    fun updateHostFollowStatus(followStatus: String) {
        roomContentBinding.viewAnchorInfo.setAttentStatus(followStatus)
    }

    /**
     * EventBus calls this on the main thread. "live_no_info" closes the room as an exception;
     * "USERBLACK" and "QUICKOUTROOM" close it as a forced exit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        L.e("onMessageEvent-->${GsonUtils.get().toJson(event)}")
        when (event.key) {
            "live_no_info" -> {
                finishRoom(TYPE_EXCEPTION_ROOM)
            }

            "USERBLACK",
            "QUICKOUTROOM" -> {
                //踢出房间
                finishRoom(TYPE_FORCE_EXIT_ROOM)
            }

        }
    }

    companion object {

        // 用户主动关闭房间-需要通知后台
        const val TYPE_USER_CLOSE_ROOM = 1

        // 用户退出房间（切换房间）
        const val TYPE_USER_LEAVE_ROOM = 2

        // 房间异常退出-需要通知后台
        const val TYPE_EXCEPTION_ROOM = 3

        // 被强制退出房间-需要通知后台
        const val TYPE_FORCE_EXIT_ROOM = 4
        /**
         * Upper bound for `chatMsgList`, enforced in `checkSizeForList`.
         */
        const val MAX_CONTACTS_COUNT = 10000

        private const val ARG_LIVE_INFO = "arg_live_info"
        private const val ARG_POSITION = "arg_position"

        fun newInstance(
            liveInfo: RecommendLiveResponse, position: Int
        ): LiveRoomFragmentV2Audience {
            // liveCardInfo is assigned here and kept in the arguments too, which onCreate reads
            // back. initViews and the player callbacks read it as lateinit and require it to be set.
            val context = LiveRoomFragmentV2Audience()
            context.liveCardInfo = liveInfo
            context.roomNum = liveInfo.roomNum
            context.pagePosition = position
            // The card is stored as JSON with the position, so `onCreate` can parse both again,
            // including after the system re-creates the fragment.
            context.arguments = bundleOf(ARG_LIVE_INFO to GsonUtils.get().toJson(liveInfo), ARG_POSITION to position)
            return context
        }
    }


}
