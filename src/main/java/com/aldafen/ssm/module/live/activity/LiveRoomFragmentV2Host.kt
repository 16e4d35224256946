/*
 * The streamer's side of a live room. It drives a Tencent V2TXLivePusher in RTMP mode, joins the
 * IM chat room and turns incoming room messages into chat rows, counters, gift combos and dialogs.
 * It also sends a keep-alive to the server every 20 s on a main-looper Handler. The creator must
 * set startLiveInfo before initView runs. Inside initView the order is fixed: initViews builds
 * roomContentBinding and msgViewModel, observerBind and initData use them, and only then is the
 * pusher created and, once camera and microphone are granted, previewed and pushed to publishUrl.
 * Chat rows live in chatMsgList, which the adapter shares and appendMessageToList alone grows,
 * caps and notifies. The top-level showShare and updateListPosition serve this fragment.
 */
package com.aldafen.ssm.module.live.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.dialog.BaseBottomSheetDialogFragment
import com.aldafen.ssm.base.ktx.singleClick
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.dialog.CommonBottomDialogH5
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.event.CharmChangeEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.KeyboardListenRelativeLayout
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.adapter.LiveChatRoomAdapter
import com.aldafen.ssm.module.live.adapter.LiveRoomViewPageAdapter
import com.aldafen.ssm.module.live.bean.LiveChatMessage
import com.aldafen.ssm.module.live.bean.LiveConfig
import com.aldafen.ssm.module.live.bean.LiveGiftInfo
import com.aldafen.ssm.module.live.bean.LiveGiftResponse
import com.aldafen.ssm.module.live.bean.LiveUserInfo
import com.aldafen.ssm.module.live.bean.MsgContent
import com.aldafen.ssm.module.live.bean.req.LivingFollowStatisticsReq
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryItem
import com.aldafen.ssm.module.live.bean.resp.StartLiveResponseV2
import com.aldafen.ssm.module.live.databinding.ActivityLiveRoomSplidingHostBinding
import com.aldafen.ssm.module.live.databinding.DialogLivePromotionExplainBinding
import com.aldafen.ssm.module.live.databinding.LiveRoomContentHostBinding
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveInfoCard
import com.aldafen.ssm.module.live.dialog.BottomDialogLivePromotionExplain
import com.aldafen.ssm.module.live.dialog.BottomDialogOnlineUserList
import com.aldafen.ssm.module.live.dialog.BottomDialogUserSingleList
import com.aldafen.ssm.module.live.dialog.DialogCountDown
import com.aldafen.ssm.module.live.interfaces.OnItemClickLitener
import com.aldafen.ssm.module.live.utils.GiftAnimationVideoPlayHelper
import com.aldafen.ssm.module.live.utils.LiveGiftUtils
import com.aldafen.ssm.module.live.utils.formatLiveNum
import com.aldafen.ssm.module.live.view.combo.LiveGiftActionManager
import com.aldafen.ssm.module.live.vm.LiveConfigViewModel
import com.aldafen.ssm.module.live.vm.LiveViewModel
import com.aldafen.ssm.module.live.vm.RoomMessageViewModel
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusher
import com.tencent.live2.V2TXLivePusherObserver
import com.tencent.live2.impl.V2TXLivePusherImpl
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs
import java.util.WeakHashMap
import androidx.fragment.app.Fragment
import com.aldafen.ssm.common.ui.dialog.LiveShareDialog
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.module.live.bean.req.ForwardUserRoomRequest

