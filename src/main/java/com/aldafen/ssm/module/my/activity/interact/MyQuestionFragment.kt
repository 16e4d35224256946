/*
 * Shows a paged list of the user's "question" comments fetched through MyViewModel, with
 * pull-to-refresh and load-more. The pageNum field is shared state: the refresh listener resets it
 * to 1 and the load-more listener increments it, each before calling initRequestData. dealData
 * then reads pageNum to decide whether to replace or append the results and which finish call to
 * make on the refresh layout.
 */
package com.aldafen.ssm.module.my.activity.interact

import androidx.fragment.app.viewModels
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding
import com.aldafen.ssm.module.my.adapter.MyCreateQuestionAdapter
import com.aldafen.ssm.module.my.databinding.FragmentMyChildCreateBinding
import com.aldafen.ssm.module.my.di.bean.CollectBeanResponse
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyQuestionFragment :
    Hilt_MyQuestionFragment<FragmentMyChildCreateBinding, MyViewModel>() {

    override fun createVB(): FragmentMyChildCreateBinding {
        return FragmentMyChildCreateBinding.inflate(layoutInflater)
    }

    override val mViewModel: MyViewModel by viewModels()

    private lateinit var adapterQuestion: MyCreateQuestionAdapter
    /**
     * Page 1 means a full reload in dealData; any other value means append.
     */
    private var pageNum = 1

    override fun FragmentMyChildCreateBinding.initView() {
        adapterQuestion = MyCreateQuestionAdapter()
        rv.adapter = adapterQuestion


        mBinding?.homeRefreshLayout?.setOnRefreshListener {
            pageNum = 1
            initRequestData()
        }
        mBinding?.homeRefreshLayout?.setOnLoadMoreListener {
            pageNum++
            initRequestData()
        }

        adapterQuestion.setOnItemClickListener { adapter, view, position ->
        }

    }

    override fun initRequestData() {
        // The callback receives the response for whichever pageNum was current when the request
        // started.
        mViewModel.userComment(pageNum, "question") {
            dealData(it)
        }
    }

    private fun dealData(response: CollectBeanResponse) {
        // For example, a refresh sets pageNum to 1, so the list is replaced and the spinner
        // stopped. A third load-more sets it to 4, so rows are appended, and the footer shows no
        // more data when hasNext is false.
        if (pageNum == 1) {
            adapterQuestion.setNewInstance(response.content)
            if (response.content.isEmpty() || response.content.size == 0) {
                showEmpty()
            }
            mBinding?.homeRefreshLayout?.finishRefresh()
        } else {
            adapterQuestion.addData(response.content)
            if (!response.hasNext) {
                mBinding?.homeRefreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                mBinding?.homeRefreshLayout?.finishLoadMore()
            }
        }

    }
    private fun showEmpty() {
        // The empty view is attached only when the adapter holds no rows.
        if (adapterQuestion.data.size > 0) {
            return
        }
        val empty = CommonListEmptyBinding.inflate(layoutInflater)
        empty.tvDataEmpty.singleClickListener {

        }
        empty.tvDataEmpty.text = "暂无提问"
        adapterQuestion.setEmptyView(empty.root)
    }

}
