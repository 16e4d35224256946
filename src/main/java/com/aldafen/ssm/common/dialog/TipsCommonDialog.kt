/*
 * Shows a centred, non-cancellable tips dialog with a title, a body text and one confirm button,
 * built on BaseDialogFragment's view binding. The companion show creates and shows it. The texts
 * are written to the saved state and read back in onCreate, while the confirm callback lives only
 * in the constructor. initView wires the close and confirm buttons, each with its own 800 ms click
 * guard, and then fills the texts.
 */
package com.aldafen.ssm.common.dialog

import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SizeUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.dialog.BaseDialogFragment
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.common.databinding.DialogTipsCommonBinding

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor used when
 * the fragment is re-created; onConfirm is then null.
 */
class TipsCommonDialog(
    private var titleStr: String = "",
    private var contentStr: String = "",
    private var confirmStr: String = "",
    private val onConfirm: (() -> Unit)? = null
) : BaseDialogFragment<DialogTipsCommonBinding>() {
    override var gravity: Int = Gravity.CENTER
    override var horizontalPadding: Int = 20.dp
    override var isCanceledOnTouchOutside: Boolean = false
    override var dialogHeight: Int = SizeUtils.dp2px(220f)
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTipsCommonBinding {
        return DialogTipsCommonBinding.inflate(layoutInflater)
    }

    /**
     * The texts are kept in the saved state, so a dialog the system re-creates (rotation, process
     * restore) shows them again; the callback can't be kept, so its confirm button only closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null and the constructor values stay; a missing key
        // falls back to the current field value.
        savedInstanceState?.run {
            titleStr = getString(KEY_TITLE, titleStr)
            contentStr = getString(KEY_CONTENT, contentStr)
            confirmStr = getString(KEY_CONFIRM, confirmStr)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TITLE, titleStr)
        outState.putString(KEY_CONTENT, contentStr)
        outState.putString(KEY_CONFIRM, confirmStr)
    }

    override fun initView(view: View) {
        // Clicks within 800 ms of the last handled one are ignored
        var closeHasClick = false
        var closeLastClickTime = 0L
        // Example: clicks at 1000 ms and 1500 ms dismiss only once, since 500 < 800; the tracking
        // call sits outside the guard and runs for every click.
        mViewBinding.ivClose.setOnClickListener { v ->
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (!closeHasClick || elapsedRealtime - closeLastClickTime >= 800L) {
                closeHasClick = true
                closeLastClickTime = elapsedRealtime
                dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // This state is separate from the close button's, so a recent close click does not block a
        // confirm click.
        var confirmHasClick = false
        var confirmLastClickTime = 0L
        mViewBinding.btnConfirm.setOnClickListener { v ->
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (!confirmHasClick || elapsedRealtime - confirmLastClickTime >= 800L) {
                confirmHasClick = true
                confirmLastClickTime = elapsedRealtime
                // The callback runs before dismiss; after re-creation it is null and the button
                // only closes.
                onConfirm?.invoke()
                dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // These fields hold the restored values if the dialog was re-created.
        mViewBinding.tvTitle.text = titleStr
        mViewBinding.tvContent.text = contentStr
        mViewBinding.btnConfirm.text = confirmStr
    }

    companion object {
        private const val KEY_TITLE = "tips_title"
        private const val KEY_CONTENT = "tips_content"
        private const val KEY_CONFIRM = "tips_confirm"

        fun show(
            manager: FragmentManager,
            titleStr: String,
            contentStr: String,
            confirmStr: String,
            onConfirm: (() -> Unit)? = null
        ): TipsCommonDialog {
            // The new instance is returned after showing, so the caller keeps a reference to it.
            return TipsCommonDialog(titleStr, contentStr, confirmStr, onConfirm).apply {
                show(manager)
            }
        }
    }
}
