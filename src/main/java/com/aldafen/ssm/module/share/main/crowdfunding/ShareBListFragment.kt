/*
 * Shows a paged list of crowdfunding feed items with pull-to-refresh and load-more, driven by a
 * page counter kept in the view model. requestData sets or advances mViewModel.pageNum and asks
 * the view model to fetch; the feed observer then replaces the rows on page 1 or appends them on
 * later pages, and shows the no-more-data state when a page is shorter than pageSize. A detail
 * screen opened from a row gets the whole list and asyncId, and talks back over LiveEventBus keys
 * to request the next page, receive later pages as JSON, and scroll this list to a position. Each
 * row binds texts, progress, up to three sponsor avatars and a tip button whose visibility depends
 * on item status and ownership.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.os.SystemClock
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.ktx.observeForeverSafe
import com.aldafen.ssm.base.ktx.smartScrollToTop
import com.aldafen.ssm.base.ktx.solveNestScrollConflict
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.rv.RVBindingAdapter
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.constant.EventSyncShareBPositionToList
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.helper.XPopupHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.common.viewmodel.HomeShareViewModel
import com.aldafen.ssm.module.share.databinding.CrowdfundingFeedFragmentBinding
import com.aldafen.ssm.module.share.databinding.ShareItemBBinding
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundInfoStatus
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.view.SponsorDialog
import com.aldafen.ssm.module.share.main.crowdfunding.view.TipRanksDialog
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@SensorsDataFragmentTitle(title = "共享B")
@SensorsDataIgnoreTrackAppViewScreen
@AndroidEntryPoint
class ShareBListFragment : Hilt_ShareBListFragment<CrowdfundingFeedFragmentBinding, CrowdfundingViewModel>() {


    /**
     * Inflated on first use and reused as the empty view every time a first page comes back empty.
     */
    private val mEmptyView: ConstraintLayout by lazy { CommonListEmptyBinding.inflate(layoutInflater).root }

    override val mViewModel: CrowdfundingViewModel by viewModels()

    /**
     * Scoped to the host activity, so every fragment sharing it receives the same scroll-to-top
     * events and only the current one acts on them.
     */
    val homeShareViewModel by activityViewModels<HomeShareViewModel>()

    /**
     * This fragment's hash code as text identifies the list instance in bus messages; it is passed
     * to the detail screen, and incoming events whose key differs are ignored, so one detail
     * screen drives only the list that opened it.
     */
    val asyncId: String
        get() = hashCode().toString()

    override fun CrowdfundingFeedFragmentBinding.initView() {
        // initRV must run first because it assigns the lateinit mAdapter that the observers and
        // refresh listeners use.
        initRV(recycler)
        recycler.solveNestScrollConflict()
        initRefresh(myWorkRefreshLayout)
    }

    override fun initRequestData() {
        super.initRequestData()
    }

    /**
     * When this fragment becomes current and has no rows yet, it plays the refresh animation
     * without firing the refresh listener, then loads page 1 itself; a list that already has rows
     * is not reloaded.
     */
    override fun onCurrent() {
        super.onCurrent()

        if (mAdapter.data.isNullOrEmpty()) {
            mBinding?.myWorkRefreshLayout?.autoRefreshAnimationOnly()
            requestData()
        }
    }

    override fun initObserve() {
        super.initObserve()
        lifecycleScope.launch {
            // Collection starts on each resume and is cancelled when the fragment leaves the
            // resumed state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                homeShareViewModel.homeScrollToTopEvent.collect {
                    if (isCurrent()) mBinding?.recycler?.smartScrollToTop(3, 8)
                }
            }
        }
        mViewModel.apply {
            crowdfundingFeedLiveData.observeForeverSafe(this@ShareBListFragment) {
                // Both indicators are stopped first because either a pull-to-refresh or a
                // load-more may have started this response.
                mBinding?.myWorkRefreshLayout?.apply {
                    finishRefresh()
                    finishLoadMore()
                }
                // On page 1 an empty result clears the rows, turns load-more off and shows the
                // empty view, and a non-empty result replaces the rows; on later pages non-empty
                // results are appended and empty ones leave the rows as they are.
                if (pageNum == 1) {
                    if (it.isNullOrEmpty()) {
                        mAdapter.setList(ArrayList())
                        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                        mAdapter.setEmptyView(mEmptyView)
                    } else {
                        mAdapter.setList(it)
                    }
                } else {
                    if (!it.isNullOrEmpty()) {
                        mAdapter.addData(it)
                    }
                }
                // Only later, non-empty pages are forwarded, as JSON, to the detail screen; it
                // receives the rows present at launch through its navigation extras.
                if (mViewModel.pageNum != 1 && !it.isNullOrEmpty()) {
                    LiveEventBus.get<String>("crowdfunding_detail_list_load_more_result")
                        .post(GsonUtils.get().toJson(it))
                }
                //当list数据小于pageSize时，设置加载完成状态
                val isLoadFinished = if (it.isNullOrEmpty()) {
                    true
                } else {
                    // For example, with pageSize 20, a page of 20 items keeps load-more open,
                    // while a page of 7, or an empty one, counts as the last page.
                    it.size < mViewModel.pageSize
                }

                // The no-more-data footer is used only when rows exist; an empty first page relies
                // on disabled load-more and the empty view instead.
                if (isLoadFinished && mAdapter.data.size > 0) {
                    mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }


            // Unlike the feed observer, this one is tied to the fragment's lifecycle; it also
            // stops both indicators so a failed request does not leave a spinner running.
            ZBJPublishError.observe(this@ShareBListFragment) {
                mBinding?.myWorkRefreshLayout?.apply {
                    finishRefresh()
                    finishLoadMore()
                }
                // A failed load-more gives its page back so the next attempt asks for it again.
                if (pageNum > 1) {
                    // For example, a failed request for page 3 sets pageNum back to 2, so the next
                    // requestData(false) asks for page 3 again; a failed page 1 leaves the counter
                    // at 1.
                    pageNum -= 1
                }
            }
        }

        // The subscription is added to compositeDisposable; requestData() with its default
        // argument resets to page 1.
        compositeDisposable.add(
            RxBus.toFlowableUI(ChangeLoginStatus::class.java)
                .subscribe {
                    //登录状态有变化时重新请求数据
                    requestData()
                }
        )


        // The detail screen asks for more rows with this list's asyncId; the resulting page
        // reaches it through the load-more result post in the feed observer.
        LiveEventBus.get<String>("crowdfunding_detail_list_load_more_request")
            .observe(this@ShareBListFragment) { key ->
                if (key == asyncId) {
                    requestData(false)
                }
            }

        // The position is applied only when it falls inside the current rows, so a position beyond
        // the loaded data is ignored.
        LiveEventBus.get<EventSyncShareBPositionToList>("crowdfunding_detail_sync_position_to_list").observeForeverSafe(viewLifecycleOwner.lifecycle) {
            if (asyncId == it.key) {
                mBinding?.recycler?.layoutManager?.apply {
                    if (mAdapter.data.size > it.position) {
                        this.scrollToPosition(it.position)
                    }
                }

            }
        }
    }

    /**
     * 初始化刷新组件
     */
    private fun initRefresh(refreshLayout: SmartRefreshLayout) {
        // Pull-to-refresh reloads from page 1 and turns load-more back on after an empty or
        // exhausted list; load-more advances to the next page.
        refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                setEnableLoadMore(true)
                requestData()
            }
            setOnLoadMoreListener {
                requestData(false)
            }
        }
    }

    /**
     * Reached from a row's tip button after login and phone checks; items missing shareId or
     * userId are ignored, and users without real-name authentication get that dialog instead of
     * the sponsor dialog.
     */
    fun clickTip(item: CrowdfundingFeedBean, position: Int) {
        if (item.shareId == null || item.userId == null) {
            return
        }
        if (!SpManager.isRealNameAuth()) {
            RealNameAuthDialog.show()
            return
        }
        activity?.let {
            val dialog = SponsorDialog(it, item.shareId!!, item.userId, mViewModel)
            // After sponsoring, the item's details are fetched again, its sponsorInfo replaced,
            // and only that row is notified, with the detail bean as payload.
            dialog.callBack = setCallBack@{
                mViewModel.getCrowdfundingDetails(item.shareId!!) { detailBean ->
                    item.sponsorInfo = detailBean?.sponsorInfo
                    mAdapter.notifyItemChanged(position, detailBean)
                }
            }
            XPopupHelper.showBottom(dialog).show()
        }
    }

    /**
     * Assigned in initRV and holds the rows that the observers, click handlers and detail
     * navigation read.
     */
    private lateinit var mAdapter: RVBindingAdapter<CrowdfundingFeedBean, ShareItemBBinding>

    private fun initRV(recycler: RecyclerView) {
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        // Without an item animator, notifyItemChanged rebinds a row without the default change
        // animation.
        recycler.itemAnimator = null
        mAdapter = RVBindingAdapter(
            ShareItemBBinding::class.java,
            { holder, item, position, isPlaceholder ->
                fun showRankDialog(shareId: String?) {
                    if (shareId.isNullOrEmpty()) {
                        return
                    }
                    XPopupHelper.showBottom(TipRanksDialog(requireActivity(), shareId, mViewModel)).show()
                }

                holder.binding.ivCover.loadImgByCenterCrop(item.images?.firstOrNull()?.url)
                holder.binding.tvTitle.text = item.title
                holder.binding.tvCoin.text = item.needCoins.toString()
                holder.binding.tvTime.text = item.remainDesc.toString()
                holder.binding.tvApplyStatus.text = item.statusDesc
                // Items without sponsor info show zero progress.
                holder.binding.progressTip.progress = item.sponsorInfo?.sponsorPercent ?: 0


                setStatus(holder.binding, item)

                // All three avatars are hidden first because holders are reused; then one slot per
                // rank user is shown, up to three. For example, two rank users make avatars 1 and
                // 2 visible while avatar 3 stays hidden, and a fourth user is not shown.
                holder.binding.ivAvatar1.invisible()
                holder.binding.ivAvatar2.invisible()
                holder.binding.ivAvatar3.invisible()
                item.sponsorInfo?.sponsorRankUsers?.forEachIndexed { index, it ->
                    when (index) {
                        0 -> {
                            holder.binding.ivAvatar1.visible()
                            holder.binding.ivAvatar1.loadAvatar(it?.avatar)
                        }

                        1 -> {
                            holder.binding.ivAvatar2.visible()
                            holder.binding.ivAvatar2.loadAvatar(it?.avatar)
                        }

                        2 -> {
                            holder.binding.ivAvatar3.visible()
                            holder.binding.ivAvatar3.loadAvatar(it?.avatar)
                        }


                    }
                }
                // Placeholder rows get their content but no click listeners.
                if (isPlaceholder) {
                    return@RVBindingAdapter
                }

                // 间隔内的重复点击忽略
                var rootHasClick = false
                var rootLastClickTime = 0L
                holder.binding.root.setOnClickListener {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // Each bind creates fresh click state; the first tap always passes and later
                    // taps need 1000 ms since the last accepted one. For example, after an
                    // accepted tap at 5000 ms, a tap at 5600 is ignored and one at 6000 passes.
                    if (!rootHasClick || elapsedRealtime - rootLastClickTime >= 1000L) {
                        rootHasClick = true
                        rootLastClickTime = elapsedRealtime
                        // Logged-out users get a login-jump event instead of navigation.
                        if (!isLogin()) {
                            sendEvent(
                                EventMessageBean(
                                    "JUMP_TO_TOLOGIN",
                                    "message"
                                )
                            )
                        } else {
                            // The detail screen receives the tapped position, the whole current
                            // list as JSON and asyncId, which it uses for the load-more and
                            // position-sync messages handled above.
                            ARouter.getInstance().build("/module_share/CrowdfundingDetailsHostActivity")
                                .withInt("crowdfunding_detail_list_position", position).withString("crowdfunding_detail_list", GsonUtils.get().toJson(mAdapter.data)).withString("crowdfunding_detail_async_uid", asyncId).navigation()
                        }
                    }
                }
                var avatar1HasClick = false
                var avatar1LastClickTime = 0L
                holder.binding.ivAvatar1.setOnClickListener {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // Avatar taps use a shorter 800 ms window and all three open the same rank
                    // dialog for the item's share.
                    if (!avatar1HasClick || elapsedRealtime - avatar1LastClickTime >= 800L) {
                        avatar1HasClick = true
                        avatar1LastClickTime = elapsedRealtime
                        showRankDialog(item.shareId)
                    }
                }
                var avatar2HasClick = false
                var avatar2LastClickTime = 0L
                holder.binding.ivAvatar2.setOnClickListener {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    if (!avatar2HasClick || elapsedRealtime - avatar2LastClickTime >= 800L) {
                        avatar2HasClick = true
                        avatar2LastClickTime = elapsedRealtime
                        showRankDialog(item.shareId)
                    }
                }
                var avatar3HasClick = false
                var avatar3LastClickTime = 0L
                holder.binding.ivAvatar3.setOnClickListener {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    if (!avatar3HasClick || elapsedRealtime - avatar3LastClickTime >= 800L) {
                        avatar3HasClick = true
                        avatar3LastClickTime = elapsedRealtime
                        showRankDialog(item.shareId)
                    }
                }
                var tipHasClick = false
                var tipLastClickTime = 0L
                holder.binding.btnTip.setOnClickListener {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    if (!tipHasClick || elapsedRealtime - tipLastClickTime >= 1000L) {
                        tipHasClick = true
                        tipLastClickTime = elapsedRealtime
                        // The tip flow checks login first, then phone binding, and only then hands
                        // off to clickTip.
                        if (!isLogin()) {
                            sendEvent(
                                EventMessageBean(
                                    "JUMP_TO_TOLOGIN",
                                    "message"
                                )
                            )
                        } else if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                        } else {
                            clickTip(item, position)
                        }
                    }
                }
            }
        )
        recycler.adapter = mAdapter
    }

    override fun createVB(): CrowdfundingFeedFragmentBinding {
        return CrowdfundingFeedFragmentBinding.inflate(layoutInflater)
    }

    /**
     * 设置项目状态
     */
    private fun setStatus(binding: ShareItemBBinding, item: CrowdfundingFeedBean) {
        // The tip button shows only when the item's owner is not the current user, with 0 used
        // when the owner id is missing, and the status equals the UNDERWAY code.
        binding.btnTip.visibility = if (!SpManager.isUserSelf(item.userInfo?.userId ?: 0)
            && item.status != null
            && item.status == CrowdfundInfoStatus.UNDERWAY.code
        ) View.VISIBLE else View.GONE

        // Any status other than UNDERWAY, including null, shows the status label in place of the
        // remaining time.
        if (item.status != CrowdfundInfoStatus.UNDERWAY.code) {
            binding.tvTime.invisible()
            binding.tvStatus.visible()
        } else {
            binding.tvTime.visible()
            binding.tvStatus.invisible()
        }

        // FAILURE dims the progress bar to 0.33 and the status text to 0.6; every other status
        // sets both back to full opacity, which reused holders need.
        if (item.status != CrowdfundInfoStatus.FAILURE.code) {
            binding.progressTip.apply {
                alpha = 1.0f
            }
            binding.tvApplyStatus.alpha = 1.0f
        } else {
            binding.progressTip.apply {
                alpha = 0.33f
            }
            binding.tvApplyStatus.alpha = 0.6f
        }
    }

    override fun lazyLoadData() {

    }

    /**
     * The page counter lives in the view model, where the feed observer and error handler read it;
     * a refresh resets it to 1 and re-enables load-more, while a load-more increments it before
     * fetching.
     */
    private fun requestData(isRefresh: Boolean = true) {
        if (isRefresh) {
            mViewModel.pageNum = 1
            mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        } else {
            mViewModel.pageNum += 1
        }

        mViewModel.getHomeDataCrowdfunding()

    }
}
