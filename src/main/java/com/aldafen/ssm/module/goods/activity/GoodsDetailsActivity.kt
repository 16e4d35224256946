/*
 * Shows goods details as pages in a ViewPager2, one GoodsVP2FragmentAdapter fragment per goods
 * item, fed from the intent in one of three ways: a JSON list with a start position, a single JSON
 * item, or a category flag that makes listViewModel fetch pages (collected by
 * RecommendMerchantsCollector). Each page selection asks that page's fragment to load its data,
 * triggers load-more near the end of the list and reports the swipe direction. The full-screen
 * preview dialog and its banner talk back through LiveEventBus events filtered by this activity's
 * hashCode, with sharedViewModel mapping dialog indexes to pager indexes. A logistics-time bottom
 * sheet handles location, saved-address management and time estimates, and remembers the chosen
 * destination per goods id across openings.
 */
package com.aldafen.ssm.module.goods.activity

import android.content.ClipData
import android.content.ClipboardManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.GoodsDetailSimpleData
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.constant.EventSyncGoodsPositionToList
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.constant.EventSyncPreImageAndVideoPositionToList
import com.aldafen.ssm.common.constant.EventSyncPreImageSetBannerPos
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39
import com.aldafen.ssm.common.ui.dialog.CommonAddressEditBottomDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.databinding.GoodsActivityGoodsDetailsBinding
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsLogisticsTime
import com.aldafen.ssm.module.goods.event.GoodsUiEvent
import com.aldafen.ssm.module.goods.fragment.GoodsNormalDetailItemFragment
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateReq
import com.aldafen.ssm.module.goods.vm.GoodsSharedViewModel
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel
import com.elrara.selector.AddressSelectorHelper
import com.elrara.selector.BottomDialog
import com.elrara.selector.OnAddressSelectedListener
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * 商品单品详情页面（支持上下滑动，数据来源两种：[mGoodsParams] 单个，无需请求进行展示； 或 [mGoodsParamsList]
 * 完全重用数据列表的item结构，可以复用所有字段；[mGoodsPosition] 当前需要选中的位置）
 *
 */
