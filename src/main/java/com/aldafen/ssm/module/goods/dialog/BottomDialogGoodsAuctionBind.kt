/*
 * A bottom-sheet dialog for placing an auction bid: it reads the bid parameters from the fragment
 * arguments, seeds the bid amount and minimum, and drives a visible countdown to the auction end.
 * The amount lives in both mAmount and the EditText text. Plus/minus clicks and typed input each
 * update mAmount and then rewrite the field through updateAmount; the isUpdating flag keeps that
 * rewrite from re-entering the TextWatcher. Confirm passes through login, phone-binding and
 * checkSetAmount gates before calling GoodsViewModel.payAuctionBid. onDismiss cancels the timer
 * and drops every callback.
 */
package com.aldafen.ssm.module.goods.dialog

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.span.CustomBackgroundSpan
import com.aldafen.ssm.common.ui.toast.toastLight
import com.aldafen.ssm.common.utils.formatPrice
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsDialogCancelPayBinding
import com.aldafen.ssm.module.goods.databinding.GoodsDialogGoodsAuctionBindBinding
import com.aldafen.ssm.module.goods.net.bean.PayGoodsAuctionBidReq
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * 拍卖出价
 */
@SensorsDataFragmentTitle(title = "拍卖出价弹窗")
@AndroidEntryPoint
class BottomDialogGoodsAuctionBind :
    Hilt_BottomDialogGoodsAuctionBind<GoodsDialogGoodsAuctionBindBinding>() {

    /**
     * Null when the arguments or the "goods_auction_bid_bean" entry are missing; initView then
     * skips seeding, so mAmount and mThreshold stay 0.0, and confirm returns without paying.
     */
    private val mParamsAuctionBid: AuctionBidParams? by lazy {
        arguments?.getParcelable("goods_auction_bid_bean")
    }

    /**
     * Prefix drawn before every amount. The digit-and-dot filters in the watcher and in
     * checkSetAmount drop it, as long as it holds no digits or dots.
     */
    private val currencySymbol by lazy {
        getString(R.string.goods_auction_dialog_price_unit)
    }

    /**
     * Only one timer is kept; setAuctionCountdownView cancels the old one before replacing it, and
     * onDismiss cancels it.
     */
    private var mCountDownTimerByAuction: CountDownTimer? = null

    private val mViewModel by viewModels<GoodsViewModel>()

    /**
     * Set while onTextChanged rewrites the EditText, so the nested onTextChanged call returns at
     * once.
     */
    private var isUpdating = false
    /**
     * The bid that is actually sent in the request; plus/minus move it by 1 and typed input
     * overwrites it.
     */
    private var mAmount: Double = 0.0
    /**
     * Lowest accepted bid: checkSetAmount rejects input strictly below it, so a bid equal to it
     * passes.
     */
    private var mThreshold: Double = 0.0

    /**拍卖竞价刷新监听*/
    var mOnAuctionBidRefreshListener: (() -> Unit)? = null

    /**拍卖倒计时结束监听*/
    var mOnAuctionFinishedListener: (() -> Unit)? = null

    /**拍卖充值保证金监听*/
    var mOnAuctionRechargeBidListener: (() -> Unit)? = null

    override var dimAmount: Float = 0.5f

    override var dialogHeight: Int = SizeUtils.dp2px(345f)

    /**
     * Inflates with the fragment's own layoutInflater; the passed inflater and container are not
     * used.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GoodsDialogGoodsAuctionBindBinding =
        GoodsDialogGoodsAuctionBindBinding.inflate(layoutInflater)

    /**
     * Cancelling the timer here keeps onFinish from firing after the dialog is gone, and clearing
     * the listeners releases the caller's lambdas.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mCountDownTimerByAuction?.cancel()
        mCountDownTimerByAuction = null
        mOnAuctionFinishedListener = null
        mOnAuctionRechargeBidListener = null
        mOnAuctionBidRefreshListener = null
        super.onDismiss(dialog)
    }

    /**
     * Lets the host raise the minimum while the dialog is open. It changes neither mAmount nor the
     * minus button. Example: max 100 and amount 101, then a new max of 105; confirm now fails
     * because 101 < 105.
     */
    fun updateAuctionMaxPrice(maxPrice: Double) {
        mThreshold = maxPrice
        mViewBinding.tvCurrentPriceAmount.text =
            getString(R.string.goods_auction_dialog_price_amount).format(maxPrice.formatPrice())
    }

    override fun initView(view: View) {
        setAmountChangeListener()
        // 统一初始化UI
        val bidInfo: AuctionBidParams? = mParamsAuctionBid

        bidInfo?.let { info ->
            mAmount = info.currentMaxPrice + 1
            mThreshold = info.currentMaxPrice

            // 统一显示“当前竞拍价”文本
            mViewBinding.tvCurrentPriceAmount.text =
                getString(R.string.goods_auction_dialog_price_amount).format(info.currentMaxPrice.formatPrice())

            // Writing the field triggers the TextWatcher, which parses the text back into mAmount.
            updateAmount(mAmount.formatPrice())
            // Tips appear only for paid bids with few counts left. Example: remainNum 2 and tip
            // limit 3 show them; remainNum 4 hides them.
            val isShowCountTips: Boolean =
                info.remainNum <= info.auctionServiceFeeRemainNumTip && !info.isFree
            mViewBinding.layoutTips.isVisible = isShowCountTips

            // 根据需要调用侧重样式处理
            setBidStyle(info, isShowCountTips)

            if (isShowCountTips) {
                mViewBinding.tvCountTips.text =
                    getString(R.string.goods_auction_dialog_count).format(info.remainNum.toString())
            }
        }

        // Closing asks first. Cancel dismisses both dialogs; continue closes only the
        // confirmation. confirmDialog is assigned after the listeners are built, which works
        // because clicks can only come after show().
        mViewBinding.ivClose.singleClick {
            var confirmDialog: AlertDialog? = null
            val confirmBinding = GoodsDialogCancelPayBinding.inflate(layoutInflater)
            confirmBinding.apply {
                tvTitle.text = getString(R.string.goods_cancel_bid)
                btnContinuePayment.text = getString(R.string.goods_continue_bid)
                btnCancel.singleClickListener {
                    confirmDialog?.dismiss()
                    this@BottomDialogGoodsAuctionBind.dismissAllowingStateLoss()
                }
                btnContinuePayment.singleClickListener {
                    confirmDialog?.dismiss()
                }
            }
            confirmDialog = AlertDialog.Builder(requireContext())
                .setView(confirmBinding.root)
                .create().apply {
                    // A transparent window background lets the inflated layout's own shape show
                    // through.
                    window?.setBackgroundDrawableResource(R.color.transparent)
                    show()
                }
        }

        // The amount drops first and is checked afterwards, so it can reach the threshold itself.
        // Example: threshold 100, amount 101 → 100, and minus disables. Only plus re-enables it.
        mViewBinding.ivMinus.singleClick {
            mAmount += -1
            updateAmount(mAmount.formatPrice())
            if (mAmount <= mThreshold) mViewBinding.ivMinus.isEnabled = false
        }

        mViewBinding.ivPlus.singleClick {
            mViewBinding.ivMinus.isEnabled = true
            mAmount += 1
            updateAmount(mAmount.formatPrice())
        }

        // Three outcomes: not logged in sends a login event; no bound phone opens the binding
        // screen; otherwise the recharge callback runs and the dialog closes. Repeat clicks within
        // 1000 ms are ignored.
        mViewBinding.tvRecharge.singleClick(1000L) {
            if (!isLogin()) {
                sendEvent(
                    EventMessageBean(
                        "JUMP_TO_TOLOGIN",
                        "message"
                    )
                )
                return@singleClick
            }
            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                mOnAuctionRechargeBidListener?.invoke()
                dismissAllowingStateLoss()
            }
        }

        mViewBinding.tvConfirm.singleClick(1000L) {
            if (!isLogin()) {
                sendEvent(
                    EventMessageBean(
                        "JUMP_TO_TOLOGIN",
                        "message"
                    )
                )
                return@singleClick
            }
            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                // Without parameters there are no skuId, goodsId or activityId to send, so nothing
                // happens.
                val info = mParamsAuctionBid ?: return@singleClick
                LogUtils.d("tvConfirm 最终金额: $mAmount")
                // Validation reads the EditText text, while the request sends mAmount; the watcher
                // keeps the two in step.
                if (checkSetAmount()) {
                    mViewModel.payAuctionBid(
                        PayGoodsAuctionBidReq(
                            info.skuId,
                            info.goodsId,
                            info.activityId,
                            mAmount
                        )
                    ) {
                        // 刷新拍卖信息
                        mOnAuctionBidRefreshListener?.invoke()
                        dismissAllowingStateLoss()
                        toastLight(getString(R.string.goods_auction_dialog_tips_bid_success))
                    }
                }
            }
        }
    }

    /**
     * 防重复点击：距上次生效的点击不足 [duration] 毫秒时忽略
     */
    private inline fun View.singleClick(duration: Long = 800L, crossinline action: (View) -> Unit) {
        // Each call captures its own state per view, so the first click always runs. Example with
        // 800 ms: clicks at 1000 and 1800 run, one at 1500 is dropped, and dropped clicks do not
        // restart the window.
        var hasClick = false
        var lastClickTime = 0L
        setOnClickListener { view ->
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (!hasClick || elapsedRealtime - lastClickTime >= duration) {
                hasClick = true
                lastClickTime = elapsedRealtime
                action(view)
            }
        }
    }

    private fun setAmountChangeListener() {
        mViewBinding.etPriceAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isUpdating) return
                isUpdating = true

                val raw = s.toString().trim()
                // 只保留数字和一个小数点
                val cleaned = raw.replace(Regex("[^\\d.]"), "")
                // 最多两位小数
                val parts = cleaned.split(".")
                val limited = if (parts.size > 1) {
                    "${parts[0]}.${parts[1].take(2)}"
                } else cleaned

                // 先更新 mAmount（只要非空）
                if (limited.isNotEmpty()) {
                    // If the text does not parse (for example ".") or is empty, mAmount keeps its
                    // previous value.
                    mAmount = limited.toDoubleOrNull() ?: mAmount
                }

                // Writes the cleaned text back behind the prefix, which re-enters this method; the
                // isUpdating guard stops it there.
                updateAmount(limited)

                isUpdating = false
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * 校验出价输入，输入为空或低于最低出价时返回 false
     */
    internal fun checkSetAmount(): Boolean {
        val raw = mViewBinding.etPriceAmount.text.toString().trim()
        val cleaned = raw.replace(Regex("[^\\d.]"), "")
        // Empty input or a lone dot fails without a toast; only a below-minimum value shows one.
        if (cleaned == "." || cleaned.isEmpty()) return false
        // 防止多小数点，最多两位
        val parts = cleaned.split(".")
        // A leading dot works: ".5" splits into ["", "5"] and parses as 0.5.
        val limited = if (parts.size > 1) "${parts[0]}.${parts[1].take(2)}" else parts[0]
        // Anything unparsable counts as 0.0, which fails unless the threshold is 0 or less.
        val input = limited.toDoubleOrNull() ?: 0.0
        LogUtils.d("checkSetAmount: $input")
        if (input < mThreshold) {
            toastLight(getString(R.string.goods_auction_dialog_tips_bid_min_price))
            return false
        } else {
            return true
        }
    }

    internal fun updateAmount(amount: CharSequence) {
        mViewBinding.etPriceAmount.let {
            // Replaces the field's whole text with the prefix at 16dp followed by the amount.
            SpanUtils.with(it)
                .append(currencySymbol)
                .setFontSize(16, true)
                .append(amount).create()
            // Keeps the caret after the last digit so continued typing appends.
            it.setSelection(it.text.length) // 光标移到末尾
        }
    }

    /**
     * Shows one of the two countdown views and starts the timer on that view.
     */
    private fun setBidStyle(bidInfo: AuctionBidParams, isShowTips: Boolean) {

        mViewBinding.apply {
            tvCountDownTimeNormal.isVisible = !isShowTips
            tvCountDownTimeTips.isVisible = isShowTips

            setAuctionCountdownView(
                if (isShowTips) tvCountDownTimeTips else tvCountDownTimeNormal,
                bidInfo,
                isShowTips,
            )
        }
    }

    /**
     * 设置拍卖倒计时
     */
    private fun setAuctionCountdownView(
        tvTime: TextView,
        bidInfo: AuctionBidParams,
        isShowTips: Boolean,
    ) {

        // The tips variant uses tight separators and no background chips; the normal variant
        // spaces them and gives each segment a chip.
        val splitStr = if (isShowTips) ":" else " : "
        val ctx = tvTime.context

        val txtColor = ThemeKtx.getThemeColor(
            ctx,
            R.attr.skin_text_auction_dialog_highlight,
        )
        // One drawable is shared by every chip on every tick.
        val bgDrawable = GradientDrawable().apply {
            setColor(ThemeKtx.getThemeColor(ctx, R.attr.skin_bg_auction_dialog_highlight))
            cornerRadius = ctx.resources.getDimension(R.dimen.dp_4)
        }
        val title = getString(R.string.goods_detail_status_txt_auction_ing_time)

        @Synchronized
        fun updateCountDownView(
            view: TextView,
            title: String,
            data: BottomDialogGoodsAuctionBind,
            isShowTips: Boolean,
            bg: GradientDrawable,
            txtColor: Int,
            splitStr: String,
            countdownSecond: Long,
        ) {
            // Each tick rebuilds the full text as the title, two spaces, then hours, minutes and
            // seconds joined by splitStr. Example in the normal style: "title  01 : 02 : 05".
            val builder = SpanUtils.with(view)
                .append(title)
                .append("  ")
            val timeArr = data.getCountDownArrayString(countdownSecond)
            Log.d("Aldafen", "DialogSetAuctionCountdownView: 倒计时=${countdownSecond}, time=${timeArr}")
            timeArr.forEachIndexed { index, s ->
                builder.append(s.trim())
                if (!isShowTips) builder.setSpans(
                    CustomBackgroundSpan(
                        bg,
                        txtColor,
                        getDp(3f),
                    )
                )
                if (index != timeArr.lastIndex) builder.append(splitStr)
            }
            builder.create()
        }

        // Without this cancel, a second setBidStyle call would leave two timers writing the same
        // view.
        mCountDownTimerByAuction?.cancel()

        // The timer ticks every second. Remaining milliseconds are floored to whole seconds, so
        // 3660500 ms shows 01:01:00. A countdown of zero or less goes straight to onFinish.
        mCountDownTimerByAuction = object : CountDownTimer(bidInfo.countdownSecond * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountDownView(
                    tvTime,
                    title,
                    this@BottomDialogGoodsAuctionBind,
                    isShowTips,
                    bgDrawable,
                    txtColor,
                    splitStr,
                    millisUntilFinished / 1000,
                )
            }

            // Only the callback runs here; the dialog stays open.
            override fun onFinish() {
                LogUtils.d("setAuctionCountdownView: 拍卖倒计时结束")
                mOnAuctionFinishedListener?.invoke()
            }
        }.start()
    }

    /**
     * 获取拍卖倒计时数组
     */
    private fun getCountDownArrayString(countdownSecond: Long): Array<String> {
        // Example: 3725 s gives 1 h, 2 min, 5 s, shown as "01","02","05". Hours are not capped, so
        // 90000 s shows "25".
        val hours = countdownSecond / 3600
        val minutes = (countdownSecond % 3600) / 60
        val seconds = countdownSecond % 60
        val timeArr = arrayOf(
            String.format(Locale.getDefault(), "%02d", hours),
            String.format(Locale.getDefault(), "%02d", minutes),
            String.format(Locale.getDefault(), "%02d", seconds),
        )
        return timeArr
    }
}
