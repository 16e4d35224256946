/*
 * Shows one paged list of the user's posts, chosen by the TYPE argument: 0 loads created posts, 1
 * liked posts and any other value favorites. The list adapter is built in initView, and the
 * pull-to-refresh and load-more listeners there set mPageNum and isRefresh before calling
 * initRequestData. Each request ends in myCreatedListBean, which passes the page to dealData and
 * shows or hides the empty view. Item callbacks are posted to EventBus as SharePostBeanEvent.
 */
package com.aldafen.ssm.module.my.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.SharePostBeanEvent
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.viewmodel.ShareViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.adapter.MySharListAdapter
import com.aldafen.ssm.module.my.databinding.MyLikePageFragmentBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class MyLikePageFragment: Hilt_MyLikePageFragment<MyLikePageFragmentBinding, MyViewModel>()  {

    override fun createVB() = MyLikePageFragmentBinding.inflate(layoutInflater)

    override val mViewModel: MyViewModel by viewModels()
    /**
     * Both read from the fragment arguments in initView, defaulting to 0 when absent.
     */
    private var uid =0
    private var type =0
    private var mAdapterRight: MySharListAdapter?=null
    private var mPageNum = 1
    private var pageSize = 10
    /**
     * Tells the shared callback whether the incoming page replaces the list (true) or is appended
     * to it (false).
     */
    private var isRefresh = true
    private lateinit var viewModel: ShareViewModel

    override fun initRequestData() {
        // Each branch hands the same callback and page values to a different request, so paging
        // works the same for all three lists.
        when(type){
            0->{
                mViewModel.postMyCreated(mPageNum,pageSize,null,false,::myCreatedListBean)
            }
            1->{
                mViewModel.likedPost(mPageNum,pageSize,null,false,::myCreatedListBean)
            }
            else->{
                mViewModel.favoritePost(mPageNum,pageSize,null,false,::myCreatedListBean)
            }
        }

    }

    override fun MyLikePageFragmentBinding.initView() {
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity rather than owned by this fragment.
        viewModel = ViewModelProvider(requireActivity())[ShareViewModel::class.java]
        uid = arguments?.getInt("USERID")?:0
        type = arguments?.getInt("TYPE")?:0
        // 创建适配器
        mAdapterRight = MySharListAdapter { item, isLike ->
            // 发送分享帖子事件
            EventBus.getDefault().post(SharePostBeanEvent(item, isLike))
        }
        // 绑定视频列表适配器
        mBinding?.rvVideo?.adapter = mAdapterRight
        // A userInfo value of 9 calls enableSelect() with no argument; any other value calls
        // enableSelect(true).
        viewModel.userInfo.observe(viewLifecycleOwner){
            if (it==9){
                mAdapterRight?.enableSelect()
            }else{
                mAdapterRight?.enableSelect(true)
            }
        }

        // 绑定分页刷新加载更多
        mBinding?.refreshLayout?.setOnRefreshListener {
            // A refresh always restarts from page 1, so its result replaces what was shown.
            mPageNum = 1
            isRefresh = true
            initRequestData()
            // Closes the refresh indicator after 2000 ms even if no data arrives; the callback
            // also closes it earlier on success.
            refreshLayout.finishRefresh(2000)
        }
        mBinding?.refreshLayout?.setOnLoadMoreListener {
            isRefresh = false
            // The page is advanced before the request, e.g. 1 becomes 2.
            mPageNum++
            initRequestData()
        }

    }

    /**
     * 列表接口数据回调
     */
    private fun myCreatedListBean(bean: List<Content>) {
        if (isRefresh) {
            mBinding?.refreshLayout?.finishRefresh()
            dealData(bean, true)
        } else {
            // 加载更多
            dealData(bean, false)
            // Counts the unfiltered page, so a page with only non-video items still allows further
            // loading.
            if (bean.isNotEmpty() && bean.size > 0) {
                mBinding?.refreshLayout?.finishLoadMore()
            } else {
                // 所有数据加载完毕
                mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
        // 没有数据
        if (isRefresh) {
            // Only a refresh can switch to the empty view; an empty load-more page keeps the
            // current list visible.
            if (bean.isEmpty()) {
                mBinding?.refreshLayout?.gone()
                mBinding?.layoutEmpty?.noDataViewRel?.visible()
                mBinding?.layoutEmpty?.desc?.visible()
                mBinding?.layoutEmpty?.desc?.text = "暂无数据"
                mBinding?.layoutEmpty?.desc?.setTextColor(ThemeKtx.getThemeColor(requireActivity(), R.attr.skin_text_main))
                return
            }
        }
        // 有数据
        mBinding?.refreshLayout?.visible()
        mBinding?.layoutEmpty?.noDataViewRel?.gone()
    }

    /**
     * 处理数据
     * isFresh 是否是刷新加载
     */
    private fun dealData(
        feedListBean: List<Content>?,
        isFresh: Boolean
    ) {
        // Only items whose type is "视频" reach the adapter.
        val data =
            feedListBean?.filter { it.type == "视频"}?.toMutableList() as MutableList<Content>
        // 处理数据
        if (isFresh) {
            // 刷新的时候设置数据
            mAdapterRight?.setNewInstance(data)
        } else {
            // 加载更多添加数据
            mAdapterRight?.addData(data)
        }
    }


}
