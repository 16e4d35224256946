/*
 * Shows a paged list of blocked users with pull-to-refresh and load-more. Tapping a row opens that
 * user's detail screen, and tapping its unblock button asks the view model to unblock the user,
 * then removes the row. Paging state lives in mPageNum: refresh and onResume reset it to 1,
 * load-more increments it, and initData fetches that page and either replaces or appends the
 * adapter data. An empty first page, or removing the last row, installs a shared empty layout.
 */
package com.aldafen.ssm.module.my.activity

import android.graphics.Rect
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.adapter.MyBlackListAdapter
import com.aldafen.ssm.module.my.databinding.MyBlackListActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BlackListActivity : Hilt_BlackListActivity<MyBlackListActivityBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()
    /**
     * Current page, starting at 1; load-more increments it before initData runs.
     */
    private var mPageNum = 1
    /**
     * Sent as the request size and compared with the returned count to detect the last page.
     */
    private val mPageSize = 20

    override fun createVB(): MyBlackListActivityBinding {
        return MyBlackListActivityBinding.inflate(layoutInflater)
    }

    var mAdapter: MyBlackListAdapter? = null

    override fun MyBlackListActivityBinding.initView() {
        mySettingTitleBar.leftView.setOnClickListener {
            finish()
        }

        mAdapter = MyBlackListAdapter()
        mBinding.myWorkRv.adapter = mAdapter
        mBinding.myWorkRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a dp_15 gap below every item, including the last one.
                outRect.bottom = resources.getDimension(R.dimen.dp_15).toInt()
            }
        })

        // The adapter only reports child clicks for view ids registered here, so the unblock
        // listener below depends on this call.
        mAdapter?.addChildClickViewIds(R.id.tv_lift_black)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_lift_black) {
                val item = mAdapter?.getItem(position)
                item?.blockedUserDto?.let { info ->
                    mViewModel.blockUser("${info.userId}", 1, false) {
                        toastBlack("已解除拉黑")
                        mAdapter?.removeAt(position)
                        if (mAdapter?.itemCount == 0) {
                            addEmptyView()
                        }
                    }
                }
            }
        }

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter?.getItem(position)
            val userId = item?.blockedUserDto?.userId
            // Opens the blocked user's detail screen, passing the id as a string extra.
            aRouterJump(
                "/module_my/MyOtherUserDetailsActivity",
                "JUMP_TO_OTHERUSER",
                userId.toString()
            )
        }

        mBinding.myWorkRefreshLayout.setOnRefreshListener {
            mPageNum = 1
            initData()
        }
        mBinding.myWorkRefreshLayout.setOnLoadMoreListener {
            mPageNum++
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading from page 1 on each resume refreshes the list after returning from another
        // screen.
        mPageNum = 1
        initData()
    }

    private fun initData() {
        // Keeps the requested page so the callback checks that page even if mPageNum changes
        // before the response arrives.
        val pageNum = mPageNum
        mViewModel.blacklist(pageNum, mPageSize) { bean ->
            mBinding.myWorkRefreshLayout.finishRefresh()
            mBinding.myWorkRefreshLayout.finishLoadMore()

            // Page 1 replaces the list and later pages append. An empty first page clears the
            // adapter, shows the empty view and returns before the no-more-data check.
            if (pageNum == 1) {
                if (bean.content.isNullOrEmpty()) {
                    mAdapter?.setList(arrayListOf())
                    addEmptyView()
                    return@blacklist
                } else {
                    mAdapter?.setList(bean.content)
                }
            } else {
                bean.content?.let { mAdapter?.addData(it) }
            }

            // A short page means there is nothing more to load; the page number is advanced by the load-more listener
            if ((bean.content?.size ?: 0) < mPageSize) {
                // For example, 7 items returned for a page size of 20 turns off further load-more.
                mBinding.myWorkRefreshLayout.finishLoadMoreWithNoMoreData()
            }

        }
    }

    fun addEmptyView() {
        // Returns early while rows remain, so callers can invoke it without checking the count
        // first.
        if ((mAdapter?.itemCount ?: 0) > 0) {
            return
        }
        val mLayout = CommonListEmptyBinding.inflate(layoutInflater)
        mAdapter?.setEmptyView(mLayout.root)
    }

}
