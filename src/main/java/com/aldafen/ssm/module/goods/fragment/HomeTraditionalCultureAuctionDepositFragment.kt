/*
 * Bottom payment sheet for an auction, working in one of two modes chosen by its parcelable
 * arguments: paying a security deposit, or buying a number of bidding rights priced as count times
 * a per-unit fee. The pay button sends a request through GoodsViewModel, stores the response, and
 * passes its order string to WeChat Pay or Alipay according to the checked radio button. A result
 * comes back either as a WxPayEvent on RxBus, subscribed in onCreate, or as a message to the
 * handler given to Alipay. Both paths call getOrderStatus, which looks the order up by the stored
 * business order number and reacts to its status.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.pay.Alipay
import com.aldafen.ssm.common.pay.WxBean
import com.aldafen.ssm.common.pay.WxPay
import com.aldafen.ssm.common.pay.WxPayEvent
import com.aldafen.ssm.common.utils.formatPrice
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsDialogCancelPayBinding
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentTraditionalCultureAuctionDepositBinding
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsH5
import com.aldafen.ssm.module.goods.net.bean.OrderInfoQueryBody
import com.aldafen.ssm.module.goods.net.bean.PayGoodsAuctionDepositReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsBidReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsResp
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 保证金页面
 */
@AndroidEntryPoint
@SensorsDataFragmentTitle(title = "保证金")
@SensorsDataIgnoreTrackAppViewScreen
class HomeTraditionalCultureAuctionDepositFragment constructor(val payCallback: (() -> Unit)? = null) :
    Hilt_HomeTraditionalCultureAuctionDepositFragment<GoodsFragmentTraditionalCultureAuctionDepositBinding>() {
    companion object {
        /**
         * Smallest number of bidding rights the stepper allows; the minus button is disabled at or
         * below this count.
         */
        const val DEFAULT_BIDSERVICE_FREE_TIMES = 10
    }

    /**
     * Assigned in getViewBinding; initView and every click handler read it, so they need that
     * assignment to have happened first.
     */
    lateinit var binding: GoodsFragmentTraditionalCultureAuctionDepositBinding

    /**
     * Latest response from either pay request; getOrderStatus reads its bizOrderNo, and while it
     * is still null a status check does nothing.
     */
    private var currentPayGoodsResp:PayGoodsResp?=null
    /**
     * Read once from the arguments under the key "goods_auction_pay_bean"; when absent, initView
     * skips the mode setup and the pay and rules buttons do nothing.
     */
    private val mParams: AuctionDepositAndBidParams?
            by lazy { arguments?.getParcelable<AuctionDepositAndBidParams>("goods_auction_pay_bean") }

    val mViewModel: GoodsViewModel by viewModels()

    /**
     * Holds the RxBus subscription made in onCreate so onDestroy can release it.
     */
    val compositeDisposable = CompositeDisposable()

    //单次议价服务费
    var currentBidServiceFree = 1.0

    //总的议价权，需要支付的费用
    var totleBidServiceFree = 1.0

    /**
     * Starts equal to DEFAULT_BIDSERVICE_FREE_TIMES, so the first total is ten times the per-unit
     * fee.
     */
    var currentBidServiceFreeTimes = 10

    /**
     * Only a message whose what is 1 triggers the order query; any other message is still reported
     * as handled and ignored.
     */
    private val handlerAlipay = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1) {
            //支付完成，查询订单状态
            getOrderStatus()
        }
        return@Handler true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every WxPayEvent posted while the fragment exists leads to a status check, whichever
        // screen started the payment; without a stored response that check ends at once.
        val flowable = RxBus.toFlowableUI(WxPayEvent::class.java)
        compositeDisposable.add(flowable.subscribe {
            L.e("tabList--->>>WXPayEntryActivity---HomeTraditionalCultureAuctionDepositFragment---微信支付回调---")
            lifecycleScope.launch(Dispatchers.Main) {
                getOrderStatus()
            }
        })
    }

    override fun initView(view: View) {
        mParams?.let { params ->
            if (params.isSecurityDeposit) {
                binding.productDetails.setText(R.string.goods_auction_deposit)
                binding.productDetailsPricingPower.visibility = View.GONE
                binding.tvTotalPrice.setText("${params.securityDepositAmount}")
                binding.tvTotalPriceDsc.setText(getString(R.string.goods_auction_current_deposit_amount))
                binding.layoutPrice.visibility = View.GONE
                SpanUtils.with(binding.securityDepositRules)
                    .append(getString(R.string.goods_auction_deposit_rules))
                    .setUnderline()
                    .create()
            } else {
                // The per-unit fee must be set before updateBidServiceFree, which multiplies it by
                // the current count.
                currentBidServiceFree = params.bidServiceFree
                binding.productDetails.setText(R.string.goods_auction_bidding_right)
                binding.productDetailsPricingPower.visibility = View.VISIBLE
                binding.productDetailsPricingPower.text = String.format(
                    Locale.getDefault(),
                    getString(R.string.goods_auction_pricing_power),
                    params.bidServiceFree
                )
                // The count starts at the minimum, so decreasing is blocked from the outset.
                binding.ivMinus.isEnabled = false
                updateBidServiceFree()
                binding.tvTotalPriceDsc.setText(getString(R.string.goods_auction_current_total_payment_amount))
                binding.layoutPrice.visibility = View.VISIBLE
                SpanUtils.with(binding.securityDepositRules)
                    .append(getString(R.string.goods_auction_service_free_rules))
                    .setUnderline()
                    .create()
                // Only bid mode gets this watcher, so typing or stepper changes recompute the
                // total only there.
                binding.tvPriceAmount.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Empty text is skipped, so clearing the field keeps the previous count
                        // and total.
                        if (s != null && s.isNotEmpty()) {
                            currentBidServiceFreeTimes = Integer.parseInt(s.toString())
                            updateBidServiceFree()
                        }
                    }
                })
            }
        }
        // In bid mode this write goes through the watcher above and recomputes the total; in
        // deposit mode it only fills the hidden field.
        binding.tvPriceAmount.setText("$currentBidServiceFreeTimes")
        binding.ivMinus.singleClickListener {
            // A tap at or below the minimum just disables the button again instead of going lower.
            if (currentBidServiceFreeTimes <= DEFAULT_BIDSERVICE_FREE_TIMES) {
                it.isEnabled = false
                return@singleClickListener
            }
            // The count is decremented before it is written, and the write triggers the watcher;
            // for example 11 becomes 10 and, with a fee of 2.5, the total becomes 25.0.
            binding.tvPriceAmount.setText("${--currentBidServiceFreeTimes}")
            if (currentBidServiceFreeTimes <= DEFAULT_BIDSERVICE_FREE_TIMES) {
                it.isEnabled = false
            }
        }

        binding.ivPlus.singleClickListener {
            binding.tvPriceAmount.setText("${++currentBidServiceFreeTimes}")
            // Raising the count above the minimum re-enables the minus button; at exactly the
            // minimum it stays disabled.
            binding.ivMinus.isEnabled = currentBidServiceFreeTimes > DEFAULT_BIDSERVICE_FREE_TIMES
        }

        // The mode in the arguments decides which request is sent.
        binding.btnPayNow.singleClickListener {
            mParams?.let { params ->
                if (params.isSecurityDeposit) {
                    payRechargeAuctionDeposit()
                    L.e("tabList--->>>WXPayEntryActivity---HomeTraditionalCultureAuctionDepositFragment---payRechargeAuctionDeposit---pay-callback---resp=${params}")
                } else {
                    payAuctionBidRights()
                    L.e("tabList--->>>WXPayEntryActivity---HomeTraditionalCultureAuctionDepositFragment---payAuctionBidRights---pay-callback---resp=${params}")
                }
            }
        }

        // Closing asks for confirmation first; dialog is declared before the buttons so their
        // listeners can dismiss it once it is assigned below.
        binding.btnClose.singleClickListener {
            var dialog: AlertDialog? = null
            val dialogBinding = GoodsDialogCancelPayBinding.inflate(layoutInflater)
            dialogBinding.btnCancel.singleClickListener {
                dialog?.dismiss()
                close()
            }
            dialogBinding.btnContinuePayment.singleClickListener {
                dialog?.dismiss()
            }
            dialog = AlertDialog.Builder(requireContext())
                .setView(dialogBinding.root).create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
        }

        // Opens the rules page in a bottom sheet; only the title differs between the two modes.
        binding.securityDepositRules.singleClickListener {
            mParams?.let { params ->
                val title = if (params.isSecurityDeposit) {
                    getString(R.string.goods_auction_deposit_rules)
                } else {
                    getString(R.string.goods_auction_service_free_rules)
                }
                BottomDialogGoodsH5(
                    "https://common.app.example/rules/rule_earnes.html",
                    title
                ).show(childFragmentManager)
            }
        }
    }

    private fun payAuctionBidRights() {
        // The Alipay radio button maps to 1; any other selection, or none, maps to 0 and goes to
        // WeChat Pay.
        val payType = if (binding.radioGroupPay.checkedRadioButtonId == R.id.radio_ali_pay) {
            1
        } else 0
        // The amount sent is the total from the last updateBidServiceFree call, and the response
        // is stored before the payment app is launched so the later status check can find the
        // order.
        mViewModel.payAuctionBidRights(PayGoodsBidReq(totleBidServiceFree, payType)) { resp ->
            currentPayGoodsResp = resp
            when (payType) {
                0 -> {
                    // The order string is parsed as a WeChat payment bean; the non-null assertion
                    // throws if parsing returns null.
                    val bean =
                        GsonUtils.get().jsonToBean(resp.orderStr, WxBean::class.java)!!
                    WxPay.pay(requireActivity(), bean)
                }

                1 -> {
                    //支付宝
                    Alipay.pay(requireActivity(), resp.orderStr, handlerAlipay)
                }
            }
        }
    }

    /**
     * Sends the sku, goods and activity ids with the pay type; the server response carries the
     * order to pay.
     */
    private fun payRechargeAuctionDeposit() {
        val payType = if (binding.radioGroupPay.checkedRadioButtonId == R.id.radio_ali_pay) {
            1
        } else 0
        mParams?.let { params ->
            mViewModel.payRechargeAuctionDeposit(
                PayGoodsAuctionDepositReq(
                    params.skuId,
                    params.goodsId,
                    params.activityId,
                    payType
                )
            ) { resp->
                currentPayGoodsResp=resp
                L.e("tabList--->>>WXPayEntryActivity---HomeTraditionalCultureAuctionDepositFragment---payRechargeAuctionDeposit---pay-callback---resp=${resp}")
                // Unlike the bid-rights path, a null response is checked here and then no payment
                // app is started.
                if(resp!=null){
                    when (payType) {
                                0 -> {
                                    val bean =
                                        GsonUtils.get()
                                            .jsonToBean(resp.orderStr, WxBean::class.java)!!
                                    WxPay.pay(requireActivity(), bean)
                                }
                                1 -> {
                                    //支付宝
                                    Alipay.pay(requireActivity(), resp.orderStr, handlerAlipay)
                                }
                            }
                }
            }
        }
    }

    private fun updateBidServiceFree() {
        // For example 12 rights at 1.5 each give a total of 18.0, which is both shown and later
        // sent as the amount to pay.
        totleBidServiceFree = currentBidServiceFreeTimes * currentBidServiceFree
        binding.tvTotalPrice.text = totleBidServiceFree.formatPrice()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GoodsFragmentTraditionalCultureAuctionDepositBinding {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring the passed
        // inflater and container.
        binding =
            GoodsFragmentTraditionalCultureAuctionDepositBinding.inflate(layoutInflater)
        return binding
    }

    private fun close() {
        // Delegates to dismiss from the base class; used by the cancel confirmation and after a
        // successful payment.
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the WeChat subscription so events arriving after destruction no longer
        // start status checks.
        compositeDisposable.clear()
    }

    private fun getOrderStatus() {
        L.e("tabList--->>>WXPayEntryActivity---HomeTraditionalCultureAuctionDepositFragment---getOrderStatus---currentPayGoodsResp=${currentPayGoodsResp}")
        // Runs in the fragment's lifecycle scope, so the query is cancelled if the fragment is
        // destroyed before it returns.
        lifecycleScope.launch {
            currentPayGoodsResp?.let { currentPayGoodsResp ->
                val orderInfoType = if (mParams?.isSecurityDeposit == true) {
                    2
                } else 3
                val orderInfoBody = OrderInfoQueryBody(currentPayGoodsResp.bizOrderNo, orderInfoType)
                val orderInfo = mViewModel.orderInfoQuery(orderInfoBody)
                // Only a status of exactly 2 counts as success; a missing order, a null status or
                // any other value is treated as a failure.
                val isSuccess = orderInfo?.status != null && orderInfo.status == 2L
                val msg = if (isSuccess) {
                    "支付已成功"
                } else {
                    "支付已失败"
                }
                L.e("tabList--->>>WXPayEntryActivity---HomeTraditionalCultureAuctionDepositFragment---getOrderStatus---msg=${msg}")
                // The sheet closes and payCallback runs only when the payment succeeded. On
                // failure the outcome is shown and the sheet stays open.
                if (isSuccess) {
                    close()
                    payCallback?.invoke()
                } else {
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
