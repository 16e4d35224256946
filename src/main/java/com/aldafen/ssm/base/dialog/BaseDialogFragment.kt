/*
 * Base class for view-bound dialogs placed at the bottom or centre of the screen. A subclass
 * supplies a ViewBinding through getViewBinding and fills it in initView, while this class turns
 * its open properties into window settings. onViewCreated captures the dialog. onStart then
 * applies the cancel rules, dim, a transparent background, side padding, gravity and size to its
 * window, and lifecycle steps are reported to FragmentTrackHelper.
 */
package com.aldafen.ssm.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

/**
 * @description:
 * Fragment baseclass,implements some function
 */
abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    lateinit var mViewBinding: T
        protected set
    protected lateinit var mContext: Context
    protected var mDialog: Dialog? = null
    /**
     * Holds one listener, which setOnDismissListener replaces; it runs after the framework's
     * dismiss handling.
     */
    private var mOnDismissListener: (() -> Unit)? = null
    open var dimAmount: Float = 0.5f

    //底部还是中间
    open var gravity: Int = Gravity.BOTTOM
    open var isEnableCancel = true
    open var isCanceledOnTouchOutside = true
    open var dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Pixels of padding on each side of the window's decor view; with 24, the content is 48 pixels
     * narrower than the full screen width.
     */
    open var horizontalPadding: Int = 0

    /**
     * 尽量避免在Fragment内部出现attachActivity，由于系统机制，Fragment并不绑定Activity，AttachActivity为Context类型
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Skipped while mDialog is null, which holds until onViewCreated has run.
        mDialog?.let {
            it.setCancelable(isEnableCancel)
            it.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            it.window?.let { window ->
                window.setDimAmount(dimAmount)
                // Removing the window background leaves only the binding's layout visible.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
                // 如果需要充满屏幕，去掉下面的边距设置
                window.decorView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                // Width always fills the screen and height comes from dialogHeight, so setting
                // dialogHeight to MATCH_PARENT gives a full-screen dialog inset only by
                // horizontalPadding.
                window.attributes = window.attributes?.apply {
                    this.gravity = this@BaseDialogFragment.gravity
                    this.width = WindowManager.LayoutParams.MATCH_PARENT
                    this.height = dialogHeight
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDialog = dialog
        initView(view)
        // AOP 埋点
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A binding from an earlier view creation is reused, so getViewBinding runs once per
        // instance.
        return if (this::mViewBinding.isInitialized) {
            mViewBinding.root
        } else {
            mViewBinding = getViewBinding(inflater, container)
            mViewBinding.root
        }
    }

    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T

    fun setOnDismissListener(listener: () -> Unit) {
        mOnDismissListener = listener
    }

    abstract fun initView(view: View)

    fun show(manager: FragmentManager) {
        // Called with a single argument, Kotlin picks this overload over the default-argument one,
        // so the arguments become an empty bundle rather than null.
        show(manager, bundleOf())
    }

    fun show(manager: FragmentManager, arguments: Bundle? = null) {
        try {
            // Removing this instance first clears an earlier add before show adds it again; the
            // tag is the manager's class name, and any exception is only logged.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            super.setArguments(arguments)
            super.show(manager, manager::class.java.simpleName)
        } catch (e: Exception) {
            LogUtils.e("show dialog error: $e")
        }
    }

    /**
     * These overrides forward lifecycle visibility changes to FragmentTrackHelper after the
     * framework call.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
