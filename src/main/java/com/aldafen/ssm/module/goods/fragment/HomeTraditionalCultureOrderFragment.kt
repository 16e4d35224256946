/*
 * Runs an order-and-pay bottom sheet with three modes chosen from its arguments: an unpaid order
 * when orderId is set, an auction order when bidRecordId is set, and otherwise a new goods order
 * with SKU choice and quantity. Each change of SKU, quantity or address asks the view model for a
 * price, and submit is refused until a price exists. Submit sends the request for the current
 * mode, keeps the returned bizOrderNo and hands orderStr to Alipay or WeChat Pay. The Alipay
 * handler and the RxBus WeChat event bring the result back, and getOrderStatus checks it by
 * bizOrderNo, shows the result and closes.
 */
package com.aldafen.ssm.module.goods.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.loadImg
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.pay.Alipay
import com.aldafen.ssm.common.pay.WxBean
import com.aldafen.ssm.common.pay.WxPay
import com.aldafen.ssm.common.pay.WxPayEvent
import com.aldafen.ssm.common.ui.dialog.CommonAddressEditBottomDialog
import com.aldafen.ssm.common.utils.formatPrice
import com.aldafen.ssm.module.goods.adapter.GoodsSizeAdapter
import com.aldafen.ssm.module.goods.databinding.GoodsDialogCancelPayBinding
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentTraditionalCultureOrderBinding
import com.aldafen.ssm.module.goods.net.bean.AuctionOrderRequestBody
import com.aldafen.ssm.module.goods.net.bean.GoodsSkuBean
import com.aldafen.ssm.module.goods.net.bean.GoodsSkuDetail
import com.aldafen.ssm.module.goods.net.bean.OrderGoodPayInfoRsp
import com.aldafen.ssm.module.goods.net.bean.OrderPriceResponse
import com.aldafen.ssm.module.goods.net.bean.OrderStatusRequestBody
import com.aldafen.ssm.module.goods.net.bean.OrderStatusResponse
import com.aldafen.ssm.module.goods.net.bean.PostOrderPriceBody
import com.aldafen.ssm.module.goods.net.bean.SubmitAuctionOrderRequestBody
import com.aldafen.ssm.module.goods.net.bean.SubmitNotPaidOrderBody
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsBean
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsRequestBody
import com.aldafen.ssm.module.goods.net.bean.SupportPayChannel
import com.aldafen.ssm.module.goods.vm.HomeTraditionalCultureOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 下单弹窗: goods order (goodsId), unpaid order (orderId + payInfo) or auction/anti-bidding order (bidRecordId).
 */
