/*
 * Backs an order screen for goods, auction goods and orders that are not yet paid. It loads goods
 * detail, previews prices, submits orders, checks payment status, picks a shipping address,
 * fetches payment channels and loads the area tree. Each method collects a flow from
 * GoodsRepository or CommonRepository. Most suspend methods switch to Dispatchers.IO, keep the
 * last emitted value in a local var and return it, while the others launch in viewModelScope and
 * publish through LiveData, a SharedFlow or a callback. Caught errors are printed and logged, so
 * most callers see null or unchanged state instead of an exception.
 */
package com.aldafen.ssm.module.goods.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.AddressItem
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.AddressResolutionResponse
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.goods.net.bean.AuctionOrderRequestBody
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp
import com.aldafen.ssm.module.goods.net.bean.OrderPriceResponse
import com.aldafen.ssm.module.goods.net.bean.OrderStatusRequestBody
import com.aldafen.ssm.module.goods.net.bean.OrderStatusResponse
import com.aldafen.ssm.module.goods.net.bean.PostOrderPriceBody
import com.aldafen.ssm.module.goods.net.bean.SubmitAuctionOrderRequestBody
import com.aldafen.ssm.module.goods.net.bean.SubmitNotPaidOrderBody
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsRequestBody
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse
import com.aldafen.ssm.module.goods.net.bean.SupportPayChannel
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch

// 产品下单
class HomeTraditionalCultureOrderViewModel @Inject constructor(private val mRepository: GoodsRepository,private val commonRepository: CommonRepository) : ViewModel() {

    /**
     * Written only by getGoodsDetail, and only with non-null emissions.
     */
    private val _goodsDetail = MutableLiveData<GoodsDetailResp>()
    val goodsDetail: LiveData<GoodsDetailResp> = _goodsDetail

    /**
     * Shared by getOrderPrice, getNotPaidOrderPrice and getAuctionOrderPrice, so it holds
     * whichever preview was posted last; being internal, other code in the module can post to it
     * too.
     */
    internal val _orderPrice = MutableLiveData<OrderPriceResponse>()
    val orderPrice: LiveData<OrderPriceResponse> = _orderPrice

    /**
     * Written by userAddressList with the address it picks.
     */
    internal val _userAddress = MutableLiveData<AddressRequest>()
    val userAddress: LiveData<AddressRequest> = _userAddress

    /**
     * Starts at 1, the value of ORDER_QUANTITY_MIN; this class reads and writes nothing else on
     * it.
     */
    val orderQuantity = MutableLiveData(1)
    /**
     * Created with no replay and no extra buffer, so a value emitted while nobody collects is
     * dropped; collectors must subscribe before getPayChannel delivers.
     */
    internal val _payChannels = MutableSharedFlow<SupportPayChannel>()
    val payChannels: SharedFlow<SupportPayChannel> = _payChannels.asSharedFlow()


    /**
     * Returns at once; on failure goodsDetail keeps its previous value.
     */
    fun getGoodsDetail(goodsId: Int, activityId: Int? = null) {
        viewModelScope.launch {
            mRepository.getGoodsDetail(goodsId, activityId)
                .catch {
                    it.printStackTrace()
                    L.e(it.message)
                }.collect {
                    it?.let { d -> _goodsDetail.postValue(d) }
                }
        }
    }

    suspend fun getOrderPrice(body: PostOrderPriceBody) : OrderPriceResponse? {
         // Returns the last response collected, or null if the flow fails or emits
         // nothing. The catch swallows the error, so callers see only
         // null.
         return withContext(Dispatchers.IO){
             var orderPriceCall : OrderPriceResponse? = null
             mRepository.getOrderPrice(body)
                 .catch {
                     it.printStackTrace()
                     L.e(it.message)
                 }.collect {
                     orderPriceCall = run {
                         // postValue, not setValue, because this block runs on an IO thread.
                         _orderPrice.postValue(it)
                         it
                     }
                     L.e("tabList--->>HomeViewModel---getOrderPrice--=-submitOrderGoods---onOrderPriceCollect = $orderPriceCall")
                 }
             return@withContext orderPriceCall
        }
    }

    /**
     * Same pattern as getOrderPrice, keyed by an existing unpaid order's id, and posting into the
     * shared orderPrice.
     */
    suspend fun getNotPaidOrderPrice(orderId: Int) : OrderPriceResponse? {
        return withContext(Dispatchers.IO){
            var orderPriceCall : OrderPriceResponse? = null
            mRepository.getNotPaidOrderPrice(orderId)
                .catch {
                    it.printStackTrace()
                    L.e(it.message)
                }.collect {
                    orderPriceCall = run {
                        _orderPrice.postValue(it)
                        it
                    }
                }
            return@withContext orderPriceCall
        }
    }

    /**
     * Updates no LiveData; the response reaches the caller only through the return value, which is
     * null on error or when nothing is emitted.
     */
    suspend fun submitOrder(body: SubmitOrderGoodsRequestBody) : SubmitOrderGoodsResponse? {
        return withContext(Dispatchers.IO) {
            var submitOrderCall : SubmitOrderGoodsResponse? = null
            mRepository.submitOrder(body)
                .catch {
                    it.printStackTrace()
                }.collect {
                    submitOrderCall = run {
                        it
                    }
                }
            return@withContext submitOrderCall
        }
    }

    /**
     * Like submitOrder, returning the last response or null and updating no LiveData.
     */
    suspend fun submitNotPaidOrder(body: SubmitNotPaidOrderBody) : SubmitOrderGoodsResponse? {
        return withContext(Dispatchers.IO) {
            var submitOrderCall: SubmitOrderGoodsResponse? = null
            mRepository.submitNotPaidOrder(body)
                .catch {
                    it.printStackTrace()
                    L.e(it.message)
                }.collect {
                    submitOrderCall = run {
                        it
                    }
                }
            return@withContext submitOrderCall
        }
    }

