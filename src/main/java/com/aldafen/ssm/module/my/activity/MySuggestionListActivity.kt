/*
 * Shows the user's submitted feedback as a paged list that reloads on pull-down and grows on
 * load-more. initView wires the back and submit buttons, attaches the adapter and the refresh
 * listeners, and then starts the first load. initData asks the view model for page mPageNum of
 * mPageSize rows. Its callback replaces or appends rows, decides whether more pages exist, and
 * toggles the empty-state view. mPageNum is shared between the two methods: a refresh resets it to
 * 1, and it only advances after a full page arrives.
 */
package com.aldafen.ssm.module.my.activity

import androidx.activity.viewModels
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.module.my.adapter.MySuggestionListAdapter
import com.aldafen.ssm.module.my.databinding.MyJoinActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MySuggestionListActivity : Hilt_MySuggestionListActivity<MyJoinActivityBinding, MyViewModel>() {
    override val mViewModel: MyViewModel by viewModels()

    override fun createVB() = MyJoinActivityBinding.inflate(layoutInflater)
    private var mAdapter: MySuggestionListAdapter? = null
    private var mPageNum: Int = 1
    private val mPageSize: Int = 20

    override fun MyJoinActivityBinding.initView() {
        mBinding.ivBack.setOnSingleClickListener {
            finish()
        }
        mBinding.tvSubmit.isSelected = true
        mBinding.tvSubmit.setOnSingleClickListener {
            // Opens the suggestion form with feedback_type "1" and finishes this list, so leaving
            // the form does not return here.
            aRouterJump("/module_my/SuggestionActivity", "feedback_type","1")
            finish()
        }
        mAdapter = MySuggestionListAdapter()
        mBinding.myWorkRv.adapter = mAdapter
        mBinding.myWorkRefreshLayout.setOnRefreshListener {
            // Restarting at page 1 makes the callback replace the list instead of appending to it.
            mPageNum = 1
            initData()

        }
        mBinding.myWorkRefreshLayout.setOnLoadMoreListener {
            // mPageNum already points at the next page after a full page was loaded
            initData()

        }
        initData()
    }

    private fun initData() {
        mViewModel.feedbackList(mPageNum, mPageSize) { mySubmissionBean ->
            mBinding.myWorkRefreshLayout.finishRefresh()
            mBinding.myWorkRefreshLayout.finishLoadMore()
            if (mPageNum == 1) {
                // An empty first page clears any old rows and shows the empty view. The early
                // return skips the paging check below, so load-more is not marked as finished.
                if (mySubmissionBean?.records.isNullOrEmpty()) {
                    mBinding.tvDataEmpty.visible()
                    mAdapter?.setList(arrayListOf())

                    return@feedbackList
                }
                mAdapter?.setList(mySubmissionBean?.records)

            } else {
                // Later pages are appended; a null result appends nothing.
                mAdapter?.addData(mySubmissionBean?.records ?: arrayListOf())

            }
            val createActivityNum = mySubmissionBean?.records?.size ?: 0
            // Fewer rows than mPageSize marks the last page. For example, 20 rows on page 1 moves
            // mPageNum to 2, while 7 rows stops load-more without advancing.
            if (createActivityNum < mPageSize) {
                mBinding.myWorkRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mPageNum++
            }
            // Empty-state visibility follows the adapter's total row count, not just the latest
            // page.
            if ((mAdapter?.itemCount ?: 0) > 0) {
                mBinding.tvDataEmpty.gone()
            } else {
                mBinding.tvDataEmpty.visible()
            }

        }
    }


}