@AndroidEntryPoint
class HomeTraditionalCultureOrderFragment :
    Hilt_HomeTraditionalCultureOrderFragment<GoodsFragmentTraditionalCultureOrderBinding>() {

    /**
     * Keys for the goods and unpaid-order modes; the auction mode's keys (bidRecordId, busType,
     * skuId, skuImgUrl, skuName, deliveryTimeTxt) are literal strings read in initView from the
     * bundle passed to showFromOrderAuction.
     */
    companion object {
        private const val GOODS_ID = "goodsId"
        private const val ACTIVITY_ID = "activityId"
        private const val MERCHANTS_CODE = "merchantsCode"
        private const val ORDER_ID = "orderId"
        private const val PAY_INFO = "payInfo"

        fun show(fm: FragmentManager, goodsId: Int, activityId: Int?, merchantsCode: String?) =
            HomeTraditionalCultureOrderFragment().also {
                // activityId and merchantsCode may be null; bundleOf stores the null, and initView
                // reads it back as null.
                it.show(fm, bundleOf(GOODS_ID to goodsId, ACTIVITY_ID to activityId, MERCHANTS_CODE to merchantsCode))
            }

        fun showFromOrder(fm: FragmentManager, orderId: Int, payInfo: OrderGoodPayInfoRsp) =
            HomeTraditionalCultureOrderFragment().also {
                // initView reads payInfo back with getParcelable, and only its first order item
                // and its address are shown.
                it.show(fm, bundleOf(ORDER_ID to orderId, PAY_INFO to payInfo))
            }

        fun showFromOrderAuction(fm: FragmentManager, bundle: Bundle) =
            HomeTraditionalCultureOrderFragment().also { it.show(fm, bundle) }
    }

    val mViewModel: HomeTraditionalCultureOrderViewModel by viewModels()
    private val binding get() = mViewBinding

    /**
     * -1 marks an absent id in this and the next fields; orderId and then bidRecordId decide the
     * mode.
     */
    var goodsId = -1
        private set
    private var activityId: Int? = null
    private var merchantsCode: String? = null
    private var orderId = -1
    private var bidRecordId = -1
    /**
     * Passed unchanged into the auction price and submit bodies.
     */
    private var busType = 0
    /**
     * Stays -1 until a SKU is chosen, and refreshPrice yields no price while it is -1 in goods
     * mode.
     */
    private var skuId = -1
    private var skus: List<GoodsSkuBean> = emptyList()
    private var address: AddressRequest? = null
    /**
     * Latest price result; null blocks submit through toastPriceDataIsNull.
     */
    private var price: OrderPriceResponse? = null
    /**
     * Set after a successful submit and read by getOrderStatus; null means there is nothing to
     * check yet.
     */
    private var bizOrderNo: String? = null
    /**
     * Holds the WeChat result subscription from onCreate until onDestroy clears it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Runs on the main looper and is passed to Alipay.pay; message what 1 triggers the status
     * check, and returning true marks every message handled.
     */
    private val handlerAlipay = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1) loadOrderStatus()
        true
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GoodsFragmentTraditionalCultureOrderBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate rather than on the view, so a WeChat result is still received
        // until the fragment is destroyed.
        compositeDisposable.add(RxBus.toFlowableUI(WxPayEvent::class.java).subscribe { loadOrderStatus() })
    }

    override fun initView(view: View) {
        // Missing arguments act as an empty bundle: every id takes its default and the goods mode
        // runs with goodsId -1.
        val args = arguments ?: Bundle()
        goodsId = args.getInt(GOODS_ID, -1)
        // Read with get and a safe cast because getInt cannot return null; a stored null stays
        // null instead of becoming a number.
        activityId = args.get(ACTIVITY_ID) as? Int
        merchantsCode = args.getString(MERCHANTS_CODE)
        orderId = args.getInt(ORDER_ID, -1)
        bidRecordId = args.getInt("bidRecordId", -1)
        busType = args.getInt("busType", 0)
        skuId = args.getInt("skuId", -1)

        // WeChat is the default choice; showPayCannel moves it to Alipay when only Alipay is
        // offered.
        binding.radioWechatPay.isSelected = true
        binding.clAliPay.singleClickListener(AliPayMethodClick(binding, this))
        binding.clWechatPay.singleClickListener(WeChatPayMethodClick(binding, this))
        binding.btnClose.singleClickListener { showCancelDialog() }
        binding.layoutFillAddress.singleClickListener { showAddressDialog() }
        binding.btnOrderNow.singleClickListener { submit() }
        // A null quantity counts as 1; setQuantity clamps the result to the allowed range.
        binding.btnAdd.singleClickListener { setQuantity((mViewModel.orderQuantity.value ?: 1) + 1) }
        binding.btnSubtract.singleClickListener { setQuantity((mViewModel.orderQuantity.value ?: 1) - 1) }
        binding.tvAmount.doAfterTextChanged { s ->
            val n = s?.toString()?.toIntOrNull() ?: return@doAfterTextChanged
            // setQuantity rewrites the text, which fires this watcher again; this check stops that
            // loop. Typing a number above ORDER_QUANTITY_MAX is clamped, rewritten as the max, and
            // the next pass finds it equal and stops.
            if (n != mViewModel.orderQuantity.value) setQuantity(n)
        }
        binding.tvAmount.setText("${mViewModel.orderQuantity.value}")

        // The collector is started before the pay-channel request below, so the response is not
        // missed.
        lifecycleScope.launch { collectPayChannels() }
        mViewModel.getPayChannel(merchantsCode, orderId)

        when {
            // orderId is checked first, so it wins when both orderId and bidRecordId are present.
            orderId != -1 -> {
                binding.layoutModifyAmount.visibility = View.GONE
                val info = args.getParcelable<OrderGoodPayInfoRsp>(PAY_INFO)
                info?.orderItemList?.firstOrNull()?.let {
                    binding.ivGoods.loadImg(it.skuImg.url)
                    binding.tv.text = it.skuName
                    binding.tvDeliveryTime.text = it.deliveryTimeTxt
                }
                info?.addressInfo?.let {
                    showAddress(AddressRequest(it.id, it.province, it.city, it.district, it.address, it.mobile, it.name, 0))
                }
                // The unpaid-order price needs only orderId, so it is fetched at once without
                // waiting for an address.
                refreshPrice()
            }
            bidRecordId != -1 -> {
                binding.layoutModifyAmount.visibility = View.GONE
                binding.ivGoods.loadImg(args.getString("skuImgUrl"))
                binding.tv.text = args.getString("skuName")
                binding.tvDeliveryTime.text = args.getString("deliveryTimeTxt")
                // The auction price needs an address id, so the address is loaded first and the
                // price follows inside updateUserAddress.
                updateUserAddress()
            }
            else -> {
                // Runs again on every emission, rebuilding the adapter and resetting the choice to
                // the first SKU.
                mViewModel.goodsDetail.observe(viewLifecycleOwner) { detail ->
                    skus = detail.goodsSkuDTOList
                    binding.tvDeliveryTime.text = detail.deliveryTimeTxt
                    val adapter = GoodsSizeAdapter.getInstance(skus.toMutableList())
                    adapter.setOnItemClickListener { _, _, position ->
                        adapter.select(position)
                        selectSku(position)
                    }
                    binding.rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    binding.rv.adapter = adapter
                    // With no SKUs skuId keeps its argument value, usually -1, and no price is
                    // shown.
                    if (skus.isNotEmpty()) selectSku(0)
                }
                mViewModel.getGoodsDetail(goodsId, activityId)
                updateUserAddress()
            }
        }
    }

    private fun selectSku(position: Int) {
        // position must be a valid index into skus, as given by the adapter built from that list.
        val sku = skus[position]
        skuId = sku.skuId
        binding.ivGoods.loadImg(sku.skuImg.url)
        binding.tv.text = sku.skuName
        refreshPrice()
    }

    private fun setQuantity(n: Int) {
        // Example: with a min of 1, pressing minus at 1 asks for 0 and stays at 1.
        val q = n.coerceIn(HomeTraditionalCultureOrderViewModel.ORDER_QUANTITY_MIN, HomeTraditionalCultureOrderViewModel.ORDER_QUANTITY_MAX)
        mViewModel.orderQuantity.value = q
        // Text is rewritten only when it differs, so a value typed by the user does not re-fire
        // the watcher or move the cursor.
        if (binding.tvAmount.text.toString() != "$q") binding.tvAmount.setText("$q")
        refreshPrice()
    }

    private fun refreshPrice() {
        // The mode is picked in the same order as initView: unpaid order, then auction, then goods
        // order.
        lifecycleScope.launch {
            val addressId = address?.id
            price = when {
                orderId != -1 -> mViewModel.getNotPaidOrderPrice(orderId)
                // Without an address id the auction price is null, which clears price and blocks
                // submit.
                bidRecordId != -1 -> addressId?.let { mViewModel.getAuctionOrderPrice(AuctionOrderRequestBody(it, bidRecordId, busType)) }
                skuId != -1 -> mViewModel.getOrderPrice(
                    PostOrderPriceBody(listOf(GoodsSkuDetail(goodsId, skuId, mViewModel.orderQuantity.value ?: 1, activityId)), addressId)
                )
                else -> null
            }
            // A null result leaves the labels showing the previous price, although price itself is
            // now null.
            price?.let {
                binding.tvGoodsPrice.text = it.goodsPrice.toDouble().formatPrice()
                binding.tvExpressPrice.text = it.expressPrice.toDouble().formatPrice()
                binding.tvTotalPrice.text = it.totalPrice.toDouble().formatPrice()
            }
        }
    }

    fun showPayCannel(channel: SupportPayChannel) {
        // A null list leaves both pay rows and the selection as they are.
        val ways = channel.payWayList ?: return
        binding.clWechatPay.visibility = if (SubmitOrderGoodsRequestBody.PAY_WAY_WX in ways) View.VISIBLE else View.GONE
        binding.clAliPay.visibility = if (SubmitOrderGoodsRequestBody.PAY_WAY_ALI in ways) View.VISIBLE else View.GONE
        // If neither way is listed, both rows are hidden and WeChat stays selected.
        if (SubmitOrderGoodsRequestBody.PAY_WAY_WX !in ways && SubmitOrderGoodsRequestBody.PAY_WAY_ALI in ways) {
            binding.radioWechatPay.isSelected = false
            binding.radioAliPay.isSelected = true
        }
    }

    /** With an address, saves it and reloads; without, reloads the user's address and the price. */
    fun updateUserAddress(request: AddressRequest? = null) {
        if (request != null) {
            // The save callback calls back with no argument, so the address and price are reloaded
            // after saving.
            mViewModel.userAddress(request) { updateUserAddress() }
            return
        }
        lifecycleScope.launch {
            showAddress(mViewModel.userAddressList())
            refreshPrice()
        }
    }

    private fun showAddress(a: AddressRequest?) {
        address = a
        // The fill-address prompt shows only while there is no address.
        binding.fillNow.visibility = if (a == null) View.VISIBLE else View.GONE
        // Name and phone go on the first line, and province, city, district and street run
        // together on the second.
        binding.userAddress.text = a?.let { "${it.addressName} ${it.mobile}\n${it.province}${it.city}${it.district}${it.address}" } ?: ""
    }

    private fun showAddressDialog() {
        // One snapshot feeds both the dialog's initial value and isUpdate, so they agree.
        val current = address
        CommonAddressEditBottomDialog(
            requireContext(), binding.root, current, isUpdate = current != null,
            addressResolver = { mViewModel.addressResolution(it) },
            onSelectArea = { onSelected, code -> lifecycleScope.launch { showAddressSelector(onSelected, code) } },
            onSave = { dialog, a -> mViewModel.userAddress(a, AddressAddedCallback(dialog, this)) }
        ).show(childFragmentManager)
    }

    private fun submit() {
        val a = address
        // An address id is required for goods and auction orders; unpaid orders carry their own
        // address.
        if (orderId == -1 && a?.id == null) {
            toast("请填写收货地址")
            return
        }
        val p = price ?: return toastPriceDataIsNull()
        // The selected row picks the way: Alipay when its radio is selected, WeChat otherwise.
        val payWay = if (binding.radioAliPay.isSelected) SubmitOrderGoodsRequestBody.PAY_WAY_ALI else SubmitOrderGoodsRequestBody.PAY_WAY_WX
        lifecycleScope.launch {
            val resp = when {
                orderId != -1 -> mViewModel.submitNotPaidOrder(SubmitNotPaidOrderBody(orderId, payWay, p.totalPrice))
                // This branch only runs when orderId is -1, so the check at the top has already
                // ensured a and its id are non-null.
                bidRecordId != -1 -> mViewModel.submitAuctionOrder(SubmitAuctionOrderRequestBody(a!!.id!!, bidRecordId, payWay, p.totalPrice, busType))
                else -> mViewModel.submitOrder(
                    SubmitOrderGoodsRequestBody(
                        arrayListOf(SubmitOrderGoodsBean(goodsId, skuId, mViewModel.orderQuantity.value ?: 1, activityId)),
                        a?.id, payWay, p.totalPrice
                    )
                )
            } ?: return@launch
            // Kept before paying so the status check after payment can query this order.
            bizOrderNo = resp.bizOrderNo
            if (payWay == SubmitOrderGoodsRequestBody.PAY_WAY_ALI) {
                Alipay.pay(requireActivity(), resp.orderStr, handlerAlipay)
            } else {
                // orderStr is parsed as WxBean JSON; if parsing gives null, WeChat Pay is not
                // started.
                GsonUtils.get().jsonToBean(resp.orderStr, WxBean::class.java)?.let { WxPay.pay(requireActivity(), it) }
            }
        }
    }

    private fun showCancelDialog() {
        // The click handlers are built before the dialog exists, so they share this holder and see
        // the dialog once element is set below.
        val dialog = Ref.ObjectRef<Dialog?>()
        val dialogBinding = GoodsDialogCancelPayBinding.inflate(layoutInflater)
        dialogBinding.btnCancel.singleClickListener(DismissAndCloseClick(dialog, this))
        dialogBinding.btnContinuePayment.singleClickListener(DismissClick(dialog))
        dialog.element = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create().apply {
            // A transparent window background lets the inflated layout's own background show.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }
    }

    fun getOrderStatus() {
        // Nothing happens if no order has been submitted.
        val no = bizOrderNo ?: return
        lifecycleScope.launch {
            val status = mViewModel.getOrderStatus(OrderStatusRequestBody(no))
            // Only SUCCESS_OK counts as success; a null response or any other value shows the
            // failure text, and the sheet closes either way.
            toast(if (status?.success == OrderStatusResponse.SUCCESS_OK) "支付已成功" else "支付已失败")
            close()
        }
    }

    fun close() {
        // Allowing state loss lets the sheet close from a payment callback that arrives after
        // state was saved.
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the RxBus subscription so WeChat events stop reaching a destroyed fragment.
        compositeDisposable.clear()
    }
}
