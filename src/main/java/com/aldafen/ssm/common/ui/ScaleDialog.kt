/*
 * Full-screen translucent dialog that inflates a layout holding a content container and a shadow
 * view. It stretches its window over the whole screen, behind transparent status and navigation
 * bars and, from API 28, into display cutouts. Callers add views through addView and fade the
 * backdrop through shadowAlpha, both of which only act after onCreate has found the two views.
 */
package com.aldafen.ssm.common.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.aldafen.ssm.common.R

/**
 * 大图预览弹窗容器
 * 内容层自由添加 View，背景遮罩透明度可调
 * 自动适配系统 UI，沉浸式全屏
 */
class ScaleDialog(context: Context) : Dialog(
    context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
) {

    private var contentView: ViewGroup? = null
    private var shadowView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_scale)
        contentView = findViewById(R.id.content_layout)
        shadowView = findViewById(R.id.shadow_view)
        val window = this.window!!
        // 设置了全屏显示状态栏和导航栏都是透明的
        window.decorView.systemUiVisibility = systemUiVisibility
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // The width and height edits above only take effect once the attributes are written back
        // here.
        window.setAttributes(layoutParams)
        setCanceledOnTouchOutside(false)
        // Neither back presses nor outside touches dismiss the dialog, so the caller must dismiss
        // it.
        setCancelable(false)
    }

    fun addView(zoomableView: View, lp: FrameLayout.LayoutParams?) {
        // Before onCreate the container is null and the view is silently dropped.
        contentView?.addView(zoomableView, lp)
    }

    /**
     * Reads 0 before onCreate, and writes are ignored until then.
     */
    var shadowAlpha: Float
        get() = shadowView?.alpha ?: 0f
        set(alpha) {
            shadowView?.alpha = alpha
        }

    protected val systemUiVisibility: Int
        get() = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
}
