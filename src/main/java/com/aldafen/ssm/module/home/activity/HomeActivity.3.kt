package com.aldafen.ssm.module.home.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.HomeTabDoubleClickEvent
import com.aldafen.ssm.base.event.MainTabClickEvent
import com.aldafen.ssm.base.event.SwitchModeEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.OAIDHelper
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.ScreenUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.widget.BottomTab
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.ActivityHomeBinding
import com.aldafen.ssm.module.home.fragment.HomeNewFragment
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@RegisterEventBus
@AndroidEntryPoint
class HomeActivity : BaseActivity<ActivityHomeBinding, HomeViewModel>(), OAIDHelper.AppIdsUpdater,
    ScreenAutoTracker {

    companion object {
        private const val FRAGMENT_TAG_HOME = "home"
        private const val FRAGMENT_TAG_FRIEND = "friend"
        private const val FRAGMENT_TAG_ACTIVITY = "activity"
        private const val FRAGMENT_TAG_MY = "my"
    }

    private var clickJob: Job? = null
    private var fromType: Int = 0
    private lateinit var homeFragment: HomeNewFragment
    private var browseExtra: String = ""

    private var shareType: String = ""
    private var pushConversationTypeType: String = "group"

    private var currentFragmentTag = FRAGMENT_TAG_HOME
    private val tabMap = HashMap<String, BottomTab>()

    /**
     * 初始化底部Tab
     */
    private fun initBottomTab() {
        // This can run again from onNewIntent, so the map is rebuilt and every click listener is
        // replaced.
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
                        // The job does nothing but wait out the double-tap timeout. A second click
                        // while it is still active counts as a double tap, and a click after it
                        // has finished starts a new wait.
                        delay(ViewConfiguration.getDoubleTapTimeout().toLong())
                    }
                }
            } else {
                // Cancel any pending wait so that a click on another tab followed by one on Home
                // is never taken for a double tap.
                clickJob?.cancel()
                clickJob = null
                showFragment(FRAGMENT_TAG_HOME)
                RxBus.post(MainTabClickEvent(FRAGMENT_TAG_HOME))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.tabMy.singleClickListener {
            SensorsAnalyticsAPI.getInstance().track("MY_HOME_CLICK")
            // Reselecting My does nothing. When isTologin() returns true, the tab stays where it
            // is.
            if (currentFragmentTag == FRAGMENT_TAG_MY) return@singleClickListener
            if (isTologin()) return@singleClickListener
            mBinding.tvUnread.visibility = View.GONE
            showFragment(FRAGMENT_TAG_MY)
            RxBus.post(MainTabClickEvent(FRAGMENT_TAG_MY))
        }
        mBinding.tabActivity.singleClickListener {
            if (currentFragmentTag == FRAGMENT_TAG_ACTIVITY) {
                return@singleClickListener
            }
            SensorsAnalyticsAPI.getInstance().track("BOTTOM_ACTIVITY_CLICK")
            showFragment(FRAGMENT_TAG_ACTIVITY)
            RxBus.post(MainTabClickEvent(FRAGMENT_TAG_ACTIVITY))
        }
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
                        // Same double-tap window as Home, but this one posts "new_friend" rather
                        // than the tab tag.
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
        mBinding.llBottomTab.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                moveBottomTabBg(currentFragmentTag, animateTranslation = false)
                // The listener runs once, so the background is placed without animation only on
                // the first draw after layout.
                mBinding.llBottomTab.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    /**
     * 切换fragment
     * */
    private fun showFragment(targetTag: String, animateTranslation: Boolean = true) {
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
        // Allows committing after state has been saved instead of throwing, at the cost of
        // possibly losing this change on restore.
        transaction.commitAllowingStateLoss()

        //根据当前tab设置状态栏字体深浅，为true深色，false浅色
        when (safeTag) {
            FRAGMENT_TAG_HOME -> {
                // Before the home fragment has a view, assume video mode and use a light status
                // bar font.
                val videoMode = if (homeFragment.view != null) {
                    "video" == homeFragment.currentTabKey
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

    private fun normalizeFragmentTag(tag: String): String {
        // In teen mode the Friend and Activity tabs are hidden, so requests for them fall back to
        // Home.
        return if (SpManager.isTeen() && (tag == FRAGMENT_TAG_FRIEND || tag == FRAGMENT_TAG_ACTIVITY)) {
            FRAGMENT_TAG_HOME
        } else {
            tag
        }
    }

    /**
     * A tag missing from the map leaves every tab unselected.
     */
    private fun setBottomTabSelectedState(tag: String) {
        tabMap.forEach { it.value.setTabIsSelect(false) }
        tabMap[tag]?.setTabIsSelect(true)
    }

    private fun selectTab(tag: String, animateTranslation: Boolean = true) {
        setBottomTabSelectedState(tag)
        moveBottomTabBg(tag, animateTranslation)
    }

    private fun moveBottomTabBg(tag: String, animateTranslation: Boolean = true) {
        val targetTab = tabMap[tag] ?: return
        // A width of 0 means the tab has not been laid out yet. The pre-draw listener in
        // initBottomTab repeats this once it has been.
        if (targetTab.width == 0) return
        val tabW = targetTab.width / 2
        val left = targetTab.left
        val right = targetTab.right
        val centerX = ScreenUtils.getScreenWidth(this) / 2
        // Both branches give the tab centre minus the screen centre. With a 1080 px screen and a
        // 270 px tab at left 0, that is -(540 - 0 - 135) = -405. With the same tab ending at right
        // 1080, it is 1080 - 540 - 135 = 405.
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
        // Missing extras fall back to "", 0, and "group".
        browseExtra = intent.getStringExtra("JUMP_SPLASH_PARAMETERS") ?: ""
        fromType = intent.getIntExtra("JUMP_OTHER_TYPE", 0)
        shareType = intent.getStringExtra("JUMP_SHARE_TYPE") ?: ""
        pushConversationTypeType =
            intent.getStringExtra("JUMP_PUSH_CONVERSATION_TYPE") ?: "group"
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Store the new intent first so that parseIntent and later reads see its extras.
        intent?.let { this.intent = it }
        changeLoginStatus()
        parseIntent()
        // A publish return switches to Home and stops here, skipping goDetail and the home data
        // request.
        if (handlePublishReturnHome(intent)) {
            return
        }
        if (intent?.getIntExtra("to_home_flag", 0) == 1) {
            // If Home is already current, this click only opens the double-tap window, or fires
            // the double tap if a window is already pending. initBottomTab then reapplies the
            // teen-mode visibility.
            mBinding.tabHome.callOnClick()
            initBottomTab()
            RxBus.post(SwitchModeEvent(true))
        }
        LogUtils.d("HomeActivity onNewIntent：browseExtra=$browseExtra")
        goDetail()
        homeFragment.initRequestData()
    }

    private fun handlePublishReturnHome(intent: Intent?): Boolean {
        if (intent?.getBooleanExtra("key_return_home_after_publish", false) != true) {
            return false
        }
        val returnHomeTabKey =
            intent.getStringExtra("key_return_home_tab_key") ?: "video"
        // Remove the extras so the publish-return path does not run again from the stored intent.
        consumePublishReturnExtras(intent)
        mBinding.tabHome.callOnClick()
        scrollHomeFragmentWhenReady(returnHomeTabKey)
        return true
    }

    private fun consumePublishReturnExtras(consumedIntent: Intent?) {
        consumedIntent?.clearPublishReturnExtras()
        // Usually the same object after onNewIntent. The identity check clears the activity's
        // intent only when it differs.
        if (consumedIntent !== intent) {
            intent?.clearPublishReturnExtras()
        }
    }

    private fun Intent.clearPublishReturnExtras() {
        removeExtra("key_return_home_after_publish")
        removeExtra("key_return_home_tab_key")
        removeExtra("key_finish_activity_after_publish")
    }

}
