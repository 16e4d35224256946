/*
 * Shows a reusable bottom sheet of actions for one post: edit and delete when the post is the
 * user's own, dislike and report otherwise, plus playback speed, clear screen and a bullet-comment
 * setting. show() stores the post's state in fields and builds the dialog on first use, and onBind
 * inflates the layout and wires it. Each action passes the callback a code from the companion
 * object, a float (the picked speed, otherwise 1.0) and the stored user id, then hides the sheet.
 * Dismissal drops the dialog so the next show() builds a new one, and both hiding and dismissing
 * notify dialogInvisibleListener.
 */
package com.aldafen.ssm.common.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.BottomDialogSlideEventLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.DialogVideoShareBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

class DialogBottomSheetContentShare(
    val context: Context,
    val callback: (Int, Float, Int?) -> Unit
) {
    /**
     * Assigned only in onBind, so any read before the layout has been bound throws.
     */
    private lateinit var binding: DialogVideoShareBinding
    private var mBottomDialog: BottomDialog? = null
    private var mSpeed = 0f
    private var mPostId: String? = ""
    private var mUserId: Int? = 0
    private var mIsOwn: Boolean = false
    /**
     * Post id from the previous show(); it stays null until the first call, so that call skips
     * setView and leaves the first binding to onBind.
     */
    private var mPrePostId: String? = null
    private var mIsShowDanmu: Boolean = true
    private var mAuditStatus: String = ""

    fun show(
        postId: String?,
        userId: Int?,
        isOwn: Boolean,
        speed: Float,
        isShowDanmu: Boolean,
        auditStatus: String?
    ) {
        mPostId = postId
        mUserId = userId
        mIsOwn = isOwn
        mSpeed = speed
        mIsShowDanmu = isShowDanmu
        mAuditStatus = auditStatus ?: ""
        if (mBottomDialog == null) {
            mBottomDialog = initDialog()
        }
        // With show("a") then show("b"), the second call rebinds visibility; a repeat show("a")
        // keeps the rows set for the earlier call.
        if (mPrePostId != null && mPrePostId != postId) {
            setView()
        }
        mPrePostId = postId
        mBottomDialog?.run {
            setBottomNonSafetyAreaBySelf(true)
            setCancelable(true)
            setEnterAnimDuration(300)
            setExitAnimDuration(300)
            setAllowInterceptTouch(false)
            show()

            // Runs after show() so the selector marks the current speed and the list starts
            // scrolled to the top each time.
            binding.speedSelect.selectSpeedView(mSpeed)
            binding.scrollView.fullScroll(View.FOCUS_UP)
        }
        // A tap on the dialog's root box hides the sheet with its exit animation but keeps the
        // instance for reuse.
        mBottomDialog?.dialogImpl?.boxRoot?.singleClickListener {
            hideDialog()
        }
    }

    private fun initDialog(): BottomDialog {
        return BottomDialog(object : OnBindView<BottomDialog>(R.layout.dialog_video_share) {
            override fun onBind(dialog: BottomDialog, view: View) {
                binding = DialogVideoShareBinding.bind(view)
                // Detaches the library's imgTab view and clears the padding around the title's
                // parent, so only the custom layout fills the sheet.
                if (dialog.dialogImpl.imgTab != null) {
                    val parent = dialog.dialogImpl.imgTab.parent
                    if (parent != null) {
                        (parent as ViewGroup).removeView(dialog.dialogImpl.imgTab)
                    }
                }
                if (dialog.dialogImpl.txtDialogTitle != null) {
                    val parent = dialog.dialogImpl.txtDialogTitle.parent
                    if (parent != null) {
                        (parent as ViewGroup).setPadding(0, 0, 0, 0)
                    }
                }
                setView()
                initListener()
            }
        })
            .setRadius(context.dp2px(20f).toFloat())
            .setBackgroundColor(
                ThemeKtx.getThemeColor(
                    context, R.attr.skin_bg_dialog
                )
            )
            .setMaxHeight(context.getResources().getDimensionPixelOffset(R.dimen.dp_486))
            .setDialogLifecycleCallback(object :
                BottomDialogSlideEventLifecycleCallback<BottomDialog?>() {
                // Clearing mBottomDialog after dismissal makes the next show() call initDialog
                // again instead of reusing a dismissed dialog.
                override fun onDismiss(dialog: BottomDialog?) {
                    super.onDismiss(dialog)
                    dismissDialog()
                    mBottomDialog = null
                }
            })
    }

    /**
     * Recomputes padding and row visibility from the fields set in show(). With a 48 px navigation
     * bar, the scroll view gets 48 px of bottom padding so its last rows stay above the bar.
     */
    fun setView() {
        val hasNavigationBar = ImmersionBar.hasNavigationBar(context)
        if (hasNavigationBar) {
            val navigationBarHeight = ImmersionBar.getNavigationBarHeight(context)
            binding.scrollView.setPadding(0, 0, 0, navigationBarHeight)
        } else {
            binding.scrollView.setPadding(0, 0, 0, 0)
        }
        if (mIsOwn) {
            binding.tvEdit.visible()
            binding.vEdit.visible()
            binding.tvDelete.visible()
            binding.tvDislike.gone()
            binding.vDislike.gone()
            binding.tvReport.gone()
            binding.vReport.gone()
        } else {
            binding.tvEdit.gone()
            binding.vEdit.gone()
            binding.tvDelete.gone()
            binding.tvDislike.visible()
            binding.vDislike.visible()
            binding.tvReport.visible()
            binding.vReport.visible()
        }

        // The bullet-comment row appears only when the caller asks for it and SpManager.isTeen()
        // is false.
        if (mIsShowDanmu && !SpManager.isTeen()) {
            binding.vDanmuSetting.visible()
            binding.tvDanmuSetting.visible()
        } else {
            binding.vDanmuSetting.gone()
            binding.tvDanmuSetting.gone()
        }
    }

    private fun initListener() {
        // The close button dismisses rather than hides, which runs onDismiss and discards the
        // dialog.
        binding.ivClose.singleClickListener {
            dismissDialog()
        }
        binding.tvDislike.setOnSingleClickListener() {
            callback.invoke(DISLIKE_POST_CODE, 1.0f, mUserId)
            hideDialog()
        }
        // Only this action passes a real value in the float argument: the speed chosen in the
        // selector.
        binding.speedSelect.selectListener = { speed ->
            callback.invoke(SPEED_SELECT_CODE, speed, mUserId)
            hideDialog()
        }
        binding.tvReport.setOnSingleClickListener() {
            callback.invoke(ACTION_REPORT, 1.0f, mUserId)
            hideDialog()
        }
        binding.tvEdit.setOnSingleClickListener() {
            callback.invoke(EDIT_POST_CODE, 1.0f, mUserId)
            hideDialog()
        }
        binding.tvDelete.setOnSingleClickListener() {
            callback.invoke(SHOW_DELETE_POST_CODE, 1.0f, mUserId)
            hideDialog()
        }
        binding.tvClearScreen.setOnSingleClickListener {
            callback.invoke(ACTION_CLEAR_SCREEN, 1.0f, mUserId)
            hideDialog()
        }
        binding.tvDanmuSetting.setOnSingleClickListener {
            callback.invoke(ACTION_DANMU_SETTING, 1.0f, mUserId)
            hideDialog()
        }
    }

    /**
     * Hides with the exit animation but keeps mBottomDialog, so the next show() reuses the bound
     * views.
     */
    private fun hideDialog() {
        mBottomDialog?.hideWithExitAnim()
        if (dialogInvisibleListener != null) {
            dialogInvisibleListener?.invisible()
        }
    }

    private fun dismissDialog() {
        mBottomDialog?.dismiss()
        if (dialogInvisibleListener != null) {
            dialogInvisibleListener?.invisible()
        }
    }

    /**
     * Notified on every hide and dismiss, including the close button, a tap on the root box and
     * any action row.
     */
    var dialogInvisibleListener: DialogInvisibleListener? = null

    interface DialogInvisibleListener {
        fun invisible()
    }

    companion object {
        /**
         * These values are the first argument the callback receives and tell the caller which
         * action was picked.
         */
        const val DISLIKE_POST_CODE: Int = 12
        const val DISLIKE_AUTHOR_CODE: Int = 13
        const val EDIT_POST_CODE: Int = 14
        const val SHOW_DELETE_POST_CODE: Int = 15
        const val SPEED_SELECT_CODE: Int = 16;// 选择倍速
        const val ACTION_CLEAR_SCREEN: Int = 17
        const val ACTION_DANMU_SETTING: Int = 18
        const val ACTION_REPORT: Int = 19
    }
}
