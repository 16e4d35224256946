/*
 * Shows a wide dialog that lists history entries in a RecyclerView. create sets the layout and
 * window options. initView finds the list and makes both the root view and the expand icon dismiss
 * the dialog. setData then feeds a list through a fresh adapter.
 */
package com.aldafen.ssm.module.ugsc.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.bean.HistoryContent
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.adapter.HistoryPopAdapter

class HistoryExampleDialog(context: Context) : BaseDialog(context) {
    private var rvHistory: RecyclerView? = null
    private var mPopAdapter: HistoryPopAdapter? = null

    override fun create(savedInstanceState: Bundle) {
        setContentView(R.layout.dialog_history)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        mWidthScale = 0.95f
        mDimAmount = 0.5f
        gravity = Gravity.CENTER
    }

    override fun cancel() {
        super.cancel()
    }

    override fun initView() {
        rvHistory = findViewById(R.id.rv_history)

        // Tapping the root container closes the dialog, just as the expand icon below does.
        findViewById<View>(R.id.rl_root).setOnSingleClickListener {
            dismiss()
        }

        findViewById<View>(R.id.iv_expand).setOnSingleClickListener {
            dismiss()
        }
    }

    /**
     * Each call builds and attaches a new adapter, so it replaces the items shown rather than
     * adding to them. If rvHistory is still null, the adapter gets the data but is attached to
     * nothing. The cancel flags from create are applied again here.
     */
    fun setData(list: ArrayList<HistoryContent>) {
        mPopAdapter = HistoryPopAdapter(2)
        rvHistory?.adapter = mPopAdapter
        mPopAdapter?.addData(list)

        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
