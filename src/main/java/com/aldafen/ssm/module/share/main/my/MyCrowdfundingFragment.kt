/*
 * Shows a paged, refreshable list of crowdfunding items: either a user's own crowdfunds or the
 * project watch history, chosen by the "view_type" argument. initView builds the adapter, the
 * empty view and the item actions, then calls initRefresh to wire pull-to-refresh and load-more.
 * initData resets paging to page 1 and asks the view model for data; initObserve renders each page
 * from the view model's LiveData and reacts to history search and delete events from RxBus. The
 * view model's pageNum is the shared paging cursor that every loader sets before requesting.
 * Search text is staged by setSearchContent and applied when the fragment becomes current.
 */
package com.aldafen.ssm.module.share.main.my

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.HistorySearchActionEvent
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.replaceWithIcon
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.databinding.CommonListEmptyNewBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.MyDemandFragmentBinding
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundApply
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundInfoStatus
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.my.adapter.MyCrowdfundingAdapter
import com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyCrowdfundingFragment : Hilt_MyCrowdfundingFragment<MyDemandFragmentBinding, MyShareViewModel>() {
    companion object {
        /**
         * Stores the given value as an Int under the key "type" in the fragment arguments.
         */
        fun newInstance(type: Int): MyCrowdfundingFragment {
            val fragment = MyCrowdfundingFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * History category id passed to every history request and to the history delete call.
     */
    private val HISTORY_TYPE_PROJECT = 3

    override val mViewModel: MyShareViewModel by viewModels() // 数据

    /**
     * Read from the "view_type" argument; "history" selects the watch history list and its empty
     * text, and any other value, including null, selects the crowdfund list.
     */
    private var type: String? = null
    /**
     * Staged search text; it is copied into searchContent by onCurrent, or by setSearchContent
     * when the fragment is already current.
     */
    private var readySearchContent: String? = null
    /**
     * Search text actually sent with each request, including load-more requests, so later pages
     * use the same filter as page 1.
     */
    private var searchContent: String? = null

    /**
     * Owner of the listed crowdfunds; it starts as the logged-in user and is replaced by the
     * "user_id" argument in initView.
     */
    private var userId: Int = SpManager.userId()
    private lateinit var mMyDemandBinding: MyDemandFragmentBinding

    override fun createVB() = MyDemandFragmentBinding.inflate(layoutInflater)


    override fun MyDemandFragmentBinding.initView() {
        type = arguments?.getString("view_type")
        // Without a "user_id" argument this falls back to the logged-in user, so comparing it with
        // SpManager.userId() later tells whether the list is the viewer's own.
        userId = arguments?.getInt("user_id", SpManager.userId()) ?: SpManager.userId()

        // Cached non-null binding for the rest of initView; the !! throws if the base class has
        // not set mBinding yet.
        mMyDemandBinding = mBinding!!

        adapter = MyCrowdfundingAdapter(userId, arrayListOf())
        mMyDemandBinding.recycler.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        mMyDemandBinding.recycler.adapter = adapter
        val emptyBinding = CommonListEmptyNewBinding.inflate(layoutInflater)
        emptyBinding.tvDataEmpty.text = if (type == "history") {
            //观看记录空
            getString(R.string.share_not_have_share_b_view_record)
        } else {
            // If the fragment has no context, this returns from initView itself, so emptyLayout,
            // the item listeners and initRefresh are all left unset.
            val context = context ?: return
            val args = emptyBinding.tvDataEmpty.layoutParams as? ViewGroup.MarginLayoutParams
            args?.run {
                setMargins(
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.dp_24), 0, 0
                )
                emptyBinding.tvDataEmpty.layoutParams = args
            }
            // The viewer's own empty list gets a 12sp prompt with a word swapped for an icon-font
            // glyph, while another user's list gets a short plain message.
            if (userId == SpManager.userId()) {
                emptyBinding.tvDataEmpty.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.sp_12)
                )

                "快去创意你的作品吧～，柴门小童为你的灵感买单。".replaceWithIcon(
                    context,
                    "柴门小童",
                    ResourcesCompat.getFont(context, R.font.icon_font),
                    ThemeKtx.getThemeColor(context, R.attr.skin_text_tertiary),
                    12f,
                    0.25f
                )
            } else {
                "暂无项目"
            }
        }
        // Kept so the same empty view can be shown again after a delete empties the list or page 1
        // comes back empty.
        emptyLayout = emptyBinding.root
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Uses targetId when shareId is null or empty.
            val shareId =
                if (item.shareId.isNullOrEmpty()) item.targetId else item.shareId
            RouterHelper.toShareB(shareId)
        }
        // The lambda's type parameter shadows the fragment's type field, so inside this block type
        // means the clicked action.
        adapter.callBack = setCallBack@{ position, item, type ->
            when (type) {
                MyCrowdfundingAdapter.CrowdfundOnClickType.CLOSE -> {
                    CustomDialog.show(object :
                        OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
                        override fun onBind(dialog: CustomDialog, v: View) {
                            dialog.setMaskColor(color(R.color.color_4D000000))
                            CommonDialogConfirmBinding.bind(v).run {
                                tvAgree.singleClickListener {
                                    dialog.dismiss()
                                    // A null shareId is sent as an empty string; on success the
                                    // item is changed in place to FINISH and only its row is
                                    // redrawn, with no reload.
                                    mViewModel.close(item.shareId ?: "") {
                                        toastBlack("已关闭")
                                        item.status = CrowdfundInfoStatus.FINISH.code
                                        item.statusDesc = "已关闭"
                                        adapter.notifyItemChanged(position)
                                    }
                                }
                                tvDisagree.singleClickListener {
                                    dialog.dismiss()
                                }
                                // Shows the refund warning only when sponsorPercent is above 0; a
                                // null sponsorInfo counts as 0.
                                tvTitle.text = when ((item.sponsorInfo?.sponsorPercent ?: 0) > 0) {
                                    true -> {
                                        "已打赏的柴门币会退回哦"
                                    }
                                    false -> {
                                        "确定要关闭吗"
                                    }
                                }
                            }
                        }

                    })
                }

                MyCrowdfundingAdapter.CrowdfundOnClickType.DELETE -> {
                    CustomDialog.show(object :
                        OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
                        override fun onBind(dialog: CustomDialog, v: View) {
                            dialog.setMaskColor(color(R.color.color_4D000000))
                            CommonDialogConfirmBinding.bind(v).run {
                                tvAgree.singleClickListener {
                                    dialog.dismiss()
                                    // position was captured when the action fired; on success that
                                    // row is removed, and the empty view is shown once no rows
                                    // remain.
                                    mViewModel.del(item.shareId ?: "") {
                                        adapter.data.removeAt(position)
                                        adapter.notifyItemRemoved(position)
                                        if (adapter.data.size == 0) {
                                            adapter.setEmptyView(emptyLayout)
                                        }
                                    }
                                }
                                tvDisagree.singleClickListener {
                                    dialog.dismiss()
                                }
                                tvTitle.text = "确定要删除吗"
                            }
                        }

                    })
                }

                MyCrowdfundingAdapter.CrowdfundOnClickType.EDIT -> {
                    // Passes the whole item to the edit screen as JSON, with type 2.
                    ARouter.getInstance().build("/module_share/CrowdfundEditActivity")
                        .withString("key", GsonUtils.get().toJson(item))
                        .withInt("type", 2)
                        .navigation()
                }

                // First withdrawal stage: a failed first-stage application reopens the form for a
                // new try, a REWARD_FINISH pool opens a new application, and any other state opens
                // the progress screen with share type "1".
                MyCrowdfundingAdapter.CrowdfundOnClickType.APPLY1 -> {
                    if (item.applyStatus != null
                        && item.applyStatus == CrowdfundingFeedBean.WithdrawApplyEnum.FAILURE.code
                        && item.applyStage != null
                        && item.applyStage == CrowdfundingFeedBean.WithdrawApplyStageEnum.FIRST.code
                    ) {
                        ARouter.getInstance().build("/module_share/WithdrawalActivity")
                            .withString("key_share_b_data", GsonUtils.get().toJson(item))
                            .withBoolean("key_share_b_withdraw_apply_again", true)
                            .navigation()
                    } else if (item.poolStatus == CrowdfundApply.REWARD_FINISH.code) {
                        // 待申请态，去申请提币
                        ARouter.getInstance().build("/module_share/WithdrawalActivity")
                            .withString("key_share_b_data", GsonUtils.get().toJson(item))
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/module_share/WithdrawalWatchActivity")
                            .withString("key", item.shareId)
                            .withString("ket_share_type", "1")
                            .navigation()
                    }
                }

                // Same as APPLY1 for the second stage: it checks a failed SECOND stage and
                // WITHDRAW_FIRST_FINISH, and otherwise opens the progress screen with share type
                // "2".
                MyCrowdfundingAdapter.CrowdfundOnClickType.APPLY2 -> {
                    if (item.applyStatus != null
                        && item.applyStatus == CrowdfundingFeedBean.WithdrawApplyEnum.FAILURE.code
                        && item.applyStage != null
                        && item.applyStage == CrowdfundingFeedBean.WithdrawApplyStageEnum.SECOND.code
                    ) {
                        ARouter.getInstance().build("/module_share/WithdrawalActivity")
                            .withString("key_share_b_data", GsonUtils.get().toJson(item))
                            .withBoolean("key_share_b_withdraw_apply_again", true)
                            .navigation()
                    } else if (item.poolStatus == CrowdfundApply.WITHDRAW_FIRST_FINISH.code) {
                        // 待申请态，去申请提币
                        ARouter.getInstance().build("/module_share/WithdrawalActivity")
                            .withString("key_share_b_data", GsonUtils.get().toJson(item))
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/module_share/WithdrawalWatchActivity")
                            .withString("key", item.shareId)
                            .withString("ket_share_type", "2")
                            .navigation()
                    }
                }
            }
        }

        //初始化刷新方法
        initRefresh()
    }

    /**
     * Set in initView; reading it before that, as the observers and onCurrent do, throws.
     */
    lateinit var adapter: MyCrowdfundingAdapter
    lateinit var emptyLayout: View

    /**
     * Reloads from page 1 with the current searchContent and type, and is shared by
     * pull-to-refresh, onCurrent and setSearchContent.
     */
    private fun initData() {
        // getInt returns 0 when "from_type" is absent, so nested event dispatch is only enabled
        // for value 3.
        val fromType = arguments?.getInt("from_type") == 3
        mBinding?.myWorkRefreshLayout?.setEnableDispatchNestedEvent(fromType)
        // Clears an earlier no-more-data state so load-more works again after the reload.
        mBinding?.myWorkRefreshLayout?.resetNoMoreData()

        mViewModel.pageNum = 1
        if (type == "history") { //观看历史
            mViewModel.getHistoryInfoList(HISTORY_TYPE_PROJECT, searchContent)
        } else { //正常我的众筹
            mViewModel.getMyCrowdfund(userId, searchContent)
        }
    }

    override fun initObserve() {
        mViewModel.run {
            // Ends both the refresh and load-more animations so a failed request does not leave
            // the layout spinning.
            myShareError.observe(this@MyCrowdfundingFragment) {
                mBinding?.myWorkRefreshLayout?.finishRefresh()
                mBinding?.myWorkRefreshLayout?.finishLoadMore()
            }
            crowdfundingFeedLiveData.observe(this@MyCrowdfundingFragment) { data ->
                mBinding?.myWorkRefreshLayout?.finishRefresh() //完成刷新
                mBinding?.myWorkRefreshLayout?.finishLoadMore()
                // Page 1 replaces the list and scrolls to the top; an empty page 1 turns load-more
                // off and shows the empty view.
                if (pageNum == 1) {
                    mBinding?.recycler?.smoothScrollToPosition(0)
                    if (data.isNullOrEmpty()) {
                        // 数据为空，则不需要加载更多
                        adapter.setList(arrayListOf())
                        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                        adapter.setEmptyView(emptyLayout)
                    } else {
                        adapter.setList(data)
                        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
                        // For example, with pageSize 10, a first page of 7 items is marked as the
                        // last page at once.
                        if (data.size < mViewModel.pageSize) {
                            mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    }
                } else {
                    // 分页加载
                    if (!data.isNullOrEmpty()) {
                        adapter.addData(data) //加入适配器
                    }
                }

                // For any page, a short or empty result marks no more data, but only while the
                // adapter has rows, so an empty first page keeps only the empty view. Example:
                // page 3 returning 4 items with pageSize 10 triggers this.
                if ((data?.size ?: 0) < mViewModel.pageSize || data.isNullOrEmpty()) {
                    if (adapter.data.size > 0) {
                        mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
        // Only ACTION_HISTORY_PROJECT is handled. TYPE_DELETE clears project history and
        // TYPE_SEARCH searches history with event.key. Both restart paging at page 1.
        compositeDisposable.add(
            RxBus.toFlowableUI(HistorySearchActionEvent::class.java).subscribe { event: HistorySearchActionEvent ->
                if (event.action != HistorySearchActionEvent.ACTION_HISTORY_PROJECT) {
                    return@subscribe
                }
                // The delete request does not touch searchContent, and both branches set pageNum
                // to 1 before calling the view model.
                if (event.type == HistorySearchActionEvent.TYPE_DELETE) {
                    mViewModel.pageNum = 1
                    mViewModel.deleteHistoryProject(HISTORY_TYPE_PROJECT)
                } else if (event.type == HistorySearchActionEvent.TYPE_SEARCH) {
                    // Clears the no-more flag so the new search results can page again.
                    mBinding?.myWorkRefreshLayout?.resetNoMoreData()
                    mViewModel.pageNum = 1
                    searchContent = event.key
                    mViewModel.getHistoryInfoList(HISTORY_TYPE_PROJECT, searchContent)
                }
            }
        )
    }

    private fun initRefresh() {
        // 下拉刷新模块
        mBinding?.myWorkRefreshLayout?.setOnRefreshListener {
            initData()
        }

        // 上拉加载模块
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true) //开启自动加载功能（非必须）
        mBinding?.myWorkRefreshLayout?.setOnLoadMoreListener {
            // Moves the shared cursor forward before requesting; for example, after page 2 has
            // loaded, the next request asks for page 3 with the same searchContent.
            mViewModel.pageNum = mViewModel.pageNum + 1
            if (type == "history") {
                mViewModel.getHistoryInfoList(HISTORY_TYPE_PROJECT, searchContent)
            } else {
                mViewModel.getMyCrowdfund(userId, searchContent)
            }
        }
    }


    /**
     * Applies the staged search text and reloads page 1 each time the fragment becomes current;
     * when rows are already loaded, the list is cleared first so the old rows do not show while
     * the request runs.
     */
    override fun onCurrent() {
        super.onCurrent()
        val value = mViewModel.crowdfundingFeedLiveData.value
        if (value != null && value.isNotEmpty()) {
            // 如果本次用不同处理，则强制刷新
            adapter.setList(arrayListOf())
            searchContent = readySearchContent
            initData()
        } else {
            // 如果本次已为空，则不额外触发
            searchContent = readySearchContent
            initData() // 里面会改变分页
        }
    }

    /**
     * Always stages the text; it only reloads now if the fragment is current, otherwise the next
     * onCurrent applies it.
     */
    fun setSearchContent(searchContent: String?) {
        this.readySearchContent = searchContent
        if (isCurrent()) {
            this.searchContent = searchContent
            initData()
        }
    }
}