@Route(path = RouteUrl.GOODS.GoodsDetailsActivity)
@RegisterEventBus
@AndroidEntryPoint
class GoodsDetailsActivity :
    Hilt_GoodsDetailsActivity<GoodsActivityGoodsDetailsBinding, GoodsViewModel>() {

    /**
     * A destination for the logistics estimate: displayText goes into the dialog and areaText is
     * sent as the estimate's `to`. address is set only when the destination came from a saved
     * AddressRequest, so isCurrentLogisticsAddress can only match those; GPS results and a
     * passed-in `to` leave it null.
     */
    internal data class LogisticsDestination(
        val displayText: String,
        val areaText: String,
        val address: AddressRequest? = null
    )

    /**
     * Single-item source, read only when the list source is null (see initRequestData).
     */
    private val mGoodsParams by lazy {
        GsonUtils.fromJson(
            intent.getStringExtra("goods_detail_bean"),
            GoodsDetailSimpleData::class.java
        )
    }

    /**
     * List source; when null, initRequestData falls back to a category request or the single item.
     */
    private val mGoodsParamsList
            by lazy {
                GsonUtils.fromJson<List<GoodsDetailSimpleData>>(
                    intent.getStringExtra("goods_details_list"),
                    GsonUtils.getListType(GoodsDetailSimpleData::class.java)
                )
            }

    /**
     * Page to select after the list is submitted; 0 by default.
     */
    internal val mGoodsPosition by lazy {
        intent.getIntExtra(
            "goods_details_list_position",
            0
        )
    }

    /**
     * When non-null, enables load-more on the second-to-last page and the position sync posted in
     * onPause. When non-empty with no list, it triggers a category request.
     */
    private val mCategoryFlag by lazy {
        intent.getStringExtra("goods_details_list_category_flag")
    }
    private val categoryCode by lazy {
        intent.getStringExtra("goods_details_list_category_code") ?: ""
    }

    /**
     * Passed to switchCategory together with categoryCode; -1 when the extra is absent.
     */
    private val requestType by lazy {
        intent.getIntExtra("goods_details_list_request_type", -1)
    }

    // 存储上一次的位置，用于判断滑动方向
    private var mPrePosition = -1
    /**
     * Updated on every page selection; null when the adapter has no data for that position.
     */
    var currentGoodsId: Int? = null

    /**
     * Assigned in initView. initRequestData, the observers, onPause and onDestroy all read it, and
     * reading it before initView throws UninitializedPropertyAccessException.
     */
    internal lateinit var mGoodsDetailItemAdapter: GoodsVP2FragmentAdapter
    /**
     * Survives between showLogisticsTimeDialog calls, so reopening the sheet for the same goods
     * refills the last destination. It is cleared when the dialog opens for a different goods id.
     */
    internal var lastLogisticsDestination: LogisticsDestination? = null
    /**
     * Goods id that lastLogisticsDestination belongs to, compared on each dialog opening.
     */
    private var lastLogisticsGoodsId: Int? = null

    override val mViewModel by viewModels<GoodsViewModel>()

    val listViewModel by viewModels<TraditionalCultureRecommendViewModel>()

    /**
     * Holds the dialog-to-list position map, the shop cache and the UI event stream shared with
     * the page fragments.
     */
    val sharedViewModel: GoodsSharedViewModel by viewModels()

    override fun createVB() = GoodsActivityGoodsDetailsBinding.inflate(layoutInflater)

    /**
     * 以当前位置为中心，收集前后各2个商品的预览图集并打开预览弹窗
     */
    internal fun showGoodsPreviewDialog(currentPos: Int, bannerPos: Int) {
        // With no pages there is nothing to preview. Otherwise the window is currentPos±2, clamped
        // to the list: itemCount 10 and currentPos 1 gives pages 0..3.
        val itemCount = mGoodsDetailItemAdapter.itemCount
        if (itemCount <= 0) {
            return
        }
        var dialogPos = 0
        val start = maxOf(0, currentPos - 2)
        val end = minOf(itemCount - 1, currentPos + 2)
        val imageSetList = ArrayList<PreImageSet>()
        // Cleared so entries from an earlier opening cannot route a selection event to the wrong
        // page.
        sharedViewModel.dialogPosToListPosMap.clear()
        for (listPos in start..end) {
            // Pages without a created fragment fall back to the shop cache. Pages with neither are
            // skipped, so dialog indexes can be fewer than list positions: if page 2 has no set,
            // the map becomes {0→0, 1→1, 2→3}.
            val imageSet = mGoodsDetailItemAdapter.getCurrentFragment(listPos)?.getPreviewImageSet()
                ?: findPreviewImageSetFromShopCache(listPos)
            if (imageSet != null) {
                if (listPos == currentPos) {
                    // Taken before the add, so this is the index the current page's set will get.
                    dialogPos = imageSetList.size
                }
                sharedViewModel.dialogPosToListPosMap[imageSetList.size] = listPos
                imageSetList.add(imageSet)
            }
        }
        if (imageSetList.isEmpty()) {
            return
        }
        // The hashCode string becomes the event key that the LiveEventBus observers in initObserve
        // check, so events from other instances are ignored.
        PreImageAndVideoDialogV39(this, dialogPos, imageSetList, bannerPos, hashCode().toString(), true).show()
    }

    /**
     * 当前页面尚未创建时，从店铺缓存中取对应商品的主图
     */
    private fun findPreviewImageSetFromShopCache(position: Int): PreImageSet? {
        // Returns null if there is no data at the position, the goods is not mapped to a shop, the
        // shop is not cached, or the goods is missing from that shop's goodsList.
        val currentData = mGoodsDetailItemAdapter.getCurrentData(position) ?: return null
        val shopInfo = sharedViewModel.shopInfoCache[sharedViewModel.mapGoodsToShop[currentData.goodsId]]
            ?: return null
        val goodsItem = shopInfo.goodsList.firstOrNull { it.goodsId == currentData.goodsId } ?: return null
        return PreImageSet(goodsItem.goodsId.toString(), goodsItem.mainPicList.toMutableList())
    }

    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this)
            .statusBarColor(com.aldafen.ssm.module.goods.R.color.transparent)
            .statusBarDarkFont(false)
            .init()
    }

    /**
     * 初始化ViewPager2
     */
    override fun GoodsActivityGoodsDetailsBinding.initView() {
        LogUtils.json(intent.getStringExtra("goods_detail_bean"))
        mBinding.vp2.apply {
            // Only the immediate neighbours keep fragments alive. Pages two away usually have
            // none, which is why the preview falls back to the shop cache.
            offscreenPageLimit = 1 // 预加载前后各1个页面

            // 初始化适配器
            mGoodsDetailItemAdapter = GoodsVP2FragmentAdapter(
                fragmentManager = supportFragmentManager,
                lifecycle
            )
            adapter = mGoodsDetailItemAdapter

            // 页面切换时加载当前页数据，并上报滑动方向
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Runs for the initial selection too, so mPrePosition starts at -1 to skip
                // direction tracking on that first call.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    LogUtils.d("onPageSelected：position=$position")

                    // 每一次滑动，都去加载当前页的数据
                    val curFragment = mGoodsDetailItemAdapter.getCurrentFragment(position)
                    curFragment?.let {
                        // A fragment not yet created returns null here and is skipped.
                        curFragment.initRequestData()
                    }

                    val adapterItemCount = this@GoodsDetailsActivity.mGoodsDetailItemAdapter.itemCount
                    // 判断是否是倒数第二个位置
                    mCategoryFlag?.let {
                        // 从这里加载更多数据
                        if (position == (adapterItemCount - 2)) {
                            LogUtils.d("到达倒数第二条数据，发送加载更多的数据需求")
                            listViewModel.loadMore()
                        }
                    }

                    val curGoodsData = mGoodsDetailItemAdapter.getCurrentData(position)
                    currentGoodsId = curGoodsData?.goodsId
                    // Moving to a higher index is reported as UP. A lower or equal index is
                    // reported as DOWN.
                    if (mPrePosition != -1) {
                        if (position > mPrePosition) {
                            SensorsAnalyticsAPI.getInstance().track(
                                "PRODUCT_DETAIL_UP",
                                currentGoodsId
                            )
                        } else {
                            SensorsAnalyticsAPI.getInstance().track(
                                "PRODUCT_DETAIL_DOWN",
                                currentGoodsId
                            )
                        }
                    }

                    mPrePosition = position
                }
            })
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        LogUtils.d("initRequestData：listJson=${intent.getStringExtra("goods_details_list")}")
        LogUtils.d("initRequestData：position=${mGoodsPosition}")
        LogUtils.d("initRequestData：mGoodsCategoryFlag=${mCategoryFlag}")

        // Category mode: pages arrive later through the uiState collector registered in
        // initObserve, so nothing is submitted here.
        if (mGoodsParamsList == null && !mCategoryFlag.isNullOrEmpty()) {
            // 根据Category去请求数据
            listViewModel.switchCategory(categoryCode, requestType)
            return
        }

        mGoodsParamsList?.let {
            // 设置数据
            this.mGoodsDetailItemAdapter.submitList(it)
            // 选中当前对应的位置
            if (mGoodsPosition != 0) {
                // Jumps without animation; position 0 is skipped because the pager already starts
                // there.
                mBinding.vp2.setCurrentItem(mGoodsPosition, false)
            }
        } ?: run {
            mGoodsParams?.let {
                // Fallback to a one-page list built from the single item.
                this.mGoodsDetailItemAdapter.submitList(arrayListOf(it))
            }
        }
    }

    override fun initObserve() {
        super.initObserve()

        // 观察分类列表数据
        lifecycleScope.launch {
            // 更新传统文化推荐数据
            listViewModel.uiState.collect(RecommendMerchantsCollector(this@GoodsDetailsActivity))
        }

        // 预览弹窗切换商品时，同步切换详情页
        LiveEventBus.get<EventSyncPreImageAndVideoPositionToList>("event_select_position").observe(this) { event ->
            if (event.key != hashCode().toString()) {
                return@observe
            }
            // Converts the dialog's index back to a pager index using the map built in
            // showGoodsPreviewDialog; an unmapped index falls back to page 0.
            val listPosition = sharedViewModel.dialogPosToListPosMap[event.position] ?: 0
            // Rejects indexes outside the current adapter range, which may have changed since the
            // map was built.
            if (listPosition < 0 || listPosition >= (this@GoodsDetailsActivity.mGoodsDetailItemAdapter.itemCount)) {
                return@observe
            }
            // Posted so the page switch runs on the pager's next message-queue turn instead of
            // inside the event callback.
            mBinding.vp2.post {
                mBinding.vp2.setCurrentItem(listPosition, false)
            }
        }

        // 监听轮播图 Banner 当前项变化，同步给对应的Fragment
        LiveEventBus.get<EventSyncPreImageSetBannerPos>("event_select_banner_position").observe(this) { event ->
            if (event.key != hashCode().toString()) {
                return@observe
            }
            // Only the visible page is synced, and only if the event's setId equals its goodsId as
            // a string, matching the id PreImageSet gets in findPreviewImageSetFromShopCache.
            val listPosition = mBinding.vp2.currentItem
            val listData = mGoodsDetailItemAdapter.getCurrentData(listPosition)
            if (event.setId != listData?.goodsId.toString()) {
                return@observe
            }
            val curFragment = mGoodsDetailItemAdapter.getCurrentFragment(listPosition)
            curFragment?.setImgBannerPos(event.bannerPos)
        }

        lifecycleScope.launch {
            // Events raised by the page fragments. OpenLogisticsTime passes to = null, so the
            // sheet uses the remembered destination or else the first saved address.
            sharedViewModel.uiEvent.collect { event ->
                when (event) {
                    is GoodsUiEvent.OpenDetailFullScreen -> {
                        showGoodsPreviewDialog(mBinding.vp2.currentItem, event.bannerPos)
                    }
                    is GoodsUiEvent.OpenLogisticsTime -> {
                        showLogisticsTimeDialog(
                            goodsId = event.goodsId,
                            deliveryTimeTxt = event.deliveryTimeTxt,
                            to = null
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * 监听内容为空的跳转事件
     */
    @Subscribe
    fun onEvent(event: EventMessageBean) {
        // Keys other than this one are ignored; the 200 ms delay runs finish on the UI thread.
        when (event.key) {
            "JUMP_TO_EMPTY_CONTENT" -> {
                // 短暂延迟后关闭当前详情页
                ThreadUtils.runOnUiThreadDelayed({
                    finish()
                }, 200L)
            }
        }
    }

    internal fun showLogisticsTimeDialog(
        goodsId: Int,
        deliveryTimeTxt: String,
        to: String?
    ) {
        // On the first call lastLogisticsGoodsId is null, so a remembered destination is only
        // dropped when the goods actually changes.
        if (lastLogisticsGoodsId != null && lastLogisticsGoodsId != goodsId) {
            lastLogisticsDestination = null
        }
        lastLogisticsGoodsId = goodsId

        // These locals belong to this one opening; the nested functions below capture them, so
        // each dialog has its own address list and estimate job.
        var logisticsTimeDialog: BottomDialogGoodsLogisticsTime? = null
        var addressList: List<AddressRequest> = emptyList()
        var timeEstimateJob: Job? = null

        // Blank text yields an empty string, so the dialog shows no promise line rather than a
        // bare prefix.
        fun buildDeliveryPromiseText(timeText: String): String {
            return if (timeText.isNotBlank()) "商家承诺$timeText" else ""
        }

        // Writes to whichever page is visible now, and only when it is a
        // GoodsNormalDetailItemFragment.
        fun syncCurrentNormalDetailLogisticsTime(syncGoodsId: Int, displayAds: String) {
            val curFragment = mGoodsDetailItemAdapter.getCurrentFragment(mBinding.vp2.currentItem)
            (curFragment as? GoodsNormalDetailItemFragment)?.updateLogisticsTime(syncGoodsId, displayAds)
        }

        fun requestTimeEstimate(areaText: String) {
            val destination = areaText.trim()
            if (destination.isBlank()) {
                return
            }
            // Cancelling the previous job means only the most recently chosen destination's
            // response updates the dialog.
            timeEstimateJob?.cancel()
            timeEstimateJob = lifecycleScope.launch {
                mViewModel.getTimeEstimate(
                    TimeEstimateReq(goodsId = goodsId, to = destination)
                ).collect { resp ->
                    val timeText = resp?.deliveryTimeDesc
                    // Responses that arrive after the activity is finishing or destroyed are
                    // dropped.
                    if (isFinishing || isDestroyed) return@collect
                    // A null or blank response keeps the promise text the page passed in. Only a
                    // real estimate is pushed to the visible fragment.
                    val promiseTime = if (timeText.isNullOrBlank()) deliveryTimeTxt else timeText
                    logisticsTimeDialog?.updateLogisticsTime(buildDeliveryPromiseText(promiseTime))
                    if (!timeText.isNullOrBlank()) {
                        syncCurrentNormalDetailLogisticsTime(goodsId, timeText)
                    }
                }
            }
        }

        // 只有真正填入/切换了物流定位地址时，才请求新的物流时效。
        fun fillCurrentLocation(destination: LogisticsDestination) {
            // Every fill both remembers the destination for later openings and starts a new
            // estimate. A blank areaText is remembered but not requested.
            lastLogisticsGoodsId = goodsId
            lastLogisticsDestination = destination
            logisticsTimeDialog?.updateCurrentLocation(destination.displayText)
            requestTimeEstimate(destination.areaText)
        }

        // Free-text destination with no address attached, used for GPS results and an explicit
        // `to`.
        fun fillCurrentLocation(displayText: String, areaText: String) {
            fillCurrentLocation(
                LogisticsDestination(
                    displayText = displayText,
                    areaText = areaText
                )
            )
        }

        fun fillCurrentLocation(address: AddressRequest) {
            fillCurrentLocation(address.toLogisticsDestination())
        }

        // Clears the remembered destination and the shown location without requesting an estimate,
        // so the last time text stays in the dialog.
        fun clearCurrentLocation() {
            lastLogisticsGoodsId = goodsId
            lastLogisticsDestination = null
            logisticsTimeDialog?.updateCurrentLocation("")
        }

        fun refreshAddressListAndSelect(address: AddressRequest) {
            lifecycleScope.launch {
                addressList = mViewModel.getCurrentAddressList()
                // Matches by id when both sides have one, otherwise by content. If nothing
                // matches, the just-saved address itself is used.
                val selectedAddress = addressList.firstOrNull { item ->
                    if (item.id != null && address.id != null) {
                        item.id == address.id
                    } else {
                        item.hasSameContent(address)
                    }
                } ?: address
                logisticsTimeDialog?.updateAddressList(addressList)
                fillCurrentLocation(selectedAddress)
            }
        }

        // Both coarse and fine location must already be granted.
        fun hasLocationPermission(): Boolean {
            return XXPermissions.isGrantedPermission(this, PermissionLists.getAccessCoarseLocationPermission()) &&
                    XXPermissions.isGrantedPermission(this, PermissionLists.getAccessFineLocationPermission())
        }

        fun refreshAddressList() {
            lifecycleScope.launch {
                addressList = mViewModel.getCurrentAddressList()
                logisticsTimeDialog?.updateAddressList(addressList)
            }
        }

        // Returns false when no destination is remembered or it came from free text (address
        // null).
        fun isCurrentLogisticsAddress(address: AddressRequest): Boolean {
            val currentAddress = lastLogisticsDestination?.address ?: return false
            return if (currentAddress.id != null && address.id != null) {
                currentAddress.id == address.id
            } else {
                currentAddress.hasSameContent(address)
            }
        }

        fun doRequestCurrentLocation(fillLocation: Boolean = true) {
            // fillLocation = false still queries the location but discards the result. A null
            // location clears the current destination.
            if (isFinishing || isDestroyed) return
            MapManager.getCurrentLocation(this) { location ->
                if (!fillLocation) return@getCurrentLocation
                if (location == null) {
                    clearCurrentLocation()
                    return@getCurrentLocation
                }
                // Non-blank parts are joined with no separator, mirroring buildAreaText, so a
                // location with a blank district yields province+city.
                val areaText = listOf(location.province, location.city, location.district)
                    .filterNot { it.isNullOrBlank() }
                    .joinToString("")
                fillCurrentLocation(location.address.orEmpty(), areaText)
            }
        }

        // Three paths: already granted fetches immediately; not granted and not allowed to ask
        // does nothing; otherwise it asks and fetches only if no permission was denied and the
        // activity is still alive.
        fun requestCurrentLocation(fillLocation: Boolean = true, requestPermissionIfNeeded: Boolean = false) {
            if (hasLocationPermission()) {
                doRequestCurrentLocation(fillLocation)
                return
            }
            if (!requestPermissionIfNeeded) {
                return
            }
            XXPermissions.with(this)
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .permission(PermissionLists.getAccessFineLocationPermission())
                .interceptor(PermissionInterceptor())
                .request { _, deniedList ->
                    if (deniedList.isEmpty() && !isFinishing && !isDestroyed) {
                        doRequestCurrentLocation(fillLocation)
                    }
                }
        }

        // fillLocation is true only when the deleted address was the current destination. It is
        // then replaced by the first remaining address, or cleared if none remain.
        fun refreshAddressListAfterDelete(fillLocation: Boolean) {
            lifecycleScope.launch {
                addressList = mViewModel.getCurrentAddressList()
                logisticsTimeDialog?.updateAddressList(addressList)
                if (fillLocation) {
                    // 删除的是当前物流地址时，改用最新列表的地址，没有则清空
                    val destination = addressList.firstOrNull()
                    if (destination != null) {
                        fillCurrentLocation(destination)
                    } else {
                        clearCurrentLocation()
                    }
                }
            }
        }

        fun showAddressEditDialog(address: AddressRequest? = null) {
            // An address passed in means edit (isUpdate); without one the dialog creates a new
            // address.
            CommonAddressEditBottomDialog(
                this, mBinding.root, address, isUpdate = address != null,
                addressResolver = { mViewModel.addressResolution(it) },
                onSelectArea = { onSelected, code ->
                    lifecycleScope.launch {
                        // Declared before assignment so the selection listener and the show
                        // listener can dismiss or preselect the same selector.
                        var selector: BottomDialog? = null
                        selector = AddressSelectorHelper.getAddressSelector(
                            this@GoodsDetailsActivity, mViewModel.getAllAreasTree(),
                            OnAddressSelectedListener { province, city, area ->
                                onSelected(province?.name ?: "", city?.name ?: "", area?.name ?: "", area?.id ?: city?.id ?: province?.id ?: -1)
                                selector?.dismiss()
                            })
                        // A non-negative code preselects that region once the selector is visible.
                        selector?.setOnShowListener { if (code >= 0) selector?.select(code) }
                        selector?.show()
                    }
                },
                onSave = { editDialog, savedAddress ->
                    mViewModel.userAddress(savedAddress) {
                        editDialog.dismiss()
                        // Editing an address that is not the current destination only refreshes
                        // the list. Adding, or editing the current one, selects the saved address
                        // and requests a new estimate.
                        if (address != null && !isCurrentLogisticsAddress(address)) {
                            refreshAddressList()
                        } else {
                            refreshAddressListAndSelect(savedAddress)
                        }
                    }
                }
            ).show(supportFragmentManager)
        }

        // Created with an empty address list; the list is filled in by the coroutine started after
        // show.
        logisticsTimeDialog = BottomDialogGoodsLogisticsTime(
            deliveryPromise = buildDeliveryPromiseText(deliveryTimeTxt),
            currentLocation = "",
            addressList = addressList,
            onSearchLocationClick = {
                requestCurrentLocation(fillLocation = true, requestPermissionIfNeeded = true)
            },
            onAddAddressClick = {
                showAddressEditDialog()
            },
            onAddressSelected = { address ->
                fillCurrentLocation(address)
            },
            onDefaultAddressClick = { address ->
                address.id?.let { mViewModel.userAddressDefault(it) {} }
            },
            onDeleteAddressClick = { address ->
                showDeleteAddressConfirm(address) {
                    // Read before the delete request so the check still sees the remembered
                    // destination. An address without an id is not deleted.
                    val wasCurrent = isCurrentLogisticsAddress(address)
                    address.id?.let { id ->
                        mViewModel.userAddressDelete(id) {
                            refreshAddressListAfterDelete(wasCurrent)
                        }
                    }
                }
            },
            onCopyAddressClick = { address ->
                copyAddress(address)
            },
            onEditAddressClick = { address ->
                showAddressEditDialog(address)
            }
        )
        logisticsTimeDialog.show(supportFragmentManager)

        // A remembered destination is refilled right away unless the caller supplied an explicit
        // `to`.
        val lastDestination = lastLogisticsDestination
        if (lastDestination != null && to.isNullOrBlank()) {
            fillCurrentLocation(lastDestination)
        }
        // After the list loads: an explicit `to` wins and is used as both display and area text.
        // Otherwise the first saved address is used only when nothing was remembered; with an
        // empty list the location stays blank.
        lifecycleScope.launch {
            addressList = mViewModel.getCurrentAddressList()
            logisticsTimeDialog?.updateAddressList(addressList)
            if (!to.isNullOrBlank()) {
                fillCurrentLocation(to, to)
            } else if (lastDestination == null) {
                addressList.firstOrNull()?.let { fillCurrentLocation(it) }
            }
        }
    }

    /**
     * Province, city and district joined with no separator; this is the areaText sent as the
     * estimate destination.
     */
    internal fun AddressRequest.buildAreaText(): String {
        return listOf(province, city, district)
            .filter { it.isNotBlank() }
            .joinToString("")
    }

    /**
     * Same parts plus the street address, joined with spaces, for display in the dialog.
     */
    private fun AddressRequest.buildDisplayText(): String {
        return listOf(province, city, district, address)
            .filter { it.isNotBlank() }
            .joinToString(" ")
    }

    private fun AddressRequest.toLogisticsDestination(): LogisticsDestination {
        return LogisticsDestination(
            displayText = buildDisplayText(),
            areaText = buildAreaText(),
            address = this
        )
    }

    /**
     * Field-by-field comparison ignoring id; used whenever either side lacks an id.
     */
    private fun AddressRequest.hasSameContent(other: AddressRequest): Boolean {
        return province == other.province &&
                city == other.city &&
                district == other.district &&
                address == other.address &&
                mobile == other.mobile &&
                addressName == other.addressName
    }

    private fun copyAddress(address: AddressRequest) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Blank fields are dropped, so a missing name or district does not leave double spaces.
        val copyText = listOf(
            address.addressName,
            address.mobile,
            address.province,
            address.city,
            address.district,
            address.address
        ).filter { it.isNotBlank() }.joinToString(" ")
        clipboard.setPrimaryClip(
            ClipData.newPlainText(
                "GoodsLogisticsTimeAddress",
                copyText
            )
        )
        toastBlack("复制成功")
    }

    private fun showDeleteAddressConfirm(address: AddressRequest, onConfirm: () -> Unit) {
        // The action runs only from the confirm button; cancelling does nothing.
        val confirmText = getString(com.aldafen.ssm.module.goods.R.string.common_dialog_btn_confirm)
        CommonConfirmDialog(
            "确定删除该地址吗?",
            confirmStr = confirmText,
            confirmCallback = {
                onConfirm()
            }
        ).show(supportFragmentManager, "deleteAddressConfirm")
    }

    /**
     * Posted before super.onPause, and only in category mode with a known list position, so the
     * originating list can scroll to the goods last shown here.
     */
    override fun onPause() {

        // 同步切换的每一个Fragment的Position，由于这个地方是 onPause 阶段，每次可能不会去触发位置的变化
        // 所以，这个地方的处理逻辑，每次都保持最新的Position
        val listData = mGoodsDetailItemAdapter.getCurrentData(mBinding.vp2.currentItem)
        if (listData != null && mCategoryFlag != null && listData.position != null) {
            LiveEventBus.get<EventSyncGoodsPositionToList>("goods_details_sync_position_to_list").post(
                EventSyncGoodsPositionToList(
                    mCategoryFlag!!,
                    listData.goodsId,
                    listData.activityId,
                    listData.position
                )
            )
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the goods visible at exit; goodsId is null when the adapter has no data at that
        // position.
        val listData = mGoodsDetailItemAdapter.getCurrentData(mBinding.vp2.currentItem)
        SensorsAnalyticsAPI.getInstance().track(
            "PRODUCT_DETAIL_RETURN_LIST",
            listData?.goodsId
        )
    }

}
