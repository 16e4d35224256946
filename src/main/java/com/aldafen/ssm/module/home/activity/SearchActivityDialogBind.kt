/*
 * Binds the two buttons of the dialog that confirms clearing the search history. Cancel restores
 * the history panel's normal delete icon and text and then dismisses the dialog. Confirm empties
 * the in-memory list, overwrites the stored "HISTORY" entry with an empty string and hides every
 * history view before doing the same reset. Both handlers dismiss targetDialog rather than the
 * dialog passed to onBind, and they report the click to the analytics helper last.
 */
package com.aldafen.ssm.module.home.activity

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ruffian.library.widget.RTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.HomeSearchActivityBinding

class SearchActivityDialogBind(
    val binding: HomeSearchActivityBinding,
    val activity: SearchActivity,
    val targetDialog: CustomDialog,
    layoutResId: Int
) : OnBindView<CustomDialog?>(layoutResId) {
    /**
     * Both lookups use safe calls, so a layout that lacks either button leaves that button without
     * a handler.
     */
    override fun onBind(dialog: CustomDialog?, v: View) {
        // Cancel: leave delete mode without clearing the history
        v.findViewById<RTextView?>(R.id.common_dialog_base_message_cancel)?.setOnClickListener { view ->
            binding.imgSearchHistoryDelete.visible()
            binding.tvSearchHistoryDelete.text = string(R.string.txt_search_del)
            binding.tvSearchHistoryConfirm.gone()
            binding.vHistoryDelLine.gone()
            activity.historyStatus = 0
            activity.initHistory()
            targetDialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Confirm: clear the stored history and hide the history section
        v.findViewById<RTextView?>(R.id.common_dialog_base_message_confirm)?.setOnClickListener { view ->
            activity.newHistoryList.clear()
            // If the adapter is null, the list is still cleared but no redraw is requested.
            activity.searchHistoryAdapter?.notifyDataSetChanged()
            // Writes an empty string under the HISTORY key, which replaces the stored history.
            SpUtils.put("HISTORY", "")
            binding.tvSearchHistory.gone()
            binding.tvSearchHistoryDelete.gone()
            binding.imgSearchHistoryDelete.gone()
            binding.rvSearchHistoryLabel.gone()
            binding.vHistoryLine.gone()
            binding.tvSearchHistoryConfirm.gone()
            binding.vHistoryDelLine.gone()
            binding.tvSearchHistoryDelete.text = string(R.string.txt_search_del)
            // Like cancel, this sets historyStatus back to 0 before initHistory is called.
            activity.historyStatus = 0
            activity.initHistory()
            targetDialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
