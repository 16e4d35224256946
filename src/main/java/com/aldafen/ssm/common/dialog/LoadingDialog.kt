/*
 * Shows a full-screen, transparent loading dialog that plays a Lottie animation, with its
 * cancelability and dim level stored in its arguments. Callers create it with newInstance and show
 * it with safeShow. The companion tracks the started instance through a weak reference so
 * dismissAny can close it from any thread. dismissAny also raises a flag that the next onStart
 * consumes, so a dismiss requested before the dialog starts makes that start close it at once.
 */
package com.aldafen.ssm.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.aldafen.ssm.common.R
import com.aldafen.ssm.lib.theme.ThemeManager
import java.lang.ref.WeakReference

/**
 * 全局 Loading 弹窗。
 *
 * 特性：
 * - 通过 newInstance 创建，safeShow/safeDismiss 安全显示与关闭；
 * - 可在任意线程通过 dismissAny 关闭当前显示的实例。
 */
class LoadingDialog : DialogFragment() {
    private var lottie: LottieAnimationView? = null
    /**
     * Read from the arguments on every access, so the values survive fragment recreation; a
     * missing bundle falls back to false and 0.3.
     */
    private val argCancelable: Boolean
        get() = arguments?.getBoolean(ARG_CANCELABLE, false) ?: false
    private val argDimAmount: Float
        get() = arguments?.getFloat(ARG_DIM_AMOUNT, 0.3f) ?: 0.3f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog object is built.
        setStyle(STYLE_NO_TITLE, R.style.CommonLoadingDialogStyle)
        setCancelable(argCancelable)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.common_loading_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lottie =
            view.findViewById(R.id.lottie_loading)
    }

    override fun onStart() {
        super.onStart()
        // 如果在对话框还未布局完毕时就收到关闭指令，则立即忽略显示
        if (consumeDismissRequest()) {
            dismissAllowingStateLoss()
            return
        }
        // 记录当前正在显示的实例（用于跨异步回调关闭）
        currentRef = WeakReference(this)
        dialog?.window?.apply {
            // 去掉对话框背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setDimAmount(argDimAmount)

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on and the translucent flags off for the
            // status and navigation bar colours below to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )

            // 透明系统栏，遵循页面主题的明暗偏好（状态/导航一致）
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            WindowCompat.getInsetsController(this, decorView)
                .isAppearanceLightNavigationBars = ThemeManager.isStatusDarkFont()
        }
        // 仅当允许取消时才支持点外或返回关闭
        dialog?.setCanceledOnTouchOutside(argCancelable)
        lottie?.playAnimation()
    }

    override fun onStop() {
        // 清理引用，避免泄漏并确保下次流程重新挂载
        if (currentRef?.get() === this) currentRef = null
        lottie?.cancelAnimation()
        super.onStop()
    }

    override fun onDestroyView() {
        lottie = null
        super.onDestroyView()
    }

    /**
     * 安全显示：防止重复显示与状态错误
     */
    fun safeShow(manager: FragmentManager, tag: String = TAG) {
        // show commits a transaction, which throws once the manager's state is saved, so the call
        // is skipped then; an existing fragment with the same tag also blocks it, allowing one
        // loading dialog per tag in a manager.
        if (manager.isStateSaved || manager.isDestroyed) return
        if (manager.findFragmentByTag(tag) != null) return
        if (isAdded) return
        super.show(manager, tag)
    }

    /**
     * 安全隐藏：允许状态丢失
     */
    fun safeDismiss() {
        if (!isAdded) return
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "common_loading_dialog"
        private const val ARG_CANCELABLE = "arg_cancelable"
        private const val ARG_DIM_AMOUNT = "arg_dim_amount"
        @Volatile
        private var currentRef: WeakReference<LoadingDialog>? = null
        @Volatile
        private var pendingDismiss: Boolean = false
        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        private fun consumeDismissRequest(): Boolean {
            val v = pendingDismiss
            if (v) pendingDismiss = false
            return v
        }


        internal fun clearDismissRequest() {
            pendingDismiss = false
        }

        /**
         * 请求关闭当前显示的 Loading
         *
         * - 记录一个待关闭标记，避免在对话框未完成显示时的空操作；
         * - 主线程串行化调用，避免竞态；
         * - 若尚未 onStart，后续 onStart 将忽略本次显示。
         */
        @JvmStatic
        fun dismissAny() {
            // The flag is set before the dismissal task runs, so a dialog that has been shown but
            // not yet started still closes itself in its own onStart.
            pendingDismiss = true
            val task = Runnable {
                val d = currentRef?.get()
                d?.safeDismiss()
            }
            // On the main thread the dismissal runs at once; from any other thread it is posted to
            // the main looper, so safeDismiss always touches the fragment on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run()
            } else {
                mainHandler.post(task)
            }
        }

        /**
         * 创建一个新的 Loading 实例
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(cancelable: Boolean = false, dimAmount: Float = 0.3f): LoadingDialog {
            return LoadingDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_CANCELABLE, cancelable)
                    putFloat(ARG_DIM_AMOUNT, dimAmount)
                }
            }
        }
    }
}
