/*
 * Base activity that applies the current theme before creation, recreates itself when the theme
 * changes later, and styles the status and navigation bars from theme values. onCreate records the
 * theme resource id it applied and starts a coroutine that feeds each ThemeManager.themeState
 * value into checkAndRecreate, which compares it against that recorded id. RxBus subscriptions
 * made in setStatusBar are held in compositeDisposable until onDestroy clears them. It also offers
 * helpers for the soft keyboard, status bar padding, screen ratio, login flags and routing.
 */
package com.aldafen.ssm.common.ui

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.facebook.fresco.helper.utils.DensityUtil
import com.gyf.immersionbar.ImmersionBar
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ExitAppAction
import com.aldafen.ssm.base.mvvm.v.BaseFrameActivity
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.AndroidBugFixUtils
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.tencent.speechkit.SSMSpeechV2Component
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseFrameActivity<VB, VM>() {
    /**
     * Fetched lazily and cached by showInputMethod on first use; closeInputMethod looks up its own
     * manager instead.
     */
    private var inputMethodManager: InputMethodManager? = null
    open var setThemeEnable = true
    var speechView: SSMSpeechV2Component? = null
    /**
     * Action bar height in pixels, taken from the theme attribute, or 0 when the theme does not
     * define it; computed once on first access with the theme in place at that moment.
     */
    val actionBarSize: Int by lazy {
        val tv = TypedValue()
        if (theme.resolveAttribute(androidx.appcompat.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        } else {
            0
        }
    }

    val statusBarHeight: Int by lazy {
        statusBarHeight()
    }

    /**
     * -1 means no theme has been recorded yet, and checkAndRecreate skips recreation while it
     * holds -1.
     */
    private var currentThemeResId = -1

    val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        val resId = ThemeManager.getCurrentThemeRes()
        // setTheme has to run before super.onCreate so the views inflated there use it; the id is
        // recorded even when a subclass turns setThemeEnable off.
        if (setThemeEnable) {
            setTheme(resId)
        }
        currentThemeResId = resId
        super.onCreate(savedInstanceState)

        // 启动状态流收集
        observeThemeChange()
    }

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .navigationBarColorInt(
                ThemeKtx.getThemeColor(
                    this,
                    R.attr.skin_bg_page
                )
            )
            .navigationBarDarkIcon(ThemeManager.isStatusDarkFont())
            .statusBarDarkFont(ThemeManager.isStatusDarkFont())
            .init()

        // An ExitAppAction on the bus clears the HISTORY entry, sets LOGIN_STATUS to true and
        // finishes this activity.
        val exitAppAction = RxBus.toFlowable(ExitAppAction::class.java)
        compositeDisposable.add(
            exitAppAction.subscribe {
                SpUtils.put("HISTORY", "")
                SpUtils.put("LOGIN_STATUS", true)
                finish()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        Log.d("ActivityLifecycle", "ActivityStack: ${ActivityStackManager.activityStack}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the ExitAppAction subscription, so a destroyed activity stops
        // receiving bus events.
        compositeDisposable.clear()
        AndroidBugFixUtils().fixSoftInputLeaks(this)
    }
    fun showInputMethod(editText: EditText, delayMillis: Long = 500) {
        // Focus and show are deferred by delayMillis, 500 ms by default, so the EditText is
        // attached before the keyboard is requested.
        editText.postDelayed({
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            if (inputMethodManager == null) {
                inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            }
            inputMethodManager?.showSoftInput(editText, 0)
        }, delayMillis)
    }

    fun closeInputMethod(view: View) {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Replaces all four paddings, zeroing left, right and bottom; the default top is the status
     * bar height so content starts below it.
     */
    fun fixedViewPaddingTop(view: View, paddingTop: Int = statusBarHeight) {
        view.setPadding(0, paddingTop, 0, 0)
    }

    private fun statusBarHeight(): Int {
        val resourceId =
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    /**
     * Width divided by height: 1080x2400 gives 0.45 and counts as small, while 1080x1920 gives
     * 0.5625 and does not.
     */
    fun isSmallSize() = (DensityUtil.getDisplayWidth(this)
        .toFloat() / DensityUtil.getDisplayHeight(this)) < 0.46f

    /**
     * Every call starts from a default Configuration with fontScale 1, so text sizes ignore the
     * system font size setting.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        config.fontScale = 1f
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }
    /**
     * 去登录
     */
    fun isToLogin(): Boolean {
        // Sends the JUMP_TO_TOLOGIN event and returns true when isLogin reports true; otherwise it
        // returns false and sends nothing.
        if (isLogin()) {
            sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            return true
        }
        return false
    }

    /**
     * 是否需要登录
     */
    fun isLogin(): Boolean {
        // Reads LOGIN_STATUS, defaulting to true when it was never stored; isNeedLogin returns the
        // same value.
        return SpUtils.getBoolean("LOGIN_STATUS", true)
    }

    /**
     * 是否需要登录
     */
    fun isNeedLogin(): Boolean {
        return SpUtils.getBoolean("LOGIN_STATUS", true)
    }
    /**
     * 打开到群IM
     *
     * @param targetId 聊天室id
     */
    fun toGroupIm(targetId: String) {
        RouterHelper.toPrivateChat(this, targetId)
    }

    fun toCustomer() {
        RouterHelper.toCustomer(this)
    }

    private fun observeThemeChange() {
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED, so theme changes are seen
            // even in the background, and it is cancelled on destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                ThemeManager.themeState.collect { newType ->
                    checkAndRecreate(newType)
                }
            }
        }
    }
    internal fun checkAndRecreate(newType: ThemeManager.ThemeType) {
        val newResId = ThemeManager.getThemeResId(newType)

        // 防止初始化阶段一直触发 recreate
        if (this.currentThemeResId != newResId && this.currentThemeResId != -1) {
            this.currentThemeResId = newResId
            recreate()
        }
    }
}
