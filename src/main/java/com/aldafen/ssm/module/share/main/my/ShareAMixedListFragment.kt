/*
 * Shows one user's mixed list of share entries in a paged, pull-to-refresh list, and handles the
 * per-row actions the adapter reports. The user is the "user_id" argument or, without it, the
 * signed-in user; only that owner gets the creation prompt in the empty view and the owner flag on
 * the adapter. Data flows from `initData` or the load-more listener through
 * `MyShareViewModel.getShareAMixedByUserId`, and comes back through the `shareAMixedLiveData`
 * observer, which fills the adapter and sets the refresh layout's load-more state. `pageNum` on
 * the view model is the shared paging cursor: a refresh sets it to 1 and each load-more adds one
 * before fetching. Delete and close actions confirm in a dialog, call the view model, and update
 * the adapter's rows in place when the call succeeds.
 */
package com.aldafen.ssm.module.share.main.my

import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.aRouterJump
import android.text.SpannableString
import com.aldafen.ssm.base.utils.replaceWithIcon
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.databinding.CommonListEmptyNewBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.ShareAMixedListFragmentBinding
import com.aldafen.ssm.module.share.main.my.adapter.MyDemandAdapter
import com.aldafen.ssm.module.share.main.my.adapter.ShareAMixedAdapter
import com.aldafen.ssm.module.share.main.my.bean.ShareInfoStatus
import com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel
import com.aldafen.ssm.module.share.main.zbj.bean.ShareAMixedUIModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareAMixedListFragment : Hilt_ShareAMixedListFragment<ShareAMixedListFragmentBinding, MyShareViewModel>() {

    /**
     * Activity-independent view model scoped to this fragment; it holds the paging cursor and the
     * live data observed in initObserve.
     */
    override val mViewModel: MyShareViewModel by viewModels()

    /**
     * Created in initView, so it must not be touched before the view is built.
     */
    private lateinit var adapter: ShareAMixedAdapter

    /**
     * Search filter passed to every page request; null means no filter. Set from outside through
     * setSearchContent.
     */
    private var searchContent: String? = null

    /**
     * Starts as the signed-in user and is replaced in initView by the "user_id" argument when one
     * is given.
     */
    private var userId: Int = SpManager.userId()

    companion object {
        // Stores only the "type" argument, so a fragment made here has no "user_id" and lists the
        // signed-in user's entries.
        fun newInstance(type: Int): ShareAMixedListFragment {
            val fragment = ShareAMixedListFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflates the binding with the fragment's own layoutInflater and no parent.
     */
    override fun createVB(): ShareAMixedListFragmentBinding {
        return ShareAMixedListFragmentBinding.inflate(layoutInflater)
    }

    override fun ShareAMixedListFragmentBinding.initView() {
        // The default appears twice because arguments can be null as a whole, and getInt falls
        // back only when the key is missing.
        userId = arguments?.getInt("user_id", SpManager.userId()) ?: SpManager.userId()
        recycler.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // The second argument is true only when the listed user is the signed-in user.
        adapter = ShareAMixedAdapter(mutableListOf(), SpManager.userId() == userId)
        recycler.adapter = adapter
        // No item animator, so removals and in-place updates redraw without animation.
        recycler.itemAnimator = null

        // Built once here and reused each time the list turns empty, by refresh or by deletion.
        emptyLayout = CommonListEmptyNewBinding.inflate(layoutInflater)
            .apply {
                if (userId == SpManager.userId()) {
                    // When the fragment has no context this returns from initView itself, not only
                    // from the apply block.
                    val context = context ?: return
                    // Passes the phrase "柴门小童" together with the icon font, a theme text color and
                    // two float settings to replaceWithIcon, and shows the resulting text in the
                    // empty view.
                    val spannableString =
                        replaceWithIcon(
                            "快去创意你的作品吧～，柴门小童为你的灵感买单。",
                            context,
                            "柴门小童",
                            ResourcesCompat.getFont(context, R.font.icon_font),
                            ThemeKtx.getThemeColor(context, R.attr.skin_text_tertiary),
                            12F,
                            0.25F
                        )
                    // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX.
                    tvDataEmpty.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.sp_12)
                    )
                    (tvDataEmpty.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                        // Only the top margin is set, from the dp_24 resource; the layout params
                        // are assigned back so the change takes effect.
                        setMargins(0, context.resources.getDimensionPixelSize(R.dimen.dp_24), 0, 0)
                        tvDataEmpty.layoutParams = this
                    }
                    tvDataEmpty.text = spannableString
                } else {
                    // Other users' empty lists get a plain message with no icon or restyling.
                    tvDataEmpty.text = "暂无创意联盟"
                }
            }
            .root
        // getOrNull drops a click whose position is outside the current data.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            val sourceTitle = data.sourceTitle
            when (data.type) {
                // Type 0 rows open the detail page only in the published, selecting or finished
                // statuses; in any other status the click does nothing.
                0 -> if (data.status == ShareInfoStatus.PUBLISED.code ||
                    data.status == ShareInfoStatus.SELECTING.code ||
                    data.status == ShareInfoStatus.FINISHED.code
                ) {
                    RouterHelper.toShareA(adapter.data[position].shareInfoId)
                }
                // Type 1 rows open the detail page only when sourceTitle is non-empty; a null
                // title also gives false here. Rows of any other type ignore clicks.
                1 -> if (sourceTitle?.isNullOrEmpty() == false) {
                    RouterHelper.toShareA(adapter.data[position].shareInfoId)
                }
            }
        }
        // The adapter reports the row position, its model and the action; position is the index
        // into adapter.data at the time of the tap.
        adapter.callBack = setCallBack@{ position, uiModel, type ->
            when (type) {
                MyDemandAdapter.DemandType.DELETE -> {
                    // Confirmation dialog built on the shared confirm layout; agreeing starts the
                    // delete, disagreeing only closes it.
                    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {

                        override fun onBind(dialog: CustomDialog, v: View) {
                            dialog.setMaskColor(color(R.color.color_4D000000))
                            v.run {
                                val binding = CommonDialogConfirmBinding.bind(this)
                                binding.run {
                                    tvAgree.singleClickListener {
                                        dialog.dismiss()
                                        val uType = uiModel.type
                                        // The delete call uses the row's id, unlike the other
                                        // actions, which use shareInfoId; a null id becomes an
                                        // empty string.
                                        val shareInfoId = uiModel.id.orEmpty()
                                        if (uType == 0) {
                                            // Type 0 rows are deleted through deleteShareInfo,
                                            // other types through deleteShareInfoWork; the row is
                                            // removed locally only in the success callback.
                                            mViewModel.deleteShareInfo(shareInfoId) {
                                                adapter.data.removeAt(position)
                                                adapter.notifyItemRemoved(position)
                                                // The empty view is shown once the last row is gone,
                                                // as a refresh with no results would also do.
                                                if (adapter.data.size == 0) {
                                                    adapter.setEmptyView(emptyLayout)
                                                }
                                            }
                                        } else {
                                            mViewModel.deleteShareInfoWork(shareInfoId) {
                                                adapter.notifyItemRemoved(position)
                                                adapter.data.removeAt(position)
                                                if (adapter.data.size == 0) {
                                                    adapter.setEmptyView(emptyLayout)
                                                }
                                            }
                                        }
                                    }
                                    tvDisagree.singleClickListener {
                                        dialog.dismiss()
                                    }
                                    tvTitle.text = "确定要删除吗"
                                }
                            }
                        }
                    })
                }

                MyDemandAdapter.DemandType.EDIT -> {
                    // 编辑页面: the page reads a ShareFeedBean, so the row's values go under its names
                    val key = mapOf("shareInfoId" to uiModel.shareInfoId, "shareInfoStatus" to uiModel.status,
                        "shareInfoAuditStatus" to uiModel.shareInfoAuditStatus)
                    // The edit page receives the map as one JSON string under "key".
                    ARouter.getInstance().build("/module_share/MyDemandEditActivity")
                        .withString("key", GsonUtils.get().toJson(key)).navigation()
                }

                // Opens the payment page with the row's shareInfoId, marked as coming from
                // "share".
                MyDemandAdapter.DemandType.APPLY -> {
                    // 申请页面
                    ARouter.getInstance().build("/module_share/SharePayActivity")
                        .withString(
                            "key_share_share_info_id",
                            uiModel.shareInfoId
                        )
                        .withString("KEY_SHARE_FROM", "share")
                        .navigation()
                }

                MyDemandAdapter.DemandType.CLOSE -> {
                    // A null work count counts as 0; with one or more works the row cannot be
                    // closed, so the dialog only informs.
                    if ((uiModel.shareInfoWorkRspsSize ?: 0) > 0) {
                        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {

                            override fun onBind(dialog: CustomDialog, v: View) {
                                dialog.setMaskColor(color(R.color.color_4D000000))
                                v.run {
                                    val binding = CommonDialogConfirmBinding.bind(this)
                                    binding.run {
                                        tvAgree.singleClickListener {
                                            dialog.dismiss()
                                        }
                                        // The disagree button is hidden, so the agree button is
                                        // the only way out; both just dismiss.
                                        tvDisagree.gone()
                                        tvDisagree.singleClickListener { dialog.dismiss() }
                                        tvTitle.text = "已有创意,无法关闭"
                                    }
                                }
                            }
                        })
                    } else {
                        // With no works the close is confirmed through a dialog whose title is
                        // built by closeTextX.
                        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {

                            override fun onBind(dialog: CustomDialog, v: View) {
                                dialog.setMaskColor(color(R.color.color_4D000000))
                                v.run {
                                    val binding = CommonDialogConfirmBinding.bind(this)
                                    binding.run {
                                        tvAgree.singleClickListener {
                                            dialog.dismiss()
                                            val id = uiModel.shareInfoId.orEmpty()
                                            // On success the model is changed in place and only
                                            // that row is redrawn, with no reload of the list.
                                            mViewModel.shareClose(id) {
                                                toastBlack("已关闭")
                                                uiModel.status = ShareInfoStatus.CLOSED.code
                                                uiModel.statusDesc = "已关闭"
                                                adapter.notifyItemChanged(position)
                                            }
                                        }
                                        tvDisagree.singleClickListener {
                                            dialog.dismiss()
                                        }
                                        tvTitle.text = closeTextX(uiModel)
                                        // Needed so the clickable rule span inside the title
                                        // receives taps.
                                        tvTitle.movementMethod = LinkMovementMethod.getInstance()
                                    }
                                }
                            }
                        })
                    }
                }

                // 查看发票
                MyDemandAdapter.DemandType.INVOICE -> {
                    // invoiceStatus 0 opens the invoice-copy page; any other value, null included,
                    // opens the view page. Both pass the shareInfoId as targetId and set the same
                    // navigation flags.
                    if (uiModel.invoiceStatus == 0) {
                        ARouter.getInstance().build("/module_home/BrowserActivity")
                            .withString(
                                "url",
                                "https://merchant.vendor.example/#/" +
                                    "merchans/invoicecopy?targetId=" + uiModel.shareInfoId
                            )
                            .withString("key_web_show_nav", "1")
                            .withString("key_web_show_screen", "0")
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/module_home/BrowserActivity")
                            .withString(
                                "url",
                                "https://merchant.vendor.example/#/" + "merchans/watch?targetId=" + uiModel.shareInfoId
                            )
                            .withString("key_web_show_nav", "1")
                            .withString("key_web_show_screen", "0")
                            .navigation()
                    }
                }

                else -> {}
            }
        }
        initRefresh()
    }

    /**
     * Assigned in initView and read by the observer and the delete callbacks, which expect it to
     * be set by then.
     */
    lateinit var emptyLayout: View

    /**
     * The first load goes through initData, which starts from page 1.
     */
    override fun initRequestData() {
        super.initRequestData()
        initData()
    }

    private fun initData() {
        // Clears an earlier no-more-data state so load-more can fire again after the list is
        // reloaded.
        mBinding?.myWorkRefreshLayout?.resetNoMoreData()
        mViewModel.pageNum = 1
        mViewModel.getShareAMixedByUserId(userId, searchContent)
    }

    override fun initObserve() {
        // A failed request only ends the refresh and load-more spinners; the list keeps its rows.
        mViewModel.myShareError.observe(this) {
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
        }

        mViewModel.shareAMixedLiveData.observe(this) {
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
            // Page 1 replaces the whole list; later pages are appended.
            if (mViewModel.pageNum == 1) {
                // 每次刷新前显示第一条数据
                mBinding?.recycler?.smoothScrollToPosition(0)
                if (it.isNullOrEmpty()) {
                    adapter.setList(mutableListOf<ShareAMixedUIModel>())
                    // An empty first page clears the list, turns load-more off and shows the empty
                    // view.
                    mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                    adapter.setEmptyView(emptyLayout)
                    return@observe
                }
                mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
                adapter.setList(it)
                // A short first page is also the last one: with pageSize 10 and 7 rows, no more
                // data is marked right away.
                if (it.size < mViewModel.pageSize) {
                    mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (it.isNullOrEmpty().not()) {
                    adapter.addData(it)
                }
            }
            // A full, non-empty page leaves load-more open. Anything else ends paging when the
            // list has rows: for example page 3 returning 0 rows adds nothing and marks no more
            // data.
            if (it?.size ?: 0 >= mViewModel.pageSize && !it.isNullOrEmpty()) {
                return@observe
            }
            if (adapter.data.size > 0) {
                mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun initRefresh() {
        // Nested scroll events are passed on only when the "from_type" argument equals 3.
        mBinding?.myWorkRefreshLayout?.setEnableDispatchNestedEvent(arguments?.getInt("from_type") == 3)
        mBinding?.myWorkRefreshLayout?.setOnRefreshListener {
            initData()
        }
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        mBinding?.myWorkRefreshLayout?.setOnLoadMoreListener {
            // The cursor is moved before the request, so the response observer sees the number of
            // the page it asked for.
            mViewModel.pageNum++
            mViewModel.getShareAMixedByUserId(
                userId,
                searchContent
            )
        }
    }

    /**
     * Stores the filter for later requests and, only while isCurrent() is true, calls onCurrent().
     */
    fun setSearchContent(searchContent: String?) {
        this.searchContent = searchContent
        if (isCurrent()) {
            onCurrent()
        }
    }

    /**
     * Builds the close-confirmation text. Public-benefit entries (shareInfoIsPublicBenefit == 1)
     * get a short plain warning; all others also get the refund notice with the rule title made
     * clickable.
     */
    private fun closeTextX(item: ShareAMixedUIModel?): SpannableString {
        // 关闭提示
        val text = if (item?.shareInfoIsPublicBenefit == 1) {
            "诉求关闭后将不能再次开启，" +
                "\n确认关闭吗？"
        } else {
            "诉求关闭后将不能再次开启，" +
                "已交的服务费会根据《悦听汇需求发布与响应规则》" +
                "规定比例原路退回，确认关闭吗？"
        }
        val spannableString = SpannableString(text)
        // Public-benefit text has no rule title, so it is returned before any span is searched
        // for.
        if (item?.shareInfoIsPublicBenefit == 1) return spannableString
        val link = "《悦听汇需求发布与响应规则》"
        // The rule title always appears in the non-public-benefit text, so the index found here is
        // valid.
        val startIndex = text.indexOf(link)
        val endIndex = startIndex + link.length
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the rule agreement in the in-app browser and reports the tap to Sensors
                // tracking.
                aRouterJump(
                    "/module_home/BrowserActivity",
                    "url",
                    "https://common.vendor.example/agreement/shareARule.html"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Link color comes from the theme each time the span is drawn; requireContext
                // throws if the fragment is no longer attached.
                ds.color =
                    ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_link_click)
                ds.isUnderlineText = false
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable range.
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
