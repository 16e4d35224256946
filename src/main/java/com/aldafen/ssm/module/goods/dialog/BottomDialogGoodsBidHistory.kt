/*
 * A bottom dialog that lists the bid records for one goods item in one auction activity and shows
 * how many bids there are in total. The goods and activity ids come from the constructor, or from
 * the saved state when the dialog is re-created. initView wires a debounced close button and asks
 * the view model for the total count, which is written into the header. It then sets up the list
 * and observes the view model's bid history. Last, it starts the query, whose results reach the
 * adapter through that observer.
 */
package com.aldafen.ssm.module.goods.dialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.adapter.GoodsBidHistoryAdapter
import com.aldafen.ssm.module.goods.databinding.GoodsDialogGoodsBidHistoryBinding
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SensorsDataFragmentTitle(title = "出价记录弹窗")
class BottomDialogGoodsBidHistory(private var mGoodsId: Int = 0, private var mActivityId: Int = 0) :
    Hilt_BottomDialogGoodsBidHistory<GoodsDialogGoodsBidHistoryBinding>() {
    private val mViewModel by viewModels<GoodsViewModel>()
    private lateinit var mAdapter: GoodsBidHistoryAdapter

    /**
     * The goods and activity ids are kept in the saved state, so a dialog the system re-creates
     * (rotation, process restore) lists the same bids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restore happens only when a saved bundle holds the array; index 0 is the goods id and
        // index 1 the activity id.
        savedInstanceState?.getIntArray(KEY_IDS)?.let {
            mGoodsId = it[0]
            mActivityId = it[1]
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The order here must match the reads in onCreate.
        outState.putIntArray(KEY_IDS, intArrayOf(mGoodsId, mActivityId))
    }

    /**
     * The view is inflated with the fragment's own layoutInflater; the inflater and container
     * arguments are not used.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = GoodsDialogGoodsBidHistoryBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        // Ignore repeated clicks within 800 ms
        var hasClick = false
        var lastClickTime = 0L
        mViewBinding.ivClose.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The first click always passes because hasClick is false. With clicks at 1000 ms and
            // 1500 ms, the second is ignored (500 < 800), and a click at 1800 ms passes again.
            if (!hasClick || elapsedRealtime - lastClickTime >= 800L) {
                hasClick = true
                lastClickTime = elapsedRealtime
                dismissAllowingStateLoss()
            }
        }
        // The callback's count is turned into text and put into the resource string's format
        // placeholder.
        mViewModel.getAuctionBidTotalCount(mActivityId) {
            mViewBinding.tvCount.text =
                getString(R.string.goods_dialog_bid_history_count).format("$it")
        }


        mViewBinding.rv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The adapter is kept in mAdapter so the observer below can fill it.
            adapter = GoodsBidHistoryAdapter().apply {
                mAdapter = this
            }
        }

        mViewModel.goodsBidHistory.observe(this@BottomDialogGoodsBidHistory) {
            // A null emission leaves the list as it is.
            if (it == null) return@observe

            // Each emission replaces the whole list with a mutable copy of the received records.
            mAdapter.setList(it.toMutableList())
        }

        mViewModel.queryAuctionBidHistory(GoodsAuctionDataReq(goodsId = mGoodsId, activityId = mActivityId))
    }

    companion object {
        private const val KEY_IDS = "bid_history_ids"
    }
}
