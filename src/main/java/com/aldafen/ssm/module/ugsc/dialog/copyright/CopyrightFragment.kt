package com.aldafen.ssm.module.ugsc.dialog.copyright

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogCopyright
import com.aldafen.ssm.module.ugsc.databinding.DialogVideoCopyrightFragmentBinding
import com.aldafen.ssm.module.ugsc.net.bean.video.CopyrightHistoryItemBean
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CopyrightFragment :
    Hilt_CopyrightFragment<DialogVideoCopyrightFragmentBinding, UGSCViewModel>() {
    override val mViewModel: UGSCViewModel by viewModels()

    private lateinit var binding: DialogVideoCopyrightFragmentBinding

    override fun createVB(): DialogVideoCopyrightFragmentBinding {
        return DialogVideoCopyrightFragmentBinding.inflate(layoutInflater)
    }

    private lateinit var copyrightAdapter: CopyrightListAdapter

    private var videoInfo: VideoDetailsBean? = null
    /**
     * Starts at 1 and is raised only by the load-more listener.
     */
    private var pageIndex = 1
    private var title: String = ""
    override fun DialogVideoCopyrightFragmentBinding.initView() {
        binding = mBinding!!
        videoInfo =
            GsonUtils.get()
                .fromJson(arguments?.getString("video_detail_bean"), VideoDetailsBean::class.java)
        title = arguments?.getString("tab_name") ?: ""
        // Without a decoded video, no adapter or listener is set up and nothing is requested.
        if (videoInfo == null) {
            return
        }

        initCopyrightData()
    }

    private fun initCopyrightData() {
        binding.rv.layoutManager = LinearLayoutManager(context)
        copyrightAdapter = CopyrightListAdapter(videoInfo!!, title)
        binding.rv.adapter = copyrightAdapter
        copyrightAdapter.loadMoreModule.setOnLoadMoreListener {
            // The pre-increment updates the field before the request, so showDataList sees the new
            // page number.
            this@CopyrightFragment.getData(++pageIndex)
        }
        getData()
    }

    private fun getData(pageIndex: Int = 1) {
        // Selects the history kind: true for every tab except the first entry of
        // DialogCopyright.tabList.
        val ifVideoHistory = title != DialogCopyright.tabList[0]

        // The page size is 10, which matches the size checks in showDataList.
        mViewModel.copyrightHistory(videoInfo!!.postId!!, pageIndex, 10, ifVideoHistory) {
            showDataList(it.toMutableList())
        }
    }

    private fun showDataList(dataList: MutableList<CopyrightHistoryItemBean>) {
        // Branches on the pageIndex field, not on the parameter passed to getData.
        when (pageIndex) {
            1 -> {
                if (dataList.isNotEmpty()) {
                    convertData(dataList)
                    copyrightAdapter.setNewInstance(dataList)
                    copyrightAdapter.loadMoreModule.loadMoreComplete()
                    // A page with fewer than 10 items is taken as the last page, so loading more
                    // stops.
                    if (dataList.size < 10) {
                        copyrightAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                } else {
                    binding.tvEmpty.visible()
                }
            }

            else -> {
                copyrightAdapter.loadMoreModule.loadMoreComplete()
                convertData(dataList)
                copyrightAdapter.addData(dataList)
                if (dataList.size < 10) {
                    copyrightAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        }
    }

    private fun convertData(dataList: MutableList<CopyrightHistoryItemBean>) {
        var lastYear = ""
        var lastMonthDay = ""
        // When rows are already shown, the first new item is linked to the last shown row.
        val hasData = copyrightAdapter.data.size > 0
        if (hasData) {
            lastYear = copyrightAdapter.data.last().year()
            lastMonthDay = copyrightAdapter.data.last().monthDay()
        }


        var lastSectionDataYear: String = lastYear
        var lastMonthDayTemp: String = lastMonthDay
        var flag = true
        // Each item receives the year and month-day of the item before it. For example, with items
        // A, B and C, B gets A's values and C gets B's. On an empty adapter, A gets nothing.
        dataList.forEachIndexed { _, data ->
            if (!flag || hasData) {
                data.lastItemYear = lastSectionDataYear
                data.lastItemMonthDay = lastMonthDayTemp
            }
            lastSectionDataYear = data.year()
            lastMonthDayTemp = data.monthDay()
            flag = false
        }
    }
}
