/*
 * Base class for bottom sheet dialogs built on a ViewBinding. A subclass supplies the binding
 * through getViewBinding and sets up its views in initView. onCreateDialog hooks the show event so
 * the sheet opens expanded and dismisses once it collapses or hides. onViewCreated captures the
 * dialog, which onStart then configures from the open properties, and lifecycle steps are reported
 * to FragmentTrackHelper.
 */
package com.aldafen.ssm.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

/**
 * @description:
 * Fragment baseclass,implements some function
 */
abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Created on the first onCreateView and kept, so later view creations reuse the same root;
     * reading it earlier throws because it is lateinit.
     */
    lateinit var mViewBinding: T
        protected set
    protected lateinit var mContext: Context
    /**
     * Captured in onViewCreated; until then it is null, and onStart applies none of the dialog
     * settings.
     */
    protected var mDialog: Dialog? = null
    /**
     * Null until the dialog has been shown, because it is assigned only inside the show listener.
     */
    protected var mBehavior: BottomSheetBehavior<View>? = null
    private var mOnDismissListener: (() -> Unit)? = null

    /**
     * dimAmount, isEnableCancel and isCanceledOnTouchOutside are read in onStart, so they must be
     * set before the dialog starts to take effect.
     */
    open var dimAmount: Float = 0.5f
    var gravity = Gravity.BOTTOM
    var isEnableCancel = true
    var isCanceledOnTouchOutside = true
    open var dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Only one listener is held, so a second call replaces the first; it runs after the
     * framework's own dismiss handling.
     */
    fun setOnDismissListener(listener: () -> Unit) {
        mOnDismissListener = listener
    }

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDialog = dialog
        initView(view)
        // AOP 埋点
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mDialog?.let {
            it.setCancelable(isEnableCancel)
            it.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            it.window?.setDimAmount(dimAmount)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only once the dialog is shown, so its behavior is looked up here
        // rather than right after creation.
        dialog.setOnShowListener { di ->
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            // Clearing the container's background leaves only the binding's own background
            // visible.
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setPeekHeight(dialogHeight, true)
            // Because the sheet opens fully expanded, any drag down to collapsed or hidden reaches
            // the callback below.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Collapsing or hiding the sheet closes the dialog
            behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // The state-loss variant lets the dismiss go ahead even if the host's
                        // state has already been saved.
                        dismissAllowingStateLoss()
                    }
                }
                override fun onSlide(view: View, slideOffset:Float) {}
            })
            mBehavior = behavior
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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


    fun show(manager: FragmentManager, arguments: Bundle? = null) {
        try {
            // Removing this instance first clears an earlier add of it before show adds it again.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            super.setArguments(arguments)
            // The tag is the manager's class name, so every dialog shown through the same manager
            // shares it; any exception in these steps is only logged and the dialog is not shown.
            super.show(manager, manager::class.java.simpleName)
        } catch (e: Exception) {
            LogUtils.e("show dialog error: $e")
        }
    }

    abstract fun initView(view: View)

    /**
     * These overrides forward visibility changes to FragmentTrackHelper after the framework call.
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
