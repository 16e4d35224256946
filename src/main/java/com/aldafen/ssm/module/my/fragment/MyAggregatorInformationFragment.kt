/*
 * Shows a paged list of the current user's comments, questions or answers, chosen by the
 * "view_type" argument. initView sets up refresh, load-more and item clicks. initRequestData maps
 * viewType to a query type and asks MyViewModel for page mPageNum; the callback passes the page to
 * updateData. updateData replaces or appends adapter rows and advances the page only after a full
 * page. onResume restarts from page 1, so the list reloads each time the fragment becomes visible.
 */
package com.aldafen.ssm.module.my.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.my.adapter.MyAggregatorInformationAdapter
import com.aldafen.ssm.module.my.bean.MyAggregatorInformationBean
import com.aldafen.ssm.module.my.databinding.MyAggregatorInformationLayoutBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyAggregatorInformationFragment :
    Hilt_MyAggregatorInformationFragment<MyAggregatorInformationLayoutBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()
    override fun createVB() = MyAggregatorInformationLayoutBinding.inflate(layoutInflater)

    private var mAdapter: MyAggregatorInformationAdapter? = null
    /**
     * One-based page index; refresh and onResume reset it to 1, and updateData is the only place
     * it is incremented.
     */
    private var mPageNum = 1
    private var mPageSize = 20

    /**
     * Also chooses the query type, the empty-view tip and the actionType for the video detail
     * route; falls back to the comment view when the argument is absent.
     */
    private var viewType = "key_interact_type_comment" //视图类型
    override fun MyAggregatorInformationLayoutBinding.initView() {
        viewType = arguments?.getString("view_type") ?: "key_interact_type_comment"
        mBinding?.refreshLayout?.setOnRefreshListener {
            mPageNum = 1
            initRequestData()
        }

        // The page number is advanced in updateData once a full page has arrived
        mBinding?.refreshLayout?.setOnLoadMoreListener {
            initRequestData()
        }

        mBinding?.rv?.layoutManager = LinearLayoutManager(context)

        mAdapter = context?.let { MyAggregatorInformationAdapter(it, viewType) }
        mBinding?.rv?.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mAdapter?.getItem(position)?.let {
                // Routing looks first at commentBusinessType: 0 branches on businessType, 1 and 2
                // open share pages by shareId, and any other value does nothing.
                when (it.commentBusinessType) {
                    0 -> {
                        when (it.businessType) {
                            0 -> {
                                // For businessType 0, only items whose type equals this literal
                                // open the video-style detail; all others open the plain post
                                // detail.
                                if (it.type == "视频") {
                                    RouterHelper.toVideoStylePostDetailByCommon(
                                        it.postId,
                                        SpManager.userId(),
                                        actionType = viewType
                                    )
                                } else {
                                    RouterHelper.toPostDetail(it.postId)
                                }
                            }

                            3 -> {
                                RouterHelper.toPostDetail(it.postId)
                            }

                            4 -> {
                                // Type 4 first fetches the flow detail by post id and calls
                                // showDetail only when the result is non-null.
                                mViewModel.queryUserFlowDetail(
                                    it.postId.toString(),
                                    SpManager.userId()
                                ) { item ->
                                    item?.let {
                                        showDetail(it, 0)
                                    }
                                }
                            }
                        }
                    }

                    1 -> {
                        RouterHelper.toShareA(it.shareId)
                    }

                    2 -> {
                        RouterHelper.toShareB(it.shareId)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the no-more-data flag here lets loading resume after an earlier short page
        // ended paging.
        mPageNum = 1
        mBinding?.refreshLayout?.setNoMoreData(false)
        initRequestData()
    }

    override fun initRequestData() {
        super.initRequestData()
        // The "key_interact__answer" view requests "answer"; any view type not listed, including
        // the default, requests "comment".
        val type = when (viewType) {
            "key_interact__answer" -> {
                "answer"
            }

            "key_interact__quest" -> {
                "question"
            }

            else -> {
                "comment"
            }
        }

        mViewModel.queryUserAggregatorInf(mPageNum, mPageSize, type) {
            updateData(it)
        }
    }


    private fun updateData(list: List<MyAggregatorInformationBean>?) {
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
        // Page 1 replaces the list; later pages append, and a null later page adds nothing.
        if (mPageNum == 1) {
            if (list.isNullOrEmpty()) {
                mAdapter?.setList(arrayListOf())
                addEmptyView()
            }

            mAdapter?.setList(list)
        } else {
            list?.let { mAdapter?.addData(it) }
        }

        // With mPageSize 20, a page of 20 items moves mPageNum from 1 to 2, while 7 items or null
        // ends paging and leaves mPageNum unchanged.
        if ((list?.size ?: 0) < mPageSize) {
            mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            mPageNum++
        }
    }

    fun showDetail(item: VideoDetailsBean, pos: Int) {
        // A postId of 0 is treated like null, so neither leads to navigation.
        val id: Int? = item.postId?.let {
            if (it == 0) {
                null
            } else {
                it
            }
        }
        id?.let {
            RouterHelper.toTogetherDetail(it)
        }
    }

    private fun addEmptyView() {
        // Returns early when the adapter already has rows, so the empty view is set only for an
        // empty list.
        if ((mAdapter?.data?.size ?: 0) > 0) {
            return
        }

        val empty = CommonListEmptyBinding.inflate(layoutInflater)
        val tip = when (viewType) {
            "key_interact_type_comment" -> {
                "暂无评论"
            }

            "key_interact__quest" -> {
                "暂无提问"
            }

            "key_interact__answer" -> {
                "暂无回答"
            }

            else -> {
                "暂无数据"
            }
        }
        empty.tvDataEmpty.text = tip
        mAdapter?.setEmptyView(empty.root)
    }
}
