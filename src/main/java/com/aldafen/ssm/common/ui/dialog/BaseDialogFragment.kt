/*
 * Base for ViewBinding dialog fragments that size and place their window from a few protected
 * settings. onCreateView inflates the subclass binding, onViewCreated calls initView, and onStart
 * applies the window settings. Subclasses should therefore change widthScale, dimAmount,
 * dialogGravity, animStyleId or dialogHeight no later than initView. Lifecycle and visibility
 * changes are also reported to the Sensors Analytics fragment tracking helper.
 */
package com.aldafen.ssm.common.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

/**
 * 基础无圆角带灰色背景Dialog，ViewBinding实现
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that span throws
     * because of the non-null assertion.
     */
    protected val binding get() = _binding!!

    var onDialogClick:((dialog:DialogFragment, index:Int) -> Unit)? = null

    /** 背景透明度（0-1） */
    protected var dimAmount: Float = 0.6f

    /** 宽度（0-1）屏幕百分比 */
    protected var widthScale: Float = 0.9f


    /** 对话框位置  默认垂直居中： Gravity.CENTER_VERTICAL   底部弹出：Gravity.BOTTOM */
    protected var dialogGravity: Int = Gravity.CENTER_VERTICAL

    /** 进入/退出动画样式（可选） -1 表示不设置 */
    protected var animStyleId: Int = -1

    /** 对话框高度 */
    protected var dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The feature is requested before the returned view becomes the dialog's content, because
        // Android requires window features to be requested before content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }
    /**
     * 在这里设置窗口属性
     */
    override fun onStart() {
        super.onStart()
        // Window settings are applied here because by onStart the dialog and its window exist.
        setupWindow()
    }

    private fun setupWindow() {
        // Returns without changing anything when the fragment has no dialog.
        val window: Window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val dm = resources.displayMetrics
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        // Width is a fraction of the shorter screen side, so it stays the same after rotation. A
        // 1080x2400 screen with widthScale 0.9 gives 972 pixels in either orientation.
        val width = if (screenWidth > screenHeight) {
            (screenHeight * widthScale).toInt()
        } else {
            (screenWidth * widthScale).toInt()
        }
        window.setLayout(width, dialogHeight)

        window.setGravity(dialogGravity)

        // 可选动画
        if (animStyleId != -1) {
            window.setWindowAnimations(animStyleId)
        }

        // 可选背景透明度
        val params = window.attributes
        // dimAmount only takes effect because FLAG_DIM_BEHIND is added below.
        params.dimAmount = dimAmount
        window.attributes = params

        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Called last, so a subclass can override any setting made above.
        setWindow(window)
    }

    /**
     * 可供子类扩展自定义窗口属性
     */
    abstract fun setWindow(window: Window)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment itself may
        // outlive its view.
        _binding = null
    }

    /**
     * 子类初始化视图
     */
    abstract fun initView()

    /**
     * 返回该对话框的ViewBinding
     */
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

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
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