@AndroidEntryPoint
@RegisterEventBus
class LiveRoomFragmentV2Host :
    Hilt_LiveRoomFragmentV2Host<ActivityLiveRoomSplidingHostBinding, LiveViewModel>() {

    //房间号，用于直播信息查询
    var roomNum = 0

    //直播记录id
    var liveRecordDetailId = 0

    //主播id
    var hostUserId = 0
    /**
     * Filled from SpManager in initData, so it is the signed-in user's name; used only in the
     * share title.
     */
    var hostUserName = ""

    //当前用户id
    var userId = 0

    //聊天室群id
    var chatRoomId = 0

    //开播主播信息
    var startLiveInfo: StartLiveResponseV2? = null

    //分类信息
    var liveCategory: LiveCategoryItem? = null

    /**
     * Same object as mBinding, captured in initView so the helper methods can reach it without the
     * receiver.
     */
    private lateinit var binding: ActivityLiveRoomSplidingHostBinding

    /**
     * Activity-scoped, so it resolves to the same LiveConfigViewModel instance as
     * mViewModelConfig; here it only turns a filter key into a bitmap.
     */
    private val mConfigVm: LiveConfigViewModel by activityViewModels()

    override fun createVB(): ActivityLiveRoomSplidingHostBinding {
        return ActivityLiveRoomSplidingHostBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so it intercepts back only while the
        // fragment is started and routes it through the close-room confirmation instead of popping
        // the screen.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    //点击返回键
                    finish(type = 1)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen within the delay cancels the pending finish that onStop
        // scheduled.
        finishHandler.removeCallbacks(finishTask) // 取消之前的延迟任务
    }

    override fun onStop() {
        super.onStop()
        finishHandler.removeCallbacks(finishTask) // 取消之前的延迟任务
        // Each stop restarts a 3-minute countdown; if the fragment is not resumed in time,
        // finishTask finishes the activity without calling endLive here.
        finishHandler.postDelayed(finishTask, FINISH_DELAY_DURATION) // 重新启动延迟任务
        L.e("LiveRoomActivityV2--->LiveRoomFragmentV2Host---onStop---")
    }

    override fun ActivityLiveRoomSplidingHostBinding.initView() {
        // The countdown dialog appears half a second after setup, whether or not the permissions
        // are later granted.
        root.postDelayed({
            activity?.let { DialogCountDown(it, 3) }?.show()
        }, 500)
        // Assigned before initViews, because every later helper uses binding rather than the
        // receiver.
        binding = mBinding!!
        initViews()
        //消息的observe监听
        observerBind()
        //开播数据获取
        initData()

        //直播功能管理对象初始化
        val streamScene = V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP
        // Created after initData, so publishUrl is already set when startPre hands it to
        // startPush.
        mLivePusher = V2TXLivePusherImpl(requireActivity(), streamScene)

        val giftView = binding.giftView
        // The gift video helper is given the full-screen gift view before any SEND_GIFT message
        // can arrive.
        GiftAnimationVideoPlayHelper.setPlayView(giftView)
        //权限申请
        checkPermission { hasPermission ->
            if (hasPermission) {
                // The render view is made visible first, and the extra post waits for its layout
                // pass before startPre binds the pusher to it.
                binding.root.post {
                    binding.pusherTxCloudView.visibility = View.VISIBLE
                    binding.pusherTxCloudView.post {
                        startPre()
                    }
                }
            }
        }

    }

    /**
     * Builds the overlay page (anchor panel, chat list, bottom bar and chat input) and places it
     * in the ViewPager; initData and observerBind need roomContentBinding and msgViewModel from
     * here.
     */
    private fun initViews() {
        //接收计算后的总魅力值
        compositeDisposable.add(
            RxBus.toFlowableUI(CharmChangeEvent::class.java)
                .subscribe { event ->
                    updateCharmValue("${event.walletAmount}")
                })
        // Taken from the activity's store, so other fragments of the activity share this
        // room-message state; initRoomManager runs before initData calls joinRoom.
        msgViewModel =
            ViewModelProvider(requireActivity())[RoomMessageViewModel::class.java]
        msgViewModel.initRoomManager()
        // Inflated with no parent, because the ViewPager adapter attaches it as a page through
        // viewList.
        roomContentBinding = LiveRoomContentHostBinding.bind(
            View.inflate(
                requireActivity(),
                R.layout.live_room_content_host,
                null
            )
        )

        // Tapping empty overlay space leaves chat mode: the bottom bar comes back, the input row
        // hides and the keyboard closes.
        roomContentBinding.root.singleClickListener {
            roomContentBinding.liveRoomBottom.root.visibility = View.VISIBLE
            roomContentBinding.liveRoomChat.root.visibility = View.GONE
            KeyBoardUtils.closeKeybord(
                activity,
                roomContentBinding.liveRoomChat.etBottomMsg
            )
        }

        roomContentBinding.root.run {
            isDrawingCacheEnabled = true
            // The screen stays on as long as the overlay is attached.
            this.keepScreenOn = true
        }

        roomContentBinding.root.setOnKeyboardStateChangedListener(object :
            KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener {
            override fun onKeyboardStateChanged(state: Int, keyHeight: Int) {
                // The listener reports the state as an Int, while the compared constants are
                // matched as Byte.
                when (state.toByte()) {
                    KeyboardListenRelativeLayout.KEYBOARD_STATE_HIDE -> {
                        roomContentBinding.tvOnlineNum.visibility = View.VISIBLE
                        roomContentBinding.liveRoomOnline.visibility = View.VISIBLE
                        roomContentBinding.viewAnchorInfo.visibility = View.VISIBLE
                        roomContentBinding.liveRoomChat.root.visibility = View.GONE
                        roomContentBinding.liveRoomBottom.root.visibility = View.VISIBLE
                    }

                    KeyboardListenRelativeLayout.KEYBOARD_STATE_SHOW -> {
                        roomContentBinding.tvOnlineNum.visibility = View.GONE
                        roomContentBinding.liveRoomOnline.visibility = View.GONE
                        roomContentBinding.viewAnchorInfo.visibility = View.GONE
                        roomContentBinding.liveRoomChat.root.visibility = View.VISIBLE
                        roomContentBinding.liveRoomBottom.root.visibility = View.GONE
                    }
                }
                if (chatMsgList.isNotEmpty()) {
                    roomContentBinding.chatList
                        .smoothScrollToPosition(chatMsgList.size)
                }
            }
        })
        // An empty listener makes the anchor panel clickable, so taps on it stop there and do not
        // reach the overlay root, which would hide the chat input.
        roomContentBinding.viewAnchorInfo.singleClickListener { }
        roomContentBinding.viewAnchorInfo.ivIcon.singleClickListener {
            showLiveCard(hostUserId)
        }
        roomContentBinding.viewAnchorInfo.tvGlamour.setText(R.string.live_txt_likes_in_session)

        roomContentBinding.viewAnchorInfo.tvPopularity.text = liveCategory?.itemName
        roomContentBinding.viewAnchorInfo.ivClose.singleClickListener {
            finish(type = 1)
        }
        roomContentBinding.viewAnchorInfo.tvLiveMore.singleClickListener {
            // Only the host may open this list. hostUserId becomes SpManager.userId() in initData,
            // so before initData it is 0 and the tap does nothing.
            if (hostUserId != SpManager.userId()) return@singleClickListener
            BottomDialogUserSingleList.show(
                childFragmentManager,
                1,
                roomNum,
                hostUserId,
                liveRecordDetailId
            )
        }
        roomContentBinding.viewAnchorInfo.tvName.singleClickListener { }
        //点击关注
        roomContentBinding.viewAnchorInfo.tvAttent.singleClickListener {
            // The panel's current follow status decides in getFollowUsers whether this tap follows
            // or unfollows.
            getFollowUsers(
                hostUserId,
                roomContentBinding.viewAnchorInfo.currentAttentStatus
            )
        }
        roomContentBinding.liveRoomBottom.ivLiveRoomBottomChat.singleClickListener {
            roomContentBinding.liveRoomBottom.root.visibility = View.GONE
            roomContentBinding.liveRoomChat.root.visibility = View.VISIBLE
            // Focus is forced on the input so that the keyboard opened in the next post has a
            // target.
            roomContentBinding.liveRoomChat.etBottomMsg.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            // Posted so the keyboard opens after the visibility and focus changes have been
            // applied.
            roomContentBinding.liveRoomChat.etBottomMsg.post {
                KeyBoardUtils.openKeybord(
                    activity,
                    roomContentBinding.liveRoomChat.etBottomMsg
                )
            }
        }
        //按钮控制
        roomContentBinding.liveRoomBottom.ivLiveRoomBottomProduct.apply {
            // Evaluated once at setup from startLiveInfo; later changes to showExplainBtn do not
            // show or hide the button.
            if (startLiveInfo?.showExplainBtn == true) visible() else gone()
        }
        roomContentBinding.liveRoomBottom.ivLiveRoomBottomProduct.singleClickListener {
            //讲解视图
            roomContentBinding.chatList.smoothScrollToPosition(0)
            val fragment: BaseBottomSheetDialogFragment<DialogLivePromotionExplainBinding> =
                BottomDialogLivePromotionExplain(liveRecordDetailId)
            fragment.show(childFragmentManager)
        }
        roomContentBinding.liveRoomBottom.ivShare.singleClickListener {
            // Without startLiveInfo there is no cover URL, so the share button does nothing.
            startLiveInfo?.let {
                showShare(
                    this,
                    hostUserId,
                    hostUserName,
                    it.livePhotoUrl,
                    roomNum,
                    mViewModel
                )
            }
        }
        roomContentBinding.liveRoomBottom.ivMore.setOnClickListener(InitViewsSingleClickListener(Ref.BooleanRef(), Ref.LongRef(), 1000L, this))
        roomContentBinding.liveRoomChat.apply {
            // Inside apply, this is the chat input binding; the fragment is passed separately as
            // this@LiveRoomFragmentV2Host.
            btnMsgSend.setOnClickListener(
                SendMessageClickListener(Ref.BooleanRef(), Ref.LongRef(), 1000L, this, this@LiveRoomFragmentV2Host, Ref.ObjectRef())
            )
        }
        // Both combo views are wired both ways: each listens for combo animations from the manager
        // and reports its actions back to it, and addGift in handlerMsg feeds the manager.
        mLiveGiftActionManager = LiveGiftActionManager()
        mLiveGiftActionManager.addComboGiftAnimListener(roomContentBinding.viewGiftCombo1)
        mLiveGiftActionManager.addComboGiftAnimListener(roomContentBinding.viewGiftCombo2)
        roomContentBinding.viewGiftCombo1.setLiveGiftActionListener(mLiveGiftActionManager)
        roomContentBinding.viewGiftCombo2.setLiveGiftActionListener(mLiveGiftActionManager)
        //在屏幕上了单击关闭键盘
        roomContentBinding.screenClick.singleClickListener {
            KeyBoardUtils.closeKeybord(
                activity,
                roomContentBinding.liveRoomChat.etBottomMsg
            )
        }
        roomContentBinding.tvOnlineNum.singleClickListener {
            showOnlineNumV2()
        }
        // 设置聊天列表的LayoutManager
        val layoutManager1 = LinearLayoutManager(context).apply {
            reverseLayout = false
            stackFromEnd = true
        }
        roomContentBinding.chatList.layoutManager = layoutManager1
        roomContentBinding.chatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // A drag marks the list as held by the user. The flag clears when the last row
                    // is fully visible again or when the unread badge is tapped.
                    isChatListScrolledByUser = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll while the unread badge is showing resets the badge and its count.
                if (roomContentBinding.tvChatListMoreNumber.visibility == View.VISIBLE) {
                    initMoreChatMessage()
                }
                // appendMessageToList reads the last scroll delta together with the drag flag to
                // decide whether to auto-scroll.
                chatListScrolledDy = dy
                val lastCompletelyVisibleItemPosition =
                    layoutManager1.findLastCompletelyVisibleItemPosition()
                val adapter = roomContentBinding.chatList.adapter
                // For example, with 50 rows, seeing row 49 completely means the user is back at
                // the bottom, so new messages scroll the list again.
                if (adapter != null && lastCompletelyVisibleItemPosition == adapter.itemCount - 1) {
                    isChatListScrolledByUser = false
                }
            }
        })

        // 获取 ItemAnimator 并设置 supportsChangeAnimations 为 false
        val itemAnimator = roomContentBinding.chatList.itemAnimator as SimpleItemAnimator
        // With change animations off, updated rows do not cross-fade.
        itemAnimator.supportsChangeAnimations = false

        roomContentBinding.chatList.setHasFixedSize(true)
        roomContentBinding.chatList.setItemViewCacheSize(20)//消息态消息可缓存多条，不用频繁刷新
        // The adapter holds the same chatMsgList object, so every mutation of the list has to be
        // followed by the matching notify call, as appendMessageToList does.
        imAdapter = LiveChatRoomAdapter(requireActivity(),
            chatMsgList,
            object : OnItemClickLitener {
                // Tapping a row's user opens that user's card; the other item callbacks are
                // no-ops.
                override fun onItemClick(userId: Int) {
                    showLiveCard(userId)
                }

                override fun onItemLongCLick(nickName: String?, canAt: Boolean) {}

                override fun onItemClick(content: String?) {}

                override fun onItemNameClick(member: String?, isHorn: Boolean) {}

                override fun onItemClick() {
                }
            })
        roomContentBinding.chatList.adapter = imAdapter
        // Page 0 is an empty layout and page 1 the overlay; currentItem = size - 1 opens on the
        // overlay.
        viewList.add(View.inflate(requireActivity(), R.layout.live_room_empty, null))
        viewList.add(roomContentBinding.root)
        binding.liveRoomViewpager.adapter = LiveRoomViewPageAdapter(viewList)
        binding.liveRoomViewpager.currentItem = viewList.size - 1
        // Read by checkStatus as the current viewer's id.
        userId = SpManager.userId()
    }

    //显示观看人数
    private fun showOnlineNumV2() {
        BottomDialogOnlineUserList.show(childFragmentManager, roomNum, hostUserId, liveRecordDetailId)
    }

    override fun initObserve() {
        super.initObserve()
        // Config changes are applied live; updateLiveConfig returns early while the pusher does
        // not exist yet.
        mViewModelConfig.liveConfig.observe(this) {
            if (it != null) {
                updateLiveConfig(it)
            }
        }
        // Card requests from the event bus are ignored while this fragment is not visible.
        LiveEventBus.get<Int>("show_user_info_card").observe(this) { user_id ->
            if (isVisible) {
                showLiveCard(user_id)
            }
        }
    }

    private fun updateLiveConfig(it: LiveConfig) {
        // Until initView creates the pusher this is a no-op; startPre calls it again once the
        // pusher is running.
        val livePusher = mLivePusher ?: return
        LogUtils.d("updateLiveConfig: mLivePusher=$livePusher，$it")

        val camera = it.camera
        mLivePusher?.deviceManager?.let { deviceManager ->
            if (deviceManager.isFrontCamera != camera.isFront) {
                deviceManager.switchCamera(camera.isFront)
            }
            mLivePusher?.setEncoderMirror(camera.isMirror)
        }

        val beauty = it.beauty
        mLivePusher?.beautyManager?.let { beautyManager ->
            beautyManager.setBeautyStyle(beauty.beautyStyle)
            beautyManager.setRuddyLevel(beauty.ruddyLevel)
            beautyManager.setBeautyLevel(beauty.beautyLevel)
            beautyManager.setWhitenessLevel(beauty.whitenessLevel)
            beautyManager.enableSharpnessEnhancement(beauty.enableSharpnessEnhancement)
        }

        val filter = it.filter
        mLivePusher?.beautyManager?.let { beautyManager ->
            beautyManager.setFilter(mConfigVm.getBitmap(filter.filter))
            beautyManager.setFilterStrength(filter.level)
        }

    }

    /**
     * Reports true only when deniedList is empty, so a partial grant counts as a failure.
     */
    private fun checkPermission(callback: ((Boolean) -> Unit)) {
        val permissions = mLivePermissions

        XXPermissions.with(requireContext())
            .permissions(permissions) // 设置权限组
            .interceptor(PermissionInterceptor()) // 设置拦截器
            .request { grantedList, deniedList ->
                val allGranted = deniedList.isEmpty()
                // 判断请求申请的权限是否全部允许
                callback(allGranted)
            }
    }

    //获取开播数据
    private fun initData() {
        getGiftList()
        startLiveInfo?.let {
            // On this screen the host is always the signed-in user, so the host fields come from
            // SpManager rather than from the response.
            hostUserId = SpManager.userId()
            hostUserName = SpManager.username()
            chatRoomId = it.chatId
            this.roomNum = it.roomNum
            this.publishUrl = it.liveShowUrl
            // Set before queryCategory, which sends liveRecordDetailId with the rank request.
            this.liveRecordDetailId = it.liveRecordDetailId
            updateLikeNum(likeNum = it.likeNum)
            //隐藏关注
            roomContentBinding.viewAnchorInfo.tvAttent.gone()
            roomContentBinding.viewAnchorInfo.setAnchorIcon(SpManager.avatar())
            queryCategory(it.categoryItemCode)
            updateCharmValue("${it.charmValue}")
            roomContentBinding.tvOnlineNum.text = it.viewUserTotal
            L.e("LiveRoomActivityV2--->LiveRoomFragmentV2Host---initData---tvOnlineNum=${roomContentBinding.tvOnlineNum.text}")
            it.viewUserList?.let(::updateOnlineUsersAvatar)
        }
        //开启IM聊天室
        sendKeepLive()
        enterRoom(this.chatRoomId) { }
        //官方提醒信息
        val officialReminder = startLiveInfo!!.officialReminder
        // Appended first, so the official reminder is the first chat row.
        appendMessageToList(LiveChatMessage("7", officialReminder, null))
        mViewModel.serverTime {
            // The elapsed time is server time minus the live start date, e.g. 1,000,000 - 940,000
            // = 60,000; with no start date it is 0.
            timeElapsed = it - (startLiveInfo?.liveStartDate ?: it)
        }
    }

    /**
     * Index 0 goes to avatar3, index 1 to avatar2 and index 2 to avatar1. With two users avatar1
     * is hidden; a null or empty list hides all three.
     */
    private fun updateOnlineUsersAvatar(onlineUserList: List<LiveUserInfo>?) {
        arrayOf(
            roomContentBinding.avatar3,
            roomContentBinding.avatar2,
            roomContentBinding.avatar1,
        ).forEachIndexed { index, imageView ->
            if (!onlineUserList.isNullOrEmpty() && index <= onlineUserList.size - 1) {
                val liveUserInfo = onlineUserList[index]
                imageView.visible()
                Glide.with(this).load(liveUserInfo.avatar).into(imageView)
                imageView.singleClickListener {
                    showLiveCard(liveUserInfo.userId)
                }
            } else {
                imageView.gone()
            }
        }
    }

    //查询分类及排名
    private fun queryCategory(itemCode: String) {
        mViewModel.liveCategoryRank(
            itemCode,
            liveRecordDetailId,
        ) { response ->
            if (response != null) {
                // The first response creates the category from the item code, and later ones only
                // rename it; the rank then goes to updateListPosition.
                if (liveCategory == null) {
                    liveCategory = LiveCategoryItem(itemCode, response.categoryItemName)
                } else {
                    liveCategory?.itemName = response.categoryItemName
                }
                updateListPosition(response.rankNum.toInt())
            }
        }
        // An empty click handler on tvPopularity, so taps on the ranking text do nothing.
        roomContentBinding.viewAnchorInfo.tvPopularity.singleClick { }
    }

    //更新魅力值
    private fun updateCharmValue(charm: String) {
        roomContentBinding.viewAnchorInfo.setAnchorGlamour(charm)
    }

    //更新点赞数量
    private fun updateLikeNum(likeNum: Int) {
        // The like count is written into tvName, which sits next to the tvGlamour label that
        // initViews sets to the likes-in-session text.
        roomContentBinding.viewAnchorInfo.tvName.text = likeNum.toLong().formatLiveNum()
    }

    //查询是否已关注主播
    private fun checkStatus(otherUserId: Int) {
        // Re-queries the follow relation after a follow change; the result callback is empty.
        mViewModel.followedUserId(
            otherUserId,
            userId
        ) { }
    }

    private var userInfoDialog: BottomDialogLiveInfoCard? = null
    internal var mH5Dialog: CommonBottomDialogH5? = null

    /**
     * Order matters: audio and video quality, render view, camera, push to publishUrl, microphone,
     * then the saved config, which can only apply now that mLivePusher exists.
     */
    private fun startPre() {
        mLivePusher?.setAudioQuality(mAudioQuality)
        // 2. 配置视频参数
        val videoParams = V2TXLiveDef.V2TXLiveVideoEncoderParam(mResolutionFlag)
        videoParams.videoResolutionMode =
            V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait
        mLivePusher?.setVideoQuality(videoParams)
        mLivePusher?.setRenderView(binding.pusherTxCloudView)
        mLivePusher?.startCamera(true)
        // 4. 启动推流
        L.e("publishUrl:${publishUrl.substringBefore('?')}")
        mLivePusher?.startPush(publishUrl)
        // 5. 启动麦克风
        mLivePusher?.startMicrophone()

        mLivePusher?.setObserver(object : V2TXLivePusherObserver() {})
        mLivePusher?.startMicrophone()
        updateLiveConfig(mViewModelConfig.getLiveConfig())
    }

    //recyclerView消息适配器
    private lateinit var imAdapter: LiveChatRoomAdapter

    //消息存放
    private var chatMsgList: ArrayList<LiveChatMessage> = ArrayList()

    //礼物动画列表
    private var giftList: ArrayList<LiveGiftInfo> = ArrayList()

    //礼物动画
    private lateinit var mLiveGiftActionManager: LiveGiftActionManager

    //聊天室
    private lateinit var msgViewModel: RoomMessageViewModel

    internal lateinit var roomContentBinding: LiveRoomContentHostBinding
    private var viewList: ArrayList<View> = ArrayList()

    private var timer: CountDownTimer? = null

    private fun enterRoom(chatroomId: Int, callback: (Int) -> Unit) {
        // The chat room id is sent as a String; the result is handed to callback.
        msgViewModel.joinRoom(chatroomId.toString()) { callback(it) }
    }

    override val mViewModel: LiveViewModel by viewModels()

    private val mViewModelConfig: LiveConfigViewModel by activityViewModels()

    private var mChatMessageObserver: Observer<Pair<Boolean, String>>? = null

    private var mGiftListObserver: Observer<ArrayList<LiveGiftInfo>>? = null
    private val mAudioQuality = V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault

    private val mResolutionFlag =
        V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540

    /**
     * Both observers use observeForever and are not tied to a lifecycle, so onDestroy must remove
     * them or they keep calling into this fragment.
     */
    private fun observerBind() {
        //接收新消息的观察者
        mChatMessageObserver = Observer { it ->
            lifecycleScope.launch {
                handleImMessage(it, this@LiveRoomFragmentV2Host)
            }
        }
        mGiftListObserver = Observer { it1 ->
            L.e("giftList.clear()")
            L.e("observerBind----giftList.clear()")
            // The list is replaced wholesale, and the same ArrayList object is handed to the
            // LiveGiftUtils singleton, so it sees later refills too.
            giftList.clear()
            giftList.addAll(it1)
            LiveGiftUtils.get().giftList = giftList
        }
        msgViewModel.chatMsgList.observeForever(mChatMessageObserver!!)
        //获取动图数据观察者
        mViewModel.giftList.observeForever(mGiftListObserver!!)

    }

    private var timeElapsed = 0L

    /**
     * 更新消息 分发出去消息
     * @param chatMsg 消息内容
     */
    fun handlerMsg(chatMsg: LiveChatMessage, liveChat: MsgContent) {
        val msgType = chatMsg.msgType
        when (msgType) {
            "CLOSE_ROOM" -> {
                L.e("LiveRoomFragmentV2Host---handlerMsg----收到关闭直播间的IM消息")
                // A server close skips the confirmation and goes straight to leaving the room and
                // endLive.
                finish(type = 1, isNeedConfirm = false)
            }
            // 用户加入直播间
            "JOIN_ROOM" -> {
                //加入直播间
                liveChat.text = getString(
                    R.string.live_txt_live_join_live_stream,
                    displayName(liveChat)
                )
                appendMessageToList(chatMsg)
                //更新在线观看人数
                roomContentBinding.tvOnlineNum.text = liveChat.viewUserTotal.toLong().formatLiveNum()
                //更新在线观看列表
                updateOnlineUsersAvatar(liveChat.topNList)
            }

            "CHAT" -> {
                // Only the host's own chat lines get their nickname wrapped in the streamer
                // format.
                if(liveChat.userId == hostUserId) liveChat.nickname = String.format(getString(R.string.live_txt_live_streamer_nickname), displayName(liveChat))
                appendMessageToList(chatMsg)
            }
            "LIVING_FOLLOW" -> {
                //关注主播
                liveChat.text = String.format(
                    getString(R.string.live_txt_live_followed_the_streamer),
                    displayName(liveChat)
                )
                appendMessageToList(chatMsg)
            }

            "LIVING_FORWARD" -> {
                //转发直播间
                liveChat.text = String.format(
                    getString(R.string.live_txt_live_forward_share),
                    displayName(liveChat)
                )
                appendMessageToList(chatMsg)
            }

            "LIVING_LIKE" -> {
                //点赞
                updateLikeNum(liveChat.likeNum)
                liveChat.text =
                    String.format(getString(R.string.live_txt_live_like), displayName(liveChat))
                appendMessageToList(chatMsg)

            }

            "SEND_GIFT" -> {
                //发送礼物
                liveChat.text = getString(
                    R.string.live_txt_live_gifs,
                    displayName(liveChat),
                    liveChat.giftName,
                    "${liveChat.clickSize}"
                )
                // The IM gift becomes a combo entry: clickSize is used for both multiple and
                // combo, is_combo is always 1, and the gift id fills both gift_id and goods_id.
                val info = LiveGiftResponse().apply {
                    gift_id = liveChat.giftId
                    goods_id = liveChat.giftId
                    svgaUrl = ""
                    animate = "1"
                    svgaAnimate = "1"
                    combo_simulate = 0
                    multiple = liveChat.clickSize
                    is_combo = 1
                    combo = liveChat.clickSize
                    nickname = displayName(liveChat)
                    head = liveChat.avatar
                    create_time = System.currentTimeMillis()
                    uid = "${liveChat.userId}"
                    desc = liveChat.text
                    effect_url = liveChat.effectUrl
                    animation_url = liveChat.animationUrl
                }
                mLiveGiftActionManager.addGift(info)
                L.e("主播端 handlerMsg---收到礼物消息---clickSize=${liveChat.clickSize}，giftText${liveChat.text}")
                appendMessageToList(chatMsg)
            }

            "ONLINE_USER_CHANGE" -> {
                // Counter refresh only: viewers, avatars, likes and rank change, and no chat row
                // is added.
                roomContentBinding.tvOnlineNum.text = liveChat.viewUserTotal.toLong().formatLiveNum()
                updateOnlineUsersAvatar(liveChat.topNList)
                updateLikeNum(liveChat.likeNum)
                updateListPosition(liveChat.rankNum)
            }

            "BAN_USER" -> {
                //禁言
                liveChat.text = if (liveChat.banFlag) {
                    String.format(
                        getString(R.string.live_txt_live_has_been_muted),
                        displayName(liveChat)
                    )
                } else {
                    String.format(
                        getString(R.string.live_txt_live_has_been_unmuted),
                        displayName(liveChat)
                    )
                }
                appendMessageToList(chatMsg)
            }

            "CLOSE_ILLEGAL_ROOM" -> {
                //关闭房间
                val reason = liveChat.prohibitLiveReason
                // The illegal-room dialog ends the live after 3 s and opens the end screen. The
                // warning dialog below only dismisses.
                showCloseDialog(reason)
            }

            "WARNING" -> {
                //获取警告信息
                val reason = liveChat.warnReason
                showWarnDialog(reason)
            }
            else -> {
                LogUtils.d("主播端 handleMsg：主播端未处理此消息类型---"+chatMsg.msgType)
            }
        }
    }

    private fun displayName(liveChat: MsgContent): String {
        // Passes the sender's id and nickname to UserRemarkManager, which returns the name to
        // show.
        return UserRemarkManager.getDisplayName(liveChat.userId.toLong(), liveChat.nickname)
    }

    private fun showWarnDialog(warnReason: String?) {
        var customDialog: CustomDialog? = null
        // The dialog passed to onBind is kept so that the confirm button dismisses that same
        // dialog.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_live_warn) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                customDialog = dialog
                v?.findViewById<TextView>(R.id.tv_content)?.text = warnReason
                v?.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
                    customDialog?.dismiss()
                }
            }
        })
    }


    /**
     * 显示关闭房间弹窗
     * @param closeReason 关闭原因
     */
    private fun showCloseDialog(closeReason: String?) {
        // A fresh ObjectRef goes to CloseDialogOnBindView together with the reason and this
        // fragment.
        CustomDialog.show(CloseDialogOnBindView(Ref.ObjectRef(), closeReason, this, R.layout.dialog_live_warn))
    }

    /**
     * 1000 × 60 × 3 = 180,000 ms.
     */
    private val FINISH_DELAY_DURATION = 1000 * 60 * 3L//3分钟
    private val finishTask = Runnable {
        // Finishes the host activity only; it does not call leavelRoom or endLive.
        activity?.finish()
    }
    private val finishHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 关闭 finish
     * @param type 当前页面关闭类型1为关闭直播间 2为关闭直播 开关直播用于特殊处理
     */
    internal fun finish(type: Int, isNeedConfirm: Boolean = true) {
        // The activity finishes inside endLive's callback, so it stays open until that callback
        // runs.
        fun closeRoom() {
            msgViewModel.leavelRoom(chatRoomId) { }
            mViewModel.endLive(liveRecordDetailId, roomNum) {
                activity?.finish()
            }
        }
        // Type 2 stops the heartbeat, opens the end screen and finishes once endLive answers
        // (or fails).
        when (type) {
            // 关闭房间的标识
            1 -> {
                // The confirmation is skipped for the server's CLOSE_ROOM message and for the
                // live_keep_live event.
                if (isNeedConfirm){
                    val commonConfirmDialog = CommonConfirmDialog(
                        titleStr = getString(R.string.dialog_title_close_room),
                        confirmCallback = {
                            closeRoom()
                        })
                    commonConfirmDialog.show(childFragmentManager)
                } else {
                    closeRoom()
                }

            }
            // 关闭直播的标识
            2 -> {

                msgViewModel.leavelRoom(chatRoomId) { }
                mViewModel.endLive(liveRecordDetailId, roomNum, CloseRoomAction(this))
            }
            else -> {}
        }
    }

    /**
     * Messages that arrived while the user was scrolled up; reset by initMoreChatMessage.
     */
    private var chatMessageCount = 0

    /**
     * Vertical delta of the last onScrolled callback.
     */
    private var chatListScrolledDy = 0

    /**
     * Set when the user starts dragging the chat list, cleared once the last row is fully visible
     * or the badge is tapped.
     */
    private var isChatListScrolledByUser = false

    /**
     * 更新消息列表的UI
     *
     * @param msg 消息内容
     */
    private fun appendMessageToList(msg: LiveChatMessage) {
        // Head removals are notified before the insertion so adapter positions match. For example,
        // at 10000 rows one more add gives 10001, the trim removes 1, then
        // notifyItemRangeRemoved(0, 1) and notifyItemInserted(9999).
        chatMsgList.add(msg)
        val sizeBeforeTrim = chatMsgList.size
        checkSizeForList()
        val removedCount = sizeBeforeTrim - chatMsgList.size
        if (removedCount > 0) imAdapter.notifyItemRangeRemoved(0, removedCount)
        imAdapter.notifyItemInserted(chatMsgList.size - 1)
        // The badge is shown instead of jumping only when the user has dragged and the last scroll
        // delta was nonzero.
        val scrollSwitch = isChatListScrolledByUser && abs(chatListScrolledDy) > 0

        L.e("LiveRoomActivityV2--->LiveRoomFragmentV2Host---addOnScrollListener---appendMessageToList---flag=$scrollSwitch---isChatListScrolledByUser=$isChatListScrolledByUser---chatListScrolledDy=$chatListScrolledDy")

        if (scrollSwitch) {
            roomContentBinding.tvChatListMoreNumber.visible()
            roomContentBinding.tvChatListMoreNumber.text =
                String.format(getString(R.string.live_txt_count_of_message), ++chatMessageCount)
            // The badge's listener is set again on each append; tapping it jumps to the newest row
            // and clears both scroll markers.
            roomContentBinding.tvChatListMoreNumber.singleClickListener {
                roomContentBinding.chatList.scrollToPosition(chatMsgList.size - 1)
                initMoreChatMessage()
                isChatListScrolledByUser = false
                chatListScrolledDy = 0
            }

        } else {
            roomContentBinding.tvChatListMoreNumber.gone()
            // Otherwise the list stays on the newest row.
            roomContentBinding.chatList.scrollToPosition(chatMsgList.size - 1)
        }
    }

    private fun initMoreChatMessage() {
        chatMessageCount = 0
        roomContentBinding.tvChatListMoreNumber.gone()
    }


    /**
     * 控制对象列表最大值(主要是为了防止卡顿)
     */
    private fun checkSizeForList() {
        try {
            // Drops the oldest rows from the head until at most MAX_CONTACTS_COUNT are left;
            // appendMessageToList adds one at a time, so usually one row goes.
            while (chatMsgList.size > MAX_CONTACTS_COUNT) {
                chatMsgList.removeAt(0)
            }
        } catch (_: Exception) {
        }
    }


    /**
     * 获取礼物列表
     */
    private fun getGiftList() {
        mViewModel.loadGiftList()
    }


    /**
     * 显示直播间用户信息卡片
     *
     * @param queryUserInfo 用户ID
     */
    private fun showLiveCard(queryUserInfo: Int) {
        // In the card callback, action 0 toggles the follow state of the card's user and action 1
        // dismisses mH5Dialog if one is set.
        val card = BottomDialogLiveInfoCard(
            queryUserInfo,
            hostUserId,
            roomNum,
            liveRecordDetailId
        ) { i, info, status ->
            when (i) {
                0 -> getFollowUsers(info.baseInfo.userId, status)
                1 -> mH5Dialog?.dismiss()
            }
        }
        card.show(childFragmentManager)
        userInfoDialog = card
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        L.e("onMessageEvent-->" + GsonUtils.get().toJson(event))
        // The live_keep_live key closes the room without confirmation.
        when (event.key) {
            "live_keep_live" -> {
                finish(1, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        L.e("onDestroy")
        // Camera, microphone, virtual camera and push are stopped before release, and the field is
        // set to null so that later config updates return early.
        if (mLivePusher != null) {
            mLivePusher?.stopCamera()
            mLivePusher?.stopMicrophone()
            mLivePusher?.stopVirtualCamera()
            mLivePusher?.stopPush()
            mLivePusher?.release()
            mLivePusher = null
        }
        handler.removeMessages(LIVE_KEEP_ALIVE)
        // Clears the keep-alive loop along with any other pending message on this handler.
        handler.removeCallbacksAndMessages(null)
        roomContentBinding.viewGiftCombo1.release()
        roomContentBinding.viewGiftCombo2.release()
        mLiveGiftActionManager.clear()
        // These removals pair with the observeForever calls in observerBind.
        mChatMessageObserver?.let { msgViewModel.chatMsgList.removeObserver(it) }
        mGiftListObserver?.let { mViewModel.giftList.removeObserver(it) }
        msgViewModel.destroy()
        timer?.cancel()
    }

    private fun getFollowUsers(userId: Int, status: String) {
        // getFollowStatus is true when the current user does not follow yet. For example,
        // I_FOLLOWED gives false, so cancel is true and the tap unfollows; TA_FOLLOWED gives
        // cancel false, so it follows.
        val cancel = !getFollowStatus(status)
        mViewModel.getFollowUsers(
            userId,
            cancel
        ) {
            checkStatus(userId)
            // Only a new follow is reported to the follow statistics, with the value 1.
            if (!cancel) {
                mViewModel.livingFollowStatistics(
                    LivingFollowStatisticsReq(roomNum, liveRecordDetailId, 1)
                ) { }
            }
        }
    }

    /**
     * true for the two states in which the current user does not follow; every other value,
     * unknown ones included, gives false.
     */
    private fun getFollowStatus(status: String) = when (status) {
        ExtraInfo.FollowStatusEnum.TA_FOLLOWED.status -> true
        ExtraInfo.FollowStatusEnum.ALL_NO_FOLLOW.status -> true
        ExtraInfo.FollowStatusEnum.I_FOLLOWED.status -> false
        ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status -> false
        else -> false
    }


    private var mLivePusher: V2TXLivePusher? = null

    private var publishUrl: String = ""

    private var mLivePermissions: Array<IPermission> = arrayOf<IPermission>(
        PermissionLists.getCameraPermission(),
        PermissionLists.getRecordAudioPermission()
    )

    companion object {
        // Upper bound on chat rows kept in chatMsgList.
        const val MAX_CONTACTS_COUNT = 10000
        // Message what used by the keep-alive loop.
        const val LIVE_KEEP_ALIVE = 10002
        fun newInstance() = LiveRoomFragmentV2Host()
    }

    private fun sendKeepLive() {
        // Pending keep-alives are removed first, so at most one is queued at a time.
        handler.removeMessages(LIVE_KEEP_ALIVE)
        handler.sendEmptyMessageDelayed(LIVE_KEEP_ALIVE, keepAliveTime)
    }

    private var keepAliveTime: Long = 20 * 1000L

    /**
     * On LIVE_KEEP_ALIVE it calls keepLive and queues the next one, giving a 20 s loop until
     * onDestroy clears the handler; returning true marks every message handled.
     */
    internal val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == LIVE_KEEP_ALIVE) {
            mViewModel.keepLive(roomNum, liveRecordDetailId)
            sendKeepLive()
        }
        true // 处理完消息后返回 true
    }

}

