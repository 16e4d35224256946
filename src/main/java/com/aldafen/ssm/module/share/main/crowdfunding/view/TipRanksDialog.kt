/*
 * A bottom popup that lists the tip rankings for one share. onCreate wires the close button and
 * gives the RecyclerView a vertical LinearLayoutManager backed by the adapter field, then calls
 * initData. initData asks the view model for the rank list of shareId and passes the result to
 * adapter.setList.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.view

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.module.share.main.crowdfunding.adapter.TipRanksAdapter
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel

class TipRanksDialog(val activity: FragmentActivity, val shareId: String, private val viewModel: CrowdfundingViewModel) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return com.aldafen.ssm.module.share.R.layout.share_dialog_tip_ranks
    }

    /**
     * The adapter is built with an empty list, so the list stays blank until getRankList answers.
     */
    val adapter: TipRanksAdapter = TipRanksAdapter(arrayListOf())

    override fun onCreate() {
        super.onCreate()

        val imageClose: View = findViewById(com.aldafen.ssm.module.share.R.id.imageClose)
        imageClose.singleClickListener {
            dismiss()
        }

        val recyclerView: RecyclerView = findViewById(com.aldafen.ssm.module.share.R.id.recyclerView)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        initData()
    }


    private fun initData() {
        viewModel.getRankList(shareId){
            adapter.setList(it)
        }
    }
}
