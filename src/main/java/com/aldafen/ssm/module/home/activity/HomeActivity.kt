/*
 * Hosts the app's main screen: a bottom tab bar that swaps four fragment slots (home, friend,
 * activity, my) inside one container, plus app-wide wiring that runs while this screen lives.
 * Events from RxBus, EventBus (the onMessageEvent overloads) and LiveEventBus become tab switches,
 * orientation changes, login and logout handling and navigation. Publishing runs through one
 * queue: PostFeed items go into linkedList, and mHandler's UPLOAD message takes them one at a time
 * through voucher fetch, video upload, image upload and postFeedCreate, which sends UPLOAD again.
 * Deep links, pushes and IM jumps are routed by goDetail from launch and onNewIntent extras. A
 * matching clipboard invite and the device-id callback each count down countDownLatchClip, and
 * when it reaches zero changeLoginStatus runs.
 */
package com.aldafen.ssm.module.home.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.utils.ClipboardUtils
import com.aldafen.ssm.base.utils.OAIDHelper
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.widget.BottomTab
import com.aldafen.ssm.common.viewmodel.HomeShareViewModel
import com.aldafen.ssm.module.home.databinding.ActivityHomeBinding
import com.aldafen.ssm.module.home.fragment.HomeNewFragment
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.aldafen.ssm.push.SsmPushManager
import com.tencent.bugly.crashreport.CrashReport
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.json.JSONObject
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.HomeTabDoubleClickEvent
import com.aldafen.ssm.base.event.HomeTabEvent
import com.aldafen.ssm.base.event.HomeTabSelectEvent
import com.aldafen.ssm.base.event.HomeVideoPlayEvent
import com.aldafen.ssm.base.event.InitSdk
import com.aldafen.ssm.base.event.InitTokenSdk
import com.aldafen.ssm.base.event.MainTabClickEvent
import com.aldafen.ssm.base.event.StartLocationEvent
import com.aldafen.ssm.base.event.SwitchModeEvent
import com.aldafen.ssm.base.event.TogetherActionEvent
import com.aldafen.ssm.base.event.UpdateBeanEvent
import com.aldafen.ssm.base.event.UpdateTabNum
import com.aldafen.ssm.base.event.UpdateUserWorkEvent
import com.aldafen.ssm.base.event.VideoClearScreenEvent
import com.aldafen.ssm.base.event.VideoContentActionEvent
import com.aldafen.ssm.base.event.VideoInsertFirstEvent
import com.aldafen.ssm.base.event.VideoOrientationEvent
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.upgrade.UpgradeAppManager
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.AndroidPDialogUtils
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.BadgeUtils
import com.aldafen.ssm.base.utils.DeviceUtils
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.ScreenUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.bean.AppUpgradeInfo
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.constant.EventHomeRouter
import com.aldafen.ssm.common.aliyun.OSSUtil
import com.aldafen.ssm.common.bean.AppVersionResponse
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.CardBeanInvite
import com.aldafen.ssm.common.bean.InteractChatRequest
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.bean.PictureAddFirstEvent
import com.aldafen.ssm.common.bean.PicturePublishEvent
import com.aldafen.ssm.common.bean.QQ
import com.aldafen.ssm.common.bean.SimpleUserInfo
import com.aldafen.ssm.common.bean.ThirdPartyLoginBean
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.Wechat
import com.aldafen.ssm.common.constant.Constants
import com.aldafen.ssm.common.constant.PushMessageEnum
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.event.CallStartInfoBean
import com.aldafen.ssm.common.helper.DoubleClickHelper
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.im.MySharePostMessage
import com.aldafen.ssm.common.im.ShareCreativeMessage
import com.aldafen.ssm.common.im.ShareImageTextMessage
import com.aldafen.ssm.common.im.ShareProjectMessage
import com.aldafen.ssm.common.im.ShareRequirementMessage
import com.aldafen.ssm.common.im.ShareTogetherCircleMessage
import com.aldafen.ssm.common.im.ShareTogetherMessage
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.manage.MessageNotice
import com.aldafen.ssm.common.manage.MusicPlayerManager
import com.aldafen.ssm.common.manage.NotifyManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.route.IAccountService
import com.aldafen.ssm.common.route.ILoginModuleService
import com.aldafen.ssm.common.social.AuthCallback
import com.aldafen.ssm.common.social.SocialLoginManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.dialog.DialogHomeActivity
import com.aldafen.ssm.module.home.dialog.DialogTeen
import com.aldafen.ssm.module.home.net.bean.UserDetailBean
import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean
import com.aldafen.ssm.module.home.util.UserInfoUtil
import com.aldafen.ssm.push.PushEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.BarHide
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel
import io.rong.imkit.helper.MessageHelper
import io.rong.imkit.helper.MessageShareInitHelper
import io.rong.imkit.manager.RongMessageQueueManager
import io.rong.imkit.ry.HXChatManager
import io.rong.imkit.ry.RongMsgManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import io.rong.push.PushManager
import io.rong.push.PushType
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OAIDHelper.AppIdsUpdater so that onIdsValid receives device ids once OAIDHelper has
 * them. Implements ScreenAutoTracker so that analytics autotracking names this screen "main" and
 * attaches an empty property object.
 */
