package com.aldafen.ssm.module.goods.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldafen.ssm.base.dialog.BaseDialogFragment
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.adapter.GoodsBidHistoryAdapter
import com.aldafen.ssm.module.goods.databinding.GoodsDialogGoodsBidHistoryBinding
import com.aldafen.ssm.module.goods.vm.GoodsViewModel

/** Bid records of the goods page that shows it: loads the bid history into its parent's view model. */
class AuctionBidRecordDialog(private var goodsId: Int = 0, private var activityId: Int = 0) :
    BaseDialogFragment<GoodsDialogGoodsBidHistoryBinding>() {
    private val mViewModel by viewModels<GoodsViewModel>({ requireParentFragment() })

    /**
     * The goods and activity ids are kept in the saved state, so a dialog the system re-creates
     * (rotation, process restore) loads the same goods' bid records.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            goodsId = getInt(KEY_GOODS_ID, goodsId)
            activityId = getInt(KEY_ACTIVITY_ID, activityId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_GOODS_ID, goodsId)
        outState.putInt(KEY_ACTIVITY_ID, activityId)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GoodsDialogGoodsBidHistoryBinding.inflate(inflater, container, false)

    override fun initView(view: View) {
        mViewBinding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        val adapter = GoodsBidHistoryAdapter()
        mViewBinding.rv.layoutManager = LinearLayoutManager(context)
        mViewBinding.rv.adapter = adapter
        mViewModel.goodsBidHistory.observe(this) {
            if (it == null) return@observe
            mViewBinding.tvCount.text = getString(R.string.goods_dialog_bid_history_count).format("${it.size}")
            adapter.setList(it.toMutableList())
        }
        mViewModel.queryAuctionBidHistory(GoodsAuctionDataReq(goodsId, activityId))
    }

    companion object {
        private const val KEY_GOODS_ID = "auction_bid_record_goods_id"
        private const val KEY_ACTIVITY_ID = "auction_bid_record_activity_id"
    }
}