    /** 竟拍商品预览下单金额 */
    suspend fun getAuctionOrderPrice(body: AuctionOrderRequestBody) : OrderPriceResponse? {
        // Posts each auction price preview into the same orderPrice used by the other previews.
        return withContext(Dispatchers.IO) {
            var orderPriceCall: OrderPriceResponse? = null
            mRepository.getAuctionOrderPrice(body)
                .catch {
                    it.printStackTrace()
                    L.e(it.message)
                }.collect {
                orderPriceCall = run {
                    _orderPrice.postValue(it)
                    it
                }
            }
            return@withContext orderPriceCall
        }
    }

    // 竟拍商品下单
    suspend fun submitAuctionOrder(body: SubmitAuctionOrderRequestBody) : SubmitOrderGoodsResponse?{
        // Returns the last emitted response, or null if the flow fails or emits nothing.
        return withContext(Dispatchers.IO){
            var submitOrderCall : SubmitOrderGoodsResponse? = null
            mRepository.submitAuctionOrder(body)
                .catch {
                    it.printStackTrace()
                    L.e(it.message)
                } .collect {
                    submitOrderCall = run {
                        it
                    }
                }

            return@withContext submitOrderCall
        }
    }

    // 检测支付状态
    suspend fun getOrderStatus(body: OrderStatusRequestBody) :OrderStatusResponse? {
        // Does one status check per call, so a caller wanting to wait for payment must call it
        // again.
        return withContext(Dispatchers.IO){
            var orderPriceCall : OrderStatusResponse? = null
            mRepository.getOrderStatus(body)
                .catch {
                    it.printStackTrace()
                    L.e(it.message)
                }.collect {
                    orderPriceCall = it
                }
            return@withContext orderPriceCall
        }
    }

    /**
     * Unlike its neighbours, this does not switch to Dispatchers.IO and runs on the caller's
     * dispatcher.
     */
    suspend fun userAddressList() : AddressRequest? {
        L.e("tabList--->>>HomeTraditionalCultureOrderViewModel---userAddressList---start")
        var addressList : AddressRequest? = null
        commonRepository.userAddressList()
            .catch {
                it.printStackTrace()
                L.e(it.message)
            }.collect {
                // The default address if any, else the first one; an empty list leaves userAddress as it was.
                addressList = it?.filterNotNull()?.let { list -> list.firstOrNull { a -> a.defaultIf == 1 } ?: list.firstOrNull() }
                addressList?.let { a -> _userAddress.postValue(a) }
            }
        // Null when the flow fails, emits nothing or emits an empty or all-null list.
        return addressList
    }

    fun getPayChannel(merchantId: String?, orderId : Int? = null) {
        viewModelScope.launch {
            // An orderId of -1 is sent as null, the same as no order; any other value, including
            // null, passes through unchanged.
            mRepository.getSupportPayChannels(merchantId, orderId = if (orderId == -1) null else orderId )
                .catch {
                    it.printStackTrace()
                    L.e(it.message)
                } .collect {
                    // emit suspends this coroutine until every current subscriber has taken the
                    // value.
                    _payChannels.emit(it)
                }
        }
    }

    /**
     * The callback ignores the emitted value and runs once per emission; it is never run if the
     * flow fails before emitting.
     */
    fun userAddress(params: AddressRequest, callback: () -> Unit) {
        viewModelScope.launch {
            commonRepository.userAddress(params)
                .catch {
                    it.printStackTrace()
                    L.e(it.message)
                }.collect {
                    callback()
                }
        }
    }

    /**
     * Passes the repository result straight through with no catch or dispatcher switch, so
     * anything the call throws reaches the caller.
     */
    suspend fun addressResolution(content : String) : ApiResult<AddressResolutionResponse>{
        return commonRepository.addressResolution(content)
    }

    /**
     * Quantity bounds for orderQuantity, so its allowed range is 1 to 999.
     */
    companion object {
        // 最大购买数量限制
        const val ORDER_QUANTITY_MAX = 999
        // 最小购买数量限制
        const val ORDER_QUANTITY_MIN = 1
    }

    /**
     * 获取所有地址树
     * 在 IO 线程收集仓库返回的数据，失败时返回空列表
     */
    suspend fun getAllAreasTree(): List<AddressItem> {
        return withContext(Dispatchers.IO) {
            // Accumulates across every emission, so two emissions of 3 areas each give a 6-item
            // list; a failure keeps whatever was added before it.
            var result = ArrayList<AddressItem>()
            commonRepository.getAllAreasTree()
                .catch {
                    it.printStackTrace()
                    L.e("加载完整地址树失败: ${it.message}")
                }
                .collect { data ->
                    if (!data.isNullOrEmpty()) {
                        // Null entries are dropped, so the list can be shorter than the data
                        // emitted.
                        result.addAll(data.filterNotNull())
                    }
                }
            result
        }
    }

    /**
     * 刷新完整地址树缓存（非阻塞）
     * 在 IO 线程后台更新缓存
     */
    fun refreshAllAreasTreeCache() {
        // Tied to viewModelScope, so the refresh is cancelled when the ViewModel is cleared; its
        // outcome is only logged.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.refreshAllAreasTreeCache()
                .catch {
                    it.printStackTrace()
                    L.e("静默刷新地址树缓存失败: ${it.message}")
                }
                .collect {
                    L.e("静默刷新地址树缓存成功: $it")
                }
        }
    }

}
