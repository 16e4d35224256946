package com.aldafen.ssm.module.home.activity

import android.content.pm.ActivityInfo
import android.os.Handler
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.HomeTabEvent
import com.aldafen.ssm.base.event.InitTokenSdk
import com.aldafen.ssm.base.event.StartLocationEvent
import com.aldafen.ssm.base.event.UpdateTabNum
import com.aldafen.ssm.base.event.VideoClearScreenEvent
import com.aldafen.ssm.base.event.VideoOrientationEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.AndroidPDialogUtils
import com.aldafen.ssm.base.utils.BadgeUtils
import com.aldafen.ssm.base.utils.OAIDHelper
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.bean.CardBeanInvite
import com.aldafen.ssm.common.event.CallStartInfoBean
import com.aldafen.ssm.common.helper.DoubleClickHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.ActivityHomeBinding
import com.aldafen.ssm.module.home.fragment.HomeNewFragment
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imkit.helper.MessageHelper
import io.rong.push.PushManager
import io.rong.push.PushType

@RegisterEventBus
@AndroidEntryPoint
class HomeActivity : BaseActivity<ActivityHomeBinding, HomeViewModel>(), OAIDHelper.AppIdsUpdater, ScreenAutoTracker {
    lateinit var homeFragment: HomeNewFragment
    private var currentFragment: Fragment? = null
    private var currentFragmentTag = "home"
    private var fromType = 0
    /**
     * The handler's only message code is 100001, which is posted once with a 2.5 s delay near the
     * end of initView. The callback returns false, so the handler's own handleMessage still runs
     * afterwards.
     */
    private val mHandler = Handler(
        Handler.Callback { msg ->
            when (msg.what) {
                100001 -> {
                    AuthnHelper.getInstance(this@HomeActivity).setPreBackPressedListener(null)
                    CtAuth.getInstance().setPreBackPressedListener(null)
                }
            }
            false
        }
    )

    companion object

    override fun ActivityHomeBinding.initView() {
        // Runs first because the fragment setup below reads fromType and currentFragmentTag.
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
                // The empty error consumer keeps an error in this stream from surfacing as an
                // unhandled Rx error. The other subscriptions here have no such handler.
                BadgeUtils.setBadgeNum(this@HomeActivity, it.unReadNum)
            }, {
            })
        )

        //初始化token完成
        compositeDisposable.add(
            RxBus.toFlowableUI(InitTokenSdk::class.java).subscribe {
                var pushType: PushType? = null
                // Only types 1–5 and 7 are mapped. Any other type yields null and the token is
                // dropped without being forwarded.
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
            initView(this@initView, it)
        })

        // 横竖屏切换
        compositeDisposable.add(
            RxBus.toFlowableUI(VideoOrientationEvent::class.java)
                .subscribe {
                    // Only 1 means landscape; any other value restores portrait and shows the
                    // bottom tab again.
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
                // Events with any fromType other than 1 are ignored. A clearFlag other than 0 or 1
                // leaves visibility unchanged.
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
                if (!it.isLogin) {
                    mViewModel.getImToken(SpManager.userId().toString())
                    AliNumberAuthHelper.hideLoginLoading()
                    AliNumberAuthHelper.quitLoginPage()
                } else {
                    MessageHelper.resetGetFlag()
                }
            })

        mBinding.imgPublish.setOnSingleClickListener {
            // Tracking fires before the login and teen-mode checks, so blocked clicks are still
            // counted.
            SensorsAnalyticsAPI.getInstance().track("PUBLISH_CLICK")
            if (isTologin()) return@setOnSingleClickListener
            if(SpManager.isTeen()){
                toast("青少年模式中，无法使用此功能")
                return@setOnSingleClickListener
            }
            toPublish()
        }
        AndroidPDialogUtils.closeDialog()
        // After 2500 ms this clears the pre-back-pressed listeners on AuthnHelper and CtAuth.
        // Anything opened before then still sees the listeners that were set earlier.
        mHandler.sendEmptyMessageDelayed(100001, 2500)

        // Activity 重建时优先取回已存在的首页 Fragment，不存在时才新建并 add
        val existingHome = supportFragmentManager.findFragmentByTag("home")
        // Adding a second fragment with tag "home" on recreation would stack two home fragments.
        // That is why this branch runs only when the lookup finds nothing.
        if (existingHome == null) {
            val tran = supportFragmentManager.beginTransaction()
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
            // This does not throw if state has already been saved, but the add can then be lost
            // when the activity is restored.
            tran.commitAllowingStateLoss()
            // Throws ClassCastException if the route resolves to a fragment other than
            // HomeNewFragment.
            homeFragment = newInstance as HomeNewFragment
        } else {
            homeFragment = existingHome as HomeNewFragment
        }
        // The tag is normalized before the lookup, so the lookup and showFragment use the same
        // key.
        currentFragmentTag = normalizeFragmentTag(currentFragmentTag)
        var current = supportFragmentManager.findFragmentByTag(currentFragmentTag)
        // Falls back to the home fragment when no fragment exists under the current tag, so
        // currentFragment is never null past this point.
        if (current == null) {
            current = homeFragment
        }
        currentFragment = current
        initBottomTab()
        // Home is already added by the code above, so only a different tab needs showFragment.
        if (currentFragmentTag != "home") {
            showFragment(currentFragmentTag, false)
        }

        handlePublishReturnHome(intent)

        onBackPressedDispatcher.addCallback(
            this@HomeActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The first press only shows a toast. A second press within the double-click
                    // window sends the task to the back and finishes every activity. Because the
                    // callback is always enabled, back never finishes this activity directly.
                    if (!DoubleClickHelper.isOnDoubleClick()) {
                        toast("再按一次退出")
                    } else {
                        moveTaskToBack(false)
                        ActivityStackManager.finishAllActivities()
                    }
                }
            }
        )
    }

}
