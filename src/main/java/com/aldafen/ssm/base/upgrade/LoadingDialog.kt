/*
 * Wraps a non-cancelable, centered dialog with a transparent background that shows a progress bar
 * and a text view inflated from a layout. The dialog is built once in the constructor and tied to
 * the given activity. show and dismiss first check that activity's state and the dialog's showing
 * flag, and they catch any throwable and print its stack trace. setProgress makes both views
 * visible and only lets the bar move forward.
 */
package com.aldafen.ssm.base.upgrade

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import com.aldafen.ssm.base.R
import com.aldafen.ssm.base.ktx.visible

class LoadingDialog(activity: Activity) {
    private var dialog: Dialog? = null
    private var tvDownload: TextView? = null
    private var seekBar: ProgressBar? = null

    init {
        val inflateView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null, false)
        seekBar = inflateView.findViewById<ProgressBar>(R.id.iv_progress)
        tvDownload = inflateView.findViewById<TextView>(R.id.tv_download)
        dialog = Dialog(activity)
        dialog?.ownerActivity = activity
        dialog?.setContentView(inflateView)
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.dimAmount = 0.2f
        // These layout-param values are in pixels, not dp, so the dialog's on-screen size depends
        // on screen density.
        lp?.width = 300
        lp?.height = 300
        dialog?.window?.attributes = lp
    }

    fun show() {
        try {
            // Showing is skipped if the activity is finishing or the dialog is already showing, so
            // calling this again while the dialog is up has no effect.
            if (dialog?.ownerActivity != null
                && dialog?.ownerActivity?.isFinishing != true
                && dialog?.isShowing != true
            ) {
                dialog?.show()
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    fun setProgress(progress: Int) {
        if (tvDownload?.visibility != View.VISIBLE) {
            tvDownload?.visible()
        }
        if (seekBar?.visibility != View.VISIBLE) {
            seekBar?.visible()
        }
        // max is reset to 100 on every call, so progress is read as a percent.
        seekBar?.max = 100
        // Progress never goes down. With the bar at 40, a call with 30 is ignored and a call with
        // 55 sets it to 55. An equal value is written again.
        if (progress >= (seekBar?.progress ?: 0)) {
            seekBar?.progress = progress
        }
    }

    fun dismiss() {
        // Dismisses a showing dialog until its activity is destroyed, also while it is finishing.
        try {
            if (dialog?.ownerActivity != null
                && dialog?.ownerActivity?.isDestroyed != true
                && dialog?.isShowing == true
            ) {
                dialog?.dismiss()
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

    }

}
