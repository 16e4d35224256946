/*
 * Shows one category's recommended goods in a refreshable RecyclerView, backed by two adapters
 * that switch with the request type. onCreate starts collecting the category notification panel,
 * and initView reads the category from the arguments JSON and wires both adapters. initRequestData
 * makes the first load, and initObserve turns each list emission from the view model into flat
 * rows and shows them. The fragment also works with the goods details page over LiveEventBus:
 * details asks for more goods, the fragment loads them and posts back goods ids, and details later
 * sends the position to scroll to. The state shared by all this is menu, typeRequest and flag.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.constant.EventSyncGoodsPositionToList
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding
import com.aldafen.ssm.module.goods.adapter.RecommendListAdapter
import com.aldafen.ssm.module.goods.databinding.HomeFragmentEmptyMsgBinding
import com.aldafen.ssm.module.goods.fragment.notification.NotificationPanelForTraditionalCulture
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionDataReq
import com.aldafen.ssm.common.bean.GoodsItemBean
import com.aldafen.ssm.common.bean.RecommendItemBeanList
import com.aldafen.ssm.module.goods.net.bean.RecommendListItemViewBean
import com.aldafen.ssm.module.goods.net.bean.UserCategoryItemBean
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Deprecated(
    "不再使用",
    ReplaceWith(
        "HomeCulturalBazaarListFragment",
        "com.aldafen.ssm.module.goods.fragment.HomeCulturalBazaarListFragment"
    )
)
class HomeTraditionalCultureListFragment :
    Hilt_HomeTraditionalCultureListFragment<HomeFragmentEmptyMsgBinding, TraditionalCultureRecommendViewModel>() {

    /**
     * Holds the view model's toString key after the details page asks for more goods. While it is
     * set, each list emission is forwarded to details. It is cleared when the position sync event
     * arrives.
     */
    private var flag: String? = null

    /**
     * Type 0 is used while typeRequest is ALL. Type 1 (adapterActivity) is used for every other
     * type, as chosen in getCurrentAdapter.
     */
    val adapter = RecommendListAdapter(arrayListOf(), type = 0)
    val adapterActivity = RecommendListAdapter(arrayListOf(), type = 1)

    private lateinit var binding: HomeFragmentEmptyMsgBinding

    /**
     * 是否注册过
     */
    var isRegisterNotification = false
    override val mViewModel: TraditionalCultureRecommendViewModel by viewModels()

    /**
     * Passed to every list request and used to pick the adapter. Only a matching notification
     * changes it.
     */
    var typeRequest: TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType =
        TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.ALL

    private var menu: UserCategoryItemBean? = null

    override fun createVB(): HomeFragmentEmptyMsgBinding {
        return HomeFragmentEmptyMsgBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before initView parses menu. Any message that arrives earlier is compared
        // against a null name and code.
        registerNotification()
    }

    override fun HomeFragmentEmptyMsgBinding.initView() {
        // Cached so that listeners and observers outside this receiver scope can reach the views.
        binding = mBinding as HomeFragmentEmptyMsgBinding

        // menu may stay null, for example when the argument is absent. Every request then sends ""
        // as the category code.
        menu = GsonUtils.get()
            .fromJson(
                arguments?.getString(
                    "traditional_culture_category_item_content"
                ),
                UserCategoryItemBean::class.java
            )

        // Two separate empty views are needed because an Android view can be attached to only one
        // parent.
        val emptyView = CommonListEmptyBinding.inflate(layoutInflater)
        val emptyViewActivity = CommonListEmptyBinding.inflate(layoutInflater)
        adapter.setViewModel(mViewModel)
        adapterActivity.setViewModel(mViewModel)
        adapter.setEmptyView(emptyView.root)
        adapterActivity.setEmptyView(emptyViewActivity.root)

        initRv()
        initRefresh()
    }

    override fun onResume() {
        super.onResume()
        SensorsAnalyticsAPI.getInstance().track("MARKET_LIST_EXPOSE")
    }

    private fun registerNotification() {
        // Prevents a second collector on the same singleton flow, which would trigger each reload
        // twice.
        if (isRegisterNotification) {
            L.e("tabList--->>>HomeEmptyMsgFragment---notification---已注册不执行操作---$menu")
            return
        }
        // The collector is bound to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            NotificationPanelForTraditionalCulture
                .getInstance()
                .notification
                .collect {
                    // Both name and code must match, so only the fragment for that category
                    // reacts. It clears both adapters, adopts the new type, reloads and then swaps
                    // in the matching adapter.
                    if (TextUtils.equals(menu?.name, it.first.name)) {
                        if (TextUtils.equals(menu?.code, it.first.code)) {
                            L.e("tabList--->>>HomeEmptyMsgFragment---notification---页面联动消息---开始加载$menu---${it.second}---${this@HomeTraditionalCultureListFragment}")
                            adapter.setList(arrayListOf())
                            adapterActivity.setList(arrayListOf())
                            typeRequest = it.second
                            getRecommendListInit()
                            binding.rv.adapter = getCurrentAdapter()
                        }
                    }
                }

        }
        L.e(
            "tabList--->>>HomeEmptyMsgFragment---notification---注册已完成"
        )
        // Set right after launching, not when the first item is collected.
        isRegisterNotification = true
    }

    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            getRecommendListInit()
        }

        // Load more starts enabled. bindRecommendList then re-evaluates it on every emission.
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            val menuCode = menu?.code ?: ""
            mViewModel.getRecommendListLoadMore(menuCode, typeRequest)
        }
    }

    fun getRecommendListInit() {
        val menuCode = menu?.code ?: ""
        mViewModel.getRecommendListInit(menuCode, typeRequest)
    }

    private fun initRv() {
        binding.rv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rv.adapter = getCurrentAdapter()
    }

    private fun getCurrentAdapter(): RecommendListAdapter {
        return if (typeRequest == TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.ALL) {
            adapter
        } else {
            adapterActivity
        }
    }

    override fun initRequestData() {
        super.initRequestData()

        val menuCode = menu?.code ?: ""
        mViewModel.getRecommendListInit(menuCode, typeRequest)

        // The dictionary list is fetched only here, together with the first page.
        mViewModel.getDictList()
    }

    override fun initObserve() {
        super.initObserve()
        // Null and false are ignored. True ends both the refresh and the load-more animations.
        mViewModel.isRecommendListLoadCompletion.observe(this) {
            if (it ?: return@observe) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
        // observeForever delivers every emission whatever the lifecycle state, including ones that
        // come from pull-to-refresh.
        mViewModel.recommendListBean.observeForever { it ->
            bindRecommendList(it)

            LogUtils.d("bindRecommendList，是否发送数据=${flag == mViewModel.toString()}")
            // Forwarding happens only when the details page requested this load for this
            // fragment's own view model key.
            if (flag != null && flag == mViewModel.toString()) {
                // 把本次加载的全部商品发送给商品详情页
                lifecycleScope.launch {
                    // Goods from all groups are flattened in order into id pairs; the activity id
                    // is null when there is no activityDto. For example, groups with 3 and 2 goods
                    // yield 5 entries, posted as one JSON string.
                    val goodsList = arrayListOf<GoodsItemBean>()
                    it.forEach {
                        goodsList.addAll(it.goodsList)
                    }
                    val sendData =
                        ArrayList<GoodsAuctionDataReq>(goodsList.size).also { sendData ->
                            goodsList.forEach {
                                sendData.add(
                                    GoodsAuctionDataReq(
                                        it.goodsId,
                                        it.activityDto?.activityId
                                    )
                                )
                            }
                        }
                    LogUtils.d("加载更多数据的完成，发送添加，size=${sendData.size}")
                    LiveEventBus.get<String>("goods_details_trigger_list_load_more_data")
                        .post(GsonUtils.get().toJson(sendData))
                }
            }
        }

        LiveEventBus.get<String>("goods_details_trigger_list_load_more")
            .observe(this) {
                // The view model's toString serves as the key that tells this list apart from
                // other open lists.
                if (it == mViewModel.toString()) {
                    flag = it
                    val menuCode = menu?.code ?: ""
                    mViewModel.getRecommendListLoadMore(menuCode, typeRequest)

                    LogUtils.d("收到加载更多数据的事件，是否请求加载更多=${it == mViewModel.toString()}")
                }
            }

        LiveEventBus.get<EventSyncGoodsPositionToList>("goods_details_sync_position_to_list")
            .observe(this) {
                // Finds the goods in whichever adapter is showing and scrolls to it. Clearing flag
                // stops later loads from being forwarded.
                if (it.key == mViewModel.toString()) {

                    val position = getCurrentAdapter()
                        .findGoodsPosition(it.goodsId, it.activityId)
                    LogUtils.d(
                        "收到同步位置的事件，已同步到位置 position=$position"
                    )
                    binding.rv.scrollToPosition(position)
                    flag = null
                }
            }
    }

    private fun bindRecommendList(recommendItemList: RecommendItemBeanList) {
        // The count is of groups, not goods. For example, an emission with 7 groups disables load
        // more, and one with 10 or more enables it.
        binding.refreshLayout.setEnableLoadMore(recommendItemList.size >= 10)

        createItemViewList(recommendItemList)
    }

    /**
     * For each group it emits one header row of type 0, then one row per goods item, then a footer
     * row of type 3. Goods rows are type 1 without an activityDto and type 2 with one.
     */
    fun createItemViewList(recommendItemList: RecommendItemBeanList) {
        val itemViewList = arrayListOf<RecommendListItemViewBean>()
        recommendItemList.forEach {

            // A group without goods adds no rows, not even its header or footer.
            if (it.goodsList.isEmpty()) return@forEach

            // The default colour is written into the group itself and then copied onto each of its
            // goods items.
            if (it.bgColor == null) it.bgColor = "#4B3422"

            val theseGoods = arrayListOf<RecommendListItemViewBean>()
            theseGoods.add(
                RecommendListItemViewBean(0, content = it)
            )
            it.goodsList.forEach { item ->

                val viewType: Int

                if (item.activityDto == null) {
                    viewType = 1
                    // 常规版
                } else {
                    viewType = 2
                    // 活动版
                }
                item.bgColor = it.bgColor
                L.e(
                    "tabList--->>>HomeEmptyMsgFragment---${Thread.currentThread().name}---createItemViewList===item.bgColor=${item.bgColor}---it1.bgColor=${it.bgColor}"
                )

                theseGoods.add(
                    RecommendListItemViewBean(viewType, content = item
                    )
                )
            }
            theseGoods.add(
                RecommendListItemViewBean(3, it.bgColor ?: "#4B3422")
            )

            itemViewList.addAll(theseGoods)
        }

        // While recommendListPageNumber is 2 or less, the rows replace the adapter's contents.
        // Above 2 they are appended to it.
        if (mViewModel.recommendListPageNumber <= 2) {
            getCurrentAdapter().setList(itemViewList)

        } else {
            getCurrentAdapter().addData(itemViewList)

        }
    }
}
