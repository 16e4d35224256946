package com.aldafen.ssm.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.AlertItemBean
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.common.ui.adapter.CopyRightAdapter

class DialogCopyRight(context: Context, val callback: (index: Int) -> Unit) : BaseDialog(context) {
    /**
     * Created in initView and null until then.
     */
    private var mAdapter: CopyRightAdapter? = null
    private var rv: RecyclerView? = null

    override fun create(b: Bundle?) {
        setContentView(R.layout.dialog_copy_right)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 1.0f
        mDimAmount = 0.5f
        // Bottom gravity anchors the dialog to the lower edge of the screen.
        gravity = Gravity.BOTTOM
    }

    override fun cancel() {
        super.cancel()
    }

    override fun initView() {
        rv = findViewById(R.id.rv)
        mAdapter = CopyRightAdapter()
        rv?.adapter = mAdapter
        // setSelect runs first so the adapter records the choice, then callback receives the
        // 0-based position before dismiss.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mAdapter?.setSelect(position)
            callback.invoke(position)
            dismiss()
        }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    /**
     * Replaces the list rather than appending, because existing data is cleared before addData.
     * While mAdapter is still null, before initView, the call does nothing and the list is
     * dropped.
     */
    fun setList(arrayList: ArrayList<AlertItemBean>) {
        mAdapter?.data?.clear()
        mAdapter?.addData(arrayList)
    }
}
