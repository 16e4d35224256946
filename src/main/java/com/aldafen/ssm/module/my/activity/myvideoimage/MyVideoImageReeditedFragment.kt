/*
 * Shows a paged list of reedited-post entries for one post, fetched through MyViewModel in one of
 * two modes chosen by a fragment argument. initView reads the arguments and wires the adapter and
 * the refresh layout. Refresh resets pageIndex to 1, and both refresh and load-more call
 * initRequestData, whose callback feeds updateData. On the first page the first entry is taken out
 * of the list, kept in firstReeditedBean and posted over RxBus, so it is never shown as a row.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyVideoImageReeditedFragmentBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyVideoImageReeditedFragment :
    Hilt_MyVideoImageReeditedFragment<MyVideoImageReeditedFragmentBinding, MyViewModel>() {

    companion object {
        /**
         * REEDITED_OWNER_TAG selects getVideoImageReeditedWhoList in initRequestData; any other
         * value of the KEY_REEDITED_TAG argument selects getVideoImageWhoReeditedList.
         */
        const val REEDITED_OWNER_TAG = "reedited_owner_tag"
        const val REEDITED_OTHER_TAG = "reedited_other_tag"
        const val KEY_REEDITED_TAG = "key_reedited_tag"
    }

    /**
     * Post whose entries are requested, read from JUMP_TO_POST_ID and 0 when absent; it is also
     * passed along when opening a user's home.
     */
    private var postId = 0
    /**
     * First entry of the latest first page, kept out of the adapter and returned by
     * getFirstVideoImageReeditedBean.
     */
    private var firstReeditedBean: VideoImageReeditedBean? = null
    var reeditedType: String = REEDITED_OWNER_TAG

    /**
     * Only "video" opens the detail with two arguments; any other value adds an extra string
     * argument in toVideoList.
     */
    private var viewType = "video"

    override val mViewModel: MyViewModel by viewModels()

    private var listAdapter: VideoImageReeditedListAdapter? = null
    /**
     * Next page to request; it advances only after a full page arrives, so a short page leaves it
     * unchanged.
     */
    private var pageIndex = 1
    private var pageSize = 10


    override fun createVB(): MyVideoImageReeditedFragmentBinding {
        return MyVideoImageReeditedFragmentBinding.inflate(layoutInflater)
    }

    override fun MyVideoImageReeditedFragmentBinding.initView() {
        reeditedType = arguments?.getString(KEY_REEDITED_TAG) ?: REEDITED_OWNER_TAG
        viewType = arguments?.getString("view_type") ?: "video"
        postId = arguments?.getInt("JUMP_TO_POST_ID") ?: 0
        val layoutManager = LinearLayoutManager(activity)
        listAdapter = VideoImageReeditedListAdapter()
        mBinding?.rv?.itemAnimator = null
        mBinding?.rv?.layoutManager = layoutManager
        mBinding?.rv?.adapter = listAdapter
        listAdapter?.addChildClickViewIds(R.id.img_avatar)
        listAdapter?.addChildClickViewIds(R.id.tv_nickname)
        listAdapter?.addChildClickViewIds(R.id.iv_cover)
        // Avatar and nickname open the creator's home; the cover, like a tap on the row, opens the
        // post.
        listAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.img_avatar, R.id.tv_nickname -> {
                    toUserHome(adapter.getItem(position) as VideoImageReeditedBean?)
                }
                R.id.iv_cover -> {
                    toVideoList(listAdapter?.getItem(position))
                }
            }
        }
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            toVideoList(listAdapter?.getItem(position))
        }
        mBinding?.refreshLayout?.setOnRefreshListener {
            pageIndex = 1
            initRequestData()
        }
        mBinding?.refreshLayout?.setOnLoadMoreListener {
            initRequestData()
        }
    }


    private fun toVideoList(firstVideoImageReedited: VideoImageReeditedBean?) {
        val bean = firstVideoImageReedited ?: return
        // Entries flagged logicDelete open the empty-detail route instead of the post.
        if (bean.logicDelete) {
            ARouter.getInstance().build("/module_ugsc/DetailEmptyActivity").navigation()
        } else {
            if (viewType == "video") {
                RouterHelper.toVideoStylePostDetailByCommon(
                    bean.postId,
                    bean.creator?.userId ?: 0
                )
            } else {
                RouterHelper.toVideoStylePostDetailByCommon(
                    bean.postId,
                    bean.creator?.userId ?: 0,
                    "图"
                )
            }

        }

    }



    private fun toUserHome(reeditedBean: VideoImageReeditedBean?) {
        val bean = reeditedBean ?: return
        aRouterJumpUserHome(bean.creator?.userId,postId= bean.postId)
    }

    /**
     * Both branches build the same request from postId and the current paging; only the view-model
     * call differs.
     */
    override fun initRequestData() {
        super.initRequestData()
        if (reeditedType == REEDITED_OWNER_TAG) {
            val requestBean = RequestVideoImageReeditedBean(postId, pageIndex, pageSize)
            mViewModel.getVideoImageReeditedWhoList(requestBean) {
                updateData(it)
            }
        } else {
            val requestBean = RequestVideoImageReeditedBean(postId, pageIndex, pageSize)
            mViewModel.getVideoImageWhoReeditedList(requestBean) {
                updateData(it)
            }
        }
    }

    fun getFirstVideoImageReeditedBean(): VideoImageReeditedBean? {
        return firstReeditedBean
    }

    private fun updateData(dataList: ArrayList<VideoImageReeditedBean>?) {
        // Both finish calls run on every response, since one handler serves refresh and load-more.
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
        if (pageIndex == 1) {
            if (dataList == null || dataList.isEmpty()) {
                listAdapter?.setList(arrayListOf())
                addEmptyView()
                return
            }
            val firstBean = dataList[0]
            RxBus.post(VideoImageReeditedFirstChangeBean(reeditedType,firstBean))
            firstReeditedBean = dataList.removeAt(0) //因为传进来的判断过size。故这里不会空
            // If the first page held only the entry moved out above, the list is shown empty.
            if (dataList.isEmpty()) {
                listAdapter?.setList(arrayListOf())
                addEmptyView()
                return
            }
            listAdapter?.setList(dataList)
            // The moved-out entry is counted back: with pageSize 10, a first page of 9 items
            // leaves 8 rows, 8 + 1 < 10, so loading more stops; 10 items leave 9 rows, 9 + 1 = 10,
            // so pageIndex becomes 2.
            if (dataList.size + 1 < pageSize) {
                //第一页如果不够一页就不显示下一页
                mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                pageIndex++
            }
        } else {
            if (dataList == null || dataList.isEmpty()) {
                mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                listAdapter?.addData(dataList)
                // Later pages are not trimmed, so any page shorter than pageSize ends loading.
                if (dataList.size < pageSize) {
                    //如果不够一页,显示没有更多数据
                    mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    pageIndex++
                }
            }
        }
    }

    private fun addEmptyView() {
        // The empty view is set only when the adapter holds no rows.
        if (listAdapter?.data?.size ?: 0 > 0) {
            return
        }
        val emptyViewBinding = CommonListEmptyBinding.inflate(layoutInflater)
        listAdapter?.setEmptyView(emptyViewBinding.root)
    }
}
