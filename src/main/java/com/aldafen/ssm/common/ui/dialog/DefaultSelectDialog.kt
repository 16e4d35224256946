/*
 * Bottom popup that lists SelectDialogBean options in a vertical RecyclerView and reports the
 * tapped row. The data is copied into a mutable list for the adapter, along with selectId. Tapping
 * a row calls callBack with its position and then dismisses. The close icon dismisses without
 * calling callBack.
 */
package com.aldafen.ssm.common.ui.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.SelectDialogBean
import com.aldafen.ssm.common.ui.adapter.DefaultSelectAdapter

class DefaultSelectDialog(
    activity: Activity,
    data: List<SelectDialogBean>,
    selectId:Int?=null,
    val callBack:(index:Int)-> Unit,
) : BottomPopupView(activity) {
    val adapter = DefaultSelectAdapter(data = data.toMutableList(), selecteId = selectId)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.imageClose).singleClickListener {
            dismiss()
        }
        val recycleView = findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recycleView.layoutManager = layoutManager
        recycleView.adapter = adapter
        // The position indexes the constructor's data list, since the adapter's copy keeps the
        // same order.
        adapter.setOnItemClickListener { _,_,position->
            callBack(position)
            dismiss()
        }
    }
}
