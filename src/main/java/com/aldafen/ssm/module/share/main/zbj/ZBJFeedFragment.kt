/*
 * Shows a paged feed of ShareFeedBean items with pull-to-refresh and load-more, and opens detail,
 * work-creation and user-home screens from it. loadData resets pageNum to 1 and asks the view
 * model for data. The ZBJFeedLiveData observer then replaces or appends rows and decides whether
 * more pages exist. The detail screen gets the whole list as JSON plus asyncId, and talks back
 * through LiveEventBus channels that are filtered by that id. The isPublicBenefit flag goes with
 * every request and is changed by isPublicBenefit() or refreshed on a login change.
 */
package com.aldafen.ssm.module.share.main.zbj

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.ShareDetailIdEvent
import com.aldafen.ssm.base.ktx.observeForeverSafe
import com.aldafen.ssm.base.ktx.smartScrollToTop
import com.aldafen.ssm.base.ktx.solveNestScrollConflict
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.constant.EventSyncShareAPositionToList
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.common.viewmodel.HomeShareViewModel
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.ZbjFeedFragmentBinding
import com.aldafen.ssm.module.share.main.zbj.adapter.ZBJFeedAdapter
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJFeedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject

@SensorsDataFragmentTitle(title = "共享A")
@SensorsDataIgnoreTrackAppViewScreen
@AndroidEntryPoint
class ZBJFeedFragment :
    Hilt_ZBJFeedFragment<ZbjFeedFragmentBinding, ZBJFeedViewModel>(),
    ScreenAutoTracker {

    /**
     * Scoped to this fragment, so each instance pages on its own.
     */
    override val mViewModel: ZBJFeedViewModel by viewModels()

    /**
     * Shared across the activity and used here only for the home scroll-to-top signal.
     */
    val homeShareViewModel: HomeShareViewModel by activityViewModels()

    /**
     * Assigned in initView, and the observers and listeners below read it, so reading it before
     * initView runs throws.
     */
    lateinit var mAdapter: ZBJFeedAdapter
    /**
     * Holds only 0 or 1, and is passed to getHomeData on every request, including load-more.
     */
    private var isPublicBenefit = 0
    /**
     * Inflated once in initView and shown only when the first page comes back empty.
     */
    private lateinit var emptyLayout: View

    override fun createVB(): ZbjFeedFragmentBinding {
        return ZbjFeedFragmentBinding.inflate(layoutInflater)
    }

    // Identifies this list instance to the detail screen that syncs with it
    val asyncId: String
        get() = hashCode().toString()

    override fun ZbjFeedFragmentBinding.initView() {
        mBinding?.recycler?.layoutManager =
            LinearLayoutManager(context).also { it.orientation = RecyclerView.VERTICAL }
        // Turns off item change animations, so replacing or appending rows does not animate.
        mBinding?.recycler?.itemAnimator = null
        mBinding?.recycler?.solveNestScrollConflict()
        mBinding?.recycler?.adapter = ZBJFeedAdapter().also {
            mAdapter = it
            // Sends the clicked position and the full adapter data as JSON, so the detail screen
            // can page through the list; asyncId lets it send load-more and position events back
            // to this instance.
            it.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/module_share/MyDemandDetailHostActivity")
                    .withInt("demand_detail_list_position", position)
                    .withString("demand_detail_list", GsonUtils.get().toJson(mAdapter.data))
                    .withString("demand_detail_async_uid", asyncId)
                    .navigation()
            }
            // Only these view ids are sent to the child click listener below.
            it.addChildClickViewIds(
                R.id.rTv_to_work,
                R.id.psIv_one_avatar,
                R.id.psIv_two_avatar,
                R.id.psIv_three_avatar,
                R.id.psIv_four_avatar,
                R.id.psIv_five_avatar
            )
            it.setOnItemChildClickListener { adapter3, view, position ->
                val item = adapter3.getItem(position) as ShareFeedBean
                when (view.id) {
                    // The checks run in order: login, bound phone, then real-name auth. The first
                    // one that fails redirects and stops, and a null public-benefit flag is sent
                    // as 0.
                    R.id.rTv_to_work -> {
                        if (isToLogin()) return@setOnItemChildClickListener
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                            return@setOnItemChildClickListener
                        }
                        if (!SpManager.isRealNameAuth()) {
                            RealNameAuthDialog.show()
                            return@setOnItemChildClickListener
                        }
                        ARouter.getInstance()
                            .build("/module_share/ZBJCreateWorkActivity")
                            .withString("key", item.shareInfoId)
                            .withInt(
                                "key_share_info_is_public_benefit",
                                item.shareInfoIsPublicBenefit ?: 0
                            )
                            .navigation()
                    }
                    R.id.psIv_one_avatar -> {
                        aRouterJumpUserHome(item.shareInfoWorkRsps?.get(0)?.userId)
                    }
                    R.id.psIv_two_avatar -> {
                        aRouterJumpUserHome(item.shareInfoWorkRsps?.get(1)?.userId)
                    }
                    R.id.psIv_three_avatar -> {
                        aRouterJumpUserHome(item.shareInfoWorkRsps?.get(2)?.userId)
                    }
                    // Index depends on workNum: with workNum 1 or 2 the fourth avatar opens worker
                    // 0, otherwise worker 3.
                    R.id.psIv_four_avatar -> {
                        if (item.workNum == 1 || item.workNum == 2) {
                            aRouterJumpUserHome(item.shareInfoWorkRsps?.get(0)?.userId)
                        } else {
                            aRouterJumpUserHome(item.shareInfoWorkRsps?.get(3)?.userId)
                        }
                    }
                    // With workNum 2 the fifth avatar opens worker 1, so avatars four and five
                    // repeat workers 0 and 1; otherwise it opens worker 4.
                    R.id.psIv_five_avatar -> {
                        if (item.workNum == 2) {
                            aRouterJumpUserHome(item.shareInfoWorkRsps?.get(1)?.userId)
                        } else {
                            aRouterJumpUserHome(item.shareInfoWorkRsps?.get(4)?.userId)
                        }
                    }
                }
            }
            mAdapter = it
        }
        emptyLayout =
            layoutInflater.inflate(R.layout.item_share_empty_layout, mBinding?.recycler, false)
        initRefresh()
    }

    override fun initObserve() {
        super.initObserve()
        lifecycleScope.launch {
            // Collects only while resumed, and scrolls only when this page is the current one.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                homeShareViewModel.homeScrollToTopEvent.collect {
                    if (isCurrent()) {
                        mBinding?.recycler?.smartScrollToTop(3,6)
                    }
                }
            }
        }
        // Both refresh and load-more indicators are stopped first, whichever one started the
        // request.
        mViewModel.ZBJFeedLiveData.observeForeverSafe(this) {
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
            if (mViewModel.pageNum == 1) {
                if (!it.isNullOrEmpty()) {
                    // Posts the first row's id (0 if null) whenever page 1 has data.
                    RxBus.post(ShareDetailIdEvent(it[0].id ?: 0, 0))
                    mAdapter.setList(it)
                } else {
                    //空数据
                    mAdapter.setList(mutableListOf())
                    // Load-more is turned off so an empty first page cannot ask for page 2;
                    // loadData turns it back on.
                    mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                    mAdapter.setEmptyView(emptyLayout)
                }
            } else {
                if (!it.isNullOrEmpty()) mAdapter.addData(it)
            }


            // Later pages are also forwarded as JSON so the detail screen's copy of the list stays
            // in step.
            if (mViewModel.pageNum != 1) {
                if (!it.isNullOrEmpty()) {
                    LiveEventBus.get<String>("demand_detail_list_load_more_result")
                        .post(GsonUtils.get().toJson(it))
                }
            }
            // A full page means more may exist. With pageSize 10, a page of 10 returns here; a
            // page of 4, or an empty one, falls through.
            if (it?.size ?: 0 >= mViewModel.pageSize && !it.isNullOrEmpty()) return@observeForeverSafe
            // A short page ends paging only if the list has rows; an empty list keeps the empty
            // view instead.
            if (mAdapter.data.size > 0) {
                mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
        mViewModel.ZBJPublishError.observe(this) {
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
        }
        // A login change reloads from page 1 with the current filter.
        compositeDisposable.add(
            RxBus.toFlowableUI(ChangeLoginStatus::class.java)
                .subscribe {
                    isPublicBenefit(isPublicBenefit == 1)
                }
        )

        LiveEventBus.get<String>("demand_detail_list_load_more_request")
            .observe(this) {
                // Only requests carrying this instance's asyncId advance the page; the result
                // comes back through the forward above.
                if (it == asyncId) {
                    mViewModel.pageNum += 1
                    mViewModel.getHomeData(isPublicBenefit)
                }
            }

        LiveEventBus.get<EventSyncShareAPositionToList>("demand_detail_sync_position_to_list")
            .observe(this) {
                if (it.key == asyncId) {
                    // Skips positions beyond the loaded rows.
                    if (mBinding?.recycler != null && mAdapter.data.size > it.position)
                        mBinding?.recycler?.scrollToPosition(it.position)
                }
            }

    }

    override fun lazyLoadData() {
        // Plays the refresh animation only, then loads directly without firing the refresh
        // listener.
        mBinding?.myWorkRefreshLayout?.autoRefreshAnimationOnly()
        loadData()
    }

    private fun loadData() {
        // Clears any earlier no-more-data or disabled load-more state before asking for page 1.
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        mBinding?.myWorkRefreshLayout?.resetNoMoreData()
        mViewModel.pageNum = 1
        mViewModel.getHomeData(isPublicBenefit)
    }

    fun isPublicBenefit(select: Boolean) {
        if (select) {
            isPublicBenefit = 1
        } else {
            isPublicBenefit = 0
        }
        // Jumps to the top because the list will be replaced by page 1 of the new filter.
        mBinding?.recycler?.scrollToPosition(0)
        loadData()
    }

    private fun initRefresh() {
        mBinding?.myWorkRefreshLayout?.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)

            setOnRefreshListener {
                loadData()
            }
            setOnLoadMoreListener {
                // Advances the page before the request, so the observer sees pageNum greater than
                // 1 and appends.
                mViewModel.pageNum += 1
                mViewModel.getHomeData(isPublicBenefit)
            }
        }
    }

    override fun onCurrent() {
        super.onCurrent()
        // Screen views are sent by hand here, since the class annotation skips automatic tracking.
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
    }

    /**
     * Screen URL reported with each tracked view.
     */
    override fun getScreenUrl(): String = "zbj"

    override fun getTrackProperties(): JSONObject {
        // No extra properties are sent with the screen view.
        return JSONObject()
    }
}
