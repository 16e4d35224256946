/*
 * Runs a diamond recharge screen where the user picks a package from a grid and pays through
 * Alipay or WeChat. initView first sends users without a bound phone to the binding screen;
 * otherwise it wires the list, pay buttons and balance display. initRequestData loads the goods
 * and preselects the first item. Each pay button goes through clickPay, which checks the protocol
 * checkbox, the selection and the large-amount threshold before creating an order. The balance
 * shown comes from the cached "diamond" value on DiamondChangeEvent and from userWallet on every
 * resume.
 */
package com.aldafen.ssm.module.my.activity.wallet

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.setVisible
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.rv.RVBindingAdapter
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.view.GridSpacingItemDecoration
import com.aldafen.ssm.common.bean.LiveRechargeResponse
import com.aldafen.ssm.common.bean.WalletBeanResponse
import com.aldafen.ssm.common.databinding.DialogLargeAmountDepositBinding
import com.aldafen.ssm.common.databinding.ItemRechargeLayoutBinding
import com.aldafen.ssm.common.event.DiamondChangeEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.pay.Alipay
import com.aldafen.ssm.common.pay.CreateOrderRequest
import com.aldafen.ssm.common.pay.PayResult
import com.aldafen.ssm.common.pay.WxBean
import com.aldafen.ssm.common.pay.WxPay
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.common.R as CommonR
import com.aldafen.ssm.module.my.databinding.ActivityRechargeBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
@AndroidEntryPoint
class RechargeActivity :
    Hilt_RechargeActivity<ActivityRechargeBinding, CommonViewModel>() {

    override val mViewModel: CommonViewModel by viewModels()

    override fun createVB(): ActivityRechargeBinding =
        ActivityRechargeBinding.inflate(layoutInflater)

    private lateinit var mAdapter: RVBindingAdapter<LiveRechargeResponse, ItemRechargeLayoutBinding>
    /**
     * -1 means no item is selected; the adapter compares each holder's layoutPosition with this
     * value, and liveRechargeResp holds the bean that clickPay pays for.
     */
    private var selectPos = -1
    private var liveRechargeResp: LiveRechargeResponse? = null
    /**
     * Set from the goods response before addData, so the first bind already knows whether item 0
     * should show the tvFirst badge.
     */
    private var isFirstRecharge = false

    @SuppressLint("SetTextI18n")
    override fun ActivityRechargeBinding.initView() {
        // With no bound phone, the screen jumps away and finishes; initRequestData then sees
        // isFinishing and requests nothing.
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            finish()
            return
        }

        mBinding.run {
            titleBar.leftView.setOnSingleClickListener {
                finish()
            }

            // The subscriber ignores the event's contents and rereads the cached "diamond" value,
            // which defaults to 0 when unset.
            compositeDisposable.add(

                RxBus.toFlowableUI(DiamondChangeEvent::class.java).subscribe {

                    val diamond = SpUtils.getLong("diamond", 0L)
                    mBinding.tvDiamond.text = "$diamond"

                }
            )

            setPro()

            fixedViewPaddingTop(llTitle)
            // convert reads selectPos on every bind, so a change of selection only shows after the
            // items are rebound.
            mAdapter = RVBindingAdapter(
                ItemRechargeLayoutBinding::class.java,
                convert = { holder, t, _ ->
                    val isSelect = holder.layoutPosition == selectPos
                    holder.binding.root.isSelected = isSelect
                    holder.binding.tvPrice.text =
                        getString(
                            R.string.dialog_recharge_item_amount,
                            t.price
                        )
                    holder.binding.tvDiamondNum.text =
                        getString(
                            R.string.dialog_recharge_item_diamond,
                            t.ssmCoin
                        )
                    holder.binding.tvFirst.setVisible(holder.layoutPosition == 0 && isFirstRecharge)
                })
            viewRecharge.rvRechargeList.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    this@RechargeActivity.dp2px(8f), this@RechargeActivity.dp2px(10f)
                )
            )
            viewRecharge.rvRechargeList.adapter = mAdapter
            mAdapter.setOnItemClickListener { _, _, _position ->
                selectPosition(_position)
            }
            // Both pay buttons share the same checks in clickPay; only the payment launch passed
            // as the callback differs.
            viewRecharge.tvPayAli.setOnSingleClickListener {
                clickPay { onAlipay(it) }
            }
            viewRecharge.tvPayWechat.setOnSingleClickListener {
                clickPay { onWxPay(it) }
            }
            // This is only the cached value; getWallet in onResume overwrites it with the wallet
            // amount from the server.
            mBinding.tvDiamond.text = SpUtils.getLong("diamond", 0L)
                .toString()
            tvBalance.setOnSingleClickListener {
                aRouterJump(
                    "/module_home/BrowserActivity",
                    "url",
                    "https://common.app.example/agreement/topUpAgreement.html"
                )
            }
        }
    }

    override fun initRequestData() {
        // A screen that finished in initView (phone not bound) requests nothing.
        if (isFinishing) return
        super.initRequestData()
        mViewModel.getGoodsOfficial {
            // isFirstRecharge is assigned before addData so the badge on item 0 is right on first
            // bind.
            isFirstRecharge = it.firstRechargeIf
            mAdapter.addData(it.goodsList)
            // The first item is selected 100 ms later; the emptiness check keeps selectPosition
            // from indexing into an empty list.
            mBinding.viewRecharge.rvRechargeList.postDelayed({
                // nothing to select when the goods list is empty
                if (mAdapter.data.isNotEmpty()) {
                    selectPosition(0)
                }
            }, 100)
        }
    }

    /**
     * 支付宝
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            // Only messages with what 1 are treated as Alipay results; any other message is still
            // consumed because the lambda returns true.
            1 -> {
                handleAliPayRechargeResult(msg = msg)
            }

            else -> {}
        }
        return@Handler true
    }

    @SuppressLint("DefaultLocale")
    private fun handleAliPayRechargeResult(msg: Message) {
        try {
            // If obj is not a map, the cast throws and the catch below shows the generic failure
            // toast instead.
            val rawResult = msg.obj as MutableMap<String?, String?>
            val payResult = PayResult(rawResult)
            payResult.getResult()
            val resultStatus = payResult.resultStatus
            // Only status "9000" counts as success; any other status shows the memo from the
            // result.
            if (TextUtils.equals(resultStatus, "9000")) {
                Toaster.show("支付成功")
            } else {
                Toaster.show(payResult.memo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toaster.show("支付异常")
        }
    }

    private fun selectPosition(position: Int) {
        // position must be within the adapter data or this throws; notifyDataSetChanged rebinds
        // every item so the old selection is cleared.
        val _bean = mAdapter.data[position]
        selectPos = position
        liveRechargeResp = _bean
        mAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance each time the screen returns to the foreground, for example after
        // coming back from a payment app.
        getWallet()
    }

    private fun setPro() {
        mBinding.viewRecharge.tvLoginHint.apply {
            // SpanUtils applies setClickSpan to the last appended text, so only the protocol part
            // opens the agreement page, while the hint before it stays plain.
            SpanUtils.with(this).append(getString(CommonR.string.dialog_recharge_hint)).append(
                getString(CommonR.string.dialog_recharge_protocol)
            )
                .setClickSpan(
                    ThemeKtx.getThemeColor(
                        this@RechargeActivity,
                        R.attr.skin_text_link_click
                    ), false
                ) {
                    aRouterJump(
                        "/module_home/BrowserActivity",
                        "url",
                        "https://common.app.example/agreement/topUpAgreement.html",
                        "webview_title",
                        "用户充值协议"
                    )
                }.create()
        }
    }

    /**
     * Passed to userWallet as the callback; it writes walletAmount into the balance view.
     */
    private var onWalletAmountBlock: ((bean: WalletBeanResponse) -> Unit) = {
        mBinding.tvDiamond.text = "${it.walletAmount}"
    }

    private fun getWallet() {
        mViewModel.userWallet(
            callback = onWalletAmountBlock
        )
    }

    companion object {
        /**
         * Payment type codes passed to createOrder, selecting the WeChat or Alipay order flow.
         */
        const val TYPE_WX = 1
        const val TYPE_ALI = 2
    }


    /**
     * 支付宝
     */
    internal fun onAlipay(resp: LiveRechargeResponse) {
        // An order is created first, and its orderStr is handed to Alipay together with handler,
        // which receives the result message.
        mViewModel.createOrder(
            CreateOrderRequest(
                0,
                resp.goodsId,
                resp.price,
                resp.ssmCoin
            ), TYPE_ALI
        ) {
            Alipay.pay(this, it.orderStr, handler)
        }
    }

    /**
     * 微信
     */
    internal fun onWxPay(resp: LiveRechargeResponse) {
        mViewModel.createOrder(
            CreateOrderRequest(
                0,
                resp.goodsId,
                resp.price,
                resp.ssmCoin
            ), TYPE_WX
        ) {
            // For WeChat, orderStr is JSON parsed into WxBean; the !! throws if parsing returns
            // null.
            val wxBean: WxBean = GsonUtils.get().jsonToBean(it.orderStr, WxBean::class.java)!!
            WxPay.pay(this, wxBean)
        }
    }

    /**
     * 点击充值
     */
    private fun clickPay(callback: (bean :LiveRechargeResponse) -> Unit) {
        // Checks run in order: protocol checkbox, then a selected package with a non-empty
        // goodsId, then the amount threshold.
        val isChecked: Boolean = mBinding.viewRecharge.cbRecharge.isChecked
        if (!isChecked) {
            toastBlack(getString(CommonR.string.live_txt_recharge_protocol))
            return
        }
        val resp: LiveRechargeResponse? = liveRechargeResp
        if (null == resp || resp.goodsId.isEmpty()) {
            toastBlack(getString(CommonR.string.live_txt_change_goods))
            return
        }
        // price is a string converted to float, and the threshold is inclusive: "500" shows the
        // confirmation dialog while "499.99" pays at once; a non-numeric price makes toFloat
        // throw.
        if (resp.price.toFloat() >= 500) {
            showLargeAmountDialog(
                content = getString(CommonR.string.txt_dialog_large_amount_deposit_desc, resp.price),
                title = "大额消费提醒",
                call = {
                    callback(resp)
                }
            )
            return
        }
        callback(resp)
    }


    /**
     * A "RECHARGE_ERROR" event reuses the large-amount dialog with the confirm button hidden and
     * an empty callback, so it only informs; other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        when (event.key) {
            "RECHARGE_ERROR" -> {
                showLargeAmountDialog(
                    content = event.message,
                    title = "消费已达日上限",
                    call = {
                    },
                    isAuthShow = false
                )
            }
        }
    }

    /**
     * 大额提醒弹窗
     */
    private fun showLargeAmountDialog(
        content: String,
        title: String,
        call: () -> Unit,
        isAuthShow: Boolean = true
    ) {
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.dialog_large_amount_deposit) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val _binding = DialogLargeAmountDepositBinding.bind(v)
                _binding.run {
                    tvDesc.text = content
                    tvTitle.text = title
                    tvCancel.singleClickListener {
                        dialog.dismiss()
                    }
                    // With isAuthShow false, tvAuth is hidden and only cancel can close the
                    // dialog; the listener is still attached but cannot be reached.
                    if (isAuthShow) {
                        tvAuth.visible()
                    } else tvAuth.gone()
                    tvAuth.singleClickListener {
                        call()
                        dialog.dismiss()
                    }
                    // Sets the dialog's background mask color from the shared color resource.
                    dialog.setMaskColor(
                        color(R.color.color_4D000000)
                    )
                }
            }
        })
    }
}
