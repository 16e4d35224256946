/*
 * Shows a bottom recharge dialog that lists coin packages in a grid, lets the user pick one and
 * starts an Alipay or WeChat order for it. initView loads the goods through CommonViewModel,
 * stores the first-recharge flag and selects the first item. selectPosition records both the index
 * and the response that clickPay reads later. clickPay checks the agreement checkbox, a selected
 * goods id and real-name status, and asks for confirmation on large prices, before it calls
 * onAlipay or onWxPay. An RxBus subscription closes the dialog on a diamond-change event and is
 * disposed on dismiss.
 */
package com.aldafen.ssm.common.ui.dialog

import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.hjq.toast.Toaster
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.screenWidth
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.setVisible
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.rv.RVBindingAdapter
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.view.GridSpacingItemDecoration
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.LiveRechargeResponse
import com.aldafen.ssm.common.databinding.DialogLargeAmountDepositBinding
import com.aldafen.ssm.common.databinding.DialogRechargeBinding
import com.aldafen.ssm.common.databinding.ItemRechargeLayoutBinding
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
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
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class BottomDialogRecharge : Hilt_BottomDialogRecharge<DialogRechargeBinding>() {

    companion object {
        const val TYPE_WX = 1
        const val TYPE_ALI = 2
    }

    private val mViewModel: CommonViewModel by viewModels()

    private lateinit var mAdapter: RVBindingAdapter<LiveRechargeResponse, ItemRechargeLayoutBinding>

    private var disposable: Disposable? = null

    /**
     * Index of the highlighted cell. -1 means nothing is selected, so no row matches in the binder
     * until selectPosition runs.
     */
    private var selectPos: Int = -1

    /**
     * Goods chosen by selectPosition. clickPay refuses to pay while this is null.
     */
    private var liveRechargeResp: LiveRechargeResponse? = null

    // 首冲
    private var isFirstRecharge = false


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRechargeBinding {
        return DialogRechargeBinding.inflate(layoutInflater)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Disposes the subscription first so no later DiamondChangeEvent reaches this dialog.
        disposable?.dispose()
        super.onDismiss(dialog)
    }

    override fun initView(view: View) {

        // The balance comes from the cached "diamond" preference and defaults to 0 when none is
        // stored. Nothing here updates it while the dialog is open.
        mViewBinding.tvDiamond.text =
            getString(R.string.dialog_recharge_diamond, SpUtils.getLong("diamond", 0L).toString())

        mAdapter = RVBindingAdapter(ItemRechargeLayoutBinding::class.java) { holder: ViewBindingHolder<ItemRechargeLayoutBinding>, item: LiveRechargeResponse, _: Int ->
                holder.binding.root.isSelected = holder.layoutPosition == selectPos
                holder.binding.tvPrice.text = getString(R.string.dialog_recharge_item_amount, item.price)
                // The first-recharge badge appears only on position 0, and only when the server
                // reports a first recharge.
                holder.binding.tvDiamondNum.text =
                    getString(R.string.dialog_recharge_item_diamond, item.ssmCoin)
                // 是否显示首冲标志
                holder.binding.tvFirst.setVisible(holder.layoutPosition == 0 && isFirstRecharge)
            }

        // Three columns with 8dp and 9dp spacing, converted to pixels by dp2px.
        mViewBinding.layoutRecharge.rvRechargeList.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                dp2px(8f),
                dp2px(9f)
            )
        )

        mViewBinding.layoutRecharge.rvRechargeList.adapter = mAdapter
        // A tap only changes the current choice. Payment reads that choice later.
        mAdapter.setOnItemClickListener { _, _, position ->
            selectPosition(position)
        }


        // 支付宝充值
        mViewBinding.layoutRecharge.tvPayAli.setOnSingleClickListener {
            // The payment callback runs only after every check in clickPay passes.
            clickPay {
                onAlipay(it)
            }
        }

        // 微信充值
        mViewBinding.layoutRecharge.tvPayWechat.setOnSingleClickListener {
            clickPay {
                onWxPay(it)
            }
        }

        // 底部协议
        SpanUtils.with(mViewBinding.layoutRecharge.tvLoginHint)
            .append(getString(R.string.dialog_recharge_hint))
            .append(getString(R.string.dialog_recharge_protocol))
            .setClickSpan(ThemeKtx.getThemeColor(requireContext(),R.attr.skin_text_link_click), false) {
                // Closes the recharge dialog before it routes to the in-app browser with the
                // agreement page.
                dismissAllowingStateLoss()
                aRouterJump(
                    "/module_home/BrowserActivity", "url", "https://common.app.example/agreement/topUpAgreement.html",
                    "webview_title", "用户充值协议"
                )
            }
            .create()


        // Drops any earlier subscription so that a repeated initView leaves only one listener.
        disposable?.dispose()
        disposable = RxBus.toFlowableUI(DiamondChangeEvent::class.java)
            .subscribe {
                // A balance-change event from any sender closes the dialog.
                dismissAllowingStateLoss()
            }

        mViewModel.getGoodsOfficial { data ->
            isFirstRecharge = data.firstRechargeIf
            mAdapter.addData(data.goodsList)
            // Selection waits 100 ms after posting and is skipped when the list came back empty,
            // so selectPosition never indexes an empty list.
            mViewBinding.layoutRecharge.rvRechargeList.postDelayed({
                if (mAdapter.data.isNotEmpty()) {
                    selectPosition(0)
                }
            },100)
        }
    }

    private fun selectPosition(position: Int){
        // Throws if position is out of range. Callers pass adapter positions, or 0 after an
        // emptiness check.
        val resp = mAdapter.data[position]
        selectPos = position
        liveRechargeResp = resp

        // A full refresh rebinds every row, so only the row at selectPos keeps isSelected.
        mAdapter.notifyDataSetChanged()
    }


    //点击支付，支持大额
    private fun clickPay(callback: (LiveRechargeResponse) -> Unit){
        // Checks run in order: agreement, then goods, then real-name status. The first check that
        // fails shows a toast or redirects, and nothing is paid.
        if (!mViewBinding.layoutRecharge.cbRecharge.isChecked) {
            toastBlack(getString(R.string.live_txt_recharge_protocol))
            return
        }

        val resp = liveRechargeResp
        // An empty goodsId also counts as having no selection.
        if (resp == null || resp.goodsId.isEmpty()) {
            toastBlack(getString(R.string.live_txt_change_goods))
            return
        }

        // 判断用户是否实名认证
        if (!SpManager.isRealNameAuth()) {
            // An unverified user loses this dialog and is sent to the real-name dialog. The
            // payment does not resume afterwards.
            dismiss()
            RealNameAuthDialog.show(activity)
            return
        }

        // price is a string parsed as a float, and parsing throws on non-numeric text. For
        // example, "648" opens the confirmation dialog, while "328" pays at once.
        if (resp.price.toFloat() >= 500){
            showLargeAmountDialog(
                content = getString(R.string.txt_dialog_large_amount_deposit_desc,resp.price),
                title ="大额消费提醒",
                call = {
                    callback(resp)
                })
        }else{
            callback(resp)
        }

    }


    /***
     *  支付宝充值
     */
    fun onAlipay(resp: LiveRechargeResponse) {
        // The first field is fixed at 0. Goods id, price and coin count come from the selected
        // item.
        val request = CreateOrderRequest(0, resp.goodsId, resp.price, resp.ssmCoin)
        mViewModel.createOrder(request,TYPE_ALI) {
            // orderStr from the created order goes to Alipay. Its result callback closes this
            // dialog and then reports the status.
            Alipay.payAndCallback(requireActivity(),it.orderStr) { result ->
                dismissAllowingStateLoss()
                handleAliPayRechargeResult(result)
            }
        }
    }

    /***
     *  微信充值
     */
    fun onWxPay(resp: LiveRechargeResponse) {
        val request = CreateOrderRequest(0, resp.goodsId, resp.price, resp.ssmCoin)
        mViewModel.createOrder(request,TYPE_WX) {
            // For WeChat, orderStr holds JSON that is parsed into WxBean. The non-null assertion
            // throws if parsing yields null.
            val bean = GsonUtils.get().jsonToBean(it.orderStr, WxBean::class.java)
            // The dialog closes before WeChat launches, so no result is handled here.
            dismissAllowingStateLoss()
            WxPay.pay(requireActivity(),bean!!)

        }
    }

    private fun handleAliPayRechargeResult(rawResult: Map<String, String>?) {
        val payResult = PayResult(rawResult)
        // 获取返回码
        val resultInfo = payResult.result
        val resultStatus = payResult.resultStatus
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            Toaster.show("支付成功")
        } else {
            // Any status other than success shows the memo text from the result.
            Toaster.show(payResult.memo)
        }
    }

    //大额消费提醒
    private fun showLargeAmountDialog(
        content: String, title: String,
        call: () -> Unit, isAuthShow: Boolean = true
    ) {
        // Declared before the buttons so their click lambdas can dismiss it once show assigns it.
        var dialog: AlertDialog? = null
        val binding = DialogLargeAmountDepositBinding.inflate(LayoutInflater.from(requireContext()))
        binding.run {
            tvTitle.text = title
            tvDesc.text = content
            tvAuth.visibility = if (isAuthShow) View.VISIBLE else View.GONE

            tvCancel.singleClickListener {
                dialog?.dismiss()
            }
            tvAuth.singleClickListener {
                // Confirm runs the payment callback first and then closes the reminder.
                call()
                dialog?.dismiss()
            }
        }

        val builder = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(binding.root)
        // Window attributes are changed after show, once the window exists. The width is 80% of
        // the screen; for example, 1080 px gives 864.
        dialog = builder.show()
        val window = dialog?.window
        if (null != window) {
            val dialogWindowAttr = window.attributes
            dialogWindowAttr.width = (screenWidth * 0.8).toInt()
            window.attributes = dialogWindowAttr
            // A transparent window background lets the custom layout's own background show.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
