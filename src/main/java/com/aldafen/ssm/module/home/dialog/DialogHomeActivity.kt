/*
 * Shows a full-screen dialog with a promotional image taken from an ActivityLaunchPageResp, and
 * can open that bean's redirect URL in a web page when the image is tapped. The bean comes from
 * the constructor, or from the saved-state bundle as JSON when the dialog is re-created. onStart
 * styles the dialog window each time it starts, and initView wires the close and cover clicks,
 * each ignoring repeats within 800 ms. Every dismissal clears a shared home-dialog flag and posts
 * HomeVideoPlayEvent(false) on RxBus.
 */
package com.aldafen.ssm.module.home.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.HomeVideoPlayEvent
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.constant.Constants
import com.aldafen.ssm.common.utils.aRouterJumpWeb
import com.aldafen.ssm.module.home.databinding.HomeDialogActivityBinding
import com.aldafen.ssm.module.home.net.bean.ActivityLaunchPageResp
import dagger.hilt.android.AndroidEntryPoint
import android.content.DialogInterface

@AndroidEntryPoint
@SensorsDataFragmentTitle(title = "活动弹窗")
class DialogHomeActivity(
    private var mActivityBean: ActivityLaunchPageResp = ActivityLaunchPageResp(0, 0, 0)
) : Hilt_DialogHomeActivity<HomeDialogActivityBinding>() {
    /**
     * Both values are applied to the window in onStart: gravity goes into its attributes and
     * dimAmount 0.5 dims what lies behind to half.
     */
    override var gravity: Int = Gravity.CENTER
    override var dimAmount: Float = 0.5f

    /**
     * The activity is kept in the saved state, so a dialog the system re-creates (rotation,
     * process restore) shows the same one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no bundle or no stored string, the constructor's bean is kept.
        savedInstanceState?.getString(KEY_BEAN)?.let {
            mActivityBean = GsonUtils.get().fromJson(it, ActivityLaunchPageResp::class.java)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bean is stored as JSON under the same key onCreate reads, so a re-created dialog
        // restores it.
        outState.putString(KEY_BEAN, GsonUtils.get().toJson(mActivityBean))
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HomeDialogActivityBinding {
        return HomeDialogActivityBinding.inflate(layoutInflater)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs however the dialog closes, whether by the close button, a cover tap or
        // cancelling, and it runs before the base handling.
        Constants.FLAG_TO_HOME_SHOW_DIALOG = false
        RxBus.post(HomeVideoPlayEvent(false))
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
            .transparentStatusBar()
            .transparentNavigationBar()
            .fullScreen(true)
            .init()
        // If mDialog is null, none of this styling is applied.
        mDialog?.run {
            setCancelable(this@DialogHomeActivity.isEnableCancel)
            setCanceledOnTouchOutside(this@DialogHomeActivity.isCanceledOnTouchOutside)
            val window = window
            if (null != window) {
                window.setDimAmount(dimAmount)
                // A transparent background, zero decor padding and MATCH_PARENT size let the
                // layout fill the whole screen.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val decorView = window.decorView
                decorView.setPadding(0, 0, 0, 0)
                val layoutParams = window.attributes
                layoutParams?.let {
                    it.gravity = gravity
                    it.width = WindowManager.LayoutParams.MATCH_PARENT
                    it.height = WindowManager.LayoutParams.MATCH_PARENT
                }
                // Assigning the attributes back is what makes the window apply the changed gravity
                // and size.
                window.attributes = layoutParams
            }
        }
    }

    override fun initView(view: View) {
        // The close button and the cover keep separate click state, so each one debounces on its
        // own. For example, taps at 1000 ms and 1500 ms dismiss only once, because 500 is less
        // than 800. Tracking still runs on both taps.
        var closeHasClick = false
        var closeLastClickTime = 0L
        // ignore repeated clicks within 800 ms
        mViewBinding.layoutClose.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (!closeHasClick || elapsedRealtime - closeLastClickTime >= 800L) {
                closeHasClick = true
                closeLastClickTime = elapsedRealtime
                dismissAllowingStateLoss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mViewBinding.ivCover.run {
            LogUtils.d("加载活动：bean=$mActivityBean")
            loadImgByCenterCrop(mActivityBean.launchImageUrl)
            // Any value other than false reaches the else branch.
            when (mActivityBean.isClickable) {
                false -> {}
                else -> {
                    // Returning here leaves the cover with no click listener. Nothing else in
                    // initView is skipped, because this is its last statement.
                    if (mActivityBean.redirectUrl.isNullOrEmpty()) return
                    var hasClick = false
                    var lastClickTime = 0L
                    // ignore repeated clicks within 800 ms
                    setOnClickListener {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        if (!hasClick || elapsedRealtime - lastClickTime >= 800L) {
                            hasClick = true
                            lastClickTime = elapsedRealtime
                            dismissAllowingStateLoss()
                            // redirectUrl was checked to be non-empty when the listener was set,
                            // and the dialog is dismissed before the web page opens.
                            aRouterJumpWeb(mActivityBean.redirectUrl!!)
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_BEAN = "activity_bean"
    }
}
