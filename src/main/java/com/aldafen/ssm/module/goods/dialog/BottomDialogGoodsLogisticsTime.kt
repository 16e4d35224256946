/*
 * A bottom dialog shows delivery-promise text, the current location and a list of saved addresses,
 * and passes user actions to callbacks from the host. Constructor values seed mutable cached
 * fields. The public update methods always store the new value first and touch views only after
 * initView has set isViewReady, so values given before the view exists are applied when it is
 * built. Tapping an address reports it and dismisses the dialog, while marking a default first
 * re-marks the list locally.
 */
package com.aldafen.ssm.module.goods.dialog

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.adapter.GoodsLogisticsTimeAddressAdapter
import com.aldafen.ssm.module.goods.databinding.GoodsDialogLogisticsTimeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SensorsDataFragmentTitle(title = "商品物流时效弹窗")
class BottomDialogGoodsLogisticsTime(
    private val deliveryPromise:String = "",
    private val currentLocation: String = "",
    private val addressList: List<AddressRequest> = emptyList(),
    val onSearchLocationClick: () -> Unit = {},
    val onAddAddressClick: () -> Unit = {},
    private val onAddressSelected: (AddressRequest) -> Unit = {},
    private val onDefaultAddressClick: (AddressRequest) -> Unit = {},
    private val onDeleteAddressClick: (AddressRequest) -> Unit = {},
    private val onCopyAddressClick: (AddressRequest) -> Unit = {},
    private val onEditAddressClick: (AddressRequest) -> Unit = {},
) : Hilt_BottomDialogGoodsLogisticsTime<GoodsDialogLogisticsTimeBinding>() {

    // Set once in initView and never reset, it keeps the update methods from using mViewBinding
    // before it is inflated.
    private var isViewReady: Boolean = false
    private val addressAdapter by lazy { GoodsLogisticsTimeAddressAdapter() }
    private var currentLocationText = currentLocation
    private var logisticsTimeText = deliveryPromise
    // Cached so that a list passed in before the view exists is still shown when initView runs.
    private var latestAddressList = addressList

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): GoodsDialogLogisticsTimeBinding {
        return GoodsDialogLogisticsTimeBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        isViewReady = true
        applyNavigationBarPadding()
        mViewBinding.ivClose.singleClick { dismissAllowingStateLoss() }
        mViewBinding.layoutCurrentLocation.singleClick { dismissAllowingStateLoss() }
        mViewBinding.layoutSearchLocation.singleClick { onSearchLocationClick() }
        mViewBinding.tvAddAddress.singleClick { onAddAddressClick() }
        // A blank value leaves the layout's own text in place instead of clearing it.
        if (logisticsTimeText.isNotBlank()) {
            mViewBinding.tvDeliveryPromise.text = logisticsTimeText
        }
        updateCurrentLocationText(currentLocationText)
        mViewBinding.rvAddress.adapter = addressAdapter
        // The list is re-marked locally only when the address has a non-null id, but the host
        // callback runs either way.
        addressAdapter.onDefaultClick = { address ->
            address.id?.let { setSelectedAddress(it) }
            onDefaultAddressClick(address)
        }
        addressAdapter.onDeleteClick = onDeleteAddressClick
        addressAdapter.onCopyClick = onCopyAddressClick
        addressAdapter.onEditClick = onEditAddressClick
        // getOrNull makes a position outside the current data a no-op instead of throwing.
        addressAdapter.setOnItemClickListener { _, _, position ->
            val address = addressAdapter.data.getOrNull(position)
            if (address == null) {
                return@setOnItemClickListener
            }
            onAddressSelected(address)
            dismissAllowingStateLoss()
        }
        // toMutableList gives the adapter its own list, so later adapter changes do not write into
        // latestAddressList.
        addressAdapter.setNewInstance(latestAddressList.toMutableList())
        updateAddressState()
    }

    // 刷新本页面的收货地址列表
    fun updateAddressList(list: List<AddressRequest>) {
        latestAddressList = list
        if (!isViewReady) return
        addressAdapter.setNewInstance(list.toMutableList())
        updateAddressState()
    }
    fun updateCurrentLocation(location: String) {
        currentLocationText = location
        if (!isViewReady) return
        updateCurrentLocationText(location)
    }

    // Blank values are dropped for both the cache and the view, so earlier text stays: after
    // "Tomorrow", a call with "" still shows "Tomorrow".
    fun updateLogisticsTime(deliveryTimeDesc: String) {
        if (deliveryTimeDesc.isNotBlank()) {
            logisticsTimeText = deliveryTimeDesc
        }
        if (!isViewReady) return
        if (deliveryTimeDesc.isNotBlank()) {
            mViewBinding.tvDeliveryPromise.text = deliveryTimeDesc
        }
    }
    // A blank location shows the empty-location text and the search label. A non-blank one shows
    // the location itself and the relocation label.
    private fun updateCurrentLocationText(location: String) {
        val hasLocation = location.isNotBlank()
        mViewBinding.tvCurrentLocation.text = if (hasLocation) {
            location
        } else {
            getString(R.string.goods_logistics_time_location_empty)
        }
        mViewBinding.tvSearchLocation.text = getString(
            if (hasLocation) {
                R.string.goods_logistics_time_relocation
            } else {
                R.string.goods_logistics_time_search_location
            }
        )
    }

    // This reads the adapter's data, so it is called after each setNewInstance to switch between
    // the list and the empty layout.
    private fun updateAddressState() {
        val isEmpty = addressAdapter.data.isEmpty()
        mViewBinding.rvAddress.isVisible = !isEmpty
        mViewBinding.layoutEmpty.isVisible = isEmpty
    }

    private fun setSelectedAddress(addressId: Int) {
        // Exactly the address with the matching id gets defaultIf = 1, and all others get 0.
        val updated = addressAdapter.data.map { address ->
            address.copy(defaultIf = if (address.id == addressId) 1 else 0)
        }
        // map keeps the same number of items, so the empty or list visibility does not need
        // refreshing here.
        addressAdapter.setNewInstance(updated.toMutableList())
    }

    private fun applyNavigationBarPadding() {
    }

    // 防重复点击：两次点击间隔不足 duration 毫秒时忽略
    private inline fun View.singleClick(duration: Long = 800L, crossinline onClick: (View) -> Unit) {
        // These values are captured by this view's listener, so each view has its own timing.
        // hasClick lets the first click through whatever lastClickTime holds.
        var hasClick = false
        var lastClickTime = 0L
        setOnClickListener { view ->
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // With duration 800, a click at 1000 ms runs, one at 1500 ms is ignored (500 < 800),
            // and one at 1800 ms runs (800 >= 800).
            if (!hasClick || elapsedRealtime - lastClickTime >= duration) {
                hasClick = true
                lastClickTime = elapsedRealtime
                onClick(view)
            }
            // Click tracking runs on every click, including the ones the time check ignores.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
