/*
 * Shows a user's demand posts in a paged, pull-to-refresh list and turns each row action into
 * navigation or a confirm dialog that calls the view model. Data flows one way: refresh, load-more
 * and search calls set the view model's pageNum and ask it to fetch; the LiveData observer then
 * replaces or appends rows depending on that same pageNum. Search text is staged in
 * readySearchContent and only copied into searchContent, the filter actually sent, when the
 * fragment is current. initView must run before initRefresh, since the refresh listeners and the
 * observer all use the adapter it creates.
 */
package com.aldafen.ssm.module.share.main.my

import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.aRouterJump
import android.text.SpannableString
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.databinding.CommonListEmptyNewBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.MyDemandFragmentBinding
import com.aldafen.ssm.module.share.main.my.adapter.MyDemandAdapter
import com.aldafen.ssm.module.share.main.my.bean.ShareInfoStatus
import com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point; the base class supplies mBinding, the createVB/initView/initObserve hooks and
 * the onCurrent/isCurrent paging state.
 */
@AndroidEntryPoint
class MyDemandFragment : Hilt_MyDemandFragment<MyDemandFragmentBinding, MyShareViewModel>() {
    /**
     * Scoped to this fragment through viewModels(), so pageNum and the LiveData outlive
     * configuration changes.
     */
    override val mViewModel: MyShareViewModel by viewModels()
    /**
     * Starts as the logged-in user; initView replaces it with the "user_id" argument when one is
     * given.
     */
    private var userId: Int = SpManager.userId()
    private lateinit var mMyDemandBinding: MyDemandFragmentBinding

    lateinit var adapter: MyDemandAdapter
    lateinit var emptyLayout: View
    /**
     * Filter sent with every fetch; readySearchContent below holds the latest requested text until
     * the fragment becomes current.
     */
    private var searchContent: String? = null
    private var readySearchContent: String? = null