@AndroidEntryPoint
@RegisterEventBus
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding, HomeViewModel>(),
    OAIDHelper.AppIdsUpdater, ScreenAutoTracker {


    /**
     * Set to true in onResume and to false in onPause, so it is true only between those two
     * callbacks.
     */
    private var isOnResume = false
    /**
     * Assigned in initView, either to the fragment already restored under tag "home" or to a newly
     * added one. The handler, the publish flow and the tab code all dereference it, so none of
     * them may run before initView.
     */
    lateinit var homeFragment: HomeNewFragment

    /**
     * Injected by Hilt. startVideoUpload is the only user and calls it for every new local video.
     */
    @Inject
    lateinit var aliyunVodUploader: AliyunVodUploader

    /**
     * Double-tap detector for the home and friend tabs. A tap on the already selected tab starts a
     * coroutine that only waits out the system double-tap timeout, and a second tap while that job
     * is still active counts as a double tap.
     */
    var clickJob: Job? = null
    private var currentFragment: Fragment? = null
    /**
     * Read from JUMP_OTHER_TYPE. goDetail uses it to choose the share-link branch (1), the push
     * branch (2) or the IM branch (3), and it is also passed to HomeNewFragment when that fragment
     * is created.
     */
    private var fromType = 0
    var lastClickTime = 0L
    /**
     * Timestamp of the last toLogin call that got through. Calls less than 200 ms after it return
     * early.
     */
    private var lastInvokeTime = 0L
    /**
     * The publish error tip on screen, if any. A new tip removes the old view first, and the
     * fade-out end action clears this field only if it still points at the same view.
     */
    private var publishErrorTipView: TextView? = null
    var totalUnRead = 0
    /**
     * Retry counter for updateUserInfoList. Reset to 0 once a non-empty conversation list is
     * found, and capped at 3 retries.
     */
    private var tryCount = 0
    /**
     * FIFO queue of feeds waiting to be published. Events add a feed only when no equal feed is
     * already queued, and mHandler polls exactly one feed per UPLOAD message.
     */
    private var linkedList = LinkedList<PostFeed>()
    /**
     * JUMP_SPLASH_PARAMETERS payload. Depending on fromType, goDetail reads it as a share ext or
     * query, as push JSON, or as an IM target id.
     */
    private var browseExtra = ""
    /**
     * Registered by updateMessageNum and removed in onDestroy. Each unread-count change re-queries
     * the total through getImUnreadNum.
     */
    private val unReadMessageObserver = RongIM.OnReceiveUnreadCountChangedListener {
        L.e("updateMessageNum")
        getImUnreadNum()
    }
    /**
     * Used as a two-step counter, not to block any thread. One countDown comes from a matching
     * clipboard invite and one from onIdsValid, and each caller checks for zero itself before
     * calling changeLoginStatus.
     */
    private val countDownLatchClip = CountDownLatch(2)
    /**
     * Filled from the clipboard JSON. bindInviteCode clears it together with invitePostId once the
     * bind request answers.
     */
    private var inviteCode = ""
    private var clipShareType = ""
    private var invitePostId = ""
    /**
     * Read from JUMP_SHARE_TYPE. goDetail may overwrite it from the ext's "type" parameter,
     * toShare branches on it, and the value "live" stops initRequestData's delayed outage check.
     */
    private var shareType = ""
    /**
     * Defaults to "group". toIm maps "group" and "private" to conversation types, and any other
     * value opens no conversation.
     */
    private var pushConversationTypeType = "group"
    /**
     * The selected tab tag. It is saved in onSaveInstanceState and restored in onCreate, and it is
     * passed through normalizeFragmentTag at every entry point so that teen mode can never select
     * friend or activity.
     */
    private var currentFragmentTag = TAG_FRAGMENT_HOME
    /**
     * Tab tag to tab view. Rebuilt on every initBottomTab call, and read both for the selected
     * state and for the sliding background position.
     */
    private val tabMap = HashMap<String, BottomTab>()

    /**
     * Activity-scoped shared view model. A home-tab double tap calls its doubleClickRefresh.
     */
    private val homeShareViewModel: HomeShareViewModel by viewModels()

    val doubleTapTimeout = 250L

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and can call homeFragment
     * directly. Each UPLOAD message handles one queued feed, and every finishing step of a publish
     * (success or failure) sends UPLOAD again, so the queue drains strictly one feed at a time.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == UPLOAD) {
                //取出待发布的内容
                val feed = linkedList.poll()
                if (feed != null) {
                    if (feed.type == "视频") {
                        // Edited video post. Without a new cover, nothing is uploaded and the feed
                        // goes straight to postFeedCreate at 99% progress. With a new cover, the
                        // images are uploaded first through uploadPic.
                        if (feed.isEditPost) {
                            if (!feed.isEditCover) {
                                postFeedCreate(feed)
                                homeFragment.updateRoundProgressPercent(99)
                                homeFragment.updatePublishImage(feed.upload?.getOrNull(0)?.customData)
                            } else {
                                uploadPic(feed)
                                homeFragment.updatePublishImage(feed.upload?.getOrNull(0)?.availablePath)
                            }
                        } else if (feed.businessFrom != 1 && feed.businessFrom != 2) {
                            initUpload(feed.videoLocalPath!!, System.currentTimeMillis().toString(), feed)
                            homeFragment.updatePublishImage(feed.upload?.getOrNull(0)?.availablePath)
                            homeFragment.showPublish(true)
                        } else {
                            postFeedCreate(feed)
                            homeFragment.updateRoundProgressPercent(99)
                            homeFragment.updatePublishImage(feed.upload?.getOrNull(0)?.customData)
                        }
                    } else if (feed.type == "图") {
                        homeFragment.publishPicture(feed)
                    } else {
                        homeFragment.showPublish(false)
                        homeFragment.updateRoundProgressPercent(0)
                    }
                }
            } else if (msg.what == GET_CLIIP) {
                //读取剪贴板中的邀请信息
                try {
                    val text = ClipboardUtils.getText(this@HomeActivity)
                    if (!text.isNullOrEmpty()) {
                        // JSONObject throws on non-JSON text, and the catch below swallows that,
                        // so ordinary clipboard text is ignored. optString returns an empty string
                        // for missing keys.
                        val json = JSONObject(text)
                        inviteCode = json.optString("inviteCode") ?: ""
                        invitePostId = json.optString("invitePostId") ?: ""
                        clipShareType = json.optString("shareType") ?: ""
                        val company = json.optString("company") ?: ""
                        // Only a clipboard payload whose company field matches and that has a
                        // non-empty inviteCode counts toward the latch. Example: with the device
                        // ids already delivered, the count goes from 1 to 0 here and
                        // changeLoginStatus runs, which then calls bindInviteCode.
                        if (company == "cmxt" && inviteCode.isNotEmpty()) {
                            countDownLatchClip.countDown()
                            if (countDownLatchClip.count == 0L) {
                                changeLoginStatus()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The TAG_FRAGMENT_* and FRAGMENT_TAG_* constants hold the same strings, so they can be used
     * interchangeably. The same strings are also the FragmentManager tags under which the tab
     * fragments are added.
     */
    companion object {
        private const val KEY_CURRENT_FRAGMENT_TAG = "key_current_fragment_tag"
        const val TAG_FRAGMENT_HOME = "home"
        const val TAG_FRAGMENT_FRIEND = "friend"
        const val TAG_FRAGMENT_ACTIVITY = "activity"
        const val TAG_FRAGMENT_MY = "my"
        private const val FRAGMENT_TAG_HOME = "home"
        private const val FRAGMENT_TAG_FRIEND = "friend"
        private const val FRAGMENT_TAG_ACTIVITY = "activity"
        private const val FRAGMENT_TAG_MY = "my"

        /**
         * Message.what codes understood by mHandler.
         */
        const val UPLOAD = 10000
        const val GET_CLIIP = 100001
    }

    override val mViewModel: HomeViewModel by viewModels()


    override fun createVB(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * The saved tab is read before super.onCreate runs and is normalized again in initView. If an
     * OAID is already cached, push, crash reporting and analytics are set up at once. Otherwise a
     * remote config value is fetched first, and OAIDHelper then asks for permission and reports
     * back through onIdsValid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        currentFragmentTag =
            normalizeFragmentTag(savedInstanceState?.getString(KEY_CURRENT_FRAGMENT_TAG) ?: TAG_FRAGMENT_HOME)
        super.onCreate(savedInstanceState)
        if (SpManager.oaid().isNotEmpty()) {
            // SsmPushManager.init receives the stored device manufacturer.
            SsmPushManager.init(application, SpManager.deviceManufacturer())
            CrashReport.setDeviceId(this, SpManager.oaid())

            SensorsAnalyticsAPI.getInstance()
                .setStaticProperties(SpManager.oaid(), SpManager.oaidOrigin())

            //采集信息
            mViewModel.collect(SpManager.oaid(), SpManager.oaidOrigin())
        } else {
            //先查询配置，再请求权限获取设备标识
            mViewModel.queryOne("android_oaid_pem", "default", callback = {
                OAIDHelper(this@HomeActivity, "msaoaidsec").getDeviceIdsWithRequestPermission(
                    this@HomeActivity,
                    it
                )
            })
        }

        //修改顶部安全区颜色
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        //请求一键登录
        AliNumberAuthHelper.initAliCloudNumber(this)
    }

    /**
     * parseIntent must run first: fromType is passed to HomeNewFragment when it is created further
     * down, and shareType and browseExtra are used later by goDetail.
     */
    override fun ActivityHomeBinding.initView() {
        parseIntent()
        mBinding.root.keepScreenOn = true
        compositeDisposable.add(
            RxBus.toFlowableUI(CallStartInfoBean::class.java).subscribe { bean ->
                if (bean.statusType == CallModuleStatusCode.INITIATE_CALL) {
                    mViewModel.initiateCall(this@HomeActivity, bean)
                } else if (bean.statusType == CallModuleStatusCode.CALL_NO_ANSWER) {
                    HMSPushHelper.getInstance().closeNotify()
                }
            }
        )

        //im邀请回调
        compositeDisposable.add(
            RxBus.toFlowableUI(CardBeanInvite::class.java).subscribe {
                // A status of 0 opens verification. Any other status opens the studio with the
                // invite's roomId and type.
                if (it.status == 0) {
                    VerifyActivity.toVerifyActivity()
                } else {
                    StudioActivity.toStudioActivity(it.roomId, it.type)
                }
            }
        )

        //定位
        compositeDisposable.add(RxBus.toFlowableUI(StartLocationEvent::class.java).subscribe {
            toLocation()
        })

        //IM 最新消息展示更新
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdateTabNum::class.java).subscribe({
                // The error consumer is empty, so a failing badge update does not end this
                // subscription's stream with an unhandled error.
                BadgeUtils.setBadgeNum(this@HomeActivity, it.unReadNum)
            }, {
            })
        )

        //初始化token完成
        compositeDisposable.add(
            RxBus.toFlowableUI(InitTokenSdk::class.java).subscribe {
                // Maps the event's numeric type to a vendor PushType. Example: 2 gives HUAWEI.
                // Type 6 and any value not listed give null, and then the token is not forwarded
                // to PushManager.
                var pushType: PushType? = null
                pushType = when (it.type) {
                    1 -> {
                        PushType.XIAOMI
                    }
                    2 -> {
                        PushType.HUAWEI
                    }
                    3 -> {
                        PushType.MEIZU
                    }
                    4 -> {
                        PushType.OPPO
                    }
                    5 -> {
                        PushType.VIVO
                    }
                    7 -> {
                        PushType.HONOR
                    }
                    else -> {
                        null
                    }
                }
                if (pushType != null) {
                    PushManager.getInstance().onReceiveToken(this@HomeActivity, pushType, it.token)
                }
            }
        )

        compositeDisposable.add(RxBus.toFlowableUI(HomeTabEvent::class.java).subscribe {
            // Normalized so that an event asking for friend or activity in teen mode lands on
            // home.
            showFragment(normalizeFragmentTag(it.tabTag))
        })

        // 横竖屏切换
        compositeDisposable.add(
            RxBus.toFlowableUI(VideoOrientationEvent::class.java)
                .subscribe {
                    // Orientation 1 locks landscape and hides the tab bar, its background, the
                    // bottom spacer and the navigation bar. Any other value locks portrait and
                    // shows all four again.
                    if (it.orientation == 1) {//横屏
                        requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE//横屏
                        gone(mBinding.llBottomTab)
                        gone(mBinding.imgBottomTabBg)
                        gone(mBinding.bottomSpace)
                        ImmersionBar.with(this@HomeActivity).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                            .init()
                    } else {
                        requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//竖屏
                        visible(mBinding.llBottomTab)
                        visible(mBinding.imgBottomTabBg)
                        visible(mBinding.bottomSpace)
                        ImmersionBar.with(this@HomeActivity).hideBar(BarHide.FLAG_SHOW_BAR).init()
                    }
                }
        )

        //首页监听视频清屏
        compositeDisposable.add(
            RxBus.toFlowableUI(VideoClearScreenEvent::class.java).subscribe {
                // Only events with fromType 1 are handled. A clearFlag of 0 hides the bottom bar
                // views, 1 shows them, and any other value changes nothing.
                if (it.fromType == 1) {
                    // 0清屏操作  1非清屏操作
                    //视频清屏全屏操作
                    when (it.clearFlag) {
                        0 -> {
                            LogUtils.e("首页监听清屏 ${it.isPlaying}")
                            gone(mBinding.llBottomTab)
                            gone(mBinding.imgBottomTabBg)
                            gone(mBinding.bottomSpace)
                        }
                        1 -> {
                            visible(mBinding.llBottomTab)
                            visible(mBinding.imgBottomTabBg)
                            visible(mBinding.bottomSpace)
                        }
                    }
                }
            }
        )

        //监听首页登录状态
        compositeDisposable.add(RxBus.toFlowableUI(ChangeLoginStatus::class.java)
            .subscribe {
                // When the posted flag is false, the IM token is requested for the stored user id
                // and the one-click login loading and page are closed. When it is true,
                // MessageHelper's get flag is reset.
                if (!it.isLogin) {
                    mViewModel.getImToken(SpManager.userId().toString())
                    AliNumberAuthHelper.hideLoginLoading()
                    AliNumberAuthHelper.quitLoginPage()
                } else {
                    MessageHelper.resetGetFlag()
                }
            })

        // Checks run in this order: analytics click, login gate (isTologin may start the login
        // flow), teen-mode block, and then toPublish, which adds a phone-binding check of its own.
        mBinding.imgPublish.setOnSingleClickListener {
            SensorsAnalyticsAPI.getInstance().track("PUBLISH_CLICK")
            if (isTologin()) return@setOnSingleClickListener
            if(SpManager.isTeen()){
                toast("青少年模式中，无法使用此功能")
                return@setOnSingleClickListener
            }
            toPublish()
        }
        AndroidPDialogUtils.closeDialog()
        // After 2500 ms the handler reads the clipboard for an invite (GET_CLIIP).
        mHandler.sendEmptyMessageDelayed(GET_CLIIP, 2500)

        // Activity 重建时优先取回已存在的首页 Fragment，不存在时才新建并 add
        val existingHome = supportFragmentManager.findFragmentByTag("home")
        if (existingHome == null) {
            val tran = supportFragmentManager.beginTransaction()
            // Built through the ARouter route with the current user id and fromType. The cast to
            // HomeNewFragment assumes the route resolves to that class.
            val newInstance = ARouter.getInstance()
                .build("/module_home/HomeNewFragment")
                .withInt("USERID", SpManager.userId())
                .withInt("JUMP_OTHER_TYPE", fromType)
                .navigation() as Fragment
            tran.add(
                R.id.home_container,
                newInstance,
                "home",
            )
            // The commit is only scheduled, so the new fragment's view does not exist yet. This is
            // why scrollHomeFragmentWhenReady may have to wait for viewLifecycleOwnerLiveData.
            tran.commitAllowingStateLoss()
            homeFragment = newInstance as HomeNewFragment
        } else {
            homeFragment = existingHome as HomeNewFragment
        }
        currentFragmentTag = normalizeFragmentTag(currentFragmentTag)
        // If the restored tag has no fragment in the manager, currentFragment falls back to home.
        var current = supportFragmentManager.findFragmentByTag(currentFragmentTag)
        if (current == null) {
            current = homeFragment
        }
        currentFragment = current
        initBottomTab()
        // A restored non-home tab is shown without animation, because the tab widths are still 0
        // here. The pre-draw listener in initBottomTab places the background afterwards.
        if (currentFragmentTag != "home") {
            showFragment(currentFragmentTag, false)
        }

        // Handles a publish-return request that arrived with the launching intent. Later ones
        // arrive through onNewIntent.
        handlePublishReturnHome(intent)

        // Back shows a hint toast unless DoubleClickHelper reports a double press. On a double
        // press the task moves to the background and every activity in ActivityStackManager is
        // finished.
        onBackPressedDispatcher.addCallback(
            this@HomeActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!DoubleClickHelper.isOnDoubleClick) {
                        toast("再按一次退出")
                    } else {
                        moveTaskToBack(false)
                        ActivityStackManager.finishAllActivities()
                    }
                }
            }
        )
    }

    /**
     * 初始化底部Tab
     */
    private fun initBottomTab() {
        // Also called again from onNewIntent and from binUserInfo, so the map is rebuilt, the tab
        // visibility follows the current teen flag and the click listeners are replaced.
        tabMap.clear()
        if (SpManager.isTeen()) {
            mBinding.tabFriend.gone()
            mBinding.tabActivity.gone()
        } else {
            mBinding.tabFriend.visible()
            mBinding.tabActivity.visible()
        }
        tabMap[FRAGMENT_TAG_HOME] = mBinding.tabHome
        tabMap[FRAGMENT_TAG_FRIEND] = mBinding.tabFriend
        tabMap[FRAGMENT_TAG_ACTIVITY] = mBinding.tabActivity
        tabMap[FRAGMENT_TAG_MY] = mBinding.tabMy
        // Home tab: a tap while home is already selected either starts the double-tap window or,
        // if a window is open, closes it and fires the refresh and HomeTabDoubleClickEvent. A tap
        // from another tab cancels any pending window, switches to home and posts
        // MainTabClickEvent.
        mBinding.tabHome.setOnClickListener {
            SensorsAnalyticsAPI.getInstance().track("BOOK_FIRST_CLICK")
            if (currentFragmentTag == FRAGMENT_TAG_HOME) {
                //双击tab
                if (clickJob?.isActive == true) {
                    clickJob?.cancel()
                    clickJob = null
                    homeShareViewModel.doubleClickRefresh()
                    RxBus.post(HomeTabDoubleClickEvent(FRAGMENT_TAG_HOME))
                } else {
                    // 等待第二次点击
                    clickJob = lifecycleScope.launch {
                        delay(ViewConfiguration.getDoubleTapTimeout().toLong())
                    }
                }
            } else {
                clickJob?.cancel()
                clickJob = null
                showFragment(FRAGMENT_TAG_HOME)
                RxBus.post(MainTabClickEvent(FRAGMENT_TAG_HOME))
            }
            // This listener is set with setOnClickListener, so the analytics click is reported
            // here by hand.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // My tab: repeat taps are ignored, guests are sent to login before the tab switches, and
        // the unread badge is hidden whenever the tab is opened.
        mBinding.tabMy.singleClickListener {
            SensorsAnalyticsAPI.getInstance().track("MY_HOME_CLICK")
            if (currentFragmentTag == FRAGMENT_TAG_MY) return@singleClickListener
            if (isTologin()) return@singleClickListener
            mBinding.tvUnread.visibility = View.GONE
            showFragment(FRAGMENT_TAG_MY)
            RxBus.post(MainTabClickEvent(FRAGMENT_TAG_MY))
        }
        // Activity tab: a repeat tap is ignored before tracking, so only real switches are
        // counted.
        mBinding.tabActivity.singleClickListener {
            if (currentFragmentTag == FRAGMENT_TAG_ACTIVITY) {
                return@singleClickListener
            }
            SensorsAnalyticsAPI.getInstance().track("BOTTOM_ACTIVITY_CLICK")
            showFragment(FRAGMENT_TAG_ACTIVITY)
            RxBus.post(MainTabClickEvent(FRAGMENT_TAG_ACTIVITY))
        }
        // Friend tab: same double-tap scheme as home, but both the double-tap event and the switch
        // event use the key "new_friend" instead of the tab tag.
        mBinding.tabFriend.setOnClickListener {
            SensorsAnalyticsAPI.getInstance().track("FRIENDS_CLICK")
            if (currentFragmentTag == FRAGMENT_TAG_FRIEND) {
                //双击tab（连点两次）
                if (clickJob?.isActive == true) {
                    clickJob?.cancel()
                    clickJob = null
                    RxBus.post(HomeTabDoubleClickEvent("new_friend"))
                } else {
                    // 等待第二次点击
                    clickJob = lifecycleScope.launch {
                        delay(ViewConfiguration.getDoubleTapTimeout().toLong())
                    }

                }
            } else {
                clickJob?.cancel()
                clickJob = null
                showFragment(FRAGMENT_TAG_FRIEND)
                RxBus.post(MainTabClickEvent("new_friend"))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        setBottomTabSelectedState(currentFragmentTag)
        // Places the background once, after layout has given the tabs their widths and without
        // animation, then unregisters itself. Returning true lets that frame draw.
        mBinding.llBottomTab.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                moveBottomTabBg(currentFragmentTag, animateTranslation = false)
                mBinding.llBottomTab.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    /**
     * 切换fragment
     * */
    private fun showFragment(targetTag: String, animateTranslation: Boolean = true) {
        // The tag is normalized and the tab highlight moves before the fragment transaction. Every
        // fragment in the manager is hidden, and the target is then shown or created.
        val safeTag = normalizeFragmentTag(targetTag)
        currentFragmentTag = safeTag
        selectTab(safeTag, animateTranslation)
        val transaction =
            supportFragmentManager.beginTransaction()

        // 无论是否使用缓存，都需要隐藏当前显示的Fragment
        supportFragmentManager.fragments.forEach { transaction.hide(it) }

        // 查找是否有Fragment对象,如果有就直接show出来
        var fragment = supportFragmentManager.findFragmentByTag(safeTag)
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            fragment = when (safeTag) {
                FRAGMENT_TAG_FRIEND -> {
                    ARouter.getInstance().build("/module_ugsc/BestFriendListFragment")
                        .withInt("USERID", SpManager.userId())
                        .withString("key", "new_friend")
                        .withInt("from_type", 1)
                        .navigation() as Fragment
                }

                FRAGMENT_TAG_MY -> {
                    // The my fragment reads its user id straight from the stored USERID (0 when
                    // missing) and is created with TYPE 1.
                    ARouter.getInstance().build("/module_my/MyFragment")
                        .withInt("USERID", SpUtils.getInt("USERID", 0) ?: 0)
                        .withInt("TYPE", 1)
                        .navigation() as Fragment
                }

                FRAGMENT_TAG_ACTIVITY -> {
                    ARouter.getInstance().build("/module_home/HomeTabActivityFragment").navigation() as Fragment
                }

                else -> null
            }
            if (fragment != null) {
                transaction.add(R.id.home_container, fragment, safeTag)
            }
        }
        transaction.commitAllowingStateLoss()

        //根据当前tab设置状态栏字体深浅，为true深色，false浅色
        when (safeTag) {
            FRAGMENT_TAG_HOME -> {
                val videoMode = if (homeFragment.view != null) {
                    "video" == homeFragment.getCurrentTabKey()
                } else {
                    true
                }
                if (videoMode) {
                    ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .init()
                } else {
                    ImmersionBar.with(this)
                        .statusBarDarkFont(ThemeManager.isStatusDarkFont())
                        .init()
                }
            }

            FRAGMENT_TAG_FRIEND,
            FRAGMENT_TAG_MY -> {
                ImmersionBar.with(this).statusBarDarkFont(false).init()
            }

            FRAGMENT_TAG_ACTIVITY -> {
                ImmersionBar.with(this).statusBarDarkFont(ThemeManager.isStatusDarkFont()).init()
            }
        }
    }

    /**
     * In teen mode, "friend" and "activity" become "home". Example: "friend" gives "home" in teen
     * mode and stays "friend" otherwise. Other tags, unknown ones included, pass through
     * unchanged.
     */
    private fun normalizeFragmentTag(tag: String): String {
        return if (SpManager.isTeen() && (tag == FRAGMENT_TAG_FRIEND || tag == FRAGMENT_TAG_ACTIVITY)) {
            FRAGMENT_TAG_HOME
        } else {
            tag
        }
    }

    /**
     * Deselects every tab and then selects the one for the tag. An unknown tag leaves all tabs
     * deselected.
     */
    private fun setBottomTabSelectedState(tag: String) {
        tabMap.forEach { it.value.setTabIsSelect(false) }
        tabMap[tag]?.setTabIsSelect(true)
    }

    private fun selectTab(tag: String, animateTranslation: Boolean = true) {
        setBottomTabSelectedState(tag)
        moveBottomTabBg(tag, animateTranslation)
    }

    /**
     * Moves the sliding background so that its translation equals the tab centre minus the screen
     * centre. Example: screen 1080 gives centerX 540. Home at left 0 with width 270 gives tabW 135
     * and -(540-0-135) = -405. My at right 1080 gives 1080-540-135 = 405. The tab's left and right
     * are relative to its parent, so this matches the screen only when the tab row starts at x =
     * 0.
     */
    private fun moveBottomTabBg(tag: String, animateTranslation: Boolean = true) {
        val targetTab = tabMap[tag] ?: return
        // A width of 0 means the tab has not been measured yet. The pre-draw listener in
        // initBottomTab repeats the placement once widths exist.
        if (targetTab.width == 0) return
        val tabW = targetTab.width / 2
        val left = targetTab.left
        val right = targetTab.right
        val centerX = ScreenUtils.getScreenWidth(this) / 2
        val translationX = if (tag == FRAGMENT_TAG_HOME || tag == FRAGMENT_TAG_FRIEND) {
            -(centerX - left - tabW)
        } else {
            right - centerX - tabW
        }
        if (animateTranslation) {
            bottomBgAnimate(translationX)
        } else {
            mBinding.imgBottomTabBg.translationX = translationX.toFloat()
        }
    }

    /**
     * BottomBg位置变化动画
     * */
    private fun bottomBgAnimate(tabWidth: Int) {
        val objectAnimator =
            ObjectAnimator.ofFloat(
                mBinding.imgBottomTabBg,
                "translationX",
                tabWidth.toFloat()
            )
        objectAnimator.duration = 200
        objectAnimator.start()
    }

    /**
     * 解析从上一个页面传递过来的数据
     */
    private fun parseIntent() {
        browseExtra = intent.getStringExtra("JUMP_SPLASH_PARAMETERS") ?: ""
        fromType = intent.getIntExtra("JUMP_OTHER_TYPE", 0)
        shareType = intent.getStringExtra("JUMP_SHARE_TYPE") ?: ""
        pushConversationTypeType =
            intent.getStringExtra("JUMP_PUSH_CONVERSATION_TYPE") ?: "group"
    }

    /**
     * The new intent replaces getIntent so that goDetail and consumePublishReturnExtras read the
     * new extras. A publish-return request returns early and skips the to_home_flag handling,
     * goDetail and the home data refresh.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let { this.intent = it }
        changeLoginStatus()
        parseIntent()
        if (handlePublishReturnHome(intent)) {
            return
        }
        if (intent?.getIntExtra("to_home_flag", 0) == 1) {
            // The tab bar is rebuilt after the click so that it follows any teen-mode change, and
            // SwitchModeEvent(true) is then posted.
            mBinding.tabHome.callOnClick()
            initBottomTab()
            RxBus.post(SwitchModeEvent(true))
        }
        LogUtils.d("HomeActivity onNewIntent：browseExtra=$browseExtra")
        goDetail()
        homeFragment.initRequestData()
    }

    /**
     * Returns true only when key_return_home_after_publish is true. The target inner tab defaults
     * to "video". The extras are removed before acting, so the same intent cannot repeat the jump,
     * for example when initView reads getIntent again after recreation.
     */
    private fun handlePublishReturnHome(intent: Intent?): Boolean {
        if (intent?.getBooleanExtra("key_return_home_after_publish", false) != true) {
            return false
        }
        val returnHomeTabKey =
            intent.getStringExtra("key_return_home_tab_key") ?: "video"
        consumePublishReturnExtras(intent)
        mBinding.tabHome.callOnClick()
        scrollHomeFragmentWhenReady(returnHomeTabKey)
        return true
    }

    /**
     * Removes the extras from the given intent and also from the activity's current intent when
     * the two are different objects, so neither copy can replay the jump.
     */
    private fun consumePublishReturnExtras(consumedIntent: Intent?) {
        consumedIntent?.clearPublishReturnExtras()
        if (consumedIntent !== intent) {
            intent?.clearPublishReturnExtras()
        }
    }

    private fun Intent.clearPublishReturnExtras() {
        removeExtra("key_return_home_after_publish")
        removeExtra("key_return_home_tab_key")
        removeExtra("key_finish_activity_after_publish")
    }

    /**
     * If the home view already exists, the scroll is posted so that it runs after the current
     * layout pass. Otherwise it waits for the first view lifecycle owner and removes its observer
     * on that first emission. homeReady checks finishing, destroyed and view state again, because
     * the posted block runs later.
     */
    private fun scrollHomeFragmentWhenReady(returnHomeTabKey: String) {
        val homeReady = { ->
            if (!isFinishing && !isDestroyed && homeFragment.view != null) {
                homeFragment.scrollPage(
                    returnHomeTabKey
                )
            }
        }
        if (homeFragment.view != null) {
            homeFragment.view?.post {
                homeReady.invoke()
            }
        } else {
            // 等待首页 Fragment 的视图创建完成后再滚动
            val observer = object : Observer<LifecycleOwner> {
                override fun onChanged(value: LifecycleOwner) {
                    homeFragment.viewLifecycleOwnerLiveData.removeObserver(this)
                    homeFragment.view?.post {
                        homeReady.invoke()
                    }
                }
            }
            homeFragment.viewLifecycleOwnerLiveData.observe(this, observer)
        }
    }

    /**
     * Only clears isOnResume.
     */
    override fun onPause() {
        super.onPause()
        isOnResume = false
    }

    override fun onDestroy() {
        // The IM unread observer is removed before super.onDestroy, which keeps the listener from
        // calling into a destroyed activity.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadMessageObserver)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the same key that onCreate reads through KEY_CURRENT_FRAGMENT_TAG.
        outState.putString("key_current_fragment_tag", currentFragmentTag)
        super.onSaveInstanceState(outState)
    }

    /**
     * The order on each return to the foreground is: audio focus, closing any one-click login
     * page, a bind-info fetch or notification clearing depending on isLogin(), a silent login
     * refresh, and a retry of any stored live room number.
     */
    override fun onResume() {
        super.onResume()
        isOnResume = true
        // 应用回到前台时，重新获取音频焦点
        MusicPlayerManager.takeAudioFocus()
        //退出登录页面
        AliNumberAuthHelper.quitLoginPage()
        if (!isLogin()) {
            mViewModel.getBindInfo { }
        } else {
            SsmPushManager.clearNotification()
        }

        // Passing false updates state and analytics without posting a ChangeLoginStatus event.
        changeLoginStatus(false)
        checkLiveRoomNumExtra()
    }

    /**
     * When isLogin() is false, the invite from the clipboard is bound and the personal data is
     * posted. For an H5 login, ChangeLoginStatus(true) is posted only after that request answers.
     * Otherwise the launcher badge is reset to 0. refreshStatus posts the current state, and the
     * analytics public properties are refreshed on every call.
     */
    private fun changeLoginStatus(refreshStatus: Boolean = true, loginForH5: Boolean = false) {
        if (!isLogin()) {
            bindInviteCode()
            mViewModel.postMyPersonal {
                if (loginForH5) {
                    RxBus.post(ChangeLoginStatus(true))
                }
            }
        } else {
            BadgeUtils.setBadgeNum(this@HomeActivity, 0)
        }
        if (refreshStatus) {
            RxBus.post(ChangeLoginStatus(isLogin()))
        }
        // 更新神策公共属性
        SensorsAnalyticsAPI.getInstance().setDynamicPublicProperties(
            SpManager.userId(),
            SpManager.longitude(),
            SpManager.latitude(),
            SpManager.oaid()
        )
    }

    /**
     * Reads the room number that queryHasLiveInfo stored while login was required. This method
     * does not remove it, and a non-empty value runs the query again on every resume.
     */
    private fun checkLiveRoomNumExtra() {
        val liveRoomNumExtra = SpUtils.getString("key_live_room_num_extra")
        LogUtils.d("onResume: 检查暂存直播间 liveRoomNumExtra=$liveRoomNumExtra")
        if (!liveRoomNumExtra.isNullOrEmpty()) {
            queryHasLiveInfo(liveRoomNumExtra)
        }
    }

    /**
     * Startup requests: the IM token when no login is needed, a batch of remote config keys, the
     * launch-page dialog, the version check (whose callback leads into continueAfterUpgradeCheck),
     * and a delayed outage check.
     */
    override fun initRequestData() {
        if (!isNeedLogin()) {
            mViewModel.getImToken(SpManager.userId().toString())
        }
        mViewModel.queryList(
            arrayOf(
                "splash_sound_config",
                "h5_domain",
                "video_domain",
                "landscapeScreenRatio"
            ), "default"
        ) { }

        // For a show-once campaign, the stored id is read before the new id is saved, so the
        // dialog is skipped only when the ids match. Example: stored 12 and new 12 means skip;
        // stored 12 and new 13 means save 13 and show. For other campaigns the stored id is
        // removed and oldId becomes -1, so the dialog shows every time.
        mViewModel.getLaunchPage {
            it.launchImageUrl?.let { launchImageUrl ->
                if (launchImageUrl.isNotEmpty()) {
                    var oldId: Int? = SpUtils.getInt("key_activity_launch_page_id", -1)
                    if (it.isDisplayFrequencyOnce) {
                        SpUtils.put("key_activity_launch_page_id", it.id)
                    } else {
                        oldId = -1
                        SpUtils.remove("key_activity_launch_page_id")
                    }
                    val newId = it.id
                    if (oldId != null && oldId == newId) {
                        return@getLaunchPage
                    } else {
                        // The global flag is set at once, but the dialog opens 100 ms later and
                        // HomeVideoPlayEvent(true) is posted right after it.
                        Constants.FLAG_TO_HOME_SHOW_DIALOG = true
                        mBinding.root.postDelayed({
                            DialogHomeActivity(it).show(
                                supportFragmentManager
                            )
                            RxBus.post(HomeVideoPlayEvent(true))
                        }, 100)
                    }
                }
            }
        }

        // A forced update only shows the upgrade dialog, so continueAfterUpgradeCheck (teen
        // dialog, goDetail, location) does not run in that case. A skipped version, or an app that
        // is already current, continues at once.
        mViewModel.getLatestVersion(
            AppUtils.appVersionName,
            AppUtils.getChannel(this)
        ) {
            // 读取跳过版本
            val skipUpdate = SpUtils.getString("skip_update", "")
            // 读取提醒弹窗次数
            var times = SpUtils.getInt("key_app_update_show_times", -1)
            if (times == null) {
                times = -1
            }
            // 强制升级
            if (it?.forceUpdate == true) {
                UpgradeAppManager.getInstance()
                    .showUpgrade(this@HomeActivity, it.toAppUpgradeInfo())
            } else {
                if (it?.alreadyLatest == false && !skipUpdate.equals(
                        it.appVersion
                    )
                ) {
                    //正常升级
                    if (times == -1) {
                        times = it.remindTimes.toIntOrNull() ?: 0
                        SpUtils.putInt("key_app_update_show_times", times)
                    } else if (times == 0) {
                        //跳过这个版本
                        SpUtils.put("skip_update", it.appVersion)
                        SpUtils.putInt("key_app_update_show_times", -1)
                        continueAfterUpgradeCheck()
                        return@getLatestVersion
                    }
                    times--
                    SpUtils.putInt("key_app_update_show_times", times)
                    UpgradeAppManager.getInstance().showUpgrade(
                        this@HomeActivity,
                        it.toAppUpgradeInfo()
                    ) {
                        continueAfterUpgradeCheck()
                    }
                } else {
                    continueAfterUpgradeCheck()
                }
            }
        }
        //延迟请求
        lifecycleScope.launch {
            delay(3000)
            if ("live" != shareType) {
                checkLivingOutage()
            }
        }
    }

    /**
     * The view-model LiveData results are routed to handlers that fill the IM user and group
     * caches. Event bus listeners and the global IM send hook are also installed here.
     */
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


        // The one-click login page calls back here when the user picks a social platform.
        AliNumberAuthHelper.customListener = object : AliNumberAuthHelper.CustomListener {
            override fun socialLogin(platform: Int, isFromH5: Boolean) {
                toSocialLogin(platform, isFromH5)
            }
        }

        // 推送token回调
        compositeDisposable.add(
            RxBus.toFlowableUI<PushEvent>(PushEvent::class.java).subscribe(
                { pushEvent: PushEvent ->
                    L.i("PushEvent:$pushEvent")
                    // Events with an empty token are ignored. The first time, when no
                    // is_open_notify preference exists yet, push is switched on.
                    pushEvent.takeIf { it.token.isNotEmpty() }?.let { event ->
                        mViewModel.pushBindToken(
                            event.deviceManufacturerCode,
                            event.token
                        )
                        if (SpUtils.contains("is_open_notify") != true) {
                            SsmPushManager.turnPush(true)
                        }
                    }
                }
            )
        )

        //接收外部跳转事件
        LiveEventBus.get<EventHomeRouter>("event_home_router").observe(this) { event ->
            mBinding.tabHome.callOnClick()
            homeFragment.scrollPage(event.tabKey, event.subIndex)
        }

        // 接收Tab点击事件，更新状态栏文字颜色
        compositeDisposable.add(
            RxBus.toFlowableUI(HomeTabSelectEvent::class.java).subscribe { event ->
                if ("video" == event.key) {
                    ImmersionBar.with(this).statusBarDarkFont(false).init()
                } else {
                    ImmersionBar.with(this).statusBarDarkFont(ThemeManager.isStatusDarkFont())
                        .init()
                }
            }
        )

        // 接收IM未读消息数更新事件
        LiveEventBus.get<Int>("event_msg_unread_num").observe(this) { num ->
            L.d("未读消息数更新事件接收: num=$num")
            // In teen mode the badge is never changed here. Otherwise it shows for positive counts
            // unless the my tab is selected.
            if (!SpManager.isTeen()) {
                mBinding.tvUnread.isVisible = num > 0 && currentFragmentTag != "my";
            }
        }

        // 接收IM未读消息数变化事件
        LiveEventBus.get<Int>("event_msg_unread_num_changed").observe(this) { num ->
            L.d("未读消息数变化事件接收: num=$num")
            getImUnreadNum();
        }

        //注册RongMessageQueueManager监听
        RongMessageQueueManager.onMessageSuccessAction = { message ->
            val messageId = message.uId
            val targetId = message.targetId      // IM 聊天对象用户id
            val timestamp = message.sentTime
            message.content?.let {
                when (it) {
                    is TextMessage -> {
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

        updateUserInfoList();
    }

    /**
     * Runs only after the upgrade check: the daily teen dialog, routing of the entry extras, then
     * the remote-config-gated location permission request.
     */
    private fun continueAfterUpgradeCheck() {
        LogUtils.d("initRequestData: goDetail 执行")
        isShowTeenDialog()
        goDetail()
        requestLocationPermissions()
    }

    /**
     * Maps the version response for UpgradeAppManager. Both isCanUpdate and isShowTip are the
     * inverse of alreadyLatest, and the update tip flag is always false.
     */
    private fun AppVersionResponse.toAppUpgradeInfo(): AppUpgradeInfo {
        val hasUpdate = !alreadyLatest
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

    /**
     * Skipped for guests. A null result means there is no interrupted live session, and any other
     * result opens the outage confirm dialog.
     */
    private fun checkLivingOutage() {
        if (isNeedLogin()) {
            return
        }
        mViewModel.checkIsExistLiving {
            it ?: return@checkIsExistLiving
            LogUtils.d("查询到有直播中断，existInfo=$it")
            CommonConfirmDialog(
                getString(R.string.home_dialog_outage_title),
                confirmCallback = {
                },
                cancelCallback = {
                }
            ).show(supportFragmentManager)

        }
    }

    /**
     * A non-numeric or null room number only logs. A guest's room number is stored and login opens
     * after 300 ms, and checkLiveRoomNumExtra retries it on a later resume. For a logged-in user,
     * an interrupted session takes priority over opening the shared room.
     */
    private fun queryHasLiveInfo(params: String?) {
        val roomId = params?.toIntOrNull()
        if (roomId == null) {
            LogUtils.d("queryHasLiveInfo：直播外链进入，params=$params")
            return
        }
        if (isNeedLogin()) {
            // The returned user id is discarded.
            SpManager.userId()
            SpUtils.put("key_live_room_num_extra", params)
            LogUtils.d("queryHasLiveInfo：直播外链进入，未登录不能进入直播间，已暂存房间号 params=$params")
            ThreadUtils.runOnUiThreadDelayed({
                toLogin()
            }, 300)
        } else {
            mViewModel.checkIsExistLiving {
                //有中断查询到，最高的逻辑
                if (it != null) {
                    checkLivingOutage()
                } else {
                    //处理直播外链进入
                    mViewModel.queryLiveInfo(roomId, LiveInfoQueryCallback(params.orEmpty(), roomId))
                }
            }

        }
    }

    /**
     * EventBus hands this subscriber an event before lower-priority subscribers with the same
     * thread mode. The three logout branches clear the same stored keys and differ in what
     * follows: the login screen, login with home cleared, or a return to the home tab.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        val key = event.key
        when (key) {
            //去登录
            "JUMP_TO_TOLOGIN" -> {
                var isRestart = false
                // When isLogin() is true but both the stored token and the user id are already
                // empty, isRestart turns the later changeLoginStatus into a silent one that posts
                // no event.
                if (isLogin()) {
                    if (SpUtils.getString("TOKEN").isNullOrEmpty() && SpUtils.getInt("USERID", 0) == 0) {
                        isRestart = true
                    }
                }
                SsmPushManager.clearNotification()
                RongIM.getInstance().logout()
                UserRemarkManager.clearAll()
                SpUtils.putBoolean("BIND_INVITE_CODE", false)
                SpUtils.put("LOGIN_STATUS", true)
                SpUtils.put("USERID", 0)
                SpUtils.put("HISTORY", "")
                SpUtils.put("TOKEN", "")
                SpUtils.put("AVATAR", "")
                changeLoginStatus(!isRestart)
                toLogin()
            }
            "AUTHENTICATIONNOTTOFACE" -> {
                L.e("去实名")
                SpUtils.put("AUTHENTICATIONNOTTOFACE", "1011")
                aRouterJump("/module_home/RealNameAuthenticationActivity")
            }
            //通知首页定位
            "START_LOCATION" -> {
                toLocation()
            }

            "JUMP_TO_HOMEPAGE_FOR_DETAILS" -> {

            }
            //跳转详情页 不存在/已回收
            "JUMP_TO_EMPTY_CONTENT" -> {
                aRouterJump("/module_ugsc/DetailEmptyActivity")
            }
            "JUMP_TO_LOGINFAILURE" -> {
                // Unlike the other logout branches, notifications are not cleared here.
                // isTologin(true) lets toLogin restart through IAccountService when the operator
                // flow is off.
                L.e("登录过期")
                RongIM.getInstance().logout()
                UserRemarkManager.clearAll()
                SpUtils.putBoolean("BIND_INVITE_CODE", false)
                SpUtils.put("LOGIN_STATUS", true)
                SpUtils.put("USERID", 0)
                SpUtils.put("HISTORY", "")
                SpUtils.put("TOKEN", "")
                SpUtils.put("AVATAR", "")
                changeLoginStatus()
                isTologin(true)
            }

            "JUMP_TO_BACKLOGIN" -> {
                SsmPushManager.clearNotification()
                RongIM.getInstance().logout()
                UserRemarkManager.clearAll()
                SpUtils.putBoolean("BIND_INVITE_CODE", false)
                SpUtils.put("LOGIN_STATUS", true)
                SpUtils.put("USERID", 0)
                SpUtils.put("HISTORY", "")
                SpUtils.put("TOKEN", "")
                SpUtils.put("AVATAR", "")
                changeLoginStatus()
                // Goes back to the home tab instead of opening login.
                RxBus.post(HomeTabEvent("home"))
            }

            "JUMP_TO_BINDPHONE" -> {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            }
            //微信登录回调
            "WECHAT_MESSAGE_CALLBACK" -> {
                // extraInfo carries the H5 flag only when it is a Boolean, and false is used
                // otherwise.
                val isLoginForH5 = event.extraInfo as? Boolean ?: false
                changeLoginStatus(false , isLoginForH5)
            }
            "RECHARGE" -> {
                aRouterJump("/module_my/RechargeActivity")
            }
            "JUMP_COST_INCLUSIVE" -> {
                // Shows a centred custom dialog with a 30% black mask. Its bind callback sets
                // nothing.
                CustomDialog.build()
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setMaskColor(ContextCompat.getColor(this@HomeActivity, R.color.black30))
                    .setCustomView(object : OnBindView<CustomDialog>(R.layout.home_dialog_cost_inclusive) {
                        override fun onBind(dialog: CustomDialog?, v: View?) {
                        }
                    })
                    .show()
            }

            "VCODEERROR" -> {
                toast("验证码错误")
            }

            "JUMP_TO_AGEDEFICIENCY" -> {//年龄不足  获取性别生日 才能更新信息
                aRouterJump("/module_my/MyEditInfoActivity")
                toastBlack("请填写性别和生日")
            }
            //获取绑定信息
            "OBTAIN_BINDING_INFORMATION" -> {
                mViewModel.getBindInfo { }
            }
            "JUMP_TO_AUTHENTICATION" -> {//去实名
                L.e("去实名")
                SpUtils.put("AUTHENTICATIONNOTTOFACE", "1005")
                aRouterJump("/module_home/RealNameAuthenticationActivity")
            }
            //总体token
            "OVERALL_SITUATION_TOKEN" -> {
                // getSsoStep exchanges the message for a login result. null only hides the login
                // loading, and a result goes to loginSuccess with the H5 flag taken from
                // extraInfo.
                var loginForH5 = false
                if (event.extraInfo != null) {
                    loginForH5 = event.extraInfo as Boolean
                }
                mViewModel.getSsoStep(event.message) {
                    if (it == null) {
                        AliNumberAuthHelper.hideLoginLoading()
                    } else {
                        loginSuccess(it, loginForH5)

                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Only platforms 1 and 2 start an authorisation. Both use action code 100, and onSuccess acts
     * only on that code. The resulting bean is sent to ILoginModuleService, which ARouter
     * resolves.
     */
    fun toSocialLogin(platform: Int, isFromH5: Boolean) {
        val callback = object : AuthCallback {
            override fun onSuccess(
                platform: Int,
                actionType: Int,
                authCodeOrToken: String,
                openId: String
            ) {
                if (actionType == 100) {
                    when (platform) {
                        1 -> {
                            // Both platforms post WECHAT_MESSAGE_CALLBACK, which runs a silent
                            // changeLoginStatus, and record which platform was used.
                            sendEvent(EventMessageBean("WECHAT_MESSAGE_CALLBACK", ""))
                            SpManager.logInByWeChat()
                        }

                        2 -> {
                            sendEvent(EventMessageBean("WECHAT_MESSAGE_CALLBACK", ""))
                            SpManager.logInByQq()
                        }
                    }
                    AliNumberAuthHelper.quitLoginPage()
                    val bean = when (platform) {
                        1 -> {
                            ThirdPartyLoginBean(
                                "WECHAT",
                                wechat = Wechat(code = authCodeOrToken)
                            )
                        }

                        2 -> {
                            ThirdPartyLoginBean(
                                "QQ",
                                qq = QQ(openId, authCodeOrToken)
                            )
                        }

                        else -> null
                    }
                    bean?.let {
                        val iLoginModuleService = ARouter
                            .getInstance()
                            .navigation(ILoginModuleService::class.java)
                        iLoginModuleService?.socialLogin(this@HomeActivity, bean, isFromH5)
                    }

                }
            }

            override fun onError(
                platform: Int,
                actionType: Int,
                errorCode: Int,
                errorMsg: String
            ) {
                toast(errorMsg)
            }

            override fun onCancel(platform: Int, actionType: Int) {}
        }
        when (platform) {
            1 -> SocialLoginManager.authWeChat(this, 100, callback)
            2 -> SocialLoginManager.authQQ(this, 100, callback)
        }
    }

    /**
     * 跳转登录，200ms 内的重复调用会被忽略
     */
    private fun toLogin(isNeedClearHome: Boolean = false) {
        if (System.currentTimeMillis() - lastInvokeTime < 200L) {
            return
        }
        lastInvokeTime = System.currentTimeMillis()
        val isOperatorInitialization = SpUtils.getBoolean("OPERATOR_INITIALIZATION", true)
        if (isOperatorInitialization) {
            AliNumberAuthHelper.quitLoginPage()
            AliNumberAuthHelper.getLoginToken()
            ActivityStackManager.finishAllActivities(arrayOf(javaClass, LoginAuthActivity::class.java))
        } else if (isNeedClearHome) {
            val service = ARouter.getInstance().build("/module_app/service/IAccountService").navigation() as? IAccountService
            service?.restartToLogin()
        } else {
            ActivityStackManager.finishAllActivities(arrayOf(javaClass))
            ARouter.getInstance().build("/module_login/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        }
    }

    /**
     * 登录成功后保存登录信息并刷新登录状态
     */
    private fun loginSuccess(bean: LoginSuccessfulBean, loginForH5: Boolean) {
        SpUtils.put("TOKEN", bean.token)
        //关闭退出登录标记
        SpUtils.put("LOGIN_STATUS", false)
        //保存用户信息
        SpManager.saveUserInfo(bean.userInfo)
        SpUtils.put("NOTIFY_BAODING_MOBILE_PHONE_NUMBER", false)
        //推送的deivceToken上传
        mViewModel.pushBindToken(SpManager.deviceManufacturer(), SpManager.getPushToken())
        //拉取绑定信息
        sendEvent(EventMessageBean("OBTAIN_BINDING_INFORMATION", ""))
        //更新用户信息
        sendEvent(UpdateBeanEvent(bean.userInfo.userId))
        AliNumberAuthHelper.hideLoginLoading()
        AliNumberAuthHelper.quitLoginPage()
        changeLoginStatus(false, loginForH5)
    }

    /**
     * A bind result with the child mode flag set, while teen mode is on, rebuilds the tab bar so
     * that friend and activity are hidden.
     */
    private fun binUserInfo(b: BindUserInfo) {
        if (b.openChildRenModel && SpManager.isTeen()) {
            initBottomTab()
        }
        //存储绑定信息
        UserInfoUtil.binUserInfo(b)
    }

    /**
     * 登录获取Token后的IM UI业务处理
     */
    private fun rongLogin(token: String) {
        L.e("融云后台获取 Token ${token}")

        MessageShareInitHelper().initMessage()

        // The first callback refreshes the unread total unless the profile is offline. The second
        // builds a local notification and, when a user id is present, fetches the user first so
        // that the notification shows their avatar and nickname.
        MessageHelper.getUnreadMessageNotify(  { _, profile ->
            if (!profile.isOffline) {
                getImUnreadNum()
            }
        }) { notice ->
            fun showNotify(activity: HomeActivity, notice: MessageNotice) {
                L.d("showNotify: avatar=${notice.avatar}")
                // Destructures MessageNotice by component order and skips the first component.
                val (_, avatar, title, content, message, targetId, isGroup) = notice
                NotifyManager.show(title, content, avatar, message) {
                    // 点击通知进入对应会话
                    val type = if (isGroup) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE
                    RongIM.getInstance().startConversation(activity, type, targetId, null)
                }
            }

            val userId = notice.userId
            if (userId.isNullOrEmpty()) {
                showNotify(this, notice)
                return@getUnreadMessageNotify
            }
            this.mViewModel.getUserDetail(userId) { user ->
                notice.avatar = user.avatar
                notice.title = user.nickname
                showNotify(this, notice)
            }
        }

        RongMsgManager.getInstance().registerGlobalMessageHandler()
        // The unread observer is registered only after the chat login callback.
        HXChatManager.instance.loginHX(token, this) {
            updateMessageNum()
        }
        //设置当前用户信息
        val userInfo = UserInfo(SpManager.userId().toString(),
            SpUtils.getString("USERNAME", "").toString(),
            Uri.parse(SpUtils.getString("AVATAR", "").toString()))
        //刷新用户缓存数据
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
        //用户信息不存在，调用
        RongUserInfoManager.getInstance().setUserInfoProvider({ id ->
            L.e("融云用户信息获取：${id}")
            MessageShareInitHelper().initMessage()
            // Id "1" is never fetched from the user service.
            if (id != "1") {
                mViewModel.getUserDetail(id)
            }
            null
        }, false)
        //群组信息不存在，调用
        RongUserInfoManager.getInstance().setGroupInfoProvider({ id ->
            mViewModel.getGroupDetail(id) { }
            null
        }, true)
        //用户信息不存在，调用
        RongUserInfoManager.getInstance().setGroupUserInfoProvider({ groupId, userId ->
            L.e("：${groupId}，${userId}")
            if (userId != "1") {
                mViewModel.getUserDetail(userId)
            }
            mViewModel.getGroupDetail(groupId) { }
            null
        }, true)
        //群组成员信息不存在，调用
        RongIM.getInstance().setGroupMembersProvider { groupId, _ ->
            L.e("融云群组成员列表获取：${groupId}")
        }

        // Loads the conversation list off the main thread. The empty exception handler drops any
        // failure.
        lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val conversationListViewModel = ViewModelProvider(this@HomeActivity)[ConversationListViewModel::class.java]
            conversationListViewModel.getConversationList(false, false, 0L, true)
        }

    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfoList() {
        lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val localList = ViewModelProvider(this@HomeActivity)[ConversationListViewModel::class.java].conversationListLiveData.value
            if(!localList.isNullOrEmpty()){
                tryCount = 0
                this@HomeActivity.mViewModel.fetchBaseUserInfos(localList.filter { it.mCore.conversationType == Conversation.ConversationType.PRIVATE }
                    .map { it.mCore.targetId })
            }else {
                if(tryCount < 3) {
                    tryCount++
                    delay(500)
                    updateUserInfoList()
                }
            }
        }
    }

    /**
     * 获取IM未读消息数
     */
    private fun getImUnreadNum() {
        RongIMClient.getInstance().getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(t:Int) {
                mViewModel.postOverViewMessage { }
            }
            override fun onError(p0: RongIMClient.ErrorCode?) {
            }
        })
    }

    /**
     * 融云未读消息监听
     */
    private fun updateMessageNum() {
        // Removing before adding keeps repeated rongLogin calls from registering the same observer
        // twice.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadMessageObserver)
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadMessageObserver,
            Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE)
    }

    /**
     * 发视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PostFeed) {
        if (event.type == "视频") {
            mBinding.tabHome.callOnClick()
            if (!linkedList.contains(event)) {
                linkedList.add(event)
            }
            if (!homeFragment.isShowPublish() && !mHandler.hasMessages(UPLOAD)) {
                mHandler.sendEmptyMessage(UPLOAD)
            }
            homeFragment.showVideoPublish()
        }
    }

    /**
     * 发帖 文图混合动态发布
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PicturePublishEvent) {
        mBinding.tabHome.callOnClick()
        if (!linkedList.contains(event.postFeed)) {
            linkedList.add(event.postFeed)
        }
        if (!homeFragment.isShowPublish() && !mHandler.hasMessages(UPLOAD)) {
            mHandler.sendEmptyMessage(UPLOAD)
        }
        homeFragment.showPicturePublish()
    }

    /**
     * 获取图片和视频上传凭证
     * @param bean PostFeed
     */
    fun uploadPic(bean: PostFeed) {
        mViewModel.getOSSVoucher(bean) { ossConfig(it) }
    }

    /**
     * 开始上传视频
     * @param videoPath String
     * @param titlePath String
     * @param uoloadAdress String
     * @param uoloadAuth String
     * @param function () -> Unit
     */
    private fun startVideoUpload(videoPath: String, titlePath: String, uoloadAdress: String, uoloadAuth: String, function: () -> Unit) {
        // The callback runs when the uploader reports, and initUpload uses it to continue with
        // uploadPic.
        aliyunVodUploader.upload(videoPath, titlePath, uoloadAdress, uoloadAuth) { function() }
    }

    /**
     * 初始化，获取视频上传地址和凭证
     * @param mOutputPath String
     * @param workDesc String
     * @param postFeed PostFeed
     */
    private fun initUpload(mOutputPath: String, workDesc: String, postFeed: PostFeed) {
        mViewModel.getSdkVoucher(mOutputPath, workDesc, postFeed) {
            if (it == null) {
                runOnUiThread {
                    homeFragment.showPublish(false)
                    homeFragment.updateRoundProgressPercent(100)
                }
                mHandler.sendEmptyMessage(UPLOAD)
                return@getSdkVoucher
            }
            // 已有视频ID时直接上传图片
            if (!postFeed.videoId.isNullOrEmpty()) {
                uploadPic(postFeed)
            } else {
                postFeed.videoId = it.videoId
                // The file name becomes the upload title. Example: "/sdcard/DCIM/a.mp4" gives
                // "a.mp4".
                val titlePath = mOutputPath.substringAfterLast("/")
                val uoloadAdress = it.uploadAddress
                val uoloadAuth = it.uploadAuth
                startVideoUpload(mOutputPath, titlePath, uoloadAdress, uoloadAuth) { uploadPic(postFeed) }
            }
        }
    }

    /**
     * Uploads the feed's images with the given UGSC OSS config.
     */
    private fun ossConfig(bean: UGSCOSSConfigBean?) {

        // A null config ends this feed and moves to the next one, the same way initUpload handles
        // a missing voucher.
        if (bean == null) {
            L.e("获取oss 上传凭证失败")
            runOnUiThread {
                homeFragment.showPublish(false)
                homeFragment.updateRoundProgressPercent(100)
            }
            mHandler.sendEmptyMessage(UPLOAD)
            return
        }
        //筛选掉路径开头的"/"

        val targetDir = bean.targetDir.substring(1, bean.targetDir.length) + "/"
        L.e("上传图片地址：$targetDir")
        var mOSSUtil = OSSUtil(
            this,
            bean.accessEndpoint + "/",
            targetDir,
            bean.stsSecurityToken,
            bean.stsAccessKeyId,
            bean.stsAccessKeySecret,
            bean.uploadEndpoint,
            bean.bucket
        )
        mOSSUtil.OSSStas()

        // A feed without images ends here and the queue moves on.
        if (bean.postFeed.upload == null) {
            runOnUiThread {
                homeFragment.showPublish(false)
                homeFragment.updateRoundProgressPercent(100)
            }
            mHandler.sendEmptyMessage(UPLOAD)
            return
        }
        //图片.
        mOSSUtil.uploadImages(
            bean.postFeed.upload!!,
            "post",
            OssConfigUploadCallback(bean, this)
        )

    }


    /**
     * 创建动态
     */
    fun postFeedCreate(bean: PostFeed) {
        bean.upload = null
        runOnUiThread {
            homeFragment.showPublish(false)
            homeFragment.updateRoundProgressPercent(100)
        }
        LogUtils.json(bean)
        mHandler.sendEmptyMessage(UPLOAD)
        if (bean.isEditPost) {
            lifecycleScope.launch {
                mViewModel.postFeedUpdate(bean, HomeActivityPostFeedErrorCallback(this@HomeActivity)).collect(
                    PostFeedEmitCollector(this@HomeActivity, bean)
                )
            }
        } else {
            mViewModel.postFeedCreate(bean, PostFeedIdCallback(bean, this))
        }

    }

    /**
     * Blank messages and a finishing activity show nothing. The tip goes onto the content view of
     * the top activity, since that may not be this one, and falls back to this activity. It fades
     * in over 150 ms, stays about 2 s and fades out over 180 ms before removing itself.
     */
    internal fun showPublishErrorTip(message: String) {
        if (message.isBlank() || isFinishing || isDestroyed) return

        val currentActivity = ActivityStackManager.getCurrentActivity()?.takeUnless {
            it.isFinishing || it.isDestroyed
        } ?: this
        val contentView = currentActivity.findViewById<FrameLayout?>(android.R.id.content) ?: return
        // Only one tip is kept: the previous view is removed from whichever parent holds it.
        publishErrorTipView?.let { oldView ->
            (oldView.parent as? ViewGroup)?.removeView(oldView)
        }

        val tipView = android.widget.TextView(currentActivity).apply {
            text = message
            gravity = android.view.Gravity.CENTER
            maxLines = 2
            maxWidth = currentActivity.resources.displayMetrics.widthPixels - currentActivity.dp2px(64f)
            setTextColor(ThemeKtx.getThemeColor(this@HomeActivity, R.attr.skin_text_toast))
            textSize = 15f
            setPadding(
                currentActivity.dp2px(16f),
                currentActivity.dp2px(10f),
                currentActivity.dp2px(16f),
                currentActivity.dp2px(10f)
            )
            background = GradientDrawable().apply {
                setColor(ThemeKtx.getThemeColor(this@HomeActivity, R.attr.skin_bg_toast))
                cornerRadius = currentActivity.dp2px(20f).toFloat()
            }
            alpha = 0f
            // 设置z轴阴影（Android 5.0及以上）
            elevation = currentActivity.dp2px(8f).toFloat()
        }
        publishErrorTipView = tipView
        contentView.addView(
            tipView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL
                bottomMargin = currentActivity.dp2px(94f)
            }
        )
        tipView.animate()
            .alpha(1f)
            .setDuration(150)
            .start()
        tipView.postDelayed({
            tipView.animate()
                .alpha(0f)
                .setDuration(180)
                .withEndAction {
                    (tipView.parent as? ViewGroup)?.removeView(tipView)
                    if (publishErrorTipView === tipView) {
                        publishErrorTipView = null
                    }
                }
                .start()
        }, 2_000)
    }

    /**
     * The user's work list is refreshed first. Edits toast and, on the home tab, scroll and insert
     * the post with type 1. New posts need a non-empty postId. Off the home tab only the toast
     * shows. postId is converted with toInt, so it must be numeric.
     */
    internal fun showPublishNotification(bean: PostFeed) {
        RxBus.post(UpdateUserWorkEvent(SpManager.userId()))
        if (bean.isEditPost) {
            toast("发布成功")
            if (currentFragmentTag != "home") return
            homeFragment.scrollPage()
            RxBus.post(VideoInsertFirstEvent(1, bean.postId!!.toInt()))
        } else {
            if (bean.postId == null || bean.postId!!.isEmpty()) return
            toast("发布成功")
            if (currentFragmentTag != "home") return
            homeFragment.scrollPage()
            var list = mutableListOf<String>()
            bean.postId?.let { SpManager.saveUploadVideoPathCache(it, bean.videoLocalPath) }
            mViewModel.convertPublishVideoListData(mutableListOf(bean)).forEach {
                var realVideoBeanList = GsonUtils.get().toJson(it)
                // Each converted item overwrites key_video_local, so the last item wins.
                SpUtils.put("key_video_local", realVideoBeanList)
                list.add(realVideoBeanList)
            }
            // businessFrom 2 inserts with type 3, everything else with type 0. A positive
            // originPostId also reports a publish success for the source post.
            if (bean.businessFrom == 2) {
                RxBus.post(VideoInsertFirstEvent(3, bean.postId!!.toInt()))
            } else {
                RxBus.post(VideoInsertFirstEvent(0, bean.postId!!.toInt()))
            }
            if (bean.originPostId != null && bean.originPostId!! > 0) {
                RxBus.post(VideoContentActionEvent(VideoContentActionEvent.ACTION_VIDEO_PUBLISH_SUCCESS, bean.originPostId!!.toInt()))
            }
        }
    }


    /**
     * 去发布界面
     *
     */
    private fun toPublish() {
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }


        if (currentFragmentTag != "home") {
            RouterHelper.toPublish("video")
            SensorsAnalyticsAPI.getInstance().homePublishClick(0)
            return
        }

        when (homeFragment.getCurrentTabKey()) {
            "new_get_together" -> {
                RouterHelper.toPublish("together", homeFragment.getSubCurrentItem())
            }
            "share" -> {
                RouterHelper.toPublish("share", homeFragment.getSubCurrentItem())
            }
            "image" -> {
                RouterHelper.toPublish("image")
            }
            else -> {
                RouterHelper.toPublish("video")
            }
        }
        //神策上报
        SensorsAnalyticsAPI.getInstance().homePublishClick(homeFragment.getCurrentItem())

    }


    internal fun toLocation() {
        LocationResultCallback.let { MapManager.toLocation(this, it) }
    }

    /**
     * Location permissions are requested only when the remote config key returns exactly "1".
     */
    private fun requestLocationPermissions() {
        mViewModel.queryOne(
            "location_require_if",
            "default"
        ) { value: String? ->
            if (value != null && value == "1") {
                LogUtils.d("Home requestLocationPermissions: requestPermission Location")
                XXPermissions.with(this@HomeActivity)
                    .permission(PermissionLists.getAccessCoarseLocationPermission())
                    .permission(PermissionLists.getAccessFineLocationPermission())
                    .interceptor(PermissionInterceptor())
                    .request(LocationPermissionCallback(this))

            }
        }
    }

    /**
     * Returns true only for a guest, after starting the login flow. A logged-in user gets false
     * whether or not a phone is bound.
     */
    private fun isTologin(isNeedClearHome: Boolean = false): Boolean {
        if (SpManager.isNotLogin()) {
            toLogin(isNeedClearHome)
            return true
        } else {
            if (!SpManager.isBoundPhoneNumber()) {
                //判断用户是否绑定手机号
                return false
            }
        }

        return false
    }

    override fun getScreenUrl(): String {
        return "main"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject()
    }

    /**
     * An empty OAID falls back to the pseudo device id, which is then used as both values.
     * Otherwise the stored id is a UUID built from the OAID's hash code twice. Example: hash 5
     * gives "00000000-0000-0005-0000-000000000005", and -1 gives all "f" digits. The same OAID
     * therefore always maps to the same id.
     */
    override fun onIdsValid(ids: JSONObject) {
        var duaid = ""
        //使用OAID
        var oaiD = ids.optString("OAID", "")
        if (oaiD.isNullOrEmpty()) {
            val deviceId = DeviceUtils.getPsuedoID2()
            if (deviceId != null) {
                duaid = deviceId
            }
            oaiD = duaid
        } else {
            duaid = UUID(oaiD.hashCode().toLong(), oaiD.hashCode().toLong()).toString()
        }
        SensorsAnalyticsAPI.getInstance().setStaticProperties(duaid, oaiD)
        CrashReport.setDeviceId(this, duaid)
        SpUtils.put("ORIGINALDEVICEID", oaiD)
        SpUtils.put("OAID", duaid)

        mViewModel.collect(duaid, oaiD)
        // The download report is sent only once per install, guarded by first_install.
        val firstInstall = SpUtils.getBoolean("first_install", false)
        if (!firstInstall) {
            mViewModel.download(AppUtils.getChannel(this), duaid)
            SpUtils.putBoolean("first_install", true)
        }
        // The device-id half of the two-step latch that countDownLatchClip describes.
        countDownLatchClip.countDown()
        if (countDownLatchClip.count == 0L) {
            changeLoginStatus()
        }
    }

    /**
     * Routes the entry extras by fromType: share links to toShare, push JSON to handlePush, and IM
     * target ids to toIm. When the IM SDK is not initialised yet, it only requests initialisation.
     */
    private fun goDetail() {
        val uriStr = intent.getStringExtra("JUMP_SPLASH_PARAMETERS_URI")
        var uri: Uri? = null
        // Any parse failure leaves uri null; the link-share branch below then reads the link from
        // the ext, if any.
        try {
            uri = Uri.parse(uriStr)
        } catch (e: Exception) {
            LogUtils.e("goDetail: 外链参数检查：uriStr=$uriStr")
        }
        LogUtils.d("goDetail: 外链参数检查：browseExtra=$browseExtra, uri=$uri")
        when (fromType) {
            1 -> {
                // WeChat's "open app" hands over only the message's ext (a share link or its
                // query, e.g. "type=video&postId=501"), with no link and no share type.
                if (uri == null && browseExtra.isNotEmpty()) {
                    // The ext is made parseable by prefixing "?" when it has no query mark.
                    // Example: "type=video&postId=501" sets shareType "video", and toShare then
                    // calls checkPostId("501").
                    val link = Uri.parse(if (browseExtra.contains("?")) browseExtra else "?$browseExtra")
                    shareType = link.getQueryParameter("type") ?: ""
                    uri = link
                }
                if (uri != null) {
                    toShare(uri)
                }
            }

            2 -> {
                //推送
                handlePush(browseExtra)
            }

            3 -> {
                //融云
                if (!IMCenter.getInstance().isInitialized) {
                    RxBus.post(InitSdk(true))
                } else {
                    LogUtils.d("融云消息：${browseExtra}")
                    toIm(browseExtra)
                }
            }
        }
    }

    /**
     * Picks the target by shareType and reads the matching query parameter. The together share
     * waits 300 ms before switching to home, scrolling and posting the action. Several merchant
     * and together types share toShareA.
     */
    private fun toShare(uri: Uri) {
        val getId = uri.getQueryParameter("postId")
        if (shareType?.equals("video") == true || shareType?.equals("image") == true) {
            if (getId != null && getId.isNotEmpty())
                checkPostId(getId)
        } else if (shareType?.equals("link") == true) {
            val activityId = uri.getQueryParameter("activityId")?.toIntOrNull()
            if (activityId != null) {
                mViewModel.queryActivityDetail(activityId, ActivityDetailQueryCallback)
            }
        } else if (shareType?.equals("together") == true) {
            if (getId != null && getId.toIntOrNull() != null) {
                mBinding.tabHome.postDelayed({
                    mBinding.tabHome.callOnClick()
                    homeFragment.scrollPage("new_get_together")
                    RxBus.post(TogetherActionEvent(TogetherActionEvent.ACTION_QSLS_SHARE, getId.toInt()))
                }, 300)
            }
        } else if (shareType?.equals("togetherShare") == true) {
            val shareInfoId = uri.getQueryParameter("shareInfoId")
            RouterHelper.toShareA(shareInfoId)
        } else if (shareType?.equals("live") == true) {
            val roomNum = uri.getQueryParameter("roomNum")
            queryHasLiveInfo(roomNum)
        } else if (shareType?.equals("merchantCommon") == true) {
            val shareInfoId = uri.getQueryParameter("shareInfoId")
            RouterHelper.toShareA(shareInfoId)
        } else if (shareType?.equals("merchantCommoncreat") == true) {
            val shareInfoId = uri.getQueryParameter("shareInfoId")
            RouterHelper.toShareA(shareInfoId)
        } else if (shareType?.equals("merchantCommonwork") == true) {
            val shareId = uri.getQueryParameter("shareId")
            RouterHelper.toShareB(shareId)
        } else if (shareType?.equals("goodShare") == true) {//商品单独分享
            val goodsId = uri.getQueryParameter("goodsId")
            val activityId = uri.getQueryParameter("activityId")
            LogUtils.d("HomeActivity goGoodsDetail: goodsId=$goodsId, activityId=$activityId")
            // A non-numeric goodsId opens nothing. A non-numeric activityId
            // is passed as null.
            if (goodsId?.toIntOrNull() != null) {
                RouterHelper.toGoodsDetail(
                    Integer.parseInt(goodsId),
                    if (activityId != null) activityId.toIntOrNull() else null
                )
            }
        }
    }

    /**
     * targetId is opened as a group or private conversation depending on pushConversationTypeType.
     */
    private fun toIm(targetId: String) {
        val conversationType: Conversation.ConversationType? = when (pushConversationTypeType) {
            "group" -> Conversation.ConversationType.GROUP
            "private" -> Conversation.ConversationType.PRIVATE
            else -> null
        }

        if (conversationType != null) {
            val conversationIdentifier =
                ConversationIdentifier(conversationType, targetId)
            RouterHelper.toConversation(this, conversationIdentifier, false, null)
        }
    }

    /**
     * pushLink is required: getString throws when it is missing, and the catch rethrows, so JSON
     * errors reach the caller. postId and groupId default to an empty string.
     */
    internal fun handlePush(extraParams: String) {
        try {
            val jsonObject = JSONObject(extraParams)
            val pushLink = jsonObject.getString("pushLink")
            val postId = jsonObject.optString("postId")
            when (pushLink) {
                PushMessageEnum.MsgGroup.key -> {
                    val groupId = jsonObject.optString("groupId")
                    if (!IMCenter.getInstance().isInitialized) {
                        L.e("Please init SDK first!")
                        RxBus.post(InitSdk(true))
                    } else {
                        toIm(groupId)
                    }
                }

                PushMessageEnum.MsgCommentAt.key -> {//评论@
                    RouterHelper.toInteractionMsg(
                        defCode = PushMessageEnum.MsgCommentAt.code
                    )
                }

                PushMessageEnum.MsgFollow.key -> {//关注
                    RouterHelper.toInteractionMsg(
                        defCode = PushMessageEnum.MsgFollow.code
                    )
                }

                PushMessageEnum.MsgLikeCollect.key -> {//点赞
                    RouterHelper.toInteractionMsg(
                        defCode = PushMessageEnum.MsgLikeCollect.code
                    )
                }

                // The together tab is selected after 100 ms while the message collection page
                // opens.
                PushMessageEnum.MsgInvite.key -> {//查看全部拼贴
                    mBinding.homeContainer.postDelayed({
                        homeFragment.scrollPage("new_get_together")
                    }, 100)
                    aRouterJump(
                        "/module_message/MessageCollectionActivity",
                        "JUMP_TO_MESSAGE_COLLECTION",
                        PushMessageEnum.MsgInvite.code
                    )
                }

                PushMessageEnum.MsgCreation.key -> {//查看全部创作
                    aRouterJump(
                        "/module_message/MessageCollectionActivity",
                        "JUMP_TO_MESSAGE_COLLECTION",
                        PushMessageEnum.MsgCreation.code
                    )
                }

                PushMessageEnum.MsgOfficial.key -> {//查看全部官方
                    aRouterJump(
                        "/module_message/MessageCollectionActivity",
                        "JUMP_TO_MESSAGE_COLLECTION",
                        PushMessageEnum.MsgOfficial.code
                    )
                }

                PushMessageEnum.MsgDetail.key -> {//查看帖子详情
                    checkPostId(postId)
                }

                PushMessageEnum.MsgReedits.key -> {//读取再编辑
                    // postId is converted with toInt, so a missing or non-numeric id throws.
                    RouterHelper.toVideoStylePostDetailByCommon(postId.toInt())
                }

                PushMessageEnum.MsgOrder.key -> {//交易消息
                    RouterHelper.toTradeMsg(defaultCode = PushMessageEnum.MsgOrder.code)
                }

                PushMessageEnum.MsgReceivedQuestion.key -> {//收到的提问
                    RouterHelper.toInteractionMsg(
                        defCode = PushMessageEnum.MsgReceivedQuestion.code
                    )
                }

                PushMessageEnum.MsgReceivedAnswer.key -> {//收到的回答
                    RouterHelper.toInteractionMsg(
                        defCode = PushMessageEnum.MsgReceivedAnswer.code
                    )
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * The post type decides the jump. Image posts switch to home after 300 ms and ask the fragment
     * to insert the post first. Video posts switch and scroll at once. Any other type does
     * nothing.
     */
    private fun checkPostId(postId: String) {
        mViewModel.getPostType(postId) {
            if (it == "图") {
                mBinding.tabHome.postDelayed({
                    mBinding.tabHome.callOnClick()
                    homeFragment.showPicturePublish()
                    RxBus.post(PictureAddFirstEvent(postId))
                }, 300)
            } else if (it == "视频") {
                mBinding.tabHome.callOnClick()
                homeFragment.scrollPage()
            }
        }
    }

    /**
     * Needs a logged-in user and both invite fields. After any response the clipboard is
     * overwritten and the fields are cleared, so a bind is tried once per clipboard read.
     * BIND_INVITE_CODE is set only for a non-null result other than "-1".
     */
    private fun bindInviteCode() {
        if (SpManager.isNotLogin()) {
            return
        }
        if (invitePostId.isNotEmpty() && inviteCode.isNotEmpty()) {
            checkPostId(invitePostId)
            mViewModel.bindInviteCode(
                inviteCode,
                invitePostId,
                clipShareType
            ) {
                ClipboardUtils.copyToClipboard("")
                invitePostId = ""
                inviteCode = ""
                if (it != null && it != "-1") {
                    SpUtils.putBoolean("BIND_INVITE_CODE", true)
                }
            }
        }
    }

    private fun isShowTeenDialog() {
        //弹出互联网+青少年弹窗
        if (!AppUtils.isSameDay() && !isFinishing && !isDestroyed) {
            DialogTeen(this) {
                if (!isLogin()) {
                    SsmPushManager.openNotification(this)
                }
            }.show()
        }
        SpUtils.putLong("teen_time",System.currentTimeMillis())
    }

    /**
     * Fills the IM user cache. An empty avatar is replaced by a fixed fallback image URL, and the
     * name goes through UserRemarkManager so that a user remark takes precedence over the
     * nickname.
     */
    private fun userDetail(bean: UserDetailBean?) {
        L.e("用户信息返回-->>>>：${bean}")
        if (bean == null) return
        val avatar = if (bean.avatar.isNotEmpty()) {
            bean.avatar
        } else {
            "https://static.example/app-logo.png"
        }
        RongUserInfoManager.getInstance().refreshUserInfoCache(
            UserInfo(
                bean.userId.toString(),
                UserRemarkManager.getDisplayName(bean.userId, bean.nickname),
                Uri.parse(avatar)
            )
        )
    }

    /**
     * Same mapping as userDetail, applied to a list in one refreshUserInfoListCache call. Null
     * entries are dropped.
     */
    private fun simpleUserInfoList(list: List<SimpleUserInfo>?) {
        if (list.isNullOrEmpty()) return
        RongUserInfoManager.getInstance().refreshUserInfoListCache(list.filterNotNull().map {
            val avatar = if (it.avatar.isNotEmpty()) {
                it.avatar
            } else {
                "https://static.example/app-logo.png"
            }
            UserInfo(
                it.userId.toString(),
                UserRemarkManager.getDisplayName(it.userId, it.nickname),
                Uri.parse(avatar)
            )
        })
    }

    /**
     * Every member's group-scoped info is cached first and the group itself last, with the same
     * avatar fallback as for users.
     */
    private fun groupDetail(bean: GroupDetailBean) {
        val avatar = if (!bean.avatar.isNullOrEmpty()) {
            bean.avatar
        } else {
            "https://static.example/app-logo.png"
        }
        val group =
            Group(bean.groupId, bean.name, Uri.parse(avatar))
        for (i in bean.members) {
            RongUserInfoManager.getInstance().refreshGroupUserInfoCache(
                GroupUserInfo(
                    bean.groupId,
                    i.user.userId.toString(),
                    UserRemarkManager.getDisplayName(i.user.userId, i.user.nickname),
                    i.user.avatar
                )
            )
        }
        RongUserInfoManager.getInstance().refreshGroupInfoCache(group)
    }
}
