/*
 * Satisfaction rating dialog that shows five fixed levels (scores 0, 30, 60, 80, 100) with
 * selected and unselected icons. A tap marks that level as the only selection, refreshes the list
 * and passes its score to the callback without dismissing. Touches outside do not close it, but
 * the back key does. Selection state lives on the ScoreBean objects, which the adapter shares with
 * the local list.
 */
package com.aldafen.ssm.module.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.adapter.ScoreAdapter
import com.aldafen.ssm.module.home.net.bean.group.ScoreBean

class DialogScore(mContext: Context?, val callback: (Int) -> Unit) : BaseDialog(mContext) {
    private var rv: RecyclerView? = null
    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_score)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        mWidthScale = 0.9f
        mDimAmount = 0.5f
        gravity = Gravity.CENTER
    }

    override fun cancel() {
        super.cancel()
    }

    override fun initView() {
        rv = findViewById(R.id.rv_score)
        val list = arrayListOf(
            ScoreBean(
                0, "很不满", false,
                R.mipmap.icon_zero_select, R.mipmap.icon_zero_unselect
            ),
            ScoreBean(
                30, "不满", false,
                R.mipmap.icon_thirty_select, R.mipmap.icon_thirty_unselect
            ),
            ScoreBean(
                60, "一般", false,
                R.mipmap.icon_sixty_select, R.mipmap.icon_sixty_unselect
            ),
            ScoreBean(
                80, "满意", false,
                R.mipmap.icon_eighty_select, R.mipmap.icon_eighty_unselect
            ),
            ScoreBean(
                100, "很满意", false,
                R.mipmap.icon_hundred_select, R.mipmap.icon_hundred_unselect
            ),
        )
        val adapter = ScoreAdapter()
        adapter.addData(list)
        // The lambda's adapter parameter shadows the outer variable but refers to the adapter that
        // was clicked.
        adapter.setOnItemClickListener { adapter, view, position ->
            for (i in list) {
                i.select = false
            }
            list[position].select = true
            adapter.notifyDataSetChanged()
            callback(list[position].score)
        }
        if (rv != null) {
            rv!!.adapter = adapter
        }
    }
}