/**
 * Opens the share dialog for this room and registers one share-success observer per fragment,
 * which reports the share channel to forwardUserRoom.
 */
fun showShare(
    fragment: Fragment,
    hostUserId: Int,
    hostUserName: String,
    coverUrl: String,
    roomNum: Int,
    mViewModel: LiveViewModel
) {
    LiveShareDialog(
        fragment.requireActivity(),
        "live",
        hostUserId,
        String.format(fragment.getString(R.string.live_txt_live_streaming_now2), hostUserName),
        coverUrl,
        roomNum
    ) { }.show()

    // The observer is tied to the fragment's lifecycle. Each call replaces the previous observer.
    shareSuccessObservers.remove(fragment)?.let {
        LiveEventBus.get<String>("event_share_success").removeObserver(it)
    }
    val observer = Observer<String> { channel ->
        val shareType = when (channel) {
            ShareDialog.ShareChannelEnum.ShareWechat.channel -> 0
            ShareDialog.ShareChannelEnum.ShareCircle.channel -> 1
            ShareDialog.ShareChannelEnum.ShareWeiBo.channel -> 3
            ShareDialog.ShareChannelEnum.ShareQQ.channel -> 2
            else -> 0
        }
        mViewModel.forwardUserRoom(ForwardUserRoomRequest(shareType, roomNum))
    }
    shareSuccessObservers[fragment] = observer
    LiveEventBus.get<String>("event_share_success").observe(fragment, observer)
}

/**
 * Weak keys, so the map does not keep a destroyed fragment alive.
 */
private val shareSuccessObservers = WeakHashMap<Fragment, Observer<String>>()

/**
 * Called from the rank query and from ONLINE_USER_CHANGE. A rank of 0 or less shows only the
 * category's ranking text, while, for example, rank 3 shows the category name with position 3.
 */
private fun LiveRoomFragmentV2Host.updateListPosition(position: Int) {
    lifecycleScope.launch {
        roomContentBinding.viewAnchorInfo.tvPopularity.text = if (position <= 0) {
            String.format(getString(R.string.live_txt_ranking_name), liveCategory?.itemName)
        } else {
            String.format(
                getString(R.string.live_txt_list_of_position),
                liveCategory?.itemName,
                position
            )
        }
    }
}
