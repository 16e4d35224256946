/*
 * Shows the end-of-live summary for one live record. initView posts a LiveFeedRefresh event, wires
 * the back and customer buttons and builds a three-column grid adapter. initRequestData asks the
 * view model for the record id taken from the "key" extra. initObserve passes each emitted
 * response to updateData, which fills the time label and the grid.
 */
package com.aldafen.ssm.module.live.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.LiveFeedRefresh
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.rv.RVBindingAdapter
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.LiveEndDataItem
import com.aldafen.ssm.module.live.bean.resp.LiveEndResponse
import com.aldafen.ssm.module.live.databinding.ActivityEndLiveBinding
import com.aldafen.ssm.module.live.databinding.LiveItemEndDataBinding
import com.aldafen.ssm.module.live.vm.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveEndActivity : Hilt_LiveEndActivity<ActivityEndLiveBinding, LiveViewModel>() {

    /**
     * Read lazily from the "key" extra. When it is missing no request is made, and a non-numeric
     * value makes toInt throw.
     */
    private val liveRecordDetailId by lazy { intent?.getStringExtra("key") }

    private lateinit var mAdapter: RVBindingAdapter<LiveEndDataItem, LiveItemEndDataBinding>
    override fun ActivityEndLiveBinding.initView() {
        RxBus.post(LiveFeedRefresh(0))

        titleBar.setBackClickListener { finish() }
        tvCustomer.singleClickListener {
            toCustomer()
        }

        rv.setHasFixedSize(true)
        // Three columns, so the nine summary items fill three rows.
        rv.layoutManager = GridLayoutManager(this@LiveEndActivity, 3)
        // updateData calls setList on this lateinit adapter, so it must be assigned before any
        // response is delivered.
        mAdapter = RVBindingAdapter(LiveItemEndDataBinding::class.java) { holder, item, _ ->
            holder.binding.tvName.text = item.name
            holder.binding.tvNumber.text = item.number
        }
        rv.adapter = mAdapter
    }

    override val mViewModel: LiveViewModel by viewModels()

    override fun createVB() = ActivityEndLiveBinding.inflate(layoutInflater)

    override fun initObserve() {
        mViewModel.liveEndData.observe(this) {
            runOnUiThread {
                updateData(it)
            }
        }
    }

    override fun initRequestData() {
        liveRecordDetailId?.let {
            mViewModel.liveEndData(it.toInt())
        }
    }

    private fun updateData(it: LiveEndResponse?) {
        // A null response leaves whatever the screen already shows.
        if (it == null) return

        val startTime = it.startDate
        val endTime = it.endDate
        // Produces start, a dash, end, two spaces, then the duration that DateUtils.dataGap
        // computes from the same two values.
        mBinding.tvLiveTime.text = DateUtils.formatLiveTime(startTime) + "-" + DateUtils.formatLiveTime(
            endTime
        ) + "  " + DateUtils.dataGap(startTime, endTime)

        val list = arrayListOf<LiveEndDataItem>()
        // The charisma total is shown raw, without formatCount, and a null fans proportion falls
        // back to "0".
        list.add(LiveEndDataItem(getString(R.string.live_end_data_name_charisma), it.meiLiTotal.toString()))
        list.add(LiveEndDataItem(getString(R.string.live_end_data_name_send_gift), formatCount(it.sendGiftNum)))
        list.add(LiveEndDataItem(getString(R.string.live_end_data_name_live_user), formatCount(it.liveUserNum)))
        list.add(LiveEndDataItem(getString(R.string.live_end_data_name_interaction), formatCount(it.interactionNum)))
        list.add(LiveEndDataItem(getString(R.string.live_end_data_name_like_user), formatCount(it.likeUserNum)))
        list.add(LiveEndDataItem(getString(R.string.live_end_data_name_like_count), formatCount(it.likeNum)))
        list.add(LiveEndDataItem(getString(R.string.live_end_data_name_fans_add), formatCount(it.addFans)))
        list.add(LiveEndDataItem(getString(R.string.live_end_data_name_view_fans), formatCount(it.viewFans)))
        list.add(
            LiveEndDataItem(
                getString(R.string.live_end_data_name_fans_proportion),
                it.fansProportion ?: "0")
        )
        mAdapter.setList(list)
    }

    // Counts above 9999 are shown in units of ten thousand ("W"), truncated to one decimal place.
    private fun formatCount(count: Int): String {

        // Negative counts and counts up to 9999 are printed as plain integers.
        if (count <= 9999) {
            return count.toString()
        } else {
            val number = count / 10000.0
            // A whole result such as 20000 → 2.0 drops its decimal and becomes "2W".
            if (number % 1 == 0.0) {
                return number.toInt().toString() + "W"
            } else {
                // For example, 12345 → 1.2345 → 12.345 → 12 → 1.2, giving "1.2W".
                return ((number * 10).toInt() / 10.0).toString() + "W"
            }
        }
    }
}
