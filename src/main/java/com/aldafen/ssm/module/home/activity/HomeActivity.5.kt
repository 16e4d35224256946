package com.aldafen.ssm.module.home.activity

import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.HomeTabSelectEvent
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.OAIDHelper
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.bean.AppUpgradeInfo
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.bean.AppVersionResponse
import com.aldafen.ssm.common.bean.InteractChatRequest
import com.aldafen.ssm.common.im.MySharePostMessage
import com.aldafen.ssm.common.im.ShareCreativeMessage
import com.aldafen.ssm.common.im.ShareImageTextMessage
import com.aldafen.ssm.common.im.ShareProjectMessage
import com.aldafen.ssm.common.im.ShareRequirementMessage
import com.aldafen.ssm.common.im.ShareTogetherCircleMessage
import com.aldafen.ssm.common.im.ShareTogetherMessage
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.home.databinding.ActivityHomeBinding
import com.aldafen.ssm.module.home.fragment.HomeNewFragment
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.aldafen.ssm.push.PushEvent
import com.aldafen.ssm.push.SsmPushManager
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imkit.manager.RongMessageQueueManager
import io.rong.message.TextMessage

@AndroidEntryPoint
@RegisterEventBus
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding, HomeViewModel>(), ScreenAutoTracker,
    OAIDHelper.AppIdsUpdater {

    /**
     * Starts as "home". The value "my" is what hides the unread badge.
     */
    private var currentFragmentTag: String = "home"
    private lateinit var homeFragment: HomeNewFragment

    override fun initObserve() {
        // IM token 返回时执行登录
        mViewModel.imToken.observe(this) { token ->
            token?.let { rongLogin(it) }
        }

        // 绑定用户信息回调
        mViewModel.bindUserInfo.observe(this) { result ->
            result?.let { binUserInfo(it) }
        }

        // 用户详情回调
        mViewModel.userDetail.observe(this) { result ->
            result?.let { userDetail(it) }
        }

        // 群聊信息回调
        mViewModel.groupDetail.observe(this) { result ->
            result?.let { groupDetail(it) }
        }


        // The listener is stored on the helper, so each call to initObserve replaces the previous
        // one.
        AliNumberAuthHelper.setCustomListener(object : AliNumberAuthHelper.CustomListener {
            override fun socialLogin(platform: Int, isFromH5: Boolean) {
                toSocialLogin(platform, isFromH5)
            }
        })

        // 推送token回调
        compositeDisposable.add(
            RxBus.toFlowableUI<PushEvent>(PushEvent::class.java).subscribe(
                { pushEvent: PushEvent ->
                    L.i("PushEvent:$pushEvent")
                    // Events with an empty token are logged but never bound, and they do not
                    // switch push on.
                    pushEvent.takeIf { it.token.isNotEmpty() }?.let { event ->
                        mViewModel.pushBindToken(
                            event.deviceManufacturerCode,
                            event.token
                        )
                        // contains() may return null, and only an explicit true counts as a stored
                        // preference. Push is switched on only when the user has never saved an
                        // "is_open_notify" choice, so an existing opt-out is kept.
                        if (SpUtils.contains("is_open_notify") != true) {
                            SsmPushManager.turnPush(true)
                        }
                    }
                }
            )
        )

        //接收外部跳转事件
        LiveEventBus.get("event_home_router").observe(this) { event ->
            mBinding.tabHome.callOnClick()
            // The home tab is clicked first so the home fragment is showing before it scrolls.
            // homeFragment is lateinit, so an event that arrives before it is assigned throws.
            homeFragment.scrollPage(event.tabKey, event.subIndex)
        }

        // 接收Tab点击事件，更新状态栏文字颜色
        compositeDisposable.add(
            RxBus.toFlowableUI(HomeTabSelectEvent::class.java).subscribe { event ->
                if ("video" == event.key) {
                    // The video tab always uses light status bar text, whatever the theme says.
                    ImmersionBar.with(this).statusBarDarkFont(false).init()
                } else {
                    // Every other tab follows the theme's dark-font setting.
                    ImmersionBar.with(this).statusBarDarkFont(ThemeManager.isStatusDarkFont())
                        .init()
                }
            }
        )

        // 接收IM未读消息数更新事件
        LiveEventBus.get<Int>("event_msg_unread_num").observe(this) { num ->
            L.d("未读消息数更新事件接收: num=$num")
            if (!SpManager.isTeen()) {
                // The badge stays hidden on the "my" tab even when there are unread messages. In
                // teen mode these events never change the badge.
                mBinding.tvUnread.isVisible = num > 0 && currentFragmentTag != "my";
            }
        }

        // 接收IM未读消息数变化事件
        LiveEventBus.get<Int>("event_msg_unread_num_changed").observe(this) { num ->
            L.d("未读消息数变化事件接收: num=$num")
            // The count carried by this event is ignored, and the unread total is fetched again
            // instead.
            getImUnreadNum();
        }

        //注册RongMessageQueueManager监听
        RongMessageQueueManager.setOnMessageSuccessAction { message ->
            val messageId = message.uId
            val targetId = message.targetId      // IM 聊天对象用户id
            val timestamp = message.sentTime
            message.content?.let {
                // A null content, or any message type not listed below, is not reported.
                when (it) {
                    is TextMessage -> {
                        // A targetId that is not numeric is sent as 0. Plain text carries the
                        // message body; the share branches below carry an id instead.
                        mViewModel.interactChat(
                            InteractChatRequest(
                                0,
                                targetId.toIntOrNull() ?: 0,
                                it.content,
                                null,
                                0,
                                messageId
                            )
                        )
                    }
                    is MySharePostMessage -> {
                        // The last two arguments before the id are 1 and a per-class code: 1 here,
                        // then 2, 3, 4, 5, 6 and 8 in the branches below.
                        mViewModel.interactChat(
                            InteractChatRequest(
                                0,
                                targetId.toIntOrNull() ?: 0,
                                null,
                                null,
                                null,
                                messageId,
                                null,
                                1,
                                1,
                                it.postId
                            )
                        )
                    }
                    is ShareImageTextMessage -> {
                        // postId is nullable here and is sent as a string, so a null id stays
                        // null.
                        mViewModel.interactChat(
                            InteractChatRequest(
                                0,
                                targetId.toIntOrNull() ?: 0,
                                null,
                                null,
                                null,
                                messageId,
                                null,
                                1,
                                2,
                                it.postId?.toString()
                            )
                        )
                    }
                    is ShareRequirementMessage -> {
                        mViewModel.interactChat(
                            InteractChatRequest(
                                0,
                                targetId.toIntOrNull() ?: 0,
                                null,
                                null,
                                null,
                                messageId,
                                null,
                                1,
                                3,
                                it.shareInfoId
                            )
                        )
                    }
                    is ShareCreativeMessage -> {
                        mViewModel.interactChat(
                            InteractChatRequest(
                                0,
                                targetId.toIntOrNull() ?: 0,
                                null,
                                null,
                                null,
                                messageId,
                                null,
                                1,
                                4,
                                it.shareInfoWorkId
                            )
                        )
                    }
                    is ShareProjectMessage -> {
                        mViewModel.interactChat(
                            InteractChatRequest(
                                0,
                                targetId.toIntOrNull() ?: 0,
                                null,
                                null,
                                null,
                                messageId,
                                null,
                                1,
                                5,
                                it.shareId
                            )
                        )
                    }
                    is ShareTogetherMessage -> {
                        mViewModel.interactChat(
                            InteractChatRequest(
                                0,
                                targetId.toIntOrNull() ?: 0,
                                null,
                                null,
                                null,
                                messageId,
                                null,
                                1,
                                6,
                                it.postId
                            )
                        )
                    }
                    is ShareTogetherCircleMessage -> {
                        mViewModel.interactChat(
                            InteractChatRequest(
                                0,
                                targetId.toIntOrNull() ?: 0,
                                null,
                                null,
                                null,
                                messageId,
                                null,
                                1,
                                8,
                                it.postId?.toString()
                            )
                        )
                    }
                }
            }
        }

        // This runs after every observer above is registered, so results it triggers are not
        // missed.
        updateUserInfoList();
    }

    /**
     * The order is teen dialog first, then the detail jump, then the location permission request.
     */
    private fun continueAfterUpgradeCheck() {
        LogUtils.d("initRequestData: goDetail 执行")
        isShowTeenDialog()
        goDetail()
        requestLocationPermissions()
    }

    private fun AppVersionResponse.toAppUpgradeInfo(): AppUpgradeInfo {
        // isCanUpdate and isShowTip both follow this value, while isShowUpdateTip is always false.
        val hasUpdate = !alreadyLatest
        // A null forceUpdate counts as not forced.
        return AppUpgradeInfo(
            isForce = forceUpdate == true,
            isCanUpdate = hasUpdate,
            isShowTip = hasUpdate,
            isShowUpdateTip = false,
            isLatestVersion = alreadyLatest,
            updateLog = releaseNotes,
            versionName = appVersion,
            fileUrl = androidDownUrl,
            fileSize = releaseDate
        )
    }
}
