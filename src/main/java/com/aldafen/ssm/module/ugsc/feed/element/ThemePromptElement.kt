/*
 * Shows a prompt bar that slides in from the left when the view model emits a show-prompt event,
 * then slides out again after a delay. Clicking the bar switches the theme, opens the home route
 * with a cleared task stack and hides the bar. onAttach must run first, because it stores the
 * context and starts listening for events. bindView must then supply the view, or events are
 * ignored. ctx, promptView and promptAnimationJob are shared by the listener, the click handler
 * and the animation helpers, and onDetach clears all three.
 */
package com.aldafen.ssm.module.ugsc.feed.element

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.common.viewmodel.ThemePromptViewModel
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.ugsc.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 主题提示:横滑展示提示条，点击切换主题。
 *
 * 仅在 [fromHome] 为 true 时监听展示事件;[ctx]==null 时不展示动画。
 */
class ThemePromptElement(
    private val themePromptViewModel: ThemePromptViewModel,
    private val fromHome: Boolean,
) : FeedElement() {

    /**
     * Set in onAttach and cleared in onDetach; showPromptAnim does nothing while this is null.
     */
    private var ctx: FeedElementContext? = null
    private var promptView: View? = null
    /**
     * Holds the running show-then-hide coroutine so a new event, a click or detach can cancel its
     * pending hide.
     */
    private var promptAnimationJob: Job? = null

    override fun onAttach(context: FeedElementContext) {
        ctx = context
        if (!fromHome) return
        context.owner.lifecycleScope.launch {
            // The collector runs only while the owner is at least STARTED and restarts when it
            // returns to that state.
            context.owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                themePromptViewModel.showPromptEvent.collect {
                    // Events that arrive before bindView, or after onDetach, do nothing because
                    // promptView is null.
                    promptView?.let(::showPromptAnim)
                }
            }
        }
    }

    override fun onDetach() {
        promptAnimationJob?.cancel()
        promptAnimationJob = null
        promptView = null
        ctx = null
    }

    /** 绑定提示视图。 */
    fun bindView(view: View) {
        promptView = view
        adjustPositionIfNeeded(view)
        view.setOnClickListener {
            // The current type is read before switchTheme, so onThemeSwitch gets the theme being
            // left.
            val type = ThemeManager.themeState.value
            themePromptViewModel.onThemeSwitch(type.webValue)
            // 点击时切换主题
            ThemeManager.switchTheme()
            // 切主题后回到首页并清空任务栈
            ARouter.getInstance().build("/module_home/HomeActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
            // Cancelling first stops the delayed hide from starting a second slide-out over this
            // one.
            promptAnimationJob?.cancel()
            promptView?.let(::hidePromptAnim)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /** 屏幕高度小于 dp_701 时，改为贴父布局顶部并偏移 dp_85。 */
    private fun adjustPositionIfNeeded(view: View) {
        val context = view.context
        if (ScreenUtils.getAppScreenHeight() < context.resources.getDimensionPixelSize(R.dimen.dp_701)) {
            // If the layout params are not ConstraintLayout params, the view keeps its position.
            val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.topMargin = context.resources.getDimensionPixelSize(R.dimen.dp_85)
            view.layoutParams = params
        }
    }

    private fun showPromptAnim(view: View) {
        val owner = ctx?.owner ?: return
        promptAnimationJob?.cancel()
        promptAnimationJob = owner.lifecycleScope.launch {
            // post waits until the view has been laid out so width is measured; a 600 px bar
            // starts at -600 and slides to 0 in 300 ms.
            view.post {
                view.translationX = -view.width.toFloat()
                view.visibility = View.VISIBLE
                view.animate().translationX(0f).setDuration(300L).withLayer().start()
            }
            // Cancelling the job during this wait skips the automatic hide.
            delay(3000L)
            hidePromptAnim(view)
        }
    }

    private fun hidePromptAnim(view: View) {
        // Slides out by the view's own width; INVISIBLE keeps its layout space.
        view.animate().translationX(-view.width.toFloat())
            .setDuration(300L).withLayer()
            .withEndAction { view.visibility = View.INVISIBLE }
            .start()
    }
}
