/*
 * A bottom sheet popup with a close icon and an edit entry, which also closes itself after a fixed
 * delay. setOnEditClick stores the caller's action, and the edit tap runs that action before
 * dismissing the sheet.
 */
package com.aldafen.ssm.common.ui.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.R

class DialogDeleteEdit(val mContext: Context) : BottomPopupView(mContext) {
    /**
     * Returns the same instance so it can be chained onto the constructor; calling it again
     * replaces the earlier action.
     */
    fun setOnEditClick(l: () -> Unit): DialogDeleteEdit{
        callback = l
        return this
    }

    private var callback: (() -> Unit)? = null


    override fun getImplLayoutId(): Int {
        return R.layout.common_pop_delete_edit_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.imageClose).singleClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tvEdit).singleClickListener {
            // If setOnEditClick was never called, the callback is null and tapping edit only
            // dismisses the sheet.
            callback?.invoke()
            dismiss()
        }
        // Closes the sheet 5000 ms after creation, even if nothing was tapped.
        delayDismiss(5000)
    }
}
