package com.aldafen.ssm.module.home.activity

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.HomeVideoPlayEvent
import com.aldafen.ssm.base.upgrade.UpgradeAppManager
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.BadgeUtils
import com.aldafen.ssm.base.utils.OAIDHelper
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.constant.Constants
import com.aldafen.ssm.common.manage.MusicPlayerManager
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.home.databinding.ActivityHomeBinding
import com.aldafen.ssm.module.home.dialog.DialogHomeActivity
import com.aldafen.ssm.module.home.fragment.HomeNewFragment
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.aldafen.ssm.push.SsmPushManager
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
@RegisterEventBus
class HomeActivity : BaseAppActivity<ActivityHomeBinding, HomeViewModel>(), OAIDHelper.AppIdsUpdater,
    ScreenAutoTracker {
    private lateinit var homeFragment: HomeNewFragment
    private var currentFragmentTag: String = "home"
    private var isOnResume = false

    private fun scrollHomeFragmentWhenReady(returnHomeTabKey: String) {
        // The checks are repeated inside the posted block because the activity can finish, or the
        // view can go away, before the post runs.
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
                    // Removing the observer first makes it fire only once, so later view
                    // recreations do not trigger another scroll.
                    homeFragment.viewLifecycleOwnerLiveData.removeObserver(this)
                    homeFragment.view?.post {
                        homeReady.invoke()
                    }
                }
            }
            homeFragment.viewLifecycleOwnerLiveData.observe(this, observer)
        }
    }

    override fun onPause() {
        super.onPause()
        isOnResume = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The tag is written before super so it goes into the same saved bundle.
        outState.putString("key_current_fragment_tag", currentFragmentTag)
        super.onSaveInstanceState(outState)
    }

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

        // Passing false means resume does not broadcast ChangeLoginStatus; only the badge, bind
        // and analytics updates run.
        changeLoginStatus(false)
        checkLiveRoomNumExtra()
    }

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

    private fun checkLiveRoomNumExtra() {
        val liveRoomNumExtra = SpUtils.getString("key_live_room_num_extra")
        LogUtils.d("onResume: 检查暂存直播间 liveRoomNumExtra=$liveRoomNumExtra")
        // A stored room number is looked up on every resume until it is cleared.
        if (!liveRoomNumExtra.isNullOrEmpty()) {
            queryHasLiveInfo(liveRoomNumExtra)
        }
    }

    private var shareType = ""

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

        mViewModel.getLaunchPage {
            it.launchImageUrl?.let { launchImageUrl ->
                if (launchImageUrl.isNotEmpty()) {
                    // The stored id is read before it is overwritten. For example, with 5 stored,
                    // an id of 5 shown once is skipped, while an id of 7 is shown and 7 is stored.
                    var oldId: Int? = SpUtils.getInt("key_activity_launch_page_id", -1)
                    if (it.isDisplayFrequencyOnce()) {
                        SpUtils.put("key_activity_launch_page_id", it.id)
                    } else {
                        // Pages not limited to one showing clear the stored id, so the dialog is
                        // shown on every launch.
                        oldId = -1
                        SpUtils.remove("key_activity_launch_page_id")
                    }
                    val newId = it.id
                    if (oldId != null && oldId == newId) {
                        return@getLaunchPage
                    } else {
                        // The flag is set before the 100 ms delayed post that opens the dialog.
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

        mViewModel.getLatestVersion(
            AppUtils.appVersionName,
            AppUtils.getChannel(this)
        ) {
            // 读取跳过版本
            val skipUpdate = SpUtils.getString("skip_update", "")
            // 读取提醒弹窗次数
            var times = SpUtils.getInt("key_app_update_show_times", -1)
            // The stored count can come back null, and -1 means no count has been set for this
            // version yet.
            if (times == null) {
                times = -1
            }
            // 强制升级
            if (it?.forceUpdate == true) {
                // A forced update ignores the skipped version and the reminder count, and it does
                // not call continueAfterUpgradeCheck here.
                UpgradeAppManager.getInstance()
                    .showUpgrade(this@HomeActivity, it.toAppUpgradeInfo())
            } else {
                if (it?.alreadyLatest == false && !skipUpdate.equals(
                        it.appVersion
                    )
                ) {
                    //正常升级
                    if (times == -1) {
                        // With remindTimes "3", the counter goes 3→2, then 1, then 0, one showing
                        // each time. The fourth check finds 0, skips the version and resets the
                        // counter.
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
                    // Every path without a forced update goes on to continueAfterUpgradeCheck.
                    continueAfterUpgradeCheck()
                }
            }
        }
        //延迟请求
        lifecycleScope.launch {
            // The outage check is only skipped when shareType is "live" after the 3 s wait.
            delay(3000)
            if ("live" != shareType) {
                checkLivingOutage()
            }
        }
    }

    companion object
}
