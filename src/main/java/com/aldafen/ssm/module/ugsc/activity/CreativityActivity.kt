/*
 * Shows a poster's videos in a two-column grid with a purchased section followed by an all-videos
 * section, and lets the user select unpaid items and buy them. initView wires the click, refresh
 * and load-more handlers, then fires both paged requests. Each non-empty response goes through
 * dealData, which rebuilds totalList as buyList followed by posterUserList and hands a copy to the
 * adapter. Page numbers and hasNext flags are kept per section and reset on pull-to-refresh. Free
 * or bought items open the detail screen, while other items toggle selection for the buy dialog.
 */
package com.aldafen.ssm.module.ugsc.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.toast.Toaster
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.BuyCultureVideoRequest
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.CreativityBean
import com.aldafen.ssm.module.adapter.CreativityAdapter
import com.aldafen.ssm.module.dialog.DialogBuyVideo
import com.aldafen.ssm.module.dialog.DialogBuyVideoSuccess
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.CreateActivityBinding
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreativityActivity : Hilt_CreativityActivity<CreateActivityBinding, UGSCViewModel>() {

    private var mAdapter: CreativityAdapter? = null

    /**
     * Each section pages on its own with page size 10, tracked by its own counter and hasNext
     * flag.
     */
    private var posterUserId = ""
    private var posterUserPageNum = 1
    private var posterHasNext = true
    private var buyPageNum = 1
    private var buyPostHasNext = true
    /**
     * totalList is always buyList followed by posterUserList, and click handling and span lookup
     * index into it by adapter position.
     */
    private var buyList = arrayListOf<CreativityBean>()
    private var posterUserList = arrayListOf<CreativityBean>()
    private var totalList = arrayListOf<CreativityBean>()

    override val mViewModel: UGSCViewModel by viewModels()

    private var selectList = arrayListOf<CreativityBean>()

    override fun createVB() = CreateActivityBinding.inflate(layoutInflater)

    override fun CreateActivityBinding.initView() {
        // A missing extra leaves posterUserId as an empty string, and both requests later parse it
        // with toInt.
        intent.getStringExtra("key").also {
            posterUserId = it ?: ""
        }

        mBinding.titleBar.leftView.setOnSingleClickListener {
            finish()
        }

        // Both section lists are still empty here, so the grid starts empty and is filled by
        // dealData.
        totalList.addAll(buyList)
        totalList.addAll(posterUserList)

        val manager = GridLayoutManager(this@CreativityActivity, 2)
        // Items without an image (section headers) span the full row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // This relies on totalList matching the adapter's data position for position,
                // which dealData keeps by passing a copy of totalList.
                return if(totalList[position].image == null) 2 else 1
            }
        }

        mAdapter = CreativityAdapter().apply {
            addData(totalList)
        }
        mBinding.rvCreativity.layoutManager = manager
        mBinding.rvCreativity.adapter = mAdapter
        mAdapter?.addChildClickViewIds(R.id.iv_bg)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            totalList[position].apply {
                if (freeIf || buyIf) {
                    // When both flags are set, freeIf wins and the paid-free view type is used.
                    val type = if (freeIf) VideoFromEnum.VideoPaidFree else VideoFromEnum.VideoPaid
                    RouterHelper.toVideoStylePostDetailWithBeans(
                        postId, SpManager.userId(), type.viewType, postUserId = posterUserId
                    )
                } else {
                    isSelect = !isSelect
                    mAdapter?.notifyDataSetChanged()

                    // The selection is recomputed from scratch on every tap, for example selected
                    // items with amounts 5 and 8 show 13 and a buy label with count 2.
                    val list = totalList.filter {
                        it.isSelect && !it.buyIf
                    }
                    selectList = list as ArrayList<CreativityBean>
                    val total = list.sumOf { it.amount }
                    mBinding.tvMoney.text = "$total 柴门币"
                    mBinding.tvBuy.text = if (selectList.isNotEmpty()) "购买${selectList.size}集" else "购买"
                }
            }
        }

        mBinding.tvBuy.setOnSingleClickListener {
            val dialog = DialogBuyVideo(this@CreativityActivity) {
                val dramaIdList = ArrayList(it.map { it.postId })
                val total = it.sumOf { it.amount }
                // The purchase goes ahead only when the stored balance is strictly greater than
                // the total, so a balance of 13 against a total of 13 takes the recharge path.
                val mine = SpUtils.getLong("diamond", 0L) ?: 0L
                if (mine > total) {
                    mViewModel.buyCultureVideo(BuyCultureVideoRequest(dramaIdList, total.toString())) {
                        DialogBuyVideoSuccess(this@CreativityActivity) {
                            // A result of 1 closes the screen, and any other result reloads both
                            // sections from page 1.
                            if (it == 1) {
                                finish()
                            } else {
                                mBinding.refreshLayout.autoRefresh()
                            }
                        }.show()
                    }
                } else {
                    Toaster.show("当前金币不足")
                    aRouterJump("/module_my/RechargeActivity")
                }

            }
            dialog.show()
            dialog.setList(selectList)
        }


        // Both sections restart at page 1, and the indicator stops after 1000 ms regardless of
        // when the responses arrive.
        mBinding.refreshLayout.setOnRefreshListener {
            posterHasNext = true
            buyPostHasNext = true

            buyPageNum = 1
            posterUserPageNum = 1

            allByPosterUserId()
            alreadyBuy()

            it.finishRefresh(1000)
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            it.finishLoadMore(1000)
            // Each section advances only while its own flag is true, so one can keep paging after
            // the other has finished.
            if (buyPostHasNext) {
                buyPageNum++
                alreadyBuy()
            }
            if (posterHasNext) {
                posterUserPageNum++
                allByPosterUserId()
            }
        }


        allByPosterUserId()
        alreadyBuy()
    }

    private fun allByPosterUserId() {
        mViewModel.allByPosterUserId(posterUserId.toInt(), posterUserPageNum, 10) {
            // A null or empty page leaves hasNext and the lists unchanged.
            if (!it.content.isNullOrEmpty()) {
                posterHasNext = it.hasNext
                dealData(false, it.content)
            }
        }
    }

    private fun alreadyBuy() {
        mViewModel.alreadyBuy(posterUserId.toInt(), buyPageNum, 10) {
            if (!it.content.isNullOrEmpty()) {
                buyPostHasNext = it.hasNext
                dealData(true, it.content)
            }
        }
    }

    private fun dealData(isBuy: Boolean, content: ArrayList<VideoDetailsBean>) {
        // totalList is rebuilt on every response so that it always reflects both sections.
        totalList.clear()
        val list = arrayListOf<CreativityBean>()
        content.forEach {
            // postId must be non-null, while a missing amount becomes 0 and missing flags become
            // false.
            val postId = it.postId!!
            val title = it.content ?: ""
            val holderTitle = it.title ?: ""
            val amount = it.culture?.consumeWallet ?: 0
            val img = it.video?.image
            val buyIf = it.culture?.buyIf ?: false
            val freeIf = it.culture?.freeIf ?: false
            list.add(CreativityBean(title, holderTitle, amount, postId,image = img, buyIf = buyIf, freeIf = freeIf))
        }

        // The footer shows no more data only once both sections report no next page.
        if (!buyPostHasNext && !posterHasNext) {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }

        if (isBuy) {
            // Page 1 replaces the section and later pages append, and the header row is added only
            // when page 1 brought items.
            if (buyPageNum == 1) {
                buyList.clear()
            }
            if (list.isNotEmpty() && buyPageNum == 1) {
                buyList.add(CreativityBean("已购买", "已购买", image = null, buyIf = false, freeIf = false))
            }
            buyList.addAll(list)
            totalList.addAll(buyList)
            totalList.addAll(posterUserList)
        } else {
            if (posterUserPageNum == 1) {
                posterUserList.clear()
            }
            if (posterUserPageNum == 1 && list.isNotEmpty() && posterUserPageNum == 1) {
                posterUserList.add(CreativityBean("", "全部视频（共${posterUserList.size}集）", image = null, buyIf = false, freeIf = false))
            }
            posterUserList.addAll(list)

            // The header count excludes the header row, so 10 items on page 1 give a list size of
            // 11 and a count of 10, and 4 more on page 2 raise it to 14.
            posterUserList[0].title = "全部视频（共${posterUserList.size - 1}集）"

            totalList.addAll(buyList)
            totalList.addAll(posterUserList)

        }

        // The adapter receives a copy, so the later clear of totalList does not empty the
        // adapter's data.
        mAdapter?.setNewInstance(ArrayList(totalList))
    }

}
