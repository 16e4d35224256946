/*
 * A bottom sheet of actions on another user's profile: remark, block, block forever and report.
 * Constructor values are copied into mutable fields, can be replaced from saved state, and are
 * bound into the views once initView runs. The remark callback receives the dialog itself, so it
 * can call updateUserInfo to refresh the name and remark label in place. Block status drives both
 * switches and decides whether the forever row fires onForeverClick or only shows a locked hint.
 */
package com.aldafen.ssm.module.my.activity.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.aldafen.ssm.base.dialog.BaseBottomDialogFragment
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyUserMoreDialogBinding
import com.aldafen.ssm.common.bean.MyPersonalCenterBean

class OtherHomeMoreBottomDialog(
    private var displayName: String = "",
    private var ssmId: String = "",
    private var hasRemark: Boolean = false,
    private var blockStatus: Int = MyPersonalCenterBean.BlackStatusEnum.NO.status,
    private val onRemarkClick: (OtherHomeMoreBottomDialog) -> Unit = {},
    private val onBlackClick: () -> Unit = {},
    private val onForeverClick: () -> Unit = {},
    private val onReportClick: () -> Unit = {}
) : BaseBottomDialogFragment<MyUserMoreDialogBinding>() {

    /**
     * The name, id, remark flag and block status are kept in the saved state, so a sheet the
     * system re-creates (rotation, process restore) shows them again; the callbacks can't be
     * kept, so there the remark row does nothing and the other rows only close the sheet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            displayName = getString(KEY_DISPLAY_NAME, displayName)
            ssmId = getString(KEY_SSM_ID, ssmId)
            hasRemark = getBoolean(KEY_HAS_REMARK, hasRemark)
            blockStatus = getInt(KEY_BLOCK_STATUS, blockStatus)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_DISPLAY_NAME, displayName)
        outState.putString(KEY_SSM_ID, ssmId)
        outState.putBoolean(KEY_HAS_REMARK, hasRemark)
        outState.putInt(KEY_BLOCK_STATUS, blockStatus)
    }

    companion object {
        private const val KEY_DISPLAY_NAME = "other_home_more_display_name"
        private const val KEY_SSM_ID = "other_home_more_ssm_id"
        private const val KEY_HAS_REMARK = "other_home_more_has_remark"
        private const val KEY_BLOCK_STATUS = "other_home_more_block_status"
    }

    // Set in initView so bindUserInfo does nothing before the views exist; values passed to
    // updateUserInfo earlier are only stored and get shown when initView binds them.
    private var isViewReady = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MyUserMoreDialogBinding = MyUserMoreDialogBinding.inflate(inflater, container, false)

    override fun initView(view: View) {
        isViewReady = true
        bindUserInfo()
        bindBlackStatus()
        bindClicks()
    }

    // The new values are also the ones written by onSaveInstanceState, so a re-created sheet shows
    // the updated name and label.
    fun updateUserInfo(displayName: String, hasRemark: Boolean) {
        this.displayName = displayName
        this.hasRemark = hasRemark
        bindUserInfo()
    }

    private fun bindUserInfo() {
        if (!isViewReady) return
        mViewBinding.tvTitle.text = displayName
        mViewBinding.tvSsmId.text = getString(R.string.my_txt_other_home_ssm_id_format, ssmId)
        // The remark label switches between its two texts on hasRemark alone.
        mViewBinding.tvRemark.text = if (hasRemark) "修改备注" else "备注"
    }

    private fun bindBlackStatus() {
        // Forever covers both directions, so a sheet for a user who blocked the viewer forever
        // shows the forever switch on and at half opacity, same as one the viewer blocked forever.
        val forever = blockStatus == MyPersonalCenterBean.BlackStatusEnum.I_BLACK_TA_FOREVER.status ||
            blockStatus == MyPersonalCenterBean.BlackStatusEnum.TA_BLACK_I_FOREVER.status
        // Checked only for the plain I_BLACK_TA status, so either forever status leaves the block
        // switch off.
        mViewBinding.switchBlack.isChecked = blockStatus == MyPersonalCenterBean.BlackStatusEnum.I_BLACK_TA.status
        mViewBinding.switchForever.isChecked = forever
        mViewBinding.switchForever.alpha = if (forever) 0.5f else 1f
    }

    private fun bindClicks() {
        // Recomputed from the same blockStatus that bindBlackStatus reads; both run once in
        // initView, so the switch state and the click behaviour agree.
        val forever = blockStatus == MyPersonalCenterBean.BlackStatusEnum.I_BLACK_TA_FOREVER.status ||
            blockStatus == MyPersonalCenterBean.BlackStatusEnum.TA_BLACK_I_FOREVER.status

        mViewBinding.ivClose.setOnSingleClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.tvRemark.setOnSingleClickListener {
            onRemarkClick(this)
        }

        // Shared by the row and the switch so either dismisses the sheet and then calls
        // onBlackClick; state loss is allowed so dismissing works even after state was saved.
        val blackClick = View.OnClickListener {
            dismissAllowingStateLoss()
            onBlackClick()
        }
        mViewBinding.layoutBlack.setOnSingleClickListener { blackClick.onClick(it) }
        mViewBinding.switchBlack.setOnSingleClickListener { blackClick.onClick(it) }

        if (forever) {
            val hintClick = View.OnClickListener {
                // Puts the switch back on in case the row click or a touch had turned it off.
                mViewBinding.switchForever.isChecked = true
                toastBlack("已设置永不相见，无法取消")
            }
            mViewBinding.layoutForever.setOnSingleClickListener { hintClick.onClick(it) }
            // Consume all touches so the switch cannot be toggled; show the hint on release.
            mViewBinding.switchForever.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    hintClick.onClick(mViewBinding.switchForever)
                }
                true
            }
        } else {
            // Removes any touch blocker on the switch so it receives normal clicks here.
            mViewBinding.switchForever.setOnTouchListener(null)
            val foreverClick = View.OnClickListener {
                dismissAllowingStateLoss()
                onForeverClick()
            }
            mViewBinding.layoutForever.setOnSingleClickListener { foreverClick.onClick(it) }
            mViewBinding.switchForever.setOnSingleClickListener { foreverClick.onClick(it) }
        }

        // Like the block and forever rows, report dismisses the sheet before calling its callback.
        mViewBinding.tvReport.setOnSingleClickListener {
            dismissAllowingStateLoss()
            onReportClick()
        }
    }
}
