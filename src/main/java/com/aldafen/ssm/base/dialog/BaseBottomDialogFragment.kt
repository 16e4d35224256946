/*
 * A reusable base for dialog fragments anchored to the bottom of the screen, whose content comes
 * from a ViewBinding supplied by subclasses. onCreateView inflates the binding once and records
 * its root layout size. onViewCreated stores the dialog and calls initView. onStart then applies
 * the open settings for dim, gravity, padding, cancel behaviour and height. The fragment's
 * lifecycle and visibility callbacks are forwarded to FragmentTrackHelper, and onDismiss calls an
 * optional listener.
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
import android.view.Window
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

abstract class BaseBottomDialogFragment<T : ViewBinding> : DialogFragment() {

    /**
     * These are read only in onStart, so a subclass override or a change made before the dialog
     * starts takes effect.
     */
    open var dimAmount = 0.5f
    open var gravity = Gravity.BOTTOM
    open var isEnableCancel = true
    open var isCanceledOnTouchOutside = true
    open var horizontalPadding = 0
    /**
     * With WRAP_CONTENT, the root layout's own recorded size is kept. Any other value, such as 600
     * pixels, becomes the window height through setLayout.
     */
    open var dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT


    protected lateinit var mViewBinding: T

    protected lateinit var mContext: Context

    protected var mDialog: Dialog? = null

    /**
     * These are captured at the first inflation and stay null if the inflated root had no layout
     * params.
     */
    private var rootLayoutWidth: Int? = null
    private var rootLayoutHeight: Int? = null

    private var mOnDismissListener: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // mDialog is assigned in onViewCreated, which runs before onStart.
        mDialog?.apply {
            setCancelable(isEnableCancel)
            setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            window?.run {
                setDimAmount(dimAmount)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                // The attributes are reassigned so the new gravity and full width reach the
                // window. The height set here may be replaced just below.
                attributes = attributes?.apply {
                    this.gravity = this@BaseBottomDialogFragment.gravity
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                if (dialogHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight)
                } else {
                    applyRootLayoutParams()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDialog = dialog
        initView(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the view is created again, the existing binding's root is reused instead of
        // inflating a new one.
        return if (::mViewBinding.isInitialized) {
            mViewBinding.root
        } else {

            // A dialog fragment usually gets a null container, so a throwaway FrameLayout gives
            // getViewBinding a parent.
            val parent = container ?: FrameLayout(inflater.context)
            mViewBinding = getViewBinding(inflater, parent)
            rootLayoutWidth = mViewBinding.root.layoutParams?.width
            rootLayoutHeight = mViewBinding.root.layoutParams?.height
            return mViewBinding.root
        }
    }


    private fun applyRootLayoutParams() {
        // Returns without changes if the root has no layout params.
        val layoutParams = mViewBinding.root.layoutParams ?: return
        rootLayoutWidth?.let {
            layoutParams.width = it
        }
        rootLayoutHeight?.let {
            layoutParams.height = it
        }
        mViewBinding.root.layoutParams = layoutParams
    }


    fun setOnDismissListener(listener: (() -> Unit)?) {
        mOnDismissListener = listener
    }

    /**
     * Passes an empty Bundle, so the arguments are never null on this path.
     */
    fun show(manager: FragmentManager) = show(manager, bundleOf())

    fun show(manager: FragmentManager, arguments: Bundle? = null) {
        try {
            // This fragment is removed from the manager before it is shown again. The tag is the
            // manager's class name, so every dialog shown through here on one manager shares it.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            super.setArguments(arguments)
            super.show(manager, manager::class.java.simpleName)
        } catch (e: Exception) {
            LogUtils.e("show dialog error: $e")
        }
    }

    /**
     * Implementations should inflate against container so that the root keeps its XML layout
     * params.
     */
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun initView(view: View)

    /**
     * The calls from here to the end only forward lifecycle and visibility changes to
     * FragmentTrackHelper after calling super.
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

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