    companion object {
        /**
         * Builds the fragment with the given type stored under the "type" argument key.
         */
        fun newInstance(type: Int): MyDemandFragment {
            val fragment = MyDemandFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createVB(): MyDemandFragmentBinding =
        MyDemandFragmentBinding.inflate(layoutInflater)

    override fun MyDemandFragmentBinding.initView() {
        // getInt returns the default when the key is missing, and the elvis covers a null
        // arguments bundle.
        userId = arguments?.getInt("user_id", SpManager.userId()) ?: SpManager.userId()
        mMyDemandBinding = mBinding!!
        mMyDemandBinding.recycler.layoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        // The adapter starts empty; rows arrive only through the myShareDemandLiveData observer.
        adapter = MyDemandAdapter(userId, mutableListOf())
        mMyDemandBinding.recycler.adapter = adapter
        // With no item animator, the in-place row updates after a close redraw without change
        // animations.
        mMyDemandBinding.recycler.itemAnimator = null
        // Built once and reused both for an empty first page and after the last row is deleted.
        val emptyLayoutBinding = CommonListEmptyNewBinding.inflate(layoutInflater).apply {
            tvDataEmpty.setText("暂无需求")
        }
        emptyLayout = emptyLayoutBinding.root
        // A tap on the whole row opens the detail screen for that row's shareInfoId.
        adapter.setOnItemClickListener { _, _, position ->
            RouterHelper.toShareA(adapter.data[position].shareInfoId)
        }
        // The position is used for in-place updates below, so it must still index the same item in
        // adapter.data when a dialog is confirmed.
        adapter.callBack = { position, item, type ->
            when (type) {
                MyDemandAdapter.DemandType.APPLY -> {
                    // Opens the payment screen with the item id and a "share" origin marker.
                    ARouter.getInstance()
                        .build("/module_share/SharePayActivity")
                        .withString("key_share_share_info_id", item.shareInfoId)
                        .withString("KEY_SHARE_FROM", "share")
                        .navigation()
                }

                MyDemandAdapter.DemandType.EDIT -> {
                    // Hands the whole item to the edit screen as one Gson JSON string under "key".
                    ARouter.getInstance()
                        .build("/module_share/MyDemandEditActivity")
                        .withString("key", GsonUtils.get().toJson(adapter.data[position]))
                        .navigation()
                }

                MyDemandAdapter.DemandType.CLOSE -> {
                    // A null response list counts as zero, so only items with at least one
                    // response are blocked from closing.
                    if ((item.shareInfoWorkRsps?.size ?: 0) > 0) {   //已有创意
                        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
                            override fun onBind(dialog: CustomDialog, v: View) {
                                dialog.setMaskColor(color(R.color.color_4D000000))
                                CommonDialogConfirmBinding.bind(v).apply {
                                    tvAgree.singleClickListener { dialog.dismiss() }
                                    // The blocking dialog shows just the agree button, and both
                                    // buttons only dismiss.
                                    tvDisagree.gone()
                                    tvDisagree.singleClickListener { dialog.dismiss() }
                                    tvTitle.text = "已有创意,无法关闭"
                                }
                            }
                        })
                    } else {
                        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
                            override fun onBind(dialog: CustomDialog, v: View) {
                                dialog.setMaskColor(color(R.color.color_4D000000))
                                CommonDialogConfirmBinding.bind(v).apply {
                                    // On confirm the dialog is dismissed first, then the close
                                    // request runs; its success callback patches the item in place
                                    // and redraws one row instead of reloading the page.
                                    tvAgree.singleClickListener {
                                        dialog.dismiss()
                                        // A null id is sent as an empty string.
                                        mViewModel.shareClose(item.shareInfoId ?: "") {
                                            toastBlack("已关闭")
                                            item.shareInfoStatus = ShareInfoStatus.CLOSED.code
                                            item.shareInfoStatusDesc = "已关闭"
                                            adapter.notifyItemChanged(position)
                                        }
                                    }
                                    tvDisagree.singleClickListener { dialog.dismiss() }
                                    tvTitle.text = closeTextX(item)
                                    // Without LinkMovementMethod the ClickableSpan from closeTextX
                                    // would not receive taps.
                                    tvTitle.movementMethod = LinkMovementMethod.getInstance()
                                }
                            }
                        })
                    }
                }

                // On success the row at position is removed; e.g. deleting position 0 from a
                // one-item list leaves size 0, so the empty view is shown.
                MyDemandAdapter.DemandType.DELETE -> {
                    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
                        override fun onBind(dialog: CustomDialog, v: View) {
                            dialog.setMaskColor(color(R.color.color_4D000000))
                            CommonDialogConfirmBinding.bind(v).apply {
                                tvAgree.singleClickListener {
                                    dialog.dismiss()
                                    mViewModel.deleteShareInfo(item.shareInfoId ?: "") {
                                        adapter.data.removeAt(position)
                                        adapter.notifyItemRemoved(position)
                                        if (adapter.data.size == 0) adapter.setEmptyView(emptyLayout)
                                    }
                                }
                                tvDisagree.singleClickListener { dialog.dismiss() }
                                tvTitle.text = "确定要删除吗"
                            }
                        }
                    })
                }

                MyDemandAdapter.DemandType.INVOICE -> {  //我的发票item
                    // Any nonzero invoiceStatus opens the viewing page, zero opens the other page;
                    // both open the browser with the nav bar flag "1" and screen flag "0".
                    if (item.invoiceStatus != 0) {
                        ARouter.getInstance().build("/module_home/BrowserActivity")
                            .withString("url", "https://merchant.company.example/#/merchans/watch?targetId=${item.shareInfoId}")
                            .withString("key_web_show_nav", "1").withString("key_web_show_screen", "0")
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/module_home/BrowserActivity")
                            .withString("url", "https://merchant.company.example/#/merchans/invoicecopy?targetId=${item.shareInfoId}")
                            .withString("key_web_show_nav", "1").withString("key_web_show_screen", "0")
                            .navigation()
                    }
                }

            }
        }
        initRefresh()

    }

    /**
     * Restarts paging: clears the no-more-data footer, sets pageNum to 1 and fetches with the
     * current searchContent.
     */
    private fun initData() {
        mBinding?.myWorkRefreshLayout?.resetNoMoreData()
        mViewModel.pageNum = 1
        mViewModel.getShareByUserId(userId, searchContent)
    }

    override fun initObserve() {
        mViewModel.apply {
            // Errors stop both the refresh and load-more spinners so the user can retry.
            myShareError.observe(this@MyDemandFragment) {
                mBinding?.myWorkRefreshLayout?.finishRefresh()
                mBinding?.myWorkRefreshLayout?.finishLoadMore()
            }
            myShareDemandLiveData.observe(this@MyDemandFragment) {
                mBinding?.myWorkRefreshLayout?.finishRefresh()
                mBinding?.myWorkRefreshLayout?.finishLoadMore()
                when {
                    // Page one replaces the list and scrolls to the top; later pages only append
                    // non-empty results.
                    pageNum == 1 -> {
                        mBinding?.recycler?.smoothScrollToPosition(0)
                        if (it.isNullOrEmpty()) {
                            adapter.setList(mutableListOf())
                            mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                            adapter.setEmptyView(emptyLayout)
                        } else {
                            adapter.setList(it)
                            mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
                            // E.g. pageSize 10 and a first page of 7 rows marks the end right
                            // away.
                            if (it.size < mViewModel.pageSize) mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    }
                    !it.isNullOrEmpty() -> adapter.addData(it)
                }
                // Any short or empty page marks the end, but only while the adapter holds rows, so
                // an empty list shows the empty view without the no-more footer.
                if ((it?.size ?: 0) < mViewModel.pageSize || it.isNullOrEmpty()) {
                    if (adapter.data.size > 0) mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    private fun initRefresh() {
        // Nested event dispatch is on only when from_type is 3; a missing key yields 0 and leaves
        // it off.
        val disableParent = arguments?.getInt("from_type") == 3
        mBinding?.myWorkRefreshLayout?.setEnableDispatchNestedEvent(disableParent)
        mBinding?.myWorkRefreshLayout?.setOnRefreshListener { initData() }
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        mBinding?.myWorkRefreshLayout?.setOnLoadMoreListener {
            // pageNum is raised before the fetch, so the observer sees a value above 1 and
            // appends.
            ++mViewModel.pageNum
            mViewModel.getShareByUserId(userId, searchContent)
        }
    }

    /**
     * On becoming current, the staged search is applied and paging restarts from page one;
     * existing rows are cleared first so stale results don't stay visible.
     */
    override fun onCurrent() {
        super.onCurrent()
        if (mViewModel.myShareDemandLiveData.value != null && !mViewModel.myShareDemandLiveData.value.isNullOrEmpty()) {
            adapter.setList(mutableListOf())
            searchContent = readySearchContent
            initData()
        } else {
            searchContent = readySearchContent
            initData()
        }
    }

    /**
     * Always stages the text, but fetches right away only when the fragment is current; otherwise
     * onCurrent applies it later.
     */
    fun setSearchContent(shareTitle: String?) {
        readySearchContent = shareTitle
        if (isCurrent()) {
            searchContent = shareTitle
            initData()
        }
    }

    //  ---- 关闭弹框 超链接方法
    fun closeTextX(item: ShareFeedBean): SpannableString {
        // Any shareInfoIsPublicBenefit value other than 1 gets the longer text with the rules
        // link; 1 gets a short text with no link.
        val closeString = if (item.shareInfoIsPublicBenefit != 1) {
            "诉求关闭后将不能再次开启，已交的服务费会根据《声声曼需求发布与响应规则》规定比例原路退回，确认关闭吗？"
        } else {
            "诉求关闭后将不能再次开启，\n确认关闭吗？"
        }
        val spannableString = SpannableString(closeString)
        if (item.shareInfoIsPublicBenefit != 1) {
            val link = "《声声曼需求发布与响应规则》"
            // The link is found by indexOf in the same string it was built into, so the span
            // covers exactly the bracketed title.
            val startX = closeString.indexOf(link)
            val endX = startX + link.length

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the clickable
            // range.
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        aRouterJump(
                            "/module_home/BrowserActivity",
                            "url",
                            "https://common.company.example/agreement/shareARule.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The link color comes from the current theme attribute and the underline
                        // is removed; requireContext throws if the fragment is detached when the
                        // text is drawn.
                        ds.color = ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_link_click)
                        ds.isUnderlineText = false
                    }
                }, startX, endX, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // For the public-benefit case this returns the plain text with no spans.
        return spannableString
    }
}
